/*
 * Holds the game's images, animations and fonts as static fields, all filled by one call to
 * loadTextures. loadTextures creates each atlas with fixed arguments and places every image at a
 * hand-picked x,y offset through loadTexture or loadTiledTexture. Each finished atlas is then
 * passed to engine.h().a, and each font to engine.i().a. Both loaders first look for a file of the
 * same name under machineDirectory and use it in place of the packaged asset when it exists. Until
 * loadTextures has run, every field here is null, so callers must run it before reading any of
 * them.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;

import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.opengl.a.e;
import org.anddev.andengine.opengl.a.b.b;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.a.b.d;

/**
 * All members are static, so one set of textures is shared by every caller, and a second call to
 * loadTextures replaces every field with newly created objects.
 */
public class GameTextures {
    // ===========================================================
    // Fields
    // ===========================================================

    public static b background, balloon, basket, seesawBoard, seesawHolder, balloonIcon, basketIcon, cannonballIcon, basketballIcon, seesawIcon, woodIcon, needleIcon, needle, vialIcon, vial, bombIcon, bomb;

    public static b bowlingball, basketball, cannonball, fireworks;
    public static b bowlingballIcon;

    public static b tennisball, tennisballIcon;

    public static b candle, rocket, fireworksIcon, rocketIcon, candleIcon;
    public static b staticBasket, staticBasketIcon, concreteLong, concreteLongIcon;

    public static b brickWallIcon, skateboardIcon, mingVase, mingVaseIcon, brickWall, brickWallCracks, skateboard, skateboardWheel, shipInBottle, shipInBottleIcon, torchIcon;

    public static b ring3, ring3Icon, ring, ringIcon, ropeIcon, ropeDetach, pulleyIcon;

    public static b glassball, glassballIcon, glass, glassIcon;

    public static b magnet, magnetIcon;

    public static b coilSpring, coilSpringUsed, coilSpringIcon, bellows, bellowsUsed, bellowsIcon, trampolineIcon;

    /**
     * lightFont and darkFont are built from the bold default typeface, while whiteFont and
     * smallFont come from Neucha.ttf at sizes 24 and 20.
     */
    public static org.anddev.andengine.opengl.d.e whiteFont, smallFont, darkFont, lightFont;
    /**
     * Package-private, unlike the public fonts above; it is built from Neucha.ttf at size 24, with
     * a fill colour and a second colour given in loadTextures.
     */
    static org.anddev.andengine.opengl.d.e outlinedFont;

    public static b corner, cornerIcon, bucket, bucketIcon;

    public static b pulley, conveyerIcon, slabYellow, slabYellowIcon, stonewall, stonewallSprite, ironBarIcon, ironBar, portalBlueIcon, hudBackground, hudPlayStopBg, hudPlay, hudStop, noticezoneIcon, noticezone;

    public static b cannonBarrel, cannonHolder, moveHandle, handleBackground, handleRemove, handleRotate, handleFlip, handleShorten, handleLengthen, handleToggle, numberBg;

    public static b hudBackgroundFront, antigrav, antigravIcon, cannonIcon;
    public static b exitButton, aboutButton;
    static b mainScreenBg, soundEnabled, soundDisabled, save, destroy, playButton;
    public static b levelSelectBg, episodeTutorial, episodeTwo, episodeTwoLocked, episodeThree, episodeThreeLocked, closeAbout;
    static b unlockedLevel, lockedLevel, episodeFreeMode;
    public static b skip, buyButton;
    static b precisionOverlay;

    public static b clearMenuText, clearMenuYes, clearMenuNo;
    static b winOverlay, winOverlayNext, winOverlayBack, winOverlayMenu;
    static b objectiveOkButton, objective, objectiveYes, objectiveNot;
    public static b go, fLogo;

    public static b wood;

