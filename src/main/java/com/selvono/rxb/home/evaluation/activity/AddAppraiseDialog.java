/*
 * Modal dialog that collects a free-text appraisal for one student and posts it to the message
 * server. The caller builds it with an optional powerId, hands it the student through
 * setStudentInfo, then shows it. Tapping commit trims the text, shakes the field when it is empty,
 * and otherwise sends an asynchronous form POST. The endpoint is picked from powerId, and the
 * response callback holds the dialog through a WeakReference, dismissing it only when the server
 * reports success.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.BaseBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.EditTextShakeHelper;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAppraiseDialog extends AlertDialog {

    /**
     * Student whose id and name go into the request; it must be set through setStudentInfo before
     * commit is tapped, because postData reads it without a check.
     */
    private BaseBean studentInfo;
    private EditText editText;
    /**
     * Selects the save endpoint; it stays 0 with the first two constructors, so those always post
     * to the teacher endpoint.
     */
    private int powerId;

    protected AddAppraiseDialog(Context context) {
        super(context);
        initView(context);
    }

    public AddAppraiseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public AddAppraiseDialog(Context context, int themeResId, int powerId) {
        super(context, themeResId);
        this.powerId = powerId;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_add_appraise, null);
        setView(view);
        // Back press and outside touches do not close the dialog, so it ends only through cancel
        // or a successful save.
        setCancelable(false);
        editText = (EditText) view.findViewById(R.id.edit_message);

        view.findViewById(R.id.text_cancel).setOnClickListener(view1 -> dismiss());

        view.findViewById(R.id.text_commit).setOnClickListener(view1 -> {
            String txt = editText.getText().toString().trim();
            // Trim runs first, so input of only spaces counts as empty and shakes the field
            // instead of sending a request.
            if (TextUtils.isEmpty(txt)){
                EditTextShakeHelper helper = new EditTextShakeHelper(getContext());
                helper.shake(editText);
            } else {
                postData(txt);
            }
        });

    }

    private void postData(String s) {

        // Form fields are the student id and name from studentInfo, the mobile id and user name of
        // the signed-in user from stored preferences, and the trimmed text as situation.
        Map<String, String> maps = new HashMap<>();
        maps.put("studentId", studentInfo.getStudentId() + "");
        maps.put("studentName", studentInfo.getStudentName());
        maps.put("mobileId", SharePareUtil.INSTANCE.getUserInfo(getContext()).getMobileId().toString());
        maps.put("creator", SharePareUtil.INSTANCE.getUserInfo(getContext()).getUserName());

        final String apiUrl;
        // power id 3 saves a parent comment, anything else a teacher comment
        if (powerId == 3) {
            apiUrl = BaseConstant.MESSAGE_URL + "api/parentComment/save";
        } else {
            apiUrl = BaseConstant.MESSAGE_URL + "api/teacherComment/save";
        }
        maps.put("situation",s);
        OkHttpClientManager.postAsyn(apiUrl, new OkHttpClientManager.ResultCallback<String, AddAppraiseDialog>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<AddAppraiseDialog> request, Request request1, Exception e) {
                // The toast appears only while the weak reference still resolves; super.onError
                // runs either way.
                if (request != null && request.get() != null){
                    ToastUtil.INSTANCE.showShort(AddAppraiseDialog.this.getContext().getApplicationContext(),"服务器跑路了,请重新保存");
                }
                super.onError(request, request1, e);
            }

            @Override
            public void onResponse(WeakReference<AddAppraiseDialog> request, String response) {
                AddAppraiseDialog ref = null;
                if (request != null && request.get() != null) {
                    ref = request.get();
                }
                AddAppraiseDialog finalRef = ref;
                if (finalRef != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        // Success means a status field whose integer equals the ordinal of
                        // ResponseStatus.SUCCE; a missing status or any other value takes the
                        // failure branch and leaves the dialog open for another try.
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            finalRef.dismiss();
                            ToastUtil.INSTANCE.showShort(AddAppraiseDialog.this.getContext().getApplicationContext(),"保存成功");
                        } else {
                            ToastUtil.INSTANCE.showShort(AddAppraiseDialog.this.getContext().getApplicationContext(),"服务器跑路了,请重新保存");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.INSTANCE.showShort(AddAppraiseDialog.this.getContext().getApplicationContext(),"服务器跑路了,请重新保存");
                    }
                }
            }
        }, maps);

    }

    @Override
    public void show() {
        super.show();
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    public void setStudentInfo(BaseBean studentBean) {
        this.studentInfo = studentBean;
    }
}
