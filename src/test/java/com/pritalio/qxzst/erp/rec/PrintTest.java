package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Printing a work order's quotation on the receipt printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-p\",\"carUuid\":\"car-p\",\"plateNo\":\"粤B88888\",\"status\":1,"
                + "\"ownerId\":331,\"ownerName\":\"周八\",\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-q\",\"carUuid\":\"car-q\",\"plateNo\":\"粤B99990\",\"status\":1,\"ownerId\":332,"
                + "\"ownerName\":\"吴九\",\"estimateTime\":4102444800000}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-p\",\"itemNo\":501,\"itemName\":\"更换机油\","
                + "\"price\":80,\"originalPrice\":80,\"allPrice\":80,\"realPrice\":80,\"status\":1},"
                + "{\"orderUuid\":\"ord-p\",\"itemNo\":502,\"itemName\":\"四轮定位\",\"price\":120,\"originalPrice\":120,"
                + "\"allPrice\":120,\"realPrice\":120,\"status\":1}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
        System.clearProperty("erp.printer.output");
    }

    @Test
    public void printsTheOrderWithItsItems() throws Exception {
        String printed = print("粤B88888");
        assertTrue(printed, printed.contains("报价单") && printed.contains("车牌号：粤B88888")
                && printed.contains("客户姓名：周八") && printed.contains("项目1 更换机油") && printed.contains("项目2 四轮定位"));
    }

    @Test
    public void anOrderWithoutItemsPrintsOnlyItsTitle() throws Exception {
        String printed = print("粤B99990");
        assertTrue(printed, printed.contains("报价单"));
        assertFalse(printed, printed.contains("车牌号"));
    }

    /** Opens the order's summary from the price-check list and presses print; what the printer got. */
    private static String print(String plate) throws Exception {
        File out = File.createTempFile("printer", ".bin");
        out.delete();
        System.setProperty("erp.printer.output", out.getPath());
        AppDriver app = OrderItemsTest.openOrder(R.id.hejiaButton, plate);
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.img_print).performClick();
        for (int i = 0; i < 50 && out.length() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300); // the job writes in several pieces
        return new String(Files.readAllBytes(out.toPath()), Charset.forName("GB2312"));
    }
}
