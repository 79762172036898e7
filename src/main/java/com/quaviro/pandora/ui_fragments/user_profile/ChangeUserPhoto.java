/*
 * Fragment that shows the user's current profile photo and uploads a new one to Firebase Storage.
 * onCreateView loads the existing photo with Coil and gives the upload button a
 * PickPhotoClickListener. A successful result in onActivityResult previews the image, covers the
 * screen with a loading overlay and starts the upload, whose success and failure go to
 * ChangeUserPhotoUploadListener and ChangeUserPhotoFailureListener, each given this fragment.
 * removeLoadingView and the static getBinding let code outside the class take down the overlay and
 * read the binding. The signed-in user is read once, when the fragment object is built.
 */
package com.quaviro.pandora.ui_fragments.user_profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentUserPhotoBinding;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.di.UserProfileService;
import app.user.profile.ChangeUserPhotoFragmentBase;
import app.user.profile.PickPhotoClickListener;
import app.user.profile.ChangeUserPhotoFailureListener;
import app.user.profile.ChangeUserPhotoUploadListener;

public final class ChangeUserPhoto extends ChangeUserPhotoFragmentBase {
    public static final int UNUSED_STATE = 0;
    /**
     * Null until onCreateView sets it; every read while it is null ends in an exception.
     */
    public FragmentUserPhotoBinding binding;
    /**
     * Overlay added when an upload starts and cleared by removeLoadingView; null while no overlay
     * is showing.
     */
    public View loadingView;
    public UserProfileService userProfileService;
    /**
     * Fixed at construction, so this fragment instance never sees a later sign-in or sign-out.
     */
    public final FirebaseUser user;

    public ChangeUserPhoto() {
        // getCurrentUser returns null when nobody is signed in; onCreateView allows that, but the
        // upload path requires a user.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        s.m.b.i.d(instance, "FirebaseAuth.getInstance()");
        this.user = instance.getCurrentUser();
    }

