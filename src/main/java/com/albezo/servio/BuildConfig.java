package com.albezo.servio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.albezo.servio";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20210706;
  public static final String VERSION_NAME = "1.4.0";
  public static final boolean IS_LIVE_API = true;
  public static final String SERVER_URL = "https://liveapi.shop.example/";
}
