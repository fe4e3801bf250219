/*
 * Helper service for workshop repair items. It derives one shared status from a list of items and
 * checks or collects each item's principal against the logged-in employee read from UserSingle. It
 * splits a 100 percent share among selected employees, builds the SpOrderItemOperateParam objects
 * sent for start, status change, pause, finish, add-employee and rework actions, and uploads item
 * pictures and videos through AppHttpUtil.sendFile. Several methods change the RepairItemResult
 * objects passed in (status, name, operates), so callers see those changes on their own lists. The
 * only instance state is the server config field.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.text.TextUtils;

import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.VideoResult;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @包名：com.pritalio.qxzst.erp.service.android_service
 * @类描述：维修操作接口
 */
public class WorkshopRepairService {
    /**
     * The field has the same name as its type, so later expressions such as
     * HttpServerConfig.load_img resolve to this instance and not to the class, because a variable
     * name takes precedence over a type name.
     */
    HttpServerConfig HttpServerConfig = new HttpServerConfig();

    //从维修项目中获取状态
    public int getRepairItemStatus(List<RepairItemResult> orderItems) {
        // -1 is returned both for an empty or null list and for a list whose items disagree. For
        // example, statuses 3,3,3 give 3, while 3,4,3 stop at the second item and give -1.
        int status = -1;
        if (orderItems == null || orderItems.size() == 0) {
            return status;
        }
        for (RepairItemResult item : orderItems) {
            if (status == -1) {
                status = item.getStatus();
            } else {
                if (status == item.getStatus()) {
                    continue;
                } else {
                    status = -1;
                    break;
                }
            }
        }
        return status;
    }

    //为订单设置状态
    public int setetRepairItemStatus(List<RepairItemResult> orderItems, int staute) {
        // Each item's status is overwritten, and only codes 4 and 3 also get a display name; any
        // other code leaves the item's existing name unchanged. The passed code is echoed back
        // unless the list is null or empty, which gives -1.
        int status = staute;
        if (orderItems == null || orderItems.size() == 0) {
            status = -1;
            return status;
        }
        for (RepairItemResult item : orderItems) {
            item.setStatus(staute);
            if (staute == 4) {
                item.setStaName("暂停");
            } else if (staute == 3) {
                item.setStaName("维修中");
            }
        }
        return status;
    }

    //操作人判断
    public boolean getRepairPrincipal(List<RepairItemResult> orderItems) {
        // An empty or null list counts as not the principal. Otherwise the result is true unless
        // some item has both a principal id and a current employee id that differ. Items with a
        // null principal are skipped, so a list with no principals at all returns true.
        boolean second = false;
        // 获取开工项目的主修人
        if (orderItems == null || orderItems.size() == 0) {
            return second;
        }
        second = true;
        for (RepairItemResult item : orderItems) {
            Integer principalId = item.getPrincipalId();
            // The current employee is read from UserSingle on every pass, so getSpEmpResult() must
            // be non-null whenever the list is non-empty.
            Integer empId = UserSingle.getInstance().getSpEmpResult().getEmpId();
            if (principalId != null && empId != null) {
                if (principalId.intValue() != empId.intValue()) {
                    return false;
                }
            }
        }
        return second;
    }

    //主修人
    public Set<Integer> getRepairPrincipalId(List<RepairItemResult> orderItems) {
        // Returns null, not an empty set, for a null or empty list, so callers must null-check.
        // The set removes duplicates, so three items sharing one principal yield a single id.
        Set<Integer> second = null;
        // 获取开工项目的主修人
        if (orderItems == null || orderItems.size() == 0) {
            return second;
        }
        second = new HashSet<>();
        for (RepairItemResult item : orderItems) {
            if (item.getPrincipalId() != null) {
                second.add(item.getPrincipalId());
            }
        }
        return second;
    }

    /**
     * @Description 开工
     */
    public SpOrderItemOperateParam preStartItemParam(List<RepairItemResult> orderItems, String orderId) {
        // The ids and names arrays are filled in the same index order as the list. A null or empty
        // list leaves both unset, and only the order id is sent.
        SpOrderItemOperateParam map = new SpOrderItemOperateParam();
        map.setOrderUuid(orderId);
        if (orderItems != null && orderItems.size() > 0) {
            Integer[] id = new Integer[orderItems.size()];
            String[] itemNames = new String[orderItems.size()];
            for (int i = 0; i < orderItems.size(); i++) {
                id[i] = orderItems.get(i).getId();
                itemNames[i] = orderItems.get(i).getItemName();
            }
            map.setSpOrderItemIds(id);
            map.setSpOrderItemNames(itemNames);
        }
        return map;
    }

