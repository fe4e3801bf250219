package com.pritalio.qxzst.erp;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * R2 holds only int constants, one per resource name. Each is static final with a constant
 * initializer, so javac copies the value into every class that reads it. A value changed here
 * reaches another class only when that class is recompiled. Being constant expressions, these
 * fields may also appear in annotation arguments and in switch case labels, where a non-final
 * field would not compile.
 */
public final class R2 {

    /**
     * Every drawable value shares the upper half 0x7F08. The lower half rises by one per
     * declaration, from 0x058B for turn_left to 0x05B6 for zdx_nopic, and names follow character
     * order, with '_' sorting before letters. Because of that, voice_rcd_hint precedes
     * voice_rcd_hint_bg, and wl_empty follows white_reg. Two names given the same value would
     * stand for the same resource, so an added entry needs a lower half not already taken in this
     * class.
     */
    public static final class drawable {
        @DrawableRes
        public static final int turn_left = 0X7F08058B;
        @DrawableRes
        public static final int turn_left_blue = 0X7F08058C;
        @DrawableRes
        public static final int turn_right_grey = 0X7F08058D;
        @DrawableRes
        public static final int two_turn_left = 0X7F08058E;
        @DrawableRes
        public static final int type_select_btn = 0X7F08058F;
        @DrawableRes
        public static final int type_select_btn_focused = 0X7F080590;
        @DrawableRes
        public static final int type_select_btn_nor = 0X7F080591;
        @DrawableRes
        public static final int type_select_btn_pressed = 0X7F080592;
        @DrawableRes
        public static final int vin_sign = 0X7F080593;
        @DrawableRes
        public static final int vip = 0X7F080594;
        @DrawableRes
        public static final int voice_rcd_btn_nor = 0X7F080595;
        @DrawableRes
        public static final int voice_rcd_btn_pressed = 0X7F080596;
        @DrawableRes
        public static final int voice_rcd_btn_talk_nor = 0X7F080597;
        @DrawableRes
        public static final int voice_rcd_btn_talk_press = 0X7F080598;
        @DrawableRes
        public static final int voice_rcd_cancel_bg = 0X7F080599;
        @DrawableRes
        public static final int voice_rcd_hint = 0X7F08059A;
        @DrawableRes
        public static final int voice_rcd_hint_bg = 0X7F08059B;
        @DrawableRes
        public static final int voice_to_short = 0X7F08059C;
        @DrawableRes
        public static final int vpi__tab_indicator = 0X7F08059D;
        @DrawableRes
        public static final int vpi__tab_selected_focused_holo = 0X7F08059E;
        @DrawableRes
        public static final int vpi__tab_selected_holo = 0X7F08059F;
        @DrawableRes
        public static final int vpi__tab_selected_pressed_holo = 0X7F0805A0;
        @DrawableRes
        public static final int vpi__tab_unselected_focused_holo = 0X7F0805A1;
        @DrawableRes
        public static final int vpi__tab_unselected_holo = 0X7F0805A2;
        @DrawableRes
        public static final int vpi__tab_unselected_pressed_holo = 0X7F0805A3;
        /**
         *  未选中
         */
        @DrawableRes
        public static final int weixuanzhong = 0X7F0805A4;
        @DrawableRes
        public static final int white_blue_selector = 0X7F0805A5;
        @DrawableRes
        public static final int white_qrcode = 0X7F0805A6;
        @DrawableRes
        public static final int white_reg = 0X7F0805A7;
        @DrawableRes
        public static final int wl_empty = 0X7F0805A8;
        @DrawableRes
        public static final int wl_launcher_splash = 0X7F0805A9;
        @DrawableRes
        public static final int wl_logo = 0X7F0805AA;
        @DrawableRes
        public static final int xdy_logo = 0X7F0805AB;
        /**
         *  选中
         */
        @DrawableRes
        public static final int xuanzhong = 0X7F0805AC;
        /**
         *  审核中
         */
        @DrawableRes
        public static final int yanbao_tag_shenhezhong = 0X7F0805AD;
        /**
         *  未通过
         */
        @DrawableRes
        public static final int yanbao_tag_weitongguo = 0X7F0805AE;
        @DrawableRes
        public static final int yunche_empty = 0X7F0805AF;
        @DrawableRes
        public static final int yunche_launcher_splash = 0X7F0805B0;
        @DrawableRes
        public static final int yunche_logo = 0X7F0805B1;
        @DrawableRes
        public static final int yunche_nopic = 0X7F0805B2;
        @DrawableRes
        public static final int zdx_empty = 0X7F0805B3;
        @DrawableRes
        public static final int zdx_launcher_splash = 0X7F0805B4;
        @DrawableRes
        public static final int zdx_logo = 0X7F0805B5;
        @DrawableRes
        public static final int zdx_nopic = 0X7F0805B6;

    }

