/*
 * Lists the order's existing remark or advice entries from the server and lets the user draft,
 * illustrate and submit new ones; type (0 or 1) picks the labels and is sent with each entry.
 * initView reads the order id, wires mAdapter_new over adviseNew and calls getRemarkAdvise, whose
 * GET result fills adviseOld for the upper list. Adapter events reach MyHandler, which attaches
 * pictures, removes drafts or deletes saved entries. Submitting POSTs the drafts; on success their
 * pictures are uploaded against the returned ids, the drafts are cleared and the list is fetched
 * again, as it also is after a DELETE.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.jiadao.JiaDaoRemarkAdviseResult;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseParam;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseResult;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.adapter.rec.RecpairJiaDaoAdpater;
import com.pritalio.qxzst.erp.ui.adapter.rec.RecpairJiaDaoNewAdpater;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RepariJiaDaoFragment extends TabMenuFragment {
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;

    @BindView(R.id.tv_leftContent)
    TextView tv_leftContent;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.listviewFS_ed)
    ListViewForScrollView listviewFS_ed;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    /**
     * isShow is true while the existing list is collapsed; it starts false, which matches a
     * visible list.
     */
    private boolean isShow;

    @BindView(R.id.tv_leftContent_new)
    TextView tv_leftContent_new;
    @BindView(R.id.tv_count_new)
    TextView tv_count_new;
    @BindView(R.id.listviewFS_new)
    ListViewForScrollView listviewFS_new;
    @BindView(R.id.img_arrow_new)
    ImageView img_arrow_new;
    /**
     * Same meaning as isShow, for the draft list.
     */
    private boolean isShow_new;
    // 0: 记录, 1: 建议
    private int type;
    private RecpairJiaDaoNewAdpater mAdapter_new;
    /**
     * The draft row waiting for a picture: the iv_add event sets it before pickImage, and
     * onActivityResult reads it, so only one pick can be pending at a time.
     */
    SpOrderRemarkAdviseResult newPicData;

    /**
     * adviseNew holds unsaved drafts shown by mAdapter_new, and adviseOld holds entries loaded
     * from the server. Each add, remove or clear on adviseNew is followed by notifyDataSetChanged
     * on mAdapter_new and a new count in tv_count_new.
     */
    List<SpOrderRemarkAdviseResult> adviseNew = new ArrayList<SpOrderRemarkAdviseResult>();
    List<SpOrderRemarkAdviseResult> adviseOld = new ArrayList<SpOrderRemarkAdviseResult>();
    private String orderUuid;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Receives row events from both adapters; it reaches the fragment through a WeakReference and
     * drops the message if the fragment is gone.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RepariJiaDaoFragment> mWeakReference;

        public MyHandler(RepariJiaDaoFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final RepariJiaDaoFragment fragment = mWeakReference.get();
            if(fragment != null){
                switch (msg.what) {
                    // The tapped row is remembered first because the chosen image only arrives
                    // later, in onActivityResult.
                    case R.id.iv_add:
                        fragment.newPicData = (SpOrderRemarkAdviseResult) msg.obj;
                        fragment.pickImage();
                        break;
                    case R.id.iv_delete:
                        SpOrderRemarkAdviseResult dleImg = (SpOrderRemarkAdviseResult) msg.obj;
                        dleImg.setPic(null);
                        fragment.mAdapter_new.notifyDataSetChanged();
                        break;
                    // Deletes a saved entry on the server by its id; the list refreshes only when
                    // onReqSuccess sees the DELETE succeed.
                    case R.id.tv_delete:
                        SpOrderRemarkAdviseResult dleData = (SpOrderRemarkAdviseResult) msg.obj;
                        fragment.addHttpReqLoad(AppHttpMethod.DELETE, fragment.HttpServerConfig.JIADAO_ADVISE_REMARK + dleData.getId(), null);
                        break;
                    case R.id.tv_description:
                        // arg1 is the draft's position in adviseNew; remove(int) throws
                        // IndexOutOfBoundsException if it is out of range.
                        int pos = msg.arg1;
                        fragment.adviseNew.remove(pos);
                        fragment.mAdapter_new.notifyDataSetChanged();
                        fragment.tv_count_new.setText("" + fragment.adviseNew.size());
                        break;
                }
            }
        }
    }

    public RepariJiaDaoFragment() {
    }

    /**
     * Lint's ValidFragment check is suppressed for this constructor; the no-arg constructor above
     * leaves type at 0.
     */
    @SuppressLint("ValidFragment")
    public RepariJiaDaoFragment(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jd_repair, null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick({
            R.id.ll_arrowDirection, R.id.ll_arrowDirection_new,
            R.id.leftButton,R.id.rightButton
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                // Appends an empty draft; going from 2 drafts to 3, for example, shows 3 in
                // tv_count_new.
                SpOrderRemarkAdviseResult res = new SpOrderRemarkAdviseResult();
                adviseNew.add(res);
                mAdapter_new.notifyDataSetChanged();
                tv_count_new.setText(adviseNew.size() + "");
                break;
            case R.id.ll_arrowDirection:// 展示列表
                // When isShow is true, the list is made visible with an up arrow and isShow is
                // cleared; otherwise the list is hidden with a down arrow.
                if (isShow) {
                    isShow = false;
                    listviewFS_ed.setVisibility(View.VISIBLE);
                    img_arrow.setImageResource(R.drawable.t3_arrow_up);
                } else {
                    isShow = true;
                    listviewFS_ed.setVisibility(View.GONE);
                    img_arrow.setImageResource(R.drawable.t3_arrow_down);
                }
                break;
            case R.id.ll_arrowDirection_new:// 展示列表
                if (isShow_new) {
                    isShow_new = false;
                    listviewFS_new.setVisibility(View.VISIBLE);
                    img_arrow_new.setImageResource(R.drawable.t3_arrow_up);
                } else {
                    isShow_new = true;
                    listviewFS_new.setVisibility(View.GONE);
                    img_arrow_new.setImageResource(R.drawable.t3_arrow_down);
                }
                break;
            case R.id.rightButton:
                // Builds one param per draft, and the first draft with an empty remark aborts the
                // whole submit with a dialog, so with drafts "a", "" and "b" nothing is posted.
                // Only the order id, remark and type are copied; pictures go up after the POST
                // succeeds.
                if (adviseNew != null && adviseNew.size() > 0) {
                    List<SpOrderRemarkAdviseParam> listParam = new ArrayList<SpOrderRemarkAdviseParam>();
                    for (SpOrderRemarkAdviseResult ar : adviseNew) {
                        SpOrderRemarkAdviseParam param = new SpOrderRemarkAdviseParam();
                        param.setOrderUuid(orderUuid);
                        if (TextUtils.isEmpty(ar.getRemark())) {
                            showRemaindDialog(-1, "请输入建议内容");
                            return;
                        }
                        param.setRemark(ar.getRemark());
                        param.setType(type);

                        listParam.add(param);
                    }
                    addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.JIADAO_ADVISE_REMARK, listParam, String.class);

                } else {
                    showRemaindDialog(-1, "请添加记录");
                }
                break;

            default:
                break;
        }
    }

    private void initView() {
        // Type values other than 0 and 1 keep whatever label text the layout defines.
        if (type == 0) {
            tv_leftContent.setText("已有记录");
            tv_leftContent_new.setText("新增记录");
        } else if (type == 1) {
            tv_leftContent.setText("已有建议");
            tv_leftContent_new.setText("新增建议");
        }
        // orderUuid must be set before getRemarkAdvise runs, because its URL ends with the order
        // id.
        orderUuid = SPUtil.readSP("ORDER_UUID");
        mAdapter_new = new RecpairJiaDaoNewAdpater(adviseNew, type);
        mAdapter_new.setHandler(mHandler);
        listviewFS_new.setAdapter(mAdapter_new);
        getRemarkAdvise();
    }

    private void getRemarkAdvise() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.JIADAO_ADVISE_REMARK + orderUuid, new JiaDaoRemarkAdviseResult());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object response) {
        // A prefix match covers the GET and DELETE URLs, which append an id, as well as the POST
        // to the bare path.
        if (whatUrl.startsWith(HttpServerConfig.JIADAO_ADVISE_REMARK)) {
            if (httpMethod == AppHttpMethod.GET) {
                handleRemarkAdviseData(response);
            } else if (httpMethod == AppHttpMethod.POST) {
                // The POST response is read as image ids and passed along with adviseNew to
                // uploadJiaDaoImg before clear() empties the drafts, so this order of steps
                // matters.
                List<String> imgIds = (List<String>) response;
                if (imgIds != null) {
                    OrderItemService s = new OrderItemService();
                    s.uploadJiaDaoImg(adviseNew, imgIds);
                }
                adviseNew.clear();
                mAdapter_new.notifyDataSetChanged();
                tv_count_new.setText("0");
                getRemarkAdvise();
            } else if (httpMethod == AppHttpMethod.DELETE) {
                getRemarkAdvise();
            }
        }
        // Returns true for every response without calling the base class handler.
        return true;
    }

    private void handleRemarkAdviseData(Object response) {

        JiaDaoRemarkAdviseResult obj = (JiaDaoRemarkAdviseResult) response;
        // A null advise list only resets the count and leaves adviseOld and the adapter already on
        // listviewFS_ed unchanged; otherwise the contents are replaced and a new adapter is built
        // each time.
        if (obj.getAdvise() != null) {
            adviseOld.clear();
            adviseOld.addAll(obj.getAdvise());
            RecpairJiaDaoAdpater mAdapter=new RecpairJiaDaoAdpater(adviseOld,type);
            mAdapter.setmHandler(mHandler);
            listviewFS_ed.setAdapter(mAdapter);
            tv_count.setText("" + adviseOld.size());

        } else {
            tv_count.setText("0");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picPath comes from the base class; when it is non-null, it is stored on the row chosen
        // in the iv_add event and the draft list is redrawn.
        if (picPath != null) {
            newPicData.setPic(picPath);
            mAdapter_new.notifyDataSetChanged();
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued adapter events so none reach the fragment after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
