/*
 * Runs the monster encyclopedia screen as a state machine. Run advances it once per update through
 * Start, Run1 (type choice), Run2 (sort or filter choice), Run3 (paged list), Run4 (detail view)
 * and End, and Draw paints whichever stage is current. Start builds every touch rectangle through
 * DisplayConverter, which only Draw creates, so Draw must be called once before Run can leave
 * Start. Each forward hand-over queries the database, filling m_lstMonsterType, m_lstSortFlag,
 * m_lstMonster and the field rectangles that later stages and Draw read. m_bLockRun and
 * m_bLockDraw, tested under the object's monitor, keep an update and a draw's state copy apart,
 * and m_bLockDrawing lets End wait for a canvas in use. End returns MainStatus.Title and rearms
 * Start, so the next entry reloads everything.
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
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Field;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Monster;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.MonsterType;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.ModeMonsterStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * モンスター図鑑クラス。
 */
public class ModeMonsterThread
{
	//----------------------------------------------------------------------
	//	変数
	//----------------------------------------------------------------------
	private long m_lFrameCount;		// 経過フレーム数
	/**
	 * Set by Run for its whole body; Draw returns without painting while it is true.
	 */
	private volatile boolean m_bLockRun = false;		// 更新処理同期用フラグ
	/**
	 * Set by Draw only while it copies the scalar state into locals; Run returns at once, doing
	 * nothing that frame, while it is true.
	 */
	private volatile boolean m_bLockDraw = false;		// 描画要求同期用フラグ
	/**
	 * True from just before lockCanvas until the canvas is posted; recycleBitmap polls it so End
	 * does not go on while a frame is still being painted.
	 */
	private volatile boolean m_bLockDrawing = false;	// 描画同期用フラグ

	private UserControl m_oUserControl = null;					// ユーザーコントロール
	private GameManager m_oGameManager = null;					// ゲームデータ管理用
	private BitmapManager m_oBitmapManager = null;				// 画像保持クラス
	private TextManager m_oTextManager = null;					// テキスト管理クラス
	private SoundManager m_oSoundManager = null;				// サウンド管理クラス
	private DatabaseManager m_oDatabaseManager = null;
	
	private CommonDraw m_oCommonDraw = null;					// 共通描画処理

	private DisplayConverter m_oDispConv = null;				// 座標系管理用
	
	/**
	 * Filled in Start from Mst_MonsterType in id order. m_nMonsterType stores the list index, not
	 * the database id, and every query treats index 0 as "no type filter".
	 */
	private List<MonsterType> m_lstMonsterType = null;			// モンスター群
	/**
	 * Monsters matching the chosen type and sort choice, in query order, rebuilt each time Run2
	 * hands over to Run3; Run3, Run4 and Draw index into it.
	 */
	private List<Monster> m_lstMonster = null;					// モンスター群
	
	/**
	 * -1 means no type chosen yet; otherwise an index into m_lstMonsterType.
	 */
	private int m_nMonsterType = -1;							// [Run1][Run2]モンスター属性選択用
	/**
	 * -1, or 0..19. Choices 0 and 1 only reorder the list by Kana or EXP, 2..11 are kana-row
	 * filters and 12..19 are EXP bands.
	 */
	private int m_nSortType = -1;								// [Run2][Run3]ソート選択用
	/**
	 * Index into m_lstMonster across all pages, not within the shown page; for example the third
	 * slot on page 2 is (2 - 1) * 16 + 2 = 18.
	 */
	private int m_nMonster = -1;								// [Run3][Run4]モンスター選択用
	/**
	 * 1-based; set to 1 whenever a new list is loaded.
	 */
	private int m_nMonsterListPage = -1;						// [Run3]モンスター一覧のページ数
	/**
	 * Holds an item id, not an index; Draw matches it against DropItemId1 and DropItemId2 to pick
	 * the item to show. -1 means the item window is closed.
	 */
	private int m_nSubItemId = -1;								// [Run4]ドロップアイテム情報の表示用
	/**
	 * Index into the selected monster's Fields(); -1 means the field window is closed. Run4
	 * accepts opening touches only while both this and m_nSubItemId are -1.
	 */
	private int m_nSubFieldIndex = -1;							// [Run4]生息地情報の表示用
	
	/**
	 * Counts frames after a type is tapped; Run1 moves on once it passes 10, so the tapped type
	 * stays highlighted briefly.
	 */
	private long m_lRun1FrameCount = 0;						// [Run1関連]経過フレーム数
	/**
	 * Background of the type list, sized in Start to fit however many type rows there are.
	 */
	private RectF m_rectMonsterTypeWindow = null;				// [Run1関連]属性選択テキストウィンドウ
	private List<RectF> m_lstRectMonsterType = null;			// [Run1関連]属性選択テキスト群座標
	
	/**
	 * Same short highlight delay counter for the sort choice in Run2.
	 */
	private long m_lRun2FrameCount = 0;						// [Run2関連]経過フレーム数
	private RectF m_rectSortWindow;								// [Run2関連]ソートテキストウィンドウ
	private List<RectF> m_lstRectSort;							// [Run2関連]ソートテキスト群座標
	/**
	 * One entry per sort rectangle: 1 if at least one monster of the chosen type matches that
	 * choice, 0 if none. Run2 ignores touches on 0 entries, and Draw renders them with
	 * drawTextCenterD.
	 */
	private List<Integer> m_lstSortFlag;						// [Run2関連]ソートテキスト群有効フラグ
	
	/**
	 * Highlight delay counter for the monster tapped in Run3.
	 */
	private long m_lRun3FrameCount = 0;						// [Run3関連]経過フレーム数
	private RectF m_rectMonsterListWindow;						// [Run3関連]モンスター一覧テキストウィンドウ
	/**
	 * Sixteen slots per page, built when a list is loaded; slot i on page p shows entry (p - 1) *
	 * 16 + i of m_lstMonster.
	 */
	private List<RectF> m_lstRectMonsterList;					// [Run3関連]モンスター一覧テキスト群座標
	
	private long m_lRun4FrameCount = 0;						// [Run4関連]経過フレーム数
	private RectF m_rectMInfoMonsterName;						// [Run4関連]モンスター名
	private RectF m_rectMInfoDropItem1;							// [Run4関連]ドロップアイテム情報
	private RectF m_rectMInfoDropItem2;							// [Run4関連]ドロップアイテム情報
	/**
	 * One rectangle per field of the monster shown in Run4, in the same order as its Fields()
	 * list; drawMonsterInfo relies on that order to label them.
	 */
	private List<RectF> m_lstRectField;							// [Run4関連]モンスター生息地群テキスト群座標
	private RectF m_rectMInfoFlagMedal;							// [Run4関連]ちいさなメダル取得状態
	
	/**
	 * Start runs once per entry into this mode, and End moves back to Start.
	 */
	private ModeMonsterStatus m_enStatus = ModeMonsterStatus.Start;				// モンスター図鑑処理ステータス
	/**
	 * Opened in the constructor and used by every query in Run.
	 */
	private SQLiteDatabase m_db;
	/**
	 * The page links sit at the bottom of the list window, and the page number text fills the gap
	 * between them.
	 */
	private RectF m_rectBackPage;				// 前ページへテキスト座標
	private RectF m_rectNextPage;				// 次ページへテキスト座標
	private RectF m_rectTopBack;				// 「トップへ」テキストウィンドウ
	private RectF m_rectSelectMonsterType;				// 選択した属性名テキストウィンドウ
	private RectF m_rectSelectSortType;				// 選択したソートタイプテキストウィンドウ
	/**
	 * Shared by both sub windows: drawFieldInfo labels it and drawItemInfo receives it, while Run4
	 * treats a touch on it as closing either one.
	 */
	private RectF m_rectSubWindowClose;				// サブウィンドウを閉じるテキストウィンドウ

	//----------------------------------------------------------------------
	//	公開関数
	//----------------------------------------------------------------------

