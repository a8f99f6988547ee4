package listener;

/** Told of each state update that a registry passes on. */
public interface StateListener {
    void onStateUpdate(Object state);
}
