/*
 * View binding for the activity_web_view layout, which holds a toolbar, its title view and a
 * WebView. The inflate methods build the layout, and bind checks the three ids in order, throwing
 * a NullPointerException that names the first missing one. The web activities reach the WebView
 * through the webView field to load their HTML assets.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.gardevia.newcitykatechismus.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /** The root view for this binding, typically the root of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** The toolbar. */
  @NonNull
  public final Toolbar toolbar;

  /** The view that displays the activity title. */
  @NonNull
  public final TextView toolbarTitle;

  /** The web-view that is used to display the content. */
  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when requested, so the returned binding wraps
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Checked last, so a layout missing both toolbar_title and webView reports toolbar_title.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of activity_web_view is not a FrameLayout.
      return new ActivityWebViewBinding((FrameLayout) rootView, toolbar, toolbarTitle, webView);
    }
    // getResourceName turns the failing id into "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
