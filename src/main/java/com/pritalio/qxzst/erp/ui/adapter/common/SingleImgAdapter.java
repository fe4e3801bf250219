/*
 * Shows a set of images whose entries are strings holding either a drawable resource id or another
 * value passed to ViewUtil.showImg as text. getView tries Integer.valueOf on the entry: the
 * numeric branch treats the add-photo drawable specially, with no delete button and no tap, and
 * the catch branch handles every non-numeric entry. In both branches the delete button removes the
 * entry from the list and refreshes. A photo tap opens an ImageSliderDialog with that single
 * image, and isDelete, set through setDelete, decides whether delete buttons show.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleImgAdapter extends BaseAdapter {
    /**
     * The caller's list reference is kept, not copied, so removals made by the delete button
     * change that list.
     */
    private List<String> imageList;

    private LayoutInflater inflater;


    private boolean isDelete;

    public SingleImgAdapter(List<String> imageList) {
        this.imageList = imageList;
        inflater = LayoutInflater.from(XDYApplication.getInstance());
    }

    /**
     * Zero means the layout's own size is kept. The second constructor sets both to one value,
     * giving square images.
     */
    private int width;
    private int height;
    public SingleImgAdapter(List<String> imageList,int width) {
        this.imageList = imageList;
        inflater = LayoutInflater.from(XDYApplication.getInstance());
        this.width = width;
        this.height = width;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView == null) {
            // With a null root, the attachToRoot flag has no effect.
            convertView = inflater.inflate(R.layout.common_image, null, true);

            holder = new ViewHolder();

            holder.photoImg = (ImageView) convertView.findViewById(R.id.photoImg);
            holder.deteteButton = (ImageView) convertView.findViewById(R.id.deteteButton);

            // The size is applied only on first inflation; recycled views keep it.
            if (holder.photoImg.getLayoutParams() != null) {
                if (width != 0) {
                    holder.photoImg.getLayoutParams().width = width;
                }
                if (height != 0) {
                    holder.photoImg.getLayoutParams().height = height;
                }
            }

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // A non-numeric entry such as a file path makes Integer.valueOf throw, which sends
            // control to the catch block.
            int imgId = Integer.valueOf(imageList.get(position));
            ViewUtil.showImg(holder.photoImg, imgId);

            // The add-photo tile never shows a delete button, whatever isDelete is.
            if(imgId == R.drawable.t3_tianjiazhaopian){

                holder.deteteButton.setVisibility(View.GONE);
            }else if (isDelete) {

                holder.deteteButton.setVisibility(View.VISIBLE);

            } else if (!isDelete) {
                holder.deteteButton.setVisibility(View.GONE);
            }

            holder.deteteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position was captured at bind time. After the removal, notifyDataSetChanged
                    // rebinds the rows, so removing index 1 of 3 gives the old index 2 position 1
                    // on its next bind.
                    imageList.remove(position);
                    notifyDataSetChanged();
                }
            });
            //去除添加照片加载清晰大图
            if(imgId != R.drawable.t3_tianjiazhaopian) {
                holder.photoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> list = new ArrayList<>();
                        list.add(imageList.get(position));
                        ImageSliderDialog dlg = new ImageSliderDialog(UIUtils.getActivity(), list, false);
                        dlg.show();
                    }
                });
            } else {
                // The listener is cleared explicitly because a recycled view may still carry one
                // from a real image.
                holder.photoImg.setOnClickListener(null);
                holder.photoImg.setClickable(false);
            }

        } catch (Exception e) {
                // Any exception raised in the try block lands here, not only the parse failure,
                // and the entry is then shown as a string.
                ViewUtil.showImg(holder.photoImg, imageList.get(position));
                if (isDelete) {

                    holder.deteteButton.setVisibility(View.VISIBLE);

                } else {
                    holder.deteteButton.setVisibility(View.GONE);
                }

                holder.deteteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                holder.photoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> list = new ArrayList<>();
                        list.add(imageList.get(position));
                        ImageSliderDialog dlg = new ImageSliderDialog(UIUtils.getActivity(), list, false);
                        dlg.show();
                    }
                });
            }
        return convertView;
    }

    /**
     * getView fills these fields with findViewById; the annotations are used only when a
     * ButterKnife binding runs on the holder.
     */
    class ViewHolder {
        @BindView(R.id.photoImg)
        ImageView photoImg;
        @BindView(R.id.deteteButton)
        ImageView deteteButton;

    }


    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        // Visible rows change only when they are rebound, for example after notifyDataSetChanged.
        isDelete = delete;
    }
}
