package app.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyHolder;

import java.lang.reflect.Method;

/**
 * The Epoxy holder of the view-binding models: on bind it inflates nothing itself but binds the
 * model's layout, whose binding class view binding names after the layout
 * (viewholder_see_more -> ViewholderSeeMoreBinding).
 */
public class ModelData extends EpoxyHolder {
    private final Class<?> epoxyModelClass;
    public ViewBinding viewBinding;

    /**
     * The model class needs an accessible no-argument constructor and a public getDefaultLayout.
     */
    public ModelData(Class<?> epoxyModelClass) {
        this.epoxyModelClass = epoxyModelClass;
    }

    @Override
    protected void bindView(View itemView) {
        try {
            Object model = epoxyModelClass.getDeclaredConstructor().newInstance();
            int layout = (int) epoxyModelClass.getMethod("getDefaultLayout").invoke(model);
            // The lookup uses the runtime package name, so it must match the package the binding
            // classes are generated in.
            StringBuilder name = new StringBuilder(itemView.getContext().getPackageName()).append(".databinding.");
            // Parts are capitalised and joined, so viewholder_see_more gives ViewholderSeeMore. An
            // empty part from a doubled or leading underscore makes charAt(0) throw, and that
            // exception is not wrapped below.
            for (String part : itemView.getResources().getResourceEntryName(layout).split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Method bind = Class.forName(name.append("Binding").toString()).getMethod("bind", View.class);
            // bind is static, hence the null receiver.
            viewBinding = (ViewBinding) bind.invoke(null, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind the layout of " + epoxyModelClass.getName(), e);
        }
    }
}
