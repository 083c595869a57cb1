/*
 * Drives a recipe browser screen as a state machine: a game loop calls Run for logic and Draw for
 * rendering, and Run returns Title once the user leaves. Start loads the artisans and builds every
 * touch rectangle. Run1 picks an artisan, Run2 an item category, and Run3 an item or effect from a
 * paged list. Run4 shows that recipe on three tabs, with material, monster and cost-keypad sub
 * windows on top. Run writes the selection indices, lists and rectangles held in fields, and Draw
 * reads them. Volatile flags checked under synchronized(this) keep Draw from copying that state
 * while a Run step is in progress.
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
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Artisan;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Effect;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Equipment;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Item;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.ItemCategory;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Recipe;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.ModeRecipeStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * Every rawQuery and Set...(m_db) loader call in this class sits inside Run, so Draw only reads
 * objects that Run has already loaded. The shared state between the two callers is the set of
 * selection indices, the four lists and the layout rectangles below.
 */
public class ModeRecipeThread
{
	// Flag
	private volatile boolean m_bLockRun = false;
	/**
	 * Draw sets this only when the status is neither Start nor End and m_bLockRun is clear. It
	 * stays true just long enough for Draw to copy the selection fields. While it is true, Run
	 * skips its whole step, which mirrors the way Run's own m_bLockRun makes Draw skip a frame.
	 */
	private volatile boolean m_bLockDraw = false;
	/**
	 * True from just before lockCanvas until the canvas is posted or found null. recycleBitmap,
	 * reached from the End state, polls this flag so teardown never overlaps a frame being drawn.
	 */
	private volatile boolean m_bLockDrawing = false;

	// 汎用
	private UserControl m_oUserControl = null;
	/**
	 * The managers are handed in by the caller and assigned only in the constructor; this class
	 * never closes or replaces any of them.
	 */
	private GameManager m_oGameManager = null;
	private BitmapManager m_oBitmapManager = null;
	private TextManager m_oTextManager = null;
	private SoundManager m_oSoundManager = null;
	/**
	 * Used once in the constructor to open the readable database; after that, all access goes
	 * through m_db.
	 */
	private DatabaseManager m_oDatabaseManager = null;
	private CommonDraw m_oCommonDraw = null;
	/**
	 * Stays null until the first Draw call creates it from the surface size. Start and every touch
	 * check wait on it, so no layout is computed and no input is read before a surface exists.
	 */
	private DisplayConverter m_oDispConv = null;

	// Frame
	private long m_lFrameCount;

	// Database
	private SQLiteDatabase m_db = null;
	/**
	 * The lists are cleared and refilled in place. m_lstArtisan is filled in Start,
	 * m_lstItemCategory or m_lstEffect when an artisan is picked, and m_lstItem when a category is
	 * picked. The index fields below are positions in these lists, so a list must not change while
	 * an index into it is set.
	 */
	private List<Artisan> m_lstArtisan = null;
	private List<ItemCategory> m_lstItemCategory = null;
	private List<Item> m_lstItem = null;
	private List<Effect> m_lstEffect = null;

	// 画面の状態と配置
	private int m_nArtisan = -1;
	/**
	 * -1 means no category is chosen. On Run3 and Run4 it also tells which path is active: the
	 * effect path leaves it at -1 and reads m_lstEffect, while the item path reads m_lstItem.
	 */
	private int m_nItemCategory = -1;
	/**
	 * A list index into m_lstItem or m_lstEffect, not a cell position on the current page; -1
	 * while nothing is picked.
	 */
	private int m_nCreate = -1;
	/**
	 * A 1-based page number for the Run3 list, set to 1 whenever a new item or effect list is
	 * loaded.
	 */
	private int m_nCreateListPage = -1;
	/**
	 * 1 to 4 names the material whose detail overlay is open on tab 1; -1 when no material overlay
	 * is open.
	 */
	private int m_nSubItemIndex = -1;
	/**
	 * Run4 sets this only to 0, for the first drop monster of the recipe, or back to -1 when the
	 * overlay is closed.
	 */
	private int m_nSubMonsterIndex = -1;
	private int m_nSubFieldIndex = -1;
	/**
	 * 1 to 4 selects a material's unit price and 5 the extra expense for keypad entry; -1 means
	 * the keypad is closed.
	 */
	private int m_nSubCost = -1;
	/**
	 * The active Run4 tab: 1 basic, 2 equipment, 3 cost calculation. It is set to 1 each time a
	 * recipe page opens.
	 */
	private int m_nInfoToggle = -1;
	/**
	 * Counts calls after a pick on the artisan screen, so the chosen name stays highlighted for
	 * eleven Run calls before the screen changes. The Run2, Run3 and Run4 counters below work the
	 * same way for their own screens.
	 */
	private long m_lRun1FrameCount = 0;
	/**
	 * The frame around the artisan grid. Its height is recomputed in Start from the number of
	 * artisans.
	 */
	private RectF m_rectArtisanWindow = null;
	private List<RectF> m_lstRectArtisan = null;
	private long m_lRun2FrameCount = 0;
	private RectF m_rectItemCategoryWindow = null;
	private List<RectF> m_lstRectItemCategory = null;
	private long m_lRun3FrameCount = 0;
	private RectF m_rectCreateListWindow = null;
	private List<RectF> m_lstRectCreateList = null;
	private long m_lRun4FrameCount = 0;
	/**
	 * Holds the created item or effect name on every tab. It is also the touch target in Run4 that
	 * returns to the Run3 list.
	 */
	private RectF m_rectRInfoCreateName = null;
	private RectF m_rectRInfoRecipeName = null;
	private RectF m_rectRInfoToggle1 = null;
	private RectF m_rectRInfoToggle2 = null;
	private RectF m_rectRInfoToggle3 = null;
	private RectF m_rectRInfoMaterial1 = null;
	private RectF m_rectRInfoMaterial2 = null;
	private RectF m_rectRInfoMaterial3 = null;
	private RectF m_rectRInfoMaterial4 = null;
	private RectF m_rectRInfoGettingSource = null;
	/**
	 * The number being typed on the keypad, at most seven digits. It is reset to 0 when the keypad
	 * opens, when a value is set, and when the keypad is closed.
	 */
	private int m_nRInfoCostBuffer = 0;
	/**
	 * Unit prices that tab 3 shows and sums. Slots 1 to 4 are filled from the saved cost table
	 * when a recipe page opens; slot 5 is kept only in memory and starts at 0 on every page.
	 */
	private int m_nRInfoCost1 = -1;
	private int m_nRInfoCost2 = -1;
	private int m_nRInfoCost3 = -1;
	private int m_nRInfoCost4 = -1;
	private int m_nRInfoCost5 = -1;
	private RectF m_rectRInfoCost1 = null;
	private RectF m_rectRInfoCost2 = null;
	private RectF m_rectRInfoCost3 = null;
	private RectF m_rectRInfoCost4 = null;
	private RectF m_rectRInfoCost5 = null;
	/**
	 * Thirteen keypad rectangles in key order: 0 to 9, then backspace, clear and set. A list index
	 * therefore equals the key code that Run4 switches on and the caption that drawCost picks.
	 */
	private List<RectF> m_lstRectRInfo10Key = null;
	private RectF m_rectBackPage = null;
	private RectF m_rectNextPage = null;
	/**
	 * The header showing the chosen artisan. Touching it on Run2, Run3 or Run4 returns to artisan
	 * selection.
	 */
	private RectF m_rectSelectArtisan = null;
	/**
	 * The header showing the chosen category on the item path. Touching it returns to Run2 only
	 * when m_nItemCategory is set.
	 */
	private RectF m_rectSelectItemCategory = null;
	/**
	 * Drawn on every Run1 to Run4 frame. Touching it on any of those screens sets End.
	 */
	private RectF m_rectTopBack = null;
	/**
	 * The close button shared by every Run4 sub window. drawItemInfo and drawMonsterInfo receive
	 * it as a parameter, and drawCost draws its label.
	 */
	private RectF m_rectSubWindowClose = null;

	/**
	 * Only Run assigns this. Draw reads it once per frame into a local and never changes it.
	 */
	private ModeRecipeStatus m_enStatus = ModeRecipeStatus.Start;

	/**
	 * Only stores the managers, opens the readable database and allocates empty lists and
	 * rectangles. No coordinates are set here because the surface size is unknown until Draw
	 * creates m_oDispConv.
	 */
	public ModeRecipeThread(UserControl oUserControl, GameManager oGameManager, BitmapManager oBitmapManager, TextManager oTextManager,
			SoundManager oSoundManager, DatabaseManager oDatabaseManager, CommonDraw oCommonDraw)
	{
		m_oUserControl = oUserControl;
		m_oGameManager = oGameManager;
		m_oBitmapManager = oBitmapManager;
		m_oTextManager = oTextManager;
		m_oSoundManager = oSoundManager;
		m_oDatabaseManager = oDatabaseManager;
		m_oCommonDraw = oCommonDraw;

		// This one handle is passed to every Artisan, ItemCategory, Item and Effect constructor
		// and to their Set... loaders for the life of the object.
		m_db = m_oDatabaseManager.getReadableDatabase();
		m_lstArtisan = new ArrayList<Artisan>();
		m_lstItemCategory = new ArrayList<ItemCategory>();
		m_lstItem = new ArrayList<Item>();
		m_lstEffect = new ArrayList<Effect>();

		// Start repeats these resets each time the mode is entered, so the values seen on re-entry
		// come from Start, not from here.
		m_nArtisan = -1;
		m_nItemCategory = -1;
		m_nCreate = -1;
		m_nCreateListPage = -1;
		m_nSubItemIndex = -1;
		m_nSubMonsterIndex = -1;
		m_nSubFieldIndex = -1;
		m_nSubCost = -1;
		m_nInfoToggle = -1;
		m_rectArtisanWindow = new RectF();
		m_lstRectArtisan = new ArrayList<RectF>();
		m_rectItemCategoryWindow = new RectF();
		m_lstRectItemCategory = new ArrayList<RectF>();
		m_rectCreateListWindow = new RectF();
		m_lstRectCreateList = new ArrayList<RectF>();
		m_rectBackPage = new RectF();
		m_rectNextPage = new RectF();
		m_rectRInfoCreateName = new RectF();
		m_rectRInfoRecipeName = new RectF();
		m_rectRInfoToggle1 = new RectF();
		m_rectRInfoToggle2 = new RectF();
		m_rectRInfoToggle3 = new RectF();
		m_rectRInfoMaterial1 = new RectF();
		m_rectRInfoMaterial2 = new RectF();
		m_rectRInfoMaterial3 = new RectF();
		m_rectRInfoMaterial4 = new RectF();
		m_rectRInfoGettingSource = new RectF();
		m_rectRInfoCost1 = new RectF();
		m_rectRInfoCost2 = new RectF();
		m_rectRInfoCost3 = new RectF();
		m_rectRInfoCost4 = new RectF();
		m_rectRInfoCost5 = new RectF();
		m_lstRectRInfo10Key = new ArrayList<RectF>();
		m_rectTopBack = new RectF();
		m_rectSelectArtisan = new RectF();
		m_rectSelectItemCategory = new RectF();
		m_rectSubWindowClose = new RectF();
	}

