package com.valtavo.msdk.login.ui;

/**
 * Size factors for the login/ui selector views, {width, height} as fractions of the shorter
 * screen side (see BaseLinearLayout). LOGIN matches LayoutRatios.RATIO_B, the card size of the
 * default-skin login panels such as LoginTypeSelector.
 */
public class LayoutSize {
    public static final double[] LOGIN = new double[]{0.89D, 0.728D};
}
