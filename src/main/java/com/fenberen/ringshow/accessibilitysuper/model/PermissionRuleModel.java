/*
 * Loads the permission rule JSON for a rom id and keeps the parsed result in a process-wide
 * singleton. A downloaded file named after the id in the permission SDK directory is preferred.
 * Otherwise the bundled asset for the id is opened, with romconfigs/902.json as the fallback.
 * loadRule parses the text and hands the groups to RomPermissionManager, getRules reads them back,
 * and readRuleJson returns the raw text through the same lookup without parsing.
 */
package com.fenberen.ringshow.accessibilitysuper.model;

import android.content.res.AssetManager;

import com.fenberen.ringshow.accessibilitysuper.util.AccessibilityHelper;
import com.fenberen.ringshow.accessibilitysuper.util.StreamUtils;
import com.test.rommatch.util.RomPermissionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import unnamed.ImLog;
import unnamed.PermissionGroup;
import unnamed.PermissionItem;
import unnamed.RuleJsonParser;

/*
 * Permission Rule Model
 * Representation of Permission Rule Data Model
 */
public class PermissionRuleModel {
    private static PermissionRuleModel instance;
    /**
     * Set only by loadRule; null before any successful parse.
     */
    private PermissionGroup ruleBean;
    private boolean ruleBeanExist = false;

    private PermissionRuleModel() {
    }

    public static synchronized PermissionRuleModel getInstance() {
        if (instance == null) {
            instance = new PermissionRuleModel();
        }
        return instance;
    }

    /**
     * load rule
     * 先读取下载的规则文件，没有下载的规则就去
     * asset读取本地的规则
     */
    public void loadRule(int romId) {
        InputStream inputStream = null;
        try {
            // When the downloaded file exists, this also records its name as the source in
            // RomPermissionManager.
            inputStream = openDownloadedRule(romId);
            if (inputStream == null || inputStream.toString().isEmpty()) {
                ImLog.log("PermissionRuleModel", "---- download permission error ---------");
                inputStream = openAssetRule(romId);
            }

            // With neither file available, nothing is parsed and the previous rule data stays.
            if (inputStream != null) {
                ImLog.logDebug("PermissionRuleModel", "--------- adapt permission romId = " + romId);
                String json = StreamUtils.readString(inputStream);
                if (json != null) {
                    // A parser exception goes to the outer handler, leaving ruleBean and
                    // RomPermissionManager unchanged.
                    ruleBean = new RuleJsonParser().parse(json);
                    if (ruleBean != null) {
                        ruleBeanExist = true;
                        RomPermissionManager.getInstance().setPermissionGroups(ruleBean);
                    }
                }
                ImLog.logDebug("PermissionRuleModel", "--------- isRuleBeanExist = " + ruleBeanExist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes whichever stream was opened, downloaded or asset; close errors are only
            // printed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private InputStream openAssetRule(int romId) {
        //没有配置对应机型，就取默认的902规则
        AssetManager assets = RomPermissionManager.getInstance().getAppContext().getResources().getAssets();
        String fileName = "romconfigs/" + romId + ".json";
        InputStream inputStream = null;
        try {
            // Only a missing file triggers the 902 fallback; for example, with no
            // romconfigs/905.json it opens romconfigs/902.json, while any other error returns
            // null.
            inputStream = assets.open(fileName);
        } catch (FileNotFoundException e) {
            try {
                inputStream = assets.open("romconfigs/902.json");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private InputStream openDownloadedRule(int romId) throws FileNotFoundException {
        // Existence is checked first, so a missing file returns null instead of throwing; the file
        // name is the bare rom id plus .json.
        File file = new File(AccessibilityHelper.getDefaultPermissionSdkDir(), romId + ".json");
        if (file.exists()) {
            RomPermissionManager.getInstance().setSource(romId + ".json");
            return new FileInputStream(file);
        }
        return null;
    }

    /** 规则文件全文: 下载的优先, 否则 assets (无对应机型时 902) */
    public String readRuleJson(int romId) {
        try {
            // Also records the downloaded source in RomPermissionManager, as loadRule does.
            InputStream inputStream = openDownloadedRule(romId);
            if (inputStream == null) {
                inputStream = openAssetRule(romId);
            }
            if (inputStream == null) {
                return null;
            }
            try {
                return StreamUtils.readString(inputStream);
            } finally {
                // The inner finally closes the stream even when reading throws; any exception
                // yields null.
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<PermissionItem> getRules() {
        // Null before a successful loadRule, not an empty list.
        if (ruleBean == null) {
            return null;
        }
        return ruleBean.getPermissionItems();
    }
}