	/**
	 * Advances the screen by one logic step. It returns ModeRecipe to stay in this mode, or Title
	 * on the call that runs End. When Draw holds m_bLockDraw, the whole step is skipped: no
	 * counter moves and no touch is read on that call.
	 */
	public MainStatus Run()
	{
		MainStatus enResult = MainStatus.ModeRecipe;

		// The check and the lock are taken together, so Draw cannot start copying in between.
		synchronized (this)
		{
			// m_bLockRun stays true until the end of the step, which makes Draw's own check fail
			// for any frame that starts in the meantime.
			m_bLockRun = (m_bLockDraw == false);
		}
		if (m_bLockRun)
		{

			switch (m_enStatus)
			{
				case Start:
					// Start is retried on each call until Draw has created m_oDispConv, because no
					// layout can be converted before then.
					if (m_oDispConv != null)
					{
						loadBitmap();
						// Run1 reads no touches until this counter reaches 10, that is, for its
						// first ten calls after Start.
						m_lFrameCount = 0;

						String strQuery = null;
						Artisan oArtisan = null;
						SQLiteCursor cursor = null;
						int nArtisanId = 0;
						int rowcount = 0;
						int i = 0;

						// Artisan list
						m_lstArtisan.clear();
						// Artisans come back ordered by ArtisanId. m_nArtisan stores the position
						// in this list, not the id.
						strQuery = "select ArtisanId from Mst_Artisan order by ArtisanId";
						cursor = (SQLiteCursor) m_db.rawQuery(strQuery, null);
						if (cursor != null)
						{
							rowcount = cursor.getCount();
							// getCount bounds the loop; with zero rows the loop body never runs
							// and m_lstArtisan stays empty.
							cursor.moveToFirst();

							for (i = 0; i < rowcount; i++)
							{
								nArtisanId = cursor.getInt(0);

								oArtisan = new Artisan(m_db, nArtisanId);
								m_lstArtisan.add(oArtisan);

								cursor.moveToNext();
							}
							cursor.close();
						}

						// Set default information
						m_nArtisan = -1;
						m_nItemCategory = -1;
						m_nCreate = -1;
						m_nCreateListPage = -1;
						m_nSubItemIndex = -1;
						m_nSubMonsterIndex = -1;
						m_nSubFieldIndex = -1;
						m_nSubCost = -1;
						m_nInfoToggle = -1;

						m_lRun1FrameCount = 0;
						// The window grows by 100 units for each extra pair of artisans. With 7
						// artisans, (7 - 1) / 2 = 3, so the bottom is getY(430), just past row 3,
						// whose cells end at 20 + 3 * 100 + 100 = 420.
						m_rectArtisanWindow.set(
								m_oDispConv.getX(10),
								m_oDispConv.getY(10),
								m_oDispConv.getX(710),
								m_oDispConv.getY(130 + ((m_lstArtisan.size() - 1) / 2) * 100));
						m_lstRectArtisan.clear();
						// Cells are 345 units wide in two columns: i % 2 picks the column and i /
						// 2 the row. For example, i = 3 spans x 360..705 and y 120..220.
						for (i = 0; i < m_lstArtisan.size(); i++)
						{
							RectF rect = new RectF();
							rect.set(
									m_oDispConv.getX(15 + (i % 2) * 345),
									m_oDispConv.getY(20 + (i / 2) * 100),
									m_oDispConv.getX(360 + (i % 2) * 345),
									m_oDispConv.getY(120 + (i / 2) * 100));

							m_lstRectArtisan.add(rect);
						}

						m_lRun2FrameCount = 0;
						// These are interim bounds. The bottom is recomputed from the category
						// count when an artisan is chosen in Run1.
						m_rectItemCategoryWindow.set(
								m_oDispConv.getX(10),
								m_oDispConv.getY(110),
								m_oDispConv.getX(710),
								m_oDispConv.getY(930));
						// Category cells and create-list cells are built later from the loaded
						// lists, so here they are only emptied.
						m_lstRectItemCategory.clear();

						m_lRun3FrameCount = 0;
						m_rectCreateListWindow.set(
								m_oDispConv.getX(10),
								m_oDispConv.getY(110),
								m_oDispConv.getX(710),
								m_oDispConv.getY(930));
						m_lstRectCreateList.clear();
						// The page buttons sit below the list window at y 840..920, one on each
						// side. The page indicator in Draw fills the gap between them.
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

						m_lRun4FrameCount = 0;
						// Fixed rectangles for the recipe pages. Run4 uses the material,
						// getting-source, toggle and cost rectangles as touch targets, and the
						// drawRecipeInfo methods draw into the same ones, so moving one moves both
						// its label and its hit area.
						m_rectRInfoCreateName.set(
								m_oDispConv.getX(30),
								m_oDispConv.getY(180),
								m_oDispConv.getX(690),
								m_oDispConv.getY(250));
						m_rectRInfoRecipeName.set(
								m_oDispConv.getX(30),
								m_oDispConv.getY(250),
								m_oDispConv.getX(690),
								m_oDispConv.getY(300));
						m_rectRInfoToggle1.set(
								m_oDispConv.getX(50),
								m_oDispConv.getY(830),
								m_oDispConv.getX(240),
								m_oDispConv.getY(910));
						m_rectRInfoToggle2.set(
								m_oDispConv.getX(265),
								m_oDispConv.getY(830),
								m_oDispConv.getX(455),
								m_oDispConv.getY(910));
						m_rectRInfoToggle3.set(
								m_oDispConv.getX(480),
								m_oDispConv.getY(830),
								m_oDispConv.getX(670),
								m_oDispConv.getY(910));
						m_rectRInfoMaterial1.set(
								m_oDispConv.getX(50),
								m_oDispConv.getY(340),
								m_oDispConv.getX(670),
								m_oDispConv.getY(385));
						m_rectRInfoMaterial2.set(
								m_oDispConv.getX(50),
								m_oDispConv.getY(385),
								m_oDispConv.getX(670),
								m_oDispConv.getY(430));
						m_rectRInfoMaterial3.set(
								m_oDispConv.getX(50),
								m_oDispConv.getY(430),
								m_oDispConv.getX(670),
								m_oDispConv.getY(475));
						m_rectRInfoMaterial4.set(
								m_oDispConv.getX(50),
								m_oDispConv.getY(475),
								m_oDispConv.getX(670),
								m_oDispConv.getY(520));
						m_rectRInfoGettingSource.set(
								m_oDispConv.getX(50),
								m_oDispConv.getY(615),
								m_oDispConv.getX(680),
								m_oDispConv.getY(660));
						// Cost rows are stacked 50 units apart from y 350 to 600 in the unit-price
						// column x 350..520. For items, drawRecipeInfo3 aligns each material's
						// name row to their top and bottom.
						m_rectRInfoCost1.set(
								m_oDispConv.getX(350),
								m_oDispConv.getY(350),
								m_oDispConv.getX(520),
								m_oDispConv.getY(400));
						m_rectRInfoCost2.set(
								m_oDispConv.getX(350),
								m_oDispConv.getY(400),
								m_oDispConv.getX(520),
								m_oDispConv.getY(450));
						m_rectRInfoCost3.set(
								m_oDispConv.getX(350),
								m_oDispConv.getY(450),
								m_oDispConv.getX(520),
								m_oDispConv.getY(500));
						m_rectRInfoCost4.set(
								m_oDispConv.getX(350),
								m_oDispConv.getY(500),
								m_oDispConv.getX(520),
								m_oDispConv.getY(550));
						m_rectRInfoCost5.set(
								m_oDispConv.getX(350),
								m_oDispConv.getY(550),
								m_oDispConv.getX(520),
								m_oDispConv.getY(600));

						m_lstRectRInfo10Key.clear();
						// Lays out a phone-style pad: 7 8 9 on the top row, then 4 5 6, then 1 2
						// 3, then backspace, 0 and clear, with the wide set key underneath. The
						// three columns are x 150..270, 300..420 and 440..560.
						for (i = 0; i < 13; i++)
						{
							RectF rect = new RectF();

							switch (i)
							{
								case 0:
									rect.set(m_oDispConv.getX(300), m_oDispConv.getY(650), m_oDispConv.getX(420), m_oDispConv.getY(750));
									break;
								case 1:
									rect.set(m_oDispConv.getX(150), m_oDispConv.getY(540), m_oDispConv.getX(270), m_oDispConv.getY(640));
									break;
								case 2:
									rect.set(m_oDispConv.getX(300), m_oDispConv.getY(540), m_oDispConv.getX(420), m_oDispConv.getY(640));
									break;
								case 3:
									rect.set(m_oDispConv.getX(440), m_oDispConv.getY(540), m_oDispConv.getX(560), m_oDispConv.getY(640));
									break;
								case 4:
									rect.set(m_oDispConv.getX(150), m_oDispConv.getY(430), m_oDispConv.getX(270), m_oDispConv.getY(530));
									break;
								case 5:
									rect.set(m_oDispConv.getX(300), m_oDispConv.getY(430), m_oDispConv.getX(420), m_oDispConv.getY(530));
									break;
								case 6:
									rect.set(m_oDispConv.getX(440), m_oDispConv.getY(430), m_oDispConv.getX(560), m_oDispConv.getY(530));
									break;
								case 7:
									rect.set(m_oDispConv.getX(150), m_oDispConv.getY(320), m_oDispConv.getX(270), m_oDispConv.getY(420));
									break;
								case 8:
									rect.set(m_oDispConv.getX(300), m_oDispConv.getY(320), m_oDispConv.getX(420), m_oDispConv.getY(420));
									break;
								case 9:
									rect.set(m_oDispConv.getX(440), m_oDispConv.getY(320), m_oDispConv.getX(560), m_oDispConv.getY(420));
									break;
								case 10:
									rect.set(m_oDispConv.getX(150), m_oDispConv.getY(650), m_oDispConv.getX(270), m_oDispConv.getY(750));
									break;
								case 11:
									rect.set(m_oDispConv.getX(440), m_oDispConv.getY(650), m_oDispConv.getX(560), m_oDispConv.getY(750));
									break;
								case 12:
									rect.set(m_oDispConv.getX(200), m_oDispConv.getY(760), m_oDispConv.getX(520), m_oDispConv.getY(860));
									break;
							}
							// Adding the rectangles in loop order keeps each list index equal to
							// its key code.
							m_lstRectRInfo10Key.add(rect);
						}

						m_rectTopBack.set(
								m_oDispConv.getX(500),
								m_oDispConv.getY(960),
								m_oDispConv.getX(700),
								m_oDispConv.getY(1060));
						m_rectSelectArtisan.set(
								m_oDispConv.getX(15),
								m_oDispConv.getY(10),
								m_oDispConv.getX(350),
								m_oDispConv.getY(100));
						m_rectSelectItemCategory.set(
								m_oDispConv.getX(370),
								m_oDispConv.getY(10),
								m_oDispConv.getX(705),
								m_oDispConv.getY(100));
						m_rectSubWindowClose.set(
								m_oDispConv.getX(540),
								m_oDispConv.getY(820),
								m_oDispConv.getX(690),
								m_oDispConv.getY(900));

						// Run1 is entered only after every rectangle above has been set.
						m_enStatus = ModeRecipeStatus.Run1;
					}
					break;
				case Run1:
					{
						// This counter keeps rising on every Run1 call. It is reset to 0 only when
						// leaving for Run2 or Run3.
						m_lFrameCount++;
						if (m_lFrameCount >= 10)
						{
							if (m_nArtisan == -1)
							{
								if (m_oDispConv != null)
								{
									// タッチ処理
									for (int i = 0; i < m_lstRectArtisan.size(); i++)
									{
										// Once a cell matches, later cells are not tested, so at
										// most one artisan is taken per call.
										if (m_nArtisan == -1)
										{
											if (m_oUserControl.isTouch(m_lstRectArtisan.get(i)))
											{
												m_oUserControl.setTouchUsed();
												// The list position is stored. get(m_nArtisan) in
												// later states relies on m_lstArtisan staying
												// unchanged until Start runs again.
												m_nArtisan = i;
												m_lRun1FrameCount = 0;
											}
										}
									}

									// トップへ戻る
									if (m_oUserControl.isTouch(m_rectTopBack) || m_oUserControl.BackKey())
									{
										// Both the top button and the back key leave the mode from
										// here. The End case then runs on the next Run call.
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeRecipeStatus.End;
									}
								}
							}
							else
							{
								// A selection was made: the picked name stays highlighted for a
								// few calls before the next screen is loaded.
								if (m_nArtisan != -1)
								{
									// Counts 1, 2, ... and fires on the eleventh call after the
									// pick, when the value reaches 11.
									m_lRun1FrameCount++;
									if (m_lRun1FrameCount > 10)
									{
										// Resetting m_lFrameCount makes the next screen ignore
										// touches for its first ten calls.
										m_lFrameCount = 0;
										m_lRun1FrameCount = 0;

										// Artisans with ArtisanId 6 or 7 list effects instead of
										// equipment. They skip the category step and go straight
										// to Run3 with m_nItemCategory left at -1.
										if (m_lstArtisan.get(m_nArtisan).ArtisanId() == 6 ||
											m_lstArtisan.get(m_nArtisan).ArtisanId() == 7)
										{
											// Effect
											m_nItemCategory = -1;
											m_nCreate = -1;
											// Paging starts on page 1 of the freshly loaded effect
											// list.
											m_nCreateListPage = 1;

											m_enStatus = ModeRecipeStatus.Run3;

											String strQuery = null;
											Effect oEffect = null;
											SQLiteCursor cursor = null;
											int nEffectId = 0;
											int rowcount = 0;
											int i = 0;

											m_lstEffect.clear();
											// Selects the distinct effect ids that this artisan's
											// recipes create, ordered by the recipe's
											// ArtisanLevel.
											strQuery = "select distinct Mst_Effect.EffectId from Mst_Effect " +
														"inner join Mst_Recipe " +
														"on Mst_Effect.EffectId = Mst_Recipe.CreateEffectId " +
														"and Mst_Recipe.ArtisanId = " + m_lstArtisan.get(m_nArtisan).ArtisanId() + " " +
														"order by Mst_Recipe.ArtisanLevel";
											cursor = (SQLiteCursor) m_db.rawQuery(strQuery, null);
											if (cursor != null)
											{
												rowcount = cursor.getCount();
												cursor.moveToFirst();

												for (i = 0; i < rowcount; i++)
												{
													nEffectId = cursor.getInt(0);

													oEffect = new Effect(m_db, nEffectId);
													m_lstEffect.add(oEffect);

													cursor.moveToNext();
												}
												cursor.close();
											}

											m_lstRectCreateList.clear();
											// Effects use eight full-width rows, each 90 units
											// tall: row i spans y 120 + 90i to 210 + 90i. Row 7
											// therefore ends at 840, where the page buttons begin.
											for (i = 0; i < 8; i++)
											{
												RectF rect = new RectF();
												rect.set(
														m_oDispConv.getX(20),
														m_oDispConv.getY(120 + i * 90),
														m_oDispConv.getX(700),
														m_oDispConv.getY(210 + i * 90));
												m_lstRectCreateList.add(rect);
											}
										}
										else
										{
											// Equipment
											m_nItemCategory = -1;
											m_enStatus = ModeRecipeStatus.Run2;

											String strQuery = null;
											ItemCategory oItemCategory = null;
											SQLiteCursor cursor = null;
											int nItemCategoryId = 0;
											int rowcount = 0;
											int i = 0;

											m_lstItemCategory.clear();
											// Selects the distinct category ids of items created
											// by this artisan's recipes, in ascending id order.
											strQuery = "select distinct Mst_Item.ItemCategoryId from Mst_Item " +
													"inner join Mst_Recipe " +
														"on Mst_Item.ItemId = Mst_Recipe.CreateItemId " +
														"and Mst_Recipe.ArtisanId = " + m_lstArtisan.get(m_nArtisan).ArtisanId() + " " +
														"order by Mst_Item.ItemCategoryId";
											cursor = (SQLiteCursor) m_db.rawQuery(strQuery, null);
											if (cursor != null)
											{
												rowcount = cursor.getCount();
												cursor.moveToFirst();

												for (i = 0; i < rowcount; i++)
												{
													nItemCategoryId = cursor.getInt(0);

													oItemCategory = new ItemCategory(m_db, nItemCategoryId);
													m_lstItemCategory.add(oItemCategory);

													cursor.moveToNext();
												}
												cursor.close();
											}

											// The bottom is 230 + ((n - 1) / 2) * 100. With 5
											// categories this gives 230 + 2 * 100 = 430, just past
											// row 2, whose cells end at 120 + 200 + 100 = 420.
											m_rectItemCategoryWindow.set(
													m_oDispConv.getX(10),
													m_oDispConv.getY(110),
													m_oDispConv.getX(710),
													m_oDispConv.getY(230 + ((m_lstItemCategory.size() - 1) / 2) * 100));

											m_lstRectItemCategory.clear();
											// Two columns, 340 units wide, starting at x 20. For
											// example, i = 5 falls in column 1, row 2, spanning x
											// 360..700 and y 320..420.
											for (i = 0; i < m_lstItemCategory.size(); i++)
											{
												RectF rect = new RectF();
												rect.set(
														m_oDispConv.getX(20 + (i % 2) * 340),
														m_oDispConv.getY(120 + (i / 2) * 100),
														m_oDispConv.getX(360 + (i % 2) * 340),
														m_oDispConv.getY(220 + (i / 2) * 100));

												m_lstRectItemCategory.add(rect);
											}
										}
									}
								}
							}
						}
					}
					break;
				case Run2:
					{
						m_lFrameCount++;
						if (m_lFrameCount >= 10)
						{
							if (m_nItemCategory == -1)
							{
								if (m_oDispConv != null)
								{
									// タッチ処理
									for (int i = 0; i < m_lstRectItemCategory.size(); i++)
									{
										// The first matching cell wins, as on the artisan screen.
										if (m_nItemCategory == -1)
										{
											if (m_oUserControl.isTouch(m_lstRectItemCategory.get(i)))
											{
												m_oUserControl.setTouchUsed();
												m_nItemCategory = i;
												m_lRun2FrameCount = 0;
											}
										}
									}

									// 職人選択へ戻る
									if (m_oUserControl.isTouch(m_rectSelectArtisan) || m_oUserControl.BackKey())
									{
										// Going back clears the artisan pick and its counter but
										// not m_lFrameCount. That counter is already at 10 or more
										// here, so the artisan screen reads touches at once.
										m_oUserControl.setTouchUsed();
										m_lRun1FrameCount = 0;
										m_nArtisan = -1;
										m_enStatus = ModeRecipeStatus.Run1;
									}

									// トップへ戻る
									if (m_oUserControl.isTouch(m_rectTopBack))
									{
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeRecipeStatus.End;
									}
								}
							}
							else
							{
								if (m_nItemCategory != -1)
								{
									m_lRun2FrameCount++;
									if (m_lRun2FrameCount > 10)
									{
										m_lFrameCount = 0;
										m_lRun2FrameCount = 0;
										// The previous pick is cleared and paging restarts at page
										// 1 for the new item list.
										m_nCreate = -1;
										m_nCreateListPage = 1;

										m_enStatus = ModeRecipeStatus.Run3;

										String strQuery = null;
										Item oItem = null;
										SQLiteCursor cursor = null;
										int nItemId = 0;
										int rowcount = 0;
										int i = 0;

										m_lstItem.clear();
										// Selects the equipment item ids created by this artisan's
										// recipes within the chosen category, ordered by the
										// recipe's ArtisanLevel taken from the joined subquery.
										strQuery = "select distinct Mst_Equipment.ItemId from Mst_Equipment inner join " +
												"( Mst_Item inner join Mst_Recipe on Mst_Item.ItemId = Mst_Recipe.CreateItemId and Mst_Recipe.ArtisanId = " + m_lstArtisan.get(m_nArtisan).ArtisanId() + " " +
												"and Mst_Item.ItemCategoryId = " + m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() + ") as Join_Item " +
												"on Mst_Equipment.ItemId = Join_Item.ItemId order by Join_Item.ArtisanLevel";
										cursor = (SQLiteCursor) m_db.rawQuery(strQuery, null);
										if (cursor != null)
										{
											rowcount = cursor.getCount();
											cursor.moveToFirst();

											for (i = 0; i < rowcount; i++)
											{
												nItemId = cursor.getInt(0);

												oItem = new Item(m_db, nItemId);
												m_lstItem.add(oItem);

												cursor.moveToNext();
											}
											cursor.close();
										}

										m_lstRectCreateList.clear();
										// Sixteen cells: i < 8 fill the left column from top to
										// bottom, and i >= 8 fill the right column. For example, i
										// = 10 spans x 360..700 and y 300..390.
										for (i = 0; i < 16; i++)
										{
											RectF rect = new RectF();

											if (i < 8)
											{
												rect.set(
														m_oDispConv.getX(20),
														m_oDispConv.getY(120 + i * 90),
														m_oDispConv.getX(360),
														m_oDispConv.getY(210 + i * 90));
											}
											else
											{
												rect.set(
														m_oDispConv.getX(360),
														m_oDispConv.getY(120 + (i - 8) * 90),
														m_oDispConv.getX(700),
														m_oDispConv.getY(210 + (i - 8) * 90));
											}
											m_lstRectCreateList.add(rect);
										}
									}
								}
							}
						}
					}
					break;
				case Run3:
					m_lFrameCount++;
					if (m_lFrameCount >= 10)
					{
						if (m_nCreate == -1)
						{
							if (m_oDispConv != null)
							{
								// タッチ処理
								for (int i = 0; i < m_lstRectCreateList.size(); i++)
								{
									if (m_nCreate == -1)
									{
										if (m_oUserControl.isTouch(m_lstRectCreateList.get(i)))
										{
											// Item path: a cell maps to list index (page - 1) * 16
											// + i. Cells past the end of the list are ignored, and
											// that touch is not marked as used.
											if (m_nItemCategory != -1)
											{
												// On page 3 of a 35-item list, cell 2 maps to index
												// 34, the last item, while cell 3 would map to 35
												// and is ignored.
												if (((m_nCreateListPage - 1) * 16) + i < m_lstItem.size())
												{
													m_oUserControl.setTouchUsed();
													m_nCreate = ((m_nCreateListPage - 1) * 16) + i;
													m_lRun3FrameCount = 0;
												}
											}
											else
											{
												// The effect path shows eight per page, so on page
												// 2, cell 1 maps to index 9.
												if (((m_nCreateListPage - 1) * 8) + i < m_lstEffect.size())
												{
													m_oUserControl.setTouchUsed();
													m_nCreate = ((m_nCreateListPage - 1) * 8) + i;
													m_lRun3FrameCount = 0;
												}
											}
										}
									}
								}

								// ページを戻す
								if (m_nCreateListPage > 1)
								{
									if (m_oUserControl.isTouch(m_rectBackPage))
									{
										m_oUserControl.setTouchUsed();
										m_nCreateListPage--;
									}
								}

								// ページを進める
								if (m_nItemCategory != -1)
								{
									// The last page is (size - 1) / 16 + 1: 35 items give 3 pages
									// and 16 items give 1. An empty list gives -1 / 16 = 0 under
									// Java's truncating division, and so also 1 page.
									if (m_nCreateListPage < ((m_lstItem.size() - 1) / 16) + 1)
									{
										if (m_oUserControl.isTouch(m_rectNextPage))
										{
											m_oUserControl.setTouchUsed();
											m_nCreateListPage++;
										}
									}
								}
								else
								{
									// Same rule with eight per page: 9 effects give (8 / 8) + 1 =
									// 2 pages.
									if (m_nCreateListPage < ((m_lstEffect.size() - 1) / 8) + 1)
									{
										if (m_oUserControl.isTouch(m_rectNextPage))
										{
											m_oUserControl.setTouchUsed();
											m_nCreateListPage++;
										}
									}
								}

								// 職人選択へ戻る
								if (m_oUserControl.isTouch(m_rectSelectArtisan) || ((m_nItemCategory == -1) && m_oUserControl.BackKey()))
								{
									// Reached by touching the artisan header, or by the back key
									// when no category is chosen, which is the effect path.
									m_oUserControl.setTouchUsed();
									m_lRun1FrameCount = 0;
									m_nArtisan = -1;
									m_enStatus = ModeRecipeStatus.Run1;
								}

								// 製造分類へ戻る
								if (m_oUserControl.isTouch(m_rectSelectItemCategory) || m_oUserControl.BackKey())
								{
									// The category header and the back key act only on the item
									// path. With m_nItemCategory at -1, the back key has already
									// been handled by the artisan check above.
									if (m_nItemCategory != -1)
									{
										m_oUserControl.setTouchUsed();
										m_lRun2FrameCount = 0;
										m_nItemCategory = -1;
										m_enStatus = ModeRecipeStatus.Run2;
									}
								}

								// トップへ戻る
								if (m_oUserControl.isTouch(m_rectTopBack))
								{
									m_oUserControl.setTouchUsed();
									m_enStatus = ModeRecipeStatus.End;
								}
							}
						}
						else
						{
							if (m_nCreate != -1)
							{
								// Keeps the picked row highlighted for eleven calls, then loads
								// the full detail for it.
								m_lRun3FrameCount++;
								if (m_lRun3FrameCount > 10)
								{
									m_lFrameCount = 0;
									m_lRun3FrameCount = 0;
									// When a recipe page opens, every sub window is closed and tab
									// 1 is shown.
									m_nSubItemIndex = -1;
									m_nSubMonsterIndex = -1;
									m_nSubFieldIndex = -1;
									m_nSubCost = -1;
									m_nInfoToggle = 1;

									m_enStatus = ModeRecipeStatus.Run4;

									Item oItem = null;
									Effect oEffect = null;
									Recipe oRecipe = null;

									if (m_nItemCategory != -1)
									{
										// Loads the item's relations up front: collecting spots
										// with their own collectings and monsters, drop monsters
										// with their fields, shops, and every recipe with its drop
										// monsters and shops.
										oItem = m_lstItem.get(m_nCreate);

										oItem.SetCollecting(m_db);
										for (int i = 0; i < oItem.Collectings().size(); i++)
										{
											oItem.Collectings().get(i).SetCollectings(m_db);
											oItem.Collectings().get(i).SetMonsters(m_db);
										}

										oItem.SetDropMonsters(m_db);
										for (int i = 0; i < oItem.Monsters().size(); i++)
										{
											oItem.Monsters().get(i).SetFields(m_db);
										}

										oItem.SetShops(m_db);

										oItem.SetRecipes(m_db);
										for (int i = 0; i < oItem.Recipes().size(); i++)
										{
											oItem.Recipes().get(i).SetDropMonsters(m_db);
											oItem.Recipes().get(i).SetShops(m_db);
										}

										// Only the first recipe feeds the page. Run4 and Draw also
										// read Recipes().get(0) for the item path.
										if (oItem.Recipes().size() > 0)
										{
											oRecipe = oItem.Recipes().get(0);
										}
									}
									else
									{
										// Effect path: the effect has a single recipe, which is
										// loaded with its drop monsters and shops.
										oEffect = m_lstEffect.get(m_nCreate);

										oEffect.SetRecipe(m_db);
										oEffect.Recipe().SetDropMonsters(m_db);
										oEffect.Recipe().SetShops(m_db);

										if (oEffect.Recipe() != null)
										{
											oRecipe = oEffect.Recipe();
										}
									}

									m_nRInfoCostBuffer = 0;
									// Each material's unit price comes from the saved cost table,
									// keyed by the material's ItemId. Missing materials get 0, so
									// they add nothing to the tab 3 total.
									if (oRecipe != null)
									{
										if (oRecipe.Material1() != null)
										{
											m_nRInfoCost1 = m_oGameManager.getSaveDataCost().getCostItem(oRecipe.Material1().ItemId());
										}
										else
										{
											m_nRInfoCost1 = 0;
										}
										if (oRecipe.Material2() != null)
										{
											m_nRInfoCost2 = m_oGameManager.getSaveDataCost().getCostItem(oRecipe.Material2().ItemId());
										}
										else
										{
											m_nRInfoCost2 = 0;
										}
										if (oRecipe.Material3() != null)
										{
											m_nRInfoCost3 = m_oGameManager.getSaveDataCost().getCostItem(oRecipe.Material3().ItemId());
										}
										else
										{
											m_nRInfoCost3 = 0;
										}
										if (oRecipe.Material4() != null)
										{
											m_nRInfoCost4 = m_oGameManager.getSaveDataCost().getCostItem(oRecipe.Material4().ItemId());
										}
										else
										{
											m_nRInfoCost4 = 0;
										}
										// The extra-expense price is not stored per item; it
										// starts at 0 on every recipe page.
										m_nRInfoCost5 = 0;
									}
									else
									{
										m_nRInfoCost1 = 0;
										m_nRInfoCost2 = 0;
										m_nRInfoCost3 = 0;
										m_nRInfoCost4 = 0;
										m_nRInfoCost5 = 0;
									}
								}
							}
						}
					}
					break;
				case Run4:
					m_lFrameCount++;
					if (m_lFrameCount >= 10)
					{
						if (m_oDispConv != null)
						{
							// On tab 1 with no sub window open, the page's own buttons are
							// handled. With a sub window open, only closing it is handled.
							if (m_nInfoToggle == 1)
							{
								if (m_nSubItemIndex == -1 && m_nSubMonsterIndex == -1 && m_nSubFieldIndex == -1)
								{
									Recipe oRecipe = null;
									if (m_nItemCategory != -1)
									{
										// Fetches the same recipe chosen on entry: the item's
										// first recipe, or the effect's recipe.
										oRecipe = m_lstItem.get(m_nCreate).Recipes().get(0);
									}
									else
									{
										oRecipe = m_lstEffect.get(m_nCreate).Recipe();
									}

									// Touching a material row opens its detail overlay. Its
									// collecting spots and drop monsters are loaded only while
									// those lists are still empty, so reopening the same material
									// runs no further queries.
									if (m_oUserControl.isTouch(m_rectRInfoMaterial1))
									{
										if (oRecipe.Material1() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubItemIndex = 1;
											if (oRecipe.Material1().Collectings().size() == 0)
											{
												oRecipe.Material1().SetCollecting(m_db);
											}
											if (oRecipe.Material1().Monsters().size() == 0)
											{
												oRecipe.Material1().SetDropMonsters(m_db);
											}
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoMaterial2))
									{
										if (oRecipe.Material2() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubItemIndex = 2;
											if (oRecipe.Material2().Collectings().size() == 0)
											{
												oRecipe.Material2().SetCollecting(m_db);
											}
											if (oRecipe.Material2().Monsters().size() == 0)
											{
												oRecipe.Material2().SetDropMonsters(m_db);
											}
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoMaterial3))
									{
										if (oRecipe.Material3() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubItemIndex = 3;
											if (oRecipe.Material3().Collectings().size() == 0)
											{
												oRecipe.Material3().SetCollecting(m_db);
											}
											if (oRecipe.Material3().Monsters().size() == 0)
											{
												oRecipe.Material3().SetDropMonsters(m_db);
											}
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoMaterial4))
									{
										if (oRecipe.Material4() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubItemIndex = 4;
											if (oRecipe.Material4().Collectings().size() == 0)
											{
												oRecipe.Material4().SetCollecting(m_db);
											}
											if (oRecipe.Material4().Monsters().size() == 0)
											{
												oRecipe.Material4().SetDropMonsters(m_db);
											}
										}
									}
									// The getting-source row acts as a link only when the recipe
									// has drop monsters. It opens the first monster and loads that
									// monster's fields once.
									if (m_oUserControl.isTouch(m_rectRInfoGettingSource))
									{
										if (oRecipe.Monsters().size() > 0)
										{
											m_oUserControl.setTouchUsed();
											m_nSubMonsterIndex = 0;
											if (oRecipe.Monsters().get(0).Fields().size() == 0)
											{
												oRecipe.Monsters().get(0).SetFields(m_db);
											}
										}
									}
									// The equipment tab opens from here only when the recipe
									// creates an item.
									if (m_oUserControl.isTouch(m_rectRInfoToggle2))
									{
										if (oRecipe.CreateItem() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nInfoToggle = 2;
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoToggle3))
									{
										m_oUserControl.setTouchUsed();
										m_nInfoToggle = 3;
									}

									// Leaving for the artisan screen here does not reset
									// m_lFrameCount, so that screen reads touches straight away.
									if (m_oUserControl.isTouch(m_rectSelectArtisan))
									{
										m_oUserControl.setTouchUsed();
										m_lRun1FrameCount = 0;
										m_nArtisan = -1;
										m_enStatus = ModeRecipeStatus.Run1;
									}

									if (m_oUserControl.isTouch(m_rectSelectItemCategory))
									{
										if (m_nItemCategory != -1)
										{
											m_oUserControl.setTouchUsed();
											m_lRun2FrameCount = 0;
											m_nItemCategory = -1;
											m_enStatus = ModeRecipeStatus.Run2;
										}
									}

									// Touching the name or pressing the back key returns to the
									// list. The page number and cell rectangles are kept, so the
									// user lands on the page they left.
									if (m_oUserControl.isTouch(m_rectRInfoCreateName) || m_oUserControl.BackKey())
									{
										m_oUserControl.setTouchUsed();
										m_lRun3FrameCount = 0;
										m_nCreate = -1;
										m_enStatus = ModeRecipeStatus.Run3;
									}

									if (m_oUserControl.isTouch(m_rectTopBack))
									{
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeRecipeStatus.End;
									}
								}
								else
								{
									// Any open overlay, material or monster, is closed by the
									// shared close button or by the back key, and all sub indices
									// are cleared together.
									if (m_oUserControl.isTouch(m_rectSubWindowClose) || m_oUserControl.BackKey())
									{
										m_oUserControl.setTouchUsed();
										m_nSubItemIndex = -1;
										m_nSubMonsterIndex = -1;
										m_nSubFieldIndex = -1;
									}
								}
							}
							else if (m_nInfoToggle == 2)
							{
								// Tab 2 has no sub windows; it only switches tabs or leaves the
								// page.
								if (m_oUserControl.isTouch(m_rectRInfoToggle1))
								{
									m_oUserControl.setTouchUsed();
									m_nInfoToggle = 1;
								}
								if (m_oUserControl.isTouch(m_rectRInfoToggle3))
								{
									m_oUserControl.setTouchUsed();
									m_nInfoToggle = 3;
								}

								if (m_oUserControl.isTouch(m_rectSelectArtisan))
								{
									m_oUserControl.setTouchUsed();
									m_lRun1FrameCount = 0;
									m_nArtisan = -1;
									m_enStatus = ModeRecipeStatus.Run1;
								}

								if (m_oUserControl.isTouch(m_rectSelectItemCategory))
								{
									if (m_nItemCategory != -1)
									{
										m_oUserControl.setTouchUsed();
										m_lRun2FrameCount = 0;
										m_nItemCategory = -1;
										m_enStatus = ModeRecipeStatus.Run2;
									}
								}

								if (m_oUserControl.isTouch(m_rectRInfoCreateName) || m_oUserControl.BackKey())
								{
									m_oUserControl.setTouchUsed();
									m_lRun3FrameCount = 0;
									m_nCreate = -1;
									m_enStatus = ModeRecipeStatus.Run3;
								}

								if (m_oUserControl.isTouch(m_rectTopBack))
								{
									m_oUserControl.setTouchUsed();
									m_enStatus = ModeRecipeStatus.End;
								}
							}
							else if (m_nInfoToggle == 3)
							{
								Recipe oRecipe = null;
								if (m_nItemCategory != -1)
								{
									oRecipe = m_lstItem.get(m_nCreate).Recipes().get(0);
								}
								else
								{
									oRecipe = m_lstEffect.get(m_nCreate).Recipe();
								}

								// With the keypad closed, touching a cost row opens the keypad for
								// that row. Rows 1 to 4 need their material to exist, row 5 always
								// opens, and the buffer starts at 0 rather than at the current
								// price.
								if (m_nSubCost == -1)
								{
									if (m_oUserControl.isTouch(m_rectRInfoCost1))
									{
										if (oRecipe.Material1() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubCost = 1;
											m_nRInfoCostBuffer = 0;
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoCost2))
									{
										if (oRecipe.Material2() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubCost = 2;
											m_nRInfoCostBuffer = 0;
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoCost3))
									{
										if (oRecipe.Material3() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubCost = 3;
											m_nRInfoCostBuffer = 0;
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoCost4))
									{
										if (oRecipe.Material4() != null)
										{
											m_oUserControl.setTouchUsed();
											m_nSubCost = 4;
											m_nRInfoCostBuffer = 0;
										}
									}
									if (m_oUserControl.isTouch(m_rectRInfoCost5))
									{
										m_oUserControl.setTouchUsed();
										m_nSubCost = 5;
										m_nRInfoCostBuffer = 0;
									}

									if (m_oUserControl.isTouch(m_rectRInfoToggle1))
									{
										m_oUserControl.setTouchUsed();
										m_nInfoToggle = 1;
									}
									// From this tab, tab 2 can be reached only on the item path.
									if (m_oUserControl.isTouch(m_rectRInfoToggle2))
									{
										if (m_nItemCategory != -1)
										{
											m_oUserControl.setTouchUsed();
											m_nInfoToggle = 2;
										}
									}

									if (m_oUserControl.isTouch(m_rectSelectArtisan))
									{
										m_oUserControl.setTouchUsed();
										m_lRun1FrameCount = 0;
										m_nArtisan = -1;
										m_enStatus = ModeRecipeStatus.Run1;
									}

									if (m_oUserControl.isTouch(m_rectSelectItemCategory))
									{
										if (m_nItemCategory != -1)
										{
											m_oUserControl.setTouchUsed();
											m_lRun2FrameCount = 0;
											m_nItemCategory = -1;
											m_enStatus = ModeRecipeStatus.Run2;
										}
									}

									if (m_oUserControl.isTouch(m_rectRInfoCreateName) || m_oUserControl.BackKey())
									{
										m_oUserControl.setTouchUsed();
										m_lRun3FrameCount = 0;
										m_nCreate = -1;
										m_enStatus = ModeRecipeStatus.Run3;
									}

									if (m_oUserControl.isTouch(m_rectTopBack))
									{
										m_oUserControl.setTouchUsed();
										m_enStatus = ModeRecipeStatus.End;
									}
								}
								else
								{
									// With the keypad open, at most one touched key is found. nKey
									// stays -1 when no key was hit, and the switch below then does
									// nothing.
									int nKey = -1;
									for (int i = 0; i < m_lstRectRInfo10Key.size(); i++)
									{
										if (nKey == -1)
										{
											if (m_oUserControl.isTouch(m_lstRectRInfo10Key.get(i)))
											{
												m_oUserControl.setTouchUsed();
												nKey = i;
											}
										}
									}

									switch (nKey)
									{
										// Zero is appended only to a nonzero buffer, so no leading
										// zeros appear: 12 becomes 120, but 0 stays 0.
										case 0:
											// 0
											if (m_nRInfoCostBuffer > 0 && m_nRInfoCostBuffer < 1000000)
											{
												m_nRInfoCostBuffer *= 10;
											}
											break;
										case 1:
										case 2:
										case 3:
										case 4:
										case 5:
										case 6:
										case 7:
										case 8:
										case 9:
											// 1-9
											if (m_nRInfoCostBuffer < 1000000)
											{
												// Digit d is appended as buffer * 10 + d while the
												// buffer is under 1,000,000, which allows at most
												// seven digits. For example, 999999 followed by 9
												// gives 9999999, and any further digits are ignored.
												m_nRInfoCostBuffer = (m_nRInfoCostBuffer * 10) + nKey;
											}
											break;
										case 10:
											// BS
											if (m_nRInfoCostBuffer > 0)
											{
												// Backspace drops the last digit by integer
												// division: 123 becomes 12, and 5 becomes 0.
												m_nRInfoCostBuffer /= 10;
											}
											break;
										case 11:
											// CLR
											m_nRInfoCostBuffer = 0;
											break;
										// Set copies the buffer into the chosen row. Rows 1 to 4
										// are also written to the saved cost table under the
										// material's ItemId, so that price is preloaded the next
										// time any recipe uses the material. Row 5 stays in memory
										// only.
										case 12:
											// Set
											switch (m_nSubCost)
											{
												case 1:
													m_nRInfoCost1 = m_nRInfoCostBuffer;
													m_oGameManager.getSaveDataCost().setCostItem(oRecipe.Material1().ItemId(), m_nRInfoCost1);
													break;
												case 2:
													m_nRInfoCost2 = m_nRInfoCostBuffer;
													m_oGameManager.getSaveDataCost().setCostItem(oRecipe.Material2().ItemId(), m_nRInfoCost2);
													break;
												case 3:
													m_nRInfoCost3 = m_nRInfoCostBuffer;
													m_oGameManager.getSaveDataCost().setCostItem(oRecipe.Material3().ItemId(), m_nRInfoCost3);
													break;
												case 4:
													m_nRInfoCost4 = m_nRInfoCostBuffer;
													m_oGameManager.getSaveDataCost().setCostItem(oRecipe.Material4().ItemId(), m_nRInfoCost4);
													break;
												case 5:
													m_nRInfoCost5 = m_nRInfoCostBuffer;
													break;
											}

											// The keypad closes after a set, so the next touch
											// goes back to the row checks.
											m_nSubCost = -1;
											m_nRInfoCostBuffer = 0;
											break;
									}

									// Closing discards the typed value without storing it.
									if (m_oUserControl.isTouch(m_rectSubWindowClose) || m_oUserControl.BackKey())
									{
										m_oUserControl.setTouchUsed();
										m_nSubCost = -1;
										m_nRInfoCostBuffer = 0;
									}
								}
							}
						}
					}
					break;
				case End:
					// recycleBitmap blocks until no Draw call is between lockCanvas and posting
					// its canvas.
					recycleBitmap();
					// Resetting to Start makes the next entry into this mode rebuild its lists and
					// layout from scratch.
					m_enStatus = ModeRecipeStatus.Start;
					enResult = MainStatus.Title;
					break;
			}
			m_bLockRun = false;
		}

		return enResult;
	}

