/*
 * Maps each image resource name to a fixed int ID, so other code can refer to an image by a
 * constant rather than by a string. Every value shares the upper half 0x7f0a. In the Android
 * resource ID layout, the top byte 0x7f marks the app's own package, 0x0a marks the resource type,
 * and the low 16 bits pick the entry. The constants are listed in name order, which is not value
 * order, so neighbours in the source are not always neighbours in number. Nothing here holds state
 * or needs a call order; callers only read the fields.
 */
package com.valtavo.msdk;

/**
 * The class is final and holds only static constants, so it serves purely as a namespace. Each
 * field is a static final int set from a constant expression, so javac copies the value into every
 * class that reads it. A changed number here reaches only callers that are recompiled, and a
 * caller that is not recompiled keeps the old ID.
 */
public final class R$mipmap {
  /**
   * Though listed first by name, this pair takes the last two entries of the range: 0x0124 here
   * and 0x0125 for live_loading_cancel, one past the final ttt_ entry at 0x0123.
   */
  public static final int live_loading = 0x7f0a0124;

  public static final int live_loading_cancel = 0x7f0a0125;

  /**
   * The ttt_ constants fill the block 0x0114 to 0x0123, sixteen entries. The block comes after
   * every xp_ entry, which end at 0x0113, even though ttt sorts before xp by name.
   */
  public static final int ttt_alert_error = 0x7f0a0114;

  public static final int ttt_alert_success = 0x7f0a0115;

  public static final int ttt_alert_warning = 0x7f0a0116;

  public static final int ttt_arrow_down = 0x7f0a0117;

  public static final int ttt_arrow_right = 0x7f0a0118;

  public static final int ttt_back_icon = 0x7f0a0119;

  /**
   * The ttt_icon_ entries run from 0x011a through 0x0123 in the same order as their names, so
   * within this run one step down the list is one step up in value.
   */
  public static final int ttt_icon_admob = 0x7f0a011a;

  public static final int ttt_icon_baidu = 0x7f0a011b;

  public static final int ttt_icon_custom = 0x7f0a011c;

  public static final int ttt_icon_gdt = 0x7f0a011d;

  public static final int ttt_icon_klevin = 0x7f0a011e;

  public static final int ttt_icon_ks = 0x7f0a011f;

  public static final int ttt_icon_mintegral = 0x7f0a0120;

  public static final int ttt_icon_pangle = 0x7f0a0121;

  public static final int ttt_icon_sigmob = 0x7f0a0122;

  public static final int ttt_icon_unity = 0x7f0a0123;

  /**
   * The xp_ block starts at entry 0x0001 and runs in name order up to 0x0113 at xp_wx_wechat_img,
   * with each field one above the field before it.
   */
  public static final int xp_bg_acc_list = 0x7f0a0001;

  public static final int xp_bg_phone_acc_list = 0x7f0a0002;

  public static final int xp_bubble_empty_rw = 0x7f0a0003;

  public static final int xp_bubble_empty_yw = 0x7f0a0004;

  /**
   * Variants of one image sit side by side under suffixes: xp_bubble_normal is 0x0005, _cl is
   * 0x0006, _rw is 0x0007 and _yw is 0x0008. xp_bubble_press repeats the same pattern at 0x0009 to
   * 0x000c.
   */
  public static final int xp_bubble_normal = 0x7f0a0005;

  public static final int xp_bubble_normal_cl = 0x7f0a0006;

  public static final int xp_bubble_normal_rw = 0x7f0a0007;

  public static final int xp_bubble_normal_yw = 0x7f0a0008;

  public static final int xp_bubble_press = 0x7f0a0009;

  public static final int xp_bubble_press_cl = 0x7f0a000a;

  public static final int xp_bubble_press_rw = 0x7f0a000b;

  public static final int xp_bubble_press_yw = 0x7f0a000c;

  public static final int xp_checkbox_empty = 0x7f0a000d;

  public static final int xp_checkbox_select = 0x7f0a000e;

  public static final int xp_cicle_red_bag = 0x7f0a000f;

  /**
   * The xp_cq_, xp_mr_ and xp_qg_ groups reuse many of the same suffixes under different IDs. For
   * example, xp_cq_icon_close is 0x7f0a001f, xp_mr_icon_close is 0x7f0a00d9 and xp_qg_icon_close
   * is 0x7f0a00f8, so the suffix alone does not identify an image and the prefix must be chosen as
   * well.
   */
  public static final int xp_cq_bg = 0x7f0a0010;

