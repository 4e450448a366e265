/*
 * Fixed integer ids for bound property names, with _all as zero.
 */
package com.alnelio;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int workEndTime = 2;

  public static final int workStartTime = 3;
}
