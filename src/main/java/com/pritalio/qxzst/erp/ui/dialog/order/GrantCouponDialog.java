/*
 * Grants one coupon to one owner: when the view is created it loads the coupon list by GET, lets
 * the user narrow it by item or by usage type, pick one coupon and enter a count, then POSTs that
 * coupon with the count and owner id. onReqSuccess tells the two responses apart by URL; the send
 * response shows a toast and fires callBack, and any other response replaces the shown list. list
 * keeps the full fetched set, mData the current filtered subset, and selectCoupons the single
 * chosen coupon shared with GrantCouponAdapter.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.SpCouponResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.GrantCouponAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发放优惠券
 */
public class GrantCouponDialog extends ScreenHeadDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.countValue)
    EditText countValue;
    @BindView(R.id.selectType)
    TextView selectType;
    @BindView(R.id.selectItem)
    TextView selectItem;

    /**
     * Holds at most one coupon, because the click listener clears it before adding; given to the
     * adapter along with mData.
     */
    private List<SpCouponResult> selectCoupons = new ArrayList<>();
    /**
     * Filtered subset of list, cleared and rebuilt by each filter.
     */
    private List<SpCouponResult> mData = new ArrayList<>();
    private GrantCouponAdapter mAdapter;
    /**
     * Full unfiltered coupon list from the GET response; null until that response arrives, which
     * both filters check.
     */
    private List<SpCouponResult> list;
    /**
     * The single owner who receives the coupon; sent as a one-element array.
     */
    private Integer ownerId;

    public GrantCouponDialog(Context context, Integer ownerId) {
        super(context);
        this.ownerId = ownerId;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.rec_order_grant_coupon_dialog, null);
        ButterKnife.bind(this, rootView);

        middleTitle.setText("优惠券发放");
        rightButton.setVisibility(View.GONE);
        // The coupon list is requested as soon as the view is built; its result arrives in
        // onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.get_coupons, SpCouponResult.class);

        initAdapter();

        return rootView;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GrantCouponAdapter(mData, selectCoupons);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setOnRecyclerViewItemClickListener(new
                                                            BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                                                @Override
                                                                public void onItemClick(View view, int i) {
                                                                    SpCouponResult coupon = mAdapter
                                                                            .getData().get(i);
                                                                    // Tapping the chosen coupon deselects it; tapping
                                                                    // another replaces it, so the selection holds zero
                                                                    // or one coupons.
                                                                    if (selectCoupons.contains(coupon)) {
                                                                        selectCoupons.remove(coupon);
                                                                    } else {
                                                                        //只能选择一张
                                                                        selectCoupons.clear();
                                                                        selectCoupons.add(coupon);
                                                                    }
                                                                    mAdapter.notifyDataSetChanged();
                                                                }
                                                            }
        );
    }

    @OnClick({R.id.selectType, R.id.selectItem, R.id.confirmButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectType:
                serviceType();
                break;
            case R.id.selectItem:
                serviceFilter();
                break;
            case R.id.confirmButton:
                confirmCount();
                break;
        }
    }

    //确定数量
    private void confirmCount() {
        String c = countValue.getText().toString();
        // Granting needs non-empty text and exactly one chosen coupon.
        if (!TextUtils.isEmpty(c) && selectCoupons.size() == 1) {
            //发放
            int count;
            try {
                // Text such as "abc", or a number beyond int range, lands in the catch and shows
                // the count prompt.
                count = Integer.parseInt(c);
            } catch (NumberFormatException e) {
                ToastUtil.showLong("请输入优惠券数量");
                return;
            }
            // Zero or negative counts are rejected; for "5" the chosen coupon object gets count 5
            // before sending.
            if (count > 0) {
                //加入参数
                selectCoupons.get(0).setCount(count);
                //调用接口发放
                sendVipParam(selectCoupons.get(0));
                // Closes right after sendVipParam, without waiting for the send response.
                dismiss();
            }else ToastUtil.showLong("优惠券数量不能为0");
        } else {
            // With text present, only a wrong selection size reaches here; the count prompt shows
            // only when a coupon is chosen but the text is empty.
            if (selectCoupons.size() != 1)
                ToastUtil.showLong("请选择一个优惠券");
            else
                ToastUtil.showLong("请输入优惠券数量");
        }

    }

    //按项目筛选
    private void serviceFilter() {
        String[] content = ResourceUtils.getArray(R.array.itemParent1);
        List<String> list = Arrays.asList(content);
        T3DialogUtil.buildStringArrayDialog(UIUtils.getActivity(), "项目筛选", list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is passed unchanged: 0 means all, and n keeps coupons whose usableItems
                // text contains n.
                filterParenyNo(position);
            }
        });
    }

    //选择抵用券类型
    private void serviceType() {
        String[] content = ResourceUtils.getArray(R.array.diyongType);
        List<String> list = Arrays.asList(content);
        T3DialogUtil.buildStringArrayDialog(UIUtils.getActivity(), "抵用类型", list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifted by one so position 0 becomes -1, meaning all; position 2, for example,
                // filters on usableRange 1.
                filterType(position - 1);
            }
        });
    }

    //过滤item
    private void filterParenyNo(int no) {
        // mData is cleared first, so with no list fetched yet the adapter is shown an empty mData.
        mData.clear();
        if (list != null) {
            if (no == 0) {
                //全选
                mData.addAll(list);
                // The "all" case shows list itself, not mData, and returns early.
                mAdapter.setNewData(list);
                return;
            } else {
                for (SpCouponResult coupon : list) {
                    // indexOf is a plain substring test: for no = 1 a usableItems of "12" also
                    // matches.
                    if (coupon.getUsableItems() != null && coupon.getUsableItems().indexOf("" + no) >= 0) {
                        mData.add(coupon);
                    }
                }
            }
        }
        mAdapter.setNewData(mData);
    }

    //过滤type
    private void filterType(int usableRange) {
        mData.clear();
        if (list != null) {
            // -1 comes from the first type entry and means no type filter.
            if (usableRange == -1) {
                //全部
                mData.addAll(list);
                mAdapter.setNewData(list);
                return;
            } else {
                for (SpCouponResult coupon : list) {
                    if (coupon.getUsableRange() == usableRange) {
                        mData.add(coupon);
                    }
                }
            }
        }
        mAdapter.setNewData(mData);
    }

    //调接口执行
    private void sendVipParam(SpCouponResult param) {
        // The owner id is set on the chosen coupon object itself, which is then POSTed as the
        // request body with no response type.
        Integer[] ownerIds = {ownerId};
        param.setOwnerIds(ownerIds);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.send_coupons, param, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Requests are told apart by URL; anything other than send_coupons is treated as the
        // coupon list.
        if (whatUrl.equals(HttpServerConfig.send_coupons)) {
            ToastUtil.showLong("发放成功");
            //执行返回操作
            if (callBack!=null)
                callBack.callBack(null);
        } else {    //获取
            // The full list is kept here so later filters can work from it.
            list = (List<SpCouponResult>) response;
            // A non-empty list is shown directly and mData is left untouched; a null or empty
            // response shows a cleared mData.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mData.clear();
                mAdapter.setNewData(mData);
            }
        }
        return true;
    }
}