    /**
     * Every dimen value shares the upper half 0x7F07, which differs from the 0x7F08 used in
     * drawable, so an entry here can never equal a drawable entry. The lower half starts at 0x0000
     * with BigerIconSize and rises by one per declaration, up to 0x00EE. For example,
     * md_simpleitem_height is 0x7F070000 + 0xEE (238), making it the 239th entry. Capitalized
     * names come first because uppercase letters sort before lowercase by character code, and the
     * values follow that same order.
     */
    public static final class dimen {
        @DimenRes
        public static final int BigerIconSize = 0X7F070000;
        @DimenRes
        public static final int CarLogoSize = 0X7F070001;
        @DimenRes
        public static final int ImageSpaceSize = 0X7F070002;
        @DimenRes
        public static final int LargeIconSize = 0X7F070003;
        @DimenRes
        public static final int RepairSize = 0X7F070004;
        @DimenRes
        public static final int RepairingSize = 0X7F070005;
        @DimenRes
        public static final int SmallIconSize = 0X7F070006;
        @DimenRes
        public static final int SmallerIconSize = 0X7F070007;
        @DimenRes
        public static final int TitleTextSize = 0X7F070008;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0X7F070009;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0X7F07000A;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0X7F07000B;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0X7F07000C;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0X7F07000D;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0X7F07000E;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0X7F07000F;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0X7F070010;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0X7F070011;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0X7F070012;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0X7F070013;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0X7F070014;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0X7F070015;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0X7F070016;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0X7F070017;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0X7F070018;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0X7F070019;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0X7F07001A;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0X7F07001B;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0X7F07001C;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0X7F07001D;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0X7F07001E;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0X7F07001F;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0X7F070020;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0X7F070021;
        @DimenRes
        public static final int abc_control_corner_material = 0X7F070022;
        @DimenRes
        public static final int abc_control_inset_material = 0X7F070023;
        @DimenRes
        public static final int abc_control_padding_material = 0X7F070024;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0X7F070025;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0X7F070026;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0X7F070027;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0X7F070028;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0X7F070029;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0X7F07002A;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0X7F07002B;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0X7F07002C;
        @DimenRes
        public static final int abc_dialog_padding_material = 0X7F07002D;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0X7F07002E;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0X7F07002F;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0X7F070030;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0X7F070031;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0X7F070032;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0X7F070033;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0X7F070034;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0X7F070035;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0X7F070036;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0X7F070037;
        @DimenRes
        public static final int abc_floating_window_z = 0X7F070038;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0X7F070039;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0X7F07003A;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0X7F07003B;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0X7F07003C;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0X7F07003D;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0X7F07003E;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0X7F07003F;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0X7F070040;
        @DimenRes
        public static final int abc_switch_padding = 0X7F070041;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0X7F070042;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0X7F070043;
        @DimenRes
        public static final int abc_text_size_button_material = 0X7F070044;
        @DimenRes
        public static final int abc_text_size_caption_material = 0X7F070045;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0X7F070046;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0X7F070047;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0X7F070048;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0X7F070049;
        @DimenRes
        public static final int abc_text_size_headline_material = 0X7F07004A;
        @DimenRes
        public static final int abc_text_size_large_material = 0X7F07004B;
        @DimenRes
        public static final int abc_text_size_medium_material = 0X7F07004C;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0X7F07004D;
        @DimenRes
        public static final int abc_text_size_menu_material = 0X7F07004E;
        @DimenRes
        public static final int abc_text_size_small_material = 0X7F07004F;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0X7F070050;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0X7F070051;
        @DimenRes
        public static final int abc_text_size_title_material = 0X7F070052;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0X7F070053;
        @DimenRes
        public static final int activity_horizontal_margin = 0X7F070054;
        @DimenRes
        public static final int activity_vertical_margin = 0X7F070055;

