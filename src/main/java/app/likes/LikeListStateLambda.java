/*
 * Builds the Epoxy models for the like list from one DataViewState and adds them to the
 * EpoxyController passed to B. Status 4 adds one loading row, status 5 adds a notice with a retry
 * action, status 6 adds one user row for each profile in the view model, and any other status adds
 * nothing. The click listeners it creates keep a reference to this object so they can reach the
 * fragment through fragmentHolder.
 */
package app.likes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.epoxy.AppNoticeModel;
import app.ui.epoxy.LoadingModel;
import app.ui.epoxy.UserLikeModel;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.ui_fragments.LikeListFragment$ViewStateObserver;
import com.quaviro.pandora.ui_fragments.LikeListViewModel;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import s.m.a.l_2;
import s.m.b.i;
import s.m.b.j_2;

public final class LikeListStateLambda extends j_2 implements l_2 {
    /**
     * Its this$0 is the LikeListFragment, used here to reach the fragment's view model, strings
     * and context.
     */
    public final LikeListFragment$ViewStateObserver fragmentHolder;
    public final DataViewState viewState;

    @Override
    public Object B(Object obj) {
        UserLikeModel userLikeModel;
        EpoxyController profileFragmentOwner = (EpoxyController) obj;
        i.e(profileFragmentOwner, "$receiver");
        int status = this.viewState.getStatus();
        if (status == 4) {
            LoadingModel loadingModel = new LoadingModel();
            // With a constant id, every build that reaches this branch produces a loading model
            // with the same identity.
            loadingModel.id("keep_scroll_pos");
            loadingModel.addTo(profileFragmentOwner);
        } else if (status != 5) {
            if (status == 6) {
                // Profiles are read from the view model while the models are built, not from
                // viewState; a null value adds no rows.
                Iterable<UserProfile> iterable = ((LikeListViewModel) this.fragmentHolder.this$0.viewModel.getValue()).getProfiles().getValue();
                if (iterable != null) {
                    for (UserProfile userProfile : iterable) {
                        userLikeModel = new UserLikeModel();
                        userLikeModel.q();
                        // Each row's model id is the user's id, which ties the row to that user
                        // from one build to the next.
                        userLikeModel.id(userProfile.getUserId());
                        userLikeModel.user = userProfile;
                        // The listener keeps this profile, so a tap opens the profile the row was
                        // built for.
                        UserProfileClickListener userProfileClickListener = new UserProfileClickListener(userProfile, this, profileFragmentOwner);
                        userLikeModel.q();
                        userLikeModel.clicklistener = userProfileClickListener;
                        userLikeModel.addTo(profileFragmentOwner);
                    }
                }
            }
        } else {
            AppNoticeModel noticeModel = new AppNoticeModel();
            noticeModel.id("message");
            noticeModel.q();
            // The title, image and retry text are loaded from the fragment each time this notice
            // is built.
            String message = this.fragmentHolder.this$0.getString(R.string.pandora_unreachable_error);
            noticeModel.messageTitle = message;
            Context context = this.fragmentHolder.this$0.requireContext();
            Drawable drawable = context.getDrawable(R.mipmap.failure);
            noticeModel.q();
            noticeModel.q();
            noticeModel.messageImage = drawable;
            String retryText = this.fragmentHolder.this$0.getString(R.string.retry_action);
            noticeModel.action = retryText;
            // Retry goes through RetryClickListener, which reloads the first chunk of the list
            // through the view model.
            RetryClickListener retryClickListener = new RetryClickListener(this);
            noticeModel.q();
            noticeModel.clickListener = retryClickListener;
            noticeModel.addTo(profileFragmentOwner);
        }
        // B has no result of its own, so it returns Unit.INSTANCE.
        return Unit.INSTANCE;

    }

    public LikeListStateLambda(LikeListFragment$ViewStateObserver fragmentHolder, DataViewState dataViewState) {
        super(1);
        this.fragmentHolder = fragmentHolder;
        this.viewState = dataViewState;
    }
}
