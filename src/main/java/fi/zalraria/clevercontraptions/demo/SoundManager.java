/*
 * Static registry of the game's sound effects, filled by initialize, which passes each .ogg file
 * name to c.a after calling c.a("mfx/"). playSound plays one-shot sounds on every call. For the
 * two looping sounds, antigrav and torch burn, it keeps a played flag in playingSounds and starts
 * them only when that flag is clear; stopSound and stopLoopingSounds clear it. The silenced switch
 * suppresses playback without changing that bookkeeping.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import org.anddev.andengine.e.a.a;
import org.anddev.andengine.e.a.b;
import org.anddev.andengine.e.a.c;

public class SoundManager
{
	public static a soundEngine;
	public static Context context;
	public static b explosionSound;
	public static b balloonPopSound;
	public static b glassShatterSound;
	public static b basketballBounceSound;
	public static b trampolineBounceSound;
	public static b glassBlockShatterSound;
	public static b teleportSound;
	public static b bellowsSound;
	public static b coilSpringSound;
	public static b ropeOperateSound;
	public static b clickSound;
	public static b snapSound;
	public static b fireworksSound;
	public static b fuseSound;
	public static b vaseBreakSound;
	public static b brickWallBreakSound;
	public static b cannonSound;
	public static b torchOnSound;
	public static b torchOffSound;
	public static b antigravSound;
	public static b torchBurnSound;
	
	/**
	 * Keyed by sound object, and only looping sounds are ever entered.
	 */
	private static HashMap playingSounds;
	
	public static boolean silenced = false;
	
	/**
	 * Built from the current fields on every call, so it reflects what initialize loaded; before
	 * that, both entries are null.
	 */
	private static b[] loopingSounds() {
		return new b[] { 
			SoundManager.antigravSound,
			SoundManager.torchBurnSound,
		};
	}
	
	public static void initialize(Context context, org.anddev.andengine.f.b_2 engine) {
		SoundManager.soundEngine = engine.f();
		SoundManager.context = context;
		
		c.a("mfx/");
		
		// Load all sounds and set looping for the looping ones
		try {
			SoundManager.explosionSound = c.a(SoundManager.soundEngine, SoundManager.context, "explosion.ogg");
			SoundManager.balloonPopSound = c.a(SoundManager.soundEngine, SoundManager.context, "balloon_pop.ogg");
			SoundManager.glassShatterSound = c.a(SoundManager.soundEngine, SoundManager.context, "glass_shatter.ogg");
			SoundManager.basketballBounceSound = c.a(SoundManager.soundEngine, SoundManager.context, "basketball_bounce.ogg");
			SoundManager.trampolineBounceSound = c.a(SoundManager.soundEngine, SoundManager.context, "trampoline_bounce.ogg");
			SoundManager.glassBlockShatterSound = c.a(SoundManager.soundEngine, SoundManager.context, "glass_block_shatter.ogg");
			SoundManager.teleportSound = c.a(SoundManager.soundEngine, SoundManager.context, "teleport.ogg");
			SoundManager.bellowsSound = c.a(SoundManager.soundEngine, SoundManager.context, "bellows.ogg");
			SoundManager.coilSpringSound = c.a(SoundManager.soundEngine, SoundManager.context, "coil_spring.ogg");
			SoundManager.ropeOperateSound = c.a(SoundManager.soundEngine, SoundManager.context, "rope_operate.ogg");
			SoundManager.clickSound = c.a(SoundManager.soundEngine, SoundManager.context, "click.ogg");
			SoundManager.snapSound = c.a(SoundManager.soundEngine, SoundManager.context, "snap.ogg");
			SoundManager.fireworksSound = c.a(SoundManager.soundEngine, SoundManager.context, "fireworks.ogg");
			SoundManager.fuseSound = c.a(SoundManager.soundEngine, SoundManager.context, "fuse.ogg");
			SoundManager.vaseBreakSound = c.a(SoundManager.soundEngine, SoundManager.context, "vase_break.ogg");
			SoundManager.brickWallBreakSound = c.a(SoundManager.soundEngine, SoundManager.context, "brick_wall_break.ogg");
			SoundManager.cannonSound = c.a(SoundManager.soundEngine, SoundManager.context, "cannon.ogg");
			SoundManager.torchOnSound = c.a(SoundManager.soundEngine, SoundManager.context, "torch_on.ogg");
			SoundManager.torchOffSound = c.a(SoundManager.soundEngine, SoundManager.context, "torch_off.ogg");
			SoundManager.antigravSound = c.a(SoundManager.soundEngine, SoundManager.context, "antigrav.ogg");
			// Only these two sounds get a(true), and they are exactly the two listed by
			// loopingSounds, so a new looping sound needs both changes.
			SoundManager.antigravSound.a(true);
			SoundManager.torchBurnSound = c.a(SoundManager.soundEngine, SoundManager.context, "torch_burn.ogg");
			SoundManager.torchBurnSound.a(true);
		}
		catch (IOException ioe)
		{
			org.anddev.andengine.d.b_2.c("Error", ioe);
		}
		
		// Created after the try, so it exists even when loading failed. Calls on looping sounds
		// need initialize to have run first.
		playingSounds = new HashMap(1);
	}
	
	/**
	 * Clears the playing flags too, so the next play starts the loops again.
	 */
	public static void stopLoopingSounds() {
		if (SoundManager.antigravSound != null) {
			SoundManager.stopSound(SoundManager.antigravSound);
		}
		if (SoundManager.torchBurnSound != null) {
			SoundManager.stopSound(SoundManager.torchBurnSound);
		}
	}
	
	public static void playSound(b sound)
	{
		if (sound != null)
		{
			// Example: a second playSound(torchBurnSound) does nothing until stopSound clears its
			// flag, while clickSound plays on every call.
			if (SoundManager.isLooping(sound))
			{
				if (!SoundManager.isPlaying(sound))
				{
					if (sound != null && !silenced) {
						sound.d();
					}
					// The flag is set even when silenced, so a looping sound requested while
					// silenced stays flagged and will not start until it is stopped first.
					SoundManager.setPlaying(sound, true);
				}
			}
			else
			{
				if (sound != null && !silenced) {
					sound.d();
				}
			}
		}
	}
	
	private static void setPlaying(b sound, boolean isPlaying) {
		playingSounds.put(sound, isPlaying);
	}
	
	public static void stopSound(b sound) {
		if (sound != null) {
			sound.e();
		}
		// Runs even when sound is null; only looping sounds get their flag cleared.
		if (SoundManager.isLooping(sound)) {
			setPlaying(sound, false);
		}
	}
	
	private static boolean isLooping(b sound) {
		for (b loopingSound: SoundManager.loopingSounds()) {
			// Uses identity comparison, not equals.
			if (sound == loopingSound) {
				return true;
			}
		}
		
		return false;
	}
	
	private static boolean isPlaying(b sound) {
		Boolean result = (Boolean) playingSounds.get(sound);
		return result == null ? false : result.booleanValue();
	}
}
