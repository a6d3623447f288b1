package com.garledor.app.talenthire.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stores notification keys as (type, id) text pairs, with each pair allowed only once by the
 * UNIQUE constraint.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // all constants that used to access database
    private static final String DATABASE_NAME = "notification_database";
    /**
     * Raising this version calls onUpgrade, which does nothing, so a schema change here would not
     * reach existing installs.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String NOTIFICATION_TABLE = "notification_table";
    private static final String NOTIFICATION_COLUMN_TYPE = "notification_column_type";
    private static final String NOTIFICATION_COLUMN_ID = "notification_column_id";

    // Notification table create schema
    private static final String CREATE_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS " + NOTIFICATION_TABLE + "("
            + NOTIFICATION_COLUMN_TYPE + " TEXT," + NOTIFICATION_COLUMN_ID + " TEXT,"
            + "UNIQUE(" + NOTIFICATION_COLUMN_TYPE + "," + NOTIFICATION_COLUMN_ID + ")" + ")";


    public DatabaseHelper(Context context) {
        // A null cursor factory gives the default cursor; the file is opened on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS makes a repeated create a no-op instead of an error.
        sqLiteDatabase.execSQL(CREATE_NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    // insert a notification into the notification table
    private long insertNotification(String notificationType, String notificationId) {
        // get writable database as we want to write data
        SQLiteDatabase db = getWritableDatabase();
        // A null type or id is stored as SQL NULL, and the UNIQUE constraint does not treat NULLs
        // as equal, so such rows can repeat.
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_COLUMN_TYPE, notificationType);
        values.put(NOTIFICATION_COLUMN_ID, notificationId);

        // insert row
        long id = db.insert(NOTIFICATION_TABLE, null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }

    // fetch all notifications
    public ArrayList<LinkedHashMap<String, String>> getAllNotifications() {
        // array of notifications
        ArrayList<LinkedHashMap<String, String>> notifications = new ArrayList<>();

        // select all query
        String selectQuery = "SELECT * FROM " + NOTIFICATION_TABLE;

        // The cursor and then the database handle are closed after the loop.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through
        if (c.moveToFirst()) {
            do {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // getColumnIndex returns -1 for an unknown name, so these keys must match the
                // schema constants.
                map.put(NOTIFICATION_COLUMN_TYPE, c.getString(c.getColumnIndex(NOTIFICATION_COLUMN_TYPE)));
                map.put(NOTIFICATION_COLUMN_ID, c.getString(c.getColumnIndex(NOTIFICATION_COLUMN_ID)));
                notifications.add(map);
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        // Returns an empty list when the table has no rows; each map keeps type before id.
        return notifications;
    }

    /**
     * Deletes only the row matching both type and id; if no row matches, nothing changes.
     */
    private void clearNotification(String type, String id) {
        // get writable database as we want to write data
        SQLiteDatabase db = getWritableDatabase();

        // deleting row
        db.delete(NOTIFICATION_TABLE, NOTIFICATION_COLUMN_TYPE + " = ? AND " + NOTIFICATION_COLUMN_ID + " = ?",
                new String[]{type, id});
        db.close();
    }
}