    // Animated textures
    public static d explosionAnim, antigravAnim, bellowsAnim, trampolineAnim, conveyerAnim, balloonPopAnim, stopFlashAnim, flameAnim, fuseAnim, thrustFlameAnim, torchAnim, torchFlameAnim, mingVaseBreakAnim, shipInBottleBreakAnim, cannonFireAnim, rocketExplosionAnim, brickWallBreakAnim, portalBlueAnim, fireworksExplosionAnim, glassShatterAnim;
    /**
     * Package-private, unlike the public animated fields above; both are cut from animationAtlas,
     * at y 130 and y 195.
     */
    static d glassballShatterAnim, stonewallCrumblingAnim;

    // Atlases
    private static a_2 backgroundAtlas, hudAtlas, objectAtlas, handleAtlas, animationAtlas, mainMenuAtlas, overlayAtlas, smallFontAtlas, darkFontAtlas, lightFontAtlas, whiteFontAtlas, titleFontAtlas54, episodeAtlas, outlinedFontAtlas, titleFontAtlas72, wallAtlas;
    /**
     * The only atlas that is public. It is created with 256 and 1024, and icons sit on a grid with
     * x offsets 0, 64, 128 and 192 and y offsets stepping by 64.
     */
    public static a_2 iconAtlas;
    static a_2 titleFontAtlas48;

    private static a_2 brickBreakAtlas;
    /**
     * The title fonts are sized 54, 48 and 72. titleFont72 is declared as d.f rather than d.e, so
     * the value d.b.a returns for the 72 call must be assignable to d.f.
     */
    public static org.anddev.andengine.opengl.d.e titleFont54;
    static org.anddev.andengine.opengl.d.e titleFont48;
    public static org.anddev.andengine.opengl.d.f titleFont72;

    // ===========================================================
    // Methods
    // ===========================================================

    static String machineDirectory = "/sdcard/machine/";

    // Uses the file from the sdcard directory when present, otherwise the bundled asset
    public static b loadTexture(a_2 atlas, Context context, String fileName, int tx, int ty) {
        // The override path is machineDirectory joined to the bare fileName by plain
        // concatenation, so "/sdcard/machine/" + "play.png" gives "/sdcard/machine/play.png". The
        // "gfx/" string given to c.a in loadTextures plays no part in this path.
        File sdFile = new File(machineDirectory + fileName);
        b texture;
        // File.exists returns false both when the file is absent and when it cannot be checked,
        // and either case falls through to the packaged asset. The Log.d line under tag
        // TextureAtlas records each override, so a replaced image can be spotted in the log.
        if (sdFile.exists()) {
            Log.d("TextureAtlas", "Found " + fileName + " from sdcard, using it");
            org.anddev.andengine.opengl.a.c.b stream = new org.anddev.andengine.opengl.a.c.b(sdFile);
            // tx and ty reach both branches unchanged, so a replacement file is placed at the same
            // atlas offset as the asset it overrides.
            texture = org.anddev.andengine.opengl.a.b.c.a(atlas, stream, tx, ty);
        } else {
            // Without an override, the asset is looked up by fileName through the Context, using
            // the overload that takes the atlas, context, name and offsets.
            texture = org.anddev.andengine.opengl.a.b.c.a(atlas, context, fileName, tx, ty);
        }
        return texture;
    }

    /**
     * Uses the same sdcard-first lookup as loadTexture, for images cut into a grid. columns and
     * rows are passed unchanged to the c.a overloads: torch.png uses 2 and 1, and conveyer.png
     * uses 1 and 5.
     */
    public static d loadTiledTexture(a_2 atlas, Context context, String fileName, int tx, int ty, int columns, int rows) {
        File sdFile = new File(machineDirectory + fileName);
        d texture;
        if (sdFile.exists()) {
            Log.d("TextureAtlas", "Found " + fileName + " from sdcard, using it");
            org.anddev.andengine.opengl.a.c.b stream = new org.anddev.andengine.opengl.a.c.b(sdFile);
            texture = c.a(atlas, stream, tx, ty, columns, rows);
        } else {
            texture = c.a(atlas, context, fileName, tx, ty, columns, rows);
        }
        return texture;
    }

