/*
 * Static lookup from an int code to a fixed name string. Codes 0, 1 and 2 each have one, and any
 * other code throws IllegalArgumentException with the code at the end of its message.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

/** Maps the codes 0 to 2 to their names. */
public final class ResultCodes {
    public static String nameOf(int code) {
        switch (code) {
            case 0:
                return UnityPlayerActivity.a("0511021A10");
            case 1:
                return UnityPlayerActivity.a("16150E1D050A");
            case 2:
                return UnityPlayerActivity.a("001C07091D1A040A");
            default:
                throw new IllegalArgumentException(UnityPlayerActivity.a("143E20382624276F3A4722376732202A3869") + code);
        }
    }
}
