/*
 * Keeps the logins saved on the device in one SQLite table, users, whose rows hold a name,
 * username, password and server URL under an autoincrement id. addUserAPI first searches for a row
 * matching all three login fields and returns its id, and inserts a new row only when none
 * matches. deleteUserAPI removes a row by that id. SQLiteOpenHelper opens the database on first
 * use and runs onCreate only when the file is new.
 */
package com.galvalio.smarterspro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The accounts saved on this device, each a server with its login. */
public class MultiUserDBHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "smarterspro_users.db";
    private static final int DATABASE_VERSION = 1;

    public MultiUserDBHandler(Context context) {
        // The application context is held instead of the one passed in, so the helper keeps no
        // reference to an activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, username TEXT, password TEXT, server_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records the user of an XC API login and returns its id; the same login recorded before keeps its id. */
    public int addUserAPI(String username, String password, String serverUrl) {
        String[] login = {username, password, serverUrl};
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM users WHERE username = ? AND password = ? AND server_url = ?", login)) {
            if (cursor.moveToFirst()) return cursor.getInt(0);
        }
        ContentValues values = new ContentValues();
        // A new row's display name starts out as the username.
        values.put("name", username);
        values.put("username", username);
        values.put("password", password);
        values.put("server_url", serverUrl);
        // insert returns the new row id, or -1 if the insert fails, and the value is narrowed here
        // to int.
        return (int) getWritableDatabase().insert("users", null, values);
    }

    public void deleteUserAPI(int userId) {
        getWritableDatabase().delete("users", "id = ?", new String[]{String.valueOf(userId)});
    }
}
