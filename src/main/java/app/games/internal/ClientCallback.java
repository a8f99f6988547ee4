package app.games.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

/**
 * A sign-in request: type 0 is silent and 1 interactive; a request that carries the result of a
 * resolution has type 2 and keeps the priority of the attempt it retries.
 */
public final class ClientCallback implements Parcelable {
  public static final Parcelable.Creator<ClientCallback> CREATOR = new Parcelable.Creator<ClientCallback>() {
    @Override
    public ClientCallback createFromParcel(Parcel in) {
      return new ClientCallback(in.readInt(), in.readInt(),
          (IntentParcelable) ParcelHelper.createTypedObject(in, IntentParcelable.CREATOR));
    }

    @Override
    public ClientCallback[] newArray(int size) {
      return new ClientCallback[size];
    }
  };

  private final int type;
  private final int priority;
  private final IntentParcelable result;

  private ClientCallback(int type, int priority, IntentParcelable result) {
    this.type = type;
    this.priority = priority;
    this.result = result;
  }

  static ClientCallback create(int type) {
    return new ClientCallback(type, type, null);
  }

  static ClientCallback createWithResult(int priority, IntentParcelable result) {
    return new ClientCallback(2, priority, result);
  }

  public int getType() {
    return type;
  }

  public int getPriority() {
    return priority;
  }

  /** False once the request carries a resolution's result: it is the retry. */
  public boolean canRetry() {
    return result == null;
  }

  @Override
  public String toString() {
    return Objects.toStringHelper(this).add("type", type).add("priority", priority).add("result", result).toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeInt(priority);
    ParcelHelper.writeTypedObject(dest, result);
  }
}
