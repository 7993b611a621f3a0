package com.quavafen.wallpaper.utils;

import android.util.Log;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.os.AsyncTask;

/**
 * 壁纸资源下载: 在后台线程下载到指定路径, 完成后回调文件 (失败回调 null)
 */
public class FileDownloadUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadCallback {
        void onResult(File file);
    }

    public static void download(String url, String path, DownloadCallback callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> callback.onResult(fetch(url, path)));
    }

    /** 下载到相册 (DCIM) 目录 */
    public static void downloadToDcim(String url, String path, DownloadCallback callback) {
        download(url, path, callback);
    }

    private static File fetch(String url, String path) {
        File file = new File(path);
        if (file.exists() && file.length() > 0) {
            return file;
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            InputStream in = response.body().byteStream();
            return FileCopyUtil.copyStreamToFile(file, in, response.body().contentLength(), null) ? file : null;
        } catch (Exception e) {
            Log.w("FileDownloadUtil", "download " + url, e);
            file.delete();
            return null;
        }
    }
}
