/*
 * Shows a vehicle's customer file as eight tabs backed by a ViewPager, titled with a plate number.
 * init takes the plate from the fragment arguments, or from the stored "PLATE_NO" value when there
 * are none, sets the title, and then builds the tabs. MyHandler holds the fragment only weakly and
 * is handed to CarBaseInfoFragment. A message whose what is 0 re-reads the stored plate and resets
 * the title.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户档案Fragment
 */

public class CustomerFilesFragment extends ToolBarFragment {

    /**
     * Created with the fragment, so the handler already exists when initPage passes it to
     * CarBaseInfoFragment.
     */
    private MyHandler mHandler = new MyHandler(this);
    //车牌号
    private String plateNo;

    //使用弱引用Handler避免fragment释放不掉
    private static class MyHandler extends Handler {
        private WeakReference<CustomerFilesFragment> mWeakReference;

        public MyHandler(CustomerFilesFragment fragment) {
            mWeakReference = new WeakReference<CustomerFilesFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been garbage collected, in which case the message is
            // silently dropped.
            CustomerFilesFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    //刷新标题
                    case 0:
                        // Reads the stored value rather than the plateNo field, so the title
                        // follows whatever plate was saved most recently.
                        fragment.setTitle(SPUtil.readSP("PLATE_NO"));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //静态调用方法
    public static CustomerFilesFragment newInstance(String plateNo) {
        CustomerFilesFragment fragment = new CustomerFilesFragment();
        Bundle bundle = new Bundle();
        // Putting the plate in the arguments bundle lets it be read again in init after the
        // fragment is recreated by the system.
        bundle.putString("plateNo", plateNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_tablayout;
    }

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void init() {
        // If arguments exist but lack "plateNo", getString returns null and the title is set to
        // null.
        if (getArguments() != null) {
            plateNo = getArguments().getString("plateNo");
        } else {
            plateNo = SPUtil.readSP("PLATE_NO");
        }
        setTitle(plateNo);
        initPage();
    }

    private void setTitle(String plateNo) {
        setMiddleTitle(plateNo);
    }

    private void initPage() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // titles and fragments are parallel lists: index 4 must be both "保险" and
        // CarSecureInfoFragment, because tab positions index into fragments below.
        List<TabLazyFragment> fragments = new ArrayList<TabLazyFragment>();
        List<String> titles = new ArrayList<String>();
        titles.add("车主信息");
        titles.add("支付信息");
        titles.add("驾驶证");
        titles.add("车辆信息");
        titles.add("保险");
        titles.add("轮胎");
        titles.add("行驶证");
        titles.add("车辆照片");
        fragments.add(new ManBaseInfoFragment());
        fragments.add(new ManPayInfoFragment());
        fragments.add(new ManDriveInfoFragment());
        fragments.add(new CarBaseInfoFragment(mHandler));
        fragments.add(new CarSecureInfoFragment());
        fragments.add(new CarBaseTyreInfoFragment());
        fragments.add(new CarDriveInfoFragment());
        fragments.add(new CarImgInfoFragment());
        //添加标题
        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        //绑定ViewPager
        T3FragmentAdapter adapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Selecting position 4, for example, moves the pager to CarSecureInfoFragment and
                // calls its updateFragmentUI with null.
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                fragments.get(pos).updateFragmentUI(null);
            }
        });
    }
}