    /**
     * Each atlas is passed to engine.h().a only after its last load call. The wall, brick-break,
     * background and font atlases are passed as soon as they are filled, and the rest are passed
     * in one block at the end. Reading any field before this method returns yields null.
     */
    public static void loadTextures(Context context, org.anddev.andengine.f.b_2 engine) {
        // Runs before the first asset load. The sdcard branch of both loaders builds its path from
        // machineDirectory alone and does not use this string.
        c.a("gfx/");

        // Hud
        hudAtlas = new a_2(512, 512);
        // HUD regions are packed by hand. The first three sit 97 apart along y 0, and play and
        // stop stack 97 apart in the x 194 column. numberBg at x 260 and precisionOverlay at x 291
        // follow hudPlayStopBg on the y 194 line. Resizing an image means rechecking these offsets
        // so that neighbouring regions do not overlap.
        hudBackground = loadTexture(hudAtlas, context, "hud_bg.png", 0, 0);
        hudBackgroundFront = loadTexture(hudAtlas, context, "hud_bg_front.png", 97, 0);
        hudPlay = loadTexture(hudAtlas, context, "play.png", 194, 0);
        hudStop = loadTexture(hudAtlas, context, "stop.png", 194, 97);
        hudPlayStopBg = loadTexture(hudAtlas, context, "hud_play_stop_bg.png", 194, 194);
        numberBg = loadTexture(hudAtlas, context, "number_bg.png", 260, 194);
        precisionOverlay = loadTexture(hudAtlas, context, "precision_overlay.png", 291, 194);

        // Inventory Icons
        iconAtlas = new a_2(256, 1024);
        // The 42 icons fill four columns per row, 0 to 192 in steps of 64. The rows run from y 0
        // to y 640, so a new icon fits at x 128 or 192 on the y 640 row before a new row is
        // needed.
        balloonIcon = loadTexture(iconAtlas, context, "balloon_icon.png", 0, 0);
        cannonballIcon = loadTexture(iconAtlas, context, "cannonball_icon.png", 64, 0);
        basketballIcon = loadTexture(iconAtlas, context, "basketball_icon.png", 128, 0);
        basketIcon = loadTexture(iconAtlas, context, "basket_icon.png", 192, 0);
        seesawIcon = loadTexture(iconAtlas, context, "seesaw_icon.png", 0, 64);
        woodIcon = loadTexture(iconAtlas, context, "wood_icon.png", 64, 64);
        vialIcon = loadTexture(iconAtlas, context, "vial_icon.png", 128, 64);
        needleIcon = loadTexture(iconAtlas, context, "needle_icon.png", 192, 64);
        stonewall = loadTexture(iconAtlas, context, "stonewall_icon.png", 0, 128);
        concreteLongIcon = loadTexture(iconAtlas, context, "concrete_long_icon.png", 64, 128);
        coilSpringIcon = loadTexture(iconAtlas, context, "coil_spring_icon.png", 128, 128);
        staticBasketIcon = loadTexture(iconAtlas, context, "static_basket_icon.png", 192, 128);
        portalBlueIcon = loadTexture(iconAtlas, context, "portal_blue_icon.png", 0, 192);
        conveyerIcon = loadTexture(iconAtlas, context, "conveyer_icon.png", 64, 192);
        magnetIcon = loadTexture(iconAtlas, context, "magnet_icon.png", 128, 192);
        bowlingballIcon = loadTexture(iconAtlas, context, "bowlingball_icon.png", 192, 192);
        tennisballIcon = loadTexture(iconAtlas, context, "tennisball_icon.png", 0, 256);
        cornerIcon = loadTexture(iconAtlas, context, "corner_icon.png", 64, 256);
        glassIcon = loadTexture(iconAtlas, context, "glass_icon.png", 128, 256);
        glassballIcon = loadTexture(iconAtlas, context, "glassball_icon.png", 192, 256);
        antigravIcon = loadTexture(iconAtlas, context, "antigrav_icon.png", 0, 320);
        bellowsIcon = loadTexture(iconAtlas, context, "bellows_icon.png", 64, 320);
        trampolineIcon = loadTexture(iconAtlas, context, "trampoline_icon.png", 128, 320);
        bucketIcon = loadTexture(iconAtlas, context, "bucket_icon.png", 192, 320);
        ropeIcon = loadTexture(iconAtlas, context, "rope_icon.png", 0, 384);
        pulleyIcon = loadTexture(iconAtlas, context, "pulley_icon.png", 64, 384);
        ringIcon = loadTexture(iconAtlas, context, "ring_icon.png", 128, 384);
        ring3Icon = loadTexture(iconAtlas, context, "ring3_icon.png", 192, 384);
        ropeDetach = loadTexture(iconAtlas, context, "rope_detach.png", 0, 448);
        slabYellowIcon = loadTexture(iconAtlas, context, "slab_yellow_icon.png", 64, 448);
        rocketIcon = loadTexture(iconAtlas, context, "rocket_icon.png", 128, 448);
        candleIcon = loadTexture(iconAtlas, context, "candle_icon.png", 192, 448);
        fireworksIcon = loadTexture(iconAtlas, context, "fireworks_icon.png", 0, 512);
        bombIcon = loadTexture(iconAtlas, context, "bomb_icon.png", 64, 512);
        cannonIcon = loadTexture(iconAtlas, context, "cannon_icon.png", 128, 512);
        brickWallIcon = loadTexture(iconAtlas, context, "brick_wall_icon.png", 192, 512);
        skateboardIcon = loadTexture(iconAtlas, context, "skateboard_icon.png", 0, 576);
        shipInBottleIcon = loadTexture(iconAtlas, context, "ship_in_bottle_icon.png", 64, 576);
        mingVaseIcon = loadTexture(iconAtlas, context, "ming_vase_icon.png", 128, 576);
        ironBarIcon = loadTexture(iconAtlas, context, "iron_bar_icon.png", 192, 576);
        // The y 640 row holds only two icons, at x 0 and x 64.
        noticezoneIcon = loadTexture(iconAtlas, context, "noticezone_icon.png", 0, 640);
        torchIcon = loadTexture(iconAtlas, context, "torch_icon.png", 64, 640);

        // Game Objects
        objectAtlas = new a_2(1024, 512);
        // The first object row steps by 65 in x: 13 slots from 0 to 780, so the last starts at 780
        // and, if it is 65 wide, ends at 845.
        bowlingball = loadTexture(objectAtlas, context, "bowlingball.png", 0, 0);
        tennisball = loadTexture(objectAtlas, context, "tennisball.png", 65, 0);
        cannonball = loadTexture(objectAtlas, context, "cannonball.png", 130, 0);
        ring = loadTexture(objectAtlas, context, "ring.png", 195, 0);
        ring3 = loadTexture(objectAtlas, context, "ring3.png", 260, 0);
        magnet = loadTexture(objectAtlas, context, "magnet.png", 325, 0);
        basketball = loadTexture(objectAtlas, context, "basketball.png", 390, 0);
        glassball = loadTexture(objectAtlas, context, "glassball.png", 455, 0);
        corner = loadTexture(objectAtlas, context, "corner.png", 520, 0);
        bellows = loadTexture(objectAtlas, context, "bellows.png", 585, 0);
        coilSpring = loadTexture(objectAtlas, context, "coil_spring.png", 650, 0);
        pulley = loadTexture(objectAtlas, context, "pulley.png", 715, 0);
        bellowsUsed = loadTexture(objectAtlas, context, "bellows_used.png", 780, 0);
        // The y 65 row steps by 130 and the y 130 row steps by 260, which leaves wider slots for
        // longer objects.
        staticBasket = loadTexture(objectAtlas, context, "static_basket.png", 0, 65);
        basket = loadTexture(objectAtlas, context, "basket.png", 130, 65);
        slabYellow = loadTexture(objectAtlas, context, "slab_yellow.png", 260, 65);
        glass = loadTexture(objectAtlas, context, "glass.png", 0, 130);
        concreteLong = loadTexture(objectAtlas, context, "concrete_long.png", 260, 130);
        wood = loadTexture(objectAtlas, context, "wood.png", 520, 130);
        // The y 165 band has irregular x offsets, each chosen to follow the width of the image
        // before it, and reaches x 940 for mingVase. seesawBoard and antigrav break the pattern
        // and sit below stonewallSprite in the x 345 column.
        skateboardWheel = loadTexture(objectAtlas, context, "skateboard_wheel.png", 0, 165);
        coilSpringUsed = loadTexture(objectAtlas, context, "coil_spring_used.png", 35, 165);
        bucket = loadTexture(objectAtlas, context, "bucket.png", 100, 165);
        balloon = loadTexture(objectAtlas, context, "balloon.png", 230, 165);
        vial = loadTexture(objectAtlas, context, "vial.png", 290, 165);
        needle = loadTexture(objectAtlas, context, "needle.png", 325, 165);
        stonewallSprite = loadTexture(objectAtlas, context, "stonewall.png", 345, 165);
        antigrav = loadTexture(objectAtlas, context, "antigrav.png", 345, 200);
        seesawBoard = loadTexture(objectAtlas, context, "SeesawBoard.png", 345, 220);
        seesawHolder = loadTexture(objectAtlas, context, "SeesawHolder.png", 475, 165);
        rocket = loadTexture(objectAtlas, context, "rocket.png", 495, 165);
        candle = loadTexture(objectAtlas, context, "candle.png", 530, 165);
        fireworks = loadTexture(objectAtlas, context, "fireworks.png", 580, 165);
        bomb = loadTexture(objectAtlas, context, "bomb.png", 615, 165);
        cannonBarrel = loadTexture(objectAtlas, context, "cannon_barrel.png", 680, 165);
        mingVase = loadTexture(objectAtlas, context, "ming_vase.png", 940, 165);
        // The y 295 row holds skateboard, cannonHolder, shipInBottle and the tiled torch image.
        skateboard = loadTexture(objectAtlas, context, "skateboard.png", 0, 295);
        cannonHolder = loadTexture(objectAtlas, context, "cannon_holder.png", 129, 295);
        shipInBottle = loadTexture(objectAtlas, context, "ship_in_bottle.png", 226, 295);
        // A tiled image can share an atlas with single images; here torch.png is split 2 by 1 at
        // offset 355, 295.
        torchAnim = loadTiledTexture(objectAtlas, context, "torch.png", 355, 295, 2, 1);

        // Unlike the atlases above, this one is created with a third argument, e.c. Its four
        // images stack 32 apart at y 0, 32, 64 and 96 within 128, and the atlas is passed to
        // engine.h().a right after the last one.
        wallAtlas = new a_2(32, 128, e.c);
        brickWall = loadTexture(wallAtlas, context, "brick_wall.png", 0, 0);
        brickWallCracks = loadTexture(wallAtlas, context, "brick_wall_cracks.png", 0, 32);
        ironBar = loadTexture(wallAtlas, context, "iron_bar.png", 0, 64);
        noticezone = loadTexture(wallAtlas, context, "noticezone.png", 0, 96);
        engine.h().a(wallAtlas);

        // brickBreakAtlas takes the same arguments as wallAtlas but holds a single image, split as
        // 1 column by 4 rows at 0,0.
        brickBreakAtlas = new a_2(32,128, e.c);
        brickWallBreakAnim = loadTiledTexture(brickBreakAtlas, context, "brick_wall_break.png",0,0,1,4);
        engine.h().a(brickBreakAtlas);
        
        // Animations
        animationAtlas = new a_2(1024,2048);
        // Animation strips are stacked in bands at y 0, 65, 130, 195, 301, 462, 495, 530, 630,
        // 695, 795 and 895. Several strips share a band side by side, such as antigravAnim at x 0
        // and bellowsAnim at x 385 on y 65. explosion.png is split into 12 columns in one row.
        explosionAnim = loadTiledTexture(animationAtlas, context, "explosion.png", 0, 0, 12, 1);
        antigravAnim = loadTiledTexture(animationAtlas, context, "antigrav_anim.png", 0, 65, 6, 1);
        bellowsAnim = loadTiledTexture(animationAtlas, context, "bellows_anim.png", 385, 65, 6, 1);
        glassballShatterAnim = loadTiledTexture(animationAtlas, context, "glassball_shatter.png", 0, 130, 4, 1);
        trampolineAnim = loadTiledTexture(animationAtlas, context, "trampoline_anim.png", 270, 130, 5, 1);
        stonewallCrumblingAnim = loadTiledTexture(animationAtlas, context, "stonewall_crumbling.png", 0, 195, 4, 1);
        balloonPopAnim = loadTiledTexture(animationAtlas, context, "balloon_pop.png", 257, 195, 7, 1);
        // conveyer.png is split vertically, as 1 column by 5 rows, as is ship_in_bottle_break.png
        // further down, as 1 column by 8 rows.
        conveyerAnim = loadTiledTexture(animationAtlas, context, "conveyer.png", 0, 301, 1, 5);
        stopFlashAnim = loadTiledTexture(animationAtlas, context, "stop_flash.png", 257, 301, 3, 1);
        portalBlueAnim = loadTiledTexture(animationAtlas, context, "portal_blue_anim.png", 546, 301, 6, 1);
        glassShatterAnim = loadTiledTexture(animationAtlas, context, "glass_shatter.png", 0, 462, 4, 1);
        flameAnim = loadTiledTexture(animationAtlas, context, "flame.png", 0, 495, 8, 1);
        fireworksExplosionAnim = loadTiledTexture(animationAtlas, context, "fireworks_explosion.png", 0, 530, 10, 1);
        fuseAnim = loadTiledTexture(animationAtlas, context, "fuse.png", 0, 630, 8, 1);
        thrustFlameAnim = loadTiledTexture(animationAtlas, context, "thrust_flame.png", 260, 630, 4, 1);
        mingVaseBreakAnim = loadTiledTexture(animationAtlas, context, "ming_vase_break.png", 520, 630, 8, 1);
        cannonFireAnim = loadTiledTexture(animationAtlas, context, "cannon_fire.png", 0, 695, 10, 1);
        rocketExplosionAnim = loadTiledTexture(animationAtlas, context, "rocket_explosion.png", 0, 795, 10, 1);
        shipInBottleBreakAnim = loadTiledTexture(animationAtlas, context, "ship_in_bottle_break.png", 0,895, 1,8);
        torchFlameAnim = loadTiledTexture(animationAtlas, context, "torch_flame.png", 129, 895, 4, 1);



        // Handle sprites
        handleAtlas = new a_2(512,512);
        // moveHandle takes the left part at 0,0. The action handles fill two columns, at x 257 and
        // x 378, stepping by 121 in y: 0, 121, 242 and, in the first column only, 363.
        moveHandle = loadTexture(handleAtlas, context, "movehandle.png",0,0);
        handleBackground = loadTexture(handleAtlas, context, "handle_background.png",257,0);
        handleRemove = loadTexture(handleAtlas, context, "handle_remove.png",257,121);
        handleRotate = loadTexture(handleAtlas, context, "handle_rotate.png",257,242);
        handleFlip = loadTexture(handleAtlas, context, "handle_flip.png",257,363);
        handleShorten = loadTexture(handleAtlas, context, "handle_shorten.png", 378, 0);
        handleLengthen = loadTexture(handleAtlas, context, "handle_lengthen.png", 378, 121);
        handleToggle = loadTexture(handleAtlas, context, "handle_toggle.png", 378, 242);

        // Mainscreen
        mainMenuAtlas = new a_2(1024, 2048, e.f);
        // mainMenuAtlas is created with e.f as its third argument and holds the two .jpg
        // backgrounds. The rest is packed as follows: sound and about buttons in the x 801 column
        // at y 0, 130 and 260; play, exit, close and level buttons on y 512; buy and skip on y
        // 942; and levelSelectBg at y 1043.
        mainScreenBg = loadTexture(mainMenuAtlas, context, "mainscreen_bg.jpg", 0, 0);
        soundEnabled = loadTexture(mainMenuAtlas, context, "sound_enabled.png", 801, 0);
        soundDisabled = loadTexture(mainMenuAtlas, context, "sound_disabled.png", 801, 130);
        aboutButton = loadTexture(mainMenuAtlas, context, "mainscreen_about_button.png", 801, 260);
        playButton = loadTexture(mainMenuAtlas, context, "mainscreen_play_button.png", 0, 512);
        exitButton = loadTexture(mainMenuAtlas, context, "mainscreen_exit_button.png", 290, 512);
        closeAbout = loadTexture(mainMenuAtlas, context, "close_about.png", 590, 512);
        unlockedLevel = loadTexture(mainMenuAtlas, context, "unlocked_level.png", 720, 512);
        lockedLevel = loadTexture(mainMenuAtlas, context, "locked_level.png", 850, 512);
        buyButton = loadTexture(mainMenuAtlas, context, "buy_button.png", 0, 942);
        skip = loadTexture(mainMenuAtlas, context, "skip.png", 601, 942);
        levelSelectBg = loadTexture(mainMenuAtlas, context, "levelselect_bg.jpg", 0, 1043);

        episodeAtlas = new a_2(1024, 1024, e.f);
        // The episode sprites sit on a grid that steps by 301: x 0 and 301, and y 0, 301 and 602.
        episodeTutorial = loadTexture(episodeAtlas, context, "episode_sprite_tutorial.png", 0, 0);
        episodeFreeMode = loadTexture(episodeAtlas, context, "episode_sprite_freemode.png", 0, 301);
        episodeTwo = loadTexture(episodeAtlas, context, "episode_sprite_two.png", 301, 0);
        episodeTwoLocked = loadTexture(episodeAtlas, context, "episode_sprite_two_locked.png", 301, 301);
        episodeThree = loadTexture(episodeAtlas, context, "episode_sprite_three.png", 0, 602);
        episodeThreeLocked = loadTexture(episodeAtlas, context, "episode_sprite_three_locked.png", 301, 602);

        // Overlays
        overlayAtlas = new a_2(1024, 2048, e.i);
        // Overlay rows start at y 0 for the win screen and y 705 for its buttons. They continue at
        // y 857 for the clear menu, y 1505 to 1671 for the objective pieces, and y 1800 for save,
        // destroy, go and fLogo.
        winOverlay = loadTexture(overlayAtlas, context, "win_overlay.png", 0, 0);
        winOverlayNext = loadTexture(overlayAtlas, context, "win_overlay_next.png", 0, 705);
        winOverlayBack = loadTexture(overlayAtlas, context, "win_overlay_back.png", 172, 705);
        winOverlayMenu = loadTexture(overlayAtlas, context, "win_overlay_menu.png", 308, 705);
        clearMenuText = loadTexture(overlayAtlas, context, "clear_menu_text.png", 0, 857);
        clearMenuNo = loadTexture(overlayAtlas, context, "clear_menu_no.png", 401, 857);
        clearMenuYes = loadTexture(overlayAtlas, context, "clear_menu_yes.png", 562, 857);

        objectiveOkButton = loadTexture(overlayAtlas, context, "objective_ok_button.png", 0, 1505);
        objective = loadTexture(overlayAtlas, context, "objective.png", 0, 1571);
        objectiveYes = loadTexture(overlayAtlas, context, "objective_yes.png", 0, 1671);
        objectiveNot = loadTexture(overlayAtlas, context, "objective_not.png", 80, 1671);

        save = loadTexture(overlayAtlas, context, "save.png", 0, 1800);
        destroy = loadTexture(overlayAtlas, context, "destroy.png", 129, 1800);
        go = loadTexture(overlayAtlas, context, "go.png", 260, 1800);
        fLogo = loadTexture(overlayAtlas, context, "f_logo.png", 400, 1800);

        // Big background image
        backgroundAtlas = new a_2(1024, 1024, e.i);
        // The single background image fills its own atlas at 0,0, and that atlas is passed to
        // engine.h().a right away.
        background = loadTexture(backgroundAtlas, context, "background.jpg", 0, 0);
        engine.h().a(backgroundAtlas);

        // Runs before the first Neucha.ttf load below. lightFont does not read a file; it uses a
        // system typeface.
        org.anddev.andengine.opengl.d.b.a("font/");
        lightFontAtlas = new a_2(256,256,e.f);
        // lightFont is bold default typeface at size 24 in near-white rgb(230, 230, 230); its
        // atlas and font are passed on right after creation.
        lightFont = new org.anddev.andengine.opengl.d.e(lightFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.rgb(230, 230, 230));
        engine.h().a(lightFontAtlas);
        engine.i().a(lightFont);

        whiteFontAtlas = new a_2(256, 256, e.f);
        whiteFont = org.anddev.andengine.opengl.d.b.a(whiteFontAtlas, context, "Neucha.ttf", 24, true, Color.WHITE);
        darkFontAtlas = new a_2(256,256,e.f);
        // darkFont uses the same typeface and size in near-black rgb(20, 20, 20), but its atlas
        // and font are passed to the engine only at the end of the method.
        darkFont = new org.anddev.andengine.opengl.d.e(darkFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.rgb(20, 20, 20));

        whiteFontAtlas = new a_2(256, 256, e.f);
        // 0xffffffff is the same ARGB value as Color.WHITE, opaque white.
        whiteFont = org.anddev.andengine.opengl.d.b.a(whiteFontAtlas, context, "Neucha.ttf", 24, true, 0xffffffff);
        engine.h().a(whiteFontAtlas);
        engine.i().a(whiteFont);

        outlinedFontAtlas = new a_2(256, 256, e.f);
        // Beyond the fill colour rgb(200, 200, 250), this call passes 1, a second colour rgb(159,
        // 172, 239) and false.
        outlinedFont = org.anddev.andengine.opengl.d.b.a(outlinedFontAtlas, context, "Neucha.ttf", 24, true, Color.rgb(200, 200, 250), 1, Color.rgb(159, 172, 239), false);
        engine.h().a(outlinedFontAtlas);
        engine.i().a(outlinedFont);

        titleFontAtlas48 = new a_2(256, 256, e.f);
        // Passes the atlas inside a one-element array, where the other fonts pass it directly;
        // each form receives only this one atlas.
        titleFont48 = org.anddev.andengine.opengl.d.b.a(titleFontAtlas48, context, "Neucha.ttf", 48, true, Color.WHITE, 1, Color.BLACK, false);
        engine.h().a(new a_2[]{titleFontAtlas48});
        engine.i().a(titleFont48);

        titleFontAtlas72 = new a_2(256, 256, e.f);
        // Passes 2 where the other two-colour fonts pass 1, with a light grey fill rgb(225, 225,
        // 225) and black as the second colour.
        titleFont72 = org.anddev.andengine.opengl.d.b.a(titleFontAtlas72, context, "Neucha.ttf", 72, true, Color.rgb(225, 225, 225), 2, Color.BLACK, false);
        engine.h().a(new a_2[]{titleFontAtlas72});
        engine.i().a(titleFont72);

        titleFontAtlas54 = new a_2(256, 256, e.f);
        // 0xffffffff and 0xff000000 are the ARGB values of Color.WHITE and Color.BLACK, the same
        // pair that titleFont48 gives by name.
        titleFont54 = org.anddev.andengine.opengl.d.b.a(titleFontAtlas54, context, "Neucha.ttf", 54, true, 0xffffffff, 1, 0xff000000, false);
        engine.h().a(titleFontAtlas54);
        engine.i().a(titleFont54);

        smallFontAtlas = new a_2(256, 256, e.f);
        // smallFont is the smallest font here, at size 20, in opaque black, 0xff000000.
        smallFont = org.anddev.andengine.opengl.d.b.a(smallFontAtlas, context, "Neucha.ttf", 20, true, 0xff000000);
        engine.h().a(new a_2[]{smallFontAtlas});
        engine.i().a(smallFont);

        // Nine atlases filled earlier without being passed on are handed to engine.h().a here:
        // darkFontAtlas, overlay, main menu, episode, icon, HUD, object, handle and animation.
        // darkFont then goes to engine.i().a.
        engine.h().a(darkFontAtlas);
        engine.i().a(darkFont);
        engine.h().a(overlayAtlas);
        engine.h().a(mainMenuAtlas);
        engine.h().a(episodeAtlas);
        engine.h().a(iconAtlas);
        engine.h().a(hudAtlas);
        engine.h().a(objectAtlas);
        engine.h().a(handleAtlas);
        engine.h().a(animationAtlas);

    }

}
