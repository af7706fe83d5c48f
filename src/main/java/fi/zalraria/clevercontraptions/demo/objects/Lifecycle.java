/*
 * Interface with two methods, activate and deactivate, for implementers to provide.
 */
package fi.zalraria.clevercontraptions.demo.objects;

public interface Lifecycle {
	public void activate();
	
	public void deactivate();
}
