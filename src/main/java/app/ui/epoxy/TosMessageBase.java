package app.ui.epoxy;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.databinding.ViewholderTosMessageBinding;

/**
 * Base for the terms message row, whose layout has no fields to fill in.
 */
public abstract class TosMessageBase extends BaseViewBindingModel {

    /**
     * The cast fails at bind time if this model is given a binding for some other layout.
     */
    @Override
    public void bind(@NonNull ViewBinding dataBinding) {
        // Static layout: nothing to fill in beyond the binding type.
        ViewholderTosMessageBinding binding =
                (ViewholderTosMessageBinding)dataBinding;

    }
}
