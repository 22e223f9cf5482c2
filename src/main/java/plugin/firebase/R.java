package plugin.firebase;

public final class R {
	private R() { }

	public static final class integer {
		private integer() { }

		public static int screen_orientation = 2131427408;
	}

	public static final class string {
		private string() { }

		public static int default_web_client_id = 2131951973;
		public static int devApi = 2131951975;
		public static int firebase_database_url = 2131952159;
		public static int gcm_defaultSenderId = 2131952160;
		public static int google_api_key = 2131952162;
		public static int google_app_id = 2131952163;
		public static int google_crash_reporting_api_key = 2131952164;
		public static int google_storage_bucket = 2131952166;
		public static int prodApi = 2131952383;
		public static int project_id = 2131952384;
	}
}
