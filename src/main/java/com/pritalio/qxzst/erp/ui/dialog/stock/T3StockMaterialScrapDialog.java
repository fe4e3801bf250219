/*
 * Shows the stock records of one part so the user can enter a scrap quantity for each location,
 * pick a target warehouse and shelf, and pick a responsible employee, then sends one scrap
 * request. When the view is built, it issues a GET for the part detail using the part id stored in
 * ErpMap. The response fills the adapter with records whose amount is not zero and sets the title
 * to the part name. Each row's TextListener writes the typed quantity back into its SpStockResult,
 * so processScrapMaterial reads quantities straight from the adapter data after clickRight has
 * checked the responsible person and the reason.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockScrapParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class T3StockMaterialScrapDialog extends ScreenHeadDialog {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.txt_library)
    TextView txt_library;
    @BindView(R.id.txt_scrapMan)
    TextView txt_scrapMan;
    @BindView(R.id.edt_scrapReason)
    TextView edt_scrapReason;
    /**
     * These stay null until the LibrarySelectDialog callback in selectLibrary fills them, and they
     * are copied into the request as they are.
     */
    private Integer warehouseId;
    private String shelfNo;
    private String warehouseName;
    /**
     * -1 means no responsible employee has been chosen, and clickRight refuses to submit while it
     * holds. The processScrapPerson callback replaces it with the chosen employee's id.
     */
    private int partake = -1;
    private ScrapAdapter mAdapter;
    /**
     * First element of the detail response. It stays null until the GET succeeds, and then
     * supplies the part id for the request and the dialog title.
     */
    private SpShopPartResult partResult = null;
    /**
     * Kept so the child dialog and the staff service can be built from the same context.
     */
    private Context mContext;

    public T3StockMaterialScrapDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_dlg_stock_material_scrap, null);
        // Binding has to happen before initView, because initListView uses mListView.
        butterknife.ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initListView();
    }

    private void initListView() {
        mListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        mAdapter = new ScrapAdapter();
        // The adapter is attached before processStock runs, since handleScrapData later calls
        // mAdapter.setData.
        mListView.setAdapter(mAdapter);
        processStock();
    }

    private void processStock() {
        // Example: a stored part id of 1024 gives the suffix "1024/0", which is appended to the
        // detail endpoint.
        long partId = (long) ErpMap.getValue("dimissPartId", false);
        String str = partId + "/0";
        //请求数据
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_MATERIAL_DETAIL + str, SpShopPartResult.class);
    }

    @OnClick({R.id.relative_library, R.id.relative_scrapMan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_library:
                selectLibrary();
                break;
            case R.id.relative_scrapMan:
                processScrapPerson();
                break;
        }
    }

    private void selectLibrary() {
        // The callback receives a Bundle. The label joins warehouse name and shelf with a dash, so
        // "Main" and "A3" show as "Main-A3".
        LibrarySelectDialog libraryDialog = new LibrarySelectDialog(mContext, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                Bundle bundle = (Bundle) obj;
                warehouseId = bundle.getInt("warehouseId");
                shelfNo = bundle.getString("shelfNo");
                warehouseName = bundle.getString("warehouseName");
                txt_library.setText(warehouseName + "-" + shelfNo);
                return null;
            }
        });
        libraryDialog.show();
    }

    @Override
    protected void clickRight() {
        // Because of trim, a reason made only of spaces counts as empty. The checks run in a fixed
        // order: responsible person first, then reason, and the request is built only when both
        // pass.
        String reason = edt_scrapReason.getText().toString().trim();
        if (partake == -1) {
            ToastUtil.showLong("请输入报废责任人");
        } else if (TextUtils.isEmpty(reason)) {
            ToastUtil.showLong("请输入报废原因");
        } else {
            processScrapMaterial(reason);
        }
    }

    /**
     * 发起报废请求
     *
     * @param reason
     */
    private void processScrapMaterial(String reason) {
        // The header carries the part, the responsible employee, the chosen target location and
        // the reason. Each adapter row adds one SpStockParam with that row's source location and
        // its scrap amount.
        SpStockScrapParam scrapParam = new SpStockScrapParam();
        scrapParam.setPartId(partResult.getPartId());
        scrapParam.setPartake(partake);
        scrapParam.setWarehouseId(warehouseId);
        scrapParam.setShelfNo(shelfNo);
        scrapParam.setReason(reason);
        List<SpStockParam> stockList = new ArrayList<>();
        SpStockParam stockParam;
        // The count adds up the scrap amounts of all rows, and rows with zero are still included
        // in stocks. Example: rows with 2 and 0 give count 2 and send two entries.
        int count = 0;
        for (SpStockResult res : mAdapter.getDatas()) {
            stockParam = new SpStockParam();
            stockParam.setPartId(res.getPartId());
            stockParam.setSupplierId(res.getSupplierId());
            stockParam.setWarehouseId(res.getWarehouseId());
            stockParam.setShelfNo(res.getShelfNo());
            stockParam.setShelfLayer(res.getShelfLayer());
            stockParam.setAmount(res.getScrapAmount());
            count += res.getScrapAmount();
            stockList.add(stockParam);
        }
        scrapParam.setStocks(stockList);
        // A total of zero or less shows the prompt for a quantity and sends nothing.
        if (count <= 0) {
            ToastUtil.showLong("请输入报废数量");
        } else {
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.SCRAP_MATERIAL_URL, scrapParam, null);
        }
    }

    private void processScrapPerson() {
        // The service gets the staff endpoint, the text view and a hint. Its callback gets an
        // SpEmpInfoResult, or null, in which case the previous selection is kept.
        StaffService staffService = new StaffService(mContext, HttpServerConfig.STAFF_URL,
                txt_scrapMan, "请选择报废责任人", new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    SpEmpInfoResult empObj = (SpEmpInfoResult) obj;
                    txt_scrapMan.setText(empObj.getEmpName() + "");
                    partake = empObj.getEmpId();
                }
                return null;
            }
        });
        staffService.getStaff();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are routed by URL prefix and then by method. GET results fill the list, and
        // POST results show a success message, call the parent dialog's callBack with null and
        // close the dialog.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_DETAIL)) {
            if (httpMethod == AppHttpMethod.GET) {
                handleScrapData(response);
            } else if (httpMethod == AppHttpMethod.POST) {
                ToastUtil.showLong("材料报废成功");
                callBack.callBack(null);
                dismiss();
            }
        }
        return true;
    }

    private void handleScrapData(Object response) {
        // Only the first part in the response is used.
        List<SpShopPartResult> list = (List) response;
        if (list != null && list.size() > 0) {
            partResult = list.get(0);
            List<SpStockResult> stocklist = list.get(0).getStockList();
            if (stocklist != null && stocklist.size() > 0) {
                // Rows are removed through the iterator so that dropping them during the loop does
                // not throw ConcurrentModificationException. Example: amounts 5, 0 and 3 leave two
                // rows, 5 and 3. If the stock list is null or empty, the adapter keeps its
                // previous data.
                Iterator<SpStockResult> iterator = stocklist.iterator();
                while (iterator.hasNext()) {
                    SpStockResult stock = iterator.next();
                    if (stock.getAmount().intValue() == 0) {
                        iterator.remove();
                    }
                }
                mAdapter.setData(stocklist);
            }
        }
        if (partResult != null) {
            middleTitle.setText(partResult.getName());
        }
    }

    /**
     * 报废库存列表适配器
     */
    class ScrapAdapter extends CommonAdapter<SpStockResult> {
        /**
         * Holds only the editor of the row bound most recently. Each bind uses it as a temporary.
         */
        private EditText edt_returnCount;

        @Override
        protected BaseViewHolder createViewHolder(int viewType, ViewGroup parentView) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_dlg_stock_material_scrap_item, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int position, SpStockResult list) {
            // Each row shows its location as warehouse-shelf-layer, followed by the stock on hand.
            holder.setText(R.id.txt_library, list.getWarehouse() + "-" + list.getShelfNo() + "-" + list.getShelfLayer());
            holder.setText(R.id.txt_stockNum, list.getAmount() + "");
            edt_returnCount = (EditText) holder.getView(R.id.edt_returnCount);
            // ListView reuses row views, so each EditText keeps its TextListener in its tag. On
            // rebind, the listener is detached and pointed at the new item. It is reattached only
            // after setText, so the programmatic text change does not overwrite the new item's
            // scrap amount or trigger the limit check.
            TextListener textListener = (TextListener) edt_returnCount.getTag();
            if (textListener != null) {
                edt_returnCount.removeTextChangedListener(textListener);
                textListener.list = list;
            } else {
                textListener = new TextListener(list);
                textListener.editText = edt_returnCount;
                edt_returnCount.setTag(textListener);
            }
            // A zero amount is shown as an empty field; an amount of 3 is shown as "3".
            edt_returnCount.setText(list.getScrapAmount() == 0 ? "" : list.getScrapAmount() + "");
            edt_returnCount.addTextChangedListener(textListener);
        }

        /**
         * 报废数量输入监听
         */
        class TextListener implements TextWatcher {
            SpStockResult list;
            EditText editText;

            public TextListener(SpStockResult list) {
                this.list = list;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countStr = s.toString();
                // Clearing the field counts as 0, which resets the row's scrap amount.
                if (TextUtils.isEmpty(countStr)) {
                    countStr = "0";
                }
                double outcount = Double.parseDouble(countStr);
                // The limit is the integer value of the stock amount. Example: with 5 in stock,
                // typing 6 shows the warning, stores 0 and clears the field. Clearing the field
                // runs this method again with empty text, which stores 0 again.
                if (outcount > list.getAmount().intValue()) {
                    ToastUtil.showLong("报废数量不能多于库存数量");
                    outcount = 0;
                    editText.setText("");
                }
                // Writes into the bound SpStockResult, which processScrapMaterial later reads
                // through mAdapter.getDatas().
                list.setScrapAmount(outcount);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }
    }
}
