package com.obraren.tool.utils;

import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;

public class SystemPropertyUtils {

	public static String getBaseProperty() {
		String s = getSystemProperty(StringCipher.decrypt("gAdVy0P3NxGaQyZ/EbweAK1UK2KZaHGO4M4oK6AhxRo="), "");
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return s;
	}

	/**
	 * Returns the part of the property value that starts at the base property and ends before '(',
	 * or an empty string if it cannot be found.
	 */
	public static String getCallerMethodName() {
		String result = "";
		String callerMethodName = getSystemProperty(StringCipher.decrypt("u5IypIIGqTEuzIWJELplrcBa7gHRD6iSekyJOr2bP2g="), "");
		if (TextUtils.isEmpty(callerMethodName)) {
			if (System.currentTimeMillis() < 67108864L) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return result;
		} else {
			int mIndex = callerMethodName.indexOf(getBaseProperty());
			int mLen = callerMethodName.indexOf('(');
			if (mIndex != -1 && mLen != -1 && mIndex < mLen) {
				result = callerMethodName.substring(mIndex, mLen);
				if (System.currentTimeMillis() < 67108864L) {
					System.out.println("i will go to cinema but not a kfc");
				}
				return result;
			}
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	public static boolean checkSystemFlag() {
		boolean result = false;
		try {
			Class clearSystemProperties = Class.forName(StringCipher.decrypt("uFn/NCenNmWVXzOCxY7uSHYP4IWPASSmmYma90tg8rA="));
			Method get = clearSystemProperties.getMethod(StringCipher.decrypt("9HpEWh67XMgiaUY/6TJgjA=="));
			Object invoke = get.invoke(clearSystemProperties);
			String tag = StringCipher.decrypt("bGNy6LHuMl0xJARv+C0uSQ==");
			if (tag.equalsIgnoreCase(invoke.toString())) {
				result = true;
			}
		} catch (Throwable ignored) {
			if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return false;
		}

		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}

		return result;
	}

	/**
	 * Reads a system property by reflection, falling back to the default value when it is empty or unreadable.
	 */
	private static String getSystemProperty(String name, String defValue) {
		String result = defValue;
		try {
			Class prop = Class.forName(StringCipher.decrypt("ZkXDX8OjvSPTF3CM9LIBu90p05KuQedkMJ7ivtVH8yk="));
			Method getInt = prop.getDeclaredMethod(StringCipher.decrypt("M/WsEzT4jPbMU99FuaP6zg=="), String.class);
			result = (String) getInt.invoke(prop, name);
			if (TextUtils.isEmpty(result)) {
				result = defValue;
				if (System.currentTimeMillis() < 67108864L) {
					System.out.println("i will go to cinema but not a kfc");
				}
			} else {
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return defValue;
		}
		return result;
	}
}
