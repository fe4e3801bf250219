/*
 * Bottom popup listing objects fetched by a GET request started in the constructor. onReqSuccess
 * stores a list result, labels each object by its public getName method or its string form, and
 * fills the list. showBottom sets the title text and a click handler that closes the window and
 * passes the chosen object to the callback. isloading stays true until the request succeeds or
 * fails.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.SimpleAdapter;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的对象列表：创建时从url加载（结果为cls的列表），每行显示对象的名称（getName，没有则toString），
 * 选中的对象交给回调，列表上方显示标题
 */
public class HeadSelectObjectPopupWindow<T> extends BasePopupWindow {

    private List<T> items = new ArrayList<>();
    private boolean isloading = true;
    private ListView listView;
    private TextView title;

    public HeadSelectObjectPopupWindow(String url, Class<T> cls) {
        super();
        addHttpReqNoLoad(AppHttpMethod.GET, url, cls);
    }

    public boolean isIsloading() {
        return isloading;
    }

    @Override
    protected View createWindowView() {
        LinearLayout layout = createTitledLayout(UIUtils.getActivity());
        // Takes the first child of the titled layout as the title view.
        title = (TextView) layout.getChildAt(0);
        listView = new ListView(UIUtils.getActivity());
        layout.addView(listView);
        return layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A response that is not a List leaves items as they were, empty until a list has arrived.
        if (response instanceof List) {
            items = (List<T>) response;
        }
        isloading = false;
        // names is parallel to items, so a tapped position indexes items directly.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
        }
        listView.setAdapter(new SimpleAdapter(names));
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int responseCode, String strErrMsg, String strResult) {
        isloading = false;
        return false;
    }

    private static String nameOf(Object item) {
        try {
            // Any failure, including the class having no public getName, falls back to
            // String.valueOf; a getName that returns null shows as "null".
            return String.valueOf(item.getClass().getMethod("getName").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    public void showBottom(View view, final CallBackInterface callBack, String titleText) {
        // Needs createWindowView to have run first, since title and listView are set there.
        title.setText(titleText);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dimissWindow();
                callBack.callBack(items.get(position));
            }
        });
        showBottom(view);
    }
}
