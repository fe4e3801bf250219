/*
 * Plays a workshop employee asking brand experts for help, against the local server seeded with
 * JointCheckTest's orders and items plus three experts. Each run opens the workshop car list, then
 * the repairing tab of a car, then its expert button. The first test calls one expert from the
 * detail page and another from a list row, then reads the server's call log. The second test opens
 * the help page for a car whose brand is empty.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.workshop.ExpertHelpDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.ExpertHelpFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A workshop employee asks the experts of the car's brand for help by phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertHelpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", JointCheckTest.ORDERS);
        AppDriver.seed("mobile/def/sp/order_item", JointCheckTest.ITEMS);
        // ex-1 and ex-3 share the brand of order ord-j's car, while ex-2 is of another brand; the
        // call log check below expects the names of ex-1 and ex-3 and not that of ex-2.
        AppDriver.seed("mobile/def/expert", "["
                + "{\"id\":\"ex-1\",\"brand\":\"大众\",\"name\":\"李专家\",\"job\":\"高级技师\",\"price\":30,\"airtime\":\"10\",\"commendInx\":\"5\"},"
                + "{\"id\":\"ex-2\",\"brand\":\"丰田\",\"name\":\"赵专家\",\"job\":\"技师\",\"price\":20,\"airtime\":\"10\"},"
                + "{\"id\":\"ex-3\",\"brand\":\"大众\",\"name\":\"钱专家\",\"job\":\"技术总监\",\"price\":50,\"airtime\":\"15\","
                + "\"workAddr\":\"一汽大众\",\"serviceInx\":4,\"technicalInx\":5}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void callsTwoExpertsOfTheBrandFromTheListAndTheDetail() throws Exception {
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        // 京C11111 is order ord-j, the car with a brand.
        JointCheckTest.openRepairing(app, "京C11111").getView().findViewById(R.id.fab_Expert).performClick();
        ExpertHelpFragment help = app.waitFor(ExpertHelpFragment.class);
        assertNotNull(help);
        app.settle();
        app.screenshot("expert-list");
        RecyclerView experts = help.getView().findViewById(R.id.recyclerView);
        // Row 0 opens the detail page, whose name field then shows ex-1.
        AppDriver.row(experts, 0).performClick();
        app.settle();
        ExpertHelpDetailFragment detail = app.waitFor(ExpertHelpDetailFragment.class);
        assertNotNull(detail);
        app.settle();
        app.screenshot("expert-detail");
        assertEquals("李专家", ((TextView) detail.getView().findViewById(R.id.expertName)).getText().toString());
        detail.getView().findViewById(R.id.takePhoneButton).performClick();
        app.settle();
        assertEquals("如果2分钟内未接通电话,请重新拨打", ShadowToast.getTextOfLatestToast());

        // A second app run starts again from the car list, since the first run ended on the detail
        // page.
        app = WorkshopCarListTest.openWorkshopList();
        JointCheckTest.openRepairing(app, "京C11111").getView().findViewById(R.id.fab_Expert).performClick();
        help = app.waitFor(ExpertHelpFragment.class);
        app.settle();
        experts = help.getView().findViewById(R.id.recyclerView);
        AppDriver.row(experts, 1).performClick();
        app.settle();
        // This time the phone button inside list row 1 is pressed, without opening a detail page.
        experts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.takePhoneButton).performClick();
        app.settle();
        // AppDriver.get reads back what the server holds under the call path, checked here by
        // expert name.
        String calls = AppDriver.get("mobile/def/expert/call");
        assertTrue(calls, calls.contains("李专家") && calls.contains("钱专家") && !calls.contains("赵专家"));
    }

    @Test
    public void aCarWithoutBrandFindsNoExpert() throws Exception {
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        JointCheckTest.openRepairing(app, "京D22222").getView().findViewById(R.id.fab_Expert).performClick();
        ExpertHelpFragment help = app.waitFor(ExpertHelpFragment.class);
        assertNotNull(help);
        app.settle();
        // Order ord-k behind 京D22222 has an empty brandName, and this toast is the result.
        assertEquals("没有找到合适的专家", ShadowToast.getTextOfLatestToast());
    }
}
