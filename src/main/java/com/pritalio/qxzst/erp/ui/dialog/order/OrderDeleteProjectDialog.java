/*
 * Lets the user pick a reason for removing an item from a work order. onCreate sizes the dialog to
 * 90% of screen width and loads reasons with a GET to ORDER_DELETE_PROJECT. The response fills a
 * two-column grid. Two checkboxes set the 0/1 flags advise and remind. Tapping a reason makes it
 * the single selection, or clears it when it is tapped again, and the adapter draws a check image
 * from that selection. Confirm with a selection hands advise, remind and the chosen reason to
 * callBack in a Bundle and closes.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.OrderDeleteProjectReasonResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

//工单删除项目
public class OrderDeleteProjectDialog extends NormalDialog {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkBox_recommend)
    CheckBox mCheckBoxRecommend;
    @BindView(R.id.checkBox_remind)
    CheckBox mCheckBoxRemind;
    @BindView(R.id.lyt_remind)
    LinearLayoutCompat mLytRemind;
    private MyAdapter mAdapter;
    /**
     * Holds at most one item, because a tap either removes the tapped item or clears the list
     * before adding.
     */
    private List<OrderDeleteProjectReasonResult> mSelectList = new ArrayList<>();
    /**
     * Mirror the checkboxes as 0 or 1 and are sent as ints on confirm.
     */
    private Integer advise = 0;
    private Integer remind = 0;

    public OrderDeleteProjectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_order_delete_project);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER);
        // For example, a screen width of 1080 gives 972; the cast drops any fraction.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        initAdapter();
        // The request's result comes back through onReqSuccess, which fills the grid.
        fetchDeleteOrderItem();
        setCheckBoxListener();
    }

    private void fetchDeleteOrderItem() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.ORDER_DELETE_PROJECT, OrderDeleteProjectReasonResult.class);
    }

    private void setCheckBoxListener() {
        mCheckBoxRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // These listeners are the only place the flags change. They also fire when an item
                // tap unchecks the boxes, which resets the flags to 0.
                if (isChecked) {
                    advise = 1;
                } else {
                    advise = 0;
                }
            }
        });
        mCheckBoxRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    remind = 1;
                } else {
                    remind = 0;
                }
            }
        });
    }

    private void initAdapter() {
        // Two columns scrolling vertically, so reasons fill left to right.
        mRecyclerView.setLayoutManager(new GridLayoutManager(
                UIUtils.getApplicationContext(), 2,
                GridLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                OrderDeleteProjectReasonResult item = mAdapter.getData().get(i);
                // Type 0 unchecks both checkboxes, which zeroes both flags, and hides the remind
                // area. This runs on deselecting too.
                if (item.getType() == 0) {
                    mCheckBoxRecommend.setChecked(false);
                    mCheckBoxRemind.setChecked(false);
                    mLytRemind.setVisibility(View.GONE);
                } else {
                    mLytRemind.setVisibility(View.VISIBLE);
                }
                // contains and remove depend on OrderDeleteProjectReasonResult equality. Tapping
                // the selected item deselects it and leaves nothing selected.
                if (mSelectList.contains(item)) {
                    mSelectList.remove(item);
                } else {
                    mSelectList.clear();
                    mSelectList.add(item);
                }
                // A full refresh lets the previously selected cell redraw as unchosen.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The response is cast unchecked to a list. A null or empty list leaves the grid
        // unchanged, and the base handler still runs.
        List<OrderDeleteProjectReasonResult> list = (List<OrderDeleteProjectReasonResult>) response;
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With nothing selected a toast asks for a reason and the dialog stays open.
                if (mSelectList != null && mSelectList.size() > 0) {
                    if (callBack != null) {
                        bundle = new Bundle();
                        bundle.putInt("advise", advise);
                        bundle.putInt("remind", remind);
                        // The single selected reason is sent as a Parcelable next to the two
                        // flags.
                        bundle.putParcelable("reasonItem", mSelectList.get(0));
                        callBack.callBack(bundle);
                        dismiss();
                    }
                } else {
                    ToastUtil.showShort("请选择失销原因");
                }
                break;
        }
    }

    /**
     * An inner class, so convert can read the dialog's mSelectList.
     */
    class MyAdapter extends BaseAdapter<OrderDeleteProjectReasonResult> {

        public MyAdapter() {
            super(R.layout.dlg_order_delete_project_item, new ArrayList<OrderDeleteProjectReasonResult>());
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderDeleteProjectReasonResult data) {
            ImageView img_selected = holder.getView(R.id.img_selected);
            holder.setText(R.id.txt_reason, data.getReason());
            // For example, with one reason selected, its cell shows t3_choose and every other cell
            // shows t3_unchoose.
            if (mSelectList.contains(data)) {
                ViewUtil.showImg(img_selected, R.drawable.t3_choose);
            } else {
                ViewUtil.showImg(img_selected, R.drawable.t3_unchoose);
            }
        }
    }


}
