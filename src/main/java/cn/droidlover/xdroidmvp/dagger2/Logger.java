/*
 * Forwards each LoggingInterceptor message unchanged to XLog.e.
 */
package cn.droidlover.xdroidmvp.dagger2;

import cn.droidlover.xdroidmvp.log.XLog;

public class Logger implements LoggingInterceptor.Logger {


    @Override
    public void log(String message) {
        XLog.e(message);
    }
}
