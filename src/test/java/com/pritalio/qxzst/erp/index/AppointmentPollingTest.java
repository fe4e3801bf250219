package com.pritalio.qxzst.erp.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.service.PollingService;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The appointment poll: with appointments waiting on the server it posts a notice with their
 * count; with none it posts nothing. (Nothing in the app starts the service; it is started here.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppointmentPollingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void waitingAppointmentsArePostedAsANotice() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000001", "boss123");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        ShadowNotificationManager notices = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        Robolectric.buildService(PollingService.class).create();
        app.settle();
        assertEquals(0, notices.size());

        AppDriver.seed("mobile/def/sp/owner_appoints/appoint/1", "[{\"results\": ["
                + "{\"id\": 1, \"plateNo\": \"京A12345\", \"ownerName\": \"刘先生\"},"
                + " {\"id\": 2, \"plateNo\": \"京B67890\", \"ownerName\": \"陈女士\"}]}]");
        Robolectric.buildService(PollingService.class).create();
        for (int i = 0; i < 10 && notices.size() == 0; i++) {
            app.settle();
        }
        assertEquals(1, notices.size());
        Notification notice = notices.getAllNotifications().get(0);
        assertEquals("您有 2个预约待审核，点击查看",
                String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
