/*
 * Checks the in-shop count label of the front desk's three stage lists (预检, 核价, 结算) against four
 * seeded orders with statuses 0, 0, 6 and 9. For each stage the test relaunches, logs in, returns
 * to the home tab, taps the stage button and compares the 在厂 label.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllCarOrderListInWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The front-desk menu's work-order lists by stage: pre-check, price check, settlement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // No other field is set on these orders; the stage lists count them by status alone.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-a\",\"carUuid\":\"car-a\",\"plateNo\":\"粤B11111\",\"status\":0},"
                + "{\"uuid\":\"ord-b\",\"carUuid\":\"car-b\",\"plateNo\":\"粤B22222\",\"status\":0},"
                + "{\"uuid\":\"ord-c\",\"carUuid\":\"car-c\",\"plateNo\":\"粤B33333\",\"status\":6},"
                + "{\"uuid\":\"ord-d\",\"carUuid\":\"car-d\",\"plateNo\":\"粤B44444\",\"status\":9}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void eachStageListsItsOrdersInTheShop() throws Exception {
        // the seed holds two more cars in the shop at price check (status 1)
        int[] buttons = {R.id.yujianButton, R.id.hejiaButton, R.id.jiesuanButton};
        // Index i here pairs with buttons[i]: pre-check and price check both show 2 cars,
        // settlement shows 1.
        String[] counts = {"在厂(2)", "在厂(2)", "在厂(1)"};
        for (int i = 0; i < buttons.length; i++) {
            // Each stage starts from a fresh launch and login, so the previous list is not on
            // screen.
            AppDriver app = AppDriver.launch();
            app.login("13800000002", "rec123");
            assertNotNull(app.waitFor(ContainerMainFragment.class));
            Thread.sleep(600); // the tabs take no click within 500 ms of the last one
            app.activity().findViewById(R.id.menu1_button).performClick(); // the home tab, not the last list
            assertNotNull(app.waitFor(RecIndexMenuFragment.class));
            app.activity().findViewById(buttons[i]).performClick();
            assertNotNull(app.waitFor(T3AllCarOrderListInWorkFragment.class));
            app.settle();
            app.screenshot("orders-" + i);
            // The label is compared as the whole text, with the count in brackets.
            assertEquals(counts[i], ((TextView) app.activity().findViewById(R.id.txt_InWork)).getText().toString());
        }
    }
}
