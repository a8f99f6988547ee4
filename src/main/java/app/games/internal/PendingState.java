package app.games.internal;

/** Whether a silent request is waiting on the current attempt. */
enum PendingState {
  NONE,
  PENDING,
  SILENT
}
