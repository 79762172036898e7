/*
 * A fragment-level component type that combines the injector, entry-point and callback interfaces
 * of the app's fragments with Hilt's fragment entry points. Because one type implements all of
 * them, a single component object can be cast to whichever interface a fragment needs to inject
 * itself or get its dependencies. It also carries the entry point for the default fragment
 * ViewModel factory.
 */
package app.di;

import app.likes.LikeListFragmentEntryPoint;
import app.anime.host.listeners.HostAttachCallback;
import app.anime.host.listeners.ReviewCallback;
import app.animesearch.binding.AnimeSearchInjector;
import app.zenleren.ZenleRenInjector;
import app.options.binding.AppOptionsInjector;
import app.replies.binding.ReplyCommentsInjector;
import app.animecollection.AnimeCollectionEntryPoint;
import app.ui.explore.ExploreEntryPoint;
import app.ui.gallery.GalleryEntryPoint;
import app.user.notifications.SocialHostInjector;
import app.user.profile.ChangeUserNameInjector;
import app.user.profile.ProfileFragmentCallback;
import app.user.profile.ChangeUserPhotoInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SourceBase implements LikeListFragmentEntryPoint, SocialHostInjector, ExploreEntryPoint,
    GalleryEntryPoint, ReviewCallback, HostAttachCallback, AnimeSearchInjector,
    AppOptionsInjector, ReplyCommentsInjector, AnimeCollectionEntryPoint, ChangeUserNameInjector, ChangeUserPhotoInjector, ProfileFragmentCallback,
    ZenleRenInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
