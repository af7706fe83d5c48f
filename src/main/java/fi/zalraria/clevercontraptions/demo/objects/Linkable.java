package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * Implemented by items that can be ignited and report anchor points.
 */
public interface Linkable
{

    void ignite(Vector2 source);

    Vector2[] getAnchorPoints();
}
