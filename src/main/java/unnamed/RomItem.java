package unnamed;

/**
 * 一种 ROM 及其机型特征
 */
public class RomItem {
    private int romId;
    private String romName;
    private FeatureList features;

    public void setRomId(int romId) {
        this.romId = romId;
    }

    public int getRomId() {
        return romId;
    }

    public void setRomName(String romName) {
        this.romName = romName;
    }

    public void setFeatures(FeatureList features) {
        this.features = features;
    }

    public boolean matches() {
        return features == null || features.matches();
    }
}
