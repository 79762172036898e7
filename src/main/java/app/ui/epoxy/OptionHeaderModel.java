package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

/**
 * Represents a Model to bind the header message for an Option Set
 * It must contain the property title which is a string that will be used as a header for the
 * relative option set
 */
public class OptionHeaderModel extends OptionHeaderBase implements GeneratedModel<ModelData> {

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
    if (!(o instanceof OptionHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OptionHeaderModel that = (OptionHeaderModel) o;
    // The title is compared by value, so a change of text makes two models unequal.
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
    // These steps add zero, and the line below adds only 0 or 1 for the title.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // This layout has to inflate to the binding type that the base class casts to.
    return R.layout.viewholder_option_header;
  }

  @Override
  public String toString() {
    return "OptionHeaderModel_{"
      + "title="
      + title
      + "}"
      + super.toString();
  }
}
