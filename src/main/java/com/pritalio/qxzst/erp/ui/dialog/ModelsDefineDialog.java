/*
 * A form for defining a custom car model from brand, series, model, year and price. Each edit of
 * the brand or series field requests name matches. The reply is turned into dropdown suggestions
 * for whichever field curPos marks. The confirm button is enabled only while all five fields are
 * non-empty. A click posts the values with price as a BigDecimal. A successful reply becomes a
 * three-entry brand/series/model list sent to mHandler as message 0, and then the dialog closes.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.MatchResult;
import com.pritalio.qxzst.erp.ui.adapter.T3LoginInfoAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ModelsDefineDialog extends ScreenHeadDialog {

    @BindView(R.id.edt_brand)
    AutoCompleteTextView mEdtBrand;
    @BindView(R.id.edt_series)
    AutoCompleteTextView mEdtSeries;
    @BindView(R.id.edt_model)
    EditText mEdtModel;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common_oval)
    Button mBtnCommonOval;

    @BindView(R.id.edt_year)
    EditText mEdtYear;
    /**
     * Latest match results, replaced on every brand or series match reply.
     */
    private List<MatchResult> mFliteList = new ArrayList<>();
    /**
     * 1 means the brand field and 2 means the series field. It is set on typing and set again from
     * the reply URL.
     */
    private int curPos;
    private String brand;
    private String series;
    private String model;
    private String price;
    private String year;

    public ModelsDefineDialog(Context context) {
        super(context);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_model_define, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("自定义车型");
        rightButton.setVisibility(View.GONE);
        mBtnCommonOval.setText("确认");
        mBtnCommonOval.setEnabled(false);
        // The number identifies the field: 1 brand, 2 series, 3 model, 4 price, 5 year. Only 1 and
        // 2 request matches, but all five recheck the button.
        mEdtBrand.addTextChangedListener(new TextListener(1));
        mEdtSeries.addTextChangedListener(new TextListener(2));
        mEdtModel.addTextChangedListener(new TextListener(3));
        mEdtPrice.addTextChangedListener(new TextListener(4));
        mEdtYear.addTextChangedListener(new TextListener(5));

    }

    /**
     * 获取品牌匹配
     */
    private void fetchBrandMatch(String brandName) {

        // Runs on every text change without a loading overlay. The brand is URL-encoded.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.BRAND_MATCH + "?brand=" + Uri.encode(brandName), MatchResult.class);
    }

    private void fetchSerialMatch(String serialName, String brandName) {
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.SERIAL_MATCH + "?brand=" + Uri.encode(brandName) + "&serial=" + Uri.encode(serialName), MatchResult.class);
    }

    private void showBrandFliterDialog() {

        ArrayList<String> list = new ArrayList<>();
        // A null or empty result leaves the field's current suggestions as they were.
        if (mFliteList != null && mFliteList.size() > 0) {
            for (MatchResult mr : mFliteList) {
                list.add(mr.getName());
            }
            T3LoginInfoAdapter mAdapter = new T3LoginInfoAdapter();
            mAdapter.setData(list);
            if (curPos == 1) {
                mEdtBrand.setAdapter(mAdapter);
            } else if (curPos == 2) {
                mEdtSeries.setAdapter(mAdapter);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private class TextListener implements TextWatcher {

        private int pos;

        public TextListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Fires on each character. A series match also sends the current brand text.
            if (pos == 1) {
                curPos = 1;
                brand = mEdtBrand.getText().toString();
                fetchBrandMatch(brand);
            } else if (pos == 2) {
                curPos = 2;
                brand = mEdtBrand.getText().toString();
                series = mEdtSeries.getText().toString();
                fetchSerialMatch(series, brand);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            brand = mEdtBrand.getText().toString();
            series = mEdtSeries.getText().toString();
            model = mEdtModel.getText().toString();
            year = mEdtYear.getText().toString();
            price = mEdtPrice.getText().toString();

            // Any empty field disables confirm. The price format is checked only when confirm is
            // clicked.
            if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(series) || TextUtils.isEmpty(model) || TextUtils.isEmpty(year) || TextUtils.isEmpty(price)) {
                mBtnCommonOval.setEnabled(false);
            } else {
                mBtnCommonOval.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.btn_common_oval, R.id.lyt_modelDefine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_oval:
                Map<String, Object> mParams = new WeakHashMap<>();
                mParams.put("brand", brand);
                mParams.put("serial", series);
                mParams.put("model", model);
                mParams.put("year", year);
                try {
                    // Example: "12.5" becomes BigDecimal 12.5. "abc" throws NumberFormatException,
                    // which marks the price field and breaks out before any request.
                    mParams.put("price", new BigDecimal(price));
                } catch (NumberFormatException e) {
                    mEdtPrice.setError("价格格式错误");
                    break;
                }
                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.CAR_MODEL_DEFINE, mParams, CarTypePojo.class);

                break;
            case R.id.lyt_modelDefine:
                // Tapping this layout only hides the recycler view.
                mRecyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Replies are routed by URL prefix, because every request goes through this one callback.
        if (whatUrl.startsWith(HttpServerConfig.CAR_MODEL_DEFINE)) {
            List<CarTypePojo> list = (List<CarTypePojo>) response;
            if (list != null && list.size() > 0) {

                List<CarTypePojo> selected = new ArrayList<>();
                // Only the first returned model is used. The brand and series entries carry just a
                // name, while the model entry also carries the price.
                CarTypePojo carModel = list.get(0);
                //品牌
                CarTypePojo brandPojo = new CarTypePojo(carModel.getBrandName(), null);
                selected.add(brandPojo);
                //车系
                CarTypePojo serialPojo = new CarTypePojo(carModel.getSerialName(), null);
                selected.add(serialPojo);
                //车型
                CarTypePojo modelPojo = new CarTypePojo(carModel.getModelName(), null, carModel.getPrice());
                selected.add(modelPojo);

                Message message = Message.obtain();
                message.what = 0;
                message.obj = selected;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                // The dialog closes after a non-empty reply even when mHandler is null. An empty
                // reply leaves it open.
                ModelsDefineDialog.this.dismiss();
            }
        } else if (whatUrl.startsWith(HttpServerConfig.BRAND_MATCH) || whatUrl.startsWith(HttpServerConfig.SERIAL_MATCH)) {
            mFliteList = (List<MatchResult>) response;
            // Example: a URL starting with SERIAL_MATCH + "?" sets curPos to 2, and any other
            // matching URL sets it to 1.
            curPos = whatUrl.startsWith(HttpServerConfig.SERIAL_MATCH + "?") ? 2 : 1;
            showBrandFliterDialog();
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
