/*
 * Maps each name to a fixed int id for a string resource, with every value from 0x7f0b0000 to
 * 0x7f0b01c1, written partly in decimal and partly in hex, and no methods or mutable state.
 */
package com.valtavo.msdkdemo;

/** 字符串资源类
 */
public final class R$string  {
	/**
	 * Each field is a static final int with a literal initializer, so it is a compile-time
	 * constant. javac copies 2131427367 straight into any class that reads app_name, so a changed
	 * value reaches those classes only after they are recompiled too.
	 */
	public final static int app_name = 2131427367;
	/**
	 * Subtracting the base 2131427328 (0x7f0b0000, the value of abc_action_bar_home_description)
	 * from 2131427563 leaves 235, so hello_world is 0x7f0b00eb. The same subtraction turns any
	 * decimal id here into hex, for comparison with the hex-written ones.
	 */
	public final static int hello_world = 2131427563;
	/**
	 * The six compliance_ ids fill the unbroken run 2131427557 to 2131427562 but are declared out
	 * of that order: retry is 561 while the dialog title is 557. A field's position in the class
	 * says nothing about its value.
	 */
	public final static int compliance_retry = 2131427561;
	public final static int compliance_network_error = 2131427559;
	public final static int compliance_return_game = 2131427562;
	/**
	 * compliance_fetch_realname_fail (2131427558) and compliance_realname_success (2131427560) are
	 * both plain ints. Passing one where the other was meant still compiles, and only the value
	 * tells them apart.
	 */
	public final static int compliance_fetch_realname_fail = 2131427558;

	public final static int compliance_dialog_tap_authorization_title = 2131427557;

	public final static int compliance_realname_success = 2131427560;


