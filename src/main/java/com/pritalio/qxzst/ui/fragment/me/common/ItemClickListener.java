/*
 * Turns a tap on a user-guide entry into a GET request for that entry's pages. The request goes
 * through the fragment's request helper with the help-detail address, and the answer type is
 * HelpItemDetailResult.
 */
package com.pritalio.qxzst.ui.fragment.me.common;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.model.sys.param.HelpItemDetailResult;
import com.pritalio.qxzst.model.sys.param.HelpItemResult;
import com.pritalio.qxzst.ui.fragment.me.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * A tapped guide entry asks for its pages; the answer comes back to the screen's handleListResult,
 * which shows them as pictures.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final UserGuideFragment fragment;

    ItemClickListener(UserGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the adapter view, and only a HelpItemResult row sends a request.
        // Any other object at that position is ignored.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof HelpItemResult) {
            Map<String, Object> params = new HashMap<String, Object>();
            // The entry's id is sent as the itemId parameter.
            params.put("itemId", ((HelpItemResult) item).getId());
            fragment.sendRequestWithParam(HttpMethod.GET, ApiConstants.helpItemDetailUrl, params, HelpItemDetailResult.class);
        }
    }
}
