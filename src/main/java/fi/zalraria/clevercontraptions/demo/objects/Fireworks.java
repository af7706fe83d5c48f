/*
 * Builds a dynamic fireworks item from a main sprite, a fuse sprite at the front and a flame
 * sprite at the rear. Its body box is shorter than the sprite, and a TimedPulse connector ties the
 * two together using seatOffset. updateAnchors recomputes the fuse anchor and the sprite positions
 * from the centre and the body angle. It runs from the constructor, from rotate, and on each
 * FireworksSprite step. ignite starts the fuse animation and sound once, and only while no rear is
 * present.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Fireworks draws a sprite, a front sprite and a rear sprite, but only the front sprite and the main
 * sprite are added to the scene here. The rear sprite is positioned only when hasRear is set.
 */
public class Fireworks extends BaseActor implements Linkable, Glowing
{

    /**
     * Sprite size in px. The body box height, seatOffset and every anchor offset are derived from
     * these shared static values.
     */
    public static float width = 15f;
    public static float height = 45f;

    private org.anddev.andengine.b.d.b frontSprite;
    org.anddev.andengine.b.d.b rearSprite;
    /**
     * Set only by ignite and never cleared, so a second ignite does nothing.
     */
    boolean ignited;
    /**
     * The body box is 0.7916667 of the sprite height. With height 45: 22.5 - 35.625 / 2 = 4.6875
     * px between the sprite centre and the body centre.
     */
    private static final float seatOffset = height / 2 - height * 0.7916667f / 2;
    private Vector2 frontAnchor = new Vector2(0, 0);
    /**
     * Package-visible flag. When it is true, ignite does nothing, updateAnchors also places the
     * rear sprite and getGlowPoints returns rearAnchor.
     */
    boolean hasRear = false;
    private Vector2 rearAnchor = new Vector2(0, 0);

    public Fireworks(float posX, float posY, float yaw, org.anddev.andengine.b.b.f _engine,
            org.anddev.andengine.b.e.e _scene, org.anddev.andengine.g.a.a.b _physicsWorld, boolean conductive,
            LevelObject _data)
    {
        super(_engine, _scene, _physicsWorld, _data, conductive);

        frontSprite = new org.anddev.andengine.b.d.b(posX, posY, 20, 32, GameTextures.fuseAnim.clone());
        rearSprite = new org.anddev.andengine.b.d.b(posX, posY, GameTextures.thrustFlameAnim.clone());
        sprite = new FireworksSprite(this, posX, posY, width, height, GameTextures.fireworks);
        sprite.d(3);
        frontSprite.d(2);
        rearSprite.d(2);

        sprite.c(yaw);

        // The box keeps the full 15 px width but only about 35.6 of the 45 px height, matching
        // seatOffset.
        body = org.anddev.andengine.g.a.a.c.a(physicsWorld,
                new org.anddev.andengine.b.a.d(posX, posY, width, height * 0.7916667f),
                BodyType.DynamicBody, FixtureDefs.lightSlick, 96f);
        // The connector gets the engine plus offsets 0 and seatOffset, the 4.6875 px gap between
        // the sprite and body centres.
        physicsWorld.a(new TimedPulse(this, sprite, body, true, true, 96f,
                0, seatOffset, engine));
        placeAt(body.getPosition(), c_2.b(yaw));

        // The first call places the fuse sprite before it is attached to the scene, so it never
        // shows at the raw (posX, posY).
        updateAnchors();

        scene.a((b_2) frontSprite);
        scene.a((b_2) sprite);
        sprite.a(false);

        GameActivity.engine.a(this);
        updateAnchors();
        this.levelObject = _data;
    }

    final void updateAnchors()
    {
        Vector2 posAnchor = getCenter();
        // Worked numbers in the unrotated frame: -22.5 + 35.625 + 16 = 29.125 px below the centre.
        // The nose anchor sits 8 px further, at 37.125 px.
        posAnchor.y += -height / 2 + height * 0.7916667f + 16;
        // frontAnchor is replaced with a copy, not mutated, so arrays returned by getAnchorPoints
        // earlier keep their old vector.
        frontAnchor = posAnchor.cpy();
        frontAnchor.y += 8;
        // Anchors are built as if unrotated, then turned about the centre by the body angle, so
        // they follow the fireworks.
        frontAnchor = GeometryUtils.rotateVector(frontAnchor, getCenter(), getAngle());
        // The fuse sprite is centred on posAnchor, while the anchor itself lies 8 px further out
        // along the same rotated axis.
        Vector2 spriteTargetPoint = GeometryUtils.rotateVector(posAnchor, getCenter(), getAngle());
        // 10 and 16 are half the 20x32 front sprite size, which centres it on the target point.
        frontSprite.c(spriteTargetPoint.x - 10, spriteTargetPoint.y - 16);
        frontSprite.c(getSpriteAngle());

        if (hasRear)
        {
            // getCenter returns a fresh vector, so adding to it does not move the sprite.
            rearAnchor = getCenter();
            // 29.125 + 16 = 45.125 px below the centre before rotation.
            rearAnchor.y += -height / 2 + height * 0.7916667f + 32;
            rearAnchor = GeometryUtils.rotateVector(rearAnchor, getCenter(), getAngle());
            rearSprite.c(rearAnchor.x - 16, rearAnchor.y - 32);
            rearSprite.c(getSpriteAngle());
        }
    }

    @Override
    public boolean containsPoint(float x, float y)
    {
        return sprite.a(x, y);
    }

    @Override
    public void rotate(float radians)
    {
        // The raw angle is saved in levelObject, while the body gets c_2.b(radians), as in the
        // constructor.
        levelObject.rotation = radians;
        updateAnchors();
        sprite.c(radians);
        placeAt(body.getPosition(), c_2.b(radians));
    }

    @Override
    public org.anddev.andengine.b.d.d[] getSprites()
    {
        // The rear sprite is listed even when hasRear is false and it was never added to the
        // scene.
        return new org.anddev.andengine.b.d.d[]
        {
            sprite, frontSprite, rearSprite
        };
    }

    @Override
    public void ignite(Vector2 source)
    {
        // Ignition happens once; once ignited is set, or while a rear is present, the call does
        // nothing.
        if (!ignited && !hasRear)
        {
            ignited = true;
            frontSprite.a(187L, false);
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
        return new Vector2(sprite.e() / 2, sprite.d()
                / 2);
    }

    @Override
    public Vector2[] getGlowPoints()
    {
        // Glow points are returned as an empty array, never null, when there is no rear.
        if (hasRear)
        {
            // rearAnchor is the field itself, as last set by updateAnchors while hasRear was true.
            return new Vector2[]
            {
                rearAnchor
            };
        }
        else
        {
            return new Vector2[0];
        }
    }

    @Override
    public Vector2[] getAnchorPoints()
    {
        // This returns the field itself, not a copy, and the next updateAnchors replaces it.
        return new Vector2[]
        {
            frontAnchor
        };
    }
}
