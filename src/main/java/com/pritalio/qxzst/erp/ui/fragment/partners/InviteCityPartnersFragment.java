/*
 * Lets a partner see their invitation code, page through the people they invited, and share an
 * invite link to a social app. The list part works like the ranking screen: refresh and load-more
 * change pageIndex, isLoading and isFirst. onReqSuccess splits the first response element into the
 * partner's own data and a page of invite rows. Sharing goes from share to shareUM to
 * umShareListener, and a successful share posts the name and phone typed in the form to the same
 * invite endpoint. A successful post then reloads page 1, and onActivityResult forwards activity
 * results to UMShareAPI.
 */
package com.pritalio.qxzst.erp.ui.fragment.partners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.partners.InvitePartnersResult;
import com.pritalio.qxzst.erp.ui.adapter.partner.InviteCityPartnersAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 邀请城市合伙人
 * </p>
 */


public class InviteCityPartnersFragment extends ContainerFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_invitation_code)
    TextView mTxtInvitationCode;
    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    private InviteCityPartnersAdapter mAdapter;
    /**
     * True after load-more and false after a refresh or a successful invite post; decides whether
     * doInviteList appends or replaces.
     */
    private boolean isLoading;
    /**
     * Starts false, so the first response sets the invitation code; refresh and load-more set it
     * to true, and the reload after an invite post keeps whatever value it has.
     */
    private boolean isFirst;
    /**
     * Starts at 1; refresh and a successful invite post reset it, and each load-more adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Share link built in the dialog click handler; fetchInviteCityPartners uses its own local url
     * and not this field.
     */
    private String url;
    /**
     * Title and body text passed to every share call.
     */
    private String title = "邀请好友";
    private String text = "邀请好友pppp";
    /**
     * Set from the partner data of the first response and appended to PARTNER_REQUEST to build the
     * share link.
     */
    private String mInvitationCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_city_partners, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mBtnCommon.setText("邀请新朋友加入");
        mTxtMiddleTitle.setText("邀请城市合伙人");
        initRecyclerView();
        setListener();
        // Only this first load and the reload after an invite post show the loading indicator.
        fetchInviteCityPartners(true);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new InviteCityPartnersAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 0));
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 with isLoading false makes doInviteList replace the list; the
                        // removed footer is the no-more-data view that a finished load-more may
                        // have added.
                        pageIndex = 1;
                        isLoading = false;
                        isFirst = true;
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        fetchInviteCityPartners(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The index advances before the fetch, so the next page is requested and
                        // then appended.
                        pageIndex++;
                        isLoading = true;
                        isFirst = true;
                        fetchInviteCityPartners(false);
                    }
                }, Constans.DelayMillis);
            }
        });
    }

    private void fetchInviteCityPartners(boolean isShowLoading) {
        // Example: the second load-more after a refresh asks for pageIndex=3&pageSize=30.
        String url = HttpServerConfig.PARNTERS_INVITE_INFO + "?pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, InvitePartnersResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, InvitePartnersResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // GET answers the list request and POST answers the invite sent from umShareListener; both
        // share this URL prefix.
        if (whatUrl.startsWith(HttpServerConfig.PARNTERS_INVITE_INFO)) {
            if (AppHttpMethod.GET == httpMethod) {
                // The first list element holds both the partner's data and the page of invite
                // rows; a null or empty response changes nothing.
                List<InvitePartnersResult> list = (List<InvitePartnersResult>) response;
                if (list != null && list.size() > 0) {
                    if (!isFirst) {
                        InvitePartnersResult.PartnerBean partner = list.get(0).getPartner();
                        doPartnerData(partner);
                    }
                    List<InvitePartnersResult.InviteListBean> listInvite = list.get(0).getList();
                    doInviteList(listInvite);
                }
            } else if (AppHttpMethod.POST == httpMethod) {
                // A successful invite post reloads the list with the loading indicator, starting
                // again from page 1 and replacing the list.
                pageIndex = 1;
                mAdapter.removeAllFooterView();
                isLoading = false;
                fetchInviteCityPartners(true);
            }
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Only a failed invite post shows the server message here; every failure still goes on to
        // the base handler.
        if (whatUrl.startsWith(HttpServerConfig.PARNTERS_INVITE_INFO) && AppHttpMethod.POST == httpMethod) {
            ToastUtil.showLong(message);
        }
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    private void doInviteList(List<InvitePartnersResult.InviteListBean> listInvite) {
        // A null or empty page leaves the adapter as it is, except after load-more, where it ends
        // loading.
        if (isLoading || (listInvite != null && listInvite.size() > 0)) {
            if (isLoading) {
                if (listInvite != null && listInvite.size() > 0) {
                    mAdapter.addData(listInvite);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    // An empty page after load-more ends loading and adds the no-more-data footer,
                    // which a refresh or an invite post removes.
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                }
            } else {
                if (listInvite != null && listInvite.size() > 0) {
                    mAdapter.setNewData(listInvite);
                } else {
                    mAdapter.setNewData(new ArrayList());
                }
            }
        }
    }

    private void doPartnerData(InvitePartnersResult.PartnerBean partner) {
        // Kept for building the share link as well as shown on screen.
        mInvitationCode = partner.getInviteCode();
        mTxtInvitationCode.setText(partner.getInviteCode());
    }

    @OnClick({R.id.img_back, R.id.btn_common, R.id.txt_invite_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            case R.id.txt_invite_rules:
                ErpMap.putValue("pageTitle", "邀请规则");
                ErpMap.putValue("webViewUrl", HttpServerConfig.PARTNER_REQUEST_RULER);
                rightIn(new ComWebViewFragment(), 1);
                break;
            case R.id.btn_common:

                share();
                break;
            default:
                break;
        }
    }

    private void share() {
        T3DialogUtil.buildShareDialog(getContext(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The link is rebuilt on every pick from the current invitation code; when
                // RUN_MODE is 1 the "/app/" part of the path is replaced with the longer path.
                url = HttpServerConfig.PARTNER_REQUEST + mInvitationCode;
                if (APKRunConfig.RUN_MODE == 1) {
                    url = url.replace("/app/", "/qxzst-sp-apis/html/app/");
                }
                LogUtil.e("InviteCityPartnersFragment", "url=" + url);
                // Positions 0 to 3 map to WeChat, WeChat Moments, QQ and QZone; any other position
                // shares nothing.
                switch (position) {
                    case 0:
                        shareUM(SHARE_MEDIA.WEIXIN, url, text, title);
                        break;
                    case 1:
                        shareUM(SHARE_MEDIA.WEIXIN_CIRCLE, url, text, title);
                        break;
                    case 2:
                        shareUM(SHARE_MEDIA.QQ, url, text, title);
                        break;
                    case 3:
                        shareUM(SHARE_MEDIA.QZONE, url, text, title);
                        break;
                }
            }
        }, false, false);

    }

    public void shareUM(SHARE_MEDIA share_media, String url, String text, String
            title) {


        // WeChat and Moments both need the WeChat client, and QQ and QZone both need the QQ
        // client; when it is missing a toast is shown and nothing is shared.
        if ((SHARE_MEDIA.WEIXIN.toString().equals(share_media.toString()) || SHARE_MEDIA.WEIXIN_CIRCLE.toString().equals(share_media.toString()))) {
            if (!UMShareAPI.get(UIUtils.getApplicationContext()).isInstall(UIUtils.getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtil.showLong("请安装微信客户端");
                return;
            }
        }

        if ((SHARE_MEDIA.QQ.toString().equals(share_media.toString()) || SHARE_MEDIA.QZONE.toString().equals(share_media.toString()))) {
            if (!UMShareAPI.get(UIUtils.getApplicationContext()).isInstall(UIUtils.getActivity(), SHARE_MEDIA.QQ)) {
                ToastUtil.showLong("请安装QQ客户端");
                return;
            }
        }

        // The launcher icon is used as the share image, and umShareListener receives the outcome.
        new ShareAction(getActivity())
                .withMedia(new UMImage(getActivity(), R.drawable.ic_launcher))
                .withTitle(title)
                .withTargetUrl(url)
                .withText(text)
                .setPlatform(share_media)
                .setCallback(umShareListener)

                .share();
    }

    /**
     * Turns a successful share into an invite record; errors and cancels only show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String name = mEdtName.getText().toString();
            String phone = mEdtPhone.getText().toString();

            // The post is sent only when both name and phone are filled; otherwise the share
            // succeeds without recording anyone.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("inviteeName", name);
                params.put("inviteeMobile", phone);
                // On success this comes back to the POST branch of onReqSuccess, which reloads the
                // list from page 1; on failure onReqFailure shows the server message.
                addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PARNTERS_INVITE_INFO, params, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showLong("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showLong("分享取消了");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every activity result is also passed to UMShareAPI.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }
}
