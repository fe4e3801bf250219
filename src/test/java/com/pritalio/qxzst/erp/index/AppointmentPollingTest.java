/*
 * Checks how appointments awaiting audit reach a manager: a dialog on the home menu after login,
 * and a notification posted by PollingService, which the login starts. The class seeds the
 * server's owner_appoints list once with three appointments, two of status 1 and one of status 2,
 * and both tests expect a count of 2, the number with status 1. A workshop technician's login is
 * also checked to show no such dialog.
 */
package com.pritalio.qxzst.erp.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.PollingService;
import com.pritalio.qxzst.erp.ui.dialog.T3AlertDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.WorkShopMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Appointments waiting for audit: told on the manager's home menu, and by the poll the login starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppointmentPollingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Seeded only after the server has started; changing the number of status-1 rows changes
        // the count both tests expect.
        AppDriver.seed("mobile/def/sp/owner_appoints", "[{\"plateNo\":\"苏E12345\",\"ownerName\":\"刘先生\",\"status\":1},"
                + "{\"plateNo\":\"鲁B67890\",\"ownerName\":\"陈女士\",\"status\":1},"
                + "{\"plateNo\":\"浙A11111\",\"ownerName\":\"王先生\",\"status\":2}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** The manager is told of them, a workshop technician without the appointment right is not. */
    @Test
    public void theHomeMenuTellsOfWaitingAppointments() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000003", "tech123");
        assertNotNull(app.waitFor(WorkShopMenuFragment.class));
        app.settle();
        // The shown-dialog list can keep dialogs that are already closed, so a T3AlertDialog fails
        // the check only while it is still showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof T3AlertDialog && shown.isShowing());
        }

        // A new launch for the manager, so nothing from the technician's session carries over into
        // this check.
        app = AppDriver.launch();
        app.login("13800000001", "boss123");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        T3AlertDialog told = AppDriver.dialog(T3AlertDialog.class);
        // The 2 comes from the two seeded status-1 appointments.
        assertEquals("您有 2 个预约待审核", ((TextView) told.findViewById(R.id.txt_Content)).getText().toString());
        // Confirming the notice must lead on to appointment management.
        told.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(app.waitFor(AppointmentManageFragment.class));
    }

    @Test
    public void theLoginStartsThePollThatPostsThemAsANotice() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000001", "boss123");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        ShadowNotificationManager notices = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // No notice yet: the login has only asked for the service to start, and Robolectric has
        // not run it.
        assertEquals(0, notices.size());

        // Robolectric hands a started service to the test to run.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Checks that the started intent is for PollingService before it is run.
        assertEquals(PollingService.class.getName(), started.getComponent().getClassName());
        // Creates the service and delivers one start command (flags 0, start id 1), which runs a
        // single poll.
        Robolectric.buildService(PollingService.class, started).create().startCommand(0, 1);
        // Up to ten settles give the poll's reply time to arrive; if no notice appears, get(0)
        // below throws and fails the test.
        for (int i = 0; i < 10 && notices.size() == 0; i++) {
            app.settle();
        }
        Notification notice = notices.getAllNotifications().get(0);
        // The notice's wording has no space before 个 and differs from the dialog's, so each text
        // is checked exactly.
        assertEquals("您有 2个预约待审核，点击查看",
                String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
