/*
 * Opens one of two fixed web pages in a browser from the about screen: variant 0 the privacy
 * policy page, variant 1 the terms page.
 */
package app.options.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quaviro.pandora.ui_fragments.app_options.AboutPandoraFragment;

import java.util.Objects;

public final class AboutPandoraLinkListener implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            AboutPandoraFragment aboutPandoraFragment = (AboutPandoraFragment) this.target;
            Objects.requireNonNull(aboutPandoraFragment);
            // An implicit VIEW intent leaves the choice of app to the system.
            aboutPandoraFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.example/privacy-policy/home")));
        } else if (i != 1) {
            // Any variant other than 0 or 1 throws NullPointerException on click.
            throw null;
        } else {
            AboutPandoraFragment aboutPandoraFragment3 = (AboutPandoraFragment) this.target;
            Objects.requireNonNull(aboutPandoraFragment3);
            aboutPandoraFragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://example.com/terms.html")));
        }
    }

    /**
     * obj must be an AboutPandoraFragment, since both branches cast it.
     */
    public AboutPandoraLinkListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
