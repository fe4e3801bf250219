/*
 * Shows the overstocked-parts tab: a paged, pull-to-refresh list of parts with multi-select, and a
 * sliding menu whose actions use that selection. selectedParts is shared with
 * StockOverStockAdapter. The overstock-deadline action stores the selected ids in postParams and
 * opens an EditPerfDialog wired to handler. When the dialog answers, handler goes through
 * StockOverStockMessageCallback, and submitPartsOperation posts postParams. Sort and search
 * commands from the parent go through updateFragmentUI into queryParams, which persists across
 * loads.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockOverStockAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockOverStockFragment extends TabMenuFragment
{

  /**
   * Taken from rootView in initButtons; it is the amount sort button, and toggleSortAmount changes
   * its icon.
   */
  private Button leftButton;

  private Button middleButton;

  @ViewInject(R.id.tv_allPrice)
  TextView allPriceView;

  ViewGroup rootView;

  /**
   * rootView is the parent's bottom bar; the sort buttons are found in it, and scrolling the list
   * shows or hides it.
   */
  public StockOverStockFragment(ViewGroup rootView)
  {
    this.rootView = rootView;
  }

  @ViewInject(R.id.sv_slide_list)
  ViewGroup slideList;

  @ViewInject(R.id.cb_displayZeroStock)
  CheckBox displayZeroStockCheckBox;

  private boolean slideOpen;
  @ViewInject(R.id.ptrlistView)
  PullToRefreshListView listView;
  List<SpShopPartResult> parts;
  StockOverStockAdapter adapter;

  /**
   * Shared with StockOverStockAdapter, so ticks in the list appear here for the menu actions.
   */
  List<SpShopPartResult> selectedParts = new ArrayList<SpShopPartResult>();
  int pageIndex = 1;
  int pageSize = 30;

  private boolean sortPriceAsc = true;

  private boolean sortAmountAsc = true;

  HashMap<String, String> queryParams = new HashMap<String, String>();
  /**
   * Carries partIds from showOperationDialog plus whatever else is put into it before
   * submitPartsOperation posts it.
   */
  HashMap<String, Object> postParams = new HashMap<String, Object>();

  final void clearSelection()
  {
    selectedParts.clear();
    adapter.notifyDataSetChanged();
  }

  private void showOperationDialog(int resId)
  {
    if (selectedParts != null && selectedParts.size() > 0) {
      long[] partIds = new long[selectedParts.size()];
      int i = 0;
      for (SpShopPartResult part : selectedParts) {
        partIds[i++] = part.getPartId();
      }
      // The ids are stored before the dialog opens, so a later submit sends this selection; e.g.
      // parts 7 and 9 give {7, 9}.
      postParams.put("partIds", partIds);
      EditPerfDialog dialog = new EditPerfDialog(getActivity(), resId);
      dialog.setHandler(handler);
      dialog.show();
    }
    else {
      showDialog(-1, "至少选则一个配件");
    }
  }

  /**
   * Built at field initialisation, so it exists before initList hands it to the adapter; messages
   * go to StockOverStockMessageCallback.
   */
  private Handler handler = new Handler(new StockOverStockMessageCallback(this));

  /**
   * resetList is only forwarded to StockOverStockListCallback; the current page numbers are
   * written into queryParams first.
   */
  void loadList(boolean resetList)
  {
    showLoading();
    queryParams.put("pageIndex", pageIndex + "");
    queryParams.put("pageSize", pageSize + "");

    HttpClient.request(HttpMethod.GET, requestKeys.overStockListUrl, queryParams,
        new StockOverStockListCallback(this, resetList));
  }

  private void initButtons()
  {
    leftButton = (Button) rootView.findViewById(R.id.leftButton);
    middleButton = (Button) rootView.findViewById(R.id.middleButton);
  }

  private void initList()
  {
    listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
    parts = new ArrayList<SpShopPartResult>();
    adapter = new StockOverStockAdapter(parts, selectedParts, handler);
    listView.setAdapter(adapter);
    ViewShowHideAnimUtil.initScrollHide(listView.getRefreshableView(), rootView);
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    PullRefreshHelper.setup(listView);
    listView.setOnRefreshListener(new StockOverStockRefreshListener(this));
    loadList(false);
  }

  /**
   * Requests the list again with the current queryParams whenever the base class reports the
   * content view ready.
   */
  @Override
  protected void onViewReady(View contentView)
  {
    super.onViewReady(contentView);
    loadList(false);
  }

  private void openChangeRecord()
  {
    // The selection is put into ErpMap before the count check; only exactly one selected part
    // opens ChangeRecordFragment.
    ErpMap.putValue("changeList", selectedParts);
    if (selectedParts.size() == 1) {
      rightIn(new ChangeRecordFragment(), 1);
    }
    else if (selectedParts.size() < 1) {
      showDialog(-1, "请选择配件");
    }
    else {
      showDialog(-1, "只能选择一个配件");
    }
  }

  private void openScrap()
  {
    if (selectedParts != null && selectedParts.size() > 0) {
      // The first selected part's stock is checked before the count, so zero stock is reported
      // even when several parts are selected.
      if (selectedParts.get(0).getAmount() != 0) {
        if (selectedParts.size() == 1) {
          ErpMap.putValue("dimissPartId", selectedParts.get(0).getPartId());
          rightIn(new ScrapMaterialFragment(), 1);
        }
        else if (selectedParts.size() < 1) {
          showDialog(-1, "请选择报废配件");
        }
        else {
          showDialog(-1, "只能选则一个报废配件");
        }
      }
      else {
        showDialog(-1, "库存数量不足");
      }
    }
    else {
      showDialog(-1, "请选择报废配件");
    }
  }

  /**
   * Only these four ids are bound on this tab; slideOpen tracks whether the menu is shown.
   */
  @OnClick(value = {
      R.id.fl_slide_cricle, R.id.btn_changeRecord, R.id.btn_overStockDeadline,
      R.id.btn_scrap})
  public void onButtonClick(View v)
  {
    int buttonId = v.getId();
    switch (buttonId) {
      case R.id.fl_slide_cricle:
        if (!slideOpen) {
          slideOpen = true;
          LayoutUtils.showLayout(getActivity(), slideList);
        }
        else {
          slideOpen = false;
          LayoutUtils.hideLayout(getActivity(), slideList);
        }
        break;
      case R.id.btn_changeRecord:
        openChangeRecord();
        break;
      case R.id.btn_overStockDeadline:
        showOperationDialog(buttonId);
        break;
      case R.id.btn_scrap:
        openScrap();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.stock_over_stock, null, true);
    ViewUtils.inject(this, view);
    displayZeroStockCheckBox
        .setOnCheckedChangeListener(new StockOverStockCheckListener(this));
    initButtons();
    initList();
    return view;
  }

  /**
   * Posts postParams to the warning-settings endpoint, the same URL that StockAllFragment uses for
   * warning values.
   */
  final void submitPartsOperation()
  {
    showLoading();
    HttpClient.request(HttpMethod.POST, requestKeys.warningSettingUrl, postParams,
        new StockOverStockSubmitCallback(this));
  }

  @Override
  public boolean updateFragmentUI(Object msg)
  {
    // msg must be a String; "num" and "price" toggle sorting, and any other text becomes querystr
    // for this and later loads.
    String s = (String) msg;
    if ("num".equals(s)) {
      toggleSortAmount();
    }
    else if ("price".equals(s)) {
      toggleSortPrice();
    }
    else {
      queryParams.put("querystr", s);
      loadList(false);
    }

    return false;
  }

  private void toggleSortPrice()
  {
    // First tap sends sortFlag 0 with stock_sort_arrow; the next sends 1 with stock_sort_arrow2.
    // The shared "sort" key replaces an amount sort.
    int flag = 1;
    if (sortPriceAsc) {
      sortPriceAsc = false;
      flag = 0;
      ViewUtil.showCompoundImg(middleButton, R.drawable.stock_sort_arrow,
          0);
    }
    else {
      sortPriceAsc = true;
      ViewUtil.showCompoundImg(middleButton,
          R.drawable.stock_sort_arrow2, 0);
    }
    queryParams.put("sort", "price");
    queryParams.put("sortFlag", flag + "");
    loadList(false);
  }

  private void toggleSortAmount()
  {
    int flag = 1;
    if (sortAmountAsc) {
      sortAmountAsc = false;
      flag = 0;
      ViewUtil.showCompoundImg(leftButton,
          R.drawable.stock_sort_arrow, 0);
    }
    else {
      sortAmountAsc = true;
      ViewUtil.showCompoundImg(leftButton,
          R.drawable.stock_sort_arrow2, 0);
    }
    queryParams.put("sort", "amount");
    queryParams.put("sortFlag", flag + "");
    loadList(false);
  }

  /**
   * Looks up the sort buttons in rootView again before the base resume runs.
   */
  @Override
  public void onResume()
  {
    initButtons();
    super.onResume();
  }

}
