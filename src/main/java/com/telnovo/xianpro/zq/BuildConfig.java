package com.telnovo.xianpro.zq;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean(null);
}
