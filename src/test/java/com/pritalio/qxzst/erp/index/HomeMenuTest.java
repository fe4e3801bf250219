/*
 * Walks the home menus of the five role accounts and the "more" menu, opening every entry and
 * checking that its screen shows, and checks the counters on the front-desk and workshop menus
 * against seeded orders and reminders. Expected screens are read first, as fragment classes from
 * each MenuModel in a grid's or list's adapter. Entries are then clicked by position. An opened
 * screen replaces the menu, so the tests relaunch and log in again before each further entry.
 * Before each click the Robolectric clock is moved on three seconds. One test keeps its current
 * launch in an instance field that openMoreTab sets.
 */
package com.pritalio.qxzst.erp.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.rec.ReceptionTest;
import com.pritalio.qxzst.erp.ui.adapter.common.T3MoreMenuDetailAdapter;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.tool.AUICarMaintenanceFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each role's home menu and the "more" menu: every entry opens its screen; the menu shows the server's counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMenuTest {

    /**
     * Order matters: ROLES[0] is the account whose "more" menu shows all four tabs, and the
     * counter test reads ROLES[1] and ROLES[2] as ROLES[role + 1].
     */
    private static final String[][] ROLES = {{"13800000001", "boss123"}, {"13800000002", "rec123"},
            {"13800000003", "tech123"}, {"13800000004", "stock123"}, {"13800000005", "fin123"}};
    /**
     * The four grids a home menu may hold; a role may have no entries in some of them.
     */
    private static final int[] GRIDS = {R.id.grd_manageOperation, R.id.grd_operationControl,
            R.id.grd_warehouseManage, R.id.grd_financeManage};

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static BaseMenuFragment home(AppDriver app, String[] role) throws Exception {
        app.login(role[0], role[1]);
        // Accepts whichever role's menu subclass appears, and the account number labels a failure.
        BaseMenuFragment menu = app.waitFor(BaseMenuFragment.class);
        assertNotNull(role[0], menu);
        app.settle();
        return menu;
    }

    /** The screen classes of a grid's entries, in order. */
    private static List<Class<? extends Fragment>> entries(GridView grid) {
        List<Class<? extends Fragment>> list = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        // A grid with no adapter yields an empty list, so an unused grid simply adds no entries.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each item is a MenuModel, and the class of its fragment is the screen its click must
            // show.
            list.add(((MenuModel) adapter.getItem(i)).getFragment().getClass());
        }
        return list;
    }

    private static void click(AppDriver app, GridView grid, int position) {
        // Moved on before every click so the click is not taken as following the previous one too
        // closely.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // getChildAt(position) matches the adapter position only while the grid shows from its
        // first item.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /**
     * Each role adds every entry the "more" menu offers it to its home menu (kept on the phone);
     * then each entry of the home menu opens its screen.
     */
    @Test
    public void everyHomeMenuEntryOpensItsScreen() throws Exception {
        for (String[] role : ROLES) {
            AppDriver app = AppDriver.launch();
            // The first launch only adds entries; the relaunch below then reads the home menu with
            // the added entries in it.
            addAllFromMore(app, home(app, role));
            app = AppDriver.launch();
            BaseMenuFragment menu = home(app, role);
            List<int[]> todo = new ArrayList<>();
            List<Class<? extends Fragment>> screens = new ArrayList<>();
            for (int grid : GRIDS) {
                List<Class<? extends Fragment>> found = entries((GridView) menu.getView().findViewById(grid));
                for (int i = 0; i < found.size(); i++) {
                    todo.add(new int[]{grid, i});
                }
                screens.addAll(found);
            }
            // More than two entries, so a menu with only a couple of fixed entries fails.
            assertTrue(role[0], todo.size() > 2);
            for (int e = 0; e < todo.size(); e++) {
                // The first entry uses the menu already open; every later one needs a fresh launch
                // because the previous click left the menu.
                if (e > 0) {
                    app = AppDriver.launch();
                    menu = home(app, role);
                }
                click(app, (GridView) menu.getView().findViewById(todo.get(e)[0]), todo.get(e)[1]);
                assertNotNull(role[0] + " " + screens.get(e).getSimpleName(), app.waitFor(screens.get(e)));
                app.settle();
            }
        }
    }

    /** Opens the "more" entry of the home menu. */
    private static MoreMenuFragment openMore(AppDriver app, BaseMenuFragment menu) throws Exception {
        // Grids are searched in GRIDS order, and the first one holding a MoreMenuFragment entry is
        // used.
        for (int id : GRIDS) {
            GridView grid = menu.getView().findViewById(id);
            int at = entries(grid).indexOf(MoreMenuFragment.class);
            if (at >= 0) {
                click(app, grid, at);
                MoreMenuFragment more = app.waitFor(MoreMenuFragment.class);
                assertNotNull(more);
                return more;
            }
        }
        throw new AssertionError("no more entry");
    }

    /** Shows a tab of the "more" menu and returns its list. */
    private static RecyclerView moreTab(AppDriver app, MoreMenuFragment more, int tab) throws Exception {
        ((ViewPager) more.getView().findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Lets the pager create the page for the tab before its fragment is looked up.
        app.settle();
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            // The pager can keep neighbouring pages alive, so the page is picked by its "type"
            // argument and must already have a view.
            if (f instanceof MoreMenuDetailFragment && f.getArguments().getInt("type") == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** Presses "添加" on every entry of every tab of the "more" menu that offers it. */
    private static void addAllFromMore(AppDriver app, BaseMenuFragment menu) throws Exception {
        MoreMenuFragment more = openMore(app, menu);
        // Four tabs, 0 to 3, matching the pages moreTab looks for.
        for (int tab = 0; tab < 4; tab++) {
            RecyclerView list = moreTab(app, more, tab);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolled and settled so the row is bound; a row that is still not laid out gives
                // a null holder and is skipped.
                list.scrollToPosition(i);
                app.settle();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                TextView select = row == null ? null : (TextView) row.itemView.findViewById(R.id.txt_select);
                // Only a visible "添加" text is pressed, so rows that do not offer it are left as
                // they are.
                if (select != null && select.getVisibility() == View.VISIBLE && "添加".contentEquals(select.getText())) {
                    select.performClick();
                    app.settle();
                }
            }
        }
    }

    /** The boss (type 5) sees every tab of the "more" menu; each entry opens its screen. */
    @Test
    public void everyMoreMenuEntryOpensItsScreen() throws Exception {
        for (int tab = 0; tab < 4; tab++) {
            List<Class<? extends Fragment>> screens = null;
            // screens is null on the first pass, so the body runs once to read it; with 3 entries,
            // e goes 0, 1, 2 and stops at 3.
            for (int e = 0; screens == null || e < screens.size(); e++) {
                // Each entry starts from a fresh launch, because the previous click left the tab.
                MoreMenuDetailFragment page = openMoreTab(tab);
                RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                if (screens == null) {
                    screens = new ArrayList<>();
                    for (MenuModel m : ((T3MoreMenuDetailAdapter) list.getAdapter()).getData()) {
                        screens.add(m.getFragment().getClass());
                    }
                    // Each tab must offer more than one entry.
                    assertTrue("tab " + tab, screens.size() > 1);
                }
                ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                list.scrollToPosition(e);
                current.settle();
                // Safe to use without a null check only because the row was scrolled to and
                // settled above.
                list.findViewHolderForAdapterPosition(e).itemView.performClick();
                assertNotNull("tab " + tab + " " + screens.get(e).getSimpleName(), current.waitFor(screens.get(e)));
                current.settle();
            }
        }
    }

    /**
     * Set by openMoreTab and read by everyMoreMenuEntryOpensItsScreen, so the test keeps hold of
     * the launch the helper made.
     */
    private AppDriver current;

    private MoreMenuDetailFragment openMoreTab(int tab) throws Exception {
        current = AppDriver.launch();
        // Uses the ROLES[0] account, whose "more" menu shows every tab.
        RecyclerView list = moreTab(current, openMore(current, home(current, ROLES[0])), tab);
        for (Fragment f : current.activity().getSupportFragmentManager().getFragments()) {
            // Picks the page by the identity of the list that moreTab returned.
            if (f instanceof MoreMenuDetailFragment && f.getView() != null && f.getView().findViewById(R.id.recyclerView) == list) {
                return (MoreMenuDetailFragment) f;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** The AUI car maintenance entry of the tool-kit tab loads the AUI page. */
    @Test
    public void auiCarMaintenanceLoadsItsPage() throws Exception {
        AppDriver app = AppDriver.launch();
        // The front-desk account and tab 3, the tab that holds the AUI entry.
        RecyclerView kit = moreTab(app, openMore(app, home(app, ROLES[1])), 3);
        List<MenuModel> rows = ((T3MoreMenuDetailAdapter) kit.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Every row is scanned; if none opens an AUICarMaintenanceFragment, nothing is clicked
            // and the waitFor below fails.
            if (rows.get(i).getFragment() instanceof AUICarMaintenanceFragment) {
                kit.scrollToPosition(i);
                app.settle();
                ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                kit.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        AUICarMaintenanceFragment aui = app.waitFor(AUICarMaintenanceFragment.class);
        assertNotNull(aui);
        WebView web = aui.getView().findViewById(R.id.webView);
        // Only the path end is checked, so the host part of the URL may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/carhost/auiCar.jhtml"));
        app.settle();
    }

    /**
     * The front desk's and the workshop's counters count the shop's orders by stage (a car received
     * at the desk among them) and the reminders due today.
     */
    @Test
    public void deskAndWorkshopCountersCountTheShopsOrders() throws Exception {
        long now = System.currentTimeMillis();
        // One order per stage value, with two at stage 6; the expected counts below rest on these
        // seven values.
        int[] stages = {0, 2, 3, 4, 5, 6, 6};
        StringBuilder orders = new StringBuilder("[");
        for (int i = 0; i < stages.length; i++) {
            // Builds rows such as {"uuid":"ord-h0","plateNo":"粤D00000","status":0}, with the index
            // giving each row its own uuid and plate.
            orders.append(i > 0 ? "," : "").append("{\"uuid\":\"ord-h").append(i).append("\",\"plateNo\":\"粤D0000").append(i)
                    .append("\",\"status\":").append(stages[i]).append("}");
        }
        AppDriver.seed("mobile/def/spcars", orders + "]");
        AppDriver.seed("mobile/def/spremindsource/reminds", "[{\"status\":0,\"remindTime\":" + now + "},"
                + "{\"status\":0,\"remindTime\":" + (now + 30 * 86_400_000L) + "}]");
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-h\",\"plateNo\":\"粤D12345\",\"name\":\"张三\",\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\"}]");
        AppDriver app = ReceptionTest.openReception("粤D12345", ROLES[1][0], ROLES[1][1]);
        // Confirming the reception adds the desk-received car's order to the seeded ones.
        app.activity().findViewById(R.id.img_confirm).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));

        int[][] ids = {{R.id.repairingNum, R.id.waitingPreviewNum, R.id.waitingClearPriceNum, R.id.waitingSettlementNum,
                R.id.totalRemaindNumToday}, {R.id.txt_linggongNum, R.id.workingNum, R.id.waitingTestNum}};
        // Row 0 is the front desk's five counters and row 1 the workshop's three; the final "1"
        // counts only the reminder due today, not the one 30 days later.
        String[][] expected = {{"2", "2", "2", "2", "1"}, {"1", "2", "1"}};
        for (int role = 0; role < ids.length; role++) {
            // A fresh launch for each role, so its home menu loads the counts anew.
            app = AppDriver.launch();
            home(app, ROLES[role + 1]);
            for (int i = 0; i < ids[role].length; i++) {
                assertEquals(role + " " + i, expected[role][i], ((TextView) app.activity().findViewById(ids[role][i])).getText().toString());
            }
        }
    }
}
