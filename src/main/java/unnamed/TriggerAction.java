package unnamed;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * 触发器：action（down/up/click/double/slide）发生时依次执行其中的命令
 */
public class TriggerAction {
    public String eventType;
    private final ActionContext context;
    private final ArrayList<ExpressionTagBase> commands = new ArrayList<>();

    public TriggerAction(ActionContext context) {
        this.context = context;
    }

    public boolean parseTrigger(XmlPullParser parser, String endTag) {
        try {
            eventType = parser.getAttributeValue(null, "action");
            while (true) {
                int type = parser.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    return false;
                }
                if (type == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    ExpressionTagBase command;
                    if ("VariableCommand".equals(tag)) {
                        command = new DelayedExpressionTag(context);
                    } else if ("SoundCommand".equals(tag)) {
                        command = new SoundElement(context);
                    } else {
                        command = new CommandTag(context, tag);
                    }
                    if (command.parse(parser, tag)) {
                        commands.add(command);
                    }
                } else if (type == XmlPullParser.END_TAG && parser.getName().equals(endTag)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public void perform() {
        for (ExpressionTagBase command : commands) {
            command.execute();
        }
    }
}
