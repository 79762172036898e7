/*
 * Binds the add-reply row. It wires the reply click listener, shows the big or the small avatar
 * view as config.bigSize chooses, and asks Coil to load config.userPhotoUrl into that view,
 * cropped to a circle.
 */
package app.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseViewBindingModel;
import app.reply.config.AddReplyConfig;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import com.quaviro.pandora.databinding.ViewholderAddReplyBinding;

public abstract class AddReplyModelBase extends BaseViewBindingModel<ViewholderAddReplyBinding> {

    /**
     * Read once per bind; a null value removes any listener an earlier bind put on the reused
     * view.
     */
    public View.OnClickListener clickListener;
    /**
     * Must be set before bind, which reads bigSize and userPhotoUrl from it without a null check.
     */
    public AddReplyConfig config;

    @Override
    public void bind(ViewholderAddReplyBinding binding) {
        binding.commentReply.setOnClickListener(clickListener);
        // Only the chosen image is made visible; the other is hidden, whatever an earlier bind left.
        ImageView image = config.bigSize ? binding.bigImage : binding.smallImage;
        image.setVisibility(View.VISIBLE);
        (config.bigSize ? binding.smallImage : binding.bigImage).setVisibility(View.GONE);
        Context context = image.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest request = new ImageRequest.Builder(context)
                .data(config.userPhotoUrl)
                .target(image)
                .transformations(new CircleCropTransformation())
                .build();
        // The request is queued and runs asynchronously, so bind returns before the photo is
        // shown.
        imageLoader.enqueue(request);
    }
}
