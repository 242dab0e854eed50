/*
 * Holds data binding ids; _all, value 0, means every bindable property.
 */
package com.albezo.servio;

public class BR {
  public static final int _all = 0;
}
