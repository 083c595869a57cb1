package jp.gr.java_conf.hakubyousai.dragonoidx;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's part under Robolectric: starts the real MainActivity, gives its surface callbacks a
 * 720x1200 bitmap-backed holder, and sends it touches and the Back key. Each posted frame is kept
 * whole, with the texts drawn in it.
 */
public class Device implements SurfaceHolder {
	public static final int WIDTH = 720;
	public static final int HEIGHT = 1200;

	/** A drawn text and the colour of its face (the shadow drawn under it is left out). */
	public static class Text {
		public final String text;
		public final int color;

		Text(String text, int color) {
			this.text = text;
			this.color = color;
		}
	}

	/** Records every drawText while drawing on the bitmap as usual. */
	private static class RecordingCanvas extends Canvas {
		final List<Text> texts = new ArrayList<Text>();

		RecordingCanvas(Bitmap bitmap) {
			super(bitmap);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			super.drawText(text, x, y, paint);
			// TextManager draws each text twice, its shadow first: the face replaces the shadow.
			int last = texts.size() - 1;
			if (last >= 0 && texts.get(last).text.equals(text)) {
				texts.remove(last);
			}
			texts.add(new Text(text, paint.getColor()));
		}
	}

	private ActivityController<MainActivity> m_oController;
	private final Bitmap m_oDrawing = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Bitmap m_oFrame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private RecordingCanvas m_oCanvas;
	private List<Text> m_lstTexts = new ArrayList<Text>();
	private long m_lFrames;
	private volatile boolean m_bNoCanvas;

	/** Launches MainActivity and hands it the surface. */
	public Device() {
		launch();
	}

	public MainActivity activity() {
		return m_oController.get();
	}

	public ActivityController<MainActivity> controller() {
		return m_oController;
	}

	private void launch() {
		m_oController = Robolectric.buildActivity(MainActivity.class).setup();
		SurfaceView view = activity().findViewById(R.id.surfaceViewMain);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(this);
			callback.surfaceChanged(this, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		}
	}

	/** While set, lockCanvas gives no canvas, as a surface that cannot be drawn on does. */
	public void noCanvas(boolean bNoCanvas) {
		m_bNoCanvas = bNoCanvas;
	}

	/** Stops and destroys the activity, so that both of its loops end. */
	public void finish() {
		if (!activity().isDestroyed()) {
			m_oController.pause().stop().destroy();
		}
	}

	/** Stops and destroys the activity, then launches it again on the same app data. */
	public void restart() {
		finish();
		launch();
	}

	/** A tap at screen pixels x, y: down, then up 150 ms later, as UserControl wants. */
	public void tap(int x, int y) {
		long lDown = SystemClock.uptimeMillis();
		touch(lDown, MotionEvent.ACTION_DOWN, x, y);
		sleep(150);
		touch(lDown, MotionEvent.ACTION_UP, x, y);
	}

	private void touch(long lDown, int nAction, int x, int y) {
		MotionEvent event = MotionEvent.obtain(lDown, SystemClock.uptimeMillis(), nAction, x, y, 0);
		activity().onTouchEvent(event);
		event.recycle();
	}

	/** The Back key, pressed and released. */
	public void back() {
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	public static void sleep(long lMillis) {
		try {
			Thread.sleep(lMillis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Waits until the screen has settled (past the states' touch guards, and the same texts in
	 * frames drawn over 300 ms), then returns the texts of the last frame.
	 */
	public List<Text> settle() {
		sleep(600);
		String strLast = null;
		long lLastFrames = -1;
		int nSame = 0;
		for (int i = 0; i < 60 && nSame < 3; i++) {
			String strNow = line();
			long lFrames = frames();
			nSame = (strNow.equals(strLast) && lFrames > lLastFrames) ? nSame + 1 : 0;
			strLast = strNow;
			lLastFrames = lFrames;
			sleep(100);
		}
		return texts();
	}

	/** The texts of the last posted frame. */
	public synchronized List<Text> texts() {
		return new ArrayList<Text>(m_lstTexts);
	}

	/** The texts of the last posted frame on one line. */
	public String line() {
		StringBuilder sb = new StringBuilder();
		for (Text t : texts()) {
			if (sb.length() > 0) {
				sb.append(" | ");
			}
			sb.append(t.text);
		}
		return sb.toString();
	}

	private synchronized long frames() {
		return m_lFrames;
	}

	/** The colour of the first text drawn exactly so in the last frame, or 0 if none was. */
	public int colorOf(String text) {
		for (Text t : texts()) {
			if (t.text.equals(text)) {
				return t.color;
			}
		}
		return 0;
	}

	/** Writes the last frame as a PNG file. */
	public synchronized void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			m_oFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	// ---- SurfaceHolder: the draw thread locks a canvas on the bitmap and posts it whole ----

	@Override
	public Canvas lockCanvas() {
		if (m_bNoCanvas) {
			return null;
		}
		m_oCanvas = new RecordingCanvas(m_oDrawing);
		return m_oCanvas;
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		synchronized (this) {
			new Canvas(m_oFrame).drawBitmap(m_oDrawing, 0, 0, null);
			m_lstTexts = ((RecordingCanvas) canvas).texts;
			m_lFrames++;
		}
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, WIDTH, HEIGHT);
	}

	@Override
	public Surface getSurface() {
		return null;
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void addCallback(Callback callback) {
	}

	@Override
	public void removeCallback(Callback callback) {
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void setFixedSize(int width, int height) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(int format) {
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
