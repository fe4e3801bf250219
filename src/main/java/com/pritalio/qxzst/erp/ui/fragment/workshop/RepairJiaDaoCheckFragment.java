/*
 * Shows a per-order checklist of maintenance items with current and maximum values, and saves
 * edits back to the server. initView reads the order id and plate number from stored preferences,
 * attaches the adapter and sends a GET for the order's saved rows. onReqSuccess passes the result
 * to handleRemainRecord, which substitutes 19 default rows when nothing is saved. Row events
 * posted by the adapter reach MyHandler; both a seek-bar change and a confirmed edit dialog end in
 * uploadOrderRemainRecord, which POSTs every row.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemainRecordParam;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemainRecordResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.RepairJiaDaoCheckAdapter;
import com.pritalio.qxzst.erp.ui.dialog.workshop.RepairJiaDaoCheckEditDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RepairJiaDaoCheckFragment extends ContainerHeadFragment {
    private RepairJiaDaoCheckAdapter mAdapter;
    private String orderUuid;
    /**
     * name, current, max and no are parallel arrays read at the same index, and each holds exactly
     * the 19 entries the default loop expects; index 7, for example, yields no 8, max 100 and
     * current 0.
     */
    private String[] name = {"机油", "机油滤芯", "空气滤芯", "空调滤芯", "汽油滤芯", "变速箱油", "变速箱油滤芯",
            "刹车油", "防冻液", "转向助力油", "火花塞", "蓄电池", "前刹车片", "后刹车片", "前刹车盘", "后刹车盘",
            "前轮胎", "后轮胎", "发电机皮带"
    };
    private Integer[] current = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    private Integer[] max = {10000,10000,20000,20000,60000,80000,80000,100,80,40000,50000,100,13,13,10000,10000,8,8,10000};
    private Integer[] no = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,11,12,13,14,15,16,17,18,19};
    @BindView(R.id.listView)
    ListView mListView;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * The fragment is held only through a WeakReference, so a queued message does not keep a
     * destroyed fragment alive; a message that arrives after the fragment is collected is dropped
     * by the null check.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RepairJiaDaoCheckFragment> mWeakReference;

        public MyHandler(RepairJiaDaoCheckFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final RepairJiaDaoCheckFragment fragment = mWeakReference.get();
            if(fragment != null){
                // msg.what reuses view ids as event codes from the adapter: a seekBar event
                // uploads the whole list, while tv_edit expects msg.obj to be the row's
                // SpOrderRemainRecordResult.
                switch (msg.what) {
                    case R.id.seekBar:
                        fragment.uploadOrderRemainRecord();
                        break;
                    case R.id.tv_edit:
                        final SpOrderRemainRecordResult item = (SpOrderRemainRecordResult) msg.obj;
                        RepairJiaDaoCheckEditDialog dlg = new RepairJiaDaoCheckEditDialog(item.getName(),item);
                        // The callback ignores its argument: it redraws the list and then uploads
                        // all rows, so whatever state item holds at that moment is what gets
                        // saved.
                        dlg.setCallBack(new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                fragment.mAdapter.notifyDataSetChanged();
                                fragment.uploadOrderRemainRecord();
                                return null;
                            }
                        });
                        dlg.show();
                        break;
                }
            }
        }
    }
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.t3_common_listview, null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    private void initView(){
        middleTitle.setText(SPUtil.readSP("PLATE_NO"));
        mAdapter = new RepairJiaDaoCheckAdapter();
        mListView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mListView.setDividerHeight(0);
        // orderUuid is read once here and reused by every upload, so uploadOrderRemainRecord
        // depends on initView having run first.
        orderUuid = SPUtil.readSP("ORDER_UUID");
        // The GET address is the record path followed by orderUuid, which is why onReqSuccess
        // matches by prefix.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.JIADAO_REMAIN_RECORD + orderUuid, SpOrderRemainRecordResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response){
        // A prefix test catches both the GET, whose URL carries the order id, and the POST sent to
        // the bare path; the method then tells them apart.
        if(whatUrl.startsWith(HttpServerConfig.JIADAO_REMAIN_RECORD)){
            if(httpMethod == AppHttpMethod.GET){
                handleRemainRecord(response);
            } else if(httpMethod == AppHttpMethod.POST){
                ToastUtil.showLong("修改成功");
            }
        }
        return super.onReqSuccess(httpMethod,whatUrl,response);
    }
    private void handleRemainRecord(Object response){
        List<SpOrderRemainRecordResult> list = (List<SpOrderRemainRecordResult>) response;
        // no saved record yet: fall back to the default items
        if(list == null || list.size() == 0){
            list = new ArrayList<>();
            // Builds one row per index 0 to 18 from the parallel arrays, so an order with no saved
            // data starts with every item at current 0.
            for (int i = 0; i < 19; i++) {
                SpOrderRemainRecordResult rr = new SpOrderRemainRecordResult();
                rr.setNo(no[i]);
                rr.setName(name[i]);
                rr.setMax(max[i]);
                rr.setCurrent(current[i]);
                list.add(rr);
            }
        }
        mAdapter.setData(list);
    }

    private void uploadOrderRemainRecord(){
        List<SpOrderRemainRecordParam> paramList = new ArrayList<>();
        // Every row in the adapter is sent, not only the edited one, and each is tagged with the
        // same orderUuid; no response type is given because a successful POST only shows a toast.
        for (SpOrderRemainRecordResult rrr : mAdapter.getDatas()) {
            SpOrderRemainRecordParam param = new SpOrderRemainRecordParam();
            param.setOrderUuid(orderUuid);
            param.setCurrent(rrr.getCurrent());
            param.setMax(rrr.getMax());
            param.setName(rrr.getName());
            param.setNo(rrr.getNo());
            paramList.add(param);
        }
        addHttpReqLoad(AppHttpMethod.POST,HttpServerConfig.JIADAO_REMAIN_RECORD,paramList,null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the queue stops pending adapter events from opening dialogs or starting uploads
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
