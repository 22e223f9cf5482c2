/*
 * Shows and hides a non-cancelable progress dialog from Lua and keeps it in step with the activity
 * lifecycle. Loading the module registers setActivityIndicator, which records the request in
 * shouldShow and applies it on the UI thread. Pause, stop and destroy drop the dialog but keep
 * shouldShow, so onResume shows it again if Lua last asked for it.
 */
package plugin.tpnactivityindicator;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;

import plugin.tpnlibrarybase.TPNActivityListener;

@SuppressWarnings("WeakerAccess")
public class LuaLoader implements JavaFunction, TPNActivityListener {
	private static final String TAG = "TPNAactivityIndicator";

	/**
	 * Built lazily against the current activity and null whenever none is held, so the next show
	 * inflates a fresh one.
	 */
	private android.app.AlertDialog dialog = null;
	private boolean shouldShow = false;

	public LuaLoader() {
		TPNEnvironment.registerActivityListeners(this);
	}

	@java.lang.Override
	public void onCreate() {

	}

	@java.lang.Override
	public void onStart() {

	}

	@java.lang.Override
	public void onResume() {
		// Only a Lua call with false clears shouldShow, so an indicator left on before a pause
		// returns on resume.
		if (shouldShow) {
			setActivityIndicator(shouldShow);
		}
	}

	@java.lang.Override
	public void onPause() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@java.lang.Override
	public void onStop() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@java.lang.Override
	public void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {

	}

	@java.lang.Override
	public void onDestroy() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public void createDialog() {
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TPNEnvironment.getActivity());

		builder
				.setView(TPNEnvironment
						.getActivity()
						.getLayoutInflater()
						.inflate(R.layout.progressbar_dialogue, null))
				.setCancelable(false);

		dialog = builder.create();
	}

	@java.lang.Override
	public int invoke(final com.naef.jnlua.LuaState L) {
		final com.naef.jnlua.NamedJavaFunction[] luaFunctions = {
				new setActivityIndicatorFunction()
		};

		// Registers under the module name passed as argument 1; register leaves the module table
		// on the stack as the single returned value.
		L.register(L.toString(1), luaFunctions);

		return 1;
	}


	public void setActivityIndicator(final boolean show) {
		TPNEnvironment.getActivity().runOnUiThread(new Runnable() {
			@java.lang.Override
			public void run() {
				try {
					if (dialog == null) {
						createDialog();
					}

					if (show) {
						dialog.show();
					} else {
						dialog.dismiss();
						dialog = null;
					}
				} catch (final Exception e) {
				}
			}
		});
	}




	// region  Functions

	private class setActivityIndicatorFunction implements com.naef.jnlua.NamedJavaFunction {
		@java.lang.Override
		public java.lang.String getName() {
			return "setActivityIndicator";
		}

		@java.lang.Override
		public int invoke(final com.naef.jnlua.LuaState L) {
			shouldShow = L.toBoolean(1);
			setActivityIndicator(shouldShow);

			return 0;
		}
	}

	// endregion
}
