/*
 * Shows a list of received cars and, when one is tapped, closes itself and forwards the tap to the
 * listener the caller supplied, with the same parent, view, position and id. The close button
 * dismisses without calling that listener.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3RecCarsAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;

import java.util.List;

public class CarSelectItemDialog extends NormalDialog{

    @BindView(R.id.listView)
    ListView listView;
    private View view;
    private T3RecCarsAdapter adapter;
    private List<ReceiveCarResult> receiveCarResults;
    private AdapterView.OnItemClickListener clickListener;

    /**
     * Both values are only stored here and used in onCreate; the listener is called without a null
     * check, so callers must pass one.
     */
    public CarSelectItemDialog(List<ReceiveCarResult> receiveCarResults, AdapterView.OnItemClickListener clickListener){
        this.receiveCarResults = receiveCarResults;
        this.clickListener = clickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflated view is set as content before binding, so listView can be found in it.
        view = inflater.inflate(R.layout.t3_rec_car_select, null, true);
                setContentView(view);
        ButterKnife.bind(this,view);

        adapter = new T3RecCarsAdapter();
        listView.setAdapter(adapter);
        adapter.setData(receiveCarResults);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, then the tap is passed on with its original
                // arguments.
                dismiss();
                clickListener.onItemClick(parent,view,position,id);
            }
        });
    }

    @OnClick(R.id.close_btn)
    public void onClick(View v) {
        dismiss();
    }
}
