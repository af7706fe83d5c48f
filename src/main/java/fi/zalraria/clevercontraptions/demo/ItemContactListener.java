/*
 * Box2D contact listener that relays collisions to the game items involved. Each callback maps
 * both fixtures' bodies to ConnectedItem objects through GameItemManager. It stops quietly if
 * either fixture or either item is missing, so contacts with bodies the manager does not know are
 * ignored. When both items exist, each is told about the other, A first and then B. preSolve does
 * nothing.
 */
package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

class ItemContactListener implements ContactListener {
    final GameStarter starter;

    ItemContactListener(GameStarter starter) {
        this.starter = starter;
    }

    @Override
    public void beginContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        if (fixtureA == null || fixtureB == null) return;

        ConnectedItem obj1 = GameItemManager.getInstance().findByBody(fixtureA.getBody());
        ConnectedItem obj2 = GameItemManager.getInstance().findByBody(fixtureB.getBody());

        if (obj1 == null || obj2 == null) return;

        // The items skip zero manifold points as unused; libGDX leaves an earlier contact's there.
        WorldManifold manifold = contact.getWorldManifold();
        // Example: with one contact point only index 1 is zeroed, and with none both 0 and 1 are.
        for (int i = manifold.getNumberOfContactPoints(); i < 2; i++) manifold.getPoints()[i].setZero();

        // Zeroing happens before either item is notified, so both items see the same cleaned
        // points.
        obj1.onBeginContact(obj2, contact);
        obj2.onBeginContact(obj1, contact);
    }

    @Override
    public void endContact(Contact contact) {

        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        if (fixtureA == null || fixtureB == null) return;

        ConnectedItem obj1 = GameItemManager.getInstance().findByBody(fixtureA.getBody());
        ConnectedItem obj2 = GameItemManager.getInstance().findByBody(fixtureB.getBody());

        if (obj1 == null || obj2 == null) return;

        obj1.onEndContact(obj2, contact);
        obj2.onEndContact(obj1, contact);
    }


    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        if (fixtureA == null || fixtureB == null) return;

        ConnectedItem obj1 = GameItemManager.getInstance().findByBody(fixtureA.getBody());
        ConnectedItem obj2 = GameItemManager.getInstance().findByBody(fixtureB.getBody());

        if (obj1 == null || obj2 == null) return;

        // Only the first normal impulse is checked, and values at or below 0.02 reach neither
        // item. An impulse of 0.015 notifies nobody, while 0.05 gives both items onPowerChange
        // with 0.05.
        if (impulse.getNormalImpulses()[0] > 0.02f) {
            obj1.onPowerChange(obj2, impulse.getNormalImpulses()[0]);
            obj2.onPowerChange(obj1, impulse.getNormalImpulses()[0]);
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }
}
