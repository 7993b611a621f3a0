package unnamed;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityGuideHelper;

/**
 * 一次自动修复会话: 按修复类型匹配本机规则, 交给 AccessibilityGuideHelper
 */
public class GuideCallbacks {

    public interface GuideListener {
        void onFinish(int state);
    }

    private final FixOption option;
    private GuideListener listener;
    private RomMatchInfo matchInfo;

    public GuideCallbacks(Context context, FixOption option) {
        this.option = option;
        matchInfo = new RomMatchInfo();
        matchInfo.checkDevice(option.getPermissionType());
        AccessibilityGuideHelper.getInstance(context).attachSession(this);
        GuideWindowManager.getInstance(context).sendAction(context, (byte) 1);
    }

    public FixOption getOption() {
        return option;
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    public GuideListener getListener() {
        return listener;
    }

    public RomMatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void release() {
        listener = null;
        matchInfo = null;
    }
}
