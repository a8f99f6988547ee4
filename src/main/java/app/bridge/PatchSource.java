package app.bridge;

import java.io.IOException;
import java.io.InputStream;

/** Where a patch's copy operations read from: the caller's file or buffer. */
public abstract class PatchSource {
  /** How many bytes the source holds. */
  public abstract long size();

  /** Opens length bytes from offset on; both lie within size(). */
  protected abstract InputStream openRange(long offset, long length) throws IOException;
}
