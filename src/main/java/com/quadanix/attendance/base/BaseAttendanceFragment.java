/*
 * Base fragment for attendance screens that loads the signed-in user and their highest role into
 * public fields during onCreate, using the same role-to-level mapping as the activity base.
 * getUserJob applies that mapping to any powerId and powerType pair. It stores the level in
 * userPower as a side effect and returns the role's display label. It also offers toast and
 * error-log helpers and an empty click handler that subclasses can override.
 */
package com.quadanix.attendance.base;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadanix.common.base.BaseFragment;
import com.quadanix.common.bean.UserInfoReturnValue;
import com.quadanix.common.bean.UserInfoRole;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.utils.user.SharePareUtilCom;

/**
 * @desc 基类
 */
public abstract class BaseAttendanceFragment extends BaseFragment implements View.OnClickListener {

    public Application application;
    public UserInfoReturnValue user;
    public int userPower = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context come from the parent fragment class. getUserPower runs here, before
        // the fragment's view is created, so the fields are ready for the later lifecycle steps.
        application = activity.getApplication();
        getUserPower();
    }

    public void getUserPower() {
        user = SharePareUtilCom.INSTANCE.getUserInfo(context);
        UserInfoRole maxRole = SharePareUtilCom.INSTANCE.getMaxPower(context);
        //校级/年级/班级/老师/后勤
        String userPowerStr0 = "{\"attendanceType\":2,\"hasBranch\":1,\"isReport\":0,\"mobileId\":237643,\"parentId\":\"0\",\"parentSclassVos\":[],\"roleList\":[{\"nickName\":\"校级\",\"powerId\":2,\"powerType\":1}],\"schoolId\":\"3\",\"schoolName\":\"示例学校\",\"schoolUserId\":9906,\"studentId\":\"0\",\"teacherSclassVos\":[],\"userName\":\"测试用户\",\"userPhone\":\"13800000000\"}";
        // the sample user stands in only when nobody is signed in
        if (user == null) user = new Gson().fromJson(userPowerStr0, new TypeToken<UserInfoReturnValue>() {
        }.getType());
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
     * Returns the label for a role and overwrites userPower. For example, powerId 2 with powerType
     * 3 gives level 3 and "班级", and a powerId other than 2 gives -1 and an empty string. powerId 2
     * with a powerType outside 1 to 5 returns an empty string and leaves userPower unchanged.
     */
    public String getUserJob(int powerId, int powerType) {
        String userPowerName = "";
        if (powerId == 2) {
            if (powerType == 1) {
                userPower = 1;
                userPowerName = "校级";
            } else if (powerType == 2) {
                userPower = 2;
                userPowerName = "年级";
            } else if (powerType == 3) {
                userPower = 3;
                userPowerName = "班级";
            } else if (powerType == 4) {
                userPower = 4;
                userPowerName = "老师";
            } else if (powerType == 5) {
                userPower = 5;
                userPowerName = "后勤";
            }
        } else {
            userPower = -1;
            userPowerName = "";
        }
        return userPowerName;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * show message
     *
     * @param msg content
     */
    public void showMessage(String msg) {
        ToastUtils.showShort(context, msg);
    }

    /**
     * Logs at error level under the parent class's TAG.
     */
    public void logMsg(String logMsg) {
        Log.e(TAG, logMsg);
    }
}
