/*
 * Shows a ListView titled 材料类型 and sends a GET request for part types when created. onReqSuccess
 * fills the list with the names of the returned PartTypeResult objects, and tapping a row closes
 * the dialog and hands the matching PartTypeResult to callBack. The types field links the two
 * steps: it holds the list the rows were built from, so row positions map straight to its indexes.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.rec.PartTypeResult;
import com.pritalio.qxzst.erp.ui.adapter.SimpleAdapter;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料类型选择：从服务器读取配件类型（part_type）列表，点选一项把PartTypeResult交给回调
 */
public class T3PartTypeDialog extends BaseDialog {

    private ListView listView;
    /**
     * Starts empty, so a response that is not a List still builds an empty adapter instead of
     * failing on size().
     */
    private List<PartTypeResult> types = new ArrayList<>();

    public T3PartTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("材料类型");
        listView = new ListView(getContext());
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (callBack != null) callBack.callBack(types.get(position));
            }
        });
        // The listener is attached before the request is made; the rows themselves are only filled
        // in onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.part_type, PartTypeResult.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The cast is unchecked: every element is assumed to be a PartTypeResult, and nothing here
        // verifies it.
        if (response instanceof List) {
            types = (List<PartTypeResult>) response;
        }
        // names is parallel to types, so the row at position i is types.get(i) when clicked.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        listView.setAdapter(new SimpleAdapter(names));
        return true;
    }
}
