/*
 * GoogleApi client bound to one static Api built from a single ClientKey and a ClientBuilder, so
 * every GamesClient shares the same key and builder. The constructor hands the caller's options
 * and Settings.DEFAULT_SETTINGS to GoogleApi. createClientSettingsBuilder returns the builder it
 * gets from the base class.
 */
package app.games.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.zzi;
import com.unity3d.player.UnityPlayerActivity;

public final class GamesClient extends GoogleApi<zzi> {
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER =
            new ClientBuilder();
    private static final Api<zzi> API =
            new Api<>(UnityPlayerActivity.a("063126333A7D081F07"),
                    CLIENT_BUILDER, CLIENT_KEY);

    public GamesClient(
            Context context, zzi options) {
        super(context, API, options, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final ClientSettings.Builder
    createClientSettingsBuilder() {
        ClientSettings.Builder builder =
                super.createClientSettingsBuilder();
        if (getApiOptions() != null) {
            String optionsValue = ((zzi) getApiOptions()).zzk;
        }

        return builder;
    }
}
