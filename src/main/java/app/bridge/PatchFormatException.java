package app.bridge;

import java.io.IOException;

/** A patch whose header is not one PatchApplier can apply. */
public final class PatchFormatException extends IOException {
  PatchFormatException(String message) {
    super(message);
  }
}
