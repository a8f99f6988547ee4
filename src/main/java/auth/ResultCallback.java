package auth;

import android.os.IInterface;

/** The callback of the sign-in service: an int result. */
public interface ResultCallback extends IInterface {
    void onResult(int result);
}
