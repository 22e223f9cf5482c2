// Stand-in for Play Games Services v2's AchievementsClient: keeps and logs (tag "Games") the
// player's achievements; the achievements screen is an Intent no activity here answers.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    private static final String TAG = "Games";
    private final Player player;

    AchievementsClient(Player player) {
        this.player = player;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }

    public void unlock(String id) {
        Log.i(TAG, "unlocked " + id + " for " + player.account);
    }

    public void setSteps(String id, int numSteps) {
        synchronized (player) {
            int steps = Math.max(player.steps.getOrDefault(id, 0), numSteps);
            player.steps.put(id, steps);
            Log.i(TAG, "steps " + id + "=" + steps + " for " + player.account);
        }
    }
}
