package com.quadanix.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.quadanix.common";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final String BASE_URL = com.quadanix.common.base.ServerSetting.url("https://api.sample.example/app/api/");
  public static final String HOST = com.quadanix.common.base.ServerSetting.url("https://api.sample.example/app/");
}
