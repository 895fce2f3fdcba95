/*
 * Stores and reads expert contact records for chats in the user_info table of the shared SQLite
 * helper. saveData flattens a ChatBean and its nested ExpertBean into one row, getChat reads the
 * rows for a uid back into a ChatBean through parseCursors, and the hasData and deleteTable
 * methods count or remove rows. Writes go through DbOpenHelper.getInstance and reads through
 * DbOpenHelper.getRead.
 */
package com.cyrirex.equipment.huanxin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrirex.equipment.bean.ChatBean;
import com.cyrirex.equipment.bean.ExpertBean;

public class UserInfoDao {
    private Context context;
    public UserInfoDao (Context context) {
        this.context=context;
    }
    /**
     * Column names shared by saveData, the queries and parseCursors; renaming one must also match
     * the table schema.
     */
    public static final String TABLE_NAME="user_info";
    public static final String m_uid     = "m_uid";
    public static final String m_nametrue  = "m_nametrue";
    public static final String m_type= "m_type";
    public static final String m_nickname  = "m_nickname";
    public static final String m_label    = "m_label";
    public static final String m_thumb = "m_thumb";
    public static final String m_qust     = "m_qust";
    public static final String m_paid = "m_paid";

    /**
     * Inserts a new row on every call without checking for an existing uid, so saving the same
     * contact twice leaves two rows; hasData(uid) can be checked first. The info object must be
     * non-null, since each of its getters is called.
     */
    public void saveData(ChatBean chat){
        SQLiteDatabase db = DbOpenHelper.getInstance(context);
        ContentValues cv=new ContentValues();
        cv.put(m_uid,chat.getInfo().getUid());
        cv.put(m_nametrue,chat.getInfo().getNametrue());
        cv.put(m_type,chat.getInfo().getType());
        cv.put(m_nickname,chat.getInfo().getNickname());
        cv.put(m_label, chat.getInfo().getLabel());
        cv.put(m_thumb, chat.getInfo().getThumb());
        cv.put(m_qust,chat.getQust());
        cv.put( m_paid, chat.getPaid());
        db.insert(TABLE_NAME, null, cv);
    }

    /**
     * Returns null when no row matches the uid; the uid is passed as a bound argument rather than
     * concatenated into the SQL.
     */
    public ChatBean getChat(String uid){
        SQLiteDatabase db = DbOpenHelper.getRead(context);
        String sql="select * from "+TABLE_NAME+" where "+m_uid+"=? order by "+m_uid+" desc";
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(uid)});
        return parseCursors(cursor);
    }

    /**
     * Walks every row and overwrites the result each time, so when several rows match, the last
     * one read is returned; one ExpertBean instance is reused as the info of each new ChatBean.
     * The cursor is closed here, so callers must not use it afterwards.
     */
    public ChatBean parseCursors(Cursor cursor){
        ChatBean chat=null;
        ExpertBean bean = new ExpertBean();
        while(cursor.moveToNext()){
            chat=new ChatBean();

            bean.setUid(cursor.getString(cursor.getColumnIndex(m_uid)));
            bean.setNametrue(cursor.getString(cursor.getColumnIndex(m_nametrue)));
            bean.setType(cursor.getString(cursor.getColumnIndex(m_type)));
            bean.setNickname(cursor.getString(cursor.getColumnIndex(m_nickname)));
            bean.setLabel(cursor.getString(cursor.getColumnIndex(m_label)));
            bean.setThumb(cursor.getString(cursor.getColumnIndex(m_thumb)));
            chat.setInfo(bean);

            chat.setQust(cursor.getString(cursor.getColumnIndex(m_qust)));
            chat.setPaid(cursor.getString(cursor.getColumnIndex(m_paid)));
        }
        cursor.close();
        return chat;
    }

    public void deleteTable(){
        SQLiteDatabase db = DbOpenHelper.getInstance(context);
        db.delete(TABLE_NAME, null, null);
    }
    /**
     * Deletes by a column named id, which is not the uid key used by the other queries in this
     * class.
     */
    public void deleteTable(int id){
        SQLiteDatabase db = DbOpenHelper.getInstance(context);
        db.delete(TABLE_NAME,"id=?",new String[]{id+""});
    }

    /**
     * Runs count(*) over the whole table and returns true only when at least one row exists.
     */
    public boolean hasData(){
        SQLiteDatabase db = DbOpenHelper.getRead(context);
        String sql="select count(*) from "+TABLE_NAME;
        Cursor cursor=db.rawQuery(sql,null);
        boolean has=false;
        if(cursor.moveToFirst()){
            int count=cursor.getInt(0);
            if(count>0){
                has=true;
            }
        }
        cursor.close();
        return has;
    }

    /**
     * The same count limited to one uid; for example, two saved rows for a uid give a count of 2
     * and return true.
     */
    public boolean hasData(String uid){
        SQLiteDatabase db = DbOpenHelper.getRead(context);
        String sql="select count(*) from "+TABLE_NAME+" where "+m_uid+"=?";
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(uid)});
        boolean has=false;
        if(cursor.moveToFirst()){
            int count=cursor.getInt(0);
            if(count>0){
                has=true;
            }
        }
        cursor.close();
        return has;
    }

}
