package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.view.ToastUtil;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperActivity;

import java.io.File;

import unnamed.LiveWallpaperFallback;
import unnamed.WallpaperHelper;
import unnamed.WallpaperLoadCallback;

public class WallpaperApplier {

    public static final Integer TARGET_HOME = 1;
    public static final Integer TARGET_LOCK = 2;
    public static WallpaperApplier instance;

    public static WallpaperApplier getInstance() {
        if (instance == null) {
            synchronized (WallpaperApplier.class) {
                if (instance == null) {
                    instance = new WallpaperApplier();
                }
            }
        }
        return instance;
    }

    /**
     * 设置壁纸
     */
    public void setWallpaperWithActivity(Activity activity, WallPaperSourceBean.RecordsBean item, boolean fromList, int target,
                                         WallpaperLoadCallback callback, boolean showLoading, int screenType) {

        if (showLoading) ToastUtil.showLoadingToast(StringCipher.decrypt("64S9wDYSReNmqzvoo7Z3Yg=="));

        if (target == TARGET_LOCK) {
            updateSettingFlags(fromList, screenType);

            WallpaperHelper.setWallpaper(item.getSourceUrl(), fromList, activity, 1000,
                    new WallpaperHelper.WallpaperCallback() {
                        @Override
                        public void onReady(Activity activity) {
                            if (activity != null) {
                                VideoWallpaperService.onWallpaperApplied(activity);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.showWarnToast(message);
                        }
                    }, screenType);
            if (callback != null) {
                ThreadUtils.runInUIThread(() -> {
                    callback.onLoaded(item, null);
                });
            }
        } else {
            // 显示加载框
            if (!showLoading && !activity.isFinishing()) {
                LoadingDialogHelper.show(activity);
            }
            requestAndDownloadAlt(item, new WallpaperLoadCallback() {
                @Override
                public void onLoaded(WallPaperSourceBean.RecordsBean item, File file) {
                    LoadingDialogHelper.dismiss();
                    updateSettingFlags(fromList, screenType);

                    WallpaperHelper.setWallpaper(file.getAbsolutePath(), fromList, activity, 1000,
                            new WallpaperHelper.WallpaperCallback() {
                                @Override
                                public void onReady(Activity activity) {
                                    if (activity != null) {
                                        VideoWallpaperService.onWallpaperApplied(activity);
                                        activity.setResult(Activity.RESULT_OK);
                                        activity.finish();
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.showWarnToast(message);
                                }
                            }, screenType);
                    if (callback != null) {
                        ThreadUtils.runInUIThread(() -> {
                            callback.onLoaded(item, file);
                        });
                    }
                }

                @Override
                public void fail() {
                    ToastUtil.showWarnToast(StringCipher.decrypt("qXPJ+m3I030G6MUZB1nbmw=="));
                    if (callback != null) {
                        ThreadUtils.runInUIThread(() -> {
                            callback.fail();
                        });
                    }
                    LoadingDialogHelper.dismiss();
                }
            }, false, TARGET_LOCK);
        }
    }

    /**
     * Stores the setting flags that belong to the given screen type.
     */
    private void updateSettingFlags(boolean fromList, int screenType) {
        if (screenType == TARGET_HOME) {
            MMVK.INSTANCE.putBoolean(StringCipher.decrypt("koS8PPTGBEG8b1cL4oXrrDMRS2OWe/IY3H9ywgcmtkI="), false);
        }

        if (screenType == TARGET_LOCK || screenType == 3) {
            MMVK.INSTANCE.putBoolean(StringCipher.decrypt("7IwwUb/zfPaU4bxN0FmcUYA6n3AQK9xfaFw+omVFcoc="), fromList ? false : true);
        }

        if (screenType == TARGET_HOME || screenType == 3) {
            MMVK.INSTANCE.putBoolean(StringCipher.decrypt("JD1dpCEGMYb8Ntf6P/UVbQ=="), fromList ? false : true);
        }
    }


    /**
     * Checks the source url and the permission, then downloads the wallpaper source.
     */
    public void requestAndDownloadAlt(WallPaperSourceBean.RecordsBean item, WallpaperLoadCallback callback,
                                      boolean fromList, int screenType) {

        if (item == null || TextUtils.isEmpty(item.getSourceUrl())) {
            return;
        }

        if (!item.getSourceUrl().startsWith(StringCipher.decrypt("jeJ/53Bd66h1q9mAsLGdMw==")) && !item.getSourceUrl().startsWith(StringCipher
                .decrypt("pL9xgY8rDPTZM8rnalu7qQ=="))) {
            return;
        }

        if (fromList) {
            ToastUtil.showLoadingToast(StringCipher.decrypt("vrzILyFzWvaHEKlusYjAlQ=="));
        }

        String fileName = DecryptHelper.decrypt(item.getSourceUrl());

        if (PermissionUtils.isGranted(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86VZcOHPgmYJlIl2tr6uFvzdsEpH/ROlUY65yf7gRvNmZ"))) {
            downloadAndApplyAlt(item, callback, fromList, screenType, fileName);
        } else {
            PermissionUtils.permission(StringCipher.decrypt("lQ9ePWhl4B3gLWu4B08GmA=="))
                    .callback(new PermissionUtils.SimpleCallback() {

                        @Override
                        public void onGranted() {
                            downloadAndApplyAlt(item, callback, fromList, screenType, fileName);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtil.showWarnToast(StringCipher.decrypt("lvdoAob3dqKJJiENlwSIl7mLEC07cPUVqUCwVixRoCc="));
                            if (callback != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    callback.fail();
                                });
                            }
                        }
                    })
                    .request();
        }
    }


    private void downloadAndApplyAlt(WallPaperSourceBean.RecordsBean item, WallpaperLoadCallback callback,
                                     boolean fromList, int screenType, String fileName) {
        FileDownloadUtil.downloadToDcim(item.getSourceUrl(), FilePathBuilder.getDcimFile(fileName), file -> {
            onDownloadFinished(item, callback, fromList, file);
        });
    }


    /**
     * Checks the source url and the permission, then downloads the wallpaper source.
     */
    public void requestAndDownload(WallPaperSourceBean.RecordsBean item, WallpaperLoadCallback callback,
                                   boolean fromList, int screenType) {

        if (item == null || TextUtils.isEmpty(item.getSourceUrl())) {
            return;
        }

        if (!item.getSourceUrl().startsWith(StringCipher.decrypt("jeJ/53Bd66h1q9mAsLGdMw==")) && !item.getSourceUrl().startsWith(StringCipher
                .decrypt("pL9xgY8rDPTZM8rnalu7qQ=="))) {
            return;
        }

        if (fromList) {
            ToastUtil.showLoadingToast(StringCipher.decrypt("diLNSHVhNnmoclnnnUpSuQ=="));
        }

        String fileName = DecryptHelper.decrypt(item.getSourceUrl());

        if (PermissionUtils.isGranted(StringCipher.decrypt("Rufjl0ys5t0lWkXuG0l86VZcOHPgmYJlIl2tr6uFvzdsEpH/ROlUY65yf7gRvNmZ"))) {
            downloadAndApply(item, callback, fromList, screenType, fileName);
        } else {
            PermissionUtils.permission(StringCipher.decrypt("lQ9ePWhl4B3gLWu4B08GmA=="))
                    .callback(new PermissionUtils.SimpleCallback() {

                        @Override
                        public void onGranted() {
                            downloadAndApply(item, callback, fromList, screenType, fileName);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtil.showWarnToast(StringCipher.decrypt("lvdoAob3dqKJJiENlwSIl7mLEC07cPUVqUCwVixRoCc="));
                            if (callback != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    callback.fail();
                                });
                            }
                        }
                    })
                    .request();
        }
    }


    private void downloadAndApply(WallPaperSourceBean.RecordsBean item, WallpaperLoadCallback callback,
                                  boolean fromList, int screenType, String fileName) {
        FileDownloadUtil.download(item.getSourceUrl(), FilePathBuilder.getPicturesFile(fileName), file -> {
            onDownloadFinished(item, callback, fromList, file);
        });
    }

    private void onDownloadFinished(WallPaperSourceBean.RecordsBean item, WallpaperLoadCallback callback, boolean fromList, File file) {
        if (file != null) {
            WallPaperSourceBean.RecordsBean item1 = JsonUtils.convert(item, WallPaperSourceBean.RecordsBean.class);
            StringCipher.decrypt("9BrUBtAoVl3UHw/SzgtkSQ==");
            String message = StringCipher.decrypt("qsE7M1v3ezvcLwvMxuQ5eg==") + file.getAbsolutePath();
            if (callback != null) {
                ThreadUtils.runInUIThread(() -> {
                    callback.onLoaded(item1, file);
                });
            }

            if (fromList) ToastUtil.showSuccessToast(StringCipher.decrypt("9b/E0/epwCAlciDHn7gtfg=="));
            broadcastMediaScan(file);
        } else {
            if (fromList) ToastUtil.showWarnToast(StringCipher.decrypt("GIqrcFz1tc2t7j2qmY36hQ=="));
            if (callback != null) {
                ThreadUtils.runInUIThread(() -> {
                    callback.fail();
                });
            }
        }
    }

    /**
     * Applies the wallpaper on a background thread, downloading it first unless the target is the lock screen.
     */
    public void applyWallpaperAsync(Activity activity, WallPaperSourceBean.RecordsBean item, int target, WallpaperLoadCallback callback,
                                    boolean showLoad, int screenType) {

        if (showLoad) {
            ToastUtil.showLoadingToast(StringCipher.decrypt("64S9wDYSReNmqzvoo7Z3Yg=="));
        }

        if (target == TARGET_LOCK) {
            MMVK.INSTANCE.putBoolean(StringCipher.decrypt("koS8PPTGBEG8b1cL4oXrrDMRS2OWe/IY3H9ywgcmtkI="), false);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                boolean result = LiveWallpaperFallback.tryApply(item.getSourceUrl(), screenType, (WallpaperActivity) activity);
                if (!result) {
                    LiveWallpaperFallback.reportError(item.getSourceUrl(), activity,
                            1002);
                }
            });

            if (callback != null) {
                ThreadUtils.runInUIThread(() -> {
                    callback.onLoaded(item, null);
                });
            }
        } else {
            if (!showLoad && !activity.isFinishing()) {
                LoadingDialogHelper.show(activity);
            }
            requestAndDownload(item, new WallpaperLoadCallback() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onLoaded(WallPaperSourceBean.RecordsBean item, File result) {
                    MMVK.INSTANCE.putBoolean(StringCipher.decrypt("koS8PPTGBEG8b1cL4oXrrDMRS2OWe/IY3H9ywgcmtkI="), false);
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        ThreadUtils.runInUIThread(() -> {
                            if (!activity.isFinishing()) {
                                LoadingDialogHelper.show(activity);
                            }
                        });
                        String path = result.getAbsolutePath();
                        boolean processResult = LiveWallpaperFallback.tryApply(path, screenType, (WallpaperActivity) activity);
                        if (!processResult) {
                            LiveWallpaperFallback.reportError(path, activity, 1002);
                        }
                    });

                    if (callback != null) {
                        ThreadUtils.runInUIThread(() -> {
                            callback.onLoaded(item, result);
                        });
                    }

                    item.setSourceUrl(result.getAbsolutePath());
                }

                @Override
                public void fail() {
                    if (callback != null) {
                        ThreadUtils.runInUIThread(() -> {
                            callback.fail();
                        });
                    }
                    LoadingDialogHelper.dismiss();
                }
            }, false, TARGET_LOCK);
        }
    }


    /**
     * Sends a broadcast carrying the file's URI.
     */
    private void broadcastMediaScan(File originPath) {
        Intent intent = new Intent();
        intent.setAction(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVEcholormPyuaxjdbMROzoGsKPGE8HckA7IYtRDkZ1re"));
        Uri uri = Uri.fromFile(originPath);
        intent.setData(uri);
        Utils.getApp().sendBroadcast(intent);
    }
}