    /**
     * 修改工序状态: 开工参数加上暂停状态.
     */
    public SpOrderItemOperateParam preStatusItemParam(List<RepairItemResult> orderItems, String orderId, Integer status) {
        // Reuses the start-request shape and only adds the given status into the pause field.
        SpOrderItemOperateParam map = preStartItemParam(orderItems, orderId);
        map.setPause(status);
        return map;
    }

    /**
     * 选择员工和初始百分比
     */
    public List<EmpRatio> selectEmpRatio(List<SpEmpInfoResult> selectEmps, boolean isAddMyself) {
        // selectEmps must be non-null because it is iterated without a check. isContainMySelf
        // records whether the logged-in employee is already among the selections.
        List<EmpRatio> empRatios = new ArrayList<>();
        boolean isContainMySelf = false;
        for (SpEmpInfoResult emp : selectEmps) {
            if (UserSingle.getInstance().isMySelf(emp.getEmpId())) {
                isContainMySelf = true;
            }
            EmpRatio empRatio = new EmpRatio();
            empRatio.setEmpId(emp.getEmpId());
            empRatio.setEmpName(emp.getEmpName());
            empRatios.add(empRatio);
        }
        if (!isContainMySelf && isAddMyself) {
            EmpRatio empRatio = new EmpRatio();
            empRatio.setEmpId(UserSingle.getInstance().getSpEmpResult().getEmpId());
            empRatio.setEmpName(UserSingle.getInstance().getSpEmpResult().getEmpName());
            // The inserted current employee goes to the front of the list, ahead of the selected
            // employees.
            empRatios.add(0, empRatio);
        }
        if (empRatios.isEmpty()) {
            return empRatios;
        }
        //每人平均分配的百分比
        int ratioValue = 100 / empRatios.size();
        for (EmpRatio ration : empRatios) {
            ration.setRatio(ratioValue);
            //若余数不为0，则余数将分配给操作人
            if (100 % empRatios.size() != 0) {
                if (UserSingle.getInstance().isMySelf(ration.getEmpId())) {
                    // With three people including the current employee, that person gets 100 -
                    // 2*33 = 34 and the others 33 each. The remainder check is the same for every
                    // element; it is only repeated inside the loop.
                    ration.setRatio(100 - (empRatios.size() - 1) * ratioValue);
                }
            }
        }
        //操作人不在列表中时，余数分配给第一人
        if (!isContainMySelf && !isAddMyself) {
            // When the current employee is neither selected nor added, the first entry takes the
            // remainder. With three others this gives 34,33,33. When the division is even, such as
            // four people, it recomputes the same 25 and changes nothing.
            empRatios.get(0).setRatio(100 - (empRatios.size() - 1) * ratioValue);
        }
        return empRatios;
    }

    /**
     * @return void    返回类型
     * @Description 图片上传
     */
    public void upLoadRepairImg(List<RepairItemResult> orderItems) {
        // One upload request is sent per item that has pending paths, and the null callback means
        // results are not reported back. Status 2 selects the before-repair pictures and tag; any
        // other status uses the after-repair ones.
        FileServerPathService fileFeature = new FileServerPathService();
        for (RepairItemResult item : orderItems) {
            List<String> paths = new ArrayList<String>();
            String imgs = "";
            //根据维修开始和维修结束区别传值
            if (item.getStatus() == 2) {
                imgs = item.getBeforePics();
            } else {
                imgs = item.getAfterPics();
            }
            if (!TextUtils.isEmpty(imgs)) {
                String[] array = imgs.split(",");
                //过滤出未上传的图片  否则 添加到上传集合
                for (int i = 0; i < array.length; i++) {
                    // Only entries beginning with "/" are queued. For "a.jpg,/sdcard/b.jpg" just
                    // "/sdcard/b.jpg" is sent.
                    if (array[i].startsWith("/")) {
                        paths.add(array[i]);
                    }
                }
            }
            if (paths.size() > 0) {
                if (item.getStatus() == 2) {
                    List<FileUploadParam> files = fileFeature.getFileParam("order_item_before", "pic", item.getId().toString(), paths);
                    AppHttpUtil.sendFile(UIUtils.getActivity(), HttpServerConfig.load_img, files, null);
                } else {
                    List<FileUploadParam> files = fileFeature.getFileParam("order_item_after", "pic", item.getId().toString(), paths);
                    AppHttpUtil.sendFile(UIUtils.getActivity(), HttpServerConfig.load_img, files, null);
                }
            }
        }
    }

