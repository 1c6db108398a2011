/*
 * Static helper that takes an Rx error type, code and message and returns a string.
 */
package cn.droidlover.xdroidmvp.dagger2.rx;

public class StringErrorMsgFactory {
    public static String getRxErrorMsg(int errorType,int errorCode,String errorMsg){
        return "";
    }
}
