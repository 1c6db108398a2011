package com.quadanix.testsupport;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quadanix.common.utils.user.DBOpenHelperCom;
import com.quadanix.common.utils.user.DBUtilCom;
import com.quadanix.common.utils.user.SharePareUtilCom;
import com.selvono.rxb.testsupport.Views;

import java.lang.reflect.Field;

/**
 * Helpers for the tests of the attendance and feedback modules: the signed-in user as the login
 * stores it (the database com.rxb.db that SharePareUtilCom reads); the reply envelope (ok), waiting
 * for replies that arrive on the main looper (waitUntil) and reading texts are Views'.
 */
public final class Modules extends Views {
    private Modules() {
    }

    /**
     * Stores a signed-in user with one role (powerId 2 staff, 3 parent, 4 student; powerType the
     * kind) and, for a student, the class; forgets what SharePareUtilCom had read before.
     */
    public static void signIn(Context context, int mobileId, String schoolId, String userName,
                              int powerId, int powerType, Integer classId) throws Exception {
        Field instance = DBUtilCom.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharePareUtilCom.clearData();
        SQLiteDatabase db = new DBOpenHelperCom(context).getWritableDatabase();
        ContentValues user = new ContentValues();
        user.put("attendanceType", 2);
        user.put("hasBranch", 0);
        user.put("mobileId", String.valueOf(mobileId));
        user.put("parentId", "0");
        user.put("isReport", 0);
        user.put("schoolId", schoolId);
        user.put("schoolName", "S");
        user.put("schoolUserId", "9906");
        user.put("studentId", "0");
        user.put("userName", userName);
        user.put("userPhone", "13800000000");
        db.insert("indentityinfo", null, user);
        ContentValues role = new ContentValues();
        role.put("nickName", "role");
        role.put("powerId", String.valueOf(powerId));
        role.put("powerType", String.valueOf(powerType));
        db.insert("userInfoRole", null, role);
        if (classId != null) {
            ContentValues cls = new ContentValues();
            cls.put("attendanceType", 2);
            cls.put("studentId", 7);
            cls.put("studentMobileId", mobileId);
            cls.put("studentName", userName);
            cls.put("classId", classId);
            cls.put("className", "一班");
            cls.put("isReport", 0);
            cls.put("schoolId", schoolId);
            db.insert("StudentSclassVo", null, cls);
        }
        db.close();
    }
}
