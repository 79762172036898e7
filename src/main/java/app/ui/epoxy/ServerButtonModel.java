/*
 * Concrete Epoxy model for a server button row, built on ServerModelBase, which holds the server
 * and clickListener fields used here. It supplies the layout resource, and equals, hashCode and
 * toString. The server is compared and hashed by value, while the listener counts only by whether
 * it is set. A row therefore differs when its server data changes, but not when only the listener
 * object is swapped.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class ServerButtonModel extends ServerModelBase
        implements GeneratedModel<ModelData> {

    public ServerButtonModel() {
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
        return R.layout.viewholder_server;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ServerButtonModel)) return false;
        if (!super.equals(o)) return false;
        ServerButtonModel that = (ServerButtonModel) o;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (server != null ? !server.equals(that.server) : that.server != null) {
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
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (server != null ? server.hashCode() : 0);
        return result;
    }

    @Override
    public String
    toString() {
        // The server field is labelled data in this text, so log output shows it as data= rather
        // than under its field name.
        return "ServerButtonModel_{" +
                "clickListener=" + clickListener +
                ", data=" + server +
                "}" + super.toString();
    }
}
