/*
 * Lets the user pick a province, then a city, then a district from lists fetched over HTTP, all
 * shown in one ListView at the bottom of the screen. Each request goes through addHttpReqNoLoad,
 * and onReqSuccess routes the reply by URL to a handler that installs a fresh adapter for that
 * level. Row clicks store the chosen province or city and request the next level, so selection and
 * tab state is shared across the three adapters. A district click reports the three choices to the
 * callback and the optional TextView, while the all-region button reports null.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.qxb.RegionListQxbResult;
import com.pritalio.qxzst.erp.model.qxb.RegionQxbResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class QxbAreaSelectionDialog extends PopupDialog {
    /**
     * Last chosen province and city; the district click reads both to build its label and its
     * result array.
     */
    private RegionQxbResult mProvince, mCity;
    /**
     * Ids of the chosen province and city, appended to the city and district URLs; provinceCode is
     * also reused when the city tab is tapped to reload that list.
     */
    private int provinceCode;
    private int cityCode;
    private TextView areaText;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * Set only through the three-argument constructor; it decides whether the all-region button is
     * shown.
     */
    private boolean isShowAllDistrict;

    /**
     * Optional target that receives the joined province-city-district names when a district is
     * picked; nothing is written if it stays null.
     */
    public void setAreaText(TextView areaText) {
        this.areaText = areaText;
    }

    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.btn_allRegion)
    Button btn_allRegion;

    public QxbAreaSelectionDialog(Context context, CallBackInterface callback) {
        super(context);
        this.callBack = callback;
    }

    public QxbAreaSelectionDialog(Context context, CallBackInterface callback, boolean isShowAllDistrict) {
        super(context);
        this.callBack = callback;
        this.isShowAllDistrict = isShowAllDistrict;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_area_select);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (isShowAllDistrict) {
            btn_allRegion.setVisibility(View.VISIBLE);
        } else {
            btn_allRegion.setVisibility(View.GONE);
        }
        // Full screen width and 60 percent of screen height, e.g. 0.6 * 1920 = 1152 pixels, cast
        // down to int.
        setLayout(MobileUtil.getScreenWidth(), (int) (0.6 * MobileUtil.getScreenHeight()));
        setGravity(Gravity.BOTTOM);
        // onCreate always ends by requesting provinces, so the dialog opens on the first level.
        getProvs();
    }

    @OnClick({R.id.btn_allRegion,R.id.img_delete, R.id.tv_city, R.id.tv_province})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete:
                dismiss();
                break;
            case R.id.tv_city:
                // Tapping the city tab reloads the cities of the last chosen province and marks
                // that tab red as the active level.
                getCitys(provinceCode);
                ViewUtil.setTextColor(tv_province, R.color.t3_black_font);
                ViewUtil.setTextColor(tv_city, R.color.t3_red);
                ViewUtil.setTextColor(tv_district, R.color.t3_black_font);
                break;
            case R.id.tv_province:
                getProvs();
                ViewUtil.setTextColor(tv_province, R.color.t3_red);
                ViewUtil.setTextColor(tv_city, R.color.t3_black_font);
                ViewUtil.setTextColor(tv_district, R.color.t3_black_font);
                break;
            case R.id.btn_allRegion:
                // The all-region choice is reported as a null result, which the receiver has to
                // tell apart from the three-element array sent on a district pick.
                if (callBack != null) {
                    callBack.callBack(null);
                }
                dismiss();
                break;
        }
    }

    private void getProvs() {
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.PROVINCES, new RegionListQxbResult());
    }

    private void getCitys(int provs) {
        // The id is appended to the base URL, e.g. provinceCode 11 gives CITY + "11", which is why
        // onReqSuccess matches cities and districts by prefix rather than equality.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.CITY + provs, new RegionListQxbResult());
    }

    private void getDistrict(int city) {
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.DISTRICT + city, new RegionListQxbResult());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Provinces are matched exactly, cities and districts by prefix because their URLs carry
        // an id; replies for other URLs are ignored but still return true.
        if (HttpServerConfig.PROVINCES.equals(whatUrl)) {
            handleProvs(response);
        } else if (whatUrl.startsWith(HttpServerConfig.CITY)) {
            handleCitys(response);
        } else if (whatUrl.startsWith(HttpServerConfig.DISTRICT)) {
            handleDistricts(response);
        }
        return true;
    }

    private void handleProvs(Object response) {
        // Each level gets a new adapter set on the ListView before its data, replacing whatever
        // level was shown.
        List<RegionQxbResult> mProvinces = ((RegionListQxbResult) response).getList();
        ProvinceAdapter provinceAdapter = new ProvinceAdapter();
        mListView.setAdapter(provinceAdapter);
        provinceAdapter.setData(mProvinces);
    }

    private void handleCitys(Object response) {
        List<RegionQxbResult> mCitys = ((RegionListQxbResult) response).getList();
        CityAdapter cityAdapter = new CityAdapter();
        mListView.setAdapter(cityAdapter);
        cityAdapter.setData(mCitys);
    }

    private void handleDistricts(Object response) {
        List<RegionQxbResult> mDistricts = ((RegionListQxbResult) response).getList();
        DistrictAdapter districtAdapter = new DistrictAdapter();
        mListView.setAdapter(districtAdapter);
        districtAdapter.setData(mDistricts);
    }

    class ProvinceAdapter extends CommonAdapter<RegionQxbResult> {
        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_text_left, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, final RegionQxbResult data) {
            holder.setText(R.id.textLeft, data.getName());
            ((TextView) holder.getView(R.id.textLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a province resets the city tab to the prompt text, hides the
                    // district tab and loads that province's cities.
                    mProvince = data;
                    provinceCode = data.getId();
                    tv_province.setText(data.getName());
                    ViewUtil.setTextColor(tv_province, R.color.t3_black_font);
                    ViewUtil.setTextColor(tv_city, R.color.t3_red);
                    tv_city.setText("请选择");
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setVisibility(View.GONE);
                    getCitys(provinceCode);
                }
            });
        }
    }

    class CityAdapter extends CommonAdapter<RegionQxbResult> {
        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_text_left, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, final RegionQxbResult data) {
            holder.setText(R.id.textLeft, data.getName());
            ((TextView) holder.getView(R.id.textLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a city makes the district tab visible and red as the active level
                    // and loads that city's districts; the city name replaces the prompt in its
                    // tab.
                    mCity = data;
                    cityCode = data.getId();
                    tv_city.setText(data.getName());
                    ViewUtil.setTextColor(tv_city, R.color.t3_black_font);
                    ViewUtil.setTextColor(tv_district, R.color.t3_red);
                    tv_district.setVisibility(View.VISIBLE);
                    getDistrict(cityCode);
                }
            });
        }
    }

    class DistrictAdapter extends CommonAdapter<RegionQxbResult> {
        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_text_left, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, final RegionQxbResult data) {
            holder.setText(R.id.textLeft, data.getName());
            ((TextView) holder.getView(R.id.textLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaText != null) {
                        // Builds a label such as Guangdong-Shenzhen-Nanshan from the stored
                        // province and city plus this district.
                        areaText.setText(mProvince.getName() + "-" + mCity.getName() + "-" + data.getName());
                    }
                    // The dialog is dismissed only when a callback exists; the callback then gets
                    // an array ordered province, city, district.
                    if (callBack != null) {
                        dismiss();
                        RegionQxbResult[] codes = new RegionQxbResult[]{mProvince, mCity, data};
                        callBack.callBack(codes);
                    }
                }
            });
        }
    }
}
