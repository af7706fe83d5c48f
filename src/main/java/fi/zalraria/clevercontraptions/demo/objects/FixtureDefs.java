/*
 * Shared Box2D fixture definitions. There are sixteen base definitions, each made by one
 * org.anddev.andengine.g.a.a.c.a call with three floats. Below them, item-named aliases point at
 * those same objects. Balloon and GlassBall take their fixture from here when their bodies are
 * built.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public class FixtureDefs
{

    /**
     * Each field is one shared FixtureDef instance. FixtureDef fields are public and mutable, so
     * changing one here or through any alias affects every body created from it afterwards.
     */
    public static final FixtureDef heavy = org.anddev.andengine.g.a.a.c.a(2.0f, 0.2f, 0.4f);
    public static final FixtureDef heavySlick = org.anddev.andengine.g.a.a.c.a(2.0f, 0.1f, 0.3f);
    public static final FixtureDef featherBouncy = org.anddev.andengine.g.a.a.c.a(0.08f, 0.7f, 0.4f);
    public static final FixtureDef medium = org.anddev.andengine.g.a.a.c.a(0.6f, 0.3f, 0.5f);
    /**
     * glassBall and light are built with equal arguments but are separate objects, so GlassBall
     * shares no instance with the glass or shipInBottle aliases.
     */
    public static final FixtureDef glassBall = org.anddev.andengine.g.a.a.c.a(0.2f, 0.2f, 0.2f);
    public static final FixtureDef light = org.anddev.andengine.g.a.a.c.a(0.20f, 0.2f, 0.2f);
    public static final FixtureDef lightBouncy = org.anddev.andengine.g.a.a.c.a(0.1f, 0.6f, 0.5f);

    public static final FixtureDef mediumSlick = org.anddev.andengine.g.a.a.c.a(0.6f, 0.15f, 0.2f);
    public static final FixtureDef denseNoBounce = org.anddev.andengine.g.a.a.c.a(1f, 0.05f, 0.5f);
    public static final FixtureDef heavyGrippy = org.anddev.andengine.g.a.a.c.a(2f, 0.3f, 0.6f);
    public static final FixtureDef lightSpringy = org.anddev.andengine.g.a.a.c.a(0.15f, 0.5f, 0.4f);
    public static final FixtureDef superBouncy = org.anddev.andengine.g.a.a.c.a(0.6f, 1.1f, 0.4f);
    public static final FixtureDef weightless = org.anddev.andengine.g.a.a.c.a(0.001f, 0.0f, 0.0f);
    public static final FixtureDef lightSlick = org.anddev.andengine.g.a.a.c.a(0.1f, 0.1f, 0.1f);
    public static final FixtureDef lightFirm = org.anddev.andengine.g.a.a.c.a(0.3f, 0.2f, 0.4f);
    public static final FixtureDef mediumDense = org.anddev.andengine.g.a.a.c.a(0.6666667f, 0.2f, 0.4f);

    // The names the pieces read, each on the definition that fits its material
    public static final FixtureDef threeWayRing = heavy;
    /**
     * Aliases name the same object, not a copy. They must stay below the base they reference,
     * because Java rejects reading a static field by simple name before its declaration.
     */
    public static final FixtureDef bowlingBall = heavySlick, ironBar = heavySlick, magnet = heavySlick;
    public static final FixtureDef balloon = featherBouncy;
    public static final FixtureDef solid = medium, SOLID = medium, seesawBoard = medium, platform = medium, tray = medium;
    public static final FixtureDef glass = light, shipInBottle = light;
    public static final FixtureDef ball = lightBouncy;
    public static final FixtureDef vase = mediumSlick;
    public static final FixtureDef projectile = denseNoBounce;
    /**
     * heavyGrippy is shared by six names, so tuning it changes all of those pieces together.
     */
    public static final FixtureDef skateboard = heavyGrippy, CANNON_BARREL = heavyGrippy, concrete = heavyGrippy, WALL = heavyGrippy, stoneWall = heavyGrippy, conveyorBelt = heavyGrippy;
    public static final FixtureDef tennisBall = lightSpringy;
    public static final FixtureDef SURFACE = superBouncy;
    /**
     * staticBlock, portalEdge and FRAME all share weightless, which is built with 0.001f followed
     * by two zeros.
     */
    public static final FixtureDef staticBlock = weightless, portalEdge = weightless, FRAME = weightless;
    public static final FixtureDef bucket = lightFirm, basket = lightFirm;
    public static final FixtureDef candle = mediumDense, TORCH = mediumDense;
}