        /**
         * The blank line above is not a gap in numbering. album_item_height takes 0x7F070056,
         * directly after activity_vertical_margin at 0x7F070055, so the sequence runs on unbroken.
         */
        @DimenRes
        public static final int album_item_height = 0X7F070056;
        @DimenRes
        public static final int avatarSize = 0X7F070057;
        @DimenRes
        public static final int car_banlance_size = 0X7F070058;
        @DimenRes
        public static final int car_sign_width = 0X7F070059;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0X7F07005A;
        @DimenRes
        public static final int cardview_default_elevation = 0X7F07005B;
        @DimenRes
        public static final int cardview_default_radius = 0X7F07005C;
        @DimenRes
        public static final int circle_menu_width = 0X7F07005D;
        @DimenRes
        public static final int circular_progress_border = 0X7F07005E;
        @DimenRes
        public static final int common_circle_diameter_small = 0X7F07005F;
        @DimenRes
        public static final int common_content_padding = 0X7F070060;
        @DimenRes
        public static final int common_lr_padding = 0X7F070061;
        @DimenRes
        public static final int common_up_padding = 0X7F070062;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0X7F070063;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0X7F070064;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0X7F070065;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0X7F070066;
        @DimenRes
        public static final int compat_control_corner_material = 0X7F070067;
        @DimenRes
        public static final int crop__bar_height = 0X7F070068;
        @DimenRes
        public static final int def_height = 0X7F070069;
        @DimenRes
        public static final int default_circle_indicator_radius = 0X7F07006A;
        @DimenRes
        public static final int default_circle_indicator_stroke_width = 0X7F07006B;
        @DimenRes
        public static final int default_line_indicator_gap_width = 0X7F07006C;
        @DimenRes
        public static final int default_line_indicator_line_width = 0X7F07006D;
        @DimenRes
        public static final int default_line_indicator_stroke_width = 0X7F07006E;
        @DimenRes
        public static final int default_title_indicator_clip_padding = 0X7F07006F;
        @DimenRes
        public static final int default_title_indicator_footer_indicator_height = 0X7F070070;
        @DimenRes
        public static final int default_title_indicator_footer_indicator_underline_padding = 0X7F070071;
        @DimenRes
        public static final int default_title_indicator_footer_line_height = 0X7F070072;
        @DimenRes
        public static final int default_title_indicator_footer_padding = 0X7F070073;
        @DimenRes
        public static final int default_title_indicator_text_size = 0X7F070074;
        @DimenRes
        public static final int default_title_indicator_title_padding = 0X7F070075;
        @DimenRes
        public static final int default_title_indicator_top_padding = 0X7F070076;
        @DimenRes
        public static final int design_appbar_elevation = 0X7F070077;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0X7F070078;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0X7F070079;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0X7F07007A;
        @DimenRes
        public static final int design_bottom_navigation_height = 0X7F07007B;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0X7F07007C;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0X7F07007D;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0X7F07007E;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0X7F07007F;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0X7F070080;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0X7F070081;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0X7F070082;
        @DimenRes
        public static final int design_fab_border_width = 0X7F070083;
        @DimenRes
        public static final int design_fab_elevation = 0X7F070084;
        @DimenRes
        public static final int design_fab_image_size = 0X7F070085;
        @DimenRes
        public static final int design_fab_size_mini = 0X7F070086;
        @DimenRes
        public static final int design_fab_size_normal = 0X7F070087;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0X7F070088;
        @DimenRes
        public static final int design_navigation_elevation = 0X7F070089;
        @DimenRes
        public static final int design_navigation_icon_padding = 0X7F07008A;
        @DimenRes
        public static final int design_navigation_icon_size = 0X7F07008B;
        @DimenRes
        public static final int design_navigation_max_width = 0X7F07008C;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0X7F07008D;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0X7F07008E;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0X7F07008F;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0X7F070090;
        @DimenRes
        public static final int design_snackbar_elevation = 0X7F070091;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0X7F070092;
        @DimenRes
        public static final int design_snackbar_max_width = 0X7F070093;
        @DimenRes
        public static final int design_snackbar_min_width = 0X7F070094;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0X7F070095;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0X7F070096;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0X7F070097;
        @DimenRes
        public static final int design_snackbar_text_size = 0X7F070098;
        @DimenRes
        public static final int design_tab_max_width = 0X7F070099;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0X7F07009A;
        @DimenRes
        public static final int design_tab_text_size = 0X7F07009B;
        @DimenRes
        public static final int design_tab_text_size_2line = 0X7F07009C;
        @DimenRes
        public static final int dialog_date_lr_margin = 0X7F07009D;
        @DimenRes
        public static final int dialog_left_left_margin = 0X7F07009E;
        @DimenRes
        public static final int dialog_min_width = 0X7F07009F;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0X7F0700A0;
        @DimenRes
        public static final int disabled_alpha_material_light = 0X7F0700A1;
        @DimenRes
        public static final int dp_066 = 0X7F0700A2;

