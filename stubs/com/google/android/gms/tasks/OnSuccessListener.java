package com.google.android.gms.tasks;

/** Stand-in for the Play services tasks interface of the same name. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
