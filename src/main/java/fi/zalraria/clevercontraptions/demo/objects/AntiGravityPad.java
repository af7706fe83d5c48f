/*
 * Builds a static pad body from a 32x12 sprite at 96 px per meter, registers a WindZone on that
 * body with the physics world, and keeps a 32x32 animation sprite and two world-space endpoints
 * aligned with the body. Every placement path (constructor, placeAt, rotate) ends with
 * updateEndpoints, which reads the body's current position and angle, so the endpoints go stale if
 * the body changes without it. moveAndRotate moves the animation sprite before it delegates to the
 * base class. The pad reports its fixed size and is not interactive.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class AntiGravityPad extends BaseActor
{

    /**
     * Also used as both the width and the height of the animation sprite and returned by getWidth;
     * collisionWidth is derived from it when the object is built.
     */
    public float width = 32f;
    public float height = 12f;
    private final float maxSpeed = 256f;
    /**
     * updateEndpoints replaces this and endPoint with new Vector2 objects, so references taken
     * earlier keep their old values.
     */
    Vector2 startPoint;
    Vector2 endPoint;
    /**
     * 32 + 24 = 56 px, so the endpoints reach 12 px beyond each side of the sprite.
     */
    private final float collisionWidth = width + 24f * 1f;
    private final float bumpHeight = 2f;
    boolean active = false;
    /**
     * Created 20 px above the pad from antigravAnim, then moved and turned with the pad in
     * moveAndRotate.
     */
    org.anddev.andengine.b.d.b animSprite;

    public AntiGravityPad(float posX, float posY, float yaw, org.anddev.andengine.b.b.f _engine,
            org.anddev.andengine.b.e.e _scene, org.anddev.andengine.g.a.a.b physicsWorld_, boolean conductive,
            LevelObject current)
    {
        super(_engine, _scene, physicsWorld_, current, conductive);
        sprite = new org.anddev.andengine.b.d.c(posX, posY, width, height, GameTextures.antigrav);
        sprite.c(yaw);

        body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite, BodyType.StaticBody,
                FixtureDefs.heavy, 96f);
        // The WindZone receives this pad, its sprite, its body and the 96 px per meter factor.
        physicsWorld.a(new WindZone(this, sprite, body, true, true,
                96f, physicsWorld));

        sprite.a(false);
        levelObject = current;
        animSprite = new org.anddev.andengine.b.d.b(posX, posY - 20, width, width, GameTextures.antigravAnim);

        // Runs before updateEndpoints, because the endpoints are read from the body that this call
        // places.
        moveAndRotate(new Vector2(posX, posY), yaw);
        updateEndpoints();

        scene.a((b_2) sprite);
    }

    /**
     * Both points are in world meters. The end point lies at the right end of the 56 px span on
     * the pad's upper edge, and the start point lies at the left end of that span, offset upward.
     */
    private void updateEndpoints()
    {
        Vector2 bodyPos = body.getPosition();
        float padHalfWidth = (width / 2) / 96f;
        float padHalfHeight = (height / 2) / 96f;
        float halfWidth = (collisionWidth / 2) / 96f;
        // Worked numbers: the half width is 28 / 96 ≈ 0.292 and the half height is 6 / 96 =
        // 0.0625. The start point sits a further 2.6666667 units (256 px at 96 px per unit) higher
        // than the end point.
        startPoint = bodyPos.cpy().add(-halfWidth, -padHalfHeight - 2.6666667f);
        endPoint = bodyPos.cpy().add(halfWidth, -padHalfHeight);
        // Both endpoints are rotated about the body position, so they follow the pad's angle.
        startPoint = GeometryUtils.rotateVector(startPoint, bodyPos, body.getAngle());
        endPoint = GeometryUtils.rotateVector(endPoint, bodyPos, body.getAngle());
    }

    @Override
    public void placeAt(Vector2 target, float rotation)
    {
        // Endpoints are recomputed after every placement so they stay with the body.
        super.placeAt(target, rotation);
        updateEndpoints();
    }

    @Override
    public void rotate(float radians)
    {
        // Written to the level record before the move, so saved data matches the new angle; the
        // current position is kept.
        levelObject.rotation = radians;
        moveAndRotate(getPosition(), radians);
        updateEndpoints();
    }

    @Override
    public void moveAndRotate(Vector2 pos, float angleDeg)
    {
        // The pivot is 20 px above the centre. Subtracting 16, half of the 32x32 animation sprite,
        // centres that sprite on the rotated pivot.
        Vector2 pivotPoint = getCenter().cpy().add(0, -20f);
        Vector2 finalPos = GeometryUtils.rotateVector(pivotPoint, getCenter(), c_2.b(angleDeg));
        finalPos.sub(16f, 16f);
        
        animSprite.c(finalPos.x, finalPos.y);
        animSprite.c(angleDeg);

        super.moveAndRotate(pos, angleDeg);
    }

    @Override
    public float getHeight()
    {
        // The fixed 32x12 size is returned instead of the sprite size, so the centre used in
        // placement is based on these numbers.
        return height;
    }

    @Override
    public float getWidth()
    {
        return width;
    }

    @Override
    public boolean isInteractive()
    {
        return false;
    }
}
