/*
 * Fragment base that launches the FirebaseUI sign-in screen with the app's providers, logo and
 * theme. It calls onLoginSuccess when that screen returns OK. Subclasses call startLogin and
 * implement onLoginSuccess.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.FirebaseApp;
import com.quaviro.pandora.R;

import app.di.EmailLinkProviders;

public abstract class LoginFragment extends Fragment {

    public void startLogin() {
        AuthUI auth = AuthUI.getInstance();
        AuthUI.SignInIntentBuilder builder = auth.createSignInIntentBuilder();
        // Shows the provider picker even when only one provider is configured, rather than going
        // straight into it.
        builder.setAlwaysShowSignInMethodScreen(true);
        builder.setLockOrientation(true);
        EmailLinkProviders instance = EmailLinkProviders.INSTANCE;
        // Providers come from the static list on EmailLinkProviders.
        builder.setAvailableProviders(EmailLinkProviders.providers);
        builder.setTosAndPrivacyPolicyUrls("https://example.com/terms.html", "https://privacy-policy.example/home");
        builder.setLogo(R.mipmap.login_character);

        // Validate that the auth theme is a style resource before applying it
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        Context context = firebaseApp.getApplicationContext();
        Object[] formatArgs = new Object[0];
        try {
            // getResourceTypeName throws NotFoundException for an unknown ID. The catch turns that
            // into the same IllegalArgumentException as a non-style resource, so both cases stop
            // login before any activity starts.
            if (!"style".equals(context.getResources().getResourceTypeName(R.style.AuthTheme))) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition",
                        formatArgs));
            }
        } catch (Resources.NotFoundException e) {
            throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition",
                    formatArgs));
        }
        builder.setTheme(R.style.AuthTheme);

        // Request code 123 must match the check in onActivityResult, or a successful login is never reported.
        startActivityForResult(builder.build(), 123);
    }

    public abstract void onLoginSuccess();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as a cancelled sign-in or a different request code, is ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK)
            onLoginSuccess();
    }
}
