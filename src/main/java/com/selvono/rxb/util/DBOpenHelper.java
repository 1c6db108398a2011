package com.selvono.rxb.util;

import android.content.Context;

import com.quadanix.common.utils.user.DBOpenHelperCom;

/**
 * The app's local SQLite store (DBUtil): the saved login (indentityinfo with its roles and
 * classes), the profile picture row, the home menu and banner caches. It is the modules' store
 * ("com.rxb.db", read through DBUtilCom and SharePareUtilCom), so both see the signed-in user.
 */
public class DBOpenHelper extends DBOpenHelperCom {

    public DBOpenHelper(Context context) {
        super(context);
    }
}
