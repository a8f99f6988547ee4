/*
 * Checks that PackageTagReader.readTags merges tags from three places: a separator-delimited
 * metadata string, the package's split names, and the list from the provider in TagProviderHolder.
 * Some entries are filtered out and duplicates are collapsed into a set. The package is registered
 * through Robolectric's package manager shadow. Because the provider is static state, it is reset
 * after each test.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.*;
import android.os.Bundle;
import com.unity3d.player.UnityPlayerActivity;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageTagReaderTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * TagProviderHolder is static, so a provider left set by one test would feed tags into the next.
   */
  @After
  public void clearProvider() { TagProviderHolder.set(null); }

  /**
   * Registers the app's own package name with the given metadata and split names, so the reader
   * finds real package data.
   */
  private void install(Bundle metaData, String... splits) {
    PackageInfo info = new PackageInfo();
    info.packageName = app.getPackageName();
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.metaData = metaData;
    info.splitNames = splits;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  @Test
  public void readsMetaDataSplitsAndProviderFiltered() {
    String sep = UnityPlayerActivity.a("6D");
    Bundle meta = new Bundle();
    // The value is "m1", two separators, a filtered word, a separator, "m2" and a trailing
    // separator. Only m1 and m2 survive, so empty pieces and that word are dropped.
    meta.putString(UnityPlayerActivity.a("223F2678283D2D3D21472B7C23383E2A3B2030672E3E4561343232352F78243C2D3A224B3C"),
        "m1" + sep + sep + UnityPlayerActivity.a("23313833") + sep + "m2" + sep);
    // "s1" is kept, while the split whose name begins with the prefix string is left out.
    install(meta, "s1", UnityPlayerActivity.a("223F2530203467") + "s2");
    // From the provider, "p1" is kept, the entry with the inner piece is dropped, and "s1" merges
    // with the split of the same name.
    TagProviderHolder.set(() -> Arrays.asList("p1", "x" + UnityPlayerActivity.a("6F3324382F3A2E61") + "y", "s1"));
    assertEquals(new HashSet<>(Arrays.asList("m1", "m2", "s1", "p1")), new PackageTagReader(app).readTags());
  }

  @Test
  public void emptyWithoutPackageAndProviderOnlyWithoutData() {
    TagProviderHolder.set(() -> Collections.singleton("p1"));
    ContextWrapper missing = new ContextWrapper(app) {
      @Override public String getPackageName() { return "no.such.pkg"; }
    };
    // When the package is not installed the result is empty, even though the provider would give
    // "p1".
    assertTrue(new PackageTagReader(missing).readTags().isEmpty());
    // With null metadata and null splits the reader still works and returns only the provider's
    // tags.
    install(null, (String[]) null);
    assertEquals(Collections.singleton("p1"), new PackageTagReader(app).readTags());
  }
}
