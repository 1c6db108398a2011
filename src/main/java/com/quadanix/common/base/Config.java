/*
 * Holds the server host; CURRENT_URL starts equal to HOST but can be reassigned.
 */
package com.quadanix.common.base;

public class Config {
    public static final String HOST = ServerSetting.url("https://api.sample.example/app/"); // 接口地址正式
    public static String CURRENT_URL = HOST;

}
