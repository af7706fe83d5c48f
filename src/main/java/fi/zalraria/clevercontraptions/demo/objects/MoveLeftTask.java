package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class MoveLeftTask implements Runnable
{

    final IronBar outer;

    MoveLeftTask(IronBar ironBar)
    {
        outer = ironBar;
    }

    @Override
    public void run()
    {
        // Shifts the saved x back by half an IronBar.UNIT, then rebuilds the item from that data.
        outer.levelObject.posX -= IronBar.UNIT / 2;
        ItemFactory.createItem(outer.getData(), true, true);
    }
}
