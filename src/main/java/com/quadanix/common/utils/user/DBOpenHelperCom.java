/*
 * Defines the app's SQLite schema. onCreate builds every table on a fresh install, and onUpgrade
 * brings older files forward. Most table definitions are kept as SQL strings in fields, so both
 * paths run identical statements. MenuBean, userinfo and banner exist only inside onCreate.
 * SQLiteOpenHelper runs at most one of the two callbacks, when a database is first requested.
 */
package com.quadanix.common.utils.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema for the "com.rxb.db" database file at version 3.
 */
public class DBOpenHelperCom extends SQLiteOpenHelper {

    /**
     * studentId is an INTEGER PRIMARY KEY and so acts as the rowid; a second insert with the same
     * id fails. Columns without DEFAULT still default to NULL in SQLite.
     */
    private String createStudentTableSql = "create table StudentSclassVo( attendanceType INTEGER "  +
            ",  studentId INTEGER " + " PRIMARY KEY"  +
            ",  studentMobileId INTEGER " +
            ",  studentName varchar " +
            ",  headImageUrl varchar "+" DEFAULT NULL" +
            ",  classId INTEGER " +" DEFAULT NULL"+
            ",  className varchar "+" DEFAULT NULL" +
            ",  gradeId varchar  "+" DEFAULT NULL"+
            ",  gradeName varchar "+" DEFAULT NULL" +
            ",  isReport INTEGER " +//是否生日报告
            ",  schoolId varchar "+" DEFAULT NULL"+
            ", headTeacherName varchar "+" DEFAULT NULL" +
            ",  schoolUserId varchar "+" DEFAULT NULL" +
            ",  schoolName varchar "+" DEFAULT NULL)";
    /**
     * Same layout as the student table except that isReport is left out.
     */
    private String createParentTablesql = "create table ParentSclassVo( attendanceType INTEGER "  +
            ",  studentId INTEGER " + " PRIMARY KEY"  +
            ",  studentMobileId INTEGER " +
            ",  studentName varchar " +
            ",  headImageUrl varchar " + " DEFAULT NULL" +
            ",  classId INTEGER " + "  DEFAULT NULL"+
            ",  className varchar "+" DEFAULT NULL" +
            ",  gradeId varchar " + " DEFAULT NULL" +
            ",  gradeName varchar "+" DEFAULT NULL" +
            ",  schoolId varchar "+" DEFAULT NULL"+
            ", headTeacherName varchar "+" DEFAULT NULL" +
            ",  schoolUserId varchar "+" DEFAULT NULL" +
            ",  schoolName varchar "+" DEFAULT NULL )";
    /**
     * One row per class, keyed by classId.
     */
    private String createTeacherTableSql = "create table TeacherSclassVo(" +
            " classId INTEGER "+"PRIMARY KEY " +
            " , className varchar " +
            " , gradeId varchar "+
            " , gradeName varchar "+
            " , headTeacherName varchar"+" DEFAULT NULL" +
            " , headTeacherId INTEGER )";
    /**
     * 身份
     */
    private String createIdentityTableSql = " create table indentityinfo" + "( id INTEGER " + "PRIMARY KEY " + " AUTOINCREMENT " +
            ", attendanceType INTEGER " +
            ", hasBranch INTEGER " +
            ", gradeType varchar " +" DEFAULT NULL"+
            ", headImageUrl varchar " + " DEFAULT NULL" +
            ", mobileId varchar " + "not null " +
            ", roleName varchar " + " DEFAULT NULL" +
            ", powerId varchar " + " DEFAULT NULL" +
            ", parentId varchar " + " DEFAULT NULL" +
            ", isReport INTEGER " +//是否生日报告
            ", schoolId varchar " + " DEFAULT NULL" +
            ", schoolName varchar "+" DEFAULT NULL"+
            ", schoolUserId varchar " + " DEFAULT NULL" +
            ", studentId varchar " + " DEFAULT NULL" +
            ", userName varchar " +
            ", userPhone varchar " +
            ", createDate varchar " + ")";

     /**用户角色表*/
        private String createUserRoleSql = "create table userInfoRole" + "( id INTEGER " + "PRIMARY KEY " + " AUTOINCREMENT " +
                ", nickName varchar " + "not null " +
                ", powerId varchar " + "not null " +
                ", powerType varchar " + "not null " + ")";

    /**
     * Only the name and version are fixed here. The file is opened on the first get...Database
     * call, which then triggers onCreate or onUpgrade.
     */
    public DBOpenHelperCom(Context context) {
        //   name 代表数据库的名字
        //   factory 是一个游标工厂，填写为null即采用默认的游标工厂
        //   version 是数据库的版本号
        super(context, "com.rxb.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // None of these tables reference each other, so the order of the statements does not
        // matter.
        db.execSQL(createIdentityTableSql);//身份信息
        db.execSQL(createUserRoleSql);
        db.execSQL(createTeacherTableSql);
        db.execSQL(createParentTablesql);
        db.execSQL(createStudentTableSql);
        // A column declared long gets NUMERIC affinity under SQLite's type-name rules, while
        // varchar gets TEXT affinity.
        String createMenuBean = "create table MenuBean" + "( id INTEGER " + "PRIMARY KEY " + " AUTOINCREMENT " +
                ", roleName varchar " + "not null " +
                ", menuName varchar " + " DEFAULT NULL "  +
                ", createDate long "  +
                ", functionId varchar " + "not null " +
                ", menuImage varchar "+" DEFAULT null"  +
        ")";
        db.execSQL(createMenuBean);
        String createMineUserInfo = "create table userinfo" + "(" +"id integer primary key autoincrement"+
                ",picUrl varchar " + " DEFAULT null "  +
                ",sex varchar " + " DEFAULT null "  +
                ",birthDay varchar " + " DEFAULT null "  +
                ",createDate long "+ " DEFAULT null "  +
                ", userName varchar "+" DEFAULT null"  +
                ")";
        db.execSQL(createMineUserInfo);
        // 首页轮播广告
        String banner = "create table banner"+"("+"id integer primary key autoincrement"+
                ",createDate long "+
                ", schoolLink varchar "+" DEFAULT null"  +
                ", schoolImageUrl varchar "+" DEFAULT null"  +

                ")";
        db.execSQL(banner);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, upgrading from version 1 to 3 takes only this branch, because the else-if
        // below is skipped. The recreated indentityinfo already has roleName and powerId, and its
        // stored rows are lost.
        if (oldVersion < 2) {
            // The drop has to come first: create table would fail while a table with that name
            // still exists.
            db.execSQL("DROP TABLE indentityinfo ");
        db.execSQL(createUserRoleSql);
            db.execSQL(createIdentityTableSql);
            db.execSQL(createTeacherTableSql);
            db.execSQL(createParentTablesql);
            db.execSQL(createStudentTableSql);
        } else if (oldVersion < 3) {
            // Version 3 adds the columns that DBUtilCom.addData writes to indentityinfo.
            db.execSQL("ALTER TABLE indentityinfo ADD COLUMN roleName varchar DEFAULT NULL");
            // ADD COLUMN adds one column per statement, so each new column needs its own execSQL,
            // and existing rows get NULL in it.
            db.execSQL("ALTER TABLE indentityinfo ADD COLUMN powerId varchar DEFAULT NULL");
        }
    }
}
