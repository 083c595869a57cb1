/*
 * Runs the field-browsing screen as a per-frame state machine. Start loads the continents from the
 * database and lays out every touch rectangle. Run1 picks a continent, Run2 picks a field from
 * that continent's paged list, and Run3 shows the field's collectable items and monsters with
 * detail popups; End then returns Title and resets to Start. Draw renders whatever state Run last
 * left, using rectangles scaled by a DisplayConverter that Draw itself creates, so Start cannot
 * proceed until Draw has run once. Run and Draw share the selection indexes, page numbers and
 * frame counters, and the volatile flags plus the synchronized blocks keep one from reading them
 * while the other is mid-step.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Thread;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.hakubyousai.dragonoidx.Common.BitmapManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.CommonDraw;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DatabaseManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DisplayConverter;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DrawCommon;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.GameManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.SoundManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.TextManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.UserControl;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Continent;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Field;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Item;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Monster;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.ModeFieldStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * フィールドモードスレッドクラス
 * 
 */
public class ModeFieldThread {
	
	/**
	 * Raised by Run for the whole of one step; Draw tests it inside the synchronized block and
	 * skips its frame while it is set.
	 */
	private volatile boolean m_bLockRun;		// Thread-Run用排他ロック
	/**
	 * Raised by Draw only while it copies the shared fields into locals; Run returns at once,
	 * doing nothing, when it sees it set.
	 */
	private volatile boolean m_bLockDraw;	// Thread-Run-Draw用排他ロック
	/**
	 * Raised by Draw from the snapshot until the canvas is posted; recycleBitmap polls it so the
	 * End step waits for a frame in progress.
	 */
	private volatile boolean m_bLockDrawing;	// Thread-Draw-recycle用排他ロック

	private UserControl m_oUserControl;		// ユーザーコントロールクラス
	private GameManager m_oGameManager;		// ゲーム進行管理クラス
	private BitmapManager m_oBitmapManager;	// ビットマップ管理クラス
	private TextManager m_oTextManager;		// テキスト管理クラス
	private SoundManager m_oSoundManager;	// サウンド管理クラス
	private DatabaseManager m_oDatabaseManager;	// DB管理クラス
	private CommonDraw m_oCommonDraw;		// 共通描画クラス
	private DisplayConverter m_oDispConv;	// 実画面/仮想画面変換クラス

	private SQLiteDatabase m_db;		// DBハンドル

	private List<Continent> m_lstContinent;	// 大陸リスト
	private List<Field> m_lstField;			// フィールドリスト

	/**
	 * -1 means no continent chosen; otherwise an index into both m_lstContinent and
	 * m_lstRectContinent, which Start builds with the same length and order.
	 */
	private int m_nContinent;	// 選択中の大陸ボタンインデックス
	/**
	 * -1 means no field chosen; otherwise an absolute index into m_lstField, not a slot number on
	 * the current page.
	 */
	private int m_nField;		// 選択中のフィールドボタンインデックス
	/**
	 * 1-based page of the field list at 16 fields per page; -1 until Run2 is first entered.
	 */
	private int m_nFieldListPage; // 選択中のフィールドリストページ

	/**
	 * 1-based pages of the info lists; they only matter when a list holds more than 8 entries,
	 * which are then shown 6 per page.
	 */
	private int m_nFInfoCollectingPage;	// 選択中の採集アイテム情報ページ
	private int m_nFInfoMonsterPage;	// 選択中のモンスター情報ページ

	/**
	 * Absolute index of the item or monster whose popup is open, or -1; while either is set, Run3
	 * accepts only the close button or the Back key.
	 */
	private int m_nSubItemIndex;		// アイテムサブウィンドウ表示用インデックス
	private int m_nSubMonsterIndex;		// モンスターサブウィンドウ表示用インデックス

	/**
	 * Zeroed on each state change and incremented on every Run call; the first nine calls in a
	 * state skip input handling and the tenth is the first to examine touches.
	 */
	private long m_lFrameCount;		// 画面共通フレームカウント
	/**
	 * Blink counters: after a selection is made, Run1 and Run2 increment theirs and move on once
	 * it exceeds 15, that is, on the 16th call after the selection.
	 */
	private long m_lRun1FrameCount;	// フレームカウント算出用変数
	private long m_lRun2FrameCount;	// フレームカウント算出用変数
	private long m_lRun3FrameCount;	// フレームカウント算出用変数

	/**
	 * Height depends on how many continents Start loaded.
	 */
	private RectF m_rectContinentWindow;	// 大陸選択窓四角形データ
	/**
	 * One touch rectangle per continent, in the same order as m_lstContinent.
	 */
	private List<RectF> m_lstRectContinent;	// 大陸情報四角形リスト

	private RectF m_rectFieldWindow;		// フィールド選択窓四角形データ
	/**
	 * 16 fixed slots (2 columns by 8 rows) reused on every page; slot i on page p stands for field
	 * (p-1)*16+i.
	 */
	private List<RectF> m_lstRectField;		// フィールド選択肢四角形リスト
	private RectF m_rectBackPage;			// フィールド選択肢前ページ四角形データ
	private RectF m_rectNextPage;			// フィールド選択肢次ページ四角形データ

	private RectF m_rectFInfoFieldName;				// フィールド名表示領域データ
	/**
	 * 8 slots in 2 columns by 4 rows at virtual y 270-510; the last row (slots 6 and 7) covers the
	 * same band as the item page buttons, and only slots 0-5 are used once paging is on.
	 */
	private List<RectF> m_lstRectFInfoCollecting;	// 採集アイテム情報表示領域リスト
	private RectF m_rectFInfoCollectingBackPage;	// 採集アイテム情報前ページ四角形データ
	private RectF m_rectFInfoCollectingNextPage;	// 採集アイテム情報次ページ四角形データ
	/**
	 * Same layout as the item slots shifted down by 300 (y 570-810); slots 6 and 7 share the band
	 * of the monster page buttons.
	 */
	private List<RectF> m_lstRectFInfoMonster;		// モンスター情報表示領域リスト
	private RectF m_rectFInfoMonsterBackPage;		// モンスター情報前ページ四角形データ
	private RectF m_rectFInfoMonsterNextPage;		// モンスター情報次ページ四角形データ

	private RectF m_rectTopBack;		// 戻るボタン四角形データ

	/**
	 * Header boxes naming the chosen continent and field in Run2 and Run3; touching them also
	 * navigates back to the matching selection screen.
	 */
	private RectF m_rectSelectContinent;	// 選択した大陸四角形データ
	private RectF m_rectSelectField;		// 選択したフィールド四角形データ

	/**
	 * Shared by both popups: passed to CommonDraw when a popup is drawn, and tested for touches in
	 * Run3.
	 */
	private RectF m_rectSubWindowClose;		// サブウィンドウ閉じる四角形データ

	/**
	 * Moves Start to Run1 to Run2 to Run3, with backward moves to Run1 or Run2 and a move to End
	 * from any Run state; End sets it back to Start.
	 */
	private ModeFieldStatus m_enStatus;		// ステータス

