/*
 * Lets the user scrap the stock parts passed in the intent extra "partList". Each row takes a
 * scrap quantity, and a running total of quantity times real cost is shown. The user also gives a
 * responsible employee, a reason, an optional compensation amount and certificate photos. Row
 * edits write the quantity straight into the StockPartsDetailResult objects, which
 * doPartsScrapMoney and doPartsScrapUpload both read back. Submitting posts an SpStockScrapParam;
 * on success the returned scrapOrderId is used to upload the collected photos, and then the
 * activity returns RESULT_OK and closes.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.model.TImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockScrapParam;
import com.pritalio.qxzst.erp.model.storeroom.StockPartsDetailResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 报废页面
 */
public class ScrapPartsActivity extends ToolBarActivity {
    @BindView(R.id.txt_scrapMan)
    TextView mTxtScrapMan;
    @BindView(R.id.txt_imgTips)
    TextView mTxtImgTips;
    @BindView(R.id.img_certificateBg)
    ImageView mImgCertificateBg;
    @BindView(R.id.img_certificate)
    ImageView mImgCertificate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_scrapPrice)
    TextView mTxtScrapPrice;
    @BindView(R.id.edt_scrapReason)
    EditText mEdtScrapReason;
    @BindView(R.id.edt_pay)
    EditText mEdtPay;
    @BindView(R.id.txt_payTips)
    TextView mTxtPayTips;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    private List<StockPartsDetailResult> mPartsList;
    /**
     * Employee id of the chosen responsible person; it stays -1 until processScrapPerson's
     * callback sets it, and it is sent as the scrap's responsible employee id.
     */
    private int partake = -1;
    private MyAdapter mAdapter;

    /**
     * Local paths of certificate photos in the order they were taken; doTakePhoto appends each new
     * one, and the last one is shown as the certificate background.
     */
    private List<String> mImageList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.dlg_scrap_parts;
    }

    @Override
    public void init() {
        // The adapter rows are these same item objects, so quantities typed into rows are what
        // doPartsScrapMoney reads back; when the extra is missing, the list stays empty and the
        // total is 0.
        mPartsList = (List<StockPartsDetailResult>) getIntent().getSerializableExtra("partList");
        initView();
    }

    private void initView() {
        mBtnCommon.setText("提交");
        setMiddleTitle("报废");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (mPartsList != null && mPartsList.size() > 0) {
            mAdapter.setNewData(mPartsList);
        }

        // Shows the starting total at once, counting any scrap quantities the items already carry.
        doPartsScrapMoney();
    }

    @SuppressLint("SetTextI18n")
    private void doPartsScrapMoney() {
        // Adds quantity times real cost for each row with a positive quantity; for example, rows
        // of 2 × 15.5 and 1 × 4 give 35.0, and a null or empty list shows 0.
        double sum = 0.0;
        if (mPartsList != null && mPartsList.size() > 0) {
            for (StockPartsDetailResult dr : mPartsList) {
                if (dr.getScapNum() > 0.0) {
                    sum += (dr.getScapNum() * dr.getRealCost().doubleValue());
                }
            }
        }
        mTxtScrapPrice.setText("报废总额：" + MathUtil.formatDouble(sum) + "元");
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.btn_common, R.id.txt_payTips, R.id.img_certificate, R.id.lyt_scrapMan, R.id.lyt_certificate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                // 提交
                doPartsScrapUpload();
                break;
            case R.id.lyt_certificate:
                // 选择凭证图片
                showCertificateDialog();
                break;
            case R.id.lyt_scrapMan:
                // 选择报废人
                processScrapPerson();
                break;
            case R.id.txt_payTips:
                // 赔偿tips
                CustomPopupWindow pw = new CustomPopupWindow.PopupWindowBuilder(UIUtils.getActivity())
                        .setView(R.layout.dlg_scrap_parts_tips)
                        .size((int) (MobileUtil.getScreenWidth() * 0.6), WindowManager.LayoutParams.WRAP_CONTENT)
                        .create();
                // Opens the compensation tips popup, sized to 60% of the screen width, below the
                // tips text and shifted right by that text's width.
                pw.showAsDropDown(mTxtPayTips, mTxtPayTips.getWidth(), 0, 0);
                break;
        }
    }

    /**
     * 报废处理
     */
    private void doPartsScrapUpload() {
        String scrapReason = mEdtScrapReason.getText().toString().trim();
        String StrEmp = mTxtScrapMan.getText().toString().trim();
        String paySum = mEdtPay.getText().toString().trim();

        // Checks run in this order: responsible person, reason, compensation format, then total
        // quantity; the first failure shows a message and nothing is sent.
        if (TextUtils.isEmpty(StrEmp)) {
            ToastUtil.showShort("请输入报废责任人");
        } else if (TextUtils.isEmpty(scrapReason)) {
            ToastUtil.showShort("请输入报废原因");
        } else {
            // 构建参数
            SpStockScrapParam scrapParam = new SpStockScrapParam();
            scrapParam.setScrapResponsibleEmpId(partake);
            scrapParam.setScrapReason(scrapReason);
            // Compensation is optional, but when given it must parse as a BigDecimal; "12.50" is
            // accepted, while "12,5" stops the submit with a message.
            if (!TextUtils.isEmpty(paySum)) {
                try {
                    scrapParam.setCompensationPrice(new BigDecimal(paySum));
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确的赔偿金额");
                    return;
                }
            }
            List<SpStockParam> stocks = new ArrayList<>();
            double count = 0.0;
            // Only rows with a positive quantity become SpStockParam entries carrying part id,
            // batch id and quantity; count sums their quantities so that a form with every row at
            // zero is rejected below.
            for (StockPartsDetailResult res : mAdapter.getData()) {
                if (res.getScapNum() > 0.0) {
                    SpStockParam stockParam = new SpStockParam();
                    stockParam.setPartId(res.getPartId());
                    stockParam.setSpPartBatchId(res.getPartBatchId());
                    stockParam.setNum(res.getScapNum());
                    count+=res.getScapNum();
                    stocks.add(stockParam);
                }
            }
            scrapParam.setScrapParts(stocks);

            // When at least one quantity is set, the request is posted with a loading indicator
            // and its answer is handled in onReqSuccess.
            if(count<=0.0){
                ToastUtil.showLong("请输入报废数量");
            }else{
                // 进行上传
                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.SCRAP_MATERIAL_NEW_URL, scrapParam, new HashMap<>());
            }
        }
    }

    /**
     * 显示图片Dialog
     */
    private void showCertificateDialog() {
        // The item order fixes the positions handled below: 0 views the photos, 1 picks from the
        // gallery, 2 takes a photo.
        List<String> list = new ArrayList<>();
        list.add("查看");
        list.add("相册");
        list.add("拍照");
        T3DialogUtil.buildButtonArrayDialog(this, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // 查看
                        if(mImageList!=null&&mImageList.size()>0) {
                            // The slider shows all collected photos; when its callback gets a
                            // non-null value, the background is set to the last photo in the list,
                            // or to the placeholder if the list is empty.
                            ImageSliderDialog dlg = new ImageSliderDialog(ScrapPartsActivity.this, mImageList, new CallBackInterface() {
                                @Override
                                public Object callBack(Object obj) {
                                    if (obj != null) {
                                        int pos = (int) obj;
                                        if (mImageList != null && mImageList.size() > 0) {
                                            ViewUtil.showImg(mImgCertificateBg, mImageList.get(mImageList.size()  -1));
                                        } else {
                                            ViewUtil.showImg(mImgCertificateBg, R.drawable.nopic);
                                        }
                                    }

                                    return null;
                                }
                            });
                            dlg.show();
                        }else{
                            ToastUtil.showShort("没有图片可查看");
                        }
                        break;
                    // Both the gallery and the camera hand their pictures back through
                    // doTakePhoto.
                    case 1:
                        // 相册
                        onPickFromGallery();
                        break;
                    case 2:
                        // 拍照
                        onPickFromCapture();
                        break;
                }
            }
        });
    }

    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        // Only the first returned image is used; its original path is appended to mImageList and
        // shown at once as the certificate.
        super.doTakePhoto(images);
        if (images != null && images.size() > 0) {
            String pic = images.get(0).getOriginalPath();
            mImageList.add(pic);
            ViewUtil.showImg(mImgCertificateBg, pic);
        }
    }

    /**
     * 处理报废人
     */
    private void processScrapPerson() {
        // StaffService offers the staff list for selection; the callback gets the chosen
        // SpEmpInfoResult, shows its name and stores its id in partake, while a null result leaves
        // both unchanged.
        new StaffService(this, HttpServerConfig.STAFF_URL, mTxtScrapMan, "请选择报废责任人", new CallBackInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    SpEmpInfoResult empObj = (SpEmpInfoResult) obj;
                    mTxtScrapMan.setText("" + empObj.getEmpName());
                    partake = empObj.getEmpId();
                }
                return null;
            }
        }).getStaff();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is read as a map, and its scrapOrderId becomes the source id that the
        // photos are filed under.
        String sourceId = String.valueOf(((HashMap<String,Object>)response).get("scrapOrderId"));
        //进行图片上传
        uploadImg(sourceId);

        // The photo upload is only started here; the success message, RESULT_OK and finish follow
        // without waiting for it, so the upload reports its outcome through its own toasts.
        ToastUtil.showLong("材料报废成功");
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        ScrapPartsActivity.this.finish();  //结束当前activity
        return true;
    }

    /**
     * 上传图片
     */
    private void uploadImg(String sourceId){
        FileServerPathService service = new FileServerPathService();
        // Builds upload entries from mImageList under the "scrap" type; when no entries come back,
        // nothing is sent.
        List<FileUploadParam> files = service.getFileParam("scrap", "scrap", sourceId, mImageList);
        if (files != null && files.size() > 0) {
            AppHttpUtil.sendFile(this, HttpServerConfig.load_img, files, new HttpRequestInterface() {
                @Override
                public void onSuccess(String response) {
                    ToastUtil.showShort("图片上传成功");
                }

                @Override
                public boolean onFile(int code, String message, String response) {
                    ToastUtil.showShort("图片上传失败");
                    return false;
                }
            });
        }
    }
    /**
     * Row adapter; each row shows part details and a quantity field whose text watcher writes the
     * typed value into that row's item and refreshes the total.
     */
    class MyAdapter extends BaseAdapter<StockPartsDetailResult> {

        public MyAdapter() {
            super(R.layout.dlg_scrap_parts_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, StockPartsDetailResult data) {
            holder.setText(R.id.txt_parts_odd, data.getPartName() + "-" + data.getPartCode());
            holder.setText(R.id.txt_parts_amount, "库存：" + data.getAmount());
            holder.setText(R.id.txt_library, "所在库位：" + data.getWarehouseInfo());
            holder.setText(R.id.txt_cost, "入库成本：￥" + data.getRealCost());
            holder.setText(R.id.txt_purchasePrice, "采购单价：￥" + data.getPurchasePrice());

            String time = "";
            // A warehousing time of 0 counts as unset and shows 无; any other value is formatted as
            // a date.
            if (data.getWarehousingTime() != 0L) {
                time = DateUtil.getDateTime(data.getWarehousingTime(), "yyyy-MM-dd");
            } else {
                time = "无";
            }
            holder.setText(R.id.txt_PutTime, "入库时间：" + time);

            // Row views are recycled, so the field may still hold the previous row's watcher; that
            // watcher is kept under the tag key R.id.edt_amount and removed here before the new
            // one is added, so typing updates only one item.
            final EditText edt_amount = holder.getView(R.id.edt_amount);
            edt_amount.clearFocus();
            // The plain tag holds the item currently bound to this view, and the watcher reads it
            // on each change.
            edt_amount.setTag(data);
            Object oldWatcher = edt_amount.getTag(R.id.edt_amount);
            if (oldWatcher instanceof TextWatcher) {
                edt_amount.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    StockPartsDetailResult item = (StockPartsDetailResult) edt_amount.getTag();
                    String amountStr = s.toString();
                    if (!TextUtils.isEmpty(amountStr)) {
                        // Text that starts with a minus only shows a message, and the row's
                        // quantity stays as it was.
                        if (!amountStr.startsWith("-")) {
                            double amount;
                            try {
                                // Text that does not parse, such as ".", resets the quantity to 0
                                // and refreshes the total.
                                amount = Double.parseDouble(amountStr);
                            } catch (NumberFormatException e) {
                                item.setScapNum(0.0);
                                doPartsScrapMoney();
                                return;
                            }
                            // Zero shows a message and resets the row quantity to 0.
                            if(amount<=0.0){
                                item.setScapNum(0.0);
                                doPartsScrapMoney();
                                ToastUtil.showShort("数量不能为0");
                            }else{
                                // A quantity up to the row's stock is kept, so 3 with stock 5 is
                                // stored; 6 with stock 5 clears the field and shows the limit, and
                                // the clearing fires this watcher again with empty text, which
                                // sets 0 and recomputes the total.
                                if (amount <= item.getAmount()) {
                                    item.setScapNum(amount);
                                    doPartsScrapMoney();
                                } else {
                                    item.setScapNum(0.0);
                                    edt_amount.setText("");
                                    ToastUtil.showShort("数量不能大于库存数量" + item.getAmount());
                                }
                            }
                        } else {
                            ToastUtil.showShort("数量不能小于0");
                        }
                    } else {
                        item.setScapNum(0.0);
                        doPartsScrapMoney();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edt_amount.addTextChangedListener(watcher);
            // The watcher is saved under its own tag key so that the next bind of this view can
            // remove it.
            edt_amount.setTag(R.id.edt_amount, watcher);

            // The text is set after the watcher is attached, so restoring it re-runs the checks
            // and updates the total; for example, 2.0 is stored again as 2.0, and a zero quantity
            // shows an empty field.
            if (data.getScapNum() > 0.0) {
                edt_amount.setText("" + data.getScapNum());
            } else {
                edt_amount.setText("");
            }
        }
    }

}
