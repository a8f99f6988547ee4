package games.model;

import android.net.Uri;

/** The values that describe a game. */
public interface GameData {
    String getGameId();

    String getDisplayName();

    long getLastUpdated();

    Uri getIconUri();

    Uri getHiResUri();

    Uri getFeaturedUri();
}
