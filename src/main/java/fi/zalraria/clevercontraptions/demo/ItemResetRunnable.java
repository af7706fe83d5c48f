package fi.zalraria.clevercontraptions.demo;

class ItemResetRunnable implements Runnable {
	final MenuButton owner;
	
	ItemResetRunnable(MenuButton menuButton) {
		owner = menuButton;
	}
	
	/**
	 * Resets RopeBuilder when run; the MenuButton owner is only stored.
	 */
	@Override
	public void run()
	{
		RopeBuilder.reset();
	}
}
