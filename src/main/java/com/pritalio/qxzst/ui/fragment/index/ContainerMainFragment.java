/*
 * Hosts a three-tab bottom menu whose middle tab, and for some departments the last tab, depends
 * on the logged-in user's department. onCreateView first rewrites the per-tab class, title and
 * icon arrays in configureTabsByDept. It then gathers the injected views into index-based arrays,
 * sets titles and icons, and selects the tab stored in the activity intent under "currentItem".
 * selectTab goes through switchTab, which debounces clicks, lazily creates and caches one fragment
 * per index and shows it. Only after that does selectTab recolour the tab bar and record
 * currentIndex.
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
import com.pritalio.qxzst.core.manager.ActivityStack;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.core.manager.SessionStore;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.base.BaseFragment;
import com.pritalio.qxzst.ui.base.ContainerFragment;
import com.pritalio.qxzst.ui.fragment.allcar.AllCarOrderFragment;
import com.pritalio.qxzst.ui.fragment.manager.perf.PerfManageFragment;
import com.pritalio.qxzst.ui.fragment.msg.NoticeFragment;
import com.pritalio.qxzst.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.picking.PickingStateFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.stock.StockOverviewFragment;
import com.pritalio.qxzst.ui.fragment.workshop.CarListIndexMainFragment;

public class ContainerMainFragment extends ContainerFragment {

    @ViewInject(R.id.menu1_button)
    ViewGroup menu1Button;
    @ViewInject(R.id.menu2_button)
    ViewGroup menu2Button;
    @ViewInject(R.id.menu3_button)
    ViewGroup menu3Button;

    @ViewInject(R.id.menu1_img)
    ImageView menu1Img;
    @ViewInject(R.id.menu2_img)
    ImageView menu2Img;
    @ViewInject(R.id.menu3_img)
    ImageView menu3Img;

    @ViewInject(R.id.menu1_msg)
    TextView menu1Msg;
    @ViewInject(R.id.menu2_msg)
    TextView menu2Msg;
    @ViewInject(R.id.menu3_msg)
    TextView menu3Msg;

    @ViewInject(R.id.menu1_text)
    TextView menu1Text;
    @ViewInject(R.id.menu2_text)
    TextView menu2Text;
    @ViewInject(R.id.menu3_text)
    TextView menu3Text;

    /**
     * Every per-tab array is sized from this, so valid tab indexes are 0 to 2.
     */
    int tabCount = 3;
    /**
     * -1 means no tab is selected yet, so the first selectTab call from onCreateView passes the
     * index check in switchTab; lastClickTime is also still 0, so the debounce lets it through
     * too.
     */
    int currentIndex = -1;

    TextView tabTexts[] = new TextView[tabCount];
    TextView tabMsgViews[] = new TextView[tabCount];
    ImageView tabIcons[] = new ImageView[tabCount];
    ViewGroup tabMenus[] = new ViewGroup[tabCount];

    int normalColor = Color.BLACK;
    int selectedColor = ResourceUtil.getColor(R.color.theme1);

    String tabTitles[] = {"消息", "接待", "工单"};

    /**
     * These defaults are changed per department in configureTabsByDept; because they are instance
     * fields, each new instance starts again from these values.
     */
    int normalIcons[] = {
            R.drawable.main_menu_msg, R.drawable.main_menu_rec, R.drawable.main_menu_all_car,
    };
    int[] selectedIcons = {
            R.drawable.main_menu_msg_facous, R.drawable.main_menu_rec_facous, R.drawable.main_menu_all_car_facous
    };

    Class<? extends BaseFragment>[] fragmentClasses = new Class[]{
            NoticeFragment.class,
            ReceptionNormalFragment.class,
            AllCarOrderFragment.class,
    };

    /**
     * Filled lazily by switchTab and then kept, so returning to a tab reuses the same fragment
     * instance.
     */
    protected BaseFragment fragments[] = new BaseFragment[tabCount];


    private long lastClickTime;

    /**
     * Allows a click when none has been allowed yet or when at least 500 ms have passed since the
     * last allowed one; rejected clicks do not move lastClickTime. Example: allowed at 1000 ms,
     * rejected at 1300 ms, allowed again at 1500 ms.
     */
    private boolean isClickAllowed(){
        boolean ret = false;
        if(lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime)>=500 ){
            ret = true;
            lastClickTime = System.currentTimeMillis();
        }


        return ret;
    }


    @OnClick({R.id.menu1_button, R.id.menu2_button, R.id.menu3_button})
	public void onMenuClick(View v) {
		switch (v.getId()) {
			case R.id.menu1_button:
				selectTab(0);
                // Storing the index in the activity intent lets onCreateView restore this tab when
                // the view is created again.
                getActivity().getIntent().putExtra("currentItem", 0);
				break;

			case R.id.menu2_button:
				selectTab(1);
                getActivity().getIntent().putExtra("currentItem", 1);
			break;

			case R.id.menu3_button:
				selectTab(2);
                getActivity().getIntent().putExtra("currentItem", 2);
			break;
			
			default:
				break;
		}
	}

	/**
	 * 设置消息提示的可见性
	 * 
	 * @param index
	 * @param visibility
	 */
    public void setMsgVisibility(int index , int visibility){
    	// Works only after bindTabViews has run, because the array slots are null before that; an
    	// index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
    	tabMsgViews[index].setVisibility(visibility);
    }

    public void setMsgText(int index , String text){
    	tabMsgViews[index].setText(text);
    	setMsgVisibility(index, View.VISIBLE);
    }

    private void bindTabViews(){
        tabTexts[0] = menu1Text;
        tabMsgViews[0] = menu1Msg;
        tabIcons[0] = menu1Img;
        tabMenus[0] = menu1Button;

        tabTexts[1] = menu2Text;
        tabMsgViews[1] = menu2Msg;
        tabIcons[1] = menu2Img;
        tabMenus[1] = menu2Button;


        tabTexts[2] = menu3Text;
        tabMsgViews[2] = menu3Msg;
        tabIcons[2] = menu3Img;
        tabMenus[2] = menu3Button;

    }

    /**
     * 根据岗位修改可见菜单
     */
    private void configureTabsByDept(){
        Integer deptType = PermissionManager.getInstance().getLoginUser().getDeptType();
        // A user with no department gets the all-car order tab in the middle slot.
        if(deptType==null){
            useAllCarTab();
            return;
        }

        switch (deptType){
            // Case 1 writes the default reception values explicitly.
            case 1:
                fragmentClasses[1] = ReceptionNormalFragment.class;
                tabTitles[1] = "接待";
                normalIcons[1] = R.drawable.main_menu_rec;
                selectedIcons[1] = R.drawable.main_menu_rec_facous;
                break;
            case 2:
                fragmentClasses[1] = CarListIndexMainFragment.class;
                tabTitles[1] = "车间";
                normalIcons[1] = R.drawable.main_menu_workshop;
                selectedIcons[1] = R.drawable.main_menu_workshop_facous;
                break;
            case 3:
                // Department 3 keeps the stock title and icons either way; only the fragment class
                // depends on the picking permission.
                if(PermissionManager.getInstance().hasPickingPermission()) {
                    fragmentClasses[1] = PickingStateFragment.class;
                } else{
                    fragmentClasses[1] = StockOverviewFragment.class;
                }
                tabTitles[1] = "库房";
                normalIcons[1] = R.drawable.main_menu_stock;
                selectedIcons[1] = R.drawable.main_menu_stock_facous;
                break;
            case 4:
            // Departments 4 and 5 change two slots: all-car orders in the middle and performance
            // management in the last tab, which reuses the stock icons.
            case 5:
                useAllCarTab();
                fragmentClasses[2] = PerfManageFragment.class;
                tabTitles[2] = "绩效";
                normalIcons[2] = R.drawable.main_menu_stock;
                selectedIcons[2] = R.drawable.main_menu_stock_facous;

                break;
            // Any other value, for example 6, gets the same workshop tab as department 2.
            default:
                fragmentClasses[1] = CarListIndexMainFragment.class;
                tabTitles[1] = "车间";
                normalIcons[1] = R.drawable.main_menu_workshop;
                selectedIcons[1] = R.drawable.main_menu_workshop_facous;
                break;

        }
    }

    private void useAllCarTab()
    {
        fragmentClasses[1] = AllCarOrderFragment.class;
        tabTitles[1] = "工单";
        normalIcons[1] = R.drawable.main_menu_all_car;
        selectedIcons[1] = R.drawable.main_menu_all_car_facous;


    }
    
    public void initTabs(){
        tabTexts[0].setText(tabTitles[0]);
        tabTexts[1].setText(tabTitles[1]);
        tabTexts[2].setText(tabTitles[2]);

    	ImageLoader.setImage(tabIcons[0], normalIcons[0]);
        // The middle tab starts with its selected icon, matching the default index 1 that
        // onCreateView uses when the intent has no "currentItem".
        ImageLoader.setImage(tabIcons[1], selectedIcons[1]);
    	ImageLoader.setImage(tabIcons[2], normalIcons[2]);

    }
    


    private boolean switchTab(int newPageIndex){
    	boolean changed = false;
        // isClickAllowed is evaluated first, so even a click on the tab that is already current
        // starts a new 500 ms window.
        if( isClickAllowed() && currentIndex != newPageIndex){
            if(fragments[newPageIndex] == null){
                try {
                    // Reflection needs an accessible no-argument constructor; if instantiation
                    // fails, the exception is only printed and the slot stays null.
                    fragments[newPageIndex] = fragmentClasses[newPageIndex].newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Each switch gives the target tab's fragment a new ReceptionNormalFragment as its
            // linked fragment. This happens before the session and activity-stack resets and
            // before the fragment is shown.
            showReceptionFragment( newPageIndex);
            SessionStore.reset();

            ActivityStack.getInstance().clear();

            showFragmentOnContainer(fragments[newPageIndex], -1);
            changed = true;
        }

        return changed;

    }
    
    protected void selectTab(int newPageIndex){
    	
    	if( switchTab(newPageIndex)){

            // Icons and colours change only when switchTab actually changed the page, so a
            // rejected or repeated click leaves the bar as it was.
            for (int i = 0; i < tabTexts.length; i++) {
                if (newPageIndex == i) {
                    ImageLoader.setImage(tabIcons[i], selectedIcons[i]);
                    tabTexts[i].setTextColor(selectedColor);
                } else {

                    ImageLoader.setImage(tabIcons[i], normalIcons[i]);
                    tabTexts[i].setTextColor(normalColor);
                }
            }

            currentIndex = newPageIndex;
        }

    }

    public void showReceptionFragment(int currentPageIndex) {

        ReceptionNormalFragment receptionNormalFragment = new ReceptionNormalFragment();
        fragments[currentPageIndex].setLinkedFragment(receptionNormalFragment);

    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
    	
    	View v = inflater.inflate(R.layout.common_main_tab_menu, null);
    	
    	ViewUtils.inject(this, v);

        //注：这里会改变 menu1-3的icon与标题文字
    	configureTabsByDept();

        containerId = R.id.content_container1;

        bindTabViews();

        // Runs after configureTabsByDept so the titles and icons are the department-specific ones,
        // and after bindTabViews because the view arrays are empty before that.
        initTabs();

        //默认事件显示
        selectTab(getActivity().getIntent().getIntExtra("currentItem" ,1));

        return v;
    }


    @Override
    public boolean handleBack() {
        // The result of the superclass call is ignored, and back is reported as handled here every
        // time.
        if(super.handleBack()){
        }
        return true;
    }

}
