/*
 * Runs a five-button bottom tab bar that swaps the content area of a container fragment between
 * five fragments, each created the first time its tab is opened and reused after that.
 * onCreateView inflates the layout, injects the views with xUtils, copies them into per-tab
 * arrays, sets the titles and icons, then selects the tab stored in the host activity's intent
 * extra "currentItem". A button click goes from onMenuClick to selectMenu, which asks showTab to
 * switch and restyles the bar only if the switch happened. The title, icon, fragment-class and
 * view arrays are parallel and indexed 0 to 4.
 */
package com.pritalio.qxzst.ui.fragment.index;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.PageNameCache;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.BossCenterMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMainFragment;
import com.pritalio.qxzst.ui.fragment.manager.finance.FinanceMenuIndexFragment;
import com.pritalio.qxzst.ui.fragment.manager.order.BossAllCarOrderFragment;
import com.pritalio.qxzst.ui.fragment.manager.perf.PerfManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;

public class ManagerContainerMainFragment extends ContainerFragment {
	@ViewInject(R.id.menu3_msg)
	TextView menu3Msg;
	@ViewInject(R.id.menu4_msg)
	TextView menu4Msg;
	@ViewInject(R.id.menu5_msg)
	TextView menu5Msg;
	@ViewInject(R.id.menu1_text)
	TextView menu1Text;
	@ViewInject(R.id.menu2_text)
	TextView menu2Text;
	@ViewInject(R.id.menu3_text)
	TextView menu3Text;
	@ViewInject(R.id.menu4_text)
	TextView menu4Text;
	@ViewInject(R.id.menu5_text)
	TextView menu5Text;
	/**
	 * Time in milliseconds of the last click that isClickAllowed accepted; 0 means no click has
	 * been accepted yet.
	 */
	private long lastClickTime;
	@ViewInject(R.id.menu1_button)
	ViewGroup menu1Button;
	@ViewInject(R.id.menu2_button)
	ViewGroup menu2Button;
	@ViewInject(R.id.menu3_button)
	ViewGroup menu3Button;
	@ViewInject(R.id.menu4_button)
	ViewGroup menu4Button;
	@ViewInject(R.id.menu5_button)
	ViewGroup menu5Button;
	@ViewInject(R.id.menu1_img)
	ImageView menu1Img;
	@ViewInject(R.id.menu2_img)
	ImageView menu2Img;
	@ViewInject(R.id.menu3_img)
	ImageView menu3Img;
	@ViewInject(R.id.menu4_img)
	ImageView menu4Img;
	@ViewInject(R.id.menu5_img)
	ImageView menu5Img;
	@ViewInject(R.id.menu1_msg)
	TextView menu1Msg;
	@ViewInject(R.id.menu2_msg)
	TextView menu2Msg;

	/**
	 * tabCount sizes every per-tab array below, so adding a tab means growing all of them and the
	 * menuN fields together.
	 */
	int tabCount = 5;
	/**
	 * -1 means no tab has been shown yet, so the first selectMenu call never fails the "already
	 * selected" check in showTab.
	 */
	int selectedIndex = -1;

	/**
	 * These arrays start empty because field initializers run before view injection;
	 * initMenuArrays fills them once the views exist.
	 */
	TextView[] textViews = new TextView[tabCount];
	TextView[] msgViews = new TextView[tabCount];
	ImageView[] iconViews = new ImageView[tabCount];
	ViewGroup[] buttonViews = new ViewGroup[tabCount];

	int unselectedColor = Color.BLACK;
	int selectedColor = ResourceUtils.getColor(R.color.theme1);
	/**
	 * The order here must match normalIcons, focusIcons, fragmentClasses and the menu1..menu5
	 * views, because every array is read with the same index.
	 */
	String[] menuTitles = { "财务", "老板", "客户", "绩效", "工单" };

	int[] normalIcons = { R.drawable.main_menu_finance, R.drawable.main_menu_boss, R.drawable.main_menu_owner, R.drawable.main_menu_perf, R.drawable.main_menu_order };
	int[] focusIcons = { R.drawable.main_menu_finance_facous, R.drawable.main_menu_boss_facous, R.drawable.main_menu_owner_facous, R.drawable.main_menu_perf_facous, R.drawable.main_menu_order_facous };

	/**
	 * A generic array cannot be created directly, so a raw Class array is assigned and the
	 * unchecked warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	Class<? extends BaseFragment>[] fragmentClasses = new Class[] { FinanceMenuIndexFragment.class, BossCenterMenuFragment.class, CustomerMainFragment.class, PerfManageFragment.class, BossAllCarOrderFragment.class };

	/**
	 * Cache of tab fragments; a slot stays null until showTab first opens that tab, and the same
	 * instance is reused after that.
	 */
	protected BaseFragment[] fragments = new BaseFragment[tabCount];

