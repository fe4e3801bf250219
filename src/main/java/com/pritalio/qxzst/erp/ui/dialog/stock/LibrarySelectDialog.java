/*
 * Half-screen dialog pinned to the bottom that walks the user from a warehouse list to that
 * warehouse's shelf list and hands the pick back through a CallBackInterface. onCreate binds the
 * layout and requests warehouses; onReqSuccess puts a new adapter on the single ListView according
 * to which URL answered. Tapping a warehouse row records warehouseId and fetches its shelves.
 * Tapping a shelf row fills the shared bundle with warehouseId, warehouseName and shelfNo, then
 * dismisses and calls back. The header TextViews act as tabs that refetch their list and mark the
 * active step in red.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpShelfResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * 选择库位Dialog
 * **/
public class LibrarySelectDialog extends PopupDialog{
    /**
     * Last warehouse list received; replaced on every warehouse response.
     */
    private List<SpWarehouseResult> warelist;
    /**
     * Last shelf list received; replaced on every shelf response.
     */
    private List<SpShelfResult> shelflist;
    /**
     * The one list used by every step; its adapter is replaced, not updated, when the step
     * changes.
     */
    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;//仓库
    @BindView(R.id.tv_shelfNo)
    TextView tv_shelfNo;//库位
    @BindView(R.id.tv_shelfLayer)
    TextView tv_shelfLayer;//层位
    @BindView(R.id.img_delete)
    ImageButton img_delete;//删除按钮

    /**
     * Current selection, written by the row click handlers and read when the bundle is built.
     */
    private String shelfNo;
    /**
     * Stays null until a warehouse row is tapped.
     */
    private Integer warehouseId;
    /**
     * Receives the bundle. When it is null, a shelf tap still updates the header but does not
     * dismiss.
     */
    private CallBackInterface clickListener;

    /**
     * Kept for the dialog's whole life, so a key put by an earlier tap, such as warehouseName, is
     * still in it when a shelf tap sends it.
     */
    Bundle bundle = new Bundle();

    public LibrarySelectDialog(Context context , CallBackInterface clickListener){
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout params are not applied; the size is set
        // explicitly below.
        ViewGroup view = (ViewGroup)LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_library_select, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        // Full screen width by half the height; on a 1920-pixel-tall screen the cast gives 960.
        setLayout(MobileUtil.getScreenWidth(), (int)(MobileUtil.getScreenHeight() *  0.5));
        setGravity(Gravity.BOTTOM);

    }

    private void initView() {
        processWareHouse();
    }

    /**
     * GET of the warehouse list; the response arrives in onReqSuccess, which installs
     * WareHouseAdapter.
     */
    private void processWareHouse() {
        super.addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.WAREHOUSES_URL, SpWarehouseResult.class);
    }

    /**
     * The query is built from warehouseId, so this is meant to run after a warehouse row has set
     * that field. The response installs ShelfNoAdapter.
     */
    public void processShelfNo() {
        super.addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.DISMISS_SHELFS_URL+"?warehouseId="+warehouseId, SpShelfResult.class);
    }

    /**
     * Header tabs: the tapped one refetches its list and turns red while the others go black;
     * img_delete only closes.
     */
    @OnClick({R.id.img_delete, R.id.tv_shelfNo,R.id.tv_warehouse})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_delete:
                dismiss();
                break;
            case R.id.tv_warehouse:
                this.processWareHouse();
                ViewUtil.setTextColor(tv_warehouse,R.color.t4_red_font);
                ViewUtil.setTextColor(tv_shelfNo,R.color.t3_black_font);
                ViewUtil.setTextColor(tv_shelfLayer,R.color.t3_black_font);
                break;
            case R.id.tv_shelfNo:
                this.processShelfNo();
                ViewUtil.setTextColor(tv_warehouse,R.color.t3_black_font);
                ViewUtil.setTextColor(tv_shelfNo,R.color.t4_red_font);
                ViewUtil.setTextColor(tv_shelfLayer,R.color.t3_black_font);
                break;

        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the shelf request URL carries a ?warehouseId= query. Each
        // branch casts the response to a List and builds a fresh adapter.
        if (whatUrl.startsWith(HttpServerConfig.WAREHOUSES_URL)){
            warelist = (List<SpWarehouseResult>)response;
            WareHouseAdapter wareHouseAdapter = new WareHouseAdapter();
            mListView.setAdapter(wareHouseAdapter);
            wareHouseAdapter.setData(warelist);
        }else if(whatUrl.startsWith(HttpServerConfig.DISMISS_SHELFS_URL)){
            shelflist = (List<SpShelfResult>)response;
            ShelfNoAdapter shelfNoAdapter = new ShelfNoAdapter();
            mListView.setAdapter(shelfNoAdapter);
            shelfNoAdapter.setData(shelflist);
        }
        return true;
    }

    /**
     * Each row shows its string with 层 appended; a tap dismisses and sends the same bundle a shelf
     * tap would, without adding any layer value.
     */
    class ShelfLayerAdapter extends CommonAdapter<String>{

        @Override
        protected BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_text_left, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos,final String data) {
            holder.setText(R.id.textLeft, ""+data+"层");
            TextView textLeft = holder.getView(R.id.textLeft);
            textLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        dismiss();
                        bundle.putInt("warehouseId",warehouseId);
                        bundle.putString("shelfNo",shelfNo);
                        clickListener.callBack(bundle);
                    }
                }
            });
        }

    }

    class ShelfNoAdapter extends CommonAdapter<SpShelfResult>{

        @Override
        protected BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_text_left, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos,final SpShelfResult data) {
            holder.setText(R.id.textLeft, ""+data.getNo());
            final TextView TextLeft = holder.getView(R.id.textLeft);
            TextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the shelf, shows it in its tab and marks the layer tab red before
                    // closing.
                    shelfNo = data.getNo();
                    tv_shelfNo.setText(""+data.getNo());
                    ViewUtil.setTextColor(tv_shelfNo,R.color.t3_black_font);
                    ViewUtil.setTextColor(tv_shelfLayer,R.color.t3_red);
                    // Dismiss and callback happen only with a listener; the bundle then carries
                    // warehouseId, shelfNo and the warehouseName stored on the warehouse tap.
                    if(clickListener != null){
                        dismiss();
                        bundle.putInt("warehouseId",warehouseId);
                        bundle.putString("shelfNo",shelfNo);
                        clickListener.callBack(bundle);
                    }
                }
            });
        }

    }

    class WareHouseAdapter extends CommonAdapter<SpWarehouseResult>{

        @Override
        protected BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_text_left, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos,final SpWarehouseResult data) {
            holder.setText(R.id.textLeft, data.getName());
            final TextView TextLeft = holder.getView(R.id.textLeft);
            TextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the warehouse, resets the shelf tab to its prompt and hides the layer
                    // tab, then fetches this warehouse's shelves so the list moves to the next
                    // step.
                    warehouseId = data.getId();
                    tv_warehouse.setText(data.getName());
                    bundle.putString("warehouseName", data.getName());
                    ViewUtil.setTextColor(tv_warehouse,R.color.t3_black_font);
                    //选择仓库后自动跳到库位列表
                    ViewUtil.setTextColor(tv_shelfNo,R.color.t3_red);
                    tv_shelfNo.setText("请选择库位");
                    tv_shelfLayer.setVisibility(View.GONE);
                    tv_shelfNo.setVisibility(View.VISIBLE);
                    processShelfNo();
                }
            });
        }

    }
}
