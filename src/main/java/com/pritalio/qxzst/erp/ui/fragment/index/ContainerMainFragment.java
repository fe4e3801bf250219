/*
 * Builds the three-tab home screen. onCreateView inflates the bar and lets configureTabsByDept
 * swap the first tab's fragment class and icons by employee type. It then copies the bound views
 * into index-matched arrays, sets titles and plain icons, and opens the tab stored under ErpMap
 * "currentItem", or tab 0. A tab click goes through selectTab, which asks switchTab to create that
 * tab's fragment on first use and swap it in; only when that succeeds does it recolour the bar and
 * record currentIndex. Clicks closer than 500 ms apart are ignored.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllCarOrderListFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarListIndexMainFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * Home after login: bottom bar with three tabs. The first tab shows the home menu of the login
 * employee's type (1 reception, 2 workshop, 3 storeroom, 4 finance, 5 manager); the second the
 * workshop order list, the third the list of cars in the shop. ErpMap "currentItem" picks the tab.
 */
public class ContainerMainFragment extends ContainerFragment {

    @BindView(R.id.menu1_button)
    ViewGroup menu1Button;
    @BindView(R.id.menu2_button)
    ViewGroup menu2Button;
    @BindView(R.id.menu3_button)
    ViewGroup menu3Button;

    @BindView(R.id.menu1_img)
    ImageView menu1Img;
    @BindView(R.id.menu2_img)
    ImageView menu2Img;
    @BindView(R.id.menu3_img)
    ImageView menu3Img;

    @BindView(R.id.menu1_msg)
    TextView menu1Msg;
    @BindView(R.id.menu2_msg)
    TextView menu2Msg;
    @BindView(R.id.menu3_msg)
    TextView menu3Msg;

    @BindView(R.id.menu1_text)
    TextView menu1Text;
    @BindView(R.id.menu2_text)
    TextView menu2Text;
    @BindView(R.id.menu3_text)
    TextView menu3Text;

    /**
     * currentIndex -1 means no tab is shown yet, so any first selection differs from it and passes
     * switchTab's same-tab check.
     */
    int tabCount = 3;
    int currentIndex = -1;

    /**
     * These four arrays stay empty until bindTabViews fills them; indexes 0, 1 and 2 match
     * tabTitles, the icon arrays and fragmentClasses.
     */
    TextView tabTexts[] = new TextView[tabCount];
    TextView tabMsgViews[] = new TextView[tabCount];
    ImageView tabIcons[] = new ImageView[tabCount];
    ViewGroup tabMenus[] = new ViewGroup[tabCount];

    int normalColor = Color.BLACK;
    int selectedColor = ResourceUtils.getColor(R.color.t3_blue);

    String tabTitles[] = {"首页", "车间", "工单"};

    int normalIcons[] = {
            R.drawable.main_menu_rec, R.drawable.main_menu_workshop, R.drawable.main_menu_order,
    };
    int[] selectedIcons = {
            R.drawable.main_menu_rec_facous, R.drawable.main_menu_workshop_facous, R.drawable.main_menu_order_facous
    };

    /**
     * Index-matched with the tabs; configureTabsByDept may replace slot 0, so it must run before
     * the first selectTab creates that fragment.
     */
    Class<? extends BaseFragment>[] fragmentClasses = new Class[]{
            RecIndexMenuFragment.class,
            T3CarListIndexMainFragment.class,
            T3AllCarOrderListFragment.class,
    };

    /**
     * Fragments are made on first selection and then reused, so switching back to a tab keeps its
     * instance.
     */
    protected BaseFragment fragments[] = new BaseFragment[tabCount];


    private long lastClickTime;

