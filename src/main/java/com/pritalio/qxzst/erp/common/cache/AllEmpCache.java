/*
 * Eager singleton holding the shop's employee list. The list is stored as given, is null until
 * setEmps is called, and is also reachable through the public emps field.
 */
package com.pritalio.qxzst.erp.common.cache;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;

import java.util.List;

/**
 * 登录后缓存的本店全部员工.
 */
public class AllEmpCache {

    private static final AllEmpCache INSTANCE = new AllEmpCache();

    public List<SpEmpInfoResult> emps;

    private AllEmpCache() {
    }

    public static AllEmpCache getInstance() {
        return INSTANCE;
    }

    public List<SpEmpInfoResult> getEmps() {
        return emps;
    }

    public void setEmps(List<SpEmpInfoResult> emps) {
        this.emps = emps;
    }
}
