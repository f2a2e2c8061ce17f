package com.selvifen.selvifen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvifen.selvifen";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 300015;
  public static final String VERSION_NAME = "3.0.15";
}