	/**
	 * Renders one frame from a snapshot of Run's selection state. Nothing is drawn in Start or
	 * End, or while a Run step holds m_bLockRun, and only the first call's surface size is ever
	 * used to build m_oDispConv.
	 */
	public void Draw(SurfaceHolder surface, int nSurfaceWidth, int nSurfaceHeight)
	{
		if (m_oDispConv == null)
		{
			// Created once, from the first surface size. Run's Start state waits for this to be
			// set.
			m_oDispConv = new DisplayConverter(nSurfaceWidth, nSurfaceHeight);
		}

		synchronized (this)
		{
			// Skipping Start and End keeps Draw away from lists and rectangles before Start has
			// filled them and after End has begun teardown.
			m_bLockDraw = (m_enStatus.equals(ModeRecipeStatus.Start) == false &&
				m_enStatus.equals(ModeRecipeStatus.End) == false &&
				m_bLockRun == false);
		}
		if (m_bLockDraw)
		{

			// The indices are copied while m_bLockDraw keeps Run out, so this frame sees one
			// consistent set. The lists and rectangles are still read directly from the fields.
			ModeRecipeStatus enStatus = m_enStatus;
			int nArtisan = m_nArtisan;
			int nItemCategory = m_nItemCategory;
			int nCreate = m_nCreate;
			int nCreateListPage = m_nCreateListPage;
			int nSubItemIndex = m_nSubItemIndex;
			int nSubMonsterIndex = m_nSubMonsterIndex;
			int nSubFieldIndex = m_nSubFieldIndex;
			int nSubCost = m_nSubCost;
			int nInfoToggle = m_nInfoToggle;
			long lFrameCount = m_lFrameCount;

			// Clearing the flag here lets Run continue while this frame is drawn from the copies.
			m_bLockDraw = false;

			// Set before lockCanvas so that recycleBitmap, running from End, waits for this frame.
			m_bLockDrawing = true;
			Canvas canvas = surface.lockCanvas();

			// lockCanvas returns null when the surface cannot be locked; the frame is then
			// skipped.
			if (canvas != null)
			{
				try
				{
					canvas.drawColor(Color.BLACK);

					switch (enStatus)
					{
						case Run1:
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectArtisanWindow), m_oDispConv.getScale());

							for (int i = 0; i < m_lstRectArtisan.size(); i++)
							{
								// The picked artisan is drawn in yellow during the short delay
								// before Run moves on; all others are light blue.
								if (nArtisan != i)
								{
									m_oTextManager.drawTextCenterN(
											canvas,
											m_lstRectArtisan.get(i),
											m_lstArtisan.get(i).Name(),
											0,
											TextColor.Lightblue,
											m_oDispConv.getScale() * 40);
								}
								else
								{
									m_oTextManager.drawTextCenterN(
											canvas,
											m_lstRectArtisan.get(i),
											m_lstArtisan.get(i).Name(),
											0,
											TextColor.Yellow,
											m_oDispConv.getScale() * 40);
								}
							}
							break;
						case Run2:
							// The artisan header doubles as the button back to artisan selection.
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectArtisan), m_oDispConv.getScale());
							m_oTextManager.drawTextCenterN(
									canvas,
									m_rectSelectArtisan,
									m_lstArtisan.get(nArtisan).Name(),
									0,
									TextColor.Yellow,
									m_oDispConv.getScale() * 40);

							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectItemCategoryWindow), m_oDispConv.getScale());

							for (int i = 0; i < m_lstRectItemCategory.size(); i++)
							{
								if (nItemCategory != i)
								{
									m_oTextManager.drawTextCenterN(
											canvas,
											m_lstRectItemCategory.get(i),
											m_lstItemCategory.get(i).Name(),
											0,
											TextColor.Lightblue,
											m_oDispConv.getScale() * 35);
								}
								else
								{
									m_oTextManager.drawTextCenterN(
											canvas,
											m_lstRectItemCategory.get(i),
											m_lstItemCategory.get(i).Name(),
											0,
											TextColor.Yellow,
											m_oDispConv.getScale() * 35);
								}
							}
							break;
						case Run3:
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectArtisan), m_oDispConv.getScale());
							m_oTextManager.drawTextCenterN(
									canvas,
									m_rectSelectArtisan,
									m_lstArtisan.get(nArtisan).Name(),
									0,
									TextColor.Yellow,
									m_oDispConv.getScale() * 40);

							// The category header and the 16-cell item list appear only on the
							// item path.
							if (nItemCategory != -1)
							{
								DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItemCategory), m_oDispConv.getScale());
								m_oTextManager.drawTextCenterN(
										canvas,
										m_rectSelectItemCategory,
										m_lstItemCategory.get(nItemCategory).Name(),
										0,
										TextColor.Yellow,
										m_oDispConv.getScale() * 40);

								DrawCommon.drawWindowBasic(canvas, new RectF(m_rectCreateListWindow), m_oDispConv.getScale());
								for (int i = 0; i < m_lstRectCreateList.size(); i++)
								{
									// On the last page, cells past the end of the list stay blank.
									if (((nCreateListPage - 1) * 16) + i < m_lstItem.size())
									{
										if (nCreate != ((nCreateListPage - 1) * 16) + i)
										{
											m_oTextManager.drawTextCenterN(
													canvas,
													m_lstRectCreateList.get(i),
													m_lstItem.get(((nCreateListPage - 1) * 16) + i).Name(),
													0,
													TextColor.Lightblue,
													m_oDispConv.getScale() * 35);
										}
										else
										{
											m_oTextManager.drawTextCenterN(
													canvas,
													m_lstRectCreateList.get(i),
													m_lstItem.get(((nCreateListPage - 1) * 16) + i).Name(),
													0,
													TextColor.Yellow,
													m_oDispConv.getScale() * 35);
										}
									}
								}

								// The paging labels appear only when there is more than one page,
								// and each appears only when there is a page in its direction.
								if (m_lstItem.size() > 16)
								{
									if (nCreateListPage > 1)
									{
										m_oTextManager.drawTextLeftN(
												canvas,
												m_rectBackPage,
												"まえへ",
												0,
												TextColor.Yellow,
												m_oDispConv.getScale() * 40);
									}

									if (nCreateListPage < ((m_lstItem.size() - 1) / 16) + 1)
									{
										m_oTextManager.drawTextRightN(
												canvas,
												m_rectNextPage,
												"つぎへ",
												0,
												TextColor.Yellow,
												m_oDispConv.getScale() * 40);
									}
								}
								// The page indicator fills the gap between the two page buttons, x
								// 210..510, and shows current and total pages in full-width
								// digits, for example page 2 of 3.
								RectF rect = new RectF();
								rect.set(
										m_rectBackPage.right,
										m_rectBackPage.top,
										m_rectNextPage.left,
										m_rectBackPage.bottom);
								String strText = ConvertNumToZen(nCreateListPage) +
											"／" +
											ConvertNumToZen(((m_lstItem.size() - 1) / 16) + 1);
								m_oTextManager.drawTextCenterN(
										canvas,
										rect,
										strText,
										0,
										TextColor.White,
										m_oDispConv.getScale() * 40);
							}
							else
							{
								DrawCommon.drawWindowBasic(canvas, new RectF(m_rectCreateListWindow), m_oDispConv.getScale());

								for (int i = 0; i < m_lstRectCreateList.size(); i++)
								{
									if (((nCreateListPage - 1) * 8) + i < m_lstEffect.size())
									{
										if (nCreate != ((nCreateListPage - 1) * 8) + i)
										{
											m_oTextManager.drawTextCenterN(
													canvas,
													m_lstRectCreateList.get(i),
													m_lstEffect.get(((nCreateListPage - 1) * 8) + i).Name(),
													0,
													TextColor.Lightblue,
													m_oDispConv.getScale() * 35);
										}
										else
										{
											m_oTextManager.drawTextCenterN(
													canvas,
													m_lstRectCreateList.get(i),
													m_lstEffect.get(((nCreateListPage - 1) * 8) + i).Name(),
													0,
													TextColor.Yellow,
													m_oDispConv.getScale() * 35);
										}
									}
								}

								if (m_lstEffect.size() > 8)
								{
									if (nCreateListPage > 1)
									{
										m_oTextManager.drawTextLeftN(
												canvas,
												m_rectBackPage,
												"まえへ",
												0,
												TextColor.Yellow,
												m_oDispConv.getScale() * 40);
									}

									if (nCreateListPage < ((m_lstEffect.size() - 1) / 8) + 1)
									{
										m_oTextManager.drawTextRightN(
												canvas,
												m_rectNextPage,
												"つぎへ",
												0,
												TextColor.Yellow,
												m_oDispConv.getScale() * 40);
									}
								}
								RectF rect = new RectF();
								rect.set(
										m_rectBackPage.right,
										m_rectBackPage.top,
										m_rectNextPage.left,
										m_rectBackPage.bottom);
								String strText = ConvertNumToZen(nCreateListPage) +
											"／" +
											ConvertNumToZen(((m_lstEffect.size() - 1) / 8) + 1);
								m_oTextManager.drawTextCenterN(
										canvas,
										rect,
										strText,
										0,
										TextColor.White,
										m_oDispConv.getScale() * 40);
							}
							break;
						case Run4:
							DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectArtisan), m_oDispConv.getScale());
							m_oTextManager.drawTextCenterN(
									canvas,
									m_rectSelectArtisan,
									m_lstArtisan.get(nArtisan).Name(),
									0,
									TextColor.Yellow,
									m_oDispConv.getScale() * 40);

							if (nItemCategory != -1)
							{
								DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItemCategory), m_oDispConv.getScale());
								m_oTextManager.drawTextCenterN(
										canvas,
										m_rectSelectItemCategory,
										m_lstItemCategory.get(nItemCategory).Name(),
										0,
										TextColor.Yellow,
										m_oDispConv.getScale() * 40);

								// The item path supports all three tabs; the effect path below
								// draws only tabs 1 and 3.
								if (nInfoToggle == 1)
								{
									drawRecipeInfo1(canvas, m_lstItem.get(nCreate));
								}
								else if (nInfoToggle == 2)
								{
									drawRecipeInfo2(canvas, m_lstItem.get(nCreate));
								}
								else if (nInfoToggle == 3)
								{
									drawRecipeInfo3(canvas, m_lstItem.get(nCreate));
								}
							}
							else
							{
								// Effect pages have no tab 2 renderer, matching Run4, which opens
								// tab 2 only when the recipe creates an item.
								if (nInfoToggle == 1)
								{
									drawRecipeInfo1(canvas, m_lstEffect.get(nCreate));
								}
								else if (nInfoToggle == 3)
								{
									drawRecipeInfo3(canvas, m_lstEffect.get(nCreate));
								}
							}

							// 素材ページ
							if (nSubItemIndex != -1)
							{
								// Overlays are drawn after the page. A translucent black fill with
								// alpha 0xc8 dims the page before the sub window is drawn over it.
								canvas.drawColor(0xc8000000);

								Recipe oRecipe = null;
								if (nItemCategory != -1)
								{
									oRecipe = m_lstItem.get(nCreate).Recipes().get(0);
								}
								else
								{
									oRecipe = m_lstEffect.get(nCreate).Recipe();
								}

								if (nSubItemIndex == 1)
								{
									m_oCommonDraw.drawItemInfo(canvas, oRecipe.Material1(), m_oDispConv, m_rectSubWindowClose);
								}
								else if (nSubItemIndex == 2)
								{
									m_oCommonDraw.drawItemInfo(canvas, oRecipe.Material2(), m_oDispConv, m_rectSubWindowClose);
								}
								else if (nSubItemIndex == 3)
								{
									m_oCommonDraw.drawItemInfo(canvas, oRecipe.Material3(), m_oDispConv, m_rectSubWindowClose);
								}
								else if (nSubItemIndex == 4)
								{
									m_oCommonDraw.drawItemInfo(canvas, oRecipe.Material4(), m_oDispConv, m_rectSubWindowClose);
								}
							}

							// モンスターページ
							if (nSubMonsterIndex != -1)
							{
								canvas.drawColor(0xc8000000);

								Recipe oRecipe = null;
								if (nItemCategory != -1)
								{
									oRecipe = m_lstItem.get(nCreate).Recipes().get(0);
								}
								else
								{
									oRecipe = m_lstEffect.get(nCreate).Recipe();
								}

								// nSubMonsterIndex is only ever 0 when set by Run4, so this shows
								// the recipe's first drop monster.
								m_oCommonDraw.drawMonsterInfo(canvas, oRecipe.Monsters().get(nSubMonsterIndex), m_oDispConv, m_rectSubWindowClose);
							}

							// フィールドページ
							if (nSubFieldIndex != -1)
							{
								// For this index the page is only dimmed; no window content is
								// drawn.
								canvas.drawColor(0xc8000000);
							}

							// 原価入力
							if (nSubCost != -1)
							{
								canvas.drawColor(0xc8000000);

								// Rows 1 to 4 show the material's name and prices above the
								// keypad. Row 5, or a missing material or recipe, gets the generic
								// extra-expense heading instead.
								if (nSubCost >= 1 && nSubCost <= 4)
								{
									Recipe oRecipe = null;

									if (nItemCategory != -1)
									{
										if (m_lstItem.get(nCreate).Recipes().size() > 0)
										{
											oRecipe = m_lstItem.get(nCreate).Recipes().get(0);
										}
									}
									else
									{
										oRecipe = m_lstEffect.get(nCreate).Recipe();
									}

									if (oRecipe != null)
									{
										Item oItem = null;
										if (nSubCost == 1)
										{
											oItem = oRecipe.Material1();
										}
										else if (nSubCost == 2)
										{
											oItem = oRecipe.Material2();
										}
										else if (nSubCost == 3)
										{
											oItem = oRecipe.Material3();
										}
										else if (nSubCost == 4)
										{
											oItem = oRecipe.Material4();
										}
										drawCost(canvas, oItem);
									}
									else
									{
										drawCost(canvas, null);
									}
								}
								else
								{
									drawCost(canvas, null);
								}
							}
							break;
					}

					// The top button is drawn on every Run1 to Run4 frame, after the state's own
					// content, so it stays on top.
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectTopBack), m_oDispConv.getScale());
					m_oTextManager.drawTextCenterN(
							canvas,
							m_rectTopBack,
							"トップへ",
							0,
							TextColor.White,
							m_oDispConv.getScale() * 40);
				}
				finally
				{
					// canvas is already known to be non-null here, so once the try block begins,
					// the canvas is always posted.
					if (canvas != null)
					{
						surface.unlockCanvasAndPost(canvas);
					}
					// Cleared even when a draw call throws, or End would wait for it for ever.
					m_bLockDrawing = false;
				}
			}
			else
			{
				// With no canvas there is nothing to post; the flag is cleared so End is not kept
				// waiting.
				m_bLockDrawing = false;
			}
		}
	}

	private void loadBitmap()
	{

	}

	/**
	 * Polls every 10 ms until Draw clears m_bLockDrawing. It runs on Run's call while m_bLockRun
	 * is held and the status is End, so no new frame can start during the wait.
	 */
	private void recycleBitmap()
	{
		while (m_bLockDrawing)
		{
			try
			{
				// An interrupt is printed and the loop keeps waiting; the flag alone ends the
				// wait.
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Maps each ASCII digit of nNumber to its full-width form, so 120 becomes １２０. Any other
	 * character from Integer.toString, such as a leading minus sign, matches no case and adds
	 * nothing.
	 */
	private String ConvertNumToZen(int nNumber)
	{
		String strNum = "";
		StringBuffer strTmp = new StringBuffer(Integer.toString(nNumber));

		for (int i = 0; i < strTmp.length(); i++)
		{
			char c = strTmp.charAt(i);
			switch (c)
			{
				case '0':
					// ０
					strNum += "\uff10";
					break;
				case '1':
					// １
					strNum += "\uff11";
					break;
				case '2':
					// ２
					strNum += "\uff12";
					break;
				case '3':
					// ３
					strNum += "\uff13";
					break;
				case '4':
					// ４
					strNum += "\uff14";
					break;
				case '5':
					// ５
					strNum += "\uff15";
					break;
				case '6':
					// ６
					strNum += "\uff16";
					break;
				case '7':
					// ７
					strNum += "\uff17";
					break;
				case '8':
					// ８
					strNum += "\uff18";
					break;
				case '9':
					// ９
					strNum += "\uff19";
					break;
			}
		}

		return strNum;
	}

	/**
	 * Draws tab 1 for an equipment item: artisan level, item and recipe-book names, up to four
	 * materials with counts, how the recipe book is obtained, and the equip level and jobs, then
	 * the tab bar with tab 1 in lime. It reads Recipes().get(0), so the item needs at least one
	 * loaded recipe.
	 */
	private void drawRecipeInfo1(Canvas canvas, Item oItem)
	{
		// ----- Prepare information and object -----
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xfff9f9ff);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());

		// This is the same recipe that Run4 uses for its material and source touch targets, so
		// labels and hit areas describe the same thing.
		Recipe oRecipe = oItem.Recipes().get(0);

		// ----- Draw window -----
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		// ----- Artisan infomation -----
		// Level
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(120), m_oDispConv.getX(690), m_oDispConv.getY(180));
		// Joins the artisan name, a level word and the level in full-width digits; a level of 12
		// is rendered as １２.
		String strText = oRecipe.Artisan().Name() + "レベル" + ConvertNumToZen(oRecipe.ArtisanLevel());
		m_oTextManager.drawTextCenterN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(180),
				m_oDispConv.getX(690),
				m_oDispConv.getY(180),
				paintLine);

		// ----- Create information -----
		// CreateName
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoCreateName,
				oItem.Name(),
				0,
				TextColor.Yellow,
				m_oDispConv.getScale() * 58);

		// Recipe
	    strText = "(" + oRecipe.RecipeItem().Name() + ")";
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoRecipeName,
				strText,
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(300),
				m_oDispConv.getX(690),
				m_oDispConv.getY(300),
				paintLine);

		// Material
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(300), m_oDispConv.getX(690), m_oDispConv.getY(340));
		m_oTextManager.drawTextLeftN(canvas, rect, "必要な素材", 0, TextColor.White, m_oDispConv.getScale() * 38);
		m_oTextManager.drawTextRightN(canvas, rect, "必要な数", 0, TextColor.White, m_oDispConv.getScale() * 38);

		// Each material row is drawn only if that material exists. Its rectangle is also Run4's
		// touch target for opening that material's detail.
		if (oRecipe.Material1() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial1,
					oRecipe.Material1().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			// The count is shown as ×, then full-width digits, then a counter suffix; a count of 3
			// becomes ×３ followed by the suffix.
			strText = "×" + ConvertNumToZen(oRecipe.Material1_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial1,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		if (oRecipe.Material2() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial2,
					oRecipe.Material2().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material2_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial2,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		if (oRecipe.Material3() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial3,
					oRecipe.Material3().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material3_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial3,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		if (oRecipe.Material4() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial4,
					oRecipe.Material4().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material4_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial4,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		// How to get
		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(520),
				m_oDispConv.getX(690),
				m_oDispConv.getY(520),
				paintLine);

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(520), m_oDispConv.getX(690), m_oDispConv.getY(570));
		m_oTextManager.drawTextLeftN(canvas, rect, "レシピ帳の入手方法", 0, TextColor.White, m_oDispConv.getScale() * 40);

		String strGetting = "";
		String strGettingSource = "";
		boolean bLink = false;
		boolean bUnknown = false;

		// Sources are checked in a fixed order and the first match wins: bookshelf field, drop
		// monsters, medal exchange, shop purchase, otherwise unknown.
		if (oRecipe.BookshelfField() != null)
		{
			strGetting = "本棚から入手";

			strGettingSource = oRecipe.BookshelfField().Name();
			strGettingSource += "(";
			strGettingSource += oRecipe.BookshelfPlace();
			strGettingSource += ")";
		}
		else if (oRecipe.Monsters().size() > 0)
		{
			strGetting = "モンスターから入手";

			// Monster names are joined with no separator. bLink draws them in light blue because
			// Run4 treats this row as a link to the first monster.
			for (int i = 0; i < oRecipe.Monsters().size(); i++)
			{
				strGettingSource += oRecipe.Monsters().get(i).Name();
			}
			bLink = true;
		}
		else if (oRecipe.RecipeItem().Medal() > 0)
		{
			// The medal count comes from the recipe-book item. This branch is reached only when
			// there is neither a bookshelf field nor a drop monster.
			strGetting = "ちいさなメダルと交換";
			strGettingSource = "必要なメダル枚数　" + ConvertNumToZen(oRecipe.RecipeItem().Medal()) + "枚";
		}
		else if (oRecipe.RecipeItem().Buy() > 0)
		{
			// The price goes into the heading line, and every shop name is joined, with no
			// separator, into the source line.
			strGetting = "商店で購入(" + ConvertNumToZen(oRecipe.RecipeItem().Buy()) + "Ｇ)";
			for (int i = 0; i < oRecipe.Shops().size(); i++)
			{
				strGettingSource += oRecipe.Shops().get(i).Name();
			}
		}
		else
		{
			// An unknown source leaves the heading empty and draws its text with the D style.
			strGetting = "";
			strGettingSource = "入手方法調査中";
			bUnknown = true;
		}

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(570), m_oDispConv.getX(690), m_oDispConv.getY(615));
		m_oTextManager.drawTextLeftN(canvas, rect, strGetting, 0, TextColor.White, m_oDispConv.getScale() * 32);

		if (bLink)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoGettingSource,
					strGettingSource,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 32);
		}
		else if (bUnknown)
		{
			m_oTextManager.drawTextLeftD(
					canvas,
					m_rectRInfoGettingSource,
					strGettingSource,
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}
		else
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoGettingSource,
					strGettingSource,
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}

		// Condition
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(660),
				m_oDispConv.getX(690),
				m_oDispConv.getY(660),
				paintLine);

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(660), m_oDispConv.getX(690), m_oDispConv.getY(700));
		m_oTextManager.drawTextLeftN(canvas, rect, "そうびひん情報", 0, TextColor.White, m_oDispConv.getScale() * 38);

		rect.set(m_oDispConv.getX(60), m_oDispConv.getY(700), m_oDispConv.getX(660), m_oDispConv.getY(740));
		// The equip details call ItemCategory() and Equipment() on the item directly, so both must
		// be non-null for any item that reaches this tab.
		m_oTextManager.drawTextLeftN(canvas, rect, oItem.ItemCategory().Name(), 0, TextColor.White, m_oDispConv.getScale() * 32);
		strText = "Ｌｖ" + ConvertNumToZen(oItem.Equipment().Level()) + "以上装備可";
		m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);

		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(740), m_oDispConv.getX(670), m_oDispConv.getY(820));
		m_oTextManager.drawEquipmentJob(canvas, rect, m_oDispConv.getScale() * 32, oItem.Equipment().Job());

		// ----- Information -----
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle1), m_oDispConv.getScale());
		// Tab bar: the current tab is drawn in lime and the others in white. The same three
		// rectangles are Run4's tab touch targets.
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle1,
				"基本",
				0,
				TextColor.Lime,
				m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle2), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle2,
				"そうび",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle3), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle3,
				"原価計算",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);
	}

	/**
	 * The effect version of tab 1 has the same layout down to the source line. After that it shows
	 * the effect's target instead of equipment details, and draws the equipment tab with the D
	 * style.
	 */
	private void drawRecipeInfo1(Canvas canvas, Effect oEffect)
	{
		// ----- Prepare information and object -----
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xfff9f9ff);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());

		Recipe oRecipe = oEffect.Recipe();

		// ----- Draw window -----
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		// ----- Artisan infomation -----
		// Level
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(120), m_oDispConv.getX(690), m_oDispConv.getY(180));
		String strText = oRecipe.Artisan().Name() + "レベル" + ConvertNumToZen(oRecipe.ArtisanLevel());
		m_oTextManager.drawTextCenterN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(180),
				m_oDispConv.getX(690),
				m_oDispConv.getY(180),
				paintLine);

		// ----- Create information -----
		// CreateName
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoCreateName,
				oEffect.Name(),
				0,
				TextColor.Yellow,
				m_oDispConv.getScale() * 58);

		// Recipe
	    strText = "(" + oRecipe.RecipeItem().Name() + ")";
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoRecipeName,
				strText,
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(300),
				m_oDispConv.getX(690),
				m_oDispConv.getY(300),
				paintLine);

		// Material
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(300), m_oDispConv.getX(690), m_oDispConv.getY(340));
		m_oTextManager.drawTextLeftN(canvas, rect, "必要な素材", 0, TextColor.White, m_oDispConv.getScale() * 38);
		m_oTextManager.drawTextRightN(canvas, rect, "必要な数", 0, TextColor.White, m_oDispConv.getScale() * 38);

		if (oRecipe.Material1() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial1,
					oRecipe.Material1().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material1_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial1,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		if (oRecipe.Material2() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial2,
					oRecipe.Material2().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material2_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial2,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		if (oRecipe.Material3() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial3,
					oRecipe.Material3().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material3_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial3,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		if (oRecipe.Material4() != null)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoMaterial4,
					oRecipe.Material4().Name(),
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 34);

			strText = "×" + ConvertNumToZen(oRecipe.Material4_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoMaterial4,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 36);
		}

		// How to get
		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(520),
				m_oDispConv.getX(690),
				m_oDispConv.getY(520),
				paintLine);

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(520), m_oDispConv.getX(690), m_oDispConv.getY(570));
		m_oTextManager.drawTextLeftN(canvas, rect, "レシピ帳の入手方法", 0, TextColor.White, m_oDispConv.getScale() * 40);

		String strGetting = "";
		String strGettingSource = "";
		boolean bLink = false;
		boolean bUnknown = false;

		if (oRecipe.BookshelfField() != null)
		{
			strGetting = "本棚から入手";

			strGettingSource = oRecipe.BookshelfField().Name();
			strGettingSource += "(";
			strGettingSource += oRecipe.BookshelfPlace();
			strGettingSource += ")";
		}
		else if (oRecipe.Monsters().size() > 0)
		{
			strGetting = "モンスターから入手";

			for (int i = 0; i < oRecipe.Monsters().size(); i++)
			{
				strGettingSource += oRecipe.Monsters().get(i).Name();
			}
			bLink = true;
		}
		else if (oRecipe.RecipeItem().Medal() > 0)
		{
			strGetting = "ちいさなメダルと交換";
			strGettingSource = "必要なメダル枚数　" + ConvertNumToZen(oRecipe.RecipeItem().Medal()) + "枚";
		}
		else if (oRecipe.RecipeItem().Buy() > 0)
		{
			strGetting = "商店で購入(" + ConvertNumToZen(oRecipe.RecipeItem().Buy()) + "Ｇ)";
			for (int i = 0; i < oRecipe.Shops().size(); i++)
			{
				strGettingSource += oRecipe.Shops().get(i).Name();
			}
		}
		else
		{
			strGetting = "";
			strGettingSource = "入手方法調査中";
			bUnknown = true;
		}

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(570), m_oDispConv.getX(690), m_oDispConv.getY(615));
		m_oTextManager.drawTextLeftN(canvas, rect, strGetting, 0, TextColor.White, m_oDispConv.getScale() * 32);

		if (bLink)
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoGettingSource,
					strGettingSource,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 32);
		}
		else if (bUnknown)
		{
			m_oTextManager.drawTextLeftD(
					canvas,
					m_rectRInfoGettingSource,
					strGettingSource,
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}
		else
		{
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectRInfoGettingSource,
					strGettingSource,
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}

		// Condition
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(660),
				m_oDispConv.getX(690),
				m_oDispConv.getY(660),
				paintLine);

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(660), m_oDispConv.getX(690), m_oDispConv.getY(710));
		m_oTextManager.drawTextLeftN(canvas, rect, "追加効果情報", 0, TextColor.White, m_oDispConv.getScale() * 40);

		rect.set(m_oDispConv.getX(60), m_oDispConv.getY(710), m_oDispConv.getX(660), m_oDispConv.getY(750));
		// The target text comes from the recipe's CreateEffect(), not from oEffect itself.
		m_oTextManager.drawTextLeftN(
				canvas,
				rect,
				oRecipe.CreateEffect().Target() + "に付与可",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 32);

		// ----- Information -----
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle1,
				"基本",
				0,
				TextColor.Lime,
				m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle2), m_oDispConv.getScale());
		// The equipment tab uses the D style on this path; Run4 never switches to tab 2 from tab 3
		// when m_nItemCategory is -1.
		m_oTextManager.drawTextCenterD(
				canvas,
				m_rectRInfoToggle2,
				"そうび",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle3), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle3,
				"原価計算",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);
	}

	/**
	 * Draws tab 2 for an equipment item: remarks, buy and sell prices, category, level and jobs,
	 * stat bonuses chosen by ItemTypeId, and the base effect text. It reads Recipes().get(0) and
	 * Equipment(), so both must be loaded.
	 */
	private void drawRecipeInfo2(Canvas canvas, Item oItem)
	{
		// ----- Prepare information and object -----
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xfff9f9ff);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());

		Recipe oRecipe = oItem.Recipes().get(0);
		Equipment oEquipment = oItem.Equipment();

		// ----- Draw window -----
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		// ----- Artisan infomation -----
		// Level
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(120), m_oDispConv.getX(690), m_oDispConv.getY(180));
		String strText = oRecipe.Artisan().Name() + "レベル" + ConvertNumToZen(oRecipe.ArtisanLevel());
		m_oTextManager.drawTextCenterN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(180),
				m_oDispConv.getX(690),
				m_oDispConv.getY(180),
				paintLine);

		// ----- Equipment information -----
		// CreateName
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoCreateName,
				oItem.Name(),
				0,
				TextColor.Yellow,
				m_oDispConv.getScale() * 58);

		// Recipe
	    strText = "(" + oRecipe.RecipeItem().Name() + ")";
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoRecipeName,
				strText,
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(300),
				m_oDispConv.getX(690),
				m_oDispConv.getY(300),
				paintLine);

		// Remarks
		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(300), m_oDispConv.getX(300), m_oDispConv.getY(400));
		// Empty remarks still draw a fixed placeholder string, so the box is never blank.
		if (oItem.Remarks().length() > 0)
		{
			m_oTextManager.drawMultiText(
					canvas,
					rect,
					oItem.Remarks(),
					0,
					TextColor.White,
					30 * m_oDispConv.getScale(),
					8,
					3);
		}
		else
		{
			m_oTextManager.drawMultiText(
					canvas,
					rect,
					"\u2010\u2010\u2010",
					0,
					TextColor.White,
					30 * m_oDispConv.getScale(),
					8,
					3);
		}

		// Price
		// 買い値
		rect.set(m_oDispConv.getX(340), m_oDispConv.getY(300), m_oDispConv.getX(670), m_oDispConv.getY(350));
		m_oTextManager.drawTextLeftN(canvas, rect, "買い値", 0, TextColor.White, m_oDispConv.getScale() * 38);
		// Buy price rules: a positive value shows the amount with G; 0 with a positive sell price
		// shows the bazaar-only label; -1 shows the can't-buy label; any other case shows the
		// under-investigation label in D style.
		if (oItem.Buy() > 0)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					String.valueOf(oItem.Buy()) + "G",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}
		else if (oItem.Buy() == 0 && oItem.Sell() > 0)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"バザーのみ",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}
		else if (oItem.Buy() == -1)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"買えない",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}
		else
		{
			m_oTextManager.drawTextRightD(
					canvas,
					rect,
					"調査中",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}

		// 売り値
		rect.set(m_oDispConv.getX(340), m_oDispConv.getY(350), m_oDispConv.getX(670), m_oDispConv.getY(400));
		m_oTextManager.drawTextLeftN(canvas, rect, "売り値", 0, TextColor.White, m_oDispConv.getScale() * 38);
		// Sell price rules: a positive value shows the amount; -1 shows the can't-sell label; 0 or
		// any other value shows the under-investigation label in D style.
		if (oItem.Sell() > 0)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					String.valueOf(oItem.Sell()) + "G",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}
		else if (oItem.Sell() == -1)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"売れない",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}
		else
		{
			m_oTextManager.drawTextRightD(
					canvas,
					rect,
					"調査中",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 38);
		}

		// Condition
		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(400),
				m_oDispConv.getX(690),
				m_oDispConv.getY(400),
				paintLine);

		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(400), m_oDispConv.getX(670), m_oDispConv.getY(440));
		m_oTextManager.drawTextLeftN(canvas, rect, oItem.ItemCategory().Name(), 0, TextColor.White, m_oDispConv.getScale() * 34);
		strText = "Ｌｖ" + ConvertNumToZen(oItem.Equipment().Level()) + "以上装備可";
		m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 36);

		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(440), m_oDispConv.getX(670), m_oDispConv.getY(510));
		m_oTextManager.drawEquipmentJob(canvas, rect, m_oDispConv.getScale() * 30, oItem.Equipment().Job());

		// Effect
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(510),
				m_oDispConv.getX(690),
				m_oDispConv.getY(510),
				paintLine);

		// Item types 1, 2, 3 and 5 show nine combat stats, each as +value, or a dash in D style
		// when the value is not positive. Type 4 shows crafting stats instead, and any other type
		// shows no stat block.
		if (oItem.ItemTypeId() == 1 || oItem.ItemTypeId() == 2 || oItem.ItemTypeId() == 3 || oItem.ItemTypeId() == 5)
		{
			//	こうげき力
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(510), m_oDispConv.getX(340), m_oDispConv.getY(545));
			m_oTextManager.drawTextLeftN(canvas, rect, "こうげき力", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Attack() > 0)
			{
				strText = "+" + oEquipment.Attack();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	しゅび力
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(545), m_oDispConv.getX(340), m_oDispConv.getY(580));
			m_oTextManager.drawTextLeftN(canvas, rect, "しゅび力", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Defense() > 0)
			{
				strText = "+" + oEquipment.Defense();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	さいだいＨＰ
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(580), m_oDispConv.getX(340), m_oDispConv.getY(615));
			m_oTextManager.drawTextLeftN(canvas, rect, "さいだいＨＰ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.MaxHP() > 0)
			{
				strText = "+" + oEquipment.MaxHP();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	さいだいＭＰ
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(615), m_oDispConv.getX(340), m_oDispConv.getY(650));
			m_oTextManager.drawTextLeftN(canvas, rect, "さいだいＭＰ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.MaxMP() > 0)
			{
				strText = "+" + oEquipment.MaxMP();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	おしゃれさ
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(650), m_oDispConv.getX(340), m_oDispConv.getY(685));
			m_oTextManager.drawTextLeftN(canvas, rect, "おしゃれさ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Fashionable() > 0)
			{
				strText = "+" + oEquipment.Fashionable();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	すばやさ
			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(510), m_oDispConv.getX(660), m_oDispConv.getY(545));
			m_oTextManager.drawTextLeftN(canvas, rect, "すばやさ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Speed() > 0)
			{
				strText = "+" + oEquipment.Speed();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	きようさ
			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(545), m_oDispConv.getX(660), m_oDispConv.getY(580));
			m_oTextManager.drawTextLeftN(canvas, rect, "きようさ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Dexterity() > 0)
			{
				strText = "＋" + ConvertNumToZen(oEquipment.Dexterity());
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	こうげき魔力
			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(580), m_oDispConv.getX(660), m_oDispConv.getY(615));
			m_oTextManager.drawTextLeftN(canvas, rect, "こうげき魔力", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.MagicAttack() > 0)
			{
				strText = "+" + oEquipment.MagicAttack();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "－－", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	かいふく魔力
			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(615), m_oDispConv.getX(660), m_oDispConv.getY(650));
			m_oTextManager.drawTextLeftN(canvas, rect, "かいふく魔力", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.MagicHealing() > 0)
			{
				strText = "+" + oEquipment.MagicHealing();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			//	おもさ
			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(650), m_oDispConv.getX(660), m_oDispConv.getY(685));
			m_oTextManager.drawTextLeftN(canvas, rect, "おもさ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Weight() > 0)
			{
				strText = "+" + oEquipment.Weight();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			// Type 2 adds the shield guard rate, stored in tenths of a percent: 125 is shown as
			// +12.5%.
			if (oItem.ItemTypeId() == 2)
			{
				rect.set(m_oDispConv.getX(60), m_oDispConv.getY(685), m_oDispConv.getX(340), m_oDispConv.getY(720));
				m_oTextManager.drawTextLeftN(canvas, rect, "盾ガード率", 0, TextColor.White, m_oDispConv.getScale() * 32);
				if (oEquipment.Shield() > 0)
				{
					strText = "+" + (oEquipment.Shield() / 10) + "." + (oEquipment.Shield() % 10) + "%";
					m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
				}
				else
				{
					m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
				}
			}
			else
			{
				// For the other combat types, only categories 108 and 109 add MP absorption, in
				// the same tenths format.
				if (oItem.ItemCategoryId() == 108 || oItem.ItemCategoryId() == 109)
				{
					rect.set(m_oDispConv.getX(60), m_oDispConv.getY(685), m_oDispConv.getX(340), m_oDispConv.getY(720));
					m_oTextManager.drawTextLeftN(canvas, rect, "ＭＰ吸収率", 0, TextColor.White, m_oDispConv.getScale() * 32);
					if (oEquipment.MagicAbsorption() > 0)
					{
						strText = "+" + (oEquipment.MagicAbsorption() / 10) + "." + (oEquipment.MagicAbsorption() % 10) + "%";
						m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
					}
					else
					{
						m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
					}
				}
			}
		}
		else if (oItem.ItemTypeId() == 4)
		{
			//	集中力
			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(510), m_oDispConv.getX(340), m_oDispConv.getY(545));
			m_oTextManager.drawTextLeftN(canvas, rect, "集中力", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oEquipment.Concentration() > 0)
			{
				strText = "+" + oEquipment.Concentration();
				m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			// Categories 401 to 403 add a rate stored in tenths, so 37 shows as +3.7%. Categories
			// 404 and 405 add a plain value instead.
			if (oItem.ItemCategoryId() == 401 || oItem.ItemCategoryId() == 402 || oItem.ItemCategoryId() == 403)
			{
				//	職人会心率
				rect.set(m_oDispConv.getX(60), m_oDispConv.getY(545), m_oDispConv.getX(340), m_oDispConv.getY(580));
				m_oTextManager.drawTextLeftN(canvas, rect, "職人会心率", 0, TextColor.White, m_oDispConv.getScale() * 32);
				if (oEquipment.Satisfaction() > 0)
				{
					int nRate = oEquipment.Satisfaction() / 10;
					int nRateSub = oEquipment.Satisfaction() % 10;
					strText = "+" + nRate + "." + nRateSub + "%";
					m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
				}
				else
				{
					m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
				}
			}
			else if (oItem.ItemCategoryId() == 404 || oItem.ItemCategoryId() == 405)
			{
				//	大成功度
				rect.set(m_oDispConv.getX(60), m_oDispConv.getY(545), m_oDispConv.getX(340), m_oDispConv.getY(580));
				m_oTextManager.drawTextLeftN(canvas, rect, "大成功度", 0, TextColor.White, m_oDispConv.getScale() * 32);
				if (oEquipment.Success() > 0)
				{
					strText = "+" + oEquipment.Success();
					m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
				}
				else
				{
					m_oTextManager.drawTextRightD(canvas, rect, "--", 0, TextColor.White, m_oDispConv.getScale() * 32);
				}
			}
		}

		//----- Effect -----
		//	基礎効果
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(720),
				m_oDispConv.getX(690),
				m_oDispConv.getY(720),
				paintLine);
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(720), m_oDispConv.getX(690), m_oDispConv.getY(760));
		m_oTextManager.drawTextLeftN(canvas, rect, "基礎効果", 0, TextColor.White, m_oDispConv.getScale() * 34);

		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(760), m_oDispConv.getX(690), m_oDispConv.getY(820));
		// A null effect shows a single-line "none" label; otherwise the effect text goes through
		// drawMultiText inside the y 760..820 band.
		if (oEquipment.Effect() != null)
		{
			m_oTextManager.drawMultiText(
					canvas,
					rect,
					oEquipment.Effect(),
					0,
					TextColor.White,
					30 * m_oDispConv.getScale(),
					30,
					2);
		}
		else
		{
			m_oTextManager.drawTextLeftN(canvas, rect, "なし", 0, TextColor.White, m_oDispConv.getScale() * 30);
		}

		// ----- Information -----
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle1,
				"基本",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle2), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle2,
				"そうび",
				0,
				TextColor.Lime,
				m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle3), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoToggle3,
				"原価計算",
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);
	}

	/**
	 * Draws tab 3 for an item: each material's count and saved unit price, the extra expense,
	 * their total cost, and the item's own buy and sell prices to compare against. It reads
	 * Recipes().get(0), like the other item tabs.
	 */
	private void drawRecipeInfo3(Canvas canvas, Item oItem)
	{
		// ----- Prepare information and object -----
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xfff9f9ff);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());

		Recipe oRecipe = oItem.Recipes().get(0);

		// ----- Draw window -----
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		// ----- Artisan infomation -----
		// Level
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(120), m_oDispConv.getX(690), m_oDispConv.getY(180));
		String strText = oRecipe.Artisan().Name() + "レベル" + ConvertNumToZen(oRecipe.ArtisanLevel());
		m_oTextManager.drawTextCenterN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(180),
				m_oDispConv.getX(690),
				m_oDispConv.getY(180),
				paintLine);

		// ----- Create information -----
		// CreateName
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoCreateName,
				oItem.Name(),
				0,
				TextColor.Yellow,
				m_oDispConv.getScale() * 58);

		// Recipe
	    strText = "(" + oRecipe.RecipeItem().Name() + ")";
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectRInfoRecipeName,
				strText,
				0,
				TextColor.White,
				m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(300),
				m_oDispConv.getX(690),
				m_oDispConv.getY(300),
				paintLine);

		// Material
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(300), m_oDispConv.getX(690), m_oDispConv.getY(350));
		m_oTextManager.drawTextLeftN(canvas, rect, "必要な素材", 0, TextColor.White, m_oDispConv.getScale() * 36);
		m_oTextManager.drawTextRightN(canvas, rect, "必要な数", 0, TextColor.White, m_oDispConv.getScale() * 36);
		// The unit-price heading sits over the x 350..520 column, where the m_rectRInfoCost
		// rectangles are.
		rect.set(m_oDispConv.getX(350), m_oDispConv.getY(300), m_oDispConv.getX(520), m_oDispConv.getY(350));
		m_oTextManager.drawTextRightN(canvas, rect, "単価", 0, TextColor.White, m_oDispConv.getScale() * 36);

		if (oRecipe.Material1() != null)
		{
			// Material rows take the top and bottom of m_rectRInfoCost1, so the name, the count
			// and the touchable price share one band.
			rect.set(
					m_oDispConv.getX(50),
					m_rectRInfoCost1.top,
					m_oDispConv.getX(670),
					m_rectRInfoCost1.bottom);

			m_oTextManager.drawTextLeftN(
					canvas,
					rect,
					oRecipe.Material1().Name(),
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);

			strText = "×" + ConvertNumToZen(oRecipe.Material1_Count()) + "こ";
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					strText,
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);

			// The unit price is drawn in light blue inside the touch rectangle that opens the
			// keypad for this row; unset slots loaded as 0 show ０.
			strText = ConvertNumToZen(m_nRInfoCost1);
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoCost1,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 32);

			rect.set(
					m_oDispConv.getX(520),
					m_rectRInfoCost1.top,
					m_oDispConv.getX(600),
					m_rectRInfoCost1.bottom);
			m_oTextManager.drawTextLeftN(canvas, rect, "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);
		}

		if (oRecipe.Material2() != null)
		{
			rect.set(
					m_oDispConv.getX(50),
					m_rectRInfoCost2.top,
					m_oDispConv.getX(670),
					m_rectRInfoCost2.bottom);

			m_oTextManager.drawTextLeftN(
					canvas,
					rect,
					oRecipe.Material2().Name(),
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);

			String strMaterial = ConvertNumToZen(oRecipe.Material2_Count());
			m_oTextManager.drawTextRightN(canvas, rect, "×" + strMaterial + "こ", 0, TextColor.White, m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost2);
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoCost2,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 32);
			rect.set(
					m_oDispConv.getX(520),
					m_rectRInfoCost2.top,
					m_oDispConv.getX(600),
					m_rectRInfoCost2.bottom);
			m_oTextManager.drawTextLeftN(canvas, rect, "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);
		}

		if (oRecipe.Material3() != null)
		{
			rect.set(
					m_oDispConv.getX(50),
					m_rectRInfoCost3.top,
					m_oDispConv.getX(670),
					m_rectRInfoCost3.bottom);

			m_oTextManager.drawTextLeftN(
					canvas,
					rect,
					oRecipe.Material3().Name(),
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);

			String strMaterial = ConvertNumToZen(oRecipe.Material3_Count());
			m_oTextManager.drawTextRightN(canvas, rect, "×" + strMaterial + "こ", 0, TextColor.White, m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost3);
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoCost3,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 32);
			rect.set(
					m_oDispConv.getX(520),
					m_rectRInfoCost3.top,
					m_oDispConv.getX(600),
					m_rectRInfoCost3.bottom);
			m_oTextManager.drawTextLeftN(canvas, rect, "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);
		}

		if (oRecipe.Material4() != null)
		{
			rect.set(
					m_oDispConv.getX(50),
					m_rectRInfoCost4.top,
					m_oDispConv.getX(670),
					m_rectRInfoCost4.bottom);

			m_oTextManager.drawTextLeftN(
					canvas,
					rect,
					oRecipe.Material4().Name(),
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);

			String strMaterial = ConvertNumToZen(oRecipe.Material4_Count());
			m_oTextManager.drawTextRightN(canvas, rect, "×" + strMaterial + "こ", 0, TextColor.White, m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost4);
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectRInfoCost4,
					strText,
					0,
					TextColor.Lightblue,
					m_oDispConv.getScale() * 32);
			rect.set(
					m_oDispConv.getX(520),
					m_rectRInfoCost4.top,
					m_oDispConv.getX(600),
					m_rectRInfoCost4.bottom);
			m_oTextManager.drawTextLeftN(canvas, rect, "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);
		}

		// Extra
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(550),
				m_oDispConv.getX(690),
				m_oDispConv.getY(550),
				paintLine);

		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(550), m_oDispConv.getX(670), m_oDispConv.getY(600));
		m_oTextManager.drawTextLeftN(canvas, rect, "その他経費など", 0, TextColor.White, m_oDispConv.getScale() * 32);
		m_oTextManager.drawTextRightN(
				canvas,
				m_rectRInfoCost5,
				ConvertNumToZen(m_nRInfoCost5),
				0,
				TextColor.Lightblue,
				m_oDispConv.getScale() * 32);
		rect.set(
				m_oDispConv.getX(520),
				m_rectRInfoCost5.top,
				m_oDispConv.getX(600),
				m_rectRInfoCost5.bottom);
		m_oTextManager.drawTextLeftN(canvas, rect, "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);

		// Total calculation
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(600),
				m_oDispConv.getX(690),
				m_oDispConv.getY(600),
				paintLine);
		// The total is the sum of unit price times count over the materials present, plus the
		// extra expense. For example, 120 × 3 + 45 × 2 + 50 gives 360 + 90 + 50 = 500.
		int nTotalCost = 0;
		if (oRecipe.Material1() != null)
		{
			nTotalCost += m_nRInfoCost1 * oRecipe.Material1_Count();
		}
		if (oRecipe.Material2() != null)
		{
			nTotalCost += m_nRInfoCost2 * oRecipe.Material2_Count();
		}
		if (oRecipe.Material3() != null)
		{
			nTotalCost += m_nRInfoCost3 * oRecipe.Material3_Count();
		}
		if (oRecipe.Material4() != null)
		{
			nTotalCost += m_nRInfoCost4 * oRecipe.Material4_Count();
		}
		nTotalCost += m_nRInfoCost5;

		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(600), m_oDispConv.getX(670), m_oDispConv.getY(680));
		m_oTextManager.drawTextLeftN(canvas, rect, "合計原価", 0, TextColor.White, m_oDispConv.getScale() * 48);
		strText = ConvertNumToZen(nTotalCost) + "Ｇ";
		m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 48);

		// Create and sale information
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(680),
				m_oDispConv.getX(690),
				m_oDispConv.getY(680),
				paintLine);

		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(680), m_oDispConv.getX(690), m_oDispConv.getY(730));
		m_oTextManager.drawTextLeftN(canvas, rect, "そうびひんの売買情報", 0, TextColor.White, m_oDispConv.getScale() * 36);
		rect.set(m_oDispConv.getX(50), m_oDispConv.getY(730), m_oDispConv.getX(340), m_oDispConv.getY(780));
		m_oTextManager.drawTextLeftN(canvas, rect, "買い値", 0, TextColor.White, m_oDispConv.getScale() * 32);
		// Same buy and sell rules as tab 2, but the amounts here are rendered in full-width
		// digits.
		if (oItem.Buy() > 0)
		{
			strText = ConvertNumToZen(oItem.Buy()) + "Ｇ";
			m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
		}
		else if (oItem.Buy() == 0 && oItem.Sell() > 0)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"バザーのみ",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}
		else if (oItem.Buy() == -1)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"買えない",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}
		else
		{
			m_oTextManager.drawTextRightD(
					canvas,
					rect,
					"調査中",
					0,
					TextColor.White,
					m_oDispConv.getScale() * 32);
		}

		rect.set(m_oDispConv.getX(380), m_oDispConv.getY(730), m_oDispConv.getX(670), m_oDispConv.getY(780));
		m_oTextManager.drawTextLeftN(canvas, rect, "売り値", 0, TextColor.White, m_oDispConv.getScale() * 32);
		if (oItem.Sell() > 0)
		{
			strText = ConvertNumToZen(oItem.Sell()) + "Ｇ";
			m_oTextManager.drawTextRightN(canvas, rect, strText, 0, TextColor.White, m_oDispConv.getScale() * 32);
		}
		else if (oItem.Sell() == -1)
		{
			m_oTextManager.drawTextRightN(canvas, rect, "売れない", 0, TextColor.White, m_oDispConv.getScale() * 32);
		}
		else
		{
			m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, m_oDispConv.getScale() * 32);
		}

		// ----- Information -----
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectRInfoToggle1, "基本", 0, TextColor.White, m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle2), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectRInfoToggle2, "そうび", 0, TextColor.White, m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectRInfoToggle3), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectRInfoToggle3, "原価計算", 0, TextColor.Lime, m_oDispConv.getScale() * 40);
	}

	/**
	 * The effect version of tab 3 draws material names in the m_rectRInfoMaterial rows and prices
	 * in the m_rectRInfoCost rows, computes the same total, and has no buy and sell section.
	 */
	private void drawRecipeInfo3(Canvas canvas, Effect oEffect)
	{
		// ----- Prepare information and object -----
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xfff9f9ff);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());

		Recipe oRecipe = oEffect.Recipe();

		// ----- Draw window -----
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		// ----- Artisan infomation -----
		// Level
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(120), m_oDispConv.getX(690), m_oDispConv.getY(180));
		String strText = oRecipe.Artisan().Name() + "レベル" + ConvertNumToZen(oRecipe.ArtisanLevel());
		m_oTextManager.drawTextCenterN(canvas,rect,strText,0,TextColor.White,m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(
				m_oDispConv.getX(30),
				m_oDispConv.getY(180),
				m_oDispConv.getX(690),
				m_oDispConv.getY(180),
				paintLine);

		// ----- Create information -----
		// CreateName
		m_oTextManager.drawTextCenterN(canvas,m_rectRInfoCreateName,oEffect.Name(),0,TextColor.Yellow,m_oDispConv.getScale() * 58);

		// Recipe
	    strText = "(" + oRecipe.RecipeItem().Name() + ")";
		m_oTextManager.drawTextCenterN(canvas,m_rectRInfoRecipeName,strText,0,TextColor.White,m_oDispConv.getScale() * 40);

		// Line
		canvas.drawLine(m_oDispConv.getX(30),m_oDispConv.getY(300),m_oDispConv.getX(690),m_oDispConv.getY(300),paintLine);

		// Material
		rect.set(m_oDispConv.getX(30),m_oDispConv.getY(300),m_oDispConv.getX(690),m_oDispConv.getY(350));
		m_oTextManager.drawTextLeftN(canvas,rect,"必要な素材",0,TextColor.White,m_oDispConv.getScale() * 36);
		m_oTextManager.drawTextRightN(canvas,rect,"必要な数",0,TextColor.White,m_oDispConv.getScale() * 36);
		rect.set(m_oDispConv.getX(350),m_oDispConv.getY(300),m_oDispConv.getX(520),m_oDispConv.getY(350));
		m_oTextManager.drawTextRightN(canvas,rect,"単価",0,TextColor.White,m_oDispConv.getScale() * 36);

		// On this path the name and count use m_rectRInfoMaterial1 (y 340..385), while the price
		// and the G mark use m_rectRInfoCost1 (y 350..400).
		if (oRecipe.Material1() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,m_rectRInfoMaterial1,oRecipe.Material1().Name(),0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = "×" + ConvertNumToZen(oRecipe.Material1_Count()) + "こ";
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoMaterial1,strText,0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost1);
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoCost1,strText,0,TextColor.Lightblue,m_oDispConv.getScale() * 32);

			rect.set(m_oDispConv.getX(520),m_rectRInfoCost1.top,m_oDispConv.getX(600),m_rectRInfoCost1.bottom);
			m_oTextManager.drawTextLeftN(canvas,rect,"Ｇ",0,TextColor.White,m_oDispConv.getScale() * 32);
		}

		if (oRecipe.Material2() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,m_rectRInfoMaterial2,oRecipe.Material2().Name(),0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = "×" + ConvertNumToZen(oRecipe.Material2_Count()) + "こ";
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoMaterial2,strText,0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost2);
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoCost2,strText,0,TextColor.Lightblue,m_oDispConv.getScale() * 32);

			rect.set(m_oDispConv.getX(520),m_rectRInfoCost2.top,m_oDispConv.getX(600),m_rectRInfoCost2.bottom);
			m_oTextManager.drawTextLeftN(canvas,rect,"Ｇ",0,TextColor.White,m_oDispConv.getScale() * 32);
		}

		if (oRecipe.Material3() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,m_rectRInfoMaterial3,oRecipe.Material3().Name(),0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = "×" + ConvertNumToZen(oRecipe.Material3_Count()) + "こ";
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoMaterial3,strText,0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost3);
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoCost3,strText,0,TextColor.Lightblue,m_oDispConv.getScale() * 32);

			rect.set(m_oDispConv.getX(520),m_rectRInfoCost3.top,m_oDispConv.getX(600),m_rectRInfoCost3.bottom);
			m_oTextManager.drawTextLeftN(canvas,rect,"Ｇ",0,TextColor.White,m_oDispConv.getScale() * 32);
		}

		if (oRecipe.Material4() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,m_rectRInfoMaterial4,oRecipe.Material4().Name(),0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = "×" + ConvertNumToZen(oRecipe.Material4_Count()) + "こ";
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoMaterial4,strText,0,TextColor.White,m_oDispConv.getScale() * 32);

			strText = ConvertNumToZen(m_nRInfoCost4);
			m_oTextManager.drawTextRightN(canvas,m_rectRInfoCost4,strText,0,TextColor.Lightblue,m_oDispConv.getScale() * 32);

			rect.set(m_oDispConv.getX(520),m_rectRInfoCost4.top,m_oDispConv.getX(600),m_rectRInfoCost4.bottom);
			m_oTextManager.drawTextLeftN(canvas,rect,"Ｇ",0,TextColor.White,m_oDispConv.getScale() * 32);
		}

		// Extra
		canvas.drawLine(m_oDispConv.getX(30),m_oDispConv.getY(550),m_oDispConv.getX(690),m_oDispConv.getY(550),paintLine);

		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(550),m_oDispConv.getX(670),m_oDispConv.getY(600));
		m_oTextManager.drawTextLeftN(canvas,rect,"その他経費など",0,TextColor.White,m_oDispConv.getScale() * 32);

		m_oTextManager.drawTextRightN(canvas,m_rectRInfoCost5,ConvertNumToZen(m_nRInfoCost5),0,TextColor.Lightblue,m_oDispConv.getScale() * 32);

		rect.set(m_oDispConv.getX(520),m_rectRInfoCost5.top,m_oDispConv.getX(600),m_rectRInfoCost5.bottom);
		m_oTextManager.drawTextLeftN(canvas,rect,"Ｇ",0,TextColor.White,m_oDispConv.getScale() * 32);

		// Total calculation
		canvas.drawLine(m_oDispConv.getX(30),m_oDispConv.getY(600),m_oDispConv.getX(690),m_oDispConv.getY(600),paintLine);
		// Same total formula as the item version: the sum of price times count for present
		// materials, plus m_nRInfoCost5.
		int nTotalCost = 0;
		if (oRecipe.Material1() != null)
		{
			nTotalCost += m_nRInfoCost1 * oRecipe.Material1_Count();
		}
		if (oRecipe.Material2() != null)
		{
			nTotalCost += m_nRInfoCost2 * oRecipe.Material2_Count();
		}
		if (oRecipe.Material3() != null)
		{
			nTotalCost += m_nRInfoCost3 * oRecipe.Material3_Count();
		}
		if (oRecipe.Material4() != null)
		{
			nTotalCost += m_nRInfoCost4 * oRecipe.Material4_Count();
		}
		nTotalCost += m_nRInfoCost5;

		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(600),m_oDispConv.getX(670),m_oDispConv.getY(680));
		m_oTextManager.drawTextLeftN(canvas,rect,"合計原価",0,TextColor.White,m_oDispConv.getScale() * 48);

		strText = ConvertNumToZen(nTotalCost) + "Ｇ";
		m_oTextManager.drawTextRightN(canvas,rect,strText,0,TextColor.White,m_oDispConv.getScale() * 48);

		// ----- Information -----
		DrawCommon.drawWindowBasic(canvas,new RectF(m_rectRInfoToggle1),m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas,m_rectRInfoToggle1,"基本",0,TextColor.White,m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas,new RectF(m_rectRInfoToggle2),m_oDispConv.getScale());
		m_oTextManager.drawTextCenterD(canvas,m_rectRInfoToggle2,"そうび",0,TextColor.White,m_oDispConv.getScale() * 40);

		DrawCommon.drawWindowBasic(canvas,new RectF(m_rectRInfoToggle3),m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas,m_rectRInfoToggle3,"原価計算",0,TextColor.Lime,m_oDispConv.getScale() * 40);
	}

	/**
	 * Draws the keypad sub window. The header names the material with its buy and sell prices, or
	 * shows the extra-expense heading when oItem is null. Below it come the current buffer in
	 * large full-width digits and the thirteen keys.
	 */
	private void drawCost(Canvas canvas, Item oItem)
	{
		// ----- Prepare information and object -----
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(0xfff9f9ff);
		paintLine.setStrokeWidth(3 * m_oDispConv.getScale());

		// ----- Draw window -----
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(30), m_oDispConv.getX(690), m_oDispConv.getY(900));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		// The close label is drawn over m_rectSubWindowClose, the same rectangle that Run4 tests
		// for closing the keypad.
		m_oTextManager.drawTextCenterN(
				canvas,
				m_rectSubWindowClose,
				"とじる",
				0,
				TextColor.Yellow,
				m_oDispConv.getScale() * 40);

		// A null oItem comes from row 5 or from a missing material or recipe, and shows only the
		// extra-expense heading.
		if (oItem != null)
		{
			rect.set(m_oDispConv.getX(50), m_oDispConv.getY(40), m_oDispConv.getX(670), m_oDispConv.getY(120));
			m_oTextManager.drawTextCenterN(canvas, rect, oItem.Name(), 0, TextColor.White, m_oDispConv.getScale() * 48);

			rect.set(m_oDispConv.getX(60), m_oDispConv.getY(120), m_oDispConv.getX(340), m_oDispConv.getY(170));
			m_oTextManager.drawTextLeftN(canvas, rect, "買い値", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oItem.Buy() > 0)
			{
				String strCost = ConvertNumToZen(oItem.Buy());
				m_oTextManager.drawTextRightN(canvas, rect, strCost + "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else if (oItem.Buy() == 0 && oItem.Sell() > 0)
			{
				m_oTextManager.drawTextRightN(canvas, rect, "バザーのみ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else if (oItem.Buy() == -1)
			{
				m_oTextManager.drawTextRightN(canvas, rect, "買えない", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}

			rect.set(m_oDispConv.getX(380), m_oDispConv.getY(120), m_oDispConv.getX(660), m_oDispConv.getY(170));
			m_oTextManager.drawTextLeftN(canvas, rect, "売り値", 0, TextColor.White, m_oDispConv.getScale() * 32);
			if (oItem.Sell() > 0)
			{
				String strCost = ConvertNumToZen(oItem.Sell());
				m_oTextManager.drawTextRightN(canvas, rect, strCost + "Ｇ", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else if (oItem.Sell() == -1)
			{
				m_oTextManager.drawTextRightN(canvas, rect, "売れない", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
			else
			{
				m_oTextManager.drawTextRightD(canvas, rect, "調査中", 0, TextColor.White, m_oDispConv.getScale() * 32);
			}
		}
		else
		{
			rect.set(m_oDispConv.getX(50), m_oDispConv.getY(40), m_oDispConv.getX(670), m_oDispConv.getY(170));
			m_oTextManager.drawTextCenterN(canvas, rect, "その他経費など", 0, TextColor.White, m_oDispConv.getScale() * 48);
		}

		canvas.drawLine(
				m_oDispConv.getX(50),
				m_oDispConv.getY(170),
				m_oDispConv.getX(670),
				m_oDispConv.getY(170),
				paintLine);

		rect.set(m_oDispConv.getX(70), m_oDispConv.getY(190), m_oDispConv.getX(650), m_oDispConv.getY(300));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(90), m_oDispConv.getY(200), m_oDispConv.getX(630), m_oDispConv.getY(290));
		// Shows m_nRInfoCostBuffer as it stands, so each keypress appears on the next frame; an
		// empty buffer shows ０.
		m_oTextManager.drawTextRightN(
				canvas,
				rect,
				ConvertNumToZen(m_nRInfoCostBuffer),
				0,
				TextColor.White,
				m_oDispConv.getScale() * 80);

		// Captions follow the index order of m_lstRectRInfo10Key, which must match the key codes
		// that Run4 acts on: 0 to 9, backspace, clear, then set.
		for (int i = 0; i < m_lstRectRInfo10Key.size(); i++)
		{
			DrawCommon.drawWindowBasic(canvas, new RectF(m_lstRectRInfo10Key.get(i)), m_oDispConv.getScale());

			String strText = "";
			switch (i)
			{
				case 0:
					strText = "０";
					break;
				case 1:
					strText = "１";
					break;
				case 2:
					strText = "２";
					break;
				case 3:
					strText = "３";
					break;
				case 4:
					strText = "４";
					break;
				case 5:
					strText = "５";
					break;
				case 6:
					strText = "６";
					break;
				case 7:
					strText = "７";
					break;
				case 8:
					strText = "８";
					break;
				case 9:
					strText = "９";
					break;
				case 10:
					strText = "BS";
					break;
				case 11:
					strText = "CLR";
					break;
				case 12:
					strText = "けってい";
					break;
			}

			m_oTextManager.drawTextCenterN(
					canvas,
					m_lstRectRInfo10Key.get(i),
					strText,
					0,
					TextColor.Yellow,
					m_oDispConv.getScale() * 58);
		}

	}

}
