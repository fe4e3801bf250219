/*
 * A bottom popup that leads the user from province to city to district. It reuses one ListView and
 * swaps in a new adapter after each fetch. Each level is requested with addHttpReqNoLoad, and
 * onReqSuccess routes the response by URL to the matching handler. Tapping a row stores the chosen
 * entity and code in fields, then requests the next level. Tapping a district writes
 * "province-city-district" into the optional areaText and passes the three entities to the
 * callback. The province and city header texts act as tabs for going back a level, and the
 * optional all-region button reports null.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.pritalio.qxzst.erp.model.sys.param.BaseLocEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class AreaSelectionDialog extends PopupDialog {

    @BindView(R.id.listView)
    ListView    mListView;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.btn_allRegion)
    Button btn_allRegion;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_district)
    TextView tv_district;
    /**
     * Set by a province row tap and read when a district is tapped to build the text and the
     * result array.
     */
    private BaseLocEntity mProvince;
    /**
     * Set by a city row tap and read when a district is tapped. A new province tap does not clear
     * it.
     */
    private BaseLocEntity mCity;
    /**
     * Used by the city tab to fetch the city list again without a new province tap.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * Optional. When null, a district tap writes no text and only the callback is used.
     */
    private TextView areaText;
    /**
     * Only the three-argument constructor sets this. With the two-argument constructor it stays
     * false and the all-region button is hidden.
     */
    private boolean isShowAllDistrict;

    public void setAreaText(TextView areaText) {
        this.areaText = areaText;
    }

    public AreaSelectionDialog(Context context, CallBackInterface backInterface) {
        super(context);
        // callBack is an inherited field. It may be null, and each use below checks for that.
        this.callBack       = backInterface;
    }
    public AreaSelectionDialog(Context context, CallBackInterface backInterface,boolean isShow) {
        super(context);
        this.callBack       = backInterface;
        this.isShowAllDistrict = isShow;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup view = (ViewGroup) LayoutInflater.from(XDYApplication.getInstance())
                .inflate(R.layout.dlg_area_select, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        initView();
    }

    private void initView(){
        if (isShowAllDistrict){
            btn_allRegion.setVisibility(View.VISIBLE);
        }else {
            btn_allRegion.setVisibility(View.GONE);
        }
        // Full screen width and 60% of the screen height. For example, a 1920-pixel-tall screen
        // gives a popup 1152 pixels tall.
        setLayout(MobileUtil.getScreenWidth(),(int) (MobileUtil.getScreenHeight() * 0.6));
        setGravity(Gravity.BOTTOM);
        getProvs();
    }
    @OnClick({R.id.btn_allRegion,R.id.img_delete,R.id.tv_city,R.id.tv_province})
    public void onClick(View v){
        // The all-region button passes null, not an entity array, to the callback. The dialog
        // closes even when no callback is set.
        switch (v.getId()){            case R.id.btn_allRegion:
                if (callBack != null){
                    String allRegion = null;
                    callBack.callBack(allRegion);
                }
                dismiss();
                break;
            case R.id.img_delete:
                dismiss();
                break;
            case R.id.tv_city:
                // Fetches the cities of the stored provinceCode again and highlights the city tab.
                // The district text is not a clickable tab.
                getCitys(provinceCode);
                ViewUtil.setTextColor(tv_province,R.color.t3_black_font);
                ViewUtil.setTextColor(tv_city,R.color.t3_red);
                ViewUtil.setTextColor(tv_district,R.color.t3_black_font);
                break;
            case R.id.tv_province:
                getProvs();
                ViewUtil.setTextColor(tv_province,R.color.t3_red);
                ViewUtil.setTextColor(tv_city,R.color.t3_black_font);
                ViewUtil.setTextColor(tv_district,R.color.t3_black_font);
                break;

        }
    }

    /**
     * 获取所有省份
     */
    private void getProvs(){
        // This URL has no suffix, so onReqSuccess recognizes it by exact equality.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.getProvs, BaseLocEntity.class);
    }

    /**
     * 获取指定省份的城市列表
     * @param provs
     */
    private void getCitys(String provs){
        // The province code is appended straight onto the base URL, so onReqSuccess must recognize
        // the response by prefix.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.getCitys+provs, BaseLocEntity.class);
    }

    /**
     * 获取指定城市的地区
     * @param city
     */
    private void getDistrict(String city){
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.getRegions+city, BaseLocEntity.class);
    }
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Branch order matters. Provinces match exactly, while cities and districts match by
        // prefix. If one base URL were a prefix of another, the earlier branch would win.
        // Unmatched URLs are ignored but still return true.
        if (HttpServerConfig.getProvs.equals(whatUrl)){
            handleProvs(response);
        }else if (whatUrl.startsWith(HttpServerConfig.getCitys)){
            handleCitys(response);
        }else if (whatUrl.startsWith(HttpServerConfig.getRegions)){
            handleDistricts(response);
        }
        return true;
    }

    private void handleProvs(Object response) {
        // Each handler installs a new adapter, so the previous level's rows and their click
        // listeners are dropped.
        List<BaseLocEntity> mProvinces =  (List<BaseLocEntity>) response;
        ProvinceAdapter provinceAdapter = new ProvinceAdapter();
        mListView.setAdapter(provinceAdapter);
        provinceAdapter.setData(mProvinces);
    }

    private void handleCitys(Object response) {
        List<BaseLocEntity>   mCitys  = (List<BaseLocEntity>) response;
        CityAdapter cityAdapter = new CityAdapter();
        mListView.setAdapter(cityAdapter);
        cityAdapter.setData(mCitys);
    }

    private void handleDistricts(Object response) {
        List<BaseLocEntity>  mDistricts = (List<BaseLocEntity>) response;
        DistrictAdapter districtAdapter = new DistrictAdapter();
        mListView.setAdapter(districtAdapter);
        districtAdapter.setData(mDistricts);
    }

    class ProvinceAdapter extends CommonAdapter<BaseLocEntity>{

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(),R.layout.t3_common_text_left,null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, final int pos, final BaseLocEntity data) {
            holder.setText(R.id.textLeft,data.getName());
            //设置监听事件
            ((TextView)holder.getView(R.id.textLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A province tap resets the city tab to "请选择" and highlights it, hides the
                    // district tab, and loads that province's cities.
                    mProvince = data;
                    provinceCode = data.getCode();
                    tv_province.setText(data.getName());
                    ViewUtil.setTextColor(tv_province,R.color.t3_black_font);
                    ViewUtil.setTextColor(tv_city,R.color.t3_red);
                    tv_city.setText("请选择");
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setVisibility(View.GONE);
                    getCitys(provinceCode);
                }
            });
        }
    }
    class CityAdapter extends CommonAdapter<BaseLocEntity>{

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(),R.layout.t3_common_text_left,null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, final int pos,final BaseLocEntity data) {
            holder.setText(R.id.textLeft,data.getName());
            ((TextView)holder.getView(R.id.textLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A city tap shows and highlights the district tab, then loads the districts
                    // for that city's code.
                    mCity       = data;
                    cityCode = data.getCode();
                    tv_city.setText(data.getName());
                    ViewUtil.setTextColor(tv_city,R.color.t3_black_font);
                    ViewUtil.setTextColor(tv_district,R.color.t3_red);
                    tv_district.setVisibility(View.VISIBLE);
                    getDistrict(cityCode);
                }
            });
        }
    }

    class DistrictAdapter extends CommonAdapter<BaseLocEntity>{

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(),R.layout.t3_common_text_left,null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, final int pos, final BaseLocEntity data) {
            holder.setText(R.id.textLeft,data.getName());
            ((TextView)holder.getView(R.id.textLeft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaText != null){
                        // The text joins the three names with hyphens, for example "A-B-C".
                        areaText.setText(mProvince.getName()+"-"+mCity.getName()+"-"+data.getName());
                    }
                    // Without a callback the popup stays open after a district tap. With one, it
                    // closes first and then receives the array in the order province, city,
                    // district.
                    if (callBack != null){
                        dismiss();
                        BaseLocEntity[] codes = new BaseLocEntity[3];
                        codes[0] = mProvince;
                        codes[1] = mCity;
                        codes[2] = data;
                        callBack.callBack(codes);
                    }
                }
            });
        }
    }
}
