package com.peldavia.bbq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peldavia.bbq";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.05";
  public static final int VERSION_CODE = 105;
}
