/*
 * Runs the title menu as a per-frame state machine: Run advances the state and returns which main
 * mode to enter, while Draw renders the title and five menu boxes onto a SurfaceHolder. Draw
 * creates the display converter on its first call, and Start cannot leave that state until it
 * exists, so at least one Draw must happen before any button can be hit. A touch inside a box
 * moves to a Push state that shows that label in yellow for ten frames, then End waits for drawing
 * to finish and Run returns the chosen mode. Three volatile flags and synchronized blocks keep Run
 * and Draw from working on the state at the same time.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Thread;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import jp.gr.java_conf.hakubyousai.dragonoidx.Common.BitmapManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DisplayConverter;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DrawCommon;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.GameManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.SoundManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.TextManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.UserControl;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TitleStatus;

public class TitleThread {
	// 排他ロック
	private volatile boolean m_bLockRun;
	/**
	 * Set by Draw while it copies the state; Run skips its whole frame while this is true.
	 */
	private volatile boolean m_bLockDraw;
	/**
	 * True from just before the canvas is locked until it is posted; recycleBitmap waits on it so
	 * End does not proceed while a frame is being drawn.
	 */
	private volatile boolean m_bLockDrawing;

	// 各管理クラスインスタンス
	private UserControl	m_oUserControl;
	private GameManager m_oGameManager;
	private BitmapManager m_oBitmapManager;
	private TextManager m_oTextManager;
	private SoundManager m_oSoundManager;
	private DisplayConverter m_oDispConv;

	// フレーム数
	private long m_lFrameCount;

	// 内部状態
	private TitleStatus m_enStatus;
	/**
	 * Which button led to End; reset to Start in the Start state, which End maps to its default
	 * branch so Run returns Title.
	 */
	private TitleStatus m_enPushStatus;

	// 各オブジェクトの矩形
	private RectF m_rectBtnItem;
	private RectF m_rectBtnEquipment;
	private RectF m_rectBtnMonster;
	private RectF m_rectBtnField;
	private RectF m_rectBtnRecipe;

	/**
	 * The display converter is left null because the screen size is only known once Draw is
	 * called.
	 */
	public TitleThread(UserControl oUserControl, GameManager oGameManager,
			BitmapManager oBitmapManager, TextManager oTextManager,
			SoundManager oSoundManager) {
		// 排他制御用
		m_bLockRun = false;
		m_bLockDraw = false;
		m_bLockDrawing = false;
		// 各管理クラス
		m_oUserControl = oUserControl;
		m_oGameManager = oGameManager;
		m_oBitmapManager = oBitmapManager;
		m_oTextManager = oTextManager;
		m_oSoundManager = oSoundManager;
		m_oDispConv = null;
		// 内部状態初期化
		m_enStatus = TitleStatus.Start;
		// 各オブジェクトの矩形
		m_rectBtnItem = new RectF();
		m_rectBtnEquipment = new RectF();
		m_rectBtnMonster = new RectF();
		m_rectBtnField = new RectF();
		m_rectBtnRecipe = new RectF();
	}

	// 内部ステータスを調べて、処理実行
	public MainStatus Run() {
		// Stays Title on every call except the one that handles End after a button press.
		MainStatus oResMainStatus = MainStatus.Title;
		// 描画中は処理しない
		// The check and the lock are taken together, so Draw cannot start copying in between.
		synchronized (this) {
			m_bLockRun = !m_bLockDraw;
		}
		if (m_bLockRun) {
			// While this is true, Draw returns early, so a frame is never drawn halfway through a
			// state change.
			// 内部ステータス別に処理実行
			switch (m_enStatus) {
			// 開始時
			case Start:
				// 画像読み込み
				if (m_oDispConv != null) {
					// Reached only once Draw has built m_oDispConv; until then the state stays
					// Start and nothing is laid out.
					loadBitmap();
					m_lFrameCount = 0;
					// 各オブジェクトの矩形
					final float x10 = m_oDispConv.getX(110);
					// Boxes span design x 110 to 610 and are 100 units tall with 20-unit gaps:
					// item 360–460, equipment 480–580, and so on down to recipe at 840–940.
					final float x60 = m_oDispConv.getX(610);
					m_rectBtnItem.set(x10, m_oDispConv.getY(360), x60,
							m_oDispConv.getY(460));
					m_rectBtnEquipment.set(x10, m_oDispConv.getY(480), x60,
							m_oDispConv.getY(580));
					m_rectBtnMonster.set(x10, m_oDispConv.getY(600), x60,
							m_oDispConv.getY(700));
					m_rectBtnField.set(x10, m_oDispConv.getY(720), x60,
							m_oDispConv.getY(820));
					m_rectBtnRecipe.set(x10, m_oDispConv.getY(840), x60,
							m_oDispConv.getY(940));
					m_enPushStatus = TitleStatus.Start;
					// 状態を実行中に移行
					m_enStatus = TitleStatus.Run;
				}
				break;
			// 実行中
			case Run:
				m_lFrameCount++;
				// Touches are ignored for the first ten frames after entering Run, so frames 1 to
				// 9 after leaving Start do nothing.
				if (m_lFrameCount >= 10 && m_oDispConv != null) {
					// Boxes are tested top to bottom and only the first hit is taken; setTouchUsed
					// marks the touch as consumed and the counter restarts for the Push state's
					// ten-frame delay.
					if (m_oUserControl.isTouch(m_rectBtnItem)) {
						// アイテムモードへ進む
						m_oUserControl.setTouchUsed();
						m_lFrameCount = 0;
						m_enStatus = TitleStatus.PushItem;
					} else if (m_oUserControl.isTouch(m_rectBtnEquipment)) {
						// 装備モードへ進む
						m_oUserControl.setTouchUsed();
						m_lFrameCount = 0;
						m_enStatus = TitleStatus.PushEquipment;
					} else if (m_oUserControl.isTouch(m_rectBtnMonster)) {
						// モンスターモードへ進む
						m_oUserControl.setTouchUsed();
						m_lFrameCount = 0;
						m_enStatus = TitleStatus.PushMonster;
					} else if (m_oUserControl.isTouch(m_rectBtnField)) {
						// フィールドモードへ進む
						m_oUserControl.setTouchUsed();
						m_lFrameCount = 0;
						m_enStatus = TitleStatus.PushField;
					} else if (m_oUserControl.isTouch(m_rectBtnRecipe)) {
						// レシピモードへ進む
						m_oUserControl.setTouchUsed();
						m_lFrameCount = 0;
						m_enStatus = TitleStatus.PushRecipe;
					}
				}
				break;
			case PushItem:
				// Each Push state holds for ten Run calls so Draw can show the pressed label in
				// yellow before leaving.
				m_lFrameCount++;
				if (m_lFrameCount >= 10) {
					// アイテムモードへ進む
					m_lFrameCount = 0;
					m_enStatus = TitleStatus.End;
					// Remembered so End can still tell which mode to return after m_enStatus moves
					// on.
					m_enPushStatus = TitleStatus.PushItem;
				}
				break;
			case PushEquipment:
				m_lFrameCount++;
				if (m_lFrameCount >= 10) {
					// 装備モードへ進む
					m_lFrameCount = 0;
					m_enStatus = TitleStatus.End;
					m_enPushStatus = TitleStatus.PushEquipment;
				}
				break;
			case PushMonster:
				m_lFrameCount++;
				if (m_lFrameCount >= 10) {
					// モンスターモードへ進む
					m_lFrameCount = 0;
					m_enStatus = TitleStatus.End;
					m_enPushStatus = TitleStatus.PushMonster;
				}
				break;
			case PushField:
				m_lFrameCount++;
				if (m_lFrameCount >= 10) {
					// フィールドモードへ進む
					m_lFrameCount = 0;
					m_enStatus = TitleStatus.End;
					m_enPushStatus = TitleStatus.PushField;
				}
				break;
			case PushRecipe:
				m_lFrameCount++;
				if (m_lFrameCount >= 10) {
					// レシピモードへ進む
					m_lFrameCount = 0;
					m_enStatus = TitleStatus.End;
					m_enPushStatus = TitleStatus.PushRecipe;
				}
				break;
			// 終了時
			case End:
				// 画像の破棄
				recycleBitmap();
				// Reset to Start so a later return to the title lays everything out again;
				// recycleBitmap just above blocks until no frame is being drawn.
				m_enStatus = TitleStatus.Start;
				// タップした場合は、それに応じたモードに進む
				switch (m_enPushStatus) {
				case PushItem:
					oResMainStatus = MainStatus.ModeItem;
					break;
				case PushEquipment:
					oResMainStatus = MainStatus.ModeEquipment;
					break;
				case PushMonster:
					oResMainStatus = MainStatus.ModeMonster;
					break;
				case PushField:
					oResMainStatus = MainStatus.ModeField;
					break;
				case PushRecipe:
					oResMainStatus = MainStatus.ModeRecipe;
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			// Released so the next Draw call is allowed to render.
			m_bLockRun = false;
		}

		return oResMainStatus;
	}

	// 描画イベント
	public void Draw(SurfaceHolder holder, int w, int h) {
		// 表示座標変換クラスの初期化
		if (m_oDispConv == null) {
			// Built once from the first surface size; later calls with a different w and h keep
			// the first converter.
			m_oDispConv = new DisplayConverter(w, h);
		}
		// 初期化されていない場合は描画しない
		// TitleStatus.Start は画像読み込みを行っているだけ
		// TitleStatus.End は画像の破棄を行っているだけ
		synchronized (this) {
			// Start and End have nothing ready to show, and a Run frame in progress would change
			// the state underneath the copy.
			if (m_enStatus.equals(TitleStatus.Start)
					|| m_enStatus.equals(TitleStatus.End) || m_bLockRun) {
				return;
			}
			// 描画フラグを立てる
			m_bLockDraw = true;
		}
		// 状態を退避
		final TitleStatus nCurrentStatus = m_enStatus;
		// Only the copy of the state needs this guard; the rest of the frame uses the snapshot and
		// m_bLockDrawing.
		m_bLockDraw = false;
		m_bLockDrawing = true;
		// lockCanvas returns null when the surface is not available, so the frame is dropped and
		// the drawing flag cleared.
		Canvas canvas = holder.lockCanvas();
		if (canvas == null) {
			m_bLockDrawing = false;
			return;
		}
		try {
			// 背景を黒色でクリア
			canvas.drawColor(Color.BLACK);
			// タイトル描画
			RectF title = new RectF();
			// The title fills design rows 0–200 across the full 720-unit width and the subtitle
			// rows 200–260; font sizes are multiplied by the same scale as the coordinates.
			title.set(	m_oDispConv.getX(  0), m_oDispConv.getY(  0),
					m_oDispConv.getX(720), m_oDispConv.getY(200));
			m_oTextManager.drawTextCenterN(canvas, title, "Dragonoid X", 0,
					TextColor.Red, 100 * m_oDispConv.getScale());
			RectF subtitle = new RectF();
			subtitle.set(	m_oDispConv.getX(  0), m_oDispConv.getY(200),
					m_oDispConv.getX(720), m_oDispConv.getY(260));
			m_oTextManager.drawTextCenterN(canvas, subtitle,
					"～世告げの姫と情弱の迷宮～", 0, TextColor.Orange,
					40 * m_oDispConv.getScale());
			// 各機能の選択肢を描画
			DrawCommon.drawWindowBasic(canvas, new RectF(m_rectBtnItem),
					m_oDispConv.getScale());
			// Each box is drawn from a copy of its rectangle, and its label turns yellow only
			// while that box's Push state is the snapshot taken above.
			if (nCurrentStatus.equals(TitleStatus.PushItem)) {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnItem, "つかうもの", 0,
						TextColor.Yellow, 65 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnItem, "つかうもの", 0,
						TextColor.White, 65 * m_oDispConv.getScale());
			}
			DrawCommon.drawWindowBasic(canvas, new RectF(m_rectBtnEquipment),
					m_oDispConv.getScale());
			if (nCurrentStatus.equals(TitleStatus.PushEquipment)) {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnEquipment, "そうびひん", 0,
						TextColor.Yellow, 65 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnEquipment, "そうびひん", 0,
						TextColor.White, 65 * m_oDispConv.getScale());
			}
			DrawCommon.drawWindowBasic(canvas, new RectF(m_rectBtnMonster),
					m_oDispConv.getScale());
			if (nCurrentStatus.equals(TitleStatus.PushMonster)) {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnMonster, "モンスター", 0,
						TextColor.Yellow, 65 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnMonster, "モンスター", 0,
						TextColor.White, 65 * m_oDispConv.getScale());
			}
			DrawCommon.drawWindowBasic(canvas, new RectF(m_rectBtnField),
					m_oDispConv.getScale());
			if (nCurrentStatus.equals(TitleStatus.PushField)) {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnField, "フィールド", 0,
						TextColor.Yellow, 65 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnField, "フィールド", 0,
						TextColor.White, 65 * m_oDispConv.getScale());
			}
			DrawCommon.drawWindowBasic(canvas, new RectF(m_rectBtnRecipe),
					m_oDispConv.getScale());
			if (nCurrentStatus.equals(TitleStatus.PushRecipe)) {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnRecipe, "レシピ帳", 0,
						TextColor.Yellow, 65 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextCenterN(canvas, m_rectBtnRecipe, "レシピ帳", 0,
						TextColor.White, 65 * m_oDispConv.getScale());
			}
		} finally {
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
			// Cleared even when a draw call throws, or End would wait for it for ever.
			m_bLockDrawing = false;
		}
	}

	// 画像の読み込み
	private void loadBitmap() {

	}

	// 画像の破棄
	private void recycleBitmap() {
		// 描画が終わるまで待つ
		while (m_bLockDrawing) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