	/**
	 * xp_confirm is 2131427401, offset 73 from the base, yet it sits beside tab_text_base at
	 * 2131427601, offset 273. Neighbours in the source can be hundreds apart, so no id can be
	 * worked out by counting fields.
	 */
	public final static int xp_confirm = 2131427401;
	/**
	 * tab_text_base, tab_text_config and tab_text_rit are the consecutive values 2131427601,
	 * 2131427602 and 2131427603, and each is a separate key.
	 */
	public final static int tab_text_base = 2131427601;
	public final static int tab_text_config = 2131427602;
	public final static int tab_text_rit = 2131427603;
	/**
	 * 0x7f0b0000 equals 2131427328 and is the smallest value in the class. From here to
	 * abc_toolbar_collapse_description at 0x7f0b0026, the ids rise by exactly one per field, 39
	 * values with no gaps.
	 */
	public final static int abc_action_bar_home_description = 0x7f0b0000;
	public final static int abc_action_bar_up_description = 0x7f0b0001;
	public final static int abc_action_menu_overflow_description = 0x7f0b0002;
	public final static int abc_action_mode_done = 0x7f0b0003;
	public final static int abc_activity_chooser_view_see_all = 0x7f0b0004;
	public final static int abc_activitychooserview_choose_application = 0x7f0b0005;
	public final static int abc_capital_off = 0x7f0b0006;
	public final static int abc_capital_on = 0x7f0b0007;
	/**
	 * The abc_font_family_ entries take the twelve consecutive ids 0x7f0b0008 through 0x7f0b0013.
	 * Each is its own key, even where names differ only by a digit, as display_1 and display_4 do.
	 */
	public final static int abc_font_family_body_1_material = 0x7f0b0008;
	public final static int abc_font_family_body_2_material = 0x7f0b0009;
	public final static int abc_font_family_button_material = 0x7f0b000a;
	public final static int abc_font_family_caption_material = 0x7f0b000b;
	public final static int abc_font_family_display_1_material = 0x7f0b000c;
	public final static int abc_font_family_display_2_material = 0x7f0b000d;
	public final static int abc_font_family_display_3_material = 0x7f0b000e;
	public final static int abc_font_family_display_4_material = 0x7f0b000f;
	public final static int abc_font_family_headline_material = 0x7f0b0010;
	public final static int abc_font_family_menu_material = 0x7f0b0011;
	public final static int abc_font_family_subhead_material = 0x7f0b0012;
	public final static int abc_font_family_title_material = 0x7f0b0013;
	/**
	 * The nine abc_menu_ shortcut-label ids occupy 0x7f0b0014 to 0x7f0b001c, and
	 * abc_prepend_shortcut_label follows at 0x7f0b001d.
	 */
	public final static int abc_menu_alt_shortcut_label = 0x7f0b0014;
	public final static int abc_menu_ctrl_shortcut_label = 0x7f0b0015;
	public final static int abc_menu_delete_shortcut_label = 0x7f0b0016;
	public final static int abc_menu_enter_shortcut_label = 0x7f0b0017;
	public final static int abc_menu_function_shortcut_label = 0x7f0b0018;
	public final static int abc_menu_meta_shortcut_label = 0x7f0b0019;
	public final static int abc_menu_shift_shortcut_label = 0x7f0b001a;
	public final static int abc_menu_space_shortcut_label = 0x7f0b001b;
	public final static int abc_menu_sym_shortcut_label = 0x7f0b001c;
	public final static int abc_prepend_shortcut_label = 0x7f0b001d;
	public final static int abc_search_hint = 0x7f0b001e;
	/**
	 * The five abc_searchview_description_ ids run from 0x7f0b001f to 0x7f0b0023, directly after
	 * abc_search_hint at 0x7f0b001e.
	 */
	public final static int abc_searchview_description_clear = 0x7f0b001f;
	public final static int abc_searchview_description_query = 0x7f0b0020;
	public final static int abc_searchview_description_search = 0x7f0b0021;
	public final static int abc_searchview_description_submit = 0x7f0b0022;
	public final static int abc_searchview_description_voice = 0x7f0b0023;
	public final static int abc_shareactionprovider_share_with = 0x7f0b0024;
	public final static int abc_shareactionprovider_share_with_application = 0x7f0b0025;
	/**
	 * 0x7f0b0026 is decimal 2131427366, one below app_name at 2131427367. The hex-written run and
	 * the first decimal id therefore form one numbering rather than two separate ranges.
	 */
	public final static int abc_toolbar_collapse_description = 0x7f0b0026;
	/**
	 * search_menu_title jumps to 0x7f0b002f, decimal 2131427375. No field in this class holds
	 * 0x7f0b0028 through 0x7f0b002e, nor 0x7f0b0030 between this id and the next.
	 */
	public final static int search_menu_title = 0x7f0b002f;
	/**
	 * 0x7f0b0031 is decimal 2131427377, the highest hex-written value. The lowest decimal id above
	 * it is xp_acc_login_bottom_but at 2131427379, so the two notations never give the same
	 * number.
	 */
	public final static int status_bar_notification_info_overflow = 0x7f0b0031;
	/**
	 * The ksad_ ids lie between 2131427564, this one, and 2131427597, held by ksad_watch_continue.
	 * That run starts directly after hello_world at 2131427563.
	 */
	public final static int ksad_ad_default_username_normal = 2131427564;
	public final static int ksad_live_end = 2131427577;
	/**
	 * login_account_logged_tip at 2131427600 falls between live_in_loading_failed (2131427599) and
	 * tab_text_base (2131427601). Names grouped by prefix in the source are not grouped that way
	 * by value.
	 */
	public final static int login_account_logged_tip = 2131427600;
	public final static int ksad_splash_preload_tips_text = 2131427596;
	public final static int xp_goon_login = 2131427417;
	public final static int xp_tip_code_empty = 2131427520;
	public final static int xp_tip_username_empty = 2131427538;
	public final static int ksad_skip_text = 2131427595;
	public final static int xp_forget_password = 2131427413;
	public final static int text_feedback_hint = 2131427605;
	/**
	 * xp_auto_login_hint_end is 2131427387, and xp_auto_login_hint_start, declared much further
	 * down, is 2131427388. The pair is split across the class and numbered end first.
	 */
	public final static int xp_auto_login_hint_end = 2131427387;
	/**
	 * Several network-related names hold different values: xp_network_failure 2131427446,
	 * xp_network_failure_hint 2131427447, xp_tip_network 2131427524, compliance_network_error
	 * 2131427559 and tt_no_network 2131427718. Each selects its own entry.
	 */
	public final static int xp_network_failure = 2131427446;
	public final static int title_activity_tools = 2131427606;
	public final static int xp_bind_identity = 2131427390;
	public final static int xp_tip_nobind = 2131427527;
	public final static int xp_sendcode = 2131427496;
	public final static int xp_notification_error_ssl_cert_invalid = 2131427452;
	public final static int xp_usercenter_service = 2131427552;
	public final static int xp_settings = 2131427497;
	public final static int xp_time_second = 2131427509;
	public final static int xp_tip_agree_protocol = 2131427511;
	public final static int ksad_leave_persist = 2131427575;
	public final static int xp_connect_service = 2131427402;
	public final static int xp_register_one_key_login = 2131427485;
	public final static int xp_other_just_login = 2131427454;
	public final static int ksad_data_error_toast = 2131427568;
	public final static int xp_hint_register_username = 2131427428;
	public final static int xp_permission_prompt = 2131427461;
	public final static int xp_wx_other_login = 2131427555;
	public final static int xp_tip_server_error = 2131427534;
	public final static int xp_phone_other_login = 2131427467;
	public final static int xp_permission_agree_continue = 2131427459;
	public final static int xp_usercenter_guide = 2131427551;
	/**
	 * xp_cq_delete_account_main_content (2131427404) pairs with xp_cq_delete_account_sub_content
	 * (2131427405), which is declared near the end of the class. The two values are adjacent even
	 * though the fields are not.
	 */
	public final static int xp_cq_delete_account_main_content = 2131427404;
	public final static int ksad_page_loading_network_error_sub_title = 2131427585;
	/**
	 * tt_retain_tips_message at 2131427734 is declared next to xp_back at 2131427389, so the
	 * declaration order mixes prefixes. Finding a field by its value means scanning the whole
	 * class.
	 */
	public final static int tt_retain_tips_message = 2131427734;
	public final static int xp_back = 2131427389;
	public final static int xp_tip_remember_password = 2131427533;
	public final static int ksad_right_slide_to_return = 2131427593;
	public final static int xp_no = 2131427448;
	public final static int xp_cancel = 2131427394;
	public final static int xp_privacy_agreement = 2131427473;
	public final static int xp_network_failure_hint = 2131427447;
	public final static int xp_tip_user_not_login = 2131427537;
	public final static int xp_register_success = 2131427488;
	public final static int xp_pay_wx_wait = 2131427458;
	public final static int ksad_reward_playable_load_error_toast = 2131427591;
	public final static int xp_change_accout = 2131427396;
	public final static int xp_phone_register_or_login = 2131427469;
	public final static int ksad_reward_success_tip = 2131427592;
	public final static int xp_username = 2131427554;
	public final static int xp_mr_i_know = 2131427443;
	public final static int ksad_page_loading_error_retry = 2131427584;
	public final static int ksad_watch_continue = 2131427597;
	public final static int xp_ask_wechat_install = 2131427386;
	public final static int xp_usercenter_bbs = 2131427549;
	public final static int xp_tip_new_password_inconsistent = 2131427526;
	public final static int xp_tip_bind_id_not_login = 2131427512;
	public final static int xp_continue_game = 2131427403;
	public final static int xp_cancel_login = 2131427395;
	public final static int xp_third_account_login = 2131427504;
	public final static int xp_bind_phone_title = 2131427393;
	public final static int xp_dialog_tip = 2131427411;
	public final static int xp_hint_identity_card = 2131427423;
	public final static int xp_qg_i_know = 2131427477;
	public final static int xp_hint_foorgrt_phone_pwd = 2131427422;
	public final static int ksad_half_page_loading_error_tip = 2131427572;
	public final static int xp_forget_pwd_tips = 2131427414;
	public final static int xp_register_phone = 2131427487;
	public final static int xp_help = 2131427419;
	/**
	 * The ksad_page_loading_ ids run from 2131427582 to 2131427586: data_error_sub_title,
	 * data_error_title, error_retry, network_error_sub_title and network_error_title. They are
	 * scattered through the class but adjacent in value.
	 */
	public final static int ksad_page_loading_data_error_sub_title = 2131427582;
	public final static int xp_permission_to_setting = 2131427464;
	public final static int xp_tip = 2131427510;
	public final static int xp_bind_phone = 2131427392;
	public final static int ksad_install_tips = 2131427573;
	/**
	 * xp_permission_setting1 is 2131427462 and xp_permission_setting2 is 2131427463. The trailing
	 * digits of the names line up with consecutive values, as they also do for xp_protocol1 and
	 * xp_protocol2 at 2131427475 and 2131427476.
	 */
	public final static int xp_permission_setting1 = 2131427462;

