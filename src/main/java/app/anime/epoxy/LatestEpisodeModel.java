/*
 * Concrete Epoxy model for the latest-episode row on top of EpisodeBaseModel's binding. It adds a
 * chained id, equality and hash over the episode's value and the listener's presence, the
 * viewholder_latest_episode layout, and a debug string.
 */
package app.anime.epoxy;

import com.quaviro.pandora.R;

import app.adapter.ModelData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LatestEpisodeModel
        extends EpisodeBaseModel implements GeneratedModel<ModelData> {

    @Override
    public EpoxyModel<ModelData> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ModelData latestEpisode) {
        super.unbind((ModelData) latestEpisode);
    }

    @Override
    public void handlePostBind(ModelData holder, int position) { }
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelData holder, int position) { }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LatestEpisodeModel)) return false;
        if (!super.equals(o)) return false;
        LatestEpisodeModel that = (LatestEpisodeModel) o;
        // Two null episodes match and one null episode does not. Otherwise Episode.equals decides.
        if (episode != null ? !episode.equals(that.episode) : that.episode != null) return false;
        // The listener is compared by presence only, so swapping one listener for another leaves
        // the models equal.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        // Unlike the sibling models, this one mixes in the episode's own hashCode, which matches
        // the value equality above. A null episode adds 0.
        _result = 31 * _result + (episode != null ? episode.hashCode() : 0);
        _result = 31 * _result + (clickListener != null ? 1 : 0);
        return _result;
    }
    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_latest_episode;
    }
    @Override
    public String toString() {
        return "LatestEpisodeModel_{" +
                "episode=" + episode +
                ", clicklistener=" + clickListener +
                "}" + super.toString();
    }
}
