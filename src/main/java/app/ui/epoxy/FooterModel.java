/*
 * Concrete Epoxy model for the footer row. It supplies the layout resource, and equals, hashCode
 * and toString over the single click listener from FooterModelBase. The listener is compared only
 * by nullness, so two footers that both have a listener are equal. Epoxy's diff then does not
 * rebind the row when only the listener object changes, and the view keeps whichever listener the
 * last bind set.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class FooterModel extends FooterModelBase
        implements GeneratedModel<ModelData> {

    public FooterModel() {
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
        return R.layout.viewholder_footer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FooterModel)) return false;
        if (!super.equals(o)) return false;
        FooterModel that = (FooterModel) o;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With only the listener's nullness added, the hash is 31^5 times the superclass hash,
        // plus 1 when a listener is set or plus 0 when it is not.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String
    toString() {
        return "FooterModel_{" +
                "clickListener=" + clickListener +
                "}" + super.toString();
    }
}
