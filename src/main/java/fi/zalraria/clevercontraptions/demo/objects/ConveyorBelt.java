/*
 * Builds a static conveyor item from a 128×16 px animated sprite, a static physics body and a
 * ConveyorSensor that is registered with the physics world. updateSegments derives four
 * BeltSegment regions in world units from the body's position and angle, and placeAt reruns it so
 * the segments follow each move. onBeginContact records an ItemOutline for each touching item
 * except Seesaw and Corner, and onEndContact drops it again. flip toggles direction between 1 and
 * -1 and mirrors the result into the level data's flipped flag.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class ConveyorBelt extends SquareItem implements Flippable
{
    /**
     * direction holds 1 or -1 and is switched by flip.
     */
    int          direction = 1, speed = 30;
    BeltSegment  topSegment, bottomSegment, leftSegment, rightSegment;
    /**
     * Outlines of items touching the belt; a new entry is added on every begin-contact event.
     */
    ArrayList<ItemOutline> contacts = new ArrayList<ItemOutline>(2);

    /**
     * Instantiates a new conveyor belt.
     * 
     * @param pX
     *            the x coordinate
     * @param pY
     *            the y coordinate
     * @param rotation
     *            the rotation in degrees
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
    public ConveyorBelt(final float pX, final float pY, float rotation,
            final org.anddev.andengine.b.b.f pEngine, org.anddev.andengine.b.e.e pScene,
            org.anddev.andengine.g.a.a.b pPhysicsWorld, boolean solid, LevelObject pLevelObject)
    {
        super(pEngine, pScene, pPhysicsWorld, pLevelObject, solid);

        // 16 * 8.0f gives a belt 128 px wide and 16 px high, and the corner offsets in
        // updateSegments depend on these sizes.
        this.sprite = new org.anddev.andengine.b.d.b(pX, pY, 16 * 8.0f, 16f,
                GameTextures.conveyerAnim.clone());
        this.sprite.c(rotation);
        this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld, sprite, BodyType.StaticBody,
                FixtureDefs.conveyorBelt, 96.0f);

        ConveyorSensor conveyorSensor = new ConveyorSensor(this, sprite, this.body, true, true,
                96.0f, pPhysicsWorld);
        pPhysicsWorld.a(conveyorSensor);
        this.sprite.a(60L, true);
        pScene.a((b_2) this.sprite);
        this.sprite.a(false);

        // The transform is set before updateSegments because the segments are rotated by
        // body.getAngle(); in the other order they would use the previous angle.
        this.body.setTransform(this.body.getWorldCenter(), c_2.b(rotation));

        updateSegments();
        data = pLevelObject;
        // flip runs after the sprite and segments exist, because it changes the sprite and writes
        // the flipped flag back to the level data.
        if (data.flipped)
        {
            flip();
        }

    }
    
    /**
     * Tests the point against the rectangle spanned by the segment's start and end, rotated by the
     * current body angle.
     */
    boolean isPointInSegment(BeltSegment segment, Vector2 point)
    {
        return GeometryUtils
                .isInsideRotatedRect(point, segment.start, segment.end, body.getAngle());
    }
    
    /**
     * Searches by identity and returns the first outline for the item, or null when none is
     * recorded.
     */
    private ItemOutline findContact(ConnectedItem item)
    {
        for (ItemOutline i : contacts)
        {
            if (i.item == item)
                return i;
        }
        return null;
    }

    private void updateSegments()
    {
        // 0.666666667 and 0.083333336 are 64/96 and 8/96: half the 128 px width and half the 16 px
        // height, divided by the 96 scale the body was built with, which gives the corners of the
        // unrotated belt.
        Vector2 center = this.body.getPosition();
        Vector2 bottomLeft = center.cpy().add(-0.666666667f, -0.083333336f);
        Vector2 bottomRight = center.cpy().add(0.666666667f, -0.083333336f);
        Vector2 topRight = center.cpy().add(0.666666667f, 0.083333336f);
        Vector2 topLeft = center.cpy().add(-0.666666667f, 0.083333336f);

        // Segment ends are pushed 0.25 world units (24 px at the 96 scale) past the corners and
        // then rotated about the center, so they hold only until the body moves again.
        topSegment = new BeltSegment(this, GeometryUtils.rotateVector(
                bottomLeft.cpy().add(-0.25f, -0.25f), center, this.body.getAngle()),
                GeometryUtils.rotateVector(bottomRight.cpy().add(0.25f, 0f), center,
                        this.body.getAngle()));

        bottomSegment = new BeltSegment(this, GeometryUtils.rotateVector(
                topLeft.cpy().add(-0.25f, 0f), center, this.body.getAngle()),
                GeometryUtils.rotateVector(topRight.cpy().add(0.25f, 0.25f), center,
                        this.body.getAngle()));

        leftSegment = new BeltSegment(this, GeometryUtils.rotateVector(
                bottomLeft.cpy().add(-0.25f, 0f), center, this.body.getAngle()),
                GeometryUtils.rotateVector(topLeft, center, this.body.getAngle()));

        // topRight is changed in place by add here; this is its last use, so the segments built
        // earlier are unaffected.
        rightSegment = new BeltSegment(this, GeometryUtils.rotateVector(bottomRight, center,
                this.body.getAngle()), GeometryUtils.rotateVector(topRight.add(0.25f, 0f), center,
                this.body.getAngle()));

    }

    /*
     * (non-Javadoc)
     * 
     * @see fi.zalraria.clevercontraptions.demo.objects.SquareItem#placeAt(com.badlogic.gdx.math.Vector2,
     * float)
     */
    @Override
    public void placeAt(Vector2 center, float radians)
    {
        super.placeAt(center, radians);
        // Segments hold absolute world points, so they are rebuilt after every move.
        updateSegments();
    }

    @Override
    public void onBeginContact(ConnectedItem item, Contact contact)
    {
        Log.d("conveyer", "" + item.getData().typeId + " onCollision");

        // An item that begins contact twice gets two outlines, and each end event removes only one
        // of them through findContact.
        if (!(item instanceof Seesaw) && !(item instanceof Corner))
            contacts.add(new ItemOutline(this, item, contact.getWorldManifold().getPoints()));

    }
    
    @Override
    public void onEndContact(ConnectedItem item, Contact contact)
    {
        Log.d("conveyer", "" + item.getData().typeId + " onEndContact");
        ItemOutline o = findContact(item);
        if(o != null)
            contacts.remove(o);
    }


    @Override
    public void flip()
    {
        if (direction == 1) 
        {
            this.sprite.t().a(true);
            direction = -1;
            getData().flipped = true;
        }
        else
        {
            this.sprite.t().a(false);
            direction = 1; 
            getData().flipped = false;
        }
        Log.d("conveyer", "Flipped to "+direction);
        
    }


}
