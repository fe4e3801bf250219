package com.pritalio.qxzst.erp;

/**
 * Holds integer id constants, grouped in the nested class below. Every field is a static final int
 * set from a literal, so each is a compile-time constant. Java copies such values into any class
 * that reads them when that class is compiled. A changed value here reaches a caller only after
 * the caller is recompiled too.
 */
public final class R2 {
    public static final class id {
        @android.support.annotation.IdRes
        public static final int edt_breakdown = 2131296722;
        @android.support.annotation.IdRes
        public static final int edt_carModel = 2131296723;
        /**
         * edt_carModel (2131296723) and et_carModel (2131296802) are separate constants with
         * different values. Reading one in place of the other refers to a different id.
         */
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
        @android.support.annotation.IdRes
        public static final int edt_plate = 2131296755;
        @android.support.annotation.IdRes
        public static final int edt_price = 2131296756;
        @android.support.annotation.IdRes
        public static final int edt_reason = 2131296757;
        @android.support.annotation.IdRes
        public static final int edt_remak_part = 2131296758;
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
        @android.support.annotation.IdRes
        public static final int edt_year = 2131296774;
        @android.support.annotation.IdRes
        public static final int empName = 2131296775;
        @android.support.annotation.IdRes
        public static final int empRatio = 2131296776;
        /**
         * emptyText comes before empty_view because 'T' has a lower character code than '_'. This
         * follows the ordering rule stated above.
         */
        @android.support.annotation.IdRes
        public static final int emptyText = 2131296777;
        @android.support.annotation.IdRes
        public static final int empty_view = 2131296778;
        @android.support.annotation.IdRes
        public static final int empty_view_content = 2131296779;
        @android.support.annotation.IdRes
        public static final int end = 2131296780;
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
         * The et_ entries starting with an uppercase letter (et_Brand through et_Spec) come before
         * et_addr because uppercase letters sort before lowercase. Their values (2131296786 to
         * 2131296795) therefore come first in this group.
         */
        @android.support.annotation.IdRes
        public static final int et_Brand = 2131296786;
        @android.support.annotation.IdRes
        public static final int et_Code = 2131296787;
        @android.support.annotation.IdRes
        public static final int et_MaxNum = 2131296788;
        /**
         * et_Name (2131296789) and et_name (2131296809) differ only in letter case. Java names are
         * case-sensitive, so these are two distinct constants with distinct values.
         */
        @android.support.annotation.IdRes
        public static final int et_Name = 2131296789;
        @android.support.annotation.IdRes
        public static final int et_Num = 2131296790;
        @android.support.annotation.IdRes
        public static final int et_Phone = 2131296791;
        /**
         * et_Price (2131296792) and et_price (2131296810) are distinct constants that differ only
         * in case. Each one names its own id.
         */
        @android.support.annotation.IdRes
        public static final int et_Price = 2131296792;
        @android.support.annotation.IdRes
        public static final int et_Project = 2131296793;
        /**
         * et_Remark (2131296794) and et_remark (2131296812) differ only in case and carry
         * different values. Swapping one for the other still compiles without error.
         */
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
        @android.support.annotation.IdRes
        public static final int etop_ib_back = 2131296813;
        @android.support.annotation.IdRes
        public static final int etop_ib_change = 2131296814;
        @android.support.annotation.IdRes
        public static final int etop_ib_flash = 2131296815;
        @android.support.annotation.IdRes
        public static final int etop_ib_tackpic = 2131296816;
        @android.support.annotation.IdRes
        public static final int etop_ib_take_pic = 2131296817;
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
        @android.support.annotation.IdRes
        public static final int fill = 2131296851;
        @android.support.annotation.IdRes
        public static final int fill_horizontal = 2131296852;
        @android.support.annotation.IdRes
        public static final int fill_vertical = 2131296853;
        @android.support.annotation.IdRes
        public static final int findPwd = 2131296854;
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
        @android.support.annotation.IdRes
        public static final int flash = 2131296862;
        @android.support.annotation.IdRes
        public static final int flash_camera = 2131296863;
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
         * The double underscore in getui_notification__style2_title is part of the name as
         * written. Since '_' sorts before 'b', the entry comes ahead of getui_notification_bg.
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
         * gridView (2131296922) and gridview (2131296925) are separate constants that differ only
         * in case. Referring to the wrong one compiles without complaint but points at another id.
         */
        @android.support.annotation.IdRes
        public static final int gridView = 2131296922;
        @android.support.annotation.IdRes
        public static final int grid_view_album_select = 2131296923;
        @android.support.annotation.IdRes
        public static final int grid_view_image_select = 2131296924;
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
        @android.support.annotation.IdRes
        public static final int home = 2131296939;
        @android.support.annotation.IdRes
        public static final int homeAsUp = 2131296940;
        @android.support.annotation.IdRes
        public static final int hopeTakeTime = 2131296941;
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
        @android.support.annotation.IdRes
        public static final int icon = 2131296949;
        @android.support.annotation.IdRes
        public static final int icon_group = 2131296950;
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
         * imageView (2131296957) and imageview (2131296967) differ only in case and hold different
         * values. The same applies to image_view (2131296964), which is a third, separate
         * constant.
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
        @android.support.annotation.IdRes
        public static final int image_view = 2131296964;
        @android.support.annotation.IdRes
        public static final int image_view_album_image = 2131296965;
        @android.support.annotation.IdRes
        public static final int image_view_image_select = 2131296966;
        @android.support.annotation.IdRes
        public static final int imageview = 2131296967;
        @android.support.annotation.IdRes
        public static final int imb_close = 2131296968;
        /**
         * img (2131296969) and img2 (2131296970) are adjacent only because of the sort order. Each
         * holds its own value.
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
        /**
         * img_Pics (2131296986) and img_pics (2131297065) differ only in case. Their values are 79
         * apart because every name starting with a lowercase letter after "img_" sorts between
         * them.
         */
        @android.support.annotation.IdRes
        public static final int img_Pics = 2131296986;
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
         * img_qr_code (2131297071) and img_qrcode (2131297072) differ only by an underscore and
         * are distinct constants. Both are listed next to img_QRCode (2131296987) and
         * img_pay_QR_code (2131297063), which are separate constants as well.
         */
        @android.support.annotation.IdRes
        public static final int img_qr_code = 2131297071;
        @android.support.annotation.IdRes
        public static final int img_qrcode = 2131297072;
        @android.support.annotation.IdRes
        public static final int img_rank = 2131297073;
        @android.support.annotation.IdRes
        public static final int img_reason = 2131297074;
    }
}
