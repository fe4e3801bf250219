/*
 * Checks the 库存统计 and 客户统计 tabs of the business summary against stock moves and a reception made
 * on the server the same day. The test seeds a receipt, an inventory check and a parts issue to an
 * order, then a new car whose owner gets a card, and reads both tabs as the manager. Each tab is
 * then given a range before all of these moves, and its figures must come back to zero.
 */
package com.pritalio.qxzst.erp.manage;

import static com.pritalio.qxzst.erp.manage.ManageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.CustomerStatisticsFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.StockStatisticsFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLEncoder;

/** The business summary's 库存统计 and 客户统计, from the stock moves and car files the shop's jobs make. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessSummaryStockTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Today the stock of 4900 takes in a receipt of 4 oil filters at 25, loses 1 of the 6 brake pads
     * at 150 in a check and 2 filters at 20 to an order, leaving 4810; a car received makes a
     * customer, and its owner's member card a holder. A range before all of it shows zeros.
     */
    @Test
    public void stockMovesAndNewCustomersShowInTheBusinessSummary() throws Exception {
        // Receipt of 4 of part 1 at 25: 100 put into stock, all of it a purchase.
        AppDriver.seed("mobile/def/sp/spwarehousing", "{\"supplierId\":1,\"list\":[{\"partId\":1,\"warehouseId\":1,"
                + "\"shelfNo\":\"A\",\"shelfLayer\":1,\"amount\":4,\"purchasePrice\":25}]}");
        AppDriver.seed("mobile/def/sp/inventory", "{\"blAll\":0,\"inventoryDetls\":[{\"partId\":2,\"warehouseId\":1,\"shelfNo\":\"B\",\"shelfLayer\":2}]}");
        // Reads the id of the check line just created, so that the next seed can give its batch a
        // counted amount.
        int row = AppDriver.records("mobile/def/sp/inventory/1/detl").getJSONObject(0).getIntValue("inventoryDetlId");
        // Batch 21 of the brake pads is counted at 5 of 6, a loss of 1 at 150.
        AppDriver.seed("mobile/def/sp/inventory", "{\"inventoryId\":1,\"inventoryDetls\":[{\"inventoryDetlId\":" + row
                + ",\"inventoryBatchs\":[{\"spPartBatchId\":21,\"actualNums\":5}]}]}");
        AppDriver.seed("mobile/def/sp/inventory/1", "{}");
        ManageJobsTest.order("粤C70002", 300);
        ManageJobsTest.part("粤C70002", 1, 2);
        // 2 filters out of batch 11 go to the order; at 20 each that makes 40 of repair use.
        AppDriver.put("mobile/def/sp/order_item_parts/out/order/" + URLEncoder.encode("粤C70002", "UTF-8"),
                "{\"pickingId\":104,\"outParts\":[{\"partId\":1,\"batchs\":[{\"partBatchId\":11,\"outAmount\":2}]}]}");
        AppDriver.seed("mobile/def/receive/commitreceive", "{\"plateNo\":\"粤C70001\",\"name\":\"钱七\",\"mobile\":\"13900007001\"}");
        // The owner id comes from the car file the reception created, so the card goes to that new
        // customer.
        Object owner = AppDriver.records("mobile/def/car/carinfo").getJSONObject(0).get("ownerId");
        AppDriver.seed("mobile/def/sp/owner_meals", "[{\"ownerId\":" + owner + ",\"balance\":500,\"isVip\":1}]");

        AppDriver app = ManageJobsTest.manager("13800000001", "boss123");
        ManageJobsTest.menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        StockStatisticsFragment stock = ManageJobsTest.tab(app, 6, StockStatisticsFragment.class);
        app.settle();
        View shown = stock.getView();
        // Both the outbound and the put areas are clicked before their figures are read.
        AppDriver.click(shown.findViewById(R.id.lyt_outbound));
        AppDriver.click(shown.findViewById(R.id.lyt_put));
        int[] ids = {R.id.txt_begin_money, R.id.txt_put_money, R.id.txt_purchase_money, R.id.txt_outbound_money,
                R.id.txt_repair_money, R.id.txt_dish_deficient_money, R.id.txt_end_money};
        // 190 out = 40 to the order + 150 lost in the check; 4810 = 4900 + 100 − 190.
        double[] today = {4900, 100, 100, 190, 40, 150, 4810};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(MathUtil.formatDouble(today[i]), text(shown, ids[i]).replace("元", ""));
        }
        // Checks that end = begin + put − out on the shown figures themselves, within 0.001.
        assertEquals(Double.parseDouble(text(shown, R.id.txt_end_money)), Double.parseDouble(text(shown, R.id.txt_begin_money))
                + Double.parseDouble(text(shown, R.id.txt_put_money)) - Double.parseDouble(text(shown, R.id.txt_outbound_money)), 0.001);
        app.screenshot("summary-stock");
        String[] before = {"2020.01.01", "2020.01.02"};
        // A range in 2020, before every move, gives zero for each figure.
        stock.updateFragmentUI(before);
        app.settle();
        for (int id : ids) {
            assertEquals(MathUtil.formatDouble(0.0), text(shown, id).replace("元", ""));
        }

        CustomerStatisticsFragment customers = ManageJobsTest.tab(app, 7, CustomerStatisticsFragment.class);
        app.settle();
        shown = customers.getView();
        ids = new int[]{R.id.txt_begin_customer, R.id.txt_end_customer, R.id.txt_new_customer, R.id.txt_begin_member,
                R.id.txt_end_member, R.id.txt_new_member};
        // One customer and one member, both new in this period, so the begin counts are 0 and the
        // end counts are 1.
        String[] counts = {"0人", "1人", "1", "0人", "1人", "1"}, captions = {"期初客户", "期末客户", "新增客户", "期初会员", "期末会员", "新增会员"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(shown, ids[i]));
            assertEquals(captions[i], AppDriver.caption(shown.findViewById(ids[i])));
        }
        app.screenshot("summary-customers");
        customers.updateFragmentUI(before);
        app.settle();
        // Before the reception there is neither a member nor a new customer.
        assertEquals("0人", text(shown, R.id.txt_end_member));
        assertEquals("0", text(shown, R.id.txt_new_customer));
    }
}
