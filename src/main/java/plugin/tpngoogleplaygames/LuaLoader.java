/*
 * Bridges Google Play Games achievements to Lua through five module functions. init initializes
 * the SDK once per instance, asks asynchronously whether the player is signed in, falls back to an
 * interactive sign-in, and caches the result in a flag. The achievement functions read that flag,
 * and while it is false they skip their work and only log a warning. Every function except
 * isAuthenticated returns no Lua values.
 */
package plugin.tpngoogleplaygames;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnSuccessListener;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;
import com.safedk.android.utils.Logger;

import org.love2d.android.GameActivity;

public class LuaLoader implements JavaFunction {

	private static final String TAG = "TPNGooglePlayGames";
	/**
	 * Request code passed to startActivityForResult when opening the achievements screen.
	 */
	private static final int RC_ACHIEVEMENT_UI = 9003;
	/**
	 * Written from the Task listeners in init and read by every achievement call; it stays false
	 * until a check or sign-in succeeds.
	 */
	private boolean isAuthenticated = false;
	/**
	 * Makes init a no-op after its first call on this instance, so the SDK is initialized and
	 * sign-in attempted only once.
	 */
	private boolean isFirstTimeForInit = true;

	@Override
	public int invoke(LuaState L) {
		return L.pushModuleTable(
				new ModuleFunction[]{
						new ModuleFunction("init", this::init),
						new ModuleFunction("showAchievements", this::showAchievements),
						new ModuleFunction("unlockAchievement", this::unlockAchievement),
						new ModuleFunction("setAchievementProgress", this::setAchievementProgress),
						new ModuleFunction("isAuthenticated", this::isAuthenticated),
				}
		);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

	public int init(LuaState L) {
		if (isFirstTimeForInit) {
			isFirstTimeForInit = false;

			Activity activity = (Activity) TPNEnvironment.getActivity();
			PlayGamesSdk.initialize(activity);

			GamesSignInClient client = PlayGames.getGamesSignInClient(activity);
			client.isAuthenticated().addOnCompleteListener(task -> {
				// A failed task or a null result counts as signed out.
				isAuthenticated = task.isSuccessful()
						&& task.getResult() != null
						&& task.getResult().isAuthenticated();

				// Sign-in is prompted only when the check says no; a failed sign-in leaves the
				// flag false.
				if (!isAuthenticated) {
					// Fallback signIn if not already signed in
					client.signIn()
							.addOnSuccessListener(signInResult -> {
								isAuthenticated = signInResult != null && signInResult.isAuthenticated();
							})
							.addOnFailureListener(e -> {
								isAuthenticated = false;
							});
				}
			});
		}

		return 0;
	}

	private int showAchievements(LuaState L) {
		// Fetching the intent is itself asynchronous, and a null intent is ignored.
		if (isAuthenticated) {
			Activity activity = (Activity) TPNEnvironment.getActivity();
			PlayGames.getAchievementsClient(activity)
					.getAchievementsIntent()
					.addOnSuccessListener(new OnSuccessListener<Intent>() {
						@Override
						public void onSuccess(Intent intent) {
							Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
							if (intent == null) {
								return;
							}
							activity.startActivityForResult(intent, RC_ACHIEVEMENT_UI);
						}
					})
					.addOnFailureListener(e -> {
						Log.e(TAG, "Failed to get achievements intent", e);
					});
		} else {
			Log.w(TAG, "showAchievements() called but user is not authenticated");
		}

		return 0;
	}


	private int unlockAchievement(LuaState L) {
		// checkString raises a Lua error when argument 1 is not a string, before the
		// authentication check runs.
		String idAchievement = L.checkString(1);

		if(isAuthenticated) {
			GameActivity activity = TPNEnvironment.getActivity();
			AchievementsClient client = PlayGames.getAchievementsClient(activity);
			client.unlock(idAchievement);
		}else{
			Log.w(TAG, "unlockAchievement skipped: not authenticated");
		}

		return 0;
	}


	private int setAchievementProgress(LuaState L) {
		String idAchievement = L.checkString(1);
		// steps is the step count to set, not an increment, taken from Lua argument 2.
		int steps = L.checkInteger(2);

		if (isAuthenticated) {
			GameActivity activity = TPNEnvironment.getActivity();
			AchievementsClient client = PlayGames.getAchievementsClient(activity);
			client.setSteps(idAchievement, steps);
		}else{
			Log.w(TAG, "setAchievementProgress skipped: not authenticated");
		}

		return 0;
	}

	private int isAuthenticated(LuaState L) {
		// Pushes the cached flag, so a value read right after init may still be false while its
		// check is pending.
		L.pushBoolean(isAuthenticated());
		return 1;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

	private boolean isAuthenticated() {
		return isAuthenticated;
	}
}
