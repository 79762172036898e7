/*
 * Concrete Epoxy model for the anime detail row. It names the layout and defines the equality used
 * when Epoxy diffs model lists; binding comes from the inherited bind.
 */
package app.anime.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class AnimeDetailModel extends AnimeDetailBase implements GeneratedModel<ModelData> {

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * unbind only defers to the parent; this model adds no cleanup of its own.
   */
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
    if (!(o instanceof AnimeDetailModel)) return false;
    if (!super.equals(o)) return false;
    AnimeDetailModel that = (AnimeDetailModel) o;
    // The info is compared by value, so new detail content rebinds the row.
    if ((info == null) != (that.info == null)) {
      return false;
    }
    if (info != null && !info.equals(that.info)) {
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
    // The hash adds only 1 or 0 for whether info is set; models that are equal by value always
    // agree on that, so the hash stays consistent with equals.
    result = 31 * result + (info != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_anime_detail;
  }

  @Override
  public String toString() {
    return "AnimeDetailModel_{"
        + "info=" + info
        + "}"
        + super.toString();
  }
}
