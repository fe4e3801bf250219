package com.pritalio.qxzst.erp;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as compile-time constants, so they can be used in annotation arguments and in
 * switch case labels. Each value is only meaningful while it equals the ID that the resource build
 * assigns to the same name. A hand-edited or stale value still compiles, but it makes lookups
 * resolve to a different resource or to none.
 */
public final class R2 {
    /**
     * Attribute IDs for custom view styling. Every value here shares the high 16 bits 0x7f04, so
     * all of them sit in the same package and type. Only the low 16 bits tell one entry from
     * another.
     */
    public static final class attr {
        /**
         * Worked example of the ID layout: 0x7f0401dd splits into package byte 0x7f, type byte
         * 0x04 and entry index 0x01dd. An index outside 0x0000 to 0xffff would spill into the type
         * byte. Indices in this class run without gaps from 0x01dd through 0x0308.
         */
        @AttrRes public static final int paddingTopNoTitle   = 0x7f0401dd;
        @AttrRes public static final int padding_bottom      = 0x7f0401de;
        @AttrRes public static final int padding_left        = 0x7f0401df;
        @AttrRes public static final int padding_right       = 0x7f0401e0;
        @AttrRes public static final int padding_top         = 0x7f0401e1;
        @AttrRes public static final int page_bg             = 0x7f0401e2;
        /**
         * pageColor and page_bg are two separate attributes with consecutive IDs 0x7f0401e3 and
         * 0x7f0401e2. Renaming either one means regenerating both values, not only the renamed
         * one.
         */
        @AttrRes public static final int pageColor           = 0x7f0401e3;
        @AttrRes public static final int pager_animation     = 0x7f0401e4;
        @AttrRes public static final int pager_animation_span = 0x7f0401e5;
        @AttrRes public static final int panelBackground     = 0x7f0401e6;
        @AttrRes public static final int panelMenuListTheme  = 0x7f0401e7;
        @AttrRes public static final int panelMenuListWidth  = 0x7f0401e8;
        /**
         * The passwordToggle attributes run from 0x7f0401e9 through 0x7f0401ed, one ID each. They
         * are looked up one by one, so their adjacency carries no meaning.
         */
        @AttrRes public static final int passwordToggleContentDescription = 0x7f0401e9;
        @AttrRes public static final int passwordToggleDrawable = 0x7f0401ea;
        @AttrRes public static final int passwordToggleEnabled = 0x7f0401eb;
        @AttrRes public static final int passwordToggleTint  = 0x7f0401ec;
        @AttrRes public static final int passwordToggleTintMode = 0x7f0401ed;
        @AttrRes public static final int popupMenuStyle      = 0x7f0401ee;
        @AttrRes public static final int popupTheme          = 0x7f0401ef;
        @AttrRes public static final int popupWindowStyle    = 0x7f0401f0;
        @AttrRes public static final int preserveIconSpacing = 0x7f0401f1;
        @AttrRes public static final int pressedTranslationZ = 0x7f0401f2;
        @AttrRes public static final int progressBarPadding  = 0x7f0401f3;
        @AttrRes public static final int progressBarStyle    = 0x7f0401f4;
        @AttrRes public static final int queryBackground     = 0x7f0401f5;
        @AttrRes public static final int queryHint           = 0x7f0401f6;
        @AttrRes public static final int radioButtonStyle    = 0x7f0401f7;
        @AttrRes public static final int radius              = 0x7f0401f8;
        @AttrRes public static final int radius_ripple       = 0x7f0401f9;
        @AttrRes public static final int randomkeys          = 0x7f0401fa;
        @AttrRes public static final int ratingBarStyle      = 0x7f0401fb;
        @AttrRes public static final int ratingBarStyleIndicator = 0x7f0401fc;
        @AttrRes public static final int ratingBarStyleSmall = 0x7f0401fd;
        /**
         * The rc attributes span 0x7f0401fe through 0x7f040214. Here the entry index crosses from
         * 0x01ff to 0x0200, which shows the low 16 bits are a plain counter with no byte boundary
         * inside them.
         */
        @AttrRes public static final int rcBackgroundColor   = 0x7f0401fe;
        @AttrRes public static final int rcBackgroundPadding = 0x7f0401ff;
        @AttrRes public static final int rcIconBackgroundColor = 0x7f040200;
        @AttrRes public static final int rcIconHeight        = 0x7f040201;
        @AttrRes public static final int rcIconPadding       = 0x7f040202;
        @AttrRes public static final int rcIconPaddingBottom = 0x7f040203;
        @AttrRes public static final int rcIconPaddingLeft   = 0x7f040204;
        @AttrRes public static final int rcIconPaddingRight  = 0x7f040205;
        @AttrRes public static final int rcIconPaddingTop    = 0x7f040206;
        @AttrRes public static final int rcIconSize          = 0x7f040207;
        @AttrRes public static final int rcIconSrc           = 0x7f040208;
        @AttrRes public static final int rcIconWidth         = 0x7f040209;
        @AttrRes public static final int rcMax               = 0x7f04020a;
        @AttrRes public static final int rcProgress          = 0x7f04020b;
        @AttrRes public static final int rcProgressColor     = 0x7f04020c;
        @AttrRes public static final int rcRadius            = 0x7f04020d;
        @AttrRes public static final int rcReverse           = 0x7f04020e;
        @AttrRes public static final int rcSecondaryProgress = 0x7f04020f;
        @AttrRes public static final int rcSecondaryProgressColor = 0x7f040210;
        @AttrRes public static final int rcTextProgress      = 0x7f040211;
        @AttrRes public static final int rcTextProgressColor = 0x7f040212;
        @AttrRes public static final int rcTextProgressMargin = 0x7f040213;
        @AttrRes public static final int rcTextProgressSize  = 0x7f040214;
        @AttrRes public static final int rectInitHeight      = 0x7f040215;
        @AttrRes public static final int rectSpace           = 0x7f040216;
        @AttrRes public static final int rectWidth           = 0x7f040217;
        @AttrRes public static final int reverseLayout       = 0x7f040218;
        @AttrRes public static final int rippleColor         = 0x7f040219;
        @AttrRes public static final int rippleNums          = 0x7f04021a;
        @AttrRes public static final int roundedCorner       = 0x7f04021b;
        @AttrRes public static final int scale               = 0x7f04021c;
        @AttrRes public static final int scrimAnimationDuration = 0x7f04021d;
        @AttrRes public static final int scrimVisibleHeightTrigger = 0x7f04021e;
        @AttrRes public static final int searchHintIcon      = 0x7f04021f;
        @AttrRes public static final int searchIcon          = 0x7f040220;
        @AttrRes public static final int searchViewStyle     = 0x7f040221;
        @AttrRes public static final int seekBarStyle        = 0x7f040222;
        @AttrRes public static final int selectableItemBackground = 0x7f040223;
        @AttrRes public static final int selectableItemBackgroundBorderless = 0x7f040224;
        @AttrRes public static final int selectedBold        = 0x7f040225;
        /**
         * selectedColor and selected_color differ only in spelling, yet they are distinct
         * attributes with distinct IDs 0x7f040226 and 0x7f040227. A style that sets one does not
         * set the other.
         */
        @AttrRes public static final int selectedColor       = 0x7f040226;
        /**
         * selected_color belongs with the other snake_case selected_ attributes that follow it.
         * Those run from 0x7f040227 to 0x7f04022e.
         */
        @AttrRes public static final int selected_color      = 0x7f040227;
        @AttrRes public static final int selected_drawable   = 0x7f040228;
        @AttrRes public static final int selected_height     = 0x7f040229;
        @AttrRes public static final int selected_padding_bottom = 0x7f04022a;
        @AttrRes public static final int selected_padding_left = 0x7f04022b;
        @AttrRes public static final int selected_padding_right = 0x7f04022c;
        @AttrRes public static final int selected_padding_top = 0x7f04022d;
        @AttrRes public static final int selected_width      = 0x7f04022e;
        @AttrRes public static final int sensibility         = 0x7f04022f;
        @AttrRes public static final int shape               = 0x7f040230;
        @AttrRes public static final int shouldScaleToFill   = 0x7f040231;
        @AttrRes public static final int showAsAction        = 0x7f040232;
        @AttrRes public static final int showCircle          = 0x7f040233;
        @AttrRes public static final int showDividers        = 0x7f040234;
        @AttrRes public static final int showHandles         = 0x7f040235;
        @AttrRes public static final int showText            = 0x7f040236;
        @AttrRes public static final int showThirds          = 0x7f040237;
        @AttrRes public static final int showTitle           = 0x7f040238;
        /**
         * The sidebar_ attributes run from 0x7f040239 through 0x7f04023e. Each is read by its own
         * ID, so reordering them here has no effect unless the IDs change with them.
         */
        @AttrRes public static final int sidebar_lazy_respond = 0x7f040239;
        @AttrRes public static final int sidebar_max_offset  = 0x7f04023a;
        @AttrRes public static final int sidebar_position    = 0x7f04023b;
        @AttrRes public static final int sidebar_text_alignment = 0x7f04023c;
        @AttrRes public static final int sidebar_text_color  = 0x7f04023d;
        @AttrRes public static final int sidebar_text_size   = 0x7f04023e;
        @AttrRes public static final int singleChoiceItemLayout = 0x7f04023f;
        @AttrRes public static final int size                = 0x7f040240;
        @AttrRes public static final int snap                = 0x7f040241;
        @AttrRes public static final int spanCount           = 0x7f040242;
        @AttrRes public static final int spinBars            = 0x7f040243;
        @AttrRes public static final int spinnerDropDownItemStyle = 0x7f040244;
        @AttrRes public static final int spinnerStyle        = 0x7f040245;
        @AttrRes public static final int splitTrack          = 0x7f040246;
        @AttrRes public static final int squaredFinder       = 0x7f040247;
        @AttrRes public static final int src                 = 0x7f040248;
        @AttrRes public static final int srcCompat           = 0x7f040249;
        @AttrRes public static final int stackFromEnd        = 0x7f04024a;
        @AttrRes public static final int state_above_anchor  = 0x7f04024b;
        @AttrRes public static final int state_collapsed     = 0x7f04024c;
        @AttrRes public static final int state_collapsible   = 0x7f04024d;
        @AttrRes public static final int statusBarBackground = 0x7f04024e;
        @AttrRes public static final int statusBarScrim      = 0x7f04024f;
        @AttrRes public static final int strokeColor         = 0x7f040250;
        @AttrRes public static final int strokeWidth         = 0x7f040251;
        @AttrRes public static final int strokeWidth_ripple  = 0x7f040252;
        @AttrRes public static final int subMenuArrow        = 0x7f040253;
        @AttrRes public static final int submitBackground    = 0x7f040254;
        @AttrRes public static final int subtitle            = 0x7f040255;
        @AttrRes public static final int subtitleTextAppearance = 0x7f040256;
        @AttrRes public static final int subtitleTextColor   = 0x7f040257;
        @AttrRes public static final int subtitleTextStyle   = 0x7f040258;
        @AttrRes public static final int suffix              = 0x7f040259;
        /**
         * The suffix attributes cover 0x7f04025a through 0x7f04026b. suffixMillisecond has a
         * left-margin attribute but no right-margin one, so code reading these must not assume the
         * pairs are symmetric.
         */
        @AttrRes public static final int suffixDay           = 0x7f04025a;
        @AttrRes public static final int suffixDayLeftMargin = 0x7f04025b;
        @AttrRes public static final int suffixDayRightMargin = 0x7f04025c;
        @AttrRes public static final int suffixGravity       = 0x7f04025d;
        @AttrRes public static final int suffixHour          = 0x7f04025e;
        @AttrRes public static final int suffixHourLeftMargin = 0x7f04025f;
        @AttrRes public static final int suffixHourRightMargin = 0x7f040260;
        @AttrRes public static final int suffixLRMargin      = 0x7f040261;
        @AttrRes public static final int suffixMillisecond   = 0x7f040262;
        @AttrRes public static final int suffixMillisecondLeftMargin = 0x7f040263;
        @AttrRes public static final int suffixMinute        = 0x7f040264;
        @AttrRes public static final int suffixMinuteLeftMargin = 0x7f040265;
        @AttrRes public static final int suffixMinuteRightMargin = 0x7f040266;
        @AttrRes public static final int suffixSecond        = 0x7f040267;
        @AttrRes public static final int suffixSecondLeftMargin = 0x7f040268;
        @AttrRes public static final int suffixSecondRightMargin = 0x7f040269;
        @AttrRes public static final int suffixTextColor     = 0x7f04026a;
        @AttrRes public static final int suffixTextSize      = 0x7f04026b;
        @AttrRes public static final int suggestionRowLayout = 0x7f04026c;
        @AttrRes public static final int switchMinWidth      = 0x7f04026d;
        @AttrRes public static final int switchPadding       = 0x7f04026e;
        @AttrRes public static final int switchStyle         = 0x7f04026f;
        @AttrRes public static final int switchTextAppearance = 0x7f040270;
        @AttrRes public static final int tabBackground       = 0x7f040271;
        @AttrRes public static final int tabContentStart     = 0x7f040272;
        @AttrRes public static final int tabGravity          = 0x7f040273;
        @AttrRes public static final int tabIndicatorColor   = 0x7f040274;
        @AttrRes public static final int tabIndicatorHeight  = 0x7f040275;
        @AttrRes public static final int tabMaxWidth         = 0x7f040276;
        @AttrRes public static final int tabMinWidth         = 0x7f040277;
        @AttrRes public static final int tabMode             = 0x7f040278;
        @AttrRes public static final int tabPadding          = 0x7f040279;
        @AttrRes public static final int tabPaddingBottom    = 0x7f04027a;
        @AttrRes public static final int tabPaddingEnd       = 0x7f04027b;
        @AttrRes public static final int tabPaddingStart     = 0x7f04027c;
        @AttrRes public static final int tabPaddingTop       = 0x7f04027d;
        @AttrRes public static final int tabSelectedTextColor = 0x7f04027e;
        @AttrRes public static final int tabTextAppearance   = 0x7f04027f;
        @AttrRes public static final int tabTextColor        = 0x7f040280;
        @AttrRes public static final int textAllCaps         = 0x7f040281;
        @AttrRes public static final int textAppearanceLargePopupMenu = 0x7f040282;
        @AttrRes public static final int textAppearanceListItem = 0x7f040283;
        @AttrRes public static final int textAppearanceListItemSecondary = 0x7f040284;
        @AttrRes public static final int textAppearanceListItemSmall = 0x7f040285;
        @AttrRes public static final int textAppearancePopupMenuHeader = 0x7f040286;
        @AttrRes public static final int textAppearanceSearchResultSubtitle = 0x7f040287;
        @AttrRes public static final int textAppearanceSearchResultTitle = 0x7f040288;
        @AttrRes public static final int textAppearanceSmallPopupMenu = 0x7f040289;
        @AttrRes public static final int textColorAlertDialogListItem = 0x7f04028a;
        @AttrRes public static final int textColorError      = 0x7f04028b;
        @AttrRes public static final int textColorSearchUrl  = 0x7f04028c;
        @AttrRes public static final int theme               = 0x7f04028d;
        @AttrRes public static final int thickness           = 0x7f04028e;
        @AttrRes public static final int thumbTextPadding    = 0x7f04028f;
        @AttrRes public static final int thumbTint           = 0x7f040290;
        @AttrRes public static final int thumbTintMode       = 0x7f040291;
        @AttrRes public static final int tickMark            = 0x7f040292;
        @AttrRes public static final int tickMarkTint        = 0x7f040293;
        @AttrRes public static final int tickMarkTintMode    = 0x7f040294;
        /**
         * timeBg attributes use IDs 0x7f040295 through 0x7f04029c. timeBgRadius and
         * timeBgBorderRadius are separate entries and do not alias each other.
         */
        @AttrRes public static final int timeBgBorderColor   = 0x7f040295;
        @AttrRes public static final int timeBgBorderRadius  = 0x7f040296;
        @AttrRes public static final int timeBgBorderSize    = 0x7f040297;
        @AttrRes public static final int timeBgColor         = 0x7f040298;
        @AttrRes public static final int timeBgDivisionLineColor = 0x7f040299;
        @AttrRes public static final int timeBgDivisionLineSize = 0x7f04029a;
        @AttrRes public static final int timeBgRadius        = 0x7f04029b;
        @AttrRes public static final int timeBgSize          = 0x7f04029c;
        @AttrRes public static final int timeTextColor       = 0x7f04029d;
        @AttrRes public static final int timeTextSize        = 0x7f04029e;
        @AttrRes public static final int tint                = 0x7f04029f;
        @AttrRes public static final int tintMode            = 0x7f0402a0;
        @AttrRes public static final int title               = 0x7f0402a1;
        @AttrRes public static final int titleEnabled        = 0x7f0402a2;
        @AttrRes public static final int titleMargin         = 0x7f0402a3;
        @AttrRes public static final int titleMarginBottom   = 0x7f0402a4;
        @AttrRes public static final int titleMarginEnd      = 0x7f0402a5;
        @AttrRes public static final int titleMarginStart    = 0x7f0402a6;
        @AttrRes public static final int titleMarginTop      = 0x7f0402a7;
        @AttrRes public static final int titleMargins        = 0x7f0402a8;
        @AttrRes public static final int titlePadding        = 0x7f0402a9;
        @AttrRes public static final int titleTextAppearance = 0x7f0402aa;
        @AttrRes public static final int titleTextColor      = 0x7f0402ab;
        @AttrRes public static final int titleTextStyle      = 0x7f0402ac;
        /**
         * The tl_ attributes run from 0x7f0402ad to 0x7f0402d0, that is 0x2d0 minus 0x2ad plus 1,
         * or 36 entries. Adding or removing one shifts every later ID, including the toolbar and
         * window attributes that follow.
         */
        @AttrRes public static final int tl_bar_color        = 0x7f0402ad;
        @AttrRes public static final int tl_bar_stroke_color = 0x7f0402ae;
        @AttrRes public static final int tl_bar_stroke_width = 0x7f0402af;
        @AttrRes public static final int tl_divider_color    = 0x7f0402b0;
        @AttrRes public static final int tl_divider_padding  = 0x7f0402b1;
        @AttrRes public static final int tl_divider_width    = 0x7f0402b2;
        @AttrRes public static final int tl_iconGravity      = 0x7f0402b3;
        @AttrRes public static final int tl_iconHeight       = 0x7f0402b4;
        @AttrRes public static final int tl_iconMargin       = 0x7f0402b5;
        @AttrRes public static final int tl_iconVisible      = 0x7f0402b6;
        @AttrRes public static final int tl_iconWidth        = 0x7f0402b7;
        @AttrRes public static final int tl_indicator_anim_duration = 0x7f0402b8;
        @AttrRes public static final int tl_indicator_anim_enable = 0x7f0402b9;
        @AttrRes public static final int tl_indicator_bounce_enable = 0x7f0402ba;
        @AttrRes public static final int tl_indicator_color  = 0x7f0402bb;
        @AttrRes public static final int tl_indicator_corner_radius = 0x7f0402bc;
        @AttrRes public static final int tl_indicator_gravity = 0x7f0402bd;
        @AttrRes public static final int tl_indicator_height = 0x7f0402be;
        @AttrRes public static final int tl_indicator_margin_bottom = 0x7f0402bf;
        @AttrRes public static final int tl_indicator_margin_left = 0x7f0402c0;
        @AttrRes public static final int tl_indicator_margin_right = 0x7f0402c1;
        @AttrRes public static final int tl_indicator_margin_top = 0x7f0402c2;
        @AttrRes public static final int tl_indicator_style  = 0x7f0402c3;
        @AttrRes public static final int tl_indicator_width  = 0x7f0402c4;
        @AttrRes public static final int tl_indicator_width_equal_title = 0x7f0402c5;
        @AttrRes public static final int tl_tab_padding      = 0x7f0402c6;
        @AttrRes public static final int tl_tab_space_equal  = 0x7f0402c7;
        @AttrRes public static final int tl_tab_width        = 0x7f0402c8;
        @AttrRes public static final int tl_textAllCaps      = 0x7f0402c9;
        @AttrRes public static final int tl_textBold         = 0x7f0402ca;
        @AttrRes public static final int tl_textSelectColor  = 0x7f0402cb;
        @AttrRes public static final int tl_textUnselectColor = 0x7f0402cc;
        @AttrRes public static final int tl_textsize         = 0x7f0402cd;
        @AttrRes public static final int tl_underline_color  = 0x7f0402ce;
        @AttrRes public static final int tl_underline_gravity = 0x7f0402cf;
        @AttrRes public static final int tl_underline_height = 0x7f0402d0;
        @AttrRes public static final int toolbar             = 0x7f0402d1;
        @AttrRes public static final int toolbarId           = 0x7f0402d2;
        @AttrRes public static final int toolbarNavigationButtonStyle = 0x7f0402d3;
        @AttrRes public static final int toolbarStyle        = 0x7f0402d4;
        @AttrRes public static final int tooltipForegroundColor = 0x7f0402d5;
        @AttrRes public static final int tooltipFrameBackground = 0x7f0402d6;
        @AttrRes public static final int tooltipText         = 0x7f0402d7;
        @AttrRes public static final int topPadding          = 0x7f0402d8;
        @AttrRes public static final int track               = 0x7f0402d9;
        @AttrRes public static final int trackTint           = 0x7f0402da;
        @AttrRes public static final int trackTintMode       = 0x7f0402db;
        @AttrRes public static final int transX              = 0x7f0402dc;
        @AttrRes public static final int transY              = 0x7f0402dd;
        @AttrRes public static final int type                = 0x7f0402de;
        /**
         * unselectedColor and unselected_color are distinct attributes with IDs 0x7f0402df and
         * 0x7f0402e0, mirroring the selected pair above.
         */
        @AttrRes public static final int unselectedColor     = 0x7f0402df;
        @AttrRes public static final int unselected_color    = 0x7f0402e0;
        @AttrRes public static final int unselected_drawable = 0x7f0402e1;
        @AttrRes public static final int unselected_height   = 0x7f0402e2;
        @AttrRes public static final int unselected_padding_bottom = 0x7f0402e3;
        @AttrRes public static final int unselected_padding_left = 0x7f0402e4;
        @AttrRes public static final int unselected_padding_right = 0x7f0402e5;
        @AttrRes public static final int unselected_padding_top = 0x7f0402e6;
        @AttrRes public static final int unselected_width    = 0x7f0402e7;
        @AttrRes public static final int useCompatPadding    = 0x7f0402e8;
        @AttrRes public static final int useStockLayout      = 0x7f0402e9;
        @AttrRes public static final int viewInflaterClass   = 0x7f0402ea;
        @AttrRes public static final int viewMode            = 0x7f0402eb;
        @AttrRes public static final int visibility          = 0x7f0402ec;
        @AttrRes public static final int voiceIcon           = 0x7f0402ed;
        @AttrRes public static final int voiceLine           = 0x7f0402ee;
        @AttrRes public static final int voiceLineColor      = 0x7f0402ef;
        @AttrRes public static final int voiceLineHeight     = 0x7f0402f0;
        @AttrRes public static final int voiceLineMaxHeight  = 0x7f0402f1;
        @AttrRes public static final int voiceLineWidth      = 0x7f0402f2;
        @AttrRes public static final int voiceTextColor      = 0x7f0402f3;
        @AttrRes public static final int voiceTextSize       = 0x7f0402f4;
        /**
         * The vpi style attributes 0x7f0402f5 through 0x7f0402fa are theme-level style references.
         * Each one resolves to whatever style the current theme assigns to it.
         */
        @AttrRes public static final int vpiCirclePageIndicatorStyle = 0x7f0402f5;
        @AttrRes public static final int vpiIconPageIndicatorStyle = 0x7f0402f6;
        @AttrRes public static final int vpiLinePageIndicatorStyle = 0x7f0402f7;
        @AttrRes public static final int vpiTabPageIndicatorStyle = 0x7f0402f8;
        @AttrRes public static final int vpiTitlePageIndicatorStyle = 0x7f0402f9;
        @AttrRes public static final int vpiUnderlinePageIndicatorStyle = 0x7f0402fa;
        @AttrRes public static final int waveColor           = 0x7f0402fb;
        @AttrRes public static final int waveCount           = 0x7f0402fc;
        @AttrRes public static final int waveOffset          = 0x7f0402fd;
        /**
         * The window attributes follow one another from 0x7f0402fe to 0x7f040307. The index
         * crosses 0x02ff to 0x0300 here in the same way as elsewhere, so that crossing has no
         * special meaning.
         */
        @AttrRes public static final int windowActionBar     = 0x7f0402fe;
        @AttrRes public static final int windowActionBarOverlay = 0x7f0402ff;
        @AttrRes public static final int windowActionModeOverlay = 0x7f040300;
        @AttrRes public static final int windowFixedHeightMajor = 0x7f040301;
        @AttrRes public static final int windowFixedHeightMinor = 0x7f040302;
        @AttrRes public static final int windowFixedWidthMajor = 0x7f040303;
        @AttrRes public static final int windowFixedWidthMinor = 0x7f040304;
        @AttrRes public static final int windowMinWidthMajor = 0x7f040305;
        @AttrRes public static final int windowMinWidthMinor = 0x7f040306;
        @AttrRes public static final int windowNoTitle       = 0x7f040307;
        /**
         * Last attribute entry, with index 0x0308. The first entry uses index 0x01dd, so this
         * class holds 0x0308 minus 0x01dd plus 1, which is 300 attribute IDs.
         */
        @AttrRes public static final int xml                 = 0x7f040308;
    }

