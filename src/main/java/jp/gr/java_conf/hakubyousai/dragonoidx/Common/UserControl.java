/*
 * Keeps the latest single-finger touch, a back-key flag and accelerometer readings for a game loop
 * to poll. SetTouchEvent stores the action, the position, the touch-down time and point, and the
 * drag path. isTouch, isMoveNow and isMoveEnd test that state against rectangles and time windows.
 * The caller then marks an up or a move as handled with setTouchUsed or setMoveUsed, so it is not
 * acted on twice. isMoveLine cuts the drag path to the part between a start rectangle and an end
 * rectangle, which getMoveList can return.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Common;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class UserControl implements SensorEventListener {

	// SystemタッチダウンしてからMISS_TOUCH_TIMEは、短すぎる時間
	private final long MISS_TOUCH_TIME = 100;
	// SystemタッチダウンしてからSHORT_TOUCH_TIMEまでが、おされたという時間
	private final long SHORT_TOUCH_TIME = 500;
	// SystemタッチダウンしてからMOVE_TIMEまでは、移動時間
	private final long MOVE_TIME = 501;

	// Systemタッチダウン時間
	private long m_lSystemTouchDownTime;
	// 開始Point
	private Point m_oDownPoint = null;

	// タッチ、イベントフラグ
	private boolean m_bActionUp_Used = true;	// アクションアップ―使用済
	/**
	 * Both flags start as used, so no up or move counts as pending before the first event of that
	 * kind arrives.
	 */
	private boolean m_bActionMove_Used = true;	// アクションムーブ使用済
	
	// アクションムーブ リスト
	private List<Point> m_lstMovePoint = null;
	/**
	 * Filled only by isMoveLine, and only when it finds a path from the start rectangle to the end
	 * rectangle; otherwise it is empty.
	 */
	private List<Point> m_lstMovePointClip = null;

	// アクション、タッチX、タッチY
	private int m_nAction = 4;
	private float m_fTouchX = 0.0f;
	private float m_fTouchY = 0.0f;

	// バックキー
	private boolean m_bBackKey = false;

	// センサー
    private SensorManager m_oSensorManager;

	// センサー値
    private float[] m_fSensorAcceleroMeter;

    // コンストラクタ
	public UserControl(Context oContext) {
        // No sensor is registered here; one of the start methods must be called before any reading
        // arrives, and the readings stay zero until then.
        super();

    	// SensorManager
        m_oSensorManager = (SensorManager) oContext.getSystemService(Context.SENSOR_SERVICE);

        // SensorValues
        m_fSensorAcceleroMeter = new float[3];

        // Point
    	m_oDownPoint = new Point();

    	// List(PointList)
        m_lstMovePoint = new ArrayList<Point>();
        m_lstMovePointClip = new ArrayList<Point>();
    }

    @Override
    protected void finalize() throws Throwable {
        stopSensor();

        super.finalize();
    }

    // アクション
    public int Action() {
    	return m_nAction;
    }

    // タッチX座標
    public int X() {
        // The cast truncates toward zero, so a touch at 12.9 reports 12.
        return (int)m_fTouchX;
    }

    // タッチY座標
    public int Y() {
        return (int)m_fTouchY;
    }

	// Back Key
	public boolean BackKey() {
		// Reads and clears the flag, so after one setBackKey the first call returns true and the
		// next returns false.
		boolean bBackKey = m_bBackKey;
		m_bBackKey = false;
		return bBackKey;
	}

    // タッチセッター
    public synchronized void SetTouchEvent(MotionEvent oMe) {
		// Synchronized with isMoveLine and getMoveList, so the lists are never cleared or
		// appended while those read them.
		// Only events whose action index is 0 are recorded, so a second finger going down or up is
		// ignored.
		if (oMe.getPointerCount() > 0 && oMe.getActionIndex() == 0) {
			// アクション
	    	m_nAction = oMe.getAction();
	    	// タッチX座標
			m_fTouchX = oMe.getX();
			// タッチY座標
	    	m_fTouchY = oMe.getY();

	    	// Only ACTION_DOWN starts a new gesture: it fixes the time that every time window is
	    	// measured from and empties both path lists, so a new drag never continues the last
	    	// one.
	    	if (m_nAction == MotionEvent.ACTION_DOWN) {
				// systemタッチダウン時間
		    	m_lSystemTouchDownTime = System.currentTimeMillis();
				// 開始Point
		    	m_oDownPoint.set((int)m_fTouchX, (int)m_fTouchY);

		    	// リスト
				m_lstMovePoint.clear();
				m_lstMovePointClip.clear();
	    	} else if (m_nAction == MotionEvent.ACTION_UP) {
				// アクションアップ―使用済
	    		m_bActionUp_Used = false;
	    	} else if (m_nAction == MotionEvent.ACTION_MOVE) {
				// アクションムーブ使用済
	    		m_bActionMove_Used = false;
				Point pointMove = new Point();

				pointMove.set((int)m_fTouchX, (int)m_fTouchY);
				m_lstMovePoint.add(pointMove);
	    	}
		}
    }

	// Back Key
    public void setBackKey() {
		m_bBackKey = true;
    }
	// Back Key
    public void releaseBackKey() {
		m_bBackKey = false;
    }

	// タッチ対象(ボタン、オブジェクト..)の、時間チェック
	public boolean isTouch(RectF rect) {
		// Time is measured from touch-down to this call, not to the release. Example: with a
		// release inside rect (edges included) and touch-down at t, a check at t+300 ms gives true
		// and a check at t+80 ms gives false. It keeps returning true on every check until
		// setTouchUsed.
		if (m_nAction == MotionEvent.ACTION_UP &&
			m_bActionUp_Used == false &&
			m_fTouchX >= rect.left &&
			m_fTouchX <= rect.right &&
			m_fTouchY >= rect.top &&
			m_fTouchY <= rect.bottom &&
			(System.currentTimeMillis() - m_lSystemTouchDownTime) > MISS_TOUCH_TIME &&
			(System.currentTimeMillis() - m_lSystemTouchDownTime) < SHORT_TOUCH_TIME) {
			return true;
		}
		return false;
	}
	// タッチ使用済
	public void setTouchUsed() {
		// isMoveEnd reads the same flag, so this also ends a pending drag end.
		m_bActionUp_Used = true;
	}

	// 対象 in Touch(移動中)チェック
	public boolean isMoveNow(Rect rect) {
		// True while the finger moves inside rect (edges included) more than 501 ms after
		// touch-down, until setMoveUsed; the float position is compared with the integer bounds.
		if (m_nAction == MotionEvent.ACTION_MOVE &&
			m_bActionMove_Used == false &&
			m_fTouchX >= rect.left &&
			m_fTouchX <= rect.right &&
			m_fTouchY >= rect.top &&
			m_fTouchY <= rect.bottom &&
			(System.currentTimeMillis() - m_lSystemTouchDownTime) > MOVE_TIME) {
			return true;
		}
		return false;
	}
	// ムーブ使用済
	public void setMoveUsed() {
		m_bActionMove_Used = true;
	}

	// 移動ライン - sFood
	public synchronized List<Point> getMoveList(boolean bMoveClip) {
		// The clipped line is returned only after isMoveLine has filled it; otherwise the raw line
		// is returned. Both are copies, so touches that arrive later do not change them.
		if (bMoveClip == true) {
			if (m_lstMovePointClip.size() > 0) {
				return new ArrayList<Point>(m_lstMovePointClip);
			} else {
				return new ArrayList<Point>(m_lstMovePoint);
			}
		}
		return new ArrayList<Point>(m_lstMovePoint);
	}

	// 移動ライン - 移動完了チェック
	public boolean isMoveEnd() {
		// Any release more than 501 ms after touch-down counts, wherever it lands; it stays true
		// until setTouchUsed, because it shares the up flag with isTouch.
		if (m_nAction == MotionEvent.ACTION_UP &&
			m_bActionUp_Used == false &&
			(System.currentTimeMillis() - m_lSystemTouchDownTime) > MOVE_TIME) {
			return true;
		}
		return false;
	}
	
	public boolean isMoveEnd(Rect rectStart, Rect rectEnd) {
		if (isMoveEnd()) {
			// Only after the time test passes, the touch-down point is tested against the start
			// rectangle and the release point against the end rectangle, edges included.
			if (m_oDownPoint.x >= rectStart.left &&
				m_oDownPoint.x <= rectStart.right &&
				m_oDownPoint.y >= rectStart.top &&
				m_oDownPoint.y <= rectStart.bottom) {
				if (m_fTouchX >= rectEnd.left &&
					m_fTouchX <= rectEnd.right &&
					m_fTouchY >= rectEnd.top &&
					m_fTouchY <= rectEnd.bottom) {
					return true;
				}
			}
		}
		return false;
	}

	// 移動ライン - sFood終了、開始対象 in Lineチェック
	public synchronized boolean isMoveLine(Rect rectStart, Rect rectEnd) {
		// Synchronized with SetTouchEvent, so no move is appended while the line is scanned.
		boolean bInStart = false;
		boolean bInEnd = false;
		// Each call builds the clip afresh, so a gesture checked on several frames holds no
		// repeated points.
		m_lstMovePointClip.clear();

		// Points before the first one inside rectStart are skipped. From there each point is added
		// until one lands in rectEnd, which ends the scan without being added. Example: outside,
		// in start, between, in end, after gives a clip of the in-start and between points and
		// returns true. A point inside both rectangles counts as start.
		for (int i = 0; i < m_lstMovePoint.size(); i++) {
			if (bInStart && bInEnd) break;

			if (isPointInRect(m_lstMovePoint.get(i), rectStart)) {
				bInStart = true;
				m_lstMovePointClip.add(m_lstMovePoint.get(i));
			} else if (bInStart && isPointInRect(m_lstMovePoint.get(i), rectEnd)) {
				bInEnd = true;
			} else if (bInStart) {
				m_lstMovePointClip.add(m_lstMovePoint.get(i));
			}
		}

		if (bInStart && bInEnd) {
			return true;
		} else {
			// A path that never reaches rectEnd after rectStart leaves the clip empty, so
			// getMoveList(true) then falls back to the raw path.
			m_lstMovePointClip.clear();
		}
		return false;
	}

	// sFood終了、開始対象 in Lineチェック
	public boolean isPointInRect(Point point, Rect rect) {
		// Edges count as inside on all four sides, unlike Rect.contains, which excludes the right
		// and bottom edges.
		if (point.x >= rect.left &&
			point.x <= rect.right &&
			point.y >= rect.top &&
			point.y <= rect.bottom) {
			return true;
		}

		return false;
	}


	// センサー停止
	public void stopSensor() {
		m_oSensorManager.unregisterListener(this);
	}

	// 3軸(加速度)センサー開始
	public void startSensor_AcceleroMeter() {
        // Motion sensors use the game rate and environmental ones the normal rate; onSensorChanged
        // keeps only accelerometer values, so events from any other sensor started here are
        // received and dropped.
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_GAME);
	}

	// 光学センサー開始
	public void startSensor_Light() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	// 地磁気センサー開始
	public void startSensor_MagneticField() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_GAME);
	}

	// 周辺温度センサー開始
	public void startSensor_AmbientTemperature() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	// 近接センサー開始
	public void startSensor_Proximity() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	// ジャイロセンサー開始
	public void startSensor_GyroScope() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_GAME);
	}

	// 重力センサー開始
	public void startSensor_Gravity() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_GAME);
	}

	// 線形加速度センサー開始
	public void startSensor_LinearAcceleration() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_GAME);
	}

	// 気圧センサー開始
	public void startSensor_Pressure() {
        Sensor oSensor = m_oSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
		m_oSensorManager.registerListener(this, oSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	
	// sensor(accelerometer)get
	public float[] getSensorAcceleroMeter() {
		// Returns the array itself, which onSensorChanged overwrites in place, so a held reference
		// sees later readings.
		return m_fSensorAcceleroMeter;
	}


	/*
	 * センサー
	 */
    // センサー状態変化
    @Override
    public void onAccuracyChanged(Sensor oSensor, int nAccuracy) { }
    // センサーの値変化
    @Override
    public void onSensorChanged(SensorEvent oSensorEvent) {
    	if (oSensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
    		// 3軸加速度センサー
    		m_fSensorAcceleroMeter[0] = oSensorEvent.values[0];
    		m_fSensorAcceleroMeter[1] = oSensorEvent.values[1];
    		m_fSensorAcceleroMeter[2] = oSensorEvent.values[2];
    	}
    }
}
