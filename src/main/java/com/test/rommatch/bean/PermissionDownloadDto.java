package com.test.rommatch.bean;

import java.io.Serializable;
import java.util.List;

public class PermissionDownloadDto extends BaseModel {

    private PermissionDownload data;

    public PermissionDownload getData() {
        return data;
    }

    public void setData(PermissionDownload data) {
        this.data = data;
    }

    public static class PermissionDownload implements Serializable {
        /** 权限列表 */
        private List<PermissionInfo> scriptList;

        public List<PermissionInfo> getScriptList() {
            return scriptList;
        }

        public void setScriptList(List<PermissionInfo> scriptList) {
            this.scriptList = scriptList;
        }
    }

    public static class PermissionInfo implements Serializable {
        /** 权限名称*/
        private String scriptName;
        private String scriptFile;

        public String getScriptFile() {
            return scriptFile;
        }

        public String getScriptName() {
            return scriptName;
        }

        public void setScriptFile(String scriptFile) {
            this.scriptFile = scriptFile;
        }

        public void setScriptName(String scriptName) {
            this.scriptName = scriptName;
        }
    }
}
