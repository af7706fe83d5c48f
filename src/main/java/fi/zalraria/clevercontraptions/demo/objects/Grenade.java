/*
 * Builds a dynamic grenade actor from a 24×24 px sprite with a physics body and a TimedTrigger,
 * plus a separate fuse image that is kept beside it. updateAnchor places the fuse image and the
 * link anchor point relative to the rotated body, and rotate reruns it after each turn. ignite
 * starts the fuse once, onReset hands an ExplodeTask to the physics world, and explode removes the
 * grenade before spawning the blast and pushing nearby entities.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class Grenade extends BaseActor implements Linkable
{

    public float           width = 24;
    public float           height = 24;
    private Vector2        anchorPoint = new Vector2(0, 0);
    /**
     * Set by the first ignite, so later calls leave the fuse animation and sound alone.
     */
    boolean                triggered;
    private org.anddev.andengine.b.d.b image;

    /**
     * Instantiates a new grenade.
     * 
     * @param pX
     *            the x coordinate
     * @param pY
     *            the y coordinate
     * @param radians
     *            the rotation
     * @param pEngine
     *            the engine
     * @param pScene
     *            the scene
     * @param pPhysicsWorld
     *            the physics world
     * @param solid
     *            the solid flag
     * @param levelObject
     *            the level data
     */
    public Grenade(final float pX, final float pY, float radians,
            final org.anddev.andengine.b.b.f pEngine, org.anddev.andengine.b.e.e pScene,
            org.anddev.andengine.g.a.a.b pPhysicsWorld, boolean solid, LevelObject levelObject)
    {
        super(pEngine, pScene, pPhysicsWorld, levelObject, solid);
        image = new org.anddev.andengine.b.d.b(pX, pY, GameTextures.fuseAnim.clone());
        sprite = new GrenadeSprite(this, pX, pY, width, height, GameTextures.bomb);
        sprite.c(radians);

        this.body = org.anddev.andengine.g.a.a.c.b(pPhysicsWorld, sprite, BodyType.DynamicBody,
                FixtureDefs.projectile, 96.0f);

        TimedTrigger timedTrigger = new TimedTrigger(this, this.sprite, this.body, true, true,
                    96.0f);
        pPhysicsWorld.a(timedTrigger);      
        
        placeAt(body.getPosition(), c_2.b(radians));
        updateAnchor();
        pScene.a((b_2) image);
        pScene.a((b_2) sprite);
        sprite.a(false);
        GameActivity.engine.a(this);
        updateAnchor();
        this.levelObject = levelObject;
    }

    final void updateAnchor()
    {
        Vector2 center = getCenter();
        // With height 24 the offset is 12 + 16 = 28 px on the y axis. The anchor sits 8 px
        // further, 36 px from the center, and both points are then rotated about the center by the
        // body angle.
        center.y -= height / 2 + 16;
        anchorPoint = center.cpy();
        anchorPoint.y -= 8;
        anchorPoint = GeometryUtils.rotateVector(anchorPoint, getCenter(), getAngle());

        Vector2 bpos = GeometryUtils.rotateVector(center, getCenter(), getAngle());
        image.c(bpos.x - 16, bpos.y - 16);
        image.c(180 + getSpriteAngle());
    }

    @Override
    public boolean containsPoint(float pX, float pY)
    {
        return this.sprite.a(pX, pY);
    }


    /**
     * Saves the angle to the level data and resets the body at its current position with the new
     * angle. It then reruns updateAnchor so the fuse image and anchor follow.
     */
    @Override
    public void rotate(float angle)
    {
        levelObject.rotation = angle;
        this.sprite.c(angle);
        placeAt(this.body.getPosition(), c_2.b(angle));
        updateAnchor();
    }


    @Override
    public org.anddev.andengine.b.d.d[] getSprites()
    {
        // The fuse image is returned with the sprite, so callers that process every sprite include
        // it.
        return new org.anddev.andengine.b.d.d[] { sprite, image };
    }

    @Override
    public void onReset()
    {
        super.onReset();
        GameActivity.getPhysicsWorld().b(new ExplodeTask(this));
    }
    

    @Override
    public void ignite(Vector2 worldPoint)
    {
        // The flag keeps repeated ignitions from restarting the fuse animation or replaying the
        // sound.
        if (!triggered)
        {
            triggered = true;
            image.a(250L, false);
            SoundManager.playSound(SoundManager.fuseSound);
        }
    }

    @Override
    public float getSpriteAngle()
    {
        return sprite.n();
    }

    @Override
    public boolean isInteractive()
    {
        return true;
    }
    
    @Override
    public Vector2 getHalfSize()
    {
        // Half of the sprite's two extents; for the 24×24 grenade this is (12, 12).
        return new Vector2(sprite.e() / 2, sprite.d() / 2);
    }

    
    protected void explode()
    {
        // Scaling the world center by 96 gives pixels, so 2.5 world units become 240 px. The value
        // is read before destroy() so the explosion uses the position the body had.
        Vector2 pxCoord = body.getWorldCenter().cpy().scl(96.0f);
        destroy();
        Effects.spawnExplosion(pxCoord.x, pxCoord.y);
        Effects.pushEntities(getCenter(), 120, 0.7f);
    }
    
    @Override
    public Vector2[] getAnchorPoints()
    {
        return new Vector2[]{anchorPoint};
    }

}
