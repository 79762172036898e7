/*
 * Concrete Epoxy model for the recommendation card, built on AnimeRecommendedBaseModel's binding.
 * It adds a chained id and equality that compares the recommendation and its type label by value
 * and the listener by presence. It also adds a hash built only from which of those three fields
 * are set, the viewholder_anime_recommended layout, and a debug string.
 */
package app.anime.epoxy;

import com.quaviro.pandora.R;

import app.adapter.ModelData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AnimeRecommendedModel extends AnimeRecommendedBaseModel
        implements GeneratedModel<ModelData> {

    @Override
    public EpoxyModel<ModelData> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ModelData recommendedItem) {
        super.unbind((ModelData) recommendedItem);
    }

    @Override
    public void handlePostBind(ModelData holder, int position) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelData holder, int position) {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AnimeRecommendedModel)) return false;
        if (!super.equals(o)) return false;
        AnimeRecommendedModel that = (AnimeRecommendedModel) o;
        // The recommendation and the type string are compared by value.
        if ((animeRecommended == null) != (that.animeRecommended == null)) return false;
        if ((animeRecommendedType == null) != (that.animeRecommendedType == null)) return false;
        if (animeRecommended != null && !animeRecommended.equals(that.animeRecommended)) return false;
        if (animeRecommendedType != null && !animeRecommendedType.equals(that.animeRecommendedType)) return false;
        // A different listener object does not make the models unequal; only a listener missing on
        // one side does.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Three presence flags follow the four zero steps. With base hash h and all three fields
        // set, the result is 31^7*h + 993, wrapped to int.
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (animeRecommended != null ? 1 : 0);
        _result = 31 * _result + (animeRecommendedType != null ? 1 : 0);
        _result = 31 * _result + (clickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_anime_recommended;
    }

    @Override
    public String toString() {
        return "AnimeRecommendedModel_{" +
                "animeRecommended=" + animeRecommended +
                ", animeRecommendedType=" + animeRecommendedType +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
