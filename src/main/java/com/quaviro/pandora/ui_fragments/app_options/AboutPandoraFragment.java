/*
 * Builds the about screen: a toolbar title, and a back arrow that navigates up. It also sets the
 * version line, filled from the package manager with a fixed fallback, and two link rows. The two
 * rows share one listener class, which is told apart by its first argument.
 */
package com.quaviro.pandora.ui_fragments.app_options;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentAboutPandoraBinding;

import app.options.binding.AboutPandoraLinkListener;

/** About the app: its version, and links to the privacy policy and the terms of service. */
public final class AboutPandoraFragment extends Fragment {
    public FragmentAboutPandoraBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutPandoraBinding.bind(inflater.inflate(R.layout.fragment_about_pandora, container, false));
        binding.toolbar.setTitle(R.string.about_pandora);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(view -> NavHostFragment.findNavController(this).navigateUp());
        binding.pandoraVersion.setText(getString(R.string.about_version_name, versionName()));
        // Index 0 goes with the privacy row and 1 with the terms row; each listener also gets this
        // fragment.
        binding.privacyLink.setOnClickListener(new AboutPandoraLinkListener(0, this));
        binding.tosLink.setOnClickListener(new AboutPandoraLinkListener(1, this));
        return binding.getRoot();
    }

    /** The installed version name, or "1.0" when the package declares none. */
    private String versionName() {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            String name = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            return name != null ? name : "1.0";
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }
}
