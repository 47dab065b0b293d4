package com.valtavo.msdk.login;

/**
 * Factor pairs for the base layouts' constructors, which read only indexes 0 and 1. The arrays are
 * public and mutable, so a write changes every later layout built from them. RATIO_N and RATIO_S
 * hold equal values but are separate arrays.
 */
public class LayoutRatios {
    public static final double[] RATIO_A = new double[]{0.9D, 1.0D};
    public static final double[] RATIO_B = new double[]{0.89D, 0.728D};
    public static final double[] RATIO_C = new double[]{0.728D, 0.36D};
    public static final double[] RATIO_D = new double[]{0.89D, 0.787D};
    public static final double[] RATIO_E = new double[]{0.4613D, 0.3186D};
    public static final double[] RATIO_F = new double[]{1.15866D, 0.77466D};
    public static final double[] RATIO_G = new double[]{1.06D, 0.11D};
    public static final double[] RATIO_H = new double[]{0.672D, 0.472D};
    public static final double[] RATIO_I = new double[]{0.792D, 0.66266D};
    public static final double[] RATIO_J = new double[]{0.792D, 0.81066D};
    public static final double[] RATIO_K = new double[]{0.72D, 0.4426D};
    public static final double[] RATIO_L = new double[]{0.72D, 0.35866D};
    public static final double[] RATIO_M = new double[]{0.792D, 0.604D};
    public static final double[] RATIO_N = new double[]{0.856D, 0.13066D};
    public static final double[] RATIO_O = new double[]{0.956D, 0.888D};
    public static final double[] RATIO_P = new double[]{0.96D, 0.968D};
    public static final double[] RATIO_Q = new double[]{0.668D, 0.344D};
    public static final double[] RATIO_R = new double[]{0.804D, 0.5226D};
    public static final double[] RATIO_S = new double[]{0.856D, 0.13066D};
    public static final double[] RATIO_T = new double[]{1.0D, 0.88666D};
    public static final double[] RATIO_U = new double[]{0.674D, 0.424D};
    public static final double[] RATIO_V = new double[]{0.892D, 0.176D};
    // Default-skin login cards; same factors as RATIO_B, separate arrays.
    public static final double[] ACCOUNT_LOGIN = new double[]{0.89D, 0.728D};
    public static final double[] PHONE_LOGIN = new double[]{0.89D, 0.728D};
    public static final double[] STANDARD = new double[]{0.89D, 0.728D};
    public static final double[] POLICY_DIALOG = new double[]{0.89D, 0.728D};
    /** jh skin: the xp_jh_big_bg panels (same values as RATIO_T) and their title bars and input rows. */
    public static final double[] BIG_DIALOG = new double[]{1.0D, 0.88666D};
    public static final double[] JH = new double[]{1.0D, 0.88666D};
    public static final double[] ONE_KEY_REGISTER = new double[]{1.0D, 0.88666D};
    /** jh skin: the xp_jh_small_bg panels (same values as RATIO_U). */
    public static final double[] SMALL_DIALOG = new double[]{0.674D, 0.424D};
    /** cq skin: the xp_cq_bg panels and their rows (same values as RATIO_F, which CqEditView uses). */
    public static final double[] CQ = new double[]{1.15866D, 0.77466D};
    public static final double[] CQ_STYLE = new double[]{1.15866D, 0.77466D};
    public static final double[] BIND_PHONE = new double[]{1.15866D, 0.77466D};
    /** cq skin: the xp_cq_small_bg confirm panel (same values as RATIO_H, ExitConfirmView). */
    public static final double[] DELETE_ACCOUNT = new double[]{0.672D, 0.472D};
    /** mr and qg skins: the auto-login banner (same values as RATIO_N). */
    public static final double[] AUTO_LOGIN = new double[]{0.856D, 0.13066D};
    /** mr skin: xp_mr_bg panels and their rows (same values as RATIO_I, which MrEditView uses). */
    public static final double[] PANEL = new double[]{0.792D, 0.66266D};
    /** mr skin: the taller phone-login panel (same values as RATIO_J). */
    public static final double[] LOGIN_PANEL = new double[]{0.792D, 0.81066D};
    /** mr and qg skins: tip dialog (RATIO_K values) and confirm dialog (RATIO_L values); same width, so their button rows match. */
    public static final double[] TIPS = new double[]{0.72D, 0.4426D};
    public static final double[] CONFIRM_DIALOG = new double[]{0.72D, 0.35866D};
    public static final double[] RATIO_TIPS = new double[]{0.72D, 0.4426D};
    public static final double[] RATIO_CONFIRM = new double[]{0.72D, 0.35866D};
    /** mr skin: the xp_mr_bg_bh document pages (same values as RATIO_A). */
    public static final double[] DOCUMENT_PANEL = new double[]{0.9D, 1.0D};
    /** qg skin: xp_qg_bg panels and their rows (same values as RATIO_O, which QgEditView uses). */
    public static final double[] QG = new double[]{0.956D, 0.888D};
    public static final double[] DIALOG = new double[]{0.956D, 0.888D};
    public static final double[] LOGIN_PAGE = new double[]{0.956D, 0.888D};
    public static final double[] RATIO_LOGIN = new double[]{0.956D, 0.888D};
    /** qg skin: the xp_qg_bg_bh document pages (same values as RATIO_P). */
    public static final double[] DIALOG_PAGE = new double[]{0.96D, 0.968D};
}
