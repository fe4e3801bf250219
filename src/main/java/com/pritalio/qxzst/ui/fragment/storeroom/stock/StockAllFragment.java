/*
 * Shows the full stock tab: a paged, pull-to-refresh list of parts the user can multi-select, a
 * warehouse grid, and a sliding menu of actions on the selected parts. The selection lives in
 * selectedParts, which is shared with StockAllAdapter. Each action checks the selection, then
 * either opens another fragment or opens a dialog wired to handler. When a dialog reports back,
 * handler turns the result into a POST built from the partIds already stored in warningParams,
 * priceParams or stockupParams. Search and sort commands from the parent arrive through
 * updateFragmentUI and are merged into queryParams, so every later page load keeps them.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockAllAdapter;
import com.pritalio.qxzst.ui.adapter.storeroom.StockGridAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.ui.dialog.price.PriceDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockAllFragment extends TabMenuFragment
{

  /**
   * Looked up in rootView by initSortButtons rather than injected, because it is the host's
   * leftButton and not part of this fragment's layout; toggleSortAmount swaps its arrow icon.
   */
  private Button amountSortButton;

  private Button priceSortButton;

  /**
   * Parts ticked in the list. The same list instance is handed to StockAllAdapter, so ticks made
   * in the adapter land here, and every action below reads this list.
   */
  List<SpShopPartResult> selectedParts = new ArrayList<SpShopPartResult>();
  /**
   * Package-private so other classes in this package can read or change the paging; loadStockList
   * copies both values into queryParams as strings, e.g. pageIndex "2", pageSize "30".
   */
  int pageIndex = 1;
  int pageSize = 30;
  String queryText = null;

  ViewGroup rootView;

  /**
   * The parent passes its bottom bar here; this fragment shows or hides it, and it must contain
   * leftButton and middleButton for initSortButtons.
   */
  public StockAllFragment(ViewGroup rootView)
  {
    this.rootView = rootView;
  }

  @ViewInject(R.id.sv_slide_list)
  ViewGroup slideList;

  @ViewInject(R.id.cb_displayZeroStock)
  CheckBox displayZeroStockCheckBox;

  @ViewInject(R.id.btn_changeRecord)
  TextView changeRecordButton;

  @ViewInject(R.id.btn_stockup)
  TextView stockupButton;

  @ViewInject(R.id.btn_setSellPrice)
  TextView setSellPriceButton;

  @ViewInject(R.id.btn_modifyAlertValue)
  TextView modifyAlertValueButton;

  @ViewInject(R.id.btn_overStockDeadline)
  TextView overStockDeadlineButton;

  @ViewInject(R.id.btn_scrap)
  TextView scrapButton;

  @ViewInject(R.id.btn_newMaterial)
  TextView newMaterialButton;

  @ViewInject(R.id.tv_empty)
  TextView emptyView;

  @ViewInject(R.id.tv_housePrice)
  TextView housePriceView;

  @ViewInject(R.id.tv_allPrice)
  TextView allPriceView;

  private boolean slideOpen;
  @ViewInject(R.id.ptrlistView)
  PullToRefreshListView listView;
  List<SpShopPartResult> parts;
  StockAllAdapter adapter;

  @ViewInject(R.id.gridview)
  private GridView gridView;
  List<SpWarehouseResult> warehouses;
  StockGridAdapter gridAdapter;
  /**
   * Keeps every query key ever put, so querystr, sort and sortFlag stay in force for later loads
   * until they are overwritten.
   */
  HashMap<String, String> queryParams = new HashMap<String, String>();
  /**
   * Holds the partIds from the last showOperationDialog plus whichever single warning setting
   * submitWarningSetting last put.
   */
  private HashMap<String, Object> warningParams = new HashMap<String, Object>();
  HashMap<String, Object> stockupParams = new HashMap<String, Object>();
  private HashMap<String, Object> priceParams = new HashMap<String, Object>();

  /**
   * The counterpart of showHousePanel: shows the material layout, hides the stock layout and shows
   * the bottom bar.
   */
  final void showSlidePanel()
  {
    LayoutUtils.showLayout(getActivity(), houseMaterialLayout);
    LayoutUtils.hideLayout(getActivity(), houseStockLayout);
    rootView.setVisibility(View.VISIBLE);
  }

  final void clearSelection()
  {
    selectedParts.clear();
    adapter.notifyDataSetChanged();
  }

  // type 0 shows the edit dialog, 1 the price dialog, 2 the edit dialog for a single part
  private void showOperationDialog(int resId, int type)
  {
    if (selectedParts != null && selectedParts.size() > 0) {
      long[] partIds = new long[selectedParts.size()];
      int i = 0;
      for (SpShopPartResult part : selectedParts) {
        partIds[i++] = part.getPartId();
      }
      // The ids go into both maps before any dialog opens, so whichever dialog answers posts the
      // current selection; e.g. parts 11 and 42 give partIds {11, 42}.
      warningParams.put("partIds", partIds);
      priceParams.put("partIds", partIds);

      EditPerfDialog dialog = new EditPerfDialog(getActivity(), resId);
      dialog.setHandler(handler);
      if (type == 0) {
        dialog.show();
      }
      else if (type == 1) {
        PriceDialog priceDialog = new PriceDialog(getActivity());
        priceDialog.setHandler(handler);
        priceDialog.show();
      }
      else if (type == 2) {
        // Stock-up works on one part only; its partId is stored now, and handler adds the amount
        // when the dialog answers.
        if (selectedParts.size() == 1) {
          stockupParams.put("partId", selectedParts.get(0).getPartId());
          dialog.show();
        }
        else {
          showDialog(-1, "只能选则一个配件");
        }
      }
    }
    else {
      showDialog(-1, "至少选则一个配件");
    }
  }

  /**
   * Reads "type" and "price" from the message bundle: type 0 sends the value as markupRate, type 1
   * as price, and any other type sends priceType alone, along with the partIds stored earlier.
   */
  private void applyPriceChange(Message msg)
  {
    Bundle bundle = msg.getData();
    int type = bundle.getInt("type");
    String price = bundle.getString("price");
    priceParams.put("priceType", type);
    switch (type) {
      case 0:
        priceParams.put("markupRate", price);
        break;
      case 1:
        priceParams.put("price", price);
        break;
      default:
        break;
    }
    showLoading();
    HttpClient.request(HttpMethod.POST, requestKeys.priceSettingUrl, priceParams,
        new StockAllPriceCallback(this));
  }

  /**
   * The house flag is passed unchanged to StockAllStatCallback; the GET to stockUrl + "/stat"
   * carries no query parameters.
   */
  private void loadStatistics(boolean house)
  {

    showLoading();
    HttpClient.request(HttpMethod.GET, requestKeys.stockUrl + "/stat",
        new StockAllStatCallback(this, house));
  }

  /**
   * Given to the dialogs and to the list adapter; msg.what carries the id of the button whose
   * action is being confirmed, and the bundle's "value" carries the entry. Returning false lets
   * Handler.handleMessage run as well, which does nothing on a plain Handler.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg)
    {
      switch (msg.what) {
        case R.id.btn_overStockDeadline:
          submitWarningSetting(2, msg.getData().getString("value"));
          break;
        case R.id.btn_stockup:
          // The stock-up amount is read as an int, while the two warning values below are read as
          // strings.
          stockupParams.put("amount", msg.getData().getInt("value"));
          submitStockup();
          break;
        case R.id.btn_setSellPrice:
          applyPriceChange(msg);
          break;
        case R.id.btn_modifyAlertValue:
          submitWarningSetting(1, msg.getData().getString("value"));
          break;
        default:
          break;
      }

      return false;
    }
  });

  /**
   * Type 1 sets the alert value and type 2 the overstock value. The other key is removed, so each
   * POST carries only one setting; e.g. alert value "5" sends {partIds, warningValue: "5"}.
   */
  private void submitWarningSetting(int type, String value)
  {
    switch (type) {
      case 1:
        warningParams.remove("overstock");
        warningParams.put("warningValue", value);
        break;
      case 2:
        warningParams.remove("warningValue");
        warningParams.put("overstock", value);
        break;
      default:
        break;

    }
    showLoading();
    HttpClient.request(HttpMethod.POST, requestKeys.warningSettingUrl, warningParams,
        new StockAllWarningCallback(this));
  }

  protected void submitStockup()
  {
    showLoading();
    HttpClient.request(HttpMethod.POST, requestKeys.stockupBaseUrl + "stockup",
        stockupParams, new StockAllStockupCallback(this));
  }

  private boolean sortPriceAsc = true;

  private boolean sortAmountAsc = true;

  /**
   * The clear flag is only forwarded to StockAllListCallback; the page numbers are written into
   * queryParams just before the request.
   */
  void loadStockList(boolean clear)
  {
    showLoading();
    queryParams.put("pageIndex", pageIndex + "");
    queryParams.put("pageSize", pageSize + "");

    HttpClient.request(HttpMethod.GET, requestKeys.stockListUrl, queryParams,
        new StockAllListCallback(this, clear));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.stock_all_house, null, true);
    ViewUtils.inject(this, view);
    // Resets the page so a re-created view starts from page 1; the first load happens inside
    // initList.
    pageIndex = 1;

    displayZeroStockCheckBox
        .setOnCheckedChangeListener(new StockAllCheckListener(this));
    initSortButtons();
    initList();
    initGrid();

    // The shared ErpMap value "pagePos" decides which panel opens first; the value "house" opens
    // the warehouse panel with the bottom bar hidden.
    if ("house".equals((String) ErpMap.getValue("pagePos"))) {
      showHousePanel();
      rootView.setVisibility(View.GONE);
    }
    else {
      showSlidePanel();
      rootView.setVisibility(View.VISIBLE);
    }
    updateButtonVisibility();

    return view;
  }

  private void updateButtonVisibility()
  {
    // Buttons the current user may not use are hidden, so their click cases cannot be reached.
    if (!UserSingle.getInstance().storeHourseAble()) {
      stockupButton.setVisibility(View.GONE);
      modifyAlertValueButton.setVisibility(View.GONE);
      overStockDeadlineButton.setVisibility(View.GONE);
      scrapButton.setVisibility(View.GONE);
      newMaterialButton.setVisibility(View.GONE);
    }
    if (!UserSingle.getInstance().sellSettingAble()) {
      setSellPriceButton.setVisibility(View.GONE);
    }
  }

  private void initSortButtons()
  {
    amountSortButton = (Button) rootView.findViewById(R.id.leftButton);
    priceSortButton = (Button) rootView.findViewById(R.id.middleButton);
  }

  private void initGrid()
  {
    gridView.setOnItemClickListener(new StockAllItemClickListener(this));
    // The grid starts empty; StockGridAdapter is bound to this warehouses list instance.
    warehouses = new ArrayList<SpWarehouseResult>();
    gridAdapter = new StockGridAdapter(warehouses);
    gridView.setAdapter(gridAdapter);
  }

  private void initList()
  {
    listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
    parts = new ArrayList<SpShopPartResult>();
    // The adapter shares the parts and selectedParts lists with this fragment and gets handler for
    // its messages.
    adapter = new StockAllAdapter(parts, selectedParts, handler);
    listView.setAdapter(adapter);
    ViewShowHideAnimUtil.initScrollHide(listView.getRefreshableView(), rootView);
    // BOTH allows pulling from the top and from the bottom; StockAllRefreshListener handles both
    // directions.
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    PullRefreshHelper.setup(listView);
    listView.setOnRefreshListener(new StockAllRefreshListener(this));
    loadStockList(false);
  }

  private void openChangeRecord()
  {
    // The selection is put into ErpMap before the count check, so ChangeRecordFragment can read
    // it; only exactly one part opens it.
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
      // The first selected part's amount is checked before the count, so a zero-stock first part
      // is rejected even when several parts are selected.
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

  @OnClick(value = {
      R.id.fl_slide_cricle, R.id.btn_changeRecord, R.id.btn_stockup,
      R.id.btn_setSellPrice, R.id.btn_modifyAlertValue,
      R.id.btn_overStockDeadline, R.id.btn_scrap, R.id.btn_newMaterial})
  public void onButtonClick(View v)
  {
    int buttonId = v.getId();
    switch (buttonId) {
      case R.id.fl_slide_cricle:
        // slideOpen mirrors whether the action menu is shown; each tap on the circle flips it.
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
      case R.id.btn_stockup:
        showOperationDialog(buttonId, 2);
        break;
      case R.id.btn_setSellPrice:
        showOperationDialog(buttonId, 1);
        break;
      case R.id.btn_modifyAlertValue:
        showOperationDialog(buttonId, 0);
        break;
      case R.id.btn_overStockDeadline:
        showOperationDialog(buttonId, 0);
        break;
      case R.id.btn_scrap:
        openScrap();
        break;
      case R.id.btn_newMaterial:
        rightIn(new NewMaterialFragment(), 1);
        break;
    }
  }

  @Override
  public boolean updateFragmentUI(Object msg)
  {
    // msg must be a String. "num", "price" and "house" are commands; any other text is stored as
    // querystr and stays in effect for later loads and sorts.
    String s = (String) msg;
    if ("num".equals(s)) {
      toggleSortAmount();
    }
    else if ("price".equals(s)) {
      toggleSortPrice();
    }
    else if ("house".equals(s)) {
      showHousePanel();
    }
    else {
      queryParams.put("querystr", s);
      loadStockList(false);
    }

    return false;
  }

  private void toggleSortPrice()
  {
    // First tap: sortPriceAsc is true, so it becomes false, flag is 0 and the stock_sort_arrow
    // icon shows; the next tap sends flag 1 with stock_sort_arrow2.
    int flag = 1;
    if (sortPriceAsc) {
      sortPriceAsc = false;
      flag = 0;
      ViewUtil.showCompoundImg(priceSortButton,
          R.drawable.stock_sort_arrow, 0);
    }
    else {
      sortPriceAsc = true;
      ViewUtil.showCompoundImg(priceSortButton,
          R.drawable.stock_sort_arrow2, 0);
    }
    // "sort" is a single key, so sorting by price replaces an earlier sort by amount.
    queryParams.put("sort", "price");
    queryParams.put("sortFlag", flag + "");
    loadStockList(false);
  }

  private void toggleSortAmount()
  {
    int flag = 1;
    if (sortAmountAsc) {
      sortAmountAsc = false;
      flag = 0;
      ViewUtil.showCompoundImg(
          amountSortButton, R.drawable.stock_sort_arrow,
          0);
    }
    else {
      sortAmountAsc = true;
      ViewUtil.showCompoundImg(
          amountSortButton, R.drawable.stock_sort_arrow2,
          0);
    }
    // Same toggle as price; the amount sort overwrites the "sort" and "sortFlag" keys.
    queryParams.put("sort", "amount");
    queryParams.put("sortFlag", flag + "");
    loadStockList(false);
  }

  @ViewInject(R.id.ll_houseMaterial)
  private ViewGroup houseMaterialLayout;

  @ViewInject(R.id.ll_houseStock)
  private ViewGroup houseStockLayout;

  /**
   * Shows the warehouse stock layout, hides the bottom bar, and requests statistics with house set
   * to true.
   */
  private void showHousePanel()
  {
    LayoutUtils.showLayout(getActivity(), houseStockLayout);
    LayoutUtils.hideLayout(getActivity(), houseMaterialLayout);
    rootView.setVisibility(View.GONE);
    loadStatistics(true);
  }

}
