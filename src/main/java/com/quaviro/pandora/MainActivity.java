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

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.quaviro.pandora.databinding.ActivityMainBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import l.b.c.j_2;
import l.n.b.q_2;
import l.r.y;
import l.r.z;
import l.v.h;
import l.v.n_2;

import n.e.b.c.g.a.dk2;
import n.e.b.c.g.a.gl2;
import n.e.b.c.g.a.il2;
import n.e.b.c.g.a.jl2;
import n.e.b.c.g.a.k0;
import n.e.b.c.g.a.na;
import n.e.b.c.g.a.qi2;
import n.e.b.c.g.a.ta;
import n.e.b.c.g.a.x;
import n.e.d.z.g;
import app.di.AnimeSettings;
import app.core.base.AuthProviders;
import app.di.MainActivityBase;
import app.core.base.NavDestinationListener;
import app.core.base.navigation.BottomNavBackStackListener;
import app.core.base.navigation.BottomNavReselectionListener;
import app.base.BottomNavSelectionListener;

import s.i.f;
import s.m.b.i;
import s.m.b.l_2;
import s.m.b.m_2;
import s.m.b.o_2;

public final class MainActivity extends MainActivityBase {
  public ActivityMainBinding binding;

  public static final void applyStatusBarState(MainActivity activity, boolean bottomNavVisibility, boolean isReferenceListener) {
    // Shows or hides the bottom navigation view and tints the status bar to match.
    FrameLayout bottomNavView = activity.binding.bottomNavView;
    i.d(bottomNavView, "binding.bottomNavView");
    // Visible with isReferenceListener false matches no branch and leaves both the status bar and
    // the view unchanged.
    if (bottomNavVisibility && isReferenceListener) {
      Window window = activity.getWindow();
      if (window != null) {
        window.setStatusBarColor(l.i.c.a.b(activity, R.color.colorPrimary));
      }
      // 0 is View.VISIBLE and 8 is View.GONE; status bar color 0 is fully transparent.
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
        window.setStatusBarColor(l.i.c.a.b(activity, R.color.colorPrimary));
      }
      bottomNavView.setVisibility(8);
    }
  }

  public final void applyDarkMode(boolean forceNight) {
    if (forceNight) {
      // Switch the default night mode on and apply it to every live delegate.
      if (j_2.g != 2) {
        j_2.g = 2;
        synchronized (j_2.i) {
          // Delegates whose weak reference has been cleared are skipped.
          for (WeakReference<j_2> localRef : j_2.h_2) {
            j_2 delegate = localRef.get();
            if (delegate != null) {
              delegate.d();
            }
          }
        }
      }
    }
    // This tint runs for both values of forceNight, but only on API 23 and up.
    if (Build.VERSION.SDK_INT >= 23) {
      Window window = this.getWindow();
      i.d(window, "activity.window");
      window.setStatusBarColor(l.i.c.a.b(this, R.color.colorPrimary));
    }
  }

  public final void setupNavigation() {
    BottomNavigationView bottomNav = binding.bottomNavView;
    i.d(bottomNav, "binding.bottomNavView");
    // List order fixes each tag: explore, at index 3, gets "bottomNavigation#3". The deep-link
    // loop rebuilds tags the same way, so order and format must stay in step.
    Iterable navGraphIds = f.q(new Integer[]{R.navigation.home, R.navigation.collection, R.navigation.inbox,
        R.navigation.explore, R.navigation.options});

    // Obtain the FragmentManager and create the container that will manage our Fragment tags.
    q_2 fragmentManager = T();
    i.d(fragmentManager, "supportFragmentManager");
    FrameLayout navHostFragment = binding.navHostFragment;
    i.d(navHostFragment, "binding.navHostFragment");
    int containerId = navHostFragment.getId();
    Intent intent = getIntent();
    i.d(intent, "intent");
    SparseArray graphIdToTagMap = new SparseArray();

    // Create a mutable LiveData that will hold our NavController.
    y selectedNavController = new y();

    m_2 firstGraphId = new m_2();
    firstGraphId.g = 0;

    // Go through each NavGraph, register the tag of its NavHostFragment and remember the ID of
    // the first NavGraph. Only the selected NavHostFragment stays attached.
    int index = 0;
    for (Object graphIdValue : navGraphIds) {
      int nextIndex = index + 1;
      // Only reachable on int overflow, which five graphs never reach.
      if (index < 0) {
        f.w();
        throw null;
      }
      int navGraphId = ((Number) graphIdValue).intValue();
      String fragmentTag = "bottomNavigation#" + index;
      NavHostFragment host = n.e.b.d.a.Y0(fragmentManager, fragmentTag, navGraphId, containerId);
      NavController controller = host.b1();
      i.d(controller, "navHostFragment.navController");
      n_2 graph = controller.e();
      i.d(graph, "navHostFragment.navController.graph");
      int graphId = graph.i_3;
      // Tags are keyed by the graph's own id, not the navigation resource id, and compared with
      // menu item IDs, so each menu item ID must equal its graph's id.
      if (index == 0) {
        firstGraphId.g = graphId;
      }
      graphIdToTagMap.put(graphId, fragmentTag);
      if (bottomNav.getSelectedItemId() == graphId) {
        selectedNavController.l(host.b1());
        // True only when the selected tab is the first graph.
        boolean isPrimaryNavFragment = index == 0;
        l.n.b.a fragmentTransaction = new l.n.b.a(fragmentManager);
        fragmentTransaction.c(new l.n.b.y.a(7, host));
        if (isPrimaryNavFragment) {
          fragmentTransaction.v(host);
        }
        fragmentTransaction.n();
      } else {
        l.n.b.a fragmentTransaction = new l.n.b.a(fragmentManager);
        fragmentTransaction.o(host);
        fragmentTransaction.n();
      }
      index = nextIndex;
    }

    // Keep track of the tag of the currently selected NavGraph, the tag of the first NavGraph and
    // whether the first one is the one shown.
    o_2 selectedGraphTagKey = new o_2();
    selectedGraphTagKey.g = (String) graphIdToTagMap.get(bottomNav.getSelectedItemId());
    String firstFragmentTag = (String) graphIdToTagMap.get(firstGraphId.g);
    l_2 isOnFirstFragment = new l_2();
    isOnFirstFragment.g = i.a((String) selectedGraphTagKey.g, firstFragmentTag);

    // Listeners are set before the deep-link loop, so a tab switch made there goes through the
    // selection listener.
    bottomNav.setOnNavigationItemSelectedListener(new BottomNavSelectionListener(fragmentManager, graphIdToTagMap, selectedGraphTagKey, firstFragmentTag, isOnFirstFragment, selectedNavController));
    bottomNav.setOnNavigationItemReselectedListener(new BottomNavReselectionListener(graphIdToTagMap, fragmentManager));

    // Select the tab whose NavGraph handles a deep link of the launch intent.
    int deepLinkIndex = 0;
    for (Object graphIdValue : navGraphIds) {
      int nextIndex = deepLinkIndex + 1;
      if (deepLinkIndex < 0) {
        f.w();
        throw null;
      }
      int navGraphId = ((Number) graphIdValue).intValue();
      NavHostFragment host = n.e.b.d.a.Y0(fragmentManager, "bottomNavigation#" + deepLinkIndex, navGraphId, containerId);
      if (host.b1().f(intent)) {
        int selectedItemId = bottomNav.getSelectedItemId();
        NavController controller = host.b1();
        i.d(controller, "navHostFragment.navController");
        n_2 graph = controller.e();
        i.d(graph, "navHostFragment.navController.graph");
        // The selection changes only when the matching graph isn't already the selected tab.
        if (selectedItemId != graph.i_3) {
          NavController targetController = host.b1();
          i.d(targetController, "navHostFragment.navController");
          n_2 targetGraph = targetController.e();
          i.d(targetGraph, "navHostFragment.navController.graph");
          bottomNav.setSelectedItemId(targetGraph.i_3);
        }
      }
      deepLinkIndex = nextIndex;
    }

    BottomNavBackStackListener backStackListener = new BottomNavBackStackListener(bottomNav, isOnFirstFragment, fragmentManager, firstFragmentTag, firstGraphId, selectedNavController);
    if (fragmentManager.j == null) {
      // The listener list is created on first use.
      fragmentManager.j = new ArrayList<>();
    }
    fragmentManager.j.add(backStackListener);

    z navControllerObserver = new z() {
      @Override
      public void d(Object value) {
        NavController controller = (NavController) value;
        NavDestinationListener destinationListener = new NavDestinationListener(this);
        // A controller that already has a back stack reports its current destination at once,
        // before the listener is added for later changes.
        if (!controller.h.isEmpty()) {
          h lastEntry = controller.h.peekLast();
          destinationListener.a(controller, lastEntry.h, lastEntry.i);
        }
        controller.l_3.add(destinationListener);
      }
    };
    LiveData controllerData = selectedNavController;
    controllerData.f(this, navControllerObserver);
    NavController controller = (NavController) controllerData.d();
    if (controller != null) {
      i.d(controller, "controller.value?:return");
      if (getIntent() != null) {
        Intent launchIntent = getIntent();
        i.d(launchIntent, "intent");
        Bundle extras = launchIntent.getExtras();
        if (extras != null) {
          i.d(extras, "intent.extras?:return");
          String animeId = extras.getString("animeId");
          // Both animeId and animeTitle must be present; if either is missing, no navigation
          // happens.
          if (animeId != null) {
            i.d(animeId, "extras.getString(\"animeId\")?:return");
            String animeTitle = extras.getString("animeTitle");
            if (animeTitle != null) {
              i.d(animeTitle, "extras.getString(\"animeTitle\")?:return");
              Uri uri = Uri.parse("https://deeplinks.example/ver/anime/" + animeId + "/" + animeTitle);
              l.v.m_2 request = new l.v.m_2(uri, null, null);
              n_2.a match = controller.d.l(request);
              // An unmatched URI throws rather than being ignored, so the selected graph must
              // declare this deep link.
              if (match == null) {
                throw new IllegalArgumentException("Navigation destination that matches request " + request
                    + " cannot be found in the navigation graph " + controller.d);
              }
              Bundle arguments = match.g.f(match.h);
              controller.h(match.g, arguments, null, null);
            }
          }
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    boolean parentalControlState = this.getPreferences(0).getBoolean(this.getString(R.string.parental_control_key), false);
    AnimeSettings.filterEnabled = parentalControlState;
    // setTheme has to precede super.onCreate and inflation so the first views use AppTheme.
    this.setTheme(R.style.AppTheme);
    if (this.getPreferences(0).getBoolean("darkMode", false)) {
      this.applyDarkMode(true);
    } else {
      Resources resources = this.getResources();
      i.d(resources, "this.resources");
      Configuration configuration = resources.getConfiguration();
      // 48 is the night-mode mask: 0 is undefined, 16 is night off, 32 is night on. For 0 and 32,
      // applyDarkMode(false) only tints the status bar.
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
            // 8192 is the light status bar flag, so icons are drawn dark over the white bar.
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
    binding = (ActivityMainBinding) ViewDataBinding.f(layoutInflater, R.layout.activity_main, null, false, null);
    i.d(binding, "ActivityMainBinding.inflate(layoutInflater)");
    this.setContentView(binding.f);
    FrameLayout navHostFragment = binding.navHostFragment;
    i.d(navHostFragment, "binding.navHostFragment");
    // 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), letting content draw under the
    // status bar.
    navHostFragment.setSystemUiVisibility(1280);
    // On recreation, onRestoreInstanceState calls setupNavigation instead, after fragments are
    // restored, so setup runs once per creation.
    if (savedInstanceState == null) {
      this.setupNavigation();
    }

    // Initialize the mobile ads SDK once.
    gl2 adsManager = gl2.c();
    synchronized (adsManager.b) {
      // Check and set share one lock, so only the first caller proceeds. The flag is set before
      // the work and not cleared on RemoteException, so a failed start isn't retried.
      if (!adsManager.d && !adsManager.e) {
        adsManager.d = true;
        try {
          if (na.b == null) {
            na.b = new na();
          }
          na.b.a(this, null);
          adsManager.b(this);
          adsManager.c.k5(new ta());
          adsManager.c.N0();
          dk2 settingsService = adsManager.c;
          il2 initListener = new il2(adsManager, this);
          settingsService.o7(null, new n.e.b.c.e.b<>(initListener));
          Objects.requireNonNull(adsManager.g);
          Objects.requireNonNull(adsManager.g);
          k0.a(this);
          x<Boolean> initFlag = k0.R2;
          if (!qi2.j.f.a(initFlag).booleanValue() && !adsManager.a().endsWith("0")) {
            n.e.b.c.d.j_2.C3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            adsManager.h = new jl2(adsManager);
          }
        } catch (RemoteException e) {
          n.e.b.c.d.j_2.r3("MobileAdsSettingManager initialization failed", e);
        }
      }
    }

    // Anchored adaptive banner size for the full screen width.
    WindowManager windowManager = getWindowManager();
    i.d(windowManager, "windowManager");
    Display defaultDisplay = windowManager.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    defaultDisplay.getMetrics(metrics);
    float density = metrics.density;
    // Width in dp: 1080 px at density 2.75 gives 392.
    int adWidth = (int) (metrics.widthPixels / density);
    Resources appResources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
    DisplayMetrics displayMetrics;
    Configuration appConfiguration;
    int screenHeight;
    if (appResources != null && (displayMetrics = appResources.getDisplayMetrics()) != null
        && (appConfiguration = appResources.getConfiguration()) != null) {
      int orientation = appConfiguration.orientation;
      screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
          / displayMetrics.density);
    } else {
      // -1 marks missing resources and selects the fixed fallback size.
      screenHeight = -1;
    }
    n.e.b.c.a.f adSize;
    if (screenHeight == -1) {
      adSize = n.e.b.c.a.f.o;
    } else {
      // Height is capped at 15% of the screen height (at most 90) and floored at 50. For width 392
      // and height 781: 392/320*50 = 61, the cap is min(90, 117) = 90, so the result is 61.
      int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
      int adHeight;
      // Widths above 655 scale 728x90, 633 to 655 get 81, 527 to 632 scale 468x60, 433 to 526 get
      // 68, and narrower ones scale 320x50.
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
      int height = Math.max(Math.min(adHeight, maxHeight), 50);
      adSize = new n.e.b.c.a.f(adWidth, height);
    }
    adSize.d = true;
    i.d(adSize, "AdSize.getCurrentOrienta\u2026nnerAdSize(this, adWidth)");
    AnimeSettings.adSize = adSize;

    // Remote config with a minimum fetch interval of 12 hours.
    g.b settingsBuilder = new g.b();
    settingsBuilder.a = 43200L;
    g configSettings = new g(settingsBuilder, null);
    i.b(configSettings, "builder.build()");
    n.e.d.z.f remoteConfig = n.e.b.d.a.N0(n.e.d.w.a.a);
    n.e.b.c.d.j_2.d(remoteConfig.b, new n.e.d.z.e(remoteConfig, configSettings));
    remoteConfig.a();

    // Complete an e-mail link sign-in when the activity was opened from one.
    Intent intent = getIntent();
    boolean isSignInLink;
    if (intent != null && intent.getData() != null) {
      String link = intent.getData().toString();
      Objects.requireNonNull(FirebaseAuth.getInstance());
      isSignInLink = n.e.d.i.f.T(link);
    } else {
      isSignInLink = false;
    }
    if (isSignInLink) {
      Intent linkIntent = getIntent();
      i.d(linkIntent, "intent");
      // A sign-in link is only completed when the intent also carries extras.
      if (linkIntent.getExtras() != null) {
        Intent dataIntent = getIntent();
        i.d(dataIntent, "intent");
        String link = String.valueOf(dataIntent.getData());
        if (link.length() > 0) {
          n.c.a.a.c authUi = n.c.a.a.c.a();
          n.c.a.a.c.c_2 signInBuilder = authUi.new c_2(null);
          signInBuilder.i = link;
          signInBuilder.b(AuthProviders.providers);
          // 123 identifies this sign-in request when its result comes back.
          startActivityForResult(signInBuilder.a(), 123);
        }
      }
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // The system calls this only when there is saved state, which complements the null check in
    // onCreate.
    this.setupNavigation();
  }

}