    /**
     * Throttle: a click passes when none passed before, or when at least 500 ms have gone by since
     * the last one that passed, and only a passing click moves lastClickTime. With clicks at 1000
     * and 1300 ms, the second is dropped; one at 1500 ms passes.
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
                // The shown tab is stored under "currentItem", so onCreateView reopens the same
                // tab when this container is rebuilt.
                ErpMap.putValue("currentItem", currentIndex);
				break;

			case R.id.menu2_button:
				selectTab(1);
                ErpMap.putValue("currentItem", currentIndex);
			break;

			case R.id.menu3_button:
				selectTab(2);
                ErpMap.putValue("currentItem", currentIndex);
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
    	// index must be 0 to 2, and bindTabViews must have run, or the array slot is null.
    	tabMsgViews[index].setVisibility(visibility);
    }

    public void setMsgText(int index , String text){
    	tabMsgViews[index].setText(text);
    	// Setting text always makes the badge visible; use setMsgVisibility to hide it.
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
     * 根据岗位修改首页菜单
     */
    private void configureTabsByDept(){
        Integer empType = UserSingle.getInstance().getSpEmpResult().getEmpType();
        // Without an employee type, the default tabs stay.
        if(empType==null){
            return;
        }

        switch (empType){
            case 2:
                fragmentClasses[0] = WorkShopMenuFragment.class;
                normalIcons[0] = R.drawable.main_menu_workshop;
                selectedIcons[0] = R.drawable.main_menu_workshop_facous;
                break;
            case 3:
                fragmentClasses[0] = StockIndexMenuFragment.class;
                normalIcons[0] = R.drawable.main_menu_stock;
                selectedIcons[0] = R.drawable.main_menu_stock_facous;
                break;
            // Types 4 and 5 change only the fragment; their first tab keeps the default icons.
            case 4:
                fragmentClasses[0] = FinaneIndexMenuFragment.class;
                break;
            case 5:
                fragmentClasses[0] = LeaderIndexMenuFragment.class;
                break;
            default:
                // Reception (1) and any other type keep the reception menu.
                break;

        }
    }

    public void initTabs(){
        tabTexts[0].setText(tabTitles[0]);
        tabTexts[1].setText(tabTitles[1]);
        tabTexts[2].setText(tabTitles[2]);

    	ViewUtil.showImg(tabIcons[0], normalIcons[0]);
        ViewUtil.showImg(tabIcons[1], normalIcons[1]);
    	ViewUtil.showImg(tabIcons[2], normalIcons[2]);

    }
    


    private boolean switchTab(int newPageIndex){
    	boolean changed = false;
        // isClickAllowed runs first, so even a click on the tab already shown uses up the 500 ms
        // window.
        if( isClickAllowed() && currentIndex != newPageIndex){
            if(fragments[newPageIndex] == null){
                try {
                    fragments[newPageIndex] = fragmentClasses[newPageIndex].newInstance();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            replaceChildFragment(fragments[newPageIndex], 0, 0);
            changed = true;
        }

        // Returns false when throttled or when the tab is already shown; selectTab then leaves the
        // bar and currentIndex as they were.
        return changed;

    }
    
    protected void selectTab(int newPageIndex){
    	
    	if( switchTab(newPageIndex)){

            // Only the new tab gets its selected icon and blue text; every other tab is reset to
            // its normal icon and black text.
            for (int i = 0; i < tabTexts.length; i++) {
                if (newPageIndex == i) {
                    ViewUtil.showImg(tabIcons[i], selectedIcons[i]);
                    tabTexts[i].setTextColor(selectedColor);
                } else {

                    ViewUtil.showImg(tabIcons[i], normalIcons[i]);
                    tabTexts[i].setTextColor(normalColor);
                }
            }

            currentIndex = newPageIndex;
        }

    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
    	
    	View v = inflater.inflate(R.layout.common_main_tab_menu, null);
    	
    	mUnbinder = ButterKnife.bind(this, v);

        //注：这里会改变 menu1-3的icon与标题文字
    	configureTabsByDept();

        content_id = R.id.content_container1;

        // Order matters here: configureTabsByDept goes before initTabs so the chosen icons show,
        // and bindTabViews goes before initTabs and selectTab because both index the arrays it
        // fills.
        bindTabViews();

        initTabs();

        //默认事件显示
        Integer currentItem = (Integer) ErpMap.getValue("currentItem");
        // Reset to -1 so the stored tab is applied even if this instance showed the same index in
        // an earlier view. On a fresh instance lastClickTime is 0, so the throttle lets this
        // selection through.
        currentIndex = -1;
        selectTab(currentItem == null ? 0 : currentItem);

        return v;
    }


    /**
     * The home has no page to go back to; the activity's exit prompt handles the back key.
     */
    @Override
    public boolean returnBack() {
        return true;
    }

}
