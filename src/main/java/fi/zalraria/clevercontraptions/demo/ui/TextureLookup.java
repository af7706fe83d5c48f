/*
 * Maps integer type codes 0 through 40 to textures held in GameTextures, one per code; any other
 * code returns null. The method holds no state and can be called from anywhere.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameTextures;

public class TextureLookup {

	/**
	 * textureFor(25) gives ropeIcon and textureFor(40) gives torchIcon; 41 or -1 match no case and
	 * give null, so callers must handle a null texture.
	 */
	public static org.anddev.andengine.opengl.a.b.b textureFor(int type) {
		// Starts as null so that an unmatched code falls through the switch and returns null.
		org.anddev.andengine.opengl.a.b.b texture = null;

		// The cases run from 0 to 40 with no gaps, 41 in all. A new type needs its own case, since
		// duplicate labels do not compile and an unlisted code gets null.
		switch (type) {
		case 0:
			texture = GameTextures.staticBasketIcon;
			break;
		case 1:
			texture = GameTextures.cannonballIcon;
			break;
		case 2:
			texture = GameTextures.basketIcon;
			break;
		case 3:
			texture = GameTextures.woodIcon;
			break;
		case 4:
			texture = GameTextures.balloonIcon;
			break;
		case 5:
			texture = GameTextures.seesawIcon;
			break;
		case 6:
			texture = GameTextures.basketballIcon;
			break;
		case 7:
			texture = GameTextures.vialIcon;
			break;
		case 8:
			texture = GameTextures.needleIcon;
			break;
		case 9:
			texture = GameTextures.stonewall;
			break;
		case 10:
			texture = GameTextures.concreteLongIcon;
			break;
		case 11:
			texture = GameTextures.coilSpringIcon;
			break;
		case 12:
			texture = GameTextures.portalBlueIcon;
			break;
		case 13:
			texture = GameTextures.conveyerIcon;
			break;
		case 14:
			texture = GameTextures.magnetIcon;
			break;
		case 15:
			texture = GameTextures.bowlingballIcon;
			break;
		case 16:
			texture = GameTextures.tennisballIcon;
			break;
		case 17:
			texture = GameTextures.cornerIcon;
			break;
		case 18:
			texture = GameTextures.glassIcon;
			break;
		case 19:
			texture = GameTextures.pulleyIcon;
			break;
		case 20:
			texture = GameTextures.glassballIcon;
			break;
		case 21:
			texture = GameTextures.antigravIcon;
			break;
		case 22:
			texture = GameTextures.bellowsIcon;
			break;
		case 23:
			texture = GameTextures.trampolineIcon;
			break;
		case 24:
			texture = GameTextures.bucketIcon;
			break;
		case 25:
			texture = GameTextures.ropeIcon;
			break;
		case 26:
			texture = GameTextures.ringIcon;
			break;
		case 27:
			texture = GameTextures.ring3Icon;
			break;
		case 28:
			texture = GameTextures.slabYellowIcon;
			break;
		case 29:
			texture = GameTextures.candleIcon;
			break;
		case 30:
			texture = GameTextures.fireworksIcon;
			break;
		case 31:
			texture = GameTextures.rocketIcon;
			break;
		case 32:
			texture = GameTextures.bombIcon;
			break;
		case 33:
			texture = GameTextures.cannonIcon;
			break;
		case 34:
			texture = GameTextures.mingVaseIcon;
			break;
		case 35:
			texture = GameTextures.skateboardIcon;
			break;
		case 36:
			texture = GameTextures.brickWallIcon;
			break;
		case 37:
			texture = GameTextures.shipInBottleIcon;
			break;
		case 38:
			texture = GameTextures.ironBarIcon;
			break;
		case 39:
			texture = GameTextures.noticezoneIcon;
			break;
		case 40:
			texture = GameTextures.torchIcon;
			break;
		}

		// The returned object is the GameTextures field itself, so every caller shares it.
		return texture;
	}
}
