/*
 * Constants for the module: the server base address, resolved once through ServerSetting.url when
 * the class loads, integer codes for the date-view filters and detail data, and two more codes.
 */
package com.quadanix.attendance.config;

public class SignConfig {
    public static final String HOST = com.quadanix.common.base.ServerSetting.url("https://api.company.example/app/");
    //全部
    public static final int DATE_VIEW_ALL = 2000;
    //工作
    public static final int DATE_VIEW_WORK = 2001;
    //开会
    public static final int DATE_VIEW_MEETING = 2002;
    //驻地
    public static final int DATE_VIEW_WATCHMAN = 2003;
    //行政
    public static final int DATE_VIEW_ADMINISTRATIVE = 2004;


    //详情数据
    public static final int DATE_VIEW_DETAILS_DATA = 3001;


    public static final int BLUETOOTH = 10001;
    public static final int STAFF = 10002;

}
