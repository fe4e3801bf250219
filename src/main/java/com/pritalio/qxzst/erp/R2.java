/*
 * Maps resource names to fixed int identifiers, grouped into nested classes by resource kind, so
 * that callers name a resource through a qualified field such as R2.id.edt_name instead of writing
 * the raw number. There are no methods and no mutable state: every field is a public static final
 * int with a constant initializer, which Java treats as a compile-time constant and copies into
 * each class that reads it, so a class compiled against an older value keeps that value until it
 * is recompiled. The annotation on each field lets Android lint flag a value of one resource kind
 * passed where another kind is expected. Decimal and hexadecimal literals are mixed freely and
 * produce the same int.
 */
package com.pritalio.qxzst.erp;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Resource identifiers. The nested drawable class holds one constant per drawable.
 */
/**
 * Resource identifier constants.
 */
public final class R2 {
    /**
     * Holds the IdRes constants, and every value shown in this class has 0x09 as its
     * second-highest byte: for example 2131296722 is 0x7F0901D2. Three blocks follow, the first
     * written in decimal from edt_breakdown, the second in hex from lyt_remind_delete and the
     * third in decimal from txt_repair_gross_profit_money. The third block is indented like a
     * top-level member of R2, but it still belongs to this class because the brace closing id
     * comes only after zhijianButton, so a reference reads R2.id.txt_title and never R2.txt_title.
     */
    public static final class id {
        /**
         * The fully qualified android.support.annotation.IdRes used up to img_reason is the same
         * annotation type as the imported IdRes used from lyt_remind_delete onward, so both
         * spellings give lint the same check. To compare this decimal block with the hex block,
         * subtract 0x7F090000 (2131296256): 2131296722 minus 2131296256 is 466, which is 0x1D2, so
         * edt_breakdown equals 0x7F0901D2.
         */
        @android.support.annotation.IdRes
        public static final int edt_breakdown = 2131296722;
        /**
         * Within this block each value is exactly one more than the value above it: edt_breakdown
         * is 2131296722, edt_carModel 2131296723, and the block ends at img_reason with
         * 2131297074, 352 further on, giving 353 constants. Because they are compile-time
         * constants they may appear as switch case labels, and two labels with equal values in one
         * switch are a compile error, so values must stay distinct wherever they are switched on
         * together.
         */
        @android.support.annotation.IdRes
        public static final int edt_carModel = 2131296723;
        @android.support.annotation.IdRes
        public static final int edt_card_number = 2131296724;
        @android.support.annotation.IdRes
        public static final int edt_cardholder = 2131296725;
        @android.support.annotation.IdRes
        public static final int edt_check_name = 2131296726;
        @android.support.annotation.IdRes
        public static final int edt_commercial_insurance_money = 2131296727;
        @android.support.annotation.IdRes
        public static final int edt_commercial_insurance_orderNo = 2131296728;
        @android.support.annotation.IdRes
        public static final int edt_day_remind = 2131296729;
        /**
         * edt_empName (2131296730) and empName (2131296775) are separate constants 45 apart; both
         * are plain ints, so the compiler accepts either where the other was meant and only the
         * number shows which ID a call really targets.
         */
        @android.support.annotation.IdRes
        public static final int edt_empName = 2131296730;
        @android.support.annotation.IdRes
        public static final int edt_engineCode = 2131296731;
        @android.support.annotation.IdRes
        public static final int edt_fare = 2131296732;
        @android.support.annotation.IdRes
        public static final int edt_goal = 2131296733;
        @android.support.annotation.IdRes
        public static final int edt_hour_cost = 2131296734;
        @android.support.annotation.IdRes
        public static final int edt_item_name = 2131296735;
        @android.support.annotation.IdRes
        public static final int edt_km = 2131296736;
        @android.support.annotation.IdRes
        public static final int edt_km_remind = 2131296737;
        @android.support.annotation.IdRes
        public static final int edt_loc = 2131296738;
        @android.support.annotation.IdRes
        public static final int edt_maintenance_advice = 2131296739;
        @android.support.annotation.IdRes
        public static final int edt_model = 2131296740;
        @android.support.annotation.IdRes
        public static final int edt_money_received = 2131296741;
        /**
         * edt_name (2131296742), et_Name (2131296789), et_name (2131296809) and name (0x7F090515)
         * are four distinct IDs; picking the wrong one compiles without complaint and simply
         * resolves to a different ID.
         */
        @android.support.annotation.IdRes
        public static final int edt_name = 2131296742;
        @android.support.annotation.IdRes
        public static final int edt_opening_bank = 2131296743;
        @android.support.annotation.IdRes
        public static final int edt_ownerName = 2131296744;
        @android.support.annotation.IdRes
        public static final int edt_ownerPhone = 2131296745;
        @android.support.annotation.IdRes
        public static final int edt_partCode = 2131296746;
        @android.support.annotation.IdRes
        public static final int edt_partName = 2131296747;
        @android.support.annotation.IdRes
        public static final int edt_partSpec = 2131296748;
        @android.support.annotation.IdRes
        public static final int edt_part_num = 2131296749;
        @android.support.annotation.IdRes
        public static final int edt_part_price = 2131296750;
        @android.support.annotation.IdRes
        public static final int edt_password = 2131296751;
        @android.support.annotation.IdRes
        public static final int edt_pay = 2131296752;
        @android.support.annotation.IdRes
        public static final int edt_phenomenon = 2131296753;
        @android.support.annotation.IdRes
        public static final int edt_phone = 2131296754;
        /**
         * edt_plate (2131296755), img_plate (2131297066) and plateNo (0x7F090572) are unrelated
         * values despite the shared word, so code that finds one of them cannot reuse the number
         * for another.
         */
        @android.support.annotation.IdRes
        public static final int edt_plate = 2131296755;
        /**
         * The price-like IDs are all distinct: edt_price 2131296756, et_Price 2131296792, et_price
         * 2131296810, price 0x7F09057E and priceValue 0x7F09057F; the last two are adjacent only
         * because their names sort next to each other.
         */
        @android.support.annotation.IdRes
        public static final int edt_price = 2131296756;
        @android.support.annotation.IdRes
        public static final int edt_reason = 2131296757;
        @android.support.annotation.IdRes
        public static final int edt_remak_part = 2131296758;
        /**
         * edt_remark (2131296759), et_Remark (2131296794) and et_remark (2131296812) differ only
         * in prefix and letter case, and each carries its own value, so a lookup must use the
         * exact spelling and case shown.
         */
        @android.support.annotation.IdRes
        public static final int edt_remark = 2131296759;
        @android.support.annotation.IdRes
        public static final int edt_returnAmount = 2131296760;
        @android.support.annotation.IdRes
        public static final int edt_returnCount = 2131296761;
        @android.support.annotation.IdRes
        public static final int edt_returnPrice = 2131296762;
        @android.support.annotation.IdRes
        public static final int edt_scrapNum = 2131296763;
        @android.support.annotation.IdRes
        public static final int edt_scrapReason = 2131296764;
        /**
         * edt_search is 2131296765 while lyt_search in the hex block is 0x7F090490, that is
         * 2131297424; equal suffixes imply nothing about equal or related values.
         */
        @android.support.annotation.IdRes
        public static final int edt_search = 2131296765;
        @android.support.annotation.IdRes
        public static final int edt_series = 2131296766;
        @android.support.annotation.IdRes
        public static final int edt_standard = 2131296767;
        @android.support.annotation.IdRes
        public static final int edt_task_name = 2131296768;
        @android.support.annotation.IdRes
        public static final int edt_time_free = 2131296769;
        @android.support.annotation.IdRes
        public static final int edt_traffic_insurance_money = 2131296770;
        @android.support.annotation.IdRes
        public static final int edt_traffic_insurance_orderNo = 2131296771;
        @android.support.annotation.IdRes
        public static final int edt_trouble = 2131296772;
        @android.support.annotation.IdRes
        public static final int edt_unit = 2131296773;
        /**
         * edt_year is 2131296774, while year is 2131299082 and yearValue 2131299083, 2308 and 2309
         * higher; txt_year sits at 2131298977, so the three year-related names span all three
         * blocks.
         */
        @android.support.annotation.IdRes
        public static final int edt_year = 2131296774;
        @android.support.annotation.IdRes
        public static final int empName = 2131296775;
        @android.support.annotation.IdRes
        public static final int empRatio = 2131296776;
        /**
         * In this class names run in character-code order, where an uppercase letter sorts before
         * an underscore: emptyText (2131296777) therefore precedes empty_view (2131296778), and
         * empty_view_content (2131296779) follows because a name sorts after any shorter name it
         * begins with.
         */
        @android.support.annotation.IdRes
        public static final int emptyText = 2131296777;
        @android.support.annotation.IdRes
        public static final int empty_view = 2131296778;
        @android.support.annotation.IdRes
        public static final int empty_view_content = 2131296779;
        /**
         * Short generic names such as end, fill, gone, none, normal and horizontal share this
         * class with screen-specific names; qualifying them as R2.id.end keeps them apart from
         * fields with the same simple name in the other nested classes.
         */
        @android.support.annotation.IdRes
        public static final int end = 2131296780;
        /**
         * endDate (2131296781) lands between end (2131296780) and end_padder (2131296782) because
         * 'D' sorts before '_'; inserting a name by hand would shift nothing here, since the
         * numbers are written out and do not depend on position.
         */
        @android.support.annotation.IdRes
        public static final int endDate = 2131296781;
        @android.support.annotation.IdRes
        public static final int end_padder = 2131296782;
        @android.support.annotation.IdRes
        public static final int engineNoValue = 2131296783;
        @android.support.annotation.IdRes
        public static final int enterAlways = 2131296784;
        @android.support.annotation.IdRes
        public static final int enterAlwaysCollapsed = 2131296785;
        /**
         * The et_ names starting with an uppercase letter come first, from et_Brand (2131296786)
         * to et_Spec (2131296795), and et_addr follows at 2131296796, because every uppercase
         * letter sorts before every lowercase one.
         */
        @android.support.annotation.IdRes
        public static final int et_Brand = 2131296786;
        @android.support.annotation.IdRes
        public static final int et_Code = 2131296787;
        @android.support.annotation.IdRes
        public static final int et_MaxNum = 2131296788;
        /**
         * et_Name (2131296789) and et_name (2131296809) are 20 apart and are separate fields
         * because Java identifiers are case-sensitive; an editor's case-insensitive completion can
         * pick the wrong one without any compile error.
         */
        @android.support.annotation.IdRes
        public static final int et_Name = 2131296789;
        @android.support.annotation.IdRes
        public static final int et_Num = 2131296790;
        @android.support.annotation.IdRes
        public static final int et_Phone = 2131296791;
        @android.support.annotation.IdRes
        public static final int et_Price = 2131296792;
        @android.support.annotation.IdRes
        public static final int et_Project = 2131296793;
        @android.support.annotation.IdRes
        public static final int et_Remark = 2131296794;
        @android.support.annotation.IdRes
        public static final int et_Spec = 2131296795;
        @android.support.annotation.IdRes
        public static final int et_addr = 2131296796;
        @android.support.annotation.IdRes
        public static final int et_amountId = 2131296797;
        @android.support.annotation.IdRes
        public static final int et_appointTime = 2131296798;
        @android.support.annotation.IdRes
        public static final int et_area = 2131296799;
        @android.support.annotation.IdRes
        public static final int et_bid = 2131296800;
        @android.support.annotation.IdRes
        public static final int et_bill = 2131296801;
        /**
         * et_carModel is 2131296802 and edt_carModel is 2131296723; the two prefixes never share
         * values, so code switching between them must change the constant, not just the view it
         * inflates.
         */
        @android.support.annotation.IdRes
        public static final int et_carModel = 2131296802;
        @android.support.annotation.IdRes
        public static final int et_carType = 2131296803;
        @android.support.annotation.IdRes
        public static final int et_content = 2131296804;
        @android.support.annotation.IdRes
        public static final int et_contentCheck = 2131296805;
        @android.support.annotation.IdRes
        public static final int et_curNum = 2131296806;
        @android.support.annotation.IdRes
        public static final int et_km = 2131296807;
        @android.support.annotation.IdRes
        public static final int et_mobile = 2131296808;
        @android.support.annotation.IdRes
        public static final int et_name = 2131296809;
        @android.support.annotation.IdRes
        public static final int et_price = 2131296810;
        @android.support.annotation.IdRes
        public static final int et_putAmount = 2131296811;
        @android.support.annotation.IdRes
        public static final int et_remark = 2131296812;
        /**
         * The etop_ names follow et_remark because '_' (95) sorts before 'o' (111), which places
         * the et_ run ahead of the etop_ run even though etop_ is the longer prefix.
         */
        @android.support.annotation.IdRes
        public static final int etop_ib_back = 2131296813;
        @android.support.annotation.IdRes
        public static final int etop_ib_change = 2131296814;
        @android.support.annotation.IdRes
        public static final int etop_ib_flash = 2131296815;
        /**
         * etop_ib_tackpic (2131296816) and etop_ib_take_pic (2131296817) are two distinct IDs one
         * apart; they are not aliases, and using one in place of the other finds a different ID.
         */
        @android.support.annotation.IdRes
        public static final int etop_ib_tackpic = 2131296816;
        @android.support.annotation.IdRes
        public static final int etop_ib_take_pic = 2131296817;
        /**
         * etop_ibn_back (2131296818) is five above etop_ib_back (2131296813): the extra 'n' pushes
         * it after every etop_ib_ name, since '_' sorts before 'n'.
         */
        @android.support.annotation.IdRes
        public static final int etop_ibn_back = 2131296818;
        @android.support.annotation.IdRes
        public static final int etop_ibn_flash = 2131296819;
        @android.support.annotation.IdRes
        public static final int etop_iv_showbmp = 2131296820;
        @android.support.annotation.IdRes
        public static final int etop_rl_main = 2131296821;
        @android.support.annotation.IdRes
        public static final int etop_rl_scan = 2131296822;
        /**
         * etop_sv (2131296823), etop_sv_main (2131296824) and etop_sv_scan (2131296825) are
         * consecutive, matching the etop_rl_main and etop_rl_scan pair just above at 2131296821
         * and 2131296822.
         */
        @android.support.annotation.IdRes
        public static final int etop_sv = 2131296823;
        @android.support.annotation.IdRes
        public static final int etop_sv_main = 2131296824;
        @android.support.annotation.IdRes
        public static final int etop_sv_scan = 2131296825;
        @android.support.annotation.IdRes
        public static final int etop_tv_mode = 2131296826;
        @android.support.annotation.IdRes
        public static final int etop_tv_remind = 2131296827;
        /**
         * etop_tv_result (2131296828) closes the etop_ run that began at etop_ib_back
         * (2131296813), 16 constants in all.
         */
        @android.support.annotation.IdRes
        public static final int etop_tv_result = 2131296828;
        @android.support.annotation.IdRes
        public static final int exitUntilCollapsed = 2131296829;
        @android.support.annotation.IdRes
        public static final int exmplButton = 2131296830;
        @android.support.annotation.IdRes
        public static final int expMemo = 2131296831;
        @android.support.annotation.IdRes
        public static final int expandListView = 2131296832;
        @android.support.annotation.IdRes
        public static final int expand_activities_button = 2131296833;
        @android.support.annotation.IdRes
        public static final int expanded_menu = 2131296834;
        @android.support.annotation.IdRes
        public static final int expertName = 2131296835;
        @android.support.annotation.IdRes
        public static final int expireTimeValue1 = 2131296836;
        @android.support.annotation.IdRes
        public static final int expireTimeValue2 = 2131296837;
        @android.support.annotation.IdRes
        public static final int explainImg = 2131296838;
        /**
         * fab_Btn through fab_Pause (2131296839 to 2131296844) precede fab_expand_menu_button
         * (2131296845) because their uppercase initials sort before lowercase ones.
         */
        @android.support.annotation.IdRes
        public static final int fab_Btn = 2131296839;
        @android.support.annotation.IdRes
        public static final int fab_Expert = 2131296840;
        @android.support.annotation.IdRes
        public static final int fab_FindHelp = 2131296841;
        @android.support.annotation.IdRes
        public static final int fab_JiaDao = 2131296842;
        @android.support.annotation.IdRes
        public static final int fab_Menu = 2131296843;
        @android.support.annotation.IdRes
        public static final int fab_Pause = 2131296844;
        @android.support.annotation.IdRes
        public static final int fab_expand_menu_button = 2131296845;
        @android.support.annotation.IdRes
        public static final int fab_label = 2131296846;
        @android.support.annotation.IdRes
        public static final int fab_photo = 2131296847;
        @android.support.annotation.IdRes
        public static final int fab_withMe = 2131296848;
        @android.support.annotation.IdRes
        public static final int faceToface = 2131296849;
        @android.support.annotation.IdRes
        public static final int fastTasteButton = 2131296850;
        /**
         * fill (2131296851), fill_horizontal (2131296852) and fill_vertical (2131296853) are plain
         * ID values in this table; being IdRes ints they are not interchangeable with any gravity
         * or size flag of the same name.
         */
        @android.support.annotation.IdRes
        public static final int fill = 2131296851;
        @android.support.annotation.IdRes
        public static final int fill_horizontal = 2131296852;
        @android.support.annotation.IdRes
        public static final int fill_vertical = 2131296853;
        @android.support.annotation.IdRes
        public static final int findPwd = 2131296854;
        /**
         * five (2131296855) and four (2131296869) sit far apart, and one is 0x7F09052B in another
         * block; alphabetical placement means the number says nothing about the word.
         */
        @android.support.annotation.IdRes
        public static final int five = 2131296855;
        @android.support.annotation.IdRes
        public static final int fixed = 2131296856;
        @android.support.annotation.IdRes
        public static final int fl = 2131296857;
        @android.support.annotation.IdRes
        public static final int fl_Img = 2131296858;
        @android.support.annotation.IdRes
        public static final int fl_breakPic = 2131296859;
        @android.support.annotation.IdRes
        public static final int fl_partsSelect = 2131296860;
        @android.support.annotation.IdRes
        public static final int fl_shopingCar = 2131296861;
        /**
         * id.flash is 2131296862 (0x7F09025E) while drawable.flash is 0x7f080116 (2131230998);
         * both are ints, and the IdRes and DrawableRes annotations are what let lint catch one
         * passed where the other kind belongs.
         */
        @android.support.annotation.IdRes
        public static final int flash = 2131296862;
        @android.support.annotation.IdRes
        public static final int flash_camera = 2131296863;
        /**
         * flowLayout_canyuren (2131296864) and flowLayout_fuzeren (2131296865) are separate from
         * img_add_canyuren (2131296996) and img_add_fuzeren (2131296997); matching suffixes do not
         * link the values.
         */
        @android.support.annotation.IdRes
        public static final int flowLayout_canyuren = 2131296864;
        @android.support.annotation.IdRes
        public static final int flowLayout_fuzeren = 2131296865;
        @android.support.annotation.IdRes
        public static final int forever = 2131296866;
        @android.support.annotation.IdRes
        public static final int formatValue = 2131296867;
        @android.support.annotation.IdRes
        public static final int fouce_view = 2131296868;
        @android.support.annotation.IdRes
        public static final int four = 2131296869;
        @android.support.annotation.IdRes
        public static final int frame_layout_album_select = 2131296870;
        @android.support.annotation.IdRes
        public static final int friday = 2131296871;
        @android.support.annotation.IdRes
        public static final int friendCircle = 2131296872;
        @android.support.annotation.IdRes
        public static final int fromStock = 2131296873;
        @android.support.annotation.IdRes
        public static final int front_continer = 2131296874;
        @android.support.annotation.IdRes
        public static final int fullscreen = 2131296875;
        @android.support.annotation.IdRes
        public static final int getPhoneCode = 2131296876;
        /**
         * getui_big_bigtext_defaultView (2131296877, which is 0x7F09026D) opens a run of getui_
         * names ending with getui_title_headsup at 2131296912, 36 consecutive constants.
         */
        @android.support.annotation.IdRes
        public static final int getui_big_bigtext_defaultView = 2131296877;
        @android.support.annotation.IdRes
        public static final int getui_big_bigview_defaultView = 2131296878;
        @android.support.annotation.IdRes
        public static final int getui_big_defaultView = 2131296879;
        @android.support.annotation.IdRes
        public static final int getui_big_default_Content = 2131296880;
        @android.support.annotation.IdRes
        public static final int getui_big_imageView_headsup = 2131296881;
        @android.support.annotation.IdRes
        public static final int getui_big_imageView_headsup2 = 2131296882;
        @android.support.annotation.IdRes
        public static final int getui_big_notification = 2131296883;
        @android.support.annotation.IdRes
        public static final int getui_big_notification_content = 2131296884;
        @android.support.annotation.IdRes
        public static final int getui_big_notification_date = 2131296885;
        @android.support.annotation.IdRes
        public static final int getui_big_notification_icon = 2131296886;
        @android.support.annotation.IdRes
        public static final int getui_big_notification_icon2 = 2131296887;
        @android.support.annotation.IdRes
        public static final int getui_big_notification_title = 2131296888;
        @android.support.annotation.IdRes
        public static final int getui_big_notification_title_center = 2131296889;
        @android.support.annotation.IdRes
        public static final int getui_big_text_headsup = 2131296890;
        @android.support.annotation.IdRes
        public static final int getui_bigview_banner = 2131296891;
        @android.support.annotation.IdRes
        public static final int getui_bigview_expanded = 2131296892;
        @android.support.annotation.IdRes
        public static final int getui_headsup_banner = 2131296893;
        @android.support.annotation.IdRes
        public static final int getui_icon_headsup = 2131296894;
        @android.support.annotation.IdRes
        public static final int getui_message_headsup = 2131296895;
        /**
         * The double underscore in getui_notification__style2_title places it (2131296896) just
         * before getui_notification_bg (2131296897), because the second '_' sorts before 'b'; the
         * name must be written with both underscores.
         */
        @android.support.annotation.IdRes
        public static final int getui_notification__style2_title = 2131296896;
        @android.support.annotation.IdRes
        public static final int getui_notification_bg = 2131296897;
        @android.support.annotation.IdRes
        public static final int getui_notification_date = 2131296898;
        @android.support.annotation.IdRes
        public static final int getui_notification_download_content = 2131296899;
        @android.support.annotation.IdRes
        public static final int getui_notification_download_progressbar = 2131296900;
        @android.support.annotation.IdRes
        public static final int getui_notification_headsup = 2131296901;
        @android.support.annotation.IdRes
        public static final int getui_notification_icon = 2131296902;
        @android.support.annotation.IdRes
        public static final int getui_notification_icon2 = 2131296903;
        @android.support.annotation.IdRes
        public static final int getui_notification_style1 = 2131296904;
        @android.support.annotation.IdRes
        public static final int getui_notification_style1_content = 2131296905;
        @android.support.annotation.IdRes
        public static final int getui_notification_style1_title = 2131296906;
        @android.support.annotation.IdRes
        public static final int getui_notification_style2 = 2131296907;
        @android.support.annotation.IdRes
        public static final int getui_notification_style3 = 2131296908;
        @android.support.annotation.IdRes
        public static final int getui_notification_style3_content = 2131296909;
        @android.support.annotation.IdRes
        public static final int getui_notification_style4 = 2131296910;
        @android.support.annotation.IdRes
        public static final int getui_time_headsup = 2131296911;
        @android.support.annotation.IdRes
        public static final int getui_title_headsup = 2131296912;
        @android.support.annotation.IdRes
        public static final int ghost_view = 2131296913;
        @android.support.annotation.IdRes
        public static final int gif = 2131296914;
        @android.support.annotation.IdRes
        public static final int gone = 2131296915;
        @android.support.annotation.IdRes
        public static final int grd_album = 2131296916;
        @android.support.annotation.IdRes
        public static final int grd_financeManage = 2131296917;
        @android.support.annotation.IdRes
        public static final int grd_mall = 2131296918;
        @android.support.annotation.IdRes
        public static final int grd_manageOperation = 2131296919;
        @android.support.annotation.IdRes
        public static final int grd_operationControl = 2131296920;
        @android.support.annotation.IdRes
        public static final int grd_warehouseManage = 2131296921;
        /**
         * gridView (2131296922) and gridview (2131296925) differ only by the case of one letter
         * and are three apart, with the two grid_view_ names between them.
         */
        @android.support.annotation.IdRes
        public static final int gridView = 2131296922;
        @android.support.annotation.IdRes
        public static final int grid_view_album_select = 2131296923;
        @android.support.annotation.IdRes
        public static final int grid_view_image_select = 2131296924;
        /**
         * gridview is 2131296925; code must spell it in all lowercase, since gridView is a
         * different constant with a different value.
         */
        @android.support.annotation.IdRes
        public static final int gridview = 2131296925;
        @android.support.annotation.IdRes
        public static final int groups = 2131296926;
        @android.support.annotation.IdRes
        public static final int guidView = 2131296927;
        @android.support.annotation.IdRes
        public static final int handAmtValue = 2131296928;
        @android.support.annotation.IdRes
        public static final int headLeftView = 2131296929;
        @android.support.annotation.IdRes
        public static final int headRightView = 2131296930;
        /**
         * headView (2131296931) sorts ahead of head_img (2131296932) because 'V' comes before '_';
         * both are independent IDs.
         */
        @android.support.annotation.IdRes
        public static final int headView = 2131296931;
        @android.support.annotation.IdRes
        public static final int head_img = 2131296932;
        @android.support.annotation.IdRes
        public static final int hejiaButton = 2131296933;
        @android.support.annotation.IdRes
        public static final int hejia_sign = 2131296934;
        @android.support.annotation.IdRes
        public static final int helpButton = 2131296935;
        @android.support.annotation.IdRes
        public static final int hideButton = 2131296936;
        @android.support.annotation.IdRes
        public static final int hint = 2131296937;
        @android.support.annotation.IdRes
        public static final int hisButton = 2131296938;
        /**
         * home (2131296939) and homeAsUp (2131296940) are plain IDs; drawable.home_car at
         * 0x7f080164 belongs to another nested class and another value range.
         */
        @android.support.annotation.IdRes
        public static final int home = 2131296939;
        @android.support.annotation.IdRes
        public static final int homeAsUp = 2131296940;
        @android.support.annotation.IdRes
        public static final int hopeTakeTime = 2131296941;
        /**
         * horizontal is 2131296942 and vertical is 2131298995, 2053 apart, because they fall in
         * different blocks; paired names need not be neighbours.
         */
        @android.support.annotation.IdRes
        public static final int horizontal = 2131296942;
        @android.support.annotation.IdRes
        public static final int hour = 2131296943;
        @android.support.annotation.IdRes
        public static final int hourseLoc = 2131296944;
        @android.support.annotation.IdRes
        public static final int hourseLocText = 2131296945;
        @android.support.annotation.IdRes
        public static final int hsv = 2131296946;
        @android.support.annotation.IdRes
        public static final int huifangButton = 2131296947;
        @android.support.annotation.IdRes
        public static final int ib_add = 2131296948;
        /**
         * id.icon is 2131296949 (0x7F0902B5), attr.icon is 0x7f04010c and icon_group is
         * 2131296950; the nested class in the qualified name decides which value a reference gets.
         */
        @android.support.annotation.IdRes
        public static final int icon = 2131296949;
        @android.support.annotation.IdRes
        public static final int icon_group = 2131296950;
        /**
         * The id_ at the start of id_circle_menu_item_center (2131296951) is part of the field
         * name, so the full reference is R2.id.id_circle_menu_item_center.
         */
        @android.support.annotation.IdRes
        public static final int id_circle_menu_item_center = 2131296951;
        @android.support.annotation.IdRes
        public static final int id_circle_menu_item_image = 2131296952;
        @android.support.annotation.IdRes
        public static final int id_circle_menu_item_text = 2131296953;
        @android.support.annotation.IdRes
        public static final int id_menulayout = 2131296954;
        @android.support.annotation.IdRes
        public static final int ifRoom = 2131296955;
        @android.support.annotation.IdRes
        public static final int image = 2131296956;
        /**
         * imageView (2131296957) is followed by imageView1 (2131296958) and imageView2
         * (2131296959), since a name sorts before any longer name that begins with it.
         */
        @android.support.annotation.IdRes
        public static final int imageView = 2131296957;
        @android.support.annotation.IdRes
        public static final int imageView1 = 2131296958;
        @android.support.annotation.IdRes
        public static final int imageView2 = 2131296959;
        @android.support.annotation.IdRes
        public static final int image_flash = 2131296960;
        @android.support.annotation.IdRes
        public static final int image_item = 2131296961;
        @android.support.annotation.IdRes
        public static final int image_photo = 2131296962;
        @android.support.annotation.IdRes
        public static final int image_switch = 2131296963;
        /**
         * image_view (2131296964) differs from imageView (2131296957) and imageview (2131296967)
         * only in separator and case, and each is its own value.
         */
        @android.support.annotation.IdRes
        public static final int image_view = 2131296964;
        @android.support.annotation.IdRes
        public static final int image_view_album_image = 2131296965;
        @android.support.annotation.IdRes
        public static final int image_view_image_select = 2131296966;
        /**
         * imageview (2131296967) is the all-lowercase spelling; the gap of ten from imageView
         * reflects the image_ names sorting between them.
         */
        @android.support.annotation.IdRes
        public static final int imageview = 2131296967;
        @android.support.annotation.IdRes
        public static final int imb_close = 2131296968;
        /**
         * img (2131296969), img2 (2131296970) and imgDelete (2131296971) are consecutive because
         * digits sort before uppercase letters, which sort before '_'; img_delete lies far away at
         * 2131297033.
         */
        @android.support.annotation.IdRes
        public static final int img = 2131296969;
        @android.support.annotation.IdRes
        public static final int img2 = 2131296970;
        @android.support.annotation.IdRes
        public static final int imgDelete = 2131296971;
        @android.support.annotation.IdRes
        public static final int imgDis = 2131296972;
        @android.support.annotation.IdRes
        public static final int imgGallery = 2131296973;
        @android.support.annotation.IdRes
        public static final int imgId = 2131296974;
        @android.support.annotation.IdRes
        public static final int imgView = 2131296975;
        /**
         * The img_ names with uppercase initials, img_After through img_Weixin (2131296976 to
         * 2131296992, 17 constants), all precede img_add at 2131296993.
         */
        @android.support.annotation.IdRes
        public static final int img_After = 2131296976;
        @android.support.annotation.IdRes
        public static final int img_Alert = 2131296977;
        @android.support.annotation.IdRes
        public static final int img_Alipay = 2131296978;
        @android.support.annotation.IdRes
        public static final int img_Before = 2131296979;
        @android.support.annotation.IdRes
        public static final int img_CarImg = 2131296980;
        @android.support.annotation.IdRes
        public static final int img_CarSign = 2131296981;
        @android.support.annotation.IdRes
        public static final int img_CertPhoto = 2131296982;
        @android.support.annotation.IdRes
        public static final int img_In = 2131296983;
        @android.support.annotation.IdRes
        public static final int img_Out = 2131296984;
        @android.support.annotation.IdRes
        public static final int img_Part = 2131296985;
        @android.support.annotation.IdRes
        public static final int img_Pics = 2131296986;
        /**
         * img_QRCode (2131296987), img_qr_code (2131297071) and img_qrcode (2131297072) are three
         * separate IDs; qrCodeImg and qrcodeImg in the hex block add two more.
         */
        @android.support.annotation.IdRes
        public static final int img_QRCode = 2131296987;
        @android.support.annotation.IdRes
        public static final int img_Video = 2131296988;
        @android.support.annotation.IdRes
        public static final int img_VideoAfter = 2131296989;
        @android.support.annotation.IdRes
        public static final int img_VideoBefore = 2131296990;
        @android.support.annotation.IdRes
        public static final int img_Vin = 2131296991;
        @android.support.annotation.IdRes
        public static final int img_Weixin = 2131296992;
        @android.support.annotation.IdRes
        public static final int img_add = 2131296993;
        @android.support.annotation.IdRes
        public static final int img_addProject = 2131296994;
        @android.support.annotation.IdRes
        public static final int img_add_bank = 2131296995;
        @android.support.annotation.IdRes
        public static final int img_add_canyuren = 2131296996;
        @android.support.annotation.IdRes
        public static final int img_add_fuzeren = 2131296997;
        /**
         * img_arrow (2131296998) heads 13 consecutive img_arrow names ending with
         * img_arrow_revenue at 2131297010.
         */
        @android.support.annotation.IdRes
        public static final int img_arrow = 2131296998;
        @android.support.annotation.IdRes
        public static final int img_arrow_balance = 2131296999;
        @android.support.annotation.IdRes
        public static final int img_arrow_card = 2131297000;
        @android.support.annotation.IdRes
        public static final int img_arrow_collection = 2131297001;
        @android.support.annotation.IdRes
        public static final int img_arrow_deduct = 2131297002;
        @android.support.annotation.IdRes
        public static final int img_arrow_gross_profit = 2131297003;
        @android.support.annotation.IdRes
        public static final int img_arrow_hour = 2131297004;
        @android.support.annotation.IdRes
        public static final int img_arrow_new = 2131297005;
        @android.support.annotation.IdRes
        public static final int img_arrow_out = 2131297006;
        @android.support.annotation.IdRes
        public static final int img_arrow_output = 2131297007;
        @android.support.annotation.IdRes
        public static final int img_arrow_pay = 2131297008;
        @android.support.annotation.IdRes
        public static final int img_arrow_put = 2131297009;
        @android.support.annotation.IdRes
        public static final int img_arrow_revenue = 2131297010;
        @android.support.annotation.IdRes
        public static final int img_ask = 2131297011;
        @android.support.annotation.IdRes
        public static final int img_aui_car = 2131297012;
        @android.support.annotation.IdRes
        public static final int img_aui_joint_pic = 2131297013;
        @android.support.annotation.IdRes
        public static final int img_avatar = 2131297014;
        @android.support.annotation.IdRes
        public static final int img_back = 2131297015;
        @android.support.annotation.IdRes
        public static final int img_bank_sign = 2131297016;
        @android.support.annotation.IdRes
        public static final int img_basic_allowance = 2131297017;
        @android.support.annotation.IdRes
        public static final int img_branch = 2131297018;
        @android.support.annotation.IdRes
        public static final int img_calendar = 2131297019;
        @android.support.annotation.IdRes
        public static final int img_call = 2131297020;
        /**
         * img_car (2131297021) and img_cart (2131297022) are neighbours only because of spelling;
         * a missing letter at a call site still compiles if it hits the other name.
         */
        @android.support.annotation.IdRes
        public static final int img_car = 2131297021;
        @android.support.annotation.IdRes
        public static final int img_cart = 2131297022;
        @android.support.annotation.IdRes
        public static final int img_certificate = 2131297023;
        @android.support.annotation.IdRes
        public static final int img_certificateBg = 2131297024;
        @android.support.annotation.IdRes
        public static final int img_changeSelect = 2131297025;
        @android.support.annotation.IdRes
        public static final int img_change_tag = 2131297026;
        @android.support.annotation.IdRes
        public static final int img_check = 2131297027;
        @android.support.annotation.IdRes
        public static final int img_checkTag = 2131297028;
        @android.support.annotation.IdRes
        public static final int img_circle = 2131297029;
        @android.support.annotation.IdRes
        public static final int img_close = 2131297030;
        @android.support.annotation.IdRes
        public static final int img_company = 2131297031;
        @android.support.annotation.IdRes
        public static final int img_confirm = 2131297032;
        @android.support.annotation.IdRes
        public static final int img_delete = 2131297033;
        @android.support.annotation.IdRes
        public static final int img_driving = 2131297034;
        @android.support.annotation.IdRes
        public static final int img_edit = 2131297035;
        @android.support.annotation.IdRes
        public static final int img_female_ok = 2131297036;
        @android.support.annotation.IdRes
        public static final int img_filter = 2131297037;
        @android.support.annotation.IdRes
        public static final int img_flag = 2131297038;
        @android.support.annotation.IdRes
        public static final int img_flush = 2131297039;
        /**
         * img_head (2131297040) and img_header (2131297041) are distinct; the shorter name sorts
         * first.
         */
        @android.support.annotation.IdRes
        public static final int img_head = 2131297040;
        @android.support.annotation.IdRes
        public static final int img_header = 2131297041;
        @android.support.annotation.IdRes
        public static final int img_hide = 2131297042;
        @android.support.annotation.IdRes
        public static final int img_home = 2131297043;
        @android.support.annotation.IdRes
        public static final int img_icon = 2131297044;
        @android.support.annotation.IdRes
        public static final int img_increase = 2131297045;
        @android.support.annotation.IdRes
        public static final int img_left = 2131297046;
        @android.support.annotation.IdRes
        public static final int img_legal = 2131297047;
        @android.support.annotation.IdRes
        public static final int img_line = 2131297048;
        @android.support.annotation.IdRes
        public static final int img_logo = 2131297049;
        @android.support.annotation.IdRes
        public static final int img_male_ok = 2131297050;
        @android.support.annotation.IdRes
        public static final int img_manager_allowance = 2131297051;
        @android.support.annotation.IdRes
        public static final int img_mark = 2131297052;
        @android.support.annotation.IdRes
        public static final int img_markupCheck = 2131297053;
        @android.support.annotation.IdRes
        public static final int img_mileage = 2131297054;
        @android.support.annotation.IdRes
        public static final int img_myGoal = 2131297055;
        @android.support.annotation.IdRes
        public static final int img_next = 2131297056;
        @android.support.annotation.IdRes
        public static final int img_normal = 2131297057;
        @android.support.annotation.IdRes
        public static final int img_offer_tag = 2131297058;
        @android.support.annotation.IdRes
        public static final int img_oil = 2131297059;
        @android.support.annotation.IdRes
        public static final int img_operate = 2131297060;
        @android.support.annotation.IdRes
        public static final int img_other = 2131297061;
        @android.support.annotation.IdRes
        public static final int img_partake = 2131297062;
        @android.support.annotation.IdRes
        public static final int img_pay_QR_code = 2131297063;
        @android.support.annotation.IdRes
        public static final int img_photo = 2131297064;
        /**
         * img_pics (2131297065) and img_Pics (2131296986) are 79 apart, the uppercase spelling
         * sorting into the earlier uppercase run.
         */
        @android.support.annotation.IdRes
        public static final int img_pics = 2131297065;
        @android.support.annotation.IdRes
        public static final int img_plate = 2131297066;
        @android.support.annotation.IdRes
        public static final int img_plate_scan = 2131297067;
        @android.support.annotation.IdRes
        public static final int img_play = 2131297068;
        @android.support.annotation.IdRes
        public static final int img_preview = 2131297069;
        @android.support.annotation.IdRes
        public static final int img_print = 2131297070;
        /**
         * img_qr_code is 2131297071 and is not the same field as img_qrcode on the next entry, one
         * higher.
         */
        @android.support.annotation.IdRes
        public static final int img_qr_code = 2131297071;
        /**
         * img_qrcode is 2131297072; with img_QRCode, qrCodeImg and qrcodeImg there are five
         * QR-like ID names, each a distinct value.
         */
        @android.support.annotation.IdRes
        public static final int img_qrcode = 2131297072;
        @android.support.annotation.IdRes
        public static final int img_rank = 2131297073;
        /**
         * img_reason is 2131297074, which is 0x7F090332 (818 above 0x7F090000), the last value of
         * the decimal block.
         */
        @android.support.annotation.IdRes
        public static final int img_reason = 2131297074;
    
    
        /**
         * The hex block starts here; 0x7F09048A is 2131297418 in decimal (0x48A is 1162), and each
         * following entry in this block adds one.
         */
        @IdRes
        public static final int lyt_remind_delete = 0x7F09048A;
        @IdRes
        public static final int lyt_returnReason = 0x7F09048B;
        @IdRes
        public static final int lyt_right = 0x7F09048C;
        @IdRes
        public static final int lyt_root = 0x7F09048D;
        @IdRes
        public static final int lyt_scan = 0x7F09048E;
        @IdRes
        public static final int lyt_scrapMan = 0x7F09048F;
        @IdRes
        public static final int lyt_search = 0x7F090490;
        @IdRes
        public static final int lyt_season_select = 0x7F090491;
        @IdRes
        public static final int lyt_select = 0x7F090492;
        @IdRes
        public static final int lyt_sellingPrice = 0x7F090493;
        @IdRes
        public static final int lyt_serviceAgreement = 0x7F090494;
        @IdRes
        public static final int lyt_sex = 0x7F090495;
        @IdRes
        public static final int lyt_shopDistrict = 0x7F090496;
        @IdRes
        public static final int lyt_shopInfo = 0x7F090497;
        @IdRes
        public static final int lyt_shopInfoContent = 0x7F090498;
        @IdRes
        public static final int lyt_shopType = 0x7F090499;
        /**
         * lyt_shouruAmt (0x7F09049A) and lyt_zhichuAmt (0x7F0904BE) sit in this block, while
         * zhichuAmt without the prefix is 2131299090 in the last block.
         */
        @IdRes
        public static final int lyt_shouruAmt = 0x7F09049A;
        @IdRes
        public static final int lyt_showStatus = 0x7F09049B;
        @IdRes
        public static final int lyt_staff_select = 0x7F09049C;
        @IdRes
        public static final int lyt_standard_input = 0x7F09049D;
        @IdRes
        public static final int lyt_startRecord = 0x7F09049E;
        @IdRes
        public static final int lyt_stock = 0x7F09049F;
        @IdRes
        public static final int lyt_stopRecord = 0x7F0904A0;
        @IdRes
        public static final int lyt_supplier = 0x7F0904A1;
        @IdRes
        public static final int lyt_tag = 0x7F0904A2;
        @IdRes
        public static final int lyt_tax = 0x7F0904A3;
        @IdRes
        public static final int lyt_tone = 0x7F0904A4;
        @IdRes
        public static final int lyt_top = 0x7F0904A5;
        /**
         * lyt_totalValue (0x7F0904A6) and txt_totalValue (2131298913) are different IDs with the
         * same suffix.
         */
        @IdRes
        public static final int lyt_totalValue = 0x7F0904A6;
        @IdRes
        public static final int lyt_total_gross_profit = 0x7F0904A7;
        @IdRes
        public static final int lyt_total_hour = 0x7F0904A8;
        @IdRes
        public static final int lyt_total_money_detail = 0x7F0904A9;
        @IdRes
        public static final int lyt_total_output = 0x7F0904AA;
        @IdRes
        public static final int lyt_total_revenue = 0x7F0904AB;
        /**
         * lyt_traffic_insurance_name (0x7F0904AC) pairs by name with txt_traffic_insurance_name
         * (2131298924) and edt_traffic_insurance_money (2131296770), but the numbers are
         * unrelated.
         */
        @IdRes
        public static final int lyt_traffic_insurance_name = 0x7F0904AC;
        @IdRes
        public static final int lyt_twoBtn = 0x7F0904AD;
        @IdRes
        public static final int lyt_type = 0x7F0904AE;
        @IdRes
        public static final int lyt_userName = 0x7F0904AF;
        @IdRes
        public static final int lyt_userPhone = 0x7F0904B0;
        @IdRes
        public static final int lyt_versionInfo = 0x7F0904B1;
        @IdRes
        public static final int lyt_video = 0x7F0904B2;
        @IdRes
        public static final int lyt_videoAfter = 0x7F0904B3;
        @IdRes
        public static final int lyt_videoBefore = 0x7F0904B4;
        @IdRes
        public static final int lyt_videoIncrease = 0x7F0904B5;
        @IdRes
        public static final int lyt_vin = 0x7F0904B6;
        @IdRes
        public static final int lyt_vlNoValue = 0x7F0904B7;
        /**
         * lyt_were_cancel, lyt_were_return_in and lyt_were_return_out are 0x7F0904B8 to
         * 0x7F0904BA; the txt_were_ trio repeats the names at 2131298971 to 2131298973.
         */
        @IdRes
        public static final int lyt_were_cancel = 0x7F0904B8;
        @IdRes
        public static final int lyt_were_return_in = 0x7F0904B9;
        @IdRes
        public static final int lyt_were_return_out = 0x7F0904BA;
        @IdRes
        public static final int lyt_withIncoming = 0x7F0904BB;
        @IdRes
        public static final int lyt_workShop = 0x7F0904BC;
        @IdRes
        public static final int lyt_you = 0x7F0904BD;
        /**
         * lyt_zhichuAmt (0x7F0904BE) is the last lyt_ entry; mailbox follows at 0x7F0904BF.
         */
        @IdRes
        public static final int lyt_zhichuAmt = 0x7F0904BE;
        /**
         * mailbox (0x7F0904BF) is an ID; drawable.mailbox_border (0x7f0801ce) is a separate
         * drawable constant.
         */
        @IdRes
        public static final int mailbox = 0x7F0904BF;
        @IdRes
        public static final int main_adv_viewpager = 0x7F0904C0;
        @IdRes
        public static final int main_adv_viewpager_indicator = 0x7F0904C1;
        @IdRes
        public static final int maintainTimesValue = 0x7F0904C2;
        @IdRes
        public static final int manHour = 0x7F0904C3;
        @IdRes
        public static final int masked = 0x7F0904C4;
        /**
         * match_parent here is 0x7F0904C5 (2131297477), a positive IdRes value; it is not a layout
         * size, so it must not be passed as a width or height.
         */
        @IdRes
        public static final int match_parent = 0x7F0904C5;
        @IdRes
        public static final int materialAmt = 0x7F0904C6;
        @IdRes
        public static final int materialImg = 0x7F0904C7;
        @IdRes
        public static final int materialTypeValue = 0x7F0904C8;
        @IdRes
        public static final int mcv_pager = 0x7F0904C9;
        /**
         * md_buttonDefaultNegative, md_buttonDefaultNeutral and md_buttonDefaultPositive take
         * 0x7F0904CA, 0x7F0904CB and 0x7F0904CC in that order, which is alphabetical, not any
         * button order.
         */
        @IdRes
        public static final int md_buttonDefaultNegative = 0x7F0904CA;
        @IdRes
        public static final int md_buttonDefaultNeutral = 0x7F0904CB;
        @IdRes
        public static final int md_buttonDefaultPositive = 0x7F0904CC;
        /**
         * md_colorA (0x7F0904CD), md_colorALabel (0x7F0904CE) and md_colorAValue (0x7F0904CF)
         * group together before md_colorB (0x7F0904D0) because a name sorts before its own
         * extensions.
         */
        @IdRes
        public static final int md_colorA = 0x7F0904CD;
        @IdRes
        public static final int md_colorALabel = 0x7F0904CE;
        @IdRes
        public static final int md_colorAValue = 0x7F0904CF;
        @IdRes
        public static final int md_colorB = 0x7F0904D0;
        @IdRes
        public static final int md_colorBLabel = 0x7F0904D1;
        @IdRes
        public static final int md_colorBValue = 0x7F0904D2;
        @IdRes
        public static final int md_colorChooserCustomFrame = 0x7F0904D3;
        @IdRes
        public static final int md_colorG = 0x7F0904D4;
        @IdRes
        public static final int md_colorGLabel = 0x7F0904D5;
        @IdRes
        public static final int md_colorGValue = 0x7F0904D6;
        @IdRes
        public static final int md_colorIndicator = 0x7F0904D7;
        @IdRes
        public static final int md_colorR = 0x7F0904D8;
        @IdRes
        public static final int md_colorRLabel = 0x7F0904D9;
        @IdRes
        public static final int md_colorRValue = 0x7F0904DA;
        @IdRes
        public static final int md_content = 0x7F0904DB;
        @IdRes
        public static final int md_contentListViewFrame = 0x7F0904DC;
        @IdRes
        public static final int md_contentRecyclerView = 0x7F0904DD;
        @IdRes
        public static final int md_contentScrollView = 0x7F0904DE;
        @IdRes
        public static final int md_control = 0x7F0904DF;
        @IdRes
        public static final int md_customViewFrame = 0x7F0904E0;
        @IdRes
        public static final int md_grid = 0x7F0904E1;
        @IdRes
        public static final int md_hexInput = 0x7F0904E2;
        /**
         * id.md_icon is 0x7F0904E3 and attr.md_icon is 0x7f0401ab; the same simple name in two
         * nested classes yields two unrelated values.
         */
        @IdRes
        public static final int md_icon = 0x7F0904E3;
        @IdRes
        public static final int md_label = 0x7F0904E4;
        @IdRes
        public static final int md_minMax = 0x7F0904E5;
        @IdRes
        public static final int md_promptCheckbox = 0x7F0904E6;
        @IdRes
        public static final int md_root = 0x7F0904E7;
        @IdRes
        public static final int md_title = 0x7F0904E8;
        @IdRes
        public static final int md_titleFrame = 0x7F0904E9;
        @IdRes
        public static final int mealList = 0x7F0904EA;
        @IdRes
        public static final int media_actions = 0x7F0904EB;
        /**
         * The twenty menu names take four consecutive values per number in the order button, img,
         * msg, text, so menuN_button equals 0x7F0904EC plus 4 times (N minus 1): menu3_button is
         * 0x7F0904EC plus 8, which is 0x7F0904F4.
         */
        @IdRes
        public static final int menu1_button = 0x7F0904EC;
        @IdRes
        public static final int menu1_img = 0x7F0904ED;
        @IdRes
        public static final int menu1_msg = 0x7F0904EE;
        @IdRes
        public static final int menu1_text = 0x7F0904EF;
        @IdRes
        public static final int menu2_button = 0x7F0904F0;
        @IdRes
        public static final int menu2_img = 0x7F0904F1;
        @IdRes
        public static final int menu2_msg = 0x7F0904F2;
        @IdRes
        public static final int menu2_text = 0x7F0904F3;
        @IdRes
        public static final int menu3_button = 0x7F0904F4;
        @IdRes
        public static final int menu3_img = 0x7F0904F5;
        @IdRes
        public static final int menu3_msg = 0x7F0904F6;
        @IdRes
        public static final int menu3_text = 0x7F0904F7;
        /**
         * Checking the formula for N equal to 4: 0x7F0904EC plus 12 is 0x7F0904F8, which is
         * menu4_button's value.
         */
        @IdRes
        public static final int menu4_button = 0x7F0904F8;
        @IdRes
        public static final int menu4_img = 0x7F0904F9;
        @IdRes
        public static final int menu4_msg = 0x7F0904FA;
        @IdRes
        public static final int menu4_text = 0x7F0904FB;
        @IdRes
        public static final int menu5_button = 0x7F0904FC;
        @IdRes
        public static final int menu5_img = 0x7F0904FD;
        @IdRes
        public static final int menu5_msg = 0x7F0904FE;
        @IdRes
        public static final int menu5_text = 0x7F0904FF;
        /**
         * menuVp (0x7F090500) follows menu5_text (0x7F0904FF); the carry from 0x4FF to 0x500 is
         * ordinary counting, not a new range.
         */
        @IdRes
        public static final int menuVp = 0x7F090500;
        @IdRes
        public static final int menuVpi = 0x7F090501;
        /**
         * menu_item_add_image (0x7F090502) sorts after menuVpi (0x7F090501) because 'V' comes
         * before '_'.
         */
        @IdRes
        public static final int menu_item_add_image = 0x7F090502;
        @IdRes
        public static final int merlageValue = 0x7F090503;
        @IdRes
        public static final int message = 0x7F090504;
        @IdRes
        public static final int middle = 0x7F090505;
        @IdRes
        public static final int middleButton = 0x7F090506;
        @IdRes
        public static final int middleTabText = 0x7F090507;
        @IdRes
        public static final int middleTitle = 0x7F090508;
        @IdRes
        public static final int middleTitleBottom = 0x7F090509;
        @IdRes
        public static final int mini = 0x7F09050A;
        @IdRes
        public static final int mins = 0x7F09050B;
        @IdRes
        public static final int modelNameValue = 0x7F09050C;
        @IdRes
        public static final int monday = 0x7F09050D;
        @IdRes
        public static final int moneyButton = 0x7F09050E;
        @IdRes
        public static final int month = 0x7F09050F;
        @IdRes
        public static final int monthDay = 0x7F090510;
        @IdRes
        public static final int monthValue = 0x7F090511;
        @IdRes
        public static final int moreButton = 0x7F090512;
        @IdRes
        public static final int moreSign = 0x7F090513;
        @IdRes
        public static final int multiply = 0x7F090514;
        /**
         * name (0x7F090515), nameInfo (0x7F090516) and nameValue (0x7F090517) are consecutive IDs;
         * the bare name is the shortest and sorts first.
         */
        @IdRes
        public static final int name = 0x7F090515;
        @IdRes
        public static final int nameInfo = 0x7F090516;
        @IdRes
        public static final int nameValue = 0x7F090517;
        @IdRes
        public static final int nav_footer = 0x7F090518;
        @IdRes
        public static final int navigation_header_container = 0x7F090519;
        @IdRes
        public static final int nestedScrollView = 0x7F09051A;
        @IdRes
        public static final int never = 0x7F09051B;
        @IdRes
        public static final int newPwdValue = 0x7F09051C;
        @IdRes
        public static final int noValue1 = 0x7F09051D;
        @IdRes
        public static final int noValue2 = 0x7F09051E;
        @IdRes
        public static final int node_header = 0x7F09051F;
        @IdRes
        public static final int node_items = 0x7F090520;
        /**
         * id.none is 0x7F090521 while drawable.none is 0x7f0801ec; R2.id.none and R2.drawable.none
         * are distinct constants.
         */
        @IdRes
        public static final int none = 0x7F090521;
        @IdRes
        public static final int normal = 0x7F090522;
        @IdRes
        public static final int noticeButton = 0x7F090523;
        @IdRes
        public static final int notification_background = 0x7F090524;
        @IdRes
        public static final int notification_main_column = 0x7F090525;
        @IdRes
        public static final int notification_main_column_container = 0x7F090526;
        /**
         * off (0x7F090527) and on (0x7F090529) are IDs, not boolean flags; oilValue (0x7F090528)
         * sits between them only by spelling.
         */
        @IdRes
        public static final int off = 0x7F090527;
        @IdRes
        public static final int oilValue = 0x7F090528;
        @IdRes
        public static final int on = 0x7F090529;
        @IdRes
        public static final int onTouch = 0x7F09052A;
        @IdRes
        public static final int one = 0x7F09052B;
        @IdRes
        public static final int orderAllValue = 0x7F09052C;
        @IdRes
        public static final int orderAmt = 0x7F09052D;
        @IdRes
        public static final int orderOldAllValue = 0x7F09052E;
        @IdRes
        public static final int orderReark = 0x7F09052F;
        /**
         * id.orderStatus (0x7F090530) and array.orderStatus (0x7f03000b) share a simple name but
         * are an ID and an array reference respectively; the nested class in the reference picks
         * which.
         */
        @IdRes
        public static final int orderStatus = 0x7F090530;
        /**
         * id.orderType is 0x7F090531; array.orderType is 0x7f03000c, a different value of a
         * different kind.
         */
        @IdRes
        public static final int orderType = 0x7F090531;
        @IdRes
        public static final int otherAmt = 0x7F090532;
        @IdRes
        public static final int other_months = 0x7F090533;
        @IdRes
        public static final int outRework = 0x7F090534;
        @IdRes
        public static final int out_of_range = 0x7F090535;
        @IdRes
        public static final int outback_sign = 0x7F090536;
        @IdRes
        public static final int oval = 0x7F090537;
        @IdRes
        public static final int ownerAddress_tv = 0x7F090538;
        @IdRes
        public static final int ownerContent_tv = 0x7F090539;
        @IdRes
        public static final int ownerNameValue = 0x7F09053A;
        @IdRes
        public static final int ownerPhone_tv = 0x7F09053B;
        @IdRes
        public static final int packed = 0x7F09053C;
        @IdRes
        public static final int pageCenterImg = 0x7F09053D;
        @IdRes
        public static final int pageIndicator = 0x7F09053E;
        @IdRes
        public static final int pager = 0x7F09053F;
        @IdRes
        public static final int parallax = 0x7F090540;
        @IdRes
        public static final int parent = 0x7F090541;
        /**
         * parentItem (0x7F090542) and parentItem2 (0x7F090543) are consecutive; there is no
         * parentItem1 between them in this table.
         */
        @IdRes
        public static final int parentItem = 0x7F090542;
        @IdRes
        public static final int parentItem2 = 0x7F090543;
        @IdRes
        public static final int parentPanel = 0x7F090544;
        @IdRes
        public static final int parent_matrix = 0x7F090545;
        @IdRes
        public static final int partBack = 0x7F090546;
        @IdRes
        public static final int partBrand = 0x7F090547;
        /**
         * partCount (0x7F090548) and partcount1 (0x7F09055A) differ in case and are 18 apart,
         * because lowercase 'c' sorts after every uppercase part name.
         */
        @IdRes
        public static final int partCount = 0x7F090548;
        @IdRes
        public static final int partDetail = 0x7F090549;
        @IdRes
        public static final int partImg = 0x7F09054A;
        @IdRes
        public static final int partInButton = 0x7F09054B;
        @IdRes
        public static final int partLayout = 0x7F09054C;
        @IdRes
        public static final int partLayout1 = 0x7F09054D;
        @IdRes
        public static final int partLayout2 = 0x7F09054E;
        /**
         * partName, partName1 and partName2 are 0x7F09054F, 0x7F090550 and 0x7F090551; partPrice
         * and its numbered forms follow the same pattern at 0x7F090554 to 0x7F090556.
         */
        @IdRes
        public static final int partName = 0x7F09054F;
        @IdRes
        public static final int partName1 = 0x7F090550;
        @IdRes
        public static final int partName2 = 0x7F090551;
        @IdRes
        public static final int partOutButton = 0x7F090552;
        @IdRes
        public static final int partPre = 0x7F090553;
        @IdRes
        public static final int partPrice = 0x7F090554;
        @IdRes
        public static final int partPrice1 = 0x7F090555;
        @IdRes
        public static final int partPrice2 = 0x7F090556;
        @IdRes
        public static final int partPro = 0x7F090557;
        @IdRes
        public static final int partProLayout = 0x7F090558;
        @IdRes
        public static final int partTip = 0x7F090559;
        @IdRes
        public static final int partcount1 = 0x7F09055A;
        @IdRes
        public static final int partcount2 = 0x7F09055B;
        @IdRes
        public static final int partsMsg_tv = 0x7F09055C;
        @IdRes
        public static final int pathView = 0x7F09055D;
        @IdRes
        public static final int payAmt = 0x7F09055E;
        @IdRes
        public static final int paySumValue = 0x7F09055F;
        @IdRes
        public static final int payWay = 0x7F090560;
        @IdRes
        public static final int payWayType = 0x7F090561;
        @IdRes
        public static final int payableAmt = 0x7F090562;
        @IdRes
        public static final int percent = 0x7F090563;
        @IdRes
        public static final int perssionDis = 0x7F090564;
        @IdRes
        public static final int perssionName = 0x7F090565;
        @IdRes
        public static final int phoneValue = 0x7F090566;
        @IdRes
        public static final int photoImg = 0x7F090567;
        @IdRes
        public static final int photoLayout = 0x7F090568;
        /**
         * photoList (0x7F090569) and photolist (0x7F09056F) are case-only variants six apart.
         */
        @IdRes
        public static final int photoList = 0x7F090569;
        @IdRes
        public static final int photoView = 0x7F09056A;
        @IdRes
        public static final int photo_thumbnail = 0x7F09056B;
        @IdRes
        public static final int photodialog_btn_cancel = 0x7F09056C;
        @IdRes
        public static final int photodialog_btn_native = 0x7F09056D;
        @IdRes
        public static final int photodialog_btn_take = 0x7F09056E;
        @IdRes
        public static final int photolist = 0x7F09056F;
        @IdRes
        public static final int pin = 0x7F090570;
        @IdRes
        public static final int plateNativeValue = 0x7F090571;
        @IdRes
        public static final int plateNo = 0x7F090572;
        @IdRes
        public static final int plateNoShibie = 0x7F090573;
        /**
         * plateNoValue is 0x7F090574 and its numbered forms follow, so plateNoValueN equals
         * 0x7F090575 plus N: plateNoValue4 is 0x7F090579 and plateNoValue6 is 0x7F09057B.
         */
        @IdRes
        public static final int plateNoValue = 0x7F090574;
        @IdRes
        public static final int plateNoValue0 = 0x7F090575;
        @IdRes
        public static final int plateNoValue1 = 0x7F090576;
        @IdRes
        public static final int plateNoValue2 = 0x7F090577;
        @IdRes
        public static final int plateNoValue3 = 0x7F090578;
        @IdRes
        public static final int plateNoValue4 = 0x7F090579;
        @IdRes
        public static final int plateNoValue5 = 0x7F09057A;
        @IdRes
        public static final int plateNoValue6 = 0x7F09057B;
        @IdRes
        public static final int preLayout = 0x7F09057C;
        @IdRes
        public static final int preview_view = 0x7F09057D;
        @IdRes
        public static final int price = 0x7F09057E;
        @IdRes
        public static final int priceValue = 0x7F09057F;
        @IdRes
        public static final int printButton = 0x7F090580;
        @IdRes
        public static final int prizeImg = 0x7F090581;
        @IdRes
        public static final int prizeText = 0x7F090582;
        @IdRes
        public static final int proName = 0x7F090583;
        @IdRes
        public static final int progressBar = 0x7F090584;
        @IdRes
        public static final int progress_bar_album_select = 0x7F090585;
        @IdRes
        public static final int progress_bar_image_select = 0x7F090586;
        @IdRes
        public static final int progress_circular = 0x7F090587;
        @IdRes
        public static final int progress_horizontal = 0x7F090588;
        @IdRes
        public static final int propValue = 0x7F090589;
        @IdRes
        public static final int purchasePrice = 0x7F09058A;
        @IdRes
        public static final int purchasingNum = 0x7F09058B;
        @IdRes
        public static final int pwd = 0x7F09058C;
        @IdRes
        public static final int pwdValue = 0x7F09058D;
        @IdRes
        public static final int qqFriend = 0x7F09058E;
        @IdRes
        public static final int qqRoom = 0x7F09058F;
        /**
         * qrCodeImg (0x7F090590) and qrcodeImg (0x7F090591) differ only in the case of one letter.
         */
        @IdRes
        public static final int qrCodeImg = 0x7F090590;
        @IdRes
        public static final int qrcodeImg = 0x7F090591;
        @IdRes
        public static final int qrcodeView = 0x7F090592;
        @IdRes
        public static final int queenNo = 0x7F090593;
        @IdRes
        public static final int quit = 0x7F090594;
        @IdRes
        public static final int radio = 0x7F090595;
        /**
         * radioBtnN equals 0x7F090596 plus (N minus 1): radioBtn7 is 0x7F09059C, and radioGroup
         * follows at 0x7F09059D.
         */
        @IdRes
        public static final int radioBtn1 = 0x7F090596;
        @IdRes
        public static final int radioBtn2 = 0x7F090597;
        @IdRes
        public static final int radioBtn3 = 0x7F090598;
        @IdRes
        public static final int radioBtn4 = 0x7F090599;
        @IdRes
        public static final int radioBtn5 = 0x7F09059A;
        @IdRes
        public static final int radioBtn6 = 0x7F09059B;
        @IdRes
        public static final int radioBtn7 = 0x7F09059C;
        @IdRes
        public static final int radioGroup = 0x7F09059D;
        /**
         * radio_aui1 (0x7F09059E) and radio_aui2 (0x7F09059F) come after radioGroup because 'G'
         * sorts before '_'.
         */
        @IdRes
        public static final int radio_aui1 = 0x7F09059E;
        @IdRes
        public static final int radio_aui2 = 0x7F09059F;
        @IdRes
        public static final int radio_you_status = 0x7F0905A0;
        @IdRes
        public static final int ratingBar = 0x7F0905A1;
        /**
         * id.rb_a is 0x7F0905A2 while drawable.rb_a is 0x7f08021f; lint uses the two annotations
         * to catch one passed where the other kind is expected.
         */
        @IdRes
        public static final int rb_a = 0x7F0905A2;
        @IdRes
        public static final int rb_all = 0x7F0905A3;
        @IdRes
        public static final int rb_b = 0x7F0905A4;
        @IdRes
        public static final int rb_c = 0x7F0905A5;
        @IdRes
        public static final int rb_common_tax = 0x7F0905A6;
        @IdRes
        public static final int rb_company = 0x7F0905A7;
        @IdRes
        public static final int rb_d = 0x7F0905A8;
        @IdRes
        public static final int rb_e = 0x7F0905A9;
        @IdRes
        public static final int rb_normal = 0x7F0905AA;
        @IdRes
        public static final int rb_other = 0x7F0905AB;
        @IdRes
        public static final int rb_personal = 0x7F0905AC;
        @IdRes
        public static final int rb_tax = 0x7F0905AD;
        @IdRes
        public static final int re_c = 0x7F0905AE;
        @IdRes
        public static final int reason = 0x7F0905AF;
        @IdRes
        public static final int recBillValue = 0x7F0905B0;
        @IdRes
        public static final int recButton = 0x7F0905B1;
        @IdRes
        public static final int recCarButton = 0x7F0905B2;
        @IdRes
        public static final int receTimesValue = 0x7F0905B3;
        @IdRes
        public static final int recommonLayout = 0x7F0905B4;
        @IdRes
        public static final int recommondValue = 0x7F0905B5;
        @IdRes
        public static final int rect = 0x7F0905B6;
        /**
         * recyclerView (0x7F0905B7) and recyclerview (0x7F0905C7) are 16 apart, with all
         * recyclerView_ names sorting between them.
         */
        @IdRes
        public static final int recyclerView = 0x7F0905B7;
        @IdRes
        public static final int recyclerViewItem = 0x7F0905B8;
        @IdRes
        public static final int recyclerViewParts = 0x7F0905B9;
        @IdRes
        public static final int recyclerViewSwipe = 0x7F0905BA;
        /**
         * recyclerView_Month, _Season, _Week and _Year (0x7F0905BB to 0x7F0905BE) precede
         * recyclerView_check (0x7F0905BF) because their uppercase initials sort first.
         */
        @IdRes
        public static final int recyclerView_Month = 0x7F0905BB;
        @IdRes
        public static final int recyclerView_Season = 0x7F0905BC;
        @IdRes
        public static final int recyclerView_Week = 0x7F0905BD;
        @IdRes
        public static final int recyclerView_Year = 0x7F0905BE;
        @IdRes
        public static final int recyclerView_check = 0x7F0905BF;
        @IdRes
        public static final int recyclerView_coupons = 0x7F0905C0;
        @IdRes
        public static final int recyclerView_define = 0x7F0905C1;
        @IdRes
        public static final int recyclerView_dept = 0x7F0905C2;
        @IdRes
        public static final int recyclerView_drag = 0x7F0905C3;
        @IdRes
        public static final int recyclerView_item = 0x7F0905C4;
        @IdRes
        public static final int recyclerView_meals = 0x7F0905C5;
        @IdRes
        public static final int recyclerView_part = 0x7F0905C6;
        /**
         * recyclerview is 0x7F0905C7, the all-lowercase spelling; it is not the same field as
         * recyclerView.
         */
        @IdRes
        public static final int recyclerview = 0x7F0905C7;
        @IdRes
        public static final int recyclerview_insurance = 0x7F0905C8;
        @IdRes
        public static final int refuseRescue_tv = 0x7F0905C9;
        @IdRes
        public static final int registerDateValue = 0x7F0905CA;
        @IdRes
        public static final int rel = 0x7F0905CB;
        @IdRes
        public static final int relative_library = 0x7F0905CC;
        @IdRes
        public static final int relative_scrapMan = 0x7F0905CD;
        @IdRes
        public static final int relative_supplier = 0x7F0905CE;
        @IdRes
        public static final int remainText = 0x7F0905CF;
        @IdRes
        public static final int remaindButton = 0x7F0905D0;
        @IdRes
        public static final int remind = 0x7F0905D1;
        @IdRes
        public static final int remindImg = 0x7F0905D2;
        @IdRes
        public static final int remindText = 0x7F0905D3;
        @IdRes
        public static final int repairingNum = 0x7F0905D4;
        @IdRes
        public static final int rescue_tv = 0x7F0905D5;
        @IdRes
        public static final int resolution_selector = 0x7F0905D6;
        @IdRes
        public static final int restart_preview = 0x7F0905D7;
        @IdRes
        public static final int return_scan_result = 0x7F0905D8;
        @IdRes
        public static final int rg_vehicle_type = 0x7F0905D9;
        /**
         * right (0x7F0905DA) is an ID; rightAnim, rightButton and the rest of the right names
         * follow consecutively.
         */
        @IdRes
        public static final int right = 0x7F0905DA;
        @IdRes
        public static final int rightAnim = 0x7F0905DB;
        @IdRes
        public static final int rightButton = 0x7F0905DC;
        @IdRes
        public static final int rightClose = 0x7F0905DD;
        @IdRes
        public static final int rightFontBrand = 0x7F0905DE;
        @IdRes
        public static final int rightFontFlat = 0x7F0905DF;
        @IdRes
        public static final int rightFontSize = 0x7F0905E0;
        @IdRes
        public static final int rightFontWidth = 0x7F0905E1;
        @IdRes
        public static final int rightImage1 = 0x7F0905E2;
        @IdRes
        public static final int rightImage2 = 0x7F0905E3;
        @IdRes
        public static final int rightTabText = 0x7F0905E4;
        @IdRes
        public static final int rightText = 0x7F0905E5;
        @IdRes
        public static final int rightText1 = 0x7F0905E6;
        @IdRes
        public static final int rightText2 = 0x7F0905E7;
        @IdRes
        public static final int right_icon = 0x7F0905E8;
        @IdRes
        public static final int right_side = 0x7F0905E9;
        /**
         * rightbackBrand through rightbackWidth (0x7F0905EA to 0x7F0905ED) come after
         * rightFontBrand (0x7F0905DE) because lowercase 'b' sorts after every uppercase letter.
         */
        @IdRes
        public static final int rightbackBrand = 0x7F0905EA;
        @IdRes
        public static final int rightbackFlat = 0x7F0905EB;
        @IdRes
        public static final int rightbackSize = 0x7F0905EC;
        /**
         * rightbackWidth is 0x7F0905ED, that is 2131297773, the last value of the hex block.
         */
        @IdRes
        public static final int rightbackWidth = 0x7F0905ED;
    
  
    /**
     * The final id block uses decimal again: 2131298789 minus 2131296256 is 2533, or 0x9E5, so
     * txt_repair_gross_profit_money equals 0x7F0909E5; values rise by one per field through
     * zhijianButton.
     */
    @IdRes
    public static final int txt_repair_gross_profit_money = 2131298789;

