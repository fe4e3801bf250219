/*
 * Reads the detect tree of a DetectResult, where types hold specs and specs hold mains. It either
 * lists the type names or builds a submission that marks every main item normal. buildRecordParam
 * also reads the current order and employee from their singletons, which must already be loaded. A
 * null list at any level is treated as empty.
 */
package com.pritalio.qxzst.service.android_service;

import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.workshop.DetectMainResult;
import com.pritalio.qxzst.erp.model.workshop.DetectResult;
import com.pritalio.qxzst.erp.model.workshop.DetectSpecResult;
import com.pritalio.qxzst.erp.model.workshop.DetectTypeResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderDetectRecordParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测结果的类型名称，以及"全部正常"的检测记录.
 */
public class DetectFormatter {

    /**
     * 按顺序返回各检测类型的名称，没有类型时为空数组.
     */
    public String[] getTypeNames(DetectResult result) {
        List<DetectTypeResult> types = result == null ? null : result.getDetectTypes();
        if (types == null) {
            return new String[0];
        }
        // Names keep the order of getDetectTypes, and a null name stays null in the array.
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = types.get(i).getDetectTypeName();
        }
        return names;
    }

    /**
     * 当前工单、当前员工的一条记录，其中每个检测项目一条状态为0(正常)的子记录.
     */
    public SpOrderDetectRecordParam buildRecordParam(DetectResult result) {
        SpOrderDetectRecordParam param = new SpOrderDetectRecordParam();
        // These chained calls throw NullPointerException if no receive result or employee has been
        // loaded.
        param.setSpOrderUuid(BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid());
        param.setEmpId(UserSingle.getInstance().getSpEmpResult().getEmpId());
        List<SpOrderDetectRecordParam> forms = new ArrayList<SpOrderDetectRecordParam>();
        List<DetectTypeResult> types = result == null ? null : result.getDetectTypes();
        if (types != null) {
            for (DetectTypeResult type : types) {
                if (type.getDetectSpecs() == null) {
                    continue;
                }
                for (DetectSpecResult spec : type.getDetectSpecs()) {
                    if (spec.getDetectMains() == null) {
                        continue;
                    }
                    // One form is made per main item across all types and specs: two types, each
                    // with one spec of three mains, give six forms. Each form copies the order
                    // UUID and employee id from the parent.
                    for (DetectMainResult main : spec.getDetectMains()) {
                        SpOrderDetectRecordParam form = new SpOrderDetectRecordParam();
                        form.setSpOrderUuid(param.getSpOrderUuid());
                        form.setEmpId(param.getEmpId());
                        form.setDetectTypeId(type.getDetectTypeId());
                        form.setDetectSpecId(spec.getDetectSpecId());
                        form.setDetectMainId(main.getDetectMainId());
                        form.setDetectMainName(main.getDetectMainName());
                        form.setStatus(0);
                        forms.add(form);
                    }
                }
            }
        }
        // With no types the list is empty rather than null.
        param.setSpOrderDetectRecordForms(forms);
        return param;
    }
}
