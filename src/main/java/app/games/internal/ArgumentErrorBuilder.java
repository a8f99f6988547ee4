/*
 * Holds three values and formats them into an IllegalArgumentException message on demand: fixed
 * text, then first and second joined by a separator, more fixed text, then first again joined to
 * third.
 */
package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

/** Builds an IllegalArgumentException message from three values. */
final class ArgumentErrorBuilder {
    private final Object first, second, third;

    ArgumentErrorBuilder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    final IllegalArgumentException buildException() {
        return new IllegalArgumentException(UnityPlayerActivity.a("0C2527222023252A6E4B212635283538763E3A3D276E5D2E3F22613B2E2F7373")
                + first + UnityPlayerActivity.a("7C") + second + UnityPlayerActivity.a("6131253269")
                + first + UnityPlayerActivity.a("7C") + third);
    }
}
