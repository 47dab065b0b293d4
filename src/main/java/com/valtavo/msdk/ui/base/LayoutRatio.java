package com.valtavo.msdk.ui.base;

/**
 * Factor pairs {width, height} of the shorter screen side for the cq ("chuanqi") skin's title bar,
 * dialogs and auto-login banner, read by the base layouts' constructors like login.LayoutRatios.
 * DEFAULT is the xp_cq_bg panel (same values as LayoutRatios.RATIO_F), SMALL the xp_cq_small_bg
 * panel (same values as RATIO_H), AUTO_LOGIN the banner (same values as RATIO_S).
 */
public class LayoutRatio {
    public static final double[] DEFAULT = new double[]{1.15866D, 0.77466D};
    public static final double[] SMALL = new double[]{0.672D, 0.472D};
    public static final double[] AUTO_LOGIN = new double[]{0.856D, 0.13066D};
}
