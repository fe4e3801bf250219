/*
 * Exercises the front desk's appointment screens against a local server seeded with two known cars
 * and two bookable service items. openAppointments logs in and opens the appointment manager, and
 * the tests drive it from there: booking new appointments, auditing waiting ones, receiving booked
 * cars from the not-arrived tab, and paging the arrived tab into a server error. Each test then
 * reads the server's records back to check what was stored. Helpers type plates on the app's popup
 * keyboard, pick a date through the date activity, find shown dialogs, and move the shadow clock
 * forward so the app does not drop a page switch.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.AppointProjectDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.DatePickerTimeActivity;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointAuditDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointAuditFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointComeFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointNotArrivedFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.NewAppointmentFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** Appointments at the front desk: the lists by state, booking one, and its audit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppointmentTest {

    /**
     * The seeded cars let the new-appointment form fill in the owner's name from the plate alone.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-c\",\"plateNo\":\"粤B24680\",\"name\":\"王五\","
                + "\"mobile\":\"13955556666\",\"vin\":\"LSVAA4180E2111111\",\"modelLabel\":\"朗逸 1.6L\",\"company\":0},"
                + "{\"uuid\":\"car-d\",\"plateNo\":\"粤B13579\",\"name\":\"赵六\",\"mobile\":\"13977778888\","
                + "\"vin\":\"LFV2A21K8A3222222\",\"modelLabel\":\"速腾 1.4T\",\"company\":0}]");
        AppDriver.seed("mobile/def/sp/service_item/appoint", "[{\"no\":11,\"name\":\"小保养\",\"parentNo\":1,"
                + "\"parentName\":\"保养\",\"itemPrice\":200},{\"no\":21,\"name\":\"四轮定位\",\"parentNo\":2,"
                + "\"parentName\":\"维修\",\"itemPrice\":120}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void booksAppointmentsForKnownCars() throws Exception {
        String[] plates = {"粤B24680", "粤B13579"};
        for (String plate : plates) {
            // Each plate gets a fresh app session, so the two bookings are separate submissions of
            // the form.
            AppDriver app = openNewAppointment();
            typePlate(app, plate);
            assertEquals(plate.equals(plates[0]) ? "王五" : "赵六", text(app, R.id.et_Name));
            if (plate.equals(plates[0])) { // the items left empty
                // Submitting before any project is picked must be refused with the
                // choose-a-project toast.
                app.activity().findViewById(R.id.btn_submit_appoint).performClick();
                assertEquals("选择项目", ShadowToast.getTextOfLatestToast());
                app.settle();
            }
            app.activity().findViewById(R.id.rl_Project).performClick();
            app.settle();
            Dialog items = shown(AppointProjectDialog.class);
            RecyclerView list = items.findViewById(R.id.recyclerView);
            // The first row is item 11, and every booking is later checked for that item name.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            items.findViewById(R.id.btn_common).performClick();
            app.settle();
            assertEquals("保养-小保养", text(app, R.id.et_Project));
            pickTomorrow(app);
            // Submitting switches the page, so the clock is first moved past the app's 2 s window.
            later();
            app.activity().findViewById(R.id.btn_submit_appoint).performClick();
            assertNotNull(app.waitFor(AppointAuditFragment.class));
            app.settle();
        }
        // Status 1 marks waiting bookings. The loop below expects them back in the order they were
        // submitted, matching plates index by index.
        JSONArray booked = JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/def/sp/owner_appoints?status=1")).getString("data"));
        assertEquals(2, booked.size());
        for (int i = 0; i < 2; i++) {
            JSONObject appoint = booked.getJSONObject(i);
            assertEquals(plates[i], appoint.getString("plateNo"));
            assertEquals("小保养", appoint.getJSONArray("appointItems").getJSONObject(0).getString("itemName"));
            // The start must lie in the future because pickTomorrow chose the next day.
            assertTrue(appoint.getLongValue("startTime") > System.currentTimeMillis());
        }
    }

    /** Waiting appointments are listed for audit; the first passes, the second is refused with a reason. */
    @Test
    public void auditsWaitingAppointments() throws Exception {
        // The start is one day ahead, and each end is two hours after it.
        long start = System.currentTimeMillis() + 86_400_000L;
        // Booking 501 has one item priced 200. Booking 502 has no items and is the one refused
        // later.
        AppDriver.seed("mobile/def/sp/owner_appoints", "[{\"id\":501,\"status\":1,\"plateNo\":\"粤B11111\",\"name\":\"钱七\","
                + "\"mobile\":\"13911110000\",\"modelName\":\"朗逸\",\"startTime\":" + start + ",\"endTime\":" + (start + 7_200_000L)
                + ",\"appointItems\":[{\"itemName\":\"小保养\",\"itemNo\":11,\"price\":200}]},"
                + "{\"id\":502,\"status\":1,\"plateNo\":\"粤B22222\",\"name\":\"孙八\",\"mobile\":\"13922220000\","
                + "\"modelName\":\"速腾\",\"startTime\":" + start + ",\"endTime\":" + (start + 7_200_000L) + "}]");
        AppDriver app = openAppointments();
        AppointAuditFragment audit = app.waitFor(AppointAuditFragment.class);
        app.settle();
        RecyclerView list = audit.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) AppDriver.row(list, 0).findViewById(R.id.tv_appoint)).getText().toString().endsWith("预约状态：待审核"));

        // Opening the first row and passing it with rightButton should leave only booking 502 in
        // the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(app.waitFor(AppointAuditDetailFragment.class));
        app.settle();
        assertEquals("粤B11111", text(app, R.id.tv_plateNo));
        assertEquals("总价：￥200", text(app, R.id.tv_totalPrice));
        later();
        app.activity().findViewById(R.id.rightButton).performClick();
        audit = app.waitFor(AppointAuditFragment.class);
        app.settle();
        list = audit.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(app.waitFor(AppointAuditDetailFragment.class));
        app.settle();
        // leftButton refuses the booking and opens the reason dialog.
        app.activity().findViewById(R.id.leftButton).performClick();
        app.settle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.rightButton).performClick(); // no reason given
        app.settle();
        // Confirming with an empty reason must keep the dialog open.
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.countValue)).setText("当天已约满");
        later();
        reason.findViewById(R.id.rightButton).performClick();
        assertNotNull(app.waitFor(AppointmentManageFragment.class));
        app.settle();

        // Passing sets status 2 and refusing sets status 3, with the typed reason stored on the
        // refused record.
        JSONObject passed = AppDriver.records("mobile/def/sp/owner_appoints?id=501").getJSONObject(0);
        JSONObject refused = AppDriver.records("mobile/def/sp/owner_appoints?id=502").getJSONObject(0);
        assertEquals(2, passed.getIntValue("status"));
        assertEquals(3, refused.getIntValue("status"));
        assertEquals("当天已约满", refused.getString("refuseReason"));
    }

    /**
     * Booked cars are received from the 未到达 tab, a known car and a new one, onto their order pages;
     * a booking without the owner's name is not. The received ones count as arrived.
     */
    @Test
    public void receivesBookedCarsFromTheNotArrivedTab() throws Exception {
        // The start is one hour ahead. The shared suffix gives every booking status 2 and an end
        // two hours after the start.
        long start = System.currentTimeMillis() + 3_600_000L;
        String when = ",\"status\":2,\"startTime\":" + start + ",\"endTime\":" + (start + 7_200_000L) + "}";
        // Booking 611 has no owner name, 612 matches a seeded known car, and 613 is for a car the
        // server does not yet have.
        AppDriver.seed("mobile/def/sp/owner_appoints", "[{\"id\":611,\"plateNo\":\"粤B55503\",\"mobile\":\"13966660000\"" + when
                + ",{\"id\":612,\"plateNo\":\"粤B24680\",\"name\":\"王五\",\"mobile\":\"13955556666\",\"modelName\":\"朗逸 1.6L\"" + when
                + ",{\"id\":613,\"plateNo\":\"粤B55501\",\"name\":\"孙九\",\"mobile\":\"13966667777\",\"modelName\":\"思域\"" + when + "]");
        for (String plate : new String[]{"粤B55503", "粤B24680", "粤B55501"}) {
            AppDriver app = openAppointments();
            ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
            AppointNotArrivedFragment tab = app.waitFor(AppointNotArrivedFragment.class);
            app.settle();
            RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
            // The rows are searched by plate text. The clock moves forward before the receive
            // click because that click switches the page.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = AppDriver.row(list, i);
                if (plate.equals(((TextView) row.findViewById(R.id.tv_plateNo)).getText().toString())) {
                    later();
                    row.findViewById(R.id.txt_receiveCar).performClick();
                    break;
                }
            }
            // Only bookings with a name are expected to open the order menu. For 611, waitFor is
            // asserted to return null.
            boolean named = !plate.equals("粤B55503");
            assertEquals(plate, named, app.waitFor(OrderMenuFragment.class) != null);
            if (named) {
                app.settle();
                assertEquals(plate, text(app, R.id.txt_middleTitle));
                assertEquals("预计交车倒计时", text(app, R.id.txt_countdown)); // by the appointment's end
            }
        }
        // One new order per received car, two in all. Each estimateTime equals its booking's end,
        // start + 7 200 000 ms.
        JSONArray orders = AppDriver.records("mobile/def/spcars?status=0");
        assertEquals(2, orders.size());
        for (int i = 0; i < orders.size(); i++) {
            assertEquals(start + 7_200_000L, orders.getJSONObject(i).getLongValue("estimateTime"));
        }
        JSONArray appoints = AppDriver.records("mobile/def/sp/owner_appoints?status=2");
        JSONArray cars = AppDriver.records("mobile/def/car/carinfo");
        // The receive time may be set only on bookings 612 and 613, the two that were received.
        for (int i = 0; i < appoints.size(); i++) {
            JSONObject appoint = appoints.getJSONObject(i);
            assertEquals(appoint.getString("plateNo"), appoint.getIntValue("id") >= 612, appoint.get("receiveTime") != null);
        }
        // The new car is expected last in the list, carrying the booking's model and an ownerId
        // that differs from every other car's.
        JSONObject added = cars.getJSONObject(cars.size() - 1);
        assertEquals("粤B55501", added.getString("plateNo"));
        assertEquals("思域", added.getString("modelLabel"));
        for (int i = 0; i < cars.size() - 1; i++) {
            assertTrue(added.getIntValue("ownerId") != cars.getJSONObject(i).getIntValue("ownerId"));
        }
    }

    /** A full page of arrived appointments, then a server error on the next page: the 已到达 tab ends its loading row. */
    @Test
    public void arrivedTabEndsLoadingMoreOnAServerError() throws Exception {
        startServer(); // thirty arrived appointments of this test alone
        // Start one day back, so all thirty bookings lie in the past.
        long start = System.currentTimeMillis() - 86_400_000L;
        StringBuilder arrived = new StringBuilder();
        // Thirty bookings get plate suffixes 1000 to 1029. Each has status 2 and a receive time,
        // which is what the arrived tab lists.
        for (int i = 0; i < 30; i++) {
            arrived.append(i == 0 ? "[" : ",").append("{\"status\":2,\"plateNo\":\"粤B7").append(1000 + i).append("\",\"startTime\":")
                    .append(start).append(",\"endTime\":").append(start + 7_200_000L).append(",\"receiveTime\":").append(start).append("}");
        }
        AppDriver.seed("mobile/def/sp/owner_appoints", arrived.append("]").toString());
        AppDriver app = openAppointments();
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(3).select();
        AppointComeFragment come = app.waitFor(AppointComeFragment.class);
        app.settle();
        AppDriver.seed("mobile/def/sp/owner_appoints", "[{\"status\":\"未知\"}]"); // unreadable: the server answers 500
        RecyclerView rows = come.getView().findViewById(R.id.recyclerView);
        // Row 30 follows the thirty loaded rows and must hold a ProgressBar. Reading it happens
        // after the bad seed, so the next page request meets the server error.
        assertNotNull(AppDriver.find(AppDriver.row(rows, 30), ProgressBar.class));
        app.settle();
        // After the failed page the adapter is back to the thirty loaded rows, with no loading row
        // left.
        assertEquals(30, rows.getAdapter().getItemCount());
        // Restarts the server so any tests that run after this one start from the class's seed
        // again.
        startServer();
    }

    /**
     * Logs in with the front-desk account and waits for its index menu before opening the
     * appointment manager.
     */
    private static AppDriver openAppointments() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.appointButton).performClick();
        assertNotNull(app.waitFor(AppointmentManageFragment.class));
        return app;
    }

    private static AppDriver openNewAppointment() throws Exception {
        AppDriver app = openAppointments();
        // The manager's right title button opens the new-appointment form.
        app.activity().findViewById(R.id.txt_right).performClick();
        assertNotNull(app.waitFor(NewAppointmentFragment.class));
        app.settle();
        return app;
    }

    /** Types the plate on the app's plate keyboard; closing it looks the car up. */
    private static void typePlate(AppDriver app, String plate) throws Exception {
        ((TextView) app.activity().findViewById(R.id.plateNativeValue)).setText(plate.substring(0, 1));
        app.activity().findViewById(R.id.plateNoValue0).performClick();
        // The keyboard is taken as the application's most recent popup window.
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (char c : plate.substring(1).toCharArray()) {
            key((ViewGroup) keyboard.getContentView(), String.valueOf(c)).performClick();
        }
        keyboard.dismiss();
        app.settle();
    }

    /**
     * Depth-first search of the keyboard's views for a TextView whose text equals the label. It
     * returns the first match in child order, or null when there is none, so a missing key ends in
     * a NullPointerException at the click.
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

    /** Picks tomorrow on the app's date page and brings its answer back to the form. */
    private static void pickTomorrow(AppDriver app) {
        FragmentActivity form = app.activity();
        form.findViewById(R.id.rl_appointTime).performClick();
        // Takes the intent the form started for a result and builds the picker activity with that
        // same intent.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        DatePickerTimeActivity picker = Robolectric.buildActivity(DatePickerTimeActivity.class, started.intent).setup().get();
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month ends, e.g. adding one day to the 31st gives the 1st of the
        // next month.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((MaterialCalendarView) picker.findViewById(R.id.calenderView)).setSelectedDate(tomorrow);
        picker.findViewById(R.id.txt_right).performClick();
        // Hands the picker's result intent back to the form as RESULT_OK, as finishing the picker
        // would.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The app drops a page switch within 2 s of the last one. */
    private static void later() {
        // Three seconds is enough to clear the 2 s window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    /**
     * Returns the first matching dialog that is still showing, and throws with the type's simple
     * name when none is.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }
}
