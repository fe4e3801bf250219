package com.pritalio.qxzst.erp;

/**
 * Resource identifier constants.
 */
public final class R2 {
    /**
     * Color ids rise in steps of one from 2131099648 for Trans_theme1 to 2131099850 for
     * t3_blue_light. That is 203 entries with no gaps or repeats. Trans_theme1 comes first because
     * upper case letters sort before lower case ones. Every field is a static final int with a
     * literal value, so it is a compile-time constant. javac copies the number into each class
     * that uses it, and those classes keep the old number until they are recompiled after a change
     * here. Because they are constants, these fields may also be used as switch case labels and
     * annotation arguments.
     */
    public static final class color {
        /**
         * The ColorRes annotation lets lint flag this id where a resolved color value or a
         * dimension id is expected. The int is only a key: it has to be resolved through resources
         * before it can be drawn as a color.
         */
        @android.support.annotation.ColorRes
        public static final int Trans_theme1 = 2131099648;
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @android.support.annotation.ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @android.support.annotation.ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @android.support.annotation.ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @android.support.annotation.ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @android.support.annotation.ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @android.support.annotation.ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text = 2131099661;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @android.support.annotation.ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @android.support.annotation.ColorRes
        public static final int abc_tint_default = 2131099668;
        @android.support.annotation.ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @android.support.annotation.ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @android.support.annotation.ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @android.support.annotation.ColorRes
        public static final int abc_tint_switch_track = 2131099672;
        @android.support.annotation.ColorRes
        public static final int accent_material_dark = 2131099673;
        @android.support.annotation.ColorRes
        public static final int accent_material_light = 2131099674;
        @android.support.annotation.ColorRes
        public static final int aui_bg = 2131099675;
        @android.support.annotation.ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @android.support.annotation.ColorRes
        public static final int background_floating_material_light = 2131099677;
        @android.support.annotation.ColorRes
        public static final int background_material_dark = 2131099678;
        @android.support.annotation.ColorRes
        public static final int background_material_light = 2131099679;
        @android.support.annotation.ColorRes
        public static final int black = 2131099680;
        @android.support.annotation.ColorRes
        public static final int blue = 2131099681;
        @android.support.annotation.ColorRes
        public static final int blue_trans = 2131099682;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099683;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099684;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099685;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099686;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_material_dark = 2131099687;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_material_light = 2131099688;
        @android.support.annotation.ColorRes
        public static final int button_material_dark = 2131099689;
        @android.support.annotation.ColorRes
        public static final int button_material_light = 2131099690;
        @android.support.annotation.ColorRes
        public static final int cardview_dark_background = 2131099691;
        @android.support.annotation.ColorRes
        public static final int cardview_light_background = 2131099692;
        @android.support.annotation.ColorRes
        public static final int cardview_shadow_end_color = 2131099693;
        @android.support.annotation.ColorRes
        public static final int cardview_shadow_start_color = 2131099694;
        @android.support.annotation.ColorRes
        public static final int check_bg = 2131099695;
        @android.support.annotation.ColorRes
        public static final int colorAccent = 2131099696;
        @android.support.annotation.ColorRes
        public static final int colorPrimary = 2131099697;
        @android.support.annotation.ColorRes
        public static final int countdown_red = 2131099698;
        @android.support.annotation.ColorRes
        public static final int countdown_yellow = 2131099699;
        /**
         * The doubled underscore is part of the name and has to match in every reference.
         */
        @android.support.annotation.ColorRes
        public static final int crop__button_bar = 2131099700;
        @android.support.annotation.ColorRes
        public static final int crop__button_text = 2131099701;
        @android.support.annotation.ColorRes
        public static final int crop__selector_focused = 2131099702;
        @android.support.annotation.ColorRes
        public static final int crop__selector_pressed = 2131099703;
        @android.support.annotation.ColorRes
        public static final int default_circle_indicator_fill_color = 2131099704;
        @android.support.annotation.ColorRes
        public static final int default_circle_indicator_page_color = 2131099705;
        @android.support.annotation.ColorRes
        public static final int default_circle_indicator_stroke_color = 2131099706;
        @android.support.annotation.ColorRes
        public static final int default_line_indicator_selected_color = 2131099707;
        @android.support.annotation.ColorRes
        public static final int default_line_indicator_unselected_color = 2131099708;
        @android.support.annotation.ColorRes
        public static final int default_title_indicator_footer_color = 2131099709;
        @android.support.annotation.ColorRes
        public static final int default_title_indicator_selected_color = 2131099710;
        @android.support.annotation.ColorRes
        public static final int default_title_indicator_text_color = 2131099711;
        @android.support.annotation.ColorRes
        public static final int default_underline_indicator_selected_color = 2131099712;
        @android.support.annotation.ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099713;
        @android.support.annotation.ColorRes
        public static final int design_error = 2131099714;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_end_color = 2131099715;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_mid_color = 2131099716;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_start_color = 2131099717;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099718;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099719;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099720;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099721;
        @android.support.annotation.ColorRes
        public static final int design_snackbar_background_color = 2131099722;
        @android.support.annotation.ColorRes
        public static final int design_tint_password_toggle = 2131099723;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099724;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099725;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_material_dark = 2131099726;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_material_light = 2131099727;
        @android.support.annotation.ColorRes
        public static final int dracula_album_count_text = 2131099728;
        @android.support.annotation.ColorRes
        public static final int dracula_album_placeholder = 2131099729;
        @android.support.annotation.ColorRes
        public static final int dracula_album_popup_bg = 2131099730;
        @android.support.annotation.ColorRes
        public static final int dracula_album_title_text = 2131099731;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_apply = 2131099732;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_apply_text = 2131099733;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_apply_text_disable = 2131099734;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_bg = 2131099735;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_preview = 2131099736;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_preview_text = 2131099737;
        @android.support.annotation.ColorRes
        public static final int dracula_bottom_toolbar_preview_text_disable = 2131099738;
        @android.support.annotation.ColorRes
        public static final int dracula_capture = 2131099739;
        @android.support.annotation.ColorRes
        public static final int dracula_empty_view = 2131099740;
        @android.support.annotation.ColorRes
        public static final int dracula_item_placeholder = 2131099741;
        @android.support.annotation.ColorRes
        public static final int dracula_page_bg = 2131099742;
        @android.support.annotation.ColorRes
        public static final int dracula_primary = 2131099743;
        @android.support.annotation.ColorRes
        public static final int dracula_primary_dark = 2131099744;
        @android.support.annotation.ColorRes
        public static final int drop_down_selected = 2131099745;
        @android.support.annotation.ColorRes
        public static final int drop_down_unselected = 2131099746;
        @android.support.annotation.ColorRes
        public static final int error_color_material = 2131099747;
        @android.support.annotation.ColorRes
        public static final int footer_text_color = 2131099748;
        @android.support.annotation.ColorRes
        public static final int foreground_material_dark = 2131099749;
        @android.support.annotation.ColorRes
        public static final int foreground_material_light = 2131099750;
        /**
         * gray and grey are separate constants with different ids, 2131099751 and 2131099756. The
         * compiler accepts either one where the other was meant.
         */
        @android.support.annotation.ColorRes
        public static final int gray = 2131099751;
        @android.support.annotation.ColorRes
        public static final int green_font = 2131099752;
        @android.support.annotation.ColorRes
        public static final int green_light_bg = 2131099753;
        @android.support.annotation.ColorRes
        public static final int green_light_stroke = 2131099754;
        @android.support.annotation.ColorRes
        public static final int green_trans = 2131099755;
        @android.support.annotation.ColorRes
        public static final int grey = 2131099756;
        @android.support.annotation.ColorRes
        public static final int grey_bg = 2131099757;
        @android.support.annotation.ColorRes
        public static final int grey_dark = 2131099758;
        @android.support.annotation.ColorRes
        public static final int grey_line = 2131099759;
        @android.support.annotation.ColorRes
        public static final int highlighted_text_material_dark = 2131099760;
        @android.support.annotation.ColorRes
        public static final int highlighted_text_material_light = 2131099761;
        @android.support.annotation.ColorRes
        public static final int left_text_grey = 2131099762;
        @android.support.annotation.ColorRes
        public static final int lightgrey = 2131099763;
        @android.support.annotation.ColorRes
        public static final int mark_bg = 2131099764;
        @android.support.annotation.ColorRes
        public static final int mask_color = 2131099765;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_800 = 2131099766;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_900 = 2131099767;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_950 = 2131099768;
        @android.support.annotation.ColorRes
        public static final int material_deep_teal_200 = 2131099769;
        @android.support.annotation.ColorRes
        public static final int material_deep_teal_500 = 2131099770;
        @android.support.annotation.ColorRes
        public static final int material_grey_100 = 2131099771;
        @android.support.annotation.ColorRes
        public static final int material_grey_300 = 2131099772;
        @android.support.annotation.ColorRes
        public static final int material_grey_50 = 2131099773;
        @android.support.annotation.ColorRes
        public static final int material_grey_600 = 2131099774;
        @android.support.annotation.ColorRes
        public static final int material_grey_800 = 2131099775;
        @android.support.annotation.ColorRes
        public static final int material_grey_850 = 2131099776;
        @android.support.annotation.ColorRes
        public static final int material_grey_900 = 2131099777;
        @android.support.annotation.ColorRes
        public static final int mcv_text_date_dark = 2131099778;
        @android.support.annotation.ColorRes
        public static final int mcv_text_date_light = 2131099779;
        @android.support.annotation.ColorRes
        public static final int md_btn_selected = 2131099780;
        @android.support.annotation.ColorRes
        public static final int md_btn_selected_dark = 2131099781;
        @android.support.annotation.ColorRes
        public static final int md_divider_black = 2131099782;
        @android.support.annotation.ColorRes
        public static final int md_divider_white = 2131099783;
        @android.support.annotation.ColorRes
        public static final int md_edittext_error = 2131099784;
        @android.support.annotation.ColorRes
        public static final int md_material_blue_600 = 2131099785;
        @android.support.annotation.ColorRes
        public static final int md_material_blue_800 = 2131099786;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_accent = 2131099787;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_albumTextBackground = 2131099788;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_buttonText = 2131099789;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_divider = 2131099790;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_imageSelectBackground = 2131099791;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_primary = 2131099792;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_primaryDark = 2131099793;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_primaryLight = 2131099794;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_primaryText = 2131099795;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_secondaryText = 2131099796;
        @android.support.annotation.ColorRes
        public static final int multiple_image_select_toolbarPrimaryText = 2131099797;
        @android.support.annotation.ColorRes
        public static final int notification_action_color_filter = 2131099798;
        @android.support.annotation.ColorRes
        public static final int notification_icon_bg_color = 2131099799;
        @android.support.annotation.ColorRes
        public static final int notification_material_background_media_default_color = 2131099800;
        @android.support.annotation.ColorRes
        public static final int orange = 2131099801;
        @android.support.annotation.ColorRes
        public static final int percent_deep_red = 2131099802;
        @android.support.annotation.ColorRes
        public static final int percent_gray = 2131099803;
        @android.support.annotation.ColorRes
        public static final int percent_pink = 2131099804;
        @android.support.annotation.ColorRes
        public static final int percent_pink_red = 2131099805;
        @android.support.annotation.ColorRes
        public static final int percent_red = 2131099806;
        @android.support.annotation.ColorRes
        public static final int percent_yellow = 2131099807;
        @android.support.annotation.ColorRes
        public static final int possible_result_points = 2131099808;
        @android.support.annotation.ColorRes
        public static final int preview_bottom_size = 2131099809;
        @android.support.annotation.ColorRes
        public static final int preview_bottom_toolbar_bg = 2131099810;
        @android.support.annotation.ColorRes
        public static final int primary_dark_material_dark = 2131099811;
        @android.support.annotation.ColorRes
        public static final int primary_dark_material_light = 2131099812;
        @android.support.annotation.ColorRes
        public static final int primary_material_dark = 2131099813;
        @android.support.annotation.ColorRes
        public static final int primary_material_light = 2131099814;
        @android.support.annotation.ColorRes
        public static final int primary_text_default_material_dark = 2131099815;
        @android.support.annotation.ColorRes
        public static final int primary_text_default_material_light = 2131099816;
        @android.support.annotation.ColorRes
        public static final int primary_text_disabled_material_dark = 2131099817;
        @android.support.annotation.ColorRes
        public static final int primary_text_disabled_material_light = 2131099818;
        @android.support.annotation.ColorRes
        public static final int red = 2131099819;
        @android.support.annotation.ColorRes
        public static final int red_light_bg = 2131099820;
        @android.support.annotation.ColorRes
        public static final int red_light_stroke = 2131099821;
        @android.support.annotation.ColorRes
        public static final int result_view = 2131099822;
        @android.support.annotation.ColorRes
        public static final int ripple_material_dark = 2131099823;
        @android.support.annotation.ColorRes
        public static final int ripple_material_light = 2131099824;
        @android.support.annotation.ColorRes
        public static final int round_corner_progress_bar_background_default = 2131099825;
        @android.support.annotation.ColorRes
        public static final int round_corner_progress_bar_progress_default = 2131099826;
        @android.support.annotation.ColorRes
        public static final int round_corner_progress_bar_secondary_progress_default = 2131099827;
        @android.support.annotation.ColorRes
        public static final int secondary_text_default_material_dark = 2131099828;
        @android.support.annotation.ColorRes
        public static final int secondary_text_default_material_light = 2131099829;
        @android.support.annotation.ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099830;
        @android.support.annotation.ColorRes
        public static final int secondary_text_disabled_material_light = 2131099831;
        @android.support.annotation.ColorRes
        public static final int seekbar_bg = 2131099832;
        @android.support.annotation.ColorRes
        public static final int status_bar = 2131099833;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099834;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099835;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_material_dark = 2131099836;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_material_light = 2131099837;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099838;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_normal_material_light = 2131099839;
        @android.support.annotation.ColorRes
        public static final int t3_black_divider = 2131099840;
        @android.support.annotation.ColorRes
        public static final int t3_black_font = 2131099841;
        @android.support.annotation.ColorRes
        public static final int t3_black_gray_font = 2131099842;
        @android.support.annotation.ColorRes
        public static final int t3_black_light_font = 2131099843;
        @android.support.annotation.ColorRes
        public static final int t3_black_light_line = 2131099844;
        @android.support.annotation.ColorRes
        public static final int t3_black_trans = 2131099845;
        @android.support.annotation.ColorRes
        public static final int t3_blue = 2131099846;
        @android.support.annotation.ColorRes
        public static final int t3_blue_circle_bg = 2131099847;
        @android.support.annotation.ColorRes
        public static final int t3_blue_dark = 2131099848;
        @android.support.annotation.ColorRes
        public static final int t3_blue_font = 2131099849;
        @android.support.annotation.ColorRes
        public static final int t3_blue_light = 2131099850;
    }
    /**
     * Dimension ids rise in steps of one from 2131165423 to 2131165526, 104 entries. They never
     * overlap the color range, so a single int here never names both a color and a dimension. The
     * same compile-time inlining applies, so code built against earlier values keeps those values
     * until it is rebuilt.
     */
    public static final class dimen {
        /**
         * The DimenRes annotation lets lint flag this id where a color id or a raw pixel size is
         * passed instead. The id has to be resolved through resources to get a size.
         */
        @android.support.annotation.DimenRes
        public static final int md_simplelist_icon = 2131165423;
        /**
         * md_simplelist_icon_margin comes before md_simplelist_textsize and
         * md_simplelistitem_padding_top because the underscore sorts before lower case letters.
         * That order fixes their ids at 2131165424, 2131165425 and 2131165426.
         */
        @android.support.annotation.DimenRes
        public static final int md_simplelist_icon_margin = 2131165424;
        @android.support.annotation.DimenRes
        public static final int md_simplelist_textsize = 2131165425;
        @android.support.annotation.DimenRes
        public static final int md_simplelistitem_padding_top = 2131165426;
        @android.support.annotation.DimenRes
        public static final int md_title_frame_margin_bottom = 2131165427;
        @android.support.annotation.DimenRes
        public static final int md_title_frame_margin_bottom_less = 2131165428;
        @android.support.annotation.DimenRes
        public static final int md_title_textsize = 2131165429;
        @android.support.annotation.DimenRes
        public static final int notification_action_icon_size = 2131165430;
        @android.support.annotation.DimenRes
        public static final int notification_action_text_size = 2131165431;
        @android.support.annotation.DimenRes
        public static final int notification_big_circle_margin = 2131165432;
        @android.support.annotation.DimenRes
        public static final int notification_content_margin_start = 2131165433;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_height = 2131165434;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_width = 2131165435;
        @android.support.annotation.DimenRes
        public static final int notification_main_column_padding_top = 2131165436;
        @android.support.annotation.DimenRes
        public static final int notification_media_narrow_margin = 2131165437;
        @android.support.annotation.DimenRes
        public static final int notification_right_icon_size = 2131165438;
        @android.support.annotation.DimenRes
        public static final int notification_right_side_padding_top = 2131165439;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_background_padding = 2131165440;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_size_as_large = 2131165441;
        @android.support.annotation.DimenRes
        public static final int notification_subtext_size = 2131165442;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad = 2131165443;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad_large_text = 2131165444;
        /**
         * References use this exact spelling. Renaming the field here alone breaks every use of
         * it.
         */
        @android.support.annotation.DimenRes
        public static final int order_banlance_margin_right = 2131165445;
        @android.support.annotation.DimenRes
        public static final int photo_grid_size = 2131165446;
        @android.support.annotation.DimenRes
        public static final int photo_grid_spacing = 2131165447;
        @android.support.annotation.DimenRes
        public static final int qrcode_width = 2131165448;
        @android.support.annotation.DimenRes
        public static final int shape_corners_2 = 2131165449;
        @android.support.annotation.DimenRes
        public static final int shape_corners_3 = 2131165450;
        @android.support.annotation.DimenRes
        public static final int shape_corners_4 = 2131165451;
        @android.support.annotation.DimenRes
        public static final int shape_corners_8 = 2131165452;
        @android.support.annotation.DimenRes
        public static final int smallSpace = 2131165453;
        @android.support.annotation.DimenRes
        public static final int sort_dialog_width_height = 2131165454;
        @android.support.annotation.DimenRes
        public static final int sort_sidebar_width = 2131165455;
        /**
         * sp_12 and textSize_12 are distinct ids, 2131165456 and 2131165504, even though their
         * names suggest the same size.
         */
        @android.support.annotation.DimenRes
        public static final int sp_12 = 2131165456;
        @android.support.annotation.DimenRes
        public static final int sp_14 = 2131165457;
        @android.support.annotation.DimenRes
        public static final int sp_16 = 2131165458;
        /**
         * Values follow the text order of the names, not the number inside them. So space_05,
         * space_1, space_10, space_100, space_115 and space_12 take the consecutive values
         * 2131165459 through 2131165464. A name added in this run shifts every later value in the
         * class by one.
         */
        @android.support.annotation.DimenRes
        public static final int space_05 = 2131165459;
        @android.support.annotation.DimenRes
        public static final int space_1 = 2131165460;
        /**
         * The value is an identifier, not a measurement. space_10 holds 2131165461, so the 10 in
         * the name says nothing about the constant, and arithmetic on it gives another id or no
         * valid id at all.
         */
        @android.support.annotation.DimenRes
        public static final int space_10 = 2131165461;
        @android.support.annotation.DimenRes
        public static final int space_100 = 2131165462;
        @android.support.annotation.DimenRes
        public static final int space_115 = 2131165463;
        @android.support.annotation.DimenRes
        public static final int space_12 = 2131165464;
        @android.support.annotation.DimenRes
        public static final int space_120 = 2131165465;
        @android.support.annotation.DimenRes
        public static final int space_13 = 2131165466;
        @android.support.annotation.DimenRes
        public static final int space_14 = 2131165467;
        @android.support.annotation.DimenRes
        public static final int space_15 = 2131165468;
        @android.support.annotation.DimenRes
        public static final int space_150 = 2131165469;
        @android.support.annotation.DimenRes
        public static final int space_16 = 2131165470;
        @android.support.annotation.DimenRes
        public static final int space_17 = 2131165471;
        @android.support.annotation.DimenRes
        public static final int space_18 = 2131165472;
        @android.support.annotation.DimenRes
        public static final int space_19 = 2131165473;
        @android.support.annotation.DimenRes
        public static final int space_2 = 2131165474;
        @android.support.annotation.DimenRes
        public static final int space_20 = 2131165475;
        @android.support.annotation.DimenRes
        public static final int space_22 = 2131165476;
        @android.support.annotation.DimenRes
        public static final int space_23 = 2131165477;
        @android.support.annotation.DimenRes
        public static final int space_24 = 2131165478;
        @android.support.annotation.DimenRes
        public static final int space_25 = 2131165479;
        @android.support.annotation.DimenRes
        public static final int space_26 = 2131165480;
        @android.support.annotation.DimenRes
        public static final int space_28 = 2131165481;
        @android.support.annotation.DimenRes
        public static final int space_3 = 2131165482;
        @android.support.annotation.DimenRes
        public static final int space_30 = 2131165483;
        @android.support.annotation.DimenRes
        public static final int space_300 = 2131165484;
        @android.support.annotation.DimenRes
        public static final int space_35 = 2131165485;
        @android.support.annotation.DimenRes
        public static final int space_36 = 2131165486;
        @android.support.annotation.DimenRes
        public static final int space_4 = 2131165487;
        @android.support.annotation.DimenRes
        public static final int space_40 = 2131165488;
        @android.support.annotation.DimenRes
        public static final int space_45 = 2131165489;
        @android.support.annotation.DimenRes
        public static final int space_49 = 2131165490;
        @android.support.annotation.DimenRes
        public static final int space_5 = 2131165491;
        @android.support.annotation.DimenRes
        public static final int space_50 = 2131165492;
        @android.support.annotation.DimenRes
        public static final int space_55 = 2131165493;
        @android.support.annotation.DimenRes
        public static final int space_6 = 2131165494;
        @android.support.annotation.DimenRes
        public static final int space_60 = 2131165495;
        @android.support.annotation.DimenRes
        public static final int space_7 = 2131165496;
        @android.support.annotation.DimenRes
        public static final int space_70 = 2131165497;
        @android.support.annotation.DimenRes
        public static final int space_8 = 2131165498;
        @android.support.annotation.DimenRes
        public static final int space_80 = 2131165499;
        @android.support.annotation.DimenRes
        public static final int space_90 = 2131165500;
        @android.support.annotation.DimenRes
        public static final int space_order_menu_width = 2131165501;
        @android.support.annotation.DimenRes
        public static final int textSize_10 = 2131165502;
        @android.support.annotation.DimenRes
        public static final int textSize_11 = 2131165503;
        @android.support.annotation.DimenRes
        public static final int textSize_12 = 2131165504;
        @android.support.annotation.DimenRes
        public static final int textSize_14 = 2131165505;
        @android.support.annotation.DimenRes
        public static final int textSize_15 = 2131165506;
        @android.support.annotation.DimenRes
        public static final int textSize_16 = 2131165507;
        @android.support.annotation.DimenRes
        public static final int textSize_18 = 2131165508;
        @android.support.annotation.DimenRes
        public static final int textSize_20 = 2131165509;
        @android.support.annotation.DimenRes
        public static final int textSize_22 = 2131165510;
        @android.support.annotation.DimenRes
        public static final int textSize_24 = 2131165511;
        @android.support.annotation.DimenRes
        public static final int textSize_26 = 2131165512;
        @android.support.annotation.DimenRes
        public static final int textSize_28 = 2131165513;
        @android.support.annotation.DimenRes
        public static final int textSize_30 = 2131165514;
        @android.support.annotation.DimenRes
        public static final int textSize_40 = 2131165515;
        /**
         * textSize_8 is the last textSize entry because "8" sorts after "4" as text. It gets
         * 2131165516, right after textSize_40 at 2131165515.
         */
        @android.support.annotation.DimenRes
        public static final int textSize_8 = 2131165516;
        @android.support.annotation.DimenRes
        public static final int tooltip_corner_radius = 2131165517;
        @android.support.annotation.DimenRes
        public static final int tooltip_horizontal_padding = 2131165518;
        @android.support.annotation.DimenRes
        public static final int tooltip_margin = 2131165519;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131165520;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131165521;
        @android.support.annotation.DimenRes
        public static final int tooltip_vertical_padding = 2131165522;
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_non_touch = 2131165523;
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_touch = 2131165524;
        @android.support.annotation.DimenRes
        public static final int wheel_time_width = 2131165525;
        @android.support.annotation.DimenRes
        public static final int yyzz_width = 2131165526;
    }
}
