/*
 * Holds one process-wide set of permission rule data for a single rom id, fetched through
 * RomRuleStore. getInstance creates the instance, or replaces it when the rom id changes. loadRule
 * must then be called before the getters return anything. Until it succeeds they return null, an
 * empty rom version, or 1 for the rule type and rule version. peekInstance reads the current
 * instance without creating one.
 */
package com.fenberen.ringshow.accessibilitysuper.model;

import java.util.Map;

import unnamed.PermissionRuleData;
import unnamed.RomRuleStore;

public class PermissionRule {
    /**
     * Shared by all callers; it is replaced, not updated, when getInstance is asked for another
     * rom id.
     */
    private static PermissionRule instance;
    /**
     * Null until loadRule gets data from romInfo; every getter except getRomId checks it.
     */
    private PermissionRuleData ruleSource;
    private RomRuleStore romInfo;
    /**
     * Only ever set to true, never cleared on this instance.
     */
    private boolean loaded = false;
    private int romId;

    /**
     * osVersion only reaches the RomRuleStore and is not kept, so getInstance cannot compare it.
     */
    private PermissionRule(int romId, int osVersion) {
        romInfo = new RomRuleStore(romId, osVersion);
        this.romId = romId;
    }

    /**
     * get current instance, can be null if not init
     */
    public static PermissionRule peekInstance() {
        // Returns null before the first getInstance call.
        if (instance == null) {
            return null;
        }

        return instance;
    }

    /**
     * get current instance, also init if not exist
     */
    public static PermissionRule getInstance(int romId, int osVersion) {
        //if its a diffrent data source or new data source, then reload
        if (instance == null || romId != instance.getRomId()) {
            // The same rom id with another osVersion keeps the old instance; a new instance starts
            // unloaded and needs loadRule again.
            instance = new PermissionRule(romId, osVersion);
        }
        return instance;
    }

    public boolean loadRule() {
        // Each call asks the store again and replaces ruleSource, even with null; the return value
        // reports the loaded flag, not just the result of this call.
        ruleSource = romInfo.loadRuleData();
        if (ruleSource != null) {
            loaded = true;
        }
        return loaded;
    }

    public String getRomName() {
        // Like most getters here, this yields null while no rule data is loaded.
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getRomName();
    }

    public String getRomVersion() {
        // Unlike its neighbours, this returns an empty string rather than null when unloaded, so
        // callers can append it directly.
        if (ruleSource == null) {
            return "";
        }
        return ruleSource.getRomVersion();
    }

    public String getBrand() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getBrand();
    }

    public String getModel() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getModel();
    }

    public String getOsVersion() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getOsVersion();
    }

    public int getRuleType() {
        // Defaults to rule type 1 when unloaded.
        if (ruleSource == null) {
            return 1;
        }
        return ruleSource.getRuleType();
    }

    public String getGuideText() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getGuideText();
    }

    public String getTitle() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getTitle();
    }

    public String getDescription() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getDescription();
    }

    public int getRomId() {
        // Available before loading, since it comes from the constructor rather than the rule data.
        return romId;
    }

    public String getSettingsAction() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getSettingsAction();
    }

    public Map getExtraParams() {
        // Map getters return the rule data's map or null, so callers need a null check before
        // iterating.
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getExtraParams();
    }

    public String getPackageName() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getPackageName();
    }

    public String getIntentAction() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getIntentAction();
    }

    public Map getPermissionMap() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getPermissionMap();
    }

    public String getSubtitle() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getSubtitle();
    }

    public String getHelpUrl() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getHelpUrl();
    }

    public Map getActionMap() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getActionMap();
    }

    public int getRuleVersion() {
        // Defaults to rule version 1 when unloaded, matching getRuleType.
        if (ruleSource == null) {
            return 1;
        }
        return ruleSource.getRuleVersion();
    }

    public Map getFallbackMap() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getFallbackMap();
    }

    public String getDeepLink() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getDeepLink();
    }

    public String getClassName() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getClassName();
    }

    public int[] getIconIds() {
        // Returns null, not an empty array, when unloaded, so check before reading its length.
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getIconIds();
    }

    public String getComponentName() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getComponentName();
    }

    public String getLabel() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getLabel();
    }

    public String getAction() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getAction();
    }

    public Map getMetaData() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getMetaData();
    }

    public Map getExtraIntents() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getExtraIntents();
    }

    public String getHint() {
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getHint();
    }

    public String getCommand() {
        // The last of the pass-through getters; like the rest, it needs loadRule to have succeeded
        // first.
        if (ruleSource == null) {
            return null;
        }
        return ruleSource.getCommand();
    }
}
