package app.packages;

import android.content.Context;

public final class PackageInfos {
    private PackageInfos() {
    }

    /** The package queries of the context. */
    public static PackageQueries forContext(Context context) {
        return new PackageQueries(context);
    }
}
