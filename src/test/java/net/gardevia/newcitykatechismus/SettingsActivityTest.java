/*
 * Builds the settings screen under Robolectric and checks its two switches and its three entries
 * for the introduction, about and imprint pages. Each page is built from the class its entry
 * starts, and its asset, its HTML title and its toolbar title are compared with the entry.
 */
package net.gardevia.newcitykatechismus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static PreferenceFragmentCompat settings(SettingsActivity activity) {
        // The preference fragment is hosted in the container with id settings.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    @Test
    public void switchesAreOffByDefaultAndStoreTrueWhenTurnedOn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        for (String key : new String[]{SettingsActivity.PREF_KEY_CHILDRENS_MODE, SettingsActivity.PREF_KEY_NO_ANIMATIONS}) {
            SwitchPreferenceCompat preference = settings(activity).findPreference(key);
            assertFalse(preference.isChecked());

            // A click toggles the switch and stores the new value under its key.
            preference.performClick();

            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false));
        }
    }

    @Test
    public void entriesOpenTheIntroductionAboutAndImprintPages() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Class<?>[] pages = {IntroductionActivity.class, AboutActivity.class, ImprintActivity.class};
        String[] assets = {"introduction.html", "about.html", "imprint.html"};

        for (int i = 0; i < pages.length; i++) {
            // The page entries follow the two switches, so they sit at positions 2 to 4.
            Preference entry = settings(activity).getPreferenceScreen().getPreference(2 + i);
            entry.performClick();
            assertEquals(pages[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            @SuppressWarnings("unchecked")
            BaseWebActivity page = Robolectric.buildActivity((Class<BaseWebActivity>) pages[i]).setup().get();
            WebView webView = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + assets[i], shadowOf(webView).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(assets[i])) {
                // The \A delimiter makes Scanner return the whole asset as one token; its title
                // must match the entry's title.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>" + entry.getTitle() + "</title>"));
            }
            // Robolectric loads no page, so onPageFinished is called by hand; the activity then
            // copies the web view's title into its toolbar.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
            assertEquals(webView.getTitle(), ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        }
    }
}
