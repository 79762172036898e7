/*
 * Stand-in for androidx's data-binding runtime: the base of the generated bindings, which finds
 * the bound views in the layout and runs the binding's executeBindings() when it is asked to
 * rebind.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;
    /** The LiveData each local field (the layout's expressions) observes, and its observer. */
    private final LiveData<?>[] liveDataFields;
    private final Observer<?>[] liveDataObservers;
    private LifecycleOwner lifecycleOwner;

    /**
     * The binding component is dropped in this stub, unlike the library, which keeps it for the
     * generated bindings to read.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.liveDataFields = new LiveData<?>[localFieldCount];
        this.liveDataObservers = new Observer<?>[localFieldCount];
    }

    /**
     * The owner whose lifecycle the bound LiveData are observed with; without one they are not
     * observed (the values read at each rebind are still shown).
     */
    @SuppressWarnings("unchecked")
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        for (int i = 0; i < liveDataFields.length; i++) {
            LiveData<?> liveData = liveDataFields[i];
            if (liveData != null) {
                ((LiveData<Object>) liveData).removeObserver((Observer<Object>) observer(i));
                if (owner != null) {
                    observe(liveData, i);
                }
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Makes local field [localFieldId] observe [liveData] (null: nothing); a change calls
     * onFieldChange and, when that asks for it, rebinds.
     */
    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveData<?> current = liveDataFields[localFieldId];
        if (current == liveData) {
            return false;
        }
        if (current != null) {
            ((LiveData<Object>) current).removeObserver((Observer<Object>) observer(localFieldId));
        }
        liveDataFields[localFieldId] = liveData;
        if (liveData != null && lifecycleOwner != null) {
            observe(liveData, localFieldId);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(LiveData<?> liveData, int localFieldId) {
        ((LiveData<Object>) liveData).observe(lifecycleOwner, (Observer<Object>) observer(localFieldId));
    }

    private Observer<?> observer(int localFieldId) {
        if (liveDataObservers[localFieldId] == null) {
            liveDataObservers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, liveDataFields[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
        return liveDataObservers[localFieldId];
    }

    /** Tells property listeners that a bound variable changed; nothing in the app registers one. */
    public void notifyPropertyChanged(int fieldId) {
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Rebinds at once on the calling thread in this stub, unlike the library, which schedules the
     * rebind for the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId);
    }

    /**
     * The root at index 0, then each view tagged "binding_N" at index N and each view whose id
     * [viewIds] maps to an index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        collect(root, viewIds != null ? viewIds : new SparseIntArray(), bindings);
        return bindings;
    }

    private static void collect(View view, SparseIntArray viewIds, Object[] bindings) {
        int index = view.getId() == View.NO_ID ? -1 : viewIds.get(view.getId(), -1);
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        }
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), viewIds, bindings);
            }
        }
    }
}
