/*
 * Epoxy model for a user-like row, showing the user and click listener held by the base class.
 * Binding is delegated upward with no extra hook work. equals lets Epoxy's diffing spot a row
 * whose user changed, while hashCode mixes in only whether the user and listener are present.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.adapter.ModelData;
import com.quaviro.pandora.R;

public class UserLikeModel extends UserLikeBase implements GeneratedModel<ModelData> {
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
    // Returns this so that setting the id can start a configuration chain.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserLikeModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserLikeModel that = (UserLikeModel) o;
    // The user is compared by value and the listener counts only as set or unset, so a different
    // user in the same position makes two models unequal.
    if ((user == null) != (that.user == null)) {
      return false;
    }
    if (user != null && !user.equals(that.user)) {
      return false;
    }
    if ((clicklistener == null) != (that.clicklistener == null)) {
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
    // Presence-only hashing keeps equal models hashing alike. With a superclass hash of 1 and both
    // fields set, the result is 28629152 * 31 + 1 = 887503713.
    result = 31 * result + (user != null ? 1 : 0);
    result = 31 * result + (clicklistener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_user_like;
  }

  @Override
  public String toString() {
    return "UserLikeModel_{"
      + "user="
      + user
      + ", "
      + "clicklistener="
      + clicklistener
      + "}"
      + super.toString();
  }
}
