package app.bridge;

import java.util.Collection;

/** Tags a package adds beside its manifest and split names. */
public interface ExtraTagProvider {
  Collection<String> getTags();
}
