/*
 * Builds the stock overview screen: a header with search and three bottom-bar buttons, and a
 * ViewPager with four stock tabs and their titles. All four tab fragments receive the same
 * bottomLayout, so each can use the shared sort buttons and show or hide the bar. Header clicks go
 * to MessageHandler instances, page changes go to StockOverviewPageListener, and handler is a
 * StockOverviewMessageCallback.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class StockOverviewFragment extends StockHeadFragment
{

  @ViewInject(R.id.menuVpi)
  private TabPageIndicator tabIndicator;

  @ViewInject(R.id.menuVp)
  private ViewPager viewPager;

  /**
   * Kept in tab order, matching the titles list index for index; the pager adapter uses both
   * lists.
   */
  List<TabMenuFragment> tabFragments;

  private void initTabs()
  {
    tabFragments = new ArrayList<TabMenuFragment>();
    List<String> titles = new ArrayList<String>();
    titles.add("所有");
    titles.add("警戒库存");
    titles.add("积压库存");
    titles.add("报废库存");
    // Every tab gets the same bottomLayout instance, which is why the tabs find leftButton and
    // middleButton through it.
    tabFragments.add(new StockAllFragment(bottomLayout));
    tabFragments.add(new StockAlertFragment(bottomLayout));
    tabFragments.add(new StockOverStockFragment(bottomLayout));
    tabFragments.add(new StockScrapFragment(bottomLayout));

    FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
        getChildFragmentManager(), tabFragments, titles, getActivity());

    viewPager.setAdapter(adapter);
    tabIndicator.setViewPager(viewPager);
    // The listener is set on the indicator, since the indicator is the object bound to the
    // ViewPager here.
    tabIndicator.setOnPageChangeListener(new StockOverviewPageListener(this));
  }

  @ViewInject(R.id.bottomLayout)
  private ViewGroup bottomLayout;

  @ViewInject(R.id.leftButton)
  private Button leftButton;

  @ViewInject(R.id.middleButton)
  private Button middleButton;

  @ViewInject(R.id.rightButton)
  Button rightButton;

  /**
   * Both sort buttons start with the stock_sort_arrow2 icon, the same icon the tabs show for the
   * ascending state.
   */
  private void initHead()
  {
    middleTitle.setText("库存总览");
    rightText1.setVisibility(View.VISIBLE);
    rightText1.setBackgroundResource(R.drawable.search_sign);
    rightText1.setText("");
    leftButton.setText("数量");
    middleButton.setText("销价");
    rightButton.setText("库房");
    ViewUtil.showCompoundImg(leftButton,
        R.drawable.stock_sort_arrow2, 0);
    ViewUtil.showCompoundImg(middleButton,
        R.drawable.stock_sort_arrow2, 0);
    // Each clickable header view gets its own MessageHandler built on this fragment.
    leftButton.setOnClickListener(new MessageHandler(this));
    middleButton.setOnClickListener(new MessageHandler(this));
    rightButton.setOnClickListener(new MessageHandler(this));
    rightText1.setOnClickListener(new MessageHandler(this));
  }

  @Override
  protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.stock_overview, null);
    ViewUtils.inject(this, view);
    // bottomLayout is injected before initTabs hands it to the tabs.
    initHead();
    initTabs();
    return view;
  }

  @Override
  protected int configCourseRes()
  {
    return R.string.StockOverviewFragment;
  }

  /**
   * Package-private, so StockOverviewPageListener and the other classes in this package can read
   * or set it.
   */
  int tabIndex = 0;

  Handler handler = new StockOverviewMessageCallback(this);

}
