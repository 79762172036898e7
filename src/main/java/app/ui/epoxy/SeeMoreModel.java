/*
 * Epoxy model for the list footer; it inflates viewholder_see_more and binds through
 * SeeMoreModelBase. Equality decides rebinding: viewState is compared by value, so a status change
 * rebinds the footer, while clickListener counts only as set or unset.
 */
package app.ui.epoxy;

import com.quaviro.pandora.R;

import java.util.Objects;

import app.adapter.ModelData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SeeMoreModel extends SeeMoreModelBase implements GeneratedModel<ModelData> {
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
        if (!(o instanceof SeeMoreModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeeMoreModel that = (SeeMoreModel) o;
        Objects.requireNonNull(that);
        // A different listener instance alone leaves the models equal; only whether a listener is
        // set matters, matching the 1 or 0 it adds in hashCode.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (this.viewState != null) {
            if (!this.viewState.equals(that.viewState)) {
                return false;
            }
        } else if (that.viewState != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode() * 31;
        // The + 0 terms add nothing. With a listener set and a null viewState, the result is the
        // chained product plus 1, times 31, plus 0.
        int result = (((((((((i + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.clickListener != null ? 1 : 0)) * 31;
        return result + (this.viewState != null ? this.viewState.hashCode() : 0);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.viewholder_see_more;
    }

    @Override
    public String toString() {
        return "SeeMoreModel_{clicklistener=" + this.clickListener + ", viewState=" + this.viewState + "}" + super.toString();
    }
}
