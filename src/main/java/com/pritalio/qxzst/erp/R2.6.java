package com.pritalio.qxzst.erp;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as static final int fields. Because each one is a compile-time
 * constant, it can be used as an annotation attribute or a switch case label, which a non-final
 * field cannot. javac copies each value into every class that reads it, so a changed value reaches
 * those classes only after they are recompiled.
 */
public final class R2 {

  /**
   * Every constant here starts with 0x7f08, and only the low 16 bits differ. Those bits run
   * without gaps from 0x0379 to 0x0479, rising by one per field in name order. The span is 0x479 -
   * 0x379 = 0x100, or 256 steps, so the class holds 257 ids. A field that reuses a value would
   * make two names open the same drawable, so keep each value unique.
   */
  public static final class drawable {
    @DrawableRes
    public static final int t3_mubiao_button_lu = 0x7f080379;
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
/**
 * The t3_mubiao_ group ends above this field, but the values keep rising by one. The order follows
 * the full name rather than the prefix group: t3_mubiao_zongmubiao is 0x7f0803c1 and this field is
 * 0x7f0803c2.
 */
@DrawableRes
    public static final int t3_neibujiancha = 0x7f0803c2;
@DrawableRes
    public static final int t3_popupwindow_bg_arrow = 0x7f0803c3;
@DrawableRes
    public static final int t3_qianyi_fenhongguanli = 0x7f0803c4;
@DrawableRes
    public static final int t3_qianzi = 0x7f0803c5;
/**
 * A digit in the name sorts before the letters that follow it, so t3_quanyi_4sdianjiageduibi comes
 * first in its group at 0x7f0803c6, ahead of t3_quanyi_baobiaozhongxin at 0x7f0803c7.
 */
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
/**
 * The longer prefix t3_quanyishangcheng_ sorts after every t3_quanyi_ name, because the underscore
 * compares lower than the letter s. That puts it after t3_quanyi_zhuanjiaqiuzhu at 0x7f0803e7.
 */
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
 * This is the highest value in the class, 0x7f080479. A field added after it in name order would
 * take 0x7f08047a to keep the run unbroken.
 */
@DrawableRes
    public static final int t3_xingshizheng_zheng = 0x7f080479;
  }
}
