package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, the host that loads this library. The engine
 * is not rebuilt: this is a plain Activity, and {@link #a} hands each hidden string back as it is
 * given, so every lookup by such a name sees the name as the code gives it.
 */
public class UnityPlayerActivity extends Activity {
    public static String a(String s) {
        return s;
    }
}
