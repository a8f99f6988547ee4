package com.google.android.gms.games;

import app.games.internal.AuthCodeResult;
import app.games.internal.AuthScope;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Stand-in for Play Games' GamesSignInClient. */
public interface GamesSignInClient {
    Task<AuthenticationResult> isAuthenticated();

    Task<AuthenticationResult> signIn();

    Task<String> requestServerSideAccess(String serverClientId, boolean forceRefresh);

    Task<AuthCodeResult> requestServerSideAccess(String serverClientId, boolean forceRefresh, List<AuthScope> scopes);
}
