/*
 * Starts one use of the connector's service. Under the connector's lock it registers the pending
 * completion source, increments the connector's usage counter, and then binds or queues the
 * wrapped next request.
 */
package app.bridge;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.player.UnityPlayerActivity;

final class ConnectTask extends BindRequest {
  final ServiceConnector owner;
  final TaskCompletionSource source;
  /**
   * Handed to bindOrQueue only after the pending source is registered.
   */
  final BindRequest next;

  ConnectTask(ServiceConnector connector, TaskCompletionSource requestSource, TaskCompletionSource pendingSource, BindRequest next) {
    super(requestSource);
    this.owner = connector;
    this.source = pendingSource;
    this.next = next;
  }

  @Override
  public final void run() {
    synchronized (ServiceConnector.getLock(this.owner)) {
      ServiceConnector.addPendingTask(this.owner, this.source);
      // getAndIncrement returns the old value, so the log fires only when a use was already
      // counted. The counter is incremented in every case.
      if (ServiceConnector.getCounter(this.owner).getAndIncrement() > 0) {
        ServiceConnector.getLogger(this.owner).logInfo(UnityPlayerActivity.a("003C39332837306F2D41213C2222242E326927266F3A462A723424223D3F2A3667"));
      }
      ServiceConnector.bindOrQueue(this.owner, this.next);
    }
  }
}
