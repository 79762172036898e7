/*
 * Retries loading the like list: a tap reaches the fragment through the owning LikeListStateLambda
 * and calls loadInitialChunk on the fragment's LikeListViewModel.
 */
package app.likes;

import android.view.View;

import com.quaviro.pandora.ui_fragments.LikeListViewModel;

public final class RetryClickListener implements View.OnClickListener {
    public final LikeListStateLambda owner;

    @Override
    public final void onClick(View view) {
        ((LikeListViewModel) this.owner.fragmentHolder.this$0.viewModel.getValue()).loadInitialChunk();
    }

    public RetryClickListener(LikeListStateLambda owner) {
        this.owner = owner;
    }
}
