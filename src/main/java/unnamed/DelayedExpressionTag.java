package unnamed;

import android.os.Handler;

import org.xmlpull.v1.XmlPullParser;

public class DelayedExpressionTag extends ExpressionTagBase {
    private PropertyValue expression;
    private String name;
    private String expressionText;

    public DelayedExpressionTag(ActionContext actionContext) {
        super(actionContext);
    }

    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            expression.evaluate(null, null);
            String outValue = ""+expression.getValue();
            actionContext.setVariable(name, outValue);
        }
    };

    @Override
    public void execute() {
        condition.evaluate(null, null);
        if (condition.getValue() != 0) {
            if (delayCondition.getValue() == 1 && delay != 0) {
                new Handler().postDelayed(updateTask, delay);
            } else {
                updateTask.run();
            }
        }
    }

    @Override
    public boolean parse(XmlPullParser xmlPullParser, String wrapperTagName) {
        try {
            name = xmlPullParser.getAttributeValue(null, "name");
            expressionText = xmlPullParser.getAttributeValue(null, "expression");
            expression = new PropertyValue(actionContext, null, expressionText, 0f, null, false);
            condition = new PropertyValue(actionContext, null, xmlPullParser.getAttributeValue(null, "condition"), 1f, null, false);
            String delayText = xmlPullParser.getAttributeValue(null, "delay");
            if (delayText != null) {
                delay = Integer.parseInt(delayText);
            }
            delayCondition = new PropertyValue(actionContext, null, xmlPullParser.getAttributeValue(null, "delayCondition"), 1f, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
