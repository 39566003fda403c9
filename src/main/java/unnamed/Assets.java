package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The loaded images, by id: image id is the resource /id.png.
 */
public final class Assets {
    public static Image[] images = new Image[272];

    /**
     * Loads each Integer id of the list that is not loaded yet.
     */
    public static void load(Vector ids) {
        for (int i = 0; i < ids.size(); i++) {
            int id = ((Integer) ids.elementAt(i)).intValue();
            if (images[id] == null) {
                try {
                    images[id] = Image.createImage("/" + id + ".png");
                } catch (IOException e) {
                    throw new IllegalStateException("/" + id + ".png: " + e.getMessage());
                }
            }
        }
    }

    public static void unload(Vector ids) {
        for (int i = 0; i < ids.size(); i++) {
            images[((Integer) ids.elementAt(i)).intValue()] = null;
        }
    }
}
