/*
 * Callback that moves a placement sprite to a new bonding point, given in grid units and scaled by
 * 96 before use.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.objects.VectorCallback;

class BondingPointMover implements VectorCallback {
    final PlacementSprite placementSprite;

    BondingPointMover(PlacementSprite placementSprite) {
        this.placementSprite = placementSprite;
    }

    @Override
    public void apply(Vector2 entity) {
        Log.d("BoSp", "Bonding point moved");
        // Example: a point (1.5, -2) becomes x 144 and y -192, and the inner sprite gets these
        // values plus centerOffset.
        float x = entity.x * 96.0F;
        float y = entity.y * 96.0F;

        placementSprite.sprite.c(
                placementSprite.centerOffset.x + x,
                placementSprite.centerOffset.y + y
        );

        placementSprite.c(x, y);
        // cpy() keeps the callback's argument unscaled, while gridPosition holds the scaled value
        // that PlacementButton later passes to RopeBuilder.
        placementSprite.gridPosition = entity.cpy().scl(96.0F);

    }
}
