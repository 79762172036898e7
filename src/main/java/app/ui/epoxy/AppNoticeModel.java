/*
 * Concrete Epoxy model for the app notice row. It supplies the layout resource, and equals,
 * hashCode and toString over the title, image, action text and click listener that
 * AppNoticeModelBase binds. The three content fields are compared with their own equals, while the
 * listener counts only by whether it is set. hashCode uses just the nullness of every field, so
 * equal models always share a hash, and models that differ only in content can share one too.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class AppNoticeModel extends AppNoticeModelBase
        implements GeneratedModel<ModelData> {

    public AppNoticeModel() {
        super();
    }

    @Override
    public EpoxyModel<ModelData> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void
    unbind(ModelData holder) {
        super.unbind(holder);
    }

    @Override
    public void
    handlePostBind(ModelData objectToBind, int position) {
    }

    @Override
    public void
    handlePreBind(EpoxyViewHolder holder, ModelData objectToBind, int position) {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_app_notice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppNoticeModel)) return false;
        if (!super.equals(o)) return false;
        AppNoticeModel that = (AppNoticeModel) o;
        // The title, image and action text are compared by value.
        if ((messageTitle == null) != (that.messageTitle == null)) {
            return false;
        }
        if (messageTitle != null && !messageTitle.equals(that.messageTitle)) {
            return false;
        }
        if ((messageImage == null) != (that.messageImage == null)) {
            return false;
        }
        if (messageImage != null && !messageImage.equals(that.messageImage)) {
            return false;
        }
        if ((action == null) != (that.action == null)) {
            return false;
        }
        if (action != null && !action.equals(that.action)) {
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
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Example: with a title, image and action set but no listener, the terms are 1, 1, 1 and
        // 0. The result is 31^8 times the superclass hash plus 30783 (31^3 + 31^2 + 31), wrapping
        // on int overflow.
        result = 31 * result + (messageTitle != null ? 1 : 0);
        result = 31 * result + (messageImage != null ? 1 : 0);
        result = 31 * result + (action != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String
    toString() {
        return "AppNoticeModel_{" +
                "messageTitle=" + messageTitle +
                ", messageImage=" + messageImage +
                ", action=" + action +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
