/*
 * Checks the FirebaseUser passed to d, in order. A missing display name shows a snackbar and asks
 * for a username. Otherwise a missing photo URL shows a snackbar and asks for a photo. Only a user
 * with both is turned into a User and sent to the view model. A null value clears the view model's
 * user data.
 */
package app.options.binding;

import com.google.android.material.snackbar.Snackbar;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.social.User;
import com.quaviro.pandora.databinding.FragmentAppOptionsBinding;
import com.quaviro.pandora.ui_fragments.app_options.AppOptionsFragment;

import l.r.z;

import com.google.firebase.auth.FirebaseUser;

public final class UserDataObserver<T> implements z {
    public final AppOptionsFragment fragment;

    public UserDataObserver(AppOptionsFragment appOptionsFragment) {
        this.fragment = appOptionsFragment;
    }

    @Override
    public void d(Object o) {
        FirebaseUser currentUser = (FirebaseUser) o;
        // A null user skips the profile checks and falls through to clearing the user data.
        if (currentUser != null) {
            // The name is checked before the photo, so a user lacking both is first asked only for
            // a username.
            if (currentUser.getDisplayName() == null) {
                AppOptionsFragment optionsFragment = this.fragment;
                FragmentAppOptionsBinding binding = optionsFragment.binding;
                if (binding != null) {
                    // The snackbar needs the binding's rootLayout. It is shown before the prompt
                    // is opened.
                    Snackbar.make(binding.rootLayout, optionsFragment.getString(R.string.add_username), Snackbar.LENGTH_SHORT).show();
                    this.fragment.promptForUsername();
                } else {
                    s.m.b.i.k("binding");
                    throw null;
                }
            } else if (currentUser.getPhotoUrl() == null) {
                AppOptionsFragment optionsFragment = this.fragment;
                FragmentAppOptionsBinding binding = optionsFragment.binding;
                if (binding != null) {
                    Snackbar.make(binding.rootLayout, optionsFragment.getString(R.string.add_profile_photo), Snackbar.LENGTH_SHORT).show();
                    this.fragment.promptForProfilePhoto();
                } else {
                    s.m.b.i.k("binding");
                    throw null;
                }
            } else {
                AppOptionsFragment optionsFragment = this.fragment;
                // String.valueOf turns a null email into the text "null". For example, a user with
                // name "A", a photo, and no email becomes User("A", photoUrl, "null").
                optionsFragment.getViewModel().setUserData(new User(String.valueOf(currentUser.getDisplayName()), String.valueOf(currentUser.getPhotoUrl()), String.valueOf(currentUser.getEmail())));
            }
        } else {
            AppOptionsFragment optionsFragment = this.fragment;
            // A null value means there is no current user, so the view model's user data is set to
            // null.
            optionsFragment.getViewModel().setUserData(null);
        }
    }
}
