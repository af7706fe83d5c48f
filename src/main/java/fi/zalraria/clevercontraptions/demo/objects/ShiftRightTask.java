/*
 * Moves the glass's saved x right by half of cellWidth, then has ItemFactory create an item from
 * its data.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class ShiftRightTask implements Runnable
{

    final Glass glass;

    ShiftRightTask(Glass _glass)
    {
        glass = _glass;
    }

    @Override
    public void run()
    {
        glass.levelObject.posX += Glass.cellWidth / 2;
        ItemFactory.createItem(glass.getData(), true, true);
    }
}
