/*
 * Keeps the loaded level's state in a single static instance, created by initialize and read
 * through getInstance. Each getter takes a level id and first calls ensureLevelLoaded, which
 * reloads everything when that id differs from the loaded one. Level data comes from LevelLoader,
 * except for the free-mode pseudo-level -6, which is built here; player-placed objects and ropes
 * come from LevelDatabase. Loading and LevelSaver's snapshot both lock on this instance. The
 * getters return the live collections, except getActiveObjects, which builds a new list.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;
import android.util.Log;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Holds all data about the current level (player pieces, puzzle pieces, static objects).
 *
 */
public class LevelManager
{	
	private Context context;
	
	private ArrayList items;
	private ArrayList extraItems;
	private ArrayList specialItems;
	
	private HashSet objects;
	private HashSet pieces;
	
	private Bounds levelSettings;
	
	/**
	 * Maps a type id to how many of that piece the player may still place; loading subtracts the
	 * pieces already stored.
	 */
	private Hashtable counters;
	/**
	 * -1 means nothing is loaded yet, so the first request for any other id triggers a load.
	 */
	private int currentLevel = -1;
	
	private String levelName;
	
	LevelDatabase storage;
	
	private LevelManager(Context context)
	{
		this.context = context;
		this.objects = new HashSet();
		this.pieces = new HashSet();
		this.storage = LevelDatabase.getInstance(this.context);
	}
	
	/**
	 * Level manager instance,
	 */
	private static LevelManager instance = null;
	
	/**
	 * Returns the static instance of LevelManager class
	 * @return Shared instance of LevelManager class
	 */
	public static synchronized LevelManager getInstance()
	{
		// initialize must run first. It replaces the instance on every call and is not
		// synchronized.
		if (LevelManager.instance == null)
			throw new RuntimeException("LevelManager has not been initialized. Call init() before using");
		return LevelManager.instance;
	}
	
	/**
	 * Decrements the item counter for the specified item, if it is in use.
	 * @param typeId Type identifier to decrease counter for.
	 */
	private void decrementCounter(int typeId)
	{
		// Types missing from the inventory are skipped. There is no lower bound, so a counter at 0
		// goes to -1.
		if (this.counters.containsKey(typeId))
		{
			Integer value = ((Integer) this.counters.get(typeId)) - 1;
			this.counters.put(typeId, value);
		}
	}
	
	/*
	 * This method should be called if the level id has been obtained before
	 * dereferencing any of the level values.
	 */
	private void ensureLevelLoaded(int levelId)
	{
		// The null check also forces a load when -1 itself is requested, since currentLevel starts
		// at -1 with nothing loaded.
		if (this.currentLevel != levelId || this.items == null)
		{
			this.loadLevel(levelId);
		}
	}
	
