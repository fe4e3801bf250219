/*
 * Robolectric UI tests that drive the app through AppDriver against a local server, covering the
 * front-desk car wash. One test turns away a user without the wash permission. Other tests queue
 * cars by plate, give each its wash order with price and washers, move on to the next car in line,
 * and pick between two car files that share a plate. The helpers share a fixed order: openWash
 * logs the wash employee in and opens the wash screen, typePlate enters a plate on the app's popup
 * keyboard, and washFor30 sets price and washer and confirms. Each outcome is checked both on
 * screen and in the server's records of orders with status 6.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.ui.dialog.perf.T3EmpSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.AddWashCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.WashCarFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Car wash at the front desk: cars join the wash queue, then each gets its wash order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WashCarTest {

    /**
     * Runs once before the class's tests and seeds two car files plus the one employee whose
     * mobile and password openWash logs in with.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // These two plates are the ones queuesCarsAndOpensTheirWashOrders queues, and the first is
        // also typed in sendsTheCarShownUnderTheTypedPlate to read its model label.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-w1\",\"plateNo\":\"粤B55501\",\"name\":\"周一\","
                + "\"mobile\":\"13966660001\",\"vin\":\"LSVAA4180E2333333\",\"modelLabel\":\"朗逸 1.6L\",\"company\":0,\"ownerId\":401},"
                + "{\"uuid\":\"car-w2\",\"plateNo\":\"粤B55502\",\"name\":\"吴二\",\"mobile\":\"13966660002\","
                + "\"vin\":\"LFV2A21K8A3444444\",\"modelLabel\":\"速腾 1.4T\",\"company\":0,\"ownerId\":402}]");
        // A front-desk employee who may also take cars in for washing.
        AppDriver.seed("mobile/def/sp/emps", "[{\"id\":12,\"spEmpId\":12,\"empId\":112,\"empName\":\"陈洗车\","
                + "\"mobile\":\"13800000012\",\"password\":\"wash123\",\"shopId\":1,\"empType\":1,\"deptType\":1,"
                + "\"deptId\":1,\"deptName\":\"接待部\",\"job\":\"服务顾问\",\"userState\":\"1\","
                + "\"permissions\":[\"1001\",\"1182\"]}]");
    }

    /**
     * Runs once after all tests of the class have finished.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void theWashNeedsItsPermission() throws Exception {
        AppDriver app = AppDriver.launch();
        // This account is not among the employees seeded by this class, so pressing the wash
        // button must end in a refusal toast instead of the wash screen.
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.washCarButton).performClick();
        app.settle();
        assertEquals("没有洗车接待权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first loop queues both plates, and the second works the queue from its head, so both
     * orders must come back in queue order.
     */
    @Test
    public void queuesCarsAndOpensTheirWashOrders() throws Exception {
        String[] plates = {"粤B55501", "粤B55502"};
        AppDriver app = null;
        for (String plate : plates) {
            // Every pass starts from a new launch and login, so after the loop `app` is the one
            // from the last pass.
            app = openWash();
            // Moves the clock past the app's 2 s guard so that pressing the queue button is not
            // dropped as a page switch too soon after the last one.
            later();
            app.activity().findViewById(R.id.txt_right).performClick(); // 加入排队
            assertNotNull(app.waitFor(AddWashCarFragment.class));
            app.settle();
            // Only on the first pass: confirming with no plate typed must be refused with a toast
            // before any plate is entered.
            if (plate.equals(plates[0])) { // no plate typed
                app.activity().findViewById(R.id.confirmButton).performClick();
                assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
                app.settle();
            }
            typePlate(app, plate);
            // A second clock jump is needed before confirming, because confirming switches the
            // page back to the wash list.
            later();
            app.activity().findViewById(R.id.confirmButton).performClick();
            assertNotNull(app.waitFor(WashCarFragment.class));
            app.settle();
        }
        // The title counts the cars still waiting: two after both passes, and zero at the end once
        // each has its order.
        assertEquals("洗车(2辆)", text(app, R.id.txt_middleTitle));

        for (String plate : plates) {
            // The wash screen shows the plate without its first two characters, one per box; for
            // example "粤B55501".substring(2) is "55501", spread over boxes 1 to 5.
            assertEquals(plate.substring(2), text(app, R.id.plateNoValue1) + text(app, R.id.plateNoValue2)
                    + text(app, R.id.plateNoValue3) + text(app, R.id.plateNoValue4) + text(app, R.id.plateNoValue5));
            // Only the first car also checks that confirming without a price is refused.
            if (plate.equals(plates[0])) { // no price given
                app.activity().findViewById(R.id.confirmButton).performClick();
                assertEquals("输入价格", ShadowToast.getTextOfLatestToast());
                app.settle();
            }
            app.activity().findViewById(R.id.price).performClick();
            app.settle();
            // The price field opens an input dialog, which is the latest dialog shown; 30 is typed
            // there and taken with the positive button.
            MaterialDialog price = (MaterialDialog) ShadowDialog.getLatestDialog();
            price.getInputEditText().setText("30");
            price.getActionButton(DialogAction.POSITIVE).performClick();
            app.activity().findViewById(R.id.xicheEmpLayout).performClick();
            app.settle();
            Dialog emps = ShadowDialog.getLatestDialog();
            assertTrue(emps instanceof T3EmpSelectDialog);
            // The washer picker is a T3EmpSelectDialog whose ListView is found by searching its
            // decor view.
            ListView list = AppDriver.find((ViewGroup) emps.getWindow().getDecorView(), ListView.class);
            // the second car is washed by three others than the clerk, whose shares must still add up to 100
            for (int i = 0, picked = 0; picked < (plate.equals(plates[0]) ? 1 : 3); i++) {
                // The first car checks row 0 only; the second skips every row whose employee is
                // the logged-in user and checks the next three, which relies on the list rows
                // being in AllEmpCache's order.
                if (plate.equals(plates[0]) || !UserSingle.getInstance().isMySelf(AllEmpCache.getInstance().getEmps().get(i).getEmpId())) {
                    list.setItemChecked(i, true);
                    picked++;
                }
            }
            // The first Button found in the picker's view tree confirms the chosen washers.
            AppDriver.find((ViewGroup) emps.getWindow().getDecorView(), Button.class).performClick();
            app.activity().findViewById(R.id.confirmButton).performClick();
            app.settle();
            // A confirmed order is taken out of the queue, and the screen moves on to the next
            // car.
            assertEquals("处理成功,等待结算", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("洗车(0辆)", text(app, R.id.txt_middleTitle));
        // The server returns the orders of status 6 under "data"; each of the two must carry its
        // plate in queue order, realPrice 30, and one or three operates whose ratio values add up
        // to 100.
        JSONArray orders = JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/def/spcars?status=6")).getString("data"));
        assertEquals(2, orders.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(plates[i], orders.getJSONObject(i).getString("plateNo"));
            assertEquals(30, orders.getJSONObject(i).getIntValue("realPrice"));
            JSONArray operates = orders.getJSONObject(i).getJSONArray("operates");
            assertEquals(i == 0 ? 1 : 3, operates.size());
            int shares = 0;
            for (int k = 0; k < operates.size(); k++) {
                shares += operates.getJSONObject(k).getIntValue("ratio");
            }
            assertEquals(100, shares);
        }
    }

    /**
     * Both queued owners are seeded through owner_washing, so the wash screen starts on the
     * eight-character plate and, after that order, shows the seven-character one.
     */
    @Test
    public void washesTheNextCarUnderItsOwnPlate() throws Exception {
        // a new-energy plate of eight characters waits before one of seven
        String[] plates = {"粤AD12345", "粤B55503"};
        AppDriver.seed("mobile/def/sp/owner_washing", "{\"plateNo\":\"" + plates[0] + "\",\"name\":\"郑三\",\"mobile\":\"13966660003\",\"modelName\":\"比亚迪 汉EV\"}");
        AppDriver.seed("mobile/def/sp/owner_washing", "{\"plateNo\":\"" + plates[1] + "\",\"name\":\"王四\",\"mobile\":\"13966660004\",\"modelName\":\"朗逸 1.6L\"}");
        AppDriver app = openWash();
        for (int i = 0; i < 2; i++) { // once the first car is washed, the screen shows the next
            washFor30(app);
            assertEquals("处理成功,等待结算", ShadowToast.getTextOfLatestToast());
        }
        // The last two records of status 6 are this test's orders, in the order they were washed.
        JSONArray orders = AppDriver.records("mobile/def/spcars?status=6");
        assertEquals(plates[0], orders.getJSONObject(orders.size() - 2).getString("plateNo"));
        assertEquals(plates[1], orders.getJSONObject(orders.size() - 1).getString("plateNo"));
        startServer(); // the other cases start from the class's own records
    }

    @Test
    public void sendsTheCarShownUnderTheTypedPlate() throws Exception {
        // Two car files share plate 粤B55509 but differ in model, so typing that plate brings up a
        // dialog to choose between them.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-w3\",\"plateNo\":\"粤B55509\",\"name\":\"冯五\","
                + "\"mobile\":\"13966660005\",\"modelLabel\":\"宝来 1.5L\",\"company\":0,\"ownerId\":403},"
                + "{\"uuid\":\"car-w4\",\"plateNo\":\"粤B55509\",\"name\":\"冯五\",\"mobile\":\"13966660005\","
                + "\"modelLabel\":\"高尔夫 1.4T\",\"company\":0,\"ownerId\":403}]");
        AppDriver app = openWash();
        // After the keyboard closes, the plate is looked up and the known car's model fills the
        // form.
        typePlate(app, "粤B55501");
        assertEquals("朗逸 1.6L", text(app, R.id.carModel));
        typePlate(app, "粤B77777"); // no car has this plate, so the one before is not kept
        // An unknown plate clears both the model and the owner name instead of leaving the
        // previous car's values.
        assertEquals("", text(app, R.id.carModel) + text(app, R.id.customName));
        typePlate(app, "粤B55501");
        typePlate(app, "粤B55509"); // two files: the second is picked
        // Row 1 of the choice dialog is the second file, whose model "高尔夫 1.4T" must reach the
        // order as carBrand.
        AppDriver.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).performClick();
        app.settle();
        washFor30(app);
        JSONArray orders = AppDriver.records("mobile/def/spcars?status=6");
        assertEquals("粤B55509", orders.getJSONObject(orders.size() - 1).getString("plateNo"));
        assertEquals("高尔夫 1.4T", orders.getJSONObject(orders.size() - 1).getString("carBrand"));
        startServer(); // the other cases start from the class's own records
    }

    /**
     * Logs in the seeded wash employee, waits for the home menu and then for the wash screen, and
     * returns the settled driver.
     */
    private static AppDriver openWash() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000012", "wash123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.washCarButton).performClick();
        assertNotNull(app.waitFor(WashCarFragment.class));
        app.settle();
        return app;
    }

    /** Washes the car shown for 30 by the first employee listed and confirms the order. */
    private static void washFor30(AppDriver app) throws Exception {
        app.activity().findViewById(R.id.price).performClick();
        app.settle();
        MaterialDialog price = (MaterialDialog) ShadowDialog.getLatestDialog();
        price.getInputEditText().setText("30");
        price.getActionButton(DialogAction.POSITIVE).performClick();
        app.activity().findViewById(R.id.xicheEmpLayout).performClick();
        app.settle();
        Dialog emps = ShadowDialog.getLatestDialog();
        // Only row 0 is checked, so the order has a single washer.
        AppDriver.find((ViewGroup) emps.getWindow().getDecorView(), ListView.class).setItemChecked(0, true);
        AppDriver.find((ViewGroup) emps.getWindow().getDecorView(), Button.class).performClick();
        app.activity().findViewById(R.id.confirmButton).performClick();
        app.settle();
    }

    /** Types the plate on the app's plate keyboard, over one typed before; closing it looks the car up. */
    private static void typePlate(AppDriver app, String plate) throws Exception {
        ((TextView) app.activity().findViewById(R.id.plateNativeValue)).setText(plate.substring(0, 1));
        // Clicking the first plate box opens the app's keyboard as a popup window, fetched as the
        // latest popup of the application.
        app.activity().findViewById(R.id.plateNoValue0).performClick();
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Seven deletes clear a previously typed plate of up to seven characters after the
        // province; "粤AD12345" has seven such characters, "AD12345".
        for (int i = 0; i < 7; i++) {
            key((ViewGroup) keyboard.getContentView(), "删除").performClick();
        }
        // Each remaining character is typed by clicking the key whose label equals it.
        for (char c : plate.substring(1).toCharArray()) {
            key((ViewGroup) keyboard.getContentView(), String.valueOf(c)).performClick();
        }
        // Dismissing the keyboard is what starts the car lookup, and settle lets its result reach
        // the form.
        keyboard.dismiss();
        app.settle();
    }

    /**
     * Searches depth-first, descending into each child group before its later siblings, and
     * returns the first TextView whose text equals the label, or null if none matches.
     */
    private static View key(ViewGroup keys, String label) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            View child = keys.getChildAt(i);
            View found = child instanceof ViewGroup ? key((ViewGroup) child, label)
                    : child instanceof TextView && label.contentEquals(((TextView) child).getText()) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app drops a page switch within 2 s of the last one. */
    private static void later() {
        // Three seconds is more than the 2 s window, so the next page switch is taken.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    /**
     * Reads a TextView by id from the current activity as a String.
     */
    private static String text(AppDriver app, int id) {
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }
}
