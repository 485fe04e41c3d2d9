package com.garlador.igmp6ble;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlador.igmp6ble";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20250926;
  public static final String VERSION_NAME = "V1.8.0.6";
}
