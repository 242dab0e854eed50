package com.albezo.webservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.albezo.webservice";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_LIVE_API = true;
  public static final String SERVER_URL = "https://api.pos-service.example/";
}
