package unnamed;

/**
 * 一项权限的修复记录 (CompleteCallback.onRecord 的参数)
 */
public class PermissionRecord {
}