	public final static int xp_login_but = 2131427435;
	public final static int xp_phone_quick_login = 2131427468;
	public final static int ksad_download_kwai_waiting = 2131427571;
	public final static int xp_hint_username = 2131427429;
	public final static int xp_one_key_hint = 2131427453;
	/**
	 * xp_checkupgrade_failed (2131427399) sits one above xp_checkPolicy_failed (2131427398). The
	 * names differ in the case of one letter after check, and Java treats them as unrelated
	 * identifiers, so each reference must keep its exact capitalisation.
	 */
	public final static int xp_checkupgrade_failed = 2131427399;
	public final static int ksad_page_loading_data_error_title = 2131427583;
	public final static int xp_failure_save = 2131427412;
	/**
	 * At 2131427379, this is the lowest decimal xp_ id: offset 51 from the base, or 0x7f0b0033.
	 * xp_acc_login_but follows at 2131427380.
	 */
	public final static int xp_acc_login_bottom_but = 2131427379;
	public final static int xp_userlogin = 2131427553;
	public final static int xp_password = 2131427456;
	public final static int xp_hint_password = 2131427425;
	public final static int xp_register_content = 2131427483;
	public final static int xp_bind_jump = 2131427391;
	public final static int xp_hint_phone = 2131427426;
	public final static int xp_tautology = 2131427503;
	public final static int ksad_left_slide_to_next = 2131427576;
	public final static int xp_acc_login_but = 2131427380;
	public final static int ksad_request_install_content = 2131427587;
	public final static int ksad_card_tips_pre = 2131427566;
	public final static int xp_qg_tips_confirm = 2131427478;
	public final static int xp_rule_agree = 2131427491;
	public final static int ksad_click_immediate = 2131427567;
	/**
	 * tt_reward_live_grant is 2131427742, and tt_reward_live_dialog_cancel_text, declared just
	 * after it, is 2131427741. Even consecutive values may be declared in reverse order.
	 */
	public final static int tt_reward_live_grant = 2131427742;
	public final static int ksad_request_install_nagative = 2131427588;
	public final static int tt_reward_live_dialog_cancel_text = 2131427741;
	public final static int xp_register_account = 2131427482;
	public final static int ksad_default_no_more_tip_or_toast_txt = 2131427570;
	public final static int xp_protocol1 = 2131427475;
	public final static int xp_checkPolicy_failed = 2131427398;
	public final static int xp_login_now = 2131427436;
	public final static int ksad_request_install_positive = 2131427589;
	public final static int xp_permission_hint = 2131427460;
	public final static int xp_register_now = 2131427484;
	public final static int xp_rule_no_agree = 2131427493;
	public final static int xp_pay_wx_result = 2131427457;
	public final static int xp_choose_sdk = 2131427400;
	public final static int ksad_request_install_title = 2131427590;
	public final static int xp_no_callback = 2131427450;
	public final static int xp_login = 2131427434;
	public final static int xp_is_exit = 2131427432;
	public final static int xp_pic_save = 2131427470;
	public final static int xp_select_login_title = 2131427494;
	public final static int xp_no_pay_info = 2131427451;
	/**
	 * tt_download_finish at 2131427684 lies between tt_download (2131427683) and
	 * tt_ecomm_page_reward_acquire (2131427685), which are both declared far below it.
	 */
	public final static int tt_download_finish = 2131427684;
	public final static int xp_tip_name_empty = 2131427523;

