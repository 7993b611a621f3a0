package unnamed;

import android.content.Context;

/**
 * responsibility chain pattern
 */
public abstract class LaunchHandler implements Launcher {

    /**
     * next handler
     */
    protected Launcher next;

    public  void setNext(Launcher handler) {
        this.next = handler;
    }

    @Override
    public boolean doLaunch(Context context, String launchScene) {
        if (handleLaunch(context, launchScene)) {
            return true;
        }
        if (next != null) {
            return next.doLaunch(context, launchScene);
        }
        return false;
    }

    public abstract boolean handleLaunch(Context context, String launchScene);
}
