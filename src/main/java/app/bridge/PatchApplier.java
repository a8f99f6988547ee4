/*
 * Rebuilds output from a binary patch. It checks a 4-byte magic number and a version byte, then
 * reads opcodes until a zero opcode. Each opcode either copies literal bytes from the patch stream
 * or copies a range from patchSource through a PatchSlice. Both copy helpers share one 16 KB
 * buffer and check the length against the remaining output budget before writing. Both also turn
 * premature stream ends into IOException. The output is flushed even when an exception escapes.
 */
package app.bridge;

import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PatchApplier {
  /**
   * Applies a patch stream to output, reading copy sources from patchSource. maxOutput is the most
   * bytes allowed out, and the return value is the count actually written.
   */
  public static long applyPatch(PatchSource patchSource, InputStream inputStream, OutputStream outputStream, long maxOutput) throws IOException {
    // One 16384-byte buffer is allocated per call and reused by every op. Larger copies are done
    // in chunks of this size.
    byte[] buffer = new byte[16384];
    // DataInputStream supplies the big-endian readInt, readUnsignedShort and readLong used for
    // operands. Buffering avoids a separate underlying read for each single-byte read.
    DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(inputStream, 4096));
    // Header: magic number followed by the format version.
    int magic = dataInputStream.readInt();
    // readInt throws EOFException before this check if fewer than four bytes are available.
    if (magic != -771763713) {
      throw new PatchFormatException(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F3F262639286B") + String.format(UnityPlayerActivity.a("6428"), magic));
    }
    // read returns -1 at end of stream, which also fails the version check.
    int version = dataInputStream.read();
    if (version != 4) {
      throw new PatchFormatException(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F242233232239276E") + version);
    }
    long written = 0;
    try {
      while (true) {
        int opcode = dataInputStream.read();
        // Input that ends before the zero terminator throws instead of returning a count.
        if (opcode == -1) {
          throw new IOException(UnityPlayerActivity.a("11313F3521732F26224B6F3D312422392327"));
        } else if (opcode == 0) {
          break;
        } else {
          // remaining is the output budget left. For example, with maxOutput 100 and 90 bytes
          // written, remaining is 10, and a 12-byte op throws.
          long remaining = maxOutput - written;
          int length;
          // Opcodes 247 and 248 are literals with a 2-byte unsigned or 4-byte signed length.
          // Opcodes 249 to 255 copy from patchSource with these offset/length widths: 249
          // short/byte, 250 short/short, 251 short/int, 252 int/byte, 253 int/short, 254 int/int,
          // 255 long/int. Opcodes 1 to 246 fall to the default case.
          if (opcode != 247) {
            if (opcode != 248) {
              switch (opcode) {
                case 249: {
                  long offset = dataInputStream.readUnsignedShort();
                  length = dataInputStream.read();
                  // A one-byte length read with read() gives -1 at end of stream, so it is checked
                  // here. readUnsignedShort and readInt throw EOFException themselves.
                  if (length != -1) {
                    copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                    break;
                  } else {
                    throw new IOException(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F3729257024306923283B2D46"));
                  }
                }
                case 250: {
                  long offset = dataInputStream.readUnsignedShort();
                  length = dataInputStream.readUnsignedShort();
                  copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                  break;
                }
                case 251: {
                  long offset = dataInputStream.readUnsignedShort();
                  // readInt can yield a negative length; copyFromSource rejects it before copying.
                  length = dataInputStream.readInt();
                  copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                  break;
                }
                case 252: {
                  // A 4-byte offset read with readInt can be negative; copyFromSource rejects
                  // negative offsets.
                  long offset = dataInputStream.readInt();
                  length = dataInputStream.read();
                  if (length != -1) {
                    copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                    break;
                  } else {
                    throw new IOException(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F3729257024306923283B2D46"));
                  }
                }
                case 253: {
                  long offset = dataInputStream.readInt();
                  length = dataInputStream.readUnsignedShort();
                  copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                  break;
                }
                case 254: {
                  long offset = dataInputStream.readInt();
                  length = dataInputStream.readInt();
                  copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                  break;
                }
                case 255: {
                  long offset = dataInputStream.readLong();
                  length = dataInputStream.readInt();
                  copyFromSource(buffer, patchSource, outputStream, offset, length, remaining);
                  break;
                }
                default:
                  // Small opcodes are literal lengths themselves.
                  length = opcode;
                  copyLiteral(buffer, dataInputStream, outputStream, length, remaining);
                  break;
              }
            } else {
              length = dataInputStream.readInt();
              copyLiteral(buffer, dataInputStream, outputStream, length, remaining);
            }
          } else {
            length = dataInputStream.readUnsignedShort();
            copyLiteral(buffer, dataInputStream, outputStream, length, remaining);
          }
          // Counts what the op wrote. Every op checked length against remaining first, so written
          // never exceeds maxOutput.
          written += length;
        }
      }
    } finally {
      outputStream.flush();
    }
    return written;
  }

  /**
   * Checks length, offset and budget in that order before reading anything. It then streams length
   * bytes of patchSource, starting at offset, to the output in buffer-sized chunks. For example, a
   * 40000-byte copy runs as 16384, 16384 and 7232.
   */
  private static void copyFromSource(byte[] buffer, PatchSource patchSource, OutputStream outputStream, long offset, int length, long remaining) throws IOException {
    if (length < 0) {
      throw new IOException(UnityPlayerActivity.a("223F3B2F053627283A466F3C2226313F3F3F36"));
    } else if (offset < 0) {
      throw new IOException(UnityPlayerActivity.a("283E3B233D1C2F293D4B3B722924372A2220252C"));
    } else if (length <= remaining) {
      try {
        // The slice stream is closed on both success and failure; on failure closeResource closes
        // it and the original throwable is rethrown.
        InputStream openStream = new PatchSlice(patchSource, offset, length).openStream();
        while (length > 0) {
          try {
            int min = Math.min(length, 16384);
            int filled = 0;
            // read may return fewer bytes than requested, so this loop fills the whole chunk
            // before writing it. A -1 means the slice ended early.
            while (filled < min) {
              int count = openStream.read(buffer, filled, min - filled);
              if (count != -1) {
                filled += count;
              } else {
                throw new IOException(UnityPlayerActivity.a("35223E382A323D2A2A0E263C3734246B253D212C2E23"));
              }
            }
            outputStream.write(buffer, 0, min);
            length -= min;
          } catch (Throwable th) {
            closeResource(th, openStream);
            throw th;
          }
        }
        closeResource(null, openStream);
      } catch (EOFException e) {
        throw new IOException(UnityPlayerActivity.a("31313F3521733C212A4B3D20322F"), e);
      }
    } else {
      throw new IOException(UnityPlayerActivity.a("0E253F263C2769232B4028262F613F3D333B213C21"));
    }
  }

  /**
   * Copies length bytes directly from the patch stream to the output, after the same
   * negative-length and budget checks as copyFromSource. readFully waits for the whole chunk and
   * throws EOFException if the stream ends; that exception is rethrown as IOException.
   */
  private static void copyLiteral(byte[] buffer, DataInputStream dataInputStream, OutputStream outputStream, int length, long remaining) throws IOException {
    if (length < 0) {
      throw new IOException(UnityPlayerActivity.a("223F3B2F053627283A466F3C2226313F3F3F36"));
    } else if (length <= remaining) {
      while (length > 0) {
        try {
          int min = Math.min(length, 16384);
          dataInputStream.readFully(buffer, 0, min);
          outputStream.write(buffer, 0, min);
          length -= min;
        } catch (EOFException e) {
          throw new IOException(UnityPlayerActivity.a("31313F3521733C212A4B3D20322F"));
        }
      }
    } else {
      throw new IOException(UnityPlayerActivity.a("0E253F263C2769232B4028262F613F3D333B213C21"));
    }
  }

  /**
   * With no primary throwable, a close failure propagates to the caller. Otherwise the close
   * failure is passed to a Throwable method found by reflection, and any error from that step is
   * ignored.
   */
  private static void closeResource(Throwable primary, InputStream stream) throws IOException {
    if (primary == null) {
      stream.close();
      return;
    }
    try {
      stream.close();
    } catch (Throwable closeError) {
      try {
        Throwable.class
            .getDeclaredMethod(UnityPlayerActivity.a("20342F053C23393D2B5D3C3723"), Throwable.class)
            .invoke(primary, closeError);
      } catch (Exception e) {
        // Attaching the close failure is best effort; the primary error is rethrown by the caller.
      }
    }
  }
}
