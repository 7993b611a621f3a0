package unnamed;

import java.util.List;

/**
 * 规则文件中的权限项列表
 */
public class PermissionGroup {
    private List<PermissionItem> items;

    public List<PermissionItem> getItems() {
        return items;
    }

    public void setItems(List<PermissionItem> items) {
        this.items = items;
    }

    public List<PermissionItem> getPermissionItems() {
        return getItems();
    }
}
