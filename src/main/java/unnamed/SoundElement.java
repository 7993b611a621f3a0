/*
 * An XML-configured action that plays a sound. parse reads the sound, volume, loop and keepCur
 * attributes of the current tag and preloads the file, and play later passes those settings to the
 * shared sound manager. play relies on a successful parse first, since soundPath starts as null.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public class SoundElement extends ExpressionTagBase {

    private String soundPath;
    private float volume = 1.0f;
    private boolean loop = false;
    private boolean keepCurrent = false;

    public SoundElement(ActionContext ctx) {
        super(ctx);
    }

    @Override
    public void play() {
        GlobalState.soundManager.playSound(soundPath, volume, loop, keepCurrent);
    }

    @Override
    public boolean parse(XmlPullParser parser, String entryPath) {
        try {
            soundPath = parser.getAttributeValue(null, "sound");
            if (soundPath == null) {
                // Without a sound attribute, parse fails before anything is loaded.
                return false;
            }
            // Sound paths are relative to the shared resource directory
            soundPath = GlobalState.resourceDir + soundPath;
            GlobalState.soundManager.loadSound(soundPath);

            String volumeValue = parser.getAttributeValue(null, "volume");
            if (volumeValue != null) {
                // A malformed volume throws NumberFormatException, which the catch below turns
                // into a false result. By then the sound has already been loaded.
                volume = Float.parseFloat(volumeValue);
            }
            String loopValue = parser.getAttributeValue(null, "loop");
            if (loopValue != null) {
                // parseBoolean never throws. Any value other than "true", ignoring case, yields
                // false.
                loop = Boolean.parseBoolean(loopValue);
            }

            String keepCurValue = parser.getAttributeValue(null, "keepCur");
            if (keepCurValue != null) {
                keepCurrent = Boolean.parseBoolean(keepCurValue);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
