/*
 * Shows the "my task" screen: it inflates the layout, binds four labelled task TextViews and sets
 * the header title from the inherited middleTitle. The bindings are kept in unbinder and released
 * in onDestroyView.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**
 * 功能：我的任务
 */
public class T3MyTaskFragment extends ContainerHeadFragment {

    @BindView(R.id.txt_ReturnVisit)
    TextView txt_ReturnVisit;  //回访
    @BindView(R.id.txt_CaseUpload)
    TextView txt_CaseUpload; //案例上传
    @BindView(R.id.txt_repairShare)
    TextView txt_repairShare; //搭伙分享
    @BindView(R.id.txt_CaseStudy)
    TextView txt_CaseStudy; //案例研究

    private Unbinder unbinder;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_my_task, null);
        // The Unbinder is stored so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("我的任务");
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, the bindings are cleared once. unbinder is then set to null so
        // unbind is never called a second time, since a second call would throw.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