    @IdRes
    public static final int txt_repair_hour_money = 2131298790;

    @IdRes
    public static final int txt_repair_item = 2131298791;

    @IdRes
    public static final int txt_repair_money = 2131298792;

    @IdRes
    public static final int txt_repair_output_money = 2131298793;

    @IdRes
    public static final int txt_repair_record = 2131298794;

    @IdRes
    public static final int txt_repair_return = 2131298795;

    @IdRes
    public static final int txt_repair_return_money = 2131298796;

    @IdRes
    public static final int txt_repair_revenue_money = 2131298797;

    @IdRes
    public static final int txt_report = 2131298798;

    @IdRes
    public static final int txt_reportLook = 2131298799;

    @IdRes
    public static final int txt_report_phone = 2131298800;

    @IdRes
    public static final int txt_request = 2131298801;

    @IdRes
    public static final int txt_request_count = 2131298802;

    @IdRes
    public static final int txt_request_money = 2131298803;

    @IdRes
    public static final int txt_return = 2131298804;

    @IdRes
    public static final int txt_returnReason = 2131298805;

    @IdRes
    public static final int txt_return_library = 2131298806;

    @IdRes
    public static final int txt_return_money = 2131298807;

    @IdRes
    public static final int txt_return_quality = 2131298808;

    @IdRes
    public static final int txt_return_quality_money = 2131298809;

