package com.pritalio.qxzst.erp;
import android.support.annotation.AttrRes;

/**
 * Holds int resource IDs as static final fields. Because they are compile-time constants, every
 * class that reads one gets the number copied into its own bytecode. A changed value here only
 * reaches code that is recompiled against this class. Being constants, the fields can also appear
 * where Java requires a constant expression, such as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Attribute IDs only, in the standard Android 0xPPTTEEEE layout: top byte 0x7f is the
     * application package, next byte 0x04 is the attribute type, low 16 bits are the entry index.
     * Every field here shares the 0x7f04 prefix, so each one points into the same attribute table.
     * A value copied from another nested type or package would resolve to a different kind of
     * resource.
     */
    public static final class attr {
        @AttrRes
        public static final int ddmenuUnselectedIcon = 0x7f0400ab;
        /**
         * Each following field is exactly one higher than the one before it. The run is unbroken
         * from 0x7f0400ab to 0x7f0401dc, 306 fields in all. Inserting, removing or renaming an
         * entry out of step with the package's resource table would shift every later ID. Lookups
         * would then silently return a neighbouring attribute rather than fail.
         */
        @AttrRes
        public static final int ddtextSelectedColor = 0x7f0400ac;
        @AttrRes
        public static final int ddtextUnselectedColor = 0x7f0400ad;
        @AttrRes
        public static final int ddunderlineColor = 0x7f0400ae;
        @AttrRes
        public static final int defaultQueryHint = 0x7f0400af;
        /**
         * Worked example of the layout: 0x7f0400b0 splits into package 0x7f, type 0x04, entry
         * 0x00b0 = 176, five entries after the first field at 171.
         */
        @AttrRes
        public static final int degree = 0x7f0400b0;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f0400b1;
        @AttrRes
        public static final int dialogTheme = 0x7f0400b2;
        @AttrRes
        public static final int displayOptions = 0x7f0400b3;
        @AttrRes
        public static final int divider = 0x7f0400b4;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0400b5;
        @AttrRes
        public static final int dividerPadding = 0x7f0400b6;
        @AttrRes
        public static final int dividerVertical = 0x7f0400b7;
        @AttrRes
        public static final int drawableSize = 0x7f0400b8;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f0400b9;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f0400ba;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f0400bb;
        /**
         * The ID only names the attribute; the type and range of the value an XML layout or theme
         * supplies under it are not fixed here. Reading it with the wrong typed getter is caught
         * at run time, not by this constant.
         */
        @AttrRes
        public static final int duration = 0x7f0400bc;
        @AttrRes
        public static final int duration_max = 0x7f0400bd;
        @AttrRes
        public static final int editTextBackground = 0x7f0400be;
        @AttrRes
        public static final int editTextColor = 0x7f0400bf;
        @AttrRes
        public static final int editTextStyle = 0x7f0400c0;
        @AttrRes
        public static final int elevation = 0x7f0400c1;
        @AttrRes
        public static final int emptyVisibility = 0x7f0400c2;
        @AttrRes
        public static final int errorEnabled = 0x7f0400c3;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400c4;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400c5;
        @AttrRes
        public static final int expanded = 0x7f0400c6;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400c7;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400c8;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400c9;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400ca;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400cb;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400cc;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400cd;
        @AttrRes
        public static final int fabCustomSize = 0x7f0400ce;
        @AttrRes
        public static final int fabSize = 0x7f0400cf;
        @AttrRes
        public static final int fab_addButtonColorNormal = 0x7f0400d0;
        @AttrRes
        public static final int fab_addButtonColorPressed = 0x7f0400d1;
        @AttrRes
        public static final int fab_addButtonPlusIconColor = 0x7f0400d2;
        @AttrRes
        public static final int fab_addButtonSize = 0x7f0400d3;
        @AttrRes
        public static final int fab_addButtonStrokeVisible = 0x7f0400d4;
        @AttrRes
        public static final int fab_colorDisabled = 0x7f0400d5;
        @AttrRes
        public static final int fab_colorNormal = 0x7f0400d6;
        @AttrRes
        public static final int fab_colorPressed = 0x7f0400d7;
        @AttrRes
        public static final int fab_expandDirection = 0x7f0400d8;
        @AttrRes
        public static final int fab_icon = 0x7f0400d9;
        @AttrRes
        public static final int fab_labelStyle = 0x7f0400da;
        @AttrRes
        public static final int fab_labelsPosition = 0x7f0400db;
        @AttrRes
        public static final int fab_plusIconColor = 0x7f0400dc;
        @AttrRes
        public static final int fab_size = 0x7f0400dd;
        @AttrRes
        public static final int fab_stroke_visible = 0x7f0400de;
        @AttrRes
        public static final int fab_title = 0x7f0400df;
        @AttrRes
        public static final int fadeDelay = 0x7f0400e0;
        @AttrRes
        public static final int fadeLength = 0x7f0400e1;
        @AttrRes
        public static final int fades = 0x7f0400e2;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400e3;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400e4;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400e5;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400e6;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400e7;
        @AttrRes
        public static final int fillColor = 0x7f0400e8;
        @AttrRes
        public static final int finderOffset = 0x7f0400e9;
        @AttrRes
        public static final int fineness = 0x7f0400ea;
        @AttrRes
        public static final int fixAspectRatio = 0x7f0400eb;
        @AttrRes
        public static final int font = 0x7f0400ec;
        @AttrRes
        public static final int fontFamily = 0x7f0400ed;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400ee;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400ef;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400f0;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400f1;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400f2;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400f3;
        @AttrRes
        public static final int fontStyle = 0x7f0400f4;
        @AttrRes
        public static final int fontWeight = 0x7f0400f5;
        @AttrRes
        public static final int footerColor = 0x7f0400f6;
        @AttrRes
        public static final int footerIndicatorHeight = 0x7f0400f7;
        @AttrRes
        public static final int footerIndicatorStyle = 0x7f0400f8;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = 0x7f0400f9;
        @AttrRes
        public static final int footerLineHeight = 0x7f0400fa;
        @AttrRes
        public static final int footerPadding = 0x7f0400fb;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400fc;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400fd;
        @AttrRes
        public static final int gapWidth = 0x7f0400fe;
        @AttrRes
        public static final int goIcon = 0x7f0400ff;
        /**
         * This ID sits in the application package (0x7f), not the platform's (0x01). It is
         * therefore a different attribute from the framework one with the same short name, and the
         * two are never interchangeable in styled-attribute lookups.
         */
        @AttrRes
        public static final int gravity = 0x7f040100;
        @AttrRes
        public static final int guidelines = 0x7f040101;
        @AttrRes
        public static final int hasAnim = 0x7f040102;
        @AttrRes
        public static final int headerLayout = 0x7f040103;
        /**
         * Same as above: a package-local attribute whose value differs from the platform attribute
         * of the same name. The Java field name alone does not tell the two apart; the 0x7f prefix
         * does.
         */
        @AttrRes
        public static final int height = 0x7f040104;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f040105;
        @AttrRes
        public static final int highlightColor = 0x7f040106;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f040107;
        @AttrRes
        public static final int hintEnabled = 0x7f040108;
        @AttrRes
        public static final int hintTextAppearance = 0x7f040109;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f04010a;
        @AttrRes
        public static final int homeLayout = 0x7f04010b;
        @AttrRes
        public static final int icon = 0x7f04010c;
        @AttrRes
        public static final int iconLeft = 0x7f04010d;
        @AttrRes
        public static final int iconMargin = 0x7f04010e;
        @AttrRes
        public static final int iconRight = 0x7f04010f;
        @AttrRes
        public static final int iconSize = 0x7f040110;
        @AttrRes
        public static final int iconSrc = 0x7f040111;
        @AttrRes
        public static final int iconTint = 0x7f040112;
        @AttrRes
        public static final int iconTintMode = 0x7f040113;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f040114;
        @AttrRes
        public static final int imageButtonStyle = 0x7f040115;
        @AttrRes
        public static final int imageResource = 0x7f040116;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f040117;
        @AttrRes
        public static final int indicator_visibility = 0x7f040118;
        @AttrRes
        public static final int initialActivityCount = 0x7f040119;
        @AttrRes
        public static final int insetForeground = 0x7f04011a;
        @AttrRes
        public static final int isEnter = 0x7f04011b;
        @AttrRes
        public static final int isHideTimeBackground = 0x7f04011c;
        @AttrRes
        public static final int isLightTheme = 0x7f04011d;
        @AttrRes
        public static final int isShowDay = 0x7f04011e;
        @AttrRes
        public static final int isShowHour = 0x7f04011f;
        @AttrRes
        public static final int isShowMillisecond = 0x7f040120;
        @AttrRes
        public static final int isShowMinute = 0x7f040121;
        @AttrRes
        public static final int isShowSecond = 0x7f040122;
        @AttrRes
        public static final int isShowTimeBgBorder = 0x7f040123;
        @AttrRes
        public static final int isShowTimeBgDivisionLine = 0x7f040124;
        @AttrRes
        public static final int isSuffixTextBold = 0x7f040125;
        @AttrRes
        public static final int isTimeTextBold = 0x7f040126;
        @AttrRes
        public static final int item_placeholder = 0x7f040127;
        @AttrRes
        public static final int itemBackground = 0x7f040128;
        @AttrRes
        public static final int itemIconTint = 0x7f040129;
        @AttrRes
        public static final int itemPadding = 0x7f04012a;
        @AttrRes
        public static final int itemTextAppearance = 0x7f04012b;
        @AttrRes
        public static final int itemTextColor = 0x7f04012c;
        @AttrRes
        public static final int keylines = 0x7f04012d;
        @AttrRes
        public static final int laserColor = 0x7f04012e;
        @AttrRes
        public static final int laserEnabled = 0x7f04012f;
        /**
         * The names layout, layoutManager and layout_anchor are separate fields with separate IDs.
         * Java requires field names to be unique within this nested class, so two attributes can
         * never share one constant here.
         */
        @AttrRes
        public static final int layout = 0x7f040130;
        @AttrRes
        public static final int layoutManager = 0x7f040131;
        @AttrRes
        public static final int layout_anchor = 0x7f040132;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f040133;
        @AttrRes
        public static final int layout_aspectRatio = 0x7f040134;
        @AttrRes
        public static final int layout_behavior = 0x7f040135;
        @AttrRes
        public static final int layout_collapseMode = 0x7f040136;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f040137;
        @AttrRes
        public static final int layout_constrainedHeight = 0x7f040138;
        @AttrRes
        public static final int layout_constrainedWidth = 0x7f040139;
        /**
         * Fields from here through the constraint block keep the one-per-entry step. Entry 0x013a
         * = 314, which is 143 entries after the first field.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f04013a;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f04013b;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f04013c;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f04013d;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f04013e;
        @AttrRes
        public static final int layout_constraintCircle = 0x7f04013f;
        @AttrRes
        public static final int layout_constraintCircleAngle = 0x7f040140;
        @AttrRes
        public static final int layout_constraintCircleRadius = 0x7f040141;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f040142;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f040143;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f040144;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f040145;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f040146;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f040147;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f040148;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f040149;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f04014a;
        @AttrRes
        public static final int layout_constraintHeight_percent = 0x7f04014b;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f04014c;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f04014d;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f04014e;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f04014f;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f040150;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f040151;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f040152;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f040153;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f040154;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f040155;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f040156;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f040157;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f040158;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f040159;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f04015a;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f04015b;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f04015c;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f04015d;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f04015e;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f04015f;
        @AttrRes
        public static final int layout_constraintWidth_percent = 0x7f040160;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040161;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040162;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f040163;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f040164;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f040165;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f040166;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f040167;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f040168;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f040169;
        @AttrRes
        public static final int layout_heightPercent = 0x7f04016a;
        @AttrRes
        public static final int layout_insetEdge = 0x7f04016b;
        @AttrRes
        public static final int layout_keyline = 0x7f04016c;
        @AttrRes
        public static final int layout_marginBottomPercent = 0x7f04016d;
        @AttrRes
        public static final int layout_marginEndPercent = 0x7f04016e;
        @AttrRes
        public static final int layout_marginLeftPercent = 0x7f04016f;
        @AttrRes
        public static final int layout_marginPercent = 0x7f040170;
        @AttrRes
        public static final int layout_marginRightPercent = 0x7f040171;
        @AttrRes
        public static final int layout_marginStartPercent = 0x7f040172;
        @AttrRes
        public static final int layout_marginTopPercent = 0x7f040173;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f040174;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040175;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040176;
        @AttrRes
        public static final int layout_widthPercent = 0x7f040177;
        @AttrRes
        public static final int linePosition = 0x7f040178;
        @AttrRes
        public static final int lineSpeed = 0x7f040179;
        @AttrRes
        public static final int lineWidth = 0x7f04017a;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f04017b;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f04017c;
        @AttrRes
        public static final int listItemLayout = 0x7f04017d;
        @AttrRes
        public static final int listLayout = 0x7f04017e;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f04017f;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040180;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040181;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040182;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040183;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040184;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040185;
        @AttrRes
        public static final int logo = 0x7f040186;
        @AttrRes
        public static final int logoDescription = 0x7f040187;
        @AttrRes
        public static final int maskColor = 0x7f040188;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040189;
        @AttrRes
        public static final int maxButtonHeight = 0x7f04018a;
        @AttrRes
        public static final int maxVolume = 0x7f04018b;
        @AttrRes
        public static final int max_select = 0x7f04018c;
        /**
         * Attributes with a shared prefix are not grouped into their own nested class or ID range.
         * They are just consecutive entries in the single attribute sequence, so their IDs stay
         * contiguous with their neighbours.
         */
        @AttrRes
        public static final int mcv_allowClickDaysOutsideCurrentMonth = 0x7f04018d;
        @AttrRes
        public static final int mcv_arrowColor = 0x7f04018e;
        @AttrRes
        public static final int mcv_calendarMode = 0x7f04018f;
        @AttrRes
        public static final int mcv_dateTextAppearance = 0x7f040190;
        @AttrRes
        public static final int mcv_firstDayOfWeek = 0x7f040191;
        @AttrRes
        public static final int mcv_headerTextAppearance = 0x7f040192;
        @AttrRes
        public static final int mcv_leftArrowMask = 0x7f040193;
        @AttrRes
        public static final int mcv_monthLabels = 0x7f040194;
        @AttrRes
        public static final int mcv_rightArrowMask = 0x7f040195;
        @AttrRes
        public static final int mcv_selectionColor = 0x7f040196;
        @AttrRes
        public static final int mcv_showOtherDates = 0x7f040197;
        @AttrRes
        public static final int mcv_tileHeight = 0x7f040198;
        @AttrRes
        public static final int mcv_tileSize = 0x7f040199;
        @AttrRes
        public static final int mcv_tileWidth = 0x7f04019a;
        @AttrRes
        public static final int mcv_titleAnimationOrientation = 0x7f04019b;
        @AttrRes
        public static final int mcv_weekDayLabels = 0x7f04019c;
        @AttrRes
        public static final int mcv_weekDayTextAppearance = 0x7f04019d;
        @AttrRes
        public static final int md_background_color = 0x7f04019e;
        @AttrRes
        public static final int md_btn_negative_selector = 0x7f04019f;
        @AttrRes
        public static final int md_btn_neutral_selector = 0x7f0401a0;
        @AttrRes
        public static final int md_btn_positive_selector = 0x7f0401a1;
        @AttrRes
        public static final int md_btn_ripple_color = 0x7f0401a2;
        @AttrRes
        public static final int md_btn_stacked_selector = 0x7f0401a3;
        @AttrRes
        public static final int md_btnstacked_gravity = 0x7f0401a4;
        @AttrRes
        public static final int md_buttons_gravity = 0x7f0401a5;
        @AttrRes
        public static final int md_content_color = 0x7f0401a6;
        @AttrRes
        public static final int md_content_gravity = 0x7f0401a7;
        @AttrRes
        public static final int md_dark_theme = 0x7f0401a8;
        @AttrRes
        public static final int md_divider = 0x7f0401a9;
        @AttrRes
        public static final int md_divider_color = 0x7f0401aa;
        @AttrRes
        public static final int md_icon = 0x7f0401ab;
        @AttrRes
        public static final int md_icon_limit_icon_to_default_size = 0x7f0401ac;
        @AttrRes
        public static final int md_icon_max_size = 0x7f0401ad;
        @AttrRes
        public static final int md_item_color = 0x7f0401ae;
        @AttrRes
        public static final int md_items_gravity = 0x7f0401af;
        @AttrRes
        public static final int md_link_color = 0x7f0401b0;
        @AttrRes
        public static final int md_list_selector = 0x7f0401b1;
        @AttrRes
        public static final int md_medium_font = 0x7f0401b2;
        @AttrRes
        public static final int md_negative_color = 0x7f0401b3;
        @AttrRes
        public static final int md_neutral_color = 0x7f0401b4;
        @AttrRes
        public static final int md_positive_color = 0x7f0401b5;
        @AttrRes
        public static final int md_reduce_padding_no_title_no_buttons = 0x7f0401b6;
        @AttrRes
        public static final int md_regular_font = 0x7f0401b7;
        @AttrRes
        public static final int md_title_color = 0x7f0401b8;
        @AttrRes
        public static final int md_title_gravity = 0x7f0401b9;
        @AttrRes
        public static final int md_widget_color = 0x7f0401ba;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0401bb;
        @AttrRes
        public static final int menu = 0x7f0401bc;
        @AttrRes
        public static final int mhv_HeightDimen = 0x7f0401bd;
        @AttrRes
        public static final int mhv_HeightRatio = 0x7f0401be;
        @AttrRes
        public static final int middleLine = 0x7f0401bf;
        @AttrRes
        public static final int middleLineHeight = 0x7f0401c0;
        @AttrRes
        public static final int mpb_determinateCircularProgressStyle = 0x7f0401c1;
        @AttrRes
        public static final int mpb_indeterminateTint = 0x7f0401c2;
        @AttrRes
        public static final int mpb_indeterminateTintMode = 0x7f0401c3;
        @AttrRes
        public static final int mpb_progressBackgroundTint = 0x7f0401c4;
        @AttrRes
        public static final int mpb_progressBackgroundTintMode = 0x7f0401c5;
        @AttrRes
        public static final int mpb_progressStyle = 0x7f0401c6;
        @AttrRes
        public static final int mpb_progressTint = 0x7f0401c7;
        @AttrRes
        public static final int mpb_progressTintMode = 0x7f0401c8;
        @AttrRes
        public static final int mpb_secondaryProgressTint = 0x7f0401c9;
        @AttrRes
        public static final int mpb_secondaryProgressTintMode = 0x7f0401ca;
        @AttrRes
        public static final int mpb_setBothDrawables = 0x7f0401cb;
        @AttrRes
        public static final int mpb_showProgressBackground = 0x7f0401cc;
        @AttrRes
        public static final int mpb_useIntrinsicPadding = 0x7f0401cd;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0401ce;
        @AttrRes
        public static final int mv_backgroundColor = 0x7f0401cf;
        @AttrRes
        public static final int mv_cornerRadius = 0x7f0401d0;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 0x7f0401d1;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 0x7f0401d2;
        @AttrRes
        public static final int mv_strokeColor = 0x7f0401d3;
        @AttrRes
        public static final int mv_strokeWidth = 0x7f0401d4;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0401d5;
        @AttrRes
        public static final int navigationIcon = 0x7f0401d6;
        @AttrRes
        public static final int navigationMode = 0x7f0401d7;
        @AttrRes
        public static final int numericModifiers = 0x7f0401d8;
        @AttrRes
        public static final int overlapAnchor = 0x7f0401d9;
        /**
         * paddingEnd and paddingStart below, like gravity and height, are package-local IDs in the
         * 0x7f04 range and do not refer to the platform padding attributes.
         */
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f0401da;
        @AttrRes
        public static final int paddingEnd = 0x7f0401db;
        /**
         * Last and highest ID in this block: entry 0x01dc = 476. From 171 through 476 inclusive
         * gives the 306 fields above (476 − 171 + 1). The next attribute ID, if one is added, must
         * be 0x7f0401dd for the run to stay unbroken.
         */
        @AttrRes
        public static final int paddingStart = 0x7f0401dc;
    }
}
