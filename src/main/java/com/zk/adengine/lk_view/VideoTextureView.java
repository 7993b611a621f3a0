/*
 * Plays a single video inside a TextureView with a MediaPlayer, configured from XML attributes or
 * setupMedia, and optionally reports start, progress, pause and stop events for a scene.
 * parseAttributes fills the position, size, visibility and playback fields. Once the surface
 * texture is available, setSource calls prepareMedia, which builds a player that prepares
 * asynchronously. onPrepared then either starts playback or seeks to the first frame. Playback
 * starts only when autoPlay, isShown and a visibility value of 1 all hold. startPlayback and
 * pausePlayback publish name.play, notify playCallback and drive a main-looper handler that
 * reports position every progressInterval.
 */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import unnamed.ActionContext;
import unnamed.ExtendLoader;
import unnamed.PropertyValue;

/**
 * Registers itself as surface, prepare and property listener, so texture lifecycle, player
 * readiness and x/y changes are all handled on this instance.
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, PropertyValue.PropertyListener {
	/**
	 * Created with this view as listener, so changing either value moves the parent container
	 * through onPropertyChanged.
	 */
	public PropertyValue xPosition;
	public PropertyValue yPosition;
	/**
	 * Read by onMeasure as the measured size; fit_width and fit_height scaling rewrite these after
	 * the video size is known.
	 */
	public PropertyValue widthProp;
	public PropertyValue heightProp;
	/**
	 * 1 means shown and 0 hidden; every playback start path checks for exactly 1.
	 */
	public PropertyValue visibilityProp;
	/**
	 * Local sources hold basePath plus the attribute value; live sources hold the attribute value
	 * unchanged.
	 */
	public String src;
	/**
	 * Milliseconds read from the player in onPrepared; it stays 0 until then and is sent with
	 * every report.
	 */
	private int duration = 0;
	public AudioManager audioManager;
	public String name;
	/**
	 * Sampled once in the constructor; when true, onPrepared starts at zero volume and
	 * requestAudioFocus declines.
	 */
	private boolean musicActive = false;
	public MediaPlayer mediaPlayer;
	public ActionContext actionContext;
	public Surface surface = null;
	/**
	 * Cleared before prepareAsync and set in onPrepared; start and pause do nothing while it is
	 * false.
	 */
	public boolean isPrepared;
	public boolean looping;
	public float volume = 0;
	public String scaleType;
	private PlaybackListener playbackListener;
	private String scene;
	public boolean autoPlay;
	public int curPlayCount;
	/**
	 * Fraction of the video played, saved on pause and on surface destruction, e.g. position 3000
	 * of 12000 ms gives 0.25.
	 */
	public float progress;
	private boolean muted = false;
	/**
	 * True only when scene is non-empty and the report attribute is exactly "1".
	 */
	private boolean reportEnabled = false;
	private int sceneType = -1;
	private Map extendParams;
	/**
	 * Set by stopReport so a later reportPause sends nothing; startReport clears it again.
	 */
	private boolean reportPaused = false;
	private boolean useAudioFocus = false;
	/**
	 * Set as soon as a focus request is attempted, even if denied, so abandonAudioFocus still runs
	 * on pause.
	 */
	public boolean hasAudioFocus;
	/**
	 * A live source is opened as a URI without basePath and does not seek to the first frame when
	 * prepared.
	 */
	public boolean isLiving;
	/**
	 * Set by onVisible and cleared by onHidden; separate from visibilityProp, and both must allow
	 * playback.
	 */
	public boolean isShown;

	public VideoTextureView(ActionContext actionContext, PlaybackListener playbackListener) {
		super(actionContext.context);
		this.actionContext = actionContext;
		this.setSurfaceTextureListener(this);
		// If the service is unavailable, musicActive keeps its false default.
		audioManager = (AudioManager) actionContext.context.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null) {
			musicActive = audioManager.isMusicActive();
		}
		this.playbackListener = playbackListener;
	}

	/**
	 * Casts the parent to AdContentView, so this must run after the view is attached to such a
	 * parent.
	 */
	private void parseDefaultBitmap(XmlPullParser xmlPullParser) {
		String defaultBitmap = xmlPullParser.getAttributeValue(null, "defaultBitmap");
		if (defaultBitmap != null)
			((AdContentView) this.getParent()).setImagePath(defaultBitmap);
	}

	private void hide() {
		// Acts only when currently visible; unlike pausePlayback it sends no pause report and
		// leaves audio focus alone.
		if (this.visibilityProp.getValue() == 1) {
			this.visibilityProp.setValue(0f);
			this.setVisibility(INVISIBLE);
			if (this.mediaPlayer != null && this.mediaPlayer.isPlaying())
				this.mediaPlayer.pause();
		}
	}

	/**
	 * Any exception is swallowed so reporting can never stop playback from starting.
	 */
	private void startReport() {
		try {
			if (reportEnabled) {
				reportPaused = false;
				this.actionContext.reportSender.reportStart(scene, sceneType, duration, extendParams);
				// Removes a pending tick first so repeated starts do not run two progress tickers
				// at once.
				progressHandler.removeMessages(0);
				progressHandler.sendEmptyMessageDelayed(0, this.actionContext.progressInterval);
			}
		} catch (Throwable e) {
		}
	}

	private void parseAudioFocus(XmlPullParser xmlPullParser) {
		String audioFocus = xmlPullParser.getAttributeValue(null, "audioFocus");
		if (audioFocus != null)
			useAudioFocus = Boolean.parseBoolean(audioFocus);
	}

	/**
	 * Declines when volume is 0, when music was already playing at construction, or while an alarm
	 * stream is active; startPlayback ignores the result.
	 */
	private boolean requestAudioFocus() {
		boolean hasFocus = false;
		if (volume == 0)
			return false;
		if (musicActive)
			return false;
		if (isStreamActive(AudioManager.STREAM_ALARM))
			return false;

		if (audioFocusListener != null) {
			hasAudioFocus = true;
			if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT))
				hasFocus = true;
		}
		return hasFocus;
	}

	/**
	 * A count attribute forces looping off even when looping="true" is also given.
	 */
	private void parseLooping(XmlPullParser xmlPullParser) {
		String strLooping = xmlPullParser.getAttributeValue(null, "looping");
		if (strLooping != null)
			looping = Boolean.parseBoolean(strLooping);
		if (xmlPullParser.getAttributeValue(null, "count") != null) {
			looping = false; // a play count disables looping
		}
	}

	/**
	 * Reports the pause while the player still holds its position, then pauses and saves progress
	 * as position divided by duration.
	 */
	private void pausePlayback() {
		try {
			if (mediaPlayer != null && isPrepared) {
				reportPause();
				if (useAudioFocus) {
					abandonAudioFocus();
				}
				mediaPlayer.pause();
				if (name != null)
					actionContext.setVariable(name + ".play", "0");
				progress = (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
				if (actionContext.playCallback != null)
					actionContext.playCallback.onStop(name);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Message 0 reports the position and reschedules itself only while a player exists and
	 * autoPlay is true, so clearing autoPlay ends the ticker after one more tick.
	 */
	private Handler progressHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				try {
					reportPosition();
					if (mediaPlayer != null && VideoTextureView.this.autoPlay) {
						sendEmptyMessageDelayed(0, actionContext.progressInterval);
					}
				} catch (Throwable e) {
				}
			}
		}
	};

	public interface PlaybackListener {
		public void onRenderStart();
	}

	/**
	 * Looks up the non-public AudioSystem.isStreamActive(int, int) by reflection and calls it with
	 * a second argument of 0; any lookup or invocation failure is logged and yields false.
	 */
	public static boolean isStreamActive(int stream) {

		boolean is_on = false;
		try {
			Class<?> AudioSystemClass = Class.forName("android.media.AudioSystem");
			Method isStram = AudioSystemClass.getDeclaredMethod("isStreamActive", int.class, int.class);
			if (isStram != null) {
				is_on = (Boolean) isStram.invoke(null, stream, 0);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return is_on;

	}

	/**
	 * Clears all pending ticks and marks reporting paused even when reporting is disabled; the
	 * stop report passes duration as both position and duration.
	 */
	private void stopReport() {
		progressHandler.removeCallbacksAndMessages(null);
		reportPaused = true;
		if (reportEnabled) {
			this.actionContext.reportSender.reportStop(scene, sceneType, duration, duration, extendParams);
		}
	}

	/**
	 * scene must be assigned before setReportEnabled, which reads it. An unparsable scenetype
	 * throws inside the try and also skips loading the extend parameters.
	 */
	private void parseScene(final XmlPullParser xmlPullParser) {
		scene = xmlPullParser.getAttributeValue(null, "scene");
		setReportEnabled(xmlPullParser.getAttributeValue(null, "report"));

		try {
			String sceneTypeStr = xmlPullParser.getAttributeValue(null, "scenetype");
			if (sceneTypeStr != null) {
				sceneType = Integer.parseInt(sceneTypeStr);
			}
			String extendUrl = xmlPullParser.getAttributeValue(null, "extend");
			//加载扩展参数
			if (extendUrl != null) {
				// The loaded text replaces extendParams whenever the callback arrives; reports
				// sent earlier use the previous map or null.
				new ExtendLoader(this.actionContext, extendUrl, new ExtendLoader.LoadCallback() {
					@Override
					public void onLoaded(String result) {
						parseExtendParams(result);
					}
				});
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Releases any previous player first. Without a surface it returns with mediaPlayer null, and
	 * onSurfaceTextureAvailable calls setSource again later.
	 */
	private void prepareMedia(String path) {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (surface == null) return;

		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setSurface(surface);
			mediaPlayer.setOnPreparedListener(VideoTextureView.this);
			// Clearing autoPlay lets the progress ticker lapse; the stop report is sent only when
			// looping is off.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					try {
						VideoTextureView.this.autoPlay = false;
						if (VideoTextureView.this.name != null)
							VideoTextureView.this.actionContext.setVariable(VideoTextureView.this.name + ".play", "0");
						if (!looping)
							stopReport();
					} catch (Throwable e) {
					}
				}
			});
			mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
						if (playbackListener != null) {
							playbackListener.onRenderStart();
						}
					}
					return false;
				}
			});
			// Resets the player to idle and returns true, which tells MediaPlayer the error is
			// handled so no completion callback follows.
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mp.reset();
					return true;
				}
			});
			// For fit_width with width 720 and video 1280x720, destHeight is 720*720/1280 = 405;
			// with height 500 the delta is -47.5, so y grows by 47.5 and the video stays
			// vertically centred. fit_height works the same way on the other axis.
			mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					if (scaleType.equals("fill"))
						return;
					if (width == 0 || height == 0)
						return;
					if (scaleType.equals("fit_width")) {
						float destHeight = widthProp.getValue() * height / (float) width;
						float widthDelta = (destHeight - heightProp.getValue()) / 2;
						heightProp.setValue(destHeight);
						yPosition.setValue(getYValue() - widthDelta);
					} else if (scaleType.equals("fit_height")) {
						float destWidth = heightProp.getValue() * width / (float) height;
						float heightDelta = (destWidth - widthProp.getValue()) / 2;
						widthProp.setValue(destWidth);
						xPosition.setValue(getXValue() - heightDelta);
					}
					// Triggers onMeasure, which picks up the rewritten width or height.
					requestLayout(); ///will send onMeasure
				}
			});

			mediaPlayer.reset();
			// The local branch opens the path as a file path; the live branch parses this.src as a
			// URI resolved through the context.
			if (!isLiving) {
				mediaPlayer.setDataSource(path);
				mediaPlayer.setLooping(looping);
				if (!muted)
					mediaPlayer.setVolume(volume, volume);
				else
					mediaPlayer.setVolume(0, 0);
			} else {
				mediaPlayer.setDataSource(getContext(), Uri.parse(this.src));
				mediaPlayer.setLooping(looping);
				if (!muted)
					mediaPlayer.setVolume(volume, volume);
				else
					mediaPlayer.setVolume(0, 0);
			}

			// Cleared before the async prepare so start and pause stay inert until onPrepared
			// runs.
			isPrepared = false;
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * living is read before src because it decides whether basePath is prefixed; a missing src
	 * becomes "", so a local source is then basePath alone.
	 */
	private void parseSource(XmlPullParser xmlParser) {
		String isLiving = xmlParser.getAttributeValue(null, "living");
		if (isLiving != null) {
			this.isLiving = Boolean.parseBoolean(isLiving);
		}
		String src = xmlParser.getAttributeValue(null, "src");
		if (src == null)
			src = "";
		this.src = this.isLiving ? src : actionContext.basePath + src;
	}

	private void parsePosition(XmlPullParser xmlPullParser) {
		xPosition = new PropertyValue(actionContext, "x", xmlPullParser.getAttributeValue(null, "x"), 0, this, true);
		yPosition = new PropertyValue(actionContext, "y", xmlPullParser.getAttributeValue(null, "y"), 0, this, true);
	}


	/**
	 * The map is cleared on every call, so an empty or null result leaves it empty. Every value is
	 * stored as a string through optString. Bad JSON is swallowed and may leave the map partly
	 * filled.
	 */
	private void parseExtendParams(String result) {
		try {
			if (extendParams == null)
				extendParams = new HashMap();
			extendParams.clear();
			if (!TextUtils.isEmpty(result)) {
				JSONObject extendJSON = new JSONObject(result);
				Iterator iterator = extendJSON.keys();
				while (iterator.hasNext()) {
					String key = iterator.next().toString();
					if (!TextUtils.isEmpty(key)) {
						String value = extendJSON.optString(key);
						extendParams.put(key, value);
					}
				}
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Mirrors hide when visible and show when hidden, sharing their conditions for pausing and
	 * resuming.
	 */
	private void toggle() {
		if (this.visibilityProp.getValue() == 1) {
			this.visibilityProp.setValue(0f);
			this.setVisibility(INVISIBLE);
			if (this.mediaPlayer != null && this.mediaPlayer.isPlaying())
				this.mediaPlayer.pause();
		} else {
			this.visibilityProp.setValue(1f);
			this.setVisibility(VISIBLE);
			if (this.autoPlay && isShown)
				startPlayback();
		}

	}

	private void parseScaleType(XmlPullParser xmlParser) {
		scaleType = xmlParser.getAttributeValue(null, "scaleType");
		if (scaleType == null) {
			scaleType = "fill";
		}
	}

	/**
	 * Defaults use the shorter screen side as width and the longer as height, e.g. 1920x1080 gives
	 * 1080x1920; with use16By9 the height becomes 1080*16/9 = 1920. w takes precedence over width,
	 * and h over height.
	 */
	private void parseSize(XmlPullParser xmlParser) {
		String proxyWidth = xmlParser.getAttributeValue(null, "w");
		if (proxyWidth == null)
			proxyWidth = xmlParser.getAttributeValue(null, "width");

		float widthDefault = ActionContext.screenWidthPx;
		float heightDefault = ActionContext.screenHeightPx;
		if (ActionContext.screenWidthPx > ActionContext.screenHeightPx) {
			widthDefault = ActionContext.screenHeightPx;
			heightDefault = ActionContext.screenWidthPx;
		}
		if (actionContext.use16By9)
			heightDefault = widthDefault * 16 / 9f;
		widthProp = new PropertyValue(this.actionContext, "width", proxyWidth, widthDefault, null, true);
		String proxyHeight = xmlParser.getAttributeValue(null, "h");
		if (proxyHeight == null)
			proxyHeight = xmlParser.getAttributeValue(null, "height");
		heightProp = new PropertyValue(this.actionContext, "height", proxyHeight, heightDefault, null, true);
	}

	/**
	 * Schedules the player release, then frees the Surface at once.
	 */
	public void release() {
		try {
			releaseDelayed();
			if (surface != null) {
				surface.release();
				surface = null;
			}
		} catch (Throwable e) {
		}
	}

	private void reportPosition() {
		if (reportEnabled) {
			if (mediaPlayer != null) {
				int position = mediaPlayer.getCurrentPosition();
				this.actionContext.reportSender.reportProgress(scene, sceneType, position, duration, extendParams);
			}
		}
	}

	/**
	 * Waits 10 ms and releases only if the view is still not shown, so an onVisible in between
	 * keeps the player. With no handler, because the view is detached, nothing is released.
	 */
	private void releaseDelayed() {

		// releases the player shortly afterwards unless the view is shown again
		try {
			if (mediaPlayer != null) {
				((AdContentView) VideoTextureView.this.getParent()).invalidate();
				Handler handler = getHandler();
				if (handler != null) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mediaPlayer != null && isShown == false) {
								isPrepared = false;
								mediaPlayer.release();
								mediaPlayer = null;
							}
						}
					}, 10);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public int getCurPlayCount() {
		return this.curPlayCount;
	}

	public float getCurProcess() {
		return this.progress;
	}

	/**
	 * Returns 0 until parseSize has created the property; the other coordinate getters work the
	 * same way.
	 */
	public float getHeightValue() {
		if (heightProp != null) {
			return heightProp.getValue();
		} else {
			return 0f;
		}
	}

	public String getName() {
		return this.name;
	}

	public float getWidthValue() {
		if (widthProp != null) {
			return widthProp.getValue();
		} else {
			return 0f;
		}
	}


	public float getXValue() {
		if (xPosition != null) {
			return xPosition.getValue();
		} else {
			return 0f;
		}
	}


	public float getYValue() {
		if (yPosition != null) {
			return yPosition.getValue();
		} else {
			return 0f;
		}
	}


	public MediaPlayer getmMediaPlayer() {
		return mediaPlayer;
	}


	/**
	 * Always cancels the ticker first, and sends no pause report if stopReport already ran since
	 * the last start.
	 */
	private void reportPause() {
		try {
			progressHandler.removeCallbacksAndMessages(null);
			if (reportPaused) {
				return;
			}
			if (reportEnabled) {
				if (mediaPlayer != null) {
					int position = mediaPlayer.getCurrentPosition();
					this.actionContext.reportSender.reportPause(scene, sceneType, position, duration, extendParams);
				}
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Playback defaults to automatic when the play attribute is absent.
	 */
	private void parsePlay(XmlPullParser xmlPullParser) {
		String strAutoPlay = xmlPullParser.getAttributeValue(null, "play");
		if (strAutoPlay != null) {
			this.autoPlay = Boolean.parseBoolean(strAutoPlay);
		} else
			this.autoPlay = true; ///default autoplay
	}

	private void setReportEnabled(String report) {
		reportEnabled = !TextUtils.isEmpty(scene) && "1".equals(report);

	}

	private void parseName(XmlPullParser xmlPullParser) {
		this.name = xmlPullParser.getAttributeValue(null, "name");
	}

	/**
	 * Applies x and y as translation of the parent container, not of this view; other properties
	 * are ignored, and a missing or non-ViewGroup parent is swallowed.
	 */
	@Override
	public void onPropertyChanged(String property, float proxyValue) {
		if (property == null) return;
		try {
			if (property.equals("x")) {
				((ViewGroup) (this.getParent())).setTranslationX(proxyValue);
			} else if (property.equals("y")) {
				((ViewGroup) (this.getParent())).setTranslationY(proxyValue);
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Always rebuilds the player, even for an unchanged path; path must not be null.
	 */
	public void setSource(String path) {
		if (!path.equals(src)) {
			this.src = path;
		}
		prepareMedia(src);
	}


	public void onHidden() {
		isShown = false;
		pausePlayback();
	}


	/**
	 * Does nothing unless the flag actually changes, so restart only matters on a change. Without
	 * a surface only the flag is stored for onSurfaceTextureAvailable. Restarting re-prepares from
	 * the start; stopping with restart schedules a release that is skipped while shown.
	 */
	public void setAutoPlay(boolean proxyAutoPlay, boolean proxyRestart) {
		if (this.autoPlay == proxyAutoPlay) return;
		this.autoPlay = proxyAutoPlay;
		if (surface != null) {
			if (this.autoPlay) {
				if (isShown && visibilityProp.getValue() == 1f) {
					//重播
					if (proxyRestart) {
						setSource(src);
					} else {
						startPlayback();
					}
				}
			} else {
				pausePlayback();
				if (proxyRestart) {
					releaseDelayed();
				}
			}
		}
	}

	/**
	 * Accepts only "true", "false" and "toggle"; any other value is ignored.
	 */
	public void setVisible(String value) {
		if (value.equals("true")) {
			this.show();
		} else if (value.equals("false")) {
			this.hide();
		} else if (value.equals("toggle")) {
			this.toggle();
		}
	}

	/**
	 * Ignores the parent's constraints and truncates the float size, so parseAttributes must have
	 * created widthProp and heightProp before layout.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension((int) widthProp.getValue(), (int) heightProp.getValue());
	}

	/**
	 * A player prepared after the context was released is discarded. Otherwise it starts silent if
	 * other music was playing or the view is muted, or it seeks to 0 so the first frame is
	 * displayed.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		try {
			if (actionContext.released) {
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
				return;
			}
			isPrepared = true;
			if (mediaPlayer != null) {
				duration = mediaPlayer.getDuration();
				if (autoPlay && isShown && visibilityProp.getValue() == 1f) {
					if (musicActive || muted) {
						mediaPlayer.setVolume(0, 0);
					} else {
						mediaPlayer.setVolume(volume, volume);
					}
					startPlayback();
				} else {
					if (!isLiving)
						mediaPlayer.seekTo(0); ///Show first frame
				}
			}
		} catch (Throwable e) {
		}
	}


	/**
	 * Wraps the new texture in a Surface; playback is rebuilt only when autoPlay, isShown and
	 * visibility all allow it, so parseAttributes must run first.
	 */
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		this.surface = new Surface(surface);
		if (autoPlay && isShown && visibilityProp.getValue() == 1f)
			setSource(src);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}


	/**
	 * Saves progress, then frees the player and the Surface. Returning true lets TextureView
	 * release the SurfaceTexture itself.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		isPrepared = false;
		try {
			if (mediaPlayer != null) {
				progress = (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Throwable e) {
		}

		try {
			if (this.surface != null) {
				this.surface.release();
				this.surface = null;
			}
		} catch (Throwable e) {
		}


		return true;

	}


	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	/**
	 * Programmatic alternative to the XML attributes; scene is assigned before setReportEnabled
	 * reads it, and setSource runs last.
	 */
	public void setupMedia(String src, int sceneType, String scene, String extend, String report) {
		this.sceneType = sceneType;
		this.scene = scene;
		this.parseExtendParams(extend);
		setReportEnabled(report);
		setSource(src);
	}

	/**
	 * While muted the stored volume becomes 0, e.g. setSound(0.8) while muted keeps 0 after a
	 * later unmute; the value is published as name.sound.
	 */
	public void setSound(float value) {
		try {
			if (muted)
				this.volume = 0;
			else
				this.volume = value;
			this.actionContext.setVariable(name + ".sound", "" + volume);
			if (mediaPlayer != null)
				mediaPlayer.setVolume(volume, volume);
		} catch (Throwable e) {
		}

	}

	/**
	 * Leaves volume untouched, so unmuting restores the previous level; name.sound is not updated.
	 */
	public void setVideoMute(boolean mute) {
		try {
			this.muted = mute;
			if (mediaPlayer != null) {
				mediaPlayer.setVolume(muted ? 0 : volume, muted ? 0 : volume);
			}
		} catch (Throwable e) {
		}
	}


	/**
	 * Defaults to 1 (visible) and registers no change listener.
	 */
	private void parseVisibility(XmlPullParser xmlPullParser) {
		String strValue = xmlPullParser.getAttributeValue(null, "visibility");
		visibilityProp = new PropertyValue(this.actionContext, "visibility", strValue, 1f, null, false);
	}


	/**
	 * Gain events set full volume 1.0 and loss or duck events set 0, both through setSound, so
	 * name.sound follows focus changes.
	 */
	private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int event) {
			switch (event) {
				case AudioManager.AUDIOFOCUS_GAIN:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
					setSound(1.0f);
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
					setSound(0f);
					break;
				default:
					break;
			}
		}
	};

	private boolean abandonAudioFocus() {
		boolean focusReleased = false;
		if (hasAudioFocus) {
			if (audioFocusListener != null) {
				hasAudioFocus = false;
				if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(audioFocusListener))
					focusReleased = true;
			}
		}
		return focusReleased;
	}



	/**
	 * Builds a player if none exists, which needs the surface, or resumes a prepared one.
	 */
	public void onVisible() {
		isShown = true;
		if (autoPlay && visibilityProp.getValue() == 1f) {
			if (mediaPlayer == null)
				setSource(this.src);
			else
				startPlayback();
		}
	}

	/**
	 * name is read first because parseSound publishes name.sound, and position before the
	 * translations below; the parent must be a ViewGroup, and AdContentView when defaultBitmap is
	 * given. Always returns true.
	 */
	public boolean parseAttributes(XmlPullParser xmlParser) {
		parseName(xmlParser);
		parsePosition(xmlParser);
		parseSize(xmlParser);
		parsePlay(xmlParser);
		parseLooping(xmlParser);
		parseSound(xmlParser);
		parseSource(xmlParser);
		parseScaleType(xmlParser);
		parseVisibility(xmlParser);
		parseDefaultBitmap(xmlParser);
		parseAudioFocus(xmlParser);
		parseScene(xmlParser);
		((ViewGroup) this.getParent()).setTranslationX(xPosition.getValue());
		((ViewGroup) this.getParent()).setTranslationY(yPosition.getValue());
		return true;
	}


	/**
	 * An unparsable value yields 0; an absent one keeps the current volume, which is still
	 * published.
	 */
	private void parseSound(XmlPullParser xmlPullParser) {
		String strSound = xmlPullParser.getAttributeValue(null, "sound");
		if (strSound != null) {
			//adjust volume
			try {
				this.volume = Float.parseFloat(strSound);
			} catch (Exception e) {
				this.volume = 0;
			}
		}
		this.actionContext.setVariable(this.name + ".sound", "" + volume);
	}

	/**
	 * Acts only when hidden; playback resumes only if autoPlay and isShown also hold.
	 */
	private void show() {
		if (this.visibilityProp.getValue() == 0) {
			this.visibilityProp.setValue(1f);
			this.setVisibility(VISIBLE);
			if (this.autoPlay && isShown)
				startPlayback();
		}

	}

	/**
	 * Requests focus before starting, then publishes name.play as "1", notifies playCallback and
	 * starts reporting; an unprepared player makes this a no-op, and onPrepared calls it once the
	 * prepare finishes.
	 */
	private void startPlayback() {
		try {
			if (mediaPlayer != null && isPrepared) {
				if (useAudioFocus)
					requestAudioFocus();
				mediaPlayer.start();
				if (name != null)
					actionContext.setVariable(name + ".play", "1");
				if (actionContext.playCallback != null)
					actionContext.playCallback.onPlay(name);
				startReport();

			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


}
