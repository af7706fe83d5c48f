/*
 * Builds a 32x32 dynamic ball. The body is created from the sprite with the bowlingBall fixture,
 * the sprite is attached to the scene, and a connector registered with the physics world keeps the
 * sprite on the body.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;

/**
 * Dynamic 32x32 px ball.
 */
public class BowlingBall extends SingleSpriteItem
{

    public BowlingBall(float x, float y, float rotation, org.anddev.andengine.b.b.f engine,
            org.anddev.andengine.b.e.e scene, org.anddev.andengine.g.a.a.b physicsWorld,
            boolean solid, LevelObject levelObject)
    {
        super(engine, scene, physicsWorld, levelObject, solid);
        this.sprite = new org.anddev.andengine.b.d.c(x, y, 32, 32, GameTextures.bowlingball);

        this.body = org.anddev.andengine.g.a.a.c.b(physicsWorld, this.sprite, BodyType.DynamicBody,
                FixtureDefs.bowlingBall, 96.0f);
        scene.a((b_2) this.sprite);
        // The connector uses both flags true and 96 px per meter, the same scale the body was
        // built with.
        org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(this.sprite,
                this.body, true, true, 96.0f);
        physicsWorld.a(connector);
        this.sprite.a(false);

        this.data = levelObject;
        
        // Box2D continuous collision for this body, so fast motion can't skip through thin bodies
        // between steps.
        body.setBullet(true);


    }

}
