/*
 * OffsetBodySprite subclass that, on each update, adds an upward lift scaled by mass and steers
 * the body's spin back toward upright once it tilts past 0.1 rad.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class BalloonLift extends OffsetBodySprite
{

    public BalloonLift(org.anddev.andengine.b.c.c pScene, Body pBody, boolean pLockPosition, boolean pLockRotation, boolean pConstant, boolean pVisible, float constraintDepth)
    {
        // pLockPosition, pLockRotation and constraintDepth go to the base class together with the
        // offsets 0 and 2.75.
        super(pScene, pBody, pLockPosition, pLockRotation, constraintDepth, 0f, 2.75f);
    }

    @Override
    public void a(float pSecondsElapsed)
    {
        // The base update runs first, before any force is added.
        super.a(pSecondsElapsed);
        // Apply lifting force to balloon
        Vector2 forceBasePos = a().getWorldCenter();
        // The lift scales with mass and frame time, giving a steady upward velocity change of 12 *
        // dt for any mass.
        float impulse = a().getMass() * -12 * pSecondsElapsed;
        // Applying the impulse at the world center adds no torque, so only the correction below
        // turns the body.
        a().applyLinearImpulse(new Vector2(0, impulse), forceBasePos, true);

        float angle = a().getAngle();
        float avel = a().getAngularVelocity();
        // Outside ±0.1 rad, spin is nudged by 0.1 toward upright each frame, regardless of frame
        // time. Inside that band it is left alone.
        if (angle > 0.1f)
        {
            avel -= 0.1f;
        }
        if (angle < -0.1f)
        {
            avel += 0.1f;
        }
        a().setAngularVelocity(avel);
    }
}
