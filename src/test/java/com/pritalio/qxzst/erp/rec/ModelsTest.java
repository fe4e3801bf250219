/*
 * Walks the reception form's car-model picker for the two seeded cars. One test defines models in
 * the picker's dialog for 粤B12345, checks they come back to the form and are saved on the server,
 * and checks that a model without a price leaves the confirm button disabled. The other test picks
 * a standard model for 粤B24680, first by search and then through the brand, serial and model
 * lists, and saves the form to check the car record. After each pick the finished picker's result
 * intent is passed to the form through receiveResult. openReception reaches the form by typing the
 * plate into the province field and six character boxes.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.ui.fragment.models.StandardModelsFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionNormalFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.ReceptionPlateNoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Choosing a car model on the reception form: a standard model of the catalogue, or one of the shop's own defined and picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // car-b is the record whose saved labels and price the second test reads back.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B24680\",\"name\":\"王五\",\"mobile\":\"13955556666\",\"vin\":\"LFV2A21K8A3654321\",\"ownerId\":302}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** Two models defined from the picker come back to the form and are kept; without a price it can't be sent. */
    @Test
    public void definesModelsAndRefusesOneWithoutPrice() throws Exception {
        // Each row holds brand, series, model, year and price, in the order of the dialog's
        // fields. The empty price in the third row is the refused case.
        String[][] models = {{"大众", "朗逸", "1.6L 自动舒适版", "2015", "120000"}, {"本田", "思域", "1.5T 劲动版", "2017", "150000"},
                {"丰田", "卡罗拉", "1.2T 先锋版", "2018", ""}};
        for (String[] m : models) {
            // The form is reopened each round, so each model goes through a fresh picker.
            AppDriver app = openReception("粤B12345");
            FragmentActivity form = app.activity();
            form.findViewById(R.id.carModeValueLayout).performClick();
            app.settle();
            // Clicking the model row starts ModelsSelectTabActivity, which is now the current
            // activity.
            assertTrue(app.activity() instanceof ModelsSelectTabActivity);
            Activity picker = app.activity();
            picker.findViewById(R.id.txt_right).performClick();
            app.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The order matches the columns of models, so m[i] goes into fields[i].
            int[] fields = {R.id.edt_brand, R.id.edt_series, R.id.edt_model, R.id.edt_year, R.id.edt_price};
            for (int i = 0; i < fields.length; i++) {
                ((TextView) dialog.findViewById(fields[i])).setText(m[i]);
            }
            // With no price the confirm button stays disabled and the loop ends, so the third
            // model is never sent. It comes last so the other two are sent first.
            if (m[4].isEmpty()) {
                assertFalse(dialog.findViewById(R.id.btn_common_oval).isEnabled());
                break;
            }
            dialog.findViewById(R.id.btn_common_oval).performClick();
            app.settle();
            // Confirming the dialog finishes the picker with a result.
            assertTrue(picker.isFinishing());
            // The picker's result intent is handed to the form as if the picker had returned it
            // with RESULT_OK.
            shadowOf(form).receiveResult(new Intent(form, ModelsSelectTabActivity.class), Activity.RESULT_OK,
                    shadowOf(picker).getResultIntent());
            app.settle();
            // The form shows only the model name, column 2, not the brand or series.
            assertEquals(m[2], ((TextView) form.findViewById(R.id.carModeValue)).getText().toString());
        }
        // The data of the car_model response must hold both sent model names and no trace of the
        // refused 卡罗拉.
        String kept = JSON.parseObject(AppDriver.get("mobile/def/sp/car_model")).getString("data");
        assertTrue(kept, kept.contains("\"modelName\":\"1.6L 自动舒适版\"") && kept.contains("\"modelName\":\"1.5T 劲动版\""));
        assertFalse(kept, kept.contains("卡罗拉"));
    }

    /** A search of the standard catalogue finds a model; one picked brand → serial → model is received with its price. */
    @Test
    public void picksAStandardModelBySearchOrFromTheTree() throws Exception {
        // Index 0 is the search result and index 1 the tree pick. The last pick is the one that
        // gets saved.
        String[] expected = {"2019款 1.2T 先锋版", "2015款 1.6L 自动舒适版"};
        AppDriver app = null;
        FragmentActivity form = null;
        // app and form live outside the loop because the save after it uses the second round's
        // form.
        for (int way = 0; way < 2; way++) {
            app = openReception("粤B24680");
            form = app.activity();
            form.findViewById(R.id.carModeValueLayout).performClick();
            app.settle();
            Activity picker = app.activity();
            StandardModelsFragment standard = app.waitFor(StandardModelsFragment.class);
            RecyclerView list = standard.getView().findViewById(R.id.recyclerView);
            if (way == 0) {
                EditText search = picker.findViewById(R.id.edt_search);
                search.setText("卡罗拉");
                // An Enter key-down on the search field runs the search.
                search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                app.settle();
                // Exactly one catalogue model matches 卡罗拉, so row 0 is that model.
                assertEquals(1, ((BaseQuickAdapter<?>) list.getAdapter()).getData().size());
                AppDriver.row(list, 0).performClick();
            } else {
                // 本田, 大众, 丰田 by their first letters; 大众's serials 朗逸 and 帕萨特, then 朗逸's models.
                assertEquals("大众", ((TextView) AppDriver.row(list, 1).findViewById(R.id.carName)).getText().toString());
                AppDriver.row(list, 1).performClick();
                app.settle();
                ExpandableListView tree = standard.getView().findViewById(R.id.expandListView);
                assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
                // Flat position 0 is the first group, 朗逸; clicking it with no view expands it.
                tree.performItemClick(null, 0, 0);
                app.settle();
                assertEquals(2, tree.getExpandableListAdapter().getChildrenCount(0));
                // With group 0 expanded, flat position 1 is its first child, the model expected in
                // expected[1].
                tree.performItemClick(null, 1, 0);
            }
            app.settle();
            assertTrue(picker.isFinishing());
            shadowOf(form).receiveResult(new Intent(form, ModelsSelectTabActivity.class), Activity.RESULT_OK,
                    shadowOf(picker).getResultIntent());
            app.settle();
            assertEquals(expected[way], ((TextView) form.findViewById(R.id.carModeValue)).getText().toString());
        }
        // Saving sends the form with the model picked last, so the car record carries 朗逸's labels
        // and not the searched model.
        form.findViewById(R.id.img_confirm).performClick();
        app.settle();
        // Reads the first recorded call to car-b's path.
        JSONObject car = AppDriver.records("mobile/def/car/carinfo/car-b").getJSONObject(0);
        assertEquals("大众 朗逸 " + expected[1], car.getString("brandLabel") + " " + car.getString("serialLabel") + " " + car.getString("modelLabel"));
        // The price 119900 comes with the chosen standard model; the form never types one.
        assertEquals(119900, car.getIntValue("price"));
    }

    /** From the home menu's 建单 button: types the plate on the plate page and goes on to the form. */
    private static AppDriver openReception(String plate) throws Exception {
        // Each call relaunches and logs in as the front desk, so every form starts empty.
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.createOrder).performClick();
        assertNotNull(app.waitFor(ReceptionPlateNoFragment.class));
        ((TextView) app.activity().findViewById(R.id.plateNativeValue)).setText(plate.substring(0, 1));
        int[] boxes = {R.id.plateNoValue0, R.id.plateNoValue1, R.id.plateNoValue2, R.id.plateNoValue3,
                R.id.plateNoValue4, R.id.plateNoValue5};
        // One character per box: 粤B12345 puts 粤 in the province field and B, 1, 2, 3, 4, 5 in the
        // six boxes, so a plate must be seven characters long.
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) app.activity().findViewById(boxes[i])).setText(plate.substring(i + 1, i + 2));
        }
        // Goes on from the plate page to the reception form, which openReception waits for.
        app.activity().findViewById(R.id.img_next).performClick();
        assertNotNull(app.waitFor(ReceptionNormalFragment.class));
        app.settle();
        return app;
    }
}
