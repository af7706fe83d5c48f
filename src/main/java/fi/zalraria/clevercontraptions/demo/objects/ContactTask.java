/*
 * A deferred hit: when run, it calls target.applyHit with the stored item, the source portal and
 * the Box2D Contact captured when the task was built.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.Contact;

class ContactTask implements Runnable
{

    final Portal source;
    private final Portal target;
    private final ConnectedItem item;
    private final Contact contact;

    ContactTask(Portal _source, Portal _target, ConnectedItem _item, Contact _contact)
    {
        source = _source;
        target = _target;
        item = _item;
        contact = _contact;
    }

    @Override
    public void run()
    {
        target.applyHit(item, source, contact);
    }
}
