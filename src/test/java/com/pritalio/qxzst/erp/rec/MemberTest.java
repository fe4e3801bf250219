/*
 * Logs in as the shop owner, opens the seeded in-shop order for 粤B77777 and checks the member
 * pages of its owner. It checks the card list built from the owner's balance and package items,
 * the coupon-grant dialog with its count check, and the coupon list after a grant. The server is
 * seeded once with the order, the owner's balance, packages and held coupons, and the coupons the
 * shop offers. The grant is checked both through the server's recorded calls and through the
 * reloaded lists. Navigation to the order reuses helpers of OrderStepsTest and OrderItemsTest.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.order.GrantCouponDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3CouponMsgFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3MemberCardFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The member cards and coupons of a work order's owner, from the order page's 会员信息. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // ownerId 321 ties this order to the owner_meals record seeded next.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-v\",\"carUuid\":\"car-v\",\"plateNo\":\"粤B77777\",\"status\":0,"
                + "\"ownerId\":321,\"receiveId\":102,\"name\":\"赵六\",\"mobile\":\"13977778888\",\"estimateTime\":4102444800000}]");
        // isVip 1 with balance 500 is expected as the stored-value card row, ahead of the two
        // package items.
        AppDriver.seed("mobile/def/sp/owner_meals", "[{\"ownerId\":321,\"balance\":500,\"isVip\":1,\"mealItems\":["
                + "{\"mealsName\":\"保养套餐\",\"itemName\":\"更换机油\",\"freeTimes\":3,\"expire\":0},"
                + "{\"mealsName\":\"保养套餐\",\"itemName\":\"四轮定位\",\"freeTimes\":1,\"expire\":0}],\"coupons\":["
                + "{\"couponName\":\"洗车券\",\"money\":20,\"remainCount\":2,\"usableRange\":0,\"usableItemNames\":\"洗车\",\"effectTime\":1700000000000,\"expireTime\":0},"
                + "{\"couponName\":\"工时券\",\"money\":50,\"remainCount\":1,\"usableRange\":1,\"usableItemNames\":\"四轮定位\",\"effectTime\":1700000000000,\"expireTime\":0}]}]");
        // The second coupon offered has volidDays 30 and effectDay 0, which the validity line of
        // the granted coupon is checked against.
        AppDriver.seed("mobile/def/sp/coupons", "[{\"name\":\"洗车券\",\"money\":20,\"usableRange\":0,\"usableItems\":\"1\",\"volidDays\":0,\"effectDay\":0},"
                + "{\"name\":\"保养券\",\"money\":100,\"usableRange\":2,\"usableItems\":\"2\",\"usableItemNames\":\"机油\",\"volidDays\":30,\"effectDay\":0}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** The shop owner (who may grant coupons) opens the order from the 工单 tab; after a grant the page reloads. */
    @Test
    public void showsTheOwnersBalancePackagesAndCoupons() throws Exception {
        AppDriver app = OrderStepsTest.openAllCars("13800000001", "boss123");
        RecyclerView orders = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        // Every row index is tried with the plate, so the order is reached wherever it sits in the
        // list.
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            OrderItemsTest.click(orders, i, "粤B77777");
        }
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        AppDriver.click(app.activity().findViewById(R.id.txt_member_info));
        T3MemberCardFragment cards = app.waitFor(T3MemberCardFragment.class);
        assertNotNull(cards);
        app.settle();
        app.screenshot("member-cards");
        assertEquals("会员卡", text(app.activity().findViewById(R.id.txt_member)));
        RecyclerView list = cards.getView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount()); // the VIP's stored-value card, then two package items
        assertEquals("储值卡", text(AppDriver.row(list, 0).findViewById(R.id.txt_cardName)));
        // Balance 500 is shown with one decimal place after the ￥ sign.
        assertEquals("￥500.0", text(AppDriver.row(list, 0).findViewById(R.id.txt_price)));
        assertEquals("四轮定位", text(AppDriver.row(list, 2).findViewById(R.id.txt_itemName)));
        // Row 2 is the second package item, 四轮定位, with freeTimes 1.
        assertEquals("1次", text(AppDriver.row(list, 2).findViewById(R.id.txt_freeTimes)));

        AppDriver.click(app.activity().findViewById(R.id.rightText1)); // 发放优惠券
        app.settle();
        GrantCouponDialog grant = AppDriver.dialog(GrantCouponDialog.class);
        RecyclerView offered = (RecyclerView) grant.findViewById(R.id.recyclerView);
        assertEquals(2, offered.getAdapter().getItemCount()); // the shop's coupons
        // Row 1 is 保养券, the coupon later expected with count 3 and price ￥100.
        AppDriver.row(offered, 1).performClick();
        AppDriver.click(grant.findViewById(R.id.confirmButton)); // no count yet
        app.settle();
        assertEquals("请输入优惠券数量", ShadowToast.getTextOfLatestToast());
        // No owner_coupons call was recorded, so the refused confirm sent nothing to the server.
        assertEquals(0, AppDriver.records("mobile/def/sp/owner_coupons").size());
        ((TextView) grant.findViewById(R.id.countValue)).setText("3");
        AppDriver.click(grant.findViewById(R.id.confirmButton));
        app.settle();
        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        // The page reloads: the card shows once, and nothing failed (the app logs a failure to the server).
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("[]", AppDriver.records("mobile/file/append").toJSONString());

        AppDriver.click(app.activity().findViewById(R.id.txt_coupon));
        app.settle();
        app.screenshot("member-coupons");
        assertEquals("优惠券", text(app.activity().findViewById(R.id.txt_coupon)));
        RecyclerView coupons = app.waitFor(T3CouponMsgFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(3, coupons.getAdapter().getItemCount()); // the two held, then the one granted
        // remainCount 2 of 洗车券 gives "X 2". The granted coupon follows in row 2 with the entered
        // count 3.
        assertEquals("洗车券-优惠券   X 2", text(AppDriver.row(coupons, 0).findViewById(R.id.txt_cardName)));
        assertEquals("￥50", text(AppDriver.row(coupons, 1).findViewById(R.id.txt_price)));
        assertEquals("保养券-优惠券   X 3", text(AppDriver.row(coupons, 2).findViewById(R.id.txt_cardName)));
        assertEquals("￥100", text(AppDriver.row(coupons, 2).findViewById(R.id.txt_price)));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        // 30 * 86400000L is 30 days in milliseconds. With volidDays 30 and effectDay 0 the period
        // runs from today to 30 days on, in the same yyyy-MM-dd format.
        assertEquals("有效期：" + day.format(new Date(now)) + "—" + day.format(new Date(now + 30 * 86400000L)),
                text(AppDriver.row(coupons, 2).findViewById(R.id.txt_available_period)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
