/*
 * Holds one placed level item as it is read from level data: its position, rotation, size, flags
 * and a list of integer points. The parser fills it through its setters, which keep derived values
 * in step: setPosX and setPosY also record the origin, setSource derives both the name and the
 * type id, and setPointX and setPointY pair coordinates into points. parseType is a static lookup
 * from an item name to its numeric type id, which LevelParser also uses for inventory entries.
 */
package fi.zalraria.clevercontraptions.demo.level;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class LevelObject {
    public String name;
    public int typeId;
    public int objectId;
    public float posX;
    public float posY;
    /**
     * The origin fields change only through setPosX and setPosY, never through direct writes to
     * posX or posY, so they keep the position last passed to those setters.
     */
    public float originX;
    public float originY;
    public float rotation;
    public float width;
    public float height;
    /**
     * Completed coordinate pairs as Vector2, in the order each pair was finished; pendingPoint
     * holds a pair that still lacks one coordinate.
     */
    private ArrayList points = new ArrayList();
    private Vector2 pendingPoint = null;
    private boolean hasPendingX = false;
    private boolean hasPendingY = false;
    public boolean hidden = false;
    public boolean flipped = false;
    /**
     * Stays -1 unless setLength is called.
     */
    public int length = -1;
    public boolean locked = false;
    public boolean toggled = false;
    
    public LevelObject(){
    }
    
    /**
     * Goes through the setters so the origin starts equal to the position; name stays null until
     * setSource is called.
     */
    public LevelObject(int typeId, float posX, float posY, float rotation){
        this.typeId = typeId;
        setPosX(posX);
        setPosY(posY);
        setRotation(rotation);
    }
    
    /**
     * Matches the whole name ignoring case and returns -1 for any name not listed; a null name
     * throws NullPointerException at the first equalsIgnoreCase call. Each name has a distinct id,
     * but the order of the checks does not follow the ids (STATIC_BASKET is 0, SKATEBOARD 35,
     * SHIP_IN_BOTTLE 37), so a new name needs a number not used anywhere in the chain.
     */
    public static int parseType(String name) {
        int type;
        
        if (name.equalsIgnoreCase("CANNONBALL"))
            type = 1;
        else if (name.equalsIgnoreCase("BASKET"))
            type = 2;
        else if (name.equalsIgnoreCase("WOOD"))
            type = 3;
        else if (name.equalsIgnoreCase("BALLOON"))
            type = 4;
        else if (name.equalsIgnoreCase("SEESAW"))
            type = 5;
        else if (name.equalsIgnoreCase("BASKETBALL"))
            type = 6;
        else if (name.equalsIgnoreCase("VIAL"))
            type = 7;
        else if (name.equalsIgnoreCase("NEEDLE"))
            type = 8;
        else if (name.equalsIgnoreCase("STONEWALL"))
            type = 9;
        else if (name.equalsIgnoreCase("CONCRETE_LONG"))
            type = 10;
        else if (name.equalsIgnoreCase("COIL_SPRING"))
            type = 11;
        else if (name.equalsIgnoreCase("STATIC_BASKET"))
            type = 0;
        else if (name.equalsIgnoreCase("PORTAL_BLUE"))
            type = 12;
        else if (name.equalsIgnoreCase("CONVEYER"))
            type = 13;
        else if (name.equalsIgnoreCase("MAGNET"))
            type = 14;
        else if (name.equalsIgnoreCase("BOWLINGBALL"))
            type = 15;
        else if (name.equalsIgnoreCase("TENNISBALL"))
            type = 16;
        else if (name.equalsIgnoreCase("CORNER"))
            type = 17;
        else if (name.equalsIgnoreCase("GLASS"))
            type = 18;
        else if (name.equalsIgnoreCase("PULLEY"))
            type = 19;
        else if (name.equalsIgnoreCase("GLASSBALL"))
            type = 20;
        else if (name.equalsIgnoreCase("ANTIGRAV"))
            type = 21;
        else if (name.equalsIgnoreCase("BELLOWS"))
            type = 22;
        else if (name.equalsIgnoreCase("TRAMPOLINE"))
            type = 23;
        else if (name.equalsIgnoreCase("BUCKET"))
            type = 24;
        else if(name.equalsIgnoreCase("ROPE"))
            type = 25;
        else if(name.equalsIgnoreCase("RING"))
            type = 26;
        else if(name.equalsIgnoreCase("RING3"))
            type = 27;
        else if(name.equalsIgnoreCase("SLAB_YELLOW"))
            type = 28;
        else if(name.equalsIgnoreCase("CANDLE"))
            type = 29;
        else if(name.equalsIgnoreCase("FIREWORKS"))
            type = 30;
        else if(name.equalsIgnoreCase("ROCKET"))
            type = 31;
        else if(name.equalsIgnoreCase("BOMB"))
            type = 32;
        else if(name.equalsIgnoreCase("CANNON"))
            type = 33;
        else if(name.equalsIgnoreCase("MING_VASE"))
            type = 34;
        else if(name.equalsIgnoreCase("SHIP_IN_BOTTLE"))
            type = 37;
        else if(name.equalsIgnoreCase("BRICK_WALL"))
            type = 36;
        else if(name.equalsIgnoreCase("SKATEBOARD"))
            type = 35;
        else if(name.equalsIgnoreCase("IRON_BAR"))
            type = 38;
        else if(name.equalsIgnoreCase("NOTICEZONE"))
            type = 39;
        else if(name.equalsIgnoreCase("TORCH"))
            type = 40;
        else
            type = -1;
        
        return type;
    }
    
    public void setPosX(float posX){
        this.posX = posX;
        originX = posX;
    }
    
    /**
     * Either coordinate may arrive first. For example setPointX(3), setPointX(4), setPointY(9)
     * stores the single point (4, 9), because the second x overwrites the pending one before y
     * completes the pair.
     */
    public void setPointX(int x){
        if(pendingPoint == null){
            pendingPoint = new Vector2(0, 0);
        }
        
        this.pendingPoint.x = x;
        hasPendingX = true;
        
        // a point is stored once both of its coordinates have been read
        if(hasPendingX && hasPendingY){
            points.add(pendingPoint);
            pendingPoint = null;
            hasPendingX = false;
            hasPendingY = false;
        }
    }
    
    public void setSource(String path){
        // For "images/Wood.png" the last path segment is "Wood.png", the text before the first dot
        // is "Wood", and parseType turns that into 3. A name that parseType does not know still
        // sets name but leaves typeId at -1.
        String parts[] = path.split("/");
        name = parts[parts.length - 1].split("\\.")[0];
        typeId = parseType(name);
    }
    
    public void setPosY(float posY){
        this.posY = posY;
        originY = posY;
    }
    
    public void setPointY(int y){
        if(pendingPoint == null){
            pendingPoint = new Vector2(0, 0);
        }
        
        this.pendingPoint.y = y;
        hasPendingY = true;
        
        // Same completion step as in setPointX, so a pair is stored by whichever setter supplies
        // its second coordinate.
        if(hasPendingX && hasPendingY){
            points.add(pendingPoint);
            pendingPoint = null;
            hasPendingX = false;
            hasPendingY = false;
        }
    }
    
    public void setRotation(float rotation){
        this.rotation = rotation;
    }
    
    public void setTypeId(int typeId){
        this.typeId = typeId;
    }
    
    public void setFlipped(String flipped) {
        // Only "true" in any case gives true; any other text, such as "1" or "yes", gives false.
        this.flipped = flipped.equalsIgnoreCase("true");
    }
    
    public void setFlipped(int flipped) {
        // Only exactly 1 counts as flipped; 0, 2 or -1 all give false.
        this.flipped = flipped == 1;
    }
    
    public void setToggled(String toggled) {
        this.toggled = toggled.equalsIgnoreCase("true");
    }
    
    public void setLength(int length) {
        this.length = length;
    }

    public void setToggled(int toggled) {
        this.toggled = toggled == 1;
    }
    
    @Override
    public String toString(){
        // Prints the name and objectId on one line, then x, y, rotation, width and height on
        // separate lines, ending with a dashed separator line.
        String out = name + " (" + objectId + ")";
        out += "\nx:"+posX;
        out += "\ny:"+posY;
        out += "\nrotation:"+rotation;
        out += "\nwidth:"+width;
        out += "\nheight:"+height;
        out += "\n---------------";
        return out;
    }
    
}
