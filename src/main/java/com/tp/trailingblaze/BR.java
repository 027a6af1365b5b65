/*
 * Integer ids naming the data binding variables; _all takes id 0.
 */
package com.tp.trailingblaze;

public class BR {
  public static final int _all = 0;

  public static final int itemViewModel = 2;

  public static final int mainViewModel = 3;

  public static final int viewModel = 1;
}
