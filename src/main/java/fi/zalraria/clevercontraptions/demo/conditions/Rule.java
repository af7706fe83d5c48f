/*
 * Condition with fixed answers: isSatisfied is always true, initialize does nothing, item type and
 * priority level are -1, and type is 0.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

/**
 * Tutorial hint: it only carries arrows, icons and labels, so it never holds back a win.
 */
public class Rule extends Condition {

	@Override
	public boolean isSatisfied() {
		return true;
	}

	@Override
	public void initialize() {
	}

	@Override
	public int getItemType() {
		return -1;
	}

	@Override
	public int getPriorityLevel() {
		return -1;
	}

	@Override
	public int getType() {
		return 0;
	}
}