	/**
	 * tt_no_network (2131427718) sits between the tt_mediation_ run, which ends at 2131427717, and
	 * tt_open_app_detail_developer at 2131427719.
	 */
	public final static int tt_no_network = 2131427718;
	public final static int tt_text_privacy_app_version = 2131427762;
	public final static int tt_change_other = 2131427665;
	public final static int tt_confirm_download = 2131427673;
	/**
	 * The tt_request_permission_descript_ ids are 2131427731 (external_storage), 2131427732
	 * (location) and 2131427733 (read_phone_state). The tt_mediation_ names with the same suffixes
	 * are a separate trio at 2131427715 to 2131427717, so the two sets are distinct keys.
	 */
	public final static int tt_request_permission_descript_location = 2131427732;
	/**
	 * tt_splash_wriggle_top_text_style_17 is 2131427761, one above tt_splash_wriggle_top_text at
	 * 2131427760. A name that extends another is still its own id.
	 */
	public final static int tt_splash_wriggle_top_text_style_17 = 2131427761;


	public final static int xp_agree = 2131427381;
	public final static int xp_other_login = 2131427455;
	public final static int xp_ask_qq_install = 2131427383;
	public final static int xp_hint_code = 2131427421;
	public final static int xp_delete = 2131427407;
	public final static int xp_register_onekey = 2131427486;
	public final static int xp_no_account = 2131427449;
	public final static int xp_kg_cancel = 2131427433;
	public final static int xp_quit = 2131427480;
	public final static int xp_title_register_phone = 2131427547;
	public final static int xp_login_or_register = 2131427437;
	public final static int xp_change_paw_success = 2131427397;
	public final static int xp_title_bind_identity = 2131427539;
	public final static int xp_mr_confirm = 2131427442;
	public final static int xp_success_save = 2131427501;
	public final static int xp_name = 2131427445;
	/**
	 * Several names carry cancel: tt_cancel 2131427664, tt_appdownloader_label_cancel 2131427623,
	 * tt_label_cancel 2131427693, tt_mediation_label_cancel 2131427712 and xp_cancel 2131427394.
	 * Each is a different value, so choosing one selects only that entry.
	 */
	public final static int tt_cancel = 2131427664;
	public final static int xp_is_delete = 2131427431;
	public final static int xp_remember_password = 2131427489;
	public final static int xp_tip_change_password = 2131427517;
	public final static int xp_space_confirm = 2131427498;
	public final static int xp_send_verify_code = 2131427495;
	public final static int xp_switch_account = 2131427502;
	public final static int xp_mr_tips_confirm = 2131427444;
	public final static int xp_tip_bind_phone_code_empty = 2131427515;

