/*
 * Keeps one process-wide holder that pairs an AuthComponent, built from this holder and the
 * application, with an AuthManager made by AuthHolderFactory. getInstance builds the holder on
 * first use, startWatching starts the component, and getSignInManager returns the manager.
 */
package app.games.internal;

import android.app.Application;

import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.atomic.AtomicReference;

public final class AuthManagerHolder {
  private static final AtomicReference<AuthManagerHolder> instance = new AtomicReference<>();

  private final AuthManager manager;
  private final AuthComponent authComponent;

  AuthManagerHolder(Application application, AuthManager authManager) {
    this.authComponent = new AuthComponent(this, application);
    this.manager = authManager;
  }

  static AuthManagerHolder getInstance(Application application) {
    AuthManagerHolder authManagerHolder = instance.get();
    if (authManagerHolder != null)
      return authManagerHolder;

    // If two threads race here, both may build a holder, but compareAndSet stores only the first,
    // and every caller returns that stored instance.
    instance.compareAndSet(null, new AuthManagerHolder(application, AuthHolderFactory.create(application)));
    return com.google.android.gms.common.internal.q_2.m(instance.get());
  }

  public final void startWatching() {
    GamesLog.logDebug(UnityPlayerActivity.a("00253F3924323D262D692E3F2232113E222136273B274D2E262833"), "startWatching()");
    authComponent.start();
  }

  final AuthManager getSignInManager() {
    return manager;
  }
}
