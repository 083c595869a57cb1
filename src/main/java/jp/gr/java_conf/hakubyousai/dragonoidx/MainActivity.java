/*
 * Runs a full-screen game screen driven by two loops that share one status value. MainThread steps
 * the current mode about 50 times a second. Each mode's Run returns the status for the next step,
 * so modes hand control to one another through what they return. A separate draw thread starts and
 * stops with the SurfaceView's surface and renders whichever mode that status names about 25 times
 * a second. Lifecycle callbacks steer the same status: onStop sets Pause and starts a five-minute
 * timer that finishes the activity, onResume cancels that timer and asks for Restart, and
 * onDestroy ends the update loop before releasing sound, sensor and game resources.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import jp.gr.java_conf.hakubyousai.dragonoidx.Common.BitmapManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.CommonDraw;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.DatabaseManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.GameManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.SoundManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.TextManager;
import jp.gr.java_conf.hakubyousai.dragonoidx.Common.UserControl;
import jp.gr.java_conf.hakubyousai.dragonoidx.Enum.MainStatus;
import jp.gr.java_conf.hakubyousai.dragonoidx.Thread.ModeEquipmentThread;
import jp.gr.java_conf.hakubyousai.dragonoidx.Thread.ModeFieldThread;
import jp.gr.java_conf.hakubyousai.dragonoidx.Thread.ModeItemThread;
import jp.gr.java_conf.hakubyousai.dragonoidx.Thread.ModeMonsterThread;
import jp.gr.java_conf.hakubyousai.dragonoidx.Thread.ModeRecipeThread;
import jp.gr.java_conf.hakubyousai.dragonoidx.Thread.TitleThread;

/****************************************************************************************
 *                                                                                      *
 *                          DragonOid X                                                 *
 *                                                                                      *
 *                              メイン                                                  *
 *                                                                                      *
 ***************************************************************************************/
public class MainActivity extends Activity {

    /**
     * Owns the drawing side only. The surface callbacks run on the UI thread and store the holder
     * and size, and run() passes these to the current mode's Draw each frame. This class never
     * changes m_enStatus; it only reads it to choose what to draw.
     */
    private class MainViewCallBack implements Runnable, SurfaceHolder.Callback {
        //更新スレッドの更新間隔
        private final long FPS = 25;
        //1フレームの更新間隔
        private final long FRAME_RATE = 1000 / FPS;
        //スクリーン幅
        private int m_nScreenWidth;
        //スクリーン高さ
        private int m_nScreenHeight;
        //サーフェイスホルダ
        private SurfaceHolder m_oHolder = null;
        //描画スレッド
        private Thread m_thDraw = null;

        /************************************************************************************
         * 機能   : サーフェイスの更新
         * 引数   : SurfaceHolder  holder  ホルダ
         *          int            format  フォーマット
         *          int            width   幅
         *          int            height  高さ
         * 戻り値 : なし
         ***********************************************************************************/
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // run() reads these three fields on every frame, so the next Draw call after a surface
            // change gets the new holder, width and height.
            m_oHolder = holder;
            m_nScreenWidth = width;
            m_nScreenHeight = height;
        }
        /************************************************************************************
         * 機能   : サーフェイスの作成
         * 引数   : SurfaceHolder  holder  ホルダ
         * 戻り値 : なし
         ***********************************************************************************/
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            m_oHolder = holder;
            // The draw thread may draw before surfaceChanged, and each mode keeps the size of its
            // first frame, so the size is taken from the surface now.
            Rect oFrame = holder.getSurfaceFrame();
            m_nScreenWidth = oFrame.width();
            m_nScreenHeight = oFrame.height();

