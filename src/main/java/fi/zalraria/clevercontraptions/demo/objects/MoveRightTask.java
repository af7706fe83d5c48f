package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class MoveRightTask implements Runnable
{

    final Throttle outer;

    MoveRightTask(Throttle throttle)
    {
        outer = throttle;
    }

    @Override
    public void run()
    {
        // Shifts the saved x by half a Throttle.UNIT, then rebuilds the item from that data.
        outer.levelObject.posX += Throttle.UNIT / 2;
        ItemFactory.createItem(outer.getData(), true, true);
    }
}
