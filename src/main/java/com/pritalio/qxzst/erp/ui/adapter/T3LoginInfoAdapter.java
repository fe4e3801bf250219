/*
 * String list adapter that can filter itself by prefix as account text is typed. The first
 * filtering pass saves a snapshot of the current data as the full list. Every later pass matches
 * against that snapshot and replaces the displayed data with the result.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

import java.util.ArrayList;

public class T3LoginInfoAdapter extends CommonAdapter<String> implements Filterable{
    /**
     * Null until the first filter run and fixed after that, so data given to the adapter later is
     * not seen by the filter.
     */
    private ArrayList<String> mFilterData;//过滤前的全部数据
    private AutoMailFilter autoFilter;

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_login_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final String data) {
        holder.setText(R.id.txt_account, data);
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused after that.
        if(autoFilter==null){
            autoFilter = new AutoMailFilter();
        }
        return autoFilter;
    }

    class AutoMailFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this on a worker thread and hands the results to publishResults on the
            // UI thread.
            FilterResults results = new FilterResults();
            if(mFilterData==null){
                mFilterData=new ArrayList<>(getDatas());
            }
            ArrayList<String> newValues = new ArrayList<>();
            //当constraint为空返回全部数据
            if(TextUtils.isEmpty(constraint)||constraint.length()==0){
                results.values=mFilterData;
                results.count=mFilterData.size();
            }else{
                //根据输入的内容过滤集合并返回过滤后的数据
                ArrayList<String> listFilter=mFilterData;
                int count=mFilterData.size();
                newValues=new ArrayList<>(count);
                for(int i=0;i<count;i++){
                    String str=listFilter.get(i);
                    // startsWith is case-sensitive: with abc, abd and Abe as data and ab as input,
                    // only the first two remain.
                    if(str!=null&&str.startsWith(constraint.toString())){
                        newValues.add(str);
                    }
                }
                results.values=newValues;
                results.count=newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // For empty input, this points mDatas at the snapshot list itself rather than at a
            // copy.
            mDatas=(ArrayList<String>) results.values;
            //刷新数据源
            if(results.count>0){
                notifyDataSetChanged();
            }else{
                notifyDataSetInvalidated();
            }
        }
    }
}
