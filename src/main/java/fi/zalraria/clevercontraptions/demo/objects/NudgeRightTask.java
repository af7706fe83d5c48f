/*
 * Runnable that moves a ResizableBeam's saved x right by half of ResizableBeam.unitWidth, then
 * rebuilds the item from its level data through ItemFactory.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.ItemFactory;

class NudgeRightTask implements Runnable
{

    final ResizableBeam outer;

    NudgeRightTask(ResizableBeam beam)
    {
        outer = beam;
    }

    @Override
    public void run()
    {
        outer.levelObject.posX += ResizableBeam.unitWidth / 2;
        ItemFactory.createItem(outer.getData(), true, true);
    }
}
