/*
 * Builds a SignInManager for the application. One activity tracker is shared by the manager and
 * its SignInWithRetry, whose ClientConfig holds the application context and no options.
 */
package app.games.internal;

import android.app.Application;

import app.resolution.IntentLauncher;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.internal.u_2;

final class AuthHolderFactory {
  private AuthHolderFactory() {
  }

  /** Builds the sign-in manager over the application's activity tracker. */
  static AuthManager create(Application application) {
    u_2 activityTracker = u_2.a(application);
    ClientConfig config = new ClientConfig(application, Api.ApiOptions.NO_OPTIONS);
    return new SignInManager(application, activityTracker, new IntentLauncher(),
        new SignInWithRetry(application, activityTracker, config));
  }
}
