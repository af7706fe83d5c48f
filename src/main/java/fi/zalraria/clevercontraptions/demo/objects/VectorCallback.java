/*
 * Single-method callback that is handed a Vector2 result through apply.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

public interface VectorCallback
{
    public void apply(Vector2 result);
}
