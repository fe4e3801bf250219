/*
 * Shows the remark and advice entries for the order whose id is stored under ORDER_UUID, and lets
 * the user submit them and attach photos. Creating the view reads the cached repair items and the
 * order id, then sends a GET whose reply reaches onReqSuccess and then handleGetAdvise. If the
 * server returns no entries, one entry per repair item is built, with the item name as its remark.
 * Confirm posts the list only when no entry has an id yet. Adapter messages through mHandler pick
 * an entry for a camera photo, and onActivityResult attaches that photo.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.jiadao.JiaDaoRemarkAdviseResult;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseParam;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseResult;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.adapter.rec.RecpairJiaDaoShuomingAdpater;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class RepariJiaDaoShuomingFragment extends TabMenuFragment{

    /**
     * A new adapter is created on each GET reply, replacing the one before.
     */
    private RecpairJiaDaoShuomingAdpater mAdapter;
    @BindView(R.id.listviewFS_new)
    ListView listviewFS_new;
    @BindView(R.id.emptyText)
    TextView emptyText;
    /**
     * The handler reads this list at the same index an entry has in compare.
     */
    List<RepairItemResult> items;
    JiaDaoRemarkAdviseResult adviseResult;
    /**
     * Stays null until the GET reply arrives; it is the list that is shown, submitted and edited.
     */
    List<SpOrderRemarkAdviseResult> compare;
    /**
     * The entry last picked for a photo, read later in onActivityResult.
     */
    SpOrderRemarkAdviseResult newPicData;
    private String orderUuid;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.jd_repair_shuoming, null);
        mUnbinder = ButterKnife.bind(this, view);
        // May be null; handleGetAdvise then has no fallback entries to build.
        items = (List<RepairItemResult>)ErpMap.getValue("repairItems",false);
        orderUuid = SPUtil.readSP("ORDER_UUID");
        // Sent before the view is returned; the reply is handled asynchronously in onReqSuccess.
        getRemarkAdvise();
        return view;
    }

    @Override
    public boolean updateFragmentUI(Object obj) {


        return false;
    }



    @OnClick({R.id.confirmButton})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.confirmButton:
                List<SpOrderRemarkAdviseParam> listParam = new ArrayList<>();
                boolean isUpLoad = true;
                // Before the GET reply, compare is null, so a click does nothing.
                if(compare == null)
                    break;
                // An entry with an id means the list was already saved; the loop stops and the
                // dialog is shown instead of posting.
                for(SpOrderRemarkAdviseResult ar : compare){
                    if(ar.getId() != null) {
                        isUpLoad = false;
                        break;
                    }
                    SpOrderRemarkAdviseParam param = new SpOrderRemarkAdviseParam();
                    param.setOrderUuid(orderUuid);
                    param.setRemark(ar.getRemark());
                    // Every submitted entry uses type 0.
                    param.setType(0);
                    listParam.add(param);
                }
                if(isUpLoad)
                    addHttpReqLoad(AppHttpMethod.POST,HttpServerConfig.JIADAO_ADVISE_REMARK,listParam,String.class);
                else
                    showRemaindDialog(-1,"已经提交成功");
                break;
            default:
                break;
        }
    }

    private void getRemarkAdvise(){
        // The URL is the remark path plus the order id, so the prefix check in onReqSuccess
        // matches both this GET and the POST.
        addHttpReqLoad(AppHttpMethod.GET,HttpServerConfig.JIADAO_ADVISE_REMARK+orderUuid,new JiaDaoRemarkAdviseResult());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if(whatUrl.startsWith(HttpServerConfig.JIADAO_ADVISE_REMARK)){
            if (httpMethod == AppHttpMethod.GET) {
                handleGetAdvise(response);
            }else {
                showRemaindDialog(-1,"提交成功");
                // The POST reply is read as a list of strings and handed, together with compare,
                // to uploadJiaDaoImg.
                List<String>  imgIds = ((List<String>)response);
                if(imgIds != null){
                    OrderItemService s = new OrderItemService();
                    s.uploadJiaDaoImg(compare,imgIds);
                }
            }
        }

        return true;
    }

    private void handleGetAdvise(Object response){
        mAdapter = new RecpairJiaDaoShuomingAdpater();
        mAdapter.setHandler(mHandler);
        listviewFS_new.setAdapter(mAdapter);
        adviseResult = (JiaDaoRemarkAdviseResult)response;
        compare = adviseResult.getCompare();
        // Entries from the server take precedence; items are used only when the server returned
        // none.
        if(compare != null && compare.size() > 0) {
            mAdapter.setData(compare);
        }
        else {
            if(items != null && items.size() > 0) {
                compare = new ArrayList<>();
                for (RepairItemResult item : items) {
                    SpOrderRemarkAdviseResult advise = new SpOrderRemarkAdviseResult();
                    advise.setRemark(item.getItemName());
                    compare.add(advise);
                }
                mAdapter.setData(compare);
            }

        }
        // The empty text stays visible when neither the server nor the cached items gave any
        // entry.
        if (compare != null && compare.size() != 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter sends the tapped view id in msg.what and the entry in msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case R.id.iv_add:
                        newPicData = (SpOrderRemarkAdviseResult)msg.obj;//记住是哪一个类中的数据
                        // Example: if the entry sits at index 2 in compare, the principal id of
                        // items.get(2) must equal the current employee id before the camera opens.
                        if(compare.indexOf(newPicData) != -1 &&  items.get(compare.indexOf(newPicData)).getPrincipalId().intValue() == UserSingle.getInstance().getSpEmpResult().getEmpId().intValue())//修改图片只有  第一负责人才能操作
                         fetchImageFromCamera();
                        else {
                        showRemaindDialog(-1, items.get(compare.indexOf(newPicData)).getPrincipalName() + "才能做图片修改");
                        break;
                    }
                    break;
                case R.id.iv_delete:
                    ((SpOrderRemarkAdviseResult) msg.obj).setPic(null);
                    break;
            }
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picPath comes from the base class and is applied to the entry picked last.
        if (picPath != null && newPicData != null) {
            newPicData.setPic(picPath);
            mAdapter.notifyDataSetChanged();
            //这里需要上传图片
            if(newPicData.getId() != null) {
                List<String> imgs = new ArrayList<>();
                imgs.add(picPath);
                FileServerPathService service = new FileServerPathService();
                // The upload is keyed by the table name, the field name and the entry id as a
                // string.
                List<FileUploadParam> files = service.getFileParam("order_remark_advise", "pic", newPicData.getId()+"", imgs);
                HttpServerConfig HttpServerConfig = new HttpServerConfig();
                AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_img, files, null);
            }
        }
    }

}
