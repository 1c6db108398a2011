package com.selvono.rxb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvono.rxb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1016;
  public static final String VERSION_NAME = "4.4.86";
  // Fields from build type: release
  public static final String BASE_URL = com.quadanix.common.base.ServerSetting.url("https://api.school.example/app/");
  public static final String BUILD_DATE = "2025年12月15日 下午5:02:11";
  public static final String HOST = com.quadanix.common.base.ServerSetting.url("https://api.school.example/app/");
}
