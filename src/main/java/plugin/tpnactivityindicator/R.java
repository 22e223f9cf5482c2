package plugin.tpnactivityindicator;

public final class R {
	private R() { }

	public static final class id {
		public static int progressBar = 2131362748;

		private id() {}
	}

	public static final class layout {
		public static int progressbar_dialogue = 2131558755;

		private layout() {}
	}

	public static final class style {
		public static int DialogueTheme = 2132017469;

		private style() {}
	}
}
