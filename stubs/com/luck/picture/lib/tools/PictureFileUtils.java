// Stand-in for PictureSelector 2.2.x (com.luck.picture, not served at this API): the files the
// picker keeps (copies of picked files and their compressed versions) and a place for new ones.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** Where copies of picked files and compressed pictures are kept. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes the copies and compressed pictures that picking left. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }

    /** The path of filename in directoryPath under the app's picture folder; the folder is made. */
    public static String createDir(Context context, String filename, String directoryPath) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, directoryPath);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, filename).getAbsolutePath();
    }
}
