package unnamed;

import android.os.SystemClock;

import org.xmlpull.v1.XmlPullParser;

public abstract class TickTimer {

    private long lastTickTime;
    private long pauseTime;
    private boolean paused;
    private boolean resumePending;
    private boolean running;

    public abstract boolean readFromXml(XmlPullParser parser);

    public void start() {
        if (running) return;
        running = true;
        if (resumePending) {
            resumePending = false;
        } else {
            lastTickTime = SystemClock.uptimeMillis();
            onTick(0L);
        }
    }

    public abstract void onTick(long tickPeriod);

    public abstract long getPeriod();

    public void pause() {
        pauseTime = SystemClock.uptimeMillis();
        paused = true;
    }

    public void suspend() {
        running = false;
        resumePending = true;
    }

    public void stop() {
        if (!running) return;
        running = false;
        onTick(0L);
    }

    public void resume() {
        if (paused) {
            paused = false;
            lastTickTime += SystemClock.uptimeMillis() - pauseTime;
        }
    }

    public void update() {
        if (!running) return;
        long timeSinceLastTick = SystemClock.uptimeMillis() - lastTickTime;
        if (timeSinceLastTick >= getPeriod() || timeSinceLastTick < 0L) {
            lastTickTime = SystemClock.uptimeMillis();
            timeSinceLastTick = 0L;
        }
        onTick(timeSinceLastTick);
    }
}
