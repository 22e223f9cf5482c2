package plugin.notifications;

public final class R {
	private R() { }

	public static final class string {
		public static int default_channel_description = 2131951968;
		public static int default_channel_id = 2131951969;
		public static int default_channel_name = 2131951970;

		private string() { }
	}
}
