/*
 * Integer ids of bindable property names used by this module's bindings.
 */
package com.galletec.club.module_msg;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int base = 2;
}
