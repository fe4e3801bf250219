package com.pritalio.qxzst.erp.ui.base;

import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * 保持每个activity显示的一部分状态
 *
 */

public interface ActivityInterface extends UIInterface {

    /**
     * 从左边进入，子类覆盖它
     *
     * @param fragment 添加Activity
     */
    void leftIn(BaseActivity fragment) ;


    /**
     * 从右边进入，子类覆盖它
     *
     * @param fragment 添加Activity
     */
    void rightIn(BaseActivity fragment);

    /**
     * 显示新的activity
     *
     * @param fragment 添加Activity
     */
    void showActivity(BaseActivity fragment) ;


    /**
     * @param fragment  下一个界面
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画 {@link #NO_ANIM}
     */
    void skipActivityByCustom(BaseActivity fragment, int enterAnim, int exitAnim);


}
