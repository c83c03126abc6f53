package com.special.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.special.core";

  public static final String BUILD_TYPE = "enRelease";
}
