package unnamed;

import java.util.LinkedHashMap;

/**
 * rom_match_config.json: ROM 列表 (rom_id -> RomItem)
 */
public class RomConfig {
    private int version;
    private LinkedHashMap<Integer, RomItem> romItems = new LinkedHashMap<>();

    public void setVersion(int version) {
        this.version = version;
    }

    public void setRomItems(LinkedHashMap<Integer, RomItem> romItems) {
        this.romItems = romItems;
    }

    public LinkedHashMap<Integer, RomItem> getRomItems() {
        return romItems;
    }
}
