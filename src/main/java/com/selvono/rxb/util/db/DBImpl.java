/*
 * Generic base for table access built on DBOpenHelper. Every operation opens a writable database
 * from the helper made in the constructor, runs one insert, delete, update or query against the
 * table name from getTable, and closes the database before returning. Insert maps each model to
 * columns by reflection, using every declared field name as a column and the field's value as a
 * String.
 */
package com.selvono.rxb.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selvono.rxb.util.DBOpenHelper;

import java.lang.reflect.Field;
import java.util.List;

public abstract class DBImpl<M> implements DBInterface<M> {
    private DBOpenHelper mMydbHelper;

    public DBImpl(Context context) {
        mMydbHelper = new DBOpenHelper(context);
    }

    @Override
    public long insert(M... mes) {
        long id = 0;
        SQLiteDatabase db = mMydbHelper.getWritableDatabase();
        ContentValues dbData = new ContentValues();
        for (M value : mes) {
            Field[] declaredFields = value.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                // Private fields need this before field.get. A field whose value is not a String
                // fails the cast, is only logged, and is not put.
                field.setAccessible(true);
                String name = field.getName();
                try {
                    String o = (String) field.get(value);
                    dbData.put(name, o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Row ids are summed, so ids 3 and 4 give 7; SQLiteDatabase.insert returns -1 for a
            // row it could not insert.
            id += db.insert(getTable(), null, dbData);
        }
        db.close();
        return id;

    }

    @Override
    public int delete(String id, String[] values) {
        SQLiteDatabase db = mMydbHelper.getWritableDatabase();
        int delete = db.delete(getTable(), id, values);
        db.close();
        return delete;
    }

    @Override
    public int update(ContentValues cv, String id, String[] values) {
        SQLiteDatabase db = mMydbHelper.getWritableDatabase();
        int update = db.update(getTable(), cv, id, values);
        db.close();
        return update;
    }


    @Override
    public List<M> queryOption(String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        SQLiteDatabase db = mMydbHelper.getWritableDatabase();
        db.query(getTable(), null, null, null, null, null, null).close();

        db.close();
        return null;
    }

    @Override
    public List<M> queryAll() {
        SQLiteDatabase db = mMydbHelper.getWritableDatabase();
        db.query(getTable(), null, null, null, null, null, null).close();
        db.close();
        return null;
    }

    private String getTable() {
        return null;
    }
}
