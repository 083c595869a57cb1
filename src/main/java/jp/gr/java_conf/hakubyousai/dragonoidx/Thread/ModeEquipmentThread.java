/*
 * Runs the equipment encyclopedia screen as a state machine that Run steps and Draw paints. Start
 * loads the type 6 and 7 item categories and lays out every rectangle. Run1 picks a category, Run2
 * shows a 16-per-page item list queried for it, Run3 shows one item with basic, shop and recipe
 * tabs plus sub windows, and End waits for drawing to finish and hands back Title. Draw must be
 * called first, because it builds the display converter that Start waits for. Run and Draw share
 * the selection fields through three volatile flags, so neither reads them while the other is
 * busy.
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
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Item;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.ItemCategory;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Monster;
import jp.gr.java_conf.hakubyousai.dragonoidx.Database.Recipe;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.ModeEquipmentStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.TextColor;

/**
 * 装備品辞典用スレッド
 */
public class ModeEquipmentThread
{
	//スレッド制御用フラグ
	private volatile boolean	m_bLockRun;		//実行領域ロック用フラグ(true：ロック中　false：アンロック中)
	/**
	 * Set only while Draw checks the status and copies the selection fields; Run leaves the whole
	 * frame undone while it is true.
	 */
	private volatile boolean	m_bLockDraw;	//描画領域ロック用フラグ(true：ロック中　false：アンロック中)
	/**
	 * True from just before lockCanvas until the canvas is posted, or until Draw finds no canvas;
	 * recycleBitmap polls it so End does not continue while a frame is still being painted.
	 */
	private volatile boolean	m_bLockDrawing;	//描画処理中ロック用フラグ(true：ロック中　false：アンロック中)

	//マネージャーの参照
	private UserControl		m_oUserControl;		//ユーザーコントロール
	/**
	 * Only m_oUserControl among the managers is consulted by Run, for touches and the back key;
	 * m_oTextManager and m_oCommonDraw are reached from drawing code.
	 */
	private GameManager		m_oGameManager;		//ゲーム管理
	private BitmapManager	m_oBitmapManager;	//ビットマップ管理
	private TextManager		m_oTextManager;		//文字描画管理
	private SoundManager	m_oSoundManager;	//サウンド管理
	/**
	 * Read only in the constructor, to open m_db.
	 */
	private DatabaseManager	m_oDatabaseManager;	//データベース管理
	private CommonDraw		m_oCommonDraw;		//共通描画

	//画面変換用オブジェクト
	private DisplayConverter	m_oDispConv;

	//オブジェクトの生成
	private SQLiteDatabase			m_db;								//データベース
	/**
	 * Filled in Start from Mst_ItemCategory in id order; m_nItemCategory indexes both this list
	 * and m_lstRectItemCategory, which is built in the same order.
	 */
	private List<ItemCategory>		m_lstItemCategory;					//装備品カテゴリーリスト
	/**
	 * Rebuilt each time a category is opened, ordered by Kana; on entering Run3 the selected
	 * element is loaded with fields, monsters, shops and recipes in place, and Draw reads those
	 * lists.
	 */
	private List<Item>				m_lstItem;							//装備品リスト

	//内部カウンタ
	private long					m_lFrameCount;						//フレームカウント(動画用)

	//選択肢
	private int						m_nItemCategory;					//カテゴリー(0の配列参照。-1＝未選択)
	/**
	 * Absolute index into m_lstItem, not a slot number: slot 3 on page 2 of the list is (2 - 1) *
	 * 16 + 3 = 19.
	 */
	private int						m_nItem;							//装備品(0の配列参照。-1＝未選択)

	//ページカウンタ
	private int						m_nItemListPage;					//装備品リストのページ(1の配列参照)
	/**
	 * Set to 1 on each entry to Run3 and only moved by the page buttons, which Run enables only
	 * when the item has more than six collecting fields.
	 */
	private int						m_nIInfoT1CollectingPage;			//装備品詳細情報画面(基本情報)の採集フィールドのページ(1の配列参照)
	/**
	 * Same paging rule as the collecting page, applied to the item's drop monsters, four per page
	 * once there are more than six.
	 */
	private int						m_nIInfoT1MonsterPage;				//装備品詳細情報画面(基本情報)のモンスターのページ(1の配列参照)
	/**
	 * Recipes are paged ten at a time; set to 1 on each entry to Run3.
	 */
	private int						m_nIInfoT3RecipePage;				//装備品詳細情報画面(レシピ)のレシピのページ(1の配列参照)

	//切替ボタン
	private int						m_nSubFieldIndex;					//フィールド詳細情報表示(-1＝未選択)
	/**
	 * Absolute index into Collectings() of the selected item; any value other than -1 means the
	 * field sub window is open and the basic view ignores its other buttons.
	 */
	private int						m_nSubMonsterIndex;					//モンスター詳細情報表示(-1＝未選択)
	/**
	 * Indexes Recipes() of the selected item and is only set from the recipe tab; -1 means no
	 * recipe window is open.
	 */
	private int						m_nSubRecipeIndex;					//レシピ詳細情報表示(-1＝未選択)
	/**
	 * Stays -1 until Run2 first hands over to Run3, which sets it to 1; only 1, 2 and 3 select a
	 * tab in Run and Draw.
	 */
	private int						m_nInfoToggle;						//詳細情報用切替ボタン(1-基本 2-商店 3-レシピ)

	//フレームカウンタ
	private long					m_lRun1FrameCount;					//Run1フレームカウント
	/**
	 * Counts frames after a list pick so the picked entry is drawn highlighted for a short while
	 * before the next screen takes over.
	 */
	private long					m_lRun2FrameCount;					//Run2フレームカウント
	/**
	 * Run3 only clears this one when leaving; it is never counted up.
	 */
	private long					m_lRun3FrameCount;					//Run3フレームカウント

	//描画座標(装備品カテゴリーリスト)
	private RectF					m_rectItemCategoryWindow;			//スクロールウィンドウ
	/**
	 * One rectangle per category, same order as m_lstItemCategory, laid out in two columns of 345
	 * wide.
	 */
	private List<RectF>				m_lstRectItemCategory;				//カテゴリーリスト
	/**
	 * Pixel y of the bottom edge of the last type-6 category box, already converted by getY; Draw
	 * draws the divider there and places the second heading just below it.
	 */
	private int						m_nLinePos;							//線用

	//描画座標(装備品一覧画面・装備詳細情報画面共通)
	private RectF					m_rectBackPage;						//前のページ
	/**
	 * With m_rectBackPage, the page buttons of the item list; Draw puts the page number in the gap
	 * between the two.
	 */
	private RectF					m_rectNextPage;						//次のページ

	//描画座標(装備品一覧画面)
	private RectF					m_rectItemListWindow;				//スクロールウィンドウ
	/**
	 * Sixteen fixed slots, eight per column; the page number picks which items they show.
	 */
	private List<RectF>				m_lstRectItemList;					//装備品リスト

	//描画座標(装備品詳細情報画面(基本情報))
	private RectF					m_rectIInfoItemName;				//装備品名
	/**
	 * The item name doubles as a button: touching it in Run3 returns to the item list, like
	 * m_rectSelectItem.
	 */
	private RectF					m_rectIInfoToggle1;					//切替ボタン(基本情報)
	/**
	 * Touches on the shop tab are accepted only when the item has at least one shop, and the
	 * recipe tab only when it has a recipe.
	 */
	private RectF					m_rectIInfoToggle2;					//切替ボタン(商店)
	private RectF					m_rectIInfoToggle3;					//切替ボタン(レシピ)
	/**
	 * Six slots in three rows of two from y 450; with more than six fields only slots 0 to 3 show
	 * items, since the third row (y 550..600) is where the page buttons sit.
	 */
	private List<RectF>				m_lstRectIInfoT1Collecting;			//採集フィールド
	/**
	 * Same band as collecting slots 4 and 5, so these buttons only react while paging is active.
	 */
	private RectF					m_rectIInfoT1CollectingBackPage;	//採集フィールド用前のページ
	private RectF					m_rectIInfoT1CollectingNextPage;	//採集フィールド用次のページ
	/**
	 * Six monster slots from y 660; as with the fields, the third row (y 760..810) is shared with
	 * the monster page buttons.
	 */
	private List<RectF>				m_lstRectIInfoT1Monster;			//モンスター
	private RectF					m_rectIInfoT1MonsterBackPage;		//モンスター用前のページ
	private RectF					m_rectIInfoT1MonsterNextPage;		//モンスター用次のページ

	//描画座標(装備品詳細情報画面(レシピ))
	private List<RectF>				m_lstRectIInfoT3Recipe;				//レシピ情報
	/**
	 * Placed over the same area as the monster page buttons, which the recipe tab does not use.
	 */
	private RectF					m_rectIInfoT3RecipeBackPage;		//レシピ情報用前のページ
	private RectF					m_rectIInfoT3RecipeNextPage;		//レシピ情報用次のページ

	//描画座標(その他)
	private RectF					m_rectTopBack;						//トップへボタン
	/**
	 * Shows the chosen category in Run2 and Run3 and also acts as the button back to the category
	 * list.
	 */
	private RectF					m_rectSelectItemCategory;			//選択済みカテゴリー
	/**
	 * Shows the chosen item in Run3 and also acts as the button back to the item list.
	 */
	private RectF					m_rectSelectItem;					//選択済み装備品
	/**
	 * One close button for whichever sub window is open; each sub window draw method labels it.
	 */
	private RectF					m_rectSubWindowClose;				//サブ画面閉じるボタン(フィールド/モンスター/レシピ共通)

	//スレッドステータス
	private ModeEquipmentStatus	m_enStatus;		//動作ステータス

	/**
	 * コンストラクタ
	 * @param userControl		ユーザーコントロール
	 * @param gameManager		ゲーム管理
	 * @param bitmapManager		ビットマップ管理
	 * @param textManager		文字列管理
	 * @param soundManager		サウンド管理
	 * @param databaseManager	データベース管理
	 * @param commonDraw		共通描画
	 */
	public ModeEquipmentThread(UserControl userControl,
			GameManager gameManager, BitmapManager bitmapManager,
			TextManager textManager, SoundManager soundManager,
			DatabaseManager databaseManager, CommonDraw commonDraw)
	{
		//スレッド制御用フラグ設定
		this.m_bLockRun = false;
		this.m_bLockDraw = false;
		this.m_bLockDrawing = false;

		//マネージャーの参照設定
		this.m_oUserControl = null;
		this.m_oGameManager = null;
		this.m_oBitmapManager = null;
		this.m_oTextManager = null;
		this.m_oSoundManager = null;
		this.m_oDatabaseManager = null;
		this.m_oCommonDraw = null;

		//画面変換用オブジェクト設定
		this.m_oDispConv = null;

		//スレッドステータス
		this.m_enStatus = ModeEquipmentStatus.Start;

		//マネージャーの参照設定
		m_oUserControl = userControl;
		m_oGameManager = gameManager;
		m_oBitmapManager = bitmapManager;
		m_oTextManager = textManager;
		m_oSoundManager = soundManager;
		m_oDatabaseManager = databaseManager;
		m_oCommonDraw = commonDraw;

		//オブジェクトの生成
		m_db = m_oDatabaseManager.getReadableDatabase();
		m_lstItemCategory = new ArrayList<ItemCategory>();
		m_lstItem = new ArrayList<Item>();

		//選択肢
		m_nItemCategory = -1;	//カテゴリー
		// These defaults are set again in Start, which runs on every return from the title, so a
		// second visit begins unselected.
		m_nItem = -1;			//装備品

		//ページカウンタ
		m_nItemListPage = -1;				//装備品リストのページ
		m_nIInfoT1CollectingPage = -1;		//装備品詳細情報画面(基本情報)の採集フィールドのページ
		m_nIInfoT1MonsterPage = -1;			//装備品詳細情報画面(基本情報)のモンスターのページ
		m_nIInfoT3RecipePage = -1;			//装備品詳細情報画面(レシピ)のレシピのページ

		//切替ボタン
		m_nSubFieldIndex = -1;		//フィールド詳細情報表示
		m_nSubMonsterIndex = -1;	//モンスター詳細情報表示
		m_nSubRecipeIndex = -1;		//レシピ詳細情報表示
		m_nInfoToggle = -1;			//詳細情報用切替ボタン

		//フレームカウンタ
		m_lRun1FrameCount = 0;	//Run1フレームカウント
		// Start zeroes these again before each visit.
		m_lRun2FrameCount = 0;	//Run2フレームカウント
		m_lRun3FrameCount = 0;	//Run3フレームカウント

		//描画座標(装備品カテゴリーリスト)
		m_rectItemCategoryWindow = new RectF();	//スクロールウィンドウ
		m_lstRectItemCategory = new ArrayList<RectF>();	//カテゴリーリスト

		//描画座標(装備品一覧画面)
		m_rectItemListWindow = new RectF();	//スクロールウィンドウ
		m_lstRectItemList = new ArrayList<RectF>();	//装備品リスト

		//描画座標(装備品・素材一覧画面・装備品詳細情報画面共通)
		m_rectBackPage = new RectF();
		m_rectNextPage = new RectF();

		//描画座標(装備品詳細情報画面(基本情報))
		m_rectIInfoItemName = new RectF();							//装備品名
		m_rectIInfoToggle1 = new RectF();							//切替ボタン(基本情報)
		m_rectIInfoToggle2 = new RectF();							//切替ボタン(商店)
		m_rectIInfoToggle3 = new RectF();							//切替ボタン(レシピ)
		m_lstRectIInfoT1Collecting = new ArrayList<RectF>();		//採集フィールド
		m_rectIInfoT1CollectingBackPage = new RectF();				//採集フィールド用前のページ
		m_rectIInfoT1CollectingNextPage = new RectF();				//採集フィールド用次のページ
		m_lstRectIInfoT1Monster = new ArrayList<RectF>();			//モンスター
		m_rectIInfoT1MonsterBackPage = new RectF();					//モンスター用前のページ
		m_rectIInfoT1MonsterNextPage = new RectF();					//モンスター用次のページ

		//描画座標(装備品詳細情報画面(レシピ))
		m_lstRectIInfoT3Recipe = new ArrayList<RectF>();			//レシピ情報
		m_rectIInfoT3RecipeBackPage = new RectF();					//レシピ情報用前のページ
		m_rectIInfoT3RecipeNextPage = new RectF();					//レシピ情報用次のページ

		//描画座標(その他)
		m_rectTopBack = new RectF();				//トップへボタン
		m_rectSelectItemCategory = new RectF();		//選択済みカテゴリー
		m_rectSelectItem = new RectF();				//選択済み装備品
		m_rectSubWindowClose = new RectF();			//サブ画面閉じるボタン
	}

