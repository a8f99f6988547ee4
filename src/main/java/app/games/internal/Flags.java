package app.games.internal;

final class Flags {
    static int value;

    private Flags() {
    }
}
