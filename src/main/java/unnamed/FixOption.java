package unnamed;

/**
 * 修复选项: 修复类型 (规则文件 "rules" 的键)
 */
public class FixOption {
    private int permissionType;

    public void setPermissionType(int permissionType) {
        if (permissionType <= 0) {
            throw new IllegalArgumentException("permissionType " + permissionType);
        }
        this.permissionType = permissionType;
    }

    public int getPermissionType() {
        return permissionType;
    }
}