            //描画スレッド起動
            m_bDrawThread = true;
            // A new draw thread starts each time the surface is created. surfaceDestroyed has
            // already ended the earlier one.
            m_thDraw = new Thread(this);
            m_thDraw.start();
        }
        /************************************************************************************
         * 機能   : サーフェイスの廃棄
         * 引数   : SurfaceHolder  holder  ホルダ
         * 戻り値 : なし
         ***********************************************************************************/
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            m_oHolder = holder;

            // Stops the draw loop and waits for that thread to end, so a surface created again at
            // once is drawn by its new thread alone.
            m_bDrawThread = false;
            try {
                // join blocks the UI thread until the frame in progress finishes and the loop sees
                // the cleared flag. If the loop has already ended through m_bEOF, join returns at
                // once.
                m_thDraw.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            m_thDraw = null;
        }
        /************************************************************************************
         * 機能   : スレッドの実行
         * 引数   : なし
         * 戻り値 : なし
         ***********************************************************************************/
        @Override
        public void run() {

            // Either flag stops drawing. m_bEOF is raised by the Final status in the main loop or
            // by onDestroy, so ending the game also ends this thread even while the surface still
            // exists.
            while (m_bDrawThread && !m_bEOF) {
                //現在時間の取得
                long lStartTime = System.currentTimeMillis();

                // The status is read without the lock MainThread holds, so a frame may draw the
                // mode that was current just before a step switched it. Initial, Pause, Restart
                // and Final fall to default, and nothing is drawn for that frame.
                switch (m_enStatus) {
                case Title:         //タイトル
                    if (m_thTitle != null) {
                        m_thTitle.Draw(m_oHolder, m_nScreenWidth, m_nScreenHeight);
                    }
                    break;

                case ModeItem:
                    if (m_thModeItem != null) {
                        //メインの描画
                        m_thModeItem.Draw(m_oHolder, m_nScreenWidth, m_nScreenHeight);
                    }
                    break;

                case ModeEquipment:
                    if(m_thModeEquipment != null){
                        m_thModeEquipment.Draw(m_oHolder,m_nScreenWidth,m_nScreenHeight);
                    }
                    break;

                case ModeMonster:
                    if(m_thModeMonster != null){
                        m_thModeMonster.Draw(m_oHolder,m_nScreenWidth,m_nScreenHeight);
                    }
                    break;

                case ModeField:
                    if(m_thModeField != null){
                        m_thModeField.Draw(m_oHolder,m_nScreenWidth,m_nScreenHeight);
                    }
                    break;

                case ModeRecipe:
                    if(m_thModeRecipe != null){
                        m_thModeRecipe.Draw(m_oHolder,m_nScreenWidth,m_nScreenHeight);
                    }
                    break;

                default:
                    break;
                }

                //ウェイトタイムの計算
                long lWaitTime = FRAME_RATE - (System.currentTimeMillis() - lStartTime);
                // FRAME_RATE is 1000 / 25 = 40 ms. If Draw took 15 ms, the loop sleeps 25 ms. If
                // it took 40 ms or more, the next frame starts at once with no catch-up.
                if (lWaitTime > 0) {
                    try {
                        Thread.sleep(lWaitTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Game-update loop, started once from onCreate and ended only through m_bEOF. Each pass calls
     * Run on the mode that m_enStatus names and stores the returned status, which decides what the
     * next pass runs and what the draw thread shows.
     */
    private class MainThread extends Thread {

        //更新スレッドの更新間隔
        private final long FPS = 50;
        //1フレームの更新間隔
        private final long FRAME_RATE = 1000 / FPS;
        //一時ステータス
        private MainStatus m_enTempStatus;

        private MainThread() {

        }

        /************************************************************************************
         * 機能   : スレッドの実行
         * 引数   : なし
         * 戻り値 : なし
         ***********************************************************************************/
        @Override
        public void run() {

            while (!m_bEOF) {
                //現在時間の取得
                long lStartTime = System.currentTimeMillis();

                // onStop sets Pause under the same lock, so a step's returned status never
                // overwrites it.
                synchronized (MainActivity.this) {
                    switch (m_enStatus) {
                    case Initial:
                        // Initial lasts exactly one step and calls no mode. The first real work
                        // happens in Title on the next pass.
                        m_enStatus = MainStatus.Title;
                        break;

                    case Title:
                        if (m_thTitle != null) {
                            // A mode that returns its own status stays active. Returning a
                            // different one switches modes on the next pass, with no other
                            // handshake.
                            m_enStatus = m_thTitle.Run();
                        }
                        break;

                    case ModeItem:
                        if (m_thModeItem != null) {
                            //メイン処理の実行
                            m_enStatus = m_thModeItem.Run();
                        }
                        break;

                    case ModeEquipment:
                        if(m_thModeEquipment != null){
                            m_enStatus = m_thModeEquipment.Run();
                        }
                        break;

                    case ModeMonster:
                        if(m_thModeMonster != null){
                            m_enStatus = m_thModeMonster.Run();
                        }
                        break;

                    case ModeField:
                        if(m_thModeField != null){
                            m_enStatus = m_thModeField.Run();
                        }
                        break;

                    case ModeRecipe:
                        if(m_thModeRecipe != null){
                            m_enStatus = m_thModeRecipe.Run();
                        }
                        break;

                    case Restart:
                        // Returns to the mode that was active before the pause. It is set after each
                        // step below, so it holds the last real status.
                        m_enStatus = m_enTempStatus;
                        break;

                    case Final:
                        // Final only raises m_bEOF. This loop exits after the current pass's
                        // sleep, and the draw loop stops at its next check; the activity itself is
                        // not finished here.
                        m_bEOF = true;
                        break;

                    default:
                        break;
                    }

                    // Remembers the last real status for Restart. Example: while ModeField runs,
                    // onStop sets Pause. Pause has no case, so nothing runs and this test leaves
                    // m_enTempStatus as ModeField. onResume then sets Restart, and the next pass
                    // puts ModeField back.
                    if(!m_enStatus.equals(MainStatus.Pause) && !m_enStatus.equals(MainStatus.Restart)){
                        m_enTempStatus = m_enStatus;
                    }
                }

                //ウェイトタイムの計算
                long lWaitTime = FRAME_RATE - (System.currentTimeMillis() - lStartTime);
                // FRAME_RATE here is 1000 / 50 = 20 ms, so a step taking 8 ms is followed by a 12
                // ms sleep. A step taking over 20 ms gets no sleep.
                if (lWaitTime > 0) {
                    try {
                        Thread.sleep(lWaitTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Once true, it ends both loops. Nothing in this class sets it back to false, so a draw thread
     * started after that exits at once.
     */
    public volatile boolean m_bEOF = false;
    /**
     * Written by the surface callbacks on the UI thread and polled by the draw thread. Clearing it
     * is what lets surfaceDestroyed's join return.
     */
    public volatile boolean m_bDrawThread = false;

    /**
     * One object per mode status, built in onCreate. Run is called on the main thread and Draw on
     * the draw thread, so each mode is used from both threads.
     */
    private TitleThread m_thTitle;
    private ModeItemThread m_thModeItem;
    private ModeEquipmentThread m_thModeEquipment;
    private ModeMonsterThread m_thModeMonster;
    private ModeFieldThread m_thModeField;
    private ModeRecipeThread m_thModeRecipe;

    /**
     * Shared by all three threads. The UI thread writes Pause and Restart, the main loop writes
     * each step's result, and the draw loop and onKeyDown only read it. Because it is volatile,
     * each write is seen by the other threads without the lock.
     */
    private volatile MainStatus m_enStatus = MainStatus.Initial;

    /**
     * Shared service objects, created once in onCreate. The same instances are passed to every
     * mode that takes them, so all modes work on one set of input, bitmap, text, sound, game and
     * database state.
     */
    private UserControl m_oUserControl = null;
    private BitmapManager m_oBitmapManager = null;
    private TextManager m_oTextManager = null;
    private SoundManager m_oSoundManager = null;
    private GameManager m_oGameManager = null;
    private DatabaseManager m_oDatabaseManager = null;
    private CommonDraw m_oCommonDraw = null;

    /**
     * Non-null only from onStop until the next onResume or onDestroy cancels it.
     */
    private CountDownTimer m_oCountDownTimer = null;

    /**
     * Kept so onDestroy can wait until the update loop has ended before it releases the managers
     * that loop uses.
     */
    private Thread m_thMain;

    /************************************************************************************
     * 機能   : 生成時処理
     * 引数   : Bundle    savedInstanceState
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is turned off before setContentView, because Android requires window
        // features to be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dragonoidx);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //ユーザーコントロールの生成
        m_oUserControl = new UserControl(this);

        //ビットマップマネージャの生成
        m_oBitmapManager = new BitmapManager(this);

        //テキストマネージャの生成
        m_oTextManager = new TextManager(this);

        //サウンドマネージャの生成
        m_oSoundManager = new SoundManager(this);

        //データベースマネージャーの生成
        m_oDatabaseManager = new DatabaseManager(this);

        try {
            Thread.sleep( 50 );
        } catch( InterruptedException e ) {
            e.printStackTrace();
        }

        //ゲームマネージャーの生成
        m_oGameManager = new GameManager(this, m_oDatabaseManager);

        //共通描画の生成
        m_oCommonDraw = new CommonDraw(this, m_oGameManager, m_oTextManager);

        SurfaceView mainView = findViewById(R.id.surfaceViewMain);
        MainViewCallBack mainViewCallback = new MainViewCallBack();
        // Registering the callback does not draw yet. The draw thread starts in surfaceCreated,
        // and its loop null-checks each mode, so a frame taken before the modes below are assigned
        // draws nothing.
        mainView.getHolder().addCallback(mainViewCallback);

        // Every mode receives the manager instances built above, so all of them must exist first.
        // For the same reason, GameManager is built after DatabaseManager, and CommonDraw after
        // both GameManager and TextManager.
        m_thTitle = new TitleThread(m_oUserControl, m_oGameManager, m_oBitmapManager, m_oTextManager, m_oSoundManager);
        m_thModeItem = new ModeItemThread(m_oUserControl, m_oGameManager, m_oBitmapManager, m_oTextManager, m_oSoundManager, m_oDatabaseManager, m_oCommonDraw);
        m_thModeEquipment = new ModeEquipmentThread(m_oUserControl, m_oGameManager, m_oBitmapManager, m_oTextManager, m_oSoundManager, m_oDatabaseManager, m_oCommonDraw);
        m_thModeMonster = new ModeMonsterThread(m_oUserControl, m_oGameManager, m_oBitmapManager, m_oTextManager, m_oSoundManager, m_oDatabaseManager, m_oCommonDraw);
        m_thModeField = new ModeFieldThread(m_oUserControl, m_oGameManager, m_oBitmapManager, m_oTextManager, m_oSoundManager, m_oDatabaseManager, m_oCommonDraw);
        m_thModeRecipe = new ModeRecipeThread(m_oUserControl, m_oGameManager, m_oBitmapManager, m_oTextManager, m_oSoundManager, m_oDatabaseManager, m_oCommonDraw);
        // The update loop starts last, after every mode it dispatches to has been assigned. Its
        // first pass only moves Initial to Title.
        m_thMain = new MainThread();
        m_thMain.start();

        try {
            Thread.sleep( 50 );
        } catch( InterruptedException e ) {
            e.printStackTrace();
        }
    }
    /************************************************************************************
     * 機能   : 開始時処理
     * 引数   : なし
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    protected void onStart() {
        super.onStart();
    }

    /************************************************************************************
     * 機能   : 再開時処理
     * 引数   : なし
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /************************************************************************************
     * 機能   : レジューム時処理
     * 引数   : なし
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    protected void onResume() {
        super.onResume();

        // Coming back within the five minutes cancels the pending finish started in onStop.
        if(m_oCountDownTimer != null){
            m_oCountDownTimer.cancel();
            m_oCountDownTimer = null;
        }

        // Only Pause becomes Restart. Resuming in any other state, such as the first onResume
        // after onCreate, leaves the status unchanged.
        if(m_enStatus.equals(MainStatus.Pause)){
            m_enStatus = MainStatus.Restart;
        }
    }

    /************************************************************************************
     * 機能   : ポーズ時処理
     * 引数   : なし
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    protected void onPause() {
        super.onPause();
    }

    /************************************************************************************
     * 機能   : 停止時処理
     * 引数   : なし
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    protected void onStop() {
        super.onStop();

        // Pausing halts mode updates, because the main loop has no case for Pause. The lock waits
        // out a step in progress, which would otherwise write its own status over this one.
        synchronized (this) {
            m_enStatus = MainStatus.Pause;
        }

        m_oGameManager.finish();

        //終了カウント開始
        m_oCountDownTimer = new CountDownTimer(300000, 1000) {
            // Ticks every 1000 ms but does nothing; only onFinish has an effect.
            @Override
            public void onTick(long millisUntilFinished) {
                //終了カウント
            }
            @Override
            public void onFinish(){
                // After 300000 ms, which is five minutes stopped, this finishes the activity
                // unless it is already finishing. That leads on to onDestroy and the thread
                // shutdown there.
                if(isFinishing() == false){
                    finish();
                }
            }
        };
        m_oCountDownTimer.start();
    }

    /************************************************************************************
     * 機能   : 廃棄時処理
     * 引数   : なし
     * 戻り値 : なし
     ***********************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A timer left from onStop would otherwise finish this destroyed activity later.
        if(m_oCountDownTimer != null){
            m_oCountDownTimer.cancel();
            m_oCountDownTimer = null;
        }

        //メインスレッドの終了を待つ
        m_bEOF = true;
        // Polls every 100 ms until the update thread is dead. The loop sees the flag after its
        // current step and sleep, so sound, sensor and game objects are released below only once
        // no step can still use them.
        while (m_thMain != null && m_thMain.isAlive()) {
            try {
                Thread.sleep( 100 );
            } catch( InterruptedException e ) {
                e.printStackTrace();
            }
        }

        //サウンドマネージャの廃棄
        m_oSoundManager.Release();

        //センサーの停止
        m_oUserControl.stopSensor();

        //ゲームマネージャの終了
        m_oGameManager.finish();

        //ガベージコレクションによるメモリの解放
        System.gc();
    }

    /************************************************************************************
     * 機能   : メインビューのタッチイベント
     * 引数   : MotionEvent event イベント
     * 戻り値 : boolean       常にtrueを戻す
     ***********************************************************************************/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to UserControl and is reported as handled. The modes read the input
        // from there during their own steps, on the main thread.
        m_oUserControl.SetTouchEvent(event);
        return true;
    }

    /************************************************************************************
     * 機能   : 戻るボタンキーダウンイベント
     * 引数   : int      keyCode キーコード
     *          KeyEvent event   イベント
     * 戻り値 : boolean          false ： 各モードで戻るボタンを処理した
     ***********************************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean bRet = true;
        // Back in one of the five modes sets a flag in UserControl for that mode's Run to act on.
        // super is not called, so the activity's own onKeyDown handling is skipped. In Title or
        // any other status, back goes to the superclass as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //戻るボタンが押された
            if (m_enStatus == MainStatus.ModeItem || m_enStatus == MainStatus.ModeEquipment ||
            		m_enStatus == MainStatus.ModeMonster || m_enStatus == MainStatus.ModeField || m_enStatus == MainStatus.ModeRecipe){
                //各モード
                m_oUserControl.setBackKey();
                bRet = false;
            } else {
                //super class のメソッドを実行
                bRet = super.onKeyDown(keyCode, event);
            }
        } else {
            // Any key other than back clears the back flag before default handling. A back press
            // not yet read by a mode is dropped if another key goes down first.
            m_oUserControl.releaseBackKey();
            //super class のメソッドを実行
            bRet = super.onKeyDown(keyCode, event);
        }

        return bRet;
    }
}
