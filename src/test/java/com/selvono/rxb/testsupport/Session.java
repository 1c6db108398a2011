package com.selvono.rxb.testsupport;

import android.content.Context;

import com.google.gson.Gson;
import com.quadanix.common.utils.user.DBUtilCom;
import com.selvono.rxb.login.UserInfoBean;
import com.selvono.rxb.util.DBUtil;
import com.selvono.rxb.util.SharePareUtil;

/** Signs a user in the way LoginActivity does, so that a screen opens as that user would see it. */
public final class Session {
    private Session() {}

    /** loginReply: the reply of api/login/loginNewPower (a UserInfoBean), e.g. a sample user's fixture. */
    public static UserInfoBean signIn(Context context, String loginReply) {
        UserInfoBean bean = new Gson().fromJson(loginReply, UserInfoBean.class);
        forgetStore();
        DBUtil db = DBUtil.Companion.getInstance(context.getApplicationContext());
        db.clearData();
        SharePareUtil.clearData();
        db.addUserInfoData(bean);
        return bean;
    }

    /** DBUtil and the modules' DBUtilCom keep the database of the first test's application; each test has its own. */
    public static void forgetStore() {
        try {
            for (Class<?> handle : new Class<?>[]{DBUtil.class, DBUtilCom.class}) {
                java.lang.reflect.Field instance = handle.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
