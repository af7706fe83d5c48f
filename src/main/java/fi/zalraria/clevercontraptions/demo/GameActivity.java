/*
 * Runs every screen of the game and its edit-then-simulate loop in one activity. The overridden j,
 * k, l and m create the camera and engine, load textures and sounds, store a_3 in the static
 * engine field and end by calling showSplash. showLevelSelect, showLevelComplete,
 * showShortDemoEnd, showEpisodes and startGame each reset the camera, add a loading overlay, clear
 * the scene and set state, which onBackPressed and onKeyDown branch on, then pass a building task
 * to a_3.a. In play, the static running flag decides whether a touch can place or select pieces.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.ui.EditHandles;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.ui.ItemStack;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.BodyAttachment;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Rope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;

import org.anddev.andengine.b.b.d;
import org.anddev.andengine.c.a.a.a;
import org.anddev.andengine.c.a.a.c;
import org.anddev.andengine.g.b.a.b.b;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GameActivity extends LayoutGameActivity implements
        AdWhirlInterface, d, a, b {

    /**
     * Screen code: 1 from showEpisodes, 2 from showLevelSelect and showShortDemoEnd, 3 from
     * startGame, 5 from showLevelComplete; it starts at 0, where Back finishes the activity.
     */
    int state = 0;
    /**
     * startSimulation sets it and stopSimulation clears it; startGame also clears it directly,
     * without queueing a reset.
     */
    private static boolean running = false;
    /**
     * Assigned in j; getPhysicsWorld reads through it, so that call is only valid once j has run.
     */
    public static GameActivity instance;
    
    /**
     * Holds a_3 from l; both body loaders add ropes through engine.c().e(1).
     */
    public static org.anddev.andengine.f.b_2 engine;

    IgnitionUpdater ignitionUpdater;

    public static boolean isRunning() {
        return running;
    }
    public LevelStatusManager levelStatus;

    final void clearScene() {
        a_3.j();
    }

    public static int mode = 1;
    public org.anddev.andengine.g.a.a.e physicsWorld;
    org.anddev.andengine.f.b.c camera;

    /**
     * Called first by every screen builder, so zoom and centre from a level do not carry over:
     * zoom goes back to 1 and the centre to (400, 240), the middle of the 800 by 480 camera built
     * in j.
     */
    final void resetCamera() {
        if (menuController != null) {
            menuController.a(false);
        }
        camera.a(false);
        camera.b(1.0f); // zoom factor
        camera.a(400, 240);  // center camera
        camera.k();
        camera.a(new org.anddev.andengine.f.b.a.a());
    }

    /**
     * Adds an 800 by 480 backdrop and a "Loading" text at (300, 200) through a_3.c().i(); callers
     * run it just before clearScene.
     */
    private void showLoadingScreen() {
        final org.anddev.andengine.b.a.d backdrop = new org.anddev.andengine.b.a.d(0, 0, 800, 480);
        backdrop.b(0, 0, 0, 0.5f);
        final org.anddev.andengine.b.f.b t = new org.anddev.andengine.b.f.b(300, 200, GameTextures.titleFont48, "Loading");
        a_3.c().i().a((org.anddev.andengine.b.b_2) backdrop);
        a_3.c().i().a((org.anddev.andengine.b.b_2) t);

    }

    public static org.anddev.andengine.g.a.a.e getPhysicsWorld() {
        return instance.physicsWorld;
    }

    /**
     * Walks scene.e(1) from its last index down to 0, so if b(i) shrinks the list no unvisited
     * index moves; then the item and rope managers are emptied and a new physics world replaces
     * the old one.
     */
    public void resetScene() {
        final org.anddev.andengine.b.b.f scene = a_3.c();

        for (int i = scene.e(1).c() - 1; i >= 0; i--) {
            scene.e(1).b(i);
        }
        GameItemManager.getInstance().clear();
        Ropes.getInstance().clearRopes();

        createPhysicsWorld();
    }

    /**
     * Only a call made while stopped removes the level menu, saves, shows the ad, times out the
     * edit handles and queues GameStarter; a repeat call while running only sets the flag again.
     */
    public void startSimulation() {
        if (!running) {
            LevelMenu.removeButtons();

            saveLevel();

            showAd();

            EditHandles.getInstance().onTimeout();
            a(new GameStarter(this));
        }
        running = true;
    }
    /**
     * The ad and looping sounds are stopped on every call, but LevelResetTask is queued only when
     * a run was active, so calls from onPause or onBackPressed while editing do not reset the
     * level.
     */
    public void stopSimulation() {
        hideAd();

        SoundManager.stopLoopingSounds();

        if (running) {
            a(new LevelResetTask(this));
        }
        running = false;
    }

    /**
     * Removes levelStatus, then stops there if the current level's state is 4. Otherwise it saves
     * stars with 2, advances and picks the next screen: level complete once the level number
     * reaches the unlocked count, the menu when it is 1 modulo 18 (levels 1, 19, 37), else
     * startGame.
     */
    public void skipLevel() {
        a_3.c().b(levelStatus);

        if (GameManager.getInstance().getCurrentLevelData().state != 4) {
            GameManager.getInstance().saveStars(2);
            GameManager.getInstance().advanceLevel();

            if (GameManager.getInstance().getCurrentLevel() >= GameManager.getInstance().getUnlockedCount()) {
                Log.d("GAMEACTIVITY", "Last level reached");
                showLevelComplete();
            } else {
                GameManager.getInstance().onLevelCompleted();
                if (GameManager.getInstance().getCurrentLevel() % 18 == 1) {
                    showMenu();
                } else {
                    startGame();
                }
            }
        }
    }
    /**
     * Saves stars with 4, where skipLevel uses 2, and advances before the overlay is built, so the
     * current level already points past the won one while the overlay is up.
     */
    public void onLevelWon() {
        hideAd();
        SoundManager.stopLoopingSounds();
        a_3.c().b(levelStatus);
        GameManager.getInstance().saveStars(4);
        GameManager.getInstance().advanceLevel();

        a_3.c().k();
        final org.anddev.andengine.b.d.c blackBackdrop = new org.anddev.andengine.b.d.c(0, 0, GameTextures.winOverlay);

        final WinMenuButton winMenu = new WinMenuButton(this, 240, 345, GameTextures.winOverlayMenu);
        final WinBackButton winBack = new WinBackButton(this, 105, 345, GameTextures.winOverlayBack);
        final NextLevelButton winNext = new NextLevelButton(this, 539, 313, GameTextures.winOverlayNext);

        // The overlay goes into the Inventory singleton, not the game scene: win.k() runs first,
        // then the backdrop and three buttons are added to e(2), and each button is also passed to
        // win.a.
        final Inventory win = Inventory.getInstance();
        win.k();
        win.e(2).a((org.anddev.andengine.b.b_2) blackBackdrop);
        win.e(2).a((org.anddev.andengine.b.b_2) winMenu);
        win.e(2).a((org.anddev.andengine.b.b_2) winBack);
        win.e(2).a((org.anddev.andengine.b.b_2) winNext);
        win.a((org.anddev.andengine.b.b.a_2) winMenu);
        win.a((org.anddev.andengine.b.b.a_2) winBack);
        win.a((org.anddev.andengine.b.b.a_2) winNext);

    }

    public c touchController;
    private c menuController;
    /**
     * Written by setTouchPosition from the touch handler; both accessors lock the activity, but
     * getTouchPosition hands out this same vector, so a holder sees later writes without taking
     * the lock.
     */
    private Vector2 touchPosition = new Vector2();
    public synchronized Vector2 getTouchPosition() {
        return touchPosition;
    }
    AdWhirlLayout adLayout;

    /**
     * Sizes the banner as 320 by 52 scaled by screen density, e.g. 480 by 78 at density 1.5. The
     * view is added only when adLayout exists and has no parent, so repeated calls do not attach
     * it twice.
     */
    public void showAd() {
        float density = getResources().getDisplayMetrics().density;
        int heightPixels = (int) (density * 52);
        int widthPixels = (int) (320 * density);
        Log.d("ADS", "size: " + widthPixels + "," + heightPixels);

        if(adLayout != null) {
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(widthPixels, heightPixels);
            final RelativeLayout layout = (RelativeLayout) findViewById(R.id.game_layout);
            if(adLayout.getParent() == null) {
                layout.addView(adLayout, adParams);
            }
        }
    }
    /**
     * adLayout stays null until m runs; removeView is skipped in that case.
     */
    public void hideAd() {
        if(adLayout != null) {
            final RelativeLayout layout = (RelativeLayout) findViewById(R.id.game_layout);
            layout.removeView(adLayout);
        }
    }
    public synchronized void setTouchPosition(float x, float y) {
        touchPosition.x = x;
        touchPosition.y = y;
    }

    @Override
    public void adWhirlGeneric() {

    }

    /**
     * Each call replaces physicsWorld with a new one; gravity (0, 9.80665) goes to the constructor
     * and is set again through a.
     */
    public void createPhysicsWorld() {
        physicsWorld = new org.anddev.andengine.g.a.a.e(30, new Vector2(0, 9.80665f), false, 3, 3);
        physicsWorld.a(new Vector2(0, 9.80665f));
    }

    /**
     * Every item from getItems goes through ItemFactory with false, then each special BodyHolder
     * becomes a Rope with flags 0, added to engine.c().e(1) and registered in Ropes.
     */
    public synchronized void loadStaticBodies() {
        ArrayList<LevelObject> items = LevelManager.getInstance().getItems(GameManager.getInstance().getCurrentLevel());

        for (int i = 0; i < items.size(); i++) {
            ItemFactory.createItem(items.get(i), false);
        }

        final Collection<BodyHolder> ropeItems = LevelManager.getInstance().getSpecialItems(GameManager.getInstance().getCurrentLevel());

        // Iterates while holding the collection's lock, so other code that locks it cannot change
        // it mid-loop.
        synchronized (ropeItems) {
            for (BodyHolder h : ropeItems) {
                Rope rope = new Rope(h);
                rope.setupSegments();
                rope.flags = 0;
                engine.c().e(1).a(rope);
                Ropes.getInstance().addRope(rope);
            }
        }
    }

    /**
     * Same steps for the level's active objects and pieces: items are created with (true, false)
     * and ropes get flags 1; every item in GameItemManager, including those loaded earlier, then
     * has its alpha updated.
     */
    public void loadDynamicBodies() {
        int level = GameManager.getInstance().getCurrentLevel();
        ArrayList<LevelObject> items = LevelManager.getInstance().getActiveObjects(level);

        for (int i = 0; i < items.size(); i++) {
            ItemFactory.createItem(items.get(i), true, false);
        }

        for(ConnectedItem i : GameItemManager.getInstance().getItems())
            i.updateAlpha();

        Collection<BodyHolder> ropeItems = LevelManager.getInstance().getPieces(level);

        synchronized (ropeItems) {
            for (BodyHolder h : ropeItems) {
                Rope rope = new Rope(h);
                rope.setupSegments();
                rope.flags = 1;
                engine.c().e(1).a(rope);
                Ropes.getInstance().addRope(rope);
            }
        }
    }

    public void saveLevel() {
        LevelManager.getInstance().saveLevelAsync();
    }

    @Override
    protected int n() {
        return R.layout.gamelayout;
    }
    @Override
    protected int o() {
        return R.id.rendersurfaceview;
    }

    @Override
    public void onBackPressed() {
        hideAd();
        // Leaving play saves the level and stops the simulation. Level -6 goes to the menu and
        // every other level goes to showLevelSelect.
        if (state == 3) {
            saveLevel();
            SoundManager.stopLoopingSounds();
            stopSimulation();
            if(GameManager.getInstance().getCurrentLevel() == -6) {
                showMenu();
            } else {
                showLevelSelect();
            }
        } else if (state == 2) {
            // Level select (state 2) and states 4 and 5 go back to the menu; the menu itself
            // (state 1) goes back to the splash.
            showMenu();
        } else if (state == 1) {
            showSplash();
        } else if(state == 4) {
            showMenu();
        } else if(state == 5) {
            showMenu();
        } else if(state == 0) {
            // Exit if in splash mode when backbutton pressed.
            finish();
        }
    }

    /**
     * Only in play does the menu key toggle the level menu and consume the event; other keys and
     * states fall through to the base handler.
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        if(keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN &&
            state == 3) {
            if(LevelMenu.isBuilt()) {
                LevelMenu.removeButtons();
            } else {
                LevelMenu.build(true);

            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The level is saved before stopSimulation can queue LevelResetTask.
     */
    @Override
    protected void onPause() {
        Log.d("GAMEACTIVITY", "onPause");
        saveLevel();
        stopSimulation();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    public void showMenu() {
        // The menu is loaded through showEpisodes with episode -1.
        showEpisodes(-1);
    }
    /**
     * Unlike the other screens it changes neither state nor camera and does not clear the scene;
     * it only stops looping sounds and passes GameSceneInitializer to a_3.a.
     */
    public void showSplash() {
        SoundManager.stopLoopingSounds();
        a_3.a(new GameSceneInitializer(this));
    }

    /**
     * The background scene goes to SceneDelayTask on splashTimer, to run after MY_SPLASH_DELAY,
     * while LevelTileBuilder is passed to a_3.a at once.
     */
    public void showLevelSelect() {
        resetCamera();
        showLoadingScreen();
        clearScene();

        state = 2;

        final org.anddev.andengine.b.d.c levelSelectBg = new org.anddev.andengine.b.d.c(0, 0, GameTextures.levelSelectBg);
        final org.anddev.andengine.b.b.a.c levelSelectBgWrapper = new org.anddev.andengine.b.b.a.c(levelSelectBg);
        final org.anddev.andengine.b.b.f levelSelectScene = new org.anddev.andengine.b.b.f(4);
        levelSelectScene.a(levelSelectBgWrapper);

        splashTimer.schedule(new SceneDelayTask(this, levelSelectScene), MY_SPLASH_DELAY);
        a_3.a(new LevelTileBuilder(this, levelSelectScene));


    }
    /**
     * Unlike showLevelSelect, the new scene is passed to a_3.a at once with no timer, followed by
     * WinScreenBuilder; state 5 makes Back lead to the menu.
     */
    public void showLevelComplete() {
        resetCamera();
        showLoadingScreen();
        clearScene();

        state = 5;

        final org.anddev.andengine.b.d.c levelSelectBg = new org.anddev.andengine.b.d.c(0, 0, GameTextures.levelSelectBg);
        final org.anddev.andengine.b.b.a.c levelSelectBgWrapper = new org.anddev.andengine.b.b.a.c(levelSelectBg);
        final org.anddev.andengine.b.b.f levelSelectScene = new org.anddev.andengine.b.b.f(4);
        levelSelectScene.a(levelSelectBgWrapper);

        a_3.a(levelSelectScene);
        levelSelectScene.c(true);
        a_3.a(new WinScreenBuilder(this, levelSelectScene));
    }

    /**
     * Same steps as showLevelComplete with DemoScreenBuilder, but state 2, so Back also leads to
     * the menu.
     */
    public void showShortDemoEnd() {
        resetCamera();
        showLoadingScreen();
        clearScene();

        state = 2;

        final org.anddev.andengine.b.d.c levelSelectBg = new org.anddev.andengine.b.d.c(0, 0, GameTextures.levelSelectBg);
        final org.anddev.andengine.b.b.a.c levelSelectBgWrapper = new org.anddev.andengine.b.b.a.c(levelSelectBg);
        final org.anddev.andengine.b.b.f levelSelectScene = new org.anddev.andengine.b.b.f(4);
        levelSelectScene.a(levelSelectBgWrapper);

        a_3.a(levelSelectScene);
        levelSelectScene.c(true);
        a_3.a(new DemoScreenBuilder(this, levelSelectScene));
    }

    /**
     * episode goes to EpisodeLevelLoader, while ResumeSceneTask gets the background scene after
     * the 500 ms delay on splashTimer; state 1 makes Back lead to the splash.
     */
    public void showEpisodes(final int episode) {
        resetCamera();
        showLoadingScreen();
        clearScene();
        state = 1;

        final org.anddev.andengine.b.d.c splash = new org.anddev.andengine.b.d.c(0, 0, GameTextures.levelSelectBg);
        final org.anddev.andengine.b.b.a.c splashWrapper = new org.anddev.andengine.b.b.a.c(splash);
        final org.anddev.andengine.b.b.f splashWrapperLayer = new org.anddev.andengine.b.b.f(4);
        splashWrapperLayer.a(splashWrapper);

        splashTimer.schedule(new ResumeSceneTask(this, splashWrapperLayer), MY_SPLASH_DELAY);
        a_3.a(new EpisodeLevelLoader(this, episode, splashWrapperLayer));
    }
    /**
     * Milliseconds, the unit Timer.schedule uses.
     */
    private static final long MY_SPLASH_DELAY = 500;
    // One Timer thread serves every splash delay.
    private final Timer splashTimer = new Timer();
    /**
     * With the shortDemo preference set, any level above 12 shows the demo end instead, so level
     * 12 is the last playable one; without it every level loads.
     */
    public void startGame() {
        SharedPreferences prefs = 
                PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        if(GameManager.getInstance().getCurrentLevel() > 12 
                && prefs.getBoolean("shortDemo", false)) {
            showShortDemoEnd();
        } else {

        resetCamera();
        showLoadingScreen();
        LevelMenu.resetBuilt();
        Ropes.getInstance().clearRopes();
        clearScene();

        state = 3;

        LevelManager.getInstance().getLevelSettings(GameManager.getInstance().getCurrentLevel());

        final org.anddev.andengine.b.d.c sprite = new org.anddev.andengine.b.d.c(0, 0, (GameTextures.background));
        final TripleDrawSprite backdrop = new TripleDrawSprite(sprite);
        final org.anddev.andengine.b.b.f layer = new org.anddev.andengine.b.b.f(4);

        layer.a(backdrop);
        // Cleared directly rather than through stopSimulation, so no LevelResetTask is queued
        // while the level is being set up.
        running = false;

        createPhysicsWorld();

        touchController = new c(this);
        touchController.a(true);

        // gestureDetector stays null when the check is false or construction throws; the touch
        // handler then passes every event straight to touchController.
        if (org.anddev.andengine.g.b.a.a.a.a()) {
            try {
                gestureDetector = new org.anddev.andengine.g.b.a.b.a(this);
            } catch (org.anddev.andengine.g.b.a.a.b localMultiTouchException) {
                gestureDetector = null;
            }
        } else {
            gestureDetector = null;
        }

        // Init handles in scene (at layer 2)
        EditHandles.init(layer, layer.e(2));

        LevelManager.getInstance().reloadLevel();
        GameItemManager.init();

        camera.a(true);
        // The camera takes x1, x2, y1 and y2 before fitScale(800, 480) runs on the same Bounds, so
        // it gets the values as they were before fitting.
        final Bounds scale = LevelManager.getInstance().getLevelSettings(GameManager.getInstance().getCurrentLevel());
        camera.a(scale.x1, scale.x2, scale.y1, scale.y2);
        scale.fitScale(800, 480);
        

        // InitLevelTask is passed last, after state, world, controllers, edit handles and camera
        // bounds are in place.
        a_3.a(new InitLevelTask(this, layer));
        }
    }

    /**
     * The local engine shadows the static field, which l sets later. engine.a is called only when
     * a(this) returns true; if the check throws b, it is ignored and the engine is returned as
     * built.
     */
    @Override
    public org.anddev.andengine.f.b_2 j() {
        instance = this;
        Log.d("GAMEACTIVITY", "onLoadEngine");
        camera = new org.anddev.andengine.f.b.c(0, 0, 800, 480);
        org.anddev.andengine.f.b_2 engine = new org.anddev.andengine.f.b_2(new org.anddev.andengine.f.a.d(true, org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.c(800, 480), camera).a(true));
        try {
            if(org.anddev.andengine.g.b.a.a.a.a(this)) {
                engine.a(new org.anddev.andengine.g.b.a.a.c());
            }
        } catch(org.anddev.andengine.g.b.a.a.b ex) {
            
        }
        return engine;
    }

    @Override
    public void k() {
        Log.d("GAMEACTIVITY", "Loading resources");
        GameTextures.loadTextures(this, a_3);
        SoundManager.initialize(this, a_3);
    }
    
    /**
     * Assigns the static engine field before any screen can use it; the first real screen comes
     * from showSplash, called in m.
     */
    @Override
    public org.anddev.andengine.b.b.f l() {
        Log.d("GAMEACTIVITY", "onLoadScene");

        engine = a_3;
        a_3.a(new org.anddev.andengine.b.g.c());

        final org.anddev.andengine.b.b.f splashScene = new org.anddev.andengine.b.b.f(4);
        splashScene.a(new org.anddev.andengine.b.b.a.b(0, 0, 0));
        splashScene.c(true);
        return splashScene;
    }
    
    
    /**
     * Mute is read from the "options" preferences, default false; the ad layout is created here
     * but only attached by showAd.
     */
    @Override
    public void m() {
        SoundManager.silenced = getSharedPreferences("options", 0).getBoolean("mute", false);
        Log.d("GAMEACTIVITY", "onLoadComplete");
        adLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
        adLayout.setAdWhirlInterface(this);

        showSplash();
    }

    private org.anddev.andengine.g.b.a.b.a gestureDetector;
    private float baseZoom;

    /**
     * Ignored for events of type 1. The deltas are divided by zoom so movement keeps pace with the
     * finger at any zoom, e.g. dx 20 at zoom 2 passes -10 to camera.b; the handles are then
     * realigned.
     */
    @Override
    public void a(org.anddev.andengine.c.a.a.b scrollDetector, org.anddev.andengine.c.a.a_2 event, float dx, float dy) {
        if(event.e() != 1) {
            float originalX = camera.g();
            float originalY = camera.h();

            float zoom = camera.m();
            camera.b(-dx / zoom, -dy / zoom);
            float scrollDiffX = originalX - camera.g();
            float scrollDiffY = originalY - camera.h();
            EditHandles.getInstance().alignToShape(camera);
        }
    }

    /**
     * Stores the zoom at pinch start; both pinch handlers multiply this stored value by the
     * factor, not the current zoom, so factors do not compound.
     */
    @Override
    public void a(org.anddev.andengine.g.b.a.b.a detector, org.anddev.andengine.c.a.a_2 paramPointerEvent) {
        baseZoom = this.camera.m();
    }
    /**
     * Clamps baseZoom * factor to at least scale.scale and then at most scale.margin, so margin
     * wins if they cross; e.g. baseZoom 1.5, factor 2, margin 2 gives 2.
     */
    @Override
    public void a(org.anddev.andengine.g.b.a.b.a detector, org.anddev.andengine.c.a.a_2 paramPointerEvent, float factor) {
        Bounds scale = LevelManager.getInstance().getLevelSettings(GameManager.getInstance().getCurrentLevel());
        float zoom = baseZoom * factor;

        if(zoom < scale.scale)
            zoom = scale.scale;

        if(zoom > scale.margin)
            zoom = scale.margin;
        
        camera.b(zoom);

        EditHandles.getInstance().alignToShape(camera);
    }

    /**
     * Records the position, then decides in order: while running, a selection is dropped and short
     * taps flash the stop button; while stopped, a selected stack with items places a piece or
     * starts a rope, and taps under 200 ms pick a rope point or the nearest item within 60;
     * anything left goes to gestureDetector and touchController. Every path returns true.
     */
    @Override
    public boolean a(org.anddev.andengine.b.b.f pScene, org.anddev.andengine.c.a.a_2 me) {
        setTouchPosition(me.b(), me.c());

        // On each event of type 0, scrolling is re-enabled and the inventory's scroll detector is
        // turned off.
        if(me.e() == 0) {
            touchController.a(true);
            Inventory.getInstance().scrollDetector.a(false);
        }

        final Inventory inventory = Inventory.getInstance();
        if (isRunning()) {
            if (inventory.getSelected() != null) {
                inventory.flashStopButton();
                inventory.setSelected((ItemStack) null);
            }
            // Tap length is eventTime minus downTime of me.f(); e.g. downTime 1000 and eventTime
            // 1080 give 80, under 100.
            if (me.e() == 1 && me.f().getEventTime() - me.f().getDownTime() < 100) {
                inventory.flashStopButton();
            }
        }
        if (!isRunning()) {
            if (inventory.getSelected() != null && inventory.getSelectedItem().count > 0) {
                // PLACE A PIECE
                if(inventory.getSelectedItem().itemId == 25) {
                    // Rope item
                    RopeBuilder.init();
                    // Rope placement is left to RopeBuilder, so the stack is only deselected here,
                    // not used up.
                    inventory.setSelected((ItemStack) null);
                    return true;
                } else {

                    // Create level object
                    LevelObject o = new LevelObject(inventory.getSelectedItem().itemId, me.b(), me.c(), 0);

                    LevelManager.getInstance().addObject(o);

                    a(new SpawnPathTask(this, o));

                    inventory.useSelected();
                    inventory.setSelected((ItemStack) null);

                    return true;
                }
            }
            
            // A quick tap tries rope points first: the first tap on a point opens its RopeSprite,
            // and a tap on a point whose sprite is already visible selects the nearest item within
            // 60 instead.
            if (me.e() == 1 && me.f().getEventTime() - me.f().getDownTime() < 200) {
                BodyAttachment selectedJoint = RopeBuilder.findRopePoint(new Vector2(me.b(), me.c()));
                if(selectedJoint != null) {
                    if(!RopeSprite.isVisibleFor(selectedJoint)) {
                        new RopeSprite(selectedJoint);

                        EditHandles.getInstance().onTimeout();
                        return true;
                    } else {
                        ConnectedItem i = GameItemManager.getInstance().findNearest(me.b(), me.c(), 60);

                        if(i != null) {
                            EditHandles.getInstance().setTarget(i);
                            a(new RopeClearEditTask(this));
                        }

                        return true;
                    }
                }

                // Not on a rope point: RopeClearTask is queued, then the nearest item within 60
                // becomes the edit target, or the handles time out when none is near; either way
                // the event stops here.
                a(new RopeClearTask(this));
                ConnectedItem i = GameItemManager.getInstance().findNearest(me.b(), me.c(), 60);

                if(i != null) {
                    EditHandles.getInstance().setTarget(i);
                    a(new EditingOnTask(this));
                    return true;
                } else {
                    EditHandles.getInstance().onTimeout();
                    return true;
                }
            }
        }

        // Remaining events go to gestureDetector first; while its a() is true touchController is
        // switched off, otherwise a type 0 event switches it back on and the event is passed to
        // it.
        if(gestureDetector != null) {
            gestureDetector.d(me);
            if(gestureDetector.a()) {
               touchController.a(false);
            } else {
                if(me.e() == 0) {
                    touchController.a(true);
                }
                touchController.d(me);
            }
        } else {
            touchController.d(me);
        }
        return true;
    }

    /**
     * Same clamping as the other pinch handler; both read the level's Bounds again on each event.
     */
    @Override
    public void b(org.anddev.andengine.g.b.a.b.a detector, org.anddev.andengine.c.a.a_2 paramPointerEvent, float factor) {
        Bounds scale = LevelManager.getInstance().getLevelSettings(GameManager.getInstance().getCurrentLevel());
        float zoom = baseZoom * factor;

        if(zoom < scale.scale)
            zoom = scale.scale;

        if(zoom > scale.margin)
            zoom = scale.margin;

        camera.b(zoom);

        EditHandles.getInstance().alignToShape(camera);
    }
}
