package plugin.tpnfacebook;

/**
 * Wrapper class for application plugin's R class.
 */
public final class R {
	private R() { }

	/** Wrapper class for R.string. */
	public static final class string {
		private string() { }
		public static int facebook_app_id = 2131952057;
		public static int facebook_client_token = 2131952058;
		public static int fb_login_protocol_scheme = 2131952062;
		public static int app_name = 2131951655;
	}
}