	/**
	 * モンスター図鑑クラスのコンストラクタ。
	 * @param p_control
	 * @param p_manager
	 * @param p_sound
	 */
	public ModeMonsterThread(UserControl p_control, GameManager p_manager, BitmapManager p_bitmap, TextManager p_text,
								SoundManager p_sound, DatabaseManager p_database, CommonDraw p_common)
	{
		// Only stores collaborators and empty containers; every coordinate is set in Start,
		// because DisplayConverter does not exist until Draw runs.
		m_oUserControl = p_control;
		m_oGameManager = p_manager;
		m_oBitmapManager = p_bitmap;
		m_oTextManager = p_text;
		m_oSoundManager = p_sound;
		m_oDatabaseManager = p_database;
		m_oCommonDraw = p_common;
		// One database handle is taken here and kept for all later queries.
		m_db = m_oDatabaseManager.getReadableDatabase();

		m_lstMonsterType = new ArrayList<MonsterType>();
		m_lstMonster = new ArrayList<Monster>();
		
		m_nMonsterType = -1;
		m_nSortType = -1;
		m_nMonster = -1;
		m_nMonsterListPage = -1;
		m_nSubItemId = -1;
		m_nSubFieldIndex = -1;
		
		m_rectMonsterTypeWindow = new RectF();
		m_lstRectMonsterType = new ArrayList<RectF>();
		
		m_rectSortWindow = new RectF();
		m_lstRectSort = new ArrayList<RectF>();
		m_lstSortFlag = new ArrayList<Integer>();
		
		m_rectMonsterListWindow = new RectF();
		m_lstRectMonsterList = new ArrayList<RectF>();
		
		m_rectBackPage = new RectF();
		m_rectNextPage = new RectF();
		
		m_rectMInfoMonsterName = new RectF();
		m_rectMInfoDropItem1 = new RectF();
		m_rectMInfoDropItem2 = new RectF();
		m_lstRectField = new ArrayList<RectF>();
		m_rectMInfoFlagMedal = new RectF();
		
		m_rectTopBack = new RectF();
		m_rectSelectMonsterType = new RectF();
		m_rectSelectSortType = new RectF();
		m_rectSubWindowClose = new RectF();
	}
	
