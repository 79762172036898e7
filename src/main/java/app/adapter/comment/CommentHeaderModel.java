package app.adapter.comment;

import com.quaviro.pandora.R;

import java.util.Objects;

import app.adapter.ModelData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the comments header row; CommentHeaderModelBase does the binding. Its equals and
 * hashCode decide when Epoxy's diffing rebinds the row. The count is compared by value and the
 * listener only by whether it is set, so swapping one non-null listener for another leaves the old
 * one on the view.
 */
public class CommentHeaderModel extends CommentHeaderModelBase implements GeneratedModel<ModelData> {
    @Override
    public EpoxyModel<ModelData> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(ModelData obj) {
        super.unbind((ModelData) obj);

    }

    @Override
    public void handlePostBind(ModelData holder, int position) {

    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelData holder, int position) {

    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CommentHeaderModel)) {
            return false;
        }
        // The listener counts only as set or unset; the count is compared by value, so a new
        // count rebinds the header.
        if (!super.equals(object)) {
            return false;
        }
        CommentHeaderModelBase that = (CommentHeaderModel) object;
        Objects.requireNonNull(that);
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return commentCount != null ? commentCount.equals(that.commentCount) : that.commentCount == null;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. The constant zero terms only scale the base hash, and the count adds
        // just 1 or 0, so "12" and "13" hash alike while equals still tells them apart.
        int result = super.hashCode();
        result = 31 * result + 0;

        result = 31 * result + 0;

        result = 31 * result + 0;

        result = 31 * result + 0;
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (commentCount != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the row, and its binding must be the class the base model
        // casts to.
        return R.layout.viewholder_comments_header;
    }

    @Override
    public String toString() {
        return "CommentHeaderModel_{"
                + "clickListener=" + clickListener
                + ", commentCount=" + commentCount + "}"
                + super.toString();
    }
}
