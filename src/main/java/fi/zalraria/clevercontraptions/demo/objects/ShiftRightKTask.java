/*
 * Moves the block's saved x right by half of unitWidth, then has ItemFactory create an item from
 * its data. For example, with unitWidth 40, posX goes from 100 to 120.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class ShiftRightKTask implements Runnable
{

    final ResizableBlock resizableBlock;

    ShiftRightKTask(ResizableBlock resizableBlock_)
    {
        resizableBlock = resizableBlock_;
    }

    @Override
    public void run()
    {
        resizableBlock.levelObject.posX += ResizableBlock.unitWidth / 2;
        ItemFactory.createItem(resizableBlock.getData(), true, true);
    }
}
