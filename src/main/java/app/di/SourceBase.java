package app.di;

import app.FragmentInjector;
import app.anime.host.listeners.HostAttachCallback;
import app.anime.host.listeners.ReviewCallback;
import app.animesearch.binding.AnimeSearchInjector;
import app.zenleren.ZenleRenInjector;
import app.options.binding.AppOptionsInjector;
import app.replies.binding.ReplyCommentsInjector;
import app.screens.ScreenInjector;
import app.ui.explore.ExploreEntryPoint;
import app.ui.gallery.GalleryEntryPoint;
import app.user.notifications.NotificationsInjector;
import app.user.profile.ProfileEntryPoint;
import app.user.profile.ProfileFragmentCallback;
import app.user.profile.ProfileInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SourceBase implements FragmentInjector, NotificationsInjector, ExploreEntryPoint,
    GalleryEntryPoint, ReviewCallback, HostAttachCallback, AnimeSearchInjector,
    AppOptionsInjector, ReplyCommentsInjector, ScreenInjector, ProfileEntryPoint, ProfileInjector, ProfileFragmentCallback,
    ZenleRenInjector, o.a.a.c.b.b, GeneratedComponent {}
