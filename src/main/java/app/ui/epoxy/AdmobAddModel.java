/*
 * Concrete Epoxy model for the ad row. It supplies the layout resource, and equals, hashCode and
 * toString over the adView field from AdmobAddModelBase. Unlike the listener fields in the other
 * models here, the AdView is compared and hashed through its own equals and hashCode. Whether a
 * different AdView instance makes the model differ therefore depends on how AdView defines
 * equality.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.quaviro.pandora.R;

import app.adapter.ModelData;

public class AdmobAddModel extends AdmobAddModelBase
        implements GeneratedModel<ModelData> {

    public AdmobAddModel() {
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
        return R.layout.viewholder_admob_add;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdmobAddModel)) return false;
        if (!super.equals(o)) return false;
        AdmobAddModel that = (AdmobAddModel) o;
        if (adView != null ? !adView.equals(that.adView) : that.adView != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The zero terms only scale the superclass hash by 31^4. The adView term uses the view's
        // real hash, matching the comparison in equals.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (adView != null ? adView.hashCode() : 0);
        return result;
    }

    @Override
    public String
    toString() {
        return "AdmobAddModel_{" +
                "adView=" + adView +
                "}" + super.toString();
    }
}
