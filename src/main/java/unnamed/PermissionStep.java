package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityNodeInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 自动修复的一步: 在当前窗口找到含 text 的节点并执行 action (click, 默认; scroll; back)
 */
@Getter
@Setter
public class PermissionStep {
    private String text;
    private String action = "click";

    /** 在 root 下执行本步, 找不到目标节点时返回 false */
    public boolean perform(AccessibilityService service, AccessibilityNodeInfo root) {
        if ("back".equals(action)) {
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            return true;
        }
        AccessibilityNodeInfo node = find(root);
        if (node == null) {
            return false;
        }
        if ("scroll".equals(action)) {
            node.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            return true;
        }
        AccessibilityNodeInfo target = node;
        while (target != null && !target.isClickable()) {
            target = target.getParent();
        }
        (target != null ? target : node).performAction(AccessibilityNodeInfo.ACTION_CLICK);
        return true;
    }

    private AccessibilityNodeInfo find(AccessibilityNodeInfo node) {
        if (node == null || text == null) {
            return null;
        }
        CharSequence t = node.getText() != null ? node.getText() : node.getContentDescription();
        if (t != null && t.toString().contains(text)) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = find(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
