/*
 * Dialog anchored at the bottom that loads goal categories and lets the user pick one. onCreate
 * binds views, sets the title, a slide-from-bottom animation and a full-width layout, prepares the
 * list, then issues a GET to GOAL_TYPE. onReqSuccess fills the adapter with the returned
 * GoalTypeEntity list, and tapping a row hands that entity to the callback and closes the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.goal.GoalTypeEntity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:目标选择目标类别分类的弹窗
 */
public class GoalTypeDialog extends NormalDialog {

    private MyAdapter mAdapter;
    @BindView(R.id.tv_dlg_title)
    TextView mTvDlgTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_goal_type);
        ButterKnife.bind(this);

        mTvDlgTitle.setText("选择目标类别");
        showAnim = R.style.T3_Animation_Dialog_Slide_Bottom;
        setGravity(Gravity.BOTTOM);
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initAdapter();
        // Requested after initAdapter so that mAdapter exists when the reply reaches onReqSuccess.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_TYPE, GoalTypeEntity.class);
    }

    /**
     * @description 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(XDYApplication.getInstance());

        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Adds a divider between rows, with a thickness argument of 1 and the list divider color.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(), LinearLayout.HORIZONTAL, 1, R.color.t3_list_divider_color));
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (callBack != null) {
                    // Passes the entity at the tapped position of the adapter's current data; the
                    // dialog closes whether or not a callback is set.
                    callBack.callBack(mAdapter.getData().get(i));
                }
                dismiss();
            }
        });
    }

    @OnClick(R.id.tv_close)
    public void onClick() {
        dismiss();
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The cast relies on the reply having been parsed into a list for the GoalTypeEntity class
        // given with the GET.
        List<GoalTypeEntity> list = (List<GoalTypeEntity>) response;
        // A null or empty reply leaves the adapter's existing list, which starts empty, untouched.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        }
        return true;
    }

    /**
     * One centered text row per category, showing its name; it begins with an empty list until
     * data arrives.
     */
    private class MyAdapter extends BaseAdapter<GoalTypeEntity> {
        public MyAdapter() {
            super(R.layout.common_text_center_item, new ArrayList<GoalTypeEntity>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoalTypeEntity item) {
            helper.setText(R.id.textview, item.getName());
        }
    }
}
