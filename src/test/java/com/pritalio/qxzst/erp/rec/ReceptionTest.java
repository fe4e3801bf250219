/*
 * Drives the front desk's reception flow through the app and checks both the screen and the
 * server's records. The server is started and seeded once for the class, so orders and appointment
 * changes made by one test stay visible to the tests after it. openReception logs in, taps 建单 and
 * hands over to typePlate, which writes the plate straight into the province field and boxes and
 * moves on to the form. typeVin fills the VIN dialog's boxes the same way. tapKeys instead presses
 * the on-screen keyboard's keys, found by their text through the recursive key search.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.T3TasteDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionPlateNoFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.RepairCarListFragment;
import com.pritalio.qxzst.erp.workshop.WorkshopCarListTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Receiving a car at the front desk and opening its work order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceptionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // car-a and car-b have a VIN and a model; car-c and car-d have neither. In the VIN test,
        // car-c's typed VIN shares its first 11 characters, LSVAA4180E2, with car-a's.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B67890\",\"name\":\"李四\",\"mobile\":\"13933334444\","
                + "\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"速腾 1.4T\",\"ownerId\":302},"
                + "{\"uuid\":\"car-c\",\"plateNo\":\"粤B24680\",\"name\":\"王五\",\"mobile\":\"13955556666\",\"ownerId\":303},"
                + "{\"uuid\":\"car-d\",\"plateNo\":\"粤B13579\",\"name\":\"赵六\",\"mobile\":\"13977778888\",\"ownerId\":304}]");
        // Appointments start an hour from now (3,600,000 ms) and last two hours (7,200,000 ms), so
        // both lie ahead of the test run.
        long start = System.currentTimeMillis() + 3_600_000L;
        // Appointment 701 is for car-a's plate; 702 is for a plate that no car record has.
        AppDriver.seed("mobile/def/sp/owner_appoints", "[{\"id\":701,\"status\":2,\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelName\":\"朗逸 1.6L\",\"company\":0,\"startTime\":" + start + ",\"endTime\":" + (start + 7_200_000L) + "},"
                + "{\"id\":702,\"status\":2,\"plateNo\":\"粤B99990\",\"name\":\"钱七\",\"mobile\":\"13911110000\","
                + "\"startTime\":" + start + ",\"endTime\":" + (start + 7_200_000L) + "}]");
        // a car of another province waiting in the workshop
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-s\",\"carUuid\":\"car-s\",\"plateNo\":\"川A13579\",\"status\":2}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** Two known cars are received; only the one booked is told of its appointment, which then counts as arrived. */
    @Test
    public void receivesKnownCarsAndOpensTheirWorkOrders() throws Exception {
        String[] plates = {"粤B12345", "粤B67890"};
        // Holds the tip of the one appointment dialog seen. The assertNull below fails if a second
        // car also gets one.
        String booked = null;
        for (String plate : plates) {
            AppDriver app = openReception(plate);
            // The shadow keeps every dialog shown so far, so the isShowing check skips the one
            // dismissed for an earlier plate.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof T3TasteDialog && dialog.isShowing()) {
                    assertNull(booked);
                    booked = ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString();
                    dialog.dismiss();
                }
            }
            app.activity().findViewById(R.id.img_confirm).performClick();
            assertNotNull(app.waitFor(OrderMenuFragment.class));
            app.settle();
            // substring(2) drops the province character and the letter, so 粤B12345 is saved as
            // rec-order-12345.
            app.screenshot("rec-order-" + plate.substring(2));
            assertEquals(plate, ((TextView) app.activity().findViewById(R.id.txt_middleTitle)).getText().toString());
        }
        String orders = JSON.parseObject(AppDriver.get("mobile/def/spcars?status=0")).getString("data");
        for (String plate : plates) {
            assertTrue(orders, orders.contains("\"plateNo\":\"" + plate + "\""));
        }
        // received by the front desk employee logged in
        JSONArray received = JSON.parseArray(orders);
        // Checks every open order on the shared server for the logged-in employee's id and name,
        // including any order made by earlier tests in this class.
        for (int i = 0; i < received.size(); i++) {
            assertEquals(102, received.getJSONObject(i).getIntValue("receiveId"));
            assertEquals("李接待", received.getJSONObject(i).getString("receiveName"));
        }
        // The booked car was told its appointment, which is now arrived; the other car's stays open.
        assertTrue(booked, booked.startsWith("粤B12345 预约在"));
        JSONArray appoints = AppDriver.records("mobile/def/sp/owner_appoints");
        // The test reads index 0 as appointment 701 and index 1 as 702, in the order they were
        // seeded.
        assertNotNull(appoints.getJSONObject(0).getLong("receiveTime"));
        assertNull(appoints.getJSONObject(1).getLong("receiveTime"));
    }

    /** A VIN typed for a car without a model gives the model of a car whose VIN tells the same one; an unknown VIN gives none. */
    @Test
    public void aVinGivesTheModelOfACarWithoutOne() throws Exception {
        // Each row is plate, typed VIN and expected model. The second VIN matches no car, so its
        // model stays empty and no order may open.
        String[][] cars = {{"粤B24680", "LSVAA4180E2999999", "朗逸 1.6L"}, {"粤B13579", "WDD2030461A000001", ""}};
        for (String[] car : cars) {
            AppDriver app = openReception(car[0]);
            app.activity().findViewById(R.id.vinValue).performClick();
            Dialog vin = typeVin(car[1]);
            vin.findViewById(R.id.rightButton).performClick();
            app.settle();
            assertEquals(car[2], ((TextView) app.activity().findViewById(R.id.carModeValue)).getText().toString());
            app.activity().findViewById(R.id.img_confirm).performClick();
            // Relies on waitFor giving null when the order menu never appears, as it does for the
            // car left without a model.
            assertEquals(!car[2].isEmpty(), app.waitFor(OrderMenuFragment.class) != null);
        }
        String orders = AppDriver.records("mobile/def/spcars?status=0").toJSONString();
        assertTrue(orders, orders.contains("粤B24680") && !orders.contains("粤B13579"));
        // The model found is written back to car-c's own record.
        assertEquals("朗逸 1.6L", AppDriver.records("mobile/def/car/carinfo/car-c").getJSONObject(0).getString("modelLabel"));
    }

    /** A 苏 plate is typed on the keyboards at the front desk's 建单, a 川 plate in the workshop's search. */
    @Test
    public void platesOfOtherProvincesAreTypedOnTheKeyboards() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.createOrder).performClick();
        View page = app.waitFor(ReceptionPlateNoFragment.class).getView();
        AppDriver.click(page.findViewById(R.id.plateNativeValue));
        // split("") gives one-character keys: 苏, E, 1, 2, 3, 4, 5.
        tapKeys("苏E12345".split(""));
        assertEquals("苏E12345", plate(page));
        page.findViewById(R.id.img_next).performClick();
        page = app.waitFor(ReceptionNormalFragment.class).getView();
        app.settle();
        // The plate typed on the keyboard must arrive unchanged on the reception form.
        assertEquals("苏E12345", plate(page));

        app = WorkshopCarListTest.openWorkshopList();
        shadowOf(app.activity()).clickMenuItem(R.id.action_search);
        app.settle();
        tapKeys("川A13579".split(""));
        app.settle();
        RecyclerView cars = app.waitFor(RepairCarListFragment.class).getView().findViewById(R.id.recyclerView);
        // The search for 川A13579 leaves only the workshop order seeded as ord-s.
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("川A13579", ((TextView) AppDriver.row(cars, 0).findViewById(R.id.plateNo)).getText().toString());
    }

    /** A VIN is typed on the VIN keyboard, a key a box; 删除 on the next, empty box takes back a wrong key. */
    @Test
    public void aVinIsTypedOnTheVinKeyboard() throws Exception {
        AppDriver app = openReception("粤B99998");
        app.activity().findViewById(R.id.vinValue).performClick();
        Dialog vin = ShadowDialog.getLatestDialog();
        // Focusing the first box makes the keys fill the boxes from the start.
        vin.findViewById(R.id.vin_text11).requestFocus();
        // Thirteen keys fill boxes 1 to 13, and the last one, X, is the wrong key.
        tapKeys("LFV3A23C9K30X".split(""));
        // 删除 on empty box 14 takes back the X, so 12345 then fills boxes 13 to 17: LFV3A23C9K30 +
        // 12345.
        tapKeys("删除");
        tapKeys("12345".split(""));
        vin.findViewById(R.id.rightButton).performClick();
        app.settle();
        assertEquals("LFV3A23C9K3012345", ((TextView) app.activity().findViewById(R.id.vinValue)).getText().toString());
    }

    /** Taps keys of the keyboard on screen (the latest popup window), each found by the text it shows. */
    static void tapKeys(String... keys) {
        for (String key : keys) {
            // The latest popup window is looked up again for each key. A missing key fails with
            // its text rather than with a null pointer.
            View found = key(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), key);
            if (found == null) {
                throw new AssertionError("no key " + key);
            }
            AppDriver.click(found);
        }
    }

    /**
     * Searches depth-first: the view itself is tested before its children, and children in index
     * order. The first match wins, and null means no TextView shows exactly that text.
     */
    private static View key(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The plate the page's province field and boxes show. */
    private static String plate(View page) {
        // For 苏E12345 the province field gives 苏 and boxes 0 to 5 give E12345, so box 6 must be
        // empty for the plate to compare equal.
        String plate = ((TextView) page.findViewById(R.id.plateNativeValue)).getText().toString();
        int[] boxes = {R.id.plateNoValue0, R.id.plateNoValue1, R.id.plateNoValue2, R.id.plateNoValue3,
                R.id.plateNoValue4, R.id.plateNoValue5, R.id.plateNoValue6};
        for (int box : boxes) {
            plate += ((TextView) page.findViewById(box)).getText().toString();
        }
        return plate;
    }

    @Test
    public void aNewCarWithoutOwnerIsNotReceived() throws Exception {
        // 粤B99999 has no car record, so the form has no owner.
        AppDriver app = openReception("粤B99999");
        app.activity().findViewById(R.id.img_confirm).performClick();
        app.settle();
        assertEquals("输入车主信息", ShadowToast.getTextOfLatestToast());
        // The plate is URL-encoded because of its Chinese character. An empty data array means no
        // order was made.
        assertEquals("[]", JSON.parseObject(AppDriver.get("mobile/def/spcars?plateNo=" + URLEncoder.encode("粤B99999", "UTF-8"))).getString("data"));
    }

    /** A plate retyped on the form after a known car was found, that no car has, brings no owner of that car along. */
    @Test
    public void aPlateRetypedOnTheFormDropsTheOwnerOfTheCarBefore() throws Exception {
        AppDriver app = openReception("粤B67890");
        // With focus on the first box, five presses of 删除 followed by B, D, 5, 5, 5, 5, 5 must
        // leave 粤BD55555, the plate queried below.
        AppDriver.click(app.activity().findViewById(R.id.plateNoValue0));
        tapKeys("删除", "删除", "删除", "删除", "删除");
        tapKeys("BD55555".split(""));
        app.settle();
        app.activity().findViewById(R.id.vinValue).performClick();
        // This VIN shares its first 11 characters, LFV2A21K8A3, with car-b's, yet confirming must
        // still ask for the owner.
        typeVin("LFV2A21K8A3000001").findViewById(R.id.rightButton).performClick();
        app.settle();
        app.activity().findViewById(R.id.img_confirm).performClick();
        app.settle();
        assertEquals("[]", JSON.parseObject(AppDriver.get("mobile/def/spcars?plateNo=" + URLEncoder.encode("粤BD55555", "UTF-8"))).getString("data"));
        assertEquals("输入车主信息", ShadowToast.getTextOfLatestToast());
    }

    /** Types the VIN into the VIN dialog on screen, a character a box; the dialog is answered. */
    static Dialog typeVin(String text) {
        Dialog vin = ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.vin_text11, R.id.vin_text12, R.id.vin_text13, R.id.vin_text21, R.id.vin_text22,
                R.id.vin_text23, R.id.vin_text24, R.id.vin_text25, R.id.vin_text31, R.id.vin_text32, R.id.vin_text33,
                R.id.vin_text41, R.id.vin_text42, R.id.vin_text43, R.id.vin_text44, R.id.vin_text45, R.id.vin_text46};
        // Box i gets character i, so only the first 17 characters count and a shorter text throws
        // StringIndexOutOfBoundsException. The boxes are set directly, not through the keyboard.
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) vin.findViewById(boxes[i])).setText(text.substring(i, i + 1));
        }
        return vin;
    }

    /** The front desk's reception form of the car. */
    static AppDriver openReception(String plate) throws Exception {
        // Uses the same front desk login as the other tests.
        return openReception(plate, "13800000002", "rec123");
    }

    /** Logs in, and from the home menu's 建单 button types the plate on the plate page and goes on to the form. */
    public static AppDriver openReception(String plate, String mobile, String pwd) throws Exception {
        AppDriver app = AppDriver.launch();
        app.login(mobile, pwd);
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.createOrder).performClick();
        typePlate(app, plate);
        return app;
    }

    /** Types the plate on the plate page and goes on to the reception form. */
    public static void typePlate(AppDriver app, String plate) throws Exception {
        assertNotNull(app.waitFor(ReceptionPlateNoFragment.class));
        ((TextView) app.activity().findViewById(R.id.plateNativeValue)).setText(plate.substring(0, 1));
        // The first character goes to the province field and the next six go to boxes 0 to 5, so
        // 粤B12345 gives 粤 then B, 1, 2, 3, 4, 5. A shorter plate throws, and anything past the
        // seventh character is ignored.
        int[] boxes = {R.id.plateNoValue0, R.id.plateNoValue1, R.id.plateNoValue2, R.id.plateNoValue3,
                R.id.plateNoValue4, R.id.plateNoValue5};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) app.activity().findViewById(boxes[i])).setText(plate.substring(i + 1, i + 2));
        }
        app.activity().findViewById(R.id.img_next).performClick();
        assertNotNull(app.waitFor(ReceptionNormalFragment.class));
        // Settling lets the form's pending work run before the caller reads it.
        app.settle();
    }
}
