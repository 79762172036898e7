/*
 * Epoxy model for the anime preview row. AnimePreviewBase supplies the data and clickListener, and
 * this subclass adds the chained id, equality, hashing, layout and debug text that Epoxy's
 * GeneratedModel contract asks for.
 */
package app.anime.epoxy;

import com.quaviro.pandora.R;

import app.adapter.ModelData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Equality compares the data by value and the clickListener by presence; the hash tracks only
 * whether each is set.
 */
public class AnimePreviewModel
        extends AnimePreviewBase implements GeneratedModel<ModelData> {
    /**
     * Sets the id through the base class and returns this same model, typed as
     * EpoxyModel<ModelData>, so id calls can be chained.
     */
    @Override
    public EpoxyModel<ModelData> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ModelData corePreview) {
        super.unbind((ModelData) corePreview);
    }
    /**
     * Both hooks are required by GeneratedModel and are left empty, so binding adds no step before
     * or after the base class.
     */
    @Override
    public void handlePostBind(ModelData holder, int position) { }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelData holder, int position) { }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AnimePreviewModel)) return false;
        // Base equality runs first, so models that differ in base state such as the id never reach
        // the field checks.
        if (!super.equals(o)) return false;
        AnimePreviewBase that = (AnimePreviewModel) o;
        // The data is compared by value, so two different previews do not match.
        if ((data == null) != (that.data == null)) return false;
        if (data != null && !data.equals(that.data)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each of these four steps multiplies by 31 and adds 0. With base hash h, data set and no
        // listener, the result is 887503681*h + 31, wrapped as int.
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
        return R.layout.viewholder_anime_preview;
    }
    @Override
    public String toString() {
        return "AnimePreviewModel_{" +
                "data=" + data +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
