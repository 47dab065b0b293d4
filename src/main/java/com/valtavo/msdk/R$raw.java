/*
 * Two int IDs for raw resources, both sharing the upper half 0x7f0d.
 */
package com.valtavo.msdk;

public final class R$raw {
  public static final int keep = 0x7f0d0000;

  public static final int zeus_keep_res_live = 0x7f0d0001;

  private R$raw() {}
}
