/*
 * Converts between files and Base64 text using Android's Base64 codec. imageToBase64 reads a
 * file's bytes and returns their encoding, or null when the path is null or empty or reading
 * fails. base64ToFile decodes a string and writes the bytes to a file, returning false on an I/O
 * failure. I/O errors are printed, not rethrown.
 */
package com.quadanix.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Utils {

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        // Declared outside the try so the finally block can close it whichever step fails; result
        // stays null if any exception occurs before encoding finishes.
        FileInputStream is = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组
            byte[] data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 根据Base64编码字符串生成图片文件
     */
    public static boolean base64ToFile(String imgStr, String fileName) {
        try {
            // Base64解码
            byte[] bytes = Base64.decode(imgStr,Base64.NO_WRAP);
            for (int c = 0; c < bytes.length; ++c) {
                if (bytes[c] < 0) {
                    // 调整异常数据
                    bytes[c] += 256;
                }
            }
            // 生成图片
            OutputStream out = new FileOutputStream(fileName);
            // The inner finally closes the stream even when write fails; the IOException then
            // reaches the outer catch, which returns false.
            try {
                out.write(bytes);
                out.flush();
            } finally {
                out.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
