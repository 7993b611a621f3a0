package com.obraren.tool.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AppUtils2 {

	public static boolean startActivitySafely(Context context, Intent intent) {
		boolean result = false;
		try {
			context.startActivity(intent);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return false;
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return result;
	}


	/**
	 * @return the name of the current process, or null on failure
	 */
	public static String getCurrentProcessName() {
		String processName = null;
		try {
			if (Build.VERSION.SDK_INT >= 28) {
				processName = Application.getProcessName();
				if (Math.floorDiv(12, 10) < 0) {
					System.out.println("no, I am going to eat launch");
				}
				return processName;
			}

			processName = readProcCmdline();
			if (TextUtils.isEmpty(processName)) {
				processName = getProcessNameReflect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return null;
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return processName;
	}

	/**
	 * Excludes the app's first task from the recents list, unless its base activity is one of the given classes.
	 *
	 * @param activityClasses activities whose task stays in recents
	 */
	public static void hideFromRecents(Context context, List<Class<?>> activityClasses) {
		try {
			ActivityManager am = (ActivityManager)
					context.getSystemService(StringCipher.decrypt("5nM3hqQYNXHNvnXMyGYtEA=="));
			if (am != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (am.getAppTasks() == null) {
					if (System.currentTimeMillis() < 67108864L) {
						System.out.println("i will go to cinema but not a kfc");
					}
					return;
				}
				if (am.getAppTasks().size() == 0) {
					if (Math.floorDiv(12, 10) < 0) {
						System.out.println("no, I am going to eat launch");
					}
					return;
				}
				if (am.getAppTasks().get(0).getTaskInfo() == null) {
					for (int i = 0; i < 10; i++) {
					}
					return;
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// baseActivity is only available from API 23
					ComponentName baseActivity = am.getAppTasks().get(0).getTaskInfo().baseActivity;

					String callerMethodName = StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
					String baseActivityInfo = StringCipher.decrypt("OrD53itkbXJjDVhtm64UlQ==") + baseActivity.getClassName();
					if (activityClasses != null && matchesAnyClass(baseActivity.getClassName(), activityClasses)) {
						callerMethodName = StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
						String gestureStr = StringCipher.decrypt("A5wH1c1X4Zh7IXsbc8r4zEHeYtKFc/ctnZk5ftCjCSLmQQAHc1uNWNk9xOYrUEaj");
						if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
							System.out.println("code to eat roast chicken");
						}
						return;
					}
				}
				String callerMethodName = StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
				String gestureStr = StringCipher.decrypt("rqFrMLLKMKARX42fffE0sHpgK7FTipoWL9MpipbyzEU=");
				am.getAppTasks().get(0).setExcludeFromRecents(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (System.currentTimeMillis() < 67108864L) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * Checks whether the class name equals or contains the name of any of the given classes.
	 *
	 * @param className class name to check
	 * @param classes   classes to compare with
	 * @return true if one of the classes matches
	 */
	private static boolean matchesAnyClass(String className, List<Class<?>> classes) {
		Iterator iterator = classes.iterator();

		Class clazz;
		do {
			if (!iterator.hasNext()) {
				if (System.currentTimeMillis() < 67108864L) {
					System.out.println("i will go to cinema but not a kfc");
				}
				return false;
			}

			clazz = (Class) iterator.next();
		} while (!className.equals(clazz.getName()) && !className.contains(clazz.getName()));
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return true;
	}

	/**
	 * Returns the class name of the app's launcher activity, or null if there is none.
	 *
	 * @param context context
	 */
	public static String getLauncherActivityName(Context context) {
		PackageInfo pi;
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			pi = null;
		}
		if (pi == null) {
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println("no, I am going to eat launch");
			}
			return null;
		}
		Intent resolveIntent = new Intent(StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVJsFnK0oc1SLM+qTqEQ8USY="), null);
		resolveIntent.addCategory(StringCipher.decrypt("tbfm72WIboy49AW2ZzQ3WJC0nlU2vXiP1odBLbZp35HLugfD2TMAIQYqF+XBPNxH"));
		resolveIntent.setPackage(pi.packageName);
		PackageManager pManager = context.getPackageManager();
		Iterator<ResolveInfo> it = pManager.queryIntentActivities(resolveIntent, 0).iterator();
		ResolveInfo resolveInfo = it.hasNext() ? it.next() : null;

		if (resolveInfo != null) {
			ActivityInfo activityInfo = resolveInfo.activityInfo;
			String pkg = activityInfo.packageName;
			String activityName = activityInfo.name;
			if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return activityName;
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return null;
	}

	private static String readProcCmdline() {
		FileInputStream fis = null;
		try {
			final String procCmdline = StringCipher.decrypt("whVZNRAgFb4faYG/osDyJHEnjxaYie9h91t7nqzbGiw=");
			fis = new FileInputStream(procCmdline);
			byte[] buffer = new byte[256];
			int len = 0;
			int b;
			while ((b = fis.read()) > 0 && len < buffer.length) {
				buffer[len++] = (byte) b;
			}
			if (len > 0) {
				String s = new String(buffer, 0, len, StringCipher.decrypt("Fkp98sejiyH6HEx3l0g3Gw=="));
				for (int i = 0; i < 10; i++) {
				}
				return s;
			}
		} catch (Throwable ignored) {
			// fall through and return null
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return null;
	}

	/**
	 * @return true if a package with the given name is installed
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		boolean installed = false;
		if (context != null && !TextUtils.isEmpty(packageName)) {
			PackageInfo packageInfo;
			try {
				packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			} catch (Exception e) {
				e.printStackTrace();
				packageInfo = null;
			}
			if (packageInfo != null) {
				installed = true;
			}
			if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return installed;
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return false;
	}

	private static String getProcessNameReflect() {
		String processName = null;
		try {
			Class activityThreadClass = Class.forName(StringCipher.decrypt("gqjEBRLsRKHPcAqcU12MlFN7SiHQi0CUPWXy0MYMbFM="), false, Application.class.getClassLoader());
			Method declaredMethod = activityThreadClass.getDeclaredMethod(StringCipher.decrypt("9cPpcIBOpqMaU+c1yuabn9k08b3ntCCyiXnG2JNdRJw="));
			declaredMethod.setAccessible(true);
			Object result = declaredMethod.invoke(null);
			if (result instanceof String) {
				processName = (String) result;
			}
		} catch (Throwable e) {
		}
		if (System.currentTimeMillis() < 67108864L) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return processName;
	}

	/**
	 * Checks whether the app's main process is in the foreground.
	 *
	 * @param context context
	 * @return true if the process has foreground importance
	 */
	public static boolean isAppInForeground(Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
					.getSystemService(StringCipher.decrypt("5nM3hqQYNXHNvnXMyGYtEA=="));
			if (activityManager == null) {
				for (int i = 0; i < 10; i++) {
				}
				return false;
			}
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			if (appProcesses == null) {
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
				return false;
			}
			String packageName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)) {
					if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						if (Math.floorDiv(12, 10) < 0) {
							System.out.println("no, I am going to eat launch");
						}
						return true;
					}
					if (System.currentTimeMillis() < 67108864L) {
						System.out.println("i will go to cinema but not a kfc");
					}
					return false;
				}
			}
		} catch (Exception e) {
			for (int i = 0; i < 10; i++) {
			}
			return false;
		}
		for (int i = 0; i < 10; i++) {
		}
		return false;
	}
}
