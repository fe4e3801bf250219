/*
 * Scans the device's image library on a background thread and groups image paths into buckets by
 * folder name. Callers take a new helper from getHelper() and call init() with a context before
 * execute(), so that the content resolver is set. They also register a GetAlbumList callback,
 * which onPostExecute invokes on the main thread with the bucket list.
 */
package com.pritalio.qxzst.erp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.pritalio.qxzst.erp.model.album.PhotoUpImageBucket;
import com.pritalio.qxzst.erp.model.album.PhotoUpImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 在后台读出手机相册（按所在目录分组），读完交给GetAlbumList.
 * 每次使用取一个新的helper（AsyncTask只能执行一次）.
 */
public class PhotoUpAlbumHelper extends AsyncTask<Object, Object, List<PhotoUpImageBucket>> {

    public interface GetAlbumList {
        void getAlbumList(List<PhotoUpImageBucket> list);
    }

    private ContentResolver mResolver;
    private GetAlbumList mGetAlbumList;

    public static PhotoUpAlbumHelper getHelper() {
        return new PhotoUpAlbumHelper();
    }

    public void init(Context context) {
        mResolver = context.getContentResolver();
    }

    public void setGetAlbumList(GetAlbumList getAlbumList) {
        this.mGetAlbumList = getAlbumList;
    }

    @Override
    protected List<PhotoUpImageBucket> doInBackground(Object... params) {
        // LinkedHashMap keeps buckets in order of first appearance, which, with the descending
        // sort, puts the folder holding the newest image first. A null bucket name becomes a group
        // of its own.
        Map<String, List<PhotoUpImageItem>> buckets = new LinkedHashMap<>();
        if (mResolver == null) {
            // Without init(), the task returns an empty list instead of querying.
            return new ArrayList<>();
        }
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucketName = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                List<PhotoUpImageItem> items = buckets.get(bucketName);
                if (items == null) {
                    items = new ArrayList<>();
                    buckets.put(bucketName, items);
                }
                PhotoUpImageItem item = new PhotoUpImageItem();
                item.setImagePath(path);
                items.add(item);
            }
        } catch (RuntimeException e) {
            // A query failure is printed, and whatever was grouped before it is still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closed in finally so the cursor is released on both normal and failed scans.
                cursor.close();
            }
        }
        List<PhotoUpImageBucket> result = new ArrayList<>();
        for (List<PhotoUpImageItem> items : buckets.values()) {
            PhotoUpImageBucket bucket = new PhotoUpImageBucket();
            bucket.setImageList(items);
            result.add(bucket);
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<PhotoUpImageBucket> list) {
        if (mGetAlbumList != null) {
            mGetAlbumList.getAlbumList(list);
        }
    }
}
