/*
 * Concrete Epoxy model for a collection entry row. It supplies the layout and the equality used
 * when Epoxy diffs model lists; drawing is done by the inherited bind.
 */
package app.anime.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class CollectionItemModel extends CollectionItemBase implements GeneratedModel<ModelData> {

  @Override
  public EpoxyModel id(long id) {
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
    if (!(o instanceof CollectionItemModel)) return false;
    if (!super.equals(o)) return false;
    CollectionItemModel that = (CollectionItemModel) o;
    // Collection data is compared by value, so a changed title, poster or date rebinds the row.
    if ((collectionAnime == null) != (that.collectionAnime == null)) {
      return false;
    }
    if (collectionAnime != null && !collectionAnime.equals(that.collectionAnime)) {
      return false;
    }
    // Listener presence only.
    if ((clickListener == null) != (that.clickListener == null)) {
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
    // collectionAnime and clickListener each add only 1 or 0 for presence. Equal models always
    // agree on both, so the hash stays consistent with equals while the value comparison happens
    // in equals alone.
    result = 31 * result + (collectionAnime != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_anime_collection_item;
  }

  @Override
  public String toString() {
    // This model's attributes come first, then the base model's own string is appended.
    return "AnimeCollectionItemModel_{"
        + "collectionAnime=" + collectionAnime
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
