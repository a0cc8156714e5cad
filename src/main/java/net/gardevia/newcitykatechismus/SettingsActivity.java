/*
 * Hosts the settings screen, whose toolbar has its built-in title hidden. The two public constants
 * name the SharedPreferences keys for turning off animations and for children's mode, so code that
 * reads these preferences can use the same keys.
 */
package net.gardevia.newcitykatechismus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.gardevia.newcitykatechismus.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {
    public static final String PREF_KEY_NO_ANIMATIONS = "pref_no_animations";
    public static final String PREF_KEY_CHILDRENS_MODE = "pref_childrens_mode";

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // Title display is turned off, so the layout's own toolbar title view is the only visible
        // title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
