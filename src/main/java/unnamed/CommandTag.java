package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

/**
 * Trigger 中的元素命令、震动、跳转和桥接动作：
 * Command(target, value)、VibrateCommand(time)、IntentCommand(action, uri, package, class)、BridgeCommand(action, params)
 */
public class CommandTag extends ExpressionTagBase {
    private final String kind;
    private String target;
    private String value;
    private String uri;
    private String packageName;
    private String className;
    private long time;

    public CommandTag(ActionContext actionContext, String kind) {
        super(actionContext);
        this.kind = kind;
    }

    @Override
    public boolean parse(XmlPullParser parser, String tagName) {
        condition = new PropertyValue(actionContext, null, parser.getAttributeValue(null, "condition"), 1f, null, false);
        String delayText = parser.getAttributeValue(null, "delay");
        if (delayText != null) {
            delay = Integer.parseInt(delayText);
        }
        target = parser.getAttributeValue(null, "target");
        value = parser.getAttributeValue(null, "value");
        String action = parser.getAttributeValue(null, "action");
        uri = parser.getAttributeValue(null, "uri");
        packageName = parser.getAttributeValue(null, "package");
        className = parser.getAttributeValue(null, "class");
        String timeText = parser.getAttributeValue(null, "time");
        time = timeText == null ? 0 : Long.parseLong(timeText);
        if ("Command".equals(kind)) {
            return target != null && value != null;
        } else if ("IntentCommand".equals(kind) || "BridgeCommand".equals(kind)) {
            target = action;
            value = parser.getAttributeValue(null, "params");
            return "BridgeCommand".equals(kind) ? action != null : true;
        }
        return "VibrateCommand".equals(kind);
    }

    @Override
    public void play() {
        ReportSender sender = actionContext.reportSender;
        if ("Command".equals(kind)) {
            int dot = target.lastIndexOf('.');
            String name = dot > 0 ? target.substring(0, dot) : target;
            ViewEventListener listener = actionContext.getViewListener(name);
            if (listener == null) return;
            if (target.endsWith(".visibility")) {
                listener.setVisibilityFlag(value);
            } else {
                listener.handleCommand(value);
            }
        } else if (sender == null) {
            return;
        } else if ("VibrateCommand".equals(kind)) {
            if (time > 0) sender.vibrate2(time);
            else sender.vibrateShort();
        } else if ("IntentCommand".equals(kind)) {
            Intent intent = new Intent();
            if (target != null) intent.setAction(target);
            if (uri != null) intent.setData(Uri.parse(uri));
            if (packageName != null && className != null) intent.setClassName(packageName, className);
            else if (packageName != null) intent.setPackage(packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sender.startIntent(intent);
        } else if ("BridgeCommand".equals(kind)) {
            sender.openBridgeAction(target, TextUtils.isEmpty(value) ? new String[0] : value.split(","));
        }
    }
}
