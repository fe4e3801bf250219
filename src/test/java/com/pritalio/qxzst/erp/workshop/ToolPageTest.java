/*
 * Opens two tool pages from the tool-kit tab of the "more" menu as the workshop user and checks
 * how each one uses a scanned value. The EPC page checks its two inputs, takes a VIN from the VIN
 * scanner and lists the seeded parts matching that VIN and part name. The AUI page passes a
 * vehicle licence's VIN into its web view's script. openTool does the navigation both tests share,
 * and ScanTest.scan returns each scan to the page that asked for it.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.activity.vin.VinActivity;
import com.pritalio.qxzst.erp.ui.activity.vlcard.VLCardActivity;
import com.pritalio.qxzst.erp.ui.adapter.common.T3MoreMenuDetailAdapter;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.tool.AUICarMaintenanceFragment;
import com.pritalio.qxzst.erp.ui.fragment.tool.T3EPCStructureFragment;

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

/** The tool-kit tab of the "more" menu: the EPC structure picture and the AUI car page, with their scans. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolPageTest {

    /**
     * Three part records: two for one VIN under the same requested name and one for another VIN,
     * so a lookup for the first VIN returns two rows and a different name returns none.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/mingjue/parts", "["
                + "{\"vin\":\"LSVAA1234BC567890\",\"requestPartName\":\"刹车片\",\"partName\":\"前刹车片\",\"partNumber\":\"3C0698151\"},"
                + "{\"vin\":\"LSVAA1234BC567890\",\"requestPartName\":\"刹车片\",\"partName\":\"后刹车片\",\"partNumber\":\"3C0698451\"},"
                + "{\"vin\":\"LFVBB5678DE901234\",\"requestPartName\":\"刹车片\",\"partName\":\"前刹车片\",\"partNumber\":\"1K0698151\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** Logs in as the workshop and opens an entry of the tool-kit tab of the "more" menu. */
    private static <T extends Fragment> T openTool(AppDriver app, Class<T> type) throws Exception {
        // Both tests start from a fresh launch and log in here.
        app.login("13800000003", "tech123");
        BaseMenuFragment menu = app.waitFor(BaseMenuFragment.class);
        assertNotNull(menu);
        app.settle();
        MoreMenuFragment more = null;
        // The entry that opens the "more" menu can sit in any of the four home grids. Each grid is
        // walked until an item's fragment is a MoreMenuFragment, and grids with no adapter are
        // skipped.
        for (int id : new int[]{R.id.grd_manageOperation, R.id.grd_operationControl, R.id.grd_warehouseManage, R.id.grd_financeManage}) {
            GridView grid = menu.getView().findViewById(id);
            for (int i = 0; more == null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                if (((MenuModel) grid.getAdapter().getItem(i)).getFragment() instanceof MoreMenuFragment) {
                    // Advances Robolectric's clock three seconds before the tap, the same as
                    // before the tool row's tap below.
                    ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    more = app.waitFor(MoreMenuFragment.class);
                }
            }
        }
        assertNotNull(more);
        ((ViewPager) more.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        app.settle();
        // Several detail fragments can be attached at once; only the one with type 3 and a created
        // view holds the tool-kit list.
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreMenuDetailFragment && f.getArguments().getInt("type") == 3 && f.getView() != null) {
                RecyclerView kit = f.getView().findViewById(R.id.recyclerView);
                List<MenuModel> rows = ((T3MoreMenuDetailAdapter) kit.getAdapter()).getData();
                for (int i = 0; i < rows.size(); i++) {
                    if (type.isInstance(rows.get(i).getFragment())) {
                        // Scrolls first so the row gets a view holder, because
                        // findViewHolderForAdapterPosition returns null for rows that are not laid
                        // out.
                        kit.scrollToPosition(i);
                        app.settle();
                        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                        kit.findViewHolderForAdapterPosition(i).itemView.performClick();
                        // Waits for the chosen tool's fragment and settles its loading before
                        // returning it.
                        T found = app.waitFor(type);
                        app.settle();
                        return found;
                    }
                }
            }
        }
        // Reached when no row of the tool kit opens a fragment of the requested type.
        throw new AssertionError("no tool entry " + type.getSimpleName());
    }

    @Test
    public void epcLooksUpThePicturesOfAPartForAScannedVin() throws Exception {
        AppDriver app = AppDriver.launch();
        T3EPCStructureFragment epc = openTool(app, T3EPCStructureFragment.class);
        assertNotNull(epc);
        FragmentActivity page = app.activity();
        View root = epc.getView();
        // The part name is checked before the VIN, and each refusal is shown as a toast.
        root.findViewById(R.id.confirmButton).performClick();
        app.settle();
        assertEquals("请输入配件名称", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.edt_partName)).setText("刹车片");
        root.findViewById(R.id.confirmButton).performClick();
        app.settle();
        assertEquals("请输入VIN", ShadowToast.getTextOfLatestToast());

        // img_Vin launches the VIN scanner, whose result fills txt_Vin.
        root.findViewById(R.id.img_Vin).performClick();
        app.settle();
        ScanTest.scan(app, page, VinActivity.class, "LSVAA1234BC567890");
        assertEquals("LSVAA1234BC567890", ((TextView) root.findViewById(R.id.txt_Vin)).getText().toString());

        // With the name and the scanned VIN, the lookup returns the seed's two rows for that VIN
        // and leaves out the third row, which belongs to another VIN.
        root.findViewById(R.id.confirmButton).performClick();
        app.settle();
        app.screenshot("tool-epc");
        ListView list = root.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) root.findViewById(R.id.edt_partName)).setText("机油滤清器");
        root.findViewById(R.id.confirmButton).performClick();
        app.settle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void auiPagePassesTheVinOfAScannedVehicleLicence() throws Exception {
        AppDriver app = AppDriver.launch();
        AUICarMaintenanceFragment aui = openTool(app, AUICarMaintenanceFragment.class);
        assertNotNull(aui);
        FragmentActivity page = app.activity();
        // txt_drive_scan launches the vehicle-licence scanner, and its seventh field carries the
        // VIN.
        aui.getView().findViewById(R.id.txt_drive_scan).performClick();
        app.settle();
        ScanTest.scan(app, page, VLCardActivity.class, "京A12345", "小型轿车", "王先生", "北京", "非营运", "大众", "LSVAA1234BC567890");
        WebView web = aui.getView().findViewById(R.id.webView);
        // Robolectric's web view does not run pages, so the page-finished callback is called by
        // hand with the last loaded URL. The fragment's answer, a javascript: URL that calls
        // XDYVinAnalysis with the scanned VIN, then becomes the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        app.settle();
        assertEquals("javascript:XDYVinAnalysis('LSVAA1234BC567890')", shadowOf(web).getLastLoadedUrl());
    }
}
