/*
 * Concrete Epoxy model for the add-reply row. It supplies the layout resource, and equals,
 * hashCode and toString over the config and clickListener fields that AddReplyModelBase declares
 * and binds. Equality first checks the type and the superclass state, then config by value, and
 * the listener only by whether it is set. As a result, replacing one non-null listener with
 * another does not make two models differ.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class AddReplyModel extends AddReplyModelBase
        implements GeneratedModel<ModelData> {

    public AddReplyModel() {
        super();
    }

    @Override
    public EpoxyModel<ModelData> id(long id) {
        // Stores the id through the superclass and then returns this same instance.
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
        return R.layout.viewholder_add_reply;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddReplyModel)) return false;
        if (!super.equals(o)) return false;
        AddReplyModel that = (AddReplyModel) o;
        // The configs are compared by value, so a changed config rebinds the row.
        if ((config == null) != (that.config == null)) {
            return false;
        }
        if (config != null && !config.equals(that.config)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each of the four zero terms only multiplies the running value by 31. Config adds 1 when
        // it is set, so two models with different non-null configs get the same hash and are told
        // apart by equals, which keeps hash and equals consistent.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (config != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String
    toString() {
        return "AddReplyModel_{" +
                "config=" + config +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
