/*
 * Stores saved location entries, each a location URL, an address and a date string, in the
 * myGpsInfo table of the private database file myGps.db. The constructor opens the file, creates
 * the table if it is missing, and closes it. saveMyGpsInfoIntoDb and getSavedData each open their
 * own connection and close it before returning, so no connection stays open between calls.
 */
package com.dalneria.mygps.sqlitedb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalneria.mygps.sqlitedb.dbmodel.MyGpsDataModel;

import java.util.ArrayList;

public class MyGpsDataHelper {

    private static final String DATABASE_NAME = "myGps.db";
    /**
     * Table Name
     */
    private static final String TABLE_NAME_MYGPSINFO = "myGpsInfo";
    public static final String KEY_ID = "id";
    private SQLiteDatabase sqLiteDatabase;
    private ArrayList<MyGpsDataModel> myGpsList = new ArrayList<MyGpsDataModel>();
    private Context context;
    MyGpsDataModel myGpsDataModel;
    CustomHelper customHelper;


    /**
     * Table Create
     **/
    public  static final String CREATE_TABLE_MYGPSINFO = "CREATE TABLE IF NOT EXISTS myGpsInfo( id INTEGER PRIMARY KEY AUTOINCREMENT,locationUrl VARCHAR(50),address VARCHAR(100),dates VARCHAR(50))";

    /**
     * Database Open
     **/
    public void openConnection() {
        sqLiteDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    /**
     * Database Close
     **/
    public void closeConnection() {
        sqLiteDatabase.close();
    }

    /**
     * Constructor - creates the table if it does not exist yet
     **/
    public MyGpsDataHelper(Context context) {
        this.context = context;
        openConnection();
        sqLiteDatabase.execSQL(CREATE_TABLE_MYGPSINFO);
        // closing DB
        closeConnection();
    }

    /**
     * Saves one location entry
     **/
    public void saveMyGpsInfoIntoDb(MyGpsDataModel gpsDataModel) {
        openConnection();
        String insertQuery = "INSERT INTO myGpsInfo (locationUrl,address,dates) VALUES(?,?,?)";
        // Values are bound as arguments rather than joined into the SQL text, so quotes or commas
        // in an address are stored as written.
        sqLiteDatabase.execSQL(insertQuery, new Object[]{
                gpsDataModel.getLocationUrl(),
                gpsDataModel.getAddress(),
                gpsDataModel.getDates()});
        Log.e("saved===", gpsDataModel.getLocationUrl() + "," + gpsDataModel.getAddress() + "','" + gpsDataModel.getDates());
        closeConnection();

    }


    /**
     * Reads all saved location entries
     **/
    @SuppressLint("LongLogTag")
    public ArrayList<MyGpsDataModel> getSavedData() {
        openConnection();
        // A new list on each call, so lists returned earlier are not changed; getMyGpsList returns
        // the latest one.
        myGpsList = new ArrayList<MyGpsDataModel>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + TABLE_NAME_MYGPSINFO;
            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    myGpsDataModel = new MyGpsDataModel();

                    myGpsDataModel.setLocationUrl(cursor.getString(cursor.getColumnIndex("locationUrl")));
                    myGpsDataModel.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    myGpsDataModel.setDates(cursor.getString(cursor.getColumnIndex("dates")));

                    myGpsList.add(myGpsDataModel);

                } while (cursor.moveToNext());
            }


        } catch (Exception e) {
            // If a read fails midway, the rows read so far are still returned. The finally block
            // closes the cursor and the connection on both paths.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeConnection();
        }

        return myGpsList;

    }

    /**
     * Returns the list built by the last getSavedData call, or an empty list if that has not been
     * called yet. It does not query the database.
     */
    public ArrayList<MyGpsDataModel> getMyGpsList() {
        return myGpsList;
    }

    /**
     * Open helper for the same file name at schema version 1. Its onCreate runs the same create
     * statement as the constructor.
     */
    private class CustomHelper extends SQLiteOpenHelper {
        public CustomHelper(final Context context) {
            super(context, DATABASE_NAME, null, 1);

        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            try {
                db.execSQL(CREATE_TABLE_MYGPSINFO);


            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                              final int newVersion) {
            // Drops qr_details if present and reruns onCreate. myGpsInfo keeps its rows because
            // the create statement uses IF NOT EXISTS.
            db.execSQL("Drop table if exists qr_details");
            onCreate(db);


        }
    }
}