    @IdRes
    public static final int txt_returned = 2131298810;

    @IdRes
    public static final int txt_returning = 2131298811;

    @IdRes
    public static final int txt_revenue = 2131298812;

    @IdRes
    public static final int txt_right = 2131298813;

    /**
     * txt_salePrice (2131298814) and txt_saleprice (2131298815) are case-only variants and
     * separate values.
     */
    @IdRes
    public static final int txt_salePrice = 2131298814;

    /**
     * txt_saleprice is the lowercase spelling at 2131298815; its neighbour above is the other
     * spelling.
     */
    @IdRes
    public static final int txt_saleprice = 2131298815;

    @IdRes
    public static final int txt_scrap = 2131298816;

    @IdRes
    public static final int txt_scrapMan = 2131298817;

    @IdRes
    public static final int txt_scrapPrice = 2131298818;

    @IdRes
    public static final int txt_scrapReason = 2131298819;

    @IdRes
    public static final int txt_scrap_money = 2131298820;

    @IdRes
    public static final int txt_season_select = 2131298821;

    @IdRes
    public static final int txt_second_decade = 2131298822;

    @IdRes
    public static final int txt_second_unit = 2131298823;

    @IdRes
    public static final int txt_select = 2131298824;

    @IdRes
    public static final int txt_selectTimeType = 2131298825;

