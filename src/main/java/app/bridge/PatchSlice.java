package app.bridge;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** A range of a PatchSource. */
final class PatchSlice {
  private final PatchSource source;
  private final long offset;
  private final long length;

  PatchSlice(PatchSource source, long offset, long length) {
    this.source = source;
    this.offset = offset;
    this.length = length;
  }

  /** Throws EOFException when the range runs past the end of the source. */
  InputStream openStream() throws IOException {
    if (length > source.size() - offset) {
      throw new EOFException();
    }
    return source.openRange(offset, length);
  }
}
