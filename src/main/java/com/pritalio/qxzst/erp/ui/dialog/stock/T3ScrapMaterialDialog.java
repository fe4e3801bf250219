/*
 * Shows and submits the scrapping of one spare part. When its view is built, it reads the part
 * from the ErpMap cache under "parts" and fills the title, the responsible person and the stock
 * and scrap amounts. It then asks the server for that part's stock records, and every record with
 * a nonzero amount becomes an editable row in ScrapAdapter. The user picks a responsible employee
 * through StaffService and a warehouse shelf through LibrarySelectDialog, and these choices set
 * partake, warehouseId and shelfNo. Confirming validates the inputs and sends one PUT request:
 * type 0 (outbound, with per-row amounts) when stock rows exist, otherwise type 1 (purchase). A
 * successful reply notifies the owner and closes the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import com.pritalio.qxzst.erp.model.storeroom.SpOrderItemPartChangeParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报废备件确认提交
 */
public class T3ScrapMaterialDialog extends ScreenHeadDialog {

    /**
     * The bound views below stay null until ButterKnife.bind runs in onNewCreateView.
     */
    @BindView(R.id.txt_scrapMan)
    TextView txt_scrapMan;
    @BindView(R.id.txt_stockNum)
    TextView txt_stockNum;
    /**
     * Scrap quantity input; the watcher clears it whenever the typed value exceeds the part's
     * amount.
     */
    @BindView(R.id.edt_scrapNum)
    TextView edt_scrapNum;
    @BindView(R.id.txt_library)
    TextView txt_library;
    @BindView(R.id.edt_scrapReason)
    TextView edt_scrapReason;
    @BindView(R.id.txt_out)
    TextView txt_out;
    /**
     * Purchase-price row; handleStockData hides it when the part has stock records and shows it
     * again when every record has a zero amount.
     */
    @BindView(R.id.linear_bid)
    ViewGroup linear_bid;
    @BindView(R.id.edt_bid)
    TextView edt_bid;
    @BindView(R.id.txt_remark)
    TextView txt_remark;
    @BindView(R.id.listView)
    ListView mListView;

    private Context mContext;
    private ScrapAdapter mAdapter;
    /**
     * Part being scrapped, taken from the cache in initView; its amount caps both the typed
     * quantity and the per-row sum sent on upload.
     */
    private UnclaimedPartResult parts;
    /**
     * Employee id of the responsible person; 0 means none chosen, and isVerify rejects that.
     */
    private int partake;
    /**
     * These values are copied from the inputs in clickRight just before validation.
     */
    private String num, reason, bid;//报废数量，报废原因
    /**
     * Filled by the LibrarySelectDialog callback and sent as the destination of the change
     * request.
     */
    private Integer warehouseId;
    private String shelfNo;
    private String warehouseName;