	/**
	 * モンスター図鑑クラスの更新処理。
	 * [ 戻り値 ]----- モードインデックス
	 */
	public MainStatus Run()
	{
		// Stays ModeMonster on every frame except the End frame, which returns Title.
		MainStatus enResultStatus = MainStatus.ModeMonster;

		// Because Draw tests and sets its flags under the same monitor, Run never starts while
		// Draw is copying state, and Draw never starts a copy while Run is working.
		synchronized (this)
		{
			if (m_bLockDraw) return enResultStatus;
		
			// 描画優先のため、描画処理を呼び出し中は何もしない。
			m_bLockRun = true;
		}
		
		// モンスター図鑑処理ステータス
		switch (m_enStatus)
		{
		case Start:
			// Waits here until the first Draw has created m_oDispConv, since every rectangle below
			// is converted through it.
			if (m_oDispConv != null)
			{
				// 画像の読み込み
				loadBitmap();

				m_lFrameCount = 0;

				//------------------------------------------
				//	モンスター属性選択。
				//------------------------------------------
				// モンスター属性テーブルの読み込み
				m_lstMonsterType.clear();

				// データベースリード
				MonsterType oMonsterType = null;
				// Each type's position in id order becomes its index; index 0 later acts as the
				// unfiltered choice.
				String strSQL1 = "select MonsterTypeId from Mst_MonsterType order by MonsterTypeId";
				SQLiteCursor cur1 = (SQLiteCursor) m_db.rawQuery(strSQL1, null);
				if (cur1 != null)
				{
					int rowCount1 = cur1.getCount();		// この行数分ループ
					int nMonsterTypeId = 0;

					cur1.moveToFirst();
					// The loop runs by row count, so an empty table leaves the list empty; the
					// window below then uses (0 - 1) / 2 = 0 and gets a bottom of 130.
					for (int iCounter1 = 0; iCounter1 < rowCount1; iCounter1++)
					{
						nMonsterTypeId = cur1.getInt(0);
						oMonsterType = new MonsterType(m_db, nMonsterTypeId);
						m_lstMonsterType.add(oMonsterType);
						cur1.moveToNext();
					}
					cur1.close();
				}

				// Clearing every selection here makes each entry into the mode start from the type
				// list.
				m_nMonsterType = -1;
				m_nSortType = -1;
				m_nMonster = -1;
				m_nMonsterListPage = -1;
				m_nSubItemId = -1;
				m_nSubFieldIndex = -1;
				
				m_lRun1FrameCount = 0;
				// The bottom edge grows by 100 per extra pair of types: 7 types give 130 + ((7 -
				// 1) / 2) * 100 = 430, just below the last row, which ends at 420.
				m_rectMonsterTypeWindow.set(
						m_oDispConv.getX(10),
						m_oDispConv.getY(10),
						m_oDispConv.getX(710),
						m_oDispConv.getY(130 + ((m_lstMonsterType.size() - 1) / 2) * 100));

				m_lstRectMonsterType.clear();
				for (int iCounter = 0; iCounter < m_lstMonsterType.size(); iCounter++)
				{
					RectF rect = new RectF();
					// Index 0 gets a centred cell of its own on the top row; the rest fill two
					// columns from the second row.
					if (iCounter == 0)
					{
						rect.set(
								m_oDispConv.getX(240),
								m_oDispConv.getY(20),
								m_oDispConv.getX(480),
								m_oDispConv.getY(120));
					}
					else
					{
						// For index i the column is (i + 1) % 2 and the row is (i + 1) / 2. So i =
						// 1 is the left cell of row 1 (x 15..360, y 120..220), i = 2 is the right
						// cell of row 1 (x 360..705), and i = 3 is the left cell of row 2.
						rect.set(
								m_oDispConv.getX(15 + ((iCounter + 1) % 2) * 345),
								m_oDispConv.getY(20 + ((iCounter + 1) / 2) * 100),
								m_oDispConv.getX(360 + ((iCounter + 1) % 2) * 345),
								m_oDispConv.getY(120 + ((iCounter + 1) / 2) * 100));
					}
					m_lstRectMonsterType.add(rect);
				}
				
				//------------------------------------------
				//	ソート選択。
				//------------------------------------------
				m_lRun2FrameCount = 0;
				// Starts below the selected-type box (y 10..100), so Run2 can show both together.
				m_rectSortWindow.set(
						m_oDispConv.getX(10),
						m_oDispConv.getY(110),
						m_oDispConv.getX(710),
						m_oDispConv.getY(930));
				
				m_lstRectSort.clear();
				// Twenty fixed choices, matching the label switch in Draw and the SQL switches in
				// Run1 and Run2.
				for (int iCounter = 0; iCounter < 20; iCounter++)
				{
					RectF rect = new RectF();
					// Choices 0 and 1 take full-width rows, one above the kana grid and one above
					// the EXP grid.
					if (iCounter == 0)
					{
						rect.set(
								m_oDispConv.getX(20),
								m_oDispConv.getY(120),
								m_oDispConv.getX(700),
								m_oDispConv.getY(220));
					}
					else if (iCounter == 1)
					{
						rect.set(
								m_oDispConv.getX(20),
								m_oDispConv.getY(420),
								m_oDispConv.getX(700),
								m_oDispConv.getY(520));
					}
					else if ((iCounter >= 2) && (iCounter <= 11))
					{
						// Kana rows 2..11 form a five-column grid 138 units wide. For i = 7, (7 -
						// 2) % 5 = 0 and (7 - 2) / 5 = 1, giving x 15..153 and y 320..420.
						rect.set(
								m_oDispConv.getX(15 + ((iCounter - 2) % 5) * 138),
								m_oDispConv.getY(220 + ((iCounter - 2) / 5) * 100),
								m_oDispConv.getX(153 + ((iCounter - 2) % 5) * 138),
								m_oDispConv.getY(320 + ((iCounter - 2) / 5) * 100));
					}
					else
					{
						// EXP bands 12..19 use two columns and four rows from y 520. i = 19 gives
						// column 1 and row 3, x 360..705 and y 820..920, just inside the window
						// that ends at 930.
						rect.set(
								m_oDispConv.getX(15 + ((iCounter - 12) % 2) * 345),
								m_oDispConv.getY(520 + ((iCounter - 12) / 2) * 100),
								m_oDispConv.getX(360 + ((iCounter - 12) % 2) * 345),
								m_oDispConv.getY(620 + ((iCounter - 12) / 2) * 100));
					}
					m_lstRectSort.add(rect);
					// Flags start at 0 here; Run1 clears this list and refills it from count
					// queries before Run2 reads it.
					m_lstSortFlag.add(0);
				}

				//------------------------------------------
				//	モンスター一覧。
				//------------------------------------------
				m_lRun3FrameCount = 0;
				m_rectMonsterListWindow.set(
						m_oDispConv.getX(10),
						m_oDispConv.getY(110),
						m_oDispConv.getX(710),
						m_oDispConv.getY(930));
				
				// Slots are created only when a list is loaded at the end of Run2.
				m_lstRectMonsterList.clear();
				// とりあえず[Run3]にきたときに作っておく。
				m_rectBackPage.set(
						m_oDispConv.getX(30),
						m_oDispConv.getY(840),
						m_oDispConv.getX(210),
						m_oDispConv.getY(920));

				m_rectNextPage.set(
						m_oDispConv.getX(510),
						m_oDispConv.getY(840),
						m_oDispConv.getX(690),
						m_oDispConv.getY(920));

				//-----------------------------------------------
				//	モンスター詳細。
				//-----------------------------------------------
				m_lRun4FrameCount = 0;
				// Monster name row. Touching it in Run4 returns to the list, and drawMonsterInfo
				// also draws the medal marks and the unregistered mark inside it.
				m_rectMInfoMonsterName.set(
						m_oDispConv.getX(30),
						m_oDispConv.getY(120),
						m_oDispConv.getX(690),
						m_oDispConv.getY(210));

				// The two drop-item cells split the row, with a gap at x 350..370; both are touch
				// targets in Run4.
				m_rectMInfoDropItem1.set(
						m_oDispConv.getX(30),
						m_oDispConv.getY(360),
						m_oDispConv.getX(350),
						m_oDispConv.getY(420));
				m_rectMInfoDropItem2.set(
						m_oDispConv.getX(370),
						m_oDispConv.getY(360),
						m_oDispConv.getX(690),
						m_oDispConv.getY(420));
				
				// Rebuilt per monster in Run3, once its field count is known.
				m_lstRectField.clear();
				
				// Small box at the lower left that both shows and toggles the medal flag.
				m_rectMInfoFlagMedal.set(
						m_oDispConv.getX(25),
						m_oDispConv.getY(850),
						m_oDispConv.getX(90),
						m_oDispConv.getY(915));

				//------------------------------------------
				//	共通。
				//------------------------------------------
				m_rectTopBack.set(
						m_oDispConv.getX(500),
						m_oDispConv.getY(960),
						m_oDispConv.getX(700),
						m_oDispConv.getY(1060));

				// The selected type box and the sort box at the top also act as links back to Run1
				// and Run2 in the later stages.
				m_rectSelectMonsterType.set(
						m_oDispConv.getX(15),
						m_oDispConv.getY(10),
						m_oDispConv.getX(350),
						m_oDispConv.getY(100));

				m_rectSelectSortType.set(
						m_oDispConv.getX(370),
						m_oDispConv.getY(10),
						m_oDispConv.getX(705),
						m_oDispConv.getY(100));

				// Placed inside the sub window frame, which drawFieldInfo draws down to y 900.
				m_rectSubWindowClose.set(
						m_oDispConv.getX(540),
						m_oDispConv.getY(820),
						m_oDispConv.getX(690),
						m_oDispConv.getY(900));
				
				m_enStatus = ModeMonsterStatus.Run1;
			}
		break;
		case Run1:		// モンスター属性選択
			// m_lFrameCount is zeroed on each forward hand-over, so a stage ignores touches until
			// it reaches 10.
			m_lFrameCount++;
			if (m_lFrameCount >= 10)
			{
				if (m_nMonsterType == -1)
				{
					// モンスター属性選択未実施。
					if (m_oDispConv != null)
					{
					for (int iCounter = 0; iCounter < m_lstRectMonsterType.size(); iCounter++)
					{
						// Stops at the first matching rectangle, so at most one type is chosen per
						// frame.
						if (m_nMonsterType != -1) break;
						if (m_oUserControl.isTouch(m_lstRectMonsterType.get(iCounter)))
						{
							// モンスター属性タッチ
							m_oUserControl.setTouchUsed();
							m_nMonsterType = iCounter;
							m_lRun1FrameCount = 0;
						}
					}
					// Here the back key leaves the mode; in later stages it only steps back one
					// stage.
					if (m_oUserControl.isTouch(m_rectTopBack) || m_oUserControl.BackKey())
					{
						m_oUserControl.setTouchUsed();
						m_enStatus = ModeMonsterStatus.End;
					}
					}
				}
				else
				{
					// モンスター属性選択済み。
					if (m_nMonsterType != -1)
					{
						// The chosen type stays on screen, drawn yellow by Draw, for about 11 more
						// frames before the stage changes.
						m_lRun1FrameCount++;
						if (m_lRun1FrameCount > 10)
						{
							m_lFrameCount = 0;
							m_lRun1FrameCount = 0;
							m_nSortType = -1;
							m_enStatus = ModeMonsterStatus.Run2;

							// ソート条件ごとに該当モンスターの有無を調べる。
							m_lstSortFlag.clear();
							// Runs 20 count queries, one per sort choice, using the same WHERE
							// text that Run2 later uses to load the list.
							for (int iCounter = 0; iCounter < 20; iCounter++)
							{
								String strSQL = "select count(MonsterId) from Mst_Monster";
								// Type index 0 adds no filter, so it counts across all types; the
								// appended value is the type's database id, not its list index.
								if (m_nMonsterType >= 1)
									strSQL += " where MonsterTypeId = " + m_lstMonsterType.get(m_nMonsterType).MonsterTypeId();

								// Choices 0 and 1 only reorder, so their count is simply the total
								// for the type.
								if (iCounter == 0 || iCounter == 1)
								{
									// noop.
								}
								else
								{
									// The joining word depends on whether a WHERE clause was
									// already added for the type.
									if (m_nMonsterType >= 1)
										strSQL += " and";
									else
								 		strSQL += " where";
									// Each kana row matches names whose Kana starts with any of
									// its characters; the か, さ, た and は rows also include the
									// voiced forms, and は includes the semi-voiced ones.
									switch (iCounter)
									{
									case 2: strSQL += " (Kana like 'あ%' or Kana like 'い%' or Kana like 'う%' or Kana like 'え%' or Kana like 'お%')"; break;
									case 3:
										strSQL += " (Kana like 'か%' or Kana like 'き%' or Kana like 'く%' or Kana like 'け%' or Kana like 'こ%'";
										strSQL += " or Kana like 'が%' or Kana like 'ぎ%' or Kana like 'ぐ%' or Kana like 'げ%' or Kana like 'ご%')";
										break;
									case 4:
										strSQL += " (Kana like 'さ%' or Kana like 'し%' or Kana like 'す%' or Kana like 'せ%' or Kana like 'そ%'";
										strSQL += " or Kana like 'ざ%' or Kana like 'じ%' or Kana like 'ず%' or Kana like 'ぜ%' or Kana like 'ぞ%')";
										break;
									case 5:
										strSQL += " (Kana like 'た%' or Kana like 'ち%' or Kana like 'つ%' or Kana like 'て%' or Kana like 'と%'";
										strSQL += " or Kana like 'だ%' or Kana like 'ぢ%' or Kana like 'づ%' or Kana like 'で%' or Kana like 'ど%')";
										break;
									case 6: strSQL += " (Kana like 'な%' or Kana like 'に%' or Kana like 'ぬ%' or Kana like 'ね%' or Kana like 'の%')"; break;
									case 7:
										strSQL += " (Kana like 'は%' or Kana like 'ひ%' or Kana like 'ふ%' or Kana like 'へ%' or Kana like 'ほ%'";
										strSQL += " or Kana like 'ば%' or Kana like 'び%' or Kana like 'ぶ%' or Kana like 'べ%' or Kana like 'ぼ%'";
										strSQL += " or Kana like 'ぱ%' or Kana like 'ぴ%' or Kana like 'ぷ%' or Kana like 'ぺ%' or Kana like 'ぽ%')";
										break;
									case 8: strSQL += " (Kana like 'ま%' or Kana like 'み%' or Kana like 'む%' or Kana like 'め%' or Kana like 'も%')"; break;
									case 9: strSQL += " (Kana like 'や%' or Kana like 'ゆ%' or Kana like 'よ%')"; break;
									case 10: strSQL += " (Kana like 'ら%' or Kana like 'り%' or Kana like 'る%' or Kana like 'れ%' or Kana like 'ろ%')"; break;
									case 11: strSQL += " (Kana like 'わ%' or Kana like 'を%' or Kana like 'ん%')"; break;

									// The EXP bands overlap and the outer ones are open-ended. A
									// monster with EXP 120 counts in both band 13 (50..150) and
									// band 14 (100..200), and band 12 has no lower bound.
									case 12: strSQL += " (EXP <= 75)"; break;
									case 13: strSQL += " (EXP >= 50 and EXP <= 150)"; break;
									case 14: strSQL += " (EXP >= 100 and EXP <= 200)"; break;
									case 15: strSQL += " (EXP >= 150 and EXP <= 300)"; break;
									case 16: strSQL += " (EXP >= 200 and EXP <= 400)"; break;
									case 17: strSQL += " (EXP >= 300 and EXP <= 500)"; break;
									case 18: strSQL += " (EXP >= 400 and EXP <= 600)"; break;
									case 19: strSQL += " (EXP >= 550)"; break;
									}
								}// end else

								// データベースリード
								SQLiteCursor cur = (SQLiteCursor) m_db.rawQuery(strSQL, null);
								if (cur != null)
								{
									int rowCount = cur.getCount();		// この行数分ループ

									cur.moveToFirst();
									// A count query yields a single row, and its value decides
									// whether the flag is 1 or 0.
									if (rowCount > 0)
									{
										int nCount = cur.getInt(0);
										if (nCount > 0)
											m_lstSortFlag.add(1);
										else
											m_lstSortFlag.add(0);
									}
									cur.close();
								}
							}// end for
						}
					}
				}
			}
		break;
		case Run2:		// ソート選択
			m_lFrameCount++;
			if (m_lFrameCount >= 10)
			{
				if (m_nSortType == -1)
				{
					// ソート選択未実施。
					if (m_oDispConv != null)
					{
					for (int iCounter = 0; iCounter < m_lstRectSort.size(); iCounter++)
					{
						if (m_nSortType != -1) break;
						if (m_oUserControl.isTouch(m_lstRectSort.get(iCounter)))
						{
							// Touches on choices with flag 0 are neither taken nor marked used.
							if (m_lstSortFlag.get(iCounter) == 1)
							{
								// ソートタッチ。
								m_oUserControl.setTouchUsed();
								m_nSortType = iCounter;
								m_lRun2FrameCount = 0;
							}
						}
					}
					
					// 「属性選択へ戻る」リンク
					if (m_oUserControl.isTouch(m_rectSelectMonsterType) || m_oUserControl.BackKey())
					{
						m_oUserControl.setTouchUsed();
						m_lRun2FrameCount = 0;
						// Clearing the type puts Run1 back in its waiting branch instead of its
						// timed hand-over.
						m_nMonsterType = -1;
						m_enStatus = ModeMonsterStatus.Run1;
					}
					
					// Unlike in Run1, the back key here only goes back a stage; only the top link
					// ends the mode.
					if (m_oUserControl.isTouch(m_rectTopBack))
					{
						m_oUserControl.setTouchUsed();
						m_enStatus = ModeMonsterStatus.End;
					}
					}
				}
				else
				{
					// ソート選択完了。
					if (m_nSortType != -1)
					{
						// Same short highlight delay as in Run1 before the list is loaded.
						m_lRun2FrameCount++;
						if (m_lRun2FrameCount > 10)
						{
							m_lFrameCount = 0;
							m_lRun2FrameCount = 0;
							m_nMonster = -1;
							// A freshly loaded list always opens on page 1.
							m_nMonsterListPage = 1;
							m_enStatus = ModeMonsterStatus.Run3;

							// distinct keeps one row per MonsterId, and each id is then loaded as
							// a full Monster object.
							m_lstMonster.clear();

							// 選択したソート条件でモンスター一覧を読み込む。
							String strSQL = "select distinct MonsterId from Mst_Monster";
							if (m_nMonsterType >= 1)
								strSQL += " where MonsterTypeId = " + m_lstMonsterType.get(m_nMonsterType).MonsterTypeId();

							// Choices 0 and 1 sort the whole type; 2..11 filter by kana row and
							// sort by Kana; 12..19 filter by EXP band and sort by EXP. The WHERE
							// text mirrors Run1's count queries, so a choice whose flag is 1
							// yields a non-empty list.
							if (m_nSortType == 0)
							{
								strSQL += " order by Kana";
							}
							else if (m_nSortType == 1)
							{
								strSQL += " order by EXP";
							}
							else if ((m_nSortType >= 2) && (m_nSortType <= 11))
							{
								if (m_nMonsterType >= 1)
									strSQL += " and";
								else
								 	strSQL += " where";
								switch (m_nSortType)
								{
								case 2: strSQL += " (Kana like 'あ%' or Kana like 'い%' or Kana like 'う%' or Kana like 'え%' or Kana like 'お%')"; break;
								case 3:
									strSQL += " (Kana like 'か%' or Kana like 'き%' or Kana like 'く%' or Kana like 'け%' or Kana like 'こ%'";
									strSQL += " or Kana like 'が%' or Kana like 'ぎ%' or Kana like 'ぐ%' or Kana like 'げ%' or Kana like 'ご%')";
									break;
								case 4:
									strSQL += " (Kana like 'さ%' or Kana like 'し%' or Kana like 'す%' or Kana like 'せ%' or Kana like 'そ%'";
									strSQL += " or Kana like 'ざ%' or Kana like 'じ%' or Kana like 'ず%' or Kana like 'ぜ%' or Kana like 'ぞ%')";
									break;
								case 5:
									strSQL += " (Kana like 'た%' or Kana like 'ち%' or Kana like 'つ%' or Kana like 'て%' or Kana like 'と%'";
									strSQL += " or Kana like 'だ%' or Kana like 'ぢ%' or Kana like 'づ%' or Kana like 'で%' or Kana like 'ど%')";
									break;
								case 6: strSQL += " (Kana like 'な%' or Kana like 'に%' or Kana like 'ぬ%' or Kana like 'ね%' or Kana like 'の%')"; break;
								case 7:
									strSQL += " (Kana like 'は%' or Kana like 'ひ%' or Kana like 'ふ%' or Kana like 'へ%' or Kana like 'ほ%'";
									strSQL += " or Kana like 'ば%' or Kana like 'び%' or Kana like 'ぶ%' or Kana like 'べ%' or Kana like 'ぼ%'";
									strSQL += " or Kana like 'ぱ%' or Kana like 'ぴ%' or Kana like 'ぷ%' or Kana like 'ぺ%' or Kana like 'ぽ%')";
									break;
								case 8: strSQL += " (Kana like 'ま%' or Kana like 'み%' or Kana like 'む%' or Kana like 'め%' or Kana like 'も%')"; break;
								case 9: strSQL += " (Kana like 'や%' or Kana like 'ゆ%' or Kana like 'よ%')"; break;
								case 10: strSQL += " (Kana like 'ら%' or Kana like 'り%' or Kana like 'る%' or Kana like 'れ%' or Kana like 'ろ%')"; break;
								case 11: strSQL += " (Kana like 'わ%' or Kana like 'を%' or Kana like 'ん%')"; break;
								}
								strSQL += " order by Kana";
							}
							else if ((m_nSortType >= 12) && (m_nSortType <= 19))
							{
								if (m_nMonsterType >= 1)
									strSQL += " and";
								else
								 	strSQL += " where";
								switch (m_nSortType)
								{
								case 12: strSQL += " (EXP <= 75)"; break;
								case 13: strSQL += " (EXP >= 50 and EXP <= 150)"; break;
								case 14: strSQL += " (EXP >= 100 and EXP <= 200)"; break;
								case 15: strSQL += " (EXP >= 150 and EXP <= 300)"; break;
								case 16: strSQL += " (EXP >= 200 and EXP <= 400)"; break;
								case 17: strSQL += " (EXP >= 300 and EXP <= 500)"; break;
								case 18: strSQL += " (EXP >= 400 and EXP <= 600)"; break;
								case 19: strSQL += " (EXP >= 550)"; break;
								}
								strSQL += " order by EXP";
							}
							
							// データベースリード
							Monster oMonster = null;
							// Rows are read in the query's order, so m_lstMonster keeps the chosen
							// sort.
							SQLiteCursor cur1 = (SQLiteCursor) m_db.rawQuery(strSQL, null);
							if (cur1 != null)
							{
								int rowCount1 = cur1.getCount();		// この行数分ループ
								int nMonsterId = 0;
	
								cur1.moveToFirst();
								for (int iCounter1 = 0; iCounter1 < rowCount1; iCounter1++)
								{
									nMonsterId = cur1.getInt(0);
									oMonster = new Monster(m_db, nMonsterId);
									m_lstMonster.add(oMonster);
									cur1.moveToNext();
								}
								cur1.close();
							}
							
							m_lstRectMonsterList.clear();
							// Sixteen slots: 0..7 run down the left column and 8..15 down the
							// right. Rows are 90 apart but 100 tall, so neighbouring slots overlap
							// by 10; slot 7 spans y 750..850, and slot 8 is the top of the right
							// column at y 120..220.
							for (int iCounter = 0; iCounter < 16; iCounter++)
							{
								RectF rect = new RectF();
								if (iCounter < 8)
								{
									rect.set(
											m_oDispConv.getX(20),
											m_oDispConv.getY(120 + (iCounter * 90)),
											m_oDispConv.getX(360),
											m_oDispConv.getY(220 + (iCounter * 90)));
								}
								else
								{
									rect.set(
											m_oDispConv.getX(360),
											m_oDispConv.getY(120 + ((iCounter - 8) * 90)),
											m_oDispConv.getX(700),
											m_oDispConv.getY(220 + ((iCounter - 8) * 90)));
								}
								m_lstRectMonsterList.add(rect);
							}
						}
					}
				}
			}
		break;
		case Run3:		// モンスター選択
			m_lFrameCount++;
			if (m_lFrameCount >= 10)
			{
				if (m_nMonster == -1)
				{
					// モンスター選択未実施。
					if (m_oDispConv != null)
					{
					for (int iCounter = 0; iCounter < m_lstRectMonsterList.size(); iCounter++)
					{
						if (m_nMonster != -1) break;
						if (m_oUserControl.isTouch(m_lstRectMonsterList.get(iCounter)))
						{
							// モンスタータッチ。
							if ((m_nMonsterListPage - 1) * 16 + iCounter < m_lstMonster.size())
							{
								// 選択可能なモンスター。
								m_oUserControl.setTouchUsed();
								// Only slots backed by an entry get here. With 20 monsters on page
								// 2, slots 0..3 (entries 16..19) respond and slots 4..15 do not.
								m_nMonster = (m_nMonsterListPage - 1) * 16 + iCounter;
								m_lRun3FrameCount = 0;
							}
						}
					}
					
					// The earlier-page link only works past page 1.
					if ((m_nMonsterListPage > 1) && m_oUserControl.isTouch(m_rectBackPage))
					{
						m_oUserControl.setTouchUsed();
						m_nMonsterListPage--;
					}
					
					// The last page is (size - 1) / 16 + 1; for example, 33 monsters give 3 pages,
					// and 16 give 1.
					if ((m_nMonsterListPage < ((m_lstMonster.size() - 1) / 16 + 1)) && m_oUserControl.isTouch(m_rectNextPage))
					{
						m_oUserControl.setTouchUsed();
						m_nMonsterListPage++;
					}
					
					// 「属性選択へ戻る」リンク
					if (m_oUserControl.isTouch(m_rectSelectMonsterType))
					{
						m_oUserControl.setTouchUsed();
						m_lRun3FrameCount = 0;
						// Going back to Run1 also clears the sort, so Run2 starts fresh after a
						// type is picked again.
						m_nMonsterType = -1;
						m_nSortType = -1;
						m_enStatus = ModeMonsterStatus.Run1;
					}

					// 「ソート選択へ戻る」リンク
					if (m_oUserControl.isTouch(m_rectSelectSortType) || m_oUserControl.BackKey())
					{
						m_oUserControl.setTouchUsed();
						m_lRun3FrameCount = 0;
						// The list already loaded stays in m_lstMonster until a sort is chosen
						// again, which rebuilds it.
						m_nSortType = -1;
						m_enStatus = ModeMonsterStatus.Run2;
					}

					if (m_oUserControl.isTouch(m_rectTopBack))
					{
						m_oUserControl.setTouchUsed();
						m_enStatus = ModeMonsterStatus.End;
					}
					}
				}
				else
				{
					// モンスター選択完了。
					if (m_nMonster != -1)
					{
						// Same highlight delay before the detail view is prepared.
						m_lRun3FrameCount++;
						if (m_lRun3FrameCount > 10)
						{
							m_lFrameCount = 0;
							m_lRun3FrameCount = 0;
							m_nSubItemId = -1;
							m_nSubFieldIndex = -1;
							m_enStatus = ModeMonsterStatus.Run4;

							// Drop items get their collecting data and dropping monsters only now,
							// when this monster is viewed, before drawItemInfo receives them.
							Monster oMonster = m_lstMonster.get(m_nMonster);
							if (oMonster.DropItem1() != null)
							{
								oMonster.DropItem1().SetCollecting(m_db);
								oMonster.DropItem1().SetDropMonsters(m_db);
							}
							if (oMonster.DropItem2() != null)
							{
								oMonster.DropItem2().SetCollecting(m_db);
								oMonster.DropItem2().SetDropMonsters(m_db);
							}
							
							// 生息地はDBから読み込む。
							// アストルティア全域は読み込まない。
							if (oMonster.Attendant() == 2)
							{
								// The field list is emptied instead of read, and drawMonsterInfo
								// then shows the region-wide line in place of field cells.
								oMonster.Fields().clear();
							}
							else
							{
								oMonster.SetFields(m_db);
							}

							m_lstRectField.clear();
							// Each field also loads its monster list for drawFieldInfo and gets a
							// cell, two per 60-unit row with even indices on the left; field 3
							// sits at x 370..690, y 540..600.
							for (int iCounter = 0; iCounter < oMonster.Fields().size(); iCounter++)
							{
								Field oField = oMonster.Fields().get(iCounter);
								oField.SetMonsters(m_db);
								
								RectF rect = new RectF();
								if (iCounter % 2 == 0)
								{
									rect.set(
											m_oDispConv.getX(30),
											m_oDispConv.getY(480 + (iCounter / 2 * 60)),
											m_oDispConv.getX(350),
											m_oDispConv.getY(540 + (iCounter / 2 * 60)));
								}
								else
								{
									rect.set(
											m_oDispConv.getX(370),
											m_oDispConv.getY(480 + (iCounter / 2 * 60)),
											m_oDispConv.getX(690),
											m_oDispConv.getY(540 + (iCounter / 2 * 60)));
								}
								m_lstRectField.add(rect);
							}
						}
					}
				}
			}
		break;
		case Run4:		// モンスター情報表示
			m_lFrameCount++;
			// 10フレーム以上経過したら操作を受け付ける。
			if (m_lFrameCount >= 10)
			{
				// m_nMonster was set in Run3 before this stage was entered, so the lookups below
				// read a valid entry.
				if (m_oDispConv != null)
				{
				if ((m_nSubItemId == -1) && (m_nSubFieldIndex == -1))
				{
					// サブウィンドウが開いていない時のみ操作を受け付ける。
					
					// アイテムタッチ時のアイテム詳細。
					if (m_oUserControl.isTouch(m_rectMInfoDropItem1))
					{
						m_oUserControl.setTouchUsed();
						// Touching an empty drop slot still marks the touch used but opens
						// nothing.
						if (m_lstMonster.get(m_nMonster).DropItem1() != null)
							m_nSubItemId = m_lstMonster.get(m_nMonster).DropItemId1();
					}
					if (m_oUserControl.isTouch(m_rectMInfoDropItem2))
					{
						m_oUserControl.setTouchUsed();
						if (m_lstMonster.get(m_nMonster).DropItem2() != null)
							m_nSubItemId = m_lstMonster.get(m_nMonster).DropItemId2();
					}
					
					// 生息地タッチ時の生息地詳細。
					for (int iCounter = 0; iCounter < m_lstRectField.size(); iCounter++)
					{
						// The index stored here selects the Fields() entry that Draw shows in the
						// field window.
						if (m_oUserControl.isTouch(m_lstRectField.get(iCounter)))
						{
							m_oUserControl.setTouchUsed();
							m_nSubFieldIndex = iCounter;
						}
					}
					
					// ちいさなメダル取得済みフラグ。
					if (m_oUserControl.isTouch(m_rectMInfoFlagMedal))
					{
						m_oUserControl.setTouchUsed();
						// Flips the saved medal flag for this monster id. The new value shows at
						// once in drawMonsterInfo, and as a ★ prefix in the Run3 list.
						int nMonsterId = m_lstMonster.get(m_nMonster).MonsterId();
						boolean bFlagMedal = false;
						if (m_oGameManager.getSaveDataMobMedal().getFlagMedal(nMonsterId))
							bFlagMedal = false;
						else
							bFlagMedal = true;
						m_oGameManager.getSaveDataMobMedal().setFlagMedal(nMonsterId, bFlagMedal);
					}
					
					// 「属性選択へ戻る」リンク
					if (m_oUserControl.isTouch(m_rectSelectMonsterType))
					{
						m_oUserControl.setTouchUsed();
						m_lRun4FrameCount = 0;
						m_nMonsterType = -1;
						m_nSortType = -1;
						m_enStatus = ModeMonsterStatus.Run1;
					}

					// 「ソート選択へ戻る」リンク
					if (m_oUserControl.isTouch(m_rectSelectSortType))
					{
						m_oUserControl.setTouchUsed();
						m_lRun4FrameCount = 0;
						m_nSortType = -1;
						m_enStatus = ModeMonsterStatus.Run2;
					}

					// Going back to the list keeps m_lstMonster and the page number, so the user
					// returns to the same page.
					if (m_oUserControl.isTouch(m_rectMInfoMonsterName) || m_oUserControl.BackKey())
					{
						// モンスター名のタッチはモンスター一覧に戻る。
						m_oUserControl.setTouchUsed();
						m_lRun4FrameCount = 0;
						m_nMonster = -1;
						m_enStatus = ModeMonsterStatus.Run3;
					}

					if (m_oUserControl.isTouch(m_rectTopBack))
					{
						m_oUserControl.setTouchUsed();
						m_enStatus = ModeMonsterStatus.End;
					}
				}
				else
				{
					// サブウィンドウが開いている。
					if (m_oUserControl.isTouch(m_rectSubWindowClose) || m_oUserControl.BackKey())
					{
						// While a sub window is open, only the close box or the back key is
						// handled, and either one clears both sub window states.
						m_oUserControl.setTouchUsed();
						m_nSubItemId = -1;
						m_nSubFieldIndex = -1;
					}
				}

				}
			}
		break;
		case End:
			// Waits for any frame still being painted before the mode is left.
			recycleBitmap();
			// Resetting to Start makes the next entry reload the types and rebuild every
			// rectangle.
			m_enStatus = ModeMonsterStatus.Start;
			enResultStatus = MainStatus.Title;
		break;
		}
		
		m_bLockRun = false;		// 描画フラグを被らないように最後に falseとする。

		return enResultStatus;
	}

