package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.R;

import app.di.EmailLinkProviders;

public abstract class LoginFragment extends Fragment {

    public void startLogin() {
        n.c.a.a.c auth = n.c.a.a.c.a();
        n.c.a.a.c.a builder = auth.new c_2(null);
        builder.f = true;
        builder.g = true;
        EmailLinkProviders instance = EmailLinkProviders.INSTANCE;
        builder.b(EmailLinkProviders.providers);
        n.c.a.a.e.i("https://example.com/terms.html", "tosUrl cannot be null");
        n.c.a.a.e.i("https://privacy-policy.example/home", "privacyPolicyUrl cannot be null");
        builder.d = "https://example.com/terms.html";
        builder.e_3 = "https://privacy-policy.example/home";
        builder.b = R.mipmap.login_character;

        // Validate that the auth theme is a style resource before applying it
        n.e.d.c firebaseApp = auth.a_4;
        firebaseApp.a();
        Context context = firebaseApp.a_4;
        Object[] formatArgs = new Object[0];
        try {
            // The theme is checked before it is set; a missing resource and a non-style resource
            // both end in the same IllegalArgumentException.
            if (!"style".equals(context.getResources().getResourceTypeName(R.style.AuthTheme))) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition",
                        formatArgs));
            }
        } catch (Resources.NotFoundException e) {
            throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition",
                    formatArgs));
        }
        builder.c_3 = R.style.AuthTheme;

        // Request code 123 must match the check in m0, or a successful login is never reported.
        startActivityForResult(builder.a(), 123);
    }

    public abstract void onLoginSuccess();

    @Override
    public void m0(int requestCode, int resultCode, Intent data) {
        // Only a result for request 123 with RESULT_OK counts as success; cancels and other codes
        // are ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK)
            onLoginSuccess();
    }
}
