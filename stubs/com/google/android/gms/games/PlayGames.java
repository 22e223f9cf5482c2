// Stand-in for Play Games Services v2's PlayGames: the sign-in and achievements clients of the
// running application's player (signed in with the device's first Google account).
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;

public final class PlayGames {
    private static Context application;
    private static Player player;

    private PlayGames() {
    }

    /** The player of the running application (a new application starts signed out). */
    static synchronized Player player(Context context) {
        Context app = context.getApplicationContext();
        if (app != application) {
            application = app;
            player = new Player(app);
        }
        return player;
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient(player(activity));
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient(player(activity));
    }
}
