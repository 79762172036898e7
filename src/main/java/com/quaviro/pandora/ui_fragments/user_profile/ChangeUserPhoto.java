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

import java.io.UnsupportedEncodingException;

import m.g;

import n.e.b.c.d.j_2;
import n.e.d.a0.g0;
import n.e.d.a0.h;
import n.e.d.a0.h0.f;
import n.e.d.c;
import n.e.d.i.i;

import app.di.UserProfileService;
import app.client.core.user.profile.BaseProfilePhotoFragment;
import app.client.core.user.profile.PickImageClickListener;
import app.client.core.user.profile.UploadFailureListener;
import app.client.core.user.profile.UploadSuccessListener;

/**
 * Fragment that shows the user's photo and uploads a newly picked image to Firebase Storage.
 */
public final class ChangeUserPhoto extends BaseProfilePhotoFragment {
    public static final int UNUSED_STATE = 0;
    public FragmentUserPhotoBinding binding;
    public View loadingView;
    public UserProfileService navigator;
    /**
     * Read once when the fragment is built; null if nobody is signed in then, and it never updates
     * after a later sign-in.
     */
    public final i user;

    public ChangeUserPhoto() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        s.m.b.i.d(instance, "FirebaseAuth.getInstance()");
        this.user = instance.f;
    }

    /**
     * Removes the loading overlay and drops its reference so a later upload starts with a fresh
     * one.
     */
    public static final void access$removeLoadingView(ChangeUserPhoto changeUserPhoto) {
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
    public void m0(int requestCode, int resultCode, Intent intent) {
        String str = null;
        if (resultCode == -1) {
            Uri data = intent != null ? intent.getData() : null;
            FragmentUserPhotoBinding fragmentUserPhotoBinding = this.binding;
            if (fragmentUserPhotoBinding != null) {
                // The picked image is shown before the upload, so the view shows it even if the
                // upload then fails.
                fragmentUserPhotoBinding.imageView.setImageURI(data);
                // Throws on a success result with no data Uri, since the upload below needs one.
                s.m.b.i.c(data);
                this.loadingView = LayoutInflater.from(a0).inflate(R.layout.layout_loading, null);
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
                            // Overlay covers the whole root at its current measured size until a
                            // listener removes it.
                            fragmentUserPhotoBinding4.rootView.addView(this.loadingView, width, height);
                            // Default storage instance, bound to the bucket of the default Firebase app
                            c firebaseApp = c.c();
                            j_2.f(true, "You must call FirebaseApp.initialize() first.");
                            j_2.f(true, "Null is not a valid value for the FirebaseApp.");
                            firebaseApp.a();
                            String bucket = firebaseApp.c_3.f;
                            n.e.d.a0.b storage;
                            if (bucket == null) {
                                storage = n.e.d.a0.b.a(firebaseApp, null);
                            } else {
                                try {
                                    firebaseApp.a();
                                    storage = n.e.d.a0.b.a(firebaseApp, f.b("gs://" + firebaseApp.c_3.f));
                                } catch (UnsupportedEncodingException exception) {
                                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, exception);
                                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                                }
                            }
                            s.m.b.i.d(storage, "FirebaseStorage\n            .getInstance()");
                            // Upload cannot go ahead without a bucket name, so this fails fast
                            // instead of building a bad reference.
                            if (TextUtils.isEmpty(storage.c)) {
                                throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
                            }
                            Uri rootUri = new Uri.Builder().scheme("gs").authority(storage.c).path("/").build();
                            j_2.q(rootUri, "uri must not be null");
                            String bucketName = storage.c;
                            // Passes when the bucket is empty or the root Uri authority matches it
                            // ignoring case, which holds because the Uri was built from that same
                            // name.
                            j_2.f(TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                                    "The supplied bucketname does not match the storage bucket of the current instance.");
                            h folder = new h(rootUri, storage).g("profileImages");
                            i currentUser = this.user;
                            s.m.b.i.c(currentUser);
                            // Each user has one object, "profileImages/<uid>.jpeg", so a new
                            // upload replaces the old photo.
                            h imageRef = folder.g(currentUser.Y() + ".jpeg");
                            s.m.b.i.d(imageRef, "FirebaseStorage\n        …ild(user!!.uid + \".jpeg\")");
                            j_2.f(true, "uri cannot be null");
                            g0 uploadTask = new g0(imageRef, null, data, null);
                            // Queues the task to run only if it could move to the queued state.
                            if (uploadTask.E(2, false)) {
                                uploadTask.H();
                            }
                            UploadSuccessListener uploadSuccessListener = new UploadSuccessListener<>(this, imageRef);
                            // Success and failure listeners are added after the task starts; they
                            // must remove the loading overlay, as nothing else here does.
                            uploadTask.b.a(null, null, uploadSuccessListener);
                            UploadFailureListener uploadFailureListener = new UploadFailureListener(this);
                            uploadTask.c_3.a(null, null, uploadFailureListener);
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
        if (resultCode == 64) {
            FragmentUserPhotoBinding fragmentUserPhotoBinding5 = this.binding;
            if (fragmentUserPhotoBinding5 != null) {
                ConstraintLayout constraintLayout = fragmentUserPhotoBinding5.rootView;
                if (intent != null) {
                    str = intent.getStringExtra("extra.error");
                }
                // Falls back to a fixed text when the error intent carries no message.
                if (str == null) {
                    str = "Unknown Error!";
                }
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.j(constraintLayout, str, -1).k();
                return;
            }
            s.m.b.i.k("binding");
            throw null;
        }
        FragmentUserPhotoBinding fragmentUserPhotoBinding6 = this.binding;
        if (fragmentUserPhotoBinding6 != null) {
            Snackbar.j(fragmentUserPhotoBinding6.rootView, "Task Cancelled", -1).k();
        } else {
            s.m.b.i.k("binding");
            throw null;
        }
    }

    @Override
    public View u0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        s.m.b.i.e(layoutInflater, "inflater");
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
                i currentUser = this.user;
                // With no signed-in user the image request gets a null Uri.
                Uri photoUri = currentUser != null ? currentUser.V() : null;
                Context context = imageView.getContext();
                s.m.b.i.d(context, "context");
                g imageLoader = m.a.a(context);
                Context context1 = imageView.getContext();
                s.m.b.i.d(context1, "context");
                m.t.h.a request = new m.t.h.a(context1);
                request.c_3 = photoUri;
                request.b(imageView);
                imageLoader.a(request.a());
                FragmentUserPhotoBinding fragmentUserPhotoBinding3 = this.binding;
                if (fragmentUserPhotoBinding3 != null) {
                    // Tapping upload opens the picker, whose result comes back through the result
                    // handler above.
                    fragmentUserPhotoBinding3.uploadButton.setOnClickListener(new PickImageClickListener(this));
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
     * Static accessor for helper listener classes; throws when the view is gone.
     */
    public static final FragmentUserPhotoBinding access$getBinding(ChangeUserPhoto changeUserPhoto) {
        FragmentUserPhotoBinding fragmentUserPhotoBinding = changeUserPhoto.binding;
        if (fragmentUserPhotoBinding == null) {
            s.m.b.i.k("binding");
            throw null;
        }
        return fragmentUserPhotoBinding;
    }
}
