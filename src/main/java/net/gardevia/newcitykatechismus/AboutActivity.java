/*
 * Loads the about page bundled in the app's assets into the web view set up by the base screen.
 */
package net.gardevia.newcitykatechismus;

import android.os.Bundle;

public class AboutActivity extends BaseWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.loadUrl("file:///android_asset/about.html");
    }
}
