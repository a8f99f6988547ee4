package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

public final class ArrayChecks {

    /**
     * Checks only the first length slots and returns the same array.
     */
    static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int index = 0; index < length; index++) {
            checkElementNotNull(array[index], index);
        }
        return array;
    }

    static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            int length = String.valueOf(index).length();
            // The capacity is the index's digit count plus 9 for the prefix. For example, index 12
            // gives 11.
            StringBuilder sb = new StringBuilder(length + 9);
            sb.append(UnityPlayerActivity.a("20246B3F27372C376E"));
            sb.append(index);
            throw new NullPointerException(sb.toString());
        }
        return element;
    }
}
