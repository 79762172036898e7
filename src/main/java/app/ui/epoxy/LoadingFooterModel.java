/*
 * Epoxy model for the loading footer row, which shows a fixed layout and carries no data of its
 * own. Binding goes to the superclass and the pre- and post-bind hooks do nothing. Equality and
 * hashing rest entirely on the superclass, so any two footers with the same base state compare
 * equal and Epoxy never has content to rebind.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

public class LoadingFooterModel extends LoadingFooterBase implements GeneratedModel<ModelData> {
  @Override
  public void bind(ModelData holder) {
    super.bind(holder);
  }

  public LoadingFooterModel() {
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
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingFooterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingFooterModel that = (LoadingFooterModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These four zero steps only multiply by 31^4: a superclass hash of 1 becomes 923521.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_loading_footer;
  }

  @Override
  public String toString() {
    return "LoadingNewModel_{"
      + "}"
      + super.toString();
  }
}