    public T3ScrapMaterialDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_dlg_scrap_material, null);
        // Binding must happen before initView, because initView writes into the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Precondition: a part must already be cached under "parts"; if none is there, the next
        // line throws a NullPointerException.
        parts = (UnclaimedPartResult) ErpMap.getValue("parts", false);

        middleTitle.setText(parts.getPartName());
        txt_scrapMan.setText(parts.getPickingName());
        txt_stockNum.setText("" + parts.getAmount());
        // The scrap quantity defaults to the full stock amount.
        edt_scrapNum.setText("" + parts.getAmount());
        // Unboxing a null picking id would throw, so partake stays 0 and validation asks for a
        // responsible person.
        if (parts.getPickingId() != null) {
            partake = parts.getPickingId();
        }

        // The remark is rendered as HTML so the part name and the quantity appear in the highlight
        // colour.
        String text = "注：目前没有“<font color=#ff9947>" + parts.getPartName() + "</font>”的库存记录，请输入进价，系统将自动为您在“汽配城”采购<font color=#ff9947>1</font>个";
        txt_remark.setText(Html.fromHtml(text));

        // The watcher is attached after the default quantity is set, so that initial text is not
        // checked.
        edt_scrapNum.addTextChangedListener(watcher);
        initListView();
    }

    private void initListView() {
        mListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        mAdapter = new ScrapAdapter();
        mListView.setAdapter(mAdapter);
        // The request is made after the adapter is attached so that the reply can fill it.
        processStock();
    }

    private void processStock() {
        // The path is the part id plus "/0"; for part id 15 this is "15/0", appended to the stock
        // detail base that onReqSuccess matches by prefix.
        String url = parts.getPartId() + "/0";
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_MATERIAL_DETAIL + url, SpShopPartResult.class);
    }

    @OnClick({R.id.relative_scrapMan, R.id.relative_library})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_scrapMan://报废人
                processScrapPerson();
                break;
            case R.id.relative_library://仓库
                // The picker's Bundle supplies the id, shelf and warehouse name; the label becomes
                // "name-shelf" (for example "Main-B2"), and isVerify only checks that this label
                // is not empty.
                LibrarySelectDialog dialog = new LibrarySelectDialog(mContext, new CallBackInterface() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public Object callBack(Object t) {
                        Bundle bundle = (Bundle) t;
                        warehouseId = bundle.getInt("warehouseId");
                        shelfNo = bundle.getString("shelfNo");
                        warehouseName = bundle.getString("warehouseName");
                        txt_library.setText(warehouseName + "-" + shelfNo);
                        return null;
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void clickRight() {//确认
        // The inputs are captured into fields because both isVerify and processUpload read them.
        num = edt_scrapNum.getText().toString();
        reason = edt_scrapReason.getText().toString();
        bid = edt_bid.getText().toString();
        if (isVerify()) processUpload();
    }

    /**
     * 上传服务器数据
     */
    private void processUpload() {
        SpOrderItemPartChangeParam param = new SpOrderItemPartChangeParam();
        param.setPartId(parts.getPartId());
        param.setPartake(partake);
        // num has passed the emptiness check in isVerify before it is parsed here.
        param.setAmount(Integer.parseInt(num));
        param.setWarehouseId(warehouseId);
        param.setShelfNo(shelfNo);
        param.setReason(reason);

        // If stock rows are loaded, the request becomes an outbound change carrying each row's
        // scrap amount; if not, it becomes a purchase.
        if (mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
            param.setType(0);// 出库
            int changeAmount = 0;
            List<SpStockParam> stockList = new ArrayList<SpStockParam>();
            for (SpStockResult res : mAdapter.getDatas()) {
                SpStockParam stockParam = new SpStockParam();
                stockParam.setPartId(res.getPartId());
                stockParam.setSupplierId(res.getSupplierId());
                stockParam.setWarehouseId(res.getWarehouseId());
                stockParam.setShelfNo(res.getShelfNo());
                stockParam.setShelfLayer(res.getShelfLayer());
                stockParam.setAmount(res.getScrapAmount());

                // The per-row amounts are summed; rows of 2 and 3 give 5, and if the part's amount
                // is 4 the toast is shown and no request is sent.
                changeAmount += res.getScrapAmount();
                stockList.add(stockParam);
            }
            param.setStockList(stockList);

            // This limit applies to the row sum, not to the quantity typed in edt_scrapNum.
            if (changeAmount > parts.getAmount()) {
                ToastUtil.showLong("报废数量不能超过 " + parts.getAmount());
                return;
            }
        } else {
            param.setType(1);// 进货
        }
        // No result class is given; success is handled by the STOCK_MATERIAL_URL branch of
        // onReqSuccess.
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.STOCK_MATERIAL_URL + "/change", param, null);
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted; a purchase price is
     * required only when there are no stock rows.
     */
    private boolean isVerify() {
        boolean isVer = false;
        if (partake == 0)
            ToastUtil.showLong("请输入报废责任人");
        else if (TextUtils.isEmpty(num))
            ToastUtil.showLong("请输入报废数量");
        else if (TextUtils.isEmpty(txt_library.getText().toString()))
            ToastUtil.showLong("请选择库位");
        else if (TextUtils.isEmpty(reason))
            ToastUtil.showLong("请输入报废原因");
        else if ((mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) && TextUtils.isEmpty(bid))
            ToastUtil.showLong("请输入进价");
        else isVer = true;
        return isVer;
    }

    /**
     * 获取报废责任人
     */
    private void processScrapPerson() {
        // StaffService is given the staff URL, the target label and a hint; a non-null selection
        // sets both the shown name and partake, while null leaves them unchanged.
        StaffService service = new StaffService(mContext, HttpServerConfig.STAFF_URL, txt_scrapMan, "请选择报废责任人", new CallBackInterface() {

            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    SpEmpInfoResult empObj = (SpEmpInfoResult) obj;
                    txt_scrapMan.setText("" + empObj.getEmpName());
                    partake = empObj.getEmpId();
                }
                return null;
            }
        });
        service.getStaff();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod method, String whatUrl, Object response) {
        // Replies are routed by URL prefix, with the detail prefix tested first; every URL returns
        // true, including unmatched ones.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_DETAIL)) {
            handleStockData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_URL)) {
            ToastUtil.showLong("报废成功");
            // The owner is notified with null before the dialog closes.
            callBack.callBack(null);
            dismiss();
        }
        return true;
    }

    /**
     * 处理获取的库存数据
     *
     * @param response
     */
    private void handleStockData(Object response) {
        // Only the first returned shop-part entry is used.
        List<SpShopPartResult> list = (List<SpShopPartResult>) response;
        if (list != null && list.size() > 0) {
            List<SpStockResult> stockList = list.get(0).getStockList();
            if (stockList != null && stockList.size() > 0) {
                // The price row is hidden as soon as records exist, before zero rows are pruned;
                // for example, amounts 0 and 3 leave one row and keep it hidden, while amounts 0
                // and 0 empty the list and bring it back.
                linear_bid.setVisibility(View.GONE);
                txt_out.setText("新件出库位置");
                Iterator<SpStockResult> iterator = stockList.iterator();
                while (iterator.hasNext()) {
                    SpStockResult stock = iterator.next();
                    if (stock.getAmount() == 0) {
                        iterator.remove();
                    }
                }
                if (stockList != null && stockList.size() > 0) {
                    // If every record is pruned, the adapter keeps no data, so processUpload later
                    // sends type 1.
                    mAdapter.setData(stockList);
                } else {//没任何库存记录
                    linear_bid.setVisibility(View.VISIBLE);
                    txt_out.setText("新件出库");
                }
            }
        }
    }


    /**
     * Watches the scrap quantity. BigDecimal is used so decimal text compares correctly; with
     * amount 5, typing "6" toasts and clears the field, and the clearing re-enters this method
     * with empty text, which returns early.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (TextUtils.isEmpty(str))
                return;
            if (new BigDecimal(str).compareTo(BigDecimal.valueOf(parts.getAmount())) > 0) {
                ToastUtil.showLong("报废数量不能大于 " + parts.getAmount());
                edt_scrapNum.setText("");
            }
        }
    };

    /**
     * One row per stock location; the typed scrap amount is written back into that row's
     * SpStockResult, and processUpload reads it from there.
     */
    class ScrapAdapter extends CommonAdapter<SpStockResult> {

        @Override
        protected BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_dlg_scrap_material_item, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int position, SpStockResult list) {
            //库位
            holder.setText(R.id.txt_library, list.getWarehouse() + "-" + list.getShelfNo() + "-" + list.getShelfLayer());
            //库存
            holder.setText(R.id.txt_stockNum, "" + list.getAmount());
            // Recycled rows reuse the TextListener stored in the tag; it is removed before setText
            // so that filling the row neither fires it nor adds a second copy.
            EditText edt_returnCount = (EditText) holder.getView(R.id.edt_returnCount);

            TextListener textListener = (TextListener) edt_returnCount.getTag();
            if (textListener != null) {
                edt_returnCount.removeTextChangedListener(textListener);
                // The reused listener is pointed at this row's item so its edits go to the right
                // record.
                textListener.list = list;
            } else {
                textListener = new TextListener(list);
                edt_returnCount.setTag(textListener);
            }
            // A zero scrap amount is shown as an empty field.
            edt_returnCount.setText(list.getScrapAmount() == 0 ? "" : "" + list.getScrapAmount());
            edt_returnCount.addTextChangedListener(textListener);
        }

        class TextListener implements TextWatcher {

            SpStockResult list;

            public TextListener(SpStockResult list) {
                this.list = list;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as 0, so "3" stores 3.0 and clearing the field stores 0.0.
                String countStr = s.toString();
                if (TextUtils.isEmpty(countStr))
                    countStr = "0";
                double outcount = Double.parseDouble(countStr);
                list.setScrapAmount(outcount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }

}
