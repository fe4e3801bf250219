/*
 * Hosts the review centre: a header titled "审核中心" with its right area hidden, above a tab strip
 * and a ViewPager. setupTeachBar pairs three titles with the pending, approved and rejected
 * fragments. It hands both lists to a FragmentViewPagerAdapter on the child fragment manager and
 * then binds the indicator to the pager.
 */
package com.pritalio.qxzst.ui.fragment.rec.register;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RegisterManageFragment
 */
public class RegisterManageFragment extends ContainerHeadFragment {

    @ViewInject(R.id.menuVpi)
    private TabPageIndicator tabIndicator;
    @ViewInject(R.id.menuVp)
    private ViewPager viewPager;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_tab_viewpager, null);
        ViewUtils.inject(this, view);
        // titleText and rightContainer come from ContainerHeadFragment; the right container is
        // hidden on this page.
        titleText.setText("审核中心");
        rightContainer.setVisibility(View.GONE);
        setupTeachBar();
        return view;
    }

    /**
     * 构造审核分页
     */
    private void setupTeachBar() {
        // Titles and fragments are matched by index, so a new tab must be added to both lists at
        // the same position.
        List<TabMenuFragment> fragments = new ArrayList<TabMenuFragment>();
        List<String> fragmentsTitles = new ArrayList<String>();
        fragmentsTitles.add("待审核");
        fragmentsTitles.add("审核通过");
        fragmentsTitles.add("审核拒绝");
        fragments.add(new PendingAuditFragment());
        fragments.add(new AuditPassFragment());
        fragments.add(new AuditRejectFragment());
        // Using the child fragment manager keeps the tab fragments nested under this fragment.
        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(
                getChildFragmentManager(), fragments, fragmentsTitles, getActivity());
        viewPager.setAdapter(viewPagerAdapter);
        // setViewPager needs the pager to already have its adapter, so this order must stay.
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

}
