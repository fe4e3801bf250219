/*
 * Drives the front-desk app under Robolectric to the car-insurance query page and checks it
 * against a stubbed server. The test queries four plates and checks which ones reach the details
 * page. It then reads the query history, uses its 忽略 button, opens the advanced-filter drawer,
 * reads the remaining-query count and makes sure a short plate is refused. Each step relaunches
 * the app through openKit, which logs in, finds the menu entry for the "more" page, switches to
 * tab 3 and clicks the entry for the page type it is given. query fills the province button and
 * plate field and waits out the app's 2 s page-switch guard before pressing query. shown turns the
 * history rows into one string, so the assertions check contents and not row order.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.adapter.common.T3MoreMenuDetailAdapter;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.CarInsuranceQueryFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.details.CarInsuranceDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.history.InsuranceQueryHistoryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The car-insurance query the front desk opens from the tool-kit tab of its "more" menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceQueryTest {

    /**
     * Seeds once for the whole class: a remaining-query count and records for the two plates
     * expected to open details. The 川 plates have no record, so they come back not found.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // restTimes 5 less the four queries of the test leaves the 1 asserted on the reopened
        // page.
        AppDriver.seed("mobile/def/sp/carmobile/getcarIccount", "[{\"restTimes\":5}]");
        AppDriver.seed("mobile/def/sp/carmobile/iclicenseNo", "[{\"licenseNo\":\"苏E12345\",\"ownerName\":\"张三\","
                + "\"supplierName\":\"平安保险\"},{\"licenseNo\":\"浙A67890\",\"ownerName\":\"李四\",\"supplierName\":\"人保\"}]");
    }

    /**
     * Stops the server shared by the class once every test has run.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Two insured plates (苏, 浙) open their details, two uninsured ones (川) do not; all four are in
     * the query history, found or not, and each took one from the count. 忽略 on one not found hides
     * its button and keeps the whole history. A short plate is refused.
     */
    @Test
    public void queriesPlatesIgnoresOneNotFoundAndRefusesAShortOne() throws Exception {
        // Each plate gets a freshly launched app, so every query starts from the menu and not from
        // the previous result page.
        for (String plate : new String[]{"苏E12345", "浙A67890", "川A13579", "川B24680"}) {
            AppDriver app = openQuery();
            query(app, plate);
            // The plate is the failure message. A 川 plate must not reach the details page, so
            // waitFor must give null for it and non-null for the other two.
            assertEquals(plate, !plate.startsWith("川"), app.waitFor(CarInsuranceDetailsFragment.class) != null);
            app.settle();
        }
        AppDriver app = openQuery();
        // Without this the history click could fall within 2 s of the switch that opened the query
        // page and be dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.activity().findViewById(R.id.txt_query_history).performClick();
        InsuranceQueryHistoryFragment history = app.waitFor(InsuranceQueryHistoryFragment.class);
        app.settle();
        RecyclerView rows = history.getView().findViewById(R.id.recyclerView);
        // Row order is not asserted, only that each plate appears with its company, or with 未查到
        // and 忽略 for the two not found.
        assertTrue(shown(rows), shown(rows).contains("苏E12345 平安保险;") && shown(rows).contains("浙A67890 人保;")
                && shown(rows).contains("川A13579 未查到 忽略;") && shown(rows).contains("川B24680 未查到 忽略;"));
        // Rows are matched by plate text because their order is not fixed; the bound 4 matches the
        // four plates queried.
        for (int i = 0; i < 4; i++) {
            View row = AppDriver.row(rows, i);
            if (((TextView) row.findViewById(R.id.txt_plate)).getText().toString().equals("川A13579")) {
                row.findViewById(R.id.txt_ignore).performClick();
            }
        }
        // After 忽略, 川A13579 loses its button but stays in the list, while 川B24680 still shows
        // both.
        app.settle();
        String shown = shown(rows);
        assertTrue(shown, shown.contains("苏E12345 平安保险;") && shown.contains("浙A67890 人保;")
                && shown.contains("川A13579 未查到;") && shown.contains("川B24680 未查到 忽略;"));
        app.activity().findViewById(R.id.txt_right).performClick(); // 高级筛选 opens the filters at the end side
        app.settle();
        app.screenshot("insurance-filters"); // drawing runs the drawer's slide
        assertTrue(((DrawerLayout) app.activity().findViewById(R.id.drawer_layout)).isDrawerVisible(Gravity.END));
        // The reopened page reloads the counter. replaceAll strips every non-digit, so only the
        // number is compared: 5 less 4 queries.
        app = openQuery();
        assertEquals("1", ((TextView) app.activity().findViewById(R.id.txt_query_remain_number)).getText().toString()
                .replaceAll("\\D", ""));
        // 粤B has one character after the province, which is too short, so the app answers with a
        // toast instead of opening a page.
        query(app, "粤B");
        app.settle();
        assertEquals("输入的车牌号不正确", ShadowToast.getTextOfLatestToast());
    }

    /** Each history row as shown: plate, company (未查到 when not found) and 忽略 while a row not found shows its button. */
    private static String shown(RecyclerView rows) {
        // Builds, for example, "苏E12345 平安保险;川A13579 未查到 忽略;", with one ';' closing each row.
        String shown = "";
        // The bound is the adapter's data size, so each history record is read through
        // AppDriver.row by index.
        for (int i = 0; i < ((BaseQuickAdapter<?>) rows.getAdapter()).getData().size(); i++) {
            View row = AppDriver.row(rows, i);
            TextView company = row.findViewById(R.id.txt_company);
            // A row without a company view counts as not found. 忽略 is added only for such a row
            // whose ignore button is visible, so a found row never gets it.
            boolean ignorable = company == null && row.findViewById(R.id.txt_ignore).getVisibility() == View.VISIBLE;
            shown += ((TextView) row.findViewById(R.id.txt_plate)).getText() + " " + (company == null ? "未查到" : company.getText())
                    + (ignorable ? " 忽略" : "") + ";";
        }
        return shown;
    }

    /**
     * The first character goes to the province button and the rest to the plate field, so "粤B"
     * gives 粤 and B.
     */
    private static void query(AppDriver app, String plate) {
        ((TextView) app.activity().findViewById(R.id.btn_native_plate)).setText(plate.substring(0, 1));
        ((TextView) app.activity().findViewById(R.id.edt_plate)).setText(plate.substring(1));
        // The app drops a page switch within 2 s of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.activity().findViewById(R.id.btn_query).performClick();
    }

    /**
     * The insurance query page, reached through the tool-kit list.
     */
    private static AppDriver openQuery() throws Exception {
        return openKit(CarInsuranceQueryFragment.class);
    }

    /** The front desk's home menu "more", tool-kit tab (3), the entry opening a page of the type. */
    static AppDriver openKit(Class<? extends Fragment> entry) throws Exception {
        // Logs in with the front-desk account on every call, so each caller starts from a fresh
        // home menu.
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        RecIndexMenuFragment menu = app.waitFor(RecIndexMenuFragment.class);
        assertNotNull(menu);
        app.settle();
        GridView grid = null;
        int at = -1;
        // The entry for MoreMenuFragment may sit in any of these grids. A grid missing from the
        // layout is skipped, and if several items match, the last one is kept.
        for (int id : new int[]{R.id.grd_manageOperation, R.id.grd_operationControl, R.id.grd_warehouseManage, R.id.grd_financeManage}) {
            GridView g = menu.getView().findViewById(id);
            ListAdapter adapter = g == null ? null : g.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Items are matched by the fragment their MenuModel opens, not by their label.
                if (((MenuModel) adapter.getItem(i)).getFragment() instanceof MoreMenuFragment) {
                    grid = g;
                    at = i;
                }
            }
        }
        // Waits out the 2 s page-switch guard before the grid click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // If no grid held the entry, grid is still null here and this call throws, which fails the
        // test.
        grid.performItemClick(grid.getChildAt(at), at, at);
        MoreMenuFragment more = app.waitFor(MoreMenuFragment.class);
        assertNotNull(more);
        ((ViewPager) more.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        app.settle();
        RecyclerView kit = null;
        // The pager keeps several MoreMenuDetailFragments. The one with argument type 3 and a
        // created view holds the tool-kit list.
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreMenuDetailFragment && f.getArguments().getInt("type") == 3 && f.getView() != null) {
                kit = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Rows are matched again by the fragment type they open, for example
        // CarInsuranceQueryFragment for openQuery.
        List<MenuModel> rows = ((T3MoreMenuDetailAdapter) kit.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (entry.isInstance(rows.get(i).getFragment())) {
                // Scrolling first lays the row out, so findViewHolderForAdapterPosition has a
                // holder to return for the click.
                kit.scrollToPosition(i);
                app.settle();
                ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                kit.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // waitFor gives null if the page never opens, and this assertion turns that into a
        // failure.
        assertNotNull(app.waitFor(entry));
        app.settle();
        return app;
    }
}
