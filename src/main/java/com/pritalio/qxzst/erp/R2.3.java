package com.pritalio.qxzst.erp;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into every class that reads them. After a value changes, classes built
 * against the old one keep the old number until they are recompiled too. Being constants also lets
 * them serve as switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * The 25 drawable constants run without a gap from 2131230726 to 2131230750, rising by one per
   * field in name order: 2131230750 - 2131230726 = 24, plus one for the first field gives 25. A
   * new name inserted in order would shift every later value by one. That is why values must not
   * be reused across builds or copied into other files.
   */
  public static final class drawable {

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230727;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230728;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230729;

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

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  }

  /**
   * The 303 view id constants run without a gap from 2131298789 to 2131299091, one per field. The
   * field count checks out: 2131299091 - 2131298789 = 302, plus one gives 303. Their ranges do not
   * overlap with the drawable block, so an id and a drawable never share a number here.
   */
  public static final class id {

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
     * txt_salePrice and txt_saleprice differ only in letter case, yet they are distinct ids,
     * 2131298814 and 2131298815. Code that uses one where the layout declares the other compiles
     * without complaint and finds no view, or the wrong one.
     */
    @IdRes
    public static final int txt_salePrice = 2131298814;

    /**
     * This differs from txt_salePrice only in case. See the note there.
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

    /**
     * Only the capital V sets this apart from a lower-case spelling. A lookup with the lower-case
     * name would not compile, because no such field exists here.
     */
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
     * txt_unit1 to txt_unit6 hold 2131298931 to 2131298936 in name order. txt_unit6 - txt_unit1 =
     * 5, but that holds only while no new name sorts between them.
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

    @IdRes
    public static final int txt_year = 2131298977;

    @IdRes
    public static final int txt_yearBegin = 2131298978;

    @IdRes
    public static final int txt_yearEnd = 2131298979;

    @IdRes
    public static final int txt_you = 2131298980;

    @IdRes
    public static final int txt_zongcanzi = 2131298981;

    @IdRes
    public static final int txt_zongcanziHide = 2131298982;

    /**
     * From here on the names no longer share the txt_ prefix, yet the numbering continues without
     * a break from txt_zongcanziHide. Numbers follow name order across the whole group, not per
     * prefix.
     */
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

    @IdRes
    public static final int vertical = 2131298995;

    @IdRes
    public static final int videoPlayer = 2131298996;

    @IdRes
    public static final int videoView = 2131298997;

    @IdRes
    public static final int video_preview = 2131298998;

    @IdRes
    public static final int view = 2131298999;

    /**
     * viewPager, view_pager and viewpager are three separate ids: 2131299000, 2131299005 and
     * 2131299007. Each matches only the view declared with exactly that spelling.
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
     * One of three spellings. See viewPager above.
     */
    @IdRes
    public static final int view_pager = 2131299005;

    @IdRes
    public static final int viewfinder_view = 2131299006;

    /**
     * One of three spellings. See viewPager above.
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
     * The digits in the vin_text names are not contiguous: 11 to 13, 21 to 25, 31 to 33 and 41 to
     * 46. Code that builds these ids by adding an offset to vin_text11 can rely only on the values
     * as listed, 2131299012 to 2131299028. It cannot rely on the digits in the names.
     */
    @IdRes
    public static final int vin_text11 = 2131299012;

    @IdRes
    public static final int vin_text12 = 2131299013;

    @IdRes
    public static final int vin_text13 = 2131299014;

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
     * webView and webview differ only in case and hold different values, 2131299064 and
     * 2131299065. Swapping them compiles but finds no view, or the wrong one.
     */
    @IdRes
    public static final int webView = 2131299064;

    /**
     * This differs from webView only in case. See the note there.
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

    @IdRes
    public static final int wrap = 2131299077;

    /**
     * wrap, wrap_content, vertical, visible and uniform are ordinary ids in this group like any
     * other. Each is just an int in the id range, and none carries a layout size or visibility
     * value itself.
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

    @IdRes
    public static final int zhichuAmt = 2131299090;

    @IdRes
    public static final int zhijianButton = 2131299091;
  }
}
