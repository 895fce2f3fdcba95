/*
 * Opens the chat cache database through one shared SQLiteOpenHelper that is bound to the
 * application Context. getInstance returns that helper's writable database and getRead its
 * readable one. onCreate builds the single table from UserInfoDao's column names: an
 * auto-increment id plus eight TEXT columns.
 */
package com.cyrirex.equipment.huanxin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat cache database. It holds user_info, the chat partners UserInfoDao saves.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "huanxin_user.db";
    private static final int DATABASE_VERSION = 1;
    private static DbOpenHelper instance;
    private final Context context;

    private DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    private static synchronized DbOpenHelper helper(Context context) {
        Context app = context.getApplicationContext();
        // The helper is keyed on the application Context, so calls from any Activity reuse it, and
        // a new helper is built only when the application Context differs.
        if (instance == null || instance.context != app) {
            instance = new DbOpenHelper(app);
        }
        return instance;
    }

    public static SQLiteDatabase getInstance(Context context) {
        return helper(context).getWritableDatabase();
    }

    public static SQLiteDatabase getRead(Context context) {
        return helper(context).getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + UserInfoDao.TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + UserInfoDao.m_uid + " TEXT, " + UserInfoDao.m_nametrue + " TEXT, " + UserInfoDao.m_type + " TEXT, "
                + UserInfoDao.m_nickname + " TEXT, " + UserInfoDao.m_label + " TEXT, " + UserInfoDao.m_thumb + " TEXT, "
                + UserInfoDao.m_qust + " TEXT, " + UserInfoDao.m_paid + " TEXT)");
    }

    /**
     * With the version at 1 this is never called. Raising DATABASE_VERSION makes it run, and it
     * leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
