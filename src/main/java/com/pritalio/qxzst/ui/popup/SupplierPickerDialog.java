package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing the shop's suppliers, loaded from the server each time it opens; the
 * callback gets the chosen SpSupplierResult.
 */
public class SupplierPickerDialog extends BrandPickerDialog {

    private final List<SpSupplierResult> suppliers = new ArrayList<SpSupplierResult>();

    public SupplierPickerDialog(final CallBackInterface callback, String title) {
        super(null, new ArrayList<String>(), title);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dimissWindow();
                callback.callBack(suppliers.get(position));
            }
        });
    }

    @Override
    public void show(View anchor) {
        super.show(anchor);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.SUPPLIER_URL + "?pageIndex=1&pageSize=100",
                SpSupplierResult.class);
    }

    @Override
    public void showAt(View anchor) {
        show(anchor);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (response instanceof List) {
            suppliers.clear();
            suppliers.addAll((List<SpSupplierResult>) response);
            List<String> names = new ArrayList<String>();
            for (SpSupplierResult supplier : suppliers) {
                names.add(supplier.getName());
            }
            setChoices(names);
        }
        return true;
    }
}
