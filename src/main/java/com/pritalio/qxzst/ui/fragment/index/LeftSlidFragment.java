/*
 * Side menu that shows the logged-in employee's name and shop, plus a collapsible "my work" list
 * built from the permission checks on UserSingle. It also has fixed entries for navigation, the
 * personal page, account switching, settings, the QR code and logout. refreshUserInfo fills the
 * header and rebuilds the list; it runs from onCreateView and can be called again later. Every
 * navigation entry hands a fragment to the hosting activity, which is cast to BlankActivity.
 */
package com.pritalio.qxzst.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.fragment.allcar.AllCarOrderFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.ui.fragment.manager.perf.PerfManageFragment;
import com.pritalio.qxzst.ui.fragment.me.SettingFragment;
import com.pritalio.qxzst.ui.fragment.me.UserQRCodeFragment;
import com.pritalio.qxzst.ui.fragment.me.rec.MeRecIndexFragment;
import com.pritalio.qxzst.ui.fragment.me.stock.MeStockFragment;
import com.pritalio.qxzst.ui.fragment.me.workshop.MeWorkShopFragment;
import com.pritalio.qxzst.ui.fragment.msg.MsgIndexFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.WashCarFragment;
import com.pritalio.qxzst.ui.fragment.rec.carsteward.CarStewardFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.RegisterManageFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.check.StockCheckFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.inquiry.BuyAskPartPriceTabFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.picking.PickingStateFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.purchase.PurchaseListFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.puthouse.MaterialPutHouseFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.stock.StockOverviewFragment;
import com.pritalio.qxzst.ui.fragment.workshop.CarListIndexMainFragment;

public class LeftSlidFragment extends Fragment {
    /**
     * Kept so the account picker dialog can be shown against the menu's root view.
     */
    View rootView;
    @ViewInject(R.id.userName)
    TextView userNameView;
    @ViewInject(R.id.myworkMenu)
    TextView myWorkMenuView;
    @ViewInject(R.id.myAchievementMenu)
    TextView myAchievementMenuView;
    @ViewInject(R.id.myworkMenuList)
    ViewGroup myWorkMenuList;
    //切换用户部门
    @ViewInject(R.id.wsitchUserMenu)
    TextView switchUserMenuView;
    @ViewInject(R.id.userCom)
    TextView userComView;
    @ViewInject(R.id.headImg)
    ImageView headImage;

    /**
     * Starts false and is flipped only by the myworkMenu click, choosing whether the next click
     * collapses or expands the list.
     */
    boolean expanded;

    /**
     * Throws ClassCastException if the menu is hosted by any activity other than BlankActivity.
     */
    void showFragment(BaseFragment fragment){
        ((BlankActivity)getActivity()).showFragment(fragment);
    }

