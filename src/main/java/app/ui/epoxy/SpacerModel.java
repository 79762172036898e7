/*
 * Concrete Epoxy model for the spacer row built on SpaceModelBase. It supplies the layout
 * resource, and equals, hashCode and toString, with no fields of its own. Equality and hash depend
 * only on the type and the superclass state, so two spacers with equal superclass state look the
 * same to Epoxy's diff.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class SpacerModel extends SpaceModelBase
        implements GeneratedModel<ModelData> {

    public SpacerModel() {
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
        return R.layout.viewholder_space;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpacerModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only scale the superclass hash by 31^4.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        return result;
    }

    @Override
    public String
    toString() {
        return "SpacerModel_{" +
                "}" + super.toString();
    }
}
