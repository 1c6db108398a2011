package com.selvono.rxb.testsupport;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.rxb.login.UserInfoBean;
import com.selvono.rxb.util.DBUtil;
import com.selvono.rxb.util.SharePareUtil;

/** Signs a user in the way LoginActivity does, so that a screen opens as that user would see it. */
public final class Session {
    private Session() {}

    /** loginReply: the reply of api/login/loginNewPower (a UserInfoBean), e.g. a sample user's fixture. */
    public static UserInfoBean signIn(Context context, String loginReply) {
        UserInfoBean bean = new Gson().fromJson(loginReply, UserInfoBean.class);
        try { // DBUtil keeps the database of the first test's application; each test has its own
            java.lang.reflect.Field instance = DBUtil.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DBUtil db = DBUtil.Companion.getInstance(context.getApplicationContext());
        db.clearData();
        SharePareUtil.clearData();
        db.addUserInfoData(bean);
        return bean;
    }
}
