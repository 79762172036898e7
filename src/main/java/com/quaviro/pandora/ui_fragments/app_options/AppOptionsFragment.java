package com.quaviro.pandora.ui_fragments.app_options;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentAppOptionsBinding;
import com.quaviro.pandora.views.controllers.ConfigController;

import app.auth.state.AuthStateLiveData;
import app.options.binding.AppOptionsFragmentBase;
import app.options.binding.UserDataObserver;
import app.ui.epoxy.ToggleOption;

/**
 * The options tab: the signed-in user's header and account options (or a sign-in notice), the
 * parental filter, dark mode, and rate, share and about. UserDataObserver hands the signed-in user
 * to the list, which is what holds this screen's data.
 */
public final class AppOptionsFragment extends AppOptionsFragmentBase implements ConfigController.ControllerCallbacks {
    /** The activity preference MainActivity reads at start-up. */
    public static final String DARK_MODE_KEY = "darkMode";

    public FragmentAppOptionsBinding binding;
    private ConfigController controller;
    /**
     * Followed from onCreate to onDestroy (the empty observer keeps its listener on while a prompt
     * covers this screen), so that the screen shown again sees the user again only when the auth
     * state changed meanwhile: Back from a prompt does not open it again.
     */
    private final AuthStateLiveData authState = new AuthStateLiveData();
    private final Observer<FirebaseUser> following = user -> { };

    /** The options list; UserDataObserver sets its user data. */
    public ConfigController getViewModel() {
        // Built on first use; requireContext throws before attach.
        if (controller == null) {
            controller = new ConfigController(this, requireContext());
        }
        return controller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authState.observeForever(following);
        // Bound to the fragment's lifecycle, not its view's, so the list keeps receiving the user
        // between views.
        authState.observe(this, new UserDataObserver<>(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // observeForever is tied to no lifecycle, so the observer is removed here by hand.
        authState.removeObserver(following);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppOptionsBinding.bind(inflater.inflate(R.layout.fragment_app_options, container, false));
        binding.recyclerView.setController(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read again for each new view; a missing key counts as off.
        getViewModel().setToggleDarkMode(new ToggleOption(preferences().getBoolean(DARK_MODE_KEY, false)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
    }

    /** The signed-in user arrives through the auth state, which UserDataObserver already follows. */
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onContinueClicked() {
        startLogin();
    }

    @Override
    public void onOptionSelected(int optionId) {
        // Ids other than 1 to 9 are ignored.
        switch (optionId) {
            case 1: {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Without a signed-in user, the profile tap does nothing.
                if (user != null) {
                    Bundle args = new Bundle();
                    args.putString("userId", user.getUid());
                    navigate(R.id.action_global_userProfileFragment, args);
                }
                break;
            }
            case 2:
                promptForUsername();
                break;
            case 3:
                promptForProfilePhoto();
                break;
            case 4:
                // signOut returns at once; the list changes when the auth state does.
                AuthUI.getInstance().signOut(requireContext());
                break;
            case 5:
                navigate(R.id.parentalControlFragment, null);
                break;
            case 6:
                toggleDarkMode();
                break;
            case 7:
                rateApp();
                break;
            case 8:
                shareApp();
                break;
            case 9:
                navigate(R.id.aboutPandoraFragment, null);
                break;
            default:
                break;
        }
    }

    public void promptForUsername() {
        navigate(R.id.changeUserName, null);
    }

    public void promptForProfilePhoto() {
        navigate(R.id.changeUserPhoto, null);
    }

    /** Flips the saved preference and applies the night mode at once. */
    private void toggleDarkMode() {
        // A missing key counts as off, so the first tap turns dark mode on.
        boolean dark = !preferences().getBoolean(DARK_MODE_KEY, false);
        // apply writes to disk later, but the next read already sees the new value.
        preferences().edit().putBoolean(DARK_MODE_KEY, dark).apply();
        getViewModel().setToggleDarkMode(new ToggleOption(dark));
        // This recreates started activities, this screen's included; onViewCreated then reads the
        // toggle back from the preference.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** The store page of this app, in the store app if there is one, else in the browser. */
    private void rateApp() {
        String packageName = requireContext().getPackageName();
        try {
            // With no app for the market scheme, startActivity throws and the web link opens
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(packageName))));
        }
    }

    private void shareApp() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, storeLink(requireContext().getPackageName()));
        // The chooser shows every time, even if a default app for sharing is set.
        startActivity(Intent.createChooser(send, getString(R.string.share_us)));
    }

    private static String storeLink(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    private SharedPreferences preferences() {
        // Activity.getPreferences is the activity's own file, named after its class, so the key is
        // seen only through that same activity.
        return requireActivity().getPreferences(Context.MODE_PRIVATE);
    }

    private void navigate(int destination, Bundle args) {
        // A null args bundle passes no arguments.
        NavHostFragment.findNavController(this).navigate(destination, args);
    }
}
