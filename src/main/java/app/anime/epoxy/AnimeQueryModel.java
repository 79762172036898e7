/*
 * Concrete Epoxy model for a query row. AnimeQueryBaseModel holds the data and listener and does
 * the binding. This class adds a chained id, value equality on data, a presence-only hash, the
 * viewholder_query_anime layout whose view binding is ViewholderQueryAnimeBinding, and a debug
 * string.
 */
package app.anime.epoxy;

import com.quaviro.pandora.R;

import app.adapter.ModelData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AnimeQueryModel
        extends AnimeQueryBaseModel implements GeneratedModel<ModelData> {
    /**
     * Returns this after setting the id, so the call can be chained.
     */
    @Override
    public EpoxyModel<ModelData> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ModelData query) {
        super.unbind((ModelData) query);
    }
    @Override
    public void handlePostBind(ModelData holder, int position) { }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelData holder, int position) { }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AnimeQueryModel)) return false;
        // Base equality is checked first and covers base model state such as the id.
        if (!super.equals(o)) return false;
        AnimeQueryModel that = (AnimeQueryModel) o;
        // The data is compared by value; hashCode adds only 1 or 0 for it, which equal models share.
        if ((data == null) != (that.data == null)) return false;
        if (data != null && !data.equals(that.data)) return false;
        // Only the listener's presence counts, so a model that swaps in a different listener still
        // equals the old one.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // With base hash h and both fields set, the result is 887503681*h + 32. The four zero
        // steps only scale h by 31 each.
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (data != null ? 1 : 0);
        _result = 31 * _result + (clickListener != null ? 1 : 0);
        return _result;
    }
    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_query_anime;
    }
    @Override
    public String toString() {
        return "AnimeQueryModel_{" +
                "data=" + data +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
