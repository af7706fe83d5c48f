/*
 * Shows a ring of touch knobs around the selected ConnectedItem, each built on its own touch
 * class, plus a center drag sprite, and takes them down after a quiet period. A single instance
 * made by init is reached through getInstance. setTarget picks the item, and moveTo lays each knob
 * at its fixed offset turned by the current rotation. show re-adds only the knobs that fit the
 * target's type, and hide takes all of them down and clears the target. Each show or setEditing
 * starts a HandlesTimeoutTask thread whose onTimeout, if still editing, hands a TimeoutAction to
 * GameActivity.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Flippable;
import fi.zalraria.clevercontraptions.demo.objects.Lifecycle;
import fi.zalraria.clevercontraptions.demo.objects.Triggerable;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.b.b.a_2;
import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class EditHandles implements org.anddev.andengine.b.b.d {
	private static EditHandles instance;
	/**
	 * Volatile because onTimeout reads it on the timer thread while show and hide write it on the
	 * caller's thread.
	 */
	public volatile boolean editing;
	ConnectedItem target;
	Vector2 anchor;
	/**
	 * Only the latest timer is kept; restartTimer interrupts it before replacing it.
	 */
	private Thread timerThread;
	protected float rotation = 0.0f;
	/**
	 * Read by setTarget: when set, the next switch to a different conductive item keeps the
	 * current rotation instead of resetting it to 0, and that switch clears the flag.
	 */
	boolean keepRotation = false;

	org.anddev.andengine.b.b.f scene;
	private org.anddev.andengine.b.e.e layer;

	Knob handleTopLeft;
	Knob handleBottomRight;
	Knob handleTopRight;
	Knob handleBottomLeft;
	Knob handleLeft;
	Knob handleRight;
	org.anddev.andengine.b.d.c centerSprite;

	/**
	 * Each offset is the 145-unit vector (0, 145) turned by its knob's base angle; they are fixed
	 * after construction, and positionHandle turns them again by rotation.
	 */
	private Vector2 offsetTopLeft;
	private Vector2 offsetTopRight;
	private Vector2 offsetBottomRight;
	private Vector2 offsetBottomLeft;
	private Vector2 offsetLeft;
	private Vector2 offsetRight;
	private Vector2 origin;

	private EditHandles(org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer) {
		this.scene = scene;
		this.layer = layer;

		// Every knob is built at 0,0 with an 80 by 80 size; moveTo sets its real place, and
		// positionHandle's 40-unit shift relies on that 80 size.
		handleBottomLeft = new Knob(scene, layer, new ShortenTouch(this,
				0, 0, 80, 80, GameTextures.handleShorten));

		handleLeft = new Knob(scene, layer, new LengthenTouch(this,
				0, 0, 80, 80, GameTextures.handleLengthen));

		handleBottomRight = new Knob(scene, layer, new FlipTouch(this,
				0, 0, 80, 80, GameTextures.handleFlip));

		handleTopLeft = new Knob(scene, layer, new RotateTouch(this,
				0, 0, 80, 80, GameTextures.handleRotate));

		handleTopRight = new Knob(scene, layer, new RemoveTouch(this,
				0, 0, 80, 80, GameTextures.handleRemove));

		handleRight = new Knob(scene, layer, new TriggerTouch(this,
				0, 0, 80, 80, GameTextures.handleToggle));

		centerSprite = new DragTouch(this, 0, 0, GameTextures.moveHandle);
		centerSprite.f(0.7f);

		// Each angle given to setBaseAngle matches the angle used for that knob's offset, so a
		// knob's own turn and its place on the ring agree.
		offsetTopLeft = GeometryUtils.rotateVector(new Vector2(0, 145), new Vector2(0, 0),
				c_2.b(-45));
		handleTopLeft.setBaseAngle(-45);

		offsetTopRight = GeometryUtils.rotateVector(new Vector2(0, 145), new Vector2(0, 0),
				c_2.b(135));
		handleTopRight.setBaseAngle(135);

		offsetBottomRight = GeometryUtils.rotateVector(new Vector2(0, 145), new Vector2(0, 0),
				c_2.b(45));
		handleBottomRight.setBaseAngle(45);

		offsetLeft = GeometryUtils.rotateVector(new Vector2(0, 145), new Vector2(0, 0),
				c_2.b(-90));
		handleLeft.setBaseAngle(-90);

		offsetBottomLeft = GeometryUtils.rotateVector(new Vector2(0, 145), new Vector2(0, 0),
				c_2.b(-135));
		handleBottomLeft.setBaseAngle(-135);

		offsetRight = GeometryUtils.rotateVector(new Vector2(0, 145), new Vector2(0, 0),
				c_2.b(0));
		handleRight.setBaseAngle(0);

		origin = new Vector2(0, 0);

	}

	/**
	 * Throws until init has run; show and showWithFade go through it, so they also need init
	 * first.
	 */
	public static synchronized EditHandles getInstance() {
		if (instance == null)
			throw new RuntimeException("EditHandles has not been initialized. Call init() before using");

		return instance;
	}

	/**
	 * Only knobs in getActiveHandles are turned, and none are moved; positions follow the new
	 * rotation on the next moveTo.
	 */
	void setRotation(float rotation) {
		this.rotation = rotation;
		for (Iterator i = getActiveHandles().iterator(); i.hasNext(); ((Knob) i.next()).rotateTo(rotation))
			;
	}

	/**
	 * The offset is turned by rotation around the origin, added to center, then shifted by 40 on
	 * both axes (half the 80-unit knob size), so the knob's middle rather than its corner lands on
	 * the ring. For a center of (400, 240) and a turned offset of (0, 145), the corner goes to
	 * (360, 345).
	 */
	private void positionHandle(Knob handle, Vector2 center, Vector2 offset) {
		// Rotate handle positions around center knob according to target item rotation
		Vector2 pos = GeometryUtils.rotateVector(offset, new Vector2(0, 0), c_2.b(rotation));
		pos = center.cpy().add(pos).sub(80 / 2, 80 / 2);
		handle.setPosition(pos.x, pos.y);
		handle.rotateTo(rotation);
	}

	/**
	 * Each call builds a fresh instance and replaces any earlier one.
	 */
	public static void init(org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer) {
		instance = new EditHandles(scene, layer);
	}

	/**
	 * The remove knob is always present; the others follow the target's type by the same tests
	 * show uses, so the two must be changed together. With no target, only the remove knob is
	 * returned.
	 */
	private ArrayList getActiveHandles() {
		ArrayList enabledHandles = new ArrayList(2);
		enabledHandles.add(handleTopRight);
		if (target != null && target.isInteractive())
			enabledHandles.add(handleTopLeft);
		if (target != null && (target instanceof Flippable))
			enabledHandles.add(handleBottomRight);
		if (target != null && (target instanceof Lifecycle)) {
			enabledHandles.add(handleBottomLeft);
			enabledHandles.add(handleLeft);
		}
		if (target != null && (target instanceof Triggerable))
			enabledHandles.add(handleRight);
		return enabledHandles;
	}

	/**
	 * show, showWithFade and hide call this together with detachHandles, so every knob and the
	 * center sprite are taken off before any are added again.
	 */
	private void unregisterHandles() {
		handleTopLeft.removeFromScene();
		handleBottomRight.removeFromScene();
		handleLeft.removeFromScene();
		handleBottomLeft.removeFromScene();
		handleTopRight.removeFromScene();
		handleRight.removeFromScene();
		scene.b((a_2) centerSprite);
	}

	private void detachHandles() {
		handleTopLeft.unregister();
		handleBottomRight.unregister();
		handleLeft.unregister();
		handleBottomLeft.unregister();
		handleTopRight.unregister();
		handleRight.unregister();
		layer.b((b_2) centerSprite);
	}

	public void moveTo(Vector2 center) {
		positionHandle(handleTopRight, center, offsetTopRight);
		positionHandle(handleTopLeft, center, offsetTopLeft);
		positionHandle(handleBottomRight, center, offsetBottomRight);
		positionHandle(handleBottomLeft, center, offsetBottomLeft);
		positionHandle(handleLeft, center, offsetLeft);
		positionHandle(handleRight, center, offsetRight);

		// Also move the center sprite
		Vector2 pos = center.cpy().sub(centerSprite.e() / 2,
				centerSprite.d() / 2);
		centerSprite.c(pos.x, pos.y);
	}

	/**
	 * The same item only repositions the knobs. A different item is taken only if isConductive;
	 * otherwise target and knobs stay as they were. Knobs are first turned to 0, but moveTo then
	 * turns every knob to rotation, so keepRotation decides the final angle.
	 */
	public void setTarget(ConnectedItem item) {
		if (target == item)
			moveTo(target.getCenter());
		else if (item.isConductive()) {
			if (!keepRotation)
				rotation = 0;
			keepRotation = false;
			// Reset rotation of active handles
			for (Iterator i = getActiveHandles().iterator(); i.hasNext(); ((Knob) i.next()).rotateTo(0))
				;
			target = item;
			moveTo(target.getCenter());
			return;
		}
	}

	public void alignToShape(org.anddev.andengine.f.b.c shape) {
		float x = shape.g() - (shape.e() / 2);
		float y = shape.h() - (shape.f() / 2);
	}

	/**
	 * The fade path runs only when not already editing and fade is true; every other case shows at
	 * once. The timer is restarted here and again inside show or showWithFade.
	 */
	public void setEditing(boolean fade) {
		restartTimer();
		if (editing)
			show();
		else if (fade)
			showWithFade();
		else
			show();
	}

	@Override
	public boolean a(org.anddev.andengine.b.b.f pScene, org.anddev.andengine.c.a.a_2 event) {
		return false;
	}

	protected float getRotation() {
		return rotation;
	}

	/**
	 * Every knob is taken down and detached, then only those valid for the target are added
	 * back under its lock. With no target, editing turns on and nothing is shown.
	 */
	public void show() {
		getInstance().editing = true;
		unregisterHandles();
		detachHandles();
		if (target != null) {
			// The target's lock is held while the knob set is chosen and added, the same lock hide
			// takes while clearing target.
			synchronized (target) {
				if (target.isInteractive())
					handleTopLeft.addToScene();
				if (target instanceof Flippable)
					handleBottomRight.addToScene();
				if (target instanceof Lifecycle) {
					handleBottomLeft.addToScene();
					handleLeft.addToScene();
				}
				if (target instanceof Triggerable)
					handleRight.addToScene();
				handleTopRight.addToScene();
				layer.a((b_2) centerSprite);
				scene.a((a_2) centerSprite);
			}
		}
		// The timer restarts even with no target, so a timeout can still fire with nothing shown.
		restartTimer();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Only the center sprite goes back, and only to the layer, not the scene; no knob is re-added
	 * in this method, and the object passed to centerSprite.a carries a ShowCompleteCallback for
	 * this instance.
	 */
	public void showWithFade() {
		getInstance().editing = true;
		unregisterHandles();
		detachHandles();
		if (target != null) {
			synchronized (target) {
				// Fade in the center sprite
				centerSprite.g(0.5f);
				layer.a((b_2) centerSprite);
				centerSprite.a(new org.anddev.andengine.b.c.a.b(0.1f, 0.5f, 1f,
						new ShowCompleteCallback(this), org.anddev.andengine.d.a.a.c.a()));
			}
		}
		restartTimer();
	}

	/**
	 * Does nothing unless editing. Rotation resets to 0 here, so a later setTarget with
	 * keepRotation starts from 0. Target is cleared under its own lock, matching show.
	 */
	public void hide() {
		if (editing) {
			rotation = 0;
			unregisterHandles();
			detachHandles();
			editing = false;
			if (target != null)
				synchronized (target) {
					target = null;
				}
		}
	}

	/**
	 * Runs on the HandlesTimeoutTask thread, and Inventory also calls it on touches in its panel;
	 * it does no scene work itself and, only while editing, hands a TimeoutAction to
	 * GameActivity.instance.a.
	 */
	public void onTimeout() {
		if (editing)
			GameActivity.instance.a(new TimeoutAction(this));
	}

	/**
	 * Interrupting the old thread wakes it out of its wait with InterruptedException, so its
	 * onTimeout is skipped and only the newest 4000 ms wait can fire.
	 */
	public void restartTimer() {
		if (timerThread != null)
			timerThread.interrupt();
		timerThread = new Thread(new HandlesTimeoutTask(this));
		timerThread.start();
	}
}
