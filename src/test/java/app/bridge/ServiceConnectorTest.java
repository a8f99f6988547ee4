/*
 * Drives ServiceConnector through Robolectric's bind-service shadow. Each connect binds the intent
 * or shares the existing binding, and runs its BindRequest once bound. Each disconnect drops one
 * reference, and the last one unbinds and fails the caller sources with RemoteException. runs
 * counts BindRequest.run calls, and the main looper is idled so bind callbacks arrive.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectorTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowApplication shadow = shadowOf(app);
  private final Intent intent = new Intent("test.BIND").setPackage("test.pkg");
  private final ServiceConnector connector = new ServiceConnector(app, new TaggedLogger("t"), intent);
  private int runs;

  private BindRequest request(TaskCompletionSource source) {
    // The request passes its own completion source to BindRequest, and run only counts how often
    // the connector invokes it.
    return new BindRequest(source) { public void run() { runs++; } };
  }

  private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

  @Test
  public void countsReferencesAndUnbindsOnLast() {
    // Makes binding the intent succeed with this component and binder.
    shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("test.pkg", "S"), new Binder());
    TaskCompletionSource a = new TaskCompletionSource(), b = new TaskCompletionSource();
    connector.connect(request(null), a);
    connector.connect(request(null), b);
    idle();
    assertEquals(2, runs);
    // Two connects share a single bound connection, yet both requests run.
    assertEquals(1, shadow.getBoundServiceConnections().size());
    connector.disconnect();
    idle();
    // The first disconnect of two references leaves the binding alone and the caller source a
    // incomplete.
    assertTrue(shadow.getUnboundServiceConnections().isEmpty());
    assertFalse(a.getTask().isComplete());
    connector.disconnect();
    connector.disconnect();
    idle();
    // The second disconnect unbinds once, and the extra third one adds no second unbind.
    assertEquals(1, shadow.getUnboundServiceConnections().size());
    assertTrue(a.getTask().getException() instanceof RemoteException);
    assertTrue(b.getTask().getException() instanceof RemoteException);
    // Connecting after full release binds again, and the new request runs as the third.
    connector.connect(request(null), new TaskCompletionSource());
    idle();
    assertEquals(3, runs);
    assertEquals(1, shadow.getBoundServiceConnections().size());
  }

  @Test
  public void bindFailureFailsRequestSource() {
    // When the action cannot be bound, the request never runs and its own source fails with
    // RemoteException, while the caller source stays incomplete.
    shadow.declareActionUnbindable("test.BIND");
    TaskCompletionSource source = new TaskCompletionSource(), caller = new TaskCompletionSource();
    connector.connect(request(source), caller);
    idle();
    assertEquals(0, runs);
    assertTrue(source.getTask().getException() instanceof RemoteException);
    assertFalse(caller.getTask().isComplete());
  }

  @Test
  public void releasedBeforeBoundUnbindsWithoutRunning() {
    shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("test.pkg", "S"), new Binder());
    connector.connect(request(null), new TaskCompletionSource());
    // Disconnecting before the looper delivers the binding means the request never runs, and the
    // connection is still unbound.
    connector.disconnect();
    idle();
    assertEquals(0, runs);
    assertEquals(1, shadow.getUnboundServiceConnections().size());
  }

  @Test
  public void aServiceThatDiesIsUnboundAndAFreshBindFollows() {
    shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("test.pkg", "S"), new Binder());
    connector.connect(request(null), new TaskCompletionSource());
    idle();
    // Simulates the service dying; the following disconnect leaves no bound connection, and the
    // next connect binds afresh and runs.
    shadow.getBoundServiceConnections().get(0).onServiceDisconnected(new ComponentName("test.pkg", "S"));
    connector.disconnect();
    idle();
    assertTrue(shadow.getBoundServiceConnections().isEmpty());
    connector.connect(request(null), new TaskCompletionSource());
    idle();
    assertEquals(2, runs);
    assertEquals(1, shadow.getBoundServiceConnections().size());
  }
}
