/*
 * Reads one level's XML from LevelDatabase, parses it with LevelParser and keeps the results in
 * static fields that the getters return until the next load. load logs any failure and returns
 * false instead of throwing, including when the level is missing from the database. When the level
 * gives no complete bounds, load derives them from its objects. It also turns the inventory list
 * into counts per item id.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;
import android.util.Log;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.level.LevelParser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class LevelLoader {
    private static ArrayList objects;
    private static ArrayList conditions;
    private static Hashtable inventory;
    private static int levelNumber;
    private static String instructions;
    private static ArrayList ropes;
    private static Bounds bounds;

    public static ArrayList getRopes() {
        return ropes;
    }

    public static boolean load(Context c, int index) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // External entities are never resolved
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });

            LevelParser x = new LevelParser();
            xr.setContentHandler(x);

            LevelDatabase db = LevelDatabase.getInstance(c);
            String data = db.getLevelXml(index);
            // A missing level is turned into an exception, so the catch below logs it and load
            // returns false.
            if (data == null) throw new IllegalStateException("Could not find level " + index);
            // The string is encoded as UTF-8 bytes for the parser.
            ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes("UTF-8"));
            xr.parse(new InputSource(bais));

            // Each field is assigned as soon as its value is ready. An exception later in load
            // leaves the earlier fields holding this level's values and the rest holding the
            // previous level's.
            objects = x.getObjects();
            conditions = x.getConditions();
            bounds = x.getBounds();

            // When there are no objects, bounds stays as the parser returned it, which may be null
            // or incomplete.
            if (bounds == null || !bounds.allSet()) {
                Log.d("LevelLoader", "Level does not have bounds, creating.");
                if (objects.size() > 0) {
                    LevelObject obj = (LevelObject) objects.get(0);
                    float minY = obj.posY;
                    float minX = obj.posX;
                    float maxY = obj.posY;
                    float maxX = obj.posX;

                    for (LevelObject o : (ArrayList<LevelObject>) objects) {
                        if (o.posY < minY) minY = o.posY;
                        if (o.posX < minX) minX = o.posX;
                        // The maxima use the far edge, position plus size, while the minima use
                        // the position alone.
                        if (o.posY + o.height > maxY) maxY = o.posY + o.height;
                        if (o.posX + o.width > maxX) maxX = o.posX + o.width;
                    }


                    // Example: objects at (x 10, y 20, w 50, h 30) and (x 100, y 5, w 20, h 10)
                    // give minY 5, minX 10, maxY 50 and maxX 120. With the 400 margin this becomes
                    // Bounds(-395, -390, 450, 520).
                    minY -= 400;
                    minX -= 400;
                    maxY += 400;
                    maxX += 400;

                    Log.d("LevelLoader", "new bounds are: " + minY + "," + minX + " / " + maxY + "," + maxX);
                    bounds = new Bounds(minY, minX, maxY, maxX);
                }
            }

            // A new table is built on each load. The parsed list holds one entry per item, so [3,
            // 3, 7] becomes {3: 2, 7: 1}.
            inventory = new Hashtable();
            for (Integer i : (ArrayList<Integer>) x.getInventory()) {
                if (!inventory.containsKey(i)) {
                    inventory.put(i, 0);
                }
                Integer c_count = (Integer) inventory.get(i);
                c_count++;
                inventory.put(i, c_count);
            }

            ropes = x.getRopes();

            levelNumber = index;

            instructions = x.getInstructions();
        } catch (Exception e) {
            Log.e("LevelLoader", "LEVEL ERROR", e);
            return false;
        }
        return true;
    }

    public static ArrayList getObjects() {
        return objects;
    }

    public static ArrayList getConditions() {
        return conditions;
    }

    public static Hashtable getInventory() {
        return inventory;
    }

    public static String getInstructions() {
        // A fixed text is returned when the level has no instructions or when no load has set them
        // yet.
        if (instructions == null) return "Level instructions are missing";
        return instructions;
    }

    public static Bounds getBounds() {
        return bounds;
    }
}
