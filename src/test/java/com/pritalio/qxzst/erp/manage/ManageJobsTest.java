package com.pritalio.qxzst.erp.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.CustomerStatisticsFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.TotalFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.TargetSchemeFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.BossCenterMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.ReceiptManagerFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMasteryDegreeFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.LossCustomerDistributeFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.order.T3BossAllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3RewardOrFineFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.AddBankCardFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.AllowanceListFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.CityPartnersHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.RequestWithdrawalsFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.AuditPassFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.AuditRejectFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.PendingAuditFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.RegisterManageFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Management jobs, each run from the manager's home menu through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // A manager who may also change performance (permission 1202).
        AppDriver.seed("mobile/def/sp/emps", "[{\"spEmpId\":9,\"empId\":109,\"empName\":\"钱经理\","
                + "\"mobile\":\"13800000009\",\"password\":\"mgr123\",\"shopId\":1,\"empType\":5,\"deptType\":5,"
                + "\"deptId\":5,\"deptName\":\"管理部\",\"job\":\"经理\",\"userState\":\"1\",\"permissions\":[\"1202\"]}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static AppDriver manager(String mobile, String pwd) throws Exception {
        AppDriver app = AppDriver.launch();
        app.login(mobile, pwd);
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        return app;
    }

    private static void menu(AppDriver app, int position) {
        GridView grid = (GridView) app.activity().findViewById(R.id.grd_manageOperation);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static void circle(AppDriver app, int position) {
        ((ViewGroup) app.activity().findViewById(R.id.id_menulayout)).getChildAt(position).performClick();
    }

    private static <T extends Fragment> T tab(AppDriver app, int position, Class<T> type) throws Exception {
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(position).select();
        return app.waitFor(type);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void performanceListsSalariesAndRecordsAReward() throws Exception {
        AppDriver.seed("mobile/def/sp/emps/salary", "[{\"addedField\":\"6000\",\"addedField2\":\"1500\","
                + "\"addedField3\":\"300\",\"addedField4\":\"50\",\"results\":["
                + "{\"empId\":102,\"empName\":\"李接待\",\"totalSalary\":3000,\"totalPerf\":800,\"reward\":300},"
                + "{\"empId\":103,\"empName\":\"张技师\",\"totalSalary\":3000,\"totalPerf\":700,\"fine\":50}]}]");
        AppDriver.seed("mobile/def/sp/emp/reward", "[{\"empId\":102,\"empName\":\"李接待\",\"fee\":300,\"reason\":\"好评\"}]");
        AppDriver app = manager("13800000009", "mgr123");
        menu(app, 2);
        T3PerfManageFragment perf = app.waitFor(T3PerfManageFragment.class);
        app.settle();
        RecyclerView list = (RecyclerView) perf.getView().findViewById(R.id.recyclerViewSwipe);
        assertEquals(3, list.getAdapter().getItemCount()); // header and two employees
        assertEquals("1500", text(perf.getView(), R.id.txt_perfTotal));
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李接待", text(first, R.id.txt_Name));

        first.findViewById(R.id.txt_award_swipe).performClick();
        app.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rightButton).performClick(); // amount left empty
        assertEquals("请输入奖励金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_price)).setText("200");
        ((EditText) dialog.findViewById(R.id.edt_reason)).setText("客户表扬");
        dialog.findViewById(R.id.rightButton).performClick();
        app.settle();
        assertEquals("奖励成功", ShadowToast.getTextOfLatestToast());

        perf.getView().findViewById(R.id.lyt_award).performClick();
        assertNotNull(app.waitFor(T3RewardOrFineFragment.class));
    }

    @Test
    public void businessSummaryShowsTotalsAndEachTab() throws Exception {
        AppDriver.seed("mobile/def/sp/financialSta/summary", "[{\"summaryRealRevenue\":1200,\"summaryRevenue\":1500,"
                + "\"summaryRealCost\":400,\"summaryProfit\":1100,\"summaryOutPartPrice\":500}]");
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        TotalFragment total = tab(app, 0, TotalFragment.class);
        app.settle();
        assertEquals(MathUtil.formatDouble(1500.0), text(total.getView(), R.id.txt_revenue));
        for (int i = 1; i < 8; i++) {
            ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(i).select();
            app.settle();
        }
        assertNotNull(app.waitFor(CustomerStatisticsFragment.class));
    }

    @Test
    public void bossCentreShowsCockpitFiguresAndOrderHistory() throws Exception {
        AppDriver.seed("mobile/def/sp/statistic_data/punctual", "[{\"dataFlag\":\"punctual\",\"actualValue\":\"12\","
                + "\"actualValueLabel\":\"电话接通\"}]");
        AppDriver.seed("mobile/def/sp/statistic_data/order_rate/in_count", "[{\"dataFlag\":\"in_count\",\"actualValue\":\"8\","
                + "\"actualValueLabel\":\"进店台次\"}]");
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 0);
        assertNotNull(app.waitFor(BossCenterMenuFragment.class));
        circle(app, 0);
        ReceiptManagerFragment receipt = app.waitFor(ReceiptManagerFragment.class);
        app.settle();
        ListView list = (ListView) receipt.getView().findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());

        app = manager("13800000001", "boss123");
        app.activity().findViewById(R.id.cancelButton).performClick();
        assertNotNull(app.waitFor(T3BossAllOrderHistoryMainFragment.class));
    }

    @Test
    public void bossCentreMenuOpensTheAuditCentreTabs() throws Exception {
        for (int status = 0; status < 3; status++) {
            AppDriver.seed("mobile/def/sp/owners/audit/apply/status/" + status + "/list", "[{\"name\":\"车主" + status
                    + "甲\",\"plateNo\":\"京A1000" + status + "\",\"rejectReason\":\"行驶证不清\"},{\"name\":\"车主" + status
                    + "乙\",\"plateNo\":\"京B2000" + status + "\",\"rejectReason\":\"车牌不符\"}]");
        }
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 0);
        BossCenterMenuFragment boss = app.waitFor(BossCenterMenuFragment.class);
        boss.getView().findViewById(R.id.headRightView).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("审核中心", text(popup, R.id.checkCenter));
        popup.findViewById(R.id.checkCenter).performClick();
        assertNotNull(app.waitFor(RegisterManageFragment.class));
        app.settle();
        Fragment[] tabs = {app.waitFor(PendingAuditFragment.class), app.waitFor(AuditPassFragment.class),
                app.waitFor(AuditRejectFragment.class)};
        for (int status = 0; status < 3; status++) {
            RecyclerView list = (RecyclerView) tabs[status].getView().findViewById(R.id.recyclerView);
            assertEquals("车主" + status + "甲", text(AppDriver.row(list, 0), R.id.tv_name));
            assertEquals("京B2000" + status, text(AppDriver.row(list, 1), R.id.tv_plateNo));
        }
        assertEquals("车牌不符", text(AppDriver.row((RecyclerView) tabs[2].getView().findViewById(R.id.recyclerView), 1), R.id.tv_reason));
    }

    @Test
    public void customerCentreOpensEveryDistribution() throws Exception {
        AppDriver.seed("mobile/def/sp/statistic_data/owner/distribution",
                "[{\"latitude\":39.9,\"longitude\":116.4,\"nums\":3},{\"latitude\":31.2,\"longitude\":121.5,\"nums\":2}]");
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 1);
        assertNotNull(app.waitFor(CustomerMainFragment.class));
        circle(app, 2);
        assertNotNull(app.waitFor(CustomerMasteryDegreeFragment.class));
        app.settle();
        assertNotNull(tab(app, 4, LossCustomerDistributeFragment.class));
    }

    @Test
    public void goalSchemesListAndCreateNeedsAName() throws Exception {
        AppDriver.seed("mobile/def/sp/sptask/getAllTasks", "[{\"canResolved\":["
                + "{\"id\":1,\"rootId\":1,\"taskno\":\"T1\",\"title\":\"月度产值\",\"target\":100000,\"timeFlag\":3,\"taskState\":1},"
                + "{\"id\":2,\"rootId\":2,\"taskno\":\"T2\",\"title\":\"新增客户\",\"target\":50,\"timeFlag\":3,\"taskState\":1}],"
                + "\"canSee\":[]}]");
        AppDriver app = manager("13800000001", "boss123");
        app.activity().findViewById(R.id.lyt_middleTitle).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_check_more).performClick();
        TargetSchemeFragment schemes = app.waitFor(TargetSchemeFragment.class);
        app.settle();
        RecyclerView list = (RecyclerView) schemes.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        schemes.getView().findViewById(R.id.btn_create_scheme).performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_save).performClick();
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(app.waitFor(GoalDetailsFragment.class));
    }

    @Test
    public void cityPartnerRanksAndBankCardNeedsEveryField() throws Exception {
        AppDriver.seed("mobile/def/sp/partner_apply", "[{\"status\":1}]");
        AppDriver.seed("mobile/def/sp/partner/rank", "[{\"my\":{\"rank\":2,\"directNum\":3,\"indirectNum\":4},\"list\":["
                + "{\"empName\":\"周伙伴\",\"directNum\":5,\"indirectNum\":1,\"withdraw\":1000},"
                + "{\"empName\":\"吴伙伴\",\"directNum\":3,\"indirectNum\":4,\"withdraw\":500}]}]");
        AppDriver app = manager("13800000001", "boss123");
        app.activity().findViewById(R.id.leftText1).performClick();
        assertNotNull(app.waitFor(PersonalCenterFragment.class));
        app.settle();
        RecyclerView items = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(app.waitFor(CityPartnersHomeFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_allowance_list).performClick();
        AllowanceListFragment ranks = app.waitFor(AllowanceListFragment.class);
        app.settle();
        assertEquals(2, ((RecyclerView) ranks.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        app.activity().onBackPressed();
        app.settle();

        app.activity().findViewById(R.id.txt_my_allowance).performClick();
        app.settle();
        app.activity().findViewById(R.id.btn_common).performClick();
        assertNotNull(app.waitFor(RequestWithdrawalsFragment.class));
        app.settle();
        app.activity().findViewById(R.id.img_add_bank).performClick();
        AddBankCardFragment card = app.waitFor(AddBankCardFragment.class);
        View button = card.getView().findViewById(R.id.btn_common_oval);
        ((EditText) card.getView().findViewById(R.id.edt_cardholder)).setText("王店长");
        ((EditText) card.getView().findViewById(R.id.edt_card_number)).setText("6222000011112222");
        assertFalse(button.isEnabled()); // opening bank still empty
        ((EditText) card.getView().findViewById(R.id.edt_opening_bank)).setText("工商银行");
        assertTrue(button.isEnabled());
    }
}
