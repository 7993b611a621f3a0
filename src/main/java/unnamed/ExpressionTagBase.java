package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.xmlpull.v1.XmlPullParser;

/**
 * Trigger 中的一条命令：condition 成立时执行 play()，可延时 delay 毫秒
 */
public abstract class ExpressionTagBase {
    protected ActionContext actionContext;
    protected PropertyValue condition;
    protected PropertyValue delayCondition;
    protected int delay;

    public ExpressionTagBase(ActionContext actionContext) {
        this.actionContext = actionContext;
    }

    public abstract boolean parse(XmlPullParser parser, String tagName);

    public void play() {
    }

    public void execute() {
        if (condition != null) {
            condition.evaluate(null, null);
            if (condition.getValue() == 0) return;
        }
        if (delay > 0 && (delayCondition == null || delayCondition.getValue() == 1)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    play();
                }
            }, delay);
        } else {
            play();
        }
    }
}
