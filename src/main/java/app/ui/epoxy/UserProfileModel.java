/*
 * Epoxy model for the profile header, whose user object lives on the base class. Beyond the layout
 * and empty bind hooks, it compares and hashes the whole user with that type's own equals and
 * hashCode. Epoxy therefore rebinds the header whenever the user compares unequal.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

public class UserProfileModel extends UserProfileBase implements GeneratedModel<ModelData> {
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
    if (!(o instanceof UserProfileModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserProfileModel that = (UserProfileModel) o;
    // Null-safe comparison: two null users match, and a null and a set user never do. Otherwise
    // User.equals decides.
    if (data != null ? !data.equals(that.data) : that.data != null) {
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
    // The user is hashed with its own hashCode, matching the equals check above.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_user_profile;
  }

  @Override
  public String toString() {
    return "UserProfileModel_{"
      + "data="
      + data
      + "}"
      + super.toString();
  }
}
