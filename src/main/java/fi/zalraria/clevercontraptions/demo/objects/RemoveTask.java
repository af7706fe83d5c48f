/*
 * A timer task that, when it fires, drops the item from the portal's contacts collection if it is
 * still there.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import java.util.TimerTask;

class RemoveTask extends TimerTask
{

    final Portal portal;
    private final ConnectedItem item;

    RemoveTask(Portal _portal, ConnectedItem _item)
    {
        super();
        portal = _portal;
        item = _item;
    }

    @Override
    public void run()
    {
        if (portal.contacts.contains(item))
        {
            portal.contacts.remove(item);
        }
    }
}
