/*
 * Shows oil-change joint pictures for the vehicle whose VIN is stored under the "VIN" preference
 * key. init reads the VIN and sends a GET request. Given a non-empty list, onReqSuccess makes the
 * first model's car info the single drop-down tab, puts a car-model list in the popup and a photo
 * list in the content area, then shows the first model's pictures. Clicking a model highlights it,
 * retitles the tab, closes the menu and swaps in that model's pictures.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop.joint;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckJointFragment extends ToolBarFragment {


    @BindView(R.id.dropDownMenu)
    DropDownMenu    mDropDownMenu;


    /**
     * Single slot for the one drop-down tab; onReqSuccess fills it before setPopupViews passes it
     * to setDropDownMenu.
     */
    private String[] headers = new String[1];

    private List<View>              popupViews         = new ArrayList<>();
    private CheckJointCarModelAdapter mAdapterCarModel;
    private CheckJointPhotoAdapter    mAdapterPhoto;

    private String mVin;

    /*存放当前车型的图片路径*/
    private List<String> mImgPath = new ArrayList<>();



    @Override
    public int setLayoutId() {
        return R.layout.fragment_check_joint;
    }

    @Override
    public void init() {
        setMiddleTitle("查看换油接头");

        mVin = SPUtil.readSP("VIN");
        fetchCheckJoint();
    }

    /*获取查看换油接头数据*/
    private void fetchCheckJoint() {

        if (TextUtils.isEmpty(mVin)) {
            // An empty or missing stored VIN returns here, so no request is sent without it.
            return;
        }

        // The VIN goes in as the vin query parameter, e.g. VIN ABC gives CHECK_JOINT + "?vin=ABC",
        // so onReqSuccess still matches the reply by its CHECK_JOINT prefix.
        String url = HttpServerConfig.CHECK_JOINT + "?vin=" + mVin;

        addHttpReqLoad(AppHttpMethod.GET, url, CheckJointResult.class);
    }

    /*设置车型信息*/
    private void setPopupViews(List<CheckJointResult> list) {

        //init popupView
        RecyclerView recyclerView = new RecyclerView(getHoldingActivity());
        mAdapterCarModel = CheckJointCarModelAdapter.create(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        recyclerView.setAdapter(mAdapterCarModel);
        popupViews.add(recyclerView);

        setViewListener();

        View contentView = UIUtils.inflate(R.layout.t3_common_recyclerview);
        // setDropDownMenu runs before initContentView, so the photo adapter only exists once a
        // non-empty response has arrived.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        initContentView(contentView);

    }

    /*初始化ContentView*/
    private void initContentView(View view) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mAdapterPhoto = CheckJointPhotoAdapter.create(new ArrayList<String>());
        mRecyclerView.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    /*设置车型筛选监听器*/
    private void setViewListener() {
        mAdapterCarModel.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked index both picks the model and becomes the highlighted row in the
                // adapter.
                CheckJointResult t = mAdapterCarModel.getData().get(i);
                mAdapterCarModel.setCheckItem(i);
                mDropDownMenu.setTabText(t.getCarInfo());
                mDropDownMenu.closeMenu();
                //分割所选车型的图片并显示
                doPhotoSplit(t.getAuiJointPic());
            }
        });
    }


    /*初始化车型数据，设置下拉菜单*/
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        if (whatUrl.startsWith(HttpServerConfig.CHECK_JOINT)) {
            List<CheckJointResult> list = (List<CheckJointResult>) response;
            if (list != null && list.size() > 0) {
                headers[0] = list.get(0).getCarInfo();
                setPopupViews(list);
                // The first model is shown by default, matching the car-model adapter's initial
                // highlight at position 0.
                String auiJoint = list.get(0).getAuiJointPic();
                doPhotoSplit(auiJoint);
            }
        }

        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /*分割图片*/
    private void doPhotoSplit(String auiJoint) {
        // Clearing first keeps a model with no pictures from showing the previous model's images.
        mImgPath.clear();
        if (!TextUtils.isEmpty(auiJoint)) {
            // Splits on the "、" separator, e.g. "a.jpg、b.jpg" gives two paths, and a string
            // without it gives one.
            String[] split = auiJoint.split("、");
            mImgPath.addAll(Arrays.asList(split));
        }

        // Either branch refreshes the photo list; the empty one shows the empty view set in
        // initContentView.
        if (mImgPath != null && mImgPath.size() > 0) {
            mAdapterPhoto.setNewData(mImgPath);
        } else {
            mAdapterPhoto.setNewData(new ArrayList<String>());
        }


    }
}
