/*
 * Drives a three-level item browser read from a SQLite database. The levels are a category menu
 * (Run1), a paged item list for the chosen category (Run2) and an item detail page (Run3). The
 * detail page has tabs for basic data, shops and recipes, plus pop-ups for a field, a monster, a
 * recipe, or a numeric keypad that saves a price typed by the player. Run is called once per frame
 * to read touches, count down short delays and switch states; it returns Title once the screen
 * ends, and Draw paints the current state onto a SurfaceHolder canvas. Draw must be called at
 * least once before Run can leave Start, because Draw creates the DisplayConverter that Start
 * needs for every rectangle. Run and Draw share the selection indexes and lists, and three
 * volatile flags stop Draw from copying state while Run changes it and make End wait for a frame
 * being painted.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Thread;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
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
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Item;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.ItemCategory;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.ModeItemStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * Keeps all screen state in fields, so each Run or Draw call continues from the last one.
 * Selection indexes use -1 for nothing chosen, and page numbers start at 1. Run and Draw may run
 * on different threads, so the flags below and the synchronized blocks keep them from overlapping.
 */
public class ModeItemThread {

	// ロック用
	private volatile boolean	m_bLockRun = false;
	/**
	 * Set by Draw under the monitor while it copies Run's state into locals. Run skips its whole
	 * frame while this is true. m_bLockRun is the matching flag that Draw checks before it starts
	 * copying.
	 */
	private volatile boolean	m_bLockDraw = false;
	/**
	 * True from just before the canvas is locked until it is posted, so that recycleBitmap in the
	 * End state can wait for a frame still being painted.
	 */
	private volatile boolean	m_bLockDrawing = false;

	// マネージャークラス
	private UserControl		m_oUserControl = null;
	/**
	 * Managers handed in by the constructor. This class only calls them and does not create or
	 * release them.
	 */
	private GameManager 	m_oGameManager = null;
	private BitmapManager	m_oBitmapManager = null;
	private TextManager		m_oTextManager = null;
	private SoundManager	m_oSoundManager = null;
	private DatabaseManager	m_oDatabaseManager = null;

	// 共通描画クラス
	private CommonDraw		m_oCommonDraw = null;

	// ディスプレイ変換クラス
	private DisplayConverter m_oDispConv = null;

	// メンバ変数
	private SQLiteDatabase m_db;
	/**
	 * Categories of types 6, 7 and 8, filled in Start and ordered by ItemCategoryId. Each index
	 * matches the same index in m_lstRectItemCategory.
	 */
	private List<ItemCategory> m_lstItemCategory;
	/**
	 * Items of the chosen category, refilled each time Run1 hands over to Run2. m_nItem is an
	 * index into this whole list, not a position within one page.
	 */
	private List<Item> m_lstItem;
	/**
	 * Index into m_lstItemCategory, or -1 while the category menu waits for a touch.
	 */
	private int m_nItemCategory;
	private int m_nItem;
	/**
	 * 1-based page of the item list. Slot i on this page shows item (m_nItemListPage - 1) * slot
	 * count + i.
	 */
	private int m_nItemListPage;
	/**
	 * 1-based pages for collecting fields, drop monsters and recipes on the detail screen. All
	 * three are reset to 1 each time an item is opened.
	 */
	private int m_nIInfoT1CollectingPage;
	private int m_nIInfoT1MonsterPage;
	private int m_nIInfoT3RecipePage;
	/**
	 * Indexes into the whole field, monster or recipe list for the pop-up that is showing, or -1
	 * when it is closed. While one is set, the page underneath ignores touches.
	 */
	private int m_nSubFieldIndex;
	private int m_nSubMonsterIndex;
	private int m_nSubRecipeIndex;
	/**
	 * Detail tab: 1 is basic, 2 is shops and 3 is recipes, matching the drawItemInfo method that
	 * Draw calls for each value.
	 */
	private int m_nInfoToggle;
	/**
	 * ItemId of the item whose market price is being typed on the keypad, or -1 while the keypad
	 * is closed.
	 */
	private int m_nSubCost;

	// アイテムカテゴリ選択画面
	private RectF m_rectItemCategoryWindow;
	/**
	 * One touch rectangle per category, in the same order as m_lstItemCategory.
	 */
	private List<RectF> m_lstRectItemCategory;
	/**
	 * During Start these count the categories of each type. Afterwards they hold how many
	 * two-column rows each type takes, which Draw uses to place the group headings.
	 */
	private int m_nCountType6;
	private int m_nCountType7;
	private int m_nCountType8;

	// アイテムリスト画面
	private RectF m_rectItemListWindow;
	/**
	 * Item slots for one page: 8 or 16 depending on the category. Its size is the page size used
	 * in every page calculation in Run2 and in Draw.
	 */
	private List<RectF> m_lstRectItemList;
	private RectF m_rectBackPage;
	private RectF m_rectNextPage;
	/**
	 * Frame countdowns started by the page buttons. The page only changes when a count reaches
	 * zero, so Draw can show the touched button in orange until then.
	 */
	private long m_lRun2Count_BackPage;
	private long m_lRun2Count_NextPage;

	// アイテム情報画面1（基本情報）
	private RectF m_rectIInfoItemName;
	/**
	 * The three tab buttons along the bottom of the detail screen; their touch areas and drawn
	 * boxes are the same rectangles.
	 */
	private RectF m_rectIInfoToggle1;
	private RectF m_rectIInfoToggle2;
	private RectF m_rectIInfoToggle3;
	/**
	 * Six cells in three rows of two. With more than six entries only the first four are used, and
	 * the bottom row's band is taken by the page buttons, whose rectangles cover the same heights.
	 */
	private List<RectF> m_lstRectIInfoT1Collecting;
	private RectF m_rectIInfoT1CollectingBackPage;
	private RectF m_rectIInfoT1CollectingNextPage;
	private List<RectF> m_lstRectIInfoT1Monster;
	private RectF m_rectIInfoT1MonsterBackPage;
	private RectF m_rectIInfoT1MonsterNextPage;
	/**
	 * Area on the basic tab where the saved price is drawn; touching it opens the keypad.
	 */
	private RectF m_rectIInfoT1Cost;
	/**
	 * Value being typed on the keypad. The digit keys keep it under ten million.
	 */
	private int m_nIInfoCostBuffer;
	/**
	 * Thirteen keypad keys: indexes 0 to 9 are the digits of the same value, 10 is backspace, 11
	 * is clear and 12 is confirm.
	 */
	private List<RectF> m_lstRectIInfo10Key;

	// アイテム情報画面3(レシピ情報)
	private List<RectF> m_lstRectIInfoT3Recipe;
	/**
	 * Page buttons for the recipe tab, placed directly below the last of its ten rows.
	 */
	private RectF m_rectIInfoT3RecipeBackPage;
	private RectF m_rectIInfoT3RecipeNextPage;

	// 共通
	private RectF m_rectTopBack;
	/**
	 * Category header at the top of Run2 and Run3; touching it goes back to the category menu.
	 */
	private RectF m_rectSelectItemCategory;
	/**
	 * Close button shared by every pop-up window, and the box drawCost labels as its close key.
	 */
	private RectF m_rectSubWindowClose;
	/**
	 * Frames during which input is ignored after a selection, so the yellow highlight stays
	 * visible before the state changes.
	 */
	private long m_lCountWait;
	/**
	 * Frames left before End after the top button or back key is used. Draw shows the button in
	 * orange while this counts.
	 */
	private long m_lCountTopBack;
	/**
	 * Frames left before returning to the category menu from Run2; Draw shows the header in orange
	 * meanwhile.
	 */
	private long m_lCountSelectItemCategory;
	/**
	 * Frames since the current state was entered. Run1 to Run3 read input only from the tenth
	 * frame on.
	 */
	private long m_lFrameCount;
	/**
	 * Start lays out the screen, Run1 to Run3 are the three pages, and End waits for drawing, then
	 * resets to Start.
	 */
	private ModeItemStatus m_enStatus = ModeItemStatus.Start;

	// コンストラクタ
	public ModeItemThread(UserControl oUserControl, GameManager oGameManager, BitmapManager oBitmapManager, TextManager oTextManager, SoundManager oSoundManager, DatabaseManager oDatabaseManager, CommonDraw oCommonDraw) {
		// Only stores references and allocates empty rectangles here. The real coordinates need
		// the DisplayConverter, so they are set in Start.
		this.m_oUserControl = oUserControl;
		this.m_oGameManager = oGameManager;
 		this.m_oBitmapManager = oBitmapManager;
		this.m_oTextManager = oTextManager;
		this.m_oSoundManager = oSoundManager;
		this.m_oDatabaseManager = oDatabaseManager;
		this.m_oCommonDraw = oCommonDraw;

		// The readable database is opened once. It serves every later query and is passed to the
		// Item and ItemCategory constructors and the detail loaders.
		m_db = m_oDatabaseManager.getReadableDatabase();

		m_lstItemCategory = new ArrayList<ItemCategory>();
		m_lstItem = new ArrayList<Item>();
		// -1 marks each index as unset. Start sets them again, so every visit to the screen begins
		// with nothing chosen.
		m_nItemCategory = -1;
		m_nItem = -1;
		m_nItemListPage = -1;
		m_nIInfoT1CollectingPage = -1;
		m_nIInfoT1MonsterPage = -1;
		m_nIInfoT3RecipePage = -1;
		m_nSubFieldIndex = -1;
		m_nSubMonsterIndex = -1;
		m_nSubRecipeIndex = -1;
		m_nInfoToggle = -1;
		m_nSubCost = -1;
		m_rectItemCategoryWindow = new RectF();
		m_lstRectItemCategory = new ArrayList<RectF>();
		m_rectItemListWindow = new RectF();
		m_lstRectItemList = new ArrayList<RectF>();
		m_rectBackPage = new RectF();
		m_rectNextPage = new RectF();
		m_rectIInfoItemName = new RectF();
		m_rectIInfoToggle1 = new RectF();
		m_rectIInfoToggle2 = new RectF();
		m_rectIInfoToggle3 = new RectF();
		m_lstRectIInfoT1Collecting = new ArrayList<RectF>();
		m_rectIInfoT1CollectingBackPage = new RectF();
		m_rectIInfoT1CollectingNextPage = new RectF();
		m_lstRectIInfoT1Monster = new ArrayList<RectF>();
		m_rectIInfoT1MonsterBackPage = new RectF();
		m_rectIInfoT1MonsterNextPage = new RectF();
		m_rectIInfoT1Cost = new RectF();
		m_lstRectIInfo10Key = new ArrayList<RectF>();
		m_lstRectIInfoT3Recipe = new ArrayList<RectF>();
		m_rectIInfoT3RecipeBackPage = new RectF();
		m_rectIInfoT3RecipeNextPage = new RectF();
		m_rectTopBack = new RectF();
		m_rectSelectItemCategory = new RectF();
		m_rectSubWindowClose = new RectF();
	}

