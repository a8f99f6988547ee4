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
   * Applies a patch stream to output, reading copy sources from patchSource. j is the most bytes
   * allowed out, and the return value is the count actually written.
   */
  public static long applyPatch(PatchSource patchSource, InputStream inputStream, OutputStream outputStream, long j) throws IOException {
    // This one 16384-byte buffer is shared by every copy. Each copy moves at most 16384 bytes per
    // chunk.
    byte[] bArr = new byte[16384];
    DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(inputStream, 4096));
    // Header: magic number followed by the format version.
    int readInt = dataInputStream.readInt();
    // The stream must start with this exact int. readInt throws EOFException on a stream shorter
    // than four bytes.
    if (readInt != -771763713) {
      StringBuilder sb = new StringBuilder();
      sb.append(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F3F262639286B"));
      sb.append(String.format(UnityPlayerActivity.a("6428"), new Object[]{Integer.valueOf(readInt)}));
      throw new PatchFormatException(sb.toString());
    }
    int version = dataInputStream.read();
    // A missing version byte reads as -1 and fails this check like any other wrong version.
    if (version != 4) {
      StringBuilder sb2 = new StringBuilder();
      sb2.append(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F242233232239276E"));
      sb2.append(version);
      throw new PatchFormatException(sb2.toString());
    }
    long j2 = 0;
    try {
      while (true) {
        int read = dataInputStream.read();
        // The stream must end with an explicit 0 opcode. Running out of data first is an error.
        if (read == -1) {
          throw new IOException(UnityPlayerActivity.a("11313F3521732F26224B6F3D312422392327"));
        } else if (read == 0) {
          break;
        } else {
          // j3 is the remaining output budget. For example, with j = 100 and 90 bytes written, j3
          // = 10, and a 12-byte op throws.
          long j3 = j - j2;
          int length;
          if (read != 247) {
            if (read != 248) {
              // Opcodes 249 to 255 copy from the source, differing only in field widths. Offset is
              // u16 (249 to 251), int (252 to 253) or long (255); length is u8, u16 or int.
              switch (read) {
                case 249: {
                  long offset = (long) dataInputStream.readUnsignedShort();
                  length = dataInputStream.read();
                  if (length != -1) {
                    copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                    break;
                  } else {
                    throw new IOException(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F3729257024306923283B2D46"));
                  }
                }
                case 250: {
                  long offset = (long) dataInputStream.readUnsignedShort();
                  length = dataInputStream.readUnsignedShort();
                  copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                  break;
                }
                case 251: {
                  long offset = (long) dataInputStream.readUnsignedShort();
                  length = dataInputStream.readInt();
                  copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                  break;
                }
                case 252: {
                  // A signed readInt can yield a negative offset or length. copyFromSource rejects
                  // both.
                  long offset = (long) dataInputStream.readInt();
                  length = dataInputStream.read();
                  if (length != -1) {
                    copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                    break;
                  } else {
                    throw new IOException(UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F3729257024306923283B2D46"));
                  }
                }
                case 253: {
                  long offset = (long) dataInputStream.readInt();
                  length = dataInputStream.readUnsignedShort();
                  copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                  break;
                }
                case 254: {
                  long offset = (long) dataInputStream.readInt();
                  length = dataInputStream.readInt();
                  copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                  break;
                }
                case 255: {
                  long offset = dataInputStream.readLong();
                  length = dataInputStream.readInt();
                  copyFromSource(bArr, patchSource, outputStream, offset, length, j3);
                  break;
                }
                default:
                  // Small opcodes are literal lengths themselves.
                  length = read;
                  copyLiteral(bArr, dataInputStream, outputStream, length, j3);
                  break;
              }
            } else {
              // 248 takes a 4-byte length and 247 a u16 length. A negative int length is rejected
              // in copyLiteral.
              length = dataInputStream.readInt();
              copyLiteral(bArr, dataInputStream, outputStream, length, j3);
            }
          } else {
            length = dataInputStream.readUnsignedShort();
            copyLiteral(bArr, dataInputStream, outputStream, length, j3);
          }
          // Counts what the op wrote. Every op checked length against j3 first, so j2 never
          // exceeds j.
          j2 += (long) length;
        }
      }
    } finally {
      // Output is flushed even when the patch fails partway, so bytes already written reach the
      // stream.
      outputStream.flush();
    }
    return j2;
  }

  private static void copyFromSource(byte[] bArr, PatchSource patchSource, OutputStream outputStream, long j, int i, long j2) throws IOException {
    if (i < 0) {
      throw new IOException(UnityPlayerActivity.a("223F3B2F053627283A466F3C2226313F3F3F36"));
    } else if (j < 0) {
      throw new IOException(UnityPlayerActivity.a("283E3B233D1C2F293D4B3B722924372A2220252C"));
    } else if (((long) i) <= j2) {
      try {
        InputStream openStream = new PatchSlice(patchSource, j, (long) i).openStream();
        while (i > 0) {
          try {
            int min = Math.min(i, 16384);
            int i2 = 0;
            // read may return fewer bytes than asked, so this loops until the chunk is full. A -1
            // before then is an error.
            while (i2 < min) {
              int read = openStream.read(bArr, i2, min - i2);
              if (read != -1) {
                i2 += read;
              } else {
                throw new IOException(UnityPlayerActivity.a("35223E382A323D2A2A0E263C3734246B253D212C2E23"));
              }
            }
            outputStream.write(bArr, 0, min);
            i -= min;
          } catch (Throwable th) {
            // The stream is closed before the error propagates.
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

  private static void copyLiteral(byte[] bArr, DataInputStream dataInputStream, OutputStream outputStream, int i, long j) throws IOException {
    if (i < 0) {
      throw new IOException(UnityPlayerActivity.a("223F3B2F053627283A466F3C2226313F3F3F36"));
    } else if (((long) i) <= j) {
      while (i > 0) {
        try {
          int min = Math.min(i, 16384);
          // readFully throws EOFException on a short patch. It is reported as IOException without
          // a cause.
          dataInputStream.readFully(bArr, 0, min);
          outputStream.write(bArr, 0, min);
          i -= min;
        } catch (EOFException e) {
          throw new IOException(UnityPlayerActivity.a("31313F3521733C212A4B3D20322F"));
        }
      }
    } else {
      throw new IOException(UnityPlayerActivity.a("0E253F263C2769232B4028262F613F3D333B213C21"));
    }
  }

  /**
   * With no primary error, a close failure propagates. With one, the close failure goes to a
   * reflectively found Throwable method on the primary and is otherwise dropped.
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