    @IdRes
    public static final int txt_selectType = 2131298826;

    @IdRes
    public static final int txt_select_num = 2131298827;

    @IdRes
    public static final int txt_sendMsg = 2131298828;

    @IdRes
    public static final int txt_send_name = 2131298829;

    @IdRes
    public static final int txt_service_outlets = 2131298830;

    @IdRes
    public static final int txt_set = 2131298831;

    @IdRes
    public static final int txt_sex = 2131298832;

    /**
     * The txt_sheet_metal_ names take 2131298833 to 2131298837 in alphabetical order of their
     * suffixes, so gross_profit_money comes before hour_money, output and revenue_money.
     */
    @IdRes
    public static final int txt_sheet_metal_gross_profit_money = 2131298833;

    @IdRes
    public static final int txt_sheet_metal_hour_money = 2131298834;

    @IdRes
    public static final int txt_sheet_metal_output = 2131298835;

    @IdRes
    public static final int txt_sheet_metal_output_money = 2131298836;

    @IdRes
    public static final int txt_sheet_metal_revenue_money = 2131298837;

    @IdRes
    public static final int txt_shop = 2131298838;

    @IdRes
    public static final int txt_shopAddress = 2131298839;

    @IdRes
    public static final int txt_shopDistrict = 2131298840;

