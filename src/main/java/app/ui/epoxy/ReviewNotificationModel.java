package app.ui.epoxy;

import com.quaviro.pandora.R;

import java.util.Objects;

import app.adapter.ViewBindingHolder;
import n.a.a.t_2;
import n.a.a.w;
import n.a.a.y;
import n.a.a.z;

/**
 * Generated model. equals and hashCode compare listeners only by whether they are set. A changed
 * lambda therefore does not count as a model change, while a changed notification does.
 */
public class ReviewNotificationModel extends ReviewNotificationModelBase implements z {
    @Override
    public w l(long itemId) {
        super.l(itemId);
        return this;
    }

    @Override
    public void u(Object object) {
        super.B((ViewBindingHolder) object);
    }

    @Override
    public void u(t_2 object) {
        super.B((ViewBindingHolder) object);
    }

    @Override
    public void a(Object object, int position) {
    }

    @Override
    public void b(y holder, Object object, int position) {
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
        // Listener identity is not compared, so swapping one non-null listener for another does
        // not rebind the view.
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
        // The four zero terms stand for the parent fields left out of the hash. They keep the same
        // 31-multiplier structure and still agree with equals.
        int i = super.hashCode() * 31;
        int result = ((((((((((i + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.reviewNotification != null ? this.reviewNotification.hashCode() : 0)) * 31) + (this.onPersonClick != null ? 1 : 0);
        return ((((result * 31) + (this.onPersonListClick != null ? 1 : 0)) * 31) + (this.onClickListener != null ? 1 : 0));
    }

    @Override
    public int i() {
        // Layout inflated for this model. It must provide the views named in
        // ViewholderNotificationBinding.
        return R.layout.viewholder_notification;
    }

    @Override
    public String toString() {
        return "ReviewNotificationModel_{reviewNotification=" + this.reviewNotification + ", onPersonClick=" + this.onPersonClick + ", onPersonListClick=" + this.onPersonListClick + ", onClickListener=" + this.onClickListener + "}" + super.toString();
    }
}