	public final static int xp_title_newgame = 2131427545;
	public final static int xp_title_change_username = 2131427541;
	public final static int xp_hint_name = 2131427424;
	public final static int xp_usercenter_account = 2131427548;
	public final static int xp_tip_new_password_empty = 2131427525;

	public final static int xp_tip_changeusername_empty = 2131427519;
	public final static int xp_hint_change_username = 2131427420;
	public final static int xp_have_account = 2131427418;
	public final static int xp_phone_login_but = 2131427466;
	public final static int tt_dislike_comment_hint = 2131427675;
	public final static int tt_label_ok = 2131427694;
	public final static int tt_image_download_apk = 2131427691;
	public final static int tt_label_cancel = 2131427693;
	public final static int tt_mediation_request_permission_descript_external_storage = 2131427715;
	public final static int ksad_see_detail = 2131427594;

	public final static int ksad_card_tips_interested = 2131427565;
	public final static int ksad_deep_link_dialog_content = 2131427569;
	public final static int ksad_launch_tips = 2131427574;
	public final static int ksad_network_error_toast = 2131427578;
	public final static int ksad_no_title_common_dialog_negativebtn_title = 2131427579;
	public final static int ksad_no_title_common_dialog_positivebtn_title = 2131427580;
	public final static int ksad_page_load_no_more_tip = 2131427581;
	public final static int ksad_page_loading_network_error_title = 2131427586;
	public final static int live_in_loading = 2131427598;
	public final static int live_in_loading_failed = 2131427599;
	public final static int text_feed_back = 2131427604;
	/**
	 * At 2131427607, tt_00_00 is the lowest tt_ id. text_feed_back, text_feedback_hint and
	 * title_activity_tools take 2131427604 to 2131427606, between it and tab_text_rit at
	 * 2131427603.
	 */
	public final static int tt_00_00 = 2131427607;
	public final static int tt_ad = 2131427608;
	public final static int tt_ad_logo_txt = 2131427609;
	public final static int tt_agg_page_close = 2131427610;
	public final static int tt_app_name = 2131427611;
	public final static int tt_app_privacy_dialog_title = 2131427612;
	/**
	 * The tt_appdownloader_ ids run from 2131427613 to 2131427661 in declaration order, one value
	 * per field with no gaps, 49 in all.
	 */
	public final static int tt_appdownloader_button_cancel_download = 2131427613;
	public final static int tt_appdownloader_button_queue_for_wifi = 2131427614;
	public final static int tt_appdownloader_button_start_now = 2131427615;
	public final static int tt_appdownloader_download_percent = 2131427616;
	public final static int tt_appdownloader_download_remaining = 2131427617;
	public final static int tt_appdownloader_download_unknown_title = 2131427618;
	/**
	 * The duration_hours, duration_minutes and duration_seconds entries are the consecutive values
	 * 2131427619, 2131427620 and 2131427621.
	 */
	public final static int tt_appdownloader_duration_hours = 2131427619;
	public final static int tt_appdownloader_duration_minutes = 2131427620;
	public final static int tt_appdownloader_duration_seconds = 2131427621;
	public final static int tt_appdownloader_jump_unknown_source = 2131427622;
	public final static int tt_appdownloader_label_cancel = 2131427623;
	public final static int tt_appdownloader_label_cancel_directly = 2131427624;
	public final static int tt_appdownloader_label_ok = 2131427625;
	public final static int tt_appdownloader_label_reserve_wifi = 2131427626;
	public final static int tt_appdownloader_notification_download = 2131427627;
	public final static int tt_appdownloader_notification_download_complete_open = 2131427628;
	public final static int tt_appdownloader_notification_download_complete_with_install = 2131427629;
	public final static int tt_appdownloader_notification_download_complete_without_install = 2131427630;
	public final static int tt_appdownloader_notification_download_continue = 2131427631;
	public final static int tt_appdownloader_notification_download_delete = 2131427632;
	public final static int tt_appdownloader_notification_download_failed = 2131427633;
	public final static int tt_appdownloader_notification_download_install = 2131427634;
	public final static int tt_appdownloader_notification_download_open = 2131427635;
	public final static int tt_appdownloader_notification_download_pause = 2131427636;
	public final static int tt_appdownloader_notification_download_restart = 2131427637;
	public final static int tt_appdownloader_notification_download_resume = 2131427638;
	public final static int tt_appdownloader_notification_download_space_failed = 2131427639;
	public final static int tt_appdownloader_notification_download_waiting_net = 2131427640;
	public final static int tt_appdownloader_notification_download_waiting_wifi = 2131427641;
	public final static int tt_appdownloader_notification_downloading = 2131427642;
	public final static int tt_appdownloader_notification_install_finished_open = 2131427643;
	public final static int tt_appdownloader_notification_insufficient_space_error = 2131427644;
	public final static int tt_appdownloader_notification_need_wifi_for_size = 2131427645;
	public final static int tt_appdownloader_notification_no_internet_error = 2131427646;
	public final static int tt_appdownloader_notification_no_wifi_and_in_net = 2131427647;
	public final static int tt_appdownloader_notification_paused_in_background = 2131427648;
	public final static int tt_appdownloader_notification_pausing = 2131427649;
	public final static int tt_appdownloader_notification_prepare = 2131427650;
	public final static int tt_appdownloader_notification_request_btn_no = 2131427651;
	public final static int tt_appdownloader_notification_request_btn_yes = 2131427652;
	public final static int tt_appdownloader_notification_request_message = 2131427653;
	public final static int tt_appdownloader_notification_request_title = 2131427654;
	public final static int tt_appdownloader_notification_waiting_download_complete_handler = 2131427655;
	public final static int tt_appdownloader_resume_in_wifi = 2131427656;
	public final static int tt_appdownloader_tip = 2131427657;
	public final static int tt_appdownloader_wifi_recommended_body = 2131427658;
	public final static int tt_appdownloader_wifi_recommended_title = 2131427659;
	public final static int tt_appdownloader_wifi_required_body = 2131427660;
	public final static int tt_appdownloader_wifi_required_title = 2131427661;
	public final static int tt_application_detail = 2131427662;
	public final static int tt_auto_play_cancel_text = 2131427663;
	/**
	 * tt_click_replay jumps to 2131427666 because 2131427664 and 2131427665 belong to tt_cancel
	 * and tt_change_other, which are declared earlier in the class.
	 */
	public final static int tt_click_replay = 2131427666;
	public final static int tt_comment_num = 2131427667;
	public final static int tt_comment_num_backup = 2131427668;
	public final static int tt_comment_score = 2131427669;
	public final static int tt_common_download_app_detail = 2131427670;
	public final static int tt_common_download_app_privacy = 2131427671;
	public final static int tt_common_download_cancel = 2131427672;
	public final static int tt_confirm_download_have_app_name = 2131427674;
	public final static int tt_dislike_feedback_repeat = 2131427676;
	public final static int tt_dislike_feedback_success = 2131427677;
	public final static int tt_dislike_header_tv_back = 2131427678;
	public final static int tt_dislike_header_tv_title = 2131427679;
	public final static int tt_dislike_other_suggest = 2131427680;
	public final static int tt_dislike_other_suggest_out = 2131427681;
	public final static int tt_dislike_submit = 2131427682;
	public final static int tt_download = 2131427683;
	public final static int tt_ecomm_page_reward_acquire = 2131427685;
	public final static int tt_ecomm_page_reward_slide_tip = 2131427686;
	public final static int tt_ecomm_page_reward_tip = 2131427687;
	public final static int tt_ensure_exit = 2131427688;
	public final static int tt_feedback = 2131427689;
	public final static int tt_full_screen_skip_tx = 2131427690;
	public final static int tt_install = 2131427692;
	public final static int tt_live_back_btn = 2131427695;
	public final static int tt_live_fans_text = 2131427696;
	public final static int tt_live_feed_btn = 2131427697;
	public final static int tt_live_feed_logo = 2131427698;
	public final static int tt_live_finish = 2131427699;
	public final static int tt_live_full_reward_btn = 2131427700;
	public final static int tt_live_loading_btn = 2131427701;
	public final static int tt_live_loading_text = 2131427702;
	public final static int tt_live_watch_text = 2131427703;
	public final static int tt_logo_cn = 2131427704;
	public final static int tt_logo_en = 2131427705;
	public final static int tt_mediation_format_adapter_name = 2131427706;
	public final static int tt_mediation_format_error_msg = 2131427707;
	public final static int tt_mediation_format_no_ad_error_msg = 2131427708;
	public final static int tt_mediation_format_setting_error_msg = 2131427709;
	public final static int tt_mediation_format_show_success_msg = 2131427710;
	public final static int tt_mediation_format_success_msg = 2131427711;
	public final static int tt_mediation_label_cancel = 2131427712;
	public final static int tt_mediation_label_ok = 2131427713;
	public final static int tt_mediation_permission_denied = 2131427714;
	public final static int tt_mediation_request_permission_descript_location = 2131427716;
	public final static int tt_mediation_request_permission_descript_read_phone_state = 2131427717;
	public final static int tt_open_app_detail_developer = 2131427719;
	public final static int tt_open_app_detail_privacy = 2131427720;
	public final static int tt_open_app_detail_privacy_list = 2131427721;
	public final static int tt_open_app_name = 2131427722;
	public final static int tt_open_app_version = 2131427723;
	public final static int tt_open_landing_page_app_name = 2131427724;
	public final static int tt_permission_denied = 2131427725;
	public final static int tt_permission_list = 2131427726;
	public final static int tt_privacy_back = 2131427727;
	public final static int tt_privacy_policy = 2131427728;
	public final static int tt_privacy_start_download = 2131427729;
	public final static int tt_quit = 2131427730;
	public final static int tt_request_permission_descript_external_storage = 2131427731;
	public final static int tt_request_permission_descript_read_phone_state = 2131427733;
	public final static int tt_reward_auto_jump_live = 2131427735;
	public final static int tt_reward_empty = 2131427736;
	public final static int tt_reward_feedback = 2131427737;
	public final static int tt_reward_full_skip_count_down = 2131427738;
	public final static int tt_reward_live_dialog_btn_text = 2131427739;
	public final static int tt_reward_live_dialog_cancel_count_down_text = 2131427740;
	public final static int tt_reward_screen_skip_tx = 2131427743;
	public final static int tt_reward_slip_up_lp_tip = 2131427744;
	/**
	 * tt_reward_slip_up_tip is 2131427745 and tt_reward_slip_up_tip2 is 2131427746. The numbered
	 * variant follows directly after the plain one.
	 */
	public final static int tt_reward_slip_up_tip = 2131427745;
	public final static int tt_reward_slip_up_tip2 = 2131427746;
	public final static int tt_slide_up_3d = 2131427747;
	public final static int tt_splash_backup_ad_btn = 2131427748;
	public final static int tt_splash_backup_ad_title = 2131427749;
	public final static int tt_splash_brush_mask_hint = 2131427750;
	public final static int tt_splash_brush_mask_title = 2131427751;
	public final static int tt_splash_click_bar_text = 2131427752;
	public final static int tt_splash_default_click_shake = 2131427753;
	public final static int tt_splash_rock_desc = 2131427754;
	public final static int tt_splash_rock_text = 2131427755;
	public final static int tt_splash_rock_top = 2131427756;
	public final static int tt_splash_rock_top_text = 2131427757;
	public final static int tt_splash_skip_tv_text = 2131427758;
	public final static int tt_splash_wriggle_text = 2131427759;
	public final static int tt_splash_wriggle_top_text = 2131427760;
	public final static int tt_text_privacy_development = 2131427763;
	public final static int tt_tip = 2131427764;
	public final static int tt_unlike = 2131427765;
	/**
	 * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are 2131427766, 2131427767
	 * and 2131427768. Names that differ only by a suffix are separate ids.
	 */
	public final static int tt_video_bytesize = 2131427766;
	public final static int tt_video_bytesize_M = 2131427767;
	public final static int tt_video_bytesize_MB = 2131427768;
	public final static int tt_video_continue_play = 2131427769;
	public final static int tt_video_dial_phone = 2131427770;
	public final static int tt_video_dial_replay = 2131427771;
	public final static int tt_video_download_apk = 2131427772;
	public final static int tt_video_mobile_go_detail = 2131427773;
	public final static int tt_video_retry_des_txt = 2131427774;
	public final static int tt_video_without_wifi_tips = 2131427775;
	public final static int tt_web_title_default = 2131427776;
	/**
	 * tt_will_play at 2131427777 is the highest value in the class. Subtracting the base
	 * 2131427328 leaves 449, so it is 0x7f0b01c1, and every id here fits in the low nine bits
	 * above 0x7f0b0000.
	 */
	public final static int tt_will_play = 2131427777;
	/**
	 * From here to the end, the xp_ ids rise with each field but skip values held by names
	 * declared earlier. For example, 2131427383, between this one and the next, is
	 * xp_ask_qq_install.
	 */
	public final static int xp_ask_alipay_install = 2131427382;
	public final static int xp_ask_sina_install = 2131427384;
	public final static int xp_ask_unpay_install = 2131427385;
	public final static int xp_auto_login_hint_start = 2131427388;
	public final static int xp_cq_delete_account_sub_content = 2131427405;
	public final static int xp_cq_is_exit = 2131427406;
	public final static int xp_delete_acc_msg = 2131427408;
	public final static int xp_delete_cancel = 2131427409;
	public final static int xp_delete_confirm = 2131427410;
	public final static int xp_game_dialog_small_download = 2131427415;
	public final static int xp_game_dialog_small_download_tips = 2131427416;
	public final static int xp_hint_phone_pwd = 2131427427;
	public final static int xp_identity_card = 2131427430;
	public final static int xp_mini_game_confirm = 2131427438;
	public final static int xp_mini_game_countdown_hint = 2131427439;
	public final static int xp_mini_game_hint = 2131427440;
	public final static int xp_mini_game_title = 2131427441;
	public final static int xp_permission_setting2 = 2131427463;
	public final static int xp_phone_login = 2131427465;
	public final static int xp_pic_save_hint = 2131427471;
	public final static int xp_policy = 2131427472;
	public final static int xp_privacy_policy_hint = 2131427474;
	public final static int xp_protocol2 = 2131427476;
	public final static int xp_quick_login = 2131427479;
	public final static int xp_quit_game = 2131427481;
	public final static int xp_result_error = 2131427490;
	public final static int xp_rule_and = 2131427492;
	/**
	 * xp_string_help_text1 and xp_string_help_text2 are 2131427499 and 2131427500, adjacent in
	 * both source and value.
	 */
	public final static int xp_string_help_text1 = 2131427499;
	public final static int xp_string_help_text2 = 2131427500;
	public final static int xp_third_phone_login = 2131427505;
	/**
	 * xp_third_phone_login, qq, taptap and wx take 2131427505 to 2131427508.
	 * xp_third_account_login, declared earlier, holds 2131427504, just below them.
	 */
	public final static int xp_third_qq_login = 2131427506;
	public final static int xp_third_taptap_login = 2131427507;
	public final static int xp_third_wx_login = 2131427508;
	public final static int xp_tip_bind_identity = 2131427513;
	public final static int xp_tip_bind_notremind = 2131427514;
	public final static int xp_tip_bind_phone_empty = 2131427516;
	public final static int xp_tip_change_username = 2131427518;
	public final static int xp_tip_identity_card_empty = 2131427521;
	public final static int xp_tip_move_ball = 2131427522;
	public final static int xp_tip_network = 2131427524;
	public final static int xp_tip_old_password_empty = 2131427528;
	public final static int xp_tip_password_empty = 2131427529;
	public final static int xp_tip_phone_empty = 2131427530;
	public final static int xp_tip_phone_invalid = 2131427531;
	public final static int xp_tip_register_username_empty = 2131427532;
	public final static int xp_tip_sure_new_password_empty = 2131427535;
	public final static int xp_tip_upgrade_again = 2131427536;
	public final static int xp_title_bind_phone = 2131427540;
	/**
	 * xp_title_checkPolicy (2131427542) and xp_title_checkupgrade (2131427543) follow the same
	 * pattern as the two check failure ids, with the capital-P name one lower.
	 */
	public final static int xp_title_checkPolicy = 2131427542;
	public final static int xp_title_checkupgrade = 2131427543;
	public final static int xp_title_login = 2131427544;
	public final static int xp_title_register_account = 2131427546;
	public final static int xp_usercenter_gift = 2131427550;
	/**
	 * At 2131427556, xp_yes is the highest xp_ id and one below
	 * compliance_dialog_tap_authorization_title at 2131427557. The xp_ and compliance_ values meet
	 * without a gap.
	 */
	public final static int xp_yes = 2131427556;
}