  public static final int xp_cq_bg_a = 0x7f0a0011;

  public static final int xp_cq_bg_agree = 0x7f0a0012;

  public static final int xp_cq_bg_auth = 0x7f0a0013;

  public static final int xp_cq_bg_auto = 0x7f0a0014;

  public static final int xp_cq_bg_but = 0x7f0a0015;

  public static final int xp_cq_bg_edit = 0x7f0a0016;

  public static final int xp_cq_bg_no_agree = 0x7f0a0017;

  public static final int xp_cq_bg_privacy = 0x7f0a0018;

  public static final int xp_cq_bg_title = 0x7f0a0019;

  public static final int xp_cq_icon_arrow_down = 0x7f0a001a;

  public static final int xp_cq_icon_arrow_up = 0x7f0a001b;

  public static final int xp_cq_icon_cancel = 0x7f0a001c;

  public static final int xp_cq_icon_check = 0x7f0a001d;

  public static final int xp_cq_icon_checked = 0x7f0a001e;

  public static final int xp_cq_icon_close = 0x7f0a001f;

  public static final int xp_cq_icon_eye_close = 0x7f0a0020;

  public static final int xp_cq_icon_eye_open = 0x7f0a0021;

  public static final int xp_cq_icon_ideneity = 0x7f0a0022;

  public static final int xp_cq_icon_m = 0x7f0a0023;

  public static final int xp_cq_icon_p = 0x7f0a0024;

  public static final int xp_cq_icon_paw = 0x7f0a0025;

  public static final int xp_cq_icon_player = 0x7f0a0026;

  public static final int xp_cq_icon_user = 0x7f0a0027;

  public static final int xp_cq_small_bg = 0x7f0a0028;

  /**
   * Frame numbers follow string order, not numeric order. After xp_explode_1 at 0x0029 comes
   * xp_explode_10 at 0x002a, and xp_explode_2 lands at 0x0034, eleven entries later. So the ID of
   * frame n cannot be found by adding n - 1 to xp_explode_1. The thirty frames span 0x0029 to
   * 0x0046.
   */
  public static final int xp_explode_1 = 0x7f0a0029;

  public static final int xp_explode_10 = 0x7f0a002a;

  public static final int xp_explode_11 = 0x7f0a002b;

  public static final int xp_explode_12 = 0x7f0a002c;

  public static final int xp_explode_13 = 0x7f0a002d;

  public static final int xp_explode_14 = 0x7f0a002e;

  public static final int xp_explode_15 = 0x7f0a002f;

  public static final int xp_explode_16 = 0x7f0a0030;

  public static final int xp_explode_17 = 0x7f0a0031;

  public static final int xp_explode_18 = 0x7f0a0032;

  public static final int xp_explode_19 = 0x7f0a0033;

  public static final int xp_explode_2 = 0x7f0a0034;

  public static final int xp_explode_20 = 0x7f0a0035;

  public static final int xp_explode_21 = 0x7f0a0036;

  public static final int xp_explode_22 = 0x7f0a0037;

  public static final int xp_explode_23 = 0x7f0a0038;

  public static final int xp_explode_24 = 0x7f0a0039;

  public static final int xp_explode_25 = 0x7f0a003a;

  public static final int xp_explode_26 = 0x7f0a003b;

  public static final int xp_explode_27 = 0x7f0a003c;

  public static final int xp_explode_28 = 0x7f0a003d;

  public static final int xp_explode_29 = 0x7f0a003e;

  public static final int xp_explode_3 = 0x7f0a003f;

  public static final int xp_explode_30 = 0x7f0a0040;

  public static final int xp_explode_4 = 0x7f0a0041;

  public static final int xp_explode_5 = 0x7f0a0042;

  public static final int xp_explode_6 = 0x7f0a0043;

  public static final int xp_explode_7 = 0x7f0a0044;

  public static final int xp_explode_8 = 0x7f0a0045;

  public static final int xp_explode_9 = 0x7f0a0046;

  public static final int xp_icon_account = 0x7f0a0047;

  public static final int xp_icon_account_login = 0x7f0a0048;

  public static final int xp_icon_arrow_cancel = 0x7f0a0049;

