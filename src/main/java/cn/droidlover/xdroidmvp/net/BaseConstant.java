package cn.droidlover.xdroidmvp.net;

import com.quadanix.common.base.ServerSetting;

/**
 * The server the app talks to. CURRENT_URL is the production server; MESSAGE_URL the one in use
 * (the base of every API path), which starts as CURRENT_URL and is switched at run time (the
 * server of the last login, an invitation code's server). Both end in "/".
 */
public class BaseConstant {

    public static String CURRENT_URL = ServerSetting.url("https://api.school.example/app/");

    public static String MESSAGE_URL = CURRENT_URL;
}
