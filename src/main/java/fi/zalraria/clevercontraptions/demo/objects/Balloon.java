/*
 * A buoyant physics item. The constructor builds a sprite, a square dynamic body and a BalloonLift
 * connector, gives the body one impulse along negative y, and sets up a single BodyAttachment
 * placed at offset from the body. placeAt moves that attachment whenever the item is moved or
 * rotated. Any tool held by the attachment is destroyed together with the balloon, whether through
 * pop, unregister or destroy.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;

public class Balloon extends SingleSpriteItem implements Multipart
{

    /**
     * Sprite width, in the same units as pX and pY; the body box uses WIDTH for both sides, so the
     * body is shorter than the HEIGHT-tall sprite.
     */
    public static float WIDTH  = 59f / 2f;
    public static float HEIGHT = 35f;

    /**
     * The balloon's only attachment point; getParts wraps it, and unregister and destroy reach its
     * tool through getParts.
     */
    BodyAttachment bodyControl;

    // Offset of the attachment point from the body center, in meters
    Vector2 offset = new Vector2(0, (HEIGHT / 2 - 3) / 96.0f);

    /**
     * A balloon item with one attachment point. Destroying it also destroys the attached item.
     * 
     * @param pX
     *            the x coordinate
     * @param pY
     *            the y coordinate
     * @param pEngine
     *            the engine
     * @param pScene
     *            the scene
     * @param pPhysicsWorld
     *            the physics world
     * @param solid
     *            the solid flag
     * @param pLevelObject
     *            the level data
     */
    public Balloon(final float pX, final float pY, final org.anddev.andengine.b.b.f pEngine,
            org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
            boolean solid, LevelObject pLevelObject)
    {
        super(pEngine, pScene, pPhysicsWorld, pLevelObject, solid);
        this.sprite = new org.anddev.andengine.b.d.c(pX, pY, WIDTH, HEIGHT, GameTextures.balloon);
        // 96.0f is the same scale that the constructor and BaseActor undo with 1/96 when
        // converting sprite positions to body positions.
        this.body = org.anddev.andengine.g.a.a.c.b(pPhysicsWorld,
                new org.anddev.andengine.b.a.d(pX, pY, WIDTH, WIDTH),
                BodyType.DynamicBody, FixtureDefs.balloon, 96.0f);
        pScene.a((b_2) this.sprite);
        BalloonLift spriteConnector = new BalloonLift(this.sprite, this.body, true, true, false, false,
                96.0f);
        pPhysicsWorld.a(spriteConnector);

        // Impulse y is mass * -12 * 0.0333, about -0.40 per unit of mass. It is applied at a point
        // offset from the center only along y, parallel to the impulse, so it moves the body
        // without turning it.
        float lift = -12f;
        Vector2 xc = body.getWorldCenter().add(0, -0.20833333f);
        Vector2 rise = new Vector2(0, body.getMass() * lift * 0.0333f);
        body.applyLinearImpulse(rise, xc, true);

        bodyControl = new BodyAttachment(body);
        // The attachment starts at the sprite center scaled by 0.010416667f (1/96), plus offset.
        // For example, pX 96 and pY 0 give (110.75, 17.5) / 96 + (0, 0.151), about (1.154, 0.333).
        Vector2 location = new Vector2(WIDTH / 2 + pX, HEIGHT / 2 + pY);
        location.scl(0.010416667f);
        location.add(offset);
        bodyControl.setPosition(location);
        
        sprite.a(false);
        data = pLevelObject;
    }

    /* (non-Javadoc)
     * @see fi.zalraria.clevercontraptions.demo.objects.SingleSpriteItem#placeAt(com.badlogic.gdx.math.Vector2, float)
     */
    @Override
    protected void placeAt(Vector2 pos, float radians)
    {
        super.placeAt(pos, radians);
        // offset goes through GeometryUtils.rotateVector with the origin as pivot and the new
        // angle, then is moved to pos. This keeps the attachment tied to the body after each
        // placement, not only to the constructor's starting point.
        Vector2 result = GeometryUtils.rotateVector(offset, new Vector2(0, 0), radians);
        result.add(pos);
        bodyControl.setPosition(result);
    }


    @Override
    public void onReset()
    {
        super.onReset();
        // On reset the balloon is removed through PopTask, with a balloon-pop effect.
        GameActivity.getPhysicsWorld().b(new PopTask(this));
    }
    
    public void pop()
    {
        // Uses the same sprite value that getSpriteAngle returns. destroy then also destroys any
        // attached tool.
        Effects.spawnBalloonPop(this.getCenter(), this.sprite.n());
        destroy();
    }

    @Override
    public BodyAttachment[] getParts()
    {
        // A new one-element array on each call.
        return new BodyAttachment[] { bodyControl };
    }

    @Override
    public void unregister()
    {
        // data is the pLevelObject passed to the constructor. It is hidden and its typeId counted
        // back into Inventory before anything is destroyed.
        this.data.hidden = true;
        Inventory.getInstance().incrementItem(this.data.typeId);
        for (BodyAttachment control : getParts())
        {
            if (control.getTool() != null)
                control.getTool().destroy();
        }
        destroy();
    }
    
    @Override
    public void destroy()
    {
        // Tools are destroyed first, before super.destroy runs the BaseActor teardown for the
        // balloon's own sprite and body.
        for (BodyAttachment control : getParts())
        {
            if (control.getTool() != null)
                control.getTool().destroy();
        }
        super.destroy();
    }

}
