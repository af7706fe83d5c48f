/*
 * A fragile dynamic ball. Impulses applied to it are summed as |x| + |y| and passed to
 * onPowerChange, which subtracts any strength of at least minImpulse from health. Once health
 * reaches zero, a CallbackRunner for the ball goes to the physics world. onDestroy logs, spawns
 * the shatter effect at the center and destroys the item.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class GlassBall extends SingleSpriteItem
{

    public float width = 24f;
    public float height = 24f;

    /**
     * With health and minImpulse both 0.08, the first counted hit already brings health to zero or
     * below. For example, impulse (0.05, 0.04) sums to 0.09 and leaves -0.01, while (0.03, 0.04)
     * sums to 0.07 and is ignored.
     */
    float health = 0.08f;
    float minImpulse = 0.08f;

    public GlassBall(float posX, float posY, float yaw, org.anddev.andengine.b.b.f _engine,
            org.anddev.andengine.b.e.e _scene, org.anddev.andengine.g.a.a.b physicsWorld, boolean conductive,
            LevelObject _data)
    {
        super(_engine, _scene, physicsWorld, _data, conductive);

        sprite = new org.anddev.andengine.b.d.c(posX, posY, width, height, GameTextures.glassball);
        sprite.c(yaw);

        body = org.anddev.andengine.g.a.a.c.b(physicsWorld, sprite,
                BodyType.DynamicBody, FixtureDefs.glassBall,
                96f);
        physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96f));

        _scene.a((b_2) sprite);
        sprite.a(false);

        // Sets the body angle from yaw through c_2.b while keeping the body's center.
        body.setTransform(body.getWorldCenter(), c_2.b(yaw));

        data = _data;
    }

    final void onDestroy()
    {
        Log.d("GlassBall", "onDestroy: " + toString());
        // The shatter effect always gets angle 0, whatever the ball's rotation.
        Effects.spawnGlassBallShatter(getCenter(), 0f);
        destroy();
    }

    @Override
    public void applyImpulse(Vector2 impulse)
    {
        super.applyImpulse(impulse);
        // With a null source, onPowerChange counts an applied impulse as damage that has no
        // originating item.
        onPowerChange((ConnectedItem) null, Math.abs(impulse.x) + Math.abs(impulse.y));
    }

    @Override
    public void onPowerChange(ConnectedItem source, float impulseStrength)
    {
        Log.d("Glass", "impulseStrength: " + impulseStrength);
        if (impulseStrength >= minImpulse)
        {
            health -= impulseStrength;
            Log.d("GLASSBALL", "Health: " + health);
            // health is never reset, so every later counted hit posts another CallbackRunner.
            if (health <= 0)
            {
                GameActivity.getPhysicsWorld().b(new CallbackRunner(this));
            }
        }
    }
}
