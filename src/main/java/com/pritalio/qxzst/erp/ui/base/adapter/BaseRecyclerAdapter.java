/*
 * Generic RecyclerView adapter for a single item layout. It keeps a list of items, inflates the
 * given layout for each holder and leaves binding to the abstract convert. Each data change (set,
 * add, remove or clear) edits the list and then calls notifyDataSetChanged, so the whole list is
 * rebound. On each bind it resets the item background, and when an OnItemClickListener is
 * registered it attaches click and long-click handlers that report the holder's current layout
 * position.
 */
package com.pritalio.qxzst.erp.ui.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.BaseRecyclerHolder;
import com.pritalio.qxzst.erp.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的RecyclerView通用适配器
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    /**
     * Starts as an empty ArrayList. The second constructor replaces it with the caller's list
     * itself, so later edits here change that list, and that list must support clear, add and
     * remove.
     */
    private List<T> mDatas = new ArrayList<>();
    private Context mContext;
    private int mLayoutId;
    private LayoutInflater mInflater;
    private static final int ANIMATED_ITEMS_COUNT = 5;
    private int lastAnimatedPositon = -1;
    /**
     * Stored only for subclasses; nothing in this adapter posts to it.
     */
    public Handler mHandler;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    //设置handler
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    //定义一个item的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        boolean onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    //定义一个方法设置给点击监听器
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //进入动画
    private void runEnterAnimation(View view, int position) {
        if (position > lastAnimatedPositon) {
            lastAnimatedPositon = position;
            view.setTranslationY(DensityUtil.getScreenHeight(mContext));
            view.animate().translationY(0).setStartDelay(position * 100).setInterpolator(new DecelerateInterpolator(3.f)).setDuration(700).start();
        }
    }

    //设置数据
    public void setData(List<T> data) {
        this.setData(data, true);
    }

    /**
     * With isClear false the items are appended, so 3 existing plus 2 new gives 5. A null data
     * list throws from addAll.
     */
    public void setData(List<T> data, boolean isClear) {
        if (isClear) {
            mDatas.clear();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    //添加单个数据
    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    //删除数据
    public void removeData(int pos) {
        // Removes by index and throws IndexOutOfBoundsException for any position outside 0 to size
        // minus 1.
        mDatas.remove(pos);
        notifyDataSetChanged();
    }

    //删除数据
    public void removeData(T data) {
        // Removes only the first equal item. If no item is equal the list is unchanged, but the
        // views are still refreshed.
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    //得到数据
    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Binds the item at position through convert and then reattaches listeners, because holders
     * are reused for other positions.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        //holder绑定数据
        convert(holder,mDatas.get(position),position);
        //监听item
        setListener(holder);
    }

    /**
     * Subclasses fill holder from item t; position is the one passed to onBindViewHolder.
     */
    public abstract void convert(BaseRecyclerHolder holder,T t, int position);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, which the second constructor can store, counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    //得到真实的position
    public int getRealPosition(BaseRecyclerHolder holder) {
        // Read when the event happens rather than captured at bind time, so the reported position
        // follows the holder after items move.
        return holder.getLayoutPosition();
    }

    /**
     * The background is reset on every bind. If no listener is registered, no handlers are
     * attached, so a listener set later reaches only holders bound after it was set.
     */
    protected void setListener(final BaseRecyclerHolder viewHolder) {
        ((viewHolder.itemView)).setBackgroundResource(R.drawable.recycler_bg);
        //判断是否设置了监听器
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so replacing a non-null listener
                    // takes effect on existing handlers.
                    int position = getRealPosition(viewHolder);
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getRealPosition(viewHolder);
                    // onItemLongClick's result is returned. Returning true consumes the long press,
                    // so releasing the finger does not also fire onItemClick.
                    return mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                }
            });
        }
    }
}
