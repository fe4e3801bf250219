/*
 * Hosts two child fragments in the lyt_PlateNo container under a header titled for car reception.
 * It starts with the plate-number fragment, which gets a handler; when the handler receives
 * message 0, it slides in the normal reception fragment. Back navigation from the reception
 * fragment returns to the plate fragment, and only from the plate fragment does back reach the
 * base class. currPage records which child is showing, and the handler's queued messages are
 * cleared when the fragment is destroyed.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.lang.ref.WeakReference;

public class T3ReceptionCarFragment extends ContainerHeadFragment {

    private ReceptionPlateNoFragment plateFragment;
    private ReceptionNormalFragment recFragment;
    /**
     * Updated by both replaceFragment and switchContent; returnBack uses its type to decide where
     * back leads.
     */
    private BaseFragment currPage;

    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_reception_car, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        configViewheadHeight = false;
        splitLine.setVisibility(View.GONE);
        middleTitle.setText("接车");
        middleTitle.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        leftImage1.setVisibility(View.GONE);
        initLeftText(R.drawable.t3_jieche_back, "", leftText1);
        // The plate fragment posts to mHandler to ask for the switch to recFragment.
        plateFragment = new ReceptionPlateNoFragment(mHandler);
        recFragment = new ReceptionNormalFragment("T3ReceptionCarFragment");
        replaceFragment(R.id.lyt_PlateNo, plateFragment);
    }

    private void replaceFragment(int id, BaseFragment baseFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(id, baseFragment);
        // Commits even after the host state has been saved, where commit() would throw; the change
        // can be lost if the state is restored.
        ft.commitAllowingStateLoss();
        currPage = baseFragment;
    }

    private void switchContent(BaseFragment fromFragment, BaseFragment toFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Enter and exit animations apply to this switch only; the first placement in initView has
        // none.
        ft.setCustomAnimations(R.anim.trans_right_to_left, R.anim.trans_left_to_right);
        ft.replace(R.id.lyt_PlateNo, toFragment);
        ft.commitAllowingStateLoss();
        currPage = toFragment;
    }

    @Override
    public boolean returnBack() {
        // Back leaves this screen only from the plate page; from the reception page it swaps back
        // and reports the event as handled.
        if (currPage instanceof ReceptionPlateNoFragment) {
            return super.returnBack();
        } else {
            switchContent(null, plateFragment);
            return true;
        }
    }

    @Override
    protected int configCourseRes() {
        return R.string.ReceptionNormal;
    }

    /**
     * Static with a weak reference, so a message still queued does not keep the fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<T3ReceptionCarFragment> mWeakReference;

        public MyHandler(T3ReceptionCarFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may already be collected when a message arrives; then the message is
            // ignored.
            T3ReceptionCarFragment mFragment = mWeakReference.get();
            if (mFragment != null) {
                switch (msg.what) {
                    // Message 0 is the only one handled: it replaces the plate page with the
                    // reception page.
                    case 0:
                        mFragment.switchContent(mFragment.plateFragment, mFragment.recFragment);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that none runs switchContent on a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
