/*
 * Binds one option row: the title text and the row's click listener are applied at once. The icon
 * drawable is then handed to Coil's image loader, which fills the icon view asynchronously.
 */
package app.ui.epoxy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.databinding.ViewholderOptionBinding;

public abstract class OptionBase extends BaseViewBindingModel {
  public @NonNull String optionTitle;
  public @NonNull Drawable optionDrawable;
  public @NonNull View.OnClickListener clickListener;

  @Override
  public void bind(@NonNull ViewBinding dataBinding) {
    ViewholderOptionBinding binding =
        (ViewholderOptionBinding)dataBinding;
    binding.optionTitle.setText(optionTitle);
    binding.getRoot().setOnClickListener(clickListener);

    ImageView icon = binding.optionIcon;
    Drawable drawable = optionDrawable;
    // The loader comes from the icon's context, and enqueue returns without waiting, so the icon
    // may appear after bind has returned.
    ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
    ImageRequest request = new ImageRequest.Builder(icon.getContext())
        .data(drawable)
        .target(icon)
        .build();

    imageLoader.enqueue(request);
  }
}