	private void loadLevel(int levelId)
	{
		Log.d("LevelManager", "Loading level " + levelId);
		// Free mode has no items, a single FreeModeItem condition, 9999 of each type id from 0 to
		// 40, and bounds from (-600, -400) to (1200, 800), an area 1800 by 1200.
		if (levelId == -6) { // Pseudo-level: free mode
			synchronized (this)
			{
				this.items = new ArrayList(1);
				this.extraItems = new ArrayList(1);
				this.extraItems.add(new FreeModeItem());
				this.counters = new Hashtable(1);
				for (int i = 0; i <= 40; ++i) {
					this.counters.put(i, 9999);
				}
				this.currentLevel = levelId;
				this.levelName = LevelLoader.getInstructions();
				this.levelSettings = new Bounds();
				this.levelSettings.x2 = 1200;
				this.levelSettings.y2 = 800;
				this.levelSettings.x1 = -600;
				this.levelSettings.y1 = -400;
				
				this.specialItems = new ArrayList(1);
				
				// Load items from storage
				this.objects.clear();
				
				// Stored pieces are restored here without touching the counters, unlike in the
				// level branch below.
				ArrayList userItems = this.storage.getUserItems(levelId);
				
				for (Object item: userItems)
				{
					LevelObject lo = (LevelObject) item;
					this.addObject(lo);
				}
				
				// Load ropes from storage
				this.pieces.clear();
				
				BodyHolder[] ropes = this.storage.getRopes(levelId);
				for (BodyHolder piece: ropes)
				{
					this.addPiece(piece);
				}		
			} // synchronized (LevelManager.this)
		}
		else {
			if (LevelLoader.load(this.context, levelId)) {
				synchronized (this)
				{
					this.items = LevelLoader.getObjects();
					this.extraItems = LevelLoader.getConditions();
					this.counters = LevelLoader.getInventory();
					this.currentLevel = levelId;
					this.levelName = LevelLoader.getInstructions();
					this.levelSettings = LevelLoader.getBounds();
					
					this.specialItems = LevelLoader.getRopes();
					
					// Load items from storage
					this.objects.clear();
					
					ArrayList userItems = this.storage.getUserItems(levelId);
					
					for (Object item: userItems)
					{
						LevelObject lo = (LevelObject) item;
						this.addObject(lo);
						// Each restored piece uses up one from its type's inventory; for example,
						// an inventory of 3 with two stored pieces of that type leaves 1.
						this.decrementCounter(lo.typeId);
					}
					
					// Load ropes from storage
					this.pieces.clear();
					
					BodyHolder[] ropes = this.storage.getRopes(levelId);
					for (BodyHolder piece: ropes)
					{
						this.addPiece(piece);
						// Each stored rope counts against type id 25; for example, 2 allowed and 1
						// stored leaves 1.
						this.decrementCounter(25);
					}		
				} // synchronized (LevelManager.this)
			}
			else
			{
				// All state stays as it was, including currentLevel, so every later getter call
				// with this id tries to load again. Those getters then return the previous level's
				// data, or null if nothing was loaded.
				Log.e("LevelManager", "Could not load level: " + levelId);
			}
		}
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Prevents the singleton from being copied.
		throw new CloneNotSupportedException(); 
	}
	
	public static void initialize(Context context)
	{
		LevelManager.instance = new LevelManager(context);
	}
	
	public ArrayList getActiveObjects(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		
		// Only return non-hidden objects
		ArrayList active = new ArrayList(this.objects.size());
		
		// Objects flagged hidden stay in the set but are left out here, so LevelSaver does not
		// store them.
		for (Object o: objects)
		{
			LevelObject lo = (LevelObject) o;
			if (lo.hidden == false)
			{
				active.add(lo);
			}
		}
		
		return active;
	}
	
	public void addPiece(BodyHolder piece)
	{
		// Backed by a HashSet, so adding an equal piece a second time has no effect.
		this.pieces.add(piece);
	}
	
	public void addObject(LevelObject object)
	{
		this.objects.add(object);
	}
	
	public ArrayList getSpecialItems(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		return this.specialItems;
	}
	
	public void reloadLevel()
	{
		// Discards in-memory changes: objects, ropes and counters are rebuilt from the level data
		// and from what was last saved to storage.
		this.loadLevel(this.currentLevel);
	}
	
	public void removePiece(BodyHolder piece)
	{
		this.pieces.remove(piece);
	}
	
	public ArrayList getItems(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		return this.items;
	}
	
	public void saveLevelAsync()
	{
		// Spawn new worker to save level to database
		Thread saver = new Thread(new LevelSaver(this));
		// Starts a new thread on every call. LevelSaver reads the level id from GameManager when
		// it runs, not when it is spawned.
		saver.start();
	}
	
	public ArrayList getExtraItems(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		return extraItems;
	}
	
	public Hashtable getCounters(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		return counters;
	}
	
	public Bounds getLevelSettings(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		return levelSettings;
	}
	
	public Collection getPieces(int levelId)
	{
		this.ensureLevelLoaded(levelId);
		// This is the live set; LevelSaver copies it while holding this instance's lock.
		return pieces;
	}
}
