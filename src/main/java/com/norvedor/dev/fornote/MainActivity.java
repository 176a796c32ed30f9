/*
 * Sets up the main screen: the toolbar as the action bar, a navigation drawer whose header shows
 * the app version, and a ViewPager2 of pages linked to a TabLayout. A NoteDatabase is opened in
 * onCreate and closed in onDestroy. Each onResume queues a consent information update and, when
 * stored consent already allows ads, calls initializeAds, which starts the ads SDK at most once
 * per activity instance and loads the banner. The options menu opens fragments into one container,
 * opens web links, and shows the consent form or a version dialog; the consent paths read the
 * consentManager that onResume assigns.
 */
package com.norvedor.dev.fornote;

import actionbar.ActionBarBase;

import adbase.AdLoadRequest;
import adbase.AdRequestSettings;

import adsclient.AdsClient;
import adsclient.AdsConfig;
import adsclient.AdsSettingManager;
import adsclient.InitCallback;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.A_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.b_2;
import androidx.viewpager2.widget.ViewPager2;

import appcompat.CompatActivity;
import appcompat.CompatDelegateImpl;
import appcompat.DecorActionBar;
import appcompat.DelegateContextListener;
import appcompat.DelegateStateProvider;
import appcompat.DrawerToggle;
import appcompat.ToggleDelegate;
import appcompat.ToolbarBackedActionBar;

import callbacks.CallbackSwitch;
import callbacks.PageSelectionCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Da;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.ey;
import com.google.android.gms.internal.ads.u7;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import consent.ConsentComponent;
import consent.ConsentManager;
import consent.ConsentRequestTask;
import consent.ConsentState;
import consent.FormLoader;
import consent.LazyProvider;
import consent.ListenerRunnable;
import consent.LoadedForm;
import consent.MainThread;

import handlers.DismissHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import nav.NavItemListener;

import pages.AdsInitListener;
import app.notes.CallbackDispatcher;
import app.notes.DebugFragment;
import app.notes.OptionDialogFragment;
import app.notes.PageRenameFragment;
import app.notes.PageTabAdapter;

import runners.BackgroundInitTask;

import savedstate.StateRegistry;

import storage.NoteDatabase;

import tabconfig.TabConfigurator;

import tabs.PagerTabSelectedListener;
import tabs.Tab;
import tabs.TabMediator;
import tabs.TabPageChangeCallback;
import tabs.TabSelectedListener;

import tasks.TaskListener;
import tasks.TaskRunnable;

/**
 * アプリのトップActivityとViewの構成を定義する．
 */
public class MainActivity extends CompatActivity implements NavItemListener, TabSelectedListener {

    public static final int INITIAL_STATE = 0;
    /**
     * Created in onCreate before setupViewPager, which reads the tab limit from it; onDestroy
     * closes its db and openHelper.
     */
    public NoteDatabase dbHelper;
    public int currentPage;
    public AdView adView;
    /**
     * Assigned from ConsentManager.instance on every onResume, and read by the consent menu item
     * and by onPrepareOptionsMenu.
     */
    public ConsentManager consentManager;

    /**
     * A per-instance flag, so a recreated activity starts with false again; the AdsSettingManager
     * singleton separately tracks whether initialization has already run.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false); // MobileAds.initializeは一回だけ

    /**
     * Registers the delegate's saved-state provider under the androidx:appcompat key, and a
     * context listener, in the constructor, before any lifecycle callback of this activity runs.
     */
    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        addContextListener(new DelegateContextListener(this));
    }