	/**
	 * コンストラクタ
	 *
	 * @param UserControl userControl ユーザーコントロールクラスのインスタンス
	 * @param GameManager gameManager ゲーム進行管理クラスのインスタンス
	 * @param BitmapManager bitmapManager ビットマップ管理クラスのインスタンス
	 * @param TextManager textManager テキスト管理クラスのインスタンス
	 * @param SoundManager soundManager サウンド管理クラスのインスタンス
	 * @param DatabaseManager databaseManager DB管理クラスのインスタンス
	 * @param CommonDraw commonDraw 共通描画クラスのインスタンス
	 */
	public ModeFieldThread(
			UserControl userControl,
			GameManager gameManager,
			BitmapManager bitmapManager,
			TextManager textManager,
			SoundManager soundManager,
			DatabaseManager databaseManager,
			CommonDraw commonDraw) {

		// メンバ変数初期化
		this.m_bLockRun = false;
		this.m_bLockDraw = false;
		this.m_bLockDrawing = false;

		// Every reference is nulled first and then assigned from the arguments, so no manager is
		// left unset after construction.
		this.m_oUserControl = null;
		this.m_oGameManager = null;
		this.m_oBitmapManager = null;
		this.m_oTextManager = null;
		this.m_oSoundManager = null;
		this.m_oDatabaseManager = null;
		this.m_oCommonDraw = null;
		this.m_oDispConv = null;

		// 引数からクラスインスタンスを初期化
		this.m_oUserControl = userControl;
		this.m_oGameManager = gameManager;
		this.m_oBitmapManager = bitmapManager;
		this.m_oTextManager = textManager;
		this.m_oSoundManager = soundManager;
		this.m_oDatabaseManager = databaseManager;
		this.m_oCommonDraw = commonDraw;

		// DBハンドル取得
		this.m_db = this.m_oDatabaseManager.getReadableDatabase();

		// リスト初期化
		this.m_lstContinent = new ArrayList<Continent>();
		// Both lists stay empty until Start and Run1 query the database.
		this.m_lstField = new ArrayList<Field>();

		// 変数初期化
		this.m_nContinent = -1;
		// -1 marks "nothing selected" for each index and page; Start assigns them again, so
		// returning to this mode never reuses an old selection.
		this.m_nField = -1;
		this.m_nFieldListPage = -1;

		this.m_nFInfoCollectingPage = -1;
		this.m_nFInfoMonsterPage = -1;

		this.m_nSubItemIndex = -1;
		this.m_nSubMonsterIndex = -1;

		this.m_rectContinentWindow = null;
		this.m_lstRectContinent = null;

		this.m_rectFieldWindow = null;
		this.m_lstRectField = null;
		this.m_rectBackPage = null;
		this.m_rectNextPage = null;

		this.m_rectFInfoFieldName = null;
		this.m_lstRectFInfoCollecting = null;
		this.m_rectFInfoCollectingBackPage = null;
		this.m_rectFInfoCollectingNextPage = null;
		this.m_lstRectFInfoMonster = null;
		this.m_rectFInfoMonsterBackPage = null;
		this.m_rectFInfoMonsterNextPage = null;

		this.m_rectTopBack = null;

		this.m_rectSelectContinent = null;
		this.m_rectSelectField = null;

		this.m_rectSubWindowClose = null;

		// Start keeps the first Run calls waiting until Draw supplies a DisplayConverter.
		this.m_enStatus = ModeFieldStatus.Start;

		// クラスインスタンス生成
		this.m_rectContinentWindow = new RectF();
		// The rectangles are allocated once here and only filled in with set() during Start,
		// because screen coordinates depend on the DisplayConverter.
		this.m_lstRectContinent = new ArrayList<RectF>();

		this.m_rectFieldWindow = new RectF();
		this.m_lstRectField = new ArrayList<RectF>();
		this.m_rectBackPage = new RectF();
		this.m_rectNextPage = new RectF();

		this.m_rectFInfoFieldName = new RectF();
		this.m_lstRectFInfoCollecting = new ArrayList<RectF>();
		this.m_rectFInfoCollectingBackPage = new RectF();
		this.m_rectFInfoCollectingNextPage = new RectF();
		this.m_lstRectFInfoMonster = new ArrayList<RectF>();
		this.m_rectFInfoMonsterBackPage = new RectF();
		this.m_rectFInfoMonsterNextPage = new RectF();

		this.m_rectTopBack = new RectF();

		this.m_rectSelectContinent = new RectF();
		this.m_rectSelectField = new RectF();

		this.m_rectSubWindowClose = new RectF();
	}

