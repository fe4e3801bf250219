package com.pritalio.qxzst.erp;

import android.support.annotation.DrawableRes;

/**
 * Resource identifiers. The nested drawable class holds one constant per drawable.
 */
public final class R2 {

    /**
     * Every field below is a static final int with a constant initializer, so javac copies the
     * value into each class that reads it. A changed value reaches only code recompiled against
     * this file. Being compile-time constants, these fields can also serve as switch case labels
     * and annotation arguments. The values run from 0x7f080139 to 0x7f080260 in steps of one, with
     * no gap or repeat, which gives 0x260 - 0x139 + 1 = 296 entries. They follow the ASCII order
     * of the names, where an underscore sorts before any letter or digit suffix. For example,
     * nav_back (0x7f0801e5) precedes navi_mark (0x7f0801e9), and
     * ic_zoom_out_btn_videoplayer_pressed (0x7f080197) is directly followed by icon_blue
     * (0x7f080198). A new entry would have to keep both the name order and the gap-free run, so
     * every value after it would move up by one.
     */
    public static final class drawable {
        @DrawableRes public static final int guide_4_second_img        = 0x7f080139;
        @DrawableRes public static final int guide_4_second_text       = 0x7f08013a;
        @DrawableRes public static final int guide_5_right             = 0x7f08013b;
        @DrawableRes public static final int guide_5_write             = 0x7f08013c;
        /**
         * The three steps alternate note then text, so step k (1 to 3) has its note at 0x7f08013d
         * + 2(k - 1) and its text one above. Step 3's note is 0x7f08013d + 4 = 0x7f080141.
         */
        @DrawableRes public static final int guide_6_1_first_note      = 0x7f08013d;
        @DrawableRes public static final int guide_6_1_first_text      = 0x7f08013e;
        @DrawableRes public static final int guide_6_1_second_note     = 0x7f08013f;
        @DrawableRes public static final int guide_6_1_second_text     = 0x7f080140;
        @DrawableRes public static final int guide_6_1_third_note      = 0x7f080141;
        @DrawableRes public static final int guide_6_1_third_text      = 0x7f080142;
        /**
         * The thirteen guide_btn entries take 0x7f080143 to 0x7f08014f. A name that is a prefix of
         * another sorts first. So guide_btn_up_right (0x7f08014e) comes before
         * guide_btn_up_right_long (0x7f08014f), while guide_btn_up_left_long (0x7f08014c) comes
         * before guide_btn_up_left_short (0x7f08014d) only because "long" sorts before "short".
         */
        @DrawableRes public static final int guide_btn                 = 0x7f080143;
        @DrawableRes public static final int guide_btn_down            = 0x7f080144;
        @DrawableRes public static final int guide_btn_down_center     = 0x7f080145;
        @DrawableRes public static final int guide_btn_down_left       = 0x7f080146;
        @DrawableRes public static final int guide_btn_down_right      = 0x7f080147;
        @DrawableRes public static final int guide_btn_left            = 0x7f080148;
        @DrawableRes public static final int guide_btn_right           = 0x7f080149;
        @DrawableRes public static final int guide_btn_up              = 0x7f08014a;
        @DrawableRes public static final int guide_btn_up_center       = 0x7f08014b;
        @DrawableRes public static final int guide_btn_up_left_long    = 0x7f08014c;
        @DrawableRes public static final int guide_btn_up_left_short   = 0x7f08014d;
        @DrawableRes public static final int guide_btn_up_right        = 0x7f08014e;
        @DrawableRes public static final int guide_btn_up_right_long   = 0x7f08014f;
        @DrawableRes public static final int guide_first_pop_background = 0x7f080150;
        @DrawableRes public static final int guide_first_pop_button    = 0x7f080151;
        @DrawableRes public static final int guide_first_pop_close     = 0x7f080152;
        @DrawableRes public static final int guide_second_pop_background = 0x7f080153;
        @DrawableRes public static final int guide_third_button        = 0x7f080154;
        @DrawableRes public static final int guide_third_call          = 0x7f080155;
        @DrawableRes public static final int guide_third_img           = 0x7f080156;
        @DrawableRes public static final int guide_third_wechat        = 0x7f080157;
        @DrawableRes public static final int has                       = 0x7f080158;
        /**
         * Left, middle and right each hold three consecutive values in the order _bg, _select,
         * _selector: left 0x7f080159 to 0x7f08015b, middle 0x7f08015e to 0x7f080160, right
         * 0x7f080161 to 0x7f080163. The two head_tab_menu entries sort between left and middle, so
         * middle does not start at left + 3.
         */
        @DrawableRes public static final int head_tab_left_bg          = 0x7f080159;
        @DrawableRes public static final int head_tab_left_select      = 0x7f08015a;
        @DrawableRes public static final int head_tab_left_selector    = 0x7f08015b;
        @DrawableRes public static final int head_tab_menu_select_white_bg = 0x7f08015c;
        @DrawableRes public static final int head_tab_menu_white_selector = 0x7f08015d;
        @DrawableRes public static final int head_tab_middle_bg        = 0x7f08015e;
        @DrawableRes public static final int head_tab_middle_select    = 0x7f08015f;
        @DrawableRes public static final int head_tab_middle_selector  = 0x7f080160;
        @DrawableRes public static final int head_tab_right_bg         = 0x7f080161;
        @DrawableRes public static final int head_tab_right_select     = 0x7f080162;
        @DrawableRes public static final int head_tab_right_selector   = 0x7f080163;
        @DrawableRes public static final int home_car                  = 0x7f080164;
        @DrawableRes public static final int home_page_white           = 0x7f080165;
        @DrawableRes public static final int home_white                = 0x7f080166;
        @DrawableRes public static final int ic_arrow_back             = 0x7f080167;
        @DrawableRes public static final int ic_arrow_back_white      = 0x7f080168;
        @DrawableRes public static final int ic_arrow_drop_down_white_24dp = 0x7f080169;
        @DrawableRes public static final int ic_camera                 = 0x7f08016a;
        @DrawableRes public static final int ic_check_white_18dp       = 0x7f08016b;
        @DrawableRes public static final int ic_close_white            = 0x7f08016c;
        @DrawableRes public static final int ic_done_white             = 0x7f08016d;
        @DrawableRes public static final int ic_empty_dracula          = 0x7f08016e;
        @DrawableRes public static final int ic_empty_zhihu            = 0x7f08016f;
        @DrawableRes public static final int ic_emtpy_light            = 0x7f080170;
        /**
         * Each videoplayer icon takes three consecutive values in the order base, _disable,
         * _pressed. For this one that is 0x7f080171, 0x7f080172, 0x7f080173. The zoom_in and
         * zoom_out sets follow the same pattern at 0x7f080192 to 0x7f080194 and 0x7f080195 to
         * 0x7f080197.
         */
        @DrawableRes public static final int ic_episode_titlebar_videoplayer = 0x7f080171;
        @DrawableRes public static final int ic_episode_titlebar_videoplayer_disable = 0x7f080172;
        @DrawableRes public static final int ic_episode_titlebar_videoplayer_pressed = 0x7f080173;
        @DrawableRes public static final int ic_flash_auto             = 0x7f080174;
        @DrawableRes public static final int ic_flash_off              = 0x7f080175;
        @DrawableRes public static final int ic_flash_on               = 0x7f080176;
        @DrawableRes public static final int ic_gif                    = 0x7f080177;
        @DrawableRes public static final int ic_launcher               = 0x7f080178;
        @DrawableRes public static final int ic_launcher_ty            = 0x7f080179;
        @DrawableRes public static final int ic_loading                = 0x7f08017a;
        @DrawableRes public static final int ic_loading_bg             = 0x7f08017b;
        /**
         * The twelve frames run 0x7f08017c to 0x7f080187 with nothing between them. Frame n (1 to
         * 12) is therefore ic_loading_white_01 + (n - 1); frame 5 is 0x7f08017c + 4 = 0x7f080180.
         * The zero padding keeps _10 to _12 after _09 in name order. Unpadded names would put _10
         * before _2 and break that arithmetic.
         */
        @DrawableRes public static final int ic_loading_white_01       = 0x7f08017c;
        @DrawableRes public static final int ic_loading_white_02       = 0x7f08017d;
        @DrawableRes public static final int ic_loading_white_03       = 0x7f08017e;
        @DrawableRes public static final int ic_loading_white_04       = 0x7f08017f;
        @DrawableRes public static final int ic_loading_white_05       = 0x7f080180;
        @DrawableRes public static final int ic_loading_white_06       = 0x7f080181;
        @DrawableRes public static final int ic_loading_white_07       = 0x7f080182;
        @DrawableRes public static final int ic_loading_white_08       = 0x7f080183;
        @DrawableRes public static final int ic_loading_white_09       = 0x7f080184;
        @DrawableRes public static final int ic_loading_white_10       = 0x7f080185;
        @DrawableRes public static final int ic_loading_white_11       = 0x7f080186;
        @DrawableRes public static final int ic_loading_white_12       = 0x7f080187;
        @DrawableRes public static final int ic_photo                  = 0x7f080188;
        @DrawableRes public static final int ic_photo_camera_white_24dp = 0x7f080189;
        @DrawableRes public static final int ic_play_video             = 0x7f08018a;
        @DrawableRes public static final int ic_public_arrow_down      = 0x7f08018b;
        @DrawableRes public static final int ic_public_arrow_down_white = 0x7f08018c;
        @DrawableRes public static final int ic_public_arrow_right     = 0x7f08018d;
        @DrawableRes public static final int ic_public_arrow_up        = 0x7f08018e;
        @DrawableRes public static final int ic_public_arrow_up_white  = 0x7f08018f;
        @DrawableRes public static final int ic_search_white           = 0x7f080190;
        @DrawableRes public static final int ic_submit                 = 0x7f080191;
        /**
         * Base, _disable and _pressed sit at consecutive values here as well, and zoom_in sorts
         * ahead of zoom_out, so the zoom_out set begins at zoom_in + 3.
         */
        @DrawableRes public static final int ic_zoom_in_btn_videoplayer = 0x7f080192;
        @DrawableRes public static final int ic_zoom_in_btn_videoplayer_disable = 0x7f080193;
        @DrawableRes public static final int ic_zoom_in_btn_videoplayer_pressed = 0x7f080194;
        @DrawableRes public static final int ic_zoom_out_btn_videoplayer = 0x7f080195;
        @DrawableRes public static final int ic_zoom_out_btn_videoplayer_disable = 0x7f080196;
        @DrawableRes public static final int ic_zoom_out_btn_videoplayer_pressed = 0x7f080197;
        @DrawableRes public static final int icon_blue                 = 0x7f080198;
        @DrawableRes public static final int icon_call                 = 0x7f080199;
        @DrawableRes public static final int icon_green                = 0x7f08019a;
        @DrawableRes public static final int icon_purple               = 0x7f08019b;
        @DrawableRes public static final int icon_red                  = 0x7f08019c;
        @DrawableRes public static final int icon_touxiang_persion_gray = 0x7f08019d;
        @DrawableRes public static final int icon_yellow               = 0x7f08019e;
        @DrawableRes public static final int image_placeholder         = 0x7f08019f;
        @DrawableRes public static final int indicator_corner_bg       = 0x7f0801a0;
        @DrawableRes public static final int input_bar_bg_active       = 0x7f0801a1;
        @DrawableRes public static final int input_bar_bg_normal       = 0x7f0801a2;
        @DrawableRes public static final int inquire_background        = 0x7f0801a3;
        @DrawableRes public static final int jc_add_volume             = 0x7f0801a4;
        @DrawableRes public static final int jc_back_normal            = 0x7f0801a5;
        @DrawableRes public static final int jc_back_pressed           = 0x7f0801a6;
        @DrawableRes public static final int jc_back_tiny_normal       = 0x7f0801a7;
        @DrawableRes public static final int jc_back_tiny_pressed      = 0x7f0801a8;
        @DrawableRes public static final int jc_backward_icon          = 0x7f0801a9;
        @DrawableRes public static final int jc_bottom_bg              = 0x7f0801aa;
        @DrawableRes public static final int jc_bottom_progress        = 0x7f0801ab;
        @DrawableRes public static final int jc_bottom_seek_progress   = 0x7f0801ac;
        @DrawableRes public static final int jc_bottom_seek_thumb      = 0x7f0801ad;
        @DrawableRes public static final int jc_brightness_video        = 0x7f0801ae;
        @DrawableRes public static final int jc_click_back_selector    = 0x7f0801af;
        @DrawableRes public static final int jc_click_back_tiny_selector = 0x7f0801b0;
        @DrawableRes public static final int jc_click_error_selector   = 0x7f0801b1;
        @DrawableRes public static final int jc_click_pause_selector   = 0x7f0801b2;
        @DrawableRes public static final int jc_click_play_selector    = 0x7f0801b3;
        @DrawableRes public static final int jc_close_volume           = 0x7f0801b4;
        @DrawableRes public static final int jc_dialog_progress        = 0x7f0801b5;
        @DrawableRes public static final int jc_dialog_progress_bg     = 0x7f0801b6;
        @DrawableRes public static final int jc_enlarge                = 0x7f0801b7;
        @DrawableRes public static final int jc_error_normal           = 0x7f0801b8;
        @DrawableRes public static final int jc_error_pressed          = 0x7f0801b9;
        @DrawableRes public static final int jc_forward_icon           = 0x7f0801ba;
        @DrawableRes public static final int jc_loading                = 0x7f0801bb;
        @DrawableRes public static final int jc_loading_bg             = 0x7f0801bc;
        @DrawableRes public static final int jc_pause_normal           = 0x7f0801bd;
        @DrawableRes public static final int jc_pause_pressed          = 0x7f0801be;
        @DrawableRes public static final int jc_play_normal            = 0x7f0801bf;
        @DrawableRes public static final int jc_play_pressed           = 0x7f0801c0;
        @DrawableRes public static final int jc_seek_thumb_normal      = 0x7f0801c1;
        @DrawableRes public static final int jc_seek_thumb_pressed     = 0x7f0801c2;
        @DrawableRes public static final int jc_shrink                 = 0x7f0801c3;
        @DrawableRes public static final int jc_title_bg               = 0x7f0801c4;
        @DrawableRes public static final int jc_volume_icon            = 0x7f0801c5;
        @DrawableRes public static final int jc_volume_progress_bg     = 0x7f0801c6;
        @DrawableRes public static final int join_bg                   = 0x7f0801c7;
        @DrawableRes public static final int keybord_trans_wihte_selector = 0x7f0801c8;
        @DrawableRes public static final int line_blue_selector        = 0x7f0801c9;
        @DrawableRes public static final int line_conner_black_reg     = 0x7f0801ca;
        @DrawableRes public static final int line_conner_bule_reg      = 0x7f0801cb;
        @DrawableRes public static final int listview_item_trans_blue_selector = 0x7f0801cc;
        @DrawableRes public static final int login_bg                  = 0x7f0801cd;
        @DrawableRes public static final int mailbox_border            = 0x7f0801ce;
        @DrawableRes public static final int main_menu_order           = 0x7f0801cf;
        @DrawableRes public static final int main_menu_order_facous    = 0x7f0801d0;
        @DrawableRes public static final int man_doc                   = 0x7f0801d1;
        @DrawableRes public static final int marker_pup                = 0x7f0801d2;
        @DrawableRes public static final int mcv_action_next           = 0x7f0801d3;
        @DrawableRes public static final int mcv_action_previous       = 0x7f0801d4;
        @DrawableRes public static final int md_btn_selected           = 0x7f0801d5;
        @DrawableRes public static final int md_btn_selected_dark      = 0x7f0801d6;
        @DrawableRes public static final int md_btn_selector           = 0x7f0801d7;
        @DrawableRes public static final int md_btn_selector_dark      = 0x7f0801d8;
        @DrawableRes public static final int md_btn_selector_ripple    = 0x7f0801d9;
        @DrawableRes public static final int md_btn_selector_ripple_dark = 0x7f0801da;
        @DrawableRes public static final int md_btn_shape              = 0x7f0801db;
        @DrawableRes public static final int md_item_selected          = 0x7f0801dc;
        @DrawableRes public static final int md_item_selected_dark     = 0x7f0801dd;
        @DrawableRes public static final int md_nav_back               = 0x7f0801de;
        @DrawableRes public static final int md_selector               = 0x7f0801df;
        @DrawableRes public static final int md_selector_dark          = 0x7f0801e0;
        @DrawableRes public static final int md_transparent            = 0x7f0801e1;
        @DrawableRes public static final int menu_bg_copy              = 0x7f0801e2;
        @DrawableRes public static final int menu_bg_copy_1            = 0x7f0801e3;
        @DrawableRes public static final int more_button_bule          = 0x7f0801e4;
        @DrawableRes public static final int nav_back                  = 0x7f0801e5;
        @DrawableRes public static final int nav_filter                = 0x7f0801e6;
        @DrawableRes public static final int nav_search                = 0x7f0801e7;
        @DrawableRes public static final int nav_time                  = 0x7f0801e8;
        @DrawableRes public static final int navi_mark                 = 0x7f0801e9;
        @DrawableRes public static final int navigation_empty_icon     = 0x7f0801ea;
        @DrawableRes public static final int next_blue                 = 0x7f0801eb;
        @DrawableRes public static final int none                      = 0x7f0801ec;
        @DrawableRes public static final int nopic                     = 0x7f0801ed;
        @DrawableRes public static final int notification_action_background = 0x7f0801ee;
        @DrawableRes public static final int notification_bg           = 0x7f0801ef;
        @DrawableRes public static final int notification_bg_low       = 0x7f0801f0;
        @DrawableRes public static final int notification_bg_low_normal = 0x7f0801f1;
        @DrawableRes public static final int notification_bg_low_pressed = 0x7f0801f2;
        @DrawableRes public static final int notification_bg_normal    = 0x7f0801f3;
        @DrawableRes public static final int notification_bg_normal_pressed = 0x7f0801f4;
        @DrawableRes public static final int notification_icon_background = 0x7f0801f5;
        @DrawableRes public static final int notification_template_icon_bg = 0x7f0801f6;
        @DrawableRes public static final int notification_template_icon_low_bg = 0x7f0801f7;
        @DrawableRes public static final int notification_tile_bg      = 0x7f0801f8;
        @DrawableRes public static final int notify_panel_notification_icon_bg = 0x7f0801f9;
        @DrawableRes public static final int order_ok                  = 0x7f0801fa;
        @DrawableRes public static final int out_back_bottom           = 0x7f0801fb;
        @DrawableRes public static final int pagefailed_bg             = 0x7f0801fc;
        @DrawableRes public static final int phone_grey_sign           = 0x7f0801fd;
        @DrawableRes public static final int phone_sign                = 0x7f0801fe;
        /**
         * These sort by the spelled-out word, not by the number it names. The order is five
         * 0x7f0801ff, four 0x7f080200, one 0x7f080201, three 0x7f080202, two 0x7f080203. So
         * photo_one is not the lowest value, and photo_one + 1 is photo_three.
         */
        @DrawableRes public static final int photo_five                = 0x7f0801ff;
        @DrawableRes public static final int photo_four                = 0x7f080200;
        @DrawableRes public static final int photo_one                 = 0x7f080201;
        @DrawableRes public static final int photo_three               = 0x7f080202;
        @DrawableRes public static final int photo_two                 = 0x7f080203;
        @DrawableRes public static final int plante_no                 = 0x7f080204;
        @DrawableRes public static final int player_setting_bright_progressbar = 0x7f080205;
        @DrawableRes public static final int player_settings_bright_thumb = 0x7f080206;
        @DrawableRes public static final int plus                      = 0x7f080207;
        @DrawableRes public static final int pop_error                 = 0x7f080208;
        @DrawableRes public static final int print                     = 0x7f080209;
        /**
         * The four steps are consecutive, so progress_1 + 3 = progress_4 = 0x7f08020d. The
         * suffixes are not zero-padded. A progress_10 would sort between progress_1 and progress_2
         * and shift the later steps.
         */
        @DrawableRes public static final int progress_1                = 0x7f08020a;
        @DrawableRes public static final int progress_2                = 0x7f08020b;
        @DrawableRes public static final int progress_3                = 0x7f08020c;
        @DrawableRes public static final int progress_4                = 0x7f08020d;
        @DrawableRes public static final int progress_bar_states       = 0x7f08020e;
        @DrawableRes public static final int progress_circle_shape     = 0x7f08020f;
        @DrawableRes public static final int progress_drawable_white   = 0x7f080210;
        @DrawableRes public static final int progress_medium_holo      = 0x7f080211;
        @DrawableRes public static final int qiaowei_empty             = 0x7f080212;
        @DrawableRes public static final int qiaowei_guanwang          = 0x7f080213;
        @DrawableRes public static final int qiaowei_launcher_splash   = 0x7f080214;
        @DrawableRes public static final int qiaowei_logo              = 0x7f080215;
        @DrawableRes public static final int qiaowei_nopic             = 0x7f080216;
        @DrawableRes public static final int radio_yanbao_selector     = 0x7f080217;
        /**
         * Because "all" sorts after "a", radiobutton_select_bg_all sits between _a and _b. That
         * puts _a at 0x7f080218 but _b at 0x7f08021a, so _a through _e are not one contiguous run.
         */
        @DrawableRes public static final int radiobutton_select_bg_a   = 0x7f080218;
        @DrawableRes public static final int radiobutton_select_bg_all = 0x7f080219;
        @DrawableRes public static final int radiobutton_select_bg_b   = 0x7f08021a;
        @DrawableRes public static final int radiobutton_select_bg_c   = 0x7f08021b;
        @DrawableRes public static final int radiobutton_select_bg_d   = 0x7f08021c;
        @DrawableRes public static final int radiobutton_select_bg_e   = 0x7f08021d;
        @DrawableRes public static final int rating_layer              = 0x7f08021e;
        /**
         * Each rb name is directly followed by its "2" form, so the "2" form is always one above
         * its base: rb_a 0x7f08021f and rb_a2 0x7f080220. rb_all and rb_all2 sort between rb_a2
         * and rb_b. As a result rb_b is rb_a + 4 (0x7f080223), while each later letter is two
         * above the one before.
         */
        @DrawableRes public static final int rb_a                      = 0x7f08021f;
        @DrawableRes public static final int rb_a2                     = 0x7f080220;
        @DrawableRes public static final int rb_all                    = 0x7f080221;
        @DrawableRes public static final int rb_all2                   = 0x7f080222;
        @DrawableRes public static final int rb_b                      = 0x7f080223;
        @DrawableRes public static final int rb_b2                     = 0x7f080224;
        @DrawableRes public static final int rb_c                      = 0x7f080225;
        @DrawableRes public static final int rb_c2                     = 0x7f080226;
        @DrawableRes public static final int rb_d                      = 0x7f080227;
        @DrawableRes public static final int rb_d2                     = 0x7f080228;
        @DrawableRes public static final int rb_e                      = 0x7f080229;
        @DrawableRes public static final int rb_e2                     = 0x7f08022a;
        /**
         * The rcd pair is ordered by suffix, so _bg (0x7f08022b) precedes _icon (0x7f08022c).
         */
        @DrawableRes public static final int rcd_cancel_bg             = 0x7f08022b;
        @DrawableRes public static final int rcd_cancel_icon           = 0x7f08022c;
        @DrawableRes public static final int rectangle_bule_reg        = 0x7f08022d;
        @DrawableRes public static final int rectangle_conner_bule_reg = 0x7f08022e;
        @DrawableRes public static final int rectangle_conner_bule_reg_seletor = 0x7f08022f;
        @DrawableRes public static final int rectangle_conner_bule_reg_thin = 0x7f080230;
        @DrawableRes public static final int rectangle_conner_input_text_reg = 0x7f080231;
        @DrawableRes public static final int rectangle_conner_loading_black = 0x7f080232;
        @DrawableRes public static final int recycler_bg               = 0x7f080233;
        @DrawableRes public static final int recycler_rectangle        = 0x7f080234;
        /**
         * Each rescue state that has a background takes two consecutive values, plain name then
         * _bg: no at 0x7f080237 and 0x7f080238, yes at 0x7f080239 and 0x7f08023a.
         */
        @DrawableRes public static final int rescue_bule_count         = 0x7f080235;
        @DrawableRes public static final int rescue_car                = 0x7f080236;
        @DrawableRes public static final int rescue_no                 = 0x7f080237;
        @DrawableRes public static final int rescue_no_bg              = 0x7f080238;
        @DrawableRes public static final int rescue_yes                = 0x7f080239;
        @DrawableRes public static final int rescue_yes_bg             = 0x7f08023a;
        @DrawableRes public static final int rg_bg                     = 0x7f08023b;
        @DrawableRes public static final int sample_footer_loading     = 0x7f08023c;
        @DrawableRes public static final int sample_footer_loading_progress = 0x7f08023d;
        @DrawableRes public static final int search_sign               = 0x7f08023e;
        /**
         * Here "select_" sorts before "selector", so select_down and select_up (0x7f08023f,
         * 0x7f080240) come ahead of every selector_ entry.
         */
        @DrawableRes public static final int select_down               = 0x7f08023f;
        @DrawableRes public static final int select_up                 = 0x7f080240;
        @DrawableRes public static final int selector_bg_blue_solid    = 0x7f080241;
        @DrawableRes public static final int selector_bg_blue_solid_match_parent = 0x7f080242;
        @DrawableRes public static final int selector_bg_blue_white_solid = 0x7f080243;
        @DrawableRes public static final int selector_bg_orange_solid  = 0x7f080244;
        @DrawableRes public static final int selector_bg_oval_blue_gray_solid = 0x7f080245;
        @DrawableRes public static final int selector_bg_oval_blue_solid           = 0x7f080246;
        @DrawableRes public static final int selector_btn_oval_blue_gray_txt_color = 0x7f080247;
        @DrawableRes public static final int selector_btn_oval_half_left           = 0x7f080248;
        @DrawableRes public static final int selector_btn_oval_half_right          = 0x7f080249;
        @DrawableRes public static final int selector_btn_oval_half_txt_color      = 0x7f08024a;
        @DrawableRes public static final int selector_business_time_bg             = 0x7f08024b;
        @DrawableRes public static final int selector_business_time_text           = 0x7f08024c;
        @DrawableRes public static final int selector_part_add         = 0x7f08024d;
        @DrawableRes public static final int selector_part_sub         = 0x7f08024e;
        /**
         * "no" sorts before "zero", so selector_stock_no_zero takes the lower value, 0x7f08024f,
         * and selector_stock_zero the higher, 0x7f080250.
         */
        @DrawableRes public static final int selector_stock_no_zero    = 0x7f08024f;
        @DrawableRes public static final int selector_stock_zero       = 0x7f080250;
        @DrawableRes public static final int setting_bright_seekbar_background = 0x7f080251;
        @DrawableRes public static final int setting_bright_seekbar_progress = 0x7f080252;
        @DrawableRes public static final int shape_aui_gradient_bg     = 0x7f080253;
        @DrawableRes public static final int shape_bg_blue             = 0x7f080254;
        @DrawableRes public static final int shape_bg_blue_dark        = 0x7f080255;
        @DrawableRes public static final int shape_bg_blue_half        = 0x7f080256;
        @DrawableRes public static final int shape_bg_blue_shade       = 0x7f080257;
        @DrawableRes public static final int shape_bg_blue_solid_while = 0x7f080258;
        @DrawableRes public static final int shape_bg_blue_stroke_alpha = 0x7f080259;
        @DrawableRes public static final int shape_bg_btn_blue_no_radius = 0x7f08025a;
        /**
         * The blue solid states sort as enabled, normal, press, giving 0x7f08025b, 0x7f08025c,
         * 0x7f08025d. Code that picks a state by offset from _enabled depends on that order.
         */
        @DrawableRes public static final int shape_bg_btn_blue_solid_enabled = 0x7f08025b;
        @DrawableRes public static final int shape_bg_btn_blue_solid_normal = 0x7f08025c;
        @DrawableRes public static final int shape_bg_btn_blue_solid_press  = 0x7f08025d;
        @DrawableRes public static final int shape_bg_btn_blue_stroke       = 0x7f08025e;
        @DrawableRes public static final int shape_bg_btn_gray_solid        = 0x7f08025f;
        @DrawableRes public static final int shape_bg_btn_orange_solid_normal = 0x7f080260;
    }
}
