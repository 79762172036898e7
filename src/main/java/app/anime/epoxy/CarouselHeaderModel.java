/*
 * Concrete Epoxy model for the carousel header. It gives the layout and the equality Epoxy uses to
 * decide whether the header row must be rebound; the inherited bind draws it.
 */
package app.anime.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class CarouselHeaderModel extends CarouselHeaderBase implements GeneratedModel<ModelData> {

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
    if (!(o instanceof CarouselHeaderModel)) return false;
    if (!super.equals(o)) return false;
    CarouselHeaderModel that = (CarouselHeaderModel) o;
    // The title is compared by value, so a changed title rebinds the row.
    if ((title == null) != (that.title == null)) {
      return false;
    }
    if (title != null && !title.equals(that.title)) {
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
    // title adds only 1 or 0 for presence; titles that are equal by value always match here, so
    // the hash remains consistent with equals.
    result = 31 * result + (title != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_carousel_header;
  }

  @Override
  public String toString() {
    // This model's attributes come first, then the base model's own string is appended.
    return "AnimeCarouselHeaderModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
