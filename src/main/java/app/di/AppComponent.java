/*
 * Builds the app's shared objects once and hands them to the application, activities, fragments
 * and view models through a chain of nested Hilt components. The shared objects are an OkHttp
 * client with a logging interceptor, Firestore, Moshi, two Room DAOs from AppDatabase, two API
 * clients and two repositories. Each one sits in a volatile field that starts as a
 * MemoizedSentinel and is swapped for the real instance on first access under double-checked
 * locking, so later calls return that same instance. AppComponent hands out ActivityRetainedCImpl
 * through a builder; that creates ActivityCImpl, which creates FragmentCImpl. ViewModelCImpl is
 * built per SavedStateHandle and maps view model class names to providers that pick a constructor
 * by integer id, so the map, the id switch and the key set in ActivityCImpl must list the same
 * thirteen view models.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quaviro.pandora.MainActivity;
import com.quaviro.pandora.PandoraApp;
import com.quaviro.pandora.VideoPlayerActivity;
import com.quaviro.pandora.data.source.local.AppDatabase;
import com.quaviro.pandora.ui_fragments.LikeListFragment;
import com.quaviro.pandora.ui_fragments.LikeListViewModel;
import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;
import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment;
import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;
import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;
import com.quaviro.pandora.ui_fragments.app_options.AppOptionsFragment;
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;
import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;
import com.quaviro.pandora.ui_fragments.social_host.UserNotificationsViewModel;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserName;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileViewModel;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel;
import com.quaviro.pandora.viewmodels.AnimeDetailViewModel;
import com.quaviro.pandora.viewmodels.AnimeExploreViewModel;
import com.quaviro.pandora.viewmodels.AnimeGalleryViewModel;
import com.quaviro.pandora.viewmodels.AnimeQueryViewModel;
import com.quaviro.pandora.viewmodels.EpisodeViewModel;
import com.quaviro.pandora.viewmodels.ReplyCommentsViewModel;
import com.quaviro.pandora.viewmodels.UserCollectionViewModel;
import com.quaviro.pandora.viewmodels.UserViewModel;
import com.quaviro.pandora.viewmodels.VideoPlayerViewModel;
import com.squareup.moshi.Moshi;

import app.comments.AnimeDataRepository;
import app.comments.AnimePaginationRepository;
import app.comments.AnimeQueryRepository;
import app.comments.ContentRepository;
import app.comments.PandoraGalleryRepository;
import app.comments.ServerRepository;
import app.comments.UserCollectionRepository;
import anime.dao.AnimeCollectionDao;
import anime.dao.PandoraContentDao;
import app.anime.core.data.source.remote.ContentApiService;
import app.di.data.api.social.PandoraSocialApiClient;
import app.anime.core.network.LoggingInterceptor;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppComponent extends AppInjectorBase {
  /**
   * Each of these Object fields holds either a MemoizedSentinel, meaning not built yet, or the one
   * built instance. Volatile lets a reader outside the lock see a finished instance, so the fast
   * path needs no synchronization.
   */
  public volatile Object okHttpClient = new MemoizedSentinel();
  public volatile Object firestore = new MemoizedSentinel();
  public volatile Object remoteRepository = new MemoizedSentinel();
  public volatile Object moshi = new MemoizedSentinel();
  public volatile Object userProfileService = new MemoizedSentinel();
  public volatile Object collectionDao = new MemoizedSentinel();
  public volatile Object contentApi = new MemoizedSentinel();
  public volatile Object contentDao = new MemoizedSentinel();
  public volatile Object userCollectionRepository = new MemoizedSentinel();
  public volatile Object animeDataRepository = new MemoizedSentinel();

  /**
   * Supplies the Application and Context used by the DAO getters and by the view model factory
   * methods in the nested components.
   */
  public final ApplicationContextModule applicationContextModule;

  public AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  /**
   * Static so nested factories can reach it with an explicit component; the lock is the sentinel
   * object itself. The second read inside the lock catches a thread that won the race, and
   * DoubleCheck.reentrantCheck throws if construction re-entered this getter and stored a
   * different instance.
   */
  public static UserProfileService getUserProfileService(AppComponent component) {
    Object local = component.userProfileService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = component.userProfileService;
        if (local instanceof MemoizedSentinel) {
          // Building this first initializes the social API client, which in turn initializes the
          // OkHttp client, so one first call can fill three fields in that order.
          local = new UserProfileService(component.getPandoraSocialApiClient(), component.getMoshi());
          component.userProfileService = DoubleCheck.reentrantCheck(component.userProfileService, local);
        }
      }
    }
    return (UserProfileService) local;
  }

  /**
   * Same memoizing pattern; one UserCollectionRepository serves view models 0, 5, 8 and 11 and any
   * other caller for the life of this component.
   */
  public static UserCollectionRepository getUserCollectionRepository(AppComponent component) {
    Object local = component.userCollectionRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = component.userCollectionRepository;
        if (local instanceof MemoizedSentinel) {
          // Each argument comes from its own memoized getter, so the first call here may build up
          // to five other singletons before the repository itself.
          local = new UserCollectionRepository(component.getCollectionDao(), component.getContentApiService(), component.getContentDao(), component.getFirestore(), component.getMoshi());
          component.userCollectionRepository = DoubleCheck.reentrantCheck(component.userCollectionRepository, local);
        }
      }
    }
    return (UserCollectionRepository) local;
  }

  /**
   * Gives the Application the same OkHttpClient instance that the API clients and
   * VideoPlayerActivity receive.
   */
  @Override
  public void inject(PandoraApp app) {
    app.okHttpClient = getOkHttpClient();
  }

  /**
   * Calls FirebaseFirestore.getInstance only on the first access and caches the result; every
   * Firestore consumer in this file reads it through here.
   */
  public final FirebaseFirestore getFirestore() {
    Object local = firestore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firestore;
        if (local instanceof MemoizedSentinel) {
          local = FirebaseFirestore.getInstance();
          firestore = DoubleCheck.reentrantCheck(firestore, local);
        }
      }
    }
    return (FirebaseFirestore) local;
  }

  /**
   * A default Moshi with no custom adapters, built once and shared by every repository and view
   * model that parses JSON.
   */
  public final Moshi getMoshi() {
    Object local = moshi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = moshi;
        if (local instanceof MemoizedSentinel) {
          local = new Moshi.Builder().build();
          moshi = DoubleCheck.reentrantCheck(moshi, local);
        }
      }
    }
    return (Moshi) local;
  }

  /**
   * The single HTTP client, with LoggingInterceptor.INSTANCE as its only interceptor. Reusing one
   * OkHttpClient means all callers share its connection pool and dispatcher.
   */
  public final OkHttpClient getOkHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          LoggingInterceptor interceptor = LoggingInterceptor.INSTANCE;
          builder.addInterceptor(interceptor);
          local = builder.build();
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Opens the database from the application context and caches its page DAO as the content DAO.
   */
  public final PandoraContentDao getContentDao() {
    Object local = contentDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contentDao;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
          // If either requireNonNull fails, the NullPointerException is thrown before the field is
          // assigned, so the field stays a sentinel and the next call tries again.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          local = AppDatabase.Companion.getDatabase(context).getPageDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          contentDao = DoubleCheck.reentrantCheck(contentDao, local);
        }
      }
    }
    return (PandoraContentDao) local;
  }

  /**
   * Same pattern as getContentDao but caches the database's cache DAO; each of the two getters
   * calls AppDatabase.Companion.getDatabase on its own first access.
   */
  public final AnimeCollectionDao getCollectionDao() {
    Object local = collectionDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = collectionDao;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          local = AppDatabase.Companion.getDatabase(context).getCacheDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          collectionDao = DoubleCheck.reentrantCheck(collectionDao, local);
        }
      }
    }
    return (AnimeCollectionDao) local;
  }

  /**
   * Returns a fresh builder on every call; retained components are not cached by AppComponent,
   * only the singletons in its fields are.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Content API client over the shared OkHttpClient, built once and reused by every repository and
   * view model that fetches content.
   */
  public final ContentApiService getContentApiService() {
    Object local = contentApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contentApi;
        if (local instanceof MemoizedSentinel) {
          local = new ContentApiService(getOkHttpClient());
          contentApi = DoubleCheck.reentrantCheck(contentApi, local);
        }
      }
    }
    return (ContentApiService) local;
  }

  /**
   * The field named remoteRepository holds this PandoraSocialApiClient; it wraps the same shared
   * OkHttpClient.
   */
  public final PandoraSocialApiClient getPandoraSocialApiClient() {
    Object local = remoteRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = remoteRepository;
        if (local instanceof MemoizedSentinel) {
          local = new PandoraSocialApiClient(getOkHttpClient());
          remoteRepository = DoubleCheck.reentrantCheck(remoteRepository, local);
        }
      }
    }
    return (PandoraSocialApiClient) local;
  }

  /**
   * One instance per retained scope; as an inner class it reaches the outer singletons directly
   * and adds only its own lazily built lifecycle.
   */
  public final class ActivityRetainedCImpl extends BaseComponent {
    public volatile Object lifecycle = new MemoizedSentinel();

    public ActivityRetainedCImpl() {
    }

    /**
     * Memoized per ActivityRetainedCImpl instance rather than app-wide, using the same sentinel
     * and double-check steps as the outer getters.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * A new activity builder each call, so every activity gets its own ActivityCImpl tied to this
     * retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Holds one SavedStateHandle and a lazily filled provider field per view model; the fields
     * stay null until getHiltViewModelMap first runs.
     */
    public final class ViewModelCImpl extends ViewModelBase {
      public volatile Provider<AnimeDetailViewModel> animeDetailViewModelProvider;
      public volatile Provider<AnimeExploreViewModel> animeExploreViewModelProvider;
      public volatile Provider<AnimeGalleryViewModel> animeGalleryViewModelProvider;
      public volatile Provider<AnimeQueryViewModel> animeQueryViewModelProvider;
      public volatile Provider<ZenleRenViewModel> zenleRenViewModelProvider;
      public volatile Provider<EpisodeViewModel> episodeViewModelProvider;
      public volatile Provider<LikeListViewModel> likeListViewModelProvider;
      public volatile Provider<ReplyCommentsViewModel> replyCommentsViewModelProvider;
      public volatile Provider<UserCollectionViewModel> userCollectionViewModelProvider;
      public volatile Provider<UserNotificationsViewModel> userNotificationsViewModelProvider;
      public volatile Provider<UserProfileViewModel> userProfileViewModelProvider;
      public volatile Provider<UserViewModel> userViewModelProvider;
      public volatile Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;
      /**
       * Passed into the view models with ids 0, 6, 7, 10 and 12; the other ids ignore it.
       */
      public final SavedStateHandle savedStateHandle;

      public ViewModelCImpl(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
      }

      /**
       * Builds a new 13-entry immutable map on each call, but reuses any provider already stored
       * in its field. For example, the key ending in AnimeDetailViewModel maps to a provider with
       * id 0, whose get() builds an AnimeDetailViewModel.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size matches the thirteen entries put below, so the builder does not
        // resize.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(13);
        // Each block reuses the stored provider or creates one with a fixed id and stores it. The
        // id must match the switch case that builds the class named in the key.
        Provider animeDetail = animeDetailViewModelProvider;
        if (animeDetail == null) {
          animeDetail = new ViewModelFactory<AnimeDetailViewModel>(0);
          animeDetailViewModelProvider = animeDetail;
        }
        builder.put("com.quaviro.pandora.viewmodels.AnimeDetailViewModel", animeDetail);
        Provider animeExplore = animeExploreViewModelProvider;
        if (animeExplore == null) {
          animeExplore = new ViewModelFactory<AnimeExploreViewModel>(1);
          animeExploreViewModelProvider = animeExplore;
        }
        builder.put("com.quaviro.pandora.viewmodels.AnimeExploreViewModel", animeExplore);
        Provider animeGallery = animeGalleryViewModelProvider;
        if (animeGallery == null) {
          animeGallery = new ViewModelFactory<AnimeGalleryViewModel>(2);
          animeGalleryViewModelProvider = animeGallery;
        }
        builder.put("com.quaviro.pandora.viewmodels.AnimeGalleryViewModel", animeGallery);
        Provider animeQuery = animeQueryViewModelProvider;
        if (animeQuery == null) {
          animeQuery = new ViewModelFactory<AnimeQueryViewModel>(3);
          animeQueryViewModelProvider = animeQuery;
        }
        builder.put("com.quaviro.pandora.viewmodels.AnimeQueryViewModel", animeQuery);
        Provider zenleRen = zenleRenViewModelProvider;
        if (zenleRen == null) {
          zenleRen = new ViewModelFactory<ZenleRenViewModel>(4);
          zenleRenViewModelProvider = zenleRen;
        }
        builder.put("com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel", zenleRen);
        Provider episode = episodeViewModelProvider;
        if (episode == null) {
          episode = new ViewModelFactory<EpisodeViewModel>(5);
          episodeViewModelProvider = episode;
        }
        builder.put("com.quaviro.pandora.viewmodels.EpisodeViewModel", episode);
        Provider likeList = likeListViewModelProvider;
        if (likeList == null) {
          likeList = new ViewModelFactory<LikeListViewModel>(6);
          likeListViewModelProvider = likeList;
        }
        builder.put("com.quaviro.pandora.ui_fragments.LikeListViewModel", likeList);
        Provider replyComments = replyCommentsViewModelProvider;
        if (replyComments == null) {
          replyComments = new ViewModelFactory<ReplyCommentsViewModel>(7);
          replyCommentsViewModelProvider = replyComments;
        }
        builder.put("com.quaviro.pandora.viewmodels.ReplyCommentsViewModel", replyComments);
        Provider userCollection = userCollectionViewModelProvider;
        if (userCollection == null) {
          userCollection = new ViewModelFactory<UserCollectionViewModel>(8);
          userCollectionViewModelProvider = userCollection;
        }
        builder.put("com.quaviro.pandora.viewmodels.UserCollectionViewModel", userCollection);
        Provider userNotifications = userNotificationsViewModelProvider;
        if (userNotifications == null) {
          userNotifications = new ViewModelFactory<UserNotificationsViewModel>(9);
          userNotificationsViewModelProvider = userNotifications;
        }
        builder.put("com.quaviro.pandora.ui_fragments.social_host.UserNotificationsViewModel", userNotifications);
        Provider userProfile = userProfileViewModelProvider;
        if (userProfile == null) {
          userProfile = new ViewModelFactory<UserProfileViewModel>(10);
          userProfileViewModelProvider = userProfile;
        }
        builder.put("com.quaviro.pandora.ui_fragments.user_profile.UserProfileViewModel", userProfile);
        Provider user = userViewModelProvider;
        if (user == null) {
          user = new ViewModelFactory<UserViewModel>(11);
          userViewModelProvider = user;
        }
        builder.put("com.quaviro.pandora.viewmodels.UserViewModel", user);
        Provider videoPlayer = videoPlayerViewModelProvider;
        if (videoPlayer == null) {
          videoPlayer = new ViewModelFactory<VideoPlayerViewModel>(12);
          videoPlayerViewModelProvider = videoPlayer;
        }
        builder.put("com.quaviro.pandora.viewmodels.VideoPlayerViewModel", videoPlayer);
        return builder.build();
      }

      // Builds the view model registered under the given index of the map above.
      public final class ViewModelFactory<T> implements Provider<T> {
        /**
         * Chooses the branch in get(); it is set only by the constructor, with values 0 to 12 from
         * getHiltViewModelMap.
         */
        public final int id;

        /**
         * Each call builds a new view model. Shared dependencies come from the memoized outer
         * getters, while the repositories built inline for ids 1, 2, 3, 5 and 12 are new for every
         * view model. The unchecked cast to T holds only if the map key and id agree.
         */
        @Override
        public T get() {
          switch (this.id) {
            case 0:
              {
                // Reads the handle of the enclosing ViewModelCImpl, so view models built by one
                // component share its saved state.
                SavedStateHandle handle = ViewModelCImpl.this.savedStateHandle;
                UserCollectionRepository userCollectionRepository = AppComponent.getUserCollectionRepository(AppComponent.this);
                AppComponent component = AppComponent.this;
                // animeDataRepository has no getter of its own; this branch fills it with the same
                // sentinel, lock and reentrantCheck steps, so only the first id-0 view model
                // builds the repository.
                Object local = component.animeDataRepository;
                if (local instanceof MemoizedSentinel) {
                  synchronized (local) {
                    local = component.animeDataRepository;
                    if (local instanceof MemoizedSentinel) {
                      PandoraContentDao contentDao = component.getContentDao();
                      ContentApiService contentApi = component.getContentApiService();
                      Moshi moshi = component.getMoshi();
                      local = new AnimeDataRepository(contentDao, contentApi, moshi);
                      component.animeDataRepository = DoubleCheck.reentrantCheck(component.animeDataRepository, local);
                    }
                  }
                }
                // The cast is valid after the block because local now holds either the value
                // another thread stored or the one built here.
                AnimeDataRepository animeDataRepository = (AnimeDataRepository) local;
                FirebaseFirestore firestore = component.getFirestore();
                UserProfileService userProfileService = AppComponent.getUserProfileService(component);
                return (T) new AnimeDetailViewModel(handle, userCollectionRepository, animeDataRepository, firestore, userProfileService);
              }
            case 1:
              {
                // A new pagination repository per view model, wrapping the shared DAO, API client
                // and Moshi.
                AnimePaginationRepository repository = new AnimePaginationRepository(getContentDao(), getContentApiService(), getMoshi());
                return (T) new AnimeExploreViewModel(repository);
              }
            case 2:
              {
                // The gallery repository takes the API client first and the DAO second, unlike the
                // pagination repository above.
                PandoraGalleryRepository repository = new PandoraGalleryRepository(getContentApiService(), getContentDao(), getMoshi());
                return (T) new AnimeGalleryViewModel(repository);
              }
            case 3:
              {
                AnimeQueryRepository repository = new AnimeQueryRepository(getContentDao(), getContentApiService(), getMoshi());
                return (T) new AnimeQueryViewModel(repository);
              }
            case 4:
              {
                // Uses only app-wide singletons, so it needs no saved state.
                FirebaseFirestore firestore = getFirestore();
                UserProfileService userProfileService = AppComponent.getUserProfileService(AppComponent.this);
                return (T) new ZenleRenViewModel(firestore, userProfileService);
              }
            case 5:
              {
                // Pairs a per-view-model ContentRepository with the shared
                // UserCollectionRepository.
                ContentRepository repository = new ContentRepository(getContentApiService(), getContentDao(), getMoshi());
                UserCollectionRepository userCollectionRepository = AppComponent.getUserCollectionRepository(AppComponent.this);
                return (T) new EpisodeViewModel(repository, userCollectionRepository);
              }
            case 6:
              {
                // Like id 0, this reads the handle of the enclosing ViewModelCImpl.
                SavedStateHandle handle = ViewModelCImpl.this.savedStateHandle;
                UserProfileService userProfileService = AppComponent.getUserProfileService(AppComponent.this);
                return (T) new LikeListViewModel(handle, userProfileService);
              }
            case 7:
              {
                SavedStateHandle handle = ViewModelCImpl.this.savedStateHandle;
                FirebaseFirestore firestore = getFirestore();
                UserProfileService userProfileService = AppComponent.getUserProfileService(AppComponent.this);
                return (T) new ReplyCommentsViewModel(handle, firestore, userProfileService);
              }
            case 8:
              {
                // Ids 8 and 11 both wrap the same shared UserCollectionRepository, so data cached
                // there is seen by both view models.
                UserCollectionRepository userCollectionRepository = AppComponent.getUserCollectionRepository(AppComponent.this);
                return (T) new UserCollectionViewModel(userCollectionRepository);
              }
            case 9:
              {
                FirebaseFirestore firestore = getFirestore();
                UserProfileService userProfileService = AppComponent.getUserProfileService(AppComponent.this);
                return (T) new UserNotificationsViewModel(firestore, userProfileService);
              }
            case 10:
              {
                // Takes the raw API client, DAO and Moshi directly instead of a repository.
                SavedStateHandle handle = ViewModelCImpl.this.savedStateHandle;
                ContentApiService contentApi = getContentApiService();
                PandoraContentDao contentDao = getContentDao();
                UserProfileService userProfileService = AppComponent.getUserProfileService(AppComponent.this);
                Moshi moshi = getMoshi();
                return (T) new UserProfileViewModel(handle, contentApi, contentDao, userProfileService, moshi);
              }
            case 11:
              {
                UserCollectionRepository userCollectionRepository = AppComponent.getUserCollectionRepository(AppComponent.this);
                return (T) new UserViewModel(userCollectionRepository);
              }
            case 12:
              {
                SavedStateHandle handle = ViewModelCImpl.this.savedStateHandle;
                // The server repository needs no DAO, only the API client and Moshi.
                ServerRepository repository = new ServerRepository(getContentApiService(), getMoshi());
                return (T) new VideoPlayerViewModel(handle, repository);
              }
            // Reached only if a ViewModelFactory was built with an id outside 0 to 12; the
            // AssertionError carries that id.
            default:
              throw new AssertionError(this.id);
          }
        }

        public ViewModelFactory(int id) {
          this.id = id;
        }
      }
    }

    /**
     * Holds the SavedStateHandle until build. If savedStateHandle was never called, build passes
     * null to ViewModelCImpl.
     */
    public final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder() {
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Rejects a null handle with NullPointerException and returns this so calls can chain.
        this.savedStateHandle = Objects.requireNonNull(handle);
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Each build gives a new component, so each set of view models gets its own provider
        // fields and handle.
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * One per activity; it is an inner class of the retained component, so it reaches both the
     * retained lifecycle and the app singletons.
     */
    public final class ActivityCImpl extends ActivityComponentBase {
      public final Activity activity;

      public ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      /**
       * Returns a factory factory built from the Application, the thirteen view model keys and a
       * fresh ViewModelCBuilder, which is later given a SavedStateHandle for each view model
       * component.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        Set<String> keys = getViewModelKeys();
        ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder();
        Set<ViewModelProvider.Factory> activityFactories = getDefaultActivityFactories();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, viewModelComponentBuilder);
      }

      /**
       * VideoPlayerActivity gets the same OkHttpClient as the application and the API clients.
       */
      @Override
      public void injectVideoPlayerActivity(VideoPlayerActivity activity) {
        activity.okHttpClient = AppComponent.this.getOkHttpClient();
      }

      /**
       * Wraps a SavedStateViewModelFactory in a HiltViewModelFactory with an empty map, using the
       * intent extras as default arguments.
       */
      public final Set<ViewModelProvider.Factory> getDefaultActivityFactories() {
        Activity activity = this.activity;
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        // A plain Activity that is not a ComponentActivity fails here with ClassCastException.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // With no intent, extras stay null and the saved state factory gets no default arguments.
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, componentActivity, extras);
        HiltViewModelFactory factory = new HiltViewModelFactory(componentActivity, extras, delegate, ImmutableMap.of());
        return ImmutableSet.<ViewModelProvider.Factory>of(factory);
      }

      // Keys of all view models that the view model component can build.
      public final Set<String> getViewModelKeys() {
        // Must list the same class names as the keys in getHiltViewModelMap, because both are
        // handed to the view model machinery as its list of known view models.
        return ImmutableSet.of(
            "com.quaviro.pandora.viewmodels.AnimeDetailViewModel",
            "com.quaviro.pandora.viewmodels.AnimeExploreViewModel",
            "com.quaviro.pandora.viewmodels.AnimeGalleryViewModel",
            "com.quaviro.pandora.viewmodels.AnimeQueryViewModel",
            "com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel",
            "com.quaviro.pandora.viewmodels.EpisodeViewModel",
            "com.quaviro.pandora.ui_fragments.LikeListViewModel",
            "com.quaviro.pandora.viewmodels.ReplyCommentsViewModel",
            "com.quaviro.pandora.viewmodels.UserCollectionViewModel",
            "com.quaviro.pandora.ui_fragments.social_host.UserNotificationsViewModel",
            "com.quaviro.pandora.ui_fragments.user_profile.UserProfileViewModel",
            "com.quaviro.pandora.viewmodels.UserViewModel",
            "com.quaviro.pandora.viewmodels.VideoPlayerViewModel");
      }

      /**
       * MainActivity has no fields to set, so its injection does nothing.
       */
      @Override
      public void injectMainActivity(MainActivity activity) {
      }

      /**
       * A new fragment builder each call, so every fragment gets its own FragmentCImpl under this
       * activity.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * One per fragment; it is nested in ActivityCImpl, so it reads that activity's key set and
       * default factories.
       */
      public final class FragmentCImpl extends FragmentComponentBase {
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * Returns a factory factory from the same three inputs as the activity version: the
         * Application, the activity's key set and a fresh ViewModelCBuilder.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          Set<String> keys = ActivityCImpl.this.getViewModelKeys();
          ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder();
          // This call still runs the activity-level cast, so the host activity must be a
          // ComponentActivity on the fragment path too.
          Set<ViewModelProvider.Factory> activityFactories = ActivityCImpl.this.getDefaultActivityFactories();
          Fragment fragment = this.fragment;
          Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          // Fragment arguments may be null when none were set; SavedStateViewModelFactory takes
          // them as its default arguments.
          Bundle arguments = fragment.getArguments();
          SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
          HiltViewModelFactory factory = new HiltViewModelFactory(fragment, arguments, delegate, ImmutableMap.of());
          Set<ViewModelProvider.Factory> fragmentFactories = ImmutableSet.<ViewModelProvider.Factory>of(factory);
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, viewModelComponentBuilder);
        }

        /**
         * Both user profile screens receive the single shared UserProfileService, so changes made
         * through it are visible everywhere it is used.
         */
        @Override
        public void injectChangeUserName(ChangeUserName name) {
          name.userProfileService = AppComponent.getUserProfileService(AppComponent.this);
        }

        @Override
        public void injectChangeUserPhoto(ChangeUserPhoto photo) {
          photo.userProfileService = AppComponent.getUserProfileService(AppComponent.this);
        }

        /**
         * The review screen gets the shared Firestore instance directly rather than through a view
         * model.
         */
        @Override
        public void injectAddReviewFragment(AddReviewFragment fragment) {
          fragment.firestore = AppComponent.this.getFirestore();
        }

        /**
         * This and the remaining fragment inject methods set nothing, since those fragments take
         * no injected fields here.
         */
        @Override
        public void injectAnimeCollectionFragment(AnimeCollectionFragment fragment) {
        }

        @Override
        public void injectAppOptionsFragment(AppOptionsFragment fragment) {
        }

        @Override
        public void injectLikeListFragment(LikeListFragment fragment) {
        }

        @Override
        public void injectAnimeSearchFragment(AnimeSearchFragment fragment) {
        }

        @Override
        public void injectSocialHostFragment(SocialHostFragment fragment) {
        }

        @Override
        public void injectZenleRenFragment(ZenleRenFragment fragment) {
        }

        @Override
        public void injectAnimeHostFragment(AnimeHostFragment fragment) {
        }

        @Override
        public void injectReplyCommentsFragment(ReplyCommentsFragment fragment) {
        }

        @Override
        public void injectAnimeExploreFragment(AnimeExploreFragment fragment) {
        }

        @Override
        public void injectUserProfileFragment(UserProfileFragment fragment) {
        }

        @Override
        public void injectAnimeGalleryFragment(AnimeGalleryFragment fragment) {
        }
      }

      /**
       * Holds the fragment until build; if fragment was never called, build passes null to
       * FragmentCImpl.
       */
      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder() {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Rejects a null fragment with NullPointerException and returns this for chaining.
          this.fragment = Objects.requireNonNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentCImpl(fragment);
        }
      }
    }

    /**
     * Holds the activity until build; if activity was never called, build passes null to
     * ActivityCImpl.
     */
    public final class ActivityCBuilder implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityCBuilder() {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects a null activity with NullPointerException and returns this for chaining.
        this.activity = Objects.requireNonNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityCImpl(activity);
      }
    }
  }

  /**
   * Takes no inputs; each build creates a new ActivityRetainedCImpl with its own unbuilt lifecycle
   * field.
   */
  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder() {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl();
    }
  }
}
