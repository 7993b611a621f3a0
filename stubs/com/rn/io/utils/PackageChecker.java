package com.rn.io.utils;

import android.content.Context;

/**
 * Stand-in for the rn.io PackageChecker library (not served): it tells whether the companion app the library
 * watches is installed. That app's package name is not known here, so the stand-in answers "not installed".
 */
public class PackageChecker {

    public static boolean hasPackage(Context context) {
        return false;
    }
}
