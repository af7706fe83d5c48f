package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class MoveLeftTask implements Runnable
{

    final Throttle outer;

    MoveLeftTask(Throttle throttle)
    {
        outer = throttle;
    }

    @Override
    public void run()
    {
        // Shifts the saved x back by half a Throttle.UNIT, then rebuilds the item from that data.
        outer.levelObject.posX -= Throttle.UNIT / 2;
        ItemFactory.createItem(outer.getData(), true, true);
    }
}
