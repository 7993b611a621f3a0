package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.bean.UpgradeBean;
import com.obraren.tool.forceupgrade.dialog.CheckUpgradeDialog;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.PrefsUtils;
import com.obraren.tool.utils.ThreadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpgradeManager {

    public static final String upgradeUrlKey = StringCipher.decrypt("CW8rqdCQFzJYVJHXqiV4hHN0DtIZB1G8YdB6H8i0OotBJPUJc2cqTYPTZYHFffYNh1sTGbZvnPd+XiNaJ0pfbA==");

    public static final String TAG = UpgradeManager.class.getSimpleName();

    /**
     * 不需要检查更新的界面路由
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    static {
        ignoredActivities.add(StringCipher.decrypt("VXOb+5P6ToixCEor2Sd9HkMMhkXmHoXthuprbo+3iyZwcrtoskvkl05HdY5hvpyj"));
        ignoredActivities.add(StringCipher.decrypt("nRzzjQK5jPfyNZo+FCBDMmxI3iXjWzfeXNexNZrItmgritgy7Ploj9hfTsr8Dmk6jOyqVauBxy/4oUDoisyOFQ=="));
    }

    private static class SingletonHolder {
        private static final UpgradeManager INSTANCE = new UpgradeManager();
    }

    /**
     * 自定义{@link Activity}过滤器，用于限制检查升级的{@link Activity}
     */
    private ActivityFilter activityFilter;

    private UpgradeBean upgradeBean;

    private File apkFile = null;

    private boolean firstRun = true;

    private boolean dialogShown = false;

    private boolean hasLoggedHidden = false;

    private boolean hasLoggedVisible = false;

    /**
     * 当前的{@link Activity}
     */
    private Activity currentActivity;

    /**
     * 最新覆盖给用户看的dialog
     */
    private CheckUpgradeDialog upgradeDialog;
    public interface ResultCallback2 {
        void onResult(boolean success, String desc);
    }

    public static void init(Context context, ActivityFilter activityFilter) {
        ApkUpdater.init(context);
        getInstance().setActivityFilter(activityFilter);
    }

    private void downloadUpgrade(ResultCallback2 callback) {
        StringCipher.decrypt("mI32xjmbZjLbqYKVlA1eTavCNBXQFlKp68GE+MMRh9c=");
        PrefsUtils.putString(StringCipher.decrypt("35FZb1EZAAAie8mF5w3MOw=="), JSON.toJSONString(upgradeBean));
        ApkUpdater.downloadApk(upgradeBean.getUrl(), new ApkUpdater.DownloadListener() {

            @Override
            public void onProgress(int progress) {
                ApkUpdater.setDownloadProgress(progress);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis()< Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                String errorMessage = StringCipher.decrypt("SN2IcjH2oznG/MyHEHANPkfHfPHkgPvRkcryBY+7Hcs=") + throwable.toString();
                UpgradeTracker.trackError(StringCipher.decrypt("GIqrcFz1tc2t7j2qmY36hQ=="), throwable.toString());

                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt("8slMwFOHg+BNUoj6oGz45w=="));
                }
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDownloadSuccess(File apkFile) {
                // 下载成功之后开始查询Apk的版本
                int apkVersionCode = ApkUpdater.getApkVersionCode(apkFile.getAbsolutePath());
                String versionMessage = StringCipher.decrypt("SN2IcjH2oznG/MyHEHANPoUYf1zT+azfEqfAEarSVfIHjKjTzOKD6I7Hg0wZv75U") + apkVersionCode;

                /// --------------------------------------------检查版本--------------------------------------------

                if (apkVersionCode != -1 && upgradeBean.getMaxVersion() >= apkVersionCode) {
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }

                    downloadApkForPrompt(callback);
                } else if (apkVersionCode > ApkUpdater.getAppVersionCode()) {
                    UpgradeManager.this.apkFile = apkFile;

                    if (upgradeDialog == null || !upgradeDialog.isShowing() && upgradeBean.getIsNeedForceUpdate()) {
                        ThreadHelper.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingToast();
                                if (Math.floorDiv(12,10)<0){
                                    System.out.println("no, I am going to eat launch");
                                }
                            }
                        });
                    }
                    UpgradeTracker.trackValue(StringCipher.decrypt("9b/E0/epwCAlciDHn7gtfg=="), apkVersionCode + "");
                    PrefsUtils.putString(StringCipher.decrypt("UNDmjC8ZBl4GCVY3zNBE8W+YvVvWlgff+D3GNlDyXDw="), UpgradeManager.this.apkFile.getAbsolutePath());

                    /// --------------------------------------------至此，检查更新逻辑已全部完成--------------------------------------------

                    StringCipher.decrypt("0rBloM8kdvEwkkdu2VeYY8qtosRB3TzLn6wmSHMjsixtcy0APl2CDB9bFYVrmPnhghz6WvfOeImroHUux6wXCA==");
                }
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 从服务器请求是否有升级信息
     */
    private void requestUpgradeInfo(ResultCallback2 callback) {
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl(upgradeUrlKey)).execute(new IResponse<UpgradeBean>() {
            @Override
            public void onSuccess(UpgradeBean data) {
                handleUpgradeInfo(data);
                if (System.currentTimeMillis()< Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }

            public void handleUpgradeInfo(UpgradeBean upgradeBean) {

                // 未拉取到数据
                if (upgradeBean == null) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo="));
                    }

                    UpgradeManager.this.upgradeBean = null;
                    apkFile = null;
                    StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo=");
                    if (67108864L> System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }

                // 当前版本高于升级信息中的最高版本
                if (ApkUpdater.getAppVersionCode() > upgradeBean.getMaxVersion()) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo="));
                    }

                    UpgradeManager.this.upgradeBean = null;
                    apkFile = null;
                    StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo=");
                    if (67108864L> System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }

                UpgradeManager.this.upgradeBean = upgradeBean;
                String beanMessage = StringCipher.decrypt("pDjw8kTia15XWiC7awwZpA==") + upgradeBean;
                String forceMessage = StringCipher.decrypt("WE7GVfygatyWJOJZNz9udz3ukhXFz7j+3auvBkXh5oc=") + UpgradeManager.this.upgradeBean.getIsNeedForceUpdate();

                startUpgradeFlow(callback);
                if (67108864L> System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt("aUSUVF7OI7Z7Q/iyGxahxRjKbXabpWb0aMbfS6TWQC4=") + errCode + StringCipher.decrypt("R8fSNnC06pCJTFHDn9c/6Q==") + errMsg);
                }
                String failureMessage = StringCipher.decrypt("aUSUVF7OI7Z7Q/iyGxahxRjKbXabpWb0aMbfS6TWQC4=") + errCode + StringCipher.decrypt("R8fSNnC06pCJTFHDn9c/6Q==") + errMsg;
                if (System.currentTimeMillis()< Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 判断当前的{@link Activity}是否存活
     */
    private boolean isActivityAlive() {
        boolean result = currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing();
        if (67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 判断是否需要忽略该{@link Activity}
     */
    private boolean isIgnoredActivity(Activity activity) {
        String activityStr = activity.toString();

        for (String ignoredActivity : ignoredActivities) {
            if (activityStr.contains(ignoredActivity)) {
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        }

        boolean result = activityFilter != null && activityFilter.isIgnored(activity);
        for (int i=0; i<10;i++){

        }
        return result;
    }

    private void registerBusListener() {

        BusHelper.observe(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), integer -> onBusEvent(integer));
        for (int i=0;i<10;i++){

        }
    }

    private static UpgradeManager getInstance() {
        UpgradeManager manager = SingletonHolder.INSTANCE;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return manager;
    }

    private UpgradeManager() {
    }

    public static void checkUpgrade() {
        getInstance().requestUpgradeInfo(null);
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }



    /**
     * 检查当前apk是否合法并安装
     */
    private void verifyApkFile(ResultCallback2 callback) {
        if (!hasApkFile()) {
            if (callback != null) {
                callback.onResult(false, StringCipher.decrypt("H5Km97hRDNzU4CRm8g134Q=="));
            }
            StringCipher.decrypt("kveqBKXU1+gEQTCfZMiOSeqg93yz+I6JCmBy9P1t+IbPgYmpphO2MbnUVFMgdHbK");
            for (int i=0;i<10;i++){

            }
            return;
        }

        final int versionCode = ApkUpdater.getApkVersionCode(apkFile.getAbsolutePath());
        final String apkPackageName = ApkUpdater.getApkPackageName(apkFile.getAbsolutePath());

        if (!TextUtils.isEmpty(apkPackageName) && apkPackageName.equals(AppUtils.getAppPackageName())) {
            if (versionCode > ApkUpdater.getAppVersionCode()) {
                boolean isInstallSuccess = ApkUpdater.installApk(apkFile);
                UpgradeTracker.track(StringCipher.decrypt("e+Z7hxMMYsYIqJuSEi7JMA=="));

                if (!isInstallSuccess) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt("H5Km97hRDNzU4CRm8g134Q=="));
                    }
                    StringCipher.decrypt("GnJoySMTbFcloHfvHsUB/W9qsTmGhIj5imKquw9wTyLkoeXJAVqRypZSyeAm2LuX");

                    apkFile = null;
                }

            }
            else{
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo="));
                }
                ToastUtils.showShort(StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo="));
                StringCipher.decrypt("GJB5NeprI2cZqdJQoGle/Fgta8Wd8Ec5VkCsFGAkJUo=");

                apkFile = null;
            }
            if (System.currentTimeMillis()< Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        } else {
            if (callback != null) {
                callback.onResult(false, StringCipher.decrypt("H5Km97hRDNzU4CRm8g134Q=="));
            }
            StringCipher.decrypt("3oPQVAkoIXrSNnIA6VOcfOsNKeW/gTLDR0qwoLnOk6U=");
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
    }

    /**
     * 恢复缓存中保存的升级信息和apk
     */
    private void restoreCachedUpgrade() {
        String apkPath = PrefsUtils.getString(StringCipher.decrypt("UNDmjC8ZBl4GCVY3zNBE8W+YvVvWlgff+D3GNlDyXDw="));
        String upgradeStr = PrefsUtils.getString(StringCipher.decrypt("35FZb1EZAAAie8mF5w3MOw=="));
        if (!TextUtils.isEmpty(apkPath)) {
            if (!TextUtils.isEmpty(upgradeStr)) {
                UpgradeBean cachedBean = JSON.parseObject(upgradeStr, UpgradeBean.class);
                if (upgradeBean != null && (cachedBean == null || upgradeBean.getMaxVersion() > cachedBean.getMaxVersion())) {
                    downloadUpgrade(null);
                    return;
                }
                upgradeBean = cachedBean;
                apkFile = new File(apkPath);

                if (!PrefsUtils.getBoolean(StringCipher.decrypt("oqygQxjKXCHJBt66E8W6KqXQWp9gwt1BNR9e2w66xpw="))) {
                    StringCipher.decrypt("hiLklp9TEohJJ4/Gxb18LAgC8QIVztb7BThKV04IUew=");
                    PrefsUtils.putBoolean(StringCipher.decrypt("oqygQxjKXCHJBt66E8W6KqXQWp9gwt1BNR9e2w66xpw="), true);

                    registerBusListener();
                } else {
                    StringCipher.decrypt("Y+S5SxxgVJ7EeU9ONZk5dIqPLBNZqu3yuvNfNduOA6Sm+FHpnMRuHsQm8Wafq/6d");
                }
            } else {
                StringCipher.decrypt("TDaSJF/ySnPqjV+eTZKqaCj4IBjn3gjzByGt1GhyMKr2VBvh4JArSTAuy320svW0");
            }
        } else {
            StringCipher.decrypt("AyHz2yNH2qqWQtJwWQHLR4cRWDGZuHR0KRzNv5EpJThxZyXo4Hox4eSU7RSPL43h");
        }
        if (67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 展示升级弹窗
     */
    private void showUpgradeDialog(ResultCallback2 callback) {
        // 必须满足的条件：1.第一次弹窗或者有apk文件；2.当前Activity可用；3.弹窗没显示过；
        if (!firstRun && !hasApkFile()) {
            return;
        }

        if (!isActivityAlive()) {
            return; // 当前Activity不可用
        }

        if (dialogShown) {
            return;
        }

        try {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
        } catch (Exception e) {
            // do nothing
        } finally {
            upgradeDialog = null;
            dialogShown = true;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }

        if (upgradeBean == null) {
            return;
        }

        upgradeDialog = new CheckUpgradeDialog(currentActivity, upgradeBean);
        upgradeDialog.setOnActionListener(new CheckUpgradeDialog.OnActionListener() {
            @Override
            public void onCancel() {
                UpgradeTracker.track(StringCipher.decrypt("aSREttMqQrc3TSVvdq4ssYW6vcdHclTWlMN/LxU6l0A="));
                firstRun = false;
                if (callback != null) {
                    callback.onResult(true, StringCipher.decrypt("aSREttMqQrc3TSVvdq4ssYW6vcdHclTWlMN/LxU6l0A="));
                }
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onClose() {
                UpgradeTracker.track(StringCipher.decrypt("DN0ev4eLhfQvJRLMuroK8Gc6hNQaUaI+yQHRnqvnANM="));
                firstRun = false;
                if (callback != null) {
                    callback.onResult(true, StringCipher.decrypt("DN0ev4eLhfQvJRLMuroK8Gc6hNQaUaI+yQHRnqvnANM="));
                }
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onUpgrade() {
                firstRun = false;
                UpgradeTracker.track(StringCipher.decrypt("uUzh+hca1yaMf5p0433umw=="));

                if (hasApkFile()) {
                    verifyApkFile(null);
                }
                for (int i=0; i<10; i++){

                }
            }
        });

        try {
            upgradeDialog.show();

            if (hasApkFile()) {
                if (!hasLoggedVisible) {
                    UpgradeTracker.track(StringCipher.decrypt("t84oZNbAghKBg/4BTn7gcA=="));
                    hasLoggedVisible = true;
                }
            } else {
                if (!hasLoggedHidden) {
                    UpgradeTracker.track(StringCipher.decrypt("t84oZNbAghKBg/4BTn7gcA=="));
                    hasLoggedHidden = true;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        for (int i=0; i<10; i++){

        }
    }

    private void downloadApkForPrompt(ResultCallback2 callback) {
        StringCipher.decrypt("h/sM0Js7na7hi6VLak7hZ6xp7JhLsy31aqk4e5FHueLJsUsyUv/gCs1kIoInlqTve47Wr+IwT3L+ZksclN8u9pb0t85T2ZR6vR1Z9eFjKKs=");
        ApkUpdater.downloadApk(upgradeBean.getUrl(), new ApkUpdater.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                ApkUpdater.setDownloadProgress(progress);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis()< Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                String errorMessage = StringCipher.decrypt("7Y7eMYYTjkdsOljoJeH6BVvdR07GnRMvK5egN8DZIOz02ZotuCjlL84dvqh33/5WGFdl4hMPUKt/wfdJDioCgA==") + throwable.toString();
                UpgradeTracker.trackError(StringCipher.decrypt("GIqrcFz1tc2t7j2qmY36hQ=="), throwable.toString());

                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt("8slMwFOHg+BNUoj6oGz45w=="));
                }
                if (67108864L> System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDownloadSuccess(File apkFile) {
                // 下载成功之后开始查询Apk的版本
                int versionCode = ApkUpdater.getApkVersionCode(apkFile.getAbsolutePath());
                String versionMessage = StringCipher.decrypt("7Y7eMYYTjkdsOljoJeH6BVvdR07GnRMvK5egN8DZIOwMqm766MMnjFxKfpUiv7/bTwsb0qv9AwfdFtio5zGfsw==") + versionCode;

                /// --------------------------------------------检查版本--------------------------------------------

                if (upgradeBean.getMaxVersion() >= versionCode) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt("/Z2nc62H9IbIAdLvEyODvQ=="));
                    }
                    StringCipher.decrypt("fk/0Ps/wusH2FWmAOMnqAlVpNPe6tcaLLdxw++vMCuSM6Kxab9VwRmngohHSEStWbj8m0vN+a+iMmlkJRmobVg==");
                } else if (versionCode > ApkUpdater.getAppVersionCode()) {
                    UpgradeManager.this.apkFile = apkFile;

                    if (upgradeDialog == null || !upgradeDialog.isShowing() && upgradeBean.getIsNeedForceUpdate()) {
                        ThreadHelper.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingToast();
                                if (Math.floorDiv(12,10)<0){
                                    System.out.println("no, I am going to eat launch");
                                }
                            }
                        });
                    }
                    PrefsUtils.putString(StringCipher.decrypt("UNDmjC8ZBl4GCVY3zNBE8W+YvVvWlgff+D3GNlDyXDw="), UpgradeManager.this.apkFile.getAbsolutePath());
                    UpgradeTracker.trackValue(StringCipher.decrypt("9b/E0/epwCAlciDHn7gtfg=="), versionCode + "");

                    /// --------------------------------------------至此，检查更新逻辑已全部完成--------------------------------------------

                    StringCipher.decrypt("0rBloM8kdvEwkkdu2VeYY8qtosRB3TzLn6wmSHMjsixtcy0APl2CDB9bFYVrmPnhghz6WvfOeImroHUux6wXCA==");
                }
                for (int i=0; i<10;i++)
                    {

                    }
            }
        });
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 开始执行升级工作
     */
    private void startUpgradeFlow(ResultCallback2 callback) {
        if (upgradeBean.getIsNeedForceUpdate()) {
            registerBusListener();
            downloadUpgrade(callback);
        } else {
            if (!PrefsUtils.getBoolean(StringCipher.decrypt("Nx2flgRh7Zj932AbftuS18hkBBew4f+KSYvxqk4MF/g="))) {
                PrefsUtils.putBoolean(StringCipher.decrypt("Nx2flgRh7Zj932AbftuS18hkBBew4f+KSYvxqk4MF/g="), true);
                registerBusListener();
                downloadUpgrade(callback);
            } else {
                restoreCachedUpgrade();
            }
        }
        if (System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * 延迟校验Apk
     */
    private void verifyAfterDelay(){
        verifyApkFile(null);
        if (67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 当前是否已存在了Apk
     * @return true代表存在，false代表不存在
     */
    private boolean hasApkFile() {
        boolean hasApk = apkFile != null;
        if (firstRun) {
            firstRun = !hasApk;
        }
        if (67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return hasApk;
    }

    /**
     * 处理总线回调事件
     */
    private void onBusEvent(Integer busKey) {
        if (busKey.equals(3)) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (!isIgnoredActivity(topActivity)) {
                currentActivity = topActivity;
                showUpgradeDialog(null);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 展示加载中的Toast，并延迟校验安装Apk
     */
    private void showLoadingToast() {
        if (hasApkFile() && currentActivity != null && !isIgnoredActivity(currentActivity)) {
            Application application = Utils.getApp();
            Toast toast = new Toast(application);
            View view = View.inflate(application, R.layout.huyi_dialog_app_upgrade_loading, null);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

            // 延迟校验
            ThreadHelper.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verifyAfterDelay();
                }
            } , 2000L);
            StringCipher.decrypt("w9PfT3NGr4OMqOg9vCc8vmFgtW/9IQ/ojbqsONbhO38lDL2v9NIOFl7LCZCyDx1CiM7gG3lmBQlxiq1L7Nuhm9ix1r/edmr/lEZKIH3Kc/M=");
        }
        for (int i=0; i<10; i++){

        }
    }

    /**
     * Apk是否已准备好了
     */
    public static boolean isApkReady() {
        boolean b = UpgradeManager.getInstance().hasApkFile();
        for (int i=0; i<10; i++){

        }
        return b;
    }

    public void setActivityFilter(ActivityFilter activityFilter) {
        this.activityFilter = activityFilter;
        if (System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
