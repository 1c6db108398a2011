/*
 * Fetches update information over HTTP from one URL and hands it to a single registered listener.
 * getInstance creates the shared object, setReadListener registers the listener, and init starts a
 * background read unless one is already running. The read parses the XML response into an
 * UpdateInfo and reports success or an error string.
 */
package com.selvono.rxb.mine.update;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServersInfo {
    /**
     * update_url
     */
    private String url;

    private static ServersInfo instance;

    private ServersInfo(String url) {
        this.url = url;
    }

    /**
     * Only the call that creates the instance uses its url; later calls return the same object and
     * ignore their argument.
     */
    public static ServersInfo getInstance(String url) {
        if (instance == null) {
            synchronized (ServersInfo.class) {
                if (instance == null) {
                    instance = new ServersInfo(url);
                }
            }
        }
        return instance;
    }

    public void init() {
        if (!isChecking) {
            readVersionInfo();
        }

    }

    /**
     * 是否正在读取
     */
    public boolean isChecking;

    /**
     * 从服务器请求最新版本号
     */
    public void readVersionInfo() {
        // Set before the thread starts, so an init call made right after this sees the read as
        // running.
        isChecking = true;

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    UpdateInfo updateInfo;
                    try {
                        conn.setDoInput(true); // 需要输入
                        conn.setUseCaches(false); // 不允许缓存
                        // Only connecting is limited to 3000 ms; reading the response has no
                        // timeout set here.
                        conn.setConnectTimeout(3000); // 设置连接超时时间
                        InputStream inputStream = conn.getInputStream(); // 读入流
                        try {
                            /*以下是与xml中键一致*/
                            updateInfo = XmlParser.parseXml(inputStream);
                        } finally {
                            inputStream.close();
                        }
                    } finally {
                        conn.disconnect(); // 断开网络连接
                    }
                    // Callbacks run on the background thread, and the listener is read at this
                    // moment, not when the read started.
                    if (callBack != null) {
                        callBack.onReadSuccess(updateInfo);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached if onReadSuccess throws an Exception, since that call sits
                    // inside the try.
                    if (callBack != null) {
                        callBack.onReadError(e.toString());
                    }
                } finally {
                    isChecking = false;
                }

                isChecking = false;
            }
        }).start();
    }

    private CallBack callBack;

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void setReadListener(CallBack call) {
        this.callBack = call;
    }

    public interface CallBack {

        void onReadSuccess(UpdateInfo version);

        void onReadError(String e);
    }
}
