package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionPlateNoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Choosing a car model on the reception form: a model of the shop's own is defined and picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** Two models defined from the picker come back to the form and are kept; without a price it can't be sent. */
    @Test
    public void definesModelsAndRefusesOneWithoutPrice() throws Exception {
        String[][] models = {{"大众", "朗逸", "1.6L 自动舒适版", "2015", "120000"}, {"本田", "思域", "1.5T 劲动版", "2017", "150000"},
                {"丰田", "卡罗拉", "1.2T 先锋版", "2018", ""}};
        for (String[] m : models) {
            AppDriver app = openReception("粤B12345");
            FragmentActivity form = app.activity();
            form.findViewById(R.id.carModeValueLayout).performClick();
            app.settle();
            assertTrue(app.activity() instanceof ModelsSelectTabActivity);
            Activity picker = app.activity();
            picker.findViewById(R.id.txt_right).performClick();
            app.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            int[] fields = {R.id.edt_brand, R.id.edt_series, R.id.edt_model, R.id.edt_year, R.id.edt_price};
            for (int i = 0; i < fields.length; i++) {
                ((TextView) dialog.findViewById(fields[i])).setText(m[i]);
            }
            if (m[4].isEmpty()) {
                assertFalse(dialog.findViewById(R.id.btn_common_oval).isEnabled());
                break;
            }
            dialog.findViewById(R.id.btn_common_oval).performClick();
            app.settle();
            assertTrue(picker.isFinishing());
            shadowOf(form).receiveResult(new Intent(form, ModelsSelectTabActivity.class), Activity.RESULT_OK,
                    shadowOf(picker).getResultIntent());
            app.settle();
            assertEquals(m[2], ((TextView) form.findViewById(R.id.carModeValue)).getText().toString());
        }
        String kept = JSON.parseObject(AppDriver.get("mobile/def/sp/car_model")).getString("data");
        assertTrue(kept, kept.contains("\"modelName\":\"1.6L 自动舒适版\"") && kept.contains("\"modelName\":\"1.5T 劲动版\""));
        assertFalse(kept, kept.contains("卡罗拉"));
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