  public static final int xp_icon_arrow_down = 0x7f0a004a;

  public static final int xp_icon_arrow_up = 0x7f0a004b;

  public static final int xp_icon_auth_code = 0x7f0a004c;

  public static final int xp_icon_back = 0x7f0a004d;

  public static final int xp_icon_back_grey = 0x7f0a004e;

  /**
   * Unlike the explode and loading frames, the nine bubble icons have single-digit suffixes, so
   * name order equals numeric order and xp_icon_bubble_n is 0x004f + n for n from 0 to 8.
   * xp_icon_bubble_normal_redbag at 0x0058 sits between the two runs. xp_icon_bubble_press_n is
   * 0x0059 + n, ten above its unpressed twin; for n = 3 that gives 0x0052 and 0x005c.
   */
  public static final int xp_icon_bubble_0 = 0x7f0a004f;

  public static final int xp_icon_bubble_1 = 0x7f0a0050;

  public static final int xp_icon_bubble_2 = 0x7f0a0051;

  public static final int xp_icon_bubble_3 = 0x7f0a0052;

  public static final int xp_icon_bubble_4 = 0x7f0a0053;

  public static final int xp_icon_bubble_5 = 0x7f0a0054;

  public static final int xp_icon_bubble_6 = 0x7f0a0055;

  public static final int xp_icon_bubble_7 = 0x7f0a0056;

  public static final int xp_icon_bubble_8 = 0x7f0a0057;

  public static final int xp_icon_bubble_normal_redbag = 0x7f0a0058;

  public static final int xp_icon_bubble_press_0 = 0x7f0a0059;

  public static final int xp_icon_bubble_press_1 = 0x7f0a005a;

  public static final int xp_icon_bubble_press_2 = 0x7f0a005b;

  public static final int xp_icon_bubble_press_3 = 0x7f0a005c;

  public static final int xp_icon_bubble_press_4 = 0x7f0a005d;

  public static final int xp_icon_bubble_press_5 = 0x7f0a005e;

  public static final int xp_icon_bubble_press_6 = 0x7f0a005f;

  public static final int xp_icon_bubble_press_7 = 0x7f0a0060;

  public static final int xp_icon_bubble_press_8 = 0x7f0a0061;

  public static final int xp_icon_but_shadow = 0x7f0a0062;

  public static final int xp_icon_clear = 0x7f0a0063;

  public static final int xp_icon_close = 0x7f0a0064;

  public static final int xp_icon_close_paw = 0x7f0a0065;

  public static final int xp_icon_forum_close = 0x7f0a0066;

  public static final int xp_icon_forum_share = 0x7f0a0067;

  public static final int xp_icon_game_recommend_small_bg = 0x7f0a0068;

  public static final int xp_icon_game_recomment_close = 0x7f0a0069;

  public static final int xp_icon_help = 0x7f0a006a;

  /**
   * A pressed variant directly follows its base image here (0x006a, then 0x006b), as with
   * xp_icon_newgame at 0x0082 and its pressed form at 0x0083.
   */
  public static final int xp_icon_help_pressed = 0x7f0a006b;

  public static final int xp_icon_hint = 0x7f0a006c;

  public static final int xp_icon_horn = 0x7f0a006d;

  public static final int xp_icon_identity = 0x7f0a006e;

  public static final int xp_icon_identity_jump = 0x7f0a006f;

  public static final int xp_icon_jh_arrow_down = 0x7f0a0070;

  public static final int xp_icon_jh_arrow_up = 0x7f0a0071;

  /**
   * The twelve loading frames also sort as strings. xp_icon_loading1 is 0x0072, then loading10, 11
   * and 12 take 0x0073 to 0x0075, and loading2 through loading9 follow at 0x0076 to 0x007d.
   * Stepping by value therefore visits 1, 10, 11, 12, 2 and onward rather than 1 to 12.
   */
  public static final int xp_icon_loading1 = 0x7f0a0072;

  public static final int xp_icon_loading10 = 0x7f0a0073;

  public static final int xp_icon_loading11 = 0x7f0a0074;

  public static final int xp_icon_loading12 = 0x7f0a0075;

  public static final int xp_icon_loading2 = 0x7f0a0076;

  public static final int xp_icon_loading3 = 0x7f0a0077;

  public static final int xp_icon_loading4 = 0x7f0a0078;

