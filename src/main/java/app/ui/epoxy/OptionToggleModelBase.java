/*
 * Binds a toggle row: the switch shows toggleStatus.isChecked and forwards clicks to
 * clickListener. toggleStatus must be set before bind because it is read without a null check.
 */
package app.ui.epoxy;

import android.view.View;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.databinding.ViewholderOptionToggleBinding;

public abstract class OptionToggleModelBase extends BaseViewBindingModel<ViewholderOptionToggleBinding> {

    public ToggleOption toggleStatus;
    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewholderOptionToggleBinding binding) {
        binding.toggleSwitch.setChecked(toggleStatus.isChecked);
        binding.toggleSwitch.setOnClickListener(clickListener);
    }

}
