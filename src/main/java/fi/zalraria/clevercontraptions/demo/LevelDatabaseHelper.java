/*
 * Opens the app's SQLite database named CleverContraptions at schema version 4. It creates the
 * database from LevelDatabase.SCHEMA or upgrades it from version 3.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class LevelDatabaseHelper extends SQLiteOpenHelper {
    final LevelDatabase levelDatabase;

    LevelDatabaseHelper(LevelDatabase levelDatabase, Context context) {
        super(context, "CleverContraptions", null, 4);
        this.levelDatabase = levelDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Statements run in array order, so a table must be created before any later statement
        // that refers to it.
        for (String sql : LevelDatabase.SCHEMA) {
            database.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only the step from 3 to 4 is handled; any other pair of versions leaves the database as
        // it is.
        if (oldVersion == 3 && newVersion == 4) {
            Log.w(toString(), "Upgrading database from version " + oldVersion + " to " + newVersion);
            database.execSQL("ALTER TABLE useritems ADD COLUMN toggled INTEGER");
        }

    }


}
