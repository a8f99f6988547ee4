/*
 * Drives CallbackStub and CallbackProxy through in-process binders. Stubs receive hand-built
 * one-way transactions from send, and the proxy sends to a Binder that records what it is sent.
 * Every call is appended to the shared got list in order, so each test asserts the full sequence
 * at once.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.os.*;
import com.unity3d.player.UnityPlayerActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CallbackProxy's descriptor differs from CallbackStub's: the answering stub attaches it. */
@RunWith(RobolectricTestRunner.class)
public class CallbackStubTest {
  /**
   * This is the token CallbackProxy writes and the remote binder enforces; a stub that answers a
   * proxy must attach it.
   */
  private static final String PROXY_DESCRIPTOR = UnityPlayerActivity.a("223F26782E3C2628224B6133292522243F2D7D39232F57613128333565373A202C3B3E4F2C39346F2039393D3C2A20220006133432353F062830220A365A3D3324353924381A363B39274D2A11262D3C29372A38");
  /**
   * Holds every recorded call as flat entries in order, three for each call a Recorder receives.
   */
  private final List<Object> got = new ArrayList<>();

  private class Recorder extends CallbackStub {
    public void onRequest(Bundle b, CallbackProxy c) { record(2, b, c); }
    public void onBundle(Bundle b, CallbackProxy c) { record(3, b, c); }
    void record(int code, Bundle b, CallbackProxy c) {
      // Each call adds its code, the bundle's "k" value and the callback's binder, with null
      // standing in for a missing bundle or callback.
      got.addAll(Arrays.asList(code, b == null ? null : b.getString("k"), c == null ? null : c.asBinder()));
    }
  }

  private static Bundle bundle(String value) {
    Bundle b = new Bundle();
    b.putString("k", value);
    return b;
  }

  /**
   * Builds the same parcel layout the stub expects: the target's interface token, a typed bundle
   * (a null marker if absent), then the callback binder.
   */
  private static boolean send(IBinder to, int code, Bundle bundle, IBinder callback) throws Exception {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(to.getInterfaceDescriptor());
    data.writeTypedObject(bundle, 0);
    data.writeStrongBinder(callback);
    // On a local Binder, transact calls onTransact directly, so everything is recorded before send
    // returns; the result is onTransact's boolean.
    return to.transact(code, data, null, IBinder.FLAG_ONEWAY);
  }

  @Test
  public void requestCallbackReachesAnotherStub() throws Exception {
    Recorder back = new Recorder();
    // Attaching itself under the proxy descriptor lets back accept the code 3 transaction that the
    // proxy handed to front sends.
    back.attachInterface(back, PROXY_DESCRIPTOR);
    CallbackStub front = new Recorder() {
      public void onRequest(Bundle b, CallbackProxy c) { c.sendBundle(bundle(b.getString("k") + "!")); }
    };
    assertTrue(send(front, 2, bundle("hi"), back));
    // front does not record because its onRequest is overridden; only back records, and sendBundle
    // passes no callback, hence the null.
    assertEquals(Arrays.asList(3, "hi!", null), got);
  }

  @Test
  public void dispatchesCodesTwoAndThreeOnly() throws Exception {
    Recorder stub = new Recorder();
    Binder callback = new Binder();
    assertTrue(send(stub, 3, bundle("b"), callback));
    assertTrue(send(stub, 2, null, null));
    // Code 4 is not dispatched, so transact returns false and nothing is recorded.
    assertFalse(send(stub, 4, bundle("c"), null));
    assertEquals(Arrays.asList(3, "b", callback, 2, null, null), got);
  }

  @Test
  public void proxySendsOneWayCodesInOrder() {
    Binder remote = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(PROXY_DESCRIPTOR);
        // FLAG_ONEWAY is 1, so 31 means code 3 sent one-way: code times 10 plus flags.
        got.add(code * 10 + flags);
        while (data.dataAvail() > 0) got.add(data.readTypedObject(Bundle.CREATOR).getString("k"));
        return true;
      }
    };
    CallbackProxy proxy = new CallbackProxy(remote);
    proxy.sendBundle(bundle("a"));
    proxy.sendBundlePair(bundle("b"), bundle("c"));
    proxy.sendCancel(bundle("d"));
    // sendBundle uses code 3 with one bundle, sendBundlePair code 2 with two, and sendCancel code
    // 4 with one.
    assertEquals(Arrays.asList(31, "a", 21, "b", "c", 41, "d"), got);
  }

  @Test
  public void localCallbackProxyIsReused() throws Exception {
    Binder binder = new Binder();
    CallbackProxy local = new CallbackProxy(binder);
    // With a CallbackProxy attached under the proxy descriptor, the stub should find that instance
    // locally rather than wrap the binder again.
    binder.attachInterface(local, PROXY_DESCRIPTOR);
    List<CallbackProxy> seen = new ArrayList<>();
    CallbackStub stub = new Recorder() {
      public void onRequest(Bundle b, CallbackProxy c) { seen.add(c); }
      public void onBundle(Bundle b, CallbackProxy c) { seen.add(c); }
    };
    send(stub, 2, null, binder);
    send(stub, 3, null, binder);
    // Both dispatch paths hand over the same attached instance.
    assertEquals(Arrays.asList(local, local), seen);
  }
}
