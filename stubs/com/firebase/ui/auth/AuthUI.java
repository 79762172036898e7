// Stand-in for FirebaseUI Auth's AuthUI (com.firebaseui:firebase-ui-auth, not on Maven Central): the
// sign-in intent builder, the provider configs and sign-out, over the local Firebase Auth stand-in.
// The intent opens KickoffActivity, a plain e-mail sign-in screen.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    public static final String EMAIL_LINK_PROVIDER = "emailLink";
    public static final String GOOGLE_PROVIDER = "google.com";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    @NonNull
    public static AuthUI getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static Context getApplicationContext() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    @NonNull
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** Signs the current user out; completes at once. */
    @NonNull
    public Task<Void> signOut(@NonNull Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    /** One sign-in method: its provider id and its settings. */
    public static final class IdpConfig {
        private final String providerId;
        private final Bundle params;

        IdpConfig(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        @NonNull
        public String getProviderId() {
            return providerId;
        }

        @NonNull
        public Bundle getParams() {
            return new Bundle(params);
        }

        public static final class EmailBuilder {
            private final Bundle params = new Bundle();
            private boolean emailLink;

            @NonNull
            public EmailBuilder enableEmailLinkSignIn() {
                emailLink = true;
                return this;
            }

            @NonNull
            public EmailBuilder setActionCodeSettings(ActionCodeSettings settings) {
                params.putParcelable("action_code_settings", settings);
                return this;
            }

            /** As FirebaseUI: an e-mail link config needs action code settings that handle the code in the app. */
            @NonNull
            public IdpConfig build() {
                if (!emailLink) {
                    return new IdpConfig("password", params);
                }
                ActionCodeSettings settings = params.getParcelable("action_code_settings");
                if (settings == null) {
                    throw new NullPointerException("ActionCodeSettings cannot be null when using email link sign in.");
                }
                if (!settings.canHandleCodeInApp()) {
                    throw new IllegalStateException(
                            "You must set canHandleCodeInApp in your ActionCodeSettings to true for Email-Link Sign-in.");
                }
                return new IdpConfig(EMAIL_LINK_PROVIDER, params);
            }
        }

        public static final class GoogleBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig(GOOGLE_PROVIDER, new Bundle());
            }
        }
    }

    public abstract class AuthIntentBuilder<T extends AuthIntentBuilder<T>> {
        final List<IdpConfig> providers = new ArrayList<>();
        int logo;
        int theme;
        String tosUrl;
        String privacyPolicyUrl;
        boolean alwaysShowProviderChoice;
        boolean lockOrientation;

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        @NonNull
        public T setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            // Duplicate configs are kept here as given, whereas FirebaseUI throws
            // IllegalArgumentException when the same provider is set twice.
            providers.clear();
            providers.addAll(idpConfigs);
            return self();
        }

        @NonNull
        public T setLogo(int logo) {
            this.logo = logo;
            return self();
        }

        @NonNull
        public T setTheme(int theme) {
            this.theme = theme;
            return self();
        }

        @NonNull
        public T setTosAndPrivacyPolicyUrls(@NonNull String tosUrl, @NonNull String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return self();
        }

        @NonNull
        public T setAlwaysShowSignInMethodScreen(boolean alwaysShow) {
            alwaysShowProviderChoice = alwaysShow;
            return self();
        }

        @NonNull
        public T setLockOrientation(boolean lockOrientation) {
            this.lockOrientation = lockOrientation;
            return self();
        }

        /** The intent of the sign-in screen; it finishes with RESULT_OK once a user is signed in. */
        @NonNull
        public Intent build() {
            // FirebaseUI adds an e-mail provider when none was set and goes on; this stub throws
            // instead.
            if (providers.isEmpty()) {
                throw new IllegalStateException("No providers were set");
            }
            // Only the theme and logo reach the screen: the providers, terms and privacy URLs and
            // the provider-choice and orientation flags are stored but never passed on, whereas
            // FirebaseUI carries them all into its sign-in flow.
            return new Intent(getApplicationContext(), KickoffActivity.class)
                    .putExtra(KickoffActivity.EXTRA_THEME, theme)
                    .putExtra(KickoffActivity.EXTRA_LOGO, logo);
        }
    }

    public final class SignInIntentBuilder extends AuthIntentBuilder<SignInIntentBuilder> {
        /** The e-mail link the user came back with; the local screen asks for the address again instead. */
        @NonNull
        public SignInIntentBuilder setEmailLink(@NonNull String emailLink) {
            return this;
        }
    }
}
