/*
 * Owns a child container. Pages routed here at a negative level go in through the child fragment
 * manager and are recorded as linkedFragment, which BaseFragment.handleBack asks first. It also
 * reports page start and end to Umeng and clears cached request data when it stops.
 */
package com.pritalio.qxzst.ui.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.common.manager.ActivityStack;
import com.pritalio.qxzst.common.manager.PermissionManager;
import com.pritalio.qxzst.util.CacheUtil;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.ui.fragment.index.ManagerContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;


public abstract class ContainerFragment extends PhotoFragment {

	protected void setContainerId(int containerId) {
		this.containerId = containerId;
		// Lets setLinkedFragment be called before the container exists. Once an id is set, a
		// pending linked fragment is shown right away without animation.
		if (linkedFragment != null) {
			showFragmentInContainer(linkedFragment, -1, -1);
		}
	}

	public void showFragmentInContainer(BaseFragment fragment, int Anim1,
                                        int Anim2) {
		// Requests are dropped silently until setContainerId runs.
		if (containerId == -1)
			return;
		this.childFragmentManager = getChildFragmentManager();
		FragmentManager manager = childFragmentManager;
		FragmentTransaction transaction = manager.a();
		// Both animations must be set for either one to apply.
		if (Anim1 != -1 && Anim2 != -1)
			transaction.setCustomAnimations(Anim1, Anim2);
		transaction.b(containerId, fragment).i();
		linkedFragment = fragment;
		Log.e(tag, "skipFragmentByCustom");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass()
				.getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass()
				.getSimpleName());
	}

	@Override
	public void onStop() {
		super.onStop();
		// The three cached employee URLs go to the lidroid call only for a user with an employee
		// id. The general c() call and CacheUtil.clear() always run.
		if(PermissionManager
				.getInstance().getLoginUser().getEmpId()!=null){
			com.lidroid.xutils.b.d.a().a(
					requestKeys.cachedEmpUrl);
			com.lidroid.xutils.b.d.a().a(requestKeys.cachedEmpListUrl);
			com.lidroid.xutils.b.d.a().a(requestKeys.cachedEmpDetailUrl);
		}
		com.lidroid.xutils.b.d.a().c();
		CacheUtil.clear();
	}

    @Override
    public boolean handleBack() {
		// With exactly two fragments on the stack, Back goes straight to the main or login screen
		// at level 0. Otherwise the base handling runs and its result is ignored.
		if(ActivityStack.getInstance().getFragmentStack().size() == 2){
			if(PermissionManager.getInstance()
					.getLoginUser().getDeptType() == null){
				showFragmentDefault(new UserLoginFragment());
			}else if(PermissionManager.getInstance()
					.getLoginUser().getDeptType().intValue() == 5){
				showFragmentDefault(new ManagerContainerMainFragment());
			}else{
				showFragmentDefault(new ContainerMainFragment());
			}
		}else{
			super.handleBack();
		}
        return true;
    }
}
