/*
 * Lets the user pick one car record from a list passed in the launching intent under "list", and
 * merges the other listed records into it on the server. A row click toggles single selection in
 * selectList, and the button sends the picked record's UUID as the main one with every other
 * listed UUID. When the reply holds at least one record, its carUuid, ownerId, plateNo and
 * spIntervalCode are written into the receive result held by BusinessOrderSingle. The activity
 * then finishes with RESULT_OK so the caller can reload from that state.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarBaseInfoResult;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.ui.adapter.MergeFilesAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeFilesActivity extends ToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    @BindView(R.id.txt_help)
    TextView mTxtHelp;
    /**
     * Renders resultList and reads which row is picked from selectList, so both lists must be
     * handed to it before the first click.
     */
    private MergeFilesAdapter mAdapter;
    private List<CarBaseInfoResult> resultList=new ArrayList<>();
    /**
     * Holds zero or one record, because the click listener clears it before adding.
     */
    private List<CarBaseInfoResult> selectList=new ArrayList<>();
    /**
     * Reused across button presses and cleared before each fill, so a second press after a failed
     * request does not send duplicate UUIDs.
     */
    private List<String> carUuids=new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_merge_files;
    }

    @Override
    public void init() {
        setMiddleTitle("选择合并对象");
        mTxtHelp.setText(Html.fromHtml(ResourceUtils.getString(R.string.merge_files_help)));
        mBtnCommon.setText("档案合并");
        initRecyclerView();
        setRecyclerViewListener();
    }

    /**
     * 档案合并
     */
    private void fetchMegerUpload(String mainCarUuid, List<String> carUuids) {
        Map<String, Object> params = new HashMap<>();
        params.put("mainCarUuid", mainCarUuid);
        params.put("carUuids", carUuids);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.CAR_MERGE_URL, params, SpCarsResult.class);
    }

    private void initRecyclerView(){
        mAdapter = new MergeFilesAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if(getIntent()!=null) {
            // Replaces the empty default list with the records the caller serialized into the
            // intent.
            resultList = (List<CarBaseInfoResult>) getIntent().getSerializableExtra("list");
        }
        mAdapter.setNewData(resultList);
        mAdapter.setSelectList(selectList);
    }

    private void setRecyclerViewListener(){
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CarBaseInfoResult carBaseInfoResult=mAdapter.getData().get(position);
                // Clicking the selected row deselects it, and clicking any other row replaces the
                // selection; for example, with B selected, a click on C leaves only C.
                if(selectList.contains(carBaseInfoResult)){
                    selectList.remove(carBaseInfoResult);
                }else {
                    selectList.clear();
                    selectList.add(carBaseInfoResult);
                }
                // Refreshes every row so the old and new selection marks both redraw.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_common)
    public void onViewClicked() {
        // With nothing selected, only a toast is shown and no request is sent.
        if(selectList==null||selectList.size()==0){
            ToastUtil.showShort("请选择合并的档案");
            return;
        }
        String mainCarUuid = selectList.get(0).getCarUuid();
        carUuids.clear();
        // Every listed record except the main one is merged; for example, with rows A, B and C and
        // B selected, mainCarUuid is B and carUuids is [A, C].
        for (CarBaseInfoResult result : mAdapter.getData()) {
            if(!result.getCarUuid().equals(mainCarUuid)){
                carUuids.add(result.getCarUuid());
            }
        }
        fetchMegerUpload(mainCarUuid,carUuids);
    }
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The reply is treated as a list, and only its first element is used.
        List<SpCarsResult> spCarsResultList = (List<SpCarsResult>) response;
        // With a null or empty reply, the shared state is left unchanged and the activity stays
        // open.
        if(spCarsResultList!=null&&spCarsResultList.size()>0){
            SpCarsResult spCarsResult=spCarsResultList.get(0);
            BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(spCarsResult.getCarUuid());
            BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(spCarsResult.getOwnerId());
            BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(spCarsResult.getPlateNo());
            BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(spCarsResult.getSpIntervalCode());
            back();
        }
        // The base handler still runs whether or not the activity is closing.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private void back() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