    @IdRes
    public static final int txt_shopInfo = 2131298841;

    @IdRes
    public static final int txt_shopName = 2131298842;

    @IdRes
    public static final int txt_shopPic = 2131298843;

    @IdRes
    public static final int txt_shopType = 2131298844;

    @IdRes
    public static final int txt_shop_name = 2131298845;

    @IdRes
    public static final int txt_showStatus = 2131298846;

    @IdRes
    public static final int txt_sign_swipe = 2131298847;

    @IdRes
    public static final int txt_sms = 2131298848;

    @IdRes
    public static final int txt_source = 2131298849;

    @IdRes
    public static final int txt_spec = 2131298850;

    @IdRes
    public static final int txt_spec_code = 2131298851;

    @IdRes
    public static final int txt_split = 2131298852;

    @IdRes
    public static final int txt_splitContinue = 2131298853;

    /**
     * The txt_spray_paint_ names repeat the suffixes of the sheet_metal set at 2131298854 to
     * 2131298858, five consecutive values.
     */
    @IdRes
    public static final int txt_spray_paint_gross_profit_money = 2131298854;

    @IdRes
    public static final int txt_spray_paint_hour_money = 2131298855;

    @IdRes
    public static final int txt_spray_paint_output = 2131298856;

    @IdRes
    public static final int txt_spray_paint_output_money = 2131298857;

    @IdRes
    public static final int txt_spray_paint_revenue_money = 2131298858;

    @IdRes
    public static final int txt_staff = 2131298859;

    @IdRes
    public static final int txt_staffName = 2131298860;

    @IdRes
    public static final int txt_staff_select = 2131298861;

    @IdRes
    public static final int txt_standard = 2131298862;

    @IdRes
    public static final int txt_standard_reward = 2131298863;

    @IdRes
    public static final int txt_standard_reward_title = 2131298864;

    @IdRes
    public static final int txt_startTime = 2131298865;

    @IdRes
    public static final int txt_statements = 2131298866;

    @IdRes
    public static final int txt_status = 2131298867;

    @IdRes
    public static final int txt_status_tag = 2131298868;

    @IdRes
    public static final int txt_stock = 2131298869;

    @IdRes
    public static final int txt_stockNum = 2131298870;

    @IdRes
    public static final int txt_subPrice = 2131298871;

    @IdRes
    public static final int txt_supllyCount = 2131298872;

    @IdRes
    public static final int txt_supplier = 2131298873;

    @IdRes
    public static final int txt_surplus = 2131298874;

    @IdRes
    public static final int txt_surplus_money = 2131298875;

    @IdRes
    public static final int txt_tag = 2131298876;

    @IdRes
    public static final int txt_tag_Vat = 2131298877;

    @IdRes
    public static final int txt_tag_freight = 2131298878;

    @IdRes
    public static final int txt_taici = 2131298879;

    @IdRes
    public static final int txt_taiciHide = 2131298880;

    @IdRes
    public static final int txt_taiciType = 2131298881;

    @IdRes
    public static final int txt_task = 2131298882;

    @IdRes
    public static final int txt_task_msg = 2131298883;

    @IdRes
    public static final int txt_taste = 2131298884;

    @IdRes
    public static final int txt_taste_no = 2131298885;

    @IdRes
    public static final int txt_tax_free_price = 2131298886;

    @IdRes
    public static final int txt_tax_include_price = 2131298887;

    @IdRes
    public static final int txt_taxes = 2131298888;

    @IdRes
    public static final int txt_team_Num = 2131298889;

    @IdRes
    public static final int txt_team_goals = 2131298890;

    @IdRes
    public static final int txt_term_expiration_time = 2131298891;

    @IdRes
    public static final int txt_time = 2131298892;

    @IdRes
    public static final int txt_timeLen = 2131298893;

    @IdRes
    public static final int txt_time_KM = 2131298894;

    @IdRes
    public static final int txt_time_delete = 2131298895;

    @IdRes
    public static final int txt_time_select = 2131298896;

    @IdRes
    public static final int txt_tips = 2131298897;

    @IdRes
    public static final int txt_tipsContent = 2131298898;

    /**
     * The txt_tire_ set has eight names, 2131298899 to 2131298906, each bare suffix followed by
     * its _money form.
     */
    @IdRes
    public static final int txt_tire_gross_profit = 2131298899;

    @IdRes
    public static final int txt_tire_gross_profit_money = 2131298900;

    @IdRes
    public static final int txt_tire_hour = 2131298901;

    @IdRes
    public static final int txt_tire_hour_money = 2131298902;

    @IdRes
    public static final int txt_tire_output = 2131298903;

    @IdRes
    public static final int txt_tire_output_money = 2131298904;

    @IdRes
    public static final int txt_tire_revenue = 2131298905;

    @IdRes
    public static final int txt_tire_revenue_money = 2131298906;

    @IdRes
    public static final int txt_title = 2131298907;

    @IdRes
    public static final int txt_totalAmount = 2131298908;

    @IdRes
    public static final int txt_totalFee = 2131298909;

    @IdRes
    public static final int txt_totalPerf = 2131298910;

    @IdRes
    public static final int txt_totalPerfHide = 2131298911;

    @IdRes
    public static final int txt_totalPrice = 2131298912;

    /**
     * txt_totalValue (2131298913) is distinct from lyt_totalValue (0x7F0904A6); matching suffixes
     * do not share values.
     */
    @IdRes
    public static final int txt_totalValue = 2131298913;

    @IdRes
    public static final int txt_total_consume = 2131298914;

    @IdRes
    public static final int txt_total_gogal = 2131298915;

    @IdRes
    public static final int txt_total_gogal_finish = 2131298916;

    @IdRes
    public static final int txt_total_gogaling = 2131298917;

    @IdRes
    public static final int txt_total_gross_profit = 2131298918;

    @IdRes
    public static final int txt_total_hour = 2131298919;

    @IdRes
    public static final int txt_total_money = 2131298920;

    @IdRes
    public static final int txt_total_number = 2131298921;

    @IdRes
    public static final int txt_total_output_money = 2131298922;

    @IdRes
    public static final int txt_total_revenue = 2131298923;

    /**
     * txt_traffic_insurance_name is 2131298924; its lyt_ counterpart is 0x7F0904AC.
     */
    @IdRes
    public static final int txt_traffic_insurance_name = 2131298924;

    @IdRes
    public static final int txt_type = 2131298925;

    @IdRes
    public static final int txt_type_details = 2131298926;

    @IdRes
    public static final int txt_unReadMsg = 2131298927;

    @IdRes
    public static final int txt_uncheck_normal = 2131298928;

    @IdRes
    public static final int txt_underLing = 2131298929;

    /**
     * txt_unit is 2131298930 and txt_unitN equals 2131298930 plus N, so txt_unit6 is 2131298936.
     */
    @IdRes
    public static final int txt_unit = 2131298930;

    @IdRes
    public static final int txt_unit1 = 2131298931;

    @IdRes
    public static final int txt_unit2 = 2131298932;

    @IdRes
    public static final int txt_unit3 = 2131298933;

    @IdRes
    public static final int txt_unit4 = 2131298934;

    @IdRes
    public static final int txt_unit5 = 2131298935;

    @IdRes
    public static final int txt_unit6 = 2131298936;

    @IdRes
    public static final int txt_use = 2131298937;

    @IdRes
    public static final int txt_useNum = 2131298938;

    @IdRes
    public static final int txt_version = 2131298939;

    @IdRes
    public static final int txt_versionContent = 2131298940;

    @IdRes
    public static final int txt_vibration = 2131298941;

    @IdRes
    public static final int txt_video = 2131298942;

    @IdRes
    public static final int txt_videoAfter = 2131298943;

    @IdRes
    public static final int txt_videoBefore = 2131298944;

    @IdRes
    public static final int txt_videoCount = 2131298945;

    @IdRes
    public static final int txt_videoIncrease = 2131298946;

    @IdRes
    public static final int txt_vin = 2131298947;

    @IdRes
    public static final int txt_vin_scan = 2131298948;

    @IdRes
    public static final int txt_violation_area = 2131298949;

    @IdRes
    public static final int txt_violation_date = 2131298950;

    @IdRes
    public static final int txt_violation_info = 2131298951;

    @IdRes
    public static final int txt_violation_money = 2131298952;

    @IdRes
    public static final int txt_violation_score = 2131298953;

    @IdRes
    public static final int txt_voice = 2131298954;

    @IdRes
    public static final int txt_voice_name = 2131298955;

    @IdRes
    public static final int txt_voice_sur_time = 2131298956;

    @IdRes
    public static final int txt_voice_total_time = 2131298957;

    @IdRes
    public static final int txt_waitAmount = 2131298958;

    @IdRes
    public static final int txt_wait_out_num = 2131298959;

    @IdRes
    public static final int txt_warehouseManage = 2131298960;

    /**
     * The txt_wash_car_ set is eight values, 2131298961 to 2131298968, in the same
     * bare-then-_money order as the tire set.
     */
    @IdRes
    public static final int txt_wash_car_gross_profit = 2131298961;

    @IdRes
    public static final int txt_wash_car_gross_profit_money = 2131298962;

    @IdRes
    public static final int txt_wash_car_hour = 2131298963;

    @IdRes
    public static final int txt_wash_car_hour_money = 2131298964;

    @IdRes
    public static final int txt_wash_car_output = 2131298965;

    @IdRes
    public static final int txt_wash_car_output_money = 2131298966;

    @IdRes
    public static final int txt_wash_car_revenue = 2131298967;

    @IdRes
    public static final int txt_wash_car_revenue_money = 2131298968;

    @IdRes
    public static final int txt_wechat = 2131298969;

    @IdRes
    public static final int txt_welfare = 2131298970;

    /**
     * txt_were_cancel, txt_were_return_in and txt_were_return_out are 2131298971 to 2131298973,
     * separate from the lyt_were_ trio.
     */
    @IdRes
    public static final int txt_were_cancel = 2131298971;

    @IdRes
    public static final int txt_were_return_in = 2131298972;

    @IdRes
    public static final int txt_were_return_out = 2131298973;

    @IdRes
    public static final int txt_withPhone = 2131298974;

    @IdRes
    public static final int txt_work_order = 2131298975;

    @IdRes
    public static final int txt_xiaoshoujixiao = 2131298976;

    /**
     * txt_year is 2131298977 (0x7F090AA1); txt_yearBegin and txt_yearEnd follow at 2131298978 and
     * 2131298979.
     */
    @IdRes
    public static final int txt_year = 2131298977;

    @IdRes
    public static final int txt_yearBegin = 2131298978;

    @IdRes
    public static final int txt_yearEnd = 2131298979;

    @IdRes
    public static final int txt_you = 2131298980;

    /**
     * txt_zongcanzi (2131298981) and txt_zongcanziHide (2131298982) form a pair, like txt_taici
     * and txt_taiciHide (2131298879, 2131298880) and txt_totalPerf and txt_totalPerfHide
     * (2131298910, 2131298911).
     */
    @IdRes
    public static final int txt_zongcanzi = 2131298981;

    @IdRes
    public static final int txt_zongcanziHide = 2131298982;

    @IdRes
    public static final int type_tv = 2131298983;

    @IdRes
    public static final int underline = 2131298984;

    @IdRes
    public static final int uniform = 2131298985;

    @IdRes
    public static final int up = 2131298986;

    @IdRes
    public static final int updateInfo = 2131298987;

    @IdRes
    public static final int updatePriceButton = 2131298988;

    @IdRes
    public static final int useCount = 2131298989;

    @IdRes
    public static final int useLogo = 2131298990;

    @IdRes
    public static final int userNo = 2131298991;

    @IdRes
    public static final int userPhone = 2131298992;

    @IdRes
    public static final int userPwd = 2131298993;

    @IdRes
    public static final int userRegiste = 2131298994;

    /**
     * vertical is 2131298995, far above horizontal (2131296942); they are unrelated IDs despite
     * the paired names.
     */
    @IdRes
    public static final int vertical = 2131298995;

    @IdRes
    public static final int videoPlayer = 2131298996;

