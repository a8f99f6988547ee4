/*
 * Keeps one broadcast receiver registered with the stored context only while it is needed: while
 * the active flag is set or at least one StateListener is present. addListener, removeListener and
 * setActive update state under the instance lock and then call updateRegistration, which registers
 * or unregisters accordingly. Subclasses implement onReceive, and notifyListeners delivers an
 * update to each current listener.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.unity3d.player.UnityPlayerActivity;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import listener.StateListener;

public abstract class ReceiverRegistry {
  private final Context context;
  protected final TaggedLogger log;
  /**
   * Guarded by this instance's lock; it is only touched inside synchronized methods.
   */
  protected final Set<StateListener> listeners = new HashSet<>();
  private final IntentFilter filter;
  /**
   * Non-null exactly while the receiver is registered; isRegistered reports this.
   */
  private RegistrationReceiver receiver = null;
  private volatile boolean active = false;

  protected abstract void onReceive(Context context, Intent intent);

  protected ReceiverRegistry(TaggedLogger log, IntentFilter filter, Context context) {
    this.log = log;
    this.filter = filter;
    this.context = AppContexts.applicationContext(context);
  }

  // Registers the receiver while it is needed and unregisters it once nothing listens anymore.
  private final void updateRegistration() {
    // The null check prevents a second registration while one already exists.
    if ((this.active || !this.listeners.isEmpty()) && this.receiver == null) {
      this.receiver = new RegistrationReceiver(this);
      // From Tiramisu the three-argument overload is used, with RECEIVER_EXPORTED.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.context.registerReceiver(this.receiver, this.filter, Context.RECEIVER_EXPORTED);
      } else {
        this.context.registerReceiver(this.receiver, this.filter);
      }
    }
    if (!this.active && this.listeners.isEmpty()) {
      if (this.receiver != null) {
        this.context.unregisterReceiver(this.receiver);
        this.receiver = null;
      }
    }
  }

  public final synchronized void addListener(StateListener stateListener) {
    this.log.logInfo(UnityPlayerActivity.a("33352C3F3A272C3D02473C26222F3539"));
    Objects.requireNonNull(stateListener, UnityPlayerActivity.a("13352C3F3A272C3D2B4A6F022B20296B1526212C6F22473C26222F3539763A3B263A224A6F3C2835702933693D3C232200"));
    // HashSet ignores a duplicate add, so a listener added twice is removed by a single
    // removeListener call.
    this.listeners.add(stateListener);
    updateRegistration();
  }

  public final synchronized void setActive(boolean active) {
    this.active = active;
    updateRegistration();
  }

  public final synchronized void removeListener(StateListener stateListener) {
    this.log.logInfo(UnityPlayerActivity.a("343E39332E3A3A3B2B5C033B34353525333B"));
    Objects.requireNonNull(stateListener, UnityPlayerActivity.a("143E39332E3A3A3B2B5C2A3667113C2A2F6910263D2B0E233B34353525333B733A27215B2336672F3F3F762B3669213B42237C"));
    this.listeners.remove(stateListener);
    updateRegistration();
  }

  public final synchronized void notifyListeners(Object obj) {
    // Iterates over a copy, so a listener that adds or removes listeners during its callback does
    // not disturb the loop. Callbacks run while this instance's lock is held.
    for (StateListener listener : new HashSet<>(this.listeners)) {
      listener.onStateUpdate(obj);
    }
  }

  public final boolean isRegistered() {
    synchronized (this) {
      return this.receiver != null;
    }
  }
}
