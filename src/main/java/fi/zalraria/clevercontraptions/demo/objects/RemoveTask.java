package fi.zalraria.clevercontraptions.demo.objects;

import java.util.TimerTask;

class RemoveTask extends TimerTask
{

    final Portal pusher;
    private final ConnectedItem item;

    RemoveTask(Portal _pusher, ConnectedItem _item)
    {
        super();
        pusher = _pusher;
        item = _item;
    }

    @Override
    public void run()
    {
        // The check makes the task harmless when the item already left the contacts.
        if (pusher.contacts.contains(item))
        {
            pusher.contacts.remove(item);
        }
    }
}