    @IdRes
    public static final int videoView = 2131298997;

    @IdRes
    public static final int video_preview = 2131298998;

    /**
     * view (2131298999) heads a run in which viewPager (2131299000), view_pager (2131299005) and
     * viewpager (2131299007) are three separate IDs.
     */
    @IdRes
    public static final int view = 2131298999;

    /**
     * viewPager is 2131299000 (0x7F090AB8); its uppercase 'P' sorts before every view_ name.
     */
    @IdRes
    public static final int viewPager = 2131299000;

    @IdRes
    public static final int view_alpha = 2131299001;

    @IdRes
    public static final int view_holder = 2131299002;

    @IdRes
    public static final int view_line = 2131299003;

    @IdRes
    public static final int view_offset_helper = 2131299004;

    /**
     * view_pager is 2131299005, five above viewPager and two below viewpager.
     */
    @IdRes
    public static final int view_pager = 2131299005;

    @IdRes
    public static final int viewfinder_view = 2131299006;

    /**
     * viewpager is 2131299007, the all-lowercase spelling.
     */
    @IdRes
    public static final int viewpager = 2131299007;

    @IdRes
    public static final int vinButton = 2131299008;

    @IdRes
    public static final int vinPic = 2131299009;

    @IdRes
    public static final int vinValue = 2131299010;

    @IdRes
    public static final int vin_result = 2131299011;

    /**
     * vin_text11 is 2131299012 and the vin_text values run consecutively in name order, so the
     * digits do not encode the value: vin_text21 is 2131299015, not 2131299022.
     */
    @IdRes
    public static final int vin_text11 = 2131299012;

    @IdRes
    public static final int vin_text12 = 2131299013;

    @IdRes
    public static final int vin_text13 = 2131299014;

    /**
     * vin_text21 is 2131299015, three above vin_text11, because only vin_text12 and vin_text13
     * come between them.
     */
    @IdRes
    public static final int vin_text21 = 2131299015;

    @IdRes
    public static final int vin_text22 = 2131299016;

    @IdRes
    public static final int vin_text23 = 2131299017;

    @IdRes
    public static final int vin_text24 = 2131299018;

    @IdRes
    public static final int vin_text25 = 2131299019;

    @IdRes
    public static final int vin_text31 = 2131299020;

    @IdRes
    public static final int vin_text32 = 2131299021;

    @IdRes
    public static final int vin_text33 = 2131299022;

    @IdRes
    public static final int vin_text41 = 2131299023;

    @IdRes
    public static final int vin_text42 = 2131299024;

    @IdRes
    public static final int vin_text43 = 2131299025;

    @IdRes
    public static final int vin_text44 = 2131299026;

    @IdRes
    public static final int vin_text45 = 2131299027;

    @IdRes
    public static final int vin_text46 = 2131299028;

    @IdRes
    public static final int vipChuSign = 2131299029;

    @IdRes
    public static final int vipCiSign = 2131299030;

    @IdRes
    public static final int vipDate = 2131299031;

    @IdRes
    public static final int vipName = 2131299032;

    @IdRes
    public static final int vipNumber = 2131299033;

    @IdRes
    public static final int vipQuanSign = 2131299034;

    @IdRes
    public static final int vipStatus = 2131299035;

    @IdRes
    public static final int vipValue = 2131299036;

    @IdRes
    public static final int vipZheSign = 2131299037;

    /**
     * id.visible is 2131299038; attr.visibility is 0x7f0402ec, another kind and another value.
     */
    @IdRes
    public static final int visible = 2131299038;

    @IdRes
    public static final int vlNoValue = 2131299039;

    @IdRes
    public static final int vlPicBakValue = 2131299040;

    @IdRes
    public static final int vlPicValue = 2131299041;

    @IdRes
    public static final int voiceView = 2131299042;

    /**
     * voice_rcd_hint_anim (2131299043) and the other voice_rcd_hint_ IDs are separate from
     * drawable.voice_rcd_hint (0X7F08059A).
     */
    @IdRes
    public static final int voice_rcd_hint_anim = 2131299043;

    @IdRes
    public static final int voice_rcd_hint_anim_area = 2131299044;

    @IdRes
    public static final int voice_rcd_hint_cancel_area = 2131299045;

    @IdRes
    public static final int voice_rcd_hint_cancel_icon = 2131299046;

    @IdRes
    public static final int voice_rcd_hint_cancel_text = 2131299047;

    @IdRes
    public static final int voice_rcd_hint_loading = 2131299048;

    @IdRes
    public static final int voice_rcd_hint_rcding = 2131299049;

    @IdRes
    public static final int voice_rcd_hint_tooshort = 2131299050;

    @IdRes
    public static final int voice_rcd_normal_wording = 2131299051;

    @IdRes
    public static final int voice_record_bt = 2131299052;

    @IdRes
    public static final int volidDays = 2131299053;

    @IdRes
    public static final int volume_image_tip = 2131299054;

    @IdRes
    public static final int volume_progressbar = 2131299055;

    @IdRes
    public static final int waitingClaimedNum = 2131299056;

    @IdRes
    public static final int waitingClearPriceNum = 2131299057;

    @IdRes
    public static final int waitingInquiryNum = 2131299058;

    @IdRes
    public static final int waitingPreviewNum = 2131299059;

    @IdRes
    public static final int waitingPurchaseNum = 2131299060;

    @IdRes
    public static final int waitingSettlementNum = 2131299061;

    @IdRes
    public static final int waitingTestNum = 2131299062;

    @IdRes
    public static final int washCarButton = 2131299063;

    /**
     * webView (2131299064), webview (2131299065) and webviewCover (2131299066) are three distinct
     * IDs.
     */
    @IdRes
    public static final int webView = 2131299064;

    /**
     * webview is 2131299065, one above the camelCase spelling.
     */
    @IdRes
    public static final int webview = 2131299065;

    @IdRes
    public static final int webviewCover = 2131299066;

    @IdRes
    public static final int wednesday = 2131299067;

    @IdRes
    public static final int week = 2131299068;

    @IdRes
    public static final int weixinF = 2131299069;

    @IdRes
    public static final int weixinValue = 2131299070;

    @IdRes
    public static final int weixiuButton = 2131299071;

    @IdRes
    public static final int withText = 2131299072;

    @IdRes
    public static final int workProveImg = 2131299073;

    @IdRes
    public static final int workText = 2131299074;

    @IdRes
    public static final int workType = 2131299075;

    @IdRes
    public static final int workingNum = 2131299076;

    /**
     * wrap (2131299077) and wrap_content (2131299078) are ID values; like match_parent they are
     * positive ints and not layout sizes.
     */
    @IdRes
    public static final int wrap = 2131299077;

    /**
     * wrap_content is 2131299078 and must not be used as a width or height.
     */
    @IdRes
    public static final int wrap_content = 2131299078;

    @IdRes
    public static final int xicheEmp = 2131299079;

    @IdRes
    public static final int xicheEmpLayout = 2131299080;

    @IdRes
    public static final int xszShibie = 2131299081;

    @IdRes
    public static final int year = 2131299082;

    @IdRes
    public static final int yearValue = 2131299083;

    @IdRes
    public static final int yingyeribao = 2131299084;

    @IdRes
    public static final int yujianButton = 2131299085;

    @IdRes
    public static final int yuyin = 2131299086;

    @IdRes
    public static final int yuyinadd = 2131299087;

    @IdRes
    public static final int yuyinlength = 2131299088;

    @IdRes
    public static final int zhaolingValue = 2131299089;

    /**
     * zhichuAmt (2131299090) is distinct from lyt_zhichuAmt (0x7F0904BE).
     */
    @IdRes
    public static final int zhichuAmt = 2131299090;

    /**
     * zhijianButton is 2131299091 (0x7F090B13), the last id constant; the brace two lines below
     * closes id.
     */
    @IdRes
    public static final int zhijianButton = 2131299091;
  
    }
  
    /**
     * Holds the DrawableRes constants, and every value shown here has 0x08 as its second-highest
     * byte. The entries from abc_ab_share_pack_mtrl_alpha to shape_bg_btn_orange_solid_normal run
     * unbroken from 0x7F080006 to 0x7f080260, 603 constants, switching from decimal to hex
     * literals partway without breaking the sequence. Literal prefixes 0x and 0X and hex-digit
     * case vary; Java reads them all alike.
     */
    public static final class drawable {
    /**
     * abc_ab_share_pack_mtrl_alpha is 2131230726; subtracting 0x7F080000 (2131230720) leaves 6, so
     * it equals 0x7F080006.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230727;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230728;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230729;

    /**
     * abc_btn_check_to_on_mtrl_000 (2131230730) and abc_btn_check_to_on_mtrl_015 (2131230731) are
     * consecutive; the digits in the names carry no numeric relation to the values.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230732;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230733;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230734;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

    /**
     * abc_btn_switch_to_on_mtrl_00001 (2131230737) and abc_btn_switch_to_on_mtrl_00012
     * (2131230738) are distinct neighbours, spelled with all their leading zeros.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230739;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230740;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

    @DrawableRes
    public static final int abc_control_background_material = 2131230742;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230743;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230744;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230745;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230747;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230749;

    /**
     * abc_ic_menu_copy_mtrl_am_alpha is 2131230750, which is 0x7F08001E, and the next entry
     * abc_ic_menu_cut_mtrl_alpha is 0x7f08001f, so the change from decimal to hex keeps the
     * plus-one sequence.
     */
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  
  
