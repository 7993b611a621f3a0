package unnamed;

import java.util.Map;

import lombok.Getter;

/**
 * 规则文件中某修复类型的 ROM 规则 (romconfigs/<romId>.json 的 "rules" 项)
 */
@Getter
public class PermissionRuleData {
    private String romName;
    private String romVersion;
    private String brand;
    private String model;
    private String osVersion;
    private String guideText;
    private String title;
    private String description;
    private String settingsAction;
    private String packageName;
    private String intentAction;
    private String subtitle;
    private String helpUrl;
    private String deepLink;
    private String className;
    private String componentName;
    private String label;
    private String action;
    private String hint;
    private String command;
    private int ruleType = 1;
    private int ruleVersion = 1;
    private Map<Integer, String> extraParams;
    private Map<Integer, String> permissionMap;
    private Map<Integer, String> actionMap;
    private Map<Integer, String> fallbackMap;
    private Map<Integer, String> metaData;
    private Map<Integer, String> extraIntents;
    /** 本修复类型要处理的权限 id */
    private int[] iconIds;
}
