/*
 * Holds one public raw list, with an initial capacity of two.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import java.util.ArrayList;

public class BodyHolder {
	public ArrayList items = new ArrayList(2);
}
