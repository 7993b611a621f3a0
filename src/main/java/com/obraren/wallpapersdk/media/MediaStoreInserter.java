/*
 * Adds an image file to the device media store, or updates its existing row, and returns the
 * content URI for it.
 */
package com.obraren.wallpapersdk.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class MediaStoreInserter {

    /**
     * 向媒体库插入图片
     * 如果存在相同的文件，会覆盖掉之前的版本
     * @return 返回添加到媒体进文件数据库后的uri
     */
    public static Uri insertImage(Context context, String source) {
        // An empty or null path returns null without touching the store.
        if (TextUtils.isEmpty(source)) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        final File source_file = new File(source);
        ContentValues content = new ContentValues();
		content.put(MediaStore.Images.Media.DATA, source_file.getAbsolutePath());
		content.put(MediaStore.Images.Media.TITLE, source_file.getName());
		content.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
		// File.length() is 0 for a missing file, so a path that does not exist still gets a row
		// with size 0.
		content.put(MediaStore.Images.Media.SIZE, source_file.length());

        final Uri insert_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Looks up any existing row whose DATA column equals the absolute path.
        Cursor query = context.getContentResolver().query(insert_uri, null, MediaStore.Images.Media.DATA + "=?"
                , new String[]{source_file.getAbsolutePath()}, null);
        Uri result_uri;
        if (query != null && query.moveToFirst()) {
            // 存在这样的文件的话
            // 获取id返回
            int idindex = query.getColumnIndex(BaseColumns._ID);
            // Only the first match's id is returned, while the update writes every row with that
            // path; for example, id 42 yields the images collection URI with /42 appended.
            long imageId = query.getLong(idindex);
            query.close();
            context.getContentResolver().update(insert_uri, content, MediaStore.Images.Media.DATA + "=?"
                    , new String[]{source_file.getAbsolutePath()});
            result_uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
        }
        else {
            if (query != null) {
                query.close();
            }
            // 直接添加记录
            result_uri = context.getContentResolver().insert(insert_uri, content);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        // In the insert case the result is whatever insert returned, which may be null.
        return result_uri;
    }
}
