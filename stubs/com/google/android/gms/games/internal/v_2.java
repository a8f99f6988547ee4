package com.google.android.gms.games.internal;

import safeparcel.AbstractParcelable;

/** Stand-in for Play Games' parcelable data base: freeze() gives an immutable copy. */
public abstract class v_2 extends AbstractParcelable {
    public abstract Object freeze();
}
