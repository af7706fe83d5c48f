/*
 * Runnable that fills a scene with one EpisodeSelectionSprite per episode, plus a trailing
 * free-mode sprite, laid out in a horizontal strip 500 apart. It then installs a
 * ScrollMoveModifier over all of them. The strip is shifted so that the requested episode, or the
 * current page when the index is -1, starts at the first slot. Locked episodes get the locked
 * texture and are left out of the scene's a_2 registration that unlocked ones receive.
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import org.anddev.andengine.opengl.a.b.b;

class EpisodeLevelLoader implements Runnable
{
	private final int episodeIndex;
	private final org.anddev.andengine.b.b.f scene;
	final GameActivity activity;

	EpisodeLevelLoader(GameActivity activity, int episodeId, org.anddev.andengine.b.b.f scene) {
		this.activity = activity;
		this.episodeIndex = episodeId;
		this.scene = scene;
	}

	@Override
	public void run() {
		final int episodeCount = GameManager.getInstance().computePageCount();
		// Example: page 1 gives x = -500, so episode 0 lands at -250, episode 1 at 250 and episode
		// 2 at 750.
		float x = GameManager.getInstance().getCurrentPage() * -500.0f;
		
		if (episodeIndex != -1) {
			x = episodeIndex * -500.0f;
		}
		
		ArrayList<EpisodeSelectionSprite> sprites = new ArrayList<EpisodeSelectionSprite>(3);
		int maxUnlockedEpisode = GameManager.getInstance().getPageCount();
		// Both arrays are indexed by episode number, so episodeCount must not exceed 4.
		b[] textures = new b[] { GameTextures.episodeTutorial, GameTextures.episodeTwo, GameTextures.episodeThree, GameTextures.unlockedLevel };
		b[] texturesLocked = new b[] { GameTextures.lockedLevel, GameTextures.episodeTwoLocked, GameTextures.episodeThreeLocked, GameTextures.lockedLevel };
		
		int n = 0;
		for (; n < episodeCount; ++n) {
			EpisodeSelectionSprite sprite;
			
			// Episodes up to and including getPageCount are unlocked; for example, a value of 1
			// unlocks episodes 0 and 1.
			if (n <= maxUnlockedEpisode) {
				sprite = new EpisodeSelectionSprite(n * 500.0f + x + 250, 90, 300, 300, textures[n], n);
				scene.a((org.anddev.andengine.b.b.a_2) sprite);
			}
			else {
				sprite = new EpisodeSelectionSprite(n * 500.0f + x + 250, 90, 300, 300, texturesLocked[n], n);
			}
			
			scene.i().a((org.anddev.andengine.b.b_2) sprite);
			sprites.add(sprite);
		}

		// Also add the free mode sprite
		EpisodeSelectionSprite freeModeSprite = new EpisodeSelectionSprite(n * 500.0f + x + 250, 90, 300, 300, GameTextures.episodeFreeMode, -1);
		// n equals episodeCount after the loop, so the free-mode sprite takes the slot after the
		// last episode. Its index -1 makes EpisodeSelectionSprite start free mode.
		scene.a((org.anddev.andengine.b.b.a_2) freeModeSprite);
		scene.i().a((org.anddev.andengine.b.b_2) freeModeSprite);
		sprites.add(freeModeSprite);
		
		scene.a(new ScrollMoveModifier(this, new ScrollLimiter(this, sprites), sprites));
		scene.l();
		
		activity.a_3.a(scene);
	}
}
