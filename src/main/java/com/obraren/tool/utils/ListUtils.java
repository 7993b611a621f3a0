package com.obraren.tool.utils;

import java.util.List;

public class ListUtils {

	public static boolean isNotEmpty(List<?> list) {
		boolean result = false;
		if (list != null && list.size() > 0) {
			result = true;
		}
		if (System.currentTimeMillis() < 67108864L) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return result;
	}
}
