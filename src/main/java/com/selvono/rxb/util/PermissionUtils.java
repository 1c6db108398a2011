package com.selvono.rxb.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Clears the files the picture picker leaves behind (crops, compressions, recordings in the app's
 * external cache). Before Android 4.4 that needs the storage permission: without it the permission
 * is asked for and nothing is deleted this time. Also tells which call action the CALL_PHONE permission allows.
 */
public class PermissionUtils {

    private static final int REQUEST_STORAGE = 0x51;
    private static volatile PermissionUtils instance;

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) instance = new PermissionUtils();
            }
        }
        return instance;
    }

    public void deletePermission(Context context) {
        if (context == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            File cache = context.getExternalCacheDir();
            if (cache != null) deleteContents(cache);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /** ACTION_CALL where CALL_PHONE is granted, else ACTION_DIAL (the dialer with the number). */
    public static String callAction(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
    }
}
