/*
 * Binds an option set's header: the layout's root view is the text view itself, so the title is
 * set directly on it.
 */
package app.ui.epoxy;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.databinding.ViewholderOptionHeaderBinding;

public abstract class OptionHeaderBase extends BaseViewBindingModel {
  public @NonNull String title;

  @Override
  public void bind(@NonNull ViewBinding dataBinding) {
    ViewholderOptionHeaderBinding binding =
      (ViewholderOptionHeaderBinding)dataBinding;
    binding.root.setText(title);
  }
}
