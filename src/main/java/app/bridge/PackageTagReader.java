/*
 * Collects tag strings for the current package from three sources: a delimited meta-data string,
 * the package's split names, and an optional ExtraTagProvider. The candidates are pooled into one
 * set and then filtered. Any tag that starts with a fixed prefix or contains a fixed substring is
 * dropped. A failed package lookup or missing application info yields an empty set.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PackageTagReader {
  private static final TaggedLogger log = new TaggedLogger(UnityPlayerActivity.a("1220273F3D1A273C3A4F233E0E2F3624063B3C3F262A4B3D"));
  private final Context context;
  private final String packageName;

  PackageTagReader(Context context) {
    this.context = context;
    this.packageName = context.getPackageName();
  }

  public final Set<String> readTags() {
    PackageInfo packageInfo;
    try {
      // Without GET_META_DATA, metaData stays null.
      packageInfo = this.context.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      log.logError(UnityPlayerActivity.a("00203B7620206921215A6F3428343E2F76203D691F2F4D243320241D2A3828342C3D"));
      packageInfo = null;
    }
    // A failed lookup arrives here with packageInfo null, so both failure cases return a new
    // empty, mutable set.
    if (packageInfo == null || packageInfo.applicationInfo == null) {
      return new HashSet<>();
    }
    HashSet<String> tags = new HashSet<>();
    BaseBundle bundle = packageInfo.applicationInfo.metaData;
    // Pooling all sources into one set removes duplicates across them.
    HashSet<String> candidates = new HashSet<>();
    if (bundle != null) {
      String value = bundle.getString(UnityPlayerActivity.a("223F2678283D2D3D21472B7C23383E2A3B2030672E3E4561343232352F78243C2D3A224B3C"));
      if (value != null && !value.isEmpty()) {
        // A limit of -1 keeps trailing empty fields. The empty string is then removed explicitly,
        // together with one fixed value.
        Collections.addAll(candidates, value.split(UnityPlayerActivity.a("6D"), -1));
        candidates.remove(UnityPlayerActivity.a(""));
        candidates.remove(UnityPlayerActivity.a("23313833"));
      } else {
        log.logDebug(UnityPlayerActivity.a("00203B7621323A6F20416F343232352F76243C2D3A224B3C7C"), new Object[0]);
      }
    }
    String[] splitNames = packageInfo.splitNames;
    if (splitNames != null) {
      log.logDebug(UnityPlayerActivity.a("00342F3F2734693C3E42262634613639392473392E2D452E3522613D2A3828342C3D740E6A21"), Arrays.toString(splitNames));
      Collections.addAll(candidates, packageInfo.splitNames);
    } else {
      log.logDebug(UnityPlayerActivity.a("0F3F6B25393F203B3D0E2E202261362423273769203C0E2E223761332A38273C3D6F2C4B6F3428343E2F76203D693F2F4D2433202470263727322E2A3C00"), new Object[0]);
    }
    // The holder may have no provider; its tags are added only when one is present.
    ExtraTagProvider extraTagProvider = TagProviderHolder.get();
    if (extraTagProvider != null) {
      candidates.addAll(extraTagProvider.getTags());
    }
    Iterator<String> it = candidates.iterator();
    while (it.hasNext()) {
      String tag = it.next();
      // Filtering runs after all sources are merged, so the exclusion rules cover split names and
      // provider tags as well as meta-data values.
      if (!tag.startsWith(UnityPlayerActivity.a("223F2530203467")) && !tag.contains(UnityPlayerActivity.a("6F3324382F3A2E61"))) {
        tags.add(tag);
      }
    }
    return tags;
  }
}
