/*
 * Shows each steward client as a built-in two-line row, with plate and owner above and car series
 * below. The clientType given at construction picks the date: 0 uses bindTime with a 绑定 label, and
 * any other value uses createTime with a 到店 label.
 */
package com.pritalio.qxzst.ui.adapter.rec.carsteward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * Steward clients: plate, owner and car series; bound clients (type 0) show their bind date,
 * unbound ones (type 1) the date they came.
 */
public class ClientListAdapter extends BaseListAdapter<CarStewardResult> {

    private final int clientType;

    public ClientListAdapter(List<CarStewardResult> clients, int clientType) {
        super(clients, XDYApplication.getInstance());
        this.clientType = clientType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CarStewardResult client = mDatas.get(position);
        // When the chosen time is null, only the series is shown, with no label. For example, a
        // type 0 client with a bind time reads the series, two spaces, 绑定: and the formatted date.
        Long time = clientType == 0 ? client.getBindTime() : client.getCreateTime();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(client.getPlateNo() + "  " + client.getOwnerName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(client.getSerialName()
                + (time == null ? "" : "  " + (clientType == 0 ? "绑定:" : "到店:") + DateUtil.getDateTime(time, DateUtil.DATE_FORMAT)));
        return convertView;
    }
}