    /**
     * 0x7f08001f is 2131230751; from here the drawable block is written in hex.
     */
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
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
    /**
     * abc_ic_star_black_16dp, 36dp and 48dp are 0x7f080025 to 0x7f080027; the half-star forms
     * follow at 0x7f080028 to 0x7f08002a.
     */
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
    /**
     * ampN equals 0x7f08005b plus N: amp1 is 0x7f08005c and amp7 is 0x7f080062.
     */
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
    /**
     * banner (0x7f08006b) and banner_goal, banner_kpi and banner_update (0x7f08006c to 0x7f08006e)
     * are separate drawables.
     */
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
    @DrawableRes
    public static final int change = 0x7f080087;
    /**
     * chat_from_bg_normal (0x7f080088) precedes chatfrom_bg (0x7f080090) because '_' sorts before
     * 'f'; the two families are unrelated values.
     */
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
    /**
     * drawable.check_bg is 0x7f0800a2, while color.check_bg is 2131099695 (0x7F06002F); the nested
     * class picks which.
     */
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
     * crop__divider uses a double underscore and is 0x7f0800bd; the crop__ names must be written
     * with both underscores.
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
     * The cyberplayer_ names come in base, _disable and _pressed triples, e.g.
     * cyberplayer_next_play at 0x7f0800d0, 0x7f0800d1 and 0x7f0800d2.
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
     * drawable.delete is 0x7f0800f4; it is not any of the ID names imgDelete or img_delete.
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
    /**
     * etop_back is a drawable (0x7f080107), not the ID etop_ib_back (2131296813).
     */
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
    /**
     * drawable.flash is 0x7f080116 (2131230998); id.flash is 0x7F09025E.
     */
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
    /**
     * The guide_ names sort as text: guide_11_note (0x7f08011e), guide_16_note (0x7f080120),
     * guide_1_2_right (0x7f080122), then guide_22_note (0x7f080123), because '_' sorts after the
     * digits.
     */
    @DrawableRes
    public static final int guide_11_note = 0x7f08011e;
    @DrawableRes
    public static final int guide_11_text = 0x7f08011f;
    @DrawableRes
    public static final int guide_16_note = 0x7f080120;
    @DrawableRes
    public static final int guide_16_text = 0x7f080121;
    /**
     * guide_1_2_right is 0x7f080122 and sits after guide_16_text, not before guide_11, since its
     * third character '_' outranks '1' and '6'.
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
    @DrawableRes
    public static final int guide_4_first_text = 0x7f080138;
  
    
        /**
         * The one-line style with aligned columns changes nothing; these fields are still members
         * of drawable, and guide_4_second_img (0x7f080139) continues from guide_4_first_text
         * (0x7f080138).
         */
        @DrawableRes public static final int guide_4_second_img        = 0x7f080139;
        @DrawableRes public static final int guide_4_second_text       = 0x7f08013a;
        @DrawableRes public static final int guide_5_right             = 0x7f08013b;
        @DrawableRes public static final int guide_5_write             = 0x7f08013c;
        @DrawableRes public static final int guide_6_1_first_note      = 0x7f08013d;
        @DrawableRes public static final int guide_6_1_first_text      = 0x7f08013e;
        @DrawableRes public static final int guide_6_1_second_note     = 0x7f08013f;
        @DrawableRes public static final int guide_6_1_second_text     = 0x7f080140;
        @DrawableRes public static final int guide_6_1_third_note      = 0x7f080141;
        @DrawableRes public static final int guide_6_1_third_text      = 0x7f080142;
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
         * The two-digit suffixes keep text order equal to numeric order here, so
         * ic_loading_white_NN equals 0x7f08017b plus NN: _01 is 0x7f08017c and _12 is 0x7f080187.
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
        /**
         * drawable.md_btn_selected is 0x7f0801d5; color.md_btn_selected is 2131099780
         * (0x7F060084).
         */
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
        /**
         * drawable.none is 0x7f0801ec; id.none is 0x7F090521.
         */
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
         * photo_five, photo_four, photo_one, photo_three and photo_two take 0x7f0801ff to
         * 0x7f080203 in alphabetical order, so photo_one is one above photo_four.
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
         * progress_1 to progress_4 are 0x7f08020a to 0x7f08020d; id.progressBar (0x7F090584) is a
         * different kind.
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
        @DrawableRes public static final int radiobutton_select_bg_a   = 0x7f080218;
        @DrawableRes public static final int radiobutton_select_bg_all = 0x7f080219;
        @DrawableRes public static final int radiobutton_select_bg_b   = 0x7f08021a;
        @DrawableRes public static final int radiobutton_select_bg_c   = 0x7f08021b;
        @DrawableRes public static final int radiobutton_select_bg_d   = 0x7f08021c;
        @DrawableRes public static final int radiobutton_select_bg_e   = 0x7f08021d;
        @DrawableRes public static final int rating_layer              = 0x7f08021e;
        /**
         * The rb_ drawables come in pairs, base then 2, from rb_a (0x7f08021f) and rb_a2
         * (0x7f080220) to rb_e2 (0x7f08022a); id.rb_a is 0x7F0905A2.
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
        @DrawableRes public static final int shape_bg_btn_blue_solid_enabled = 0x7f08025b;
        @DrawableRes public static final int shape_bg_btn_blue_solid_normal = 0x7f08025c;
        @DrawableRes public static final int shape_bg_btn_blue_solid_press  = 0x7f08025d;
        @DrawableRes public static final int shape_bg_btn_blue_stroke       = 0x7f08025e;
        @DrawableRes public static final int shape_bg_btn_gray_solid        = 0x7f08025f;
        /**
         * shape_bg_btn_orange_solid_normal is 0x7f080260, the last value of the unbroken run that
         * began at 0x7F080006.
         */
        @DrawableRes public static final int shape_bg_btn_orange_solid_normal = 0x7f080260;
    
  
    /**
     * This block starts at 0x7f080379, that is 2131231609, and climbs by one to
     * t3_xingshizheng_zheng at 0x7f080479, 257 constants.
     */
    @DrawableRes
    public static final int t3_mubiao_button_lu = 0x7f080379;
/**
 * An annotation at the left margin is still inside drawable; placement on the line does not affect
 * membership.
 */
@DrawableRes
    public static final int t3_mubiao_caozuo = 0x7f08037a;
@DrawableRes
    public static final int t3_mubiao_caozuo_fenjie = 0x7f08037b;
@DrawableRes
    public static final int t3_mubiao_caozuo_huibao = 0x7f08037c;
@DrawableRes
    public static final int t3_mubiao_caozuo_pinglun = 0x7f08037d;
@DrawableRes
    public static final int t3_mubiao_chakan = 0x7f08037e;
@DrawableRes
    public static final int t3_mubiao_dangyueyingwancheng = 0x7f08037f;
@DrawableRes
    public static final int t3_mubiao_ditu = 0x7f080380;
@DrawableRes
    public static final int t3_mubiao_fangan_bg = 0x7f080381;
@DrawableRes
    public static final int t3_mubiao_fangan_bg2 = 0x7f080382;
@DrawableRes
    public static final int t3_mubiao_fenjie = 0x7f080383;
@DrawableRes
    public static final int t3_mubiao_fenjie1 = 0x7f080384;
@DrawableRes
    public static final int t3_mubiao_fenjie2 = 0x7f080385;
@DrawableRes
    public static final int t3_mubiao_fenjie_xuanfu = 0x7f080386;
@DrawableRes
    public static final int t3_mubiao_fuzeren = 0x7f080387;
@DrawableRes
    public static final int t3_mubiao_guanbi = 0x7f080388;
@DrawableRes
    public static final int t3_mubiao_houyitian = 0x7f080389;
@DrawableRes
    public static final int t3_mubiao_huibao_tag = 0x7f08038a;
@DrawableRes
    public static final int t3_mubiao_jidu_weixuanzhong = 0x7f08038b;
@DrawableRes
    public static final int t3_mubiao_jidu_xuanzhong = 0x7f08038c;
@DrawableRes
    public static final int t3_mubiao_jindu = 0x7f08038d;
@DrawableRes
    public static final int t3_mubiao_jinpai = 0x7f08038e;
@DrawableRes
    public static final int t3_mubiao_jinxingzhong = 0x7f08038f;
@DrawableRes
    public static final int t3_mubiao_jinxingzhong_2 = 0x7f080390;
@DrawableRes
    public static final int t3_mubiao_jinxingzhong_3 = 0x7f080391;
@DrawableRes
    public static final int t3_mubiao_kaifuan_off = 0x7f080392;
@DrawableRes
    public static final int t3_mubiao_kaifuan_on = 0x7f080393;
@DrawableRes
    public static final int t3_mubiao_paihangbang = 0x7f080394;
@DrawableRes
    public static final int t3_mubiao_qianyitian = 0x7f080395;
@DrawableRes
    public static final int t3_mubiao_quanbumubiao1 = 0x7f080396;
@DrawableRes
    public static final int t3_mubiao_quanbumubiao2 = 0x7f080397;
@DrawableRes
    public static final int t3_mubiao_qubiezhen = 0x7f080398;
@DrawableRes
    public static final int t3_mubiao_queren = 0x7f080399;
@DrawableRes
    public static final int t3_mubiao_renwuxiala = 0x7f08039a;
@DrawableRes
    public static final int t3_mubiao_rili = 0x7f08039b;
@DrawableRes
    public static final int t3_mubiao_riqi = 0x7f08039c;
@DrawableRes
    public static final int t3_mubiao_shangsheng = 0x7f08039d;
@DrawableRes
    public static final int t3_mubiao_sousuo = 0x7f08039e;
@DrawableRes
    public static final int t3_mubiao_sousuo_bg = 0x7f08039f;
@DrawableRes
    public static final int t3_mubiao_tab = 0x7f0803a0;
@DrawableRes
    public static final int t3_mubiao_tanchu_bg_sns = 0x7f0803a1;
@DrawableRes
    public static final int t3_mubiao_tianjia = 0x7f0803a2;
@DrawableRes
    public static final int t3_mubiao_tongpai = 0x7f0803a3;
@DrawableRes
    public static final int t3_mubiao_weiwancheng = 0x7f0803a4;
@DrawableRes
    public static final int t3_mubiao_weiwancheng2 = 0x7f0803a5;
@DrawableRes
    public static final int t3_mubiao_weiwancheng_3 = 0x7f0803a6;
@DrawableRes
    public static final int t3_mubiao_wodemubiao = 0x7f0803a7;
@DrawableRes
    public static final int t3_mubiao_wodemubiao2 = 0x7f0803a8;
@DrawableRes
    public static final int t3_mubiao_xiajiang = 0x7f0803a9;
@DrawableRes
    public static final int t3_mubiao_xiala = 0x7f0803aa;
@DrawableRes
    public static final int t3_mubiao_xiala2 = 0x7f0803ab;
@DrawableRes
    public static final int t3_mubiao_xianghou = 0x7f0803ac;
@DrawableRes
    public static final int t3_mubiao_xiangqian = 0x7f0803ad;
@DrawableRes
    public static final int t3_mubiao_xiaoqi = 0x7f0803ae;
@DrawableRes
    public static final int t3_mubiao_xiashu = 0x7f0803af;
@DrawableRes
    public static final int t3_mubiao_xiashu2 = 0x7f0803b0;
@DrawableRes
    public static final int t3_mubiao_xuanzekuang = 0x7f0803b1;
@DrawableRes
    public static final int t3_mubiao_yifenjie = 0x7f0803b2;
@DrawableRes
    public static final int t3_mubiao_yifenjie2 = 0x7f0803b3;
@DrawableRes
    public static final int t3_mubiao_yincang = 0x7f0803b4;
@DrawableRes
    public static final int t3_mubiao_yinhai = 0x7f0803b5;
@DrawableRes
    public static final int t3_mubiao_yiwancheng = 0x7f0803b6;
@DrawableRes
    public static final int t3_mubiao_yiwancheng2 = 0x7f0803b7;
@DrawableRes
    public static final int t3_mubiao_yiwancheng_3 = 0x7f0803b8;
@DrawableRes
    public static final int t3_mubiao_yue_jinxingzhong = 0x7f0803b9;
@DrawableRes
    public static final int t3_mubiao_yue_weiwancheng = 0x7f0803ba;
@DrawableRes
    public static final int t3_mubiao_yue_xuanzhong_blue = 0x7f0803bb;
@DrawableRes
    public static final int t3_mubiao_yue_xuanzhong_red = 0x7f0803bc;
@DrawableRes
    public static final int t3_mubiao_yue_xuanzhong_weikashi = 0x7f0803bd;
@DrawableRes
    public static final int t3_mubiao_yue_xuanzhong_weikashi2 = 0x7f0803be;
@DrawableRes
    public static final int t3_mubiao_yue_xuanzhong_yellow = 0x7f0803bf;
@DrawableRes
    public static final int t3_mubiao_yue_yiwancheng = 0x7f0803c0;
@DrawableRes
    public static final int t3_mubiao_zongmubiao = 0x7f0803c1;
@DrawableRes
    public static final int t3_neibujiancha = 0x7f0803c2;
@DrawableRes
    public static final int t3_popupwindow_bg_arrow = 0x7f0803c3;
@DrawableRes
    public static final int t3_qianyi_fenhongguanli = 0x7f0803c4;
@DrawableRes
    public static final int t3_qianzi = 0x7f0803c5;
@DrawableRes
    public static final int t3_quanyi_4sdianjiageduibi = 0x7f0803c6;
@DrawableRes
    public static final int t3_quanyi_baobiaozhongxin = 0x7f0803c7;
@DrawableRes
    public static final int t3_quanyi_baoxianchudan = 0x7f0803c8;
@DrawableRes
    public static final int t3_quanyi_baoyangfangan = 0x7f0803c9;
@DrawableRes
    public static final int t3_quanyi_caiwushouzhi = 0x7f0803ca;
@DrawableRes
    public static final int t3_quanyi_cheguanjia = 0x7f0803cb;
@DrawableRes
    public static final int t3_quanyi_chepaishibie = 0x7f0803cc;
@DrawableRes
    public static final int t3_quanyi_daizhijian = 0x7f0803cd;
@DrawableRes
    public static final int t3_quanyi_dianshangbijia = 0x7f0803ce;
@DrawableRes
    public static final int t3_quanyi_epc = 0x7f0803cf;
@DrawableRes
    public static final int t3_quanyi_fenxiaoshezhi = 0x7f0803d0;
@DrawableRes
    public static final int t3_quanyi_guanlishouce = 0x7f0803d1;
@DrawableRes
    public static final int t3_quanyi_jiagechaxun = 0x7f0803d2;
@DrawableRes
    public static final int t3_quanyi_jieriyingxiao = 0x7f0803d3;
@DrawableRes
    public static final int t3_quanyi_jishuyingxiao = 0x7f0803d4;
@DrawableRes
    public static final int t3_quanyi_jixiaokaohe = 0x7f0803d5;
@DrawableRes
    public static final int t3_quanyi_kehuzhongxin = 0x7f0803d6;
@DrawableRes
    public static final int t3_quanyi_kucunguanli = 0x7f0803d7;
@DrawableRes
    public static final int t3_quanyi_liuchengguanli = 0x7f0803d8;
@DrawableRes
    public static final int t3_quanyi_mubiaofenjie = 0x7f0803d9;
@DrawableRes
    public static final int t3_quanyi_peijianyijianxunjia = 0x7f0803da;
@DrawableRes
    public static final int t3_quanyi_qiyezhenduan = 0x7f0803db;
@DrawableRes
    public static final int t3_quanyi_shangxueyuan = 0x7f0803dc;
@DrawableRes
    public static final int t3_quanyi_shujufenxi = 0x7f0803dd;
@DrawableRes
    public static final int t3_quanyi_taocanbao = 0x7f0803de;
@DrawableRes
    public static final int t3_quanyi_tijiandangan = 0x7f0803df;
@DrawableRes
    public static final int t3_quanyi_weixiufangan = 0x7f0803e0;
@DrawableRes
    public static final int t3_quanyi_xiaoxitongzhi = 0x7f0803e1;
@DrawableRes
    public static final int t3_quanyi_yingxiaofanganbao = 0x7f0803e2;
@DrawableRes
    public static final int t3_quanyi_yingxiaohuodong = 0x7f0803e3;
@DrawableRes
    public static final int t3_quanyi_yiyelianhe = 0x7f0803e4;
@DrawableRes
    public static final int t3_quanyi_yuangongshujufenxi = 0x7f0803e5;
@DrawableRes
    public static final int t3_quanyi_zhinengfenxi = 0x7f0803e6;
@DrawableRes
    public static final int t3_quanyi_zhuanjiaqiuzhu = 0x7f0803e7;
@DrawableRes
    public static final int t3_quanyishangcheng_jijiang = 0x7f0803e8;
@DrawableRes
    public static final int t3_quanyishangcheng_jinbi = 0x7f0803e9;
@DrawableRes
    public static final int t3_rec_blue = 0x7f0803ea;
@DrawableRes
    public static final int t3_rec_conner_grey = 0x7f0803eb;
@DrawableRes
    public static final int t3_rec_conner_white = 0x7f0803ec;
@DrawableRes
    public static final int t3_rec_conner_white_grey_seletor = 0x7f0803ed;
@DrawableRes
    public static final int t3_rec_grey = 0x7f0803ee;
@DrawableRes
    public static final int t3_rec_grey_blue_seletor = 0x7f0803ef;
@DrawableRes
    public static final int t3_rec_left_conner_white = 0x7f0803f0;
@DrawableRes
    public static final int t3_remark = 0x7f0803f1;
@DrawableRes
    public static final int t3_rili_begin = 0x7f0803f2;
@DrawableRes
    public static final int t3_rili_end = 0x7f0803f3;
@DrawableRes
    public static final int t3_rili_queren = 0x7f0803f4;
@DrawableRes
    public static final int t3_ruku_danxuan1 = 0x7f0803f5;
@DrawableRes
    public static final int t3_ruku_danxuan2 = 0x7f0803f6;
@DrawableRes
    public static final int t3_ruku_tag_blue = 0x7f0803f7;
@DrawableRes
    public static final int t3_ruku_tag_yellow = 0x7f0803f8;
@DrawableRes
    public static final int t3_rukuliebiao = 0x7f0803f9;
@DrawableRes
    public static final int t3_saoma = 0x7f0803fa;
@DrawableRes
    public static final int t3_seekbar_layer_blue_gray = 0x7f0803fb;
@DrawableRes
    public static final int t3_seekbar_layer_oil = 0x7f0803fc;
@DrawableRes
    public static final int t3_seekbar_thumb = 0x7f0803fd;
/**
 * t3_selector_btn_blue (0x7f0803fe) and its siblings are distinct from t3_seletor_yellow
 * (0x7f080411); call sites must use each name as spelled.
 */
@DrawableRes
    public static final int t3_selector_btn_blue = 0x7f0803fe;
@DrawableRes
    public static final int t3_selector_btn_blue_bold_line = 0x7f0803ff;
@DrawableRes
    public static final int t3_selector_btn_blue_thin_line = 0x7f080400;
@DrawableRes
    public static final int t3_selector_btn_gray = 0x7f080401;
@DrawableRes
    public static final int t3_selector_btn_green = 0x7f080402;
@DrawableRes
    public static final int t3_selector_btn_green_line = 0x7f080403;
@DrawableRes
    public static final int t3_selector_btn_white = 0x7f080404;
@DrawableRes
    public static final int t3_selector_btn_yellow = 0x7f080405;
@DrawableRes
    public static final int t3_selector_btn_yellow_line = 0x7f080406;
@DrawableRes
    public static final int t3_selector_btn_yellow_orange = 0x7f080407;
@DrawableRes
    public static final int t3_selector_btn_yellow_orange_line = 0x7f080408;
@DrawableRes
    public static final int t3_selector_camera = 0x7f080409;
@DrawableRes
    public static final int t3_selector_check_circle = 0x7f08040a;
@DrawableRes
    public static final int t3_selector_check_square = 0x7f08040b;
@DrawableRes
    public static final int t3_selector_green = 0x7f08040c;
@DrawableRes
    public static final int t3_selector_list_card_bg = 0x7f08040d;
@DrawableRes
    public static final int t3_selector_radiobutton_bg = 0x7f08040e;
@DrawableRes
    public static final int t3_selector_red = 0x7f08040f;
@DrawableRes
    public static final int t3_selector_voice = 0x7f080410;
/**
 * t3_seletor_yellow is 0x7f080411, one above t3_selector_voice, because "selet" sorts after
 * "selec".
 */
@DrawableRes
    public static final int t3_seletor_yellow = 0x7f080411;
@DrawableRes
    public static final int t3_shaixuan = 0x7f080412;
@DrawableRes
    public static final int t3_shape_bg_btn_blue_bold_line = 0x7f080413;
@DrawableRes
    public static final int t3_shape_bg_btn_blue_normal = 0x7f080414;
@DrawableRes
    public static final int t3_shape_bg_btn_blue_pressed = 0x7f080415;
@DrawableRes
    public static final int t3_shape_bg_btn_blue_thin_line = 0x7f080416;
@DrawableRes
    public static final int t3_shape_bg_btn_gray_normal = 0x7f080417;
@DrawableRes
    public static final int t3_shape_bg_btn_gray_pressed = 0x7f080418;
@DrawableRes
    public static final int t3_shape_bg_btn_green_line = 0x7f080419;
@DrawableRes
    public static final int t3_shape_bg_btn_green_normal = 0x7f08041a;
@DrawableRes
    public static final int t3_shape_bg_btn_green_pressed = 0x7f08041b;
@DrawableRes
    public static final int t3_shape_bg_btn_red_normal = 0x7f08041c;
@DrawableRes
    public static final int t3_shape_bg_btn_white_line = 0x7f08041d;
@DrawableRes
    public static final int t3_shape_bg_btn_white_normal = 0x7f08041e;
@DrawableRes
    public static final int t3_shape_bg_btn_white_pressed = 0x7f08041f;
@DrawableRes
    public static final int t3_shape_bg_btn_yellow_bg = 0x7f080420;
@DrawableRes
    public static final int t3_shape_bg_btn_yellow_line = 0x7f080421;
@DrawableRes
    public static final int t3_shape_bg_btn_yellow_orange_bold_line = 0x7f080422;
@DrawableRes
    public static final int t3_shape_bg_btn_yellow_orange_thin_line = 0x7f080423;
@DrawableRes
    public static final int t3_shape_bg_circle_blue = 0x7f080424;
@DrawableRes
    public static final int t3_shape_bg_circle_blue_light = 0x7f080425;
@DrawableRes
    public static final int t3_shape_bg_circle_blue_small = 0x7f080426;
@DrawableRes
    public static final int t3_shape_bg_circle_green = 0x7f080427;
@DrawableRes
    public static final int t3_shape_bg_circle_green_small = 0x7f080428;
@DrawableRes
    public static final int t3_shape_bg_circle_purple = 0x7f080429;
@DrawableRes
    public static final int t3_shape_bg_circle_red = 0x7f08042a;
@DrawableRes
    public static final int t3_shape_bg_circle_red_small = 0x7f08042b;
@DrawableRes
    public static final int t3_shape_bg_circle_yellow = 0x7f08042c;
@DrawableRes
    public static final int t3_shape_bg_circle_yellow_orange_small = 0x7f08042d;
@DrawableRes
    public static final int t3_shape_bg_circle_yellow_small = 0x7f08042e;
@DrawableRes
    public static final int t3_shape_bg_oval_btn_blue = 0x7f08042f;
@DrawableRes
    public static final int t3_shape_bg_oval_btn_gray = 0x7f080430;
@DrawableRes
    public static final int t3_shape_bg_yellow_button = 0x7f080431;
@DrawableRes
    public static final int t3_shape_bg_yellow_light = 0x7f080432;
@DrawableRes
    public static final int t3_shape_bg_yellow_normal = 0x7f080433;
@DrawableRes
    public static final int t3_shape_bg_yellow_orange_normal = 0x7f080434;
@DrawableRes
    public static final int t3_shape_bg_yellow_pressed = 0x7f080435;
@DrawableRes
    public static final int t3_shape_bg_yellow_size = 0x7f080436;
@DrawableRes
    public static final int t3_shape_bg_yellow_voice_normal = 0x7f080437;
@DrawableRes
    public static final int t3_shape_bg_yellow_voice_normal_press = 0x7f080438;
@DrawableRes
    public static final int t3_shipinjiaocheng = 0x7f080439;
@DrawableRes
    public static final int t3_shipinjiaocheng_shipin = 0x7f08043a;
@DrawableRes
    public static final int t3_shipinjiaocheng_tanchuang = 0x7f08043b;
@DrawableRes
    public static final int t3_shouruzhichu = 0x7f08043c;
@DrawableRes
    public static final int t3_shoutuiche = 0x7f08043d;
@DrawableRes
    public static final int t3_shouyin = 0x7f08043e;
@DrawableRes
    public static final int t3_sub = 0x7f08043f;
@DrawableRes
    public static final int t3_tag_yibaojia = 0x7f080440;
@DrawableRes
    public static final int t3_tianjiagongneng = 0x7f080441;
@DrawableRes
    public static final int t3_tianjiaxiangmu = 0x7f080442;
@DrawableRes
    public static final int t3_tianjiazhaopian = 0x7f080443;
@DrawableRes
    public static final int t3_tips_dlg = 0x7f080444;
@DrawableRes
    public static final int t3_tishikuang = 0x7f080445;
@DrawableRes
    public static final int t3_tishikuang_guanbi = 0x7f080446;
@DrawableRes
    public static final int t3_tishikuang_queren = 0x7f080447;
@DrawableRes
    public static final int t3_tixing = 0x7f080448;
@DrawableRes
    public static final int t3_tixing_lingdang = 0x7f080449;
@DrawableRes
    public static final int t3_tixing_tel = 0x7f08044a;
@DrawableRes
    public static final int t3_tixing_yikaitong = 0x7f08044b;
@DrawableRes
    public static final int t3_tiyan_back = 0x7f08044c;
@DrawableRes
    public static final int t3_tiyan_bg = 0x7f08044d;
@DrawableRes
    public static final int t3_tiyan_bg_img = 0x7f08044e;
@DrawableRes
    public static final int t3_tiyan_caiwu = 0x7f08044f;
@DrawableRes
    public static final int t3_tiyan_chejian = 0x7f080450;
@DrawableRes
    public static final int t3_tiyan_fenxiang_btn = 0x7f080451;
@DrawableRes
    public static final int t3_tiyan_kufang = 0x7f080452;
@DrawableRes
    public static final int t3_tiyan_laoban = 0x7f080453;
@DrawableRes
    public static final int t3_tiyan_qiantai = 0x7f080454;
@DrawableRes
    public static final int t3_tiyan_shipin = 0x7f080455;
@DrawableRes
    public static final int t3_tiyan_tanchuang_bg = 0x7f080456;
@DrawableRes
    public static final int t3_togglebutton_blue_gray = 0x7f080457;
@DrawableRes
    public static final int t3_togglebutton_blue_gray_no_flag = 0x7f080458;
@DrawableRes
    public static final int t3_togglebutton_delivery_mode = 0x7f080459;
@DrawableRes
    public static final int t3_unchoose = 0x7f08045a;
@DrawableRes
    public static final int t3_waibujiancha = 0x7f08045b;
@DrawableRes
    public static final int t3_wanchengcaozuo = 0x7f08045c;
@DrawableRes
    public static final int t3_wangong = 0x7f08045d;
@DrawableRes
    public static final int t3_weiwanchengcaozuo = 0x7f08045e;
@DrawableRes
    public static final int t3_weix_pay = 0x7f08045f;
@DrawableRes
    public static final int t3_weixiu = 0x7f080460;
@DrawableRes
    public static final int t3_weixiugongdan = 0x7f080461;
@DrawableRes
    public static final int t3_weixuanzhong = 0x7f080462;
@DrawableRes
    public static final int t3_wenjianjia = 0x7f080463;
@DrawableRes
    public static final int t3_word_describe = 0x7f080464;
@DrawableRes
    public static final int t3_xainshiyi = 0x7f080465;
@DrawableRes
    public static final int t3_xiahuaxian_4 = 0x7f080466;
@DrawableRes
    public static final int t3_xiala = 0x7f080467;
@DrawableRes
    public static final int t3_xiangji_paizhao1 = 0x7f080468;
@DrawableRes
    public static final int t3_xiangji_paizhao2 = 0x7f080469;
@DrawableRes
    public static final int t3_xiangji_shanguang_close = 0x7f08046a;
@DrawableRes
    public static final int t3_xiangji_shuanguang = 0x7f08046b;
@DrawableRes
    public static final int t3_xiangmuleixing = 0x7f08046c;
@DrawableRes
    public static final int t3_xiaoxi = 0x7f08046d;
@DrawableRes
    public static final int t3_xiaoxi_bg = 0x7f08046e;
@DrawableRes
    public static final int t3_xiaoxi_choose = 0x7f08046f;
@DrawableRes
    public static final int t3_xiaoxi_gonggao = 0x7f080470;
@DrawableRes
    public static final int t3_xiaoxi_gonggao2 = 0x7f080471;
@DrawableRes
    public static final int t3_xiaoxi_not_select = 0x7f080472;
@DrawableRes
    public static final int t3_xiaoxi_unchoose = 0x7f080473;
@DrawableRes
    public static final int t3_xiaoxibiaoshi = 0x7f080474;
@DrawableRes
    public static final int t3_xiaoxigeshu = 0x7f080475;
@DrawableRes
    public static final int t3_xiche = 0x7f080476;
@DrawableRes
    public static final int t3_xiche_white = 0x7f080477;
@DrawableRes
    public static final int t3_xingshizheng_fan = 0x7f080478;
/**
 * t3_xingshizheng_zheng is 0x7f080479, the last value of this block.
 */
@DrawableRes
    public static final int t3_xingshizheng_zheng = 0x7f080479;
  
    
        /**
         * 0X7F08058B with an uppercase X is the same as 0x7f08058b, that is 2131232139; the block
         * runs to zdx_nopic at 0X7F0805B6, 44 constants.
         */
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
        /**
         * vpi__tab_indicator (0X7F08059D) and its vpi__ neighbours use a double underscore that
         * must be kept in references.
         */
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
        /**
         * white_blue_selector (0X7F0805A5) follows weixuanzhong (0X7F0805A4); the
         * Chinese-commented entries take part in the plus-one sequence like the rest.
         */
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
        /**
         * zdx_nopic is 0X7F0805B6, the last drawable value; the brace after the blank line closes
         * drawable.
         */
        @DrawableRes
        public static final int zdx_nopic = 0X7F0805B6;

    
    }
    
