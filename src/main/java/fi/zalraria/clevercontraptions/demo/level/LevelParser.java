/*
 * Reads a level XML document through SAX callbacks and collects its objects, ropes, win
 * conditions, inventory type ids, instructions text and level bounds. startDocument creates fresh
 * collections, startElement sets a flag per open element and builds new objects from attributes,
 * characters buffers element text, and endElement flushes that text and then commits the finished
 * object, rope or textbox. Text is applied only once a tag boundary is reached, and it is routed
 * by the combination of open flags, so the same tag can feed different fields depending on its
 * parent. The getters are meant to be read after parsing; before startDocument runs they return
 * null.
 */
package fi.zalraria.clevercontraptions.demo.level;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.Bounds;
import fi.zalraria.clevercontraptions.demo.ItemCommand;
import fi.zalraria.clevercontraptions.demo.ArrowPoints;
import fi.zalraria.clevercontraptions.demo.conditions.Area;
import fi.zalraria.clevercontraptions.demo.conditions.AreaFreeCondition;
import fi.zalraria.clevercontraptions.demo.conditions.AreaHitCondition;
import fi.zalraria.clevercontraptions.demo.conditions.Condition;
import fi.zalraria.clevercontraptions.demo.conditions.SceneTutorialRule;
import fi.zalraria.clevercontraptions.demo.conditions.DestroyCondition;
import fi.zalraria.clevercontraptions.demo.conditions.HudTutorialRule;
import fi.zalraria.clevercontraptions.demo.conditions.ItemInsideCondition;
import fi.zalraria.clevercontraptions.demo.conditions.ItemNotInsideCondition;
import fi.zalraria.clevercontraptions.demo.conditions.LabeledPoint;
import fi.zalraria.clevercontraptions.demo.conditions.NotDestroyCondition;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class LevelParser extends DefaultHandler {
    
    private ArrayList objects;
    private ArrayList ropes;
    private ArrayList conditions;
    private ArrayList inventory;
    private LevelObject currentObject;
    private BodyHolder currentRope;
    private Condition currentCondition;
    private Bounds bounds;
    /**
     * Each flag is set at its element's start tag and cleared at its end tag, so characters() can
     * tell, for instance, an x inside position from an x inside points.
     */
    private boolean inObject;
    private boolean inPosition;
    private boolean inX;
    private boolean inY;
    private boolean inAngle;
    private boolean inWidth;
    private boolean inHeight;
    private boolean inSrc;
    private boolean inPoints;
    private boolean inId;
    private boolean inInventory;
    private boolean inInstructions;
    private boolean inFlipped;
    private boolean inLength;
    private boolean inRopes;
    private boolean inRope;
    private boolean inStart;
    private boolean inEnd;
    private boolean inPulley;
    private boolean inCondition;
    private boolean inArrow;
    private boolean inToggled;
    /**
     * The textbox being filled; non-null only between a textbox start tag inside a condition and
     * its end tag.
     */
    private LabeledPoint currentTextBox;
    private boolean inTextBox;
    /**
     * Gathers all instructions text in document order and is reset in startDocument.
     */
    private String instructions = "";
    /** Text of the open element, gathered over the parser's calls until the next tag. */
    private StringBuilder pending = new StringBuilder();
    /**
     * True only while flushText passes the buffered text back into characters(), which lets that
     * call handle the text rather than buffer it again.
     */
    private boolean flushing;
    
    public ArrayList getRopes(){
        return ropes;
    }
    
    public ArrayList getObjects(){
        return objects;
    }
    
    public ArrayList getConditions() {
        return conditions;
    }
    
    /**
     * Every matching open flag is applied to the same text. A parser may deliver one element's
     * text in several calls, so the text is gathered and handled whole when the next tag starts or
     * ends. Instruction text and textbox labels are appended across calls rather than replaced.
     */
    @Override
    public void characters(char[] ch, int start, int length)
    {
        if (!flushing) {
            pending.append(ch, start, length);
            return;
        }
        
        if(inObject){
            // The same x and y tags feed either the position or a point; only the open parent flag
            // decides which.
            if(inPosition && inX){
                currentObject.setPosX(Float.parseFloat(new String(ch, start, length)));
            }
            if(inPosition && inY){
                currentObject.setPosY(Float.parseFloat(new String(ch, start, length)));
            }
            if(inAngle){
                currentObject.setRotation(Float.parseFloat(new String(ch, start, length)));
            }
            if(inWidth){
                currentObject.width = Float.parseFloat(new String(ch, start, length));
            }
            if(inHeight){
                currentObject.height = Float.parseFloat(new String(ch, start, length));
            }
            if(inSrc){
                currentObject.setSource(new String(ch, start, length));
            }
            if(inPoints && inX){
                // Point coordinates go through setPointX and setPointY, which pair them into one
                // stored point.
                currentObject.setPointX(Integer.parseInt(new String(ch, start, length)));
            }
            if(inPoints && inY){
                currentObject.setPointY(Integer.parseInt(new String(ch, start, length)));
            }
            if(inId){
                // Integer.parseInt, unlike Float.parseFloat, does not trim surrounding whitespace,
                // so id, length and point values must be bare digits inside their tags.
                currentObject.objectId = Integer.parseInt(new String(ch, start, length));
            }
            if(inFlipped){
                currentObject.setFlipped(new String(ch, start, length));
            }
            if(inToggled){
                currentObject.setToggled(new String(ch, start, length));
            }
            if(inLength){
                currentObject.setLength(Integer.parseInt(new String(ch, start, length)));
            }
        }
        
        // Applied whether or not an object is open, and appended across calls rather than
        // replaced.
        if(inInstructions){
            instructions += new String(ch, start, length);
        }
        
        if(inTextBox) {
            currentTextBox.label = currentTextBox.label + new String(ch, start, length);
        }
    }
    
    /** Hands the gathered text to characters() while the flags of its element are still set. */
    private void flushText() {
        // Text between two adjacent tags is flushed too; when no field flag is open, characters()
        // changes nothing.
        if (pending.length() == 0) return;
        flushing = true;
        // The flag must be set before this call, or characters() would append the text back into
        // pending instead of applying it.
        characters(pending.toString().toCharArray(), 0, pending.length());
        flushing = false;
        // Cleared only after use, so each buffered text is applied once, under the flags of the
        // element it belongs to.
        pending.setLength(0);
    }
    
    public ArrayList getInventory() {
        return inventory;
    }
    
    public String getInstructions() {
        return instructions;
    }
    
    @Override
    public void endDocument()
    {
    }
    
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
    {
        // Flushing before any flag is cleared lets the text of the closing element still see its
        // own flag; clearing first would drop the last value of every field.
        flushText();
        if (localName.equals("object")) {
            // the TOPLEFT and BOTTOMRIGHT markers only define the level bounds
            if (currentObject.name.equalsIgnoreCase("TOPLEFT")) {
                bounds.setY1(currentObject.posY);
                bounds.setX1(currentObject.posX);
            } else if (currentObject.name.equalsIgnoreCase("BOTTOMRIGHT")) {
                // The lower-right corner adds the marker's size to its position: a BOTTOMRIGHT at
                // posX 100 with width 20 gives x2 = 120.
                bounds.setY2(currentObject.posY + currentObject.height);
                bounds.setX2(currentObject.posX + currentObject.width);
            } else {
                objects.add(currentObject);
            }
            currentObject = null;
            inObject = false;
        }else if(localName.equals("rope")){
            if(currentRope != null){
                // The rope is committed with its start, pulley and end points in the order they
                // appeared.
                ropes.add(currentRope);
            }
            inRope = false;
        }else if(localName.equals("ropes")){
            inRopes = false;
        }else if(localName.equals("position")){
            inPosition = false;
        }else if(localName.equals("x")){
            inX = false;
        }else if(localName.equals("y")){
            inY = false;
        }else if(localName.equals("angle")){
            inAngle = false;
        }else if(localName.equals("width")){
            inWidth = false;
        }else if(localName.equals("height")){
            inHeight = false;
        }else if(localName.equals("src")){
            inSrc = false;
        }else if(localName.equals("points")){
            inPoints = false;
        }else if(localName.equals("id")){
            inId = false;
        }else if(localName.equals("inventory")){
            inInventory = false;
        }else if(localName.equals("instructions")) {
            inInstructions = false;
        }else if(localName.equals("flipped")){
            inFlipped = false;
        }else if(localName.equals("length")){
            inLength = false;
        }else if(localName.equals("start")){
            inStart = false;
        }else if(localName.equals("end")){
            inEnd = false;
        }else if(localName.equals("pulley")){
            inPulley = false;
        }else if(localName.equals("arrow")){
            inArrow = false;
        } else if(localName.equals("toggled")) {
            inToggled = false;
        } else if(localName.equals("condition")) {
            inCondition = false;
            // Clearing currentCondition means a later condition of unknown type leaves inCondition
            // false, so its nested elements are skipped rather than attached to an earlier
            // condition.
            currentCondition = null;
        }else if (inTextBox && localName.equals("textbox")) {
            inTextBox = false;
            // The textbox is attached to the condition open at that moment, so a textbox must
            // close before its condition does.
            currentCondition.addLabel(currentTextBox);
            currentTextBox= null;
        }
    }
    
    public Bounds getBounds() {
        return bounds;
    }
    
    @Override
    public void startDocument()
    {
        // The sizes are initial capacities only; the lists grow as needed.
        objects = new ArrayList(20);
        conditions = new ArrayList(3);
        inventory = new ArrayList(4);
        bounds = new Bounds();
        // Reset so that a handler reused for another document does not carry earlier instructions
        // over.
        instructions = "";
        
        ropes = new ArrayList(1);
        
    } //startDocument
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        // Text that came before this tag is applied under the flags that were open before it, not
        // under this new element's flag.
        flushText();
        if (localName.equals("object")) {
            // Fields of the new object start at their defaults, with name null, until its child
            // elements are flushed.
            currentObject = new LevelObject();
            inObject = true;
        }else if(localName.equals("position")){
            inPosition = true;
        }else if(localName.equals("x")){
            inX = true;
        }else if(localName.equals("y")){
            inY = true;
        }else if(localName.equals("angle")){
            inAngle = true;
        }else if(localName.equals("width")){
            inWidth = true;
        }else if(localName.equals("height")){
            inHeight = true;
        }else if(localName.equals("src")){
            inSrc = true;
        }else if(localName.equals("points")){
            inPoints = true;
        }else if(localName.equals("id")){
            inId = true;
        }else if(localName.equals("instructions")) {
            inInstructions = true;
        }else if(localName.equals("flipped")){
            inFlipped = true;
        }else if(localName.equals("length")){
            inLength = true;
        }else if(localName.equals("ropes")) {
            inRopes = true;
        }else if(localName.equals("toggled")) {
            inToggled = true;
        }else if(localName.equals("rope")){
            inRope = true;
            // Each rope element starts an empty holder; start, pulley and end elements then append
            // to its items.
            currentRope = new BodyHolder();
        }else if(localName.equals("start")){
            inStart = true;
            
            if(currentRope != null){
                // wx and wy must be present and hold integers; the start, pulley and end branches
                // each append one point in document order, so a rope written as start, pulley, end
                // gets its items in that order.
                int x = Integer.parseInt(atts.getValue("wx"));
                int y = Integer.parseInt(atts.getValue("wy"));
                currentRope.items.add(new Vector2(x, y));
            }
        }else if(localName.equals("pulley")){
            inPulley = true;
            
            if(currentRope != null){
                int x = Integer.parseInt(atts.getValue("wx"));
                int y = Integer.parseInt(atts.getValue("wy"));
                currentRope.items.add(new Vector2(x, y));
            }
        }else if(localName.equals("end")){
            inEnd = true;
            
            if(currentRope != null){
                int x = Integer.parseInt(atts.getValue("wx"));
                int y = Integer.parseInt(atts.getValue("wy"));
                currentRope.items.add(new Vector2(x, y));
            }
        }else if(localName.equals("inventory")){
            inInventory = true;
        } else if (localName.equals("condition")) {
            // The type attribute is required and compared ignoring case. An unmatched type adds no
            // condition and leaves currentCondition null and inCondition false, so nested arrow,
            // icon, textbox or area elements are skipped.
            if (atts.getValue("type").equalsIgnoreCase("inside")) {
                int i1 = Integer.parseInt(atts.getValue("item1"));
                int i2 = Integer.parseInt(atts.getValue("item2"));
                currentCondition = new ItemInsideCondition(i1, i2);
                conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("not_inside")) {
                int i2 = Integer.parseInt(atts.getValue("item2"));
                int i1 = Integer.parseInt(atts.getValue("item1"));
                currentCondition = new ItemNotInsideCondition(i1, i2);
                conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("destroy")) {
                int i1 = Integer.parseInt(atts.getValue("item1"));
               
                currentCondition = new DestroyCondition(i1);
                conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("not_destroy")) {
                int i1 = Integer.parseInt(atts.getValue("item1"));
                currentCondition = new NotDestroyCondition(i1);
                conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("tutorial_HUD")) {

                // tutorial_HUD maps to HudTutorialRule and tutorial_SCENE maps to SceneTutorialRule.
                currentCondition = new HudTutorialRule();
               conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("tutorial_SCENE")) {
                
                currentCondition = new SceneTutorialRule();
               conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("displace")) {
                int i1 = Integer.parseInt(atts.getValue("item1"));
                currentCondition = new AreaFreeCondition(i1);
                conditions.add(currentCondition);
            }
            
            if (atts.getValue("type").equalsIgnoreCase("place")) {
                int i1 = Integer.parseInt(atts.getValue("item1"));
                currentCondition = new AreaHitCondition(i1);                
                conditions.add(currentCondition);
            }
            // At most one of the checks above can match, because the type names differ even when
            // case is ignored.
            inCondition = currentCondition != null;
        } else if (inCondition && localName.equals("arrow")) {
            // All eight point attributes must be present and numeric, since Float.parseFloat
            // throws on a missing (null) or malformed value; the arrow's own type is passed on as
            // text.
            PointF p1 = new PointF(Float.parseFloat(atts.getValue("p1x")), Float.parseFloat(atts.getValue("p1y")));
            PointF p2 = new PointF(Float.parseFloat(atts.getValue("p2x")), Float.parseFloat(atts.getValue("p2y")));
            PointF cp1 = new PointF(Float.parseFloat(atts.getValue("cp1x")), Float.parseFloat(atts.getValue("cp1y")));
            PointF cp2 = new PointF(Float.parseFloat(atts.getValue("cp2x")), Float.parseFloat(atts.getValue("cp2y")));
            String type = atts.getValue("type");
            currentCondition.addElement(new ArrowPoints(p1, p2, cp1, cp2, type));
            
        }  else if (inCondition && localName.equals("icon")) {
            // An icon stores its x and y position together with its type text as an ItemCommand on
            // the open condition.
            Vector2 position = new Vector2(Float.parseFloat(atts.getValue("x")), Float.parseFloat(atts.getValue("y")));
            String type = atts.getValue("type");
            currentCondition.addItem(new ItemCommand(position, type));
        }  else if(inCondition && localName.equals("textbox")) {
            Vector2 position = new Vector2(Float.parseFloat(atts.getValue("x")), Float.parseFloat(atts.getValue("y")));
            // The label starts empty and is filled by characters() from the textbox text; it is
            // attached to the condition in endElement.
            currentTextBox = new LabeledPoint(position,"");
            inTextBox = true;  
        } else if (inCondition && localName.equals("area")) {
            Area area = new Area();
            // An area needs all four float attributes and an integer type; any missing attribute
            // throws during parsing.
            area.x = Float.parseFloat(atts.getValue("x"));
            area.y = Float.parseFloat(atts.getValue("y"));
            area.width = Float.parseFloat(atts.getValue("width"));
            area.height = Float.parseFloat(atts.getValue("height"));
            // The area's type attribute is stored as an integer.
            area.type = Integer.parseInt(atts.getValue("type"));
            currentCondition.addArea(area);
        } else if (inInventory && localName.equals("item")) {
            String type = atts.getValue("type");
            // The item's type name goes through the same lookup as object names; an unknown name
            // yields -1 entries.
            int count = Integer.parseInt(atts.getValue("count"));

            // Adds one entry per counted item: type "WOOD" with count 3 adds 3 three times, while
            // a count of 0 or less adds nothing.
            for (int i = 0; i < count; i++) {
                inventory.add(LevelObject.parseType(type));
            }
        }
    }
}