  public static final int xp_icon_loading5 = 0x7f0a0079;

  public static final int xp_icon_loading6 = 0x7f0a007a;

  public static final int xp_icon_loading7 = 0x7f0a007b;

  public static final int xp_icon_loading8 = 0x7f0a007c;

  public static final int xp_icon_loading9 = 0x7f0a007d;

  /**
   * The logo title keeps the same base, then _rw, then _yw order as the bubble variants, taking
   * 0x007e to 0x0080. xp_welcome and its _rw and _yw forms follow the same scheme later at 0x010d
   * to 0x010f.
   */
  public static final int xp_icon_logo_title = 0x7f0a007e;

  public static final int xp_icon_logo_title_rw = 0x7f0a007f;

  public static final int xp_icon_logo_title_yw = 0x7f0a0080;

  public static final int xp_icon_mini_game_close = 0x7f0a0081;

  public static final int xp_icon_newgame = 0x7f0a0082;

  public static final int xp_icon_newgame_pressed = 0x7f0a0083;

  public static final int xp_icon_only_wx = 0x7f0a0084;

  public static final int xp_icon_openserver = 0x7f0a0085;

  public static final int xp_icon_paw = 0x7f0a0086;

  public static final int xp_icon_phone = 0x7f0a0087;

  public static final int xp_icon_phone_login = 0x7f0a0088;

  public static final int xp_icon_phone_quick_login_clock = 0x7f0a0089;

  public static final int xp_icon_red_phone = 0x7f0a008a;

  public static final int xp_icon_register_success = 0x7f0a008b;

  public static final int xp_icon_remove = 0x7f0a008c;

  public static final int xp_icon_rule_false = 0x7f0a008d;

  public static final int xp_icon_rule_true = 0x7f0a008e;

  public static final int xp_icon_shade = 0x7f0a008f;

  public static final int xp_icon_show_paw = 0x7f0a0090;

  public static final int xp_icon_switch_account = 0x7f0a0091;

  public static final int xp_icon_user = 0x7f0a0092;

  public static final int xp_icon_user_avatar = 0x7f0a0093;

  public static final int xp_icon_user_delete = 0x7f0a0094;

  public static final int xp_icon_user_img = 0x7f0a0095;

  public static final int xp_icon_user_service = 0x7f0a0096;

  public static final int xp_icon_vip_identity_close = 0x7f0a0097;

  /**
   * The xp_jh_ group occupies 0x0098 to 0x00ba and has its own arrow, eye and remove images,
   * separate from the unprefixed xp_icon_ ones. For example, xp_jh_icon_remove is 0x00a3 while
   * xp_icon_remove is 0x008c.
   */
  public static final int xp_jh_account_bg = 0x7f0a0098;

  public static final int xp_jh_account_right_icon = 0x7f0a0099;

  public static final int xp_jh_account_title = 0x7f0a009a;

  public static final int xp_jh_arrow_bg = 0x7f0a009b;

  public static final int xp_jh_auto_login_bg = 0x7f0a009c;

  public static final int xp_jh_big_bg = 0x7f0a009d;

  public static final int xp_jh_bind_phone_title_bg = 0x7f0a009e;

  public static final int xp_jh_bubble_normal = 0x7f0a009f;

  public static final int xp_jh_bubble_press = 0x7f0a00a0;

  public static final int xp_jh_forget_pwd_bg = 0x7f0a00a1;

  public static final int xp_jh_forget_pwd_title_bg = 0x7f0a00a2;

  public static final int xp_jh_icon_remove = 0x7f0a00a3;

  public static final int xp_jh_identity_bg = 0x7f0a00a4;

  public static final int xp_jh_identity_title_bg = 0x7f0a00a5;

  public static final int xp_jh_last_login_bg = 0x7f0a00a6;

  public static final int xp_jh_name_bg = 0x7f0a00a7;

  public static final int xp_jh_one_key_register_title = 0x7f0a00a8;

  public static final int xp_jh_phone_bg = 0x7f0a00a9;

  public static final int xp_jh_phone_code_bg = 0x7f0a00aa;

  public static final int xp_jh_phone_login_title_bg = 0x7f0a00ab;

  public static final int xp_jh_privacy_title = 0x7f0a00ac;

  public static final int xp_jh_pwd_bg = 0x7f0a00ad;

  public static final int xp_jh_refuse_btn_bg = 0x7f0a00ae;

