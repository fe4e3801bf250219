/*
 * Shows the invitation screen. On creation it reads the stored user mobile and GETs the invite
 * count, which onReqSuccess writes into the count label. The face-to-face button logs an analytics
 * event, stores request_type 1 in ErpMap and opens T3QRCodeActivity. The send button logs an event
 * and GETs an invite link, which onReqSuccess shares to Weixin through UMShare.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.Page;
import com.pritalio.qxzst.erp.ui.activity.T3QRCodeActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.HashMap;
import java.util.List;

public class T3RequestFragment extends ContainerHeadFragment {

    @BindView(R.id.txt_request_count)
    TextView mTxtRequestCount;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_personal_request, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("邀请");
        // The sendOut request later reuses the phone set here, so it depends on initView having
        // run.
        phone = SPUtil.readSP("USER_MOBILE");
        // The mobile is added to the query string as it is, with no encoding.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.REQUEST_COUNT + "?mobile=" + phone, Page.class);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @OnClick({R.id.faceToface, R.id.sendOut})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faceToface:
                MobclickAgent.onEvent(getActivity(), "Face_To_Face_Request");
                ErpMap.putValue("request_type", 1);
                rightIn(new T3QRCodeActivity());
                break;
            case R.id.sendOut:
                MobclickAgent.onEvent(getActivity(), "Share_Send_Invitation");
                // The empty HashMap matches the map type that onReqSuccess casts this response to.
                addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.REQUEST + "?mobile=" + phone, new HashMap());
                break;
        }
    }

    private String phone;

    private void share() {
        T3DialogUtil.buildShareDialog(getHoldingActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Both branches match by prefix, and REQUEST is tested first, so a URL that matches both
        // prefixes takes the share branch.
        if (whatUrl.startsWith(HttpServerConfig.REQUEST)) {
            HashMap<String, String> map = (HashMap<String, String>) response;
            // The shared link is the response's "url" entry; the title and text are the same fixed
            // string.
            String url = map.get("url");
            String title = "我使用了" + ResourceUtils.getString(R.string.share_title);
            String text = "我使用了" + ResourceUtils.getString(R.string.share_title);
            UMShare(SHARE_MEDIA.WEIXIN, url, text, title);
        } else if (whatUrl.startsWith(HttpServerConfig.REQUEST_COUNT)) {
            List<Page> list = (List<Page>) response;
            // The count shown is getLen of the first Page in the response.
            mTxtRequestCount.setText(list.get(0).getLen() + "");
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI so share flows it started can finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
