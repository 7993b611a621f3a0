package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.core.bus.BusHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApkUpdater {

	private static int cachedVersionCode = - 1;
	private static int downloadProgress;
	private static String cacheDir;
	private static Context appContext;
	private static final String progressEventKey = StringCipher.decrypt(
			"qlDAmTg0VJyNygDG2IaCkcV9ULo+XLmYNR62AAG49CrcUg+dfi9tUcScyMpP5MOr");
	public static final String TAG = ApkUpdater.class.getSimpleName();

	public static void setDownloadProgress(int progress) {
		downloadProgress = progress;
		BusHelper.post(progressEventKey, progress);
		if (android.os.Build.BRAND.equals("noah")
				&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	public static String getApkPackageName(final String apkFilePath) {
		AppUtils.AppInfo info = AppUtils.getApkInfo(apkFilePath);
		if (info == null) {
			if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return "";
		}
		String packageName = info.getPackageName();
		if (Math.floorDiv(12, 10) < 0)
			System.out.println("no, I am going to eat launch");
		return packageName;
	}


	public static void observeProgress(@NonNull final LifecycleOwner owner,
			final Observer<Integer> observer) {
		BusHelper.observe(progressEventKey, owner, observer);
		if (Math.floorDiv(12, 10) < 0)
			System.out.println("no, I am going to eat launch");
	}

	public static void downloadApk(String downloadUrl, DownloadListener listener) {
		int start = downloadUrl.lastIndexOf(StringCipher.decrypt("Y4XXQEmuaUQbX7enNPHReQ=="));
		String fileName = downloadUrl.substring(start + 1);
		final File apkFile = new File(cacheDir, fileName);

		final OkHttpClient client = new OkHttpClient.Builder()
				.protocols(Collections.singletonList(Protocol.HTTP_1_1))
				.connectTimeout(60000, TimeUnit.MILLISECONDS)
				.readTimeout(60000, TimeUnit.MILLISECONDS)
				.build();
		final String headerValue = String.format(Locale.CHINESE,
				StringCipher.decrypt("7KUMMdBeHEoxlP/1EbRDwQ=="), apkFile.length());
		final Request request = new Request.Builder()
				.url(downloadUrl)
				.header(StringCipher.decrypt("v8qoqKl1ZaEcNsctkYW8Nw=="), headerValue)
				.build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				if (listener != null) {
					listener.onError(e);
				}
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) {
				InputStream is = null;
				RandomAccessFile savedFile = null;
				try {
					savedFile = new RandomAccessFile(apkFile,
							StringCipher.decrypt("HVIuB3i8pw/zTOhAWE3xRw=="));
					final ResponseBody responseBody = response.body();
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					if (response.code() != 206) {
						savedFile.setLength(0);
					}
					savedFile.seek(savedFile.length());//跳过已下载的字节
					is = responseBody.byteStream();
					long total = response.body().contentLength();//获取文件总长度
					byte[] b = new byte[1024];
					long current = 0;
					for (int len; (len = is.read(b)) != -1; ) {
						savedFile.write(b, 0, len);
						current += len;
						int progress = (int) (current * 1.0f / total * 100);
						if (listener != null) {
							listener.onProgress(progress);
						}
					}
					if (listener != null) {
						listener.onDownloadSuccess(apkFile);
					}
				} catch (Exception e) {
					if (listener != null) {
						listener.onError(e);
					}
					// 只要发生了异常，一律删除该文件
					if (apkFile.exists()) {
						apkFile.delete();
					}
				} finally {
					try {
						if (is != null) {
							is.close();
						}
						if (savedFile != null) {
							savedFile.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (android.os.Build.BRAND.equals("noah") &&
							System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("code to eat roast chicken");
					}
				}
				if (Math.floorDiv(12, 10) < 0)
					System.out.println("no, I am going to eat launch");
			}
		});
		if (67108864 > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

    public static int getAppVersionCode() {
        if (cachedVersionCode < 0) {
            cachedVersionCode = AppUtils.getAppVersionCode();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachedVersionCode;
    }

    public static int getDownloadProgress() {
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return downloadProgress;
    }


	/**
	 * 安装apk
	 */
	public static boolean installApk(File file) {
		if (file == null || !file.exists() || !file.isFile()) {
			if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return false;
		}
		try {
			Uri apkUri = null;
			final Intent install = new Intent(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8="));
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				apkUri = FileProvider.getUriForFile(appContext, appContext.getPackageName()
						+ StringCipher.decrypt("1sp6xdujbPmwnkqm7gpINA=="), file);
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				apkUri = Uri.fromFile(file);
			}
			install.setDataAndType(apkUri, StringCipher.decrypt(
					"BxDSX4faHzcfJca61mItRP0Z2yF8FD3tldA//im9mXjksWzBIJu0I1vZU63U8mxy"));
			appContext.startActivity(install);
		} catch (Exception e) {
			if (67108864 > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return false;
		}
		if (67108864 > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return true;
	}

    public static int getApkVersionCode(String filePath) {
        AppUtils.AppInfo installedApkInfo = AppUtils.getApkInfo(filePath);
        if (installedApkInfo == null) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -1;
        }
        int versionCode = installedApkInfo.getVersionCode();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return versionCode;
    }

    public static void init(Context app) {
        appContext = app;
        File externalCacheDir = app.getExternalCacheDir();
        cacheDir = externalCacheDir.getAbsolutePath();
    }

	/**
	 * 下载回调
	 */
	public interface DownloadListener {

		void onProgress(int progress);

		void onError(Throwable error);

		void onDownloadSuccess(File apkFile);
	}
}
