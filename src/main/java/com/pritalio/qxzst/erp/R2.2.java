package com.pritalio.qxzst.erp;

import android.support.annotation.IdRes;

/**
 * Holds view IDs as compile-time constants, so they can be used where Java requires a constant
 * expression, such as switch case labels and annotation arguments. Java copies such values into
 * every class that reads them at compile time. If a value here changes, code compiled against the
 * old value keeps it until that code is rebuilt. Keep this file in step with the resources it
 * mirrors rather than editing values by hand.
 */
public final class R2 {
    /**
     * All view IDs sit in this one nested class, so callers write R2.id.name. The 356 entries run
     * from 0x7F09048A to 0x7F0905ED with no gaps, each value one above the previous one. 0x5ED -
     * 0x48A + 1 = 356 confirms there are no holes or repeats. No two names share a value, so a
     * lookup by ID can never match two names.
     */
    public static final class id {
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
        @IdRes
        public static final int lyt_zhichuAmt = 0x7F0904BE;
        /**
         * Values keep rising across name prefixes: lyt_zhichuAmt is 0x7F0904BE and mailbox is
         * 0x7F0904BF. Names are ordered by plain character code, so an uppercase letter sorts
         * before an underscore or a lowercase letter. Adding or removing a name shifts the value
         * of every name after it.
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
        @IdRes
        public static final int md_buttonDefaultNegative = 0x7F0904CA;
        @IdRes
        public static final int md_buttonDefaultNeutral = 0x7F0904CB;
        @IdRes
        public static final int md_buttonDefaultPositive = 0x7F0904CC;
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
         * menuVp follows menu5_text because the digit '5' has a lower character code than 'V'.
         * menu_item_add_image comes after menuVpi because 'V' is lower than '_'. Code that relies
         * on one ID being numerically next to another breaks whenever a name that sorts between
         * them is added.
         */
        @IdRes
        public static final int menuVp = 0x7F090500;
        @IdRes
        public static final int menuVpi = 0x7F090501;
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
        @IdRes
        public static final int orderStatus = 0x7F090530;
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
        @IdRes
        public static final int plateNoValue = 0x7F090574;
        /**
         * plateNoValue0 through plateNoValue6 are seven consecutive values, 0x7F090575 to
         * 0x7F09057B. That order only holds while no other name sorts between them.
         */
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
        @IdRes
        public static final int radio_aui1 = 0x7F09059E;
        @IdRes
        public static final int radio_aui2 = 0x7F09059F;
        @IdRes
        public static final int radio_you_status = 0x7F0905A0;
        @IdRes
        public static final int ratingBar = 0x7F0905A1;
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
        /**
         * reason follows re_c because '_' has a lower character code than 'a', not because of any
         * grouping by meaning.
         */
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
        @IdRes
        public static final int recyclerView = 0x7F0905B7;
        @IdRes
        public static final int recyclerViewItem = 0x7F0905B8;
        @IdRes
        public static final int recyclerViewParts = 0x7F0905B9;
        @IdRes
        public static final int recyclerViewSwipe = 0x7F0905BA;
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
        /**
         * right_icon comes after rightText2 and before rightbackBrand. This is because 'T' sorts
         * before '_', and '_' sorts before 'b'. Names that look related can therefore be far apart
         * in value.
         */
        @IdRes
        public static final int right_icon = 0x7F0905E8;
        @IdRes
        public static final int right_side = 0x7F0905E9;
        @IdRes
        public static final int rightbackBrand = 0x7F0905EA;
        @IdRes
        public static final int rightbackFlat = 0x7F0905EB;
        @IdRes
        public static final int rightbackSize = 0x7F0905EC;
        @IdRes
        public static final int rightbackWidth = 0x7F0905ED;
    }

}
