package com.pritalio.qxzst.erp.ui.base;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

/**
 * 保持每个fragment显示的一部分状态
 *
 */

public interface FragmentInterface extends UIInterface {


    /**
     * 从左边进入，子类覆盖它
     *
     * @param fragment 添加Fragment
     */
    void leftIn(BaseFragment fragment, int leftInAnimOnOkId) ;


    /**
     * 从右边进入，子类覆盖它
     *
     * @param fragment 添加Fragment
     */
    void rightIn(BaseFragment fragment, int rightInAnimOnBackId);

    /**
     * 显示新的fragment
     *
     * @param fragment 添加Fragment
     */
    void showFragment(BaseFragment fragment) ;


    /**
     * @param fragment  下一个界面
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画 {@link #NO_ANIM}
     */
    void skipFragmentByCustom(BaseFragment fragment, int enterAnim, int exitAnim, int isRefresh);


}
