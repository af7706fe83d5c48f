/*
 * Builds a static magnet whose body is linked to its sprite through a WindForce connector rather
 * than a plain one. It keeps a start point and an end point in world meters, 1 m apart along its
 * local x axis. Both are recomputed from the body position and angle at construction and after
 * every placeAt or rotate.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Static 32x32 px item whose start and end points are kept in world meters.
 */
public class Magnet extends BaseActor
{
    /**
     * Sprite size in px; half of each, divided by 96, gives the endpoint offsets.
     */
    private static int width             = 32;
    private static int height            = 32;
    
    /**
     * Static and mutable, so one value is shared by every magnet.
     */
    static float pullStrength = 0.3f;
    /**
     * Both are replaced, not modified, by updateEndpoints and stay null until the constructor
     * calls it.
     */
    Vector2 startPoint, endPoint;
    /**
     * Pixel distance along local x from start to end, which is 1 m.
     */
    private float length = 96;

    /**
     * Instantiates a new magnet.
     * 
     * @param pX
     *            the x coordinate
     * @param pY
     *            the y coordinate
     * @param rotation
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
    public Magnet(final float pX, final float pY, float rotation,
            final org.anddev.andengine.b.b.f pEngine, org.anddev.andengine.b.e.e pScene,
            org.anddev.andengine.g.a.a.b pPhysicsWorld, boolean solid, LevelObject levelObject)
    {
        super(pEngine, pScene, pPhysicsWorld, levelObject, solid);

        this.sprite = new org.anddev.andengine.b.d.c(pX, pY, width, height,
                GameTextures.magnet);
        this.sprite.c(rotation);
        this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld, sprite,
                BodyType.StaticBody, FixtureDefs.magnet, 96.0f);
        // The connector gets this magnet, the sprite and the body, at the same 96 scale used to
        // build the body.
        pPhysicsWorld.a(new WindForce(this, sprite, this.body, true, true, 96.0f));

        pScene.a((b_2) this.sprite);

        this.sprite.a(false);

        // updateEndpoints reads this transform, so it comes after it.
        this.body.setTransform(this.body.getWorldCenter(), c_2.b(rotation));

        this.levelObject = levelObject;
        
        updateEndpoints();

    }
    
    /**
     * With a 32 px square, offX = offY = 16/96 ≈ 0.167 m. That gives start = center + (0.167,
     * -0.167) and end = center + (1.167, 0.167), both then rotated by the body angle.
     */
    private void updateEndpoints()
    {


        // center is only copied, never changed, and serves as the pivot for both rotations.
        Vector2 center = this.body.getPosition();
        // width/2 is integer division, so an odd width would drop half a pixel.
        float offX = width/2/96.0f;
        float offY = height/2/96.0f;
        startPoint = center.cpy().add(offX, -offY);
        endPoint = center.cpy().add(offX + length/96.0f, offY);
        startPoint = GeometryUtils.rotateVector(startPoint, center, body.getAngle());
        endPoint = GeometryUtils.rotateVector(endPoint, center, body.getAngle());
    }
    
    /* (non-Javadoc)
     * @see fi.zalraria.clevercontraptions.demo.objects.BaseActor#placeAt(com.badlogic.gdx.math.Vector2, float)
     */
    @Override
    public void placeAt(Vector2 vector2, float rotRadians)
    {
        super.placeAt(vector2, rotRadians);
        // The endpoints follow every move.
        updateEndpoints();
    }
    
    @Override
    public void rotate(float angle)
    {
        super.rotate(angle);
        // The endpoints follow every turn.
        updateEndpoints();
    }

}
