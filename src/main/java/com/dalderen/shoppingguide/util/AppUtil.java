/*
 * Keeps one static Context, set by init, and uses its package manager to tell whether a package is
 * installed; isInstalled needs init to have run first, or context is still null.
 */
package com.dalderen.shoppingguide.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about the device that need the app's context, which the start activity hands in.
 */
public class AppUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't there, which
            // becomes false; flags 0 ask for no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
