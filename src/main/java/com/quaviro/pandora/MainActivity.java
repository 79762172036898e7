/*
 * Sets up the main screen. Before the parent onCreate runs, it picks the theme, night mode and
 * status bar style from saved preferences and the system uiMode. It then inflates the binding,
 * builds bottom-tab navigation, sizes a banner ad, starts a remote config fetch and finishes an
 * e-mail link sign-in. setupNavigation gives each of the five navigation graphs its own
 * NavHostFragment under an index-based tag, keeps only the selected one attached, and shares
 * mutable holders with the selection, reselection and back-stack listeners. The selected
 * NavController lives in a LiveData that NavigationSetup observes.
 */
package com.quaviro.pandora;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.quaviro.pandora.databinding.ActivityMainBinding;

import java.util.Arrays;
import java.util.Objects;

import l.r.z;

import app.di.AnimeSettings;
import app.di.EmailLinkProviders;
import app.di.MainActivityBase;
import app.di.MainNavDestinationListener;
import app.core.base.navigation.BottomNavBackStackListener;
import app.core.base.navigation.BottomNavReselectionListener;
import app.core.base.navigation.NavHostLookup;
import app.base.BottomNavSelectionListener;

import kotlin.jvm.internal.Ref;

import s.m.b.i;

public final class MainActivity extends MainActivityBase {
  /**
   * Assigned in onCreate. updateBarsVisibility and setupNavigation both read it, so onCreate must
   * run before either is called.
   */
  public ActivityMainBinding binding;

  public static final void updateBarsVisibility(MainActivity activity, boolean bottomNavVisibility, boolean isReferenceListener) {
    // Shows or hides the bottom navigation view and tints the status bar to match.
    FrameLayout bottomNavView = activity.binding.bottomNavView;
    i.d(bottomNavView, "binding.bottomNavView");
    // Visibility 0 is View.VISIBLE and 8 is View.GONE. Visible with the flag set shows the bar
    // under a colorPrimary status bar. Hidden without the flag hides the bar and sets the status
    // bar color to 0, which is transparent. Hidden with the flag hides the bar but keeps
    // colorPrimary.
    if (bottomNavVisibility && isReferenceListener) {
      Window window = activity.getWindow();
      if (window != null) {
        window.setStatusBarColor(activity.getColor(R.color.colorPrimary));
      }
      bottomNavView.setVisibility(0);
    } else if (!bottomNavVisibility && !isReferenceListener) {
      Window window = activity.getWindow();
      if (window != null) {
        window.setStatusBarColor(0);
      }
      bottomNavView.setVisibility(8);
    } else if (!bottomNavVisibility && isReferenceListener) {
      Window window = activity.getWindow();
      if (window != null) {
        window.setStatusBarColor(activity.getColor(R.color.colorPrimary));
      }
      bottomNavView.setVisibility(8);
    }
  }

