/*
 * Turns a LevelObject into a live ConnectedItem by picking a constructor from its typeId and
 * passing it the object's position, usually its rotation, two values from the engine, the physics
 * world and the editor flag. All of this runs while holding a lock on the physics world. The
 * finished item is registered in GameItemManager under the same LevelObject, optionally after
 * being made the target of the edit handles. GameItemManager.init() must have run first, since
 * getInstance() throws otherwise. A type id with no case yields null and nothing is registered.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import fi.zalraria.clevercontraptions.demo.ui.EditHandles;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.Cannonball;
import fi.zalraria.clevercontraptions.demo.objects.CoilSpring;
import fi.zalraria.clevercontraptions.demo.objects.BreakableVase;
import fi.zalraria.clevercontraptions.demo.objects.BreakableWall;
import fi.zalraria.clevercontraptions.demo.objects.Bellows;
import fi.zalraria.clevercontraptions.demo.objects.BowlingBall;
import fi.zalraria.clevercontraptions.demo.objects.Basketball;
import fi.zalraria.clevercontraptions.demo.objects.Fireworks;
import fi.zalraria.clevercontraptions.demo.objects.Bucket;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.ConveyorBelt;
import fi.zalraria.clevercontraptions.demo.objects.Corner;
import fi.zalraria.clevercontraptions.demo.objects.ConcreteBlock;
import fi.zalraria.clevercontraptions.demo.objects.Balloon;
import fi.zalraria.clevercontraptions.demo.objects.DamageableShip;
import fi.zalraria.clevercontraptions.demo.objects.Trampoline;
import fi.zalraria.clevercontraptions.demo.objects.StoneWall;
import fi.zalraria.clevercontraptions.demo.objects.Glass;
import fi.zalraria.clevercontraptions.demo.objects.GlassBall;
import fi.zalraria.clevercontraptions.demo.objects.Grenade;
import fi.zalraria.clevercontraptions.demo.objects.Pulley;
import fi.zalraria.clevercontraptions.demo.objects.TennisBall;
import fi.zalraria.clevercontraptions.demo.objects.Platform;
import fi.zalraria.clevercontraptions.demo.objects.Portal;
import fi.zalraria.clevercontraptions.demo.objects.Basket;
import fi.zalraria.clevercontraptions.demo.objects.Magnet;
import fi.zalraria.clevercontraptions.demo.objects.AntiGravityPad;
import fi.zalraria.clevercontraptions.demo.objects.ResizableBeam;
import fi.zalraria.clevercontraptions.demo.objects.ResizableBlock;
import fi.zalraria.clevercontraptions.demo.objects.Rocket;
import fi.zalraria.clevercontraptions.demo.objects.Seesaw;
import fi.zalraria.clevercontraptions.demo.objects.Ring;
import fi.zalraria.clevercontraptions.demo.objects.Spikes;
import fi.zalraria.clevercontraptions.demo.objects.IronBar;
import fi.zalraria.clevercontraptions.demo.objects.Candle;
import fi.zalraria.clevercontraptions.demo.objects.Torch;
import fi.zalraria.clevercontraptions.demo.objects.Skateboard;
import fi.zalraria.clevercontraptions.demo.objects.Tray;
import fi.zalraria.clevercontraptions.demo.objects.ThreeWayRing;
import fi.zalraria.clevercontraptions.demo.objects.Cannon;
import fi.zalraria.clevercontraptions.demo.objects.Vial;

/**
 * Class for creating GUI and physical representations of level objects
 *
 */
public class ItemFactory {
	/**
	 * Tag for the debug message written when a typeId has no matching case.
	 */
	private static String LOG_TAG = "ItemFactory";
	
	/**
	 * Convenience overload that passes setTarget as true, so every item built through it becomes
	 * the edit handles' target with editing switched off.
	 */
	public static ConnectedItem createItem(LevelObject obj_data, boolean in_level_editor) {
		return createItem(obj_data, in_level_editor, true);
	}
	
