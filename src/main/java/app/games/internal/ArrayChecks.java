/*
 * Null checks for array elements. checkElementsNotNull walks the first length slots and throws
 * NullPointerException at the first null it finds, with that slot's index appended to the message.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

public final class ArrayChecks {

    static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int index = 0; index < length; index++) {
            checkElementNotNull(array[index], index);
        }
        return array;
    }

    static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException(UnityPlayerActivity.a("20246B3F27372C376E") + index);
        }
        return element;
    }
}
