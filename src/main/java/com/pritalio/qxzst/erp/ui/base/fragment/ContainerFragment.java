/*
 * Shows one child fragment at a time inside the view whose id initChildFragment sets, swapping it
 * through the activity's FragmentManager and recording it in currChildFragment; BaseFragment's
 * navigation reaches replaceChildFragment when parent_level drops below zero.
 */
package com.pritalio.qxzst.erp.ui.base.fragment;

import android.support.v4.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;

/**
 * 容器fragment，负责切换子fragment
 */

public abstract class ContainerFragment extends PhotoFragment {

    /**
     * 初始化容器
     * @param container_id
     */
    protected void initChildFragment(int container_id) {
        content_id = container_id;
        // Re-shows a child chosen earlier through setCurrChildFragment, now that the container id
        // is known.
        if(currChildFragment != null) {
            replaceChildFragment(currChildFragment, 0, 0);
        }
    }

    //切换fragment
    public void replaceChildFragment(BaseFragment fragment, int inAnim, int outAnim) {
        if(content_id != -1){
            fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Animations apply only when both ids are non-zero.
            if(inAnim != 0 && outAnim != 0) {
                fragmentTransaction.setCustomAnimations(inAnim, outAnim);
            }
            // commitAllowingStateLoss does not throw after the state has been saved, but the swap
            // may then be lost on restore.
            fragmentTransaction.replace(content_id, fragment).commitAllowingStateLoss();
            currChildFragment = fragment;
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        // Also records a page start under the runtime simple class name, alongside the one
        // BaseFragment.onResume records under getSubClassName(); the two names match unless
        // getSubClassName is overridden.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //umeng 设置页面结束
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
