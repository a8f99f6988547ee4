package com.google.android.gms.games;

/** Stand-in for Play Games' RecallAccess: the session id a game's server uses for recall. */
public final class RecallAccess {
    private final String sessionId;

    public RecallAccess(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
