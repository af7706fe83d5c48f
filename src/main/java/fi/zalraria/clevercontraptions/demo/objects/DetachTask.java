package fi.zalraria.clevercontraptions.demo.objects;

import org.anddev.andengine.b.b.a_2;
import org.anddev.andengine.b.b_2;

/**
 * Covers every sprite from getSprites, so multi-sprite items such as Skateboard are handled whole.
 */
class DetachTask implements Runnable{


	final BaseActor owner;
	DetachTask (BaseActor obj){
		owner = obj; 
	}

	@Override
	public void run() {
		for (org.anddev.andengine.b.d.d sprite:owner.getSprites()){
 			owner.engine.b((a_2) sprite);
			owner.engine.e(1).b((b_2) sprite);
		}
	 
	}
	
	
	
}
