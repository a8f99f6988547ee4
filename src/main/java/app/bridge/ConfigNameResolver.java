/*
 * Derives a name from a file name. The file must end with a fixed suffix, which is stripped. Two
 * fixed names map to the empty string; otherwise one fixed segment is swapped for another,
 * depending on whether the name starts with a fixed prefix.
 */
package app.bridge;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

public final class ConfigNameResolver {
  public static String resolveName(File file) {
    // Any other file name throws IllegalArgumentException instead of returning a value.
    if (!file.getName().endsWith(UnityPlayerActivity.a("6F313B3D"))) {
      throw new IllegalArgumentException(UnityPlayerActivity.a("0F3F257B2823226F28413A3C23613925763A2325263A5D6F362E3335282226213061"));
    }
    // replaceFirst treats its first argument as a regular expression, not as literal text.
    String name = file.getName().replaceFirst(UnityPlayerActivity.a("690F1732627A7613604F3F39"), "");
    if (name.equals(UnityPlayerActivity.a("23313833643E283C3A4B3D")) || name.equals(UnityPlayerActivity.a("23313833643E282620"))) {
      return "";
    }
    String target = UnityPlayerActivity.a("2331383364");
    String replacement = "";
    if (name.startsWith(target)) {
      replacement = UnityPlayerActivity.a("223F2530203467");
    } else {
      name = name.replace(UnityPlayerActivity.a("6C"), ".config.").replace(UnityPlayerActivity.a("6F3324382F3A2E61234F3C262233"), "");
      target = UnityPlayerActivity.a("6F3324382F3A2E61234F263C");
    }
    // String.replace replaces every occurrence of target, not only the first.
    return name.replace(target, replacement);
  }
}
