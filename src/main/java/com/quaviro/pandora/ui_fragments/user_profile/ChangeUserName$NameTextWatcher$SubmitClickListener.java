/*
 * Handles a tap on the name screen's submit button. It covers the screen with a loading overlay,
 * hides the keyboard and disables the button, then sends a Firebase display-name update for the
 * signed-in user. The new name comes from the Editable given by the watcher that built this
 * listener, and the fragment is reached through that watcher. The finished task goes to
 * ChangeUserNameListener on the main thread, along with the fragment and the user.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentUserNameBinding;

import app.base.ViewAndDateUtilsKt;
import app.user.profile.ChangeUserNameListener;

import s.m.b.i;

public final class ChangeUserName$NameTextWatcher$SubmitClickListener implements View.OnClickListener {
    /**
     * Editable captured when the watcher built this listener; its text is read only when the
     * button is tapped.
     */
    public final Editable text;
    public final ChangeUserName$NameTextWatcher watcher;

    @Override
    public final void onClick(View view) {
        ChangeUserName fragment = watcher.fragment;
        int unusedState = ChangeUserName.UNUSED_STATE;
        // The overlay is inflated with no parent and stored in the fragment's loadingView field,
        // not here, so code that holds the fragment can reach it later.
        fragment.loadingView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_loading, null);
        FragmentUserNameBinding current = fragment.binding;
        // Every binding read is checked; if the view is gone, the click ends in an exception
        // rather than returning quietly.
        if (current == null) {
            i.k("binding");
            throw null;
        }
        ViewGroup rootView = current.rootView;
        i.d(rootView, "binding.root");
        // Width and height are read at tap time, after layout, so the overlay matches the root; a
        // 1080 by 1920 root gets a 1080 by 1920 overlay.
        int width = rootView.getWidth();
        FragmentUserNameBinding current1 = fragment.binding;
        if (current1 == null) {
            i.k("binding");
            throw null;
        }
        ViewGroup rootView1 = current1.rootView;
        i.d(rootView1, "binding.root");
        int height = rootView1.getHeight();
        FragmentUserNameBinding current2 = fragment.binding;
        if (current2 == null) {
            i.k("binding");
            throw null;
        }
        // Added as the root's last child, sized to the whole root.
        current2.rootView.addView(fragment.loadingView, width, height);
        ChangeUserName fragment1 = watcher.fragment;
        String newName = text.toString();
        FragmentUserNameBinding current3 = fragment1.binding;
        if (current3 == null) {
            i.k("binding");
            throw null;
        }
        EditText changeUserNameInput = current3.changeUserNameInput;
        i.d(changeUserNameInput, "binding.changeUserName");
        ViewAndDateUtilsKt.hideKeyboard(changeUserNameInput);
        FragmentUserNameBinding current4 = fragment1.binding;
        if (current4 == null) {
            i.k("binding");
            throw null;
        }
        ImageButton changeButton = current4.changeButton;
        i.d(changeButton, "binding.changeButton");
        // A disabled button takes no more taps, so a second tap can't send a second update while
        // this one is pending.
        changeButton.setEnabled(false);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        i.d(instance, "FirebaseAuth.getInstance()");
        FirebaseUser user = instance.getCurrentUser();
        boolean clearName;
        if (newName == null) {
            newName = null;
            clearName = true;
        } else {
            clearName = false;
        }
        // Only the display name is set on this request.
        UserProfileChangeRequest request = new UserProfileChangeRequest.Builder().setDisplayName(newName).build();
        i.d(request, "UserProfileChangeRequest\u2026ame)\n            .build()");
        i.c(user);
        // Requires a signed-in user; a null current user ends the click in an exception before any
        // request is sent.
        Task<Void> task = user.updateProfile(request);
        ChangeUserNameListener<Void> listener = new ChangeUserNameListener<>(fragment1, user);
        // The completion callback runs on the main thread, so the listener can work with views; it
        // gets the fragment and the user whose profile was updated.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public ChangeUserName$NameTextWatcher$SubmitClickListener(Editable editable, ChangeUserName$NameTextWatcher watcher) {
        text = editable;
        this.watcher = watcher;
    }
}
