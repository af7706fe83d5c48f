/*
 * Per-frame connector for a rocket. Each call to a(pSecondsElapsed) first advances the fuse while
 * rocket.fuseBurning is set, then pushes the body while rocket.armed is set, and finally runs the
 * base a(). It shares state with Rocket by reading and writing fuseBurning, armed, body and
 * tailImage directly. Ignition sets armed and clears fuseBurning in the same call, so thrust
 * begins in that same frame.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.GeometryUtils;

import org.anddev.andengine.b.b_2;

class RocketThrust extends org.anddev.andengine.g.a.a.d
{

    final Rocket rocket;
    private final org.anddev.andengine.b.b.f engine;
    /**
     * Holds seconds of burning fuse, compared in ms against 1500. At 0.016 s per frame, 93 frames
     * give 1.488 s and the 94th gives 1.504 s, which ignites.
     */
    float elapsed = 0f;
    RocketThrust(Rocket _rocket, org.anddev.andengine.b.c.c pScene, Body pBody, boolean pLockPosition, boolean pLockRotation, float constraintDepth, org.anddev.andengine.b.b.f _engine)
    {
        super(pScene, pBody, pLockPosition, pLockRotation, constraintDepth);
        rocket = _rocket;
        engine = _engine;
    }

    @Override
    public void a(float pSecondsElapsed)
    {
        if (rocket.fuseBurning)
        {
            elapsed += pSecondsElapsed;
            // Arms once the accumulated time passes 1500 ms. Clearing fuseBurning makes this block
            // run only once.
            if (elapsed * 1000 > 1500)
            {
                rocket.armed = true;
                // Spin is stopped and damped at ignition, so thrust starts from the current
                // heading.
                rocket.body.setAngularVelocity(0);
                rocket.body.setAngularDamping(0.5f);
                rocket.fuseBurning = false;
                Log.d("Rocket", "Ignition!");
                engine.e(1).a((b_2) rocket.tailImage);
                rocket.tailImage.a(50L, true);
                engine.e(1).d();
            }
        }
        if (rocket.armed)
        {
            // The impulse is applied at the body's world centre, so it adds no torque.
            Vector2 forceBasePos = a().getWorldCenter();
            // The impulse scales with mass and frame time, giving a velocity change of 20 * dt. At
            // dt 0.016 that is 0.32 per frame, for any mass.
            float impulse = a().getMass() * 20 * pSecondsElapsed;
            // Thrust points along the body's local -y axis, rotated by the current body angle.
            Vector2 ip = GeometryUtils.rotateVector(new Vector2(0, -impulse), new Vector2(0, 0), rocket.body.getAngle());
            a().applyLinearImpulse(ip, forceBasePos, true);
        }
        // The base a() runs after the thrust, on every frame, armed or not.
        super.a(pSecondsElapsed);
    }
}
