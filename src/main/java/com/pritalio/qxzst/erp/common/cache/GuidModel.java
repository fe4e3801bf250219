/*
 * Holds the guide overlays to show the user. addGuid queues a GuidViewModel for a view only while
 * the stored RUN_TIMES value reads 1, and callers read, remove from or clear that same live list.
 * The single instance is made on the first getInstance call and shared, so every page sees one
 * queue.
 */
package com.pritalio.qxzst.erp.common.cache;

import android.view.View;

import com.pritalio.qxzst.erp.ui.view.guid.GuidViewModel;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页操作类
 * */

public class GuidModel {

    private static GuidModel guidModel;

    List<GuidViewModel> list = new ArrayList<>();

    List<String> guidedlist = new ArrayList<>();

    private GuidModel(){

    }

    public static GuidModel getInstance(){
        if (guidModel == null) guidModel = new GuidModel();
        return guidModel;
    }

    /**
     * Any other RUN_TIMES value, such as 2, drops the request silently.
     */
    public void addGuid(View v, String text, String pageName){
        if (SPUtil.readSPInt("RUN_TIMES") == 1){
            GuidViewModel viewModel = new GuidViewModel(v,text,pageName);
            list.add(viewModel);
        }
    }

    public List<GuidViewModel> getGuidView(){
        return list;
    }

    public List<String> getGuidedlist(){
        return guidedlist;
    }

    public void removeModel(GuidViewModel removeViewModel){
        list.remove(removeViewModel);
    }

    public void clear(){
        list.clear();
    }

    public boolean isEmpty(){
        return list.isEmpty();
    }

}
