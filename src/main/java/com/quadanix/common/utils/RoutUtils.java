/*
 * Starts an activity named by its fully qualified class name, returning false instead of throwing
 * when the class is not found.
 */
package com.quadanix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RoutUtils {
    /**
     * 跳转到指定页面
     * @param classPath
     * @param bundle
     */
    public static boolean toActivity(Context context, String classPath, Bundle bundle){
        Class<?> aClass= null;
        try {
            aClass = Class.forName(classPath);
            Intent intent = new Intent(context, aClass);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
