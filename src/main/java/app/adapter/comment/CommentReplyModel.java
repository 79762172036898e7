/*
 * Concrete Epoxy model for the comment reply row. It supplies the layout, and its equals and
 * hashCode decide whether a row must be rebound when model lists are diffed; drawing comes from
 * the inherited bind.
 */
package app.adapter.comment;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class CommentReplyModel extends CommentReplyBase implements GeneratedModel<ModelData> {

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
    if (!(o instanceof CommentReplyModel)) return false;
    if (!super.equals(o)) return false;
    CommentReplyModel that = (CommentReplyModel) o;
    // data is compared by value, but the listener only by presence, so swapping one non-null
    // listener for another does not mark the model as changed.
    if (data != null ? !data.equals(that.data) : that.data != null) {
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
    // four always-zero slots precede the attributes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Only data contributes its own hash; the listener adds 1 or 0 for presence, matching exactly
    // what equals checks.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.viewholder_comment_reply;
  }

  @Override
  public String toString() {
    return "CommentReplyModel_{"
        + "data=" + data
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
