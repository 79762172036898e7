/*
 * Binds the app notice row: a title text, an image that Coil loads from the messageImage drawable,
 * and an action button that carries both the action text and the click listener.
 */
package app.ui.epoxy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseViewBindingModel;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.quaviro.pandora.databinding.ViewholderAppNoticeBinding;

public abstract class AppNoticeModelBase extends BaseViewBindingModel<ViewholderAppNoticeBinding> {
    public Drawable messageImage;
    public String messageTitle;
    public String action;
    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewholderAppNoticeBinding binding) {
        binding.actionButton.setOnClickListener(clickListener);

        ImageView mainImageView = binding.image;
        Context context = mainImageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        // The drawable goes through the same queued Coil request as a remote source would, so it
        // appears only after the request completes, not during bind.
        ImageRequest request = new ImageRequest.Builder(context)
                .data(messageImage)
                .target(mainImageView)
                .build();
        imageLoader.enqueue(request);

        TextView actionTitleTextView = binding.actionTitle;
        actionTitleTextView.setText(this.messageTitle);

        Button actionButton = binding.actionButton;
        actionButton.setText(action);
    }
}
