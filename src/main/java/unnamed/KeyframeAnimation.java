package unnamed;

import com.zk.adengine.lk_view.ElementGroup;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * 关键帧动画：按时间在相邻关键帧间线性插值，周期为最后一帧的时间（同 AlphaAnimationParser）
 */
public abstract class KeyframeAnimation extends TickTimer {
    protected final ElementGroup host;
    private final String frameTag;
    private final String endTag;
    private final String[] attrs;
    private final ArrayList<PropertyValue[]> values = new ArrayList<>();
    private final ArrayList<Long> times = new ArrayList<>();
    private long duration;

    protected KeyframeAnimation(ElementGroup host, String frameTag, String endTag, String... attrs) {
        this.host = host;
        this.frameTag = frameTag;
        this.endTag = endTag;
        this.attrs = attrs;
    }

    protected abstract void apply(float[] value);

    @Override
    public boolean readFromXml(XmlPullParser parser) {
        try {
            int type = parser.next();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && parser.getName().equals(frameTag)) {
                    PropertyValue[] frame = new PropertyValue[attrs.length];
                    for (int i = 0; i < attrs.length; i++) {
                        frame[i] = new PropertyValue(host.getEngineUtil(), null, parser.getAttributeValue(null, attrs[i]), 0f, null, !"angle".equals(attrs[i]));
                    }
                    long time = Long.parseLong(parser.getAttributeValue(null, "time"));
                    duration = Math.max(duration, time);
                    values.add(frame);
                    times.add(time);
                } else if (type == XmlPullParser.END_TAG && parser.getName().equals(endTag)) {
                    return true;
                }
                type = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onTick(long currentTime) {
        float[] out = new float[attrs.length];
        long previousTime = 0;
        for (int i = 0; i < times.size(); i++) {
            long time = times.get(i);
            PropertyValue[] frame = values.get(i);
            if (currentTime > time && i < times.size() - 1) {
                for (int k = 0; k < out.length; k++) out[k] = frame[k].getValue();
                previousTime = time;
                continue;
            }
            float f = time == previousTime ? 1f : Math.min(1f, (float) (currentTime - previousTime) / (time - previousTime));
            for (int k = 0; k < out.length; k++) out[k] += (frame[k].getValue() - out[k]) * f;
            apply(out);
            return;
        }
    }

    @Override
    public long getPeriod() {
        return duration;
    }
}