    /**
     * @return void    返回类型
     * @Description 图片上传
     */
    public void upLoadRepairImg(RepairItemResult orderItem, boolean isBefore, final CallBackInterface callBack) {
        // Unlike the list version, the side is chosen by isBefore rather than by item status.
        FileServerPathService fileFeature = new FileServerPathService();
        List<String> paths = new ArrayList<String>();
        String imgs = "";
        //根据维修开始和维修结束区别传值
        if (isBefore) {
            imgs = orderItem.getBeforePics();
        } else {
            imgs = orderItem.getAfterPics();
        }
        if (!TextUtils.isEmpty(imgs)) {
            String[] array = imgs.split(",");
            //过滤出未上传的图片  否则 添加到上传集合
            if (array[array.length - 1].startsWith("/")) {
                paths.add(array[array.length - 1]);
            }
        }
        if (paths.size() > 0) {
            if (isBefore) {
                List<FileUploadParam> files = fileFeature.getFileParam("order_item_before", "pic", orderItem.getId().toString(), paths);
                // callBack is used only on success, so it must be non-null whenever an upload
                // actually fires. On failure a toast is shown and callBack is never called.
                AppHttpUtil.sendFile(UIUtils.getActivity(), HttpServerConfig.load_img, files, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort("维修前图片上传成功");
                        // The callback is always given null; the server response is not passed on.
                        callBack.callBack(null);
                    }

                    @Override
                    public boolean onFile(int statusCode, String message, String result) {
                        ToastUtil.showShort("维修前图片上传失败");
                        return false;
                    }
                });
            } else {
                List<FileUploadParam> files = fileFeature.getFileParam("order_item_after", "pic", orderItem.getId().toString(), paths);
                AppHttpUtil.sendFile(UIUtils.getActivity(), HttpServerConfig.load_img, files, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort("维修后图片上传成功");
                        callBack.callBack(null);
                    }

                    @Override
                    public boolean onFile(int statusCode, String message, String result) {
                        ToastUtil.showShort("维修后图片上传失败");
                        return false;
                    }
                });
            }
        }
    }

    /**
     * @return void    返回类型
     * @Description 视频上传
     */
    public void upLoadRepairVideo(RepairItemResult orderItem, boolean isBefore) {
        // The same getVideoResult() value is sent for both sides. isBefore only chooses the upload
        // tag and the toast text. No caller callback exists, so success and failure show up only
        // as toasts.
        FileServerPathService fileFeature = new FileServerPathService();
        List<VideoResult> paths = new ArrayList<VideoResult>();
        if (isBefore) {
            orderItem.getImgBlobBefore();
        } else {
            orderItem.getImgBlobAfter();
        }
        if (orderItem.getVideoResult() != null) {
            // A null video result leaves paths empty, and then no request is made.
            paths.add(orderItem.getVideoResult());
        }
        if (paths.size() > 0) {
            if (isBefore) {
                List<FileUploadParam> files = fileFeature.getFileParamVideo("order_item_video_before", "video", orderItem.getId().toString(), paths);
                AppHttpUtil.sendFile(UIUtils.getActivity(), HttpServerConfig.load_video, files, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort("维修前视频上传成功");
                    }

                    @Override
                    public boolean onFile(int statusCode, String message, String result) {
                        ToastUtil.showShort("维修前视频上传失败");
                        return false;
                    }
                });
            } else {
                List<FileUploadParam> files = fileFeature.getFileParamVideo("order_item_video_after", "video", orderItem.getId().toString(), paths);
                AppHttpUtil.sendFile(UIUtils.getActivity(), HttpServerConfig.load_video, files, new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShort("维修后视频上传成功");
                    }

                    @Override
                    public boolean onFile(int statusCode, String message, String result) {
                        ToastUtil.showShort("维修后视频上传失败");
                        return false;
                    }
                });
            }
        }
    }
    //完工
    public SpOrderItemOperateParam preFinishItemParam(List<RepairItemResult> orderItems, String orderId) {
        // Finish sends the full item objects plus their names but no id array, unlike the start
        // and pause builders. A null or empty list sends only the order id.
        SpOrderItemOperateParam map = new SpOrderItemOperateParam();
        map.setOrderUuid(orderId);
        if (orderItems != null && orderItems.size() > 0) {
            map.setItemList(orderItems);
            String[] itemNames = new String[orderItems.size()];
            int len = orderItems.size();
            for (int i = 0; i < len; i++) {
                itemNames[i] = orderItems.get(i).getItemName();
            }
            map.setSpOrderItemNames(itemNames);
        }
        return map;
    }

    /**
     * @Description 父项目是否包含自己
     */
    public boolean containMyself(RepairItemResult item) {
        // In effect, true only when the item is non-null, has at least one operate, and some
        // operate is the current employee while the item's principal is not. A null item or
        // missing operates gives false.
        boolean isExit = false;
        if (item == null || item.getOperates() == null || (item != null && item.getOperates() == null || item.getOperates() != null && item.getOperates().size() > 0)) {
            if (item != null && item.getOperates() != null && item.getOperates().size() > 0) {
                for (EmpRatio emp : item.getOperates()) {
                    if (UserSingle.getInstance().isMySelf(emp.getEmpId()) && !UserSingle.getInstance().isMySelf(item.getPrincipalId())) {
                        isExit = true;
                        break;
                    }
                }
            }
        }
        return isExit;
    }

    /**
     * Builds the same ids and names arrays as the start request and adds a pause code and label.
     */
    public SpOrderItemOperateParam prePauseItemParam(List<RepairItemResult> orderItems, String orderId,int pauseCause) {
        SpOrderItemOperateParam map = new SpOrderItemOperateParam();
        map.setOrderUuid(orderId);
        if (orderItems != null && orderItems.size() > 0) {
            Integer[] id = new Integer[orderItems.size()];
            String[] itemNames = new String[orderItems.size()];
            for (int i = 0; i < orderItems.size(); i++) {
                id[i] = orderItems.get(i).getId();
                itemNames[i] = orderItems.get(i).getItemName();
            }
            map.setSpOrderItemIds(id);
            map.setSpOrderItemNames(itemNames);
        }
        String pauseReason = null;
        // Codes 0 to 3 map to fixed reason labels. Any other code still goes into the pause field,
        // but the reason stays null.
        switch (pauseCause) {
            case 0:
                pauseReason = "技术问题";
                break;
            case 1:
                pauseReason = "安装工艺";
                break;
            case 2:
                pauseReason = "配件不适用";
                break;
            case 3:
                pauseReason = "其他";
                break;
            default:
                break;
        }
        map.setPause(pauseCause);
        map.setPauseReason(pauseReason);
        return map;
    }


    /**
     * Neither emps nor orderItems is null-checked, so both must be non-null. Each employee's
     * percent becomes that employee's ratio.
     */
    public SpOrderItemOperateParam preAddEmpItemParam(List<RepairItemResult> orderItems, String orderId, List<SpEmpInfoResult> emps){
        SpOrderItemOperateParam map = new SpOrderItemOperateParam();
        map.setOrderUuid(orderId);
        List<EmpRatio> Operates = new ArrayList<EmpRatio>();
        for (SpEmpInfoResult emp : emps) {
            EmpRatio Operate = new EmpRatio();
            Operate.setEmpId(emp.getEmpId());
            Operate.setEmpName(emp.getEmpName());
            Operate.setRatio(emp.getPercent());
            Operates.add(Operate);
        }
        for (int i = 0; i < orderItems.size(); i++) {
            RepairItemResult reapir = orderItems.get(i);
            // Every item gets the same list instance, so a later change to one item's operates
            // shows up on all of them.
            reapir.setOperates(Operates);
        }
        map.setItemList(orderItems);
        return map;
    }

    /**
     * The caller's empRatios list is assigned as-is to every item, so later edits to that list
     * reach every item. A null or empty item list leaves the item list unset in the request.
     */
    public SpOrderItemOperateParam preT3AddEmpItemParam(List<RepairItemResult> orderItems, String orderId, List<EmpRatio> empRatios){
        SpOrderItemOperateParam map = new SpOrderItemOperateParam();
        map.setOrderUuid(orderId);
        if (orderItems != null && orderItems.size() > 0) {
            for (int i = 0; i < orderItems.size(); i++) {
                RepairItemResult reapir = orderItems.get(i);
                reapir.setOperates(empRatios);
            }
            map.setItemList(orderItems);
        }
        return map;
    }
    /**
     * Rework sends exactly the start request: order id plus parallel item ids and names.
     */
    public SpOrderItemOperateParam preReWorkItemParam(List<RepairItemResult> orderItems, String orderId){
        return preStartItemParam(orderItems, orderId);
    }
}
