package com.cyrirex.equipment.huanxin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrirex.equipment.bean.ChatBean;
import com.cyrirex.equipment.bean.ExpertBean;

/**
 * Local cache of chat-partner profiles in user_info, looked up by m_uid.
 */
public class UserInfoDao {
    private Context context;
    public UserInfoDao (Context context) {
        this.context=context;
    }
    public static final String TABLE_NAME="user_info";
    public static final String m_uid     = "m_uid";
    public static final String m_nametrue  = "m_nametrue";
    public static final String m_type= "m_type";
    public static final String m_nickname  = "m_nickname";
    public static final String m_label    = "m_label";
    public static final String m_thumb = "m_thumb";
    public static final String m_qust     = "m_qust";
    public static final String m_paid = "m_paid";

    public void saveData(ChatBean schedule){
        SQLiteDatabase db = DbOpenHelper.getInstance(context);
        ContentValues cv=new ContentValues();
        cv.put(m_uid,schedule.getInfo().getUid());
        cv.put(m_nametrue,schedule.getInfo().getNametrue());
        cv.put(m_type,schedule.getInfo().getType());
        cv.put(m_nickname,schedule.getInfo().getNickname());
        cv.put(m_label, schedule.getInfo().getLabel());
        cv.put(m_thumb, schedule.getInfo().getThumb());
        cv.put(m_qust,schedule.getQust());
        cv.put( m_paid, schedule.getPaid());
        // This is a plain insert: nothing here checks for an existing row with the same uid.
        db.insert(TABLE_NAME, null, cv);
    }

    public ChatBean getSchedule(String data){
        SQLiteDatabase db = DbOpenHelper.getRead(context);
        // Every matched row has the same m_uid, so this ordering does not fix which duplicate
        // comes last.
        String sql="select * from "+TABLE_NAME+" where "+m_uid+"=? order by "+m_uid+" desc";
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(data)});
        return parseCursors(cursor);
    }

    /**
     * Returns null when the cursor is empty. With several rows, each pass overwrites the one
     * shared ExpertBean and ChatBean, so the last row wins. The cursor is always closed.
     */
    public ChatBean parseCursors(Cursor cursor){
        ChatBean schedule=null;
        ExpertBean bean = new ExpertBean();
        while(cursor.moveToNext()){
            schedule=new ChatBean();

            bean.setUid(cursor.getString(cursor.getColumnIndex(m_uid)));
            bean.setNametrue(cursor.getString(cursor.getColumnIndex(m_nametrue)));
            bean.setType(cursor.getString(cursor.getColumnIndex(m_type)));
            bean.setNickname(cursor.getString(cursor.getColumnIndex(m_nickname)));
            bean.setLabel(cursor.getString(cursor.getColumnIndex(m_label)));
            bean.setThumb(cursor.getString(cursor.getColumnIndex(m_thumb)));
            schedule.setInfo(bean);

            schedule.setQust(cursor.getString(cursor.getColumnIndex(m_qust)));
            schedule.setPaid(cursor.getString(cursor.getColumnIndex(m_paid)));
        }
        cursor.close();
        return schedule;
    }

    public void deleteTable(){
        SQLiteDatabase db = DbOpenHelper.getInstance(context);
        db.delete(TABLE_NAME, null, null);
    }
    public void deleteTable(int id){
        SQLiteDatabase db = DbOpenHelper.getInstance(context);
        // This matches a column named id, not m_uid.
        db.delete(TABLE_NAME,"id=?",new String[]{id+""});
    }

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
     * True when at least one row carries this uid, so callers can test before saveData.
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
