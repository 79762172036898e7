package app.adapter;

import android.view.ViewParent;

import n.a.a.t_2;
import n.a.a.x;

import s.m.b.i;

abstract public class BaseViewBindingModel<T extends l.e0.a> extends x {
    public abstract void bind(T viewBinding);

    public void onUnbind(T viewBinding) {
    }

    /**
     * When viewBinding is null, i.k is called with "viewBinding" and onUnbind is skipped.
     */
    public void unbind(ModelData holder) {
        i.e(holder, "holder");
        T viewBinding = (T) holder.viewBinding;
        if (viewBinding != null)
            onUnbind(viewBinding);
        else
            i.k("viewBinding");
    }

    @Override
    public void e(Object obj) {
        definedBind((ModelData) obj);
    }

    @Override
    public void e(t_2 t_2_obj) {
        definedBind((ModelData) t_2_obj);
    }

    @Override
    public t_2 x(ViewParent parent) {
        i.e(parent, "parent");
        // Each holder is created from the concrete model class, which lets ModelData pick the
        // binding type.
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
