/*
 * Stores puzzle levels, player-placed items and rope paths in a SQLite database, with one table
 * for each kind of record; items and rope points are tied to a level by its number. getInstance
 * hands out one shared instance, and every method opens the writable database on first use, so
 * callers never need to call open themselves. A level's completion state is 0 when not completed;
 * any value of 1 or more counts as completed, and 2 counts as solved. Each rope is saved as one
 * row per point, grouped by a per-level rope id and ordered by seq, and is read back as a
 * BodyHolder list of Vector2.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;

import java.util.ArrayList;

public class LevelDatabase
{
	/**
	 * The levels table holds the level XML and its completion state, useritems and ropes rows
	 * point to a level through levelnum, and booleans such as flipped and toggled are stored as 0
	 * or 1.
	 */
	static final String[] SCHEMA = new String[] { 
		"create table levels (number INTEGER, xml BLOB, completed INTEGER)",
		"create table useritems (levelnum INTEGER, x REAL, y REAL, rotation REAL, length INTEGER, flipped INTEGER, itemtype INTEGER, toggled INTEGER)",
		"create table ropes (levelnum INTEGER, ropeid INTEGER, seq INTEGER, x REAL, y REAL)"
	};

	private LevelDatabaseHelper helper;
	private SQLiteDatabase db;
	
	/**
	 * Created on the first getInstance call; later calls return the same object and ignore the
	 * context they pass.
	 */
	private static LevelDatabase instance = null;
	
	public LevelDatabase(final Context context)
	{
		helper = new LevelDatabaseHelper(this, context);
	}
	
	public static LevelDatabase getInstance(final Context context)
	{
		if(instance == null)
			instance = new LevelDatabase(context);
		return instance;
	}
	
	/**
	 * Inserts a new row on every call without looking for an existing item, so saving a level's
	 * items twice duplicates them unless deleteUserItems runs first; the result is the row id from
	 * SQLiteDatabase.insert, which is -1 on failure.
	 */
	public long addUserItem(final int levelnum, final LevelObject item)
	{
		if(db == null)
			open();
		
		final ContentValues values = new ContentValues();
		values.put("levelnum", levelnum);
		values.put("x", item.posX);
		values.put("y", item.posY);
		values.put("rotation", item.rotation);
		values.put("itemtype", item.typeId);
		values.put("flipped", item.flipped ? 1 : 0);
		values.put("toggled", item.toggled ? 1 : 0);
		values.put("length", item.length);
		
		return db.insert("useritems", null, values);
	}
	
	public long addLevel(final int number, final String xml)
	{
		if(db == null)
			open();
		
		// Deleting first turns this into a replace: each level number keeps a single row, and
		// re-adding a level resets its completed state to 0.
		deleteLevel(number);
		
		final ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("xml", xml);
		values.put("completed", 0);
		
		Log.d("DB", "inserting level: "+number);
		
		return db.insert("levels", null, values);
	}
	
	/**
	 * Each method calls this lazily when db is null; calling it again replaces the handle with
	 * whatever the helper returns.
	 */
	public LevelDatabase open()
	{
		db = helper.getWritableDatabase();
		return this;
	}
	
	public void deleteUserItems(final int levelnum)
	{
		if(db == null)
			open();
		
		db.execSQL("delete from useritems where levelnum="+levelnum);
	}
	
	public void setLevelCompleted(final int number, final int completedCount)
	{
		if(db == null)
			open();
		
		// Writes the state unconditionally, so unlike setLevelCompletedFlag it can set a level
		// back to 0.
		db.execSQL("update levels set completed="+completedCount+" where number="+number);
	}
	
	
	public void saveRopes(final int levelnum, final BodyHolder rope)
	{
		if(db == null)
			open();
		
		// Each call takes a fresh id; for example, if ropes 1 and 2 exist for level 4, saving two
		// more ropes stores them as 3 and then 4.
		final int ropeid = getNextRopeId(levelnum);
		for(int i=0; i<rope.items.size(); i++)
		{
			final Vector2 vector = (Vector2)rope.items.get(i);
			final ContentValues values = new ContentValues();
			values.put("levelnum", levelnum);
			values.put("ropeid", ropeid);
			// seq records each point's position in the list so that getRopes can restore the
			// order.
			values.put("seq", i);
			values.put("x", vector.x);
			values.put("y", vector.y);
			db.insert("ropes", null, values);
		}
	}
	
	public void setLevelCompletedFlag(final int number, final boolean completed)
	{
		if(db == null)
			open();
		
		// The completed=0 guard means this can only promote a level that is not yet completed; a
		// level already at 1 or 2 keeps its value, and passing false just writes 0 over 0.
		db.execSQL("update levels set completed="+(completed ? 1 : 0)+" where number="+number+" and completed=0");
	}
	
	public ArrayList getUserItems(final int levelNumber)
	{
		final ArrayList userItems = new ArrayList(4);
		
		final String sql = "SELECT x,y,rotation,itemtype,flipped,length,toggled FROM useritems where levelnum="+levelNumber;
		
		if(db == null)
			open();
		
		// The column order in the SELECT must match the getter indexes below, and flipped and
		// toggled are passed to their setters as the stored ints.
		final Cursor cursor = db.rawQuery(sql, null);
		while(cursor.moveToNext())
		{
			final LevelObject item = new LevelObject();
			item.setPosX(cursor.getFloat(0));
			item.setPosY(cursor.getFloat(1));
			item.setRotation(cursor.getFloat(2));
			item.setTypeId(cursor.getInt(3));
			item.setFlipped(cursor.getInt(4));
			item.setLength(cursor.getInt(5));
			item.setToggled(cursor.getInt(6));
			userItems.add(item);
		}
		cursor.close();
		
		return userItems;
	}
	
	public void deleteAllLevels()
	{
		if(db == null)
			open();
		
		db.execSQL("DELETE from levels");
	}
	
	public int getLevelCount()
	{
		if(db == null)
			open();
		
		int count = 0;
		
		final Cursor cursor = db.rawQuery("SELECT count(number) FROM levels", null);
		if(cursor.moveToFirst())
			count = cursor.getInt(0);
		cursor.close();
		
		return count;
	}
	
	public void deleteRopes(final int levelnum)
	{
		if(db == null)
			open();
		db.execSQL("delete from ropes where levelnum="+levelnum);
	}
	
	public ArrayList getLevels()
	{
		final ArrayList levels = new ArrayList(64);
		
		if(db == null)
			open();
		
		final Cursor cursor = db.rawQuery("SELECT number,completed FROM levels order by number", null);
		while(cursor.moveToNext())
		{
			final Tile tile = new Tile(cursor.getInt(0));
			tile.state = cursor.getInt(1);
			levels.add(tile);
		}
		cursor.close();
		
		return levels;
	}
	
	public int[] getRopeIds(final int levelnum)
	{
		final String sql = "SELECT distinct(ropeid) FROM ropes where levelnum="+levelnum;
		
		if(db == null)
			open();
		
		final Cursor cursor = db.rawQuery(sql, null);
		// The array is sized from the row count before the loop, so each distinct ropeid fills
		// exactly one slot.
		final int[] ropes = new int[cursor.getCount()];
		int i=0;
		while(cursor.moveToNext())
		{
			ropes[i] = cursor.getInt(0);
			i++;
		}
		cursor.close();
		
		return ropes;
	}
	
	public int getCompletedCount()
	{
		if(db == null)
			open();
		
		int count = 0;
		
		final Cursor cursor = db.rawQuery("SELECT count(number) FROM levels where completed>=1", null);
		if(cursor.moveToFirst())
			count = cursor.getInt(0);
		cursor.close();
		
		return count;
	}
	
	public BodyHolder[] getRopes(final int levelnum)
	{
		// Rope ids are read first, then each rope's points are read in seq order, so ropes[i]
		// belongs to ropeIds[i]; a level with no ropes gives an empty array.
		final int[] ropeIds = getRopeIds(levelnum);
		final BodyHolder[] ropes = new BodyHolder[ropeIds.length];
		for(int i=0; i<ropeIds.length; i++)
		{
			final String sql = "SELECT x,y FROM ropes where levelnum="+levelnum+" AND ropeid="+ropeIds[i] + " ORDER BY seq asc";
			
			if(db == null)
				open();
			
			final Cursor cursor = db.rawQuery(sql, null);
			final BodyHolder rope = new BodyHolder();
			while(cursor.moveToNext())
			{
				final float x = cursor.getFloat(0);
				final float y = cursor.getFloat(1);
				rope.items.add(new Vector2(x, y));
			}
			ropes[i] = rope;
			
			cursor.close();
		}
		
		return ropes;
	}
	
	public int getSolvedCount()
	{
		if(db == null)
			open();
		
		int count = 0;
		
		// Only state 2 counts here, whereas getCompletedCount counts any state of 1 or more.
		final Cursor cursor = db.rawQuery("SELECT count(number) FROM levels where completed=2", null);
		if(cursor.moveToFirst())
			count = cursor.getInt(0);
		cursor.close();
		
		return count;
	}
	
	public int getNextRopeId(final int levelnum)
	{
		final String sql = "SELECT max(ropeid) FROM ropes where levelnum="+levelnum;
		
		if(db == null)
			open();
		
		final Cursor cursor = db.rawQuery(sql, null);
		
		if(cursor.getCount() == 0)
		{
			cursor.close();
			return 0;
		}
		
		int val = 0;
		
		if(cursor.moveToFirst())
		{
			val = cursor.getInt(0);
		}
		
		cursor.close();
		
		// The result is the largest stored id plus one, so a level that has ropes 1 and 2 gets 3.
		return val + 1;
	}
	
	public String getLevelXml(final int number)
	{	
		final String sql = "SELECT xml FROM levels where number="+number;
		
		if(db == null)
			open();
		
		final Cursor cursor = db.rawQuery(sql, null);
		
		String xml = null;
		// Stays null when no level has this number.
		if(cursor.moveToFirst())
		{
			xml = cursor.getString(0);
		}
		cursor.close();
		
		return xml;
	}
	
	public void deleteLevel(final int number)
	{
		if(db == null)
			open();
		Log.d("DB", "deleting level: "+number);
		db.execSQL("DELETE from levels where number="+number);
	}
	
	public Tile getLevel(final int number)
	{
		final String sql = "SELECT number,completed FROM levels where number="+number;
		
		if(db == null)
			open();
		
		final Cursor cursor = db.rawQuery(sql, null);
		
		Tile tile = null;
		// Null when the level is missing; otherwise a Tile built from the number, with its state
		// taken from the completed column.
		if(cursor.moveToFirst())
		{
			tile = new Tile(cursor.getInt(0));
			tile.state = cursor.getInt(1);
		}
		cursor.close();
		
		return tile;
	}
}
