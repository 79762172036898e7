/*
 * Concrete Epoxy model for an episode row. It gives the layout and the equality and hash Epoxy
 * uses to detect changed rows; the inherited bind draws the watched icon, title and timestamp.
 */
package app.anime.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class EpisodeModel extends EpisodeBase implements GeneratedModel<ModelData> {

  @Override
  public EpoxyModel id(long id) {
    // Delegates to the base id, then returns this so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ModelData holder) { super.unbind(holder); }

  @Override
  public void handlePostBind(ModelData holder, int position) {
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ModelData holder, int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EpisodeModel)) return false;
    if (!super.equals(o)) return false;
    EpisodeModel that = (EpisodeModel) o;
    // The listener is compared only by presence, so replacing it with another non-null listener
    // does not count as a change.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    // The title and the episode map are compared by value.
    if ((episodeTitle == null) != (that.episodeTitle == null)) {
      return false;
    }
    if (episodeTitle != null && !episodeTitle.equals(that.episodeTitle)) {
      return false;
    }
    if (episode != null ? !episode.equals(that.episode) : that.episode != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four always-zero slots precede the attributes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Listener and title add 1 or 0 for presence, while episode adds its full hash. Equal models
    // share title presence and have equal episodes, so the hash stays consistent with equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (episodeTitle != null ? 1 : 0);
    result = 31 * result + (episode != null ? episode.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_episode;
  }

  @Override
  public String toString() {
    return "AnimeEpisodeModel_{"
        + "clickListener=" + clickListener
        + ", episodeTitle=" + episodeTitle
        + ", episode=" + episode
        + "}"
        + super.toString();
  }
}
