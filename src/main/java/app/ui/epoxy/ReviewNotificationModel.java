/*
 * Epoxy model for one review notification row; it inflates viewholder_notification and binds
 * through the base class. Equality and hashing decide when Epoxy rebinds. The notification is
 * compared by value, while the three listeners count only as set or unset, so swapping one
 * listener for another keeps the models equal and does not rebind.
 */
package app.ui.epoxy;

import com.quaviro.pandora.R;

import java.util.Objects;

import app.adapter.ModelData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ReviewNotificationModel extends ReviewNotificationModelBase implements GeneratedModel<ModelData> {
    @Override
    public EpoxyModel<ModelData> id(long itemId) {
        super.id(itemId);
        return this;
    }

    @Override
    public void unbind(ModelData object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(ModelData object, int position) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ModelData object, int position) {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewNotificationModel that = (ReviewNotificationModel) o;
        Objects.requireNonNull(that);
        if (this.reviewNotification != null) {
            if (!this.reviewNotification.equals(that.reviewNotification)) {
                return false;
            }
        } else if (that.reviewNotification != null) {
            return false;
        }
        // Only a null versus non-null difference counts here, which matches the 1 or 0 each
        // listener adds in hashCode.
        if ((this.onPersonClick == null) != (that.onPersonClick == null)) {
            return false;
        }
        if ((this.onPersonListClick == null) != (that.onPersonListClick == null)) {
            return false;
        }
        return (this.onClickListener == null) == (that.onClickListener == null);
    }

    @Override
    public int hashCode() {
        int i = super.hashCode() * 31;
        // The + 0 terms add nothing. Each listener adds 1 if set and 0 if not, so models that are
        // equal under equals also hash alike.
        int result = ((((((((((i + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.reviewNotification != null ? this.reviewNotification.hashCode() : 0)) * 31) + (this.onPersonClick != null ? 1 : 0);
        return ((((result * 31) + (this.onPersonListClick != null ? 1 : 0)) * 31) + (this.onClickListener != null ? 1 : 0));
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_notification;
    }

    @Override
    public String toString() {
        // Listeners print through their own toString, even though equals ignores which instance
        // they are.
        return "ReviewNotificationModel_{reviewNotification=" + this.reviewNotification + ", onPersonClick=" + this.onPersonClick + ", onPersonListClick=" + this.onPersonListClick + ", onClickListener=" + this.onClickListener + "}" + super.toString();
    }
}
