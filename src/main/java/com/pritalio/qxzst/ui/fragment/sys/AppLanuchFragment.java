/*
 * Launch screen that inflates its layout and runs LaunchDelayRunnable two seconds later.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;

/**app启动加载窗口**/
public class AppLanuchFragment extends ContainerFragment {
	boolean hasLaunched;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view=inflater.inflate(R.layout.sys_app_lanuch, null);
		ViewUtils.inject(this, view);
		SPUtil.readSP("USER_MOBILE");
		SPUtil.readSP("USER_PWD");
		// The Handler is bound to the thread that creates the view, so the runnable runs on that
		// thread after the 2000 ms delay.
		Handler handler=new Handler();
        handler.postDelayed(new LaunchDelayRunnable(this),2000);
		return view;
	}
}