//----onCreate----//
    /**
     * アプリのトップ画面の形状を定義する．
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427356);
        // Must exist before setupViewPager reads the tab limit from it; 21 is passed straight to
        // the constructor.
        dbHelper = new NoteDatabase(21);

        Toolbar toolbar = (Toolbar) findViewById(2131231335);
        // Toolbarをアクションバーとして設定する
        CompatDelegateImpl delegate = (CompatDelegateImpl) getDelegate();
        // Replaces the action bar with the toolbar, but only for an Activity host. A bar supplied
        // by the window decor is rejected with an exception, any earlier bar is destroyed, and the
        // cached menu inflater is dropped along with it.
        if (delegate.host instanceof Activity) {
            delegate.ensureActionBar();
            ActionBarBase actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.destroy();
            }
            delegate.actionBar = null;
            // With a toolbar, the new bar takes the activity title and its menu callback is hooked
            // into the window callback; without one, the hook is cleared so nothing points at the
            // removed bar.
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Invalidated after the swap so that the options menu is rebuilt for the current bar.
            delegate.invalidateOptionsMenu();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(2131230925);
        DrawerToggle toggle = new DrawerToggle(this, drawer, toolbar);
        drawer.a(toggle);
        // ドロワーの開閉状態にトグルを合わせる
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View drawerView = toggleDrawer.f(8388611);
        // The indicator position becomes 1.0 when DrawerLayout.o returns true for the view found
        // by f, and 0.0 otherwise, including when f finds no view. The same test, repeated below,
        // picks the close or open description.
        toggle.setPosition((drawerView != null ? DrawerLayout.o(drawerView) : false) ? 1.0F : 0.0F);
        View currentDrawerView = toggleDrawer.f(8388611);
        int contentDescription = (currentDrawerView != null ? DrawerLayout.o(currentDrawerView) : false) ? toggle.closeDescription : toggle.openDescription;
        ToggleDelegate toggleDelegate = toggle.delegate;
        // The warning is logged at most once per toggle, because warnedHomeAsUp is set right after
        // it, and only when the navigation icon is not visible.
        if (!toggle.warnedHomeAsUp && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedHomeAsUp = true;
        }
        toggleDelegate.setIndicator(toggle.arrowDrawable, contentDescription);

        NavigationView navigationView = (NavigationView) drawer.findViewById(2131231120);
        navigationView.setNavigationItemSelectedListener(this);

        // Reaches the first child view through navigationView.A.t and finds a TextView in it. The
        // label is a string resource followed directly by versionName, so a prefix P and version
        // 1.0 give P1.0 with no separator.
        TextView appVersionTxtView = (TextView) navigationView.A.t.getChildAt(0).findViewById(2131231132);
        StringBuilder appVersionText = new StringBuilder()
                .append(forNoteAppContext.instance.getApplicationContext().getResources().getString(2131820937));
        PackageManager packageManager = getPackageManager();
        String versionName = "";
        try {
            // If the package declares no versionName, the field is null and StringBuilder.append
            // writes the text null; a NameNotFoundException keeps the empty string instead.
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 取得できない場合はバージョン名を空のままにする
        }
        appVersionTxtView.setText(appVersionText.append(versionName).toString());
        // Called after dbHelper exists and before adView is looked up.
        setupViewPager();
        adView = (AdView) findViewById(2131230792);
        getOnBackPressedDispatcher().a(this, new A_2(this));
    }

//==========================================
//----onCreate中のメソッド here--------------
//==========================================
    /**
     * ViewPagerとTabLayoutのセットアップ
     */
    public final void setupViewPager() {
        //-----ViewPagerの設定値を取得-----//
        String maxPage = forNoteAppContext.instance.getApplicationContext().getResources().getString(2131820908);
        // Reads the tab limit from the database under a key held in a string resource and casts it
        // to int. ViewPager2 accepts only values of 1 or more, or its default of -1, and throws
        // IllegalArgumentException for anything else.
        int TABS_LIMIT = (int) dbHelper.readValue(maxPage);

        //-----ViewPagerの作製-----//
        ViewPager2 mViewPager = (ViewPager2) findViewById(2131231357);
        mViewPager.setOffscreenPageLimit(TABS_LIMIT);
        // The adapter must be set here, before the mediator below, which throws if the pager has
        // no adapter; the PageSelectionCallback added next is registered ahead of the tab
        // callback.
        mViewPager.setAdapter(new PageTabAdapter(this));

        // ViewPagerのページ移動時に発動するコールバック
        ((ArrayList) mViewPager.u.b).add(new PageSelectionCallback(this, 2));

        //-----タブレイアウトの作製-----//
        TabLayout tabLayout = (TabLayout) findViewById(2131231298);
        PageTabAdapter adapter = (PageTabAdapter) mViewPager.getAdapter();
        // Attaches the tabs to the pager in this order: refuse a second attach, require the
        // adapter, mark the mediator attached, add a pager callback that reaches the tab layout,
        // add a tab-selected listener that reaches the pager, watch the adapter with an observer,
        // then populate the tabs.
        TabMediator mViewMediator = new TabMediator(
            tabLayout,
            mViewPager,
            new TabConfigurator(
                adapter,
                3
            )
        );
        // タブとViewPagerを連動させる
        if (mViewMediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mViewMediator.adapter = mViewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mViewMediator.attached = true;
        ((ArrayList) mViewPager.u.b).add(new TabPageChangeCallback(tabLayout));
        PagerTabSelectedListener pagerTabSelectedListener = new PagerTabSelectedListener(mViewPager);
        ArrayList selectedListeners = tabLayout.g0;
        // contains relies on the listener's equals, so it blocks a second registration only when a
        // matching listener is already in the list.
        if (!selectedListeners.contains(pagerTabSelectedListener)) {
            selectedListeners.add(pagerTabSelectedListener);
        }
        mViewMediator.adapter.a.registerObserver(new b_2(mViewMediator, 2));
        mViewMediator.populateTabs();

        tabLayout.h(mViewPager.getCurrentItem(), 0.0F, true, true, true);
        // このActivityをタブ選択のリスナーとして登録する
        ArrayList activityListeners = tabLayout.g0;
        // The contains check keeps this activity from being registered twice if setupViewPager
        // runs again on the same tab layout.
        if (!activityListeners.contains(this)) {
            activityListeners.add(this);
        }
    }


    /**
     * 設定ページを表示するメソッド
     */
    public final void showSettingsFragment() {
        //設定ページを表すFragmentのオブジェクトを作製
        PageRenameFragment page = new PageRenameFragment();
        //FragmentManagerでUIの操作を行う
        FragmentManager fragmentManager = getSupportFragmentManager();
        //FragmentTransactionで「操作単位」となるインスタンスを生成
        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        //操作の詳細を登録・編集した後に操作を実行
        fragmentTransaction.g(2131230883, page, null, 2);
        // Each call creates a new PageRenameFragment in the same container id that the debug page
        // uses; onOptionsItemSelected skips this call when that fragment is already on top.
        fragmentTransaction.c();
        fragmentTransaction.e(false);
    }


    /**
     * 外部のウェブページを開くメソッド
     *
     * @param uri 開くウェブページのURI(String型)を指定
     */
    public final void openUrl(String uri) {
        // Uri.parse accepts any string without validating it; if no installed app handles the VIEW
        // intent, startActivity throws ActivityNotFoundException to the caller.
        Uri webpage = Uri.parse(uri);
        Intent intent = new Intent("android.intent.action.VIEW", webpage);
        startActivity(intent);
    }


    /**
     * 広告SDKを初期化し，広告を読み込む．
     */
    public final void initializeAds() {
        // MobileAds.initializeはアプリ起動で一回だけ
        if (adsInitialized.getAndSet(true)) {
            // getAndSet sets the flag and returns its old value in one atomic step, so only the
            // first call on this activity instance continues. Every later call returns here and
            // also skips the banner load.
            return;
        }

        AdsInitListener settings = new AdsInitListener();
        AdsSettingManager mobileAdsSettingManager = AdsSettingManager.getInstance();
        // シングルトンインスタンス
        boolean startInitialization = false;

        // Under the manager's lock, the call takes one of three roles: join the listener list
        // while an initialization is running, only query currentStatus once one has finished, or
        // claim the initialization by setting initializing and queuing its listener.
        synchronized (mobileAdsSettingManager.lock) { // ロックオブジェクト
            if (mobileAdsSettingManager.initializing) {
                ((ArrayList) mobileAdsSettingManager.listeners).add(settings);
            } else if (mobileAdsSettingManager.initialized) {
                mobileAdsSettingManager.currentStatus();
            } else {
                mobileAdsSettingManager.initializing = true;
                ((ArrayList) mobileAdsSettingManager.listeners).add(settings);
                startInitialization = true;
            }
        }

        // Only the caller that claimed the initialization gets here. Client setup and dispatch run
        // under clientLock after the first lock is released, so other callers can still queue
        // listeners meanwhile.
        if (startInitialization) {
            synchronized (mobileAdsSettingManager.clientLock) {
                try {
                    mobileAdsSettingManager.ensureClient(this);
                    ((AdsClient) mobileAdsSettingManager.client).registerInitCallback(new InitCallback(mobileAdsSettingManager, 0));
                    ((AdsClient) mobileAdsSettingManager.client).setAdapterCreator(new Da());
                    ((AdRequestSettings) mobileAdsSettingManager.requestConfiguration).getClass();
                    ((AdRequestSettings) mobileAdsSettingManager.requestConfiguration).getClass();
                } catch (RemoteException e) {
                    // A RemoteException from client setup is only logged; the dispatch below still
                    // runs.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }

                u7.a(this);
                // There are three dispatch paths: the background executor when U7.a and the u7.ha
                // config flag both read true, the secondary executor when U7.b and that same flag
                // read true, and otherwise startInitialization on the calling thread.
                if ((Boolean) U7.a.t()
                        && (Boolean) AdsConfig.instance.flags.read(u7.ha)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new BackgroundInitTask(mobileAdsSettingManager, 21, this));
                } else if ((Boolean) U7.b.t()
                        && (Boolean) AdsConfig.instance.flags.read(u7.ha)) {
                    AdsExecutors.secondary.execute(new ey(mobileAdsSettingManager, 27, this));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    mobileAdsSettingManager.startInitialization(this);
                }
            }
        }

        // 広告を読み込む
        if (adsInitialized.get()) {
            // The flag is always true here once the guard is passed, so the banner load is issued
            // right after initialization is requested, without waiting for it to finish.
            AdLoadRequest block = new AdLoadRequest(new CallbackSwitch(18));
            adView.loadAd(block);
        }
    }

//---------------------------------
//----オーバーライドされたメソッド----
//---------------------------------
    /**
     * アプリのリソースを開放する処理を記す．
     */
    @Override
    public final void onDestroy() {
        // adView is assigned only at the end of onCreate; the null checks here and in onPause and
        // onResume cover the case where it was never assigned.
        if (adView != null) {
            adView.destroy();
        }

        // データベースを閉じる
        try {
            // Closes the database before its open helper; an SQLException from either close is
            // printed, and super.onDestroy still runs.
            SQLiteClosable database = dbHelper.db;
            if (database != null) {
                database.close();
            }
            SQLiteOpenHelper openHelper = dbHelper.openHelper;
            if (openHelper != null) {
                openHelper.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 画面が再開される度に実行される処理
     */
    @Override
    public final void onResume() {
        super.onResume();

        Context context = getApplicationContext();

        // The ConsentManager is created once and kept in a static field, so every later resume
        // shares the same instance and state.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }
        ConsentManager consentManager = ConsentManager.instance;
        this.consentManager = consentManager;
        CallbackSwitch onCanRequestAds = new CallbackSwitch(this, 29);
        d0_2 consentRequestParameters = new d0_2(5);
        consentRequestParameters.t = false;
        // t is set on the first d0_2 before the second one is built from it; the second one is
        // stored in the consent state and passed to the request.
        d0_2 consentRequestParameters2 = new d0_2(consentRequestParameters);

        ConsentState consentInformation = consentManager.state;
        // Both the success callback and the failure callback are built around onCanRequestAds.
        TaskListener onConsentInfoUpdateSuccess = new TaskListener(this, 14, onCanRequestAds);
        CallbackSwitch onConsentInfoUpdateFailure = new CallbackSwitch(onCanRequestAds, 28);
        // updateCalled is set under updateLock before the request is queued; the consent menu item
        // checks it through isUpdateCalled before it allows a retry.
        synchronized (consentInformation.updateLock) {
            consentInformation.updateCalled = true;
        }
        consentInformation.requestParameters = consentRequestParameters2;
        ConsentComponent consentComponent = consentInformation.component;
        // The request runs on the component's executor, so its callbacks can arrive after onResume
        // returns; a later retry from the menu reuses the requestParameters stored above.
        ConsentRequestTask requestConsentInfoUpdateOnBackgroundThread = new ConsentRequestTask(consentComponent, this, consentRequestParameters2, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure, 0);
        ((Executor) consentComponent.executor).execute(requestConsentInfoUpdateOnBackgroundThread);

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (this.consentManager.state.canRequestAds()) {
            initializeAds();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * バックグラウンド化されたら発動する
     */
    @Override
    public final void onPause() {
        // The ad view is paused before super.onPause, whereas onResume resumes it after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * settingのminiメニューを表示する．
     *
     * @param menu 作成するmenuのリソースを指定する
     * @return 常にtrue
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131558401, menu);
        return true;
    }

    /**
     * 表示されたminiメニュー内の各アイテムに割り振る処理内容
     *
     * @param item 入力された各minimenuのid
     * @return 常にtrue
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Context context = forNoteAppContext.instance.getApplicationContext();

        // Treats the last fragment in the list as the page on top. With an empty list, get(-1)
        // throws IndexOutOfBoundsException, so at least one fragment must be present whenever a
        // menu item is chosen.
        List<Fragment> fragments = getSupportFragmentManager().c.p();
        Fragment currentFragment = fragments.get(fragments.size() - 1);

        int id = item.getItemId();
        if (id == 2131230907) {
            // すでにデバッグページが開いている場合は何もしない
            if (currentFragment instanceof DebugFragment) {
                return true;
            }
            DebugFragment debugFragment = new DebugFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);

            fragmentTransaction.g(2131230883, debugFragment, null, 2);
            fragmentTransaction.c();
            fragmentTransaction.e(false);
        } else if (id == 2131231066) {
            // すでに設定ページが開いている場合は何もしない
            if (currentFragment instanceof PageRenameFragment) {
                return true;
            }
            showSettingsFragment();
        } else if (id == 2131231067) {
            // Each link item passes a URL string resource to openUrl.
            openUrl(context.getResources().getString(2131820964));
        } else if (id == 2131231064) {
            openUrl(context.getResources().getString(2131820963));
        } else if (id == 2131231063) {
            openUrl(context.getResources().getString(2131820961));
        } else if (id == 2131231062) {
            DismissHandler o = new DismissHandler(22);

            CallbackDispatcher onConsentFormDismissedListener = new CallbackDispatcher(o, 1);
            // The form loader and the consent state come from lazy providers on this activity's
            // component; MainThread.check is called between the two lookups.
            FormLoader formLoader = (FormLoader) ((LazyProvider) ConsentComponent.from(this).formLoaderProvider).get();
            formLoader.getClass();
            MainThread.check();
            // The branches below report to the dismiss listener by posting a ListenerRunnable with
            // a distinct second argument: 0 when no state exists, 1 when no form is stored and the
            // status is not 2, 2 when the status is 2, and 3 when no loaded form is available.
            // Otherwise the loaded form is shown.
            ConsentState consentInformation = (ConsentState) ((LazyProvider) ConsentComponent.from(this).stateProvider).get();

            // 同意フォームを表示できるか判定
            if (consentInformation == null) {
                MainThread.handler.post(new ListenerRunnable(onConsentFormDismissedListener, 0));
            } else if (consentInformation.formStore.formRef.get() == null && consentInformation.getStatus() != 2) {
                MainThread.handler.post(new ListenerRunnable(onConsentFormDismissedListener, 1));
                // Starts as true, so when no update has been requested yet, no retry is queued and
                // the warning below is logged.
                boolean retryInProgress = true;
                if (consentInformation.isUpdateCalled()) {
                    synchronized (consentInformation.retryLock) {
                        retryInProgress = consentInformation.retryInProgress;
                    }
                }
                if (!retryInProgress) {
                    // Set before the request is queued, so a repeat tap while the flag stays set
                    // logs the warning instead of queuing a second retry.
                    consentInformation.setRetryInProgress(true);
                    d0_2 consentRequestParameters = consentInformation.requestParameters;
                    CallbackSwitch onConsentInfoUpdateSuccess = new CallbackSwitch(consentInformation, 7);
                    ConsentManager onConsentInfoUpdateFailure = new ConsentManager(consentInformation);
                    ConsentComponent consentComponent = consentInformation.component;
                    // The retry reuses the request parameters that onResume stored in the consent
                    // state.
                    ConsentRequestTask requestConsentInfoUpdateOnUiThread = new ConsentRequestTask(consentComponent, this, consentRequestParameters, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure, 0);
                    ((Executor) consentComponent.executor).execute(requestConsentInfoUpdateOnUiThread);
                } else {
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.isUpdateCalled() + ", retryRequestIsInProgress=" + consentInformation.isRetryInProgress());
                }
            } else if (consentInformation.getStatus() == 2) {
                MainThread.handler.post(new ListenerRunnable(onConsentFormDismissedListener, 2));
            } else {
                // 読み込み済みのフォームがあれば表示する
                LoadedForm loadedForm = (LoadedForm) formLoader.loadedForm.get();
                if (loadedForm != null) {
                    loadedForm.show(this, onConsentFormDismissedListener);
                    formLoader.executor.execute(new TaskRunnable(formLoader, 3));
                } else {
                    MainThread.handler.post(new ListenerRunnable(onConsentFormDismissedListener, 3));
                }
            }

            // Reads the consentManager field set in onResume; initializeAds returns at once if it
            // has already run on this activity.
            if (consentManager.state.canRequestAds()) {
                initializeAds();
            }
        } else if (id == 2131231065) {
            // -----バージョン情報をダイアログで表示-----//
            String title = context.getResources().getString(2131820925);
            // Unlike the drawer header, a space separates the prefix and versionName here, so a
            // prefix P and version 1.0 give P 1.0; a missing package keeps the version empty.
            StringBuilder versionText = new StringBuilder()
                    .append(context.getResources().getString(2131820857)).append(" ");
            PackageManager packageManager = getPackageManager();
            String versionName = "";
            try {
                versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // 取得できない場合はバージョン名を空のままにする
            }
            String version = versionText.append(versionName).toString();

            Context packageContext = forNoteAppContext.instance.getApplicationContext();
            FragmentManager fm = getSupportFragmentManager();

            Bundle bundle = new Bundle();
            // The bundle keys and the fragment tag are read from string resources rather than
            // written as literals.
            bundle.putString(packageContext.getResources().getString(2131820739), title);
            bundle.putString(packageContext.getResources().getString(2131820736), version);

            OptionDialogFragment infoDialogFragment = new OptionDialogFragment();
            infoDialogFragment.X(bundle);
            infoDialogFragment.a0(fm, packageContext.getResources().getString(2131820860));
        }
        // Returns true for every id, matched or not, and never calls the superclass handler.
        return true;
    }

    /**
     * オプションメニューの各アイテムの表示を設定する
     *
     * @param menu 表示するメニュー
     * @return 常にtrue
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // デバッグ項目は常に非表示
        menu.findItem(2131230907).setVisible(false);

        // 同意状態が3の時だけ同意メニューを表示する
        boolean canPutForm = consentManager.state.getStatus() == 3;
        // Reads the consentManager field assigned in onResume, so the menu must not be prepared
        // before the first resume.
        menu.findItem(2131231062).setVisible(canPutForm);
        return true;
    }

    /**
     * Reselecting a tab does nothing; this activity was registered as a tab listener at the end of
     * setupViewPager.
     */
    @Override
    public final void onTabReselected(Tab tab) {}
}