	/**
	 * このクラス処理メイン関数
	 *
	 * スレッド実行用の処理を記述する。
	 *
	 * @return MainStatus このスレッドが実行中のメイン画面モードを返す。
	 */
	public MainStatus Run() {
		// Each call performs one frame of logic and returns ModeField; only the End step returns
		// Title.
		MainStatus returnStatus = MainStatus.ModeField;	// このクラスのメイン画面モード

		// 排他ロック
		synchronized (this) {
			// If Draw is copying the shared state at this moment, this frame's logic is skipped
			// entirely rather than waiting.
			if (this.m_bLockDraw) {
				return returnStatus;
			}
			// Set under the same lock as the check above, so Draw sees it and skips its frame until
			// this step finishes.
			this.m_bLockRun = true;
		}

		// 処理振り分け
		switch (this.m_enStatus) {
		// Until Draw has created m_oDispConv, this case does nothing and the call just returns
		// ModeField, so the status stays Start.
		case Start:
			// 構築処理前に変換クラスがインスタンス化されていることを確認
			if (this.m_oDispConv != null) {
				// スレッドで使用するリソースの読み込み処理
				this.loadBitmap();

				// 変数初期化
				this.m_lFrameCount = 0;

				// 大陸リスト構築
				this.m_lstContinent.clear();
				// Continents come in ContinentId order; m_nContinent later stores the list
				// position, not the id.
				String sql = 
					"select ContinentId from Mst_Continent order by ContinentId";
				SQLiteCursor cursor = (SQLiteCursor)this.m_db.rawQuery(sql, null);
				if (cursor != null) {
					int rowcount = cursor.getCount();
					// The row count is read before the loop, so exactly one Continent is built per
					// row, each from its own id.
					cursor.moveToFirst();
					for (int j = 0; j < rowcount; j++) {
						int nContinentId = cursor.getInt(0);	// 大陸ID

						// 大陸クラスインスタンス生成・リスト登録
						Continent oContinent = new Continent (this.m_db, nContinentId);
						this.m_lstContinent.add(oContinent);
						// 次のレコードへ移動
						cursor.moveToNext();
					}
					// カーソル閉じる
					cursor.close();
				}

				// 変数初期化
				this.m_nContinent = -1;
				this.m_nField = -1;
				this.m_nFieldListPage = -1;

				this.m_nFInfoCollectingPage = -1;
				this.m_nFInfoMonsterPage = -1;

				// フレームカウント初期化
				this.m_lRun1FrameCount = 0;

				// 大陸選択窓データ設定
				this.m_rectContinentWindow.set(
						this.m_oDispConv.getX(10),
						this.m_oDispConv.getY(10),
						this.m_oDispConv.getX(710),
						this.m_oDispConv.getY(this.m_lstContinent.size() * 100 + 30));

				// 大陸ボタン位置設定
				this.m_lstRectContinent.clear();
				// Button i spans virtual y i*100+20 to i*100+120; with 3 continents the last one
				// spans 220-320, inside a window ending at 3*100+30 = 330.
				for (int i = 0; i < this.m_lstContinent.size(); i++) {
					RectF rectData = new RectF();
					rectData.set(
							this.m_oDispConv.getX(60),
							this.m_oDispConv.getY(i * 100 + 20),
							this.m_oDispConv.getX(660),
							this.m_oDispConv.getY(i * 100 + 120));
					// Added in the same order as m_lstContinent, so a rectangle's list index is
					// also its continent's index.
					this.m_lstRectContinent.add(rectData);
				}

				// フレームカウント初期化
				this.m_lRun2FrameCount = 0;

				// フィールド選択窓データ設定
				this.m_rectFieldWindow.set(
						this.m_oDispConv.getX(10),
						this.m_oDispConv.getY(110),
						this.m_oDispConv.getX(710),
						this.m_oDispConv.getY(930));

				// 前ページ四角形データ設定
				this.m_rectBackPage.set(
						this.m_oDispConv.getX(30),
						this.m_oDispConv.getY(840),
						this.m_oDispConv.getX(210),
						this.m_oDispConv.getY(920));
				// 次ページ四角形データ設定
				this.m_rectNextPage.set(
						this.m_oDispConv.getX(510),
						this.m_oDispConv.getY(840),
						this.m_oDispConv.getX(690),
						this.m_oDispConv.getY(920));

				// フィールドボタン位置クリア
				this.m_lstRectField.clear();

				// フレームカウント初期化
				this.m_lRun3FrameCount = 0;

				// フィールド名四角形データ設定
				this.m_rectFInfoFieldName.set(
						this.m_oDispConv.getX(30),
						this.m_oDispConv.getY(120),
						this.m_oDispConv.getX(690),
						this.m_oDispConv.getY(210));

				// 採集アイテム情報前ページ四角形データ設定
				this.m_rectFInfoCollectingBackPage.set(
						this.m_oDispConv.getX(30),
						this.m_oDispConv.getY(450),
						this.m_oDispConv.getX(210),
						this.m_oDispConv.getY(510));
				// 採集アイテム情報次ページ四角形データ設定
				this.m_rectFInfoCollectingNextPage.set(
						this.m_oDispConv.getX(510),
						this.m_oDispConv.getY(450),
						this.m_oDispConv.getX(690),
						this.m_oDispConv.getY(510));

				// モンスター情報前ページ四角形データ設定
				this.m_rectFInfoMonsterBackPage.set(
						this.m_oDispConv.getX(30),
						this.m_oDispConv.getY(750),
						this.m_oDispConv.getX(210),
						this.m_oDispConv.getY(810));
				// モンスター情報次ページ四角形データ設定
				this.m_rectFInfoMonsterNextPage.set(
						this.m_oDispConv.getX(510),
						this.m_oDispConv.getY(750),
						this.m_oDispConv.getX(690),
						this.m_oDispConv.getY(810));

				// 採集アイテム情報データ領域リスト設定
				this.m_lstRectFInfoCollecting.clear();
				// Even i goes in the left column and odd i in the right, on row i/2 with a 60-unit
				// pitch; for example slot 5 is row 2, right column, y 390-450.
				for (int i = 0; i < 8; i++) {
					RectF rectData = new RectF();
					if (i % 2 == 0) {
						// 偶数インデックスは左列
						rectData.set(
								this.m_oDispConv.getX(30),
								this.m_oDispConv.getY((i / 2) * 60 + 270),
								this.m_oDispConv.getX(350),
								this.m_oDispConv.getY((i / 2) * 60 + 330));
					} else {
						// 奇数インデックスは右列
						rectData.set(
								this.m_oDispConv.getX(370),
								this.m_oDispConv.getY((i / 2) * 60 + 270),
								this.m_oDispConv.getX(690),
								this.m_oDispConv.getY((i / 2) * 60 + 330));
					}
					this.m_lstRectFInfoCollecting.add(rectData);
				}
				// モンスター名データ領域リスト設定
				this.m_lstRectFInfoMonster.clear();
				// Monster slot i uses the same column rule with rows starting at 570, so slot 6
				// sits at y 750-810.
				for (int i = 0; i < 8; i++) {
					RectF rectData = new RectF();
					if (i % 2 == 0) {
						// 偶数インデックスは左列
						rectData.set(
								this.m_oDispConv.getX(30),
								this.m_oDispConv.getY((i / 2) * 60 + 570),
								this.m_oDispConv.getX(350),
								this.m_oDispConv.getY((i / 2) * 60 + 630));
					} else {
						// 奇数インデックスは右列
						rectData.set(
								this.m_oDispConv.getX(370),
								this.m_oDispConv.getY((i / 2) * 60 + 570),
								this.m_oDispConv.getX(690),
								this.m_oDispConv.getY((i / 2) * 60 + 630));
					}
					this.m_lstRectFInfoMonster.add(rectData);
				}

				// 戻るボタン四角形データ設定
				this.m_rectTopBack.set(
						this.m_oDispConv.getX(500),
						this.m_oDispConv.getY(960),
						this.m_oDispConv.getX(700),
						this.m_oDispConv.getY(1060));

				// 選択大陸表示用四角形データ設定
				this.m_rectSelectContinent.set(
						this.m_oDispConv.getX(15),
						this.m_oDispConv.getY(10),
						this.m_oDispConv.getX(350),
						this.m_oDispConv.getY(100));
				// 選択フィールド表示用四角形データ設定
				this.m_rectSelectField.set(
						this.m_oDispConv.getX(370),
						this.m_oDispConv.getY(10),
						this.m_oDispConv.getX(705),
						this.m_oDispConv.getY(100));

				// サブウィンドウ閉じる四角形データ設定
				this.m_rectSubWindowClose.set(
						this.m_oDispConv.getX(540),
						this.m_oDispConv.getY(820),
						this.m_oDispConv.getX(690),
						this.m_oDispConv.getY(900));

				// ステータス設定
				this.m_enStatus = ModeFieldStatus.Run1;
			}
			break;
		case Run1:
			// The counter keeps running whatever the state of input, so the 10-frame gate only
			// depends on the time since the last reset.
			this.m_lFrameCount++;
			if (this.m_lFrameCount >= 10) {
				// 大陸が未選択の場合
				if (this.m_nContinent == -1) {
					// 変換クラスが設定済か確認
					if (this.m_oDispConv != null) {
						// 大陸が未選択状態の処理
						for (int i = 0; (i < this.m_lstRectContinent.size()) && (this.m_nContinent == -1); i++) {
							// 各大陸クラスのタッチ判定
							if (this.m_oUserControl.isTouch(this.m_lstRectContinent.get(i))) {
								// タッチの排他制御
								this.m_oUserControl.setTouchUsed();

								// The loop condition stops at the first hit, so at most one
								// continent is selected per frame.
								this.m_nContinent = i;
								// 選択点滅用カウント初期化
								this.m_lRun1FrameCount = 0;
							}
						}

						// 戻るボタン押下時処理
						if (this.m_oUserControl.isTouch(this.m_rectTopBack)
								|| this.m_oUserControl.BackKey()) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// ステータス変更
							this.m_enStatus = ModeFieldStatus.End;
						}
					}
				} else {
					// 大陸選択後の点滅処理
					this.m_lRun1FrameCount++;
					// 一定フレーム経過後にフィールド選択画面へ遷移
					if (this.m_lRun1FrameCount > 15) {
						// 変数初期化
						this.m_lFrameCount = 0;
						// The field page is reset to 1 on every entry into Run2, so paging from an
						// earlier visit is not kept.
						this.m_lRun1FrameCount = 0;
						this.m_nField = -1;
						this.m_nFieldListPage = 1;

						// ステータス変更
						this.m_enStatus = ModeFieldStatus.Run2;

						// フィールドリスト構築
						this.m_lstField.clear();
						// Selects the chosen continent's fields with FieldType 1 in Seq order; the
						// continent id comes from the Continent at the selected list position.
						String sql = "select FieldId from Mst_Field";
						if (this.m_nContinent >= 0) {
							sql += 
								" where ContinentId = " + this.m_lstContinent.get(this.m_nContinent).ContinentId() +
								" and FieldType = 1" +
								" order by Seq";
						}
						// The list was cleared just above, so it holds only this continent's
						// fields.
						SQLiteCursor cursor = (SQLiteCursor)this.m_db.rawQuery(sql, null);
						if (cursor != null) {
							int rowcount = cursor.getCount();
							cursor.moveToFirst();
							for (int j = 0; j < rowcount; j++) {
								int nFieldId = cursor.getInt(0);	// フィールドID

								// フィールドクラスインスタンス生成・リスト登録
								Field oField = new Field(this.m_db, nFieldId);
								// Kept in query order, which is the order the pages show them.
								this.m_lstField.add(oField);
								// 次のレコードへ移動
								cursor.moveToNext();
							}
							// カーソル閉じる
							cursor.close();
						}

						// フィールドボタン位置設定
						this.m_lstRectField.clear();
						// Field slots use a 90-unit row pitch but are 100 tall, so adjacent rows
						// overlap by 10; at an overlap the hit loop picks the lower-index slot
						// because it stops at the first hit. Row 7 spans y 750-850.
						for (int i = 0; i < 16; i++) {
							RectF rectData = new RectF();
							if (i % 2 == 0) {
								// 偶数インデックスは左列
								rectData.set(
										this.m_oDispConv.getX(20),
										this.m_oDispConv.getY((i / 2) * 90 + 120),
										this.m_oDispConv.getX(360),
										this.m_oDispConv.getY((i / 2) * 90 + 220));
							} else {
								// 奇数インデックスは右列
								rectData.set(
										this.m_oDispConv.getX(360),
										this.m_oDispConv.getY((i / 2) * 90 + 120),
										this.m_oDispConv.getX(700),
										this.m_oDispConv.getY((i / 2) * 90 + 220));
							}
							this.m_lstRectField.add(rectData);
						}
					}
				}
			}
			break;
		case Run2:
			this.m_lFrameCount++;
			if (this.m_lFrameCount >= 10) {
				// フィールドが未選択の場合
				if (this.m_nField == -1) {
					// 変換クラスが設定済か確認
					if (this.m_oDispConv != null) {
						// フィールドが未選択状態の処理
						for (int i = 0; (i < this.m_lstRectField.size()) && (this.m_nField == -1); i++) {
							// フィールドリストされているもののみタッチ判定
							if ((this.m_oUserControl.isTouch(this.m_lstRectField.get(i))) &&
								((this.m_nFieldListPage - 1) * 16 + i < this.m_lstField.size())) {
								// タッチの排他制御
								this.m_oUserControl.setTouchUsed();

								// Page p slot i maps to field (p-1)*16+i, for example page 2 slot
								// 3 is field 19; the size test just above makes empty slots on the
								// last page ignore touches.
								this.m_nField = (this.m_nFieldListPage - 1) * 16 + i;
								// 選択点滅用カウント初期化
								this.m_lRun3FrameCount = 0;
							}
						}
						// 前ページ/次ページがタッチされていないかを判定
						if ((this.m_nFieldListPage > 1) &&
							this.m_oUserControl.isTouch(this.m_rectBackPage)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// Back paging is accepted only from page 2 onward.
							this.m_nFieldListPage--;
						}
						// Page count is ((n-1)/16)+1: 33 fields give 32/16+1 = 3 pages. With 0
						// fields, Java's truncating division gives (-1)/16 = 0, so the count is 1
						// and Next is never accepted.
						if ((this.m_nFieldListPage < ((this.m_lstField.size() - 1) / 16) + 1) &&
							this.m_oUserControl.isTouch(this.m_rectNextPage)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// Next is accepted only below the last page, so the page stays within
							// 1 and the page count.
							this.m_nFieldListPage++;
						}

						// 選択中大陸判定(タッチされた or 戻るキー押下)
						if (this.m_oUserControl.isTouch(this.m_rectSelectContinent) ||
							this.m_oUserControl.BackKey()) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// 変数初期化
							this.m_lRun2FrameCount = 0;
							// Clearing the continent index returns to the Run1 selection loop;
							// m_lstField keeps its old contents until another continent is chosen,
							// when it is cleared and queried again.
							this.m_nContinent = -1;
							// ステータス変更
							this.m_enStatus = ModeFieldStatus.Run1;
						}

						// 戻るボタン判定
						if (this.m_oUserControl.isTouch(this.m_rectTopBack)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// ステータス変更
							this.m_enStatus = ModeFieldStatus.End;
						}
					}
				} else {
					// フィールド選択後の点滅処理
					this.m_lRun2FrameCount++;
					// 一定フレーム経過後にフィールド情報画面へ遷移
					if (this.m_lRun2FrameCount > 15) {
						// 変数初期化
						this.m_lFrameCount = 0;
						// Both info lists restart at page 1 with no popup open each time a field
						// is entered.
						this.m_lRun2FrameCount = 0;
						this.m_nFInfoCollectingPage = 1;
						this.m_nFInfoMonsterPage = 1;
						this.m_nSubItemIndex = -1;
						this.m_nSubMonsterIndex = -1;

						// ステータス変更
						this.m_enStatus = ModeFieldStatus.Run3;

						// フィールドクラスデータ取得
						Field oField = this.m_lstField.get(this.m_nField);
						// 採集アイテムリスト取得
						oField.SetCollectings(this.m_db);
						// 採集アイテムの関連情報取得
						for (int i = 0; i < oField.Collectings().size(); i++) {
							// 採集情報をセット
							oField.Collectings().get(i).SetCollecting(this.m_db);
							// ドロップモンスター情報取得
							oField.Collectings().get(i).SetDropMonsters(this.m_db);
						}
						// フィールドに出現するモンスター情報取得
						oField.SetMonsters(this.m_db);
						// 出現モンスターの関連フィールド情報を取得
						for (int i = 0; i < oField.Monsters().size(); i++) {
							// This loop and the loads above all run inside this Run call while
							// m_bLockRun is still set, so Draw, which returns early on that flag,
							// cannot render Run3 with the lists half loaded.
							oField.Monsters().get(i).SetFields(this.m_db);
						}
					}
				}
			}
			break;
		case Run3:
			this.m_lFrameCount++;
			if (this.m_lFrameCount >= 10) {
				// 変換クラスインスタンス生成済みか確認
				if (this.m_oDispConv != null) {
					// 各サブウィンドウ表示中でないか確認
					if ((this.m_nSubItemIndex == -1) &&
						(this.m_nSubMonsterIndex == -1)) {
						// 採集アイテムボタン判定
						for (int i = 0; i < this.m_lstRectFInfoCollecting.size(); i++) {
							// All 8 slots are tested, but whether a hit counts depends on the list
							// size and the current page.
							if (this.m_oUserControl.isTouch(this.m_lstRectFInfoCollecting.get(i))) {
								// With at most 8 items every slot maps to the same index; above 8,
								// only slots 0-5 count and map to (page-1)*6+i.
								if (this.m_lstField.get(this.m_nField).Collectings().size() <= 8) {
									// ページ送りが不要(8個以下の場合)、インデックスはそのままデータと一致
									if (i < this.m_lstField.get(this.m_nField).Collectings().size()) {
										// タッチの排他制御
										this.m_oUserControl.setTouchUsed();

										// For example 5 items: slots 0-4 open popups, and touches
										// on slots 5-7 are ignored.
										this.m_nSubItemIndex = i;
									}
								} else {
									// ページ送りが必要(9個以上の場合)、インデックスが6未満か判定
									if (i < 6) {
										// データ領域表示時のインデックスと参照データインデックスは一致しないので調整
										if (i + (m_nFInfoCollectingPage - 1) * 6 < this.m_lstField.get(this.m_nField).Collectings().size()) {
											// タッチの排他制御
											this.m_oUserControl.setTouchUsed();

											// For example 14 items on page 3: slot 1 gives index
											// 13 and opens; slot 2 would give 14, past the end,
											// and is ignored.
											this.m_nSubItemIndex = (m_nFInfoCollectingPage - 1) * 6 + i;
										}
									}
								}
							}
						}
						// 採集アイテムのページ送りボタン判定
						if ((this.m_nFInfoCollectingPage > 1) &&
							this.m_oUserControl.isTouch(this.m_rectFInfoCollectingBackPage)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();
							
							this.m_nFInfoCollectingPage--;
						}
						// Next is offered only when paging is on (more than 8 items); 14 items
						// give (13/6)+1 = 3 pages.
						if ((this.m_lstField.get(this.m_nField).Collectings().size() > 8) &&
							(this.m_nFInfoCollectingPage < (((this.m_lstField.get(this.m_nField).Collectings().size() - 1) / 6) + 1)) &&
							this.m_oUserControl.isTouch(this.m_rectFInfoCollectingNextPage)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							this.m_nFInfoCollectingPage++;
						}
						// モンスター名ボタン判定
						for (int i = 0; i < this.m_lstRectFInfoMonster.size(); i++) {
							if (this.m_oUserControl.isTouch(this.m_lstRectFInfoMonster.get(i))) {
								// Monsters follow the same rule as items: a direct index for up to
								// 8 entries, otherwise 6 per page.
								if (this.m_lstField.get(this.m_nField).Monsters().size() <= 8) {
									// ページ送りが不要(8個以下の場合)、インデックスはそのままデータと一致
									if (i < this.m_lstField.get(this.m_nField).Monsters().size()) {
										// タッチの排他制御
										this.m_oUserControl.setTouchUsed();

										// With 8 or fewer monsters the slot number is the monster
										// index.
										this.m_nSubMonsterIndex = i;
									}
								} else {
									// ページ送りが必要(9個以上の場合)、インデックスが6未満か判定
									if (i < 6) {
										// データ領域表示時のインデックスと参照データインデックスは一致しないので調整
										if (i + (this.m_nFInfoMonsterPage - 1) * 6 < this.m_lstField.get(this.m_nField).Monsters().size()) {
											// タッチの排他制御
											this.m_oUserControl.setTouchUsed();

											// Absolute monster index, for example page 2 slot 4
											// gives 6+4 = 10.
											this.m_nSubMonsterIndex = (this.m_nFInfoMonsterPage - 1) * 6 + i;
										}
									}
								}
							}
						}
						// モンスターのページ送りボタン判定
						if ((this.m_nFInfoMonsterPage > 1) &&
							this.m_oUserControl.isTouch(this.m_rectFInfoMonsterBackPage)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							this.m_nFInfoMonsterPage--;
						}
						if ((this.m_lstField.get(this.m_nField).Monsters().size() > 8) &&
							(this.m_nFInfoMonsterPage < (((this.m_lstField.get(this.m_nField).Monsters().size() - 1) / 6) + 1)) &&
							this.m_oUserControl.isTouch(this.m_rectFInfoMonsterNextPage)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// Bounded by the same page count that drawFieldInfo uses to show the
							// Next label.
							this.m_nFInfoMonsterPage++;
						}

						// 大陸へ戻るボタン判定
						if (this.m_oUserControl.isTouch(this.m_rectSelectContinent)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// 変数初期化
							this.m_lRun3FrameCount = 0;
							// Goes straight back to continent selection, skipping the field list;
							// only the continent index is cleared here.
							this.m_nContinent = -1;
							// ステータス変更
							this.m_enStatus = ModeFieldStatus.Run1;
						}
						// フィールドへ戻るボタン判定(タッチ/Back)
						if (this.m_oUserControl.isTouch(this.m_rectSelectField) ||
							this.m_oUserControl.isTouch(this.m_rectFInfoFieldName) ||
							this.m_oUserControl.BackKey()) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// 変数初期化
							this.m_lRun3FrameCount = 0;
							// The field header, the field-name area or the Back key all return to
							// the field list at page 1 with no field selected.
							this.m_nField = -1;
							this.m_nFieldListPage = 1;
							// ステータス変更
							this.m_enStatus = ModeFieldStatus.Run2;
						}
						// 戻るボタン判定
						if (this.m_oUserControl.isTouch(this.m_rectTopBack)) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// ステータス変更
							this.m_enStatus = ModeFieldStatus.End;
						}
					} else {
						// いずれかのサブウィンドウを表示中の処理
						// サブウィンドウを閉じるボタン有効判定
						if (this.m_oUserControl.isTouch(this.m_rectSubWindowClose) ||
							this.m_oUserControl.BackKey()) {
							// タッチの排他制御
							this.m_oUserControl.setTouchUsed();

							// Both indexes are cleared together, so one close action dismisses
							// whichever popup was open.
							this.m_nSubItemIndex = -1;
							this.m_nSubMonsterIndex = -1;
						}
					}
				}
			}
			break;
		case End:
			// スレッドで使用するリソースの解放処理
			this.recycleBitmap();

			// ステータス設定
			this.m_enStatus = ModeFieldStatus.Start;

			// 画面遷移
			returnStatus = MainStatus.Title;
			// The caller gets Title for this one call; with the status back at Start, the next
			// entry into this mode reloads the continents and rebuilds the layout.
			break;
		default:
			break;
		}

		// 排他ロック解除
		this.m_bLockRun = false;

		return returnStatus;
	}

	/**
	 * このクラス処理提供メソッド
	 *
	 * 描画用の処理を記述する。
	 *
	 * @param SurfaceHolder holder 描画先のSurfaceHolderオブジェクト
	 * @param int width 画面横サイズ
	 * @param int height 画面縦サイズ
	 */
	public void Draw(SurfaceHolder holder, int width, int height) {
		// 描画処理前に変換クラスを初期化
		if (this.m_oDispConv == null) {
			// Built from the first width and height passed in and never rebuilt, so every
			// rectangle Start computes is based on that first surface size.
			this.m_oDispConv = new DisplayConverter(width, height);
		}
		// 開始前/終了時は描画しない
		if ((this.m_enStatus.equals(ModeFieldStatus.Start)) ||
			(this.m_enStatus.equals(ModeFieldStatus.End))) {
			// No canvas is locked in Start or End; this test reads m_enStatus before taking the
			// lock.
			return;
		}
		// スレッドロック確認
		synchronized (this) {
			// While Run is mid-step the frame is dropped rather than delayed.
			if (this.m_bLockRun) {
				return;
			}
			// ロックオン
			this.m_bLockDraw = true;
		}

		// 画面遷移フラグを設定メンバ変数に退避
		ModeFieldStatus enTempSt = this.m_enStatus;
		// メンバ変数退避
		int nContinent = this.m_nContinent;
		// Scalars are copied while Run is held off, so one frame draws a consistent selection even
		// if Run changes them after m_bLockDraw drops; the lists, rectangles and the info page
		// fields are still read directly from the members.
		int nField = this.m_nField;
		int nFieldListPage = this.m_nFieldListPage;
		int nSubItemIndex = this.m_nSubItemIndex;
		int nSubMonsterIndex = this.m_nSubMonsterIndex;
		long lFrameCount = this.m_lFrameCount;
		long lRun1FrameCount = this.m_lRun1FrameCount;
		long lRun2FrameCount = this.m_lRun2FrameCount;
		// From here on Run may proceed again; only the End step's recycleBitmap waits on the
		// drawing flag.
		long lRun3FrameCount = this.m_lRun3FrameCount;

		// ロックオフ
		this.m_bLockDraw = false;
		// ロックオン
		this.m_bLockDrawing = true;

		// surfaceHolder経由でCanvasを取得
		Canvas cv = holder.lockCanvas();
		// lockCanvas can return null, for example when the surface is not available, and then only
		// the drawing flag is cleared.
		if (cv != null) {
			try {
				// 画面クリア
				cv.drawColor(Color.BLACK);

				// 戻るボタン四角形
				RectF rectBackTop = new RectF(this.m_rectTopBack);
				// The top-back button is drawn in every state that reaches this point.
				DrawCommon.drawWindowBasic(cv, rectBackTop, this.m_oDispConv.getScale());
				// 戻る文字列
				this.m_oTextManager.drawTextCenterN(cv, this.m_rectTopBack, "トップへ", 0, TextColor.White, 40 * this.m_oDispConv.getScale());

				// The branch follows the snapshot enTempSt, not the live status, so it always
				// matches the copied indexes.
				switch (enTempSt) {
				case Run1:
					// 大陸選択窓作成
					RectF rectContinentWindow = new RectF(this.m_rectContinentWindow);
					DrawCommon.drawWindowBasic(cv, rectContinentWindow, this.m_oDispConv.getScale());

					// 大陸文字列
					for (int i = 0; i < this.m_lstRectContinent.size(); i++) {
						// 選択中の大陸は黄色、その他は水色で描画
						if (nContinent != i) {
							// Unselected continents are light blue; the selected one is yellow,
							// which happens only during the blink frames before Run2.
							this.m_oTextManager.drawTextCenterN(
									cv,
									this.m_lstRectContinent.get(i),
									this.m_lstContinent.get(i).Name(),
									0, TextColor.Lightblue,
									40 * this.m_oDispConv.getScale());
						} else {
							this.m_oTextManager.drawTextCenterN(
									cv,
									this.m_lstRectContinent.get(i),
									this.m_lstContinent.get(i).Name(),
									0, TextColor.Yellow,
									40 * this.m_oDispConv.getScale());
						}
					}
					// Run2 and Run3 below index m_lstContinent with nContinent, which Run sets to
					// a valid index before leaving Run1.
					break;
				case Run2:
					// 大陸選択窓作成(選択等名称表示のみ)
					RectF rectSelectCont = new RectF(this.m_rectSelectContinent);

					DrawCommon.drawWindowBasic(cv, rectSelectCont, this.m_oDispConv.getScale());
					// 大陸文字列
					this.m_oTextManager.drawTextCenterN(
							cv,
							this.m_rectSelectContinent,
							this.m_lstContinent.get(nContinent).Name(),
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());

					// 選択肢をフィールド選択窓に表示
					RectF rectFieldWindow = new RectF(this.m_rectFieldWindow);
					DrawCommon.drawWindowBasic(cv, rectFieldWindow, this.m_oDispConv.getScale());

					// 選択肢文字列
					if (this.m_lstField.size() > 0) {
						// Only slots backed by a field on this page are drawn; slot i shows field
						// (nFieldListPage-1)*16+i, in yellow when it equals nField.
						for (int i = 0; i < this.m_lstRectField.size(); i++) {
							// フィールドリストされているもののみ描画
							if ((nFieldListPage - 1) * 16 + i < this.m_lstField.size()) {
								// 選択中のフィールド以外色を変えて描画
								if (nField != (nFieldListPage - 1) * 16 + i) {
									this.m_oTextManager.drawTextCenterN(
											cv,
											this.m_lstRectField.get(i),
											this.m_lstField.get((nFieldListPage - 1) * 16 + i).Name(),
											0, TextColor.Lightblue,
											32 * this.m_oDispConv.getScale());
								} else {
									this.m_oTextManager.drawTextCenterN(
											cv,
											this.m_lstRectField.get(i),
											this.m_lstField.get((nFieldListPage - 1) * 16 + i).Name(),
											0, TextColor.Yellow,
											32 * this.m_oDispConv.getScale());
								}
							}
						}
						// ページがあれば描画
						if (this.m_lstField.size() > 16) {
							// 前ページ/次ページボタン作成
							// 前ページ
							if (nFieldListPage > 1) {
								// Page labels appear only above 16 fields, using the same bounds
								// Run uses to accept the page touches.
								this.m_oTextManager.drawTextLeftN(
										cv,
										this.m_rectBackPage,
										"まえへ", 
										0, TextColor.Yellow,
										40 * this.m_oDispConv.getScale());
							}
							// 次ページ
							if (nFieldListPage < ((this.m_lstField.size() - 1) / 16) + 1) {
								this.m_oTextManager.drawTextRightN(
										cv,
										this.m_rectNextPage,
										"つぎへ", 
										0, TextColor.Yellow,
										40 * this.m_oDispConv.getScale());
							}
						}

						// ページ数描画(現在のページ/最大ページ)
						RectF rectPage = new RectF();
						// The page indicator fills the gap between the two page buttons and is
						// drawn whenever the list is non-empty, showing "１／１" for a single page.
						rectPage.set(
								this.m_rectBackPage.right,
								this.m_rectBackPage.top,
								this.m_rectNextPage.left,
								this.m_rectBackPage.bottom);
						// For example page 2 of 33 fields reads "２／３".
						this.m_oTextManager.drawTextCenterN(
								cv,
								rectPage,
								this.ConvertNumToZen(nFieldListPage) + "／" + 
								this.ConvertNumToZen(((this.m_lstField.size() - 1) / 16) + 1),
								0, TextColor.White,
								40 * this.m_oDispConv.getScale());
					} else {
						// フィールドなしの場合の表示
						this.m_oTextManager.drawTextCenterD(
								cv, this.m_lstRectField.get(0), "該当データなし", 
								0, TextColor.White,
								35 * this.m_oDispConv.getScale());
					}
					break;
				case Run3:
					// 選択中の大陸の文字列を表示
					RectF rectSelectCont3 = new RectF(this.m_rectSelectContinent);
					// Run3 draws the two header boxes, then the field info, then any popup over a
					// translucent black fill (alpha 200), so the popup sits on top of the dimmed
					// info.
					DrawCommon.drawWindowBasic(cv, rectSelectCont3, this.m_oDispConv.getScale());
					// 大陸文字列
					this.m_oTextManager.drawTextCenterN(
							cv,
							this.m_rectSelectContinent,
							this.m_lstContinent.get(nContinent).Name(),
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());

					// 選択中のフィールドの文字列を表示
					RectF rectSelectField3 = new RectF(this.m_rectSelectField);
					DrawCommon.drawWindowBasic(cv, rectSelectField3, this.m_oDispConv.getScale());
					// フィールド文字列
					this.m_oTextManager.drawTextCenterN(
							cv,
							this.m_rectSelectField,
							this.m_lstField.get(nField).Name(),
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());

					// フィールド情報描画
					this.drawFieldInfo(cv, this.m_lstField.get(nField));

					// サブウィンドウ表示処理
					// アイテムサブウィンドウ表示処理
					if (nSubItemIndex != -1) {
						// 背景を暗くする
						cv.drawColor(Color.argb(200, 0, 0, 0));
						// アイテム詳細ポップアップ
						this.m_oCommonDraw.drawItemInfo(
								cv,
								this.m_lstField.get(nField).Collectings().get(nSubItemIndex),
								this.m_oDispConv,
								this.m_rectSubWindowClose);
					}
					// モンスターサブウィンドウ表示処理
					if (nSubMonsterIndex != -1) {
						// 背景を暗くする
						cv.drawColor(Color.argb(200, 0, 0, 0));
						// モンスター詳細ポップアップ
						this.m_oCommonDraw.drawMonsterInfo(
								cv,
								this.m_lstField.get(nField).Monsters().get(nSubMonsterIndex),
								this.m_oDispConv,
								this.m_rectSubWindowClose);
					}
					break;
				case End:
				default:
					break;
				}
			} finally {
				// drawingを抜ける際に必ずunlock
				if (cv != null) {
					// Posted in finally so the canvas is released even if a draw call throws.
					holder.unlockCanvasAndPost(cv);
				}
				// ロックオフ
				// Cleared even when a draw call throws, or End would wait for it for ever.
				this.m_bLockDrawing = false;
			}
		} else {
			// ロックオフ
			this.m_bLockDrawing = false;
		}
	}

	/**
	 * 描画用画像ファイル読み込み処理
	 */
	private void loadBitmap() {
	}

	/**
	 * Bitmap解放処理
	 *
	 * 終了時に描画処理の完了を待つ。
	 */
	private void recycleBitmap() {
		// 描画中の間は待機
		while (this.m_bLockDrawing) {
			// Runs on the thread executing Run's End step and polls every 10 ms until Draw clears
			// m_bLockDrawing; an interrupt is only printed and the wait continues.
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 与えられたIntegerを全角数字に変える
	 *
	 * ページ表示用
	 *
	 * @param int num 全角にしたい数字
	 * @return 変換後数字文字列
	 */
	private String ConvertNumToZen(int num) {
		// 数字文字列取得
		StringBuffer sbNum1 = new StringBuffer(Integer.toString(num));

		// Builds the result one digit at a time, so 12 becomes "１２"; characters other than 0-9
		// match no case and are dropped, so -1 would come out as "１".
		String strZenNum1 = "";
		char ch = 0;

		// 各桁ループ
		for (int i = 0; i < sbNum1.length(); i++) {
			ch = sbNum1.charAt(i);

			switch (ch) {
			case '0':
				strZenNum1 += "０";
				break;
			case '1':
				strZenNum1 += "１";
				break;
			case '2':
				strZenNum1 += "２";
				break;
			case '3':
				strZenNum1 += "３";
				break;
			case '4':
				strZenNum1 += "４";
				break;
			case '5':
				strZenNum1 += "５";
				break;
			case '6':
				strZenNum1 += "６";
				break;
			case '7':
				strZenNum1 += "７";
				break;
			case '8':
				strZenNum1 += "８";
				break;
			case '9':
				strZenNum1 += "９";
				break;
			}
		}
		// An input of 0 gives "０", because Integer.toString yields the single digit 0.
		return strZenNum1;
	}

	/**
	 * フィールド情報画面描画メソッド
	 *
	 * @param Canvas cv このメソッドで使用するCanvasオブジェクト
	 * @param Field oField 描画するフィールドデータクラスのインスタンス
	 */
	private void drawFieldInfo(Canvas cv, Field oField) {
		// ローカル変数定義
		RectF rectTemp = new RectF();
		// Draws the info panel in three bands, separated by lines at virtual y 210, 510 and 810:
		// the field name, the collectable items, and the monsters. The info pages come from the
		// member fields, not from Draw's snapshot.
		Paint paintLine = new Paint();

		// 描画用ペイント初期化
		paintLine.setColor(Color.argb(255, 249, 249, 255));
		// Stroke width is scaled so the lines stay 3 virtual units thick on any screen.
		paintLine.setStrokeWidth(3 * this.m_oDispConv.getScale());

		// フィールド情報ベースウィンドウ
		rectTemp.set(
				this.m_oDispConv.getX(10),
				this.m_oDispConv.getY(110),
				this.m_oDispConv.getX(710),
				this.m_oDispConv.getY(930));
		// Same bounds as the field-selection window, so the info panel occupies the place of the
		// list it replaced.
		DrawCommon.drawWindowBasic(cv, new RectF(rectTemp), this.m_oDispConv.getScale());
		// フィールド名描画
		this.m_oTextManager.drawTextCenterN(
				cv,
				this.m_rectFInfoFieldName,
				oField.Name(),
				0, TextColor.Yellow,
				32 * 2 * this.m_oDispConv.getScale());
		// 区切り線
		cv.drawLine(
				this.m_oDispConv.getX(30),
				this.m_oDispConv.getY(210),
				this.m_oDispConv.getX(690),
				this.m_oDispConv.getY(210),
				paintLine);

		// 採集アイテム名
		rectTemp.set(
				this.m_oDispConv.getX(30),
				this.m_oDispConv.getY(210),
				this.m_oDispConv.getX(690),
				this.m_oDispConv.getY(270));
		this.m_oTextManager.drawTextLeftN(
				cv,
				rectTemp,
				"採集アイテム",
				0, TextColor.White,
				40 * this.m_oDispConv.getScale());
		// 採集アイテムが存在する場合は表示
		// 存在しない場合、その旨の表示
		if (oField.Collectings().size() > 0) {
			// ページ送りボタン不要の場合は表示データ範囲内のみアイテム名表示
			if (oField.Collectings().size() <= 8) {
				// Up to 8 items fill slots 0-7 directly, with no page labels.
				for (int i = 0; i < oField.Collectings().size(); i++) {
					this.m_oTextManager.drawTextCenterN(
							cv,
							this.m_lstRectFInfoCollecting.get(i),
							oField.Collectings().get(i).Name(),
							0, TextColor.Lightblue,
							32 * this.m_oDispConv.getScale());
				}
			} else {
				// 6アイテム表示
				for (int i = 0; i < 6; i++) {
					// Above 8 items, slot i shows item (page-1)*6+i, so the last page may leave
					// some of slots 0-5 blank.
					if ((this.m_nFInfoCollectingPage - 1) * 6 + i < oField.Collectings().size()) {
						this.m_oTextManager.drawTextCenterN(
								cv,
								this.m_lstRectFInfoCollecting.get(i),
								oField.Collectings().get((this.m_nFInfoCollectingPage - 1) * 6 + i).Name(),
								0, TextColor.Lightblue,
								32 * this.m_oDispConv.getScale());
					}
				}
				// ページ番号表示
				// 前のページ/次のページ描画
				if (this.m_nFInfoCollectingPage > 1) {
					this.m_oTextManager.drawTextLeftN(
							cv,
							this.m_rectFInfoCollectingBackPage,
							"まえへ",
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());
				}
				// Same page-count formula Run3 uses to accept Next, so the label and the touch
				// area agree.
				if (this.m_nFInfoCollectingPage < ((((oField.Collectings().size() - 1) / 6) + 1))) {
					this.m_oTextManager.drawTextRightN(
							cv,
							this.m_rectFInfoCollectingNextPage,
							"つぎへ",
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());
				}
				rectTemp.set(
						this.m_rectFInfoCollectingBackPage.right,
						this.m_rectFInfoCollectingBackPage.top,
						this.m_rectFInfoCollectingNextPage.left,
						this.m_rectFInfoCollectingBackPage.bottom);
				// For example 14 items on page 2 read "２／３".
				this.m_oTextManager.drawTextCenterN(
						cv,
						rectTemp,
						this.ConvertNumToZen(this.m_nFInfoCollectingPage) + "／" + this.ConvertNumToZen(((oField.Collectings().size() - 1) / 6) + 1),
						0, TextColor.White,
						35 * this.m_oDispConv.getScale());
			}
		} else {
			// The empty-list notice occupies slot 0's area.
			rectTemp.set(
					this.m_oDispConv.getX(30),
					this.m_oDispConv.getY(270),
					this.m_oDispConv.getX(350),
					this.m_oDispConv.getY(330));
			this.m_oTextManager.drawTextLeftD(
					cv,
					rectTemp,
					"該当アイテムなし",
					0, TextColor.White, 
					32 * this.m_oDispConv.getScale());
		}
		// 区切り線
		cv.drawLine(
				this.m_oDispConv.getX(30),
				this.m_oDispConv.getY(510),
				this.m_oDispConv.getX(690),
				this.m_oDispConv.getY(510),
				paintLine);

		// 生息モンスター名
		rectTemp.set(
				this.m_oDispConv.getX(30),
				this.m_oDispConv.getY(510),
				this.m_oDispConv.getX(690),
				this.m_oDispConv.getY(570));
		this.m_oTextManager.drawTextLeftN(
				cv,
				rectTemp,
				"生息モンスター",
				0, TextColor.White,
				40 * this.m_oDispConv.getScale());
		// 出現モンスターが存在する場合は表示
		// 存在しない場合、その旨の表示
		if (oField.Monsters().size() > 0) {
			// ページ送りボタン不要の場合は表示データ範囲内のみモンスター名表示
			if (oField.Monsters().size() <= 8) {
				// Up to 8 monsters fill slots 0-7 directly.
				for (int i = 0; i < oField.Monsters().size(); i++) {
					// モンスターIDから入手済ならば名前の前に★を追加
					String strMonsterName = oField.Monsters().get(i).Name();
					int nMonsterId = oField.Monsters().get(i).MonsterId();
					// A ★ is prefixed when the save data's getFlagMedal returns true for this
					// monster's id.
					if (this.m_oGameManager.getSaveDataMobMedal().getFlagMedal(nMonsterId)) {
						strMonsterName = "★" + strMonsterName;
					}
					this.m_oTextManager.drawTextCenterN(
							cv,
							this.m_lstRectFInfoMonster.get(i),
							strMonsterName,
							0, TextColor.Lightblue,
							32 * this.m_oDispConv.getScale());
				}
			} else {
				// 6モンスター表示
				for (int i = 0; i < 6; i++) {
					// Above 8 monsters, slot i shows monster (page-1)*6+i, and the same ★ rule
					// applies.
					if ((this.m_nFInfoMonsterPage - 1) * 6 + i < oField.Monsters().size()) {
						// モンスターIDから入手済ならば名前の前に★を追加
						String strMonsterName = oField.Monsters().get((this.m_nFInfoMonsterPage - 1) * 6 + i).Name();
						int nMonsterId = oField.Monsters().get((this.m_nFInfoMonsterPage - 1) * 6 + i).MonsterId();
						if (this.m_oGameManager.getSaveDataMobMedal().getFlagMedal(nMonsterId)) {
							strMonsterName = "★" + strMonsterName;
						}
						this.m_oTextManager.drawTextCenterN(
								cv,
								this.m_lstRectFInfoMonster.get(i),
								strMonsterName,
								0, TextColor.Lightblue,
								32 * this.m_oDispConv.getScale());
					}
				}
				// ページ番号表示
				// 前のページ/次のページ描画
				if (this.m_nFInfoMonsterPage > 1) {
					this.m_oTextManager.drawTextLeftN(
							cv,
							this.m_rectFInfoMonsterBackPage,
							"まえへ",
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());
				}
				if (this.m_nFInfoMonsterPage < ((((oField.Monsters().size() - 1) / 6) + 1))) {
					this.m_oTextManager.drawTextRightN(
							cv, 
							this.m_rectFInfoMonsterNextPage,
							"つぎへ",
							0, TextColor.Yellow,
							35 * this.m_oDispConv.getScale());
				}
				// The page indicator sits between the monster page buttons, in the same band as
				// slots 6 and 7.
				rectTemp.set(
						this.m_rectFInfoMonsterBackPage.right,
						this.m_rectFInfoMonsterBackPage.top,
						this.m_rectFInfoMonsterNextPage.left,
						this.m_rectFInfoMonsterBackPage.bottom);
				this.m_oTextManager.drawTextCenterN(
						cv,
						rectTemp,
						this.ConvertNumToZen(this.m_nFInfoMonsterPage) + "／" + this.ConvertNumToZen(((oField.Monsters().size() - 1) / 6) + 1),
						0, TextColor.White,
						35 * this.m_oDispConv.getScale());
			}
		} else {
			// The empty-list notice occupies monster slot 0's area.
			rectTemp.set(
					this.m_oDispConv.getX(30),
					this.m_oDispConv.getY(570),
					this.m_oDispConv.getX(350),
					this.m_oDispConv.getY(630));
			this.m_oTextManager.drawTextLeftD(
					cv,
					rectTemp,
					"該当モンスターなし",
					0, TextColor.White,
					32 * this.m_oDispConv.getScale());
		}
		// 区切り線
		cv.drawLine(
				this.m_oDispConv.getX(30),
				this.m_oDispConv.getY(810),
				this.m_oDispConv.getX(690),
				this.m_oDispConv.getY(810),
				paintLine);

	}
}
