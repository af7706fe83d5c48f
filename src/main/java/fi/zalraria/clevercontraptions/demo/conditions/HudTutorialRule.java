/*
 * Its empty constructor leaves all state and results to Rule.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

/**
 * Adds nothing to Rule; only its type sets it apart.
 */
public class HudTutorialRule extends Rule {

	public HudTutorialRule() {

	}

}
