/*
 * Maps animation resource names to fixed int identifiers, so code can pass a fade, slide, zoom or
 * popup transition by name instead of a literal number; the class holds nothing but these
 * constants.
 */
package com.valtavo.msdkdemo;

/**
 * Fields are ordered by name, not by value, so the source order does not follow the numbers.
 */
public final class R$anim {
  /**
   * Every field is a static final int with a constant initializer, so Java treats it as a
   * compile-time constant: classes that read it hold the number itself and only see a changed
   * value after they are rebuilt.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * Values run without gaps from 0x7f010000 to 0x7f01003c, one per field, so each of the 61 names
   * has a distinct number and any value traces back to a single name.
   */
  public static final int bullet_bottom_dialog_enter = 0x7f010015;
  public static final int bullet_bottom_dialog_exit = 0x7f010016;
  public static final int cj_pay_activity_add_in_animation = 0x7f010017;
  public static final int cj_pay_activity_fade_in_animation = 0x7f010018;
  public static final int cj_pay_activity_fade_out_animation = 0x7f010019;
  public static final int cj_pay_activity_remove_out_animation = 0x7f01001a;
  /**
   * This entry and cj_pay_quadratic_easein_interpolator carry interpolator names but share one
   * numbering with the other entries, so the value alone does not tell them apart.
   */
  public static final int cj_pay_expo_easeout_interpolator = 0x7f01001b;
  public static final int cj_pay_fragment_down_out_animation = 0x7f01001c;
  public static final int cj_pay_fragment_up_in_animation = 0x7f01001d;
  public static final int cj_pay_quadratic_easein_interpolator = 0x7f01001e;
  public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f01001f;
  public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010020;
  public static final int cj_pay_slide_right_in = 0x7f010021;
  public static final int compliance_anim_loading = 0x7f010022;
  public static final int ec_alpha_in = 0x7f010023;
  public static final int ec_alpha_out = 0x7f010024;
  public static final int ec_base_enter = 0x7f010025;
  public static final int ec_base_exit = 0x7f010026;
  public static final int ec_bottom_in = 0x7f010027;
  public static final int ec_bottom_out = 0x7f010028;
  public static final int ec_commerce_activity_in = 0x7f010029;
  public static final int ec_commerce_activity_out = 0x7f01002a;
  public static final int ec_commerce_pre_out = 0x7f01002b;
  public static final int ec_pop_bottom_in = 0x7f01002c;
  public static final int ec_pop_bottom_out = 0x7f01002d;
  public static final int ec_pop_slide_in = 0x7f01002e;
  public static final int ec_pop_slide_out = 0x7f01002f;
  public static final int ec_slide_in = 0x7f010030;
  public static final int ec_slide_out = 0x7f010031;
  public static final int ec_zoom_in = 0x7f010032;
  public static final int ec_zoom_out = 0x7f010033;
  public static final int push_bottom_in = 0x7f010034;
  public static final int push_up_out = 0x7f010035;
  public static final int shopping_popup_fade_in = 0x7f010036;
  public static final int shopping_popup_fade_out = 0x7f010037;
  public static final int slide_right_in = 0x7f010038;
  public static final int slide_up = 0x7f010039;
  public static final int tt_text_animation_x_in = 0x7f01003a;
  public static final int tt_text_animation_y_in = 0x7f01003b;
  public static final int tt_text_animation_y_out = 0x7f01003c;
  /**
   * This group is numbered 0x7f01000c to 0x7f010014, directly after abc_tooltip_exit, so it falls
   * before bullet_bottom_dialog_enter by value although it is listed last.
   */
  public static final int xp_auto_login_in = 0x7f01000c;
  public static final int xp_auto_login_out = 0x7f01000d;
  public static final int xp_ball_in_anim = 0x7f01000e;
  public static final int xp_ball_out = 0x7f01000f;
  public static final int xp_dialog_in = 0x7f010010;
  public static final int xp_dialog_out = 0x7f010011;
  public static final int xp_marquee_in = 0x7f010012;
  public static final int xp_navigate_in = 0x7f010013;
  /**
   * The highest value, 0x7f01003c, belongs to tt_text_animation_y_out above, not to this last
   * field.
   */
  public static final int xp_navigate_out = 0x7f010014;
}
