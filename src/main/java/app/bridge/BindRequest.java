package app.bridge;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Work that a ServiceConnector runs; source, when there is one, is failed if it cannot run. */
public abstract class BindRequest implements Runnable {
  final TaskCompletionSource source;

  protected BindRequest() {
    this(null);
  }

  protected BindRequest(TaskCompletionSource source) {
    this.source = source;
  }
}
