/*
 * Base for items made of one sprite and one Box2D body, described by a LevelObject. Hit tests and
 * the a overloads are passed straight to the sprite. Positions come in as sprite coordinates, are
 * shifted to the center by half the sprite size and scaled by 1/96, and then placeAt sets the body
 * transform and calls propagatePower. unregister hides the level data and counts the item back
 * into Inventory before destroy, whose teardown runs only once.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import javax.microedition.khronos.opengles.GL10;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.b.a_2;

public abstract class BaseActor extends ConnectedItem
{

    protected org.anddev.andengine.b.d.c sprite;
    protected Body body;
    /**
     * Reported by isConductive; in this class it is set only by the constructor.
     */
    protected boolean conductive = false;
    public boolean removed = false;
    protected org.anddev.andengine.g.a.a.b physicsWorld;
    protected org.anddev.andengine.b.e.e scene;
    protected org.anddev.andengine.b.b.f engine;
    protected LevelObject levelObject;

    public BaseActor(org.anddev.andengine.b.b.f _engine, org.anddev.andengine.b.e.e _scene,
            org.anddev.andengine.g.a.a.b physicsWorld_, LevelObject _data, boolean conductive_)
    {
        physicsWorld = physicsWorld_;
        scene = _scene;
        engine = _engine;
        levelObject = _data;
        conductive = conductive_;
    }

    @Override
    public int a()
    {
        return sprite.a();
    }

    @Override
    public void a(float factor)
    {
        sprite.a(factor);
    }

    @Override
    public void a(GL10 pGL, a_2 pRenderer)
    {
        sprite.a(pGL, pRenderer);
    }

    @Override
    public boolean containsPoint(float pX, float pY)
    {
        return sprite.a(pX, pY);
    }

    @Override
    public void rotate(float angle)
    {
        // The angle is stored as given in the level data and the sprite, while placeAt receives
        // c_2.b(angle). The body keeps its world center, which is already in body coordinates, so
        // no 1/96 scaling is needed.
        levelObject.rotation = angle;
        sprite.c(angle);
        placeAt(body.getWorldCenter(), c_2.b(angle));
    }

    @Override
    public void setPosition(Vector2 pos)
    {
        // pos is in getPosition's terms. Half the width and height are added to reach the center,
        // then the result is scaled by 1/96. For example, a 24 by 24 sprite at (84, 180) has
        // center (96, 192), giving body position (1, 2). The current body angle is kept.
        Vector2 centerPoint = new Vector2(pos.x, pos.y);
        centerPoint.add(getWidth() / 2f, getHeight() / 2f);
        placeAt(centerPoint.scl(1 / 96f), body.getAngle());
    }

    @Override
    public void moveAndRotate(Vector2 target, float angleDeg)
    {
        // Sprite, level data and body are all updated so that they agree. The level data keeps the
        // angle exactly as passed in.
        sprite.c(target.x, target.y);
        sprite.c(angleDeg);

        levelObject.posX = target.x;
        levelObject.posY = target.y;
        levelObject.rotation = angleDeg;

        Vector2 centerPoint = new Vector2(target.x, target.y);
        centerPoint.add(getWidth() / 2f, getHeight() / 2f);
        placeAt(centerPoint.scl(1 / 96f), c_2.b(angleDeg));
    }

    @Override
    public org.anddev.andengine.b.d.d[] getSprites()
    {
        return new org.anddev.andengine.b.d.d[]
        {
            sprite
        };
    }

    @Override
    public Body[] getBodies()
    {
        return new Body[]
        {
            body
        };
    }

    @Override
    public void applyImpulse(Vector2 impulse)
    {
        // An impulse applied at the world center changes only the linear velocity, never the spin.
        body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
    }

    public float getWidth()
    {
        return sprite.e();
    }

    public float getHeight()
    {
        return sprite.d();
    }

    @Override
    public Vector2 getPosition()
    {
        // This is the frame that setPosition and moveAndRotate take; getCenter adds getHalfSize to
        // it.
        return new Vector2(sprite.f_(), sprite.k());
    }

    @Override
    public float getAngle()
    {
        return body.getAngle();
    }

    @Override
    public Vector2 getCenter()
    {
        return new Vector2(sprite.f_() + sprite.e() / 2, sprite.k() + sprite.d()
                / 2);
    }

    @Override
    public void unregister()
    {
        levelObject.hidden = true;
        Inventory.getInstance().incrementItem(levelObject.typeId);
        destroy();
    }

    @Override
    protected void placeAt(Vector2 target, float rotation)
    {
        // propagatePower is called after every body transform change, including those made by
        // rotate, setPosition and moveAndRotate.
        body.setTransform(target, rotation);
        propagatePower(this);
    }

    @Override
    public void destroy()
    {
        // isDestroyed guards the whole teardown, so a second call does nothing. The connector is
        // looked up from the sprite before the body is passed to physicsWorld.a, and DetachTask is
        // handed to the engine last.
        if (!isDestroyed())
        {
            super.destroy();
            org.anddev.andengine.g.a.a.d connector = physicsWorld.a().a(sprite);
            physicsWorld.b(connector);
            physicsWorld.a(body);
            engine.a(new DetachTask(this));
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
        // True for every BaseActor unless a subclass overrides this.
        return true;
    }

    @Override
    public Vector2 getHalfSize()
    {
        return new Vector2(sprite.e() / 2, sprite.d()
                / 2);
    }

    @Override
    public boolean isConductive()
    {
        return conductive;
    }

    @Override
    public LevelObject getData()
    {
        return levelObject;
    }
}
