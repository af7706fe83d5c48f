package fi.zalraria.clevercontraptions.demo.conditions;

/**
 * Adds nothing to Rule; only its type sets it apart.
 */
public class DefaultRule extends Rule {

	public DefaultRule() {

	}

}
