/*
 * Integer ids for data-binding variables, used as keys when binding layouts to view models.
 */
package com.galletec.club.module_work;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int base = 2;
}
