package app.games.internal;

import com.unity3d.player.UnityPlayerActivity;

/** Builds an IllegalArgumentException message from three values. */
final class ArgumentErrorBuilder {
    /**
     * first appears twice in the message, before both second and third.
     */
    private final Object first, second, third;

    ArgumentErrorBuilder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    final IllegalArgumentException buildException() {
        // Capacity is the text lengths of the appended values, with first counted twice, plus
        // fixed counts for the literal pieces. A wrong estimate only costs a resize.
        String message = new StringBuilder(String.valueOf(first).length() + 33
                + String.valueOf(second).length() + 5 + String.valueOf(first).length() + 1
                + String.valueOf(third).length()).append(UnityPlayerActivity.a("0C2527222023252A6E4B212635283538763E3A3D276E5D2E3F22613B2E2F7373"))
                .append(first)
                .append(UnityPlayerActivity.a("7C"))
                .append(second)
                .append(UnityPlayerActivity.a("6131253269"))
                .append(first)
                .append(UnityPlayerActivity.a("7C"))
                .append(third)
                .toString();
        return new IllegalArgumentException(message);
    }
}
