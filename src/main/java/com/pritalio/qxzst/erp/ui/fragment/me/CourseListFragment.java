/*
 * One tab page of the tutorial list. deptType selects a fixed group of entries, each a Chinese
 * title paired with a resource key, and the entries are shown in a vertical RecyclerView with
 * left-aligned text. Tapping a row stores that row's title and URL in ErpMap under pageTitle and
 * webViewUrl, sets isShowContent to false, and then opens T3CoursePlayingFragment. The view must
 * be bound before the list is built, because initListCourse uses mRecyclerView.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.ui.adapter.common.RecyclerTextAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.video.T3CoursePlayingFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends TabMenuFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Valid values are 1 to 5, each matching one case in initListCourse. Any other value,
     * including the default 0, matches no case and leaves the list empty.
     */
    private int deptType;

    /**
     * Leaves deptType at 0, so an instance built this way shows no entries.
     */
    public CourseListFragment() {
        super();
    }

    /**
     * CourseTabFragment maps the groups to tabs: 5 is the general manager, 1 the front desk, 2 the
     * workshop, 3 the warehouse and 4 finance. The value is kept only in this field.
     */
    @SuppressLint("ValidFragment")
    public CourseListFragment(int deptType) {
        this.deptType = deptType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This layout must contain a view with id recyclerView, because ButterKnife binds
        // mRecyclerView from it.
        View view = inflater.inflate(R.layout.t3_material_ask_price, null);
        mUnbinder = ButterKnife.bind(this, view);

        // Runs after ButterKnife.bind, because it configures mRecyclerView immediately.
        initListCourse();
        return view;
    }

    private void initListCourse() {
        // Declared final because the click listener looks up the tapped row by its position in
        // this same list. Entries must stay in the order they are added so that positions match
        // the rows shown.
        final List<ImgModel> titles = new ArrayList<>();
        // Each case appends its entries in the order they are displayed; there is no default case.
        switch (deptType) {
            // Front desk group, 23 entries, from the front-desk features through binding a car
            // owner.
            case 1:
                ImgModel ii1 = new ImgModel("前台使用的突出功能", "app_001_qiantaijieshao");
                titles.add(ii1);
                ImgModel ii2 = new ImgModel("如何预约", "app_003_ruheyuyue");
                titles.add(ii2);
                ImgModel ii3 = new ImgModel("如何接车", "app_004_jieche");
                titles.add(ii3);
                ImgModel ii4 = new ImgModel("只是洗车的客户如何处理", "app_060_xiche");
                titles.add(ii4);
                ImgModel ii5 = new ImgModel("如何接待预约的车辆", "app_005_jieyuyue");
                titles.add(ii5);
                ImgModel ii6 = new ImgModel("接车之后如何预检", "app_006_yujian");
                titles.add(ii6);
                ImgModel ii7 = new ImgModel("预检之后如何添加客户指定的维修项目", "app_007_jiaxiangmu");
                titles.add(ii7);
                ImgModel ii8 = new ImgModel("如何进行返修项目的添加", "app_008_waifan");
                titles.add(ii8);
                ImgModel ii9 = new ImgModel("添加项目之后，如何添加材料", "app_009_jiacailiao");
                titles.add(ii9);
                ImgModel ii10 = new ImgModel("库房没有相应的材料怎么办", "app_058_xunjia");
                titles.add(ii10);
                ImgModel ii11 = new ImgModel("如何查看采购人员的材料报价", "app_010_xunjia");
                titles.add(ii11);
                ImgModel ii12 = new ImgModel("需要收取定金，怎么办", "app_011_yushoukuan");
                titles.add(ii12);
                ImgModel ii13 = new ImgModel("添加完项目材料之后，如何给项目材料打折", "app_012_dazhe");
                titles.add(ii13);
                ImgModel ii14 = new ImgModel("确定维修工单之后，如何进行车间调度", "app_013_baojia");
                titles.add(ii14);
                ImgModel ii15 = new ImgModel("如何进行车间派工调度", "app_014_paigong");
                titles.add(ii15);
                ImgModel ii16 = new ImgModel("如何进行增项变更", "app_015_zengxiang");
                titles.add(ii16);
                ImgModel ii17 = new ImgModel("如何使用会员卡", "app_016_huiyuanka");
                titles.add(ii17);
                ImgModel ii18 = new ImgModel("如何给客户发放优惠券", "app_017_fayouhuiquan");
                titles.add(ii18);
                ImgModel ii19 = new ImgModel("如何结算、收银", "app_018_jiesuanshouyin");
                titles.add(ii19);
                ImgModel ii20 = new ImgModel("如何交车", "app_019_jiaoche");
                titles.add(ii20);
                ImgModel ii21 = new ImgModel("客户中途不修了，怎么办", "app_020_quxiao");
                titles.add(ii21);
                ImgModel ii22 = new ImgModel("客户的售后提醒如何处理", "app_059_kehutixing");
                titles.add(ii22);
                ImgModel ii23 = new ImgModel("如何进行车主绑定", "app_021_bangding");
                titles.add(ii23);
                break;
            // Workshop group, 11 entries, covering pre-inspection, dispatch, clock-in, quality
            // checks and asking for help.
            case 2:
                ImgModel i1 = new ImgModel("前台接车之后，我如何做预检", "app_022_yujian");
                titles.add(i1);
                ImgModel i2 = new ImgModel("前台确认工单之后，我如何进行车间调度", "app_023_paigong");
                titles.add(i2);
                ImgModel i3 = new ImgModel("如果维修项目没有调度派工，自己如何抢活儿干", "app_024_linggong");
                titles.add(i3);
                ImgModel i4 = new ImgModel("自己抢到了活儿或有派工单，自己如何进行下一步", "app_025_kaigong");
                titles.add(i4);
                ImgModel i5 = new ImgModel("维修技师如何开工，完工打卡", "app_026_kaigong");
                titles.add(i5);
                ImgModel i6 = new ImgModel("质检员如何质检", "app_027_zhijian");
                titles.add(i6);
                ImgModel i7 = new ImgModel("维修技师出现内返怎么办", "app_028_neifan");
                titles.add(i7);
                ImgModel i8 = new ImgModel("如何进行增项变更", "app_029_zengxiang");
                titles.add(i8);
                ImgModel i9 = new ImgModel("维修过程出现了技术难题怎么办", "app_030_jishuwenti");
                titles.add(i9);
                ImgModel i10 = new ImgModel("维修技师如何进行专家求助", "app_031_zhuanjiaqiuzhu");
                titles.add(i10);
                ImgModel i11 = new ImgModel("维修技师如何让同事帮助自己维修", "app_032_yaoqingtongshi");
                titles.add(i11);
                break;
            // Warehouse group, 11 entries, covering stock queries, pricing, issuing, purchasing,
            // receiving and stocktaking.
            case 3:
                ImgModel iii1 = new ImgModel("库房介绍", "app_033_kufang");
                titles.add(iii1);
                ImgModel iii2 = new ImgModel("如何进行查询库存", "app_034_kufangchaxun");
                titles.add(iii2);
                ImgModel iii3 = new ImgModel("如何进行材料的销售价格管理", "app_035_cailiaojiage");
                titles.add(iii3);
                ImgModel iii4 = new ImgModel("库存不足时，应该如何处理", "app_036_shenqingcaigou");
                titles.add(iii4);
                ImgModel iii5 = new ImgModel("维修技师来领料时，如何处理", "app_037_chuku");
                titles.add(iii5);
                ImgModel iii6 = new ImgModel("采购员如何操作采购", "app_038_caigou");
                titles.add(iii6);
                ImgModel iii7 = new ImgModel("库管如何入库", "app_039_ruku");
                titles.add(iii7);
                ImgModel iii8 = new ImgModel("如何处理前台或客户的材料询价", "app_040_xunjia");
                titles.add(iii8);
                ImgModel iii9 = new ImgModel("维修技师损坏了配件如何处理", "app_041_baofei");
                titles.add(iii9);
                ImgModel iii10 = new ImgModel("如何查询当天的出入库记录", "app_042_churuku");
                titles.add(iii10);
                ImgModel iii11 = new ImgModel("如何进行库存盘点", "app_043_pandian");
                titles.add(iii11);
                break;
            // Finance group, 6 entries.
            case 4:
                ImgModel iiii1 = new ImgModel("如何进行挂账操作", "app_044_guazhang");
                titles.add(iiii1);
                ImgModel iiii2 = new ImgModel("如何进行员工绩效管理", "app_045_jixiaoguanli");
                titles.add(iiii2);
                ImgModel iiii3 = new ImgModel("如何查看当天财务收支状况", "app_046_caiwushouzhi");
                titles.add(iiii3);
                ImgModel iiii4 = new ImgModel("如何进行结算收银", "app_047_jiesuanshouyin");
                titles.add(iiii4);
                ImgModel iiii5 = new ImgModel("如何使用会员卡", "app_048_huiyuanka");
                titles.add(iiii5);
                ImgModel iiii6 = new ImgModel("工单结算错误，如何重新结算", "app_049_fanjiesuan");
                titles.add(iiii6);
                break;
            // General manager group, 8 entries, starting with registration.
            case 5:
                ImgModel iiiii1 = new ImgModel("注册流程", "app_050_zhuce");
                titles.add(iiiii1);
                ImgModel iiiii2 = new ImgModel("老板端功能描述", "app_051_laoban");
                titles.add(iiiii2);
                ImgModel iiiii3 = new ImgModel("什么是积分", "app_052_jifen");
                titles.add(iiiii3);
                ImgModel iiiii4 = new ImgModel("我如何让员工也能用这个系统", "app_053_jiaruxitong");
                titles.add(iiiii4);
                ImgModel iiiii5 = new ImgModel("我想让客户直接付款到我的支付宝或微信账户，怎么办", "app_054_zhifuweweima");
                titles.add(iiiii5);
                ImgModel iiiii6 = new ImgModel("如何查看当天财务收支状况", "app_055_caiwushouzhi");
                titles.add(iiiii6);
                ImgModel iiiii7 = new ImgModel("如何进行员工绩效管理", "app_056_jixiaoguanli");
                titles.add(iiiii7);
                ImgModel iiiii8 = new ImgModel("如何查看我的库存", "app_057_kucunchaxun");
                titles.add(iiiii8);
                break;

        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built from the same titles list that the click handler indexes.
        final RecyclerTextAdapter mAdapter = new RecyclerTextAdapter(titles);
        mAdapter.setGravity(Gravity.LEFT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(),
                                                                LinearLayoutManager.HORIZONTAL));
        mAdapter.openLoadAnimation(2);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each value is read from the tapped entry: getDis gives the page title and getUrl
                // gives the web view URL.
                ErpMap.putValue("pageTitle", titles.get(position).getDis());
                ErpMap.putValue("webViewUrl", titles.get(position).getUrl());
                ErpMap.putValue("isShowContent", false);
                // The three ErpMap values are written before rightIn, so they are already in place
                // when the playing fragment is pushed.
                rightIn(new T3CoursePlayingFragment(), 1);
            }
        });
    }


    /**
     * Returns false for every presenter; this page does not react to presenter updates.
     */
    @Override
    public boolean updateFragmentUI(Object presenter) {
        return false;
    }
}