    public static final class array {
        /**
         * The entry indices start at 0x0000 and run without gaps to 0x0013, which gives 20 array
         * IDs.
         */
        @ArrayRes public static final int ComTypeArray        = 0x7f030000;
        @ArrayRes public static final int accumulatorArray    = 0x7f030001;
        @ArrayRes public static final int backRepairArray     = 0x7f030002;
        @ArrayRes public static final int cancel_work_order   = 0x7f030003;
        @ArrayRes public static final int checkPriceType      = 0x7f030004;
        @ArrayRes public static final int diyongType          = 0x7f030005;
        @ArrayRes public static final int empArray            = 0x7f030006;
        /**
         * itemParent and itemParent1 are separate arrays with IDs 0x7f030007 and 0x7f030008. The
         * trailing digit is part of the name and does not index into itemParent.
         */
        @ArrayRes public static final int itemParent          = 0x7f030007;
        @ArrayRes public static final int itemParent1         = 0x7f030008;
        @ArrayRes public static final int itemPauseCauseArray = 0x7f030009;
        @ArrayRes public static final int login_path          = 0x7f03000a;
        @ArrayRes public static final int orderStatus         = 0x7f03000b;
        @ArrayRes public static final int orderType           = 0x7f03000c;
        /**
         * part_type and part_type_detail are distinct arrays. Reading the detail array by the
         * part_type ID yields the wrong list, not an error.
         */
        @ArrayRes public static final int part_type           = 0x7f03000d;
        @ArrayRes public static final int part_type_detail    = 0x7f03000e;
        /**
         * perf_Month, perf_Season and perf_Year are three independent arrays with consecutive IDs
         * 0x7f03000f through 0x7f030011. Choosing among them by adding an offset to perf_Month
         * only works while their IDs stay consecutive and in this order.
         */
        @ArrayRes public static final int perf_Month          = 0x7f03000f;
        @ArrayRes public static final int perf_Season         = 0x7f030010;
        @ArrayRes public static final int perf_Year           = 0x7f030011;
        @ArrayRes public static final int preview             = 0x7f030012;
        @ArrayRes public static final int shopTypeArray       = 0x7f030013;
    }
}
