/*
 * Rebuilds a Bellows in place: the old one is destroyed first, then a new one is created at the
 * levelObject position and rotation, reusing the old one's scene, layer, physicsWorld and
 * conductive.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;

class RespawnTask implements Runnable
{

    final Bellows bellows;
    private final LevelObject levelObject;

    RespawnTask(Bellows _bellows, LevelObject _data)
    {
        bellows = _bellows;
        levelObject = _data;
    }

    @Override
    public void run()
    {
        bellows.destroy();
        new Bellows(levelObject.posX, levelObject.posY, levelObject.rotation, bellows.scene, bellows.layer, bellows.physicsWorld, bellows.conductive, levelObject, true);
    }
}
