/*
 * Argument and index checks that throw IllegalArgumentException or IndexOutOfBoundsException, with
 * messages formatted by MessageFormatter. Element indexes must lie in [0, size). Position indexes
 * must lie in [0, size]. A range must satisfy 0 <= start <= end <= size. Passing checks return the
 * index or nothing.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

public final class Preconditions {

  public static void checkArgument(boolean expression, String errorMessageTemplate, Object arg1, Object arg2) {
      if (!expression) {
          throw new IllegalArgumentException(MessageFormatter.format(errorMessageTemplate, arg1, arg2));
      }
  }

  public static int checkElementIndex(int index, int size, String desc) {
    // For size 3, indexes 0 to 2 are returned. Values such as 3 or -1 fall through to build an
    // error.
    if (index >= 0 && index < size) {
      return index;
    }
    String indexDesc = UnityPlayerActivity.a("283E2F3331");
    String errorMessage;
    // A negative index is reported without looking at size. A negative size is rejected with
    // IllegalArgumentException only when the index is non-negative.
    if (index >= 0) {
      if (size < 0) {
        throw new IllegalArgumentException(UnityPlayerActivity.a("2F352C373D3A3F2A6E5D2628227B70") + size);
      }
      errorMessage =
          MessageFormatter.format(
              UnityPlayerActivity.a("64236B7E6C20606F235B3C266723356B3A2C203A6F3A462E3C6732393133697B6C3C67"),
              new Object[] {indexDesc, index, size});
    } else {
      errorMessage =
          MessageFormatter.format(
              UnityPlayerActivity.a("64236B7E6C20606F235B3C26672F3F3F762B3669212B492E262E3735"),
              new Object[] {indexDesc, index});
    }
    throw new IndexOutOfBoundsException(errorMessage);
  }

  public static int checkPositionIndex(int index, int size, String desc) {
    // Unlike an element index, index == size passes: for size 3 the value 3 is accepted.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(indexErrorMessage(index, size, UnityPlayerActivity.a("283E2F3331")));
    }
    return index;
  }

  public static void checkPositionIndexes(int start, int end, int size) {
    String errorMessage;
    // Chooses the message by which bound failed. A bad start is reported first, then a bad end.
    // Otherwise both are in range but reversed; start 4, end 2, size 5 reaches that last branch.
    if (start < 0 || end < start || end > size) {
      if (start < 0 || start > size) {
        errorMessage = indexErrorMessage(start, size, UnityPlayerActivity.a("32242A243D7320212A4B37"));
      } else if (end < 0 || end > size) {
        errorMessage = indexErrorMessage(end, size, UnityPlayerActivity.a("243E2F76203D2D2A36"));
      } else {
        errorMessage =
            MessageFormatter.format(
                UnityPlayerActivity.a("243E2F76203D2D2A360E677734687026233A276921215A6F3022613C2E253A733D272F406F213320223F76203D2D2A360E67773468"),
                new Object[] {end, start});
      }
      throw new IndexOutOfBoundsException(errorMessage);
    }
  }

  private static String indexErrorMessage(int index, int size, String desc) {
    // A negative index gets the shorter message. Otherwise size is checked for negativity before
    // the too-large message is formatted.
    if (index < 0) {
      return MessageFormatter.format(UnityPlayerActivity.a("64236B7E6C20606F235B3C26672F3F3F762B3669212B492E262E3735"), new Object[] {desc, index});
    } else {
      if (size < 0) {
        throw new IllegalArgumentException(UnityPlayerActivity.a("2F352C373D3A3F2A6E5D2628227B70") + size);
      } else {
        return MessageFormatter.format(UnityPlayerActivity.a("64236B7E6C20606F235B3C26672F3F3F762B3669283C4B2E262233703F3E283D693C27542A726F642362"), new Object[] {desc, index, size});
      }
    }
  }
}
