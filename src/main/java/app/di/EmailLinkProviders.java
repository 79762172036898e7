/*
 * Builds, once at class load, the FirebaseUI sign-in providers: e-mail link sign-in, which uses
 * the shared ActionCodeSettings, and Google sign-in. The settings name the Android package, allow
 * it to be installed when missing, and ask for the sign-in link to be handled inside the app.
 */
package app.di;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.ActionCodeSettings;

import java.util.ArrayList;
import java.util.Arrays;

public final class EmailLinkProviders {

  public static final ArrayList<AuthUI.IdpConfig> providers;
  public static final ActionCodeSettings actionCodeSettings;

  public static final EmailLinkProviders INSTANCE = new EmailLinkProviders();

  static {
    ActionCodeSettings.Builder actionCodeBuilder = ActionCodeSettings.newBuilder();
    actionCodeBuilder.setAndroidPackageName("com.example.pandora", true, null);
    actionCodeBuilder.setHandleCodeInApp(true);
    actionCodeBuilder.setUrl("https://google.com");

    actionCodeSettings = actionCodeBuilder.build();

    // The e-mail link builder throws if the settings do not handle the code in the app.
    AuthUI.IdpConfig[] providerArray = new AuthUI.IdpConfig[2];
    providerArray[0] = new AuthUI.IdpConfig.EmailBuilder().enableEmailLinkSignIn().setActionCodeSettings(actionCodeSettings).build();
    providerArray[1] = new AuthUI.IdpConfig.GoogleBuilder().build();
    // The providers are copied into a mutable ArrayList, the type the public providers field
    // exposes.
    ArrayList<AuthUI.IdpConfig> arrayList = new ArrayList<>(Arrays.asList(providerArray));
    providers = arrayList;
  }
}
