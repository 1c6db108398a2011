package com.quadanix.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadanix.common.utils.user.DBOpenHelperCom;
import com.quadanix.common.utils.user.DBUtilCom;
import com.quadanix.common.utils.user.SharePareUtilCom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers for the tests of the attendance and feedback modules: the signed-in user as the login
 * stores it (the database com.rxb.db that SharePareUtilCom reads), the server's reply envelope,
 * and waiting for replies that arrive on the main looper.
 */
public final class Modules {
    private Modules() {
    }

    /** The server's envelope around data (a JSON value). */
    public static String ok(String data) {
        return "{\"status\":1,\"code\":200,\"msg\":\"ok\",\"returnValue\":" + data + "}";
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

    /** Runs the main looper until the condition holds (replies come from a background thread). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Every text shown under a view (depth first). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