	/**
	 * Returns true only when the click passes the 500 ms gate and index is not the tab already
	 * shown. isClickAllowed is checked first, so a click on the current tab still uses up the gate
	 * and resets lastClickTime.
	 */
	private boolean showTab(int index) {
		if (isClickAllowed() && selectedIndex != index) {
			if (fragments[index] == null)
				try {
					// newInstance needs a public no-argument constructor; if it throws, the stack
					// trace is printed and the slot stays null.
					fragments[index] = fragmentClasses[index].newInstance();
				} catch (java.lang.InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			// This runs on every switch, so even a cached fragment gets a new
			// ReceptionNormalFragment as its current child each time its tab is opened.
			attachReceptionFragment(index);
			// The shared page-name cache and ErpMap are cleared before the new tab is shown, so
			// nothing stored in them carries over from one tab to another.
			PageNameCache.getInstance().clearPage();
			ErpMap.clear();
			skipFragmentByCustom(fragments[index], -1);
			return true;
		}
		return false;
	}

	/**
	 * A click is accepted if none was accepted before or if at least 500 ms have passed since the
	 * last accepted one. Only accepted clicks move lastClickTime, so rejected clicks do not extend
	 * the wait. For example, clicks at 1000, 1300 and 1500 ms are accepted, rejected and accepted.
	 */
	private boolean isClickAllowed() {
		boolean enabled = false;
		if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime >= 500) {
			enabled = true;
			lastClickTime = System.currentTimeMillis();
		}
		return enabled;
	}

	/**
	 * Must run after ViewUtils.inject; before that, every menuN field is null.
	 */
	private void initMenuArrays() {
		textViews[0] = menu1Text;
		msgViews[0] = menu1Msg;
		iconViews[0] = menu1Img;
		buttonViews[0] = menu1Button;

		textViews[1] = menu2Text;
		msgViews[1] = menu2Msg;
		iconViews[1] = menu2Img;
		buttonViews[1] = menu2Button;

		textViews[2] = menu3Text;
		msgViews[2] = menu3Msg;
		iconViews[2] = menu3Img;
		buttonViews[2] = menu3Button;

		textViews[3] = menu4Text;
		msgViews[3] = menu4Msg;
		iconViews[3] = menu4Img;
		buttonViews[3] = menu4Button;

		textViews[4] = menu5Text;
		msgViews[4] = menu5Msg;
		iconViews[4] = menu5Img;
		buttonViews[4] = menu5Button;

	}

	/**
	 * index must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public void setMsgVisibility(int index, int visibility) {
		msgViews[index].setVisibility(visibility);
	}

	/**
	 * Setting text always makes the badge visible; to hide it again, call setMsgVisibility.
	 */
	public void setMsgText(int index, String text) {
		msgViews[index].setText(text);
		setMsgVisibility(index, View.VISIBLE);
	}

	@OnClick({ R.id.menu1_button, R.id.menu2_button, R.id.menu3_button, R.id.menu4_button, R.id.menu5_button })
	public void onMenuClick(View view) {
		// Maps each button id to its tab index. The index is written into the activity intent even
		// when selectMenu did not switch, and onCreateView reads it back to choose the starting
		// tab.
		switch (view.getId()) {
		case R.id.menu1_button:
			selectMenu(0);
			getActivity().getIntent().putExtra("currentItem", 0);
			break;
		case R.id.menu2_button:
			selectMenu(1);
			getActivity().getIntent().putExtra("currentItem", 1);
			break;
		case R.id.menu3_button:
			selectMenu(2);
			getActivity().getIntent().putExtra("currentItem", 2);
			break;
		case R.id.menu4_button:
			selectMenu(3);
			getActivity().getIntent().putExtra("currentItem", 3);
			break;
		case R.id.menu5_button:
			selectMenu(4);
			getActivity().getIntent().putExtra("currentItem", 4);
			break;
		}
	}

	/**
	 * Icons and text colours change only when showTab reports a switch, so a rejected or repeated
	 * click leaves the bar unchanged.
	 */
	protected void selectMenu(int index) {
		if (showTab(index)) {
			for (int i = 0; i < textViews.length; i++)
				if (index == i) {
					ViewUtil.showImg(iconViews[i], focusIcons[i]);
					textViews[i].setTextColor(selectedColor);
				} else {
					ViewUtil.showImg(iconViews[i], normalIcons[i]);
					textViews[i].setTextColor(unselectedColor);
				}
			// selectedIndex is updated only after a successful switch, which keeps it in step with
			// the tab that is actually shown.
			selectedIndex = index;
		}
	}

	/**
	 * Expects fragments[index] to be non-null; showTab creates the fragment just before calling
	 * this.
	 */
	public void attachReceptionFragment(int index) {
		ReceptionNormalFragment receptionFragment = new ReceptionNormalFragment();
		fragments[index].setCurrChildFragment(receptionFragment);
	}

	/** 初始化菜单文字和图标 */
	public void initMenuTexts() {
		textViews[0].setText(menuTitles[0]);
		textViews[1].setText(menuTitles[1]);
		textViews[2].setText(menuTitles[2]);
		textViews[3].setText(menuTitles[3]);
		textViews[4].setText(menuTitles[4]);

		ViewUtil.showImg(iconViews[0], normalIcons[0]);
		ViewUtil.showImg(iconViews[1], normalIcons[1]);
		// Here the third icon starts in its focused form while the others start normal; the
		// selectMenu call in onCreateView then redraws every icon if it switches.
		ViewUtil.showImg(iconViews[2], focusIcons[2]);
		ViewUtil.showImg(iconViews[3], normalIcons[3]);
		ViewUtil.showImg(iconViews[4], normalIcons[4]);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.common_main_tab_menu_manage, null);
		ViewUtils.inject(this, rootView);
		// content_id, inherited from ContainerFragment, is set before the first tab is selected
		// below.
		content_id = R.id.content_container1;
		initMenuArrays();
		initMenuTexts();
		// Falls back to tab 0 when the intent has no "currentItem" extra.
		int index = getActivity().getIntent().getIntExtra("currentItem", 0);
		this.selectMenu(index);
		return rootView;
	}

	@Override
	public boolean returnBack() {
		if (super.returnBack()) {

		}
		return true;
	}

}
