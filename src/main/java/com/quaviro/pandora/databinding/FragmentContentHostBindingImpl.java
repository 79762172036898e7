/*
 * Drives the fragment_content_host views from an AnimeDetailViewModel by observing three LiveData
 * fields through registration slots 0, 1 and 2: the details, the watchlist flag and the collection
 * flag. Each LiveData change sets one bit in dirtyFlags. setViewModel sets bit 0x8 and the
 * constructor starts with 0x10, and both force every group to be re-read. executeBindings takes
 * and clears the bits, re-reads only the LiveData groups whose masks match, then writes the
 * matching views. Every change to dirtyFlags after construction holds the lock on this.
 */
package com.quaviro.pandora.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeDetails;
import com.quaviro.pandora.viewmodels.AnimeDetailViewModel;

import s.m.b.i;

import androidx.core.content.ContextCompat;

import app.util.ViewExtensions;

public class FragmentContentHostBindingImpl extends FragmentContentHostBinding {

    /**
     * Maps the ids of the eight views that carry no bound expressions, the Space among them, to
     * slots 10 to 17 of the array that mapBindings fills. Slots 0 to 9 hold the views that the
     * constructor untags.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Pending work as bits: 0x1 details changed, 0x2 watchlist flag changed, 0x4 collection flag
     * changed, 0x8 new viewModel, 0x10 first full bind. The -1 start value is replaced by 0x10 in
     * the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.info_layout,10);
        viewIdIndexes.put(R.id.space,11);
        viewIdIndexes.put(R.id.backButton,12);
        viewIdIndexes.put(R.id.shareButton,13);
        viewIdIndexes.put(R.id.tabs,14);
        viewIdIndexes.put(R.id.tabsEdge,15);
        viewIdIndexes.put(R.id.viewPager,16);
        viewIdIndexes.put(R.id.fabButton,17);
    }

    public FragmentContentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, covering indexes 0 through 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIdIndexes));
    }

    private FragmentContentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots and matches registration indexes 0 to 2 in
        // executeBindings. Each array index must match the view's real type, or the cast here
        // fails.
        super(bindingComponent, root, 3
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (RatingBar) bindings[9]
                , (TextView) bindings[7]
                , (ImageButton) bindings[12]
                , (ImageView) bindings[1]
                , (FloatingActionButton) bindings[17]
                , (ImageButton) bindings[2]
                , (MotionLayout) bindings[10]
                , (ImageButton) bindings[13]
                , (FrameLayout) bindings[0]
                , (Space) bindings[11]
                , (ToggleButton) bindings[3]
                , (TabLayout) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (EpoxyRecyclerView) bindings[16]);
        // Clears the tags of the views in slots 0 to 9 now that mapBindings has placed them in the
        // array.
        this.debutText.setTag(null);
        this.posterImage.setTag(null);
        this.ratingBar.setTag(null);
        this.typeText.setTag(null);
        this.coverImage.setTag(null);
        this.bookmarkButton.setTag(null);
        this.contentFrame.setTag(null);
        this.followToggle.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this instance on the root under the dataBinding key, so a later lookup from the
        // root view finds it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 matches every mask in executeBindings (31, 25, 26 and 28), so the first pass
            // reads all three LiveData and writes every bound view.
            this.dirtyFlags = 0x10;
        }
        // Schedules the first pass instead of binding inside the constructor.
        requestRebind();
    }


    /**
     * Updates the UI based on data provided by the animeDetails, isInWatchlist, and isInCollection
     * LiveData.
     */
    @Override
    public void executeBindings() {
        // The bits are read and cleared in one locked step. A bit set while this pass runs is kept
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnimeDetailViewModel viewModel = this.viewModel;

        String detailsAnimePoster = null;
        float detailsAnimeRating = 0;
        String detailsAnimeType = null;
        String detailsDebut = null;
        String detailsAnimeTitle = null;
        boolean tmpIsInWatchlistGet = false;
        boolean tmpIsInCollectionGet = false;

        // 31 is 0x1F, meaning any pending bit. When no bit is set, nothing is read.
        if ((dirtyFlags & 31) != 0) {

            // 25 is 0x10, 0x8 and 0x1 combined, so details are re-read on the first pass, for a
            // new viewModel, or after a details change. For example, flags of 0x2 alone skip this
            // read and also skip the details writes below.
            if ((dirtyFlags & 25) != 0) {
                LiveData<AnimeDetails> viewModelAnimeDetails = null;
                AnimeDetails animeDetailsD = null;

                if (viewModel != null) {
                    // read viewModel.animeDetails
                    viewModelAnimeDetails = viewModel.animeDetails;
                }
                // Registers slot 0 even when the LiveData is null, which moves the observer off
                // any previous viewModel's LiveData.
                updateLiveDataRegistration(0, viewModelAnimeDetails);

                if (viewModelAnimeDetails != null) {
                    animeDetailsD = viewModelAnimeDetails.getValue();
                }

                // With no value, every local stays at null or 0, so the writes below blank the
                // texts, set the rating to zero and hide the follow toggle.
                if (animeDetailsD != null) {
                    detailsAnimePoster = animeDetailsD.getAnimePoster();
                    detailsAnimeType = animeDetailsD.getAnimeType();
                    detailsDebut = animeDetailsD.getAnimeDebut();
                    detailsAnimeTitle = animeDetailsD.getAnimeTitle();
                    detailsAnimeRating = animeDetailsD.getAnimeRating();
                }
            }

            // 26 is 0x10, 0x8 and 0x2 combined: the watchlist flag is read on the first pass, for
            // a new viewModel, or after a watchlist change.
            if ((dirtyFlags & 26) != 0) {
                LiveData<Boolean> viewModelIsInWatchlist = null;
                Boolean viewModelIsInWatchlistGet = null;

                if (viewModel != null) {
                    // read viewModel.isInWatchlist
                    viewModelIsInWatchlist = viewModel.isInWatchlist;
                }
                updateLiveDataRegistration(1, viewModelIsInWatchlist);

                if (viewModelIsInWatchlist != null) {
                    viewModelIsInWatchlistGet = viewModelIsInWatchlist.getValue();
                }

                // A null Boolean leaves the flag false.
                if (viewModelIsInWatchlistGet != null) {
                    tmpIsInWatchlistGet = viewModelIsInWatchlistGet;
                }
            }

            // 28 is 0x10, 0x8 and 0x4 combined, for the collection flag. Here too a null value
            // leaves it false.
            if ((dirtyFlags & 28) != 0) {
                LiveData<Boolean> viewModelIsInCollection = null;
                Boolean viewModelIsInCollectionGet = null;

                if (viewModel != null) {
                    // read viewModel.isInCollection
                    viewModelIsInCollection = viewModel.isInCollection;
                }
                updateLiveDataRegistration(2, viewModelIsInCollection);

                if (viewModelIsInCollection != null) {
                    viewModelIsInCollectionGet = viewModelIsInCollection.getValue();
                }

                if (viewModelIsInCollectionGet != null) {
                    tmpIsInCollectionGet = viewModelIsInCollectionGet;
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            setText(this.debutText, detailsDebut);
            setText(this.typeText, detailsAnimeType);
            ViewExtensions.loadBanner(this.coverImage, detailsAnimePoster);
            setText(this.titleText, detailsAnimeTitle);
            ViewExtensions.loadPoster(this.posterImage, detailsAnimePoster);
            setText(this.subtitleText, detailsAnimeTitle);
            // Halves the ten-point score into five stars
            this.ratingBar.setRating(detailsAnimeRating / 2);
            // The toggle is VISIBLE only when detailsDebut is non-null and i.a(detailsDebut,
            // "Finalizado") is false. A null debut hides it.
            this.followToggle.setVisibility(
                    !i.a(detailsDebut, "Finalizado") && detailsDebut != null ? View.VISIBLE : View.GONE);
            Context debutContext = this.debutText.getContext();
            // The active color is used only when i.a(detailsDebut, "En emision") is true. Any
            // other debut, null included, gets the inactive color.
            int debutColor = i.a(detailsDebut, "En emision")
                    ? R.color.debut_color_active : R.color.debut_color_inactive;
            this.debutText.setTextColor(ContextCompat.getColor(debutContext, debutColor));
        }
        if ((dirtyFlags & 28) != 0) {
            Context bookmarkContext = this.bookmarkButton.getContext();
            // The filled icon is shown when the collection flag is true. False, or a missing
            // value, gives the outline icon.
            int bookmarkIcon = tmpIsInCollectionGet
                    ? R.drawable.ic_baseline_turned_in_24 : R.drawable.ic_baseline_bookmark_border_24;
            this.bookmarkButton.setImageDrawable(bookmarkContext.getDrawable(bookmarkIcon));
        }
        if ((dirtyFlags & 26) != 0) {
            // Writes only when the state differs, so a pass that repeats the current value leaves
            // the toggle untouched.
            if (this.followToggle.isChecked() != tmpIsInWatchlistGet) {
                this.followToggle.setChecked(tmpIsInWatchlistGet);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x10, means a pass is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int portIndex, Object objectChanged,
                                 int fieldId) {
        // portIndex is the slot given to updateLiveDataRegistration: 0 for details, 1 for
        // watchlist, 2 for collection. Returning true makes the base class schedule a rebind.
        switch(portIndex) {
            case 0:
                return onChangeViewModelDetails(fieldId);
            case 1:
                return onChangeViewModelFollowed(fieldId);
            case 2:
                return onChangeViewModelBookmarked(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets 0x1, which selects the details read and the
     * details writes. Any other id returns false and leaves the flags unchanged.
     */
    public final boolean onChangeViewModelDetails(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for slot 1: fieldId 0 sets 0x2, which selects only the watchlist read and the
     * toggle's checked write.
     */
    public final boolean onChangeViewModelFollowed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for slot 2: fieldId 0 sets 0x4, which selects only the collection read and the
     * bookmark icon.
     */
    public final boolean onChangeViewModelBookmarked(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the text only when it differs from what the view shows (null counts as empty), so an
     * unchanged value does not lay the view out again.
     */
    private static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // For example, null against an empty view, or "Naruto" against "Naruto", returns early.
        // Null against "Naruto" falls through and clears the view.
        if (text == null ? oldText.length() == 0 : text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    @Override
    public void setViewModel(AnimeDetailViewModel viewModel) {
        // 0x8 is in masks 25, 26 and 28, so the next pass re-reads all three LiveData from the new
        // model and re-registers each slot. With a null model nothing is read, and the views are
        // blanked.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
