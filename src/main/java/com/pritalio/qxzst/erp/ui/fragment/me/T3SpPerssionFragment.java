/*
 * Builds a benefits screen: a header showing cached employee and shop figures, then a fixed list
 * of 35 feature rows in a RecyclerView. onNewCreateView binds the views and then runs init,
 * initRecyclerView and initData in that order, because initData hands its list to the adapter that
 * initRecyclerView creates. The header figures come from the shared ErpMap cache, and the same map
 * carries data out: a row tap or a press on the right header button writes "pageTitle" and
 * "webViewUrl" into it, then pushes a new ComWebViewFragment. Row taps are wired only when
 * APKRunConfig.APK_MODE is not 9.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.me.EmpCenterResult;
import com.pritalio.qxzst.erp.model.me.LegalResult;
import com.pritalio.qxzst.erp.ui.adapter.me.T3PersonalPerssionAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class T3SpPerssionFragment extends ContainerHeadFragment {

    /**
     * List of benefit rows; its adapter and data are set up in initRecyclerView and initData, not
     * here.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView. It must exist before initData calls setNewData on it, and the
     * click listener reads its data to map a position to a row id.
     */
    private T3PersonalPerssionAdapter mAdapter;

    /**
     * Header text views filled in init from the cached EmpCenterResult. They keep their layout
     * text when no cached result exists.
     */
    @BindView(R.id.txt_ShopName)
    TextView mTxtShopName;
    @BindView(R.id.txt_Name)
    TextView mTxtName;
    @BindView(R.id.txt_rank)
    TextView mTxtRank;
    @BindView(R.id.txt_integral)
    TextView mTxtIntegral;
    @BindView(R.id.txt_goldCoin)
    TextView mTxtGoldCoin;

    /**
     * Inflates with a null parent, so the layout's root size attributes get no parent to resolve
     * against, and the view is returned for the base class to place.
     */
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.t3_personal_sp_perssion, null);
        // Binding must come first, because init and initRecyclerView dereference the bound fields
        // and would throw on null views otherwise.
        ButterKnife.bind(this,view);
        // init only uses the header fields, but initRecyclerView must run before initData, since
        // initData calls mAdapter.setNewData and mAdapter is still null until initRecyclerView
        // assigns it.
        init();
        initRecyclerView();
        initData();
        return view;
    }

    /**
     * Sets the header title and shows rightText1 as the right-hand button, which clickRightButton
     * answers. It then copies cached employee figures into the header views.
     */
    private void init() {
        middleTitle.setText("我的权益");
        rightText1.setVisibility(View.VISIBLE);
        rightText1.setText("权益说明");
        // Gives rightText1 a compound-drawable gap of the space_5 dimension, converted to pixels,
        // between its icon and its label.
        rightText1.setCompoundDrawablePadding(ResourceUtils.getPixelSize(R.dimen.space_5));
        ViewUtil.showCompoundImg(rightText1,R.drawable.t3_geren_quanyishuoming,0);
        // Reads the entry cached under "EmpCenterResult" and casts it. When the entry is absent,
        // the null check below skips every header update instead of failing.
        EmpCenterResult empResult = (EmpCenterResult) ErpMap.getValue("EmpCenterResult",false);
        if(empResult != null){
            mTxtShopName.setText(empResult.getShopName());
            mTxtName.setText(empResult.getName());
            // The value is wrapped in a font tag so Html.fromHtml renders only the number in
            // colour #eb6877. Because doubleValue is concatenated, a stored 120 shows as "120.0".
            mTxtIntegral.setText(Html.fromHtml("当前积分 <font color=#eb6877>"+empResult.getCurIntegral().doubleValue()+"</font>"));
            // Gold coins are concatenated as returned, with no double conversion, so they keep the
            // formatting of getGoldCoins.
            mTxtGoldCoin.setText(Html.fromHtml("当前金币 <font color=#eb6877>"+empResult.getGoldCoins()+"</font>"));
        }
    }

    /**
     * Builds the rows in display order and hands them to the adapter in one call. Nothing is
     * fetched, so the list is the same on every open.
     */
    private void initData() {

        // Each id from 1 to 35 appears exactly once, and each has a matching case in the click
        // listener's switch. A new row therefore needs a case there, or a tap falls to the default
        // branch and opens the web view with empty title and URL.
        List<LegalResult> mDatas = new ArrayList<>();
        // This seven-argument form passes id, icon, title, subtitle, two numbers and a last flag.
        // The rows from here down to id 16's predecessor carry 0 as that last value.
        mDatas.add(new LegalResult(11, R.drawable.t3_quanyi_jiagechaxun,"4S店维修历史查询","一键查询该车在4s店的维保记录",0,100,0));
        mDatas.add(new LegalResult(12, R.drawable.t3_quanyi_4sdianjiageduibi,"4S店价格对比","报价前可查询4s店价格",500,100,0));
        mDatas.add(new LegalResult(13, R.drawable.t3_quanyi_epc,"EPC零件结构目录查询","准确调取汽车电子目录",300,200,0));
        mDatas.add(new LegalResult(14, R.drawable.t3_quanyi_tijiandangan,"车辆健康体检档案","预检内置具体故障分析解决方案",0,100,0));
        mDatas.add(new LegalResult(15, R.drawable.t3_quanyi_guanlishouce,"管理手册","企业运营提升方案",12000,0,0));
        mDatas.add(new LegalResult(22, R.drawable.t3_quanyi_cheguanjia,"车管家模式","自家的客户自家经营管理",0,500,0));
        // From this row on, the last argument is -1, so these rows form a second run behind the
        // ones passed 0. The adapter receives them in this order.
        mDatas.add(new LegalResult(23, R.drawable.t3_quanyi_yingxiaofanganbao,"营销方案包","112个应季营销活动方案库",4500,0,-1));
        mDatas.add(new LegalResult(24, R.drawable.t3_quanyi_jieriyingxiao,"节日营销","内置每一个节日的营销方案方案",0,200,-1));
        mDatas.add(new LegalResult(18, R.drawable.t3_quanyi_jishuyingxiao,"技术营销方案","发动机、变速箱等项目落地方案",0,100,-1));
        mDatas.add(new LegalResult(26, R.drawable.t3_quanyi_baobiaozhongxin,"报表中心","88个报表，让企业决策科学合理",8800,0,-1));
        mDatas.add(new LegalResult(27, R.drawable.t3_quanyi_shujufenxi,"门店及部门月度数据分析","对门店四大部门提供月度的全方位数据分析",500,500,-1));
        mDatas.add(new LegalResult(28, R.drawable.t3_quanyi_yuangongshujufenxi,"员工数据分析","对每一个员工的行为数据进行深度分析",6000,0,-1));
        mDatas.add(new LegalResult(29, R.drawable.t3_quanyi_zhinengfenxi,"BI智能分析","44个KPI高危预警 ",1500,0,-1));
        mDatas.add(new LegalResult(30, R.drawable.t3_quanyi_qiyezhenduan,"企业诊断报告","基于数据分析的科学诊断",5000,0,-1));
        mDatas.add(new LegalResult(31, R.drawable.t3_quanyi_fenxiaoshezhi,"分销设置","给客户让利，让客户自主营销",5000,0,-1));
        mDatas.add(new LegalResult(32, R.drawable.t3_qianyi_fenhongguanli,"股东分红","客户，员工变股东，让客户，员工为自己拉客户",5000,0,-1));
        mDatas.add(new LegalResult(17, R.drawable.t3_quanyi_shangxueyuan,"新动源商学院","汽车后市场领域资源共享",365,0,-1));
        mDatas.add(new LegalResult(16, R.drawable.t3_quanyi_dianshangbijia,"配件电商比价","用于线上线下配件价格采购对比",0,500,-1));
        mDatas.add(new LegalResult(20, R.drawable.t3_quanyi_baoyangfangan,"智能保养方案","输入里程数后，自动算出保养维修建议方案",0,100,-1));
        mDatas.add(new LegalResult(34, R.drawable.t3_quanyi_taocanbao,"维修套餐包","项目材料自动打包，一键准确添加配件",0,100,-1));
        mDatas.add(new LegalResult(19, R.drawable.t3_quanyi_baoxianchudan,"保险出单","机器人保险比价出单",0,50,-1));
        // The short four-argument form appears from here, ending in 1. Rows 33 and 21 below use
        // the long form with 1, so the final run mixes both constructors.
        mDatas.add(new LegalResult(35, R.drawable.t3_quanyi_mubiaofenjie,"目标管理","任务拆解到人，自动统计目标完成进度",1));
        mDatas.add(new LegalResult(25, R.drawable.t3_quanyi_jixiaokaohe,"绩效考核（高级版）","提供70多个KPI考核",1));
        mDatas.add(new LegalResult(33, R.drawable.t3_quanyi_daizhijian,"呆滞件展销","报废积压产品可以在跳蚤市场进行展示销售",0,500,1));
        mDatas.add(new LegalResult(21, R.drawable.t3_quanyi_yiyelianhe,"异业联合","搭建服务半径内异业联合活动方案",0,100,1));
        mDatas.add(new LegalResult(1, R.drawable.t3_quanyi_chepaishibie,"车牌识别","一秒开单",1));
        mDatas.add(new LegalResult(2, R.drawable.t3_quanyi_peijianyijianxunjia,"配件一键询价","全国汽配城一键询价",1));
        mDatas.add(new LegalResult(3, R.drawable.t3_quanyi_liuchengguanli,"流程管理","车辆接待到出厂，一站式处理",1));
        mDatas.add(new LegalResult(4, R.drawable.t3_quanyi_kucunguanli,"库存管理","移动盘点，智慧库存预警",1));
        mDatas.add(new LegalResult(5, R.drawable.t3_quanyi_caiwushouzhi,"财务收支","应收应付，即时对账",1));
        mDatas.add(new LegalResult(6, R.drawable.t3_quanyi_yingxiaohuodong,"营销活动","线上集客引流，平台自主营销推广",1));
        mDatas.add(new LegalResult(7, R.drawable.t3_quanyi_kehuzhongxin,"客户中心","整套CRM客户关系管理",1));
        mDatas.add(new LegalResult(8, R.drawable.t3_quanyi_xiaoxitongzhi,"消息即时通知","部门沟通，信息即时传递",1));
        mDatas.add(new LegalResult(9, R.drawable.t3_quanyi_zhuanjiaqiuzhu,"专家求助","掌上通平台百名技术专家在线答疑",1));
        mDatas.add(new LegalResult(10, R.drawable.t3_quanyi_weixiufangan,"维修方案","建立标准维修工艺，再也不怕技术流失",1));

        // Replaces the adapter's whole data set with this list. It relies on initRecyclerView
        // having run first, as arranged in onNewCreateView.
        mAdapter.setNewData(mDatas);
    }

    /**
     * Sets up a vertical list with dividers, an empty-state view and a load animation. Tap
     * handling is attached only under the APK_MODE check.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3PersonalPerssionAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Adds RecyclerViewDivider with 0 as its second argument, between rows.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        // The empty view is built against this RecyclerView and shows whenever the adapter holds
        // no rows, for example before initData runs.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.openLoadAnimation(2);
        // When APK_MODE equals 9, initListener is skipped, so rows still display but tapping them
        // does nothing.
        if(APKRunConfig.APK_MODE != 9){
            initListener();
        }
    }

    /**
     * Maps a tapped row to a title and URL by the row's id, not by its position. Reordering the
     * rows in initData therefore keeps each row opening its own page.
     */
    private void initListener() {
        //选中
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both start as empty strings, so an id with no case still reaches the ErpMap
                // writes below with empty values instead of null.
                String title ="";
                String url="";
                // The position indexes the adapter's current data, the list from initData. Each id
                // there hits exactly one case below.
                switch(mAdapter.getData().get(position).getId()){
                    case 1:
                        title = "车牌识别";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=1&sn=8a265a92a510bb6783862a84e24c6f83";
                        break;
                    case 2:
                        title = "配件一键询价";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=3&sn=093d74d0d53626d6770b9f112f114e3c";
                        break;
                    case 3:
                        title = "流程管理";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=4&sn=6fcee38290cecf86f0adfe3e5e3943d7";
                        break;
                    case 4:
                        title = "库存管理";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=5&sn=46fdb3d1ce436fb15e20204ed2a6da74";
                        break;
                    case 5:
                        title = "财务收支";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=6&sn=e6fa5039f1865bc26a1e0dbfc9095b5c";
                        break;
                    case 6:
                        title = "营销活动";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=7&sn=f6366924d0e47274d9e03cd8d0157d4b";
                        break;
                    case 7:
                        title = "客户中心";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=8&sn=6c8501f6454f6fc2d51a3b39bb22b568";
                        break;
                    case 8:
                        title = "消息即时通知";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001004&idx=2&sn=51fb8d932e96b9f5fb1f468935d6fe2c";
                        break;
                    case 9:
                        title = "专家求助";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=1&sn=14b993f2d9d2c56179e87066d73624e3";
                        break;
                    case 10:
                        title = "维修方案";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001005&idx=2&sn=35c4dab6ea3e76cbecea2d9a7b621d26";
                        break;
                    case 11:
                        title = "4S店维修历史查询";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=2&sn=3860fc5779439f31aefaf52968d96a6f";
                        break;
                    case 12:
                        title = "4S店价格对比";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=3&sn=30646afdfa4fa4f330b433d96dc6e6b7";
                        break;
                    case 13:
                        title = "EPC零件结构目录查询";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=4&sn=f1855d6f4a40262800dc5ebc5957834c";
                        break;
                    case 14:
                        title = "车辆健康体检档案";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=5&sn=8dd908ed73489d0eead03c2ac24dfa5a";
                        break;
                    case 15:
                        title = "管理手册";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=6&sn=206e79b625cf726cc4d79f68f08d239d";
                        break;
                    case 16:
                        title = "配件电商比价";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=7&sn=be2773559ef3367da70f83bfc12ca2b5";
                        break;
                    case 17:
                        title = "新动源商学院";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001003&idx=8&sn=ae17f5cad7bda47a330202dad6cf6080";
                        break;
                    case 18:
                        title = "技术营销方案";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=1&sn=908b1fc1654aa972136f27f8d890b141";
                        break;
                    case 19:
                        title = "保险出单";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=2&sn=430ed51ae3718b16028c83b86cc5808c";
                        break;
                    case 20:
                        title = "智能保养方案";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=3&sn=773e33f73f73c3e0a5a1b07cbd821090";
                        break;
                    case 21:
                        title = "异业联合";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=4&sn=ab07d5efffec7ade47af237188d00376";
                        break;
                    case 22:
                        title = "车管家模式";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=5&sn=649265ae084e3c0f7faa9f1220b7b17b";
                        break;
                    case 23:
                        title = "营销方案包";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=6&sn=62a293167683fb58d844307757fbb70d";
                        break;
                    case 24:
                        title = "节日营销";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001002&idx=7&sn=1bec8ff1be2046c7a90d570f5ffb09eb";
                        break;
                    case 25:
                        title = "绩效考核（高级版）";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001020&idx=2&sn=3dbea6e6ee6f5365e11c0f72f96dbecd";
                        break;
                    case 26:
                        title = "报表中心";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=1&sn=7f3ed214292aa26cdff20e6fedec0929";
                        break;
                    case 27:
                        title = "门店及部门月度数据分析";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=2&sn=663a5a1209b5da277291053dd0c91aad";
                        break;
                    case 28:
                        title = "员工数据分析";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=3&sn=57b562cb1ea0764d5e9ad1553aef1758";
                        break;
                    case 29:
                        title = "BI智能分析";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=4&sn=2191e9cffde6e880c2abfb8bcdb3ec89";
                        break;
                    case 30:
                        title = "企业诊断报告";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=5&sn=99bd65bd9d1e8413e82ef507c7bea3c2";
                        break;
                    case 31:
                        title = "分销设置";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=6&sn=0a309fc4c5c22f36f29626b6e99d62de";
                        break;
                    // Unlike every other case, this title does not equal its row's label: the row
                    // in initData reads "股东分红", while the web view gets "股东分红管理".
                    case 32:
                        title = "股东分红管理";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=7&sn=9cff70630cfaf0215d935c3b78c0e5c5";
                        break;
                    case 33:
                        title = "呆滞件展销";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001001&idx=8&sn=4a979e190a9a7d4bcf2d7aa50a0b3828";
                        break;
                    case 34:
                        title = "维修套餐包";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001005&idx=1&sn=bc0493e1cbdac009c5e457f5d29f43c9";
                        break;
                    case 35:
                        title = "目标管理";
                        url = "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001020&idx=1&sn=96cd41639df334ee42dabcb271fbb2a2&scene=1";
                        break;
                    // No row in initData reaches this branch, since ids 1 to 35 are all covered.
                    default:
                        break;
                }
                // The new fragment is built with no arguments, so these two shared keys are the
                // only data this handler passes to it. Both writes come before rightIn, and each
                // tap overwrites the previous values.
                ErpMap.putValue("pageTitle", title);
                ErpMap.putValue("webViewUrl", url);
                // Pushes the web view through rightIn from the base class, the same path
                // clickRightButton uses.
                rightIn(new ComWebViewFragment());
            }
        });
    }

    /**
     * Returns 0 for the base class's course resource hook.
     */
    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * Handles the right header button made visible in init. It opens the benefits rule page
     * through the same ErpMap and ComWebViewFragment handoff as a row tap.
     */
    @Override
    protected void clickRightButton(View view) {
        // Lets the base class handle the press before this fragment overwrites "pageTitle" and
        // "webViewUrl".
        super.clickRightButton(view);
        ErpMap.putValue("pageTitle", "权益说明");
        // The URL is the fixed HttpServerConfig.LEGAL_RIGHT_RULE constant, unlike row taps, which
        // choose a URL per id.
        ErpMap.putValue("webViewUrl", HttpServerConfig.LEGAL_RIGHT_RULE);
        rightIn(new ComWebViewFragment());
    }
}
