/*
 * Checks that ReceiverRegistry keeps its broadcast receiver registered with the application
 * exactly while it has listeners or is set active. It also checks that broadcasts reach onReceive
 * and that notifyListeners reaches each listener. The subclass and the listeners both append to
 * got, so the order of deliveries can be asserted.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import java.util.*;
import listener.StateListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverRegistryTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Object> got = new ArrayList<>();
  private final ReceiverRegistry registry =
      new ReceiverRegistry(new TaggedLogger("t"), new IntentFilter("test.ACTION"), app) {
        @Override protected void onReceive(Context context, Intent intent) { got.add(intent.getAction()); }
      };

  /**
   * The number of receivers Robolectric has recorded as registered on the application.
   */
  private int registered() { return shadowOf(app).getRegisteredReceivers().size(); }

  private void broadcast() {
    app.sendBroadcast(new Intent("test.ACTION"));
    // Broadcasts are delivered through the main looper, so it must be idled before got is checked.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listenerKeepsReceiverThatDeliversBroadcasts() {
    // Adding the first listener registers the receiver, which is why the broadcast lands in got
    // before the notified state.
    StateListener l = got::add;
    registry.addListener(l);
    broadcast();
    registry.notifyListeners("state");
    assertEquals(List.of("test.ACTION", "state"), got);
    registry.removeListener(l);
    // Removing the last listener while inactive unregisters, so the next broadcast is missed and
    // got stays at two entries.
    assertFalse(registry.isRegistered());
    broadcast();
    assertEquals(2, got.size());
  }

  @Test
  public void registersOnceWhileActiveOrListened() {
    StateListener a = s -> {}, b = s -> {};
    registry.setActive(true);
    registry.addListener(a);
    // Adding the same listener twice, adding a second one, and being active still give one
    // registration.
    registry.addListener(a);
    registry.addListener(b);
    assertEquals(1, registered());
    registry.setActive(false);
    registry.removeListener(a);
    // After going inactive the receiver stays registered while listener b remains; removing b
    // unregisters, and going active alone registers again.
    assertTrue(registry.isRegistered());
    registry.removeListener(b);
    assertEquals(0, registered());
    registry.setActive(true);
    assertEquals(1, registered());
    assertThrows(NullPointerException.class, () -> registry.addListener(null));
  }

  @Test
  public void listenerMayRemoveItselfWhileNotified() {
    StateListener[] self = new StateListener[1];
    // The listener removes itself during notification, and the other listener is still notified
    // exactly once.
    self[0] = s -> registry.removeListener(self[0]);
    registry.addListener(self[0]);
    registry.addListener(got::add);
    registry.notifyListeners("s");
    assertEquals(List.of("s"), got);
  }
}
