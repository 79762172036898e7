/*
 * Epoxy model for a single option row within an option set. Its title, drawable and click listener
 * live on the base class, whose bind shows them. This class supplies the layout, the empty bind
 * hooks, and the equality that Epoxy's diffing uses to decide whether a row must be rebound.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

/**
 * Represents a Model for the Options within an Option Set
 */
public class OptionModel extends OptionBase implements GeneratedModel<ModelData> {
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
    if (!(o instanceof OptionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OptionModel that = (OptionModel) o;
    // The title and icon are compared by value; the listener counts only as set or unset.
    if ((optionTitle == null) != (that.optionTitle == null)) {
      return false;
    }
    if (optionTitle != null && !optionTitle.equals(that.optionTitle)) {
      return false;
    }
    if ((optionDrawable == null) != (that.optionDrawable == null)) {
      return false;
    }
    if (optionDrawable != null && !optionDrawable.equals(that.optionDrawable)) {
      return false;
    }
    // A row that differs only in its listener, with both listeners set, still compares equal, so
    // that change alone does not trigger a rebind.
    if ((clickListener == null) != (that.clickListener == null)) {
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
    // Each field adds 1 when set and 0 when null, so the hash tracks presence only. With a
    // superclass hash of 1 and all three fields set, the steps give 923521, then 28629152, then
    // 887503713, and finally 27512615104, which wraps to 1742811328 in int arithmetic.
    result = 31 * result + (optionTitle != null ? 1 : 0);
    result = 31 * result + (optionDrawable != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_option;
  }

  @Override
  public String toString() {
    return "OptionModel_{"
      + "optionTitle="
      + optionTitle
      + ", "
      + "optionDrawable="
      + optionDrawable
      + ", "
      + "clickListener="
      + clickListener
      + "}"
      + super.toString();
  }
}
