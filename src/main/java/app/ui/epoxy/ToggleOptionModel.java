/*
 * Epoxy model for an on/off option row whose toggle status and click listener come from its base
 * class. It adds the layout, empty bind hooks and the equality Epoxy's diffing relies on. The
 * status is compared by value, so flipping it rebinds the row, while the listener only counts as
 * present or absent.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

/**
 * Represents an option switch for Option Sets Model
 */
public class ToggleOptionModel extends OptionToggleModelBase implements GeneratedModel<ModelData> {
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
    if (!(o instanceof ToggleOptionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ToggleOptionModel that = (ToggleOptionModel) o;
    // Null-safe comparison: two null statuses match, and one null against a set status does not.
    // Otherwise the status's own equals decides.
    if (toggleStatus != null ? !toggleStatus.equals(that.toggleStatus) : that.toggleStatus != null) {
      return false;
    }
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
    // Unlike the listener, the status contributes its own hash, so equal statuses give equal
    // results and differing ones usually differ.
    result = 31 * result + (toggleStatus != null ? toggleStatus.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_option_toggle;
  }

  @Override
  public String toString() {
    return "ToggleOptionModel_{"
      + "toggleStatus="
      + toggleStatus
      + ", "
      + "clickListener="
      + clickListener
      + "}"
      + super.toString();
  }
}
