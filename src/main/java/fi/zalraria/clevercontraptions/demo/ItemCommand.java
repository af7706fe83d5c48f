/*
 * Pairs a position with an action read from a command string, ignoring case: SAVE gives 0, DESTROY
 * gives 1, anything else keeps -1.
 */
package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.math.Vector2;

public class ItemCommand {
	//0 == Save, 1 == Destroy
	public int action = -1;
	public Vector2 position;
	
	public ItemCommand(Vector2 pos, String command) {
		position = pos;
		
		if (command.equalsIgnoreCase("SAVE")) {
			action = 0;
		}
		if (command.equalsIgnoreCase("DESTROY")) {
			action = 1;
		}
	}
}
