/*
 * Hosts four stock tabs (all, alert, overstock, scrap) in a ViewPager, remembers the last chosen
 * tab in ACache and restores it on init. The search menu item opens a text dialog. It forwards the
 * query as a Bundle with FLAG "search" to the TabLazyFragment at mCurPos through updateFragmentUI.
 * A drop-down button opens a full-screen popup whose stock-list entry navigates to
 * T3StockHouseFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.CustomNoToolBarFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ACache;

import java.util.ArrayList;
import java.util.List;

public class T3StockOverviewFragment extends CustomNoToolBarFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.btn_dropDown)
    Button btn_dropDown;
    /**
     * Bundle keys read by the tab fragments in updateFragmentUI. Both sides use these constants,
     * so the string values only need to stay unique.
     */
    public final static String FLAG = "falg";
    public final static String FLAG_VALUE = "flagValue";
    private List<TabLazyFragment> fragments;
    /**
     * One Bundle reused for every search. Each search overwrites both keys before passing it on.
     */
    private Bundle bundle = new Bundle();
    /**
     * Index shared by the tabs and the fragments list, so 2 means T3StockOverStockFragment. It
     * follows the selected tab and the cached STOCK_POS.
     */
    private int mCurPos = 0; // 当前选择的页
    private static final String STOCK_POS = "stockPos";

    @Override
    public int setLayoutId() {
        return R.layout.t3_stock_overview;
    }

    @Override
    public void init() {
        setToolBar();
        initPage();
    }

    private void setToolBar() {
        getHoldingActivity().setSupportActionBar(mToolbar);
        // Zero insets let the toolbar content start at the screen edge, and the title is hidden so
        // only the layout's own views show.
        mToolbar.setContentInsetsRelative(0, 0); // 修改toolbar 的内边距
        getHoldingActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            processPartSearch();
        }
        // super is still called after a search has been handled.
        return super.onOptionsItemSelected(item);
    }

    private void initPage() {
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("所有");
        titles.add("警戒库存");
        titles.add("积压库存");
        titles.add("报废库存");

        // Fragments are added in the same order as titles. mCurPos indexes this list when a search
        // is sent, so the two orders must match.
        fragments.add(new T3StockAllFragment());
        fragments.add(new T3StockAlertFragment());
        fragments.add(new T3StockOverStockFragment());
        fragments.add(new T3StockScrapFragment());

        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments,
                titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                mCurPos = pos;
                // The position is written as a string with a lifetime of 60 * 60 passed to ACache,
                // so every tab change renews the stored value.
                ACache.get(getHoldingActivity()).put(STOCK_POS, mCurPos + "", 60 * 60);
            }
        });

        // 缓存 上一次选择的项
        String strPos = ACache.get(getHoldingActivity()).getAsString(STOCK_POS);
        // TextUtils.isEmpty treats both null and "" as absent, so a missing value opens tab 0.
        // parseInt only ever sees strings written from mCurPos.
        if (!TextUtils.isEmpty(strPos)) {
            mCurPos = Integer.parseInt(strPos);
        } else {
            mCurPos = 0;
        }
        mViewPager.setCurrentItem(mCurPos);
    }

    @OnClick({R.id.btn_dropDown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dropDown:
                // A new layout and popup are built on every click, sized to fill the parent and
                // animated with the slide-from-top style.
                View dlgView = LayoutInflater.from(getActivity()).inflate(R.layout.t3_dropdown_stock_part, null);
                CustomPopupWindow pupW = new CustomPopupWindow.PopupWindowBuilder(getActivity()).setView(dlgView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top).create();
                handleStockList(dlgView, pupW);
                if (!pupW.isShowing()) {
                    // The x offset of -30 shifts the popup left of the button's edge.
                    pupW.showAsDropDown(btn_dropDown, -30, 0);
                }
                break;
        }
    }

    private void handleStockList(View dlgView, final CustomPopupWindow pupW) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click dismisses the popup first. Only the stock-list entry navigates; the
                // part-list and bottom areas just close it.
                pupW.dismiss();
                switch (v.getId()) {
                    case R.id.tv_stockList: // 库房列表
                        T3StockOverviewFragment.this.rightIn(new T3StockHouseFragment(),1);
                        break;
                    case R.id.tv_partList: // 配件列表
                        break;
                    case R.id.lyt_dialog_bottom: // 底部
                        break;
                }
            }
        };

        dlgView.findViewById(R.id.tv_stockList).setOnClickListener(click);
        dlgView.findViewById(R.id.tv_partList).setOnClickListener(click);
        dlgView.findViewById(R.id.lyt_dialog_bottom).setOnClickListener(click);
    }

    private void processPartSearch() {
        T3DialogUtil.buildInputTextDialog(getHoldingActivity(), "材料搜索", "材料", "请输入名称/品牌/OEM/原厂编码", new CallBackInterface() {
            @Override
            public Object callBack(Object o) {
                String value = (String) o;
                bundle.putString(FLAG, "search");
                bundle.putString(FLAG_VALUE, value);
                // The query goes only to the tab at mCurPos. The other tabs keep whatever querystr
                // they had before.
                fragments.get(mCurPos).updateFragmentUI(bundle);
                return null;
            }
        });
    }
}
