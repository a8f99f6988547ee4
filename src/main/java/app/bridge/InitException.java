/*
 * Unchecked exception that always carries one fixed message and takes no cause.
 */
package app.bridge;

import com.unity3d.player.UnityPlayerActivity;

public final class InitException extends RuntimeException {
  public InitException() {
    super(UnityPlayerActivity.a("0731223A2C37693B210E2D3B2925703F396927212A6E5D2A203128332E78"));
  }
}
