/*
 * When a fires for an image, it passes a RemoveImageTask for this listener and that image to the
 * static GameActivity.engine.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.GameActivity;

class PathListener implements org.anddev.andengine.b.d.a
{

    final Bellows bellows;

    PathListener(Bellows _bellows)
    {
        bellows = _bellows;
    }

    @Override
    public void a(org.anddev.andengine.b.d.b pImage)
    {
        GameActivity.engine.a(new RemoveImageTask(this, pImage));
    }
}
