/*
 * Epoxy model for a full loading indicator row, bound to a static layout with no fields. It passes
 * binding to the superclass and does no hook work. equals and hashCode only defer to the
 * superclass, so two instances with the same id and base state are interchangeable to Epoxy's
 * diffing.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

/**
 * Represents a loading indicator
 */
public class LoadingModel extends LoadingBase implements GeneratedModel<ModelData> {
  @Override
  public void bind(ModelData holder) {
    super.bind(holder);
  }

  public LoadingModel() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ModelData object, int position) {
  }

  @Override
  public void handlePostBind(ModelData object, int position) {
  }

  @Override
  public EpoxyModel<ModelData> id(long id) {
    // Returning this lets callers keep chaining configuration after setting the id, though the
    // chain then sees the EpoxyModel type.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingModel that = (LoadingModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_loading;
  }

  @Override
  public String toString() {
    return "LoadingModel_{"
      + "}"
      + super.toString();
  }
}
