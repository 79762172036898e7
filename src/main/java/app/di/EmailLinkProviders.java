package app.di;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.quaviro.pandora.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArrayAsCollection;

public final class EmailLinkProviders {

  public static final ArrayList<n.c.a.a.c.b> providers;
  public static final n.e.d.i.a actionCodeSettings;

  public static final EmailLinkProviders INSTANCE = new EmailLinkProviders();

  static {
    n.e.d.i.a.a_2 actionCodeBuilder = new n.e.d.i.a.a_2(null);
    actionCodeBuilder.c = "com.example.pandora";
    actionCodeBuilder.d = true;
    actionCodeBuilder.e = null;
    actionCodeBuilder.f = true;
    actionCodeBuilder.a = "https://google.com";

    actionCodeSettings = new n.e.d.i.a(actionCodeBuilder);

    n.c.a.a.c.b[] providerArray = new n.c.a.a.c.b[2];
    Bundle emailParams = new Bundle();
    if (n.c.a.a.c.c_3.contains("password") || n.c.a.a.c.d.contains("password")) {
      emailParams.putParcelable("action_code_settings", actionCodeSettings);
      n.e.d.i.a settings = (n.e.d.i.a) emailParams.getParcelable("action_c" +
          "ode_settings");
      n.c.a.a.e.i(settings, "ActionCodeSettings cannot be null when using email link sign in.");
      if (settings.m) {
        providerArray[0] = new n.c.a.a.c.b("emailLink", emailParams, null);
        n.c.a.a.c.b.b_2 googleBuilder = new n.c.a.a.c.b.c_2();
        if (!googleBuilder.a_4.containsKey("extra_google_sign_in_options")) {
          List<String> requestedScopes = Collections.emptyList();
          GoogleSignInOptions defaultOptions = GoogleSignInOptions.w;
          new HashSet();
          new HashMap();
          Objects.requireNonNull(defaultOptions, "null reference");
          Set<Scope> scopes = new HashSet<>(defaultOptions.h);
          boolean serverAuthCode = defaultOptions.k;
          boolean forceRefresh = defaultOptions.l;
          boolean idToken = defaultOptions.j;
          String serverClientId = defaultOptions.m;
          Account account = defaultOptions.i;
          String hostedDomain = defaultOptions.n_3;
          Map<Integer, n.e.b.c.b.a.e.d.a> extensions = GoogleSignInOptions.S(defaultOptions.o);
          String logSessionId = defaultOptions.p;
          scopes.add(GoogleSignInOptions.s);
          for (String scopeName : requestedScopes) {
            Scope scope = new Scope(scopeName);
            Scope[] extraScopes = new Scope[0];
            scopes.add(scope);
            scopes.addAll(Arrays.asList(extraScopes));
          }
          if (scopes.contains(GoogleSignInOptions.v)) {
            Scope replacedScope = GoogleSignInOptions.u;
            if (scopes.contains(replacedScope)) {
              scopes.remove(replacedScope);
            }
          }
          if (idToken && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.t);
          }
          GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes),
                  account, idToken, serverAuthCode, forceRefresh, serverClientId, hostedDomain, extensions, logSessionId);
          Bundle params = googleBuilder.a_4;
          String[] keys = {"extra_google_sign_in_options"};
          for (int i = 0; i < 1; i++) {
            String key = keys[i];
            if (params.containsKey(key)) {
              throw new IllegalStateException(
                      "Cannot overwrite previously set sign-in options.");
            }
          }
          new HashSet();
          new HashMap();
          Bundle optionsParams = googleBuilder.a_4;
          Set<Scope> googleScopes = new HashSet<>(options.h);
          boolean optionsServerAuthCode = options.k;
          boolean optionsForceRefresh = options.l;
          String optionsClientId = options.m;
          Account optionsAccount = options.i;
          String optionsHostedDomain = options.n_3;
          Map<Integer, n.e.b.c.b.a.e.d.a> optionsExtensions = GoogleSignInOptions.S(options.o);
          String optionsLogSessionId = options.p;
          googleScopes.add(GoogleSignInOptions.s);
          String id = n.c.a.a.c.g.getString(R.string.default_web_client_id);
          n.e.b.c.d.j_2.m(id);
          n.e.b.c.d.j_2.f(optionsClientId == null || optionsClientId.equals(id), "two different server client ids provided");
          if (googleScopes.contains(GoogleSignInOptions.v)) {
            Scope replacedScope = GoogleSignInOptions.u;
            if (googleScopes.contains(replacedScope)) {
              googleScopes.remove(replacedScope);
            }
          }
          if (optionsAccount == null || !googleScopes.isEmpty()) {
            googleScopes.add(GoogleSignInOptions.t);
          }
          optionsParams.putParcelable("extra_google_sign_in_options",
                  new GoogleSignInOptions(3, new ArrayList<>(googleScopes), optionsAccount, true, optionsServerAuthCode, optionsForceRefresh,
                          id, optionsHostedDomain, optionsExtensions, optionsLogSessionId));
        }
        providerArray[1] =
                new n.c.a.a.c.b(googleBuilder.b, googleBuilder.a_4, null);
        ArrayList<n.c.a.a.c.b> arrayList = new ArrayList<>(new ArrayAsCollection<>(providerArray, true));
        providers = arrayList;
      } else {
        throw new IllegalStateException(
                "You must set canHandleCodeInApp in your ActionCodeSettings to true for Email-Link Sign-in.");
      }
    } else {
      throw new IllegalArgumentException("Unknown provider: password");
    }
  }
}
