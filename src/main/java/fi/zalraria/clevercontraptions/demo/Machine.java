/*
 * Prepares the level store when the application starts, before LevelManager and GameManager are
 * initialised. A missing levelsVersion marks a new user, who gets the shortDemo preference. The
 * stored levels version (default 1) is then compared with the package versionCode, and only the
 * pairs 1 to 2, 2 to 3 and 1 to 3 migrate; migration keeps each level's state, reloads all level
 * XML from assets into LevelDatabase and writes the new version.
 */
package fi.zalraria.clevercontraptions.demo;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Machine extends Application {

    /**
     * States are read before deleteAllLevels removes them; loadLevels then re-adds every level and
     * flags level 1, and the saved states are written back over the fresh rows. migrateLevelsTo2
     * does the same with version 2.
     */
    private void migrateLevelsTo3() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        final LevelDatabase db = LevelDatabase.getInstance(getApplicationContext());
        ArrayList<Tile> levels = db.getLevels();
        db.deleteAllLevels();
        loadLevels();
        for(Tile t : levels) {
            db.setLevelCompleted(t.number, t.state);
        }

        SharedPreferences.Editor editor = prefs.edit();
        // put your value
        editor.putInt("levelsVersion", 3);
        editor.commit();
    }
    private void migrateLevelsTo2() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        final LevelDatabase db = LevelDatabase.getInstance(getApplicationContext());
        ArrayList<Tile> levels = db.getLevels();
        db.deleteAllLevels();
        loadLevels();
        for(Tile t : levels) {
            db.setLevelCompleted(t.number, t.state);
        }

        SharedPreferences.Editor editor = prefs.edit();
        // put your value
        editor.putInt("levelsVersion", 2);
        editor.commit();
    }

    /**
     * Returns an empty string for a null stream; otherwise reads it in 1024-char chunks, decoding
     * as UTF-8, and closes it even when a read throws.
     */
    public String readStream(InputStream stream)
            throws IOException
    {
        String str = "";
        if (stream != null)
        {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try
            {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                while (true)
                {
                    int n;
                    n = reader.read(buffer);
                    if (n == -1)
                        break;
                    writer.write(buffer, 0, n);
                }
            }
            finally
            {
                stream.close();
            }
            str = writer.toString();
        }
        return str;
    }

    /**
     * Stores each asset under levels whose whole name matches the pattern, keyed by its digits,
     * e.g. level12.xml becomes level 12. An IOException ends the whole loop, but level 1 is still
     * flagged afterwards.
     */
    public void loadLevels() {
        final AssetManager fManager = getApplicationContext().getAssets();
        try {
            String[] levelFilenames = fManager.list("levels");
            Pattern p = Pattern.compile("level(\\d+).xml");
            for(String s : levelFilenames) {
                Log.d("CC", s);
                Matcher matcher = p.matcher(s);
                if(matcher.matches()) {
                    int number = Integer.parseInt(matcher.group(1));
                    InputStream stream = fManager.open("levels" + File.separator + s);

                    String xml = readStream(stream);
                    LevelDatabase.getInstance(getApplicationContext()).addLevel(number, xml);
                }
            }
        } catch(IOException ex) {
            Log.e("CC", "Failed to load levels");
            ex.printStackTrace();
        }
        LevelDatabase.getInstance(getApplicationContext()).setLevelCompletedFlag(1, true);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();

        boolean firstRun = false;
        SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // Default 0 here, so only a user with no stored version counts as new.
        firstRun = prefs.getInt("levelsVersion", 0) == 0;

        if(firstRun) {
            android.util.Log.d("CC", "User is new");
            SharedPreferences.Editor editor = prefs.edit();
            // put your value
            editor.putBoolean("shortDemo", true);
            editor.commit();
        }

        // Default 1 here, so a new user counts as version 1 and migrates when versionCode is 2 or
        // 3; any other gap, such as 2 to 4, is only logged.
        int levelsVersion = prefs.getInt("levelsVersion", 1);
        int versionCode = 0;
        try {
            PackageInfo pi;
            // Version
            pi = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;

            if(levelsVersion < versionCode) {
                Log.i("CC", "Upgrading levels from version " + levelsVersion + " to " + versionCode);

                // The checks use the values read above, not the version a migration writes, so at
                // most one runs: e.g. 1 with versionCode 3 skips the first two and calls
                // migrateLevelsTo3 directly.
                if(levelsVersion == 1 && versionCode == 2)
                    migrateLevelsTo2();

                if(levelsVersion == 2 && versionCode == 3)
                    migrateLevelsTo3();

                if(levelsVersion == 1 && versionCode == 3) {
                    migrateLevelsTo3();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CC", "NameNotFound", e);
        }

        // Runs after any migration, and also when the package lookup failed.
        LevelManager.initialize(getApplicationContext());
        GameManager.init(getApplicationContext());
    }
}
