package app.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A reference-counted connection to one service. Each connect takes a reference and runs its
 * request once the service is bound; each disconnect gives one back, and the last unbinds the
 * service and fails the callers' tasks still pending. Connect and disconnect run in the order
 * they were posted, on the main thread.
 */
public final class ServiceConnector {
  private final Context context;
  private final TaggedLogger logger;
  private final Intent intent;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Object lock = new Object();
  private final AtomicInteger counter = new AtomicInteger();
  private final Set<TaskCompletionSource> pendingTasks = new HashSet<>();
  private final List<BindRequest> queued = new ArrayList<>();
  private boolean binding;
  private IBinder service;
  private ServiceConnection connection;

  public ServiceConnector(Context context, TaggedLogger logger, Intent intent) {
    this.context = AppContexts.applicationContext(context);
    this.logger = logger;
    this.intent = intent;
  }

  /** Takes a reference and runs request once bound; source is failed if the connection is released first. */
  public void connect(BindRequest request, TaskCompletionSource source) {
    handler.post(new ConnectTask(this, request.source, source, request));
  }

  /** Gives back one reference. */
  public void disconnect() {
    handler.post(new DisconnectTask(this));
  }

  static Object getLock(ServiceConnector connector) {
    return connector.lock;
  }

  static void addPendingTask(ServiceConnector connector, TaskCompletionSource source) {
    connector.pendingTasks.add(source);
  }

  static AtomicInteger getCounter(ServiceConnector connector) {
    return connector.counter;
  }

  static TaggedLogger getLogger(ServiceConnector connector) {
    return connector.logger;
  }

  static IBinder getServiceOf(ServiceConnector connector) {
    return connector.service;
  }

  static Context getContext(ServiceConnector connector) {
    return connector.context;
  }

  static ServiceConnection getConnection(ServiceConnector connector) {
    return connector.connection;
  }

  static void clearBindingFlag(ServiceConnector connector, boolean binding) {
    connector.binding = binding;
  }

  static void setService(ServiceConnector connector, IBinder service) {
    connector.service = service;
  }

  static void clearConnection(ServiceConnector connector, ServiceConnection connection) {
    connector.connection = connection;
  }

  /** Runs the request now when bound; otherwise queues it and starts binding if nobody has. */
  static void bindOrQueue(ServiceConnector connector, BindRequest request) {
    if (connector.service != null) {
      request.run();
      return;
    }
    connector.queued.add(request);
    if (!connector.binding) {
      connector.binding = true;
      connector.connection = connector.new Connection();
      if (!connector.context.bindService(connector.intent, connector.connection, Context.BIND_AUTO_CREATE)) {
        connector.binding = false;
        connector.connection = null;
        for (BindRequest queuedRequest : connector.queued) {
          if (queuedRequest.source != null) {
            queuedRequest.source.trySetException(new RemoteException("Failed to bind to the service"));
          }
        }
        connector.queued.clear();
      }
    }
  }

  static void failAllPending(ServiceConnector connector) {
    for (TaskCompletionSource source : connector.pendingTasks) {
      source.trySetException(new RemoteException("Service connection released"));
    }
    connector.pendingTasks.clear();
  }

  private final class Connection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      synchronized (lock) {
        logger.logInfo("ServiceConnector.onServiceConnected(%s)", name);
        if (counter.get() <= 0) {
          // Every reference was given back before the bind completed: nothing is left to run.
          context.unbindService(this);
          binding = false;
          connection = null;
          queued.clear();
          return;
        }
        service = binder;
        List<BindRequest> ready = new ArrayList<>(queued);
        queued.clear();
        for (BindRequest request : ready) {
          request.run();
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      synchronized (lock) {
        logger.logInfo("ServiceConnector.onServiceDisconnected(%s)", name);
        if (connection != this) {
          // Already released (the host reports a disconnect after unbinding): nothing to undo.
          return;
        }
        // The service died: unbind, so the last release leaves nothing bound and a later connect
        // binds afresh.
        context.unbindService(this);
        connection = null;
        service = null;
        binding = false;
      }
    }
  }
}