	/**
	 * 処理
	 * @return 動作ステータス
	 */
	public MainStatus Run()
	{
		//動作ステータス
		MainStatus	retStatus = MainStatus.ModeEquipment;

		//実行領域のロック中は処理しない
		// The check and the lock are taken together, so Draw cannot start copying in between.
		synchronized(this)
		{
			//実行領域をロック
			m_bLockRun = (m_bLockDraw == false);
		}
		// When Draw was copying, m_bLockRun is false and the frame is skipped with status
		// unchanged and ModeEquipment returned, so the step is simply retried next call.
		if(m_bLockRun == true)
		{

			//ステータスごとの処理
			switch(m_enStatus)
			{
			// Start does nothing until Draw has created m_oDispConv, because every rectangle below
			// is computed through it.
			case Start:		//開始

				//画面設定の準備が終わっているとき
				if(m_oDispConv != null)
				{
					//初期化処理
					loadBitmap();						//ビットマップ読み込み
					// Zeroing this starts the 25-frame input wait and Draw's fade for Run1.
					m_lFrameCount = 0;					//フレームカウント(動画用)
					m_lstItemCategory.clear();			//カテゴリーリスト
					// Categories of item type 6 or 7; the layout below puts type 6 first under the
					// 消費アイテム heading and every other type under 素材.
					String	strSql = "select " +
							"ItemCategoryId " +
							"from " +
							"Mst_ItemCategory " +
							"where " +
							"ItemTypeId = 6 or " +
							"ItemTypeId = 7 " +
							"order by " +
							"ItemCategoryId";
					// The category ids are collected first; each ItemCategory then reads its own
					// data from m_db.
					SQLiteCursor cCursor = (SQLiteCursor) m_db.rawQuery(strSql, null);
					// Counts type-6 categories met so far in the layout loop; the other categories
					// use it to renumber from zero and to find the row after the last type-6 row.
					int cCount = 0;	//分岐用カウント

					//カーソルが使用できるとき
					if(cCursor != null)
					{
						//カーソルから値を取得
						int nCount = cCursor.getCount();
						//先頭行にカーソルを移動
						cCursor.moveToFirst();
						// Walks the rows by count; an empty result leaves the category list empty
						// and the loops below do nothing.
						for (int i = 0; i < nCount; i++)
						{
							//カラム順のデータを取得
							int nItemCategoryId = cCursor.getInt(0);

							//装備品カテゴリーオブジェクトを生成
							ItemCategory itemCategory = new ItemCategory(m_db, nItemCategoryId);

							//リストに追加
							m_lstItemCategory.add(itemCategory);

							//カーソルを1行下へ移動
							cCursor.moveToNext();
						}
						//カーソルを閉じる
						cCursor.close();
					}

					//選択処理(未選択に)
					m_nItemCategory = -1;			//カテゴリー
					// Selections and pages are reset here so a revisit from the title does not
					// reopen the previous item.
					m_nItem = -1;					//装備品

					//ページカウンタ
					m_nItemListPage = -1;				//装備品リストのページ
					m_nIInfoT1CollectingPage = -1;		//装備品詳細情報画面(基本情報)の採集フィールドのページ
					m_nIInfoT1MonsterPage = -1;			//装備品詳細情報画面(基本情報)のモンスターのページ
					m_nIInfoT3RecipePage = -1;			//装備品詳細情報画面(レシピ)のレシピのページ

					//切替ボタン
					m_nSubFieldIndex = -1;				//フィールド詳細情報表示
					m_nSubMonsterIndex = -1;			//モンスター詳細情報表示
					m_nSubRecipeIndex = -1;				//レシピ詳細情報表示
					m_nInfoToggle = -1;					//詳細情報用切替ボタン

					//フレームカウンタ
					m_lRun1FrameCount = 0;	//Run1フレームカウント

					//描画座標(装備品カテゴリーリスト)
					m_rectItemCategoryWindow.set(
							m_oDispConv.getX(10),
							m_oDispConv.getY(10),
							m_oDispConv.getX(710),
							m_oDispConv.getY(320 + ((m_lstItemCategory.size() - 1) / 2) * 100 + 10));	//スクロールウィンドウ
					// The scroll window above grows with the category count: with five categories
					// its bottom is at 320 + ((5 - 1) / 2) * 100 + 10 = 530.
					m_lstRectItemCategory.clear();	//カテゴリーリスト
					for(int i = 0; i < m_lstItemCategory.size(); i++)
					{
						RectF item = new RectF();	//アイテム

						//アイテム種類/分岐
						if(m_lstItemCategory.get(i).ItemTypeId() == 6)		//消費アイテム
						{
							// Type-6 categories fill two columns from y 120 by their list index: i
							// = 3 lands in the right column, x 360..705, y 220..320.
							item.set(
									m_oDispConv.getX(15 + (i % 2) * 345),
									m_oDispConv.getY(120 +((i / 2) * 100)),
									m_oDispConv.getX(360 + (i % 2) * 345),
									m_oDispConv.getY(220 +((i / 2) * 100)));	//アイテムの座標
							cCount++;
							// Overwritten for every type-6 category, so it ends as the bottom of
							// the last one; with categories 0 to 2 of type 6 that is getY(320).
							m_nLinePos = m_oDispConv.getY(220 +((i / 2) * 100));
						}
						else	//素材
						{
							// Rows start one row below the last consumption row, under the material
							// heading. Example with three type-6 categories (two rows): i = 3 is
							// material index 0, placed at x 15..360, y 420..520.
							item.set(
									m_oDispConv.getX(15 + ((i - cCount) % 2) * 345),
									m_oDispConv.getY(220 + ((cCount + 1) / 2) * 100 +(((i - cCount) / 2) * 100)),
									m_oDispConv.getX(360 + ((i - cCount) % 2) * 345),
									m_oDispConv.getY(320 + ((cCount + 1) / 2) * 100 +(((i - cCount) / 2) * 100)));	//アイテムの座標
						}
						m_lstRectItemCategory.add(item);
					}

					//描画座標(装備品一覧画面)
					m_lRun2FrameCount = 0;	//Run2フレームカウント
					// The item list window is fixed in size, since the list itself is paged.
					m_rectItemListWindow.set(
							m_oDispConv.getX(10),
							m_oDispConv.getY(110),
							m_oDispConv.getX(710),
							m_oDispConv.getY(930));	//スクロールウィンドウ
					m_lstRectItemList.clear();	//装備品リスト

					//描画座標(装備品・素材一覧画面・装備品詳細情報画面共通)
					m_rectBackPage.set(
							m_oDispConv.getX(30),
							m_oDispConv.getY(840),
							m_oDispConv.getX(210),
							m_oDispConv.getY(920));
					// Both page buttons sit in the bottom band, y 840..920, of the list window.
					m_rectNextPage.set(
							m_oDispConv.getX(510),
							m_oDispConv.getY(840),
							m_oDispConv.getX(690),
							m_oDispConv.getY(920));

					//フレームカウンタ
					m_lRun3FrameCount = 0;	//Run3フレームカウント

					//描画座標(装備品詳細情報画面(基本情報))
					m_rectIInfoItemName.set(
							m_oDispConv.getX(30),
							m_oDispConv.getY(120),
							m_oDispConv.getX(690),
							m_oDispConv.getY(210));	//装備品名
					// The three tab buttons share the bottom band, y 830..910, each 190 wide with
					// 25 between them.
					m_rectIInfoToggle1.set(
							m_oDispConv.getX(50),
							m_oDispConv.getY(830),
							m_oDispConv.getX(240),
							m_oDispConv.getY(910));	//切替ボタン(基本)
					m_rectIInfoToggle2.set(
							m_oDispConv.getX(265),
							m_oDispConv.getY(830),
							m_oDispConv.getX(455),
							m_oDispConv.getY(910));	//切替ボタン(商店)
					m_rectIInfoToggle3.set(
							m_oDispConv.getX(480),
							m_oDispConv.getY(830),
							m_oDispConv.getX(670),
							m_oDispConv.getY(910));	//切替ボタン(レシピ)
					// Collecting page buttons lie on the third row of collecting slots, y
					// 550..600.
					m_rectIInfoT1CollectingBackPage.set(
							m_oDispConv.getX(30),
							m_oDispConv.getY(550),
							m_oDispConv.getX(210),
							m_oDispConv.getY(600));	//採集フィールドの前のページ
					m_rectIInfoT1CollectingNextPage.set(
							m_oDispConv.getX(510),
							m_oDispConv.getY(550),
							m_oDispConv.getX(690),
							m_oDispConv.getY(600));	//採集フィールドの次のページ
					m_rectIInfoT1MonsterBackPage.set(
							m_oDispConv.getX(30),
							m_oDispConv.getY(760),
							m_oDispConv.getX(210),
							m_oDispConv.getY(810));	//モンスターの前のページ
					m_rectIInfoT1MonsterNextPage.set(
							m_oDispConv.getX(510),
							m_oDispConv.getY(760),
							m_oDispConv.getX(690),
							m_oDispConv.getY(810));	//モンスターの次のページ
					// Slot i goes to the left column when even and the right when odd, on row i /
					// 2: slot 5 is x 370..690, y 550..600.
					m_lstRectIInfoT1Collecting.clear();	//採集フィールド
					for (int i = 0; i < 6; i++)
					{
						RectF item = new RectF();	//アイテム

						//奇数列/偶数列で処理を分岐
						if (i % 2 == 0)
						{
							item.set(
									m_oDispConv.getX(30),
									m_oDispConv.getY(450 + (i / 2) * 50),
									m_oDispConv.getX(350),
									m_oDispConv.getY(500 + (i / 2) * 50));	//アイテムの座標
						}
						else
						{
							item.set(
									m_oDispConv.getX(370),
									m_oDispConv.getY(450 + (i / 2) * 50),
									m_oDispConv.getX(690),
									m_oDispConv.getY(500 + (i / 2) * 50));	//アイテムの座標
						}
						m_lstRectIInfoT1Collecting.add(item);
					}
					// Same two-column pattern as the collecting slots, starting at y 660.
					m_lstRectIInfoT1Monster.clear();	//モンスター
					for (int i = 0; i < 6; i++)
					{
						RectF item = new RectF();	//アイテム

						//奇数列/偶数列で処理を分岐
						if (i % 2 == 0)
						{
							item.set(
									m_oDispConv.getX(30),
									m_oDispConv.getY(660 + (i / 2) * 50),
									m_oDispConv.getX(350),
									m_oDispConv.getY(710 + (i / 2) * 50));	//アイテムの座標
						}
						else
						{
							item.set(
									m_oDispConv.getX(370),
									m_oDispConv.getY(660 + (i / 2) * 50),
									m_oDispConv.getX(690),
									m_oDispConv.getY(710 + (i / 2) * 50));	//アイテムの座標
						}
						m_lstRectIInfoT1Monster.add(item);
					}

					//描画座標(装備品詳細情報画面(レシピ))
					m_rectIInfoT3RecipeBackPage.set(
							m_oDispConv.getX(30),
							m_oDispConv.getY(760),
							m_oDispConv.getX(210),
							m_oDispConv.getY(810));	//レシピの前のページ
					m_rectIInfoT3RecipeNextPage.set(
							m_oDispConv.getX(510),
							m_oDispConv.getY(760),
							m_oDispConv.getX(690),
							m_oDispConv.getY(810));	//レシピの次のページ
					m_lstRectIInfoT3Recipe.clear();	//レシピ情報
					// Row i spans y 210 + i * 55 to 265 + i * 55, so row 9 ends at 760, where the
					// recipe page buttons begin.
					for (int i = 0; i < 10; i++)
					{
						RectF item = new RectF();	//アイテム
						item.set(
								m_oDispConv.getX(30),
								m_oDispConv.getY(210 + i * 55),
								m_oDispConv.getX(690),
								m_oDispConv.getY(265 + i * 55));	//アイテムの座標
						m_lstRectIInfoT3Recipe.add(item);
					}

					//描画座標(その他)
					m_rectTopBack.set(
							m_oDispConv.getX(500),
							m_oDispConv.getY(960),
							m_oDispConv.getX(700),
							m_oDispConv.getY(1060));			//トップへボタン
					// The category box and the item box split the top band, y 10..100, into left
					// and right halves.
					m_rectSelectItemCategory.set(
							m_oDispConv.getX(15),
							m_oDispConv.getY(10),
							m_oDispConv.getX(350),
							m_oDispConv.getY(100));				//選択済みカテゴリー
					m_rectSelectItem.set(
							m_oDispConv.getX(370),
							m_oDispConv.getY(10),
							m_oDispConv.getX(705),
							m_oDispConv.getY(100));				//選択済み装備品
					// The close button sits at the bottom right of the sub window frame, which
					// spans y 30..900.
					m_rectSubWindowClose.set(
							m_oDispConv.getX(540),
							m_oDispConv.getY(820),
							m_oDispConv.getX(690),
							m_oDispConv.getY(900));				//ウィンドウ閉じるボタン

					//ステータス変更
					m_enStatus = ModeEquipmentStatus.Run1;
				}
				// If m_oDispConv is still null the status stays Start and the setup is tried again
				// on the next call.
				break;
			// The selection is made on one frame and the list opens only after m_lRun1FrameCount
			// exceeds 10, so Draw shows the chosen category in yellow for those frames.
			case Run1:		//処理1(装備品カテゴリー)

				//フレームカウント
				m_lFrameCount++;

				//フェードイン/フェードアウト中は処理しない
				if(m_lFrameCount >= 25)
				{
					//カテゴリー未選択のとき
					if(m_nItemCategory == -1)
					{
						//描画座標設定済みのとき
						if(m_oDispConv != null)
						{
							//選択項目リスト(カテゴリー)
							for(int i = 0; i < m_lstRectItemCategory.size() && m_nItemCategory == -1; i++)
							{
								//選択項目がタッチされているとき
								if(m_oUserControl.isTouch(m_lstRectItemCategory.get(i)))
								{
									//タッチ済みにする
									m_oUserControl.setTouchUsed();
									//カテゴリーを選択
									m_nItemCategory = i;
									// The loop condition stops at the first touched category, so
									// one touch picks at most one.
									m_lRun1FrameCount = 0;	//Run1フレームカウント
								}
							}
							//トップへボタンがタッチされたとき
							if(m_oUserControl.isTouch(m_rectTopBack) || m_oUserControl.BackKey())
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//スレッドの終了
								m_enStatus = ModeEquipmentStatus.End;
							}
						}
					}
					else if(m_nItemCategory != -1)	//カテゴリー選択済みのとき
					{
						//フレームカウンタ加算
						m_lRun1FrameCount++;
						//10フレーム経過したとき
						if(m_lRun1FrameCount > 10)
						{
							//フェードイン/フェードアウト用カウンタを初期化
							m_lFrameCount = 0;

							//フレームカウント
							m_lRun1FrameCount = 0;
							//選択処理(未選択に)
							m_nItem = -1;
							//ページカウンタ初期化
							m_nItemListPage = 1;

							//ステータス変更
							m_enStatus = ModeEquipmentStatus.Run2;

							//装備品リスト更新
							m_lstItem.clear();
							// The category id, an int, is joined into the SQL text; distinct keeps
							// an item once, and Kana fixes the list order.
							String selectItem =
                                    "select distinct " +
                                    "ItemId " +
                                    "from " +
                                    "Mst_Item " +
                                    "where " +
                                    "ItemCategoryId = " + m_lstItemCategory.get(m_nItemCategory).ItemCategoryId() + " " +
                                    "order by " +
                                    "Kana";
							//検索(装備品)
							SQLiteCursor cItemCategory = (SQLiteCursor) m_db.rawQuery(selectItem, null);

							//カーソルが使用できるとき
							if(cItemCategory != null)
							{
								//カーソルから値を取得
								int nCount = cItemCategory.getCount();
								//先頭行にカーソルを移動
								cItemCategory.moveToFirst();
								// Each row builds an Item from m_db; an empty category leaves
								// m_lstItem empty, and Draw then shows 該当データなし.
								for (int i = 0; i < nCount; i++)
								{
									//カラム順のデータを取得
									int nItemId = cItemCategory.getInt(0);

									//アイテムオブジェクトを生成
									Item item = new Item(m_db, nItemId);	//装備品

									//リストに追加
									m_lstItem.add(item);

									//カーソルを1行下へ移動
									cItemCategory.moveToNext();
								}
								//カーソルを閉じる
								cItemCategory.close();
							}

							//描画座標
							m_lstRectItemList.clear();	//装備品リスト
							// Slots 0 to 7 form the left column and 8 to 15 the right, each 90
							// high from y 120: slot 9 is x 360..700, y 210..310.
							for(int i = 0; i < 16; i++)
							{
								RectF item = new RectF();	//アイテム
								//左列/右列で処理を分岐
								if(i < 8)
								{
									item.set(
											m_oDispConv.getX(20),
											m_oDispConv.getY(120 + i * 90),
											m_oDispConv.getX(360),
											m_oDispConv.getY(220 + i * 90));	//アイテムの座標
								}
								else
								{
									item.set(
											m_oDispConv.getX(360),
											m_oDispConv.getY(120 + (i - 8) * 90),
											m_oDispConv.getX(700),
											m_oDispConv.getY(220 + (i - 8) * 90));	//アイテムの座標
								}
								m_lstRectItemList.add(item);
							}
						}
					}
				}
				// Run1 keeps m_lFrameCount counting, so returning here from another screen skips
				// the wait and the fade.
				break;
			// While nothing is picked, touches select, page, or leave; once m_nItem is set, only
			// the counter runs until Run3 takes over.
			case Run2:		//処理2(装備品一覧)

				//フレームカウント
				m_lFrameCount++;

				//フェードイン/フェードアウト中は処理しない
				if(m_lFrameCount >= 25)
				{
					//装備品未選択のとき
					if(m_nItem == -1)
					{
						//描画座標設定済みのとき
						if(m_oDispConv != null)
						{
							//選択項目リスト(アイテム)
							for(int i = 0; i < m_lstRectItemList.size() && m_nItem == -1; i++)
							{
								//選択項目がタッチされているとき
								if(m_oUserControl.isTouch(m_lstRectItemList.get(i)) &&
										(m_nItemListPage - 1) * 16 + i < m_lstItem.size())
								{
									//タッチ済みにする
									m_oUserControl.setTouchUsed();
									//装備品を選択
									m_nItem = (m_nItemListPage - 1) * 16 + i;
									// A touch on an empty slot of the last page is ignored by the
									// bound check, e.g. 20 items, page 2, slot 5: 16 + 5 = 21 is
									// not below 20.
									m_lRun2FrameCount = 0;	//Run2フレームカウント
								}
							}
							//ページめくりボタン
							if(m_nItemListPage > 1 && 		//前のページボタン
									m_oUserControl.isTouch(m_rectBackPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを戻す
								m_nItemListPage--;
							}
							// Page count is (size - 1) / 16 + 1: 33 items give 3 pages; with no
							// items Java's truncation makes (-1) / 16 zero, so there is one page
							// and no next button.
							if(m_nItemListPage < (m_lstItem.size() - 1) / 16 + 1 &&	//次のページボタン
									m_oUserControl.isTouch(m_rectNextPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを進める
								m_nItemListPage++;
							}
							//カテゴリーへ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItemCategory) || m_oUserControl.BackKey())
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択処理(未選択に)
								m_lRun1FrameCount = 0;	//Run1フレームカウント
								// Going back keeps m_lFrameCount, already at least 25, so Run1
								// takes input at once and Draw fades nothing.
								m_nItemCategory = -1;	//カテゴリー
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run1;
							}
							//トップへボタンがタッチされたとき
							if(m_oUserControl.isTouch(m_rectTopBack))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//スレッドの終了
								m_enStatus = ModeEquipmentStatus.End;
							}
						}
					}
					else if(m_nItem != -1)	//装備品選択済みのとき
					{
						//フレームカウンタ加算
						m_lRun2FrameCount++;
						//10フレーム経過したとき
						if(m_lRun2FrameCount > 10)
						{
							//フェードイン/フェードアウト用カウンタを初期化
							m_lFrameCount = 0;

							//フレームカウント
							m_lRun2FrameCount = 0;
							//ページカウンタ(装備品詳細情報画面)
							m_nIInfoT1CollectingPage = 1;		//(基本情報)採集フィールド
							// All three detail pages restart at 1 and every sub window is closed
							// for each newly opened item.
							m_nIInfoT1MonsterPage = 1;			//(基本情報)モンスター
							m_nIInfoT3RecipePage = 1;			//(レシピ)レシピ
							//切替ボタン
							m_nSubFieldIndex = -1;						//フィールド詳細情報表示
							m_nSubMonsterIndex = -1;					//モンスター詳細情報表示
							m_nSubRecipeIndex = -1;						//レシピ詳細情報表示
							// Run3 opens on the basic tab.
							m_nInfoToggle = 1;							//詳細情報用切替ボタン

							//ステータス変更
							m_enStatus = ModeEquipmentStatus.Run3;
							//選択済み装備品のデータ取得
							Item oItem = m_lstItem.get(m_nItem);
							//採集フィールド・モンスター・商店を取得して、フィールド・モンスターごとの出現情報を取得
							oItem.SetCollecting(m_db);
							// Each collecting field loads its own collecting items and monsters,
							// which the field sub window lists.
							for(int i = 0; i < oItem.Collectings().size(); i++)
							{
								oItem.Collectings().get(i).SetCollectings(m_db);
								oItem.Collectings().get(i).SetMonsters(m_db);
							}
							// Each drop monster then loads its fields, which the monster sub
							// window lists under 主な生息地.
							oItem.SetDropMonsters(m_db);
							for(int i = 0; i < oItem.Monsters().size(); i++)
							{
								oItem.Monsters().get(i).SetFields(m_db);
							}
							// Shops decide whether the shop tab is enabled and fill that tab.
							oItem.SetShops(m_db);

							//レシピを取得して、レシピごとのドロップモンスター・商店を取得
							oItem.SetRecipes(m_db);
							// Each recipe loads its drop monsters and shops, which the recipe
							// window uses to say how the recipe book is obtained.
							for(int i = 0; i < oItem.Recipes().size(); i++)
							{
								oItem.Recipes().get(i).SetDropMonsters(m_db);
								oItem.Recipes().get(i).SetShops(m_db);
							}
						}
					}
				}
				// The status was set to Run3 before these loads, but Draw cannot see it until this
				// frame ends, since m_bLockRun stays true until then.
				break;
			// Each tab handles only its own buttons; the category, item list and top buttons
			// repeat in all three.
			case Run3:		//処理3(装備品詳細情報)

				//フレームカウント
				m_lFrameCount++;

				//フェードイン/フェードアウト中は処理しない
				if(m_lFrameCount >= 25)
				{
					//描画座標設定済みのとき
					if(m_oDispConv != null)
					{
						//基本情報表示中
						if(m_nInfoToggle == 1)
						{
							//サブ画面表示中のとき
							if(m_nSubFieldIndex != -1 || m_nSubMonsterIndex != -1)
							{
								//ウィンドウ閉じるボタン
								if(m_oUserControl.isTouch(m_rectSubWindowClose) || m_oUserControl.BackKey())
								{
									//タッチ済みにする
									m_oUserControl.setTouchUsed();

									//サブ画面を閉じる
									m_nSubFieldIndex = -1;
									// Both indexes are cleared, so whichever of the two windows
									// was open is closed.
									m_nSubMonsterIndex = -1;
								}
								// This break leaves the switch, not a loop. While a field or
								// monster sub window is open, only its close button and the back
								// key are checked, so
								// the list slots, tabs and navigation underneath do nothing. The
								// close button (x 540..690, y 820..900) overlaps the recipe tab (x
								// 480..670, y 830..910).
								break;
							}

							//選択項目リスト(採集フィールド)
							for(int i = 0; i < m_lstRectIInfoT1Collecting.size(); i++)
							{
								//選択項目がタッチされているとき
								if(m_oUserControl.isTouch(m_lstRectIInfoT1Collecting.get(i)))
								{
									//フィールド表示ボタン
									//items.size() <= 6のとき(ページ移動無し)
									if(m_lstItem.get(m_nItem).Collectings().size() <= 6)
									{
										//表示要素のとき
										if(i < m_lstItem.get(m_nItem).Collectings().size())
										{
											//タッチ済みにする
											m_oUserControl.setTouchUsed();
											//フィールド(サブ)を表示
											m_nSubFieldIndex = i;
										}
									}
									//items.size() > 6のとき(ページ移動有り)
									else
									{
										//表示要素のとき
										if(i < 4 && i + (m_nIInfoT1CollectingPage - 1) * 4 <
												m_lstItem.get(m_nItem).Collectings().size())
										{
											//タッチ済みにする
											m_oUserControl.setTouchUsed();
											//フィールド(サブ)を表示
											m_nSubFieldIndex = i + (m_nIInfoT1CollectingPage - 1) * 4;
										}
									}
								}
							}
							//ページめくりボタン
							if(m_nIInfoT1CollectingPage > 1 && 												//前のページボタン
									m_oUserControl.isTouch(m_rectIInfoT1CollectingBackPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを戻す
								m_nIInfoT1CollectingPage--;
							}
							// Next page needs more than six fields and a page below (size - 1) / 4
							// + 1: 9 fields give 3 pages, and page 3 shows only field index 8.
							if(m_lstItem.get(m_nItem).Collectings().size() > 6 && 											//次のページボタン
									m_nIInfoT1CollectingPage < (m_lstItem.get(m_nItem).Collectings().size() - 1) / 4 + 1 &&
									m_oUserControl.isTouch(m_rectIInfoT1CollectingNextPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを進める
								m_nIInfoT1CollectingPage++;
							}

							//選択項目リスト(ドロップモンスター)
							for(int i = 0; i < m_lstRectIInfoT1Monster.size(); i++)
							{
								//選択項目がタッチされているとき
								if(m_oUserControl.isTouch(m_lstRectIInfoT1Monster.get(i)))
								{
									//モンスター表示ボタン
									//items.size() <= 6のとき(ページ移動無し)
									if(m_lstItem.get(m_nItem).Monsters().size() <= 6)
									{
										//表示要素のとき
										if(i < m_lstItem.get(m_nItem).Monsters().size())
										{
											//タッチ済みにする
											m_oUserControl.setTouchUsed();
											//モンスター(サブ)を表示
											m_nSubMonsterIndex = i;
										}
									}
									//items.size() > 6のとき(ページ移動有り)
									else
									{
										//表示要素のとき
										if(i < 4 && i + (m_nIInfoT1MonsterPage - 1) * 4 <
												m_lstItem.get(m_nItem).Monsters().size())
										{
											//タッチ済みにする
											m_oUserControl.setTouchUsed();
											//モンスター(サブ)を表示
											m_nSubMonsterIndex = i + (m_nIInfoT1MonsterPage - 1) * 4;
										}
									}
								}
							}
							//ページめくりボタン
							if(m_nIInfoT1MonsterPage > 1 && 										//前のページボタン
									m_oUserControl.isTouch(m_rectIInfoT1MonsterBackPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを戻す
								m_nIInfoT1MonsterPage--;
							}
							// Monster paging follows the collecting rule: 7 monsters give (7 - 1)
							// / 4 + 1 = 2 pages.
							if(m_lstItem.get(m_nItem).Monsters().size() > 6 && 									//次のページボタン
									m_nIInfoT1MonsterPage < (m_lstItem.get(m_nItem).Monsters().size() - 1) / 4 + 1 &&
									m_oUserControl.isTouch(m_rectIInfoT1MonsterNextPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを進める
								m_nIInfoT1MonsterPage++;
							}

							//切替ボタン(商店)
							if(m_oUserControl.isTouch(m_rectIInfoToggle2) &&
									m_lstItem.get(m_nItem).Shops().size() > 0)
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//(商店)を表示
								m_nInfoToggle = 2;
							}
							//切替ボタン(レシピ)
							if(m_oUserControl.isTouch(m_rectIInfoToggle3) &&
									m_lstItem.get(m_nItem).Recipes().size() > 0)
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//(レシピ用)を表示
								m_nInfoToggle = 3;
							}
							//カテゴリーへ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItemCategory))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択項目をクリア(カテゴリーのみ)
								m_lRun3FrameCount = 0;	//Run3フレームカウント
								// m_nItem is left as it was; Run1 resets it on the next category
								// pick, and m_lFrameCount is not zeroed, so no fade or wait
								// follows.
								m_nItemCategory = -1;	//カテゴリー
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run1;
							}
							//装備品一覧へ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItem) ||
									m_oUserControl.isTouch(m_rectIInfoItemName) ||
									m_oUserControl.BackKey())
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択項目をクリア(装備品を未選択に)
								m_lRun3FrameCount = 0;	//Run3フレームカウント
								// Back to the list keeps m_nItemListPage, so the list reopens on
								// the page the item was picked from.
								m_nItem = -1;			//アイテム
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run2;
							}
							//トップへボタンがタッチされたとき
							if(m_oUserControl.isTouch(m_rectTopBack))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//スレッドの終了
								m_enStatus = ModeEquipmentStatus.End;
							}
						}
						//商店情報表示中
						else if(m_nInfoToggle == 2)
						{
							//サブ画面表示中のとき
							if(m_nSubFieldIndex != -1 || m_nSubMonsterIndex != -1)
							{
								//ウィンドウ閉じるボタン
								if(m_oUserControl.isTouch(m_rectSubWindowClose) || m_oUserControl.BackKey())
								{
									//タッチ済みにする
									m_oUserControl.setTouchUsed();

									//サブ画面を閉じる
									m_nSubFieldIndex = -1;
									// No handler in the shop tab sets either sub index, and
									// leaving the basic tab first needs both to be -1.
									m_nSubMonsterIndex = -1;
								}
								// As in the basic tab, an open sub window leaves the switch here
								// and blocks the buttons below.
								break;
							}

							//切替ボタン(基本)
							if(m_oUserControl.isTouch(m_rectIInfoToggle1))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//(基本情報)を表示
								m_nInfoToggle = 1;
							}
							//切替ボタン(レシピ)
							if(m_oUserControl.isTouch(m_rectIInfoToggle3) &&
									m_lstItem.get(m_nItem).Recipes().size() > 0)
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//(レシピ用)を表示
								m_nInfoToggle = 3;
							}
							//カテゴリーへ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItemCategory))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択項目をクリア(カテゴリーのみ)
								m_lRun3FrameCount = 0;	//Run3フレームカウント
								// Same return to Run1 as from the basic tab; the tab choice is set
								// again when the next item opens.
								m_nItemCategory = -1;	//カテゴリー
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run1;
							}
							//装備品一覧へ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItem) ||
									m_oUserControl.isTouch(m_rectIInfoItemName) ||
									m_oUserControl.BackKey())
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択項目をクリア(装備品を未選択に)
								m_lRun3FrameCount = 0;	//Run3フレームカウント
								// Returning to the list leaves the item's loaded data in
								// m_lstItem, and it is loaded again if the item is picked again.
								m_nItem = -1;			//アイテム
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run2;
							}
							//トップへボタンがタッチされたとき
							if(m_oUserControl.isTouch(m_rectTopBack))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//スレッドの終了
								m_enStatus = ModeEquipmentStatus.End;
							}
						}
						//レシピ情報表示中
						else if(m_nInfoToggle == 3)
						{
							//サブ画面表示中のとき
							if(m_nSubRecipeIndex != -1)
							{
								//ウィンドウ閉じるボタン
								if(m_oUserControl.isTouch(m_rectSubWindowClose) || m_oUserControl.BackKey())
								{
									//タッチ済みにする
									m_oUserControl.setTouchUsed();

									//サブ画面を閉じる
									m_nSubRecipeIndex = -1;
								}
								// While a recipe window is open, only closing it is handled; the
								// recipe rows, tabs and navigation wait.
								break;
							}

							//選択項目リスト(レシピ情報)
							for(int i = 0; i < m_lstRectIInfoT3Recipe.size(); i++)
							{
								//選択項目がタッチされているとき
								if(m_oUserControl.isTouch(m_lstRectIInfoT3Recipe.get(i)))
								{
									//レシピ表示ボタン
									//要素のとき
									if(i + (m_nIInfoT3RecipePage - 1) * 10 <
											m_lstItem.get(m_nItem).Recipes().size())
									{
										//タッチ済みにする
										m_oUserControl.setTouchUsed();
										//レシピ(サブ)を表示
										m_nSubRecipeIndex = i + (m_nIInfoT3RecipePage - 1) * 10;
									}
								}
							}
							//ページめくりボタン
							if(m_nIInfoT3RecipePage > 1 && 												//前のページボタン
									m_oUserControl.isTouch(m_rectIInfoT3RecipeBackPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを戻す
								m_nIInfoT3RecipePage--;
							}
							// No size check is needed as on the basic tab, because all ten rows
							// show recipes; 23 recipes give (23 - 1) / 10 + 1 = 3 pages.
							if(m_nIInfoT3RecipePage < (m_lstItem.get(m_nItem).Recipes().size() - 1) / 10 + 1 
									&& 											//次のページボタン
									m_oUserControl.isTouch(m_rectIInfoT3RecipeNextPage))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();
								//ページを進める
								m_nIInfoT3RecipePage++;
							}

							//切替ボタン(基本)
							if(m_oUserControl.isTouch(m_rectIInfoToggle1))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//(基本情報)を表示
								m_nInfoToggle = 1;
							}
							//切替ボタン(商店)
							if(m_oUserControl.isTouch(m_rectIInfoToggle2) &&
									m_lstItem.get(m_nItem).Shops().size() > 0)
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//(商店)を表示
								m_nInfoToggle = 2;
							}
							//カテゴリーへ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItemCategory))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択項目をクリア(カテゴリーのみ)
								m_lRun3FrameCount = 0;	//Run3フレームカウント
								// Same category return as in the other two tabs.
								m_nItemCategory = -1;	//カテゴリー
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run1;
							}
							//装備品一覧へ戻るボタン
							if(m_oUserControl.isTouch(m_rectSelectItem) ||
									m_oUserControl.isTouch(m_rectIInfoItemName) ||
									m_oUserControl.BackKey())
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//選択項目をクリア(装備品を未選択に)
								m_lRun3FrameCount = 0;	//Run3フレームカウント
								// Same list return as in the other two tabs.
								m_nItem = -1;			//アイテム
								//ステータス変更
								m_enStatus = ModeEquipmentStatus.Run2;
							}
							//トップへボタンがタッチされたとき
							if(m_oUserControl.isTouch(m_rectTopBack))
							{
								//タッチ済みにする
								m_oUserControl.setTouchUsed();

								//スレッドの終了
								m_enStatus = ModeEquipmentStatus.End;
							}
						}
					}
				}
				// Run3 has no per-frame counter of its own; m_lFrameCount alone gates input.
				break;
			// End does its work in a single call and then goes straight back to Start.
			case End:		//終了

				//ビットマップの解放
				recycleBitmap();
				//開始ステータスに戻す
				m_enStatus = ModeEquipmentStatus.Start;
				//動作ステータスを変更
				retStatus = MainStatus.Title;
				// Title is returned for this one call; the next visit sees Start and rebuilds
				// lists and layout.
				break;
			// Every value of ModeEquipmentStatus used here has a case, so this branch only ends
			// the switch.
			default:
				break;
			}

			//実行領域をアンロック
			m_bLockRun = false;
		}

		//動作ステータスを返す
		return retStatus;
	}

	/**
	 * 描画
	 * @param holder			サーフェイスホルダー
	 * @param width				描画範囲(幅)
	 * @param height			描画範囲(高さ)
	 */
	public void Draw(SurfaceHolder holder, int width, int height)
	{
		//描画座標が未設定のとき
		if(m_oDispConv == null)
		{
			//描画座標設定
			m_oDispConv = new DisplayConverter(width, height);
		}

		//スレッドの状態が開始・終了のとき、更新領域ロックのとき
		synchronized(this)
		{
			// Start and End frames are skipped, and so is any frame where Run is in progress;
			// m_bLockDraw is set inside the same lock, so Run cannot begin between the check and
			// the copy.
			if(m_enStatus.equals(ModeEquipmentStatus.Start) ||
					m_enStatus.equals(ModeEquipmentStatus.End) ||
					m_bLockRun == true)
			{
				//描画しない
				return;
			}

			//描画領域をロック
			m_bLockDraw = true;
		}
		//スレッドの状態を取得
		ModeEquipmentStatus enStatus = m_enStatus;

		//データをコピー
		int				nItemCategory = m_nItemCategory;			//カテゴリー(0の配列参照。-1＝未選択)
		// Copies of the fields Run changes on touch, so one frame is drawn from one consistent
		// set; the lists and page fields of the detail tabs are still read directly.
		int				nItem = m_nItem;							//装備品(0の配列参照。-1＝未選択)
		int				nItemListPage = m_nItemListPage;			//装備品リストのページ(1の配列参照)
		int				nSubFieldIndex = m_nSubFieldIndex;			//フィールド詳細情報表示(-1＝表示なし)
		int				nSubMonsterIndex = m_nSubMonsterIndex;		//モンスター詳細情報表示(-1＝表示なし)
		int				nSubRecipeIndex = m_nSubRecipeIndex;		//レシピ詳細情報表示(-1＝表示なし)
		int				nInfoToggle = m_nInfoToggle;				//詳細情報用切替ボタン(1-基本 2-商店 3-レシピ)
        // Drives the fade at the end of this method.
        long			lFrameCount = m_lFrameCount;			//フレームカウント(動画用)

		//描画領域をアンロック
		m_bLockDraw = false;

		//描画処理中ロック
		m_bLockDrawing = true;

		//キャンバスの取得
		Canvas		canvas = holder.lockCanvas();

		//キャンバスが取得できたとき
		if(canvas!=null)
		{
			// The finally block posts the canvas and clears m_bLockDrawing even if drawing throws.
			try{
				//背景色設定
				canvas.drawColor(Color.BLACK);

				//分岐
				switch(enStatus)
				{
				// Categories are drawn in light blue, with the one just picked in yellow during
				// the short delay before Run2.
				case Run1:		//処理1(カテゴリー選択)

					//枠の表示
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectItemCategoryWindow), m_oDispConv.getScale());
					//アイテムの表示
					for(int i = 0; i < m_lstRectItemCategory.size(); i++)
					{
						if(nItemCategory != i)
							m_oTextManager.drawTextCenterN(canvas, m_lstRectItemCategory.get(i), m_lstItemCategory.get(i).Name(), 0, TextColor.Lightblue,40.0f * m_oDispConv.getScale());
						else
							m_oTextManager.drawTextCenterN(canvas, m_lstRectItemCategory.get(i), m_lstItemCategory.get(i).Name(), 0, TextColor.Yellow,40.0f * m_oDispConv.getScale());
					}
					// The first heading sits at the top; the second is the same box moved down by
					// m_nLinePos, already in pixels, so it lands just under the divider.
					RectF	rect = new RectF();
					rect.set(m_oDispConv.getX(30),m_oDispConv.getY(20),
							m_oDispConv.getX(690),m_oDispConv.getY(120));
					m_oTextManager.drawTextLeftN(canvas,rect,"消費アイテム",0,TextColor.White,54f * m_oDispConv.getScale());
					rect.set(m_oDispConv.getX(30),m_oDispConv.getY(20) + m_nLinePos,
							m_oDispConv.getX(690),m_oDispConv.getY(120) + m_nLinePos);
					m_oTextManager.drawTextLeftN(canvas,rect,"素材",0,TextColor.White,54f * m_oDispConv.getScale());

					// A new Paint is made each frame for the divider between the two category
					// groups.
					Paint paintLine = new Paint();
					paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
					paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());
					canvas.drawLine(m_oDispConv.getX(30), m_nLinePos, m_oDispConv.getX(690), m_nLinePos,paintLine);
					break;
				// nItemCategory is valid here, since Run2 is only reached after a category is
				// picked.
				case Run2:		//処理2(アイテム一覧)

					//選択済みカテゴリーの表示
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItemCategory), m_oDispConv.getScale());
					// The selected category stays visible above the list and is also the touch
					// target for going back.
					m_oTextManager.drawTextCenterN(
							canvas,
							m_rectSelectItemCategory,
							m_lstItemCategory.get(nItemCategory).Name(),
							0,
							TextColor.Yellow,
							40.0f * m_oDispConv.getScale());
					//スクロールウィンドウ
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectItemListWindow), m_oDispConv.getScale());
					//アイテムリストの表示
					if(m_lstItem.size() > 0)		//アイテムが0個でないとき
					{
						// Only slots with an item behind them are drawn, so the last page may be
						// partly empty.
						for(int i = 0; i < m_lstRectItemList.size(); i++)
						{
							//要素のあるとき
							if((nItemListPage - 1) * 16 + i < m_lstItem.size())
							{
								//文字色を分岐
								if(nItem != (nItemListPage - 1) * 16 + i)	//非選択部分
								{
									// Same index formula as Run's touch test, (page - 1) * 16 +
									// slot, so the drawn name and the touched item match.
									m_oTextManager.drawTextCenterN(canvas, m_lstRectItemList.get(i), m_lstItem.get((nItemListPage - 1) * 16 + i).Name(), 0, TextColor.Lightblue,35.0f * m_oDispConv.getScale());
								}
								else										//選択部分
								{
									m_oTextManager.drawTextCenterN(canvas, m_lstRectItemList.get(i), m_lstItem.get((nItemListPage - 1) * 16 + i).Name(), 0, TextColor.Yellow,35.0f * m_oDispConv.getScale());
								}
							}
						}
						//ページ表示
						if(m_lstItem.size() > 16)		//ページ番号
						{
							// The page buttons and page number appear only when there are more
							// than 16 items, matching the page-turn checks in Run.
							if(nItemListPage > 1)
								m_oTextManager.drawTextLeftN(canvas, m_rectBackPage, "まえへ", 0, TextColor.Yellow,40.0f * m_oDispConv.getScale());
							if(nItemListPage < (m_lstItem.size() - 1) / 16 + 1)
								m_oTextManager.drawTextRightN(canvas, m_rectNextPage, "つぎへ", 0, TextColor.Yellow,40.0f * m_oDispConv.getScale());
						}
						// The page number is centered in the gap between the back and next
						// buttons.
						RectF rectPage = new RectF();
						rectPage.set(m_rectBackPage.right,m_rectBackPage.top,
									m_rectNextPage.left,m_rectBackPage.bottom);
						// The page number is shown as current／total in full-width digits, e.g.
						// page 2 of 3 reads ２／３.
						m_oTextManager.drawTextCenterN(canvas, rectPage, ConvertNumToZen(m_nItemListPage) + "／" + ConvertNumToZen((m_lstItem.size() - 1) / 16 + 1), 0, TextColor.White,40.0f * m_oDispConv.getScale());
					}
					else	//アイテムが0個のとき
					{
						// With no items the message goes in the first slot's box.
						m_oTextManager.drawTextCenterD(canvas, m_lstRectItemList.get(0), "該当データなし", 0, TextColor.White,35.0f * m_oDispConv.getScale());
					}
					break;
				// The header draws both selected boxes, then the tab body, then any open sub
				// window on top.
				case Run3:		//処理3(アイテム詳細画面)

					//選択済みカテゴリーの表示
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItemCategory), m_oDispConv.getScale());
					m_oTextManager.drawTextCenterN(
							canvas,
							m_rectSelectItemCategory,
							m_lstItemCategory.get(nItemCategory).Name(),
							0,
							TextColor.Yellow,
							40.0f * m_oDispConv.getScale());
					//選択済みアイテム
					DrawCommon.drawWindowBasic(canvas, new RectF(m_rectSelectItem), m_oDispConv.getScale());
					m_oTextManager.drawTextCenterN(
							canvas,
							m_rectSelectItem,
							m_lstItem.get(nItem).Name(),
							0,
							TextColor.Yellow,
							40.0f * m_oDispConv.getScale());

					//基本情報表示(メイン画面表示)
					if(nInfoToggle == 1)
					{
						// Each tab method redraws the tab buttons with its own tab in lime.
						drawItemInfo1(canvas,m_lstItem.get(nItem));
					}
					//商店情報表示(メイン画面表示)
					else if(nInfoToggle == 2)
					{
						drawItemInfo2(canvas,m_lstItem.get(nItem));
					}
					//レシピ情報表示(メイン画面表示)
					else if(nInfoToggle == 3)
					{
						drawItemInfo3(canvas,m_lstItem.get(nItem));
					}

					//採集フィールドのサブ画面表示
					if(nSubFieldIndex != -1)
					{
						// A translucent black fill over the tab body dims it behind the sub
						// window.
						canvas.drawColor(0xC8000000);
						drawFieldInfo(canvas,m_lstItem.get(nItem).
								Collectings().get(nSubFieldIndex));
					}
					//ドロップモンスターのサブ画面表示
					if(nSubMonsterIndex != -1)
					{
						canvas.drawColor(0xC8000000);
						drawMonsterInfo(canvas,m_lstItem.get(nItem).
								Monsters().get(nSubMonsterIndex));
					}
					//レシピ情報のサブ画面表示
					if(nSubRecipeIndex != -1)
					{
						canvas.drawColor(0xC8000000);
						drawRecipeInfo(canvas,m_lstItem.get(nItem).
								Recipes().get(nSubRecipeIndex));
					}
					break;
				// Start and End never reach here, since they return early above.
				default:
					//何もしない
					break;
				}

				//トップへボタン
				DrawCommon.drawWindowBasic(canvas, new RectF(m_rectTopBack), m_oDispConv.getScale());	//枠の描画
				// The top button is drawn on every screen, even under an open sub window.
				m_oTextManager.drawTextCenterN(canvas, m_rectTopBack, "トップへ", 0, TextColor.White,40.0f * m_oDispConv.getScale());

				//フェードイン/フェードアウトの描画
				if(enStatus.equals(ModeEquipmentStatus.Run1))	//処理1(カテゴリー選択)のとき
				{
					//フェードイン中
					if(lFrameCount < 5)
					{
						//画面を黒で塗りつぶす
						canvas.drawColor(Color.BLACK);
					}
					//フェードアウト中
					else if(lFrameCount >= 5 &&
							lFrameCount < 25)
					{
						//透明度を計算
						int nAlpha = (int)(255 - (lFrameCount - 5) * 13);

						//画面を黒で塗りつぶす(透明度あり)
						if(nAlpha > 0)
						{
							// Multiplying by 0x1000000 moves the alpha into the top byte of a
							// black ARGB color: frame 10 gives 255 - 5 * 13 = 190, i.e.
							// 0xBE000000; by frame 24 it is 8.
							canvas.drawColor(nAlpha * 0x1000000);
						}
					}
				}
			}
			finally
			{
				//キャンバスが取得できたとき
				if(canvas != null)
				{
					//キャンバスを解放する
					holder.unlockCanvasAndPost(canvas);
				}

				//描画領域ロック解除
				// Cleared even when a draw call throws, or End would wait for it for ever.
				m_bLockDrawing = false;
			}
		}
		else
		{
			//描画領域ロック解除
			m_bLockDrawing = false;
		}
	}

	/**
	 * ビットマップの読み込み
	 */
	private void loadBitmap()
	{
	}

	/**
	 * ビットマップの解放
	 */
	private void recycleBitmap()
	{
		//描画中は処理しない
		while(m_bLockDrawing == true){
			// Waits in 10 ms steps; this is all End waits for before reporting Title.
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// After an interrupt the wait keeps looping until m_bLockDrawing is clear.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 数字を全角文字にして返すプライベート関数
	 * @param nNum 番号
	 * @return 全角文字の数字
	 */
	private String ConvertNumToZen(int nNum)
	{
		//引数をStringBufferに変換
		StringBuffer strBuf = new StringBuffer(Integer.toString(nNum));
		// The result is built one character at a time from the decimal text of nNum.
		String strNum = "";	//戻り値用

		//値の変換
		for(int i = 0; i < strBuf.length(); i++)
		{
			// Characters without a case, such as a minus sign, are skipped, so -12 comes out as
			// １２.
			char chNum = strBuf.charAt(i);
			switch(chNum)
			{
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

		// Full-width digits match the full-width text around them, such as the ／ between page
		// numbers.
		return strNum;
	}

	/**
	 * 装備品情報表示処理(基本情報表示時)
	 * @param canvas			描画キャンバス
	 * @param selectedItem		選択中のアイテム情報
	 */
	private void drawItemInfo1(Canvas canvas, Item selectedItem)
	{
		//変数初期化
		RectF rect = new RectF();
		// Line paint for the dividers between sections of this tab.
		Paint paintLine = new Paint();
		paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
		paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());

		//表示枠(装備品名〜下部、切替ボタンは別処理)
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		// The frame covers y 110..930; the tab buttons are drawn over its bottom afterwards.
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		//アイテム名
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, selectedItem.Name(), 0, TextColor.Yellow,64.0f * m_oDispConv.getScale());
		// The divider under the item name follows the name box's bottom edge.
		canvas.drawLine(m_oDispConv.getX(30), m_rectIInfoItemName.bottom, m_oDispConv.getX(690), m_rectIInfoItemName.bottom,paintLine);
		//分類・カテゴリー
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(210),
				m_oDispConv.getX(690),
				m_oDispConv.getY(270));
		// Item type and category on one line, category in full-width brackets.
		m_oTextManager.drawTextCenterN(
				canvas,
				rect,
				selectedItem.ItemType().Name() + "（" + selectedItem.ItemCategory().Name() + "）",
				0,
				TextColor.White,
				40.0f * m_oDispConv.getScale());
		//買い値・売り値
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(270),
				m_oDispConv.getX(340),
				m_oDispConv.getY(330));
		// The buy label is drawn left in the box and the value right, so both share one rectangle.
		m_oTextManager.drawTextLeftN(canvas,rect,"買い値",0,TextColor.White,32f * m_oDispConv.getScale());
		// A buy price of zero with a sell price above zero shows バザーのみ; zero for both, or a
		// negative buy value, falls through to 調査中.
		if(selectedItem.Buy() > 0)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					ConvertNumToZen(selectedItem.Buy()),
					0,
					TextColor.White,
					32f * m_oDispConv.getScale());
		}
		else if(selectedItem.Buy() == 0 && selectedItem.Sell() > 0)
		{
			m_oTextManager.drawTextRightN(canvas,rect,"バザーのみ",0,TextColor.White,32f * m_oDispConv.getScale());
		}
		else
		{
			// Unknown values are drawn with drawTextRightD instead of the N form used for real
			// values.
			m_oTextManager.drawTextRightD(canvas,rect,"調査中",0,TextColor.White,32f * m_oDispConv.getScale());
		}

		rect.set(
				m_oDispConv.getX(380),
				m_oDispConv.getY(270),
				m_oDispConv.getX(690),
				m_oDispConv.getY(330));
		m_oTextManager.drawTextLeftN(canvas,rect,"売り値",0,TextColor.White,32f * m_oDispConv.getScale());
		// Sell has no bazaar case; any value not above zero shows 調査中.
		if(selectedItem.Sell() > 0)
		{
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					ConvertNumToZen(selectedItem.Sell()),
					0,
					TextColor.White,
					32f * m_oDispConv.getScale());
		}
		else
		{
			m_oTextManager.drawTextRightD(canvas,rect,"調査中",0,TextColor.White,32f * m_oDispConv.getScale());
		}

		canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(330), m_oDispConv.getX(690), m_oDispConv.getY(330),paintLine);

		//備考
		rect.set(
				m_oDispConv.getX(40),
				m_oDispConv.getY(330),
				m_oDispConv.getX(690),
				m_oDispConv.getY(390));
		// An empty remark string shows a placeholder instead.
		if(selectedItem.Remarks().length() > 0)
		{
			m_oTextManager.drawTextLeftN(canvas,rect,selectedItem.Remarks(),0,TextColor.White,32f * m_oDispConv.getScale());
		}
		else
		{
			m_oTextManager.drawTextLeftN(canvas,rect,"\u2010\u2010\u2010",0,TextColor.White,32f * m_oDispConv.getScale());
		}

		canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(390), m_oDispConv.getX(690), m_oDispConv.getY(390),paintLine);

		//採集フィールド
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(390),
				m_oDispConv.getX(690),
				m_oDispConv.getY(450));
		m_oTextManager.drawTextLeftN(canvas,rect,"採集フィールド",0,TextColor.White,40.0f * m_oDispConv.getScale());
		// When there are no fields, a note is drawn where the first slot would be.
		if(selectedItem.Collectings().size() > 0)		//採集フィールドが0個でないとき
		{
			// Six or fewer fields use all six slots, matching Run, which takes any slot below the
			// field count without paging.
			if(selectedItem.Collectings().size() <= 6)	//採集フィールドが6個以下のとき
			{
				for(int i = 0; i < selectedItem.Collectings().size(); i++)
				{
					m_oTextManager.drawTextCenterN(canvas,m_lstRectIInfoT1Collecting.get(i),selectedItem.
							Collectings().get(i).Name(),0,TextColor.Lightblue,32.0f * m_oDispConv.getScale());
				}
			}
			else	//採集フィールドが6個よりも多いとき
			{
				// Above six, four per page in slots 0 to 3: on page 2 slot i shows field (2 - 1) *
				// 4 + i.
				for(int i = 0; i < 4; i++)
				{
					//要素のとき
					if((m_nIInfoT1CollectingPage - 1) * 4 + i <
							selectedItem.Collectings().size())
					{
						m_oTextManager.drawTextCenterN(
								canvas,
								m_lstRectIInfoT1Collecting.get(i),
								selectedItem.Collectings().get
								((m_nIInfoT1CollectingPage - 1) * 4 + i).Name(),
								0,
								TextColor.Lightblue,
								32.0f * m_oDispConv.getScale());
					}
				}
				// Page labels show only when there is a page in that direction, matching the
				// checks in Run.
				if(m_nIInfoT1CollectingPage > 1)
					m_oTextManager.drawTextLeftN(
							canvas,
							m_rectIInfoT1CollectingBackPage,
							"まえへ",
							0,
							TextColor.Yellow,
							35.0f * m_oDispConv.getScale());
				if(m_nIInfoT1CollectingPage < (selectedItem.Collectings().size() - 1) / 4 + 1)
					m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1CollectingNextPage, "つぎへ", 0, TextColor.Yellow,35.0f * m_oDispConv.getScale());
				rect.set(m_rectIInfoT1CollectingBackPage.right,m_rectIInfoT1CollectingBackPage.top,
						m_rectIInfoT1CollectingNextPage.left,m_rectIInfoT1CollectingBackPage.bottom);
				// Page total is (size - 1) / 4 + 1, the same formula Run uses.
				m_oTextManager.drawTextCenterN(canvas, rect, ConvertNumToZen(m_nIInfoT1CollectingPage) + "／" + ConvertNumToZen((selectedItem.Collectings().size() - 1) / 4 + 1), 0, TextColor.White,35.0f * m_oDispConv.getScale());
			}
		}
		else								//採集フィールドが0のとき
		{
			rect.set(
					m_oDispConv.getX(30),
					m_oDispConv.getY(450),
					m_oDispConv.getX(350),
					m_oDispConv.getY(500));
			// The note sits in the first slot's box.
			m_oTextManager.drawTextLeftD(canvas, rect, "該当アイテムなし", 0, TextColor.White,32.0f * m_oDispConv.getScale());
		}

		// The divider at y 600 ends the collecting section, under its page button row.
		canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(600), m_oDispConv.getX(690), m_oDispConv.getY(600),paintLine);

		//ドロップモンスター
		rect.set(
				m_oDispConv.getX(30),
				m_oDispConv.getY(600),
				m_oDispConv.getX(690),
				m_oDispConv.getY(660));
		m_oTextManager.drawTextLeftN(canvas, rect, "ドロップモンスター", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		// Same paging scheme as the collecting fields, using m_nIInfoT1MonsterPage and the monster
		// slots.
		if(selectedItem.Monsters().size() > 0)		//モンスターが0個でないとき
		{
			if(selectedItem.Monsters().size() <= 6)	//モンスターが6個以下のとき
			{
				for(int i = 0; i < selectedItem.Monsters().size(); i++)
				{
					m_oTextManager.drawTextCenterN(canvas,m_lstRectIInfoT1Monster.get(i),selectedItem.
							Monsters().get(i).Name(),0,TextColor.Lightblue,32.0f * m_oDispConv.getScale());
				}
			}
			else	//モンスターが6個よりも多いとき
			{
				// Four monsters per page; e.g. 10 monsters on page 3 shows indexes 8 and 9 only.
				for(int i = 0; i < 4; i++)
				{
					//要素のとき
					if((m_nIInfoT1MonsterPage - 1) * 4 + i <
							selectedItem.Monsters().size())
					{
						m_oTextManager.drawTextCenterN(
								canvas,
								m_lstRectIInfoT1Monster.get(i),
								selectedItem.Monsters().get
								((m_nIInfoT1MonsterPage - 1) * 4 + i).Name(),
								0,
								TextColor.Lightblue,
								32.0f * m_oDispConv.getScale());
					}
				}
				if(m_nIInfoT1MonsterPage > 1)
					m_oTextManager.drawTextLeftN(
							canvas,
							m_rectIInfoT1MonsterBackPage,
							"まえへ",
							0,
							TextColor.Yellow,
							35.0f * m_oDispConv.getScale());
				if(m_nIInfoT1MonsterPage < (selectedItem.Monsters().size() - 1) / 4 + 1)
					m_oTextManager.drawTextRightN(canvas, m_rectIInfoT1MonsterNextPage, "つぎへ", 0, TextColor.Yellow,35.0f * m_oDispConv.getScale());
				rect.set(m_rectIInfoT1MonsterBackPage.right,m_rectIInfoT1MonsterBackPage.top,
						m_rectIInfoT1MonsterNextPage.left,m_rectIInfoT1MonsterBackPage.bottom);
				m_oTextManager.drawTextCenterN(canvas, rect, ConvertNumToZen(m_nIInfoT1MonsterPage) + "／" + ConvertNumToZen((selectedItem.Monsters().size() - 1) / 4 + 1), 0, TextColor.White,35.0f * m_oDispConv.getScale());
			}
		}
		else								//モンスターが0のとき
		{
			rect.set(
					m_oDispConv.getX(30),
					m_oDispConv.getY(660),
					m_oDispConv.getX(350),
					m_oDispConv.getY(710));
			m_oTextManager.drawTextLeftD(canvas, rect, "該当モンスターなし", 0, TextColor.White,32.0f * m_oDispConv.getScale());
		}

		// The divider at y 810 closes the monster section just above the tab buttons.
		canvas.drawLine(m_oDispConv.getX(30), m_oDispConv.getY(810), m_oDispConv.getX(690), m_oDispConv.getY(810),paintLine);

		//切替ボタンの表示
		//基本情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle1), m_oDispConv.getScale());
		// Lime marks the tab in view; tabs with nothing to show are drawn with drawTextCenterD.
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle1, "基本", 0, TextColor.Lime,40.0f * m_oDispConv.getScale());
		//商店情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle2), m_oDispConv.getScale());
		// Same condition as Run uses to accept a touch on the shop tab.
		if(selectedItem.Shops().size() > 0)
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		//レシピ情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle3), m_oDispConv.getScale());
		if(selectedItem.Recipes().size() > 0)
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White,40.0f * m_oDispConv.getScale());
	}

	/**
	 * 装備品情報表示処理(商店表示時)
	 * @param canvas			描画キャンバス
	 * @param selectedItem		選択中のアイテム情報
	 */
	private void drawItemInfo2(Canvas canvas, Item selectedItem)
	{
		//変数初期化
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
		paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());

		//表示枠(装備品名〜下部、切替ボタンは別処理)
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		//アイテム名
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, selectedItem.Name(), 0, TextColor.Yellow,64.0f * m_oDispConv.getScale());
		canvas.drawLine(m_oDispConv.getX(30), m_rectIInfoItemName.bottom, m_oDispConv.getX(690), m_rectIInfoItemName.bottom,paintLine);

		//商店のあるフィールド(基本情報の採集フィールドと同じ枠)
		for(int i = 0; i < selectedItem.Shops().size() && i < m_lstRectIInfoT1Collecting.size(); i++)
		{
			// Shops reuse the six collecting slots; the loop stops at six with no paging, so
			// further shops are not shown.
			m_oTextManager.drawTextCenterN(canvas,m_lstRectIInfoT1Collecting.get(i),selectedItem.
					Shops().get(i).Name(),0,TextColor.Lightblue,32.0f * m_oDispConv.getScale());
		}

		//切替ボタンの表示
		//基本情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle1, "基本", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		//商店情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle2), m_oDispConv.getScale());
		// The shop tab is lime here, and the basic tab is always drawn as available.
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.Lime,40.0f * m_oDispConv.getScale());
		//レシピ情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle3), m_oDispConv.getScale());
		if(selectedItem.Recipes().size() > 0)
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.White,40.0f * m_oDispConv.getScale());
	}

	/**
	 * 装備品情報表示処理(レシピ表示時)
	 * @param canvas			描画キャンバス
	 * @param selectedItem		選択中のアイテム情報
	 */
	private void drawItemInfo3(Canvas canvas, Item selectedItem)
	{
		//変数初期化
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
		paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());

		//表示枠(装備品名〜下部、切替ボタンは別処理)
		rect.set(m_oDispConv.getX(10), m_oDispConv.getY(110), m_oDispConv.getX(710), m_oDispConv.getY(930));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());

		//アイテム名
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoItemName, selectedItem.Name(), 0, TextColor.Yellow,64.0f * m_oDispConv.getScale());
		canvas.drawLine(m_oDispConv.getX(30), m_rectIInfoItemName.bottom, m_oDispConv.getX(690), m_rectIInfoItemName.bottom,paintLine);

		//レシピ情報表示
		for (int i = 0; i < m_lstRectIInfoT3Recipe.size(); i++)
		{
			//要素のあるとき
			if (i + (m_nIInfoT3RecipePage - 1) * 10 <
					selectedItem.Recipes().size())
			{
				// Each row is the created item or effect name followed by the recipe item in
				// brackets.
				String strRecipe = "";
				//アイテムのレシピ
				if(selectedItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).CreateItem() != null)
				{
					// A created item wins over a created effect; with neither, the row starts
					// straight with the bracket.
					strRecipe = strRecipe + selectedItem.Recipes().get(
							i + (m_nIInfoT3RecipePage - 1) * 10).CreateItem().Name();
				}
				//追加効果のレシピ
				else if(selectedItem.Recipes().get(i + (m_nIInfoT3RecipePage - 1) * 10).CreateEffect() != null)
				{
					strRecipe = strRecipe + selectedItem.Recipes().get(
							i + (m_nIInfoT3RecipePage - 1) * 10).CreateEffect().Name();
				}
				// RecipeItem is read for every recipe row shown.
				strRecipe = strRecipe + "(" + selectedItem.Recipes().get(
						i + (m_nIInfoT3RecipePage - 1) * 10).RecipeItem().Name() + ")";

				m_oTextManager.drawTextLeftN(
						canvas,
						m_lstRectIInfoT3Recipe.get(i),
						strRecipe,
						0,
						TextColor.Lightblue,
						32.0f * m_oDispConv.getScale());
			}
		}
		//ページめくりボタン
		if (m_nIInfoT3RecipePage > 1)
			m_oTextManager.drawTextLeftN(
					canvas,
					m_rectIInfoT3RecipeBackPage,
					"まえへ",
					0,
					TextColor.Yellow,
					35.0f * m_oDispConv.getScale());
		// With no minimum size, a single page shows neither label, since page 1 is not below (size
		// - 1) / 10 + 1 = 1 for up to ten recipes.
		if (m_nIInfoT3RecipePage < (selectedItem.Recipes().size() - 1) / 10 + 1)
			m_oTextManager.drawTextRightN(
					canvas,
					m_rectIInfoT3RecipeNextPage,
					"つぎへ",
					0,
					TextColor.Yellow,
					35.0f * m_oDispConv.getScale());
		// The page number is centered between the two recipe page buttons, as in the other lists.
		rect.set(m_rectIInfoT3RecipeBackPage.right, m_rectIInfoT3RecipeBackPage.top,
				m_rectIInfoT3RecipeNextPage.left, m_rectIInfoT3RecipeBackPage.bottom);
		m_oTextManager.drawTextCenterN(
				canvas,
				rect,
				ConvertNumToZen(m_nIInfoT3RecipePage) + "／" +
				ConvertNumToZen((selectedItem.Recipes().size() - 1) / 10 + 1),
				0, TextColor.White,
				35.0f * m_oDispConv.getScale());

		//切替ボタンの表示
		//基本情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle1), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle1, "基本", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		//商店情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle2), m_oDispConv.getScale());
		if(selectedItem.Shops().size() > 0)
			m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(canvas, m_rectIInfoToggle2, "商店", 0, TextColor.White,40.0f * m_oDispConv.getScale());
		//レシピ情報
		DrawCommon.drawWindowBasic(canvas, new RectF(m_rectIInfoToggle3), m_oDispConv.getScale());
		// The recipe tab is lime, being the one in view.
		m_oTextManager.drawTextCenterN(canvas, m_rectIInfoToggle3, "レシピ", 0, TextColor.Lime,40.0f * m_oDispConv.getScale());
	}

	/**
	 * フィールド情報表示処理
	 * @param canvas			    描画キャンバス
	 * @param selectedField			選択中のフィールド情報
	 */
	private void drawFieldInfo(Canvas canvas, Field selectedField)
	{
		//変数初期化
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
		paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());

		//表示枠
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(30), m_oDispConv.getX(690), m_oDispConv.getY(900));
		// Sub window frame, y 30..900, drawn over the dimmed screen; the close label sits inside
		// its lower right.
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		// The close label is drawn in the shared close rectangle that Run checks.
		m_oTextManager.drawTextCenterN(canvas, m_rectSubWindowClose, "とじる", 0, TextColor.Yellow, 40.0f * m_oDispConv.getScale());

		//フィールド名
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(40),
				m_oDispConv.getX(670),m_oDispConv.getY(140));
		// Field name on top, then its continent, then a divider at y 200.
		m_oTextManager.drawTextCenterN(canvas, rect, selectedField.Name(), 0, TextColor.White, 58.0f * m_oDispConv.getScale());
		//大陸 区切り線込み
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(140),
				m_oDispConv.getX(670),m_oDispConv.getY(200));
		m_oTextManager.drawTextCenterN(canvas,rect, selectedField.Continent().Name(), 0, TextColor.White,40.0f * m_oDispConv.getScale());
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(200), m_oDispConv.getX(670), m_oDispConv.getY(200),paintLine);

		//採集アイテム
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(200),
				m_oDispConv.getX(670),m_oDispConv.getY(260));
		m_oTextManager.drawTextLeftN(canvas,rect,"採集アイテム",0,TextColor.White,40.0f * m_oDispConv.getScale());
		// At most eight cells in four rows of two from y 260; with none, a note goes in the first
		// cell.
		if(selectedField.Collectings().size() > 0)
		{
			// Even i goes left and odd i right on row i / 2: i = 5 is x 370..670, y 320..380.
			for(int i = 0; i < selectedField.Collectings().size() && i < 8; i++)
			{
				if (i % 2 == 0)
				{
					rect.set(
							m_oDispConv.getX(50),
							m_oDispConv.getY(200 + (i / 2) * 60 + 60),
							m_oDispConv.getX(350),
							m_oDispConv.getY(200 + (i / 2) * 60 + 120));
				}
				else
				{
					rect.set(
							m_oDispConv.getX(370),
							m_oDispConv.getY(200 + (i / 2) * 60 + 60),
							m_oDispConv.getX(670),
							m_oDispConv.getY(200 + (i / 2) * 60 + 120));
				}
				// The eighth cell shows the eighth name when there are exactly eight, otherwise a
				// count of the rest: 12 items give 他５品, i.e. 12 - 7.
				if(i >= 7 && !(i == 7 && selectedField.Collectings().size() == 8))
				{
					m_oTextManager.drawTextCenterN(
							canvas,
							rect,
							"他" + ConvertNumToZen(selectedField.Collectings().size() - 7) + "品",
							0,
							TextColor.White,
							32.0f * m_oDispConv.getScale());
				}
				else
				{
					m_oTextManager.drawTextCenterN(
							canvas,
							rect,
							selectedField.Collectings().get(i).Name(),
							0,
							TextColor.White,
							32.0f * m_oDispConv.getScale());
				}
			}
		}
		else	//該当アイテムなしのとき
		{
			rect.set(
					m_oDispConv.getX(50),m_oDispConv.getY(260),
					m_oDispConv.getX(350),m_oDispConv.getY(320));
			m_oTextManager.drawTextCenterD(canvas,rect,"該当アイテムなし",0,TextColor.White,32.0f * m_oDispConv.getScale());
		}
		// The divider at y 500 is fixed, after the four rows of collecting items, whatever their
		// count.
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(500), m_oDispConv.getX(670), m_oDispConv.getY(500),paintLine);

		//生息モンスター
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(500),
				m_oDispConv.getX(670),m_oDispConv.getY(560));
		m_oTextManager.drawTextLeftN(canvas,rect,"生息モンスター",0,TextColor.White,40.0f * m_oDispConv.getScale());
		// Monsters use the same eight-cell layout from y 560.
		if(selectedField.Monsters().size() > 0)
		{
			for(int i = 0; i < selectedField.Monsters().size() && i < 8; i++)
			{
				if (i % 2 == 0)
				{
					rect.set(
							m_oDispConv.getX(50),
							m_oDispConv.getY(500 + (i / 2) * 60 + 60),
							m_oDispConv.getX(350),
							m_oDispConv.getY(500 + (i / 2) * 60 + 120));
				}
				else
				{
					rect.set(
							m_oDispConv.getX(370),
							m_oDispConv.getY(500 + (i / 2) * 60 + 60),
							m_oDispConv.getX(670),
							m_oDispConv.getY(500 + (i / 2) * 60 + 120));
				}
				// Same overflow rule: with 10 monsters, cells 0 to 6 show names and cell 7 shows
				// 他３モンスター.
				if (i >= 7 && !(i == 7 && selectedField.Monsters().size() == 8))
				{
					m_oTextManager.drawTextCenterN(
							canvas,
							rect,
							"他" + ConvertNumToZen(selectedField.Monsters().size() - 7) + "モンスター",
							0,
							TextColor.White,
							32.0f * m_oDispConv.getScale());
				}
				else
				{
					m_oTextManager.drawTextCenterN(
							canvas,
							rect,
							selectedField.Monsters().get(i).Name(),
							0,
							TextColor.White,
							32.0f * m_oDispConv.getScale());
				}
			}
		}
		else	//該当モンスターなしのとき
		{
			rect.set(
					m_oDispConv.getX(50),m_oDispConv.getY(560),
					m_oDispConv.getX(350),m_oDispConv.getY(620));
			m_oTextManager.drawTextCenterD(canvas,rect,"該当モンスターなし",0,TextColor.White,32.0f * m_oDispConv.getScale());
		}
	}

	/**
	 * モンスター情報表示処理
	 * @param canvas			    描画キャンバス
	 * @param selectedMonster		選択中のモンスター情報
	 */
	private void drawMonsterInfo(Canvas canvas, Monster selectedMonster)
	{
		//変数初期化
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
		paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());

		//表示枠
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(30), m_oDispConv.getX(690), m_oDispConv.getY(900));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectSubWindowClose, "とじる", 0, TextColor.Yellow, 40.0f * m_oDispConv.getScale());

		//モンスター名
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(40),
				m_oDispConv.getX(670),m_oDispConv.getY(140));
		// Monster name on top, then type on the left and experience and gold on the right between
		// dividers at 140 and 230.
		m_oTextManager.drawTextCenterN(canvas, rect, selectedMonster.Name(), 0, TextColor.White, 58.0f * m_oDispConv.getScale());
		//種類・けいけん値・ゴールド(区切り線込み)
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(140), m_oDispConv.getX(670), m_oDispConv.getY(140),paintLine);
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(140),
				m_oDispConv.getX(340),m_oDispConv.getY(230));
		m_oTextManager.drawTextLeftN(canvas, rect, selectedMonster.MonsterType().Name(), 0, TextColor.White,40.0f * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(380),m_oDispConv.getY(140),
				m_oDispConv.getX(670),m_oDispConv.getY(185));
		m_oTextManager.drawTextLeftN(canvas, rect, "けいけん値", 0, TextColor.White,32.0f * m_oDispConv.getScale());
		// Experience and gold are drawn in full-width digits, with a full-width P or G after them.
		m_oTextManager.drawTextRightN(
				canvas,
				rect,
				ConvertNumToZen(selectedMonster.EXP()) + "Ｐ",
				0,
				TextColor.White,
				32.0f * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(380),m_oDispConv.getY(185),
				m_oDispConv.getX(670),m_oDispConv.getY(230));
		m_oTextManager.drawTextLeftN(canvas, rect, "ゴールド", 0, TextColor.White,32.0f * m_oDispConv.getScale());
		m_oTextManager.drawTextRightN(
				canvas,
				rect,
				ConvertNumToZen(selectedMonster.GOLD()) + "Ｇ",
				0,
				TextColor.White,
				32.0f * m_oDispConv.getScale());
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(230), m_oDispConv.getX(670), m_oDispConv.getY(230),paintLine);

		//かくとくアイテム
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(230),
				m_oDispConv.getX(670),m_oDispConv.getY(290));
		m_oTextManager.drawTextLeftN(canvas,rect,"かくとくアイテム",0,TextColor.White,40.0f * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(290),
				m_oDispConv.getX(350),m_oDispConv.getY(350));
		// Each of the two drop slots shows 調査中 when that drop item is null.
		if(selectedMonster.DropItem1() != null)
			m_oTextManager.drawTextCenterN(
					canvas,
					rect,
					selectedMonster.DropItem1().Name(),
					0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(
					canvas,
					rect,
					"調査中",0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(370),m_oDispConv.getY(290),
				m_oDispConv.getX(670),m_oDispConv.getY(350));
		if(selectedMonster.DropItem2() != null)
			m_oTextManager.drawTextCenterN(
					canvas,
					rect,
					selectedMonster.DropItem2().Name(),
					0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
		else
			m_oTextManager.drawTextCenterD(
					canvas,
					rect,
					"調査中",0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(350), m_oDispConv.getX(670), m_oDispConv.getY(350),paintLine);

		//主な生息地
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(350),
				m_oDispConv.getX(670),m_oDispConv.getY(410));
		m_oTextManager.drawTextLeftN(canvas,rect,"主な生息地",0,TextColor.White,40.0f * m_oDispConv.getScale());
		// Every field is drawn, two per row from y 410, without a cap like the field window's
		// eight cells.
		for(int i = 0; i < selectedMonster.Fields().size(); i++)
		{
			if (i % 2 == 0)
			{
				// Row i / 2 starts at 410 + (i / 2) * 60: field 4 sits on the third row, y
				// 530..590.
				rect.set(
						m_oDispConv.getX(50),
						m_oDispConv.getY(350 + (i / 2) * 60 + 60),
						m_oDispConv.getX(350),
						m_oDispConv.getY(350 + (i / 2) * 60 + 120));
			}
			else
			{
				rect.set(
						m_oDispConv.getX(370),
						m_oDispConv.getY(350 + (i / 2) * 60 + 60),
						m_oDispConv.getX(670),
						m_oDispConv.getY(350 + (i / 2) * 60 + 120));
			}
			m_oTextManager.drawTextCenterN(
					canvas,
					rect,
					selectedMonster.Fields().get(i).Name(),
					0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
		}
	}

	/**
	 * レシピ表示処理
	 * @param canvas			    描画キャンバス
	 * @param selectedRecipe		選択中のレシピ情報
	 */
	private void drawRecipeInfo(Canvas canvas, Recipe selectedRecipe)
	{
		//変数初期化
		RectF rect = new RectF();
		Paint paintLine = new Paint();
		paintLine.setColor(Color.rgb(0xf9, 0xf9, 0xff));
		paintLine.setStrokeWidth(3.0f * m_oDispConv.getScale());

		//表示枠
		rect.set(m_oDispConv.getX(30), m_oDispConv.getY(30), m_oDispConv.getX(690), m_oDispConv.getY(900));
		DrawCommon.drawWindowBasic(canvas, new RectF(rect), m_oDispConv.getScale());
		m_oTextManager.drawTextCenterN(canvas, m_rectSubWindowClose, "とじる", 0, TextColor.Yellow, 40.0f * m_oDispConv.getScale());

		//職人・レベル
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(40),
				m_oDispConv.getX(670),m_oDispConv.getY(100));
		// The artisan name, レベル and the level in full-width digits on one line.
		m_oTextManager.drawTextCenterN(canvas, rect,
				selectedRecipe.Artisan().Name() + "レベル" 	+
						ConvertNumToZen(selectedRecipe.ArtisanLevel()),
				0, TextColor.White, 40.0f * m_oDispConv.getScale());
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(100), m_oDispConv.getX(670), m_oDispConv.getY(100),paintLine);

		//作成品
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(100),
				m_oDispConv.getX(670),m_oDispConv.getY(180));
		// A created item is preferred; with neither an item nor an effect, this line stays empty.
		if(selectedRecipe.CreateItem() != null)	//作成品の表示
			m_oTextManager.drawTextCenterN(canvas, rect, selectedRecipe.CreateItem().Name(), 0, TextColor.White, 58.0f * m_oDispConv.getScale());
		else if(selectedRecipe.CreateEffect() != null)	//追加効果の表示
			m_oTextManager.drawTextCenterN(canvas, rect, selectedRecipe.CreateEffect().Name(), 0, TextColor.White, 58.0f * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(180),
				m_oDispConv.getX(670),m_oDispConv.getY(240));
		// The recipe item name is shown in brackets under the product, as in the recipe list rows.
		m_oTextManager.drawTextCenterN(canvas, rect, "(" + selectedRecipe.RecipeItem().Name() + ")",
				0, TextColor.White, 40.0f * m_oDispConv.getScale());

		//必要な素材
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(240), m_oDispConv.getX(670), m_oDispConv.getY(240),paintLine);
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(240),
				m_oDispConv.getX(670),m_oDispConv.getY(300));
		m_oTextManager.drawTextLeftN(canvas,rect,"必要な素材",0,TextColor.White,40.0f * m_oDispConv.getScale());
		// The same box is used again so the header can be drawn left and right.
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(240),
				m_oDispConv.getX(670),m_oDispConv.getY(300));
		m_oTextManager.drawTextRightN(canvas,rect,"必要な数",0,TextColor.White,40.0f * m_oDispConv.getScale());
		// Up to four material rows, 50 high from y 300; a null material leaves its row empty
		// rather than closing the gap.
		rect.set(m_oDispConv.getX(60),m_oDispConv.getY(300),
				m_oDispConv.getX(660),m_oDispConv.getY(350));
		if(selectedRecipe.Material1() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,rect,selectedRecipe.Material1().Name(),0,TextColor.White,36f * m_oDispConv.getScale());
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"×" +
							ConvertNumToZen(
									selectedRecipe.Material1_Count()) +
							"こ",0,TextColor.White,36.0f * m_oDispConv.getScale());
		}
		rect.set(m_oDispConv.getX(60),m_oDispConv.getY(350),
				m_oDispConv.getX(660),m_oDispConv.getY(400));
		if(selectedRecipe.Material2() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,rect,selectedRecipe.Material2().Name(),0,TextColor.White,36f * m_oDispConv.getScale());
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"×" +
							ConvertNumToZen(
									selectedRecipe.Material2_Count()) +
							"こ",0,TextColor.White,36.0f * m_oDispConv.getScale());
		}
		rect.set(m_oDispConv.getX(60),m_oDispConv.getY(400),
				m_oDispConv.getX(660),m_oDispConv.getY(450));
		if(selectedRecipe.Material3() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,rect,selectedRecipe.Material3().Name(),0,TextColor.White,36f * m_oDispConv.getScale());
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"×" +
							ConvertNumToZen(
									selectedRecipe.Material3_Count()) +
							"こ",0,TextColor.White,36.0f * m_oDispConv.getScale());
		}
		rect.set(m_oDispConv.getX(60),m_oDispConv.getY(450),
				m_oDispConv.getX(660),m_oDispConv.getY(500));
		if(selectedRecipe.Material4() != null)
		{
			m_oTextManager.drawTextLeftN(canvas,rect,selectedRecipe.Material4().Name(),0,TextColor.White,36f * m_oDispConv.getScale());
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"×" +
							ConvertNumToZen(
									selectedRecipe.Material4_Count()) +
							"こ",0,TextColor.White,36.0f * m_oDispConv.getScale());
		}
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(500), m_oDispConv.getX(670), m_oDispConv.getY(500),paintLine);
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(500),
				m_oDispConv.getX(670),m_oDispConv.getY(560));
		m_oTextManager.drawTextLeftN(canvas,rect,"レシピ帳の入手方法",0,TextColor.White,40.0f * m_oDispConv.getScale());

		// Source and detail lines are built first and then drawn in the same two rows.
		String strGetting = "";
		String strGettingSource = "";
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(560),
				m_oDispConv.getX(670),m_oDispConv.getY(620));
		// Sources are checked in a fixed order: bookshelf, then monsters, then shops; only the
		// first one present is shown.
		if(selectedRecipe.BookshelfField() != null)
		{
            strGetting = "本棚から入手";
            strGettingSource = strGettingSource +
					selectedRecipe.BookshelfField().Name() +
					"("+ selectedRecipe.BookshelfPlace()+")";
		}
		else if(selectedRecipe.Monsters().size() > 0)
		{
            strGetting = "モンスターから入手";
            // Monster names are joined with no separator between them; the shop names below are
            // joined the same way.
            for(int i = 0; i < selectedRecipe.Monsters().size(); i++)
				strGettingSource = strGettingSource + selectedRecipe.Monsters().get(i).Name();
		}
		else if(selectedRecipe.Shops().size() > 0)
		{
            strGetting = "商店で購入";
            for(int i = 0; i < selectedRecipe.Shops().size(); i++)
				strGettingSource = strGettingSource + selectedRecipe.Shops().get(i).Name();
		}
		else
		{
			// With no known source the detail line is an empty string.
			strGetting = "調査中";
			strGettingSource = "";
		}
		rect.set(m_oDispConv.getX(50),m_oDispConv.getY(560),
				m_oDispConv.getX(670),m_oDispConv.getY(605));
		m_oTextManager.drawTextLeftN(canvas,rect,strGetting,0,TextColor.White,32.0f * m_oDispConv.getScale());
		rect.set(m_oDispConv.getX(60),m_oDispConv.getY(605),
				m_oDispConv.getX(670),m_oDispConv.getY(650));
		m_oTextManager.drawTextLeftN(canvas,rect,strGettingSource,0,TextColor.White,32.0f * m_oDispConv.getScale());
		// The lower part depends on whether the recipe makes an item or an effect; with neither,
		// nothing is drawn below this divider.
		canvas.drawLine(m_oDispConv.getX(50), m_oDispConv.getY(650), m_oDispConv.getX(670), m_oDispConv.getY(650),paintLine);

		//装備品情報
		if(selectedRecipe.CreateItem() != null)
		{
			rect.set(m_oDispConv.getX(50),m_oDispConv.getY(650),
					m_oDispConv.getX(670),m_oDispConv.getY(710));
			m_oTextManager.drawTextLeftN(canvas,rect,"そうびひん情報",0,TextColor.White,40.0f * m_oDispConv.getScale());

			rect.set(m_oDispConv.getX(60),m_oDispConv.getY(710),
					m_oDispConv.getX(660),m_oDispConv.getY(760));
			// The created item's category on the left and its required level on the right of one
			// row.
			m_oTextManager.drawTextLeftN(canvas,rect,selectedRecipe.CreateItem().ItemCategory().Name(),0,TextColor.White,32f * m_oDispConv.getScale());
			m_oTextManager.drawTextRightN(
					canvas,
					rect,
					"Ｌｖ" + ConvertNumToZen(
							selectedRecipe.CreateItem().Equipment().Level()) +
							"以上装備可",
					0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(60),m_oDispConv.getY(760),
					m_oDispConv.getX(160),m_oDispConv.getY(810));
			// Each of six job cells, 100 wide from x 60, shows its label with drawTextCenterN when
			// the job string contains the matching character, and with drawTextCenterD otherwise.
			if(selectedRecipe.CreateItem().Equipment().Job().indexOf("戦") != -1)
				m_oTextManager.drawTextCenterN(canvas,rect,"戦士",0,TextColor.White,32.0f * m_oDispConv.getScale());
			else
				m_oTextManager.drawTextCenterD(canvas,rect,"戦士",0,TextColor.White,32.0f * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(160),m_oDispConv.getY(760),
					m_oDispConv.getX(260),m_oDispConv.getY(810));
			if(selectedRecipe.CreateItem().Equipment().Job().indexOf("僧") != -1)
				m_oTextManager.drawTextCenterN(canvas,rect,"僧侶",0,TextColor.White,32.0f * m_oDispConv.getScale());
			else
				m_oTextManager.drawTextCenterD(canvas,rect,"僧侶",0,TextColor.White,32.0f * m_oDispConv.getScale());
			// Same test for the next job character, in the third cell.
			rect.set(m_oDispConv.getX(260),m_oDispConv.getY(760),
					m_oDispConv.getX(360),m_oDispConv.getY(810));
			if(selectedRecipe.CreateItem().Equipment().Job().indexOf("魔") != -1)
				m_oTextManager.drawTextCenterN(canvas,rect,"魔使",0,TextColor.White,32.0f * m_oDispConv.getScale());
			else
				m_oTextManager.drawTextCenterD(canvas,rect,"魔使",0,TextColor.White,32.0f * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(360),m_oDispConv.getY(760),
					m_oDispConv.getX(460),m_oDispConv.getY(810));
			if(selectedRecipe.CreateItem().Equipment().Job().indexOf("武") != -1)
				m_oTextManager.drawTextCenterN(canvas,rect,"武闘",0,TextColor.White,32.0f * m_oDispConv.getScale());
			else
				m_oTextManager.drawTextCenterD(canvas,rect,"武闘",0,TextColor.White,32.0f * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(460),m_oDispConv.getY(760),
					m_oDispConv.getX(560),m_oDispConv.getY(810));
			if(selectedRecipe.CreateItem().Equipment().Job().indexOf("盗") != -1)
				m_oTextManager.drawTextCenterN(canvas,rect,"盗賊",0,TextColor.White,32.0f * m_oDispConv.getScale());
			else
				m_oTextManager.drawTextCenterD(canvas,rect,"盗賊",0,TextColor.White,32.0f * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(560),m_oDispConv.getY(760),
					m_oDispConv.getX(660),m_oDispConv.getY(810));
			if(selectedRecipe.CreateItem().Equipment().Job().indexOf("旅") != -1)
				m_oTextManager.drawTextCenterN(canvas,rect,"旅芸",0,TextColor.White,32.0f * m_oDispConv.getScale());
			else
				m_oTextManager.drawTextCenterD(canvas,rect,"旅芸",0,TextColor.White,32.0f * m_oDispConv.getScale());
		}
		else if(selectedRecipe.CreateEffect() != null)
		{
			//追加効果情報
			//ウィンドウ内の描画
			rect.set(m_oDispConv.getX(50),m_oDispConv.getY(650),
					m_oDispConv.getX(670),m_oDispConv.getY(710));
			m_oTextManager.drawTextLeftN(canvas,rect,"追加効果情報",0,TextColor.White,40.0f * m_oDispConv.getScale());
			rect.set(m_oDispConv.getX(60),m_oDispConv.getY(710),
					m_oDispConv.getX(660),m_oDispConv.getY(760));
			// For an effect recipe, the effect's target is shown followed by に付与可.
			m_oTextManager.drawTextLeftN(canvas,rect,
					selectedRecipe.CreateEffect().Target() + "に付与可",
					0,
					TextColor.White,
					32.0f * m_oDispConv.getScale());
		}
	}
}