	/**
	 * モンスター図鑑クラスの描画処理。
	 * holder	: 描画先のサーフェスホルダー。
	 * nWidth	: 画面の幅。
	 * nHeight	: 画面の高さ。
	 */
	public void Draw(SurfaceHolder holder, int nWidth, int nHeight)
	{
		// The converter is built from the first surface size Draw sees and kept afterwards; Run's
		// Start stage cannot proceed until this has happened.
		if (m_oDispConv == null)
			m_oDispConv = new DisplayConverter(nWidth, nHeight);

		// Nothing is painted in Start, where the rectangles and lists are not built yet, or in
		// End.
		if (m_enStatus.equals(ModeMonsterStatus.Start) || m_enStatus.equals(ModeMonsterStatus.End))
			return;

		synchronized (this)
		{
			// 更新処理が実施中であれば描画しない。
			if(m_bLockRun) return;

			m_bLockDraw = true;
		}

		//描画に必要なパラメータをコピーします
		ModeMonsterStatus		enStatus = m_enStatus;
		// Scalar state is copied so one frame uses a consistent set of values while Run may change
		// them; the lists and rectangles are still read as they are.
		int 					nMonsterType = m_nMonsterType;
		int 					nSortType = m_nSortType;
		int 					nMonster = m_nMonster;
		int 					nMonsterListPage = m_nMonsterListPage;
		int 					nSubItemId = m_nSubItemId;
		int 					nSubFieldIndex = m_nSubFieldIndex;

		long					lFrameCount = m_lFrameCount;		// 経過フレーム数
		long					lRun1FrameCount = m_lRun1FrameCount;					// 経過フレーム数
		long					lRun2FrameCount = m_lRun2FrameCount;					// 経過フレーム数
		long					lRun3FrameCount = m_lRun3FrameCount;					// 経過フレーム数
		long					lRun4FrameCount = m_lRun4FrameCount;					// 経過フレーム数

		// 次の描画処理を許可します
		m_bLockDraw = false;

		// m_bLockDraw is already clear, so Run may proceed while this frame paints; m_bLockDrawing
		// is the flag End waits on instead.
		m_bLockDrawing = true;
		// lockCanvas can return null, for example while the surface is not ready; the else branch
		// then only clears the drawing flag.
		Canvas canvas = holder.lockCanvas();
		if (canvas != null)
		{
			try
			{
				// 背景塗りつぶし
				canvas.drawColor(Color.BLACK);
				
				switch (enStatus)
				{
				case Run1:	// モンスター属性選択
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectMonsterTypeWindow), m_oDispConv.getScale());
					for (int iCounter = 0; iCounter < m_lstRectMonsterType.size(); iCounter++)
					{
						// Only the tapped type is yellow; the rest stay light blue until Run1
						// moves on.
						if (nMonsterType != iCounter)
						{
							m_oTextManager.drawTextCenterN(canvas, m_lstRectMonsterType.get(iCounter), m_lstMonsterType.get(iCounter).Name(), 0, TextColor.Lightblue, 40F * m_oDispConv.getScale());
						}
						else
						{
							m_oTextManager.drawTextCenterN(canvas, m_lstRectMonsterType.get(iCounter), m_lstMonsterType.get(iCounter).Name(), 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
						}
					}
				break;
				case Run2:	// ソート選択
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectMonsterType), m_oDispConv.getScale());
					m_oTextManager.drawTextCenterN(canvas, m_rectSelectMonsterType, m_lstMonsterType.get(nMonsterType).Name(), 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSortWindow), m_oDispConv.getScale());
					
