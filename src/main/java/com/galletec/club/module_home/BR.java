/*
 * Integer ids for the data-binding variables used in this module's layouts.
 */
package com.galletec.club.module_home;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int base = 2;
}
