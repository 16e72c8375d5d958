package com.example.framwork.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

/**
 * File facts for paths and content URIs.
 */
public class FileUtil {

    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The size in bytes of a file path or content URI; 0 when it can't be read.
     */
    public long getFileSizeL(Context context, String path) {
        if (path == null) {
            return 0;
        }
        if (path.startsWith("content://")) {
            try (Cursor cursor = context.getContentResolver().query(Uri.parse(path), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                    return index < 0 ? 0 : cursor.getLong(index);
                }
            } catch (Exception e) {
                LogUtil.e("文件：" + e.getMessage());
            }
            return 0;
        }
        return new File(path).length();
    }
}