    /**
     * 添加菜单
     * @param caption
     */
    private void addMenuItem(String caption , final BaseFragment fragment){
        // Inflated with the application context rather than the activity; the listener receives
        // the fragment instance that was created when the menu was rebuilt.
        TextView menuItem = (TextView)LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.common_menu_frame_left_desk, null);
        menuItem.setText(caption);
        menuItem.setOnClickListener(new MenuEntryClickListener(this , fragment));
        myWorkMenuList.addView(menuItem);
    }

    /**
     * 重建菜单
     */
    private void rebuildMenu() {
        // Clearing first keeps repeated refreshUserInfo calls from stacking duplicate items.
        myWorkMenuList.removeAllViews();

        // May be null; each comparison below tests for null first, and short-circuiting then keeps
        // a null from being unboxed.
        Integer deptType =  UserSingle.getInstance().getSpEmpResult().getDeptType();

        // Only department 5 gets the message entry.
        if ( deptType != null && deptType == 5) {
            addMenuItem("消息" , new MsgIndexFragment());
        }
        // Each allowed entry gets a freshly created fragment at rebuild time, whether or not it is
        // ever opened, and the order of these checks is the order of the list.
        if (UserSingle.getInstance().recieveAble()) {
            addMenuItem("接车" , new ReceptionNormalFragment());
        }

        if (UserSingle.getInstance().washCarAble()) {
            addMenuItem("洗车" , new WashCarFragment());
        }
        UserSingle.getInstance().recieveAble();
        if (UserSingle.getInstance().recieveAble()) {
            addMenuItem("管家关怀" , new CarStewardFragment());
        }
        if (UserSingle.getInstance().auditAble()) {
            addMenuItem("客户绑定" , new RegisterManageFragment());
        }
        if (UserSingle.getInstance().performanceAble()) {
            addMenuItem("绩效管理" , new PerfManageFragment());
        }
        if (UserSingle.getInstance().storeHourseAble()) {
            addMenuItem("库存总览" , new StockOverviewFragment());
        }
        if (UserSingle.getInstance().sellSettingAble()) {
            addMenuItem("销价设置" , new StockOverviewFragment());
        }
        if (UserSingle.getInstance().unclaimedAble()) {
            addMenuItem("领料列表" , new PickingStateFragment());
        }
        if (UserSingle.getInstance().storeHourseAble()) {
            addMenuItem("入库列表" , new MaterialPutHouseFragment());
        }
        if (UserSingle.getInstance().checkStockAble()) {
            addMenuItem("库存盘点" , new StockCheckFragment());
        }
        if (UserSingle.getInstance().purchaseAble()) {
            addMenuItem("采购列表" , new PurchaseListFragment());
        }
        if (UserSingle.getInstance().inquiryAble()) {
            addMenuItem("询价列表" , new BuyAskPartPriceTabFragment());
        }

        // Hidden for no department and for departments 4 and 5; shown for any other value. That
        // includes values such as 6, for which createAchievementFragment returns null, so clicking
        // it then does nothing.
        if (deptType == null || deptType == 5 || deptType == 4) {
            myAchievementMenuView.setVisibility(View.GONE);
        } else {
            myAchievementMenuView.setVisibility(View.VISIBLE);
        }

        // A stored LOGIN_TYPE of 1 hides the account switch; any other value shows it.
        if (1 == (SPUtil.readSPInt("LOGIN_TYPE")))
        {
            switchUserMenuView.setVisibility(View.GONE);
        } else {
            switchUserMenuView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据岗位返回对应的个人页面，其他岗位返回 null
     */
    private BaseFragment createAchievementFragment() {
        // Declared as ContainerHeadFragment, so each of the three page classes assigned below must
        // be one; no department, or any department other than 1 to 3, gives null.
        ContainerHeadFragment fragment = null;
        Integer deptType = UserSingle.getInstance().getSpEmpResult().getDeptType();
        if (deptType != null){
            switch ( deptType ){
                case 1:
                    fragment= new MeRecIndexFragment();
                    break;
                case 2:
                    fragment = new MeWorkShopFragment();
                    break;
                case 3:
                    fragment = new MeStockFragment();
                    break;
            }
        }

        return fragment;
    }

    /**
     * 切换账号
     */
    private void showAccountSwitcher() {

        // The picker lists the userDeptArray resource entries, and the chosen row goes to
        // itemClickListener.
        final String[] userDeptArray = ResourceUtils.getArray(R.array.userDeptArray);

        new BrandPickerDialog(itemClickListener, userDeptArray, "选择账号类型").show(rootView);
    }

    public void refreshUserInfo() {
        userNameView.setText(UserSingle.getInstance().getSpEmpResult().getEmpName());
        userComView.setText(UserSingle.getInstance().getSpEmpResult().getShopName());
        rebuildMenu();
    }

    @OnClick({ R.id.indexMenu  , R.id.allCarMenu, R.id.workshopMenu,R.id.myAchievementMenu,R.id.wsitchUserMenu,R.id.myworkMenu, R.id.seting , R.id.logout , R.id.qrCodeImg})
    public void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.indexMenu: {
                Integer deptType = UserSingle.getInstance().getSpEmpResult().getDeptType();
                // Department 5 opens ManagerContainerMainFragment as home; every other value,
                // including none, opens ContainerMainFragment.
                if(deptType != null && deptType==5){
                    showFragment(new ManagerContainerMainFragment());
                }else{
                    showFragment(new ContainerMainFragment());
                }
                break;
            }
            case R.id.allCarMenu:
                showFragment(new AllCarOrderFragment());
                break;
            case R.id.workshopMenu:
                showFragment(new CarListIndexMainFragment());
                break;
            case R.id.myAchievementMenu: {
                BaseFragment achievementFragment = createAchievementFragment();
                // A null result means the department has no personal page, so nothing is shown.
                if (achievementFragment != null) {
                    showFragment(achievementFragment);
                }
                break;
            }
            case R.id.wsitchUserMenu:
                showAccountSwitcher();
                break;
            case R.id.myworkMenu:
                // The flag flips before the animation starts, so the next click runs the opposite
                // animation.
                if (expanded) {
                    expanded = false;
                    ViewShowHideAnimUtil.deleteCell(myWorkMenuList, 0, null);
                } else {
                    expanded = true;
                    ViewShowHideAnimUtil.displayCell(myWorkMenuList, 0, null);
                }
                break;
            case R.id.seting:
                showFragment(new SettingFragment());
                break;
            case R.id.logout:
                XDYApplication.getInstance().exitToLogin();
                break;
            case R.id.qrCodeImg:
                showFragment(new UserQRCodeFragment());
                break;

        }

    }

    /**
     * Created with this fragment when the instance is built, before any view exists, and shared by
     * every opening of the account picker.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CarCheckedChangeListener(LeftSlidFragment.this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_menu_frame_left, null);
        ViewUtils.inject(this, rootView);

        // Views are injected first because refreshUserInfo writes to them and rebuilds the list
        // inside them.
        refreshUserInfo();

        return rootView;
    }
}
