package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AlphaAnimationParser extends TickTimer {
	private AnimationTarget host;
	private long duration;
	private ArrayList<AlphaKeyframe> keyframes;
	private float lastAlpha;
	
	private static class AlphaKeyframe {
		PropertyValue value;
		long time;
		public AlphaKeyframe(PropertyValue value, long time) {
			this.value = value;
			this.time = time;
		}
	}
	
	public AlphaAnimationParser(AnimationTarget host) {
		this.host = host;
		this.keyframes = new ArrayList<AlphaKeyframe>();
		this.lastAlpha = -1;
	}
	
	private void addKeyframe(PropertyValue value, long time) {
		AlphaKeyframe keyframe = new AlphaKeyframe(value, time);
		keyframes.add(keyframe);
	}
	
	@Override
	public void onTick(long currentTime) {
		float previousValue = 0.0f;
		long previousTime = 0;
		int count = keyframes.size();
    	for (int i = 0; i < count; i++) {
    		AlphaKeyframe keyframe = keyframes.get(i);
    		if (currentTime > keyframe.time) {
    			previousValue = keyframe.value.getValue();
    			previousTime = keyframe.time;
    			continue;
    		}
    		else if (currentTime == keyframe.time) {
    			if (!Float.valueOf(keyframe.value.getValue()).equals(this.lastAlpha)) {
    				host.setExtraAlpha(keyframe.value.getValue());
    				this.lastAlpha = keyframe.value.getValue();
    			}
    			break;
    		}
    		else {
    			// linear interpolation between the previous keyframe and this one
    			float value = previousValue + (keyframe.value.getValue()-previousValue)*((float)(currentTime-previousTime)/(float)(keyframe.time-previousTime));
    			if (!Float.valueOf(value).equals(this.lastAlpha)) {
    				host.setExtraAlpha(value);
    				this.lastAlpha = value;
    			}
    			break;
    		}
    	}
	}

	@Override
	public long getPeriod() {
		return duration;
	}

	@Override
	public boolean readFromXml(XmlPullParser parser) {
		try {
			int type = parser.next();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("Alpha")) {
						PropertyValue value = new PropertyValue(host.getEngineUtil(), null, parser.getAttributeValue(null, "a"), 0.0f, null, false);
						long time = Long.parseLong(parser.getAttributeValue(null, "time"));
						if (time > duration) {
							duration = time;
						}
						addKeyframe(value, time);
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals("AlphaAnimation")) {
						return true;
					}
				}
				type = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
