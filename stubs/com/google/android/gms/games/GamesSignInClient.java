// Stand-in for Play Games Services v2's GamesSignInClient: the silent check answers whether the
// player is signed in; signing in needs a Google account on the device.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {
    private final Player player;

    GamesSignInClient(Player player) {
        this.player = player;
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(player.account != null));
    }

    public Task<AuthenticationResult> signIn() {
        if (!player.signIn()) {
            return Tasks.forException(new ApiException(new Status(4, "SIGN_IN_REQUIRED")));
        }
        return Tasks.forResult(new AuthenticationResult(true));
    }
}
