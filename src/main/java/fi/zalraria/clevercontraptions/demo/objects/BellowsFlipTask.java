/*
 * Runnable built with a Bellows and a level record; run passes the record to
 * ItemFactory.createItem with both flags true, and the Bellows reference is only stored.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

class BellowsFlipTask implements Runnable
{

    final Bellows bellows;
    private final LevelObject levelObject;

    BellowsFlipTask(Bellows _bellows, LevelObject _data)
    {
        bellows = _bellows;
        levelObject = _data;
    }

    @Override
    public void run()
    {
        // Recreates an item from the level record captured at construction, with both flags true.
        ItemFactory.createItem(levelObject, true, true);
    }
}
