// Stand-in for FirebaseUI Auth's sign-in screen (KickoffActivity): a plain form that takes an e-mail
// address and an optional name, signs that user in locally and finishes with RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_LOGO = "extra_logo";

    EditText emailInput;
    EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            form.addView(logoView);
        }
        emailInput = new EditText(this);
        emailInput.setHint("E-mail");
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        form.addView(emailInput);
        nameInput = new EditText(this);
        nameInput.setHint("Name (optional)");
        form.addView(nameInput);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(view -> signIn());
        form.addView(signIn);
        setContentView(form);
    }

    /** An empty address keeps the form open; an empty name keeps the name the user already had. */
    void signIn() {
        String email = emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            emailInput.setError("Enter your e-mail");
            return;
        }
        String name = nameInput.getText().toString().trim();
        FirebaseAuth.getInstance().signInLocally(email, name.isEmpty() ? null : name);
        // No result data is set, unlike FirebaseUI, which returns the IdpResponse in the result
        // intent.
        setResult(RESULT_OK);
        finish();
    }
}
