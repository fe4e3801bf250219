package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionPlateNoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Receiving a car at the front desk and opening its work order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceptionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B67890\",\"name\":\"李四\",\"mobile\":\"13933334444\","
                + "\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"速腾 1.4T\",\"ownerId\":302}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void receivesKnownCarsAndOpensTheirWorkOrders() throws Exception {
        String[] plates = {"粤B12345", "粤B67890"};
        for (String plate : plates) {
            AppDriver app = openReception(plate);
            app.activity().findViewById(R.id.img_confirm).performClick();
            assertNotNull(app.waitFor(OrderMenuFragment.class));
            app.settle();
            app.screenshot("rec-order-" + plate.substring(2));
            assertEquals(plate, ((TextView) app.activity().findViewById(R.id.txt_middleTitle)).getText().toString());
        }
        String orders = JSON.parseObject(AppDriver.get("mobile/def/spcars?status=0")).getString("data");
        for (String plate : plates) {
            assertTrue(orders, orders.contains("\"plateNo\":\"" + plate + "\""));
        }
    }

    @Test
    public void aNewCarWithoutOwnerIsNotReceived() throws Exception {
        AppDriver app = openReception("粤B99999");
        app.activity().findViewById(R.id.img_confirm).performClick();
        app.settle();
        assertEquals("输入车主信息", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", JSON.parseObject(AppDriver.get("mobile/def/spcars?plateNo=" + URLEncoder.encode("粤B99999", "UTF-8"))).getString("data"));
    }

    /** From the home menu's 建单 button: types the plate on the plate page and goes on to the form. */
    private static AppDriver openReception(String plate) throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.createOrder).performClick();
        assertNotNull(app.waitFor(ReceptionPlateNoFragment.class));
        ((TextView) app.activity().findViewById(R.id.plateNativeValue)).setText(plate.substring(0, 1));
        int[] boxes = {R.id.plateNoValue0, R.id.plateNoValue1, R.id.plateNoValue2, R.id.plateNoValue3,
                R.id.plateNoValue4, R.id.plateNoValue5};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) app.activity().findViewById(boxes[i])).setText(plate.substring(i + 1, i + 2));
        }
        app.activity().findViewById(R.id.img_next).performClick();
        assertNotNull(app.waitFor(ReceptionNormalFragment.class));
        app.settle();
        return app;
    }
}
