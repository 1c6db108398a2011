package com.selvono.rxb.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite store (DBUtil): the saved login (indentityinfo with its roles and
 * classes), the profile picture row, the home menu and banner caches.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String NAME = "rxb.db";
    private static final int VERSION = 1;

    private static final String[] TABLES = {
            "banner(schoolLink TEXT, schoolImageUrl TEXT, createDate INTEGER)",
            "userinfo(picUrl TEXT, sex TEXT, birthDay TEXT, userName TEXT, createDate INTEGER)",
            "MenuBean(roleName TEXT, menuName TEXT, functionId INTEGER, menuImage TEXT, createDate INTEGER)",
            "indentityinfo(mobileId INTEGER, roleName TEXT, powerId INTEGER, attendanceType INTEGER, hasBranch INTEGER,"
                    + " gradeType TEXT, headImageUrl TEXT, parentId TEXT, isReport INTEGER, schoolId TEXT, schoolName TEXT,"
                    + " schoolUserId TEXT, studentId TEXT, userName TEXT, userPhone TEXT, createDate INTEGER)",
            "userInfoRole(nickName TEXT, powerId INTEGER, powerType INTEGER)",
            "TeacherSclassVo(classId INTEGER, className TEXT, gradeId TEXT, gradeName TEXT, headTeacherName TEXT,"
                    + " headTeacherId INTEGER)",
            "StudentSclassVo(classId INTEGER, className TEXT, gradeId TEXT, gradeName TEXT, headTeacherName TEXT,"
                    + " attendanceType INTEGER, isReport INTEGER, schoolId TEXT, schoolName TEXT, schoolUserId TEXT,"
                    + " headImageUrl TEXT, studentId INTEGER, studentMobileId INTEGER, studentName TEXT)",
            "ParentSclassVo(classId INTEGER, className TEXT, gradeId TEXT, gradeName TEXT, headTeacherName TEXT,"
                    + " attendanceType INTEGER, isReport INTEGER, schoolId TEXT, schoolName TEXT, schoolUserId TEXT,"
                    + " headImageUrl TEXT, studentId INTEGER, studentMobileId INTEGER, studentName TEXT)",
    };

    public DBOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            int paren = table.indexOf('(');
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table.substring(0, paren)
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT, " + table.substring(paren + 1));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
