/*
 * The four sign-in states; no transitions are defined here.
 */
package app.games.internal;

enum AuthState {
  UNINITIALIZED,
  SIGNING_IN,
  SIGNED_IN,
  SIGNED_OUT
}
