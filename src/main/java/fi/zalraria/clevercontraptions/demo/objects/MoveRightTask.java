package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class MoveRightTask implements Runnable
{

    final IronBar outer;

    MoveRightTask(IronBar ironBar)
    {
        outer = ironBar;
    }

    @Override
    public void run()
    {
        // Shifts the saved x by half an IronBar.UNIT, then rebuilds the item from that data.
        outer.levelObject.posX += IronBar.UNIT / 2;
        ItemFactory.createItem(outer.getData(), true, true);
    }
}
