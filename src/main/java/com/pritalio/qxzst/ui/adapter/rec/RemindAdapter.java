/*
 * Lists the reminders of the car on the current receive order, fetched once over HTTP when the
 * adapter is built. The public constructor hands an empty list to the private one, which gives
 * that same list to the base adapter and later refills it from the callback, so the rows and the
 * fetched data share one list. Each row shows the reminder type and name, then the reason and the
 * date formatted by DateUtil.
 */
package com.pritalio.qxzst.ui.adapter.rec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders of the car being served (loaded when the adapter is made): what to remind,
 * why and when.
 */
public class RemindAdapter extends BaseListAdapter<SpServiceItemResult> {

    public RemindAdapter(Context context) {
        this(context, new ArrayList<SpServiceItemResult>());
    }

    /**
     * The car id is read from BusinessOrderSingle's receive result during construction, so that
     * result must be set before the adapter is made.
     */
    private RemindAdapter(Context context, final List<SpServiceItemResult> reminds) {
        super(reminds, context);
        HttpClient.request(HttpRequest.HttpMethod.GET,
                "spremindsource/car/" + BusinessOrderSingle.getInstance().getReceiveResult().getCarUuid(),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        String data = info.result;
                        // The reply may be a JSON object wrapping the list or a bare array. For an
                        // object, the list is taken from "data" if that key exists, otherwise from
                        // "result".
                        if (data != null && data.trim().startsWith("{")) {
                            JSONObject answer = JSON.parseObject(data);
                            data = answer.containsKey("data") ? answer.getString("data") : answer.getString("result");
                        }
                        List<SpServiceItemResult> parsed = JSON.parseArray(data, SpServiceItemResult.class);
                        // The list is cleared and refilled in place rather than replaced, because
                        // the base adapter holds this same list. A null parse leaves it empty.
                        reminds.clear();
                        if (parsed != null) {
                            reminds.addAll(parsed);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the list is left as it was and only the message is shown.
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SpServiceItemResult remind = mDatas.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(remind.getRemindTypeName() + "  " + remind.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(remind.getRemindReason() + "  "
                + DateUtil.getDateTime(remind.getRemindTime(), DateUtil.DATE_FORMAT));
        return convertView;
    }
}
