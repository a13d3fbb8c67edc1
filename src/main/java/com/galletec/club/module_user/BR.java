/*
 * Integer ids of bindable variables, used by setVariable and notifyPropertyChanged.
 */
package com.galletec.club.module_user;

public class BR {
  public static final int _all = 0;

  public static final int base = 2;

  public static final int viewModel = 1;
}
