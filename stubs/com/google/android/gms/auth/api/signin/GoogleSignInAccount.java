package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play services' GoogleSignInAccount, as stored in JSON. */
public final class GoogleSignInAccount {
    private final JSONObject json;

    private GoogleSignInAccount(JSONObject json) {
        this.json = json;
    }

    /** Parses a stored account. */
    public static GoogleSignInAccount k(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
