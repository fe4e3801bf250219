/*
 * Maps a push-message type code and its JSON body to the fragment to open. The body is parsed into
 * SpOrderBaseResult. If parsing fails, the exception is printed and msg stays null. cacheId copies
 * the plate, interval code, car, owner and order identifiers from msg into BusinessOrderSingle's
 * receive result. Several branches also store values in ErpMap before creating the fragment. Type
 * 3, a type code with no case, or a case that throws returns null, so the caller must handle a
 * missing fragment.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.SpOrderBaseResult;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.DispatchingFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.WashCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.RegisterManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.RemindTodayFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPartPriceTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarCheckMainTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;

public class MsgProcessor {

    public BaseFragment getFragmentByMsgType(int msgype, String content) {

        // 解析对象
        SpOrderBaseResult msg = null;
        ContainerFragment mFragment = null;
        try {
            msg = JSON.parseObject(content,
                    SpOrderBaseResult.class);
            // This runs for every type, so the later cacheId calls in the cases repeat the same
            // copy.
            cacheId(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (msgype) {
            case 2:
                mFragment = new RegisterManageFragment();
                break;
            // Type 3 creates nothing, so the method returns null.
            case 3:
                break;
            case 4:
                mFragment = new WashCarFragment(); // 洗车维护
                break;
            case 5:
                mFragment = new WashCarFragment();
                break;
            case 6:
                mFragment = new AppointmentManageFragment();
                break;
            case 7:
                // "currentItem" is set to 2 before the main container is created.
                ErpMap.putValue("currentItem", 2);
                mFragment = new ContainerMainFragment();
                break;
            // There is no break here, so type 8 falls into type 9's branch and opens the same
            // fragment.
            case 8:
                cacheId(msg);
            case 9://配件议价通知门店
                cacheId(msg);
                mFragment = new T3BuyAskPartPriceTabFragment();
                break;
            case 10:
                mFragment = new T3PurchaseListFragment();// 开单采购
                break;
            case 11:
                cacheId(msg);
                mFragment = new WorkOrderSummaryFragment();
                break;
            case 21:        //补单通知到门店
                cacheId(msg);
                // This differs from types 11 and 22 only by setting the "isAddBill" flag before
                // opening the same summary fragment.
                ErpMap.putValue("isAddBill", true);
                mFragment = new WorkOrderSummaryFragment();
                break;
            case 12:
                cacheId(msg);
                mFragment = new DispatchingFragment();// 车辆调度,智能调度
                break;
            case 13:
                cacheId(msg);
                // The "itemIndex" values 0 to 3 are the only thing that separates the four
                // T3CarItemStatusFragment branches.
                ErpMap.putValue("itemIndex", 0);
                mFragment = new T3CarItemStatusFragment();// 车辆计时器
                break;
            case 14:
            // Types 14, 18, 28, 29 and 30 share itemIndex 1.
            case 18:
            case 28:
            case 29:
            case 30:
                cacheId(msg);
                ErpMap.putValue("itemIndex", 1);
                mFragment = new T3CarItemStatusFragment();// 车辆进场，作业方案--进场检查
                break;
            case 15:
            case 23:
                cacheId(msg);
                ErpMap.putValue("itemIndex", 2);
                mFragment = new T3CarItemStatusFragment();// 车辆维修
                break;
            case 16:
                cacheId(msg);
                ErpMap.putValue("itemIndex", 3);
                mFragment = new T3CarItemStatusFragment();// 车辆清洗
                break;
            case 17:
                cacheId(msg);
                mFragment = new T3CarCheckMainTabFragment();
                break;
            case 19:
                String url = "http://erp-server.example:18080/sp-apis/html/app/free/khpj.html?u=";
                ErpMap.putValue("pageTitle", "客户评价");
                // The order UUID is appended directly after the "u=" query parameter. The page
                // title and URL go to ComWebViewFragment through ErpMap.
                ErpMap.putValue("webViewUrl", url + msg.getOrderUuid());
                mFragment = new ComWebViewFragment();
                break;
            case 20:
                cacheId(msg);
                mFragment = new OrderMenuFragment();
                break;
            case 22:
                cacheId(msg);
                mFragment = new WorkOrderSummaryFragment();
                break;
            case 24:
            case 25:
                // Types 24 and 25 pass the message id to the factory method instead of going
                // through ErpMap.
                mFragment = MaterialPutStorageDetailFragment.newInstance(msg.getId());// 物料入出库
                break;
            case 26:// 施工通知
                cacheId(msg);
                mFragment = new PreviewHomeFragment();
                break;

            case 27:
                mFragment = new T3PurchaseListFragment();// 开单采购
                break;
            case 31:
                // The task number and root id are stored under the GOAL_ keys before the goal
                // detail fragment is created.
                ErpMap.putValue("GOAL_TASK_NO", msg.getTaskno());
                ErpMap.putValue("GOAL_ROOT_ID", msg.getRootId());
                mFragment = new GoalDetailsFragment();// 目标管理任务
                break;
            case 32://今天要干的提醒详情
            case 33://今天要回的访
            case 34://今天要接的客户
            case 35://今天续保通知
            // Types 32 to 37 all open the same reminder fragment.
            case 36:
            case 37:
                mFragment = new RemindTodayFragment();// 今天要做事情
                break;
            default:
                // Unknown type codes leave mFragment null.
                break;
        }
        return mFragment;
    }

    /**
     * 对工单进行赋值
     */
    private void cacheId(SpOrderBaseResult msg) {
        // A failed parse leaves msg null, and then nothing is copied.
        if (msg != null) {
            BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(msg.getPlateNo());
            BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(msg.getSpIntervalCode());
            BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(msg.getCarUuid());
            // The owner id is overwritten only when it is non-null; the other fields are
            // overwritten even with null values.
            if (msg.getOwnerId() != null) {
                BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(msg.getOwnerId());
            }
            BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(msg.getOrderUuid());
        }
    }
}
