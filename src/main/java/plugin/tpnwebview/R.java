package plugin.tpnwebview;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int btn_close = 2131230921;
        public static int loading4 = 2131231279;

        private drawable() {
        }
    }
}
