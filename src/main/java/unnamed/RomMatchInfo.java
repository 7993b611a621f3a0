/*
 * Matches the current device to a permission rule and keeps what the rule describes. checkDevice
 * stores the device code in the internal setting, reads a settings code through SettingsProvider
 * and passes both to matchRom, which loads a PermissionRule and then the rule model's permission
 * items. Items whose ids appear in the rule's icon id list go into matchedItems and the internal
 * setting; only when that succeeds are the rule's strings and maps copied into fields and the
 * static rom strings updated, which every instance shares.
 */
package unnamed;

import com.fenberen.ringshow.accessibilitysuper.model.AccessibilityInternalSetting;
import com.fenberen.ringshow.accessibilitysuper.model.PermissionRule;
import com.fenberen.ringshow.accessibilitysuper.model.PermissionRuleModel;
import com.test.rommatch.util.RomPermissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存放Rom信息
 */
public class RomMatchInfo {
    /**
     * These defaults stay until a successful match overwrites them from the rule.
     */
    private int featureLevel = 1;
    private int matchMode = 1;
    /**
     * Replaced by loadSettingsCode at the start of each checkDevice, before any rule is loaded.
     */
    private int settingsCode = 902;
    private HashMap cache = new HashMap();
    private AccessibilityInternalSetting internalSetting = new AccessibilityInternalSetting();
    public static String romBuild = "";
    public static String romVersion = "";
    public static String romName = "";
    private String romSettingsCode;
    public static String[] supportedModels = {"vivo Y66L", "vivo X21", "vivo X20Plus"};
    public List<PermissionItem> matchedItems = new ArrayList<>();

    private String romAlias;
    private String romManufacturer;
    private String romVendor;
    private String romBrand;
    private String romModelName;
    private String romHardware;
    private String romDisplayName;
    private String romSeries;
    private String romSubSeries;
    private String romChannel;
    private String romPatch;
    private String romExtra;
    private String romCategory;
    private String romRegion;
    private String romSuffix;
    private String romCodeName;
    private String romLabel;

    private Map<Integer, String> valueMapA;
    private Map<Integer, String> valueMapB;
    private Map<Integer, String> valueMapC;
    private Map<Integer, String> valueMapD;
    private Map<Integer, String> valueMapE;

    /**
     * Returns ids unchanged unless the feature is supported, both inputs are non-empty, the device
     * is not excluded and some item has id 100; then every 100 is dropped into a new array, so ids
     * {100, 3, 100, 7} become {3, 7}.
     */
    private int[] excludeIgnoredIds(int[] ids, List<PermissionItem> items){
        if (!AccessibilityFeatures.isSupported()){
            return ids;
        }
        if (ids == null || ids.length == 0 || items == null || items.isEmpty()){
            return ids;
        }
        if (DeviceFilter.isExcluded(RomPermissionManager.getInstance().getAppContext())){
            return ids;
        }
        // 规则列表含 id 100 时，从目标 id 中剔除 100
        for (PermissionItem it : items){
            if (it.getId() == 100){
                List<Integer> filteredIds = new ArrayList<>();
                for (int id : ids){
                    if (id != 100){
                        filteredIds.add(id);
                    }
                }
                int[] filteredArray = new int[filteredIds.size()];
                for (int i = 0; i < filteredArray.length; i++) {
                    filteredArray[i] = filteredIds.get(i);
                }
                return filteredArray;
            }
        }

        return ids;
    }

    private boolean matchRom(int settingsCode,int displayCode){
        // settingsCode here is the device code from checkDevice, and displayCode is the value read
        // from SettingsProvider.
        PermissionRule rule = PermissionRule.getInstance(settingsCode, displayCode);
        // Short-circuits: if the rule itself fails to load, no permission items are looked up.
        if (!rule.loadRule() || !loadRules(rule.getIconIds())){
            return false;
        }
        // Reached only once matchedItems is non-empty, so on failure none of the rule data is
        // copied.
        applyMatchResult(rule);
        featureLevel = rule.getRuleVersion();
        matchMode = rule.getRuleType();
        romVersion = rule.getRomVersion();
        // romName and romSettingsCode both come from the rule's action.
        romName = rule.getAction();
        romBuild = rule.getComponentName();
        return true;
    }

    private boolean loadRules(int[] ids){
        if (ids == null){
            return false;
        }
        PermissionRuleModel model = PermissionRuleModel.getInstance();
        // Loads items for the field settingsCode, which equals the displayCode passed to matchRom.
        model.loadRule(settingsCode);
        List<PermissionItem> rules = model.getRules();
        if (rules == null){
            return false;
        }

        int[] targetIds = excludeIgnoredIds(ids, rules);
        // Scans every rule for each id; items are appended in target-id order, and an id listed
        // twice adds its items twice.
        for (int id : targetIds){
            for (int j = 0; j < rules.size(); j++) {
                if (id == rules.get(j).getId()){
                    matchedItems.add(rules.get(j));
                }
            }
        }
        // The check covers the whole list, including anything appended by earlier calls.
        if (matchedItems.isEmpty()){
            return false;
        }
        internalSetting.setMatchedItems(matchedItems);
        return true;
    }

    private void applyMatchResult(PermissionRule rule){
        if (rule == null){
            return;
        }
        romAlias = rule.getLabel();
        romCodeName = rule.getClassName();
        romManufacturer = rule.getRomName();
        romVendor = rule.getDescription();
        romBrand = rule.getHint();
        romLabel = rule.getSubtitle();
        romModelName = rule.getTitle();
        romHardware = rule.getGuideText();
        romDisplayName = rule.getBrand();
        romSeries = rule.getModel();
        romSubSeries = rule.getSettingsAction();
        romChannel = rule.getPackageName();
        romPatch = rule.getOsVersion();
        romExtra = rule.getDeepLink();
        romCategory = rule.getHelpUrl();
        romRegion = rule.getCommand();
        romSuffix = rule.getIntentAction();
        romSettingsCode = rule.getAction();
        valueMapD = rule.getFallbackMap();
        valueMapE = rule.getActionMap();
        valueMapC = rule.getExtraIntents();
        valueMapA = rule.getExtraParams();
        valueMapB = rule.getPermissionMap();
    }

    public String getRomLabel() {
        return romLabel;
    }

    private void loadSettingsCode(){
        settingsCode = SettingsProvider.getInstance(RomPermissionManager.getInstance().getAppContext()).readSettingsCode(false);
    }

    public String getValueById(int id) {
        // Null until a match succeeds; the int id is boxed to look up the rule's permission map.
        if (valueMapB == null) {
            return null;
        }
        return valueMapB.get(id);
    }

    public AccessibilityInternalSetting getInternalSetting() {
        return internalSetting;
    }

    public boolean checkDevice(int deviceCode){
        internalSetting.setSettingsCode(deviceCode);
        loadSettingsCode();
        // False when either the rule or its matching items fail to load, leaving the rule fields
        // as they were.
        if (!matchRom(deviceCode,settingsCode)){
            return false;
        }
        return true;
    }
}
