/*
 * Runnable that writes the current level's non-hidden objects and ropes to LevelDatabase,
 * replacing what was stored for that level. It copies both collections while holding the
 * LevelManager's lock. It then releases that lock and does the deletes and inserts under the
 * storage object's lock, so loading is not held up by the database writes.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;

import java.util.ArrayList;

class LevelSaver implements Runnable
{
	final LevelManager manager;
	
	LevelSaver(LevelManager instance)
	{
		this.manager = instance;
	}
	
	@Override
	public void run()
	{
		ArrayList items;
		ArrayList pieces;
		
		int levelId = GameManager.getInstance().getCurrentLevel();
		
		pieces = new ArrayList(1);
		// If levelId is not the loaded level, these getters load it first, so the snapshot then
		// comes from storage and the level data.
		synchronized (this.manager) {
			items = this.manager.getActiveObjects(levelId);		
	
			for (Object piece: this.manager.getPieces(levelId)) {
				pieces.add(piece);
			}
		}
		
		synchronized (this.manager.storage) {
			// Because old rows are deleted before the snapshot is added, hidden objects and ropes
			// no longer in the set drop out of storage.
			this.manager.storage.deleteUserItems(levelId);
			for (Object item: items)
			{
				LevelObject lo = (LevelObject) item;
				this.manager.storage.addUserItem(levelId, lo);
			}
			
			this.manager.storage.deleteRopes(levelId);
			for (Object piece: pieces)
			{
				BodyHolder p = (BodyHolder) piece;
				this.manager.storage.saveRopes(levelId, p);
			}	
		}
	}
}
