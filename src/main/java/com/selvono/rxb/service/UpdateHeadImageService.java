/*
 * Fetches the user's profile from a server endpoint, compares the returned picture URL with the
 * one saved in a local database, and when it differs, saves it and downloads the image to a file.
 * The flow runs from loadPicMessage to the asynchronous onResponse callback, then to DBUtil, then
 * to loadingImage, whose background thread copies the image and passes the file path to
 * updateAvatar. The callback reaches the service only through a WeakReference, so a reply that
 * arrives after the service is gone is dropped. onCreate separately calls
 * SharePareUtil.getUserInfo with the application context.
 */
package com.selvono.rxb.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.mine.MyInfoBean;
import com.selvono.rxb.util.DBUtil;
import com.selvono.rxb.util.SharePareUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class  UpdateHeadImageService extends IntentService {


    public UpdateHeadImageService() {
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {


    }

    @Override
    public void onCreate() {
        super.onCreate();


        // The returned value is not kept; only the call's side effects matter here.
        SharePareUtil.INSTANCE.getUserInfo(getApplicationContext());


    }


    /**
     * 获取图片信息
     * @param token  mobileId
     * @param powId powerId
     */
    private void loadPicMessage(final String token,final String powId){
        final String url = BaseConstant.MESSAGE_URL+"api/homePage/myInforMation";
        // Both ids are passed to OkHttpClientManager.getAsyn together with the URL.
        HashMap<String,String> params = new HashMap<>();
        params.put("mobileId",token);
        params.put("powerId",powId);
        OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<String,UpdateHeadImageService>(new WeakReference<UpdateHeadImageService>(this)){
            @Override
            public void onResponse(WeakReference<UpdateHeadImageService> element, String response) {
                // A null reference or a collected service both end the callback without touching
                // the database.
                UpdateHeadImageService service = element != null && element.get() != null ? element.get() : null;
                if(null == service){
                    return;
                }
                Gson gson = new Gson();
                MyInfoBean bean = gson.fromJson(response,MyInfoBean.class);
                // Success means the status equals the ordinal of SUCCE in Constant.ResponseStatus,
                // so reordering that enum changes which status counts as success.
                if(bean.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()
                        && null != bean.getReturnValue()){

                    MyInfoBean.ReturnValuebean returnValuebean =  bean.getReturnValue();
                    DBUtil dbUtil = DBUtil.Companion.getInstance(getApplicationContext());
                    List<MyInfoBean.ReturnValuebean> beanList = dbUtil.queryPicData();
                    String url = returnValuebean.getPicUrl();
                    // Only the first stored row is compared. For example, if the stored picUrl is
                    // a.png and the response gives b.png, the row is updated and b.png is
                    // downloaded; a response of a.png, or an empty URL, changes nothing. With no
                    // stored rows, the response is inserted and downloaded without the emptiness
                    // check.
                    if(beanList.size() > 0){

                        MyInfoBean myInfoBean = new MyInfoBean();
                        MyInfoBean.ReturnValuebean value = beanList.get(0);
                        myInfoBean.setReturnValue(value);
                        if(!TextUtils.isEmpty(url) && !url.equals(value.getPicUrl())){ //图片地址相同不刷新数据库
                            dbUtil.updatePicData(returnValuebean);
                            loadingImage(url);
                        }
                    }else{
                        dbUtil.addPicData(bean.getReturnValue());
                        loadingImage(url);
                    }

                }
            }
        },params);
    }



    /**
     * The download runs on its own new thread, so the caller returns at once; an IOException is
     * only printed, and then updateAvatar is not called.
     */
    public void loadingImage(final String urlPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    URL url = new URL(urlPath);

                    // The file name is the current time in milliseconds plus .png, so each
                    // download creates a new file and earlier files stay where they are.
                    String path = PictureFileUtils.createDir(getApplicationContext(),System.currentTimeMillis() + ".png","/imageInfo");
                    //创建数据缓冲队列，提高访问效率
                    int BUFFER_SIZE = 8192;//8k
                    byte buf[] = new byte[BUFFER_SIZE];
                    int size = 0;
                    int len = 0;
                    // 开始时间
                    long t_before = System.currentTimeMillis();
                    //读取网络图片
                    BufferedInputStream bis = new BufferedInputStream(url.openStream());
                    try {
                        //创建文件传输流
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
                        try {
                            //将数据写出
                            while ((len = bis.read(buf)) > -1) {
                                bos.write(buf, 0, len);
                                size += len;
                                // 结束时间
                                long t_after = System.currentTimeMillis();
                                // 耗时
                                long t_dif = t_after - t_before;
                                // 每毫秒下载多少 bytes
                                if (t_dif > 0) {
                                    long speed = (size / t_dif);
                                }
                            }
                            bos.flush();
                        } finally {
                            // The nested finally blocks close the output stream before the input
                            // stream, and both still run if a read or write throws.
                            bos.close();
                        }
                    } finally {
                        bis.close();
                    }

                    // This is reached only when the copy and both closes succeed.
                    updateAvatar(path);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    private void updateAvatar(final String path) {
        if(TextUtils.isEmpty(path)){
            return;
        }
        File file = new File(path);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it can only be started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
