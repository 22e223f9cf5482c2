package plugin.nativemisc;

public final class R {
    private R() { }

    public static final class xml {
        private xml() {
        }

        public static int filepaths = 2132148226;
    }
}
