/*
 * Concrete Epoxy model for the server controls row. It supplies the layout resource, and equals,
 * hashCode and toString over the listener, view state and episode metadata that
 * ServerControlsModelBase binds. View state and metadata are compared and hashed by value, so a
 * status change such as loading to available makes the model differ and the row rebinds with new
 * text. The listener counts only by whether it is set.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class ServersControlModel extends ServerControlsModelBase
        implements GeneratedModel<ModelData> {

    public ServersControlModel() {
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
        return R.layout.viewholder_server_controls;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ServersControlModel)) return false;
        if (!super.equals(o)) return false;
        ServersControlModel that = (ServersControlModel) o;
        if ((clicklistener == null) != (that.clicklistener == null)) {
            return false;
        }
        if (viewstate != null ? !viewstate.equals(that.viewstate) : that.viewstate != null) {
            return false;
        }
        if (epMetadata != null ? !epMetadata.equals(that.epMetadata) : that.epMetadata != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a listener set, a view-state hash v and a metadata hash m, the result is
        // ((h*31^5 + 1)*31 + v)*31 + m, where h is the superclass hash, wrapping on overflow.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (clicklistener != null ? 1 : 0);
        result = 31 * result + (viewstate != null ? viewstate.hashCode() : 0);
        result = 31 * result + (epMetadata != null ? epMetadata.hashCode() : 0);
        return result;
    }

    @Override
    public String
    toString() {
        return "ServersControlModel_{" +
                "clicklistener=" + clicklistener +
                ", viewstate=" + viewstate +
                ", epMetadata=" + epMetadata +
                "}" + super.toString();
    }
}
