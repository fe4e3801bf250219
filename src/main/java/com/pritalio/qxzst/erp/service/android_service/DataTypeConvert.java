/*
 * Turns server results into lists the screens use. Warehouses with shelves become one flat entry
 * per shelf layer, and departments with employees become a two-level option tree. Both methods
 * return a new list, empty for null input, and skip missing inner lists rather than failing.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.SpDeptEmpResult;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.storeroom.SpShelfResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseAndroid;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口数据转换为界面用的数据.
 */
public class DataTypeConvert {

    /**
     * 仓库、货架、层展开为库位：每层一个，层号从1起；
     * 二维码为"仓库id-货架号-层-仓库名"，名称为"仓库名-货架号-层".
     */
    public List<SpWarehouseAndroid> resultTohourseQrcode(List<SpWarehouseResult> results) {
        List<SpWarehouseAndroid> list = new ArrayList<>();
        if (results == null) {
            return list;
        }
        for (SpWarehouseResult data : results) {
            List<SpShelfResult> shelfs = data.getShelfs();
            if (shelfs == null) {
                continue;
            }
            for (SpShelfResult shelf : shelfs) {
                // A null layer count counts as zero, so that shelf adds nothing. Example:
                // warehouse id 3 named A with shelf S1 of 2 layers gives codes 3-S1-1-A and
                // 3-S1-2-A, and names A-S1-1 and A-S1-2.
                int layers = shelf.getLayers() == null ? 0 : shelf.getLayers();
                for (int i = 1; i <= layers; i++) {
                    SpWarehouseAndroid hourse = new SpWarehouseAndroid();
                    // String concatenation writes a null id, shelf number or name as the text
                    // null.
                    hourse.setLocQrCode(data.getId() + "-" + shelf.getNo() + "-" + i + "-" + data.getName());
                    hourse.setLocName(data.getName() + "-" + shelf.getNo() + "-" + i);
                    list.add(hourse);
                }
            }
        }
        return list;
    }

    /**
     * 部门与员工变为两级选项：部门一项（名称取自其员工），其员工为子项，子项记下部门与员工的下标.
     */
    public List<SimpleText> empToText(List<SpDeptEmpResult> depts) {
        List<SimpleText> list = new ArrayList<>();
        if (depts == null) {
            return list;
        }
        for (int i = 0; i < depts.size(); i++) {
            SpDeptEmpResult dept = depts.get(i);
            SimpleText parent = new SimpleText();
            // Every department gets a parent entry, even with no employees; its text then stays
            // unset and its children list is empty, so list positions match department positions.
            parent.setParentIndex(i);
            List<SimpleText> children = new ArrayList<>();
            List<SpEmpInfoResult> emps = dept.getEmps();
            if (emps != null && !emps.isEmpty()) {
                // 部门名取自其员工
                parent.setText(emps.get(0).getDeptName());
                for (int j = 0; j < emps.size(); j++) {
                    SimpleText child = new SimpleText();
                    child.setText(emps.get(j).getEmpName());
                    child.setParentIndex(i);
                    // Example: the second employee of the first department gets parentIndex 0 and
                    // childIndex 1, which maps a choice back to depts.get(0).getEmps().get(1).
                    child.setChildIndex(j);
                    child.setPercent(emps.get(j).getPercent());
                    children.add(child);
                }
            }
            parent.setChildren(children);
            list.add(parent);
        }
        return list;
    }
}
