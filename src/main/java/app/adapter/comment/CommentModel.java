package app.adapter.comment;

import com.quaviro.pandora.R;

import java.util.Objects;

import app.adapter.ModelData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one comment row; CommentModelBase does the binding. equals and hashCode compare
 * the comment by value and the listener only by presence. Epoxy therefore rebinds a row when its
 * comment data changes, but not when only the listener instance does.
 */
public class CommentModel extends CommentModelBase implements GeneratedModel<ModelData> {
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
        if (!(object instanceof CommentModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        CommentModelBase that = (CommentModel) object;
        Objects.requireNonNull(that);
        // Uses CommentBase's own equals, so what counts as a changed comment is decided there.
        if (!(comment != null ? comment.equals(that.comment) : that.comment == null)) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;

        result = 31 * result + 0;

        result = 31 * result + 0;

        result = 31 * result + 0;


        // Matches equals: the comment contributes its own hash, and the listener contributes only
        // 1 or 0.
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_comment;
    }

    @Override
    public String toString() {
        // The comment is printed under the label "data".
        return "CommentModel_{"
                + "data=" + comment
                + ", clickListener=" + clickListener + "}"
                + super.toString();
    }
}