    /**
     * Holds the DimenRes constants, and every value shown here has 0x07 as its second-highest
     * byte. They run unbroken from 0X7F070000 to 2131165526 (0x7F070156), 343 constants, even
     * across the change from hex to decimal literals.
     */
    public static final class dimen {
        /**
         * BigerIconSize is 0X7F070000 (2131165184), the lowest dimen value; the names with
         * uppercase initials take the first nine values.
         */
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
        /**
         * TitleTextSize (0X7F070008) is the last uppercase-initial name;
         * abc_action_bar_content_inset_material follows at 0X7F070009.
         */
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
         * The blank line above does not break the sequence: album_item_height is 0X7F070056, one
         * above activity_vertical_margin.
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
        /**
         * The dp_ names sort as text, not by number: dp_066 (0X7F0700A2), dp_10, dp_14, dp_22,
         * dp_36, dp_4 (0X7F0700A7), dp_40, dp_60, dp_72.
         */
        @DimenRes
        public static final int dp_066 = 0X7F0700A2;

        @DimenRes
        public static final int dp_10 = 0X7F0700A3;
        @DimenRes
        public static final int dp_14 = 0X7F0700A4;
        @DimenRes
        public static final int dp_22 = 0X7F0700A5;
        @DimenRes
        public static final int dp_36 = 0X7F0700A6;
        /**
         * dp_4 lies between dp_36 and dp_40 because "dp_4" is a prefix of "dp_40" and sorts before
         * it while "3" sorts before "4".
         */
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
    
    
        /**
         * md_simplelist_icon is 2131165423, which is 0x7F0700EF, exactly one above
         * md_simpleitem_height (0X7F0700EE); the decimal notation continues the same sequence.
         */
        @android.support.annotation.DimenRes
        public static final int md_simplelist_icon = 2131165423;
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
         * sp_12, sp_14 and sp_16 are 2131165456 to 2131165458; the suffix numbers do not appear in
         * the values.
         */
        @android.support.annotation.DimenRes
        public static final int sp_12 = 2131165456;
        @android.support.annotation.DimenRes
        public static final int sp_14 = 2131165457;
        @android.support.annotation.DimenRes
        public static final int sp_16 = 2131165458;
        /**
         * space_05 (2131165459) starts the space_ run, which sorts as text: space_1, space_10,
         * space_100, space_115, space_12 and so on.
         */
        @android.support.annotation.DimenRes
        public static final int space_05 = 2131165459;
        @android.support.annotation.DimenRes
        public static final int space_1 = 2131165460;
        @android.support.annotation.DimenRes
        public static final int space_10 = 2131165461;
        /**
         * space_100 is 2131165462, between space_10 (2131165461) and space_115 (2131165463),
         * showing that the value follows name order, not the number in the name.
         */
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
        /**
         * textSize_10 (2131165502) through textSize_40 (2131165515) run in text order, which puts
         * textSize_8 after textSize_40.
         */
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
         * textSize_8 is 2131165516, the last textSize_ value, because '8' sorts after '4'.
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
        /**
         * yyzz_width is 2131165526, that is 0x7F070156, the last dimen value.
         */
        @android.support.annotation.DimenRes
        public static final int yyzz_width = 2131165526;
    
    }
    
    /**
     * Holds the ColorRes constants, written with the fully qualified annotation name since
     * ColorRes is not among the imports; every value shown has 0x06 as its second-highest byte.
     * They run unbroken from 2131099648 (0x7F060000) to 2131099850 (0x7F0600CA), 203 constants.
     */
    public static final class color {
        /**
         * Trans_theme1 is 2131099648, exactly 0x7F060000, and comes first because its uppercase
         * initial sorts before every lowercase name.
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
        /**
         * color.check_bg is 2131099695 (0x7F06002F); drawable.check_bg is 0x7f0800a2.
         */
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
         * gray (2131099751) and grey (2131099756) are two distinct color constants five apart.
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
        /**
         * grey is 2131099756; grey_bg, grey_dark and grey_line follow at 2131099757 to 2131099759.
         */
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
        /**
         * color.md_btn_selected is 2131099780 (0x7F060084); the drawable of the same name is
         * 0x7f0801d5.
         */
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
        /**
         * The t3_ colors start at t3_black_divider (2131099840) and run to t3_blue_light.
         */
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
        /**
         * t3_blue_light is 2131099850, that is 0x7F0600CA, the last color value.
         */
        @android.support.annotation.ColorRes
        public static final int t3_blue_light = 2131099850;
    
    }
    
    /**
     * Holds the AttrRes constants, and every value shown has 0x04 as its second-highest byte. They
     * run unbroken from 0x7f0400ab to 0x7f040308, 606 constants. Here name order is not strict
     * character-code order: item_placeholder (0x7f040127) precedes itemBackground (0x7f040128), so
     * positions cannot be worked out from spelling.
     */
    public static final class attr {
        /**
         * ddmenuUnselectedIcon is 0x7f0400ab, that is 0x7F040000 (2130968576) plus 171, or
         * 2130968747.
         */
        @AttrRes
        public static final int ddmenuUnselectedIcon = 0x7f0400ab;
        @AttrRes
        public static final int ddtextSelectedColor = 0x7f0400ac;
        @AttrRes
        public static final int ddtextUnselectedColor = 0x7f0400ad;
        @AttrRes
        public static final int ddunderlineColor = 0x7f0400ae;
        @AttrRes
        public static final int defaultQueryHint = 0x7f0400af;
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
        /**
         * fabSize (0x7f0400cf) and fab_size (0x7f0400dd) are separate attributes;
         * dimen.fab_size_mini (0X7F0700B2) is yet another kind.
         */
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
        @AttrRes
        public static final int gravity = 0x7f040100;
        @AttrRes
        public static final int guidelines = 0x7f040101;
        @AttrRes
        public static final int hasAnim = 0x7f040102;
        @AttrRes
        public static final int headerLayout = 0x7f040103;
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
        /**
         * attr.icon is 0x7f04010c; id.icon is 2131296949.
         */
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
        /**
         * item_placeholder (0x7f040127) comes before itemBackground (0x7f040128) even though 'B'
         * has a lower character code than '_', the one shown place where this order departs from
         * character codes.
         */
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
         * layout (0x7f040130), layoutManager (0x7f040131) and layout_anchor (0x7f040132) are three
         * distinct attributes.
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
         * The layout_constraint names take consecutive values from 0x7f04013a onward in
         * alphabetical order of their suffixes.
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
        /**
         * attr.md_icon is 0x7f0401ab; id.md_icon is 0x7F0904E3.
         */
        @AttrRes
        public static final int md_icon = 0x7f0401ab;
        @AttrRes
        public static final int md_icon_limit_icon_to_default_size = 0x7f0401ac;
        /**
         * attr.md_icon_max_size is 0x7f0401ad, while dimen.md_icon_max_size is 0X7F0700E3; one
         * names the attribute, the other the dimension value.
         */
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
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f0401da;
        @AttrRes
        public static final int paddingEnd = 0x7f0401db;
        @AttrRes
        public static final int paddingStart = 0x7f0401dc;
    
    
        /**
         * The aligned one-line style continues the same sequence: paddingTopNoTitle is 0x7f0401dd,
         * one above paddingStart.
         */
        @AttrRes public static final int paddingTopNoTitle   = 0x7f0401dd;
        @AttrRes public static final int padding_bottom      = 0x7f0401de;
        @AttrRes public static final int padding_left        = 0x7f0401df;
        @AttrRes public static final int padding_right       = 0x7f0401e0;
        @AttrRes public static final int padding_top         = 0x7f0401e1;
        @AttrRes public static final int page_bg             = 0x7f0401e2;
        @AttrRes public static final int pageColor           = 0x7f0401e3;
        @AttrRes public static final int pager_animation     = 0x7f0401e4;
        @AttrRes public static final int pager_animation_span = 0x7f0401e5;
        @AttrRes public static final int panelBackground     = 0x7f0401e6;
        @AttrRes public static final int panelMenuListTheme  = 0x7f0401e7;
        @AttrRes public static final int panelMenuListWidth  = 0x7f0401e8;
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
         * selectedColor (0x7f040226) and selected_color (0x7f040227) are two attributes differing
         * only in separator and case.
         */
        @AttrRes public static final int selectedColor       = 0x7f040226;
        /**
         * selected_color is 0x7f040227; the camelCase spelling is one lower.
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
         * unselectedColor (0x7f0402df) and unselected_color (0x7f0402e0) mirror the selected pair.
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
        /**
         * attr.visibility is 0x7f0402ec; id.visible is 2131299038.
         */
        @AttrRes public static final int visibility          = 0x7f0402ec;
        @AttrRes public static final int voiceIcon           = 0x7f0402ed;
        @AttrRes public static final int voiceLine           = 0x7f0402ee;
        @AttrRes public static final int voiceLineColor      = 0x7f0402ef;
        @AttrRes public static final int voiceLineHeight     = 0x7f0402f0;
        @AttrRes public static final int voiceLineMaxHeight  = 0x7f0402f1;
        @AttrRes public static final int voiceLineWidth      = 0x7f0402f2;
        @AttrRes public static final int voiceTextColor      = 0x7f0402f3;
        @AttrRes public static final int voiceTextSize       = 0x7f0402f4;
        @AttrRes public static final int vpiCirclePageIndicatorStyle = 0x7f0402f5;
        @AttrRes public static final int vpiIconPageIndicatorStyle = 0x7f0402f6;
        @AttrRes public static final int vpiLinePageIndicatorStyle = 0x7f0402f7;
        @AttrRes public static final int vpiTabPageIndicatorStyle = 0x7f0402f8;
        @AttrRes public static final int vpiTitlePageIndicatorStyle = 0x7f0402f9;
        @AttrRes public static final int vpiUnderlinePageIndicatorStyle = 0x7f0402fa;
        @AttrRes public static final int waveColor           = 0x7f0402fb;
        @AttrRes public static final int waveCount           = 0x7f0402fc;
        @AttrRes public static final int waveOffset          = 0x7f0402fd;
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
         * xml is 0x7f040308, that is 2130969352, the last attr value; the brace below closes attr.
         */
        @AttrRes public static final int xml                 = 0x7f040308;
    
    }
    /**
     * Holds the ArrayRes constants, 20 values from 0x7f030000 to 0x7f030013 with 0x03 as the
     * second-highest byte, one per line in one-line style.
     */
    public static final class array {
        /**
         * ComTypeArray is 0x7f030000, that is 2130903040; its uppercase initial puts it first.
         */
        @ArrayRes public static final int ComTypeArray        = 0x7f030000;
        @ArrayRes public static final int accumulatorArray    = 0x7f030001;
        @ArrayRes public static final int backRepairArray     = 0x7f030002;
        @ArrayRes public static final int cancel_work_order   = 0x7f030003;
        @ArrayRes public static final int checkPriceType      = 0x7f030004;
        @ArrayRes public static final int diyongType          = 0x7f030005;
        @ArrayRes public static final int empArray            = 0x7f030006;
        @ArrayRes public static final int itemParent          = 0x7f030007;
        @ArrayRes public static final int itemParent1         = 0x7f030008;
        @ArrayRes public static final int itemPauseCauseArray = 0x7f030009;
        @ArrayRes public static final int login_path          = 0x7f03000a;
        /**
         * array.orderStatus is 0x7f03000b; id.orderStatus is 0x7F090530.
         */
        @ArrayRes public static final int orderStatus         = 0x7f03000b;
        /**
         * array.orderType is 0x7f03000c; id.orderType is 0x7F090531.
         */
        @ArrayRes public static final int orderType           = 0x7f03000c;
        @ArrayRes public static final int part_type           = 0x7f03000d;
        @ArrayRes public static final int part_type_detail    = 0x7f03000e;
        @ArrayRes public static final int perf_Month          = 0x7f03000f;
        @ArrayRes public static final int perf_Season         = 0x7f030010;
        @ArrayRes public static final int perf_Year           = 0x7f030011;
        @ArrayRes public static final int preview             = 0x7f030012;
        /**
         * shopTypeArray is 0x7f030013, that is 2130903059, the last array value.
         */
        @ArrayRes public static final int shopTypeArray       = 0x7f030013;
    
    }
}
