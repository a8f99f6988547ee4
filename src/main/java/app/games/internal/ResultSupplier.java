package app.games.internal;

/** Gives the task of a step that must run on the main thread. */
interface ResultSupplier {
  Object get();
}
