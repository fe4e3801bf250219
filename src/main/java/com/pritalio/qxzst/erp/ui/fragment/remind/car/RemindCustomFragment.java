/*
 * Shows a list of custom reminders passed in through fragment arguments and handles the row
 * actions that the adapter posts. Taps arrive as Messages at MyHandler. Phone starts a call to the
 * record's mobile number, and delete opens a confirmation dialog whose callback sends a POST with
 * the record's source id. When a response for the delete URL succeeds, the callback stored under
 * key 3 in CallbackManager is run; the list held here is not changed locally.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.car;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.dialog.delete.DeleteTipsDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.callback.CallbackManager;
import com.pritalio.qxzst.erp.util.callback.IGlobalCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/*
 * 类名：RemindCustomFragment
 * 功能：自定义提醒 页面
 */
public class RemindCustomFragment extends TabFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RemindCustomAdapter mAdapter;

    /**
     * Given to the adapter in initRecyclerview. Adapter clicks reach handleMessage below with the
     * view id in what.
     */
    private MyHandler mHandler=new MyHandler(this);
    private List<RemindTodayResult> mRemindTodayResults=new ArrayList<>();
    /**
     * Static, with only a weak reference to the fragment, so pending messages do not keep a
     * destroyed fragment alive. Messages that arrive after the fragment is collected are dropped.
     */
    private static  class  MyHandler extends Handler{
        private WeakReference<RemindCustomFragment> mWeakReference;
        public MyHandler(RemindCustomFragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RemindCustomFragment activity = mWeakReference.get();
            if(activity!=null){
                RemindTodayResult item = (RemindTodayResult) msg.obj;
                switch (msg.what){
                    case R.id.txt_delete:
                        activity.showDeleteDialog(item);
                        break;
                    case R.id.txt_phone:
                        // Without a mobile number no call is started, and a toast is shown
                        // instead.
                        if(item.getMobile()!=null){
                            activity.startTel(item.getMobile());
                        }else{
                            ToastUtil.showLong("拨号器不可用");
                        }
                        break;
                }
            }
        }
    }

    /**
     * The cast requires the list to be an ArrayList of Parcelable records. onCreate reads it back
     * under the same key.
     */
    public static RemindCustomFragment newInstance(List<RemindTodayResult> remindResults) {
        Bundle args = new Bundle();
            args.putParcelableArrayList("remindResult", (ArrayList<? extends Parcelable>) remindResults);
        RemindCustomFragment fragment = new RemindCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mRemindTodayResults = args.getParcelableArrayList("remindResult");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_remind_custom;
    }

    @Override
    public void init() {
        initRecyclerview();
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }
    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RemindCustomAdapter();
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerview));
        mAdapter.setHandler(mHandler);
        // A null or empty argument list still gets a new empty list, so the empty view set above
        // is shown.
        if(mRemindTodayResults!=null&&mRemindTodayResults.size()>0){
            mAdapter.setNewData(mRemindTodayResults);
        }else{
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 删除提醒任务
     */
    private void fetchRemindDelete(WeakHashMap<String, Object> map) {
        String url = HttpServerConfig.REMIND_DELEATE;
        addHttpReqNoLoad(AppHttpMethod.POST, url, map, null);
    }

    private void showDeleteDialog(RemindTodayResult item) {
        DeleteTipsDialog dlg = new DeleteTipsDialog(getHoldingActivity(),"确定删除提醒？");
        // The delete request starts only after the dialog calls back.
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                deleteSelectRemind(item);
                return null;
            }
        });
        dlg.show();
    }
    /**
     * Builds {"remindSourceIds": [{"remindSourceId": id}]}, a list with one entry for the single
     * record being deleted.
     */
    private void deleteSelectRemind(RemindTodayResult item) {
        List<WeakHashMap<String, Object>> paramList = new ArrayList<>();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("remindSourceId", item.getSpRemindSourceId());
        paramList.add(param);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("remindSourceIds", paramList);
        fetchRemindDelete(map);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        //提醒列表删除
        if (whatUrl.startsWith(HttpServerConfig.REMIND_DELEATE)) {
            //获取到保存的回调并执行
            IGlobalCallback callback = CallbackManager.getInstance().getCallback(3);
            if (callback != null) {
                callback.executeCallback(null);
            }
        }
        // Other URLs, and the delete URL after its callback has run, still go to the base class,
        // whose result is returned.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
