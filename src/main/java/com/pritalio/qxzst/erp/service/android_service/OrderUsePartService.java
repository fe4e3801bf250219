/*
 * Manages a caller-owned list of SpShopPartResult matched by partId and turns it into part-use
 * parameters. Parts whose isSelect is true count as already on the order. addOrderPartToSelected
 * creates such parts from order details, removal refuses them, and both conversion methods leave
 * them out. As a result, only the parts picked in this list are submitted.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.WorkItemAddPartParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemPartAddParam;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderUsePartService {

    /**
     * Compares partId with intValue(), so two Integer objects holding the same number match. An
     * empty list gives false.
     */
    public boolean containsPart(List<SpShopPartResult> selectPartItems,
                                SpShopPartResult partItem) {
        boolean isContain = false;
        for(SpShopPartResult selected:selectPartItems){
            if(selected.getPartId().intValue() == partItem.getPartId().intValue()){
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 判断是否可以删除
     * @param partItem
     * @return
     */
    public boolean removePartAble(List<SpShopPartResult> selectPartItems,
                                  SpShopPartResult partItem) {
        // Only the first entry with the same partId decides the result. It returns true when that
        // entry exists and isSelect is false, and false when the part is absent or marked
        // isSelect.
        boolean isRemove = false;
        for(SpShopPartResult selected:selectPartItems){
            if(selected.getPartId().intValue() == partItem.getPartId().intValue()){
                if(selected.isSelect()){
                    //系统添加的，不可以删 false
                }else{
                    isRemove = true;
                }
                break;
            }
        }
        return isRemove;
    }

    /**
     * Returns the same result as removePartAble. When the part is removable, the list's own
     * instance is swapped in so that remove() finds it. Otherwise nothing is removed.
     */
    public boolean removePartFromSelected(List<SpShopPartResult> selectPartItems,SpShopPartResult partItem) {
        boolean isRemove = false;
        for(SpShopPartResult selected:selectPartItems){
            if(selected.getPartId().intValue() == partItem.getPartId().intValue()){
                if(selected.isSelect()){
                    //系统添加的，不可以删 false
                }else{
                    partItem = selected;
                    isRemove = true;
                }
                break;
            }
        }
        if (isRemove) {
            selectPartItems.remove(partItem);
        }
        return isRemove;
    }

    public void addPartSelected(List<SpShopPartResult> selectPartItems,SpShopPartResult partItem) {
        // 比较所有已选项
        boolean isContain = false;
        for (SpShopPartResult selected : selectPartItems) {
            if (selected.getPartId().intValue() == partItem.getPartId().intValue()) {
                isContain = true;
                break;
            }
        }
        // The add happens after the loop, so the iterator never advances over the
        // changed list. An empty list gets the part added.
        if (!isContain) {
            selectPartItems.add(partItem);
        }
    }

    /**
     * 配件结果转为配件使用参数，已选中的配件不提交
     * @param orderItemId
     * @return
     */
    public  List<SpOrderItemPartAddParam> partResultToPartParam(
            List<SpShopPartResult> partResults,Integer orderItemId) {
        // Returns null, not an empty list, for a null or empty input. A non-empty input made only
        // of isSelect parts returns an empty list. Each submitted part carries name,
        // orderUseAmount as amount, price and materialSrc.
        List<SpOrderItemPartAddParam> params = null;
        if (null != partResults && partResults.size() != 0) {
            params = new ArrayList<SpOrderItemPartAddParam>();

            for (SpShopPartResult part : partResults) {

                if (part.isSelect()) {
                    //如果是已经选中的则不添加到提交订单方法
                }else {
                    SpOrderItemPartAddParam param = new SpOrderItemPartAddParam();

                    param.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                    param.setOrderItemId(orderItemId);
                    param.setPartId(part.getPartId());
                    param.setPartName(part.getName());
                    param.setAmount(part.getOrderUseAmount());
                    param.setPrice(part.getPrice());
                    param.setIsRescue(part.getMaterialSrc());//材料来源

                    params.add(param);
                }
            }
        }
        return params;
    }


    /**
     * 订单项生成时，单独添加配件使用方法
     *
     * @param orderItemId
     * @return
     */
    public  WorkItemAddPartParam addPartParam(List<SpShopPartResult> partResults,Integer orderItemId) {
        // Same filtering as partResultToPartParam, wrapped in one WorkItemAddPartParam without
        // prices. It returns null for a null or empty input, and a param with an empty part list
        // when every part has isSelect set.
        WorkItemAddPartParam param = new WorkItemAddPartParam();
        List<WorkItemAddPartParam.ItemPartsBean> partsBeenList = new ArrayList<WorkItemAddPartParam.ItemPartsBean>()
                ;
        param.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
        param.setOrderItemId(orderItemId);

        if (null != partResults
                && partResults.size() != 0) {
            for (SpShopPartResult part : partResults) {
                WorkItemAddPartParam.ItemPartsBean partsBean = new WorkItemAddPartParam.ItemPartsBean();

                if (part.isSelect()) {

                }else {
                    partsBean.setPartId(part.getPartId());
                    partsBean.setPartName(part.getName());
                    partsBean.setAmount(part.getOrderUseAmount());

                    partsBeenList.add(partsBean);
                }
            }
            param.setItemParts(partsBeenList);
        } else {
            param = null;
        }
        return param;
    }


    /**
     * 添加到已选项
     *
     * @param orderItemParts
     */
    public void addOrderPartToSelected(List<SpShopPartResult> selectPartItems,
                                       List<SpOrderItemDetailResult> orderItemParts) {
        // Appends one isSelect placeholder per order detail without checking for duplicates, so
        // calling it twice with the same details adds each part twice.
        for (SpOrderItemDetailResult itemDetail : orderItemParts) {
            SpShopPartResult spShopPartResult= addOrderPartToSelected(itemDetail);
            selectPartItems.add(spShopPartResult);
        }
    }
    public SpShopPartResult addOrderPartToSelected(SpOrderItemDetailResult orderItemParts) {
        // Only partId and isSelect are set here. That is enough for the partId matching and the
        // isSelect checks that the other methods use.
        SpShopPartResult spShopPartResult = new SpShopPartResult();
        spShopPartResult.setPartId(orderItemParts.getPartId());
        spShopPartResult.setSelect(true);

        return spShopPartResult;

    }
}
