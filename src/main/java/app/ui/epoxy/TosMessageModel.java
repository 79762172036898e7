/*
 * Epoxy model for the static terms-of-service message row. It has no fields, so binding only goes
 * to the superclass and the pre- and post-bind hooks are empty. equals and hashCode reduce to the
 * superclass checks, so every instance with the same base state looks identical to Epoxy.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

/**
 * Represents a message for the terms And Conditions
 */
public class TosMessageModel extends TosMessageBase implements GeneratedModel<ModelData> {
  @Override
  public void bind(ModelData holder) {
    super.bind(holder);
  }

  public TosMessageModel() {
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
    if (!(o instanceof TosMessageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TosMessageModel that = (TosMessageModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These steps add nothing but a factor of 31^4, so equal superclass hashes always stay equal
    // here.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_tos_message;
  }

  @Override
  public String toString() {
    return "TosMessageModel_{"
      + "}"
      + super.toString();
  }
}
