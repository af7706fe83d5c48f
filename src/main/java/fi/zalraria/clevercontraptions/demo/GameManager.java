/*
 * Process-wide singleton that tracks the current level and page over the levels in LevelDatabase,
 * 18 levels per page. init(context) must run before getInstance, which throws otherwise.
 * getPageLevels caches the current page's slice of storage.getLevels(). Unlocking a level or
 * changing the page drops that cache so the next call rebuilds it. onLevelCompleted moves to the
 * next level and turns the page when the new level starts one.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class GameManager {
	private LevelDatabase storage;
	private static GameManager instance;
	Tile[] pageLevels=null;
	private int pageCount,currentPage;
	public void unlockLevel(int i) {
		Log.d("GameManager","Unlocked level: "+i);
		storage.setLevelCompletedFlag(i,true);
		clearCache();
		// Integer division truncates toward zero: 18 completed gives 0, 19 gives 1, and 0
		// completed gives (-1)/18 = 0.
		pageCount=(storage.getCompletedCount()-1)/18;
	}
	public int getPageCount() {
		pageCount=(storage.getCompletedCount()-1)/18;
		return pageCount;
		}
	public void setCurrentPage(int i)
	{
		currentPage = i;
		clearCache();
	}
	public void clearCache()
	{
		pageLevels = null;
	}
	public void saveStars(int state) {
		storage.setLevelCompleted(currentLevel,state);	
	}
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException(); 
	}
	public int getUnlockedCount() {
		return storage.getLevelCount();
	}
	private int currentLevel;
	private GameManager(Context context)
	{
		Log.d("GameManager","Creating new GameManager");
		storage = LevelDatabase.getInstance(context);
		currentLevel=1;
		pageCount=(storage.getCompletedCount()-1)/18;;
		currentPage = pageCount;
		// Fills the cache for the page holding the last completed level.
		getPageLevels();
	}

	public void setCurrentLevel(int i)
	{
		currentLevel=i;
	}	
	public Tile[] getPageLevels()
	{
		if(pageLevels!=null)
			return pageLevels;
		else
		{
			ArrayList stl = storage.getLevels();
			// Page 1 with 30 levels: start 18, end 35 is clipped to 29, giving 12 tiles.
			int start = currentPage*18;
			int end = ((currentPage+1)*18)-1;
			if(end>(stl.size()-1))
				end=stl.size()-1;
			pageLevels = new Tile[end-start+1];
			for(int i=start;i<=end;i++)
			{
				pageLevels[i-start]=(Tile)stl.get(i);
			}
				
			return pageLevels;
		}
	}
	
	synchronized public static GameManager getInstance()
	{
		if(instance==null)
		{
			throw new RuntimeException("GameManager has not been initialized. Call init() before using");
		}
		return instance;
	}	
	public static void init(Context context)
	{
		// Each call replaces any earlier instance.
		instance = new GameManager(context);
	}
	public void advanceLevel() {
		unlockLevel(currentLevel+1);		
	}
	public void onLevelCompleted() {
		
		currentLevel++;
		// True when the level has just moved onto a page's first slot, e.g. 18 to 19. The page
		// advances only if computePageCount shows a further page.
		if(currentLevel%18==1)
		{
			int newpage = getCurrentPage();
			if(newpage+1<computePageCount())
			{
				newpage++;
			
				setCurrentPage(newpage);
			}
		}
	}
	public int getCurrentLevel() {
		return currentLevel;
	}
	public int getCurrentPage()
	{
		return currentPage;
	}
	
	public int computePageCount()
	{
		// Rounds up, so 37 levels give 3 pages.
		return (int)Math.ceil(1.0 * storage.getLevelCount()/ 18);
	}
	public int getSpareCount() {
			return storage.getSolvedCount();
	}
	public Tile getCurrentLevelData() {
		return storage.getLevel(currentLevel);
	}
}
