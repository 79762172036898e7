package com.quaviro.pandora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quaviro.pandora.R;
import com.quaviro.pandora.viewmodels.AnimeDetailViewModel;

/**
 * A data binding base class for the fragment_content_host layout, meant to bind the
 * viewModel variable.
 */
public abstract class FragmentContentHostBinding extends ViewDataBinding {
    /**
     * The anime details view model used to bind the animeDetails, isInWatchlist, and isInCollection
     * LiveDatas to the layout.
     */
    public AnimeDetailViewModel viewModel;

    /**
     * The debut {@link TextView} text view, bounded with the debut property of
     * AnimeDetails, which also sets its text color.
     */
    public final TextView debutText;
    /**
     * The poster {@link ImageView}, bounded to the animePoster property of AnimeDetails.
     */
    public final ImageView posterImage;
    /**
     * The anime rating {@link RatingBar}, it's bounded to the rating property of
     * AnimeDetails.
     */
    public final RatingBar ratingBar;
    /**
     * The type {@link TextView} text view, it describes the anime type
     * and it's bounded to the type property of AnimeDetails.
     */
    public final TextView typeText;
    /**
     * The back button {@link ImageButton}.
     */
    public final ImageButton backButton;
    /**
     * The cover {@link ImageView} image view, it's a header image which is bounded to the
     * animePoster property of AnimeDetails.
     */
    public final ImageView coverImage;
    /**
     * The floating action button.
     */
    public final FloatingActionButton fabButton;
    /**
     * The bookmark button {@link ImageButton}, the image of the button depends on whether
     * the anime is in the collection or not, if it is in the collection it will be
     * {@link R.drawable#ic_baseline_turned_in_24},
     * otherwise it will be {@link R.drawable#ic_baseline_bookmark_border_24}
     */
    public final ImageButton bookmarkButton;
    /**
     * The info {@link MotionLayout} container.
     */
    public final MotionLayout infoLayout;
    /**
     * The share button {@link ImageButton}.
     */
    public final ImageButton shareButton;
    /**
     * The root container {@link FrameLayout} of the layout.
     */
    public final FrameLayout contentFrame;
    /**
     * The follow toggle button, its checked state is bounded to the isInWatchlist LiveData of
     * {@link AnimeDetailViewModel}, and it's hidden when the debut is "Finalizado" or missing.
     */
    public final ToggleButton followToggle;
    /**
     * The tabs {@link TabLayout}.
     */
    public final TabLayout tabs;
    /**
     * The tabsEdge {@link View}.
     */
    public final View tabsEdge;
    /**
     * The title text view, it's bounded to animeTitle property of AnimeDetails
     */
    public final TextView titleText;
    /**
     * The subtitle text view, it's also bounded to the animeTitle property of AnimeDetails.
     */
    public final TextView subtitleText;
    /**
     * The {@link EpoxyRecyclerView} of the layout.
     */
    public final EpoxyRecyclerView recyclerView;

    /**
     * The names the anime screen's code uses for views above: the list (viewPager, episodeList),
     * the root as the snackbar anchor (layout, snackbarAnchor), the bookmark button (favoriteIcon)
     * and the floating button, which opens the review form on the details tab (commentButton).
     */
    public final EpoxyRecyclerView viewPager;
    public final EpoxyRecyclerView episodeList;
    public final View layout;
    public final View snackbarAnchor;
    public final ImageButton favoriteIcon;
    public final FloatingActionButton commentButton;

    /**
     * Bind method for the {@link FragmentContentHostBinding}.
     *
     * @param view Root view of the fragment_content_host layout.
     *
     * @return The binding for the given view.
     */
    public static FragmentContentHostBinding bind(View view) {
        // Passes a null binding component, so the layout's default component is used; the cast
        // relies on the layout being fragment_content_host.
        return (FragmentContentHostBinding) ViewDataBinding.bind(null, view, R.layout.fragment_content_host);
    }

    /**
     * Views arrive in layout order and are stored as final fields; the Space argument is accepted
     * but not kept.
     */
    public FragmentContentHostBinding(Object obj, View view, int bIndex,TextView debutText,
                                         ImageView posterImage, RatingBar ratingBar, TextView typeText,
                                         ImageButton backButton, ImageView coverImage, FloatingActionButton fabButton,
                                         ImageButton bookmarkButton, MotionLayout infoLayout, ImageButton shareButton,
                                         FrameLayout contentFrame,
                                         Space space, ToggleButton followToggle, TabLayout tabs, View tabsEdge,
                                         TextView titleText, TextView subtitleText, EpoxyRecyclerView recyclerView) {
        // bIndex is the number of LiveData observer slots, which the implementation passes as 3
        // (details, watchlist, collection).
        super(obj, view, bIndex);
        this.debutText = debutText;
        this.posterImage = posterImage;
        this.ratingBar = ratingBar;
        this.typeText = typeText;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.fabButton = fabButton;
        this.bookmarkButton = bookmarkButton;
        this.infoLayout = infoLayout;
        this.shareButton = shareButton;
        this.contentFrame = contentFrame;
        this.followToggle = followToggle;
        this.tabs = tabs;
        this.tabsEdge = tabsEdge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.viewPager = recyclerView;
        this.episodeList = recyclerView;
        this.layout = contentFrame;
        this.snackbarAnchor = contentFrame;
        this.favoriteIcon = bookmarkButton;
        this.commentButton = fabButton;
    }

    /** Inflates fragment_content_host and binds it. */
    public static FragmentContentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_content_host, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Setting a view model marks the binding dirty and schedules a rebind rather than updating
     * views right away.
     */
    public abstract void setViewModel(AnimeDetailViewModel animeDetailViewModel);

}
