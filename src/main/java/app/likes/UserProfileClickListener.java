/*
 * Opens a user's profile when their row in the like list is tapped. It finds the NavController
 * from the root view of the fragment's binding and navigates to the global user profile
 * destination with the user id in a Bundle. The fragment is reached through the
 * LikeListStateLambda that created this listener.
 */
package app.likes;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.UserProfile;
import com.quaviro.pandora.databinding.FragmentReactionsBinding;
import com.quaviro.pandora.ui_fragments.LikeListFragment;

import java.util.Objects;

import com.airbnb.epoxy.EpoxyController;

import s.m.b.i;

public final class UserProfileClickListener implements View.OnClickListener {
    public final UserProfile userProfile;
    public final LikeListStateLambda state;

    @Override
    public final void onClick(View view) {
        LikeListFragment fragment = this.state.fragmentHolder.this$0;
        // The id is read at tap time from the profile stored when the row was built.
        String userId = this.userProfile.getUserId();
        int initialPage = LikeListFragment.initialPage;

        Objects.requireNonNull(fragment);
        i.e(userId, "userId");
        i.e(userId, "userId");
        i.e(userId, "userId");
        FragmentReactionsBinding binding = fragment.binding;
        // A null binding reaches the throw null below, so navigation never runs without a view to
        // start from.
        if (binding == null) {
            i.k("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = binding.rootView;
        i.d(constraintLayout, "binding.root");
        i.f(constraintLayout, "$this$findNavController");
        // findNavController walks up from the root view to the NavController of its hierarchy and
        // throws if none is found.
        NavController controller = Navigation.findNavController(constraintLayout);
        i.b(controller, "Navigation.findNavController(this)");
        Bundle bundle = new Bundle();
        // The profile destination receives the id under the key "userId".
        bundle.putString("userId", userId);
        controller.navigate(R.id.action_global_userProfileFragment, bundle);
    }

    public UserProfileClickListener(UserProfile userProfile, LikeListStateLambda state, EpoxyController owner) {
        this.userProfile = userProfile;
        this.state = state;
    }
}
