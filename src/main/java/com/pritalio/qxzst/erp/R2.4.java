package com.pritalio.qxzst.erp;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as compile-time constants. That lets them appear where Java requires
 * a constant, such as annotation arguments and switch case labels. Because javac copies static
 * final int values into every class that reads them, a changed value only takes effect in callers
 * that are compiled again. The class is final and has no members of its own, so it serves only as
 * a namespace.
 */
public final class R2 {
  /**
   * The nested class is named after the Android resource type, so callers write R2.drawable.name.
   * Every value here shares the high half 0x7f08. In the Android ID layout 0xPPTTEEEE, PP = 0x7f
   * is the application package, TT = 0x08 is the resource type, and EEEE is the entry index within
   * that type.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    /**
     * Entries sit in ascending name order and each value is exactly one above the previous one. A
     * number copied out of this list therefore only makes sense together with this exact set of
     * names. Code should refer to a drawable by its field name, never by its literal value.
     */
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080024;
    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f08002d;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f08002f;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f080030;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f080038;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f08003c;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f080045;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f080048;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f08004a;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f08004c;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f080057;
    @DrawableRes
    public static final int abc_vector_test = 0x7f080058;
    @DrawableRes
    public static final int actionbar_search = 0x7f080059;
    @DrawableRes
    public static final int add_enterprise_txt_color = 0x7f08005a;
    @DrawableRes
    public static final int alert11 = 0x7f08005b;
    @DrawableRes
    public static final int amp1 = 0x7f08005c;
    @DrawableRes
    public static final int amp2 = 0x7f08005d;
    @DrawableRes
    public static final int amp3 = 0x7f08005e;
    @DrawableRes
    public static final int amp4 = 0x7f08005f;
    @DrawableRes
    public static final int amp5 = 0x7f080060;
    @DrawableRes
    public static final int amp6 = 0x7f080061;
    @DrawableRes
    public static final int amp7 = 0x7f080062;
    @DrawableRes
    public static final int app_launcher = 0x7f080063;
    @DrawableRes
    public static final int arrow_right = 0x7f080064;
    @DrawableRes
    public static final int arrow_right_big = 0x7f080065;
    @DrawableRes
    public static final int aui_drive_scan = 0x7f080066;
    @DrawableRes
    public static final int aui_vin_scan = 0x7f080067;
    @DrawableRes
    public static final int avd_hide_password = 0x7f080068;
    @DrawableRes
    public static final int avd_show_password = 0x7f080069;
    @DrawableRes
    public static final int back_camera_btn = 0x7f08006a;
    @DrawableRes
    public static final int banner = 0x7f08006b;
    @DrawableRes
    public static final int banner_goal = 0x7f08006c;
    @DrawableRes
    public static final int banner_kpi = 0x7f08006d;
    @DrawableRes
    public static final int banner_update = 0x7f08006e;
    @DrawableRes
    public static final int bg_common_toast = 0x7f08006f;
    @DrawableRes
    public static final int bg_footer_logo = 0x7f080070;
    @DrawableRes
    public static final int bg_shade = 0x7f080071;
    @DrawableRes
    public static final int bg_shade_blue = 0x7f080072;
    @DrawableRes
    public static final int bg_shade_gray = 0x7f080073;
    @DrawableRes
    public static final int blur_back_deep_deep = 0x7f080074;
    @DrawableRes
    public static final int blur_back_deep_pink = 0x7f080075;
    @DrawableRes
    public static final int blur_back_deep_red = 0x7f080076;
    @DrawableRes
    public static final int blur_back_deep_yellow = 0x7f080077;
    @DrawableRes
    public static final int boss_cricle_bg = 0x7f080078;
    @DrawableRes
    public static final int boss_rect_green_bg = 0x7f080079;
    @DrawableRes
    public static final int boss_rect_grey_bg = 0x7f08007a;
    @DrawableRes
    public static final int boss_rect_whilte_bg = 0x7f08007b;
    @DrawableRes
    public static final int bottombar_bg = 0x7f08007c;
    @DrawableRes
    public static final int btn_add = 0x7f08007d;
    @DrawableRes
    public static final int btn_border = 0x7f08007e;
    @DrawableRes
    public static final int btn_border_nativephoto = 0x7f08007f;
    @DrawableRes
    public static final int btn_border_takephoto = 0x7f080080;
    @DrawableRes
    public static final int btn_sub = 0x7f080081;
    @DrawableRes
    public static final int car_default = 0x7f080082;
    @DrawableRes
    public static final int car_doc = 0x7f080083;
    @DrawableRes
    public static final int car_logo = 0x7f080084;
    @DrawableRes
    public static final int car_sign = 0x7f080085;
    @DrawableRes
    public static final int cflash = 0x7f080086;
    /**
     * This short, generic name is a field of R2.drawable. Inside code that also has other
     * identifiers called change, it should be written out as R2.drawable.change to avoid
     * confusion.
     */
    @DrawableRes
    public static final int change = 0x7f080087;
    @DrawableRes
    public static final int chat_from_bg_normal = 0x7f080088;
    @DrawableRes
    public static final int chat_from_bg_pressed = 0x7f080089;
    @DrawableRes
    public static final int chat_from_img_bg_normal = 0x7f08008a;
    @DrawableRes
    public static final int chat_send_btn = 0x7f08008b;
    @DrawableRes
    public static final int chat_tips_bg = 0x7f08008c;
    @DrawableRes
    public static final int chat_to_bg_normal = 0x7f08008d;
    @DrawableRes
    public static final int chat_to_bg_pressed = 0x7f08008e;
    @DrawableRes
    public static final int chat_to_img_bg_normal = 0x7f08008f;
    @DrawableRes
    public static final int chatfrom_bg = 0x7f080090;
    @DrawableRes
    public static final int chatfrom_bg_voice_downloading = 0x7f080091;
    @DrawableRes
    public static final int chatfrom_voice_playing = 0x7f080092;
    @DrawableRes
    public static final int chatfrom_voice_playing_f1 = 0x7f080093;
    @DrawableRes
    public static final int chatfrom_voice_playing_f2 = 0x7f080094;
    @DrawableRes
    public static final int chatfrom_voice_playing_f3 = 0x7f080095;
    @DrawableRes
    public static final int chatting_setmode_keyboard_btn = 0x7f080096;
    @DrawableRes
    public static final int chatting_setmode_keyboard_btn_normal = 0x7f080097;
    @DrawableRes
    public static final int chatting_setmode_keyboard_btn_pressed = 0x7f080098;
    @DrawableRes
    public static final int chatting_setmode_voice_btn = 0x7f080099;
    @DrawableRes
    public static final int chatting_setmode_voice_btn_normal = 0x7f08009a;
    @DrawableRes
    public static final int chatting_setmode_voice_btn_pressed = 0x7f08009b;
    @DrawableRes
    public static final int chatto_bg = 0x7f08009c;
    @DrawableRes
    public static final int chatto_bg_voice_downloading = 0x7f08009d;
    @DrawableRes
    public static final int chatto_voice_playing = 0x7f08009e;
    @DrawableRes
    public static final int chatto_voice_playing_f1 = 0x7f08009f;
    @DrawableRes
    public static final int chatto_voice_playing_f2 = 0x7f0800a0;
    @DrawableRes
    public static final int chatto_voice_playing_f3 = 0x7f0800a1;
    @DrawableRes
    public static final int check_bg = 0x7f0800a2;
    @DrawableRes
    public static final int check_ed = 0x7f0800a3;
    @DrawableRes
    public static final int checkbox_selector = 0x7f0800a4;
    @DrawableRes
    public static final int checkbox_selector_partners = 0x7f0800a5;
    @DrawableRes
    public static final int checkbox_selector_put = 0x7f0800a6;
    @DrawableRes
    public static final int checkbox_selector_put_parts = 0x7f0800a7;
    @DrawableRes
    public static final int checkbox_selector_pwd = 0x7f0800a8;
    @DrawableRes
    public static final int checkbox_selector_show_hide = 0x7f0800a9;
    @DrawableRes
    public static final int checkswitch_bottom = 0x7f0800aa;
    @DrawableRes
    public static final int checkswitch_btn_pressed = 0x7f0800ab;
    @DrawableRes
    public static final int checkswitch_btn_unpressed = 0x7f0800ac;
    @DrawableRes
    public static final int checkswitch_frame = 0x7f0800ad;
    @DrawableRes
    public static final int checkswitch_mask = 0x7f0800ae;
    @DrawableRes
    public static final int chejianding_1 = 0x7f0800af;
    @DrawableRes
    public static final int common_circle_gray_small = 0x7f0800b0;
    @DrawableRes
    public static final int common_circle_theme_big = 0x7f0800b1;
    @DrawableRes
    public static final int common_loading = 0x7f0800b2;
    @DrawableRes
    public static final int common_remark_bg = 0x7f0800b3;
    @DrawableRes
    public static final int common_remark_bg_no_stroke = 0x7f0800b4;
    @DrawableRes
    public static final int common_speach = 0x7f0800b5;
    @DrawableRes
    public static final int content_border = 0x7f0800b6;
    @DrawableRes
    public static final int content_tab_left_bg = 0x7f0800b7;
    @DrawableRes
    public static final int content_tab_left_select = 0x7f0800b8;
    @DrawableRes
    public static final int content_tab_left_selector = 0x7f0800b9;
    @DrawableRes
    public static final int content_tab_right_bg = 0x7f0800ba;
    @DrawableRes
    public static final int content_tab_right_select = 0x7f0800bb;
    @DrawableRes
    public static final int content_tab_right_selector = 0x7f0800bc;
    /**
     * The double underscore is part of the name, so crop__divider and crop_divider would be
     * different fields. Callers must spell it exactly, because a wrong name fails at compile time
     * rather than at run time.
     */
    @DrawableRes
    public static final int crop__divider = 0x7f0800bd;
    @DrawableRes
    public static final int crop__ic_cancel = 0x7f0800be;
    @DrawableRes
    public static final int crop__ic_done = 0x7f0800bf;
    @DrawableRes
    public static final int crop__selectable_background = 0x7f0800c0;
    @DrawableRes
    public static final int crop__texture = 0x7f0800c1;
    @DrawableRes
    public static final int crop__tile = 0x7f0800c2;
    @DrawableRes
    public static final int cus_car = 0x7f0800c3;
    @DrawableRes
    public static final int cus_center = 0x7f0800c4;
    @DrawableRes
    public static final int cus_market_anly = 0x7f0800c5;
    @DrawableRes
    public static final int cus_master_anly = 0x7f0800c6;
    @DrawableRes
    public static final int cus_person = 0x7f0800c7;
    @DrawableRes
    public static final int cus_satis_anly = 0x7f0800c8;
    @DrawableRes
    public static final int cus_vip_anly = 0x7f0800c9;
    @DrawableRes
    public static final int cy_empty = 0x7f0800ca;
    @DrawableRes
    public static final int cy_launcher_splash = 0x7f0800cb;
    @DrawableRes
    public static final int cy_logo = 0x7f0800cc;
    @DrawableRes
    public static final int cy_nopic = 0x7f0800cd;
    /**
     * cyberplayer_ names follow cy_nopic rather than preceding it, because '_' (0x5F) sorts before
     * 'b' (0x62). That gives cy_nopic 0x7f0800cd and cyberplayer_listbtn_normal 0x7f0800ce.
     */
    @DrawableRes
    public static final int cyberplayer_listbtn_normal = 0x7f0800ce;
    @DrawableRes
    public static final int cyberplayer_listbtn_pressed = 0x7f0800cf;
    @DrawableRes
    public static final int cyberplayer_next_play = 0x7f0800d0;
    @DrawableRes
    public static final int cyberplayer_next_play_disable = 0x7f0800d1;
    @DrawableRes
    public static final int cyberplayer_next_play_pressed = 0x7f0800d2;
    @DrawableRes
    public static final int cyberplayer_play_media = 0x7f0800d3;
    @DrawableRes
    public static final int cyberplayer_play_media_disable = 0x7f0800d4;
    @DrawableRes
    public static final int cyberplayer_play_media_pressed = 0x7f0800d5;
    @DrawableRes
    public static final int cyberplayer_retreat_media = 0x7f0800d6;
    @DrawableRes
    public static final int cyberplayer_retreat_media_disable = 0x7f0800d7;
    @DrawableRes
    public static final int cyberplayer_retreat_media_pressed = 0x7f0800d8;
    @DrawableRes
    public static final int cyberplayer_seekbar_background = 0x7f0800d9;
    @DrawableRes
    public static final int cyberplayer_seekbar_background_normal = 0x7f0800da;
    @DrawableRes
    public static final int cyberplayer_seekbar_background_process = 0x7f0800db;
    @DrawableRes
    public static final int cyberplayer_seekbar_background_sound_normal = 0x7f0800dc;
    @DrawableRes
    public static final int cyberplayer_seekbar_background_sound_process = 0x7f0800dd;
    @DrawableRes
    public static final int cyberplayer_seekbar_cache = 0x7f0800de;
    @DrawableRes
    public static final int cyberplayer_seekbar_normal = 0x7f0800df;
    @DrawableRes
    public static final int cyberplayer_seekbar_ratio = 0x7f0800e0;
    @DrawableRes
    public static final int cyberplayer_seekbar_ratio_white = 0x7f0800e1;
    @DrawableRes
    public static final int cyberplayer_set_resolution = 0x7f0800e2;
    @DrawableRes
    public static final int cyberplayer_set_resolution_disable = 0x7f0800e3;
    @DrawableRes
    public static final int cyberplayer_set_resolution_pressed = 0x7f0800e4;
    @DrawableRes
    public static final int cyberplayer_stop_media = 0x7f0800e5;
    @DrawableRes
    public static final int cyberplayer_stop_media_disable = 0x7f0800e6;
    @DrawableRes
    public static final int cyberplayer_stop_media_pressed = 0x7f0800e7;
    @DrawableRes
    public static final int cyberplayer_subtitle_setting = 0x7f0800e8;
    @DrawableRes
    public static final int cyberplayer_subtitle_setting_disable = 0x7f0800e9;
    @DrawableRes
    public static final int cyberplayer_subtitle_setting_pressed = 0x7f0800ea;
    @DrawableRes
    public static final int cyberplayer_switch_subtitle = 0x7f0800eb;
    @DrawableRes
    public static final int cyberplayer_switch_subtitle_disable = 0x7f0800ec;
    @DrawableRes
    public static final int cyberplayer_switch_subtitle_pressed = 0x7f0800ed;
    @DrawableRes
    public static final int cyberplayer_take_snapshot = 0x7f0800ee;
    @DrawableRes
    public static final int cyberplayer_take_snapshot_disable = 0x7f0800ef;
    @DrawableRes
    public static final int cyberplayer_take_snapshot_pressed = 0x7f0800f0;
    @DrawableRes
    public static final int cyberplayer_textbtn_background_blue = 0x7f0800f1;
    @DrawableRes
    public static final int cyberplayer_titlebar_return = 0x7f0800f2;
    @DrawableRes
    public static final int cyberplayer_volumebar_background = 0x7f0800f3;
    /**
     * delete and edit are plain words used as field names. They are legal Java identifiers because
     * neither is a reserved keyword.
     */
    @DrawableRes
    public static final int delete = 0x7f0800f4;
    @DrawableRes
    public static final int design_bottom_navigation_item_background = 0x7f0800f5;
    @DrawableRes
    public static final int design_fab_background = 0x7f0800f6;
    @DrawableRes
    public static final int design_ic_visibility = 0x7f0800f7;
    @DrawableRes
    public static final int design_ic_visibility_off = 0x7f0800f8;
    @DrawableRes
    public static final int design_password_eye = 0x7f0800f9;
    @DrawableRes
    public static final int design_snackbar_background = 0x7f0800fa;
    @DrawableRes
    public static final int detail_point_normal = 0x7f0800fb;
    @DrawableRes
    public static final int detail_point_selected = 0x7f0800fc;
    @DrawableRes
    public static final int detetebutton_img = 0x7f0800fd;
    @DrawableRes
    public static final int dianzibaogao = 0x7f0800fe;
    @DrawableRes
    public static final int drive_bg = 0x7f0800ff;
    @DrawableRes
    public static final int drive_data = 0x7f080100;
    @DrawableRes
    public static final int drive_finace = 0x7f080101;
    @DrawableRes
    public static final int drive_receipt = 0x7f080102;
    @DrawableRes
    public static final int drive_stockhouse = 0x7f080103;
    @DrawableRes
    public static final int drive_workshop = 0x7f080104;
    @DrawableRes
    public static final int edit = 0x7f080105;
    @DrawableRes
    public static final int edittext_group_bg_selector = 0x7f080106;
    @DrawableRes
    public static final int etop_back = 0x7f080107;
    @DrawableRes
    public static final int etop_back_camera = 0x7f080108;
    @DrawableRes
    public static final int etop_back_result = 0x7f080109;
    @DrawableRes
    public static final int etop_change = 0x7f08010a;
    @DrawableRes
    public static final int etop_flash_camera = 0x7f08010b;
    @DrawableRes
    public static final int etop_flash_off = 0x7f08010c;
    @DrawableRes
    public static final int etop_flash_on = 0x7f08010d;
    @DrawableRes
    public static final int etop_import_picture = 0x7f08010e;
    @DrawableRes
    public static final int etop_tack_pic_btn = 0x7f08010f;
    /**
     * Order is by character code here as well. etop_tack_pic_btn at 0x7f08010f comes before
     * etop_takepic at 0x7f080110 because 'c' sorts before 'k'.
     */
    @DrawableRes
    public static final int etop_takepic = 0x7f080110;
    @DrawableRes
    public static final int etop_takepic2 = 0x7f080111;
    @DrawableRes
    public static final int etop_vin_logo = 0x7f080112;
    @DrawableRes
    public static final int extend_warranty_bitmap = 0x7f080113;
    @DrawableRes
    public static final int fab_bg_mini = 0x7f080114;
    @DrawableRes
    public static final int fab_bg_normal = 0x7f080115;
    @DrawableRes
    public static final int flash = 0x7f080116;
    @DrawableRes
    public static final int flash_camera_btn = 0x7f080117;
    @DrawableRes
    public static final int footer_bg = 0x7f080118;
    @DrawableRes
    public static final int footer_delete = 0x7f080119;
    @DrawableRes
    public static final int footer_time = 0x7f08011a;
    @DrawableRes
    public static final int gongdan_huiyuan_btn = 0x7f08011b;
    @DrawableRes
    public static final int gray_circle = 0x7f08011c;
    @DrawableRes
    public static final int guanjia = 0x7f08011d;
    @DrawableRes
    public static final int guide_11_note = 0x7f08011e;
    @DrawableRes
    public static final int guide_11_text = 0x7f08011f;
    @DrawableRes
    public static final int guide_16_note = 0x7f080120;
    @DrawableRes
    public static final int guide_16_text = 0x7f080121;
    /**
     * The order follows character codes, not numeric reading. guide_1_2_right comes after
     * guide_16_text because '6' (0x36) sorts before '_' (0x5F). So 0x7f080121 is guide_16_text and
     * 0x7f080122 is guide_1_2_right.
     */
    @DrawableRes
    public static final int guide_1_2_right = 0x7f080122;
    @DrawableRes
    public static final int guide_22_note = 0x7f080123;
    @DrawableRes
    public static final int guide_22_text = 0x7f080124;
    @DrawableRes
    public static final int guide_3_1_false = 0x7f080125;
    @DrawableRes
    public static final int guide_3_2_right = 0x7f080126;
    @DrawableRes
    public static final int guide_4_1_text = 0x7f080127;
    @DrawableRes
    public static final int guide_4_2_click = 0x7f080128;
    @DrawableRes
    public static final int guide_4_2_first_text = 0x7f080129;
    @DrawableRes
    public static final int guide_4_2_note = 0x7f08012a;
    @DrawableRes
    public static final int guide_4_2_second_text = 0x7f08012b;
    @DrawableRes
    public static final int guide_4_3_first_note = 0x7f08012c;
    @DrawableRes
    public static final int guide_4_3_first_text = 0x7f08012d;
    @DrawableRes
    public static final int guide_4_3_second_note = 0x7f08012e;
    @DrawableRes
    public static final int guide_4_3_second_text = 0x7f08012f;
    @DrawableRes
    public static final int guide_4_5_first_note = 0x7f080130;
    @DrawableRes
    public static final int guide_4_5_first_text = 0x7f080131;
    @DrawableRes
    public static final int guide_4_5_second_note = 0x7f080132;
    @DrawableRes
    public static final int guide_4_5_second_text = 0x7f080133;
    @DrawableRes
    public static final int guide_4_6_click = 0x7f080134;
    @DrawableRes
    public static final int guide_4_6_text = 0x7f080135;
    @DrawableRes
    public static final int guide_4_button = 0x7f080136;
    @DrawableRes
    public static final int guide_4_first_img = 0x7f080137;
    /**
     * This is the last entry and the highest value in the list, 0x7f080138, entry index 0x0138 =
     * 312. Counting from 0x001f = 31 at the top, the list holds 312 − 31 + 1 = 282 consecutive IDs
     * with no gaps.
     */
    @DrawableRes
    public static final int guide_4_first_text = 0x7f080138;
  }
}
