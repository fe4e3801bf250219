/*
 * Keeps a caller-owned list of SpServiceItemResult entries and turns it into request parameters.
 * Entries with no 0 and no 9 act as containers: the no-0 entry holds SpMealsResult objects and the
 * no-9 entry holds SpShopPartResult objects, each created on its first add. Any other no is an
 * ordinary item, matched by its no. getThisItemAmt totals the list. orderItemToParam and
 * hisItemToParam build the SpOrderItemAddListParam for the order whose uuid SPUtil.readSP returns
 * under ORDER_UUID. uploadAddImg and uploadJiaDaoImg then send files tagged with ids the caller
 * passes in, matched to entries by position.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemPartResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpMealsResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemDetailParam;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItemService {


    /**
     * Returns true when an ordinary entry has the same no as itemResult. A null or empty list
     * gives false. intValue() compares the numbers; == on two boxed Integer objects would compare
     * references.
     */
    public boolean containsItem(SpServiceItemResult itemResult,List<SpServiceItemResult> selectResultItems){
        if(selectResultItems!=null && selectResultItems.size()>0){
            for(SpServiceItemResult boxItem:selectResultItems){
                // Container entries are skipped. So an itemResult with no 0 or 9 never matches,
                // and addItemSelected always appends such an itemResult.
                if(boxItem.getNo()==0||boxItem.getNo()==9){

                }else if(boxItem.getNo().intValue() == itemResult.getNo().intValue()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加到购物车
     * @param itemResults
     */
    public void addItemToSelected(List<SpServiceItemResult> itemResults,List<SpServiceItemResult> selectResultItems) {
        // Entries with no 0 or 9 in itemResults are never added here; meals and parts go in
        // through addVipSelected and addPartSelected.
        for(SpServiceItemResult srcItem:itemResults){

            if (srcItem.getNo()!=null && (srcItem.getNo()==0||srcItem.getNo()==9)){
                //过滤掉套餐和精品
            }else {
                // Items whose isSelected is null or anything other than 1 are passed over
                // entirely.
                if (srcItem.getIsSelected()!=null && srcItem.getIsSelected()==1){
                    // A new no is appended as the same object, so later changes to srcItem also
                    // show in the list.
                    if(!containsItem(srcItem,selectResultItems)) {
                        selectResultItems.add(srcItem);
                    }else{
                        // The no is already stored, so the list is left unchanged and the incoming
                        // srcItem takes delayTime, imgs and proDis from the stored entry. Example:
                        // stored no 12 has delayTime 30 and srcItem no 12 has none; afterwards
                        // srcItem has delayTime 30.
                        for(SpServiceItemResult boxItem:selectResultItems){
                            if(boxItem.getNo()==null||boxItem.getNo()==0||boxItem.getNo()==9){

                            }else {
                                if(boxItem.getNo().intValue() == srcItem.getNo().intValue()){
                                    srcItem.setDelayTime(boxItem.getDelayTime());
                                    srcItem.setImgs(boxItem.getImgs());
                                    srcItem.setProDis(boxItem.getProDis());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 把一个工项加入已选列表，已有同号工项时不重复加入.
     */
    public void addItemSelected(SpServiceItemResult itemResult, List<SpServiceItemResult> selectResultItems) {
        if (!containsItem(itemResult, selectResultItems)) {
            selectResultItems.add(itemResult);
        }
    }

    //添加套餐订单对象到订单项中
    public void addVipSelected(SpMealsResult itemResult, List<SpServiceItemResult> selectResultItems) {
        // Appends the meal to the first no-0 entry, creating its list when null. Nothing checks
        // whether the same meal id is already there; hasVipCard does that check.
        boolean isHas = false;
        for (SpServiceItemResult srcItem : selectResultItems) {
            if (srcItem.getNo() == 0) {
                isHas = true;
                if (srcItem.getSpMealsResults()==null){
                    List<SpMealsResult> spMeal = new ArrayList<SpMealsResult>();
                    srcItem.setSpMealsResults(spMeal);
                }
                srcItem.getSpMealsResults().add(itemResult);
                // Only the first no-0 entry is used. Later no-0 entries, if any, are ignored.
                break;
            }
        }
        // The new container is appended after the loop has ended, so the outer list is not changed
        // while it is being iterated.
        if(!isHas){
            SpServiceItemResult spitem = new SpServiceItemResult();
            spitem.setNo(0);
            List<SpMealsResult> spMeal = new ArrayList<SpMealsResult>();
            spMeal.add(itemResult);
            spitem.setSpMealsResults(spMeal);
            selectResultItems.add(spitem);
        }
    }
    /**
     * Same pattern as addVipSelected, but with parts in the stockitems list of the no-9 entry.
     * Duplicates by partId are not checked here; hasMaterial does that.
     */
    public void addPartSelected(SpShopPartResult itemresult, List<SpServiceItemResult> selectResultItems) {
        boolean isHas = false;
        for (SpServiceItemResult srcItem : selectResultItems) {
            if (srcItem.getNo() == 9) {
                isHas = true;
                if (srcItem.getStockitems()==null){
                    List<SpShopPartResult> spParts = new ArrayList<SpShopPartResult>();
                    srcItem.setStockitems(spParts);
                }
                srcItem.getStockitems().add(itemresult);
                break;
            }
        }
        if(!isHas){
            SpServiceItemResult spitem = new SpServiceItemResult();
            spitem.setNo(9);
            List<SpShopPartResult> spPart = new ArrayList<SpShopPartResult>();
            spPart.add(itemresult);
            spitem.setStockitems(spPart);
            selectResultItems.add(spitem);
        }
    }

    /**
     * Searches the first no-9 entry and swaps in the stored part with the same partId. List.remove
     * compares with equals, so this removes the list's own instance even when itemResult is a
     * separate object. When several parts match, the last one is removed.
     */
    public void removePartSelected(SpShopPartResult itemResult, List<SpServiceItemResult> selectResultItems) {
        for (SpServiceItemResult srcItem : selectResultItems) {
            if (srcItem.getNo() == 9) {
                if (srcItem.getStockitems()!=null){
                    for(SpShopPartResult part:srcItem.getStockitems()){
                        if(itemResult.getPartId().intValue() == part.getPartId().intValue()){
                            itemResult = part;
                        }
                    }
                    srcItem.getStockitems().remove(itemResult);
                }
                // Only the first no-9 entry is searched, whether or not it held a match.
                break;
            }
        }
    }
    //从订单项中移除套餐对象
    public void removeVipSelected(SpMealsResult itemResult, List<SpServiceItemResult> selectResultItems) {
        // Same pattern as removePartSelected, matching by meal id in the first no-0 entry's meal
        // list.
        for (SpServiceItemResult srcItem : selectResultItems) {
            if (srcItem.getNo() == 0) {
                if (srcItem.getSpMealsResults()!=null){
                    for(SpMealsResult meal:srcItem.getSpMealsResults()){
                        if(itemResult.getId().intValue() == meal.getId().intValue()){
                            itemResult = meal;
                        }
                    }
                    srcItem.getSpMealsResults().remove(itemResult);
                }
                break;
            }
        }
    }

    //判断订单项中是否已有该套餐
    public boolean hasVipCard(SpMealsResult itemResult, List<SpServiceItemResult> selectResultItems) {
        // Searches only the first no-0 entry; the break stops the scan there. False comes back
        // when that entry has no meal with the same id or there is no no-0 entry.
        for (SpServiceItemResult srcItem : selectResultItems) {
            if (srcItem.getNo() == 0) {
                if (srcItem.getSpMealsResults()!=null){
                    for(SpMealsResult meal:srcItem.getSpMealsResults()){
                        if(meal.getId().intValue() == itemResult.getId().intValue()){
                            return true;
                        }
                    }

                }
                break;
            }
        }
        return false;
    }
    /**
     * Replaces a stored ordinary item with sItem by removing the entry with the same no and
     * appending sItem at the end, so the item moves to the last position. Nothing happens when no
     * ordinary entry has that no.
     */
    public void updateItemPrice(List<SpServiceItemResult> selectResultItems,SpServiceItemResult sItem) {
        if(containsItem(sItem,selectResultItems)){
            removeItemByItemNo(selectResultItems,sItem.getNo());
            selectResultItems.add(sItem);
        }
    }
    /**
     * Same as hasVipCard for parts: matches partId within the first no-9 entry only.
     */
    public boolean hasMaterial(SpShopPartResult itemResult,List<SpServiceItemResult> selectResultItems){
        for(SpServiceItemResult srcItem:selectResultItems){
            if (srcItem.getNo()==9) {
                //精品
                if (srcItem.getStockitems()!=null){
                    for(SpShopPartResult part:srcItem.getStockitems()){
                        if(part.getPartId().intValue() == itemResult.getPartId().intValue()){
                            return true;
                        }
                    }
                }
                break;
            }
        }
        return false;
    }
    public void removeItemByItemNo(List<SpServiceItemResult> selectResultItems,int no) {
        // The match is found first and removed after the loop, so the list is not modified during
        // iteration. Only the first ordinary entry with that no goes; container entries are never
        // removed here.
        SpServiceItemResult removeItem = null;
        for (SpServiceItemResult item : selectResultItems) {
            if(item.getNo()==0||item.getNo()==9){

            }else {
                if(item.getNo() == no){
                    removeItem = item;
                    break;
                }
            }
        }
        if(removeItem!=null){
            selectResultItems.remove(removeItem);
        }
    }
    /**
     * 获取工单项费用
     * @return
     */
    public   double getThisItemAmt(List<SpServiceItemResult> selectResultItems) {
        // Adds three things: the price of every meal in the no-0 entry, price times orderUseAmount
        // for each part in the no-9 entry, and the itemFee of each ordinary item whose isSelected
        // is set and not 1. Example: a meal at 100, a part at 25 with amount 2, and an item with
        // isSelected 0 and fee 80 total 100 + 50 + 80 = 230.
        double amt = 0;
        for(SpServiceItemResult item:selectResultItems){
            if(item.getNo()==0){
                //套餐
                if (item.getSpMealsResults()!=null){
                    for(SpMealsResult spMeal:item.getSpMealsResults()){
                        // Meals without a price add nothing.
                        if(spMeal.getPrice()!=null){
                            amt +=spMeal.getPrice().doubleValue();
                        }
                    }
                }
            }else if(item.getNo() == 9){

                if (item.getStockitems()!=null){
                    for(SpShopPartResult spPart:item.getStockitems()){
                        double allPrice = spPart.getPrice().doubleValue()
                                * spPart.getOrderUseAmount();
                        amt +=allPrice;
                    }
                }
            }else{
                // Items with isSelected 1 or null add nothing, which matches the ordinary items
                // orderItemToParam submits when isSelected is 0.
                if(item.getIsSelected()!=null && item.getIsSelected()!=1){
                    amt +=item.getItemFee().doubleValue();
                }
            }
        }
        return amt;
    }

    /**
     * 将工单项转为参数对象
     * @param selectResultItems
     * @param isAdd
     * @return
     */
    public   SpOrderItemAddListParam orderItemToParam(
            List<SpServiceItemResult> selectResultItems, boolean isAdd) {
        // Builds one SpOrderItemAddParam per qualifying entry. The meal container becomes one
        // param with itemNo 0 and one detail per priced meal. The part container becomes one param
        // with itemNo 9 and one detail per priced part. An ordinary item becomes a param only when
        // isSelected is 0 and itemFee is set.
        SpOrderItemAddListParam listParam = new SpOrderItemAddListParam();
        List<SpOrderItemAddParam> sps = new ArrayList<SpOrderItemAddParam>();
        for(SpServiceItemResult sp:selectResultItems){
            if(sp.getNo()==0 && sp.getSpMealsResults() !=null){
                SpOrderItemAddParam mealParam = mealToParam(sp.getSpMealsResults());
                // mealToParam always returns an object, so a meal container is added even if none
                // of its meals had a price.
                if(mealParam!=null){
                    mealParam.setItemName("套餐");
                    sps.add(mealParam);
                }
            }else if(sp.getNo()==9 && sp.getStockitems() !=null){
                // orderPartToParam returns null when no part has a price, so a part container
                // holding only unpriced parts adds nothing.
                SpOrderItemAddParam mealParam = orderPartToParam(sp.getStockitems());
                if(mealParam!=null){
                    mealParam.setItemName("精品");
                    sps.add(mealParam);
                }
            }else{
                // A container whose list is null falls through to this branch, but the no checks
                // keep it out.
                if(sp.getNo()!=9 && sp.getNo() !=0 && sp.getIsSelected() !=null && sp.getIsSelected()==0 && sp.getItemFee()!=null){
                    SpOrderItemAddParam param = new SpOrderItemAddParam();
                    //套餐和精品要单独做处理
                    param.setAllPrice(sp.getItemFee());
                    param.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                    param.setParentItemNo(sp.getParentNo());
                    param.setItemNo(sp.getNo());
                    param.setItemName(sp.getName());
                    param.setRealPrice(sp.getItemFee());
                    param.setDiscountRate(100);
                    param.setOriginalPrice(sp.getItemFee());
                    if(sp.getSpRemindSourceId()!=null){
                        param.setSpRemindSourceId(sp.getSpRemindSourceId());
                    }
                    // With isAdd, the param is flagged with isAdd 1 and carries the item's
                    // delayTime and its proDis as reason. addItemToSelected copies these from
                    // earlier stored entries.
                    if(isAdd){
                        //没有完结工时的的订单添加项目
                        param.setIsAdd(1);
                        param.setDelayTime(sp.getDelayTime());
                        param.setReason(sp.getProDis());
                    }
                    sps.add(param);
                }
            }
        }
        listParam.setListParam(sps);
        return listParam;
    }

    /**
     * 上传追加项目图片
     * @param selectResultItems
     * @param itemIds 传过来的是对象ID
     */
    public void uploadAddImg(List<SpServiceItemResult> selectResultItems,List<String> itemIds) {
        FileServerPathService service = new FileServerPathService();
        // imgIndex counts items whose isSelected is null or 0. It starts at -1, so the first such
        // item uses itemIds.get(0); any other isSelected value skips the item without advancing
        // the index. Example: isSelected values 0, 1, null map to ids 0, skipped, 1.
        int imgIndex = -1;
        for(int i=0;i<selectResultItems.size();i++){
            SpServiceItemResult spItem = selectResultItems.get(i);
            if (spItem.getIsSelected()==null||spItem.getIsSelected()==0) {
                imgIndex ++;
            }else{
                continue;
            }
            // Images are sent as one batch to load_img, tagged order_item_add and pic with the
            // item's id; the callback only shows a toast on success or failure.
            if(spItem.getImgs()!=null && spItem.getImgs().size()>0){
                List<FileUploadParam> files = service
                        .getFileParam("order_item_add", "pic",
                                itemIds.get(imgIndex),
                                spItem.getImgs());
                HttpServerConfig serverConfig = new HttpServerConfig();
                AppHttpUtil.sendFile(UIUtils.getActivity(),
                        serverConfig.load_img, files,
                        new HttpRequestInterface() {
                            @Override
                            public void onSuccess(String response) {
                                ToastUtil.showShort("图片上传成功");
                            }

                            @Override
                            public boolean onFile(int code,
                                                  String message, String response) {
                                ToastUtil.showShort("图片上传失败");
                                return false;
                            }
                        });
            }

            // Videos go to load_video under order_item_add_video, using the same itemIds entry as
            // the item's images, so one item can trigger two separate uploads.
            if(spItem.getVideoResultList()!=null && spItem.getVideoResultList().size()>0) {
                List<FileUploadParam> files = service
                        .getFileParamVideo("order_item_add_video", "video",
                                itemIds.get(imgIndex),
                                spItem.getVideoResultList());
                HttpServerConfig serverConfig = new HttpServerConfig();
                AppHttpUtil.sendFile(UIUtils.getActivity(),
                        serverConfig.load_video, files,
                        new HttpRequestInterface() {
                            @Override
                            public void onSuccess(String response) {
                                ToastUtil.showShort("视频上传成功");
                            }

                            @Override
                            public boolean onFile(int code,
                                                  String message, String response) {
                                ToastUtil.showShort("视频上传失败");
                                return false;
                            }
                        });
            }
            }
    }

    public void uploadJiaDaoImg(List<SpOrderRemarkAdviseResult> rdItems,List<String> itemIds) {
        FileServerPathService service = new FileServerPathService();
        // Pairs rdItems and itemIds by position, so itemIds needs at least as many entries as
        // rdItems. Each item sends its single pic, and no callback is passed, so results are not
        // reported here.
        for(int i=0;i<rdItems.size();i++){
            SpOrderRemarkAdviseResult spItem = rdItems.get(i);
            List<String> imgs = new ArrayList<>();
            imgs.add(spItem.getPic());
            List<FileUploadParam> files = service
                    .getFileParam("order_remark_advise", "pic",
                            itemIds.get(i),
                            imgs);
            HttpServerConfig serverConfig = new HttpServerConfig();
            AppHttpUtil.sendFile(UIUtils.getActivity(),
                    serverConfig.load_img, files,
                    null);
        }
    }
    /**
     * 套餐对象转参数
     * @param meals
     * @return
     */
    private SpOrderItemAddParam mealToParam(List<SpMealsResult> meals) {
        // Always returns a param with itemNo 0, even when no meal has a price and the detail list
        // is empty. Each priced meal becomes a type-1 detail whose real, original, unit and all
        // price all equal the meal price.
        SpOrderItemAddParam itemParam = new SpOrderItemAddParam();
        itemParam.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
        itemParam.setItemNo(0);
        List<SpOrderItemDetailParam> detailParams = new ArrayList<SpOrderItemDetailParam>();
        for(SpMealsResult meal:meals){
            if(meal.getPrice()!=null){
                SpOrderItemDetailParam detailParam = new SpOrderItemDetailParam();
                detailParam.setRealPrice(meal.getPrice());
                detailParam.setMealsId(meal.getId());
                detailParam.setMealsName(meal.getName());
                detailParam.setMealsType(meal.getType());
                detailParam.setDetailType(1);
                // Set again on every priced meal, so it ends as the price of the last priced meal,
                // not a sum.
                itemParam.setOriginalPrice(meal.getPrice());
                detailParam.setOriginalPrice(meal.getPrice());
                detailParam.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                detailParam.setOrderItemId(0);
                detailParam.setVolidDays(meal.getVolidDays());
                detailParam.setBalance(meal.getBalance());
                detailParam.setPrice(meal.getPrice());
                detailParam.setAllPrice(meal.getPrice());
                detailParams.add(detailParam);
            }
        }
        itemParam.setItemDetails(detailParams);
        return itemParam;
    }


    /**
     * 精品对象转参数，没有带价格的精品时返回null
     * @param select
     * @return
     */
    private SpOrderItemAddParam orderPartToParam(List<SpShopPartResult> select) {
        SpOrderItemAddParam itemParam = new SpOrderItemAddParam();
        itemParam.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
        itemParam.setItemNo(9);

        List<SpOrderItemDetailParam> detailParams = new ArrayList<SpOrderItemDetailParam>();

        for (SpShopPartResult item : select) {
            SpOrderItemDetailParam detailParam = new SpOrderItemDetailParam();
            if (item.getPrice() != null) {
                // allPrice is unit price times orderUseAmount, for example 12.5 times 3 gives
                // 37.5. That value goes through MathUtil.getBigDecimal with argument 2 for the all
                // and real prices, while originalPrice and price keep the unit price.
                double allPrice = item.getPrice().doubleValue()
                        * item.getOrderUseAmount();

                detailParam.setAllPrice(MathUtil.getBigDecimal(allPrice,2));
                detailParam.setOriginalPrice(item.getPrice());
                detailParam.setRealPrice(MathUtil.getBigDecimal(allPrice,2));
                detailParam.setPartId(item.getPartId());
                detailParam.setDetailType(0);
                detailParam.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                detailParam.setOrderItemId(9);
                detailParam.setPartName(item.getName());
                detailParam.setPrice(item.getPrice());
                detailParam.setAmount(item.getOrderUseAmount());

                detailParams.add(detailParam);
            }
        }
        // Returning null tells orderItemToParam to skip the part container.
        if(detailParams.size()==0){
            itemParam = null;
        }else{
            itemParam.setItemDetails(detailParams);
        }
        return itemParam;
    }


    /**
     * 历史工单项转参数
     * @param hyOrderItemResults
     * @param isBack 是否返工订单
     * @return
     */
    public SpOrderItemAddListParam hisItemToParam(List<SpHyOrderItemResult> hyOrderItemResults,boolean isBack) {
        // Makes one param per history item from its itemNo, with reworkId taken from the history
        // itemId. No prices are copied at any level. With isBack, each param and the list itself
        // get outRework 1.
        SpOrderItemAddListParam listParam = new SpOrderItemAddListParam();
        List<SpOrderItemAddParam> sps = new ArrayList<SpOrderItemAddParam>();
        for(SpHyOrderItemResult sp:hyOrderItemResults){
            SpOrderItemAddParam param = new SpOrderItemAddParam();
            param.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
            param.setItemNo(sp.getItemNo());
            param.setReworkId(sp.getItemId());
            if(isBack){
                param.setOutRework(1);
            }
            sps.add(param);
            // A history item with a null part list gets no detail list, rather than an empty one.
            // Each part that is present becomes a type-0 detail with partId, amount and name.
            if(sp.getHyOrderItemPartResults()!=null){
                List<SpOrderItemDetailParam> itemDetails = new ArrayList<>();
                for(SpHyOrderItemPartResult part:sp.getHyOrderItemPartResults()){
                    SpOrderItemDetailParam detail=new SpOrderItemDetailParam();
                    detail.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                    detail.setDetailType(0);
                    detail.setPartId(part.getPartId());
                    detail.setAmount(part.getAmount());
                    detail.setPartName(part.getPartName());
                    itemDetails.add(detail);
                }
                param.setItemDetails(itemDetails);
            }

        }
        if(isBack){
            //说明是返工单
            listParam.setOutRework(1);
        }
        listParam.setListParam(sps);

        return listParam;
    }
}
