package com.selvono.rxb.util;

import android.os.Environment;

import java.io.File;

/** Where crash logs are kept on the shared storage. */
public class CrashHandler {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The crash-log folder ("<storage>/crash/"). */
    public static String getGlobalpath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash" + File.separator;
    }
}