  public static final int xp_jh_rule_select = 0x7f0a00af;

  public static final int xp_jh_rule_unselect = 0x7f0a00b0;

  public static final int xp_jh_select_login_title = 0x7f0a00b1;

  public static final int xp_jh_select_login_title_back = 0x7f0a00b2;

  public static final int xp_jh_select_login_title_bottom_line = 0x7f0a00b3;

  public static final int xp_jh_select_login_title_touxiang = 0x7f0a00b4;

  public static final int xp_jh_selector_pwd_eye_close = 0x7f0a00b5;

  public static final int xp_jh_selector_pwd_eye_open = 0x7f0a00b6;

  public static final int xp_jh_small_bg = 0x7f0a00b7;

  public static final int xp_jh_text_bg = 0x7f0a00b8;

  public static final int xp_jh_text_btn_bg = 0x7f0a00b9;

  public static final int xp_jh_title_line_bg = 0x7f0a00ba;

  /**
   * The five xp_login_user_ images take 0x00bb to 0x00bf, right after the xp_jh_ run ends at
   * 0x00ba. They are distinct from the xp_cq_, xp_mr_ and xp_qg_ arrow and eye images that carry
   * the same suffixes.
   */
  public static final int xp_login_user_arrow_down = 0x7f0a00bb;

  public static final int xp_login_user_arrow_up = 0x7f0a00bc;

  public static final int xp_login_user_eye_close = 0x7f0a00bd;

  public static final int xp_login_user_eye_open = 0x7f0a00be;

  public static final int xp_login_user_service = 0x7f0a00bf;

  public static final int xp_logo = 0x7f0a00c0;

  public static final int xp_marquee_close = 0x7f0a00c1;

  /**
   * The four horn frames sort the same by name and by number, so they run straight from 0x00c2 to
   * 0x00c5, right after xp_marquee_close at 0x00c1.
   */
  public static final int xp_marquee_horn1 = 0x7f0a00c2;

  public static final int xp_marquee_horn2 = 0x7f0a00c3;

  public static final int xp_marquee_horn3 = 0x7f0a00c4;

  public static final int xp_marquee_horn4 = 0x7f0a00c5;

  /**
   * xp_mr_ occupies 0x00c6 to 0x00e1, and xp_qg_ follows at 0x00e2 to 0x0104. xp_qg_ holds extra
   * names such as bg_agree and bg_title that xp_mr_ lacks, so the distance between same-suffix
   * pairs varies. For example, xp_mr_bg is 0x00c6 against xp_qg_bg at 0x00e3, a gap of 0x1d, but
   * icon_yz is 0x00e1 against 0x0100, a gap of 0x1f.
   */
  public static final int xp_mr_bg = 0x7f0a00c6;

  public static final int xp_mr_bg_auto = 0x7f0a00c7;

  public static final int xp_mr_bg_auto_switch = 0x7f0a00c8;

  public static final int xp_mr_bg_bh = 0x7f0a00c9;

  public static final int xp_mr_bg_but = 0x7f0a00ca;

  public static final int xp_mr_bg_delete_a = 0x7f0a00cb;

  public static final int xp_mr_bg_delete_line = 0x7f0a00cc;

  public static final int xp_mr_bg_edit = 0x7f0a00cd;

  public static final int xp_mr_bg_line = 0x7f0a00ce;

  public static final int xp_mr_bg_sw_sh = 0x7f0a00cf;

  public static final int xp_mr_bg_tips = 0x7f0a00d0;

  public static final int xp_mr_btn_cancel = 0x7f0a00d1;

  public static final int xp_mr_btn_confirm = 0x7f0a00d2;

  public static final int xp_mr_icon_a = 0x7f0a00d3;

  public static final int xp_mr_icon_arrow_down = 0x7f0a00d4;

  public static final int xp_mr_icon_arrow_up = 0x7f0a00d5;

  public static final int xp_mr_icon_cancel = 0x7f0a00d6;

  public static final int xp_mr_icon_check = 0x7f0a00d7;

  public static final int xp_mr_icon_checked = 0x7f0a00d8;

  public static final int xp_mr_icon_close = 0x7f0a00d9;

  public static final int xp_mr_icon_eye_close = 0x7f0a00da;

  public static final int xp_mr_icon_eye_open = 0x7f0a00db;

