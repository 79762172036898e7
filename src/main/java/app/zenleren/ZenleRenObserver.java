/*
 * Variant 0 passes each new server loading state to the servers controller and refreshes the
 * comments controller's current-user photo. Variant 1 passes non-null comments states to the
 * comments controller. Any other variant throws NullPointerException.
 */
package app.zenleren;

import com.google.firebase.auth.FirebaseUser;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;
import com.quaviro.pandora.views.controllers.ZenleRenController;

import l.r.z;

/**
 * One observer class with two uses chosen by variant. Variant 0 takes the server loading state,
 * and variant 1 takes the comments view state. Both cast target to ZenleRenFragment.
 */
public final class ZenleRenObserver<T> implements z {
    public final Object target;
    public final int variant;

    @Override
    public final void d(Object newState) {
        int i = this.variant;
        if (i == 0) {
            // No null check here, so a null state is handed to setServerLoadingState unchanged.
            DataViewState newState2 = (DataViewState) newState;
            ((ZenleRenFragment) this.target).getServersController().setServerLoadingState(newState2);
            ZenleRenController commentsController = ((ZenleRenFragment) this.target).getCommentsController();
            FirebaseUser currentUser = ((ZenleRenFragment) this.target).getCommentsViewModel().getCurrentUser();
            // With no signed-in user, the ternary gives a null Uri, and String.valueOf turns it
            // into the text "null" rather than a null argument.
            commentsController.setCurrentUser(String.valueOf(currentUser != null ? currentUser.getPhotoUrl() : null));
        } else if (i != 1) {
            throw null;
        } else {
            DataViewState commentsState = (DataViewState) newState;
            // A null state is dropped, so the controller keeps its previous view state.
            if (commentsState != null) {
                ZenleRenController commentsController2 = ((ZenleRenFragment) this.target).getCommentsController();
                commentsController2.setViewState(commentsState);
            }
        }
    }

    /**
     * obj must be a ZenleRenFragment; only variants 0 and 1 are handled.
     */
    public ZenleRenObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
