/*
 * Level tile: state above 0 is active, state 2 is also special, and anything else is locked.
 */
package fi.zalraria.clevercontraptions.demo;

public class Tile {
	public String label = "nameless";
	public int number = 0, state = 0;
	
	public Tile(int number) {
		this.number = number;
	}
	
	public boolean isActive() {
		return state > 0;
	}
	
	public boolean isSpecial() {
		return state == 2;
	}

}