  public static final int xp_mr_icon_ideneity = 0x7f0a00dc;

  public static final int xp_mr_icon_p = 0x7f0a00dd;

  public static final int xp_mr_icon_player = 0x7f0a00de;

  public static final int xp_mr_icon_sj = 0x7f0a00df;

  public static final int xp_mr_icon_user = 0x7f0a00e0;

  public static final int xp_mr_icon_yz = 0x7f0a00e1;

  public static final int xp_qg_account_img = 0x7f0a00e2;

  public static final int xp_qg_bg = 0x7f0a00e3;

  public static final int xp_qg_bg_agree = 0x7f0a00e4;

  public static final int xp_qg_bg_announment = 0x7f0a00e5;

  public static final int xp_qg_bg_auto = 0x7f0a00e6;

  public static final int xp_qg_bg_auto_switch = 0x7f0a00e7;

  public static final int xp_qg_bg_bh = 0x7f0a00e8;

  public static final int xp_qg_bg_but = 0x7f0a00e9;

  public static final int xp_qg_bg_delete_a = 0x7f0a00ea;

  public static final int xp_qg_bg_delete_line = 0x7f0a00eb;

  public static final int xp_qg_bg_edit = 0x7f0a00ec;

  public static final int xp_qg_bg_no_agree = 0x7f0a00ed;

  public static final int xp_qg_bg_sw_sh = 0x7f0a00ee;

  public static final int xp_qg_bg_title = 0x7f0a00ef;

  public static final int xp_qg_btn_cancel = 0x7f0a00f0;

  public static final int xp_qg_btn_confirm = 0x7f0a00f1;

  public static final int xp_qg_icon_a = 0x7f0a00f2;

  public static final int xp_qg_icon_arrow_down = 0x7f0a00f3;

  public static final int xp_qg_icon_arrow_up = 0x7f0a00f4;

  public static final int xp_qg_icon_cancel = 0x7f0a00f5;

  public static final int xp_qg_icon_check = 0x7f0a00f6;

  public static final int xp_qg_icon_checked = 0x7f0a00f7;

  public static final int xp_qg_icon_close = 0x7f0a00f8;

  public static final int xp_qg_icon_eye_close = 0x7f0a00f9;

  public static final int xp_qg_icon_eye_open = 0x7f0a00fa;

  public static final int xp_qg_icon_ideneity = 0x7f0a00fb;

  public static final int xp_qg_icon_p = 0x7f0a00fc;

  public static final int xp_qg_icon_player = 0x7f0a00fd;

  public static final int xp_qg_icon_sj = 0x7f0a00fe;

  public static final int xp_qg_icon_user = 0x7f0a00ff;

  public static final int xp_qg_icon_yz = 0x7f0a0100;

  public static final int xp_qg_mobile_img = 0x7f0a0101;

  public static final int xp_qg_qq_img = 0x7f0a0102;

  public static final int xp_qg_tips = 0x7f0a0103;

  public static final int xp_qg_wechat_img = 0x7f0a0104;

  public static final int xp_redbag = 0x7f0a0105;

  public static final int xp_right = 0x7f0a0106;

  public static final int xp_tap_bg_login_acc = 0x7f0a0107;

  public static final int xp_tap_bg_login_phone = 0x7f0a0108;

  public static final int xp_tap_bg_login_tap = 0x7f0a0109;

  public static final int xp_third_icon_qq_login = 0x7f0a010a;

  public static final int xp_third_icon_tap_login = 0x7f0a010b;

  public static final int xp_third_icon_wx_login = 0x7f0a010c;

  public static final int xp_welcome = 0x7f0a010d;

  public static final int xp_welcome_rw = 0x7f0a010e;

  public static final int xp_welcome_yw = 0x7f0a010f;

  /**
   * The xp_wx_ entries close the xp_ block, with xp_wx_wechat_img at 0x0113 as its highest value;
   * the ttt_ block picks up at 0x0114.
   */
  public static final int xp_wx_account_img = 0x7f0a0110;

  public static final int xp_wx_bg_login_wx = 0x7f0a0111;

  public static final int xp_wx_mobile_img = 0x7f0a0112;

  public static final int xp_wx_wechat_img = 0x7f0a0113;

  /**
   * The private constructor keeps the class from being instantiated, so code outside it can only
   * read the constants.
   */
  private R$mipmap() {}
}
