/*
 * Six int IDs for XML resources, all under 0x7f0e. They are listed by name, so the xp_ entries
 * hold 0x0000 and 0x0001 despite appearing third and fourth.
 */
package com.valtavo.msdk;

public final class R$xml {
  public static final int gdt_file_path = 0x7f0e0002;

  public static final int ksad_file_paths = 0x7f0e0003;

  public static final int xp_backup_descriptor = 0x7f0e0000;

  public static final int xp_provider_paths = 0x7f0e0001;

  public static final int tapupdate_file_provider = 0x7f0e0004;

  public static final int ttad_file_paths = 0x7f0e0005;

  private R$xml() {}
}
