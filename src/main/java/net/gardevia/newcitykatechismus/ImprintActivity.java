/*
 * Displays the packaged imprint.html asset in the inherited web view, after the base onCreate has
 * run.
 */
package net.gardevia.newcitykatechismus;

import android.os.Bundle;

public class ImprintActivity extends BaseWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.webView.loadUrl("file:///android_asset/imprint.html");
    }
}
