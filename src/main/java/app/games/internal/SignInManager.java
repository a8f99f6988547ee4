/*
 * Runs sign-in and gates API calls on its outcome. signIn and signInSilently call startSignIn on
 * the main thread, which moves authState to SIGNING_IN and hands a fresh TaskCompletionSource to
 * requestSignIn. When authentication returns a token, requestSignIn builds a GamesClient, sets
 * SIGNED_IN and runs the queued calls. Otherwise handleResolution may launch a resolution intent
 * or make one silent retry, or it ends the attempt as SIGNED_OUT and fails the queue. callWithAuth
 * runs, fails or queues a call according to authState, and callWithResolution adds a resolution
 * launch when the call fails with ResolvableApiException.
 */
package app.games.internal;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.platform.PackageUtils;
import app.resolution.IntentLauncher;
import app.resolution.LaunchResult;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.zzh;
import com.google.android.gms.games.zzi;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class SignInManager implements AuthManager {
  /**
   * Starts UNINITIALIZED; startSignIn moves it to SIGNING_IN by compareAndSet, and the completion
   * handlers set SIGNED_IN or SIGNED_OUT.
   */
  private final AtomicReference<AuthState> authState = new AtomicReference<>(AuthState.UNINITIALIZED);
  /**
   * PENDING records that a silent request arrived while an attempt was running, which earns that
   * attempt one silent retry if it fails; SILENT marks an attempt that began silently or has
   * already used its retry.
   */
  private final AtomicReference<PendingState> pendingState = new AtomicReference<>(PendingState.NONE);
  /**
   * Only main-thread code adds to or drains this queue: the runnable in callWithAuth and the
   * main-thread completion handlers.
   */
  private final Queue<PendingCall> pendingCalls = new ArrayDeque<>();
  /**
   * Completes with true when signed in and false otherwise; replaced on each new attempt.
   */
  private final AtomicReference<TaskCompletionSource> signInSource = new AtomicReference<>();
  /**
   * Set when a token arrives; read by calls that run once the state is SIGNED_IN.
   */
  private final AtomicReference<GamesClient> gamesClient = new AtomicReference<>();

  private final com.google.android.gms.games.internal.u_2 activityHelper;
  private final Application application;
  private final ClientFactory clientFactory;

  SignInManager(Application application, com.google.android.gms.games.internal.u_2 activityHelper, IntentLauncher intentLauncher, ClientFactory clientFactory) {
    this.application = application;
    this.activityHelper = activityHelper;
    this.clientFactory = clientFactory;
  }

  private final void startSignIn(int source) {
    GamesLog.logDebug(UnityPlayerActivity.a("063126333A123926034F2133202422"),
        UnityPlayerActivity.a("32242A243D123C3B264B21262E22313F3F263D0029004B2C37343231392F617A693C2749211B2915293B337373") + source);
    com.google.android.gms.common.internal.q_2.f(UnityPlayerActivity.a("0C25382269312C6F2D4F233E22257024386927212A6E432E3B29612423242C322D61"));
    // Only the first attempt starts from UNINITIALIZED. For example, an explicit signIn (source 1)
    // while SIGNED_OUT returns at once without a new attempt, while signInSilently (source 0)
    // restarts from SIGNED_OUT.
    if (!authState.compareAndSet(AuthState.UNINITIALIZED, AuthState.SIGNING_IN)) {
      if (source == 1) {
        GamesLog.logDebug(
                UnityPlayerActivity.a("063126333A123926034F2133202422"),
                UnityPlayerActivity.a("00253F3E2C3D3D262D4F3B3B282F702A223D36243F3A0E3C392E31202E32677308233C4B2E363E61313E222136273B274D2E26222570242469323C3B264B21262E22313F3F2734676F1D5A2E26227B70")
                    .concat(String.valueOf(authState.get())));
        return;
      }
      if (!authState.compareAndSet(AuthState.SIGNED_OUT, AuthState.SIGNING_IN)) {
        // Reached with source 0 while SIGNING_IN or SIGNED_IN. Setting PENDING succeeds only from
        // NONE, so it works only during an explicit attempt.
        String markedPending =
            String.valueOf(pendingState.compareAndSet(PendingState.NONE, PendingState.PENDING));
        GamesLog.logDebug(
                UnityPlayerActivity.a("063126333A123926034F2133202422"),
                UnityPlayerActivity.a("04283B3A2030203B6E5D2635296C3925762D263B2620496F373F28233F3F2734692E3B5A273729353928373D3A2621600E0233352A39253169232C212A4721356724283B3A2030203B6E5D2635296C39256C69")
                    .concat(markedPending));
        GamesLog.logDebug(
                UnityPlayerActivity.a("063126333A123926034F2133202422"),
                UnityPlayerActivity.a("00253F3E2C3D3D262D4F3B3B282F702A223D36243F3A0E3C392E31202E32677308233C4B2E363E61313E222136273B274D2E26222570242469323C3B264B21262E22313F3F2734676F1D5A2E26227B70")
                    .concat(String.valueOf(authState.get())));
        return;
      }
      // Signing in again after a sign-out always starts silently.
      source = 0;
    }
    boolean isSilent = source == 0;
    TaskCompletionSource previousSource = signInSource.get();
    // Any task still waiting on the earlier attempt fails before that attempt's source is
    // replaced; trySetException has no effect if it has already completed.
    if (previousSource != null) {
      previousSource.trySetException(new IllegalStateException(UnityPlayerActivity.a("0F353C7628263D272B403B3B24202422392773283B3A4B22223361392576392126283C4B3C21")));
    }
    TaskCompletionSource newSource = new TaskCompletionSource();
    signInSource.set(newSource);
    // An explicit attempt starts at NONE so a later silent request can mark it PENDING; a silent
    // attempt starts at SILENT, which blocks that mark and so any retry.
    pendingState.set(isSilent ? PendingState.SILENT : PendingState.NONE);
    requestSignIn(newSource, ClientCallback.create(isSilent ? 0 : 1));
  }

  /**
   * Asks clientFactory to authenticate and handles the outcome on the main thread. A successful
   * TokenResult with data finishes sign-in, and every other outcome goes to handleResolution.
   * Retries and post-resolution attempts come back here with the same resultSource, so a single
   * caller task covers the whole chain.
   */
  private final void requestSignIn(TaskCompletionSource resultSource, ClientCallback callback) {
    GamesLog.logDebug(
            UnityPlayerActivity.a("063126333A123926034F2133202422"),
            UnityPlayerActivity.a("00243F3324233D2620496F333235382E383D3A2A2E3A47203C7D61").concat(callback.toString()));
    clientFactory.authenticate(callback)
        .addOnCompleteListener(
            TaskExecutors.MAIN_THREAD,
                resultTask -> {
                  boolean silent = false;
                  PendingIntent pendingIntent = null;
                  // A failed task leaves pendingIntent null and the flag false, so
                  // handleResolution skips the launch and goes straight to the retry-or-sign-out
                  // steps.
                  if (!resultTask.isSuccessful()) {
                    Exception exception = resultTask.getException();
                    ExceptionReporter.report(exception);
                    GamesLog.logError(
                        UnityPlayerActivity.a("063126333A123926034F2133202422"),
                        UnityPlayerActivity.a("00253F3E2C3D3D262D4F3B3B282F703F373A3869292F47233723"),
                        exception);
                  } else {
                    TokenResult result = (TokenResult)resultTask.getResult();
                    if (result.isSuccess()) {
                      String accessToken = result.getData();
                      if (accessToken != null) {
                        GamesLog.logDebug(
                            UnityPlayerActivity.a("063126333A123926034F2133202422"),
                            UnityPlayerActivity.a("122528352C203A293B42232B6720253F3E2C3D3D262D4F3B3723"));
                        com.google.android.gms.common.internal.q_2.f(UnityPlayerActivity.a("0C25382269312C6F2D4F233E22257024386927212A6E432E3B29612423242C322D61"));
                        zzh builder = zzi.zza();
                        builder.zza(2101523);
                        builder.zzb(accessToken);
                        com.google.android.gms.games.internal.w_2 optionsBuilder = com.google.android.gms.games.internal.x_2.d();
                        optionsBuilder.a(true);
                        optionsBuilder.b(true);
                        optionsBuilder.c(true);
                        builder.zzc(optionsBuilder.d());
                        zzi options = builder.zzd();
                        GamesClient gamesClient =
                            new GamesClient(application, options);
                        // gamesClient is stored before SIGNED_IN is published, so a thread that
                        // reads SIGNED_IN in callWithAuth then finds the client already set.
                        this.gamesClient.set(gamesClient);
                        authState.set(AuthState.SIGNED_IN);
                        resultSource.trySetResult(true);
                        // Each queued call runs with the new client and is removed as it goes; the
                        // return then skips handleResolution.
                        Iterator<PendingCall> iterator = this.pendingCalls.iterator();
                        while (iterator.hasNext()) {
                          iterator.next().execute(gamesClient);
                          iterator.remove();
                        }
                        return;
                      }
                      // A success with no data falls through to handleResolution with no intent,
                      // just as a failure does.
                      GamesLog.logInfo(
                          UnityPlayerActivity.a("063126333A123926034F2133202422"),
                          UnityPlayerActivity.a("143E2E2E39362A3B2B4A6F213320242E6C693428222B0E3D27296124243D2C3D692E2C5D2A3C33"));
                    } else {
                      GamesLog.logDebug(
                          UnityPlayerActivity.a("063126333A123926034F2133202422"),
                          UnityPlayerActivity.a("0731223A2C37693B210E2E2733293525222030283B2B146F").concat(String.valueOf(result)));
                      // This flag is passed as shouldForceResolution, so the result's intent is
                      // launched if an activity is available.
                      pendingIntent = result.getResolution();
                      silent = true;
                    }
                  }
                  // A callback that cannot retry sets forceSilent, which rules out the silent
                  // retry.
                  handleResolution(resultSource, callback.getPriority(), pendingIntent, silent, !callback.canRetry());
                });
  }

  /**
   * Continues or ends an attempt in order: a version gate, then a resolution launch if one was
   * asked for, then at most one silent retry for a PENDING mark, and otherwise completion with
   * false and SIGNED_OUT, failing every queued call.
   */
  private final void handleResolution(TaskCompletionSource resultSource, int connectionPriority, PendingIntent pendingIntent, boolean shouldForceResolution, boolean forceSilent) {
    com.google.android.gms.common.internal.q_2.f(UnityPlayerActivity.a("0C25382269312C6F2D4F233E22257024386927212A6E432E3B29612423242C322D61"));
    int sdkVersionCode = PackageUtils.getMetaDataInt(application, UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D2E223D"));
    GamesLog.logDebug(
            UnityPlayerActivity.a("063126333A123926034F2133202422"),
            String.format(Locale.US, UnityPlayerActivity.a("063D381526212C6F384B3D212E2E3E6B3F3A736C2B"), sdkVersionCode));
    // The package check below runs only when the meta-data value is under 220812000.
    if (sdkVersionCode < 220812000) {
      PackageInfo packageInfo = PackageUtils.getPackageInfo(application, UnityPlayerActivity.a("223F2678283D2D3D21472B7C31243E2F3F2734"));
      // The attempt goes on only if the named package is installed with versionCode of at least
      // 82470600. For example, versionCode 82470599 or a missing package ends it at once as signed
      // out, with no launch or retry.
      if (packageInfo != null && packageInfo.versionCode >= 82470600) {
        GamesLog.logDebug(
            UnityPlayerActivity.a("063126333A123926034F2133202422"),
            UnityPlayerActivity.a("083E3822283F252A2A0E1F3E2638033F393B3669392B5C3C3B282F70283727732B2A6E5B3C37236136242469212C3C21423A262E2E3E65"));
      } else {
        String message;
        if (packageInfo == null) {
          message = UnityPlayerActivity.a("113C2A2F1A27263D2B0E2621672F3F3F76203D3A3B2F42233723");
        } else {
          message =
              String.format(Locale.US, UnityPlayerActivity.a("113C2A2F1A27263D2B0E39373532392438693A3A6F2C4B233D3061222E25263F3C3B274121723329222E25213C252B740E6A21"), packageInfo.versionCode);
        }
        GamesLog.logDebug(UnityPlayerActivity.a("063126333A123926034F2133202422"), message);
        GamesLog.logInfo(
            UnityPlayerActivity.a("063126333A123926034F2133202422"),
            UnityPlayerActivity.a("113C2A2F1A27263D2B0E262167353F2476263F2D6F215C6F3C2835702A20283A252E2C422A72262F346B22213669392B5C3C3B282F7024306914243C0D413D3767363F3E3A2D73283B3A4B22223361000C17693A273C3A4F233E2635392438693C276F2F5B3B3D2A20242235692020282003263C696103203F39232021290E262669"));
        resultSource.trySetResult(false);
        authState.set(AuthState.SIGNED_OUT);
        // Queued calls fail here too, as when the attempt ends below.
        for (PendingCall pendingCall : pendingCalls) {
          pendingCall.fail(signedOutException());
        }
        pendingCalls.clear();
        return;
      }
    }
    // A launch needs both the flag and an intent. With no current activity, control falls through
    // to the retry-or-sign-out steps as if there were no intent.
    if (shouldForceResolution && pendingIntent != null) {
      Activity activity = activityHelper.d();
      if (activity != null) {
        IntentLauncher.launch(activity, pendingIntent)
            .addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                    resultTask -> {
                      if (!resultTask.isSuccessful()) {
                        Exception exception = resultTask.getException();
                        ExceptionReporter.report(exception);
                        GamesLog.logInfoWithCause(
                            UnityPlayerActivity.a("063126333A123926034F2133202422"),
                            UnityPlayerActivity.a("1335383925263D2621406F3426283C2E32"),
                            exception);
                        // A failed launch comes back with no intent and forceSilent true, so that
                        // pass skips the retry and ends signed out.
                        handleResolution(resultSource, connectionPriority, null, false, true);
                      } else {
                        LaunchResult result = (LaunchResult)resultTask.getResult();
                        if (result.isSuccess()) {
                          GamesLog.logDebug(
                              UnityPlayerActivity.a("063126333A123926034F2133202422"),
                              UnityPlayerActivity.a("1335383925263D2621406F213222332E253A353C23"));
                          // A successful resolution authenticates again, with its returned data
                          // wrapped and the same resultSource and priority.
                          requestSignIn(resultSource, ClientCallback.createWithResult(connectionPriority, IntentParcelable.wrap(result.getData())));
                        } else {
                          GamesLog.logDebug(
                              UnityPlayerActivity.a("063126333A123926034F2133202422"),
                              UnityPlayerActivity.a("1335383925263D2621406F3333353526263D733E2E3D0E2C3329223527332D"));
                          handleResolution(resultSource, connectionPriority, null, false, true);
                        }
                      }
                    });
        GamesLog.logDebug(
            UnityPlayerActivity.a("063126333A123926034F2133202422"),
            UnityPlayerActivity.a("1335383925263D2621406F263528372C333B362D"));
        // Returns while the intent is out; the attempt stays SIGNING_IN until the launch
        // completes.
        return;
      }
    }
    // The compareAndSet runs even when forceSilent is true, so a PENDING mark is used up either
    // way. For example, an explicit attempt fails after a silent request set PENDING: it retries
    // silently once, and that retry's failure finds SILENT and ends the attempt.
    boolean isNoLongerPending = pendingState.compareAndSet(PendingState.PENDING, PendingState.SILENT);
    if (!forceSilent && isNoLongerPending) {
      GamesLog.logDebug(
          UnityPlayerActivity.a("063126333A123926034F2133202422"),
          UnityPlayerActivity.a("023F25253C3E2C2B6E5E2A3C23283E2C762C2B3923274D26266732392C38643A27616E6F3B26222C203F3F2734692A365E233B2428246B25203427622740"));
      requestSignIn(resultSource, ClientCallback.create(0));
      return;
    }
    // Completing with false rather than an exception makes taskForState report the same result it
    // gives for SIGNED_OUT.
    resultSource.trySetResult(false);
    authState.set(AuthState.SIGNED_OUT);
    Iterator<PendingCall> iterator = pendingCalls.iterator();
    while (iterator.hasNext()) {
      iterator.next().fail(signedOutException());
      iterator.remove();
    }
  }

  private static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * On the main thread it returns the supplier's task directly; otherwise it posts a
   * MainThreadRunnable and returns the task of a new source that the runnable is given.
   */
  private static Task runOnMainThread(ResultSupplier resultSupplier) {
    if (isMainThread()) {
      return (Task)resultSupplier.get();
    }
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    TaskExecutors.MAIN_THREAD.execute(new MainThreadRunnable(resultSupplier,  taskCompletionSource));
    return taskCompletionSource.getTask();
  }

  /**
   * A new exception with status code 4 is built on each call; every signed-out failure path uses
   * it.
   */
  private static ApiException signedOutException() {
    return new ApiException(new Status(4));
  }

  /**
   * UNINITIALIZED fails with status code 10, and SIGNED_OUT and SIGNED_IN give fixed results.
   * While SIGNING_IN, the result follows the current attempt's source.
   */
  private static Task taskForState(AtomicReference<AuthState> authStateRef, TaskCompletionSource signInSource) {
    switch (authStateRef.get()) {
      case UNINITIALIZED:
        return Tasks.forException(new ApiException(new Status(10)));
      case SIGNED_OUT:
        return Tasks.forResult(AuthenticationResult.zzb);
      case SIGNED_IN:
        return Tasks.forResult(AuthenticationResult.zza);
      default:
        if (signInSource == null)
          return Tasks.forResult(AuthenticationResult.zzb);
        Task signInTask = signInSource.getTask();
        // A finished attempt is mapped at once, true to the signed-in result and false to the
        // signed-out one; an unfinished or exceptional one is bridged through TaskCompleter into a
        // new source.
        if (signInTask.isSuccessful()) {
          if ((Boolean) signInTask.getResult())
            return Tasks.forResult(AuthenticationResult.zza);
          return Tasks.forResult(AuthenticationResult.zzb);
        }
        TaskCompletionSource stateSource = new TaskCompletionSource();
        signInTask.addOnCompleteListener(DirectExecutor.getExecutor(), new TaskCompleter(stateSource));
        return stateSource.getTask();
    }
  }

  @Override
  public final Task callWithResolution(ResolvableRequest request, List scopes) {
    Task task = callWithAuth(new AuthRequest(request, scopes));
    return task.continueWithTask(
            taskArg -> {
              if (taskArg.isSuccessful()) {
                return Tasks.forResult(taskArg.getResult());
              }
              Exception exception = taskArg.getException();
              if (exception instanceof ResolvableApiException) {
                PendingIntent resolution = ((ResolvableApiException) exception).getResolution();
                Task mapTask;
                if (resolution == null) {
                  mapTask = Tasks.forException(new IllegalArgumentException(UnityPlayerActivity.a("1335383925263D2621406F3B2935352522693E3C3C3A0E213D3361322E762726252360")));
                } else {
                  Activity activity = activityHelper.d();
                  if (activity != null) {
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    IntentLauncher.launch(activity, resolution).addOnSuccessListener(taskCompletionSource::setResult).addOnFailureListener(taskCompletionSource::setException);
                    mapTask = taskCompletionSource.getTask();
                  } else {
                    mapTask = Tasks.forException(new IllegalStateException(UnityPlayerActivity.a("073F39332E21263A204A6F332435393D3F3D2A69263D0E223B343239253167")));
                  }
                }
                // If the launch result is not a success, for example when the user backs out, the
                // request runs again with an empty list instead of scopes.
                return mapTask.onSuccessTask((SuccessContinuation<LaunchResult, Object>) authResult -> request.execute(gamesClient.get(), authResult.isSuccess() ? scopes : ImmutableList.empty()));
              }
              return Tasks.forException(exception != null ? exception : new ApiException(new Status(8)));
            });
  }

  @Override
  public final Task callWithAuth(GoogleApiCall call) {
    AuthState state = authState.get();
    GamesLog.logVerbose(UnityPlayerActivity.a("063126333A123926034F2133202422"), "Executing API call with authentication state: ".concat(String.valueOf(state)));
    if (state == AuthState.SIGNED_IN) {
      return call.execute(gamesClient.get());
    }
    if (state == AuthState.SIGNED_OUT) {
      return Tasks.forException(signedOutException());
    } else if (state == AuthState.UNINITIALIZED) {
      return Tasks.forException(new ApiException(new Status(10)));
    } else {
      TaskCompletionSource<?> source = new TaskCompletionSource<>();
      PendingCall pendingCall = new PendingCall(call, source);
      // Still signing in: the call is queued on the main thread until sign-in finishes.
      Runnable runnable = () -> {
        com.google.android.gms.common.internal.q_2.f(UnityPlayerActivity.a("0C25382269312C6F2D4F233E22257024386927212A6E432E3B29612423242C322D61"));
        // The state is read again on the main thread because sign-in may have finished after the
        // check above; without this, a call could be queued after the queue was already drained
        // and never run.
        AuthState currentState = authState.get();
        if (currentState == AuthState.SIGNED_IN) {
          pendingCall.execute(gamesClient.get());
          return;
        }
        if (currentState == AuthState.SIGNED_OUT) {
          pendingCall.fail(signedOutException());
          return;
        }
        pendingCalls.add(pendingCall);
      };
      // On the main thread the runnable runs at once, so the call is run, failed or queued before
      // this method returns.
      if (isMainThread()) {
        runnable.run();
      } else {
        TaskExecutors.MAIN_THREAD.execute(runnable);
      }
      return source.getTask();
    }
  }

  @Override
  public final Task getSignInTask() {
    // Reads the current source without starting an attempt.
    TaskCompletionSource signInSource = this.signInSource.get();
    return SignInManager.taskForState(this.authState, signInSource);
  }

  @Override
  public final Task signIn() {
    return SignInManager.runOnMainThread(
            () -> {
              // startSignIn may leave an earlier attempt running, so the task returned follows
              // whichever attempt is current, or the state it has settled in.
              this.startSignIn(1);
              TaskCompletionSource signInSource = this.signInSource.get();
              return SignInManager.taskForState(this.authState, signInSource);
            });
  }

  @Override
  public final Task signInSilently() {
    return SignInManager.runOnMainThread(
            () -> {
              this.startSignIn(0);
              TaskCompletionSource signInSource = this.signInSource.get();
              return SignInManager.taskForState(this.authState, signInSource);
            });
  }
}