    /**
     * Static helper that takes the fragment explicitly; clearing the field afterwards marks that
     * no overlay is showing.
     */
    public static final void removeLoadingView(ChangeUserPhoto changeUserPhoto) {
        FragmentUserPhotoBinding fragmentUserPhotoBinding = changeUserPhoto.binding;
        if (fragmentUserPhotoBinding != null) {
            fragmentUserPhotoBinding.rootView.removeView(changeUserPhoto.loadingView);
            changeUserPhoto.loadingView = null;
            return;
        }
        s.m.b.i.k("binding");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String str = null;
        // -1 is Activity.RESULT_OK, meaning the intent's data should hold the chosen image's URI.
        if (resultCode == -1) {
            Uri data = intent != null ? intent.getData() : null;
            FragmentUserPhotoBinding fragmentUserPhotoBinding = this.binding;
            if (fragmentUserPhotoBinding != null) {
                // Shows the chosen image right away from its local URI, before the upload
                // finishes.
                fragmentUserPhotoBinding.imageView.setImageURI(data);
                s.m.b.i.c(data);
                // A fresh overlay is inflated with no parent and then sized to the root's current
                // width and height, so it covers the whole screen during the upload.
                this.loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null);
                FragmentUserPhotoBinding fragmentUserPhotoBinding2 = this.binding;
                if (fragmentUserPhotoBinding2 != null) {
                    ViewGroup viewGroup = fragmentUserPhotoBinding2.rootView;
                    s.m.b.i.d(viewGroup, "binding.root");
                    int width = viewGroup.getWidth();
                    FragmentUserPhotoBinding fragmentUserPhotoBinding3 = this.binding;
                    if (fragmentUserPhotoBinding3 != null) {
                        ViewGroup viewGroup2 = fragmentUserPhotoBinding3.rootView;
                        s.m.b.i.d(viewGroup2, "binding.root");
                        int height = viewGroup2.getHeight();
                        FragmentUserPhotoBinding fragmentUserPhotoBinding4 = this.binding;
                        if (fragmentUserPhotoBinding4 != null) {
                            fragmentUserPhotoBinding4.rootView.addView(this.loadingView, width, height);
                            // Default storage instance, bound to the bucket of the default Firebase app
                            FirebaseStorage storage = FirebaseStorage.getInstance();
                            s.m.b.i.d(storage, "FirebaseStorage\n            .getInstance()");
                            // Objects are stored under profileImages/ and named by user id, so
                            // each user has one file, which a new upload replaces; uid abc123
                            // gives profileImages/abc123.jpeg.
                            StorageReference folder = storage.getReference().child("profileImages");
                            FirebaseUser currentUser = this.user;
                            s.m.b.i.c(currentUser);
                            StorageReference imageRef = folder.child(currentUser.getUid() + ".jpeg");
                            s.m.b.i.d(imageRef, "FirebaseStorage\n        …ild(user!!.uid + \".jpeg\")");
                            // putFile streams the bytes behind the chosen URI to that object.
                            UploadTask uploadTask = imageRef.putFile(data);
                            // The success listener gets this fragment and the reference to the
                            // uploaded object.
                            ChangeUserPhotoUploadListener<UploadTask.TaskSnapshot> uploadSuccessListener = new ChangeUserPhotoUploadListener<>(this, imageRef);
                            uploadTask.addOnSuccessListener(uploadSuccessListener);
                            ChangeUserPhotoFailureListener uploadFailureListener = new ChangeUserPhotoFailureListener(this);
                            // Both listeners are added without an executor, so Firebase calls them
                            // on the main thread.
                            uploadTask.addOnFailureListener(uploadFailureListener);
                            return;
                        }
                        s.m.b.i.k("binding");
                        throw null;
                    }
                    s.m.b.i.k("binding");
                    throw null;
                }
                s.m.b.i.k("binding");
                throw null;
            }
            s.m.b.i.k("binding");
            throw null;
        }
        // Result code 64 carries an error text in the "extra.error" extra; a missing intent or
        // extra falls back to "Unknown Error!".
        if (resultCode == 64) {
            FragmentUserPhotoBinding fragmentUserPhotoBinding5 = this.binding;
            if (fragmentUserPhotoBinding5 != null) {
                ConstraintLayout constraintLayout = fragmentUserPhotoBinding5.rootView;
                if (intent != null) {
                    str = intent.getStringExtra("extra.error");
                }
                if (str == null) {
                    str = "Unknown Error!";
                }
                Snackbar.make(constraintLayout, str, -1).show();
                return;
            }
            s.m.b.i.k("binding");
            throw null;
        }
        // Any other result code, including a cancelled pick, is reported as cancelled.
        FragmentUserPhotoBinding fragmentUserPhotoBinding6 = this.binding;
        if (fragmentUserPhotoBinding6 != null) {
            Snackbar.make(fragmentUserPhotoBinding6.rootView, "Task Cancelled", Snackbar.LENGTH_SHORT).show();
        } else {
            s.m.b.i.k("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        s.m.b.i.e(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the framework attaches the root that this method
        // returns.
        FragmentUserPhotoBinding bind = FragmentUserPhotoBinding.bind(layoutInflater.inflate(R.layout.fragment_user_photo, viewGroup, false));
        s.m.b.i.d(bind, "FragmentUserPhotoBinding…flater, container, false)");
        this.binding = bind;
        if (bind == null) {
            s.m.b.i.k("binding");
            throw null;
        }
        ViewGroup viewGroup2 = bind.rootView;
        s.m.b.i.d(viewGroup2, "binding.root");
        viewGroup2.setFitsSystemWindows(true);
        FragmentUserPhotoBinding fragmentUserPhotoBinding = this.binding;
        if (fragmentUserPhotoBinding != null) {
            fragmentUserPhotoBinding.toolbar.setNavigationOnClickListener(ChangeUserPhoto$NavigateBackClickListener.INSTANCE);
            FragmentUserPhotoBinding fragmentUserPhotoBinding2 = this.binding;
            if (fragmentUserPhotoBinding2 != null) {
                ImageView imageView = fragmentUserPhotoBinding2.imageView;
                s.m.b.i.d(imageView, "binding.imageView");
                FirebaseUser currentUser = this.user;
                // photoUri is null when no user is signed in or the account has no photo.
                Uri photoUri = currentUser != null ? currentUser.getPhotoUrl() : null;
                Context context = imageView.getContext();
                s.m.b.i.d(context, "context");
                // Uses Coil's shared loader for this context; the request below loads the URI
                // asynchronously straight into imageView.
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context context1 = imageView.getContext();
                s.m.b.i.d(context1, "context");
                ImageRequest.Builder request = new ImageRequest.Builder(context1);
                request.data(photoUri);
                request.target(imageView);
                imageLoader.enqueue(request.build());
                FragmentUserPhotoBinding fragmentUserPhotoBinding3 = this.binding;
                if (fragmentUserPhotoBinding3 != null) {
                    // The listener is given this fragment, so it can act on the fragment's behalf.
                    fragmentUserPhotoBinding3.uploadButton.setOnClickListener(new PickPhotoClickListener(this));
                    FragmentUserPhotoBinding fragmentUserPhotoBinding4 = this.binding;
                    if (fragmentUserPhotoBinding4 != null) {
                        ConstraintLayout constraintLayout = fragmentUserPhotoBinding4.rootView;
                        s.m.b.i.d(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                    s.m.b.i.k("binding");
                    throw null;
                }
                s.m.b.i.k("binding");
                throw null;
            }
            s.m.b.i.k("binding");
            throw null;
        }
        s.m.b.i.k("binding");
        throw null;
    }

    /**
     * Static checked accessor that takes the fragment explicitly and ends in an exception when the
     * binding is null.
     */
    public static final FragmentUserPhotoBinding getBinding(ChangeUserPhoto changeUserPhoto) {
        FragmentUserPhotoBinding fragmentUserPhotoBinding = changeUserPhoto.binding;
        if (fragmentUserPhotoBinding == null) {
            s.m.b.i.k("binding");
            throw null;
        }
        return fragmentUserPhotoBinding;
    }
}
