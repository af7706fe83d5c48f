/*
 * Overrides only isSatisfied, returning a constant false without reading any game state;
 * everything else comes from Rule.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.conditions.Rule;

/**
 * The only goal of free mode: never satisfied, since free mode has no win.
 */
class FreeModeItem extends Rule {

	@Override
	public boolean isSatisfied() {
		return false;
	}
}
