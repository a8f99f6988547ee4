package app.bridge;

public final class TagProviderHolder {
  private static volatile ExtraTagProvider provider;

  private TagProviderHolder() {
  }

  public static void set(ExtraTagProvider extraTagProvider) {
    provider = extraTagProvider;
  }

  /** The provider that was set, or null. */
  public static ExtraTagProvider get() {
    return provider;
  }
}
