/*
 * Abstract base for level items made of one sprite and one physics body, keeping the engine,
 * scene, world and level data passed at construction. A pixel position is turned into a body
 * position by adding half the sprite's size and scaling by 1/96, and placeAt sets the body
 * transform and then propagates power. unregister hides the item's data and returns the item to
 * the inventory before destroy. destroy tears down connectors and bodies once and hands the
 * remaining work to the engine as a task.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.b.a_2;

public abstract class ItemBase extends ConnectedItem
{

    protected org.anddev.andengine.b.d.d sprite;
    protected Body body;
    /**
     * Returned by isConductive.
     */
    protected boolean solid = false;

    protected org.anddev.andengine.g.a.a.b world;
    protected org.anddev.andengine.b.e.e scene;
    protected org.anddev.andengine.b.b.f  engine;
    protected LevelObject itemData;

    /**
     * Base class for level items with one sprite and one body.
     * 
     * @param engine
     *            the engine
     * @param scene
     *            the scene
     * @param world
     *            the world
     * @param data
     *            the data
     * @param solid
     *            the solid
     */
    public ItemBase(final org.anddev.andengine.b.b.f engine, org.anddev.andengine.b.e.e scene,
            org.anddev.andengine.g.a.a.b world, LevelObject data, boolean solid)
    {
        this.world = world;
        this.scene = scene;
        this.engine = engine;
        this.itemData = data;
        this.solid = solid;
    }

    @Override
    public void a(GL10 glC, a_2 pCam)
    {
        this.sprite.a(glC, pCam);
    }

    @Override
    public int a()
    {
        return this.sprite.a();
    }

    @Override
    public void a(float scale)
    {
        this.sprite.a(scale);
    }

    @Override
    public void rotate(float angle)
    {
        // Does nothing
        Log.d("CustomItem", "Rotation not supported");
    }

    /**
     * Each move made through setPosition or moveAndRotate passes here, so power is propagated
     * again after the body changes place.
     */
    @Override
    protected void placeAt(Vector2 pos, float radians)
    {
        this.body.setTransform(pos, radians);
        propagatePower(this);
    }

    @Override
    public void setPosition(Vector2 pos)
    {
        // The argument is the sprite's top-left in pixels. For example, a 128×16 sprite at (100,
        // 200) has its center at (164, 208), and times 0.010416667 (1/96) that is about (1.708,
        // 2.167) world units. The current body angle is kept.
        placeAt(pos.cpy().add(getWidth() / 2, getHeight() / 2).scl(0.010416667f),
                this.body.getAngle());
    }

    @Override
    public void moveAndRotate(Vector2 pos, float angle)
    {
        // Sprite, level data and body are all updated, so the saved data matches what is shown.
        this.sprite.c(pos.x, pos.y);
        this.sprite.c(angle);
        this.itemData.posX = pos.x;
        this.itemData.posY = pos.y;
        this.itemData.rotation = angle;
        placeAt(pos.cpy().add(getWidth() / 2, getHeight() / 2).scl(0.010416667f),
                c_2.b(angle));
    }

    @Override
    public org.anddev.andengine.b.d.d[] getSprites()
    {
        return new org.anddev.andengine.b.d.d[] { sprite };
    }

    @Override
    public Body[] getBodies()
    {
        return new Body[] { body };
    }

    @Override
    public float getAngle()
    {
        return this.body.getAngle();
    }

    
    @Override
    public Vector2 getCenter()
    {
        // Pixel center: the sprite's position plus half of the same extents that getWidth and
        // getHeight return.
        return new Vector2(this.sprite.f_()
                + this.sprite.e() / 2, this.sprite.k()
                + this.sprite.d() / 2);
    }

    
    @Override
    public void unregister()
    {
        // The data is marked hidden and the inventory count for its typeId rises by one before the
        // physics objects are removed.
        this.itemData.hidden = true;
        // Add item to inventory
        Inventory.getInstance().incrementItem(itemData.typeId);
        destroy();
    }

    
    @Override
    public void destroy()
    {

        // Later calls return at once, so each item is torn down only once.
        if (isDestroyed())
            return;
        
        super.destroy();
        // getSprites and getBodies can be overridden, so a subclass that returns extra sprites or
        // bodies has those torn down here too.
        for (org.anddev.andengine.b.d.d sprite : getSprites())
        {
            // Obtain the connector for each sprite
            org.anddev.andengine.g.a.a.d p = world.a().a(sprite);
            // Then unregister the connector
            world.b(p);
                        
        }

        // same for body
        for (Body b : getBodies())
        {
            world.a(b);
        }

        // Hand the rest of the cleanup to the engine
        engine.a(new AttachEntitiesTask(this));
    }

    @Override
    public float getSpriteAngle()
    {
        Log.d("CustomItem", "Rotation not supported");
        // Items without rotation support report 0.
        return 0;
    }

    
    @Override
    public boolean isInteractive()
    {
        return false;
    }

    
    @Override
    public boolean isConductive()
    {
        return this.solid;
    }

    
    @Override
    public LevelObject getData()
    {
        return this.itemData;
    }

    @Override
    public Vector2 getPosition()
    {
        return new Vector2(this.sprite.f_(), this.sprite.k());
    }

    @Override
    public void applyImpulse(Vector2 imp)
    {
        // Each body gets the impulse at its own world center, which adds no torque, and the true
        // flag wakes it.
        for (Body b : getBodies())
            b.applyLinearImpulse(imp, b.getWorldCenter(), true);
    }
    
    public float getWidth()
    {
        return this.sprite.e();
    }

    public float getHeight()
    {
        return this.sprite.d();
    }

}
