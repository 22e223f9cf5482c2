package br.com.draderex.love.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.draderex.bidwars";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final int VERSION_CODE = 310;
  public static final String VERSION_NAME = "2.56.1";
}
