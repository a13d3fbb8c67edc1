/*
 * Integer ids that generated bindings and this module's mapper use to name bindable variables.
 */
package com.galletec.club.module_main;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int base = 2;
}