					for (int iCounter = 0; iCounter < m_lstRectSort.size(); iCounter++)
					{
						String strLabel = "";
						switch (iCounter)
						{
						case 0: strLabel = "５０音順"; break;
						case 1: strLabel = "けいけん値順"; break;
						case 2: strLabel = "あ行"; break;
						case 3: strLabel = "か行"; break;
						case 4: strLabel = "さ行"; break;
						case 5: strLabel = "た行"; break;
						case 6: strLabel = "な行"; break;
						case 7: strLabel = "は行"; break;
						case 8: strLabel = "ま行"; break;
						case 9: strLabel = "や行"; break;
						case 10: strLabel = "ら行"; break;
						case 11: strLabel = "わ行"; break;
						case 12: strLabel = "５０Ｐ級"; break;
						case 13: strLabel = "１００Ｐ級"; break;
						case 14: strLabel = "１５０Ｐ級"; break;
						case 15: strLabel = "２００Ｐ級"; break;
						case 16: strLabel = "３００Ｐ級"; break;
						case 17: strLabel = "４００Ｐ級"; break;
						case 18: strLabel = "５００Ｐ級"; break;
						case 19: strLabel = "６００Ｐ級"; break;
						}
						
						// Choices with no matching monster use drawTextCenterD; enabled ones use
						// drawTextCenterN, yellow for the one just tapped.
						if (m_lstSortFlag.get(iCounter) == 0)
						{
							m_oTextManager.drawTextCenterD(canvas, m_lstRectSort.get(iCounter), strLabel, 0, TextColor.White, 40F * m_oDispConv.getScale());
						}
						else
						{
							if (nSortType != iCounter)
							{
								m_oTextManager.drawTextCenterN(canvas, m_lstRectSort.get(iCounter), strLabel, 0, TextColor.Lightblue, 40F * m_oDispConv.getScale());
							}
							else
							{
								m_oTextManager.drawTextCenterN(canvas, m_lstRectSort.get(iCounter), strLabel, 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
							}
						}
					}
				break;
				case Run3:	// モンスター選択
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectMonsterType), m_oDispConv.getScale());
					m_oTextManager.drawTextCenterN(canvas, m_rectSelectMonsterType, m_lstMonsterType.get(nMonsterType).Name(), 0, TextColor.Yellow, 40F * m_oDispConv.getScale());

					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectSortType), m_oDispConv.getScale());
					String strLabel = "";
					switch (nSortType)
					{
					case 0: strLabel = "５０音順"; break;
					case 1: strLabel = "けいけん値順"; break;
					case 2: strLabel = "あ行"; break;
					case 3: strLabel = "か行"; break;
					case 4: strLabel = "さ行"; break;
					case 5: strLabel = "た行"; break;
					case 6: strLabel = "な行"; break;
					case 7: strLabel = "は行"; break;
					case 8: strLabel = "ま行"; break;
					case 9: strLabel = "や行"; break;
					case 10: strLabel = "ら行"; break;
					case 11: strLabel = "わ行"; break;
					case 12: strLabel = "５０Ｐ級"; break;
					case 13: strLabel = "１００Ｐ級"; break;
					case 14: strLabel = "１５０Ｐ級"; break;
					case 15: strLabel = "２００Ｐ級"; break;
					case 16: strLabel = "３００Ｐ級"; break;
					case 17: strLabel = "４００Ｐ級"; break;
					case 18: strLabel = "５００Ｐ級"; break;
					case 19: strLabel = "６００Ｐ級"; break;
					}
					m_oTextManager.drawTextCenterN(canvas, m_rectSelectSortType, strLabel, 0, TextColor.Yellow, 40F * m_oDispConv.getScale());

					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectMonsterListWindow), m_oDispConv.getScale());
					
					// With an empty list, only the no-data message is drawn, in slot 0.
					if (m_lstMonster.size() > 0)
					{
						for (int iCounter = 0; iCounter < m_lstRectMonsterList.size(); iCounter++)
						{
							// Same page arithmetic as Run3's touch test: slot i on page p is entry
							// (p - 1) * 16 + i, and slots past the end stay blank.
							if ((nMonsterListPage - 1) * 16 + iCounter < m_lstMonster.size())
							{
								// メダル取得済みのモンスターは名前の前に★を付ける。
								String strMonsterName = m_lstMonster.get((nMonsterListPage - 1) * 16 + iCounter).Name();
								int nMonsterId = m_lstMonster.get((nMonsterListPage - 1) * 16 + iCounter).MonsterId();
								if (m_oGameManager.getSaveDataMobMedal().getFlagMedal(nMonsterId))
								{
									strMonsterName = "★" + strMonsterName;
								}
								if (nMonster != (nMonsterListPage - 1) * 16 + iCounter)
								{
									m_oTextManager.drawTextCenterN(canvas, m_lstRectMonsterList.get(iCounter), strMonsterName, 0, TextColor.Lightblue, 35F * m_oDispConv.getScale());
								}
								else
								{
									m_oTextManager.drawTextCenterN(canvas, m_lstRectMonsterList.get(iCounter), strMonsterName, 0, TextColor.Yellow, 35F * m_oDispConv.getScale());
								}
							}
						}
						
						// リンクを表示。
						if (m_lstMonster.size() > 16)
						{
							if (nMonsterListPage > 1)
								m_oTextManager.drawTextLeftN(canvas, m_rectBackPage, "まえへ", 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
							if (nMonsterListPage < ((m_lstMonster.size() - 1) / 16 + 1))
								m_oTextManager.drawTextRightN(canvas, m_rectNextPage, "つぎへ", 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
						}
						
						// ページ数を表示。
						RectF rectPage = new RectF();
						rectPage.set(
								m_rectBackPage.right,
								m_rectBackPage.top,
								m_rectNextPage.left,
								m_rectBackPage.bottom);
						// Page text such as １／３ is drawn between the two link boxes, with
						// ConvertNumToZen giving full-width digits.
						m_oTextManager.drawTextCenterN(
								canvas,
								rectPage,
								ConvertNumToZen(m_nMonsterListPage) + "／" + ConvertNumToZen((m_lstMonster.size() - 1) / 16 + 1),
								0, TextColor.White, 40F * m_oDispConv.getScale());
					}
					else
					{
						m_oTextManager.drawTextCenterD(canvas, m_lstRectMonsterList.get(0), "該当データなし", 0, TextColor.White, 35F * m_oDispConv.getScale());
					}
				break;
				case Run4:	// モンスター情報
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectMonsterType), m_oDispConv.getScale());
					m_oTextManager.drawTextCenterN(canvas, m_rectSelectMonsterType, m_lstMonsterType.get(nMonsterType).Name(), 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectSortType), m_oDispConv.getScale());
					String strLabel1 = "";
					switch (nSortType)
					{
					case 0: strLabel1 = "５０音順"; break;
					case 1: strLabel1 = "けいけん値順"; break;
					case 2: strLabel1 = "あ行"; break;
					case 3: strLabel1 = "か行"; break;
					case 4: strLabel1 = "さ行"; break;
					case 5: strLabel1 = "た行"; break;
					case 6: strLabel1 = "な行"; break;
					case 7: strLabel1 = "は行"; break;
					case 8: strLabel1 = "ま行"; break;
					case 9: strLabel1 = "や行"; break;
					case 10: strLabel1 = "ら行"; break;
					case 11: strLabel1 = "わ行"; break;
					case 12: strLabel1 = "５０Ｐ級"; break;
					case 13: strLabel1 = "１００Ｐ級"; break;
					case 14: strLabel1 = "１５０Ｐ級"; break;
					case 15: strLabel1 = "２００Ｐ級"; break;
					case 16: strLabel1 = "３００Ｐ級"; break;
					case 17: strLabel1 = "４００Ｐ級"; break;
					case 18: strLabel1 = "５００Ｐ級"; break;
					case 19: strLabel1 = "６００Ｐ級"; break;
					}
					m_oTextManager.drawTextCenterN(canvas, m_rectSelectSortType, strLabel1, 0, TextColor.Yellow, 40F * m_oDispConv.getScale());
					// The detail page is drawn first, so a sub window drawn next sits on top of
					// it.
					drawMonsterInfo(canvas, m_lstMonster.get(nMonster));
					
					// An open item window first darkens the detail page with a translucent black
					// fill.
					if (nSubItemId != -1)
					{
						// サブウィンドウの表示。
						canvas.drawColor(0xC8000000);
						// m_nSubItemId is an item id, so it is compared with both drop ids; if
						// both drops share the id, the first one is shown.
						if (nSubItemId == m_lstMonster.get(nMonster).DropItemId1())
							m_oCommonDraw.drawItemInfo(canvas, m_lstMonster.get(nMonster).DropItem1(), m_oDispConv, m_rectSubWindowClose);
						else if (nSubItemId == m_lstMonster.get(nMonster).DropItemId2())
							m_oCommonDraw.drawItemInfo(canvas, m_lstMonster.get(nMonster).DropItem2(), m_oDispConv, m_rectSubWindowClose);
					}
					
					if (nSubFieldIndex != -1)
					{
						// サブウィンドウの表示。
						canvas.drawColor(0xC8000000);
						drawFieldInfo(canvas, m_lstMonster.get(nMonster).Fields().get(nSubFieldIndex));
					}
				break;
				}
				
				// The top link is drawn after the stage content in every stage.
				DrawCommon.drawWindowBasic(canvas, new RectF(m_rectTopBack), m_oDispConv.getScale());
				m_oTextManager.drawTextCenterN(canvas, m_rectTopBack, "トップへ", 0, TextColor.White, 40F * m_oDispConv.getScale());
			}
			finally
			{
				if (canvas != null)
				{
					holder.unlockCanvasAndPost(canvas);
				}
				// Cleared even when a draw call throws, or End would wait for it for ever.
				m_bLockDrawing = false;
			}
		}
		else
		{
			// With no canvas, only the drawing flag is reset, so End is not held up.
			m_bLockDrawing = false;
		}
	}


	//-----------------------------------------------------------------------
	//プライベート関数
	//----------------------------------------------------------------------
	/**
	* 画像の読み込みを行います
	*/
	private void loadBitmap()
	{	
		//NOOP
	}


	/**
	* 読み込んだ画像の解放を行います
	*/
	private void recycleBitmap()
	{	
		//描画中ロックを確認
		while(m_bLockDrawing) 
		{
			try 
			{
				// Sleeps in 10 ms steps; an interrupt is printed and the wait goes on.
				Thread.sleep(10);
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
		}

		//NOOP
	}

	/**
	* アラビア数字から全角文字へ変換する。
	* [ 引数 ]	num		: 全角文字に変換する数値。
	* [ 戻り値 ]			: 全角文字に変換された値。
	*/
	private String ConvertNumToZen(final int num)
	{
		// Each decimal digit maps to its full-width form and any other character is dropped, so 12
		// becomes １２.
		StringBuffer numStrBuff = new StringBuffer(Integer.toString(num));
		String numZenStr = "";
		for (int iCounter = 0; iCounter < numStrBuff.length(); iCounter++)
		{
			char nowAt = numStrBuff.charAt(iCounter);
			switch (nowAt)
			{
			case '0':
				numZenStr += "０";
			break;
			case '1':
				numZenStr += "１";
			break;
			case '2':
				numZenStr += "２";
			break;
			case '3':
				numZenStr += "３";
			break;
			case '4':
				numZenStr += "４";
			break;
			case '5':
				numZenStr += "５";
			break;
			case '6':
				numZenStr += "６";
			break;
			case '7':
				numZenStr += "７";
			break;
			case '8':
				numZenStr += "８";
			break;
			case '9':
				numZenStr += "９";
			break;
			}
		}
		return numZenStr;
	}
	
	/**
	 * モンスター詳細情報を表示する。
	 * canvas	: 描画対象。
	 * monster	: モンスター情報。
	 */
	private void drawMonsterInfo(Canvas canvas, Monster monster)
	{
		// Lays the page out as bands separated by lines: name to y 210, type with EXP and gold to
		// 300, drop items from 300 to 420, fields from 420, and the medal row at the bottom.
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xFFF9F9FF);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());
		
		rect.set(
				m_oDispConv.getX(10),
				m_oDispConv.getY(110),
				m_oDispConv.getX(710),
				m_oDispConv.getY(930));

		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		
		//	「モンスター名…」
		m_oTextManager.drawTextCenterN(canvas, m_rectMInfoMonsterName, monster.Name(), 0, TextColor.Yellow, 64 * m_oDispConv.getScale());
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_rectMInfoMonsterName.bottom,
				m_oDispConv.getX(690),
				m_rectMInfoMonsterName.bottom,
				paintLine);
		
		//	「モンスター情報…」
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(210),
				m_oDispConv.getX(340),
				m_oDispConv.getY(300));
		// The type name fills the left half; EXP and gold share the right half as two 45-unit
		// rows, each with a left-aligned label and a right-aligned value in the same rectangle.
		m_oTextManager.drawTextLeftN(canvas, rect, monster.MonsterType().Name(), 0, TextColor.White, 40 * m_oDispConv.getScale());
		
		rect.set(
				m_oDispConv.getX(380),
				m_oDispConv.getY(210),
				m_oDispConv.getX(690),
				m_oDispConv.getY(255));
		m_oTextManager.drawTextLeftN(canvas, rect, "けいけん値", 0, TextColor.White, 36 * m_oDispConv.getScale());
		m_oTextManager.drawTextRightN(canvas, rect, monster.EXP() + "P", 0, TextColor.White, 36 * m_oDispConv.getScale());
		
		rect.set(
				m_oDispConv.getX(380),
				m_oDispConv.getY(255),
				m_oDispConv.getX(690),
				m_oDispConv.getY(300));
		m_oTextManager.drawTextLeftN(canvas, rect, "ゴールド", 0, TextColor.White, 36 * m_oDispConv.getScale());
		m_oTextManager.drawTextRightN(canvas, rect, monster.GOLD() + "G", 0, TextColor.White, 36 * m_oDispConv.getScale());
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(300),
				m_oDispConv.getX(690),
				m_oDispConv.getY(300),
				paintLine);
				
		//	「かくとくアイテム…」
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(300),
				m_oDispConv.getX(690),
				m_oDispConv.getY(360));
		m_oTextManager.drawTextLeftN(canvas, rect, "かくとくアイテム", 0, TextColor.White, 40 * m_oDispConv.getScale());
		// A missing drop item shows 調査中 through drawTextCenterD instead of an item name.
		if (monster.DropItem1() != null)
			m_oTextManager.drawTextCenterN(canvas, m_rectMInfoDropItem1, monster.DropItem1().Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(canvas, m_rectMInfoDropItem1, "調査中", 0, TextColor.White, 32 * m_oDispConv.getScale());
		if (monster.DropItem2() != null)
			m_oTextManager.drawTextCenterN(canvas, m_rectMInfoDropItem2, monster.DropItem2().Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(canvas, m_rectMInfoDropItem2, "調査中", 0, TextColor.White, 32 * m_oDispConv.getScale());
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(420),
				m_oDispConv.getX(690),
				m_oDispConv.getY(420),
				paintLine);

		//	「主な生息地…」
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(420),
				m_oDispConv.getX(690),
				m_oDispConv.getY(480));
		m_oTextManager.drawTextLeftN(canvas, rect, "主な生息地", 0, TextColor.White, 40 * m_oDispConv.getScale());
		// Field cells come from m_lstRectField, built in Run3 with one cell per field, so cell i
		// labels Fields().get(i).
		if (m_lstRectField.size() > 0)
		{
			for (int iCounter = 0; iCounter < m_lstRectField.size(); iCounter++)
			{
				m_oTextManager.drawTextCenterN(canvas, m_lstRectField.get(iCounter), monster.Fields().get(iCounter).Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
			}
		}
		else
		{
			// With no fields, only the Attendant() == 2 case writes a line; otherwise the section
			// stays empty.
			if (monster.Attendant() == 2)
			{
				rect.set(
						m_oDispConv.getX(30),
						m_oDispConv.getY(480),
						m_oDispConv.getX(690),
						m_oDispConv.getY(520));
				m_oTextManager.drawTextLeftN(canvas, rect, "アストルティア全域に生息", 0, TextColor.White, 32 * m_oDispConv.getScale());
			}
		}
		
		//	「ちいさなメダル(モンスター討伐隊)」
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectMInfoFlagMedal), m_oDispConv.getScale());
		// A set medal flag overlays ○ and ★ in the medal box, and again at the left end of the
		// name row.
		if (m_oGameManager.getSaveDataMobMedal().getFlagMedal(monster.MonsterId()))
		{
			// ○の上に★
			m_oTextManager.drawTextCenterN(canvas, m_rectMInfoFlagMedal, "○", 0, TextColor.Yellow, 36 * m_oDispConv.getScale());
			m_oTextManager.drawTextCenterN(canvas, m_rectMInfoFlagMedal, "★", 0, TextColor.Yellow, 36 * m_oDispConv.getScale());

			// モンスター名の左側も○と星
			m_oTextManager.drawTextLeftN(canvas, m_rectMInfoMonsterName, "○", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
			m_oTextManager.drawTextLeftN(canvas, m_rectMInfoMonsterName, "★", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
		}

		// The label starts 5 scaled units right of the medal box and runs to x 690.
		rect.set(m_rectMInfoFlagMedal);
		rect.left = m_rectMInfoFlagMedal.right + 5 * m_oDispConv.getScale();
		rect.right = m_oDispConv.getX(690);
		m_oTextManager.drawTextLeftN(canvas, rect, "ちいさなメダル(モンスター討伐隊)", 0, TextColor.White, 34 * m_oDispConv.getScale());

		// 図鑑未登録。
		if (!monster.Check())
		{
			// A monster whose Check() is false gets a red [未] at the right end of the name row.
			m_oTextManager.drawTextRightN(canvas, m_rectMInfoMonsterName, "[未]", 0, TextColor.Red, 40 * m_oDispConv.getScale());
		}
	}
	
	/**
	 * 生息地詳細情報を表示する。
	 * canvas	: 描画対象。
	 * field	: 生息地情報。
	 */
	private void drawFieldInfo(Canvas canvas, Field field)
	{
		// Fills most of the screen with a frame from y 30 to 900 holding the field name, continent
		// and a two-column monster list; the close label goes into the shared m_rectSubWindowClose
		// that Run4 watches.
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xFFF9F9FF);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());
		
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(30), m_oDispConv.getX(690), m_oDispConv.getY(900));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		
		m_oTextManager.drawTextCenterN(canvas, m_rectSubWindowClose, "とじる", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
		
		//	「生息地名…」
		rect.set(
				m_oDispConv.getX(50),
				m_oDispConv.getY(40),
				m_oDispConv.getX(670),
				m_oDispConv.getY(140));
		m_oTextManager.drawTextCenterN(canvas, rect, field.Name(), 0, TextColor.White, 58 * m_oDispConv.getScale());
		
		//	「大陸名…」
		rect.set(
				m_oDispConv.getX(50),
				m_oDispConv.getY(140),
				m_oDispConv.getX(670),
				m_oDispConv.getY(200));
		m_oTextManager.drawTextCenterN(canvas, rect, field.Continent().Name(), 0, TextColor.White, 40 * m_oDispConv.getScale());
		canvas.drawLine(
				m_oDispConv.getX(50),
				m_oDispConv.getY(200),
				m_oDispConv.getX(670),
				m_oDispConv.getY(200),
				paintLine);
		
		//「生息モンスター…」
		rect.set(
				m_oDispConv.getX(50),
				m_oDispConv.getY(200),
				m_oDispConv.getX(670),
				m_oDispConv.getY(260));
		m_oTextManager.drawTextLeftN(canvas, rect, "生息モンスター", 0, TextColor.White, 40 * m_oDispConv.getScale());
		if (field.Monsters().size() > 0)
		{
			for (int iCounter = 0; iCounter < field.Monsters().size(); iCounter++)
			{
				// Monsters are laid out two per 60-unit row from y 260; monster 5 sits in the
				// right column of row 2, at y 380..440.
				if (iCounter % 2 == 0)
				{
					rect.set(
							m_oDispConv.getX(50),
							m_oDispConv.getY(260 + (iCounter / 2 * 60)),
							m_oDispConv.getX(350),
							m_oDispConv.getY(320 + (iCounter / 2 * 60)));
				}
				else
				{
					rect.set(
							m_oDispConv.getX(370),
							m_oDispConv.getY(260 + (iCounter / 2 * 60)),
							m_oDispConv.getX(670),
							m_oDispConv.getY(320 + (iCounter / 2 * 60)));
				}
				m_oTextManager.drawTextCenterN(canvas, rect, field.Monsters().get(iCounter).Name(), 0, TextColor.White, 32 * m_oDispConv.getScale());
			}
		}
		else
		{
			rect.set(
					m_oDispConv.getX(50),
					m_oDispConv.getY(260),
					m_oDispConv.getX(350),
					m_oDispConv.getY(320));
			// An empty monster list shows a single placeholder in the first cell.
			m_oTextManager.drawTextCenterD(canvas, rect, "該当モンスターなし", 0, TextColor.White, 32 * m_oDispConv.getScale());
		}
	}
}