  public final void applyDarkMode(boolean forceNight) {
    if (forceNight) {
      // Switch the default night mode on and apply it to every live delegate.
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
    // On API 23 and up the status bar gets colorPrimary whether or not night mode was forced. This
    // is why onCreate also calls this method with false.
    if (Build.VERSION.SDK_INT >= 23) {
      Window window = this.getWindow();
      i.d(window, "activity.window");
      window.setStatusBarColor(getColor(R.color.colorPrimary));
    }
  }

  public final void setupNavigation() {
    BottomNavigationView bottomNav = binding.bottomNavView;
    i.d(bottomNav, "binding.bottomNavView");
    // This order fixes each graph's index and therefore its fragment tag. The first entry is the
    // graph that the first-graph tracking below refers to.
    Iterable navGraphIds = Arrays.asList(new Integer[]{R.navigation.home, R.navigation.collection, R.navigation.inbox,
        R.navigation.explore, R.navigation.options});

    // Obtain the FragmentManager and create the container that will manage our Fragment tags.
    FragmentManager fragmentManager = getSupportFragmentManager();
    i.d(fragmentManager, "supportFragmentManager");
    FrameLayout navHostFragment = binding.navHostFragment;
    i.d(navHostFragment, "binding.navHostFragment");
    int containerId = navHostFragment.getId();
    Intent intent = getIntent();
    i.d(intent, "intent");
    SparseArray graphIdToTagMap = new SparseArray();

    // Create a mutable LiveData that will hold our NavController.
    MutableLiveData<NavController> selectedNavController = new MutableLiveData<>();

    // Uses a mutable holder instead of a plain int because it is handed to the back-stack
    // listener, which keeps the same reference.
    Ref.IntRef firstGraphId = new Ref.IntRef();
    firstGraphId.element = 0;

    // Go through each NavGraph, register the tag of its NavHostFragment and remember the ID of
    // the first NavGraph. Only the selected NavHostFragment stays attached.
    int index = 0;
    for (Object graphIdValue : navGraphIds) {
      int nextIndex = index + 1;
      // index can only go negative if the int counter wraps past its maximum. With five graphs it
      // stays between 0 and 4.
      if (index < 0) {
        throw new ArithmeticException("Index overflow has happened.");
      }
      int navGraphId = ((Number) graphIdValue).intValue();
      // Tags run from "bottomNavigation#0" to "bottomNavigation#4". The deep-link loop below
      // rebuilds the same tags, so both loops address the same hosts.
      String fragmentTag = "bottomNavigation#" + index;
      NavHostFragment host = NavHostLookup.obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId);
      NavController controller = host.getNavController();
      i.d(controller, "navHostFragment.navController");
      NavGraph graph = controller.getGraph();
      i.d(graph, "navHostFragment.navController.graph");
      int graphId = graph.getId();
      if (index == 0) {
        firstGraphId.element = graphId;
      }
      // The key is the graph's own id as read from its NavController. It has to equal the bottom
      // menu item id for the selected-item lookups here and in the listeners to find a tab.
      graphIdToTagMap.put(graphId, fragmentTag);
      // Only the host whose graph id equals the selected menu item is attached and published to
      // selectedNavController. Every other host is detached.
      if (bottomNav.getSelectedItemId() == graphId) {
        selectedNavController.setValue(host.getNavController());
        // The host is made the primary navigation fragment only when the selected tab is the first
        // graph.
        boolean isPrimaryNavFragment = index == 0;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.attach(host);
        if (isPrimaryNavFragment) {
          fragmentTransaction.setPrimaryNavigationFragment(host);
        }
        // commitNow runs the transaction at once, so each host's attach or detach state is settled
        // before the next graph and before the listeners are installed.
        fragmentTransaction.commitNow();
      } else {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.detach(host);
        fragmentTransaction.commitNow();
      }
      index = nextIndex;
    }

    // Keep track of the tag of the currently selected NavGraph, the tag of the first NavGraph and
    // whether the first one is the one shown.
    Ref.ObjectRef<String> selectedGraphTagKey = new Ref.ObjectRef<>();
    // If no graph id matches the selected item, SparseArray.get returns null and the selected tag
    // starts out as null.
    selectedGraphTagKey.element = (String) graphIdToTagMap.get(bottomNav.getSelectedItemId());
    String firstFragmentTag = (String) graphIdToTagMap.get(firstGraphId.element);
    Ref.BooleanRef isOnFirstFragment = new Ref.BooleanRef();
    isOnFirstFragment.element = i.a(selectedGraphTagKey.element, firstFragmentTag);

    // The listener receives the same holder objects, so any update made through them is also seen
    // by the back-stack listener installed below.
    bottomNav.setOnNavigationItemSelectedListener(new BottomNavSelectionListener(fragmentManager, graphIdToTagMap, selectedGraphTagKey, firstFragmentTag, isOnFirstFragment, selectedNavController));
    bottomNav.setOnNavigationItemReselectedListener(new BottomNavReselectionListener(graphIdToTagMap, fragmentManager));

    // Select the tab whose NavGraph handles a deep link of the launch intent.
    int deepLinkIndex = 0;
    // Runs after the listeners are installed, so changing the selected item here goes through the
    // selection listener.
    for (Object graphIdValue : navGraphIds) {
      int nextIndex = deepLinkIndex + 1;
      if (deepLinkIndex < 0) {
        throw new ArithmeticException("Index overflow has happened.");
      }
      int navGraphId = ((Number) graphIdValue).intValue();
      NavHostFragment host = NavHostLookup.obtainNavHostFragment(fragmentManager, "bottomNavigation#" + deepLinkIndex, navGraphId, containerId);
      // Every graph's controller is offered the launch intent. A graph that accepts it becomes the
      // selected tab unless it already is, and if several accept it, the last in tab order stays
      // selected.
      if (host.getNavController().handleDeepLink(intent)) {
        int selectedItemId = bottomNav.getSelectedItemId();
        NavController controller = host.getNavController();
        i.d(controller, "navHostFragment.navController");
        NavGraph graph = controller.getGraph();
        i.d(graph, "navHostFragment.navController.graph");
        if (selectedItemId != graph.getId()) {
          NavController targetController = host.getNavController();
          i.d(targetController, "navHostFragment.navController");
          NavGraph targetGraph = targetController.getGraph();
          i.d(targetGraph, "navHostFragment.navController.graph");
          bottomNav.setSelectedItemId(targetGraph.getId());
        }
      }
      deepLinkIndex = nextIndex;
    }

    // Added after the initial transactions, which went through commitNow without a back stack
    // entry, so it only sees later back-stack changes.
    BottomNavBackStackListener backStackListener = new BottomNavBackStackListener(bottomNav, isOnFirstFragment, fragmentManager, firstFragmentTag, firstGraphId, selectedNavController);
    fragmentManager.addOnBackStackChangedListener(backStackListener);

    // With the activity as lifecycle owner, NavigationSetup receives the current controller once
    // the activity is started, and then each controller published later.
    z navControllerObserver = new NavigationSetup(this);
    LiveData controllerData = selectedNavController;
    controllerData.observe(this, navControllerObserver);
    // The value is null when no graph matched the selected item. In that case the extras-based
    // navigation below is skipped.
    NavController controller = (NavController) controllerData.getValue();
    if (controller != null) {
      i.d(controller, "controller.value?:return");
      if (getIntent() != null) {
        Intent launchIntent = getIntent();
        i.d(launchIntent, "intent");
        Bundle extras = launchIntent.getExtras();
        if (extras != null) {
          i.d(extras, "intent.extras?:return");
          // Both animeId and animeTitle extras must be present. They become the last two path
          // segments of a deep link URI, so id 42 and title naruto end the path in
          // anime/42/naruto, and the selected controller navigates there.
          String animeId = extras.getString("animeId");
          if (animeId != null) {
            i.d(animeId, "extras.getString(\"animeId\")?:return");
            String animeTitle = extras.getString("animeTitle");
            if (animeTitle != null) {
              i.d(animeTitle, "extras.getString(\"animeTitle\")?:return");
              Uri uri = Uri.parse("https://deeplinks.example/ver/anime/" + animeId + "/" + animeTitle);
              controller.navigate(uri);
            }
          }
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // getPreferences(0) reads the activity's private preference file. The parental-control flag is
    // copied into the static AnimeSettings.filterEnabled before any fragment is created.
    boolean parentalControlState = this.getPreferences(0).getBoolean(this.getString(R.string.parental_control_key), false);
    AnimeSettings.filterEnabled = parentalControlState;
    // The theme and night mode are set before super.onCreate so the window and the AppCompat
    // delegate are created with them.
    this.setTheme(R.style.AppTheme);
    if (this.getPreferences(0).getBoolean("darkMode", false)) {
      this.applyDarkMode(true);
    } else {
      Resources resources = this.getResources();
      i.d(resources, "this.resources");
      Configuration configuration = resources.getConfiguration();
      // uiMode & 48 keeps the night-mode bits of Configuration: 0 is undefined, 16 is night off
      // and 32 is night on. Undefined and night on only get the colorPrimary status bar. Night off
      // gets a white status bar with dark icons.
      switch(configuration.uiMode & 48) {
        case 0:
          this.applyDarkMode(false);
          break;
        case 16:
          Window window = this.getWindow();
          i.d(window, "window");
          View decorView = window.getDecorView();
          i.d(decorView, "window.decorView");
          if (Build.VERSION.SDK_INT >= 23) {
            // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. It is OR-ed into the existing flags so the
            // icons stay readable on the white bar set next.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            Window activityWindow = this.getWindow();
            i.d(activityWindow, "activity.window");
            activityWindow.setStatusBarColor(Color.WHITE);
          }
          break;
        case 32:
          this.applyDarkMode(false);
      }
    }
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    binding = ActivityMainBinding.inflate(layoutInflater);
    i.d(binding, "ActivityMainBinding.inflate(layoutInflater)");
    this.setContentView(binding.getRoot());
    FrameLayout navHostFragment = binding.navHostFragment;
    i.d(navHostFragment, "binding.navHostFragment");
    // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE combined with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so the
    // host content is laid out behind the status bar.
    navHostFragment.setSystemUiVisibility(1280);
    // On recreation the fragment manager already holds the tagged hosts, and
    // onRestoreInstanceState runs setupNavigation instead.
    if (savedInstanceState == null) {
      this.setupNavigation();
    }

    // Initialize the mobile ads SDK once.
    MobileAds.initialize(this);

    // Anchored adaptive banner size for the full screen width.
    WindowManager windowManager = getWindowManager();
    i.d(windowManager, "windowManager");
    Display defaultDisplay = windowManager.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    defaultDisplay.getMetrics(metrics);
    float density = metrics.density;
    // Screen width in dp. For example, 1080 px at density 2.625 gives 411.
    int adWidth = (int) (metrics.widthPixels / density);
    Resources appResources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
    DisplayMetrics displayMetrics;
    Configuration appConfiguration;
    int screenHeight;
    // Screen height in dp. For example, 2280 px at density 2.625 gives 869. The value -1 marks
    // missing resources, metrics or configuration.
    if (appResources != null && (displayMetrics = appResources.getDisplayMetrics()) != null
        && (appConfiguration = appResources.getConfiguration()) != null) {
      int orientation = appConfiguration.orientation;
      screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
          / displayMetrics.density);
    } else {
      screenHeight = -1;
    }
    AdSize adSize;
    if (screenHeight == -1) {
      adSize = AdSize.BANNER;
    } else {
      // Worked example: height 869 gives maxHeight = min(90, round(130.35)) = 90. Width 411 takes
      // the last branch, round(411 / 320 * 50) = 64, which the clamp keeps, giving AdSize(411,
      // 64).
      int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
      int adHeight;
      // Each width band scales a reference banner shape. Above 655 dp it uses 728x90 proportions,
      // so 700 dp gives round(86.5) = 87. From 633 to 655 the height is a fixed 81, from 527 to
      // 632 it uses 468x60 proportions, and from 433 to 526 it is a fixed 68.
      if (adWidth > 655) {
        adHeight = Math.round((adWidth / 728.0F) * 90.0F);
      } else if (adWidth > 632) {
        adHeight = 81;
      } else if (adWidth > 526) {
        adHeight = Math.round((adWidth / 468.0F) * 60.0F);
      } else if (adWidth > 432) {
        adHeight = 68;
      } else {
        adHeight = Math.round((adWidth / 320.0F) * 50.0F);
      }
      // The height is at least 50, even when maxHeight is smaller.
      int height = Math.max(Math.min(adHeight, maxHeight), 50);
      adSize = new AdSize(adWidth, height);
    }
    i.d(adSize, "AdSize.getCurrentOrienta\u2026nnerAdSize(this, adWidth)");
    AnimeSettings.adSize = adSize;

    // Remote config with a minimum fetch interval of 12 hours.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(43200L).build();
    i.b(configSettings, "builder.build()");
    FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    remoteConfig.setConfigSettingsAsync(configSettings);
    remoteConfig.fetchAndActivate();

    // Complete an e-mail link sign-in when the activity was opened from one.
    Intent intent = getIntent();
    boolean isSignInLink;
    // The link is the intent's data URI, and FirebaseAuth decides whether it is an e-mail sign-in
    // link. Without data the check is skipped.
    if (intent != null && intent.getData() != null) {
      String link = intent.getData().toString();
      Objects.requireNonNull(FirebaseAuth.getInstance());
      isSignInLink = FirebaseAuth.getInstance().isSignInWithEmailLink(link);
    } else {
      isSignInLink = false;
    }
    if (isSignInLink) {
      Intent linkIntent = getIntent();
      i.d(linkIntent, "intent");
      // The intent must also carry extras and a non-empty link. Only then does the FirebaseUI
      // sign-in flow start with that link, and its result comes back under request code 123.
      if (linkIntent.getExtras() != null) {
        Intent dataIntent = getIntent();
        i.d(dataIntent, "intent");
        String link = String.valueOf(dataIntent.getData());
        if (link.length() > 0) {
          AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
          signInBuilder.setEmailLink(link);
          signInBuilder.setAvailableProviders(EmailLinkProviders.providers);
          startActivityForResult(signInBuilder.build(), 123);
        }
      }
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Runs after the base class has restored view state, including the bottom bar's selected item,
    // so setupNavigation attaches the restored tab's host.
    this.setupNavigation();
  }

  /** Observes the selected tab's NavController and keeps the bars in step with its destination. */
  public static final class NavigationSetup implements z<NavController> {
    public final MainActivity mainActivity;

    public NavigationSetup(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
    }

    /**
     * Called by the LiveData for each NavController it publishes.
     */
    @Override
    public void d(NavController controller) {
      // The listener hears the current destination at once, then each later one.
      controller.addOnDestinationChangedListener(new MainNavDestinationListener(this));
    }
  }
}
