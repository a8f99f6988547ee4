package app.games.internal;

/** The data of a snapshot, as written to the games service. */
public final class SnapshotData {
  private final byte[] contents;

  public SnapshotData(byte[] contents) {
    this.contents = contents;
  }

  public byte[] getContents() {
    return contents.clone();
  }
}
