/*
 * Shows a server-loaded list of employees, lets the user toggle each one on or off, and hands the
 * chosen list to the callback when the left header button is pressed. The title doubles as a mode
 * switch. For the responsible-person title, the request URL carries the quota cached in ErpMap
 * under "GOAL_QUOTA"; any other title loads the general staff URL. Either response replaces the
 * adapter data. Rows show a tick when they are in mSelectData, which is the very list the caller
 * passed in, so taps change the caller's list in place.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 目标：目标员工选择
 */
public class GoalStaffSelectDialog extends ScreenHeadDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StaffAdapter mAdapter;
    /**
     * Replaced by the caller's list in the two-argument constructor, so add and remove act on that
     * list. Membership uses SpEmpInfoResult.equals.
     */
    public List<SpEmpInfoResult> mSelectData = new ArrayList<>();
    private String title;

    public GoalStaffSelectDialog(String title) {
        this.title = title;
    }

    public GoalStaffSelectDialog(List<SpEmpInfoResult> selectData, String title) {
        mSelectData = selectData;
        this.title = title;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_staff_select, null);
        ButterKnife.bind(this, view);
        middleTitle.setText(title);
        rightButton.setVisibility(View.GONE);
        // The title must match the flag-1 title used by GoalTaskEditDialog exactly, or the general
        // staff list is loaded instead.
        if ("选择负责人".equals(title)) {
            // Reads the quota that the edit dialog stored when it loaded the task or when the user
            // picked a goal type.
            String quota = (String) ErpMap.getValue("GOAL_QUOTA", false);
            String url = HttpServerConfig.GOAL_CREATE_QuotaEmp + "?quota=" + quota;
            addHttpReqLoad(AppHttpMethod.GET, url, SpEmpInfoResult.class);
        } else {
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STAFF_URL, SpEmpInfoResult.class);
        }
        // The adapter must exist before onReqSuccess calls setNewData on it.
        initAdapter();
        return view;
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new StaffAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(), LinearLayoutManager.HORIZONTAL, 1, R.color.t3_list_divider_color));
        mAdapter.openLoadAnimation(2);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position indexes the adapter's current data, so the clicked row maps
                // straight to its employee.
                SpEmpInfoResult item = mAdapter.getData().get(i);
                // Tapping toggles the employee: a second tap on the same row removes it again.
                if (mSelectData.contains(item)) {
                    mSelectData.remove(item);
                } else {
                    mSelectData.add(item);
                }
                // A full refresh re-runs convert, which reads mSelectData to show or hide each
                // row's tick.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_leftItem)
    public void onClick() {
        // Passes the shared list itself, not a copy. The dialog closes whether or not a callback
        // is set.
        if (callBack != null) {
            callBack.callBack(mSelectData);
        }
        dismiss();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        List<SpEmpInfoResult> list = (List<SpEmpInfoResult>) response;
        // startsWith is used because the quota URL has a query string appended. An empty or null
        // list leaves the current data, so the empty view stays.
        if (whatUrl.startsWith(HttpServerConfig.STAFF_URL)) {
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.GOAL_CREATE_QuotaEmp)) {
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private class StaffAdapter extends BaseAdapter<SpEmpInfoResult> {

        public StaffAdapter() {
            super(R.layout.dlg_staff_select_item, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder holder, SpEmpInfoResult data) {
            // The job is appended in brackets only when present, so name "AB" with job "X" shows
            // "AB(X)".
            String job = "";
            if (!TextUtils.isEmpty(data.getJob())) {
                job = "(" + data.getJob() + ")";
            }
            holder.setText(R.id.txt_name, data.getEmpName() + job);
            TextView txt_avatar = holder.getView(R.id.txt_avatar);
            AllRoundImageView img_avatar = holder.getView(R.id.img_avatar);
            final ImageView img_select = holder.getView(R.id.img_select);

            if (!TextUtils.isEmpty(data.getAvatarId())) {
                ViewUtil.showImgFromServer(img_avatar, data.getAvatarId());
                txt_avatar.setVisibility(View.GONE);
                img_avatar.setVisibility(View.VISIBLE);
            } else {
                txt_avatar.setVisibility(View.VISIBLE);
                img_avatar.setVisibility(View.GONE);
                // The colour is picked at random on every bind, so a row may change colour when it
                // is redrawn.
                ViewUtil.setTextBg(txt_avatar, avatar[new Random().nextInt(6)]);
                String name;
                // Longer names keep only their last two characters, so "ABCD" shows "CD". Names of
                // two characters or fewer, and empty names, are shown unchanged.
                if (!TextUtils.isEmpty(data.getEmpName()) && data.getEmpName().length() > 2) {
                    name = data.getEmpName().substring(data.getEmpName().length() - 2, data.getEmpName().length());
                } else {
                    name = data.getEmpName();
                }
                txt_avatar.setText(name);
            }
            if (mSelectData.contains(data)) {
                img_select.setVisibility(View.VISIBLE);
            } else {
                img_select.setVisibility(View.GONE);
            }
        }

        private int avatar[] = {R.drawable.t3_shape_bg_circle_blue, R.drawable.t3_shape_bg_circle_red, R.drawable.t3_shape_bg_circle_green, R.drawable.t3_shape_bg_circle_yellow, R.drawable.t3_shape_bg_circle_purple, R.drawable.t3_shape_bg_circle_blue_light};
    }
}