	// 実行処理
	public MainStatus Run() {
		// Stays ModeItem every frame except the one that handles End, which returns Title.
		MainStatus enResultStatus = MainStatus.ModeItem;
		// The check and the lock are taken together, so Draw cannot start copying in between.
		synchronized (this) {
			m_bLockRun = (m_bLockDraw == false);
		}
		// While Draw holds the lock this frame is skipped completely: no countdown moves and no
		// touch is read.
		if (m_bLockRun) {
			switch (m_enStatus) {
				case Start:
					// Stays in Start until Draw has created the converter, because every rectangle
					// below is computed through it.
					if (m_oDispConv != null) {
						loadBitmap();
						
						m_lFrameCount = 0;

						// Cleared first, so coming back after End does not add a second copy of
						// every category.
						m_lstItemCategory.clear();
						String strSql = "select ItemCategoryId from Mst_ItemCategory where ItemTypeId = 6 or ItemTypeId = 7 or ItemTypeId = 8 order by ItemCategoryId";
						SQLiteCursor cursor = (SQLiteCursor)m_db.rawQuery(strSql, null);
						if (cursor != null) {
							int nCount = cursor.getCount();
							// moveToFirst then a counted loop reads one id per row. An empty
							// result gives a count of 0, so the loop body never runs.
							cursor.moveToFirst();
							for (int cnt = 0; cnt < nCount; cnt++) {
								int nItemCategoryId = cursor.getInt(0);

								ItemCategory oItemCategory = new ItemCategory(m_db, nItemCategoryId);
								m_lstItemCategory.add(oItemCategory);

								cursor.moveToNext();
							}
							cursor.close();
						}
	
						m_nItemCategory = -1;
						m_nItem = -1;
						m_nItemListPage = -1;
						m_nIInfoT1CollectingPage = -1;
						m_nIInfoT1MonsterPage = -1;
						m_nIInfoT3RecipePage = -1;
						m_nSubFieldIndex = -1;
						m_nSubMonsterIndex = -1;
						m_nSubRecipeIndex = -1;
						m_nInfoToggle = -1;
						m_nSubCost = -1;
	
						// The window grows 100 units for each pair of categories after the first
						// two. Nine categories give (9 - 1) / 2 = 4, so the bottom is at 330 + 400
						// = 730.
						m_rectItemCategoryWindow.set(m_oDispConv.getX(10), m_oDispConv.getY(10), m_oDispConv.getX(710), m_oDispConv.getY(330 + ((m_lstItemCategory.size() - 1) / 2) * 100));
	
						m_lstRectItemCategory.clear();
						m_nCountType6 = 0;
						m_nCountType7 = 0;
						m_nCountType8 = 0;
						// Places categories in two columns 345 units wide and rows 60 units high.
						// Type 7 and 8 entries subtract the counts of earlier types from i to
						// restart their own column and row. This only works if the query's
						// ItemCategoryId order puts all type 6 before type 7, and type 7 before
						// type 8.
						for (int i = 0; i < m_lstItemCategory.size(); i++) {
							RectF rectItemCategory = new RectF();
							if (m_lstItemCategory.get(i).ItemTypeId() == 6) {
								rectItemCategory.set(
									m_oDispConv.getX(15 + (i % 2) * 345),
									m_oDispConv.getY(90 + (i / 2) * 60),
									m_oDispConv.getX(360 + (i % 2) * 345),
									m_oDispConv.getY(150 + (i / 2) * 60)
								);
								m_nCountType6++;
							} else if (m_lstItemCategory.get(i).ItemTypeId() == 7) {
								// Rows used by type 6, rounded up. Three type 6 categories give (3
								// + 1) / 2 = 2, so the first type 7 entry at i = 3 gets a top of
								// 160 + 2 * 60 = 280.
								int nType6YPos = (m_nCountType6 + 1) / 2;
								rectItemCategory.set(
									m_oDispConv.getX(15 + ((i - m_nCountType6) % 2) * 345),
									m_oDispConv.getY(160 + nType6YPos * 60 + ((i - m_nCountType6) / 2) * 60),
									m_oDispConv.getX(360 + ((i - m_nCountType6) % 2) * 345),
									m_oDispConv.getY(220 + nType6YPos * 60 + ((i - m_nCountType6) / 2) * 60)
								);
								m_nCountType7++;
							} else {
								// Rows used by types 6 and 7 together, each rounded up separately,
								// plus a larger base offset that leaves room for the second
								// heading.
								int nType7YPos = (m_nCountType6 + 1) / 2 + (m_nCountType7 + 1) / 2;
								rectItemCategory.set(
									m_oDispConv.getX(15 + ((i - m_nCountType7 - m_nCountType6) % 2) * 345),
									m_oDispConv.getY(230 + nType7YPos * 60 + ((i - m_nCountType7 - m_nCountType6) / 2) * 60),
									m_oDispConv.getX(360 + ((i - m_nCountType7 - m_nCountType6) % 2) * 345),
									m_oDispConv.getY(290 + nType7YPos * 60 + ((i - m_nCountType7 - m_nCountType6) / 2) * 60)
								);
								m_nCountType8++;
							}
							m_lstRectItemCategory.add(rectItemCategory);
						}
						// From here the counts mean rows: five type 6 categories become (5 + 1) /
						// 2 = 3 rows for Draw's heading positions.
						m_nCountType6 = (m_nCountType6 + 1) / 2;
						m_nCountType7 = (m_nCountType7 + 1) / 2;
						m_nCountType8 = (m_nCountType8 + 1) / 2;
	
						// The item list window spans the area between the category header and the
						// top button.
						m_rectItemListWindow.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
	
						m_lstRectItemList.clear();
	
						// The back and next buttons sit at the bottom of the list window. The page
						// indicator is drawn in the gap between them.
						m_rectBackPage.set(m_oDispConv.getX(30), m_oDispConv.getY(840), m_oDispConv.getX(210), m_oDispConv.getY(920));
						m_rectNextPage.set(m_oDispConv.getX(510), m_oDispConv.getY(840), m_oDispConv.getX(690), m_oDispConv.getY(920));
						m_lRun2Count_BackPage = 0;
						m_lRun2Count_NextPage = 0;
	
						// Touching the item name on the detail page returns to the list, so its
						// drawn area is also its touch area.
						m_rectIInfoItemName.set(m_oDispConv.getX(30), m_oDispConv.getY(120), m_oDispConv.getX(690), m_oDispConv.getY(210));
						m_rectIInfoToggle1.set(m_oDispConv.getX(50), m_oDispConv.getY(830), m_oDispConv.getX(240), m_oDispConv.getY(910));
						m_rectIInfoToggle2.set(m_oDispConv.getX(265), m_oDispConv.getY(830), m_oDispConv.getX(455), m_oDispConv.getY(910));
						m_rectIInfoToggle3.set(m_oDispConv.getX(480), m_oDispConv.getY(830), m_oDispConv.getX(670), m_oDispConv.getY(910));
						m_rectIInfoT1CollectingBackPage.set(m_oDispConv.getX(30), m_oDispConv.getY(550), m_oDispConv.getX(210), m_oDispConv.getY(600));
						m_rectIInfoT1CollectingNextPage.set(m_oDispConv.getX(510), m_oDispConv.getY(550), m_oDispConv.getX(690), m_oDispConv.getY(600));
						m_rectIInfoT1MonsterBackPage.set(m_oDispConv.getX(30), m_oDispConv.getY(760), m_oDispConv.getX(210), m_oDispConv.getY(810));
						m_rectIInfoT1MonsterNextPage.set(m_oDispConv.getX(510), m_oDispConv.getY(760), m_oDispConv.getX(690), m_oDispConv.getY(810));
						m_rectIInfoT1Cost.set(m_oDispConv.getX(500), m_oDispConv.getY(340), m_oDispConv.getX(670), m_oDispConv.getY(390));
	
						m_lstRectIInfoT1Collecting.clear();
						// Even i go in the left column and odd i in the right, and i / 2 gives the
						// row. So cells 4 and 5 span 550 to 600, the same band as the collecting
						// page buttons.
						for (int i = 0; i < 6; i++) {
							RectF rectIInfoT1Collecting = new RectF();
							if (i % 2 == 0) {
								rectIInfoT1Collecting.set(m_oDispConv.getX(30), m_oDispConv.getY(450 + i / 2 * 50), m_oDispConv.getX(350), m_oDispConv.getY(500 + i / 2 * 50));
							} else {
								rectIInfoT1Collecting.set(m_oDispConv.getX(370), m_oDispConv.getY(450 + i / 2 * 50), m_oDispConv.getX(690), m_oDispConv.getY(500 + i / 2 * 50));
							}
							m_lstRectIInfoT1Collecting.add(rectIInfoT1Collecting);
						}
						m_lstRectIInfoT1Monster.clear();
						// Same grid 210 units lower. Cells 4 and 5 span 760 to 810, the band of
						// the monster page buttons.
						for (int i = 0; i < 6; i++) {
							RectF rectIInfoT1Monster = new RectF();
							if (i % 2 == 0) {
								rectIInfoT1Monster.set(m_oDispConv.getX(30), m_oDispConv.getY(660 + i / 2 * 50), m_oDispConv.getX(350), m_oDispConv.getY(710 + i / 2 * 50));
							} else {
								rectIInfoT1Monster.set(m_oDispConv.getX(370), m_oDispConv.getY(660 + i / 2 * 50), m_oDispConv.getX(690), m_oDispConv.getY(710 + i / 2 * 50));
							}
							m_lstRectIInfoT1Monster.add(rectIInfoT1Monster);
						}
						m_lstRectIInfo10Key.clear();
						// Calculator layout: 7 to 9 on the top row at 320, 4 to 6 at 430, 1 to 3
						// at 540. Zero sits centred at 650 with backspace on its left and clear on
						// its right, and a wide confirm key goes underneath.
						for (int i = 0; i < 13; i++) {
							RectF rectIInfo10Key = new RectF();
							switch (i) {
								case 0:
									rectIInfo10Key.set(m_oDispConv.getX(300), m_oDispConv.getY(650), m_oDispConv.getX(420), m_oDispConv.getY(750));
									break;
								case 1:
									rectIInfo10Key.set(m_oDispConv.getX(150), m_oDispConv.getY(540), m_oDispConv.getX(270), m_oDispConv.getY(640));
									break;
								case 2:
									rectIInfo10Key.set(m_oDispConv.getX(300), m_oDispConv.getY(540), m_oDispConv.getX(420), m_oDispConv.getY(640));
									break;
								case 3:
									rectIInfo10Key.set(m_oDispConv.getX(440), m_oDispConv.getY(540), m_oDispConv.getX(560), m_oDispConv.getY(640));
									break;
								case 4:
									rectIInfo10Key.set(m_oDispConv.getX(150), m_oDispConv.getY(430), m_oDispConv.getX(270), m_oDispConv.getY(530));
									break;
								case 5:
									rectIInfo10Key.set(m_oDispConv.getX(300), m_oDispConv.getY(430), m_oDispConv.getX(420), m_oDispConv.getY(530));
									break;
								case 6:
									rectIInfo10Key.set(m_oDispConv.getX(440), m_oDispConv.getY(430), m_oDispConv.getX(560), m_oDispConv.getY(530));
									break;
								case 7:
									rectIInfo10Key.set(m_oDispConv.getX(150), m_oDispConv.getY(320), m_oDispConv.getX(270), m_oDispConv.getY(420));
									break;
								case 8:
									rectIInfo10Key.set(m_oDispConv.getX(300), m_oDispConv.getY(320), m_oDispConv.getX(420), m_oDispConv.getY(420));
									break;
								case 9:
									rectIInfo10Key.set(m_oDispConv.getX(440), m_oDispConv.getY(320), m_oDispConv.getX(560), m_oDispConv.getY(420));
									break;
								case 10:
									rectIInfo10Key.set(m_oDispConv.getX(150), m_oDispConv.getY(650), m_oDispConv.getX(270), m_oDispConv.getY(750));
									break;
								case 11:
									rectIInfo10Key.set(m_oDispConv.getX(440), m_oDispConv.getY(650), m_oDispConv.getX(560), m_oDispConv.getY(750));
									break;
								case 12:
									rectIInfo10Key.set(m_oDispConv.getX(200), m_oDispConv.getY(760), m_oDispConv.getX(520), m_oDispConv.getY(860));
									break;
							}
							m_lstRectIInfo10Key.add(rectIInfo10Key);
						}
	
						m_rectIInfoT3RecipeBackPage.set(m_oDispConv.getX(30), m_oDispConv.getY(760), m_oDispConv.getX(210), m_oDispConv.getY(810));
						m_rectIInfoT3RecipeNextPage.set(m_oDispConv.getX(510), m_oDispConv.getY(760), m_oDispConv.getX(690), m_oDispConv.getY(810));
	
						m_lstRectIInfoT3Recipe.clear();
						// Ten full-width recipe rows, 55 units high, from 210 down to 760, where
						// the recipe page buttons begin.
						for (int i = 0; i < 10; i++) {
							RectF rectIInfo10Key = new RectF();
							rectIInfo10Key.set(m_oDispConv.getX(30), m_oDispConv.getY(210 + i * 55), m_oDispConv.getX(690), m_oDispConv.getY(265 + i * 55));
							m_lstRectIInfoT3Recipe.add(rectIInfo10Key);
						}
	
						// The top button, category header and pop-up close button are shared by
						// all three pages.
						m_rectTopBack.set(m_oDispConv.getX(500), m_oDispConv.getY(960), m_oDispConv.getX(700), m_oDispConv.getY(1060));
						m_rectSelectItemCategory.set(m_oDispConv.getX(15), m_oDispConv.getY(10), m_oDispConv.getX(350), m_oDispConv.getY(100));
						m_rectSubWindowClose.set(m_oDispConv.getX(540), m_oDispConv.getY(820), m_oDispConv.getX(690), m_oDispConv.getY(900));
	
						// All countdowns start at zero, so the first Run1 frames only add to
						// m_lFrameCount.
						m_lCountWait = 0;
						m_lCountTopBack = 0;
						m_lCountSelectItemCategory = 0;
	
						m_enStatus = ModeItemStatus.Run1;
					}
					break;
				case Run1:
					// Countdowns come first. While the top-back count runs nothing else happens,
					// and End begins on the frame it reaches zero.
					if (m_lCountTopBack > 0) {
						m_lCountTopBack--;
						if (m_lCountTopBack == 0) {
							m_enStatus = ModeItemStatus.End;
						}
					} else if (m_lCountWait > 0) {
						m_lCountWait--;
					} else {
						m_lFrameCount++;
						// m_lFrameCount is only reset in Start and when moving on to Run2 or Run3,
						// so the ten-frame hold follows those changes.
						if (m_lFrameCount >= 10) {
							if (m_nItemCategory == -1) {
								if (m_oDispConv != null) {
									int i = 0;
									// Stops at the first rectangle hit. Draw highlights the chosen
									// index in yellow during the five-frame wait, and the frame
									// after the wait loads its items.
									while (i < m_lstRectItemCategory.size() && m_nItemCategory == -1) {
										if (m_oUserControl.isTouch(m_lstRectItemCategory.get(i)) == true) {
											m_oUserControl.setTouchUsed();
											m_nItemCategory = i;
											m_lCountWait = 5;
										}
										i++;
									}
									// Checked even in the frame a category was picked. Once
									// started, the top-back countdown takes priority over loading
									// the list.
									if (m_oUserControl.isTouch(m_rectTopBack) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_lCountTopBack = 8;
									}
								}
							} else if (m_nItemCategory != -1) {
								// Reached on the first counting frame after the selection wait.
								// Resets the frame hold and starts the list on page 1 with no item
								// chosen.
								m_lFrameCount = 0;

								m_nItem = -1;
								m_nItemListPage = 1;

								m_enStatus = ModeItemStatus.Run2;

								m_lstItem.clear();
								String strSql = "select distinct ItemId from Mst_Item where ItemCategoryId = " + m_lstItemCategory.get(m_nItemCategory).ItemCategoryId();
								// Only for category ids 801 to 807 are items without a positive
								// Sell price left out.
								if (m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() >= 801 && m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() <= 807) {
									strSql = strSql + " and Sell > 0";
								}
								// Items are sorted by their Kana column, so page order follows
								// that reading order rather than by id.
								strSql = strSql + " order by Kana";
								SQLiteCursor cursor = (SQLiteCursor)m_db.rawQuery(strSql, null);
								if (cursor != null) {
									int nCount = cursor.getCount();
									cursor.moveToFirst();
									for (int cnt = 0; cnt < nCount; cnt++) {
										int nItemId = cursor.getInt(0);

										Item oItem = new Item(m_db, nItemId);
										m_lstItem.add(oItem);

										cursor.moveToNext();
									}
									cursor.close();
								}
	
								m_lstRectItemList.clear();
								// Category 602 and 801 to 807 get eight full-width rows 90 units
								// high. All others get sixteen half-width slots in two columns, so
								// a page holds 8 or 16 items.
								if (m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 602 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 801 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 802 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 803 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 804 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 805 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 806 || m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() == 807) {
									for (int i = 0; i < 8; i++) {
										RectF rectItemList = new RectF();
										rectItemList.set(m_oDispConv.getX(20), m_oDispConv.getY(120 + i * 90), m_oDispConv.getX(700), m_oDispConv.getY(220 + i * 90));
										m_lstRectItemList.add(rectItemList);
									}
								} else {
									for (int i = 0; i < 16; i++) {
										RectF rectItemList = new RectF();
										if (i % 2 == 0) {
											rectItemList.set(m_oDispConv.getX(20), m_oDispConv.getY(120 + i / 2 * 90), m_oDispConv.getX(360), m_oDispConv.getY(220 + i / 2 * 90));
										} else {
											rectItemList.set(m_oDispConv.getX(360), m_oDispConv.getY(120 + i / 2 * 90), m_oDispConv.getX(700), m_oDispConv.getY(220 + i / 2 * 90));
										}
										m_lstRectItemList.add(rectItemList);
									}
								}
							}
						}
					}
					break;
				case Run2:
					// Five countdowns in a fixed priority: top, category header, back page, next
					// page, selection wait. Only the first non-zero one moves in a frame, and
					// input waits until all are zero.
					if (m_lCountTopBack > 0) {
						m_lCountTopBack--;
						if (m_lCountTopBack == 0) {
							m_enStatus = ModeItemStatus.End;
						}
					} else if (m_lCountSelectItemCategory > 0) {
						m_lCountSelectItemCategory--;
						if (m_lCountSelectItemCategory == 0) {
							m_nItemCategory = -1;

							m_enStatus = ModeItemStatus.Run1;
						}
					} else if (m_lRun2Count_BackPage > 0) {
						m_lRun2Count_BackPage--;
						if (m_lRun2Count_BackPage == 0) {
							// The page changes only on the frame the count reaches zero, eight
							// frames after the touch.
							m_nItemListPage--;
						}
					} else if (m_lRun2Count_NextPage > 0) {
						m_lRun2Count_NextPage--;
						if (m_lRun2Count_NextPage == 0) {
							m_nItemListPage++;
						}
					} else if (m_lCountWait > 0) {
						m_lCountWait--;
					} else {
						m_lFrameCount++;
						if (m_lFrameCount >= 10) {
							if (m_nItem == -1) {
								if (m_oDispConv != null) {
									int i = 0;
									while (i < m_lstRectItemList.size() && m_nItem == -1) {
										// Slot i maps to item (page - 1) * slots + i, so on page 2
										// with 16 slots, slot 3 is item 19. The bound check makes
										// empty slots on the last page do nothing.
										if (m_oUserControl.isTouch(m_lstRectItemList.get(i)) == true && (m_nItemListPage - 1) * m_lstRectItemList.size() + i < m_lstItem.size()) {
											m_oUserControl.setTouchUsed();
											m_nItem = (m_nItemListPage - 1) * m_lstRectItemList.size() + i;
											m_lCountWait = 5;
										}
										i++;
									}
									// The back button reacts only from page 2 on, which matches
									// Draw showing it only then.
									if (m_nItemListPage > 1) {
										if (m_oUserControl.isTouch(m_rectBackPage) == true) {
											m_oUserControl.setTouchUsed();
											m_lRun2Count_BackPage = 8;
										}
									}
									// The last page is (items - 1) / slots + 1, so 33 items in 16
									// slots give 3 pages. With no items, Java division gives -1 /
									// 16 = 0, so the last page is 1 and next never reacts.
									if (m_nItemListPage < (m_lstItem.size() - 1) / m_lstRectItemList.size() + 1) {
										if (m_oUserControl.isTouch(m_rectNextPage) == true) {
											m_oUserControl.setTouchUsed();
											m_lRun2Count_NextPage = 8;
										}
									}
									// Here the back key goes up one level to the category menu
									// rather than leaving the screen.
									if (m_oUserControl.isTouch(m_rectSelectItemCategory) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_lCountSelectItemCategory = 8;
									}
									if (m_oUserControl.isTouch(m_rectTopBack) == true) {
										m_oUserControl.setTouchUsed();
										m_lCountTopBack = 8;
									}
								}
							} else if (m_nItem != -1) {
								// Opening an item resets all three detail page counters to 1,
								// closes every pop-up and shows the basic tab.
								m_lFrameCount = 0;

								m_nIInfoT1CollectingPage = 1;
								m_nIInfoT1MonsterPage = 1;
								m_nIInfoT3RecipePage = 1;
								m_nSubFieldIndex = -1;
								m_nSubMonsterIndex = -1;
								m_nSubRecipeIndex = -1;
								m_nInfoToggle = 1;

								m_enStatus = ModeItemStatus.Run3;

								// アイテムの情報を取得（必要な物のみ）
								Item oItem = m_lstItem.get(m_nItem);
								// Related data is loaded only for the opened item: its collecting
								// fields with their own collectings and monsters, its drop
								// monsters with their fields, its shops, and its recipes with
								// their drop monsters and shops.
								oItem.SetCollecting(m_db);
								for (int i = 0; i < oItem.Collectings().size(); i++) {
									oItem.Collectings().get(i).SetCollectings(m_db);
									oItem.Collectings().get(i).SetMonsters(m_db);
								}
								oItem.SetDropMonsters(m_db);
								for (int i = 0; i < oItem.Monsters().size(); i++) {
									oItem.Monsters().get(i).SetFields(m_db);
								}
								oItem.SetShops(m_db);
								oItem.SetRecipes(m_db);
								for (int i = 0; i < oItem.Recipes().size(); i++) {
									oItem.Recipes().get(i).SetDropMonsters(m_db);
									oItem.Recipes().get(i).SetShops(m_db);
								}
							}
						}
					}
					break;
				case Run3:
					// Run3 has no countdowns, so its touches take effect in the same frame. Only
					// the ten-frame hold after entering from Run2 applies.
					m_lFrameCount++;
					if (m_lFrameCount >= 10) {
						if (m_oDispConv != null) {
							if (m_nInfoToggle == 1) {
								// With a pop-up open the page underneath takes no touches. Recipe
								// pop-ups are not part of this test because they open only from
								// tab 3.
								if (m_nSubFieldIndex == -1 && m_nSubMonsterIndex == -1 && m_nSubCost == -1) {
									for (int i = 0; i < m_lstRectIInfoT1Collecting.size(); i++) {
										if (m_oUserControl.isTouch(m_lstRectIInfoT1Collecting.get(i)) == true) {
											// Up to six entries fill all cells without paging.
											// Beyond six, only cells 0 to 3 select, because cells
											// 4 and 5 share their band with the page buttons. Cell
											// i on page p maps to (p - 1) * 4 + i.
											if (m_lstItem.get(m_nItem).Collectings().size() <= 6) {
												if (i < m_lstItem.get(m_nItem).Collectings().size()) {
													m_oUserControl.setTouchUsed();
													m_nSubFieldIndex = i;
												}
											} else {
												if (i < 4 && i + (m_nIInfoT1CollectingPage - 1) * 4 < m_lstItem.get(m_nItem).Collectings().size()) {
													m_oUserControl.setTouchUsed();
													m_nSubFieldIndex = (m_nIInfoT1CollectingPage - 1) * 4 + i;
												}
											}
										}
									}
									if (m_nIInfoT1CollectingPage > 1) {
										if (m_oUserControl.isTouch(m_rectIInfoT1CollectingBackPage) == true) {
											m_oUserControl.setTouchUsed();
											m_nIInfoT1CollectingPage--;
										}
									}
									// Paging exists only beyond six entries. Nine entries give (9
									// - 1) / 4 + 1 = 3 pages, and the last shows entry 8 alone.
									if (m_lstItem.get(m_nItem).Collectings().size() > 6 && m_nIInfoT1CollectingPage < (m_lstItem.get(m_nItem).Collectings().size() - 1) / 4 + 1) {
										if (m_oUserControl.isTouch(m_rectIInfoT1CollectingNextPage) == true) {
											m_oUserControl.setTouchUsed();
											m_nIInfoT1CollectingPage++;
										}
									}
									// Drop monsters follow the same six-cell or four-per-page rule
									// as the collecting fields, with their own page counter.
									for (int i = 0; i < m_lstRectIInfoT1Monster.size(); i++) {
										if (m_oUserControl.isTouch(m_lstRectIInfoT1Monster.get(i)) == true) {
											if (m_lstItem.get(m_nItem).Monsters().size() <= 6) {
												if (i < m_lstItem.get(m_nItem).Monsters().size()) {
													m_oUserControl.setTouchUsed();
													m_nSubMonsterIndex = i;
												}
											} else {
												if (i < 4 && i + (m_nIInfoT1MonsterPage - 1) * 4 < m_lstItem.get(m_nItem).Monsters().size()) {
													m_oUserControl.setTouchUsed();
													m_nSubMonsterIndex = (m_nIInfoT1MonsterPage - 1) * 4 + i;
												}
											}
										}
									}
									if (m_nIInfoT1MonsterPage > 1) {
										if (m_oUserControl.isTouch(m_rectIInfoT1MonsterBackPage) == true) {
											m_oUserControl.setTouchUsed();
											m_nIInfoT1MonsterPage--;
										}
									}
									if (m_lstItem.get(m_nItem).Monsters().size() > 6 && m_nIInfoT1MonsterPage < (m_lstItem.get(m_nItem).Monsters().size() - 1) / 4 + 1) {
										if (m_oUserControl.isTouch(m_rectIInfoT1MonsterNextPage) == true) {
											m_oUserControl.setTouchUsed();
											m_nIInfoT1MonsterPage++;
										}
									}
									// Only items with a positive Sell price take a price. The
									// keypad opens with an empty buffer tied to this ItemId.
									if (m_oUserControl.isTouch(m_rectIInfoT1Cost) == true) {
										if (m_lstItem.get(m_nItem).Sell() > 0) {
											m_oUserControl.setTouchUsed();
											m_nSubCost = m_lstItem.get(m_nItem).ItemId();
											m_nIInfoCostBuffer = 0;
										}
									}

									// A tab with nothing to show ignores the touch. drawItemInfo1
									// checks the same condition to draw that tab in its D style.
									if (m_oUserControl.isTouch(m_rectIInfoToggle2) == true) {
										if (m_lstItem.get(m_nItem).Shops().size() > 0) {
											m_oUserControl.setTouchUsed();
											m_nInfoToggle = 2;
										}
									}
									if (m_oUserControl.isTouch(m_rectIInfoToggle3) == true) {
										if (m_lstItem.get(m_nItem).Recipes().size() > 0) {
											m_oUserControl.setTouchUsed();
											m_nInfoToggle = 3;
										}
									}
									// These exits act at once, without the countdowns used in Run1
									// and Run2. The back key goes up one level to the item list.
									if (m_oUserControl.isTouch(m_rectSelectItemCategory) == true) {
										m_oUserControl.setTouchUsed();
										m_nItemCategory = -1;
										m_enStatus = ModeItemStatus.Run1;
									}
									if (m_oUserControl.isTouch(m_rectIInfoItemName) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_nItem = -1;
										m_enStatus = ModeItemStatus.Run2;
									}
									if (m_oUserControl.isTouch(m_rectTopBack) == true) {
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeItemStatus.End;
									}
								} else {
									// 各サブウインドウ表示時は基本情報は操作不可
									if (m_nSubCost != -1) {
										// Finds the first key hit this frame, or leaves -1 so that
										// no case of the switch below runs.
										int nKeyValue = -1;
										int i = 0;
										while(i < m_lstRectIInfo10Key.size() && nKeyValue == -1) {
											if (m_oUserControl.isTouch(m_lstRectIInfo10Key.get(i)) == true) {
												m_oUserControl.setTouchUsed();
												nKeyValue = i;
											}
											i++;
										}
										switch (nKeyValue) {
											case 0:		// 0
												// Zero is ignored while the buffer is empty, so
												// there are no leading zeros, and once the value
												// reaches one million.
												if (m_nIInfoCostBuffer > 0 && m_nIInfoCostBuffer < 1000000) {
													m_nIInfoCostBuffer = m_nIInfoCostBuffer * 10;
												}
												break;
											case 1:		// 1
											case 2:		// 2
											case 3:		// 3
											case 4:		// 4
											case 5:		// 5
											case 6:		// 6
											case 7:		// 7
											case 8:		// 8
											case 9:		// 9
												// Adds a digit while the value is below one million,
												// so it can have at most seven digits: 999999
												// becomes 9999999.
												if (m_nIInfoCostBuffer < 1000000) {
													m_nIInfoCostBuffer = m_nIInfoCostBuffer * 10 + nKeyValue;
												}
												break;
											case 10:	// BS
												if (m_nIInfoCostBuffer > 0) {
													// Integer division drops the last digit, so 1234
													// becomes 123, and one more press after a single
													// digit gives 0.
													m_nIInfoCostBuffer = m_nIInfoCostBuffer / 10;
												}
												break;
											case 11:	// CLR
												m_nIInfoCostBuffer = 0;
												break;
											case 12:	// けってい
												// Saves the typed value under the item's id through
												// the cost save data and closes the keypad. Any
												// other way of closing throws the value away.
												m_oGameManager.getSaveDataCost().setCostItem(m_nSubCost, m_nIInfoCostBuffer);
												m_nSubCost = -1;
												m_nIInfoCostBuffer = 0;
												break;
										}
									}

									// Closes whichever field, monster or keypad pop-up is open and
									// throws away any typed value. The back key does the same.
									if (m_oUserControl.isTouch(m_rectSubWindowClose) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_nSubFieldIndex = -1;
										m_nSubMonsterIndex = -1;
										m_nSubCost = -1;
										m_nIInfoCostBuffer = 0;
									}
								}
							} else if (m_nInfoToggle == 2) {
								// The shops tab offers the basic tab, the recipe tab when recipes
								// exist, and the same exits as the basic tab.
								if (m_nSubFieldIndex == -1 && m_nSubMonsterIndex == -1) {
									if (m_oUserControl.isTouch(m_rectIInfoToggle1) == true) {
										m_oUserControl.setTouchUsed();
										m_nInfoToggle = 1;
									}
									if (m_oUserControl.isTouch(m_rectIInfoToggle3) == true) {
										if (m_lstItem.get(m_nItem).Recipes().size() > 0) {
											m_oUserControl.setTouchUsed();
											m_nInfoToggle = 3;
										}
									}
									if (m_oUserControl.isTouch(m_rectSelectItemCategory) == true) {
										m_oUserControl.setTouchUsed();
										m_nItemCategory = -1;
										m_enStatus = ModeItemStatus.Run1;
									}
									if (m_oUserControl.isTouch(m_rectIInfoItemName) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_nItem = -1;
										m_enStatus = ModeItemStatus.Run2;
									}
									if (m_oUserControl.isTouch(m_rectTopBack) == true) {
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeItemStatus.End;
									}
								} else {
									if (m_oUserControl.isTouch(m_rectSubWindowClose) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_nSubFieldIndex = -1;
										m_nSubMonsterIndex = -1;
									}
								}
							} else if (m_nInfoToggle == 3) {
								// On the recipe tab, touches go to the recipe rows, the page
								// buttons and the tabs unless a recipe pop-up is open.
								if (m_nSubRecipeIndex == -1) {
									for (int i = 0; i < m_lstRectIInfoT3Recipe.size(); i++) {
										// Ten rows per page. Row i on page p is recipe (p - 1) *
										// 10 + i, and rows past the end are ignored.
										if (m_oUserControl.isTouch(m_lstRectIInfoT3Recipe.get(i)) == true && i + (m_nIInfoT3RecipePage - 1) * 10 < m_lstItem.get(m_nItem).Recipes().size()) {
											m_oUserControl.setTouchUsed();
											m_nSubRecipeIndex = (m_nIInfoT3RecipePage - 1) * 10 + i;
										}
									}
									if (m_nIInfoT3RecipePage > 1) {
										if (m_oUserControl.isTouch(m_rectIInfoT3RecipeBackPage) == true) {
											m_oUserControl.setTouchUsed();
											m_nIInfoT3RecipePage--;
										}
									}
									// Unlike the basic tab, paging here needs no minimum count. 25
									// recipes give (25 - 1) / 10 + 1 = 3 pages.
									if (m_nIInfoT3RecipePage < (m_lstItem.get(m_nItem).Recipes().size() - 1) / 10 + 1) {
										if (m_oUserControl.isTouch(m_rectIInfoT3RecipeNextPage) == true) {
											m_oUserControl.setTouchUsed();
											m_nIInfoT3RecipePage++;
										}
									}

									if (m_oUserControl.isTouch(m_rectIInfoToggle1) == true) {
										m_oUserControl.setTouchUsed();
										m_nInfoToggle = 1;
									}
									if (m_oUserControl.isTouch(m_rectIInfoToggle2) == true) {
										if (m_lstItem.get(m_nItem).Shops().size() > 0) {
											m_oUserControl.setTouchUsed();
											m_nInfoToggle = 2;
										}
									}
									if (m_oUserControl.isTouch(m_rectSelectItemCategory) == true) {
										m_oUserControl.setTouchUsed();
										m_nItemCategory = -1;
										m_enStatus = ModeItemStatus.Run1;
									}
									if (m_oUserControl.isTouch(m_rectIInfoItemName) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_nItem = -1;
										m_enStatus = ModeItemStatus.Run2;
									}
									if (m_oUserControl.isTouch(m_rectTopBack) == true) {
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeItemStatus.End;
									}
								} else {
									if (m_oUserControl.isTouch(m_rectSubWindowClose) == true || m_oUserControl.BackKey() == true) {
										m_oUserControl.setTouchUsed();
										m_nSubRecipeIndex = -1;
									}
								}
							}
						}
					}
					break;
				case End:
					// Waits until any Draw still painting has posted its canvas. Draw will not
					// start a new frame while the state is End, so nothing begins after this wait.
					recycleBitmap();

					// Back to Start, so the next visit reloads the categories and lays out every
					// rectangle again.
					m_enStatus = ModeItemStatus.Start;
					enResultStatus = MainStatus.Title;
					break;
			}
			// Releasing the flag lets Draw copy state again on its next call.
			m_bLockRun = false;
		}
		return enResultStatus;
	}

