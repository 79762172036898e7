/*
 * Binds the footer row by attaching the click listener to its button, or by clearing the listener
 * when the field is null.
 */
package app.ui.epoxy;

import android.view.View;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.databinding.ViewholderFooterBinding;

public abstract class FooterModelBase extends BaseViewBindingModel<ViewholderFooterBinding> {

    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewholderFooterBinding binding) {
        binding.btnVerTodo.setOnClickListener(clickListener);
    }
}
