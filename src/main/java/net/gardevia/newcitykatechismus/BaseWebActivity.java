/*
 * Base screen for pages shown in a web view. onCreate inflates the layout, installs the toolbar
 * with its built-in title hidden, and hooks the web view so that each finished page load copies
 * the page's title into the toolbar's own title view. Subclasses must call super.onCreate before
 * using binding, because binding is null until then.
 */
package net.gardevia.newcitykatechismus;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import net.gardevia.newcitykatechismus.databinding.ActivityWebViewBinding;

public abstract class BaseWebActivity extends AppCompatActivity {
    protected ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.toolbarTitle.setText(view.getTitle());
            }
        });
    }
}
