/*
 * Base for the app's fragments. It routes navigation up the fragment tree to a parent
 * ContainerFragment or to the host BaseActivity, and hands network calls to a RequestService bound
 * to this fragment. It also passes dialog, progress and overlay calls to the host. Back first asks
 * linkedFragment, then the ActivityStack's previous fragment. If neither applies, it falls back to
 * a main or login screen picked by the logged-in user's department type. Most host calls cast
 * getActivity() to BaseActivity, so the fragment must be attached to one.
 */
package com.pritalio.qxzst.ui.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.common.manager.ActivityStack;
import com.pritalio.qxzst.common.manager.PermissionManager;
import com.pritalio.qxzst.common.constant.ApiEndpoints;
import com.pritalio.qxzst.common.constant.HttpMethod;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.service.http.RequestService;
import com.pritalio.qxzst.ui.widget.dialog.MessageDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.ui.fragment.index.ManagerContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements CarCheckedChangeListener,
		LossDistributionCallback, LossMarkerClickListener {
    protected SensorManager sensorManager = null;
    protected Sensor sensor = null;
	private RequestService requestService = new RequestService(this);
	public String tag = getClass().getName();

    protected List<String> pendingKeys = new ArrayList<String>();
    public ApiEndpoints requestKeys = new ApiEndpoints();

    /**
     * The child currently shown in this fragment's container, set by
     * ContainerFragment.showFragmentInContainer or setLinkedFragment. handleBack delegates to it
     * first.
     */
    protected BaseFragment linkedFragment;
	protected CarDistributionCallback listener;
	protected FragmentManager childFragmentManager;

	/**
	 * -1 means no child container is set. ContainerFragment refuses to show children until
	 * setContainerId changes it.
	 */
	protected int containerId = -1;

	private boolean lightState;

	/**
	 * Registers sensorEventListener for the accelerometer at normal rate. Pair it with
	 * unregisterSensor, which only acts once sensorManager is set.
	 */
	protected void registerSensor() {
		sensorManager = (SensorManager) getActivity().getSystemService(
				getActivity().SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(sensorEventListener, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	private final SensorEventListener sensorEventListener = new CustomerMarkerClickListener(this);
	/**
	 * Package-visible boundary that handleLightChange compares with values[0].
	 */
	float threshold = 5.5f;
	private void handleLightChange(SensorEvent event) {

		float val = event.values[0];

		// A reading above threshold calls onLightBright on every event. lightState makes
		// onLightDark and onLightNormal fire only when the state changes.
		if (threshold < val) {
			onLightBright();
		} else if (threshold > val && val > 5.5 && !lightState) {
			lightState = true;
			onLightDark();
		} else if (val < 5.5 && lightState) {
			lightState = false;
			onLightNormal();
		}
	}



	/**
	 * Empty hooks for subclasses.
	 */
	protected void onLightBright() {}

	protected void onLightDark() {}

	protected void onLightNormal() {}

	protected void onViewReady(View view) {
	}

    public void showDialog(int msgType, String msg) {
        new MessageDialog(getActivity(), msgType, msg).show();
    }

	protected void showMessageDialog(String msg, int option) {
		// Passes -1 as the message type and forwards option.
		new MessageDialog(getActivity(), -1, msg, option).show();
	}

	protected void requestWithClass(HttpMethod requestMethod, String url,
                                    Class requestBody) {
		// Both pairs of request helpers end in the same requestService.requestWithParams call. The
		// variants without params pass null.
		requestWithParam(requestMethod, url, null, requestBody);
	}

	protected void requestWithParam(HttpMethod requestMethod, String url,
                                    Object params, Class requestBody) {
		requestService.requestWithParams(requestMethod, url, params, requestBody);
	}


	@Override
	public void openActivity(BaseActivity activity) {
		((BaseActivity) getActivity()).openActivity(activity);
	}

	@Override
	public void openActivityWithAnim(BaseActivity activity, int outAnim,
			int enterAnim) {
		((BaseActivity) getActivity()).openActivityWithAnim(activity, outAnim,
				enterAnim);
	}

	@Override
	public void openActivityNoAnim(BaseActivity activity) {
		((BaseActivity) getActivity()).openActivityWithAnim(activity, -1, -1);
	}

	public void setLinkedFragment(BaseFragment fragment) {
		this.linkedFragment = fragment;
	}

	public void setListener(CarDistributionCallback listener) {
		this.listener = listener;
	}

	@Override
	public void showFragment(BaseFragment fragment, int level) {
		showFragmentAtLevel(fragment, android.R.anim.slide_in_left,
				android.R.anim.slide_out_right, level);
	}

	public void showFragmentWithAnim(BaseFragment fragment, int outAnim,
			int enterAnim) {
		forwardToParent(fragment, outAnim, enterAnim, 0);
	}

	@Override
	public void showFragmentAtLevel(BaseFragment fragment, int Anim1, int Anim2,
			int parentNum) {
		// A level of 0 or more goes up one parent per step. A negative level is used by this
		// fragment itself, which shows the page only if it is a ContainerFragment and otherwise
		// drops it. Example: level 0 from a child sends -1 to its parent, which shows the page in
		// its own container. Level 1 lands in the grandparent's container.
		if (parentNum >= 0) {
			forwardToParent(fragment, Anim1, Anim2, parentNum);
		} else {
			if (this instanceof ContainerFragment) {
				((ContainerFragment) this).showFragmentInContainer(fragment,
						Anim1, Anim2);
			}
		}
	}

	@Override
	public void showFragmentNoAnim(BaseFragment fragment) {
		showFragmentAtLevel(fragment, -1, -1, 0);
	}

	public void showFragmentOnContainer(BaseFragment fragment, int level) {
		if (level >= 0) {
			forwardToParent(fragment, -1, -1, level);
		} else {
			if (this instanceof ContainerFragment) {
				((ContainerFragment) this).showFragmentInContainer(fragment,
						-1, -1);
			}
		}
	}

	public void showFragmentDefault(BaseFragment fragment) {
		showFragment(fragment, 0);
	}

	@Override
	public void showFragmentReverse(BaseFragment fragment, int bottom) {
		showFragmentAtLevel(fragment, R.anim.activity_in_right,
				R.anim.activity_out_left, bottom);
	}

	// walks up parentNum levels of parent fragments, ending at the activity
	private void forwardToParent(BaseFragment nextFragment, int outAnim,
			int enterAnim, int parentNum) {
		// With no parent fragment, the activity shows the page whatever parentNum remains. A
		// parent that is not a BaseFragment drops the request.
		Fragment parentFragment = getParentFragment();
		if (parentFragment == null) {
			// Nothing happens while detached or when the page is null.
			if (getActivity() == null || nextFragment == null)
				return;
			BaseActivity activity = (BaseActivity) getActivity();
			activity.showFragmentAtLevel(nextFragment, outAnim, enterAnim, 0);
		} else {
			if (parentFragment instanceof BaseFragment) {
				BaseFragment parent = (BaseFragment) parentFragment;
				parent.showFragmentAtLevel(nextFragment, outAnim, enterAnim,
						--parentNum);
			}
		}
	}

	@Override
	public void openActivityLeft(BaseActivity activity) {
		((BaseActivity) getActivity()).openActivityLeft(activity);
	}

	protected void unregisterSensor() {
		if (sensorManager != null)
			sensorManager.unregisterListener(sensorEventListener, sensor);
	}

	public void sendRequest(HttpMethod method, String url, Class requestBody) {
		sendRequestWithParam(method, url, null, requestBody);
	}

	public void sendRequestWithParam(HttpMethod method, String url,
                                     Object params, Class requestBody) {
		requestService.requestWithParams(method, url, params, requestBody);
	}

	public void replaceFragmentReverse(BaseFragment loadingFragment) {
		showFragmentReverse(loadingFragment, 0);
	}

	public void replaceFragmentNoAnim(BaseFragment loadingFragment) {
		forwardToParent(loadingFragment, -1, -1, 0);
	}

	public BaseFragment getLinkedFragment() {
		return linkedFragment;
	}

	public void showProgress(){
		((BaseActivity) getActivity()).showProgress();
	}

	public void hideProgress(){
		// Only this host call tolerates a detached fragment.
		if(getActivity() == null){
			return;
		}
		((BaseActivity) getActivity()).hideProgress();
	}

	public void showLoading(){
		((BaseActivity) getActivity()).showLoading();
	}

	public void hideLoading(){
        ((BaseActivity) getActivity()).hideLoading();
	}

	public void hideCover(){
		((BaseActivity) getActivity()).hideCover();
	}

	public void showCover(){
		((BaseActivity) getActivity()).showCover();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every view creation sets OPEN_TEACH to true, then returns the base Fragment result.
		PrefUtil.putBoolean(
				"OPEN_TEACH", true);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public boolean handleResult(int containerId, String path, int statusCode,
			String dataKey, String result) {
		// By default no result is handled here; subclasses override these.
		return false;
	}

    @Override
    public boolean handleListResult(int containerId, String path,  List results) {
        return false;
    }

	@Override
	public boolean handleBack() {
		if(linkedFragment != null) {
			return linkedFragment.handleBack();
		}else{
			BaseFragment stackFragment = ActivityStack.getInstance().getPreviousFragment();
			if(stackFragment!=null){
				// Level 0 puts the previous fragment in the parent's container, or in the activity
				// when there is no parent.
				showFragmentDefault(stackFragment);
				return true;
			}
			Integer depType = PermissionManager.getInstance()
					.getLoginUser().getDeptType();
			// Checking for null before comparing with 5 keeps the Integer from being unboxed while
			// null. These fallback screens go out at level 2.
			if(depType == null){
				showFragment(new UserLoginFragment(), 2);
			}else if( depType == 5){
				showFragment(new ManagerContainerMainFragment(), 2);
			}else{
				showFragment(new ContainerMainFragment(), 2);
			}
		}
		// Back counts as handled on every path.
		return true;
	}
}
