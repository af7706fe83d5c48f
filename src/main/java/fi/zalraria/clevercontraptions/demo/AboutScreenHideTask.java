/*
 * Hides the about screen. run clears AboutScreen.shown, then hands each static element of
 * AboutScreen to b on the scene's i() object, first through the b_2 cast and then, for three of
 * them, through the a_2 cast.
 */
package fi.zalraria.clevercontraptions.demo;

class AboutScreenHideTask implements Runnable {
    private final org.anddev.andengine.b.b.f scene;

    AboutScreenHideTask(org.anddev.andengine.b.b.f scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        // The flag is cleared before any element is handed over, so AboutScreen.isShown() already
        // reports false while the rest of run executes.
        AboutScreen.shown = false;
        scene.i().b((org.anddev.andengine.b.b_2) AboutScreen.closeButton);
        scene.i().b((org.anddev.andengine.b.b_2) AboutScreen.backdrop);
        scene.i().b((org.anddev.andengine.b.b_2) AboutScreen.aboutText);
        scene.i().b((org.anddev.andengine.b.b_2) AboutScreen.soundAttributionText);
        // Only soundAttributionText, closeButton and backdrop also go through the a_2 overload;
        // aboutText is passed just once.
        scene.i().b((org.anddev.andengine.b.b.a_2) AboutScreen.soundAttributionText);
        scene.i().b((org.anddev.andengine.b.b.a_2) AboutScreen.closeButton);
        scene.i().b((org.anddev.andengine.b.b.a_2) AboutScreen.backdrop);
    }
}
