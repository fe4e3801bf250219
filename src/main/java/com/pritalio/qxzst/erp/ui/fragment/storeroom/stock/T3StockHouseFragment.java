/*
 * Shows a grid of warehouses filled from the stat request on the warehouse list endpoint and
 * routes taps to other stock screens. Tapping a warehouse stores its id and name in ErpMap, then
 * opens T3StockMaterialFragment, whose initView reads those two keys. The drop-down button opens a
 * popup whose part-list entry opens T3StockOverviewFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.stock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.T3StockAllHouseAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.CustomNoToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.List;

/**
 * @category 库存总览
 */
public class T3StockHouseFragment extends CustomNoToolBarFragment {

    @BindView(R.id.btn_dropDown)
    Button mBtnDropDown;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.gridview)
    GridView mGridView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private T3StockAllHouseAdapter mGridAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.t3_stock_house;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        mBtnDropDown.setText("库房列表");

        setToolBar();
        getHouseStock();
        initGridView();
    }

    private void setToolBar() {
        // Makes mToolbar the activity's action bar; zero relative insets let its custom content
        // reach both edges, and the built-in title is hidden.
        getHoldingActivity().setSupportActionBar(mToolbar);
        mToolbar.setContentInsetsRelative(0, 0);
        getHoldingActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void getHouseStock() {
        // The response comes back through onReqSuccess, which matches it by this same stat path.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STOCK_HOUSE_LIST + "/stat", SpWarehouseResult.class);
    }

    private void initGridView() {
        mGridAdapter = new T3StockAllHouseAdapter();
        mGridView.setAdapter(mGridAdapter);
        // Taps read mGridAdapter's data by position, so the adapter must already hold the list set
        // in handleHouseData.
        mGridView.setOnItemClickListener(new HouseClickListener());
    }

    class HouseClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Concatenating with "" turns the id and the name into strings; a null name becomes
            // the text "null".
            String warehouseId = mGridAdapter.getDatas().get(position).getId() + "";
            String warehouseName = mGridAdapter.getDatas().get(position).getName() + "";

            ErpMap.putValue("warehouseId", warehouseId);
            ErpMap.putValue("warehouseName", warehouseName);
            // Both values must be in ErpMap before rightIn, because the material fragment reads
            // them while building its view.
            rightIn(new T3StockMaterialFragment(), 1);
        }
    }

    @OnClick(R.id.btn_dropDown)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dropDown:
                // A new popup is built on each tap; it fills the whole screen and slides in from
                // the top.
                View dlgView = LayoutInflater.from(getActivity()).inflate(R.layout.t3_dropdown_stock_part, null);
                CustomPopupWindow pupW = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                        .setView(dlgView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                        .create();

                handleStockList(dlgView, pupW);
                // The popup is anchored below the drop-down button and shifted 30 to the left.
                if (!pupW.isShowing()) pupW.showAsDropDown(mBtnDropDown, -30, 0);
            default:
                break;
        }
    }

    private void handleStockList(View dlgView, CustomPopupWindow pupW) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping any of the three views closes the popup; only tv_partList also
                // navigates, so tv_stockList and lyt_dialog_bottom just dismiss it.
                pupW.dismiss();

                switch (view.getId()) {
                    case R.id.tv_partList:
                        rightIn(new T3StockOverviewFragment(), 1);
                        break;
                    default:
                        break;
                }
            }
        };

        dlgView.findViewById(R.id.tv_stockList).setOnClickListener(click);
        dlgView.findViewById(R.id.tv_partList).setOnClickListener(click);
        dlgView.findViewById(R.id.lyt_dialog_bottom).setOnClickListener(click);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null) return;

            switch (v.getId()) {
                case R.id.tv_stockList:
                    mBtnDropDown.setText("库房列表");
                    break;
                case R.id.tv_partList:
                    rightIn(new T3StockOverviewFragment(), 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Only the warehouse stat response is handled here.
        if (whatUrl.startsWith(HttpServerConfig.STOCK_HOUSE_LIST + "/stat")) {
            handleHouseData(response);
        }

        return true;
    }

    private void handleHouseData(Object response) {
        List<SpWarehouseResult> data = (List<SpWarehouseResult>) response;

        // A null or empty list leaves the grid as it was and shows a toast asking the user to
        // create a warehouse first.
        if (data != null && data.size() > 0) {
            mGridAdapter.setData(data);
        } else {
            ToastUtil.showShort("请先建立仓库，在进行后续操作");
        }
    }
}
