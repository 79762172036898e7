/*
 * Stand-in for androidx's data-binding runtime: finds the app's generated mapper
 * ({package}.DataBinderMapperImpl) and the mappers it depends on, and binds views through them.
 */
package androidx.databinding;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
    private static DataBindingComponent defaultComponent;
    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /**
     * Nothing in this stub sets the default component, so this always gives null, unlike the
     * library's DataBindingUtil, which has setDefaultComponent to change it.
     */
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root)) {
            ViewDataBinding binding = mapper.getDataBinder(defaultComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(View root) {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            try {
                String name = root.getContext().getPackageName() + ".DataBinderMapperImpl";
                DataBinderMapper app = (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance();
                found.add(app);
                found.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data-binding mapper for this app", e);
            }
            mappers = found;
        }
        return mappers;
    }
}
