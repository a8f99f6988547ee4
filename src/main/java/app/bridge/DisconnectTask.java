/*
 * Releases one use of the connector's service under the connector's lock. When the usage counter
 * drops to zero, or was already zero or below, it unbinds any bound service, clears the connection
 * state and fails all pending requests. Otherwise it only logs.
 */
package app.bridge;

import com.unity3d.player.UnityPlayerActivity;

final class DisconnectTask extends BindRequest {
  final ServiceConnector owner;

  DisconnectTask(ServiceConnector connector) {
    this.owner = connector;
  }

  @Override
  public final void run() {
    synchronized (ServiceConnector.getLock(this.owner)) {
      // decrementAndGet runs only when the count is positive, so the counter never goes below
      // zero. For example, a count of 1 becomes 0 and triggers the unbind, while a count of 2
      // becomes 1 and only logs.
      if (ServiceConnector.getCounter(this.owner).get() <= 0 || ServiceConnector.getCounter(this.owner).decrementAndGet() <= 0) {
        if (ServiceConnector.getServiceOf(this.owner) != null) {
          ServiceConnector.getLogger(this.owner).logInfo(UnityPlayerActivity.a("143E293F273769293C4122723424223D3F2A3667"));
          ServiceConnector.getContext(this.owner).unbindService(ServiceConnector.getConnection(this.owner));
          ServiceConnector.clearBindingFlag(this.owner, false);
          ServiceConnector.setService(this.owner, null);
          ServiceConnector.clearConnection(this.owner, null);
        }
        // Pending requests are failed even when no service was bound.
        ServiceConnector.failAllPending(this.owner);
      } else {
        ServiceConnector.getLogger(this.owner).logInfo(UnityPlayerActivity.a("0D352A20203D2E6F3A462A72242E3E25332A272020200E2022222F702D393B73263B264B3D72282F37243F2734692C2F42232169"));
      }
    }
  }
}
