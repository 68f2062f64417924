package com.solrinix.genvipregister;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solrinix.genvipregister";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 41151;
  public static final String VERSION_NAME = "4.11.51";
}
