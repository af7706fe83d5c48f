/*
 * Builds a dynamic rocket actor from an 18×54 px sprite with a physics body and a RocketThrust
 * registered with the world, plus a 20×32 fuse image and a flame image. updatePoints places the
 * fuse image and link anchor at one end of the rotated body and, when armed, the tail point and
 * flame image at the other. ignite starts the fuse only while the rocket is neither burning nor
 * armed. Once armed, a power change of at least minImpulse spawns the explosion effects and posts
 * a RocketDestroyTask, and getGlowPoints reports the tail only while armed.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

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

public class Rocket extends BaseActor implements Linkable, Glowing
{

    public float           width = 18;
    public float           height = 18 * 3;
    private Vector2        topPoint = new Vector2(0, 0);
    /**
     * Set when ignite starts the fuse; ignite checks it so the fuse starts at most once.
     */
    boolean                fuseBurning;

    /**
     * Gates onPowerChange, getGlowPoints and the tail placement in updatePoints, and ignite does
     * nothing once it is set.
     */
    boolean                armed = false;
    private org.anddev.andengine.b.d.b        bodyImage;
    org.anddev.andengine.b.d.b        tailImage;
    private Vector2        tailPoint = new Vector2(0, 0);

    /**
     * Power changes below this threshold are ignored: 0.04 does nothing, 0.05 fires.
     */
    float minImpulse = 0.05f;
    

    /**
     * Instantiates a new rocket.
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
    public Rocket(final float pX, final float pY, float radians,
            final org.anddev.andengine.b.b.f pEngine, org.anddev.andengine.b.e.e pScene,
            org.anddev.andengine.g.a.a.b pPhysicsWorld, boolean solid, LevelObject levelObject)
    {
        super(pEngine, pScene, pPhysicsWorld, levelObject, solid);
        bodyImage = new org.anddev.andengine.b.d.b(pX, pY, 20, 32, GameTextures.fuseAnim.clone());
        tailImage = new org.anddev.andengine.b.d.b(pX, pY, GameTextures.thrustFlameAnim.clone());
        sprite = new RocketSprite(this, pX, pY, width, height, GameTextures.rocket);
        sprite.c(radians);

        this.sprite.d(3);
        bodyImage.d(2);
        tailImage.d(2);
        this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld, sprite, BodyType.DynamicBody,
                FixtureDefs.projectile, 96.0f);

        pPhysicsWorld.a(new RocketThrust(this, this.sprite, this.body, true, true,
                    96.0f, pEngine));
        
        placeAt(body.getPosition(), c_2.b(radians));
        updatePoints();
        pScene.a((b_2) bodyImage);
        pScene.a((b_2) sprite);
        sprite.a(false);
        GameActivity.engine.a(this);
        updatePoints();
        this.levelObject = levelObject;
    }


    final void updatePoints()
    {
        Vector2 center = getCenter();
        // With height 54 the offset is 27 + 16 − 6 = 37 px on the y axis, and topPoint sits 8 px
        // further, at 45 px. Both are rotated about the center by the body angle.
        center.y += height / 2 + 16 - 6;
        topPoint = center.cpy();
        topPoint.y += 8;
        topPoint = GeometryUtils.rotateVector(topPoint, getCenter(), getAngle());

        Vector2 bpos = GeometryUtils.rotateVector(center, getCenter(), getAngle());
        // 10 and 16 are half of the 20×32 size the fuse image was created with.
        bodyImage.c(bpos.x - 10, bpos.y - 16);
        bodyImage.c(getSpriteAngle());
        
        if(armed)
        {
            tailPoint = getCenter();
            // The tail sits 27 + 32 − 6 = 53 px from the center before rotation. Until the rocket
            // is armed, tailPoint keeps its previous value, and getGlowPoints does not report it.
            tailPoint.y += height / 2 + 32 - 6;
            tailPoint = GeometryUtils.rotateVector(tailPoint, getCenter(), getAngle());
            tailImage.c(tailPoint.x - 16, tailPoint.y - 32);
            tailImage.c(getSpriteAngle());
        }
    }

    @Override
    public void onPowerChange(ConnectedItem impulseTrigger, float impulseStrength)
    {
        Log.d("Vial", "impulseStrength: " + impulseStrength);

        // Nothing happens unless armed and at least minImpulse. Otherwise it fires the effects and
        // posts a RocketDestroyTask.
        if (!this.armed)
        {
            return;
        }
        
        if (impulseStrength < minImpulse)
        {
            return;
        }

        Effects.spawnRocketExplosion(getCenter(), getSpriteAngle());
        Effects.pushEntities(getCenter(), 120f);
        SoundManager.playSound(SoundManager.explosionSound);

        // Destruction is handed to the physics world as a RocketDestroyTask instead of being done
        // inside this callback.
        GameActivity.getPhysicsWorld().b(new RocketDestroyTask(this));
        
    }
    

    @Override
    public boolean containsPoint(float pX, float pY)
    {
        return this.sprite.a(pX, pY);
    }


    @Override
    public void rotate(float angle)
    {
        levelObject.rotation = angle;
        this.sprite.c(angle);
        // Moves the body to its current position with the new angle, then reruns updatePoints so
        // the fuse image, anchor and tail follow.
        placeAt(this.body.getPosition(), c_2.b(angle));
        updatePoints();
    }


    @Override
    public org.anddev.andengine.b.d.d[] getSprites()
    {
        // All three images are returned, so callers that process every sprite include the fuse and
        // flame images.
        return new org.anddev.andengine.b.d.d[] { sprite, bodyImage, tailImage };
    }


    @Override
    public void ignite(Vector2 worldPoint)
    {
        if (!fuseBurning && !armed)
        {
            Log.d("Rocket", "Fuse burning!");
            fuseBurning = true;
            bodyImage.a(187L, false);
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
        return new Vector2(sprite.e() / 2, sprite.d() / 2);
    }


    @Override
    public Vector2[] getGlowPoints()
    {
        // Returns an empty array while unarmed, otherwise the single tail point.
        if(!this.armed)
            return new Vector2[]{};
        return new Vector2[] {tailPoint};
    }


    @Override
    public Vector2[] getAnchorPoints()
    {
        return new Vector2[]{topPoint};
    }

}
