/*
 * Runs one open order with two items through the print path. The server is started and seeded once
 * for the class. The test sends printer output to a new temp path through the erp.printer.output
 * property, taps print on the work order summary, then waits for the refusal toast and counts the
 * bytes written. It then fetches the same order from the server and formats it with
 * PrintTextContentService and CommandBuilder. Finally it decodes the bytes as GB2312 and matches
 * the plate, customer and money lines.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.service.android_service.PrintTextContentService;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import rego.printlib.core.command.CommandBuilder;

/**
 * Printing a work order's quotation on the receipt printer. The driver's genuine-printer check
 * refuses the stand-in printer; what the app would print is read behind that check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-p\",\"carUuid\":\"car-p\",\"plateNo\":\"粤B88888\",\"status\":1,"
                + "\"ownerId\":331,\"ownerName\":\"周八\",\"estimateTime\":4102444800000}]");
        // Each item's printed amount adds its labour price to its parts: 80 + 35 = 115.0 and 120 +
        // 440 = 560.0, where 440 is 2 × 220. The two together give the 675.00 total asserted
        // below.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-p\",\"itemNo\":501,\"itemName\":\"更换机油\","
                + "\"price\":80,\"originalPrice\":80,\"allPrice\":80,\"realPrice\":80,\"status\":1,"
                + "\"itemDetails\":[{\"partName\":\"机油滤清器\",\"amount\":1,\"singlePrice\":35,\"realPrice\":35}]},"
                + "{\"orderUuid\":\"ord-p\",\"itemNo\":502,\"itemName\":\"更换刹车片\",\"price\":120,\"originalPrice\":120,"
                + "\"allPrice\":120,\"realPrice\":120,\"status\":1,"
                + "\"itemDetails\":[{\"partName\":\"前刹车片\",\"amount\":2,\"singlePrice\":220,\"realPrice\":440}]}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
        // System properties are JVM-wide, so the output path is cleared for test classes run after
        // this one.
        System.clearProperty("erp.printer.output");
    }

    @Test
    public void theStandInPrinterIsRefusedAndTheOrderIsFormattedBehindTheCheck() throws Exception {
        File out = File.createTempFile("printer", ".bin");
        // Only a unique path is wanted. Deleting the new file means any file found there below was
        // written by the app.
        out.delete();
        System.setProperty("erp.printer.output", out.getPath());
        AppDriver app = OrderItemsTest.openOrder(R.id.hejiaButton, "粤B88888");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.img_print).performClick();
        String refused = "联机失败,请检查打印机的蓝牙和手机是否配对";
        // Settles at most 20 times and stops as soon as the refusal toast has shown, because it
        // only appears after the connect attempt has run.
        for (int i = 0; i < 20 && !ShadowToast.showedToast(refused); i++) {
            app.settle();
        }
        assertTrue(ShadowToast.showedToast(refused));
        // Only the handshake's 13-byte request reached the printer, which never answered.
        assertEquals(13, Files.readAllBytes(out.toPath()).length);

        OrderAndItemsResult order = JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/def/sp/orders/ord-p"))
                .getString("data"), OrderAndItemsResult.class).get(0);
        String text = new PrintTextContentService().orderToText(order);
        // Uses the printer name cached under PrintName and the gb2312 charset, so the decoding on
        // the next line matches the encoding.
        byte[] bytes = new CommandBuilder().build((String) ErpMap.getValue("PrintName", false), "text", null, text, "gb2312");
        String printed = new String(bytes, "GB2312");
        // (?s) lets .* run across line breaks, and " +" allows any padding between a name and its
        // amount. The failure message is the whole printed text.
        assertTrue(printed, printed.contains("车牌号：粤B88888") && printed.contains("客户姓名：周八")
                && printed.matches("(?s).*项目1 更换机油 +￥ 115\\.0.*<机油滤清器>  X1\\.0 +￥ 35.*")
                && printed.matches("(?s).*项目2 更换刹车片 +￥ 560\\.0.*<前刹车片>  X2\\.0 +￥ 440.*")
                && printed.matches("(?s).*总应付 +￥ 675\\.00.*"));
    }
}
