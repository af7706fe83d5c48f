/*
 * A sprite button tied to a PlacementSprite. When an event with e() equal to 1 arrives, it adds a
 * rope point at the sprite's grid position.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Multipart;

class PlacementButton extends c {
    final PlacementSprite placementSprite;

    PlacementButton(PlacementSprite placementSprite, float pX, float pY, float pWidth, float pHeight, b pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
        this.placementSprite = placementSprite;
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        final PlacementSprite sprite = placementSprite;
        if (pSceneTouchEvent.e() == 1) {
            // If RopeBuilder refuses the point, the event still counts as handled, but no sound
            // plays and no fixtures task is created.
            if (!RopeBuilder.tryAddRopePoint(sprite.gridPosition)) return true;

            SoundManager.playSound(SoundManager.ropeOperateSound);


            // The item is looked up from the piece's body. Only a Multipart item gets an
            // ApplyFixturesTask, which is handed to GameActivity.engine.a rather than run here; a
            // null item does nothing.
            ConnectedItem item = GameItemManager.getInstance().findByBody(sprite.piece.getBody());
            if (item instanceof Multipart) {
                GameActivity.engine.a(new ApplyFixturesTask(this, item));
            }

        }
        return true;

    }
}