	/**
	 * Returns null only for an unmatched typeId; otherwise the new item is already stored in
	 * GameItemManager when it comes back. in_level_editor is handed unchanged to the constructor
	 * and never read here. The LevelObject is the map key, so building twice from one LevelObject
	 * replaces the first item under that key.
	 */
	public static ConnectedItem createItem(LevelObject obj_data, boolean in_level_editor, boolean setTarget) {
		// Every case assigns this before breaking, and the default case returns, so it is non-null
		// once the switch has been passed.
		ConnectedItem item = null;
		
		// The world is read once and used as the lock, so code that synchronizes on the same world
		// object waits until construction, targeting and registration are all done; the lock is
		// released on every exit, including the early return and any exception thrown by a
		// constructor.
		final org.anddev.andengine.g.a.a.e physicsWorld = GameActivity.instance.physicsWorld;
		synchronized(physicsWorld) {
			// Fetched inside the lock; every case passes engine.c() and engine.c().e(1) right
			// after the position or rotation, so a new case should keep the same argument order.
			org.anddev.andengine.f.b_2 engine = GameActivity.instance.b();
		
			// Case order does not matter, but each number is matched against typeId. Remapping a
			// number changes what every LevelObject with that id builds, and what findByGroup
			// returns for it. Balloon, Basketball and Cannonball take no rotation, so obj_data.rotation is
			// ignored for ids 1, 4 and 6.
			switch (obj_data.typeId) {
				case 4 : {
					item = new Balloon(obj_data.posX, obj_data.posY, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 0 : {
					item = new Tray(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 16 : {
					// Unlike Basketball and Cannonball, the TennisBall (16), BowlingBall (15) and
					// GlassBall (20) constructors are given obj_data.rotation.
					item = new TennisBall(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 5 : {
					item = new Seesaw(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 3 : {
					item = new ResizableBeam(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 6 : {
					// Example: a LevelObject with typeId 6 at posX 120, posY 40 becomes a
					// Basketball at those coordinates with its rotation dropped; after the switch
					// it is registered under that LevelObject and, with setTarget true, handed to
					// the edit handles.
					item = new Basketball(obj_data.posX, obj_data.posY, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 1 : {
					item = new Cannonball(obj_data.posX, obj_data.posY, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 7 : {
					item = new Vial(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 28 : {
					item = new Platform(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 8 : {
					item = new Spikes(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 29 : {
					item = new Candle(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 22 : {
					item = new Bellows(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 32 : {
					item = new Grenade(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 31 : {
					item = new Rocket(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 9 : {
					item = new StoneWall(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 10 : {
					item = new ConcreteBlock(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 11 : {
					item = new CoilSpring(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 12 : {
					item = new Portal(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 37 : {
					item = new DamageableShip(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 19 : {
					item = new Pulley(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 18 : {
					item = new Glass(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 26 : {
					item = new Ring(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 40 : {
					item = new Torch(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 2: {
					item = new Basket(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 24: {
					item = new Bucket(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 23: {
					item = new Trampoline(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 14: {
					item = new Magnet(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 17 : {
					item = new Corner(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 13 : {
					item = new ConveyorBelt(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 30 : {
					item = new Fireworks(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 38 : {
					item = new IronBar(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 21 : {
					item = new AntiGravityPad(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 33 : {
					item = new Cannon(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 35 : {
					item = new Skateboard(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 34 : {
					item = new BreakableVase(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 39 : {
					item = new ResizableBlock(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 36 : {
					item = new BreakableWall(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 27 : {
					item = new ThreeWayRing(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 15 : {
					item = new BowlingBall(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				} case 20 : {
					item = new GlassBall(obj_data.posX, obj_data.posY, obj_data.rotation, engine.c(), engine.c().e(1), physicsWorld, in_level_editor, obj_data);
					break;
				}
				// Any typeId without a case, such as 25, 41 or a negative one, only logs
				// obj_data.name and returns null from inside the lock. The edit handles and
				// GameItemManager are left untouched, so findById and findByGroup will never see
				// this object.
				default : Log.d(LOG_TAG, "Skipping unknown item: " + obj_data.name);
					return null;
			}
			
			// When true, the new item replaces whatever the edit handles pointed at and editing is
			// then switched off; when false, the handles' current target and editing state stay as
			// they were.
			if (setTarget) {
				EditHandles.getInstance().setTarget(item);
				EditHandles.getInstance().setEditing(false);
			}
			
			// Registers the item under obj_data and maps each of its bodies to it, which lookups
			// by id, body, group or area depend on. This runs after the item already exists in the
			// physics world, so a missing init() surfaces here as a RuntimeException.
			GameItemManager.getInstance().add(obj_data, item);
			// The returned reference is the same object held by GameItemManager, so changes made
			// to it are seen through the manager's lookups.
			return item;
		}
	}
}
