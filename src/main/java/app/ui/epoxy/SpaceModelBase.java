/*
 * Binds an empty spacer row; nothing is set on the views, so the layout alone decides how the row
 * looks.
 */
package app.ui.epoxy;

import app.adapter.BaseViewBindingModel;
import com.quaviro.pandora.databinding.ViewholderSpaceBinding;

public abstract class SpaceModelBase extends BaseViewBindingModel<ViewholderSpaceBinding> {
    @Override
    public void bind(ViewholderSpaceBinding binding) {
    }
}
