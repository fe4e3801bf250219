/*
 * Builds the "add employee" screen: a swipeable pager of five cards, one per department (front
 * desk, workshop, storeroom, finance, general manager), each showing a QR code payload and
 * instructions. init first fills deptInfos through initData, then sizes the pager, hands the list
 * to AddEmpCardPagerAdapter and adds a zoom effect. Each card is a map with three string entries:
 * "deptType" is the department label, "stepDis" is the instruction text from getStepDis, and
 * "QrCode" is the payload from getImgeQrCode. The department number 1 to 5 ties the instruction
 * text to the QR payload for the same card.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.view.ViewGroup;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.adapter.me.AddEmpCardPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.view.gallycard.CustomViewPager;
import com.pritalio.qxzst.erp.ui.view.gallycard.ZoomOutPageTransformer;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmpQRCodeFragment extends ToolBarFragment {

    @BindView(R.id.view_pager)
    CustomViewPager view_pager;

    /**
     * Cards in display order, front desk first. initData appends and never clears, so each call to
     * init adds five more entries to the same list.
     */
    List<Map> deptInfos = new ArrayList();

    @Override
    public int setLayoutId() {
        return R.layout.t3_tool_chezhu;
    }

    @Override
    public void init() {
        // Runs before the adapter is built, so the list already holds all five cards when the
        // pager first asks for pages.
        initData();
        setMiddleTitle(" 添加员工");
        ViewGroup.LayoutParams layoutParams = view_pager.getLayoutParams();
        // Each card page takes two thirds of the screen in each direction; a 1080-pixel-wide
        // screen gives a width of 720.
        int width = MobileUtil.getScreenWidth() * 2 / 3;
        int height = MobileUtil.getScreenHeight() * 2 / 3;
        // getLayoutParams can return null before the view has been laid out in a parent, so a
        // fresh params object is created in that case.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        view_pager.setLayoutParams(layoutParams);
        AddEmpCardPagerAdapter cardAdapter = new AddEmpCardPagerAdapter(deptInfos);
        view_pager.setAdapter(cardAdapter);
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards
        // stay drawn while they are scaled by the transformer.
        view_pager.setOffscreenPageLimit(3);
        // The true argument draws pages in reverse order, so the current card is drawn over its
        // scaled-down neighbours.
        view_pager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("deptType", "前台");
        map.put("stepDis", getStepDis(1));
        map.put("QrCode", getImgeQrCode(1));
        deptInfos.add(map);

        HashMap<String, String> map1 = new HashMap<String, String>();
        map1.put("deptType", "车间");
        map1.put("stepDis", getStepDis(2));
        map1.put("QrCode", getImgeQrCode(2));
        deptInfos.add(map1);

        HashMap<String, String> map2 = new HashMap<String, String>();
        map2.put("deptType", "库房");
        map2.put("stepDis", getStepDis(3));
        map2.put("QrCode", getImgeQrCode(3));
        deptInfos.add(map2);

        HashMap<String, String> map3 = new HashMap<String, String>();
        map3.put("deptType", "财务");
        map3.put("stepDis", getStepDis(4));
        map3.put("QrCode", getImgeQrCode(4));
        deptInfos.add(map3);

        HashMap<String, String> map4 = new HashMap<String, String>();
        map4.put("deptType", "总经理");
        map4.put("stepDis", getStepDis(5));
        map4.put("QrCode", getImgeQrCode(5));
        deptInfos.add(map4);
    }

    /**
     * The payload joins the logged-in employee's area, sp and shop ids, then the department
     * number, then the sp and shop names, all separated by "&", with the two names joined by "-".
     * With ids A, S, H, department 2 and names N and M, the result is "A&S&H&2&N-M".
     */
    private String getImgeQrCode(Integer deptFlagId) {
        String QrCode = UserSingle.getInstance().getSpEmpResult().getAreaId()
                + "&"
                + UserSingle.getInstance().getSpEmpResult().getSpId()
                + "&"
                + UserSingle.getInstance().getSpEmpResult().getShopId()
                + "&"
                + deptFlagId
                + "&"
                + UserSingle.getInstance().getSpEmpResult().getSpName()
                + "-"
                + UserSingle.getInstance().getSpEmpResult().getShopName();
        return QrCode;
    }

    /**
     * Picks the app name from a string resource chosen by APKRunConfig.APK_MODE: modes 8, 4 and 9
     * each have their own resource, and any other mode uses app_name. It then prefixes a greeting
     * for the department. For example, mode 4 with department 5 gives the manager's-office
     * greeting, then "打开", the app_name_qiaowei text and the shared scan-to-register sentence. Any
     * department number outside 1 to 5 returns the empty string.
     */
    private String getStepDis(Integer deptFlagId) {
        String text = "";
        // Shared tail of every instruction: open the app, tap "scan to join company" on the login
        // page, scan this code and register.
        String text1 = "APP,点击登录页面的\"扫一扫加入公司\",扫此二维码,员工自行完成注册";
        if (APKRunConfig.APK_MODE == 8) {
            String text2 = "打开" + ResourceUtils.getString(R.string.app_name_cy) + text1;
            if (1 == deptFlagId.intValue()) {
                text = "请前台员工" + text2;
            } else if (2 == deptFlagId.intValue()) {
                text = "请车间员工" + text2;
            } else if (3 == deptFlagId.intValue()) {
                text = "请库房员工" + text2;
            } else if (4 == deptFlagId.intValue()) {
                text = "请财务员工" + text2;
            } else if (5 == deptFlagId.intValue()) {
                text = "请经理室同事" + text2;
            }
        } else if (APKRunConfig.APK_MODE == 4) {
            String text2 = "打开" + ResourceUtils.getString(R.string.app_name_qiaowei) + text1;
            if (1 == deptFlagId.intValue()) {
                text = "请前台员工" + text2;
            } else if (2 == deptFlagId.intValue()) {
                text = "请车间员工" + text2;
            } else if (3 == deptFlagId.intValue()) {
                text = "请库房员工" + text2;
            } else if (4 == deptFlagId.intValue()) {
                text = "请财务员工" + text2;
            } else if (5 == deptFlagId.intValue()) {
                text = "请经理室同事" + text2;
            }
        } else if (APKRunConfig.APK_MODE == 9) {
            String text2 = "打开" + ResourceUtils.getString(R.string.app_name_wl) + text1;
            if (1 == deptFlagId.intValue()) {
                text = "请前台员工" + text2;
            } else if (2 == deptFlagId.intValue()) {
                text = "请车间员工" + text2;
            } else if (3 == deptFlagId.intValue()) {
                text = "请库房员工" + text2;
            } else if (4 == deptFlagId.intValue()) {
                text = "请财务员工" + text2;
            } else if (5 == deptFlagId.intValue()) {
                text = "请经理室同事" + text2;
            }
        } else {
            String text2 = "打开" + ResourceUtils.getString(R.string.app_name) + text1;
            if (1 == deptFlagId.intValue()) {
                text = "请前台员工" + text2;
            } else if (2 == deptFlagId.intValue()) {
                text = "请车间员工" + text2;
            } else if (3 == deptFlagId.intValue()) {
                text = "请库房员工" + text2;
            } else if (4 == deptFlagId.intValue()) {
                text = "请财务员工" + text2;
            } else if (5 == deptFlagId.intValue()) {
                text = "请经理室同事" + text2;
            }
        }
        return text;
    }
}
