/*
 * Once start registers it with the application, each resumed activity triggers a silent sign-in
 * through the holder's sign-in manager. The other lifecycle callbacks do nothing.
 */
package app.games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Signs in silently each time an activity of the application resumes. */
final class AuthComponent implements Application.ActivityLifecycleCallbacks {
  private final AuthManagerHolder holder;
  private final Application application;

  AuthComponent(AuthManagerHolder holder, Application application) {
    this.holder = holder;
    this.application = application;
  }

  /**
   * No silent sign-in happens until this has run.
   */
  void start() {
    application.registerActivityLifecycleCallbacks(this);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // The manager is looked up in the holder on each resume, not kept. The returned task is
    // dropped, so a failed silent sign-in is not reported from here.
    holder.getSignInManager().signInSilently();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
