/*
 * Shows one part's details: the title, category and sale price from the part cached under
 * partItem, an image carousel built from its pics string, and its stock list, loaded by GET from
 * partStockUrl. The part must be cached before the view is created, because showPart, initList and
 * showImages all read it. The stock request is scoped by the part id, by the part type from the
 * constructor and, when one is cached, by a warehouse id.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.CirclePageIndicator;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.service.android_service.CouponService;
import com.pritalio.qxzst.ui.adapter.AutoSwitchImgPagerAdapter;
import com.pritalio.qxzst.ui.adapter.storeroom.StockAdapter2;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料详情
 */

public class MaterialDetailsFragment extends StockHeadFragment {

    @Override
    protected int configCourseRes() {
        return 0;
    }

    private int partType=0;
    /**
     * The no-argument form leaves partType at 0, which still appears in the stock URL path.
     */
    public MaterialDetailsFragment(){}
    public MaterialDetailsFragment(int partType){this.partType = partType;};

    @ViewInject(R.id.viewPager)
    ViewPager imageViewPager;
    @ViewInject(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    @ViewInject(R.id.partImgLayout)
    ViewGroup imageLayout;
    @ViewInject(R.id.tv_totalPrice)
    TextView totalPriceView;
    @ViewInject(R.id.tv_partsCategory)
    private TextView categoryView;
    @ViewInject(R.id.tv_partsPrice)
    private TextView priceView;
    @ViewInject(R.id.tv_partsDetail)
    TextView detailView;

    @ViewInject(R.id.listview)
    private ListViewForScrollView listView;

    StockAdapter2 adapter;
    List<SpStockResult> stocks;
    SpShopPartResult part;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_material_detail, null);
        ViewUtils.inject(this, view);
        part = (SpShopPartResult)ErpMap.getValue("partItem",false);
        showPart();
        initList();
        showImages();
        return view;
    }

    private void showImages() {
        // A null or empty pics string hides the image block; otherwise CouponService parses it
        // into the models the pager adapter pages through, and the circle indicator follows that
        // pager.
        if(TextUtils.isEmpty(part.getPics())){
            imageLayout.setVisibility(View.GONE);
        }else{
            List<ImgModel> listImg = new CouponService().parseImages(part.getPics());
            AutoSwitchImgPagerAdapter adapter = new AutoSwitchImgPagerAdapter(getActivity(), listImg, pageIndicator);
            imageViewPager.setAdapter(adapter);
            pageIndicator.setViewPager(imageViewPager);
        }
    }

    private void showPart() {
        middleTitle.setText(part.getName()+"");
        // Only property values 1, 2 and 3 set a category label; any other value leaves the text
        // view as inflated.
        switch (part.getProperty()){
            case 1:
                categoryView.setText("原厂件");
                break;
            case 2:
                categoryView.setText("品牌件");
                break;
            case 3:
                categoryView.setText("副厂件");
                break;
        }//end switch
        priceView.setText("销价：￥"+part.getPrice());
    }
    private void initList(){
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        stocks = new ArrayList<>();
        adapter = new StockAdapter2(stocks);
        listView.setAdapter(adapter);

        ViewShowHideAnimUtil helper = new ViewShowHideAnimUtil();
        // imageLayout becomes the list header here, before showImages may hide it.
        helper.scrollTopViewHide(listView,imageLayout);
        loadStocks();
    }
    private void loadStocks(){
        showLoading();
        // The warehouse filter is optional; a null or empty value drops the query string.
        String warehouseId = (String) ErpMap.getValue("warehouseId");
        long partId = part.getPartId();
        String params;
        // Part 15 with partType 0 and warehouse "3" gives "15/0?warehouseId=3", and without a
        // warehouse gives "15/0".
        if (!TextUtils.isEmpty(warehouseId)) {
            params =  partId + "/" + partType+ "?warehouseId=" + warehouseId;
        } else {
            params =  partId + "/"+ partType;
        }
        HttpClient.request(HttpRequest.HttpMethod.GET, requestKeys.partStockUrl + params, new PartStockCallback(this));
    }

}
