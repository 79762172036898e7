/*
 * Epoxy model for the next-episode date row, whose date field on the base class is what bind
 * shows. equals compares the date along with the base fields, so Epoxy's diffing rebinds the row
 * when the date changes. hashCode mixes in only whether the date is set.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

/**
 * Represents a message indicating the date of the next episode
 */
public class NextEpisodeDateModel extends NextEpisodeDateBase implements GeneratedModel<ModelData> {

  @Override
  public void bind(ModelData holder) {
    super.bind(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ModelData object, int position) {
  }

  @Override
  public void handlePostBind(ModelData object, int position) {
  }

  /**
   * Returns this so the id can be set in a call chain.
   */
  @Override
  public EpoxyModel<ModelData> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NextEpisodeDateModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NextEpisodeDateModel that = (NextEpisodeDateModel) o;
    // The date is compared by value, so a change from one date to another rebinds the row.
    if ((nextEpisodeDate == null) != (that.nextEpisodeDate == null)) {
      return false;
    }
    if (nextEpisodeDate != null && !nextEpisodeDate.equals(that.nextEpisodeDate)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Only the date's presence is hashed, which stays consistent with equals because equal models
    // both have or both lack a date. With a superclass hash of 1 and a date set, the result is
    // 923521 * 31 + 1 = 28629152.
    result = 31 * result + (nextEpisodeDate != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_next_episode_date;
  }

  @Override
  public String toString() {
    return "NextEpDateModel_{"
      + "nextEpisodeDate="
      + nextEpisodeDate
      + "}"
      + super.toString();
  }
}
