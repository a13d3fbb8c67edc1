/*
 * Integer ids for data-binding variable names, which the module's binding mapper uses.
 */
package com.galletec.club.module_sign;

public class BR {
  public static final int _all = 0;

  public static final int base = 2;

  public static final int viewModel = 1;
}
