/*
 * Binds the next-episode date row: the stored date string is passed as the argument of a string
 * resource, and the formatted message is set on the date text view.
 */
package app.ui.epoxy;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.ViewholderNextEpisodeDateBinding;

public abstract class NextEpisodeDateBase extends BaseViewBindingModel {
  /**
   * Set before the model is bound; its text is substituted into the resource's format argument.
   */
  public @NonNull String nextEpisodeDate;

  @Override
  public void bind(@NonNull ViewBinding dataBinding) {
    ViewholderNextEpisodeDateBinding binding =
      (ViewholderNextEpisodeDateBinding)dataBinding;
    TextView nextEpDateView = binding.nextEpDate;
    Context context = nextEpDateView.getContext();
    String msg = context.getString(R.string.next_episode_date, nextEpisodeDate);
    nextEpDateView.setText(msg);
  }
}
