/*
 * Adds one AdView held by the model to the row's container and resumes it on bind, then removes
 * and pauses it on unbind.
 */
package app.ui.epoxy;

import app.adapter.BaseViewBindingModel;
import com.google.android.gms.ads.AdView;
import com.quaviro.pandora.databinding.ViewholderAdmobAddBinding;

public abstract class AdmobAddModelBase extends BaseViewBindingModel<ViewholderAdmobAddBinding> {

    public AdView adView;

    @Override
    public void onUnbind(ViewholderAdmobAddBinding binding) {
        binding.container.removeView(adView);
        adView.pause();
    }

    @Override
    public void bind(ViewholderAdmobAddBinding binding) {
        // ViewGroup.addView throws if the child already has a parent, so the view is added only
        // when it is detached.
        if (adView.getParent() == null) binding.container.addView(adView);
        adView.resume();
    }
}
