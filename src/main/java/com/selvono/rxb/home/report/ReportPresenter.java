/*
 * Fetches one day's list of late daily-report submissions for a class and hands the outcome to a
 * view callback. getRiBaoList posts form parameters asynchronously. The callback parses the JSON
 * into StudentReportJson and reports either loadSuccess with request code 80019 or loadError with
 * code 0.
 */
package com.selvono.rxb.home.report;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.sxpq.bean.StudentReportJson;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Request;

public class ReportPresenter  {
    /**
     * Held strongly, unlike the activity passed to getRiBaoList, which is only wrapped in a
     * WeakReference.
     */
    private IViewInterface.RiBaoBjCTView mBaseView;

    public ReportPresenter(IViewInterface.RiBaoBjCTView view) {
        mBaseView = view;
    }

    /**
     * page is sent as given; the activity is used only as the weak reference that gates response
     * handling.
     */
    public void getRiBaoList(String oneDay,int page,String classId, StudentReportBuJiaoActivity mActivity) {

        HashMap<String, String> parameters = new HashMap<>();
        // String concatenation turns a null argument into the text "null" rather than omitting the
        // key.
        parameters.put("oneDay", "" + oneDay);
        parameters.put("page", ""+page);
        parameters.put("classId", "" + classId);
        String url = BaseConstant.MESSAGE_URL+"api/studentReport/oneDayhomeworkList";
        // The WeakReference lets a finished activity be collected while the request is still in
        // flight.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, StudentReportBuJiaoActivity>(new WeakReference<StudentReportBuJiaoActivity>(mActivity)) {

            @Override
            public void onError(WeakReference<StudentReportBuJiaoActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // Runs without checking the weak reference, so the view hears about failures even
                // after the activity is gone.
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<StudentReportBuJiaoActivity> mActivity, String response) {
                // If the activity has been collected, the response is dropped and the view gets no
                // callback at all.
                if (mActivity.get() != null) {
                    XLog.d("补交名单列表返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0,"数据为空");
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        StudentReportJson mResponse = gson.fromJson(response, StudentReportJson.class);
                        // A substring test, so a code of "200" or any code containing it, such as
                        // "2001", passes.
                        if (mResponse == null||!mResponse.getCode().contains("200")) {
                            mBaseView.loadError(0,mResponse.getMsg());
                            return;
                        }
                        XLog.d("补交名单列表返回数据：" + mResponse.getStatus());
                        // A non-numeric status throws and is handled by the catch below. Only a
                        // matching status reports success, with request code 80019; any other
                        // status reports an error with the server message.
                        if (Integer.parseInt(mResponse.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(mResponse, 80019);
                        } else {
                            mBaseView.loadError(0, mResponse.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0,"数据解析异常");
                    }
                }
            }
        }, parameters);
    }



}
