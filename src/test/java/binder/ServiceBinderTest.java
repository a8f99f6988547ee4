/*
 * Exercises ServiceBinder's connection bookkeeping under Robolectric: each test binds through the
 * shared instance to one fixed component, then checks the binder's connections map and what the
 * shadow application records as unbound. Conn objects compare by id, so an equal but distinct copy
 * can stand in for a second attempt by the same caller. The assertions require that the first
 * stored object is the one kept and later released. A component declared unbindable and a stopped
 * target package both make bind return false.
 */
package binder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.os.IBinder;
import com.google.android.gms.common.internal.q1;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ServiceBinder binder = ServiceBinder.getInstance();
    final Intent intent = new Intent().setComponent(new ComponentName("p.s", "p.s.S"));

    static class Conn implements ServiceConnection {
        final String id;
        Conn(String id) { this.id = id; }
        public void onServiceConnected(ComponentName n, IBinder b) {}
        public void onServiceDisconnected(ComponentName n) {}
        /**
         * Equality and hash use only the id, so two Conn("a") objects match as map keys while
         * staying distinct objects, which the assertSame checks rely on.
         */
        @Override public boolean equals(Object o) { return o instanceof Conn && ((Conn) o).id.equals(id); }
        @Override public int hashCode() { return id.hashCode(); }
    }

    /**
     * Implementing q1 marks this connection as one the binder must leave out of its map.
     */
    static class Untracked extends Conn implements q1 { Untracked() { super("q"); } }

    boolean bind(ServiceConnection c) {
        return binder.bind(app, "caller", intent, c, 0, null);
    }

    @Test
    public void unbindReleasesTheStoredConnection() {
        Conn first = new Conn("a"), equal = new Conn("a");
        assertTrue(bind(first));
        assertSame(first, binder.connections.get(equal));
        // From here binding fails, so the equal copy's attempt returns false and must neither
        // replace nor remove the entry the first bind stored.
        shadowOf(app).declareComponentUnbindable(intent.getComponent());
        assertFalse(bind(equal));
        assertSame(first, binder.connections.get(equal));
        // Unbinding with the copy must hand the stored first object to unbindService and drop the
        // entry.
        binder.unbind(app, equal);
        assertSame(first, shadowOf(app).getUnboundServiceConnections().get(0));
        assertFalse(binder.connections.containsKey(first));
        // The entry is already gone and unbindService now throws; the test passes only if unbind
        // lets no exception escape.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        binder.unbind(app, equal);
    }

    @Test
    public void failedBindLeavesNoEntry() {
        Conn failed = new Conn("f");
        shadowOf(app).declareComponentUnbindable(intent.getComponent());
        assertFalse(bind(failed));
        // A refused bind must not leave a stale entry behind.
        assertFalse(binder.connections.containsKey(failed));
    }

    @Test
    public void bindIntoStoppedPackageIsRefused() {
        PackageInfo info = new PackageInfo();
        info.packageName = "p.s";
        info.applicationInfo = new ApplicationInfo();
        // FLAG_STOPPED on the target package "p.s" is enough for bind to return false.
        info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(bind(new Conn("s")));
    }

    @Test
    public void q1ConnectionsAreNotTracked() {
        Conn c = new Untracked();
        assertTrue(bind(c));
        // The bind succeeds but stores nothing, so unbind passes the caller's own object straight
        // to unbindService.
        assertFalse(binder.connections.containsKey(c));
        binder.unbind(app, c);
        assertSame(c, shadowOf(app).getUnboundServiceConnections().get(0));
    }
}
