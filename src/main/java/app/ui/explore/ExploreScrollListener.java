/*
 * Drives paging of the explore list from scroll events. Each event reads the item count and the
 * first and last visible positions from the layout manager. Only while the fragment's stored view
 * state has status 6 does it start a coroutine in the view model's scope, loading the next page
 * near the bottom or the previous page near the top. Both directions share viewModel.loadJob, so a
 * load already running stops another from starting here.
 */
package app.ui.explore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anime.viewmodels.ExploreNextPageCoroutine;
import app.anime.viewmodels.ExplorePreviousPageCoroutine;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment;
import com.quaviro.pandora.viewmodels.AnimeExploreViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import s.m.b.i;

public final class ExploreScrollListener extends RecyclerView.OnScrollListener {

    public final AnimeExploreFragment fragment;

    public final LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        i.e(recyclerView, "recyclerView");
        final int totalItemCount = this.layoutManager.getItemCount();
        final int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        final int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        // viewState is written by ExploreStateObserver; until its first value arrives the field is
        // null and no paging happens.
        final DataViewState fragmentState = this.fragment.viewState;
        if (fragmentState != null && fragmentState.getStatus() == 6) {
            AnimeExploreViewModel viewModel = this.fragment.getViewModel();
            // The next page is wanted once the last item is visible: with 20 items, position 19
            // triggers it; with an empty list, NO_POSITION (-1) also meets -1.
            boolean shouldGetNextPage = lastVisibleItem >= totalItemCount - 1;
            if (shouldGetNextPage) {
                DataViewState value = viewModel.paginationRepository.stateLiveData.getValue();
                // A pagination state with status 10 blocks forward loading; a null state does not.
                boolean canLoadNextPage = !(value != null && value.getStatus() == 10);
                if (canLoadNextPage) {
                    Job loadJob = viewModel.loadJob;
                    // a page is already being loaded
                    if (loadJob != null && loadJob.isActive()) {
                        // Returning here also skips the previous-page check below for this event.
                        return;
                    }
                    // The coroutine receives the positions captured in the final locals above, so
                    // it works with the values from this scroll event.
                    viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ExploreNextPageCoroutine(viewModel, lastVisibleItem, totalItemCount).invoke(continuation));
                }
            }
            // Loads the previous page when the first or second item is visible and the first held
            // page is above zero, sharing the same job slot as forward paging.
            if (firstVisibleItem <= 1 && viewModel.firstPage > 0) {
                Job loadJob = viewModel.loadJob;
                if (loadJob == null || !loadJob.isActive()) {
                    viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ExplorePreviousPageCoroutine(viewModel, firstVisibleItem, totalItemCount).invoke(continuation));
                }
            }
        }
    }

    public ExploreScrollListener(AnimeExploreFragment fragment,
                                 LinearLayoutManager layoutManager) {

        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}
