/*
 * Helpers for directory paths: taking the part of a path before its last separator, testing for an
 * existing directory, and creating one along with its parents.
 */
package com.quadanix.common.utils;

import java.io.File;

public class FileUtilsCom {

    /**
     * 获取文件夹名称
     */
    public static String getFolderName(String filePath) {

        if (StringUtils.isEmpty(filePath)) {
            return filePath;
        }

        // With "/" as separator, "a/b/c.txt" gives "a/b"; a path with no separator gives an empty
        // string.
        int filePosi = filePath.lastIndexOf(File.separator);
        return (filePosi == -1) ? "" : filePath.substring(0, filePosi);
    }

    /**
     * 判断文件夹是否存在
     */
    public static boolean isFolderExist(String filePath) {
        if (StringUtils.isBlank(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isDirectory();
    }

    /**
     * 创建文件夹
     */
    public static void makeFolders(String filePath) {
        File file = new File(filePath);
        file.mkdirs();

    }
}
