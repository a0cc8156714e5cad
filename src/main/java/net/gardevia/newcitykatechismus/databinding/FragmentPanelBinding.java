/*
 * Binds the fragment_panel layout to typed fields: a FrameLayout root holding a close button, a
 * NestedScrollView and a WebView. inflate creates the layout and passes its root to bind. bind
 * finds the three views by ID in turn and throws, naming the first missing one, so the private
 * constructor only runs with all views present. PanelFragment reads these fields between
 * onCreateView and onDestroyView.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.gardevia.newcitykatechismus.R;

public final class FragmentPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final WebView webView;

  private FragmentPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull NestedScrollView contentScrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentScrollView = contentScrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters here; the view is attached below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it holds the ID of the missing view,
    // e.g. R.id.webView if only that one is absent.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // view type.
      return new FragmentPanelBinding((FrameLayout) rootView, btnClose, contentScrollView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
