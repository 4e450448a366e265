package com.alnelio;

/**
 * Provides some way to declare permissions.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name for JPush messages, prefixed with this app's package so it is specific to
     * this app.
     */
    public static final String JPUSH_MESSAGE = "com.alnelio.permission.JPUSH_MESSAGE";
  }
}
