/*
 * Runnable that passes the given image to the object reached through GameActivity.engine.c().e(1).
 * The PathListener is stored as a field, but run uses only the image.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.GameActivity;

import org.anddev.andengine.b.b_2;

/**
 * Removes an image from the scene.
 */
class RemoveImageTask implements Runnable
{

    final PathListener outer;
    private final org.anddev.andengine.b.d.b image;

    RemoveImageTask(PathListener listener, org.anddev.andengine.b.d.b image)
    {
        outer = listener;
        this.image = image;
    }

    @Override
    public void run()
    {
        GameActivity.engine.c().e(1).b((b_2) image);

    }
}
