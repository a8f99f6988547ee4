/*
 * Runs ConfigNameResolver.resolveName under Robolectric on files in "/d" whose names carry a fixed
 * suffix. It checks how a leading prefix and two inner pieces rewrite the name. It also checks
 * that a name which does not end with the suffix is rejected with IllegalArgumentException.
 */
package app.bridge;

import static org.junit.Assert.*;

import com.unity3d.player.UnityPlayerActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigNameResolverTest {
  /**
   * resolve appends this suffix to every name, and every expected result keeps it at the end.
   */
  private static final String SUFFIX = UnityPlayerActivity.a("6F313B3D");

  private static String resolve(String name) {
    return ConfigNameResolver.resolveName(new File("/d", name + SUFFIX));
  }

  @Test
  public void resolvesBothBranches() {
    String prefix = UnityPlayerActivity.a("2331383364");
    // A name that starts with prefix comes back with that prefix swapped for another string,
    // followed by the rest ("x") and the suffix.
    assertEquals(UnityPlayerActivity.a("223F2530203467") + "x" + SUFFIX, resolve(prefix + "x"));
    String dash = UnityPlayerActivity.a("6C");
    String drop = UnityPlayerActivity.a("6F3324382F3A2E61234F3C262233");
    String target = UnityPlayerActivity.a("6F3324382F3A2E61234F263C");
    // Traced: "a" + dash + "b" + drop + "c" + target gives "a.config.bc", so dash turns into
    // ".config." and drop and target are removed.
    assertEquals("a.config.bc" + SUFFIX, resolve("a" + dash + "b" + drop + "c" + target));
    // The prefix only counts at the start: after "q" it is left in place and the name passes
    // through unchanged.
    assertEquals("q" + prefix + SUFFIX, resolve("q" + prefix));
  }

  @Test
  public void requiresSuffix() {
    assertThrows(IllegalArgumentException.class,
        () -> ConfigNameResolver.resolveName(new File("/d", SUFFIX + "x")));
  }
}