	// 描画処理
	public void Draw(SurfaceHolder oSurfaceHolder, int nWidth, int nHeight) {
		// Created on the first call from the surface size and kept from then on.
		if (m_oDispConv == null) {
			m_oDispConv = new DisplayConverter(nWidth, nHeight);
		}

		synchronized (this) {
			// Draw only copies state when Run is between frames and the state is neither Start,
			// where rectangles may still be empty, nor End, where Run is waiting for drawing to
			// stop.
			m_bLockDraw = (m_enStatus.equals(ModeItemStatus.Start) == false && m_enStatus.equals(ModeItemStatus.End) == false && m_bLockRun == false);
		}
		if (m_bLockDraw) {
			// Copies of the state and indexes that Run may change, so a Run starting after the
			// lock is dropped cannot switch the item being drawn partway through. Page counters
			// and lists are still read from the fields.
			ModeItemStatus enStatus = m_enStatus;
			int nItemCategory = m_nItemCategory;
			int nItem = m_nItem;
			int nItemListPage = m_nItemListPage;
			int nSubFieldIndex = m_nSubFieldIndex;
			int nSubMonsterIndex = m_nSubMonsterIndex;
			int nSubRecipeIndex = m_nSubRecipeIndex;
			int nInfoToggle = m_nInfoToggle;
			int nSubCost = m_nSubCost;
			// Released right after copying, so Run is held up only for the copy, not for the whole
			// frame.
			m_bLockDraw = false;

			// Set before lockCanvas, which may block, so End also waits for a frame that is only
			// waiting for its canvas.
			m_bLockDrawing = true;
			Canvas canvas = oSurfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					int i;
					// Fills the whole canvas with opaque black before drawing the state's content.
					canvas.drawColor(0xFF000000);

					switch (enStatus) {
						case Run1:
							// The category drawn in yellow is the one just picked, visible during
							// the five-frame wait before the list loads.
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectItemCategoryWindow), m_oDispConv.getScale());
							for (i = 0; i < m_lstRectItemCategory.size(); i++) {
								if (nItemCategory != i) {
									m_oTextManager.drawTextCenterN(canvas, m_lstRectItemCategory.get(i), m_lstItemCategory.get(i).Name(), 0, TextColor.Lightblue, 40 * m_oDispConv.getScale());
								} else {
									m_oTextManager.drawTextCenterN(canvas, m_lstRectItemCategory.get(i), m_lstItemCategory.get(i).Name(), 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
								}
							}

							// Headings sit above their groups, using the row counts from Start.
							// With two rows of type 6, the second heading spans 210 to 280 and its
							// divider line is at 210.
							Paint paint = new Paint();
							paint.setColor(0xFFF9F9FF);
							paint.setStrokeWidth(3 * m_oDispConv.getScale());
							RectF rectItemCategory = new RectF();
							rectItemCategory.set(m_oDispConv.getX(30), m_oDispConv.getY(20), m_oDispConv.getX(690), m_oDispConv.getY(90));
							m_oTextManager.drawTextLeftN(canvas, rectItemCategory, "消費アイテム", 0, TextColor.White, 54 * m_oDispConv.getScale());
							rectItemCategory.set(m_oDispConv.getX(30), m_oDispConv.getY(90 + m_nCountType6 * 60), m_oDispConv.getX(690), m_oDispConv.getY(160 + m_nCountType6 * 60));
							m_oTextManager.drawTextLeftN(canvas, rectItemCategory, "素材", 0, TextColor.White, 54 * m_oDispConv.getScale());
							rectItemCategory.set(m_oDispConv.getX(30), m_oDispConv.getY(160 + (m_nCountType6 + m_nCountType7) * 60), m_oDispConv.getX(690), m_oDispConv.getY(230 + (m_nCountType6 + m_nCountType7) * 60));
							m_oTextManager.drawTextLeftN(canvas, rectItemCategory, "レシピ帳", 0, TextColor.White, 54 * m_oDispConv.getScale());
							canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(90 + m_nCountType6 * 60), m_oDispConv.getX(690), m_oDispConv.getY(90 + m_nCountType6 * 60), paint);
							canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(160 + (m_nCountType6 + m_nCountType7) * 60), m_oDispConv.getX(690), m_oDispConv.getY(160 + (m_nCountType6 + m_nCountType7) * 60), paint);
							break;
						case Run2:
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItemCategory), m_oDispConv.getScale());
							// The header turns orange while the return-to-menu countdown runs.
							if (m_lCountSelectItemCategory > 0) {
								m_oTextManager.drawTextCenterN(canvas, m_rectSelectItemCategory, m_lstItemCategory.get(nItemCategory).Name(), 0, TextColor.Orange, 40 * m_oDispConv.getScale());
							} else {
								m_oTextManager.drawTextCenterN(canvas, m_rectSelectItemCategory, m_lstItemCategory.get(nItemCategory).Name(), 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
							}
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectItemListWindow), m_oDispConv.getScale());
							// Slots past the end of the list on the last page are left blank, and
							// the opened item is shown in yellow during its wait.
							if (m_lstItem.size() > 0) {
								for (i = 0; i < m_lstRectItemList.size(); i++) {
									if ((nItemListPage - 1) * m_lstRectItemList.size() + i < m_lstItem.size()) {
										if (nItem != (nItemListPage - 1) * m_lstRectItemList.size() + i) {
											m_oTextManager.drawTextCenterN(canvas, m_lstRectItemList.get(i), m_lstItem.get((nItemListPage - 1) * m_lstRectItemList.size() + i).Name(), 0, TextColor.Lightblue, 35 * m_oDispConv.getScale());
										} else {
											m_oTextManager.drawTextCenterN(canvas, m_lstRectItemList.get(i), m_lstItem.get((nItemListPage - 1) * m_lstRectItemList.size() + i).Name(), 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
										}
									}
								}
								// Page buttons appear only when the items fill more than one page.
								// Each one is orange while its countdown runs.
								if (m_lstItem.size() > m_lstRectItemList.size()) {
									if (nItemListPage > 1) {
										if (m_lRun2Count_BackPage > 0) {
											m_oTextManager.drawTextLeftN(canvas, m_rectBackPage, "まえへ", 0, TextColor.Orange, 40 * m_oDispConv.getScale());
										} else {
											m_oTextManager.drawTextLeftN(canvas, m_rectBackPage, "まえへ", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
										}
									}
									if (nItemListPage < (m_lstItem.size() - 1) / m_lstRectItemList.size() + 1) {
										if (m_lRun2Count_NextPage > 0) {
											m_oTextManager.drawTextRightN(canvas, m_rectNextPage, "つぎへ", 0, TextColor.Orange, 40 * m_oDispConv.getScale());
										} else {
											m_oTextManager.drawTextRightN(canvas, m_rectNextPage, "つぎへ", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
										}
									}
								}
								RectF rectBackNext = new RectF();
								rectBackNext.set(m_rectBackPage.right, m_rectBackPage.top, m_rectNextPage.left, m_rectBackPage.bottom);
								// Shows the current and last page in full-width digits between the
								// two buttons, such as 2 of 3.
								m_oTextManager.drawTextCenterN(canvas, rectBackNext, ConvertNumToZen(nItemListPage) + "／" + ConvertNumToZen((m_lstItem.size() - 1) / m_lstRectItemList.size() + 1), 0, TextColor.White, 40 * m_oDispConv.getScale());
							} else {
								// With no items, the notice is drawn in the first slot's
								// rectangle.
								m_oTextManager.drawTextCenterD(canvas, m_lstRectItemList.get(0), "該当データなし", 0, TextColor.White, 35 * m_oDispConv.getScale());
							}
							break;
						case Run3:
							// Uses the copied index, so the item drawn is the one open when this
							// frame's copy was taken.
							Item oItem = m_lstItem.get(nItem);
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItemCategory), m_oDispConv.getScale());
							m_oTextManager.drawTextCenterN(canvas, m_rectSelectItemCategory, m_lstItemCategory.get(nItemCategory).Name(), 0, TextColor.Yellow, 40 * m_oDispConv.getScale());

							if (nInfoToggle == 1) {
								drawItemInfo1(canvas, oItem);
							} else if (nInfoToggle == 2) {
								drawItemInfo2(canvas, oItem);
							} else if (nInfoToggle == 3) {
								drawItemInfo3(canvas, oItem);
							}

							// Each open pop-up dims the page with a translucent black layer and
							// draws on top, using the close rectangle as its button.
							if (nSubFieldIndex != -1) {
								// 採集フィールド表示
								canvas.drawColor(0xC8000000);
								m_oCommonDraw.drawFieldInfo(canvas, oItem.Collectings().get(nSubFieldIndex), m_oDispConv, m_rectSubWindowClose);
							}
							if (nSubMonsterIndex != -1) {
								// モンスター表示
								canvas.drawColor(0xC8000000);
								m_oCommonDraw.drawMonsterInfo(canvas, oItem.Monsters().get(nSubMonsterIndex), m_oDispConv, m_rectSubWindowClose);
							}
							if (nSubRecipeIndex != -1) {
								// レシピ表示
								canvas.drawColor(0xC8000000);
								m_oCommonDraw.drawRecipeInfo(canvas, oItem.Recipes().get(nSubRecipeIndex), m_oDispConv, m_rectSubWindowClose);
							}
							if (nSubCost != -1) {
								// 相場入力
								canvas.drawColor(0xC8000000);
								drawCost(canvas, oItem);
							}
							break;
					}
					
					// The top button is drawn in every state, in orange while its countdown runs
					// toward End.
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectTopBack), m_oDispConv.getScale());
					if (m_lCountTopBack > 0) {
						m_oTextManager.drawTextCenterN(canvas, m_rectTopBack, "トップへ", 0, TextColor.Orange, 40 * m_oDispConv.getScale());
					} else {
						m_oTextManager.drawTextCenterN(canvas, m_rectTopBack, "トップへ", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
					}
				} finally {
					if (canvas != null) {
						oSurfaceHolder.unlockCanvasAndPost(canvas);
					}
					// Cleared even when a draw call throws, or End would wait for it for ever.
					m_bLockDrawing = false;
				}
			} else {
				// With no canvas nothing is drawn, but the flag is still cleared so End does not
				// wait.
				m_bLockDrawing = false;
			}
		}
	}

  /**
   * 画像の読み込み（読み込む画像なし）。
   */
  private void loadBitmap() {
  }

  /**
   * 描画が終わるまで待機するメソッド。
   */
  private void recycleBitmap() {
    // 描画が終わるまで待機
    while (m_bLockDrawing) {
      // Checks every 10 ms until Draw clears m_bLockDrawing. An interrupt is printed and the wait
      // goes on.
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

	// 数値を全角数字の文字列に変換して返す
	private String ConvertNumToZen(int num) {
		// Turns each ASCII digit of the decimal string into its full-width form, so 120 gives
		// "１２０". Other characters, such as a minus sign, match no case and are dropped, so -5
		// gives "５".
		StringBuffer strNumBase = new StringBuffer(Integer.toString(num));
		String strNum = "";
		for (int i = 0; i < strNumBase.length(); i++) {
			switch (strNumBase.charAt(i)) {
				case '0':
					strNum = strNum + "０";
					break;
				case '1':
					strNum = strNum + "１";
					break;
				case '2':
					strNum = strNum + "２";
					break;
				case '3':
					strNum = strNum + "３";
					break;
				case '4':
					strNum = strNum + "４";
					break;
				case '5':
					strNum = strNum + "５";
					break;
				case '6':
					strNum = strNum + "６";
					break;
				case '7':
					strNum = strNum + "７";
					break;
				case '8':
					strNum = strNum + "８";
					break;
				case '9':
					strNum = strNum + "９";
					break;
			}
		}
		return strNum;
	}

	// アイテム情報表示(基本)
	private void drawItemInfo1(Canvas canvas, Item oItem) {
		// Draws the basic tab from top to bottom: name, type and category, remarks, prices, saved
		// price, collecting fields, drop monsters, then the tabs. It uses the same cell rectangles
		// and page fields that Run tests touches against.
		RectF rect = new RectF();

		Paint paint = new Paint();
		paint.setColor(0xFFF9F9FF);
		paint.setStrokeWidth(3 * m_oDispConv.getScale());

		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		// Items of type 8 get a slightly smaller name font, 60 instead of 64.
		if (oItem.ItemType().ItemTypeId() != 8) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, oItem.Name(), 0, TextColor.Yellow, 64 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, oItem.Name(), 0, TextColor.Yellow, 60 * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(30), m_rectIInfoItemName.bottom, m_oDispConv.getX(690), m_rectIInfoItemName.bottom, paint);
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(210), m_oDispConv.getX(690), m_oDispConv.getY(260));
		m_oTextManager.drawTextCenterN(canvas, rect, oItem.ItemType().Name() + "（" + oItem.ItemCategory().Name() + "）", 0, TextColor.White, 40 * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(260), m_oDispConv.getX(390), m_oDispConv.getY(390));
		// Empty remarks show a row of dashes instead of leaving the area blank.
		if (oItem.Remarks().length() > 0) {
			m_oTextManager.drawMultiText(canvas, rect, oItem.Remarks(), 0, TextColor.White, 34 * m_oDispConv.getScale(), 8, 3);
		} else {
			m_oTextManager.drawMultiText(canvas, rect, "‐‐‐", 0, TextColor.White, 34 * m_oDispConv.getScale(), 8, 3);
		}
		rect.set(m_oDispConv.getX(400), m_oDispConv.getY(260), m_oDispConv.getX(670), m_oDispConv.getY(300));
		m_oTextManager.drawTextLeftN(canvas, rect, "買い値", 0, TextColor.White, 32 * m_oDispConv.getScale());
		// Buy price: a positive value is shown as a price. 0 with a positive Sell shows the
		// bazaar-only label, and -1 shows cannot-buy. Any other case shows the still-being-checked
		// label in the D style.
		if (oItem.Buy() > 0) {
			m_oTextManager.drawTextRightN(canvas, rect, oItem.Buy() + "G", 0, TextColor.White, 32 * m_oDispConv.getScale());
		} else if (oItem.Buy() == 0 && oItem.Sell() > 0) {
			m_oTextManager.drawTextRightN(canvas, rect, "バザーのみ", 0, TextColor.White, 32 * m_oDispConv.getScale());
		} else if (oItem.Buy() == -1) {
			m_oTextManager.drawTextRightN(canvas, rect, "買えない", 0, TextColor.White, 32 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, 32 * m_oDispConv.getScale());
		}
		rect.set(m_oDispConv.getX(400), m_oDispConv.getY(300), m_oDispConv.getX(670), m_oDispConv.getY(340));
		m_oTextManager.drawTextLeftN(canvas, rect, "売り値", 0, TextColor.White, 32 * m_oDispConv.getScale());
		// Sell price: a positive value is a price, -1 shows cannot-sell, and any other value shows
		// the still-being-checked label.
		if (oItem.Sell() > 0) {
			m_oTextManager.drawTextRightN(canvas, rect, oItem.Sell() + "G", 0, TextColor.White, 32 * m_oDispConv.getScale());
		} else if (oItem.Sell() == -1) {
			m_oTextManager.drawTextRightN(canvas, rect, "売れない", 0, TextColor.White, 32 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, 32 * m_oDispConv.getScale());
		}
		rect.set(m_oDispConv.getX(400), m_oDispConv.getY(340), m_oDispConv.getX(670), m_oDispConv.getY(390));
		m_oTextManager.drawTextLeftN(canvas, rect, "相場", 0, TextColor.White, 36 * m_oDispConv.getScale());
		// The saved price is drawn with a trailing space, then a single G right-aligned in the
		// same box so it fills that space. If Sell is neither positive nor -1, nothing is drawn
		// here.
		if (oItem.Sell() > 0) {
			m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1Cost, m_oGameManager.getSaveDataCost().getCostItem(oItem.ItemId()) + " ", 0, TextColor.Lightblue, 36 * m_oDispConv.getScale());
			m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1Cost, "G", 0, TextColor.White, 36 * m_oDispConv.getScale());
		} else if (oItem.Sell() == -1) {
			m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1Cost, "取引不可", 0, TextColor.White, 36 * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(390), m_oDispConv.getX(690), m_oDispConv.getY(390), paint);
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(390), m_oDispConv.getX(690), m_oDispConv.getY(450));
		m_oTextManager.drawTextLeftN(canvas, rect, "採集フィールド", 0, TextColor.White, 40 * m_oDispConv.getScale());
		if (oItem.Collectings().size() > 0) {
			// Same split as in Run: up to six entries fill every cell, beyond six four go on each
			// page, with the page line in the freed bottom row.
			if (oItem.Collectings().size() <= 6) {
				for (int i = 0; i < oItem.Collectings().size(); i++) {
					m_oTextManager.drawTextCenterN(canvas, m_lstRectIInfoT1Collecting.get(i), oItem.Collectings().get(i).Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
				}
			} else {
				for (int i = 0; i < 4; i++) {
					if (i + (m_nIInfoT1CollectingPage - 1) * 4 < oItem.Collectings().size()) {
						m_oTextManager.drawTextCenterN(canvas, m_lstRectIInfoT1Collecting.get(i), oItem.Collectings().get(i + (m_nIInfoT1CollectingPage - 1) * 4).Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
					}
				}
				if (m_nIInfoT1CollectingPage > 1) {
					m_oTextManager.drawTextLeftN(canvas, m_rectIInfoT1CollectingBackPage, "まえへ", 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
				}
				if (m_nIInfoT1CollectingPage < (oItem.Collectings().size() - 1) / 4 + 1) {
					m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1CollectingNextPage, "つぎへ", 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
				}
				// The page indicator fills the gap between the back and next buttons, like the one
				// on the item list.
				rect.set(m_rectIInfoT1CollectingBackPage.right, m_rectIInfoT1CollectingBackPage.top, m_rectIInfoT1CollectingNextPage.left, m_rectIInfoT1CollectingBackPage.bottom);
				m_oTextManager.drawTextCenterN(canvas, rect, ConvertNumToZen(m_nIInfoT1CollectingPage) + "／" + ConvertNumToZen((oItem.Collectings().size() - 1) / 4 + 1), 0, TextColor.White, 35 * m_oDispConv.getScale());
			}
		} else {
			// With no collecting fields, a notice takes the place of the first cell.
			rect.set(m_oDispConv.getX(30), m_oDispConv.getY(450), m_oDispConv.getX(350), m_oDispConv.getY(500));
			m_oTextManager.drawTextLeftD(canvas, rect, "該当アイテムなし", 0, TextColor.White, 32 * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(600), m_oDispConv.getX(690), m_oDispConv.getY(600), paint);
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(600), m_oDispConv.getX(690), m_oDispConv.getY(660));
		m_oTextManager.drawTextLeftN(canvas, rect, "ドロップモンスター", 0, TextColor.White, 40 * m_oDispConv.getScale());
		// Drop monsters use the same layout and paging rules as collecting fields, 210 units
		// lower.
		if (oItem.Monsters().size() > 0) {
			if (oItem.Monsters().size() <= 6) {
				for (int i = 0; i < oItem.Monsters().size(); i++) {
					m_oTextManager.drawTextCenterN(canvas, m_lstRectIInfoT1Monster.get(i), oItem.Monsters().get(i).Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
				}
			} else {
				for (int i = 0; i < 4; i++) {
					if (i + (m_nIInfoT1MonsterPage - 1) * 4 < oItem.Monsters().size()) {
						m_oTextManager.drawTextCenterN(canvas, m_lstRectIInfoT1Monster.get(i), oItem.Monsters().get(i + (m_nIInfoT1MonsterPage - 1) * 4).Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
					}
				}
				if (m_nIInfoT1MonsterPage > 1) {
					m_oTextManager.drawTextLeftN(canvas, m_rectIInfoT1MonsterBackPage, "まえへ", 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
				}
				if (m_nIInfoT1MonsterPage < (oItem.Monsters().size() - 1) / 4 + 1) {
					m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1MonsterNextPage, "つぎへ", 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
				}
				rect.set(m_rectIInfoT1MonsterBackPage.right, m_rectIInfoT1MonsterBackPage.top, m_rectIInfoT1MonsterNextPage.left, m_rectIInfoT1MonsterBackPage.bottom);
				m_oTextManager.drawTextCenterN(canvas, rect, ConvertNumToZen(m_nIInfoT1MonsterPage) + "／" + ConvertNumToZen((oItem.Monsters().size() - 1) / 4 + 1), 0, TextColor.White, 35 * m_oDispConv.getScale());
			}
		} else {
			rect.set(m_oDispConv.getX(30), m_oDispConv.getY(660), m_oDispConv.getX(350), m_oDispConv.getY(710));
			m_oTextManager.drawTextLeftD(canvas, rect, "該当モンスターなし", 0, TextColor.White, 32 * m_oDispConv.getScale());
		}
		// The basic tab is lime as the active tab. The other tabs use the D style when they are
		// empty, matching the touch checks in Run.
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle1, "基本", 0, TextColor.Lime, 40 * m_oDispConv.getScale());
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle2), m_oDispConv.getScale());
		if (oItem.Shops().size() > 0) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White, 40 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White, 40 * m_oDispConv.getScale());
		}
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle3), m_oDispConv.getScale());
		if (oItem.Recipes().size() > 0) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White, 40 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White, 40 * m_oDispConv.getScale());
		}
	}

	// アイテム情報表示(商店)
	private void drawItemInfo2(Canvas canvas, Item oItem) {
		// Draws the shop page: the header, the fields with a shop selling the item, and the three
		// tabs, with the shop tab in lime.
		RectF rect = new RectF();

		Paint paint = new Paint();
		paint.setColor(0xFFF9F9FF);
		paint.setStrokeWidth(3 * m_oDispConv.getScale());

		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		if (oItem.ItemType().ItemTypeId() != 8) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, oItem.Name(), 0, TextColor.Yellow, 64 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, oItem.Name(), 0, TextColor.Yellow, 60 * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(30), m_rectIInfoItemName.bottom, m_oDispConv.getX(690), m_rectIInfoItemName.bottom, paint);
		// 商店のあるフィールドを、基本の採集フィールドと同じ升目に並べる
		for (int i = 0; i < oItem.Shops().size() && i < m_lstRectIInfoT1Collecting.size(); i++) {
			// Shows at most six shop entries in the basic tab's collecting cells. This tab has no
			// paging.
			m_oTextManager.drawTextCenterN(canvas, m_lstRectIInfoT1Collecting.get(i), oItem.Shops().get(i).Name(), 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
		}
		// The basic tab shows as available and the shops tab in lime as active. The recipe tab
		// uses the D style when the item has no recipes.
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle1, "基本", 0, TextColor.White, 40 * m_oDispConv.getScale());
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle2), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.Lime, 40 * m_oDispConv.getScale());
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle3), m_oDispConv.getScale());
		if (oItem.Recipes().size() > 0) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White, 40 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White, 40 * m_oDispConv.getScale());
		}
	}

	// アイテム情報表示(レシピ)
	private void drawItemInfo3(Canvas canvas, Item oItem) {
		// Draws the recipe tab: header, up to ten recipe rows for the current page, paging, and
		// the tab bar.
		RectF rect = new RectF();

		Paint paint = new Paint();
		paint.setColor(0xFFF9F9FF);
		paint.setStrokeWidth(3 * m_oDispConv.getScale());

		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		if (oItem.ItemType().ItemTypeId() != 8) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, oItem.Name(), 0, TextColor.Yellow, 64 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, oItem.Name(), 0, TextColor.Yellow, 60 * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(30), m_rectIInfoItemName.bottom, m_oDispConv.getX(690), m_rectIInfoItemName.bottom, paint);
		for (int i = 0; i < m_lstRectIInfoT3Recipe.size(); i++) {
			if (i + (m_nIInfoT3RecipePage - 1) * 10 < oItem.Recipes().size()) {
				String strRecipe = "";
				// The label is the created item's name if there is one, else the created effect's
				// name, else empty, followed by the recipe item's name in brackets.
				if (oItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).CreateItem() != null) {
					strRecipe = strRecipe + oItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).CreateItem().Name();
				} else if (oItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).CreateEffect() != null) {
					strRecipe = strRecipe + oItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).CreateEffect().Name();
				}
				strRecipe = strRecipe + "(" + oItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).RecipeItem().Name() + ")";
				m_oTextManager.drawTextLeftN(canvas, m_lstRectIInfoT3Recipe.get(i), strRecipe, 0, TextColor.Lightblue, 32 * m_oDispConv.getScale());
			}
		}
		// The back and next buttons follow the page limits from Run. The indicator is drawn even
		// for one page: 0 to 10 recipes give (n - 1) / 10 + 1 = 1.
		if (m_nIInfoT3RecipePage > 1) {
			m_oTextManager.drawTextLeftN(canvas, m_rectIInfoT3RecipeBackPage, "まえへ", 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
		}
		if (m_nIInfoT3RecipePage < (oItem.Recipes().size() - 1) / 10 + 1) {
			m_oTextManager.drawTextRightN(canvas, m_rectIInfoT3RecipeNextPage, "つぎへ", 0, TextColor.Yellow, 35 * m_oDispConv.getScale());
		}
		rect.set(m_rectIInfoT3RecipeBackPage.right, m_rectIInfoT3RecipeBackPage.top, m_rectIInfoT3RecipeNextPage.left, m_rectIInfoT3RecipeBackPage.bottom);
		m_oTextManager.drawTextCenterN(canvas, rect, ConvertNumToZen(m_nIInfoT3RecipePage) + "／" + ConvertNumToZen((oItem.Recipes().size() - 1) / 10 + 1), 0, TextColor.White, 35 * m_oDispConv.getScale());
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle1, "基本", 0, TextColor.White, 40 * m_oDispConv.getScale());
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle2), m_oDispConv.getScale());
		if (oItem.Shops().size() > 0) {
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White, 40 * m_oDispConv.getScale());
		} else {
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White, 40 * m_oDispConv.getScale());
		}
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle3), m_oDispConv.getScale());
		// The recipe tab is lime as the active tab. The shops tab above uses the D style when the
		// item has no shops.
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.Lime, 40 * m_oDispConv.getScale());
	}

	// 相場入力画面
	private void drawCost(Canvas canvas, Item oItem) {
		// Draws the keypad pop-up on the dimmed page: a header with the item name and prices in
		// full-width digits, the typed value, and thirteen keys labelled in the order Run's switch
		// reads them.
		RectF rect = new RectF();

		Paint paint = new Paint();
		paint.setColor(0xFFF9F9FF);
		paint.setStrokeWidth(3 * m_oDispConv.getScale());

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(30), m_oDispConv.getX(690), m_oDispConv.getY(900));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectSubWindowClose, "とじる", 0, TextColor.Yellow, 40 * m_oDispConv.getScale());
		// Without an item, a generic heading fills the name and price area.
		if (oItem != null) {
			rect.set(m_oDispConv.getX(50), m_oDispConv.getY(40), m_oDispConv.getX(670), m_oDispConv.getY(120));
			m_oTextManager.drawTextCenterN(canvas, rect, oItem.Name(), 0, TextColor.White, 48 * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(120), m_oDispConv.getX(340), m_oDispConv.getY(170));
			m_oTextManager.drawTextLeftN(canvas, rect, "買い値", 0, TextColor.White, 32 * m_oDispConv.getScale());
			// Same price rules as the basic tab, but with full-width digits and a full-width G.
			if (oItem.Buy() > 0) {
				m_oTextManager.drawTextRightN(canvas, rect, ConvertNumToZen(oItem.Buy()) + "Ｇ", 0, TextColor.White, 32 * m_oDispConv.getScale());
			} else if (oItem.Buy() == 0 && oItem.Sell() > 0) {
				m_oTextManager.drawTextRightN(canvas, rect, "バザーのみ", 0, TextColor.White, 32 * m_oDispConv.getScale());
			} else if (oItem.Buy() == -1) {
				m_oTextManager.drawTextRightN(canvas, rect, "買えない", 0, TextColor.White, 32 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, 32 * m_oDispConv.getScale());
			}
			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(120), m_oDispConv.getX(660), m_oDispConv.getY(170));
			m_oTextManager.drawTextLeftN(canvas, rect, "売り値", 0, TextColor.White, 32 * m_oDispConv.getScale());
			if (oItem.Sell() > 0) {
				m_oTextManager.drawTextRightN(canvas, rect, ConvertNumToZen(oItem.Sell()) + "Ｇ", 0, TextColor.White, 32 * m_oDispConv.getScale());
			} else if (oItem.Sell() == -1) {
				m_oTextManager.drawTextRightN(canvas, rect, "売れない", 0, TextColor.White, 32 * m_oDispConv.getScale());
			} else {
				m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, 32 * m_oDispConv.getScale());
			}
		} else {
			rect.set(m_oDispConv.getX(50), m_oDispConv.getY(40), m_oDispConv.getX(670), m_oDispConv.getY(170));
			m_oTextManager.drawTextCenterN(canvas, rect, "その他経費など", 0, TextColor.White, 48 * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(170), m_oDispConv.getX(670), m_oDispConv.getY(170), paint);
		rect.set(m_oDispConv.getX(70), m_oDispConv.getY(190), m_oDispConv.getX(650), m_oDispConv.getY(300));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(90), m_oDispConv.getY(200), m_oDispConv.getX(630), m_oDispConv.getY(290));
		// The buffer is shown right-aligned in large full-width digits, so an empty buffer shows
		// ０.
		m_oTextManager.drawTextRightN(canvas, rect, ConvertNumToZen(m_nIInfoCostBuffer), 0, TextColor.White, 80 * m_oDispConv.getScale());
		// Each key gets its box and a label at the same index as the value Run gives it.
		for (int i = 0; i < m_lstRectIInfo10Key.size(); i++) {
			DrawCommon.drawWindowBasic(canvas, new RectF(m_lstRectIInfo10Key.get(i)), m_oDispConv.getScale());
			String strNumber = "";
			switch (i) {
				case 0:
					strNumber = "０";
					break;
				case 1:
					strNumber = "１";
					break;
				case 2:
					strNumber = "２";
					break;
				case 3:
					strNumber = "３";
					break;
				case 4:
					strNumber = "４";
					break;
				case 5:
					strNumber = "５";
					break;
				case 6:
					strNumber = "６";
					break;
				case 7:
					strNumber = "７";
					break;
				case 8:
					strNumber = "８";
					break;
				case 9:
					strNumber = "９";
					break;
				case 10:		// BS
					strNumber = "BS";
					break;
				case 11:		// CLR
					strNumber = "CLR";
					break;
				case 12:		// けってい
					strNumber = "けってい";
					break;
			}
			m_oTextManager.drawTextCenterN(canvas, m_lstRectIInfo10Key.get(i), strNumber, 0, TextColor.Yellow, 58 * m_oDispConv.getScale());
		}
	}

}
