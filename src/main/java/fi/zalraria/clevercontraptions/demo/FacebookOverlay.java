/*
 * Keeps one overlay as static state. show builds a fresh set of elements, stores them in the
 * static fields and hands them to the scene. hide passes the scene to a FacebookHideTask given to
 * the engine. FacebookToggleButton reads the shown flag to choose between the two.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.a.d;
import org.anddev.andengine.b.d.c;
import org.anddev.andengine.b.f.b;

/**
 * Static Facebook overlay with a close button and a Facebook button.
 */
public class FacebookOverlay {
    static d overlay;
    static c closeButton;
    static c facebookButton;
    static b facebookText;
    static boolean shown = false;

    public static boolean isShown() {
        return shown;
    }


    public static void show() {
        shown = true;
        // Each call builds new objects and overwrites the static fields, so this class no longer
        // holds the elements from an earlier show.
        overlay = new d(70, 100, 470, 250);
        overlay.b(0f, 0.0f, 0.0f, 0.6f);

        org.anddev.andengine.b.b.f scene = GameActivity.engine.c();

        closeButton = new FacebookCloseButton(480, 110, 50, 50, GameTextures.objectiveNot);

        facebookButton = new FacebookButton(390, 240, GameTextures.go);

        String facebookStr = GameActivity.instance.getApplicationContext().getString(R.string.facebookText);

        // Written as 110 - 30 and 100 + 30, the text is placed at 80, 130.
        facebookText = new b(110 - 30, 100 + 30, GameTextures.whiteFont, facebookStr);


        // All four elements go through the b_2 overload of a, and only the two buttons also go
        // through the a_2 overload.
        scene.i().a((org.anddev.andengine.b.b_2) overlay);
        scene.i().a((org.anddev.andengine.b.b_2) facebookText);
        scene.i().a((org.anddev.andengine.b.b_2) closeButton);
        scene.i().a((org.anddev.andengine.b.b_2) facebookButton);

        scene.i().a((org.anddev.andengine.b.b.a_2) closeButton);
        scene.i().a((org.anddev.andengine.b.b.a_2) facebookButton);


    }

    public static void hide() {
        org.anddev.andengine.b.b.f scene = GameActivity.engine.c();
        // Detaching is handed to the engine through FacebookHideTask rather than done here.
        GameActivity.engine.a(new FacebookHideTask(scene));
    }
}
