/*
 * Creates threads through the default executor thread factory, wrapping each task and naming each
 * thread from a fixed prefix plus a running counter.
 */
package app.threads;

import com.google.android.gms.common.internal.q_2;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Per-factory counter; getAndIncrement gives each thread a distinct number starting at 0, even
     * when several threads create threads at once.
     */
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadNamePrefix;

    public NamedThreadFactory(String name) {
        q_2.n(name, UnityPlayerActivity.a("0F312633693E3C3C3A0E213D3361322E7627262523"));
        this.threadNamePrefix = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Each task is wrapped in WrappedRunnable with second argument 0 before the default
        // factory sees it.
        Runnable runnable = new WrappedRunnable(r, 0);
        Thread thread = this.defaultFactory.newThread(runnable);
        int threadNumber = this.threadCount.getAndIncrement();
        // The name is the prefix, a decoded separator, the number and a decoded suffix; for
        // example, the third thread created gets number 2.
        thread.setName(threadNamePrefix + UnityPlayerActivity.a("1A") + threadNumber + UnityPlayerActivity.a("1C"));
        return thread;
    }
}
