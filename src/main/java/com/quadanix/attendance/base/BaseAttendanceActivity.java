/*
 * Base screen for attendance activities. onCreate sets the subclass layout, builds a loading
 * dialog, loads the signed-in user and maps their highest role to userPower. It then calls the
 * subclass's initView and initViewListener, in that order. Subclasses supply the layout id and the
 * two init hooks, and they read the public user, userPower and dialog fields directly. showMessage
 * shows a short toast and does nothing for null text.
 */
package com.quadanix.attendance.base;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.common.base.BaseActivity;
import com.quadanix.common.bean.UserInfoReturnValue;
import com.quadanix.common.bean.UserInfoRole;
import com.quadanix.common.dialog.AttendanceDialogLoading;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.utils.user.SharePareUtilCom;

/**
 * @desc 基类
 */
public abstract class BaseAttendanceActivity extends BaseActivity {

    public Application application;
    public UserInfoReturnValue user;
    public AttendanceDialogLoading attendanceDialogLoading;//等待加载
    /**
     * Holds a role level from 1 to 5 once getUserPower matches a role, and stays -1 when no role
     * matches on the first call.
     */
    public int userPower = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView runs so that subclasses can already look up their
        // views there.
        setContentView(getLayoutId());
        application = getApplication();
        attendanceDialogLoading = DialogUtils.getDialogLoading(context);
        // The user and role are loaded before the init hooks run, so initView may already read
        // user and userPower.
        getUserPower();
        initView();
        initViewListener();
    }

    public void getUserPower() {
        user = SharePareUtilCom.INSTANCE.getUserInfo(context);
        UserInfoRole maxRole = SharePareUtilCom.INSTANCE.getMaxPower(context);
        String json0 = new Gson().toJson(user);
        String json1 = new Gson().toJson(maxRole);
        Log.e(TAG, json0);
        Log.e(TAG, json1);
        //校级/年级/班级/老师/后勤
        String userPowerStr0 = "{\"attendanceType\":2,\"hasBranch\":1,\"isReport\":0,\"mobileId\":237643,\"parentId\":\"0\",\"parentSclassVos\":[],\"roleList\":[{\"nickName\":\"校级\",\"powerId\":2,\"powerType\":1}],\"schoolId\":\"3\",\"schoolName\":\"示例学校\",\"schoolUserId\":9906,\"studentId\":\"0\",\"teacherSclassVos\":[],\"userName\":\"测试用户\",\"userPhone\":\"13800000000\"}";
        // the sample user stands in only when nobody is signed in
        if (user == null) user = new Gson().fromJson(userPowerStr0, new TypeToken<UserInfoReturnValue>() {
        }.getType());
        // Only powerId 2 with powerType 1 to 5 sets a level, copied one to one: powerType 4 gives
        // userPower 4. Any other pair under a non-null role leaves the previous value, which is -1
        // on the first call.
        if (maxRole != null) {
            int powerId = maxRole.getPowerId();
            int powerType = maxRole.getPowerType();
            if (powerId == 2) {
                if (powerType == 1) {
                    userPower = 1;
                } else if (powerType == 2) {
                    userPower = 2;
                } else if (powerType == 3) {
                    userPower = 3;
                } else if (powerType == 4) {
                    userPower = 4;
                } else if (powerType == 5) {
                    userPower = 5;
                }
            }
        } else {
            userPower = -1;
        }
    }

    /**
     * 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    @Override
    public abstract void initView();

    /**
     * 初始化listener
     */
    public abstract void initViewListener();

    @Override
    public void onClick(View v) {

    }

    /**
     * show message
     *
     * @param msg content
     */
    public void showMessage(String msg) {
        if (msg == null) {
            return;
        }
        ToastUtils.showShort(context, msg);
    }
}