        /**
         * Names are ordered as text, not by the digits they contain. So dp_066 comes before dp_10,
         * and dp_4 sits between dp_36 and dp_40. The values still rise by one in that text order,
         * from 0x7F0700A2 for dp_066 to 0x7F0700AA for dp_72. A new dp_ name has to be placed and
         * numbered by this character order, or the run of values stops matching the names.
         */
        @DimenRes
        public static final int dp_10 = 0X7F0700A3;
        @DimenRes
        public static final int dp_14 = 0X7F0700A4;
        @DimenRes
        public static final int dp_22 = 0X7F0700A5;
        @DimenRes
        public static final int dp_36 = 0X7F0700A6;
        @DimenRes
        public static final int dp_4 = 0X7F0700A7;
        @DimenRes
        public static final int dp_40 = 0X7F0700A8;
        @DimenRes
        public static final int dp_60 = 0X7F0700A9;
        @DimenRes
        public static final int dp_72 = 0X7F0700AA;
        @DimenRes
        public static final int fab_actions_spacing = 0X7F0700AB;
        @DimenRes
        public static final int fab_icon_size = 0X7F0700AC;
        @DimenRes
        public static final int fab_labels_margin = 0X7F0700AD;
        @DimenRes
        public static final int fab_plus_icon_size = 0X7F0700AE;
        @DimenRes
        public static final int fab_plus_icon_stroke = 0X7F0700AF;
        @DimenRes
        public static final int fab_shadow_offset = 0X7F0700B0;
        @DimenRes
        public static final int fab_shadow_radius = 0X7F0700B1;
        @DimenRes
        public static final int fab_size_mini = 0X7F0700B2;
        @DimenRes
        public static final int fab_size_normal = 0X7F0700B3;
        @DimenRes
        public static final int fab_stroke_width = 0X7F0700B4;
        @DimenRes
        public static final int fastscroll_default_thickness = 0X7F0700B5;
        @DimenRes
        public static final int fastscroll_margin = 0X7F0700B6;
        @DimenRes
        public static final int fastscroll_minimum_range = 0X7F0700B7;
        @DimenRes
        public static final int finder_textpaint_size = 0X7F0700B8;
        @DimenRes
        public static final int finder_textpaint_width = 0X7F0700B9;
        @DimenRes
        public static final int head_height = 0X7F0700BA;
        @DimenRes
        public static final int head_tab_radius = 0X7F0700BB;
        @DimenRes
        public static final int head_text_left_padding = 0X7F0700BC;
        @DimenRes
        public static final int head_text_right_padding = 0X7F0700BD;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0X7F0700BE;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0X7F0700BF;
        @DimenRes
        public static final int highlight_alpha_material_light = 0X7F0700C0;
        @DimenRes
        public static final int hint_alpha_material_dark = 0X7F0700C1;
        @DimenRes
        public static final int hint_alpha_material_light = 0X7F0700C2;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0X7F0700C3;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0X7F0700C4;
        @DimenRes
        public static final int item_height_extend_warranty = 0X7F0700C5;
        @DimenRes
        public static final int item_height_insurance_details = 0X7F0700C6;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0X7F0700C7;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0X7F0700C8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0X7F0700C9;
        @DimenRes
        public static final int jc_start_button_w_h_fullscreen = 0X7F0700CA;
        @DimenRes
        public static final int jc_start_button_w_h_normal = 0X7F0700CB;
        @DimenRes
        public static final int md_action_corner_radius = 0X7F0700CC;
        @DimenRes
        public static final int md_bg_corner_radius = 0X7F0700CD;
        @DimenRes
        public static final int md_button_frame_vertical_padding = 0X7F0700CE;
        @DimenRes
        public static final int md_button_height = 0X7F0700CF;
        @DimenRes
        public static final int md_button_inset_horizontal = 0X7F0700D0;
        @DimenRes
        public static final int md_button_inset_vertical = 0X7F0700D1;
        @DimenRes
        public static final int md_button_min_width = 0X7F0700D2;
        @DimenRes
        public static final int md_button_padding_frame_side = 0X7F0700D3;
        @DimenRes
        public static final int md_button_padding_horizontal = 0X7F0700D4;
        @DimenRes
        public static final int md_button_padding_horizontal_internalexternal = 0X7F0700D5;
        @DimenRes
        public static final int md_button_padding_vertical = 0X7F0700D6;
        @DimenRes
        public static final int md_button_textpadding_horizontal = 0X7F0700D7;
        @DimenRes
        public static final int md_button_textsize = 0X7F0700D8;
        @DimenRes
        public static final int md_colorchooser_circlesize = 0X7F0700D9;
        @DimenRes
        public static final int md_content_padding_bottom = 0X7F0700DA;
        @DimenRes
        public static final int md_content_padding_top = 0X7F0700DB;
        @DimenRes
        public static final int md_content_textsize = 0X7F0700DC;
        @DimenRes
        public static final int md_dialog_frame_margin = 0X7F0700DD;
        @DimenRes
        public static final int md_dialog_horizontal_margin = 0X7F0700DE;
        @DimenRes
        public static final int md_dialog_max_width = 0X7F0700DF;
        @DimenRes
        public static final int md_dialog_vertical_margin = 0X7F0700E0;
        @DimenRes
        public static final int md_divider_height = 0X7F0700E1;
        @DimenRes
        public static final int md_icon_margin = 0X7F0700E2;
        @DimenRes
        public static final int md_icon_max_size = 0X7F0700E3;
        @DimenRes
        public static final int md_listitem_control_margin = 0X7F0700E4;
        @DimenRes
        public static final int md_listitem_height = 0X7F0700E5;
        @DimenRes
        public static final int md_listitem_margin_left = 0X7F0700E6;
        @DimenRes
        public static final int md_listitem_textsize = 0X7F0700E7;
        @DimenRes
        public static final int md_listitem_vertical_margin = 0X7F0700E8;
        @DimenRes
        public static final int md_listitem_vertical_margin_choice = 0X7F0700E9;
        @DimenRes
        public static final int md_neutral_button_margin = 0X7F0700EA;
        @DimenRes
        public static final int md_notitle_vertical_padding = 0X7F0700EB;
        @DimenRes
        public static final int md_notitle_vertical_padding_more = 0X7F0700EC;
        @DimenRes
        public static final int md_preference_content_inset = 0X7F0700ED;
        @DimenRes
        public static final int md_simpleitem_height = 0X7F0700EE;
    }

}
