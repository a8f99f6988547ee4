/*
 * Feeds PatchApplier.applyPatch hand-built patches over a 20000-byte in-memory source and checks
 * the output bytes, the returned length, the output limit and the errors. apply writes the
 * four-byte header value and a version byte of 4, then encodes each op according to its Java type.
 * An Integer becomes one byte, a Short two bytes, a Long a four-byte int, a one-element long[]
 * eight bytes, and a byte[] is written raw. The PatchSource serves copies straight out of SRC by
 * offset and length.
 */
package app.bridge;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatchApplierTest {
  private static final byte[] SRC = new byte[20000];
  static { for (int i = 0; i < SRC.length; i++) SRC[i] = (byte) (i * 7); }
  /**
   * out is shared by every apply call in a test, so after a failure the test can see how much
   * output was already written.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  private long apply(long limit, Object... ops) throws IOException {
    ByteArrayOutputStream p = new ByteArrayOutputStream();
    var d = new DataOutputStream(p);
    d.writeInt(-771763713);
    d.write(4);
    for (Object o : ops) {
      if (o instanceof Integer) d.write((Integer) o);
      else if (o instanceof Short) d.writeShort((Short) o);
      else if (o instanceof Long) d.writeInt((int) (long) (Long) o);
      else if (o instanceof long[]) d.writeLong(((long[]) o)[0]);
      else d.write((byte[]) o);
    }
    return PatchApplier.applyPatch(new PatchSource() {
      public long size() { return SRC.length; }
      protected InputStream openRange(long off, long len) {
        return new ByteArrayInputStream(SRC, (int) off, (int) len);
      }
    }, new ByteArrayInputStream(p.toByteArray()), out, limit);
  }

  private static byte[] src(int off, int n) { return java.util.Arrays.copyOfRange(SRC, off, off + n); }

  private IOException fails(long limit, Object... ops) {
    return assertThrows(IOException.class, () -> apply(limit, ops));
  }

  @Test
  public void appliesEveryOpcode() throws IOException {
    ByteArrayOutputStream want = new ByteArrayOutputStream();
    for (byte[] b : new byte[][] {{1, 2, 3}, {4, 5}, {6}, src(1, 2), src(300, 3), src(5, 4),
        src(10000, 5), src(9, 6), src(0, 20000), src(11, 7)}) want.write(b);
    // Traced pairs: a small opcode N is followed by N literal bytes (3 then {1,2,3}). 247/248 take
    // a short or int length and then literals. 249 to 255 copy from the source with offset/length
    // widths of short/byte, short/short, short/int, int/byte, int/short, int/int and long/int. For
    // example 250 copies 3 bytes at 300. The final 0 ends the patch.
    long n = apply(want.size(), 3, new byte[] {1, 2, 3}, 247, (short) 2, new byte[] {4, 5},
        248, 1L, new byte[] {6}, 249, (short) 1, 2, 250, (short) 300, (short) 3,
        251, (short) 5, 4L, 252, 10000L, 5, 253, 9L, (short) 6, 254, 0L, 20000L,
        255, new long[] {11}, 7L, 0);
    // The return value is the number of bytes written, which here equals the limit passed in.
    assertEquals(want.size(), n);
    assertArrayEquals(want.toByteArray(), out.toByteArray());
  }

  @Test
  public void rejectsBadHeaders() {
    // These are a wrong header value, a version byte of 3, and a full header with no version byte,
    // which counts as a format error rather than EOF.
    for (byte[] patch : new byte[][] {{1, 2, 3, 4, 4, 0}, {-47, -1, -47, -1, 3, 0}, {-47, -1, -47, -1}}) {
      assertThrows(PatchFormatException.class,
          () -> PatchApplier.applyPatch(null, new ByteArrayInputStream(patch), out, 10));
    }
    // Only two header bytes, so reading stops inside the header and gives a plain EOFException.
    assertThrows(EOFException.class, () -> PatchApplier.applyPatch(null,
        new ByteArrayInputStream(new byte[] {-47, -1}), out, 10));
  }

  @Test
  public void copyPastSourceEndIsEof() {
    // Copying 2 bytes at 19999 runs one byte past the 20000-byte source. That surfaces as an
    // IOException caused by EOFException, and out stays empty.
    assertTrue(fails(100, 250, (short) 19999, (short) 2, 0).getCause() instanceof EOFException);
    assertEquals(0, out.size());
  }

  @Test
  public void enforcesOutputLimitAndFieldRanges() {
    // With a limit of 4, the first 3 literals fit, but 2 more would make 5. The op fails and out
    // still holds exactly 3 bytes.
    fails(4, 3, new byte[] {1, 2, 3}, 2, new byte[] {4, 5}, 0);
    assertEquals(3, out.size());
    fails(4, 249, (short) 0, 5, 0);
    // A negative length or offset in a copy or literal field fails, as does a patch cut off mid-op
    // or short of literal bytes.
    fails(9, 248, -1L, 0);
    fails(9, 254, 0L, -1L, 0);
    fails(9, 252, -1L, 1, 0);
    fails(9, 249, (short) 0);
    fails(9, 2, new byte[] {1});
  }

  @Test
  public void stopsAtTerminatorAndRequiresIt() throws IOException {
    // Reading stops at the first 0 opcode, so the trailing literal is never applied and the result
    // is 1.
    assertEquals(1, apply(1, 1, new byte[] {7}, 0, 1, new byte[] {8}, 0));
    assertArrayEquals(new byte[] {7}, out.toByteArray());
    // A patch that runs out without a 0 terminator fails even though its ops were complete.
    fails(9, 1, new byte[] {7});
  }
}
