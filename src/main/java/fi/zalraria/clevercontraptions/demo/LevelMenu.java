/*
 * Builds the objective overlay for the current level: an ok button and, in one mode, clear and
 * skip buttons, a title, and graphics drawn from the level's extra items. The graphics are icons
 * per condition, lines with chevrons, save/destroy icons and labels. Items in sceneItems go to
 * Inventory layer 2. Items in backItems go to layer 1 of the object returned by
 * GameActivity.engine.c(). The built flag keeps build from running twice until resetBuilt.
 * showClearConfirm and hideClearConfirm add and remove a yes/no dialog over the same layer.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.conditions.AreaFreeCondition;
import fi.zalraria.clevercontraptions.demo.conditions.AreaHitCondition;
import fi.zalraria.clevercontraptions.demo.conditions.Condition;
import fi.zalraria.clevercontraptions.demo.conditions.HudTutorialRule;
import fi.zalraria.clevercontraptions.demo.conditions.LabeledPoint;
import fi.zalraria.clevercontraptions.demo.conditions.Rule;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.ui.TextureLookup;

import java.util.ArrayList;

import org.anddev.andengine.b.a.a;
import org.anddev.andengine.b.d.c;
import org.anddev.andengine.b.f.b;

public class LevelMenu {
	public static c okButton;
	public static c clearButton;
	public static ArrayList sceneItems;
	public static ArrayList backItems;
	private static c skipButton;
	
	static c rightSprite;
	static c leftSprite;
	static c titleSprite;
	
	static boolean built=false;
	static boolean clearConfirmShown=false;
	/**
	 * cleanW adds the clear button. It also adds a skip button, unless the current tile's state is
	 * 4.
	 */
	static void build(boolean cleanW)
	{
		//Check if already built
		if(built)
			return;		
		// Set before any construction, so later calls return at once until resetBuilt.
		built = true;
		
		Inventory mainInventory = Inventory.getInstance();
		sceneItems= new ArrayList(7);
		backItems= new ArrayList(3);
		//Construct scene
		okButton = new OkButton(30, 391, 183, 65, GameTextures.objectiveOkButton);
		// The label sits 75 px right of and 8 px below the ok button's corner at (30,391).
		b text = new b(30+75, 391+8, GameTextures.titleFont48, "ok");
		if(cleanW)
		{
			clearButton = new ClearButton(30+183+20, 391, 183, 65, GameTextures.objectiveOkButton);
			b text2 = new b(30+183+70, 391+8, GameTextures.titleFont48, "clear");
			mainInventory.a(clearButton);
			sceneItems.add(clearButton);
			sceneItems.add(text2);
			Tile currentData = GameManager.getInstance().getCurrentLevelData();
			if(currentData!=null&&currentData.state!=4)
			{
				// Skip sits at x 436: the clear button spans 233..416, then a 20 px gap.
				skipButton = new SkipButton(30+183+20+20+183, 391, 183, 65, GameTextures.objectiveOkButton);
				// Nothing clamps this, so a solved count of 3 shows "(-1 left)".
				int freebiesLeft = 2-GameManager.getInstance().getSpareCount();
				b skipBText = new b(30+183+20+183+50, 391+8, GameTextures.titleFont48, "skip");
				b skipLText = new b(30+183+20+183+120, 391+28, GameTextures.whiteFont, "("+freebiesLeft+" left)");
				mainInventory.a(skipButton);
				sceneItems.add(skipButton);
				sceneItems.add(skipBText);
				sceneItems.add(skipLText);
			}
			
		}
		//Construct title
		int levelNum=GameManager.getInstance().getCurrentLevel();

		// The page is shown 1-based, the level number as stored.
		int pageNum=GameManager.getInstance().getCurrentPage()+1;
		b titleText;
		if(levelNum==-6)
			titleText = new b(220f,20f,GameTextures.titleFont72,"Free mode");
		else
			titleText = new b(220f,20f,GameTextures.titleFont72,"Level "+pageNum+" - "+levelNum);
		
		sceneItems.add(okButton);
		sceneItems.add(text);
		sceneItems.add(titleText);
		mainInventory.a(okButton);	
		// The loops below cast every entry to Condition, so each entry must be one.
		ArrayList rules = LevelManager.getInstance().getExtraItems(GameManager.getInstance().getCurrentLevel());
		for(int i=0;i<rules.size();i++)
		{
			//Icons are only drawn for plain conditions; arrows, items and labels for all
			if(!(rules.get(i) instanceof Rule||rules.get(i) instanceof FreeModeItem||rules.get(i) instanceof AreaFreeCondition||rules.get(i) instanceof AreaHitCondition))
			{
				// Rows step 25 px per rules index, even for skipped entries. For i=2, yoff is 73:
				// the item icon sits at x 33, the yes/not icon at x 59, the priority slot at x
				// 85, all at y 83.
				int xpos=0;
				int ypos=0;
				int xoff=23+xpos;
				int yoff=23+ypos+i*25;
				int pad = 10;
				Condition crt= ((Condition)rules.get(i));
				
				c sprite1;
				// Type 0 picks the yes icon; any other value picks the not icon.
				if(crt.getType()==0)
					sprite1 = new c(xoff + pad + pad + 16, yoff + pad, 16, 16, GameTextures.objectiveYes);
				else
					sprite1 = new c(xoff + pad + pad + 16, yoff + pad, 16, 16, GameTextures.objectiveNot);
				c sprite2 = new c(xoff + pad, yoff + pad, 16, 16, TextureLookup.textureFor(crt.getItemType()));


				sceneItems.add(sprite1);
				sceneItems.add(sprite2);
				// Priority 0 or more draws its texture in the third slot. Priority -2 draws an
				// animation in the same slot. Other negative values draw nothing there.
				if(crt.getPriorityLevel()>=0)
				{
					c sprite3 = new c(xoff + pad + pad + 16+pad+16, yoff + pad, 16, 16, TextureLookup.textureFor(crt.getPriorityLevel()));
					sceneItems.add(sprite3);
				}
				if(crt.getPriorityLevel()==-2)
				{
					org.anddev.andengine.opengl.a.b.d anim;
					// Item type 4 uses the balloon pop animation; every other type uses the
					// explosion.
					if(crt.getItemType()==4)
						anim = GameTextures.balloonPopAnim;
					else
						anim = GameTextures.explosionAnim;
					org.anddev.andengine.b.d.e sprite4 = new org.anddev.andengine.b.d.e(xoff + pad + pad + 16+pad+16, yoff + pad, 16, 16, anim);
					sprite4.a(5);
					sceneItems.add(sprite4);
				}
			}
			for(ArrowPoints ap : (ArrayList<ArrowPoints>)((Condition)rules.get(i)).getElements())
			{
				a poly = new a(ap.corner1, ap.corner2, ap.corner3, ap.corner4, 4f, 20);
				// Radians of the corner2-to-corner4 direction, e.g. corner2 (0,0) and corner4
				// (0,10) give π/2. The chevron is placed at corner2 with this angle.
				float angle = (float)Math.atan2(ap.corner4.y-ap.corner2.y, ap.corner4.x-ap.corner2.x);

				Chevron arrowH = new Chevron(ap.corner2, angle, 4f);
				// arrowType 0, 1 and 2 each pass a different triple to both the line and the
				// chevron. Other values leave both untouched.
				if(ap.arrowType==0)
				{
					poly.a(0, 0, 0);
					arrowH.a(0, 0, 0);
				}
				if(ap.arrowType==1)
				{
					poly.a(0, 1, 0);
					arrowH.a(0, 1, 0);
				}
				if(ap.arrowType==2)
				{
					poly.a(1, 0, 0);
					arrowH.a(1, 0, 0);
				}
				// HudTutorialRule graphics join the overlay list. All other rules go to backItems,
				// which are attached through the engine instead of the inventory.
				if(rules.get(i) instanceof HudTutorialRule)
				{
					sceneItems.add(poly);
					sceneItems.add(arrowH);
				}
				else
				{
					backItems.add(poly);
					backItems.add(arrowH);
				}
			}
			for(ItemCommand ic:(ArrayList<ItemCommand>)((Condition)rules.get(i)).getItems())
			{
				c ikkuna;
				// Action 1 draws the destroy icon and 0 the save icon, 64x64 at the command's
				// position. Other actions add nothing.
				switch(ic.action)
				{
					case 1:
						ikkuna = new c(ic.position.x,ic.position.y,64,64, GameTextures.destroy);
						if(rules.get(i) instanceof HudTutorialRule)
							sceneItems.add(ikkuna);
						else
							backItems.add(ikkuna);
						break;
					case 0:
						ikkuna = new c(ic.position.x,ic.position.y,64,64, GameTextures.save);
						if(rules.get(i) instanceof HudTutorialRule)
							sceneItems.add(ikkuna);
						else
							backItems.add(ikkuna);
						break;
					default:
						break;
				}
			}
			for(LabeledPoint lp:(ArrayList<LabeledPoint>)((Condition)rules.get(i)).getLabels())
			{
				b labelText = new b(lp.position.x,lp.position.y, GameTextures.smallFont,lp.label);
				if(rules.get(i) instanceof HudTutorialRule)
					sceneItems.add(labelText);
				else
					backItems.add(labelText);
			}
			
		}
		// Only here do the collected items reach a layer, so every add above must come first.
		for(org.anddev.andengine.b.c.d s:(ArrayList<org.anddev.andengine.b.c.d>)sceneItems)
		{

			mainInventory.e(2).a(s);
		}
		
		org.anddev.andengine.b.b.f gfl = GameActivity.engine.c();
		for(org.anddev.andengine.b.c.d s:(ArrayList<org.anddev.andengine.b.c.d>)backItems)
		{
			gfl.e(1).a(s);
			
		}
	}
	
	public static boolean isBuilt() {
		return built;
	}
	
	public static void resetBuilt() {
		built = false;
	}
	
	/**
	 * Passes each button to Inventory.b. Removal of the drawn items is left to MenuRemoveTask, run
	 * through the engine.
	 */
	public static void removeButtons()
	{
		Inventory mainInventory = Inventory.getInstance();
		mainInventory.b(okButton);
		mainInventory.b(clearButton);
		
		mainInventory.b(skipButton);
		GameActivity.engine.a(new MenuRemoveTask(mainInventory));
	}

	static void buildDefault() {
		build(false);
	}
	/**
	 * Each call makes new sprites, overwriting the fields. The yes and no sprites are also passed
	 * to Inventory.a, the same call build uses for its buttons.
	 */
	static void showClearConfirm() {
		clearConfirmShown = true;
		titleSprite = new c(120,90, GameTextures.clearMenuText);
		rightSprite = new ClearYesButton(400,200, GameTextures.clearMenuYes);
		leftSprite = new ClearNoButton(100,200, GameTextures.clearMenuNo);
		titleSprite.f(0.8f);
		rightSprite.f(0.8f);
		leftSprite.f(0.8f);
		Inventory mainInventory = Inventory.getInstance();
		
		mainInventory.e(2).a(titleSprite);
		mainInventory.e(2).a(rightSprite);
		mainInventory.e(2).a(leftSprite);
		//Register touch areas for the buttons
		mainInventory.a(rightSprite);
		mainInventory.a(leftSprite);
		
	}
	
	static void hideClearConfirm()
	{
		clearConfirmShown = false;
		// The flag drops at once, but the dialog is only removed when the engine runs
		// ClearConfirmHideTask.
		GameActivity.engine.a(new ClearConfirmHideTask());
	}
}
