/*
 * Epoxy model base that keeps a view binding in a ModelData holder and forwards Epoxy's
 * holder-level bind and unbind to the typed bind and onUnbind methods on that binding. Subclasses
 * implement only bind(T) and may override onUnbind.
 */
package app.adapter;

import android.view.ViewParent;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import s.m.b.i;

abstract public class BaseViewBindingModel<T extends ViewBinding> extends EpoxyModelWithHolder<ModelData> {
    public abstract void bind(T viewBinding);

    /**
     * Does nothing by default; override to release per-row state when Epoxy unbinds the row.
     */
    public void onUnbind(T viewBinding) {
    }

    /** Marks the model as changed before one of its fields is set, as Epoxy's generated setters do. */
    public final void q() {
        onMutation();
    }

    public void unbind(ModelData holder) {
        i.e(holder, "holder");
        // Both unbind and bind read the binding already stored in the holder; when it is null,
        // neither typed hook runs.
        T viewBinding = (T) holder.viewBinding;
        if (viewBinding != null)
            onUnbind(viewBinding);
        else
            i.k("viewBinding");
    }

    @Override
    public void bind(ModelData holder) {
        definedBind(holder);
    }

    @Override
    protected ModelData createNewHolder(ViewParent parent) {
        i.e(parent, "parent");
        return new ModelData(getClass());
    }

    private void definedBind(ModelData modelData) {
        i.e(modelData, "holder");
        T viewBinding = (T) modelData.viewBinding;
        if (viewBinding != null)
            bind(viewBinding);
        else
            i.k("viewBinding");
    }
}
