/*
 * Treats the text of a field as an image URL for the review. After each edit, the text is mirrored
 * into the fragment's imageLink, which ReviewSubmitListener later saves, and previewed in
 * commentImage through Coil.
 */
package app.anime.host.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.quaviro.pandora.databinding.FragmentAddReviewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;

public final class ReviewTextWatcher implements TextWatcher {
    public final AddReviewFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isEmpty = true;
        // Empty or null text clears the previous link and hides the preview.
        if (editable != null && editable.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            this.fragment.imageLink = null;
            this.fragment.binding.commentImage.setVisibility(View.GONE);
        }
        if (!isEmpty) {
            // The text is stored exactly as typed, so whatever is in the field at submit time
            // becomes the saved image link.
            this.fragment.imageLink = editable.toString();
            FragmentAddReviewBinding binding = this.fragment.binding;
            if (binding == null) {
                s.m.b.i.k("binding");
                throw null;
            }
            ImageView imageView = binding.commentImage;
            imageView.setVisibility(View.VISIBLE);
            String url = editable.toString();
            Context context = imageView.getContext();
            s.m.b.i.d(context, "context");
            ImageLoader loader = Coil.imageLoader(context);
            Context builderContext = imageView.getContext();
            s.m.b.i.d(builderContext, "context");
            // Each change enqueues a new request for the same view, so typing a URL one character
            // at a time starts one load per keystroke.
            ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
            builder.data(url);
            builder.target(imageView);
            loader.enqueue(builder.build());
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ReviewTextWatcher(AddReviewFragment fragment) {
        this.fragment = fragment;
    }
}
