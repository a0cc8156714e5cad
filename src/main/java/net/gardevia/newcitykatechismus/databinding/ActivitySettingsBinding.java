/*
 * View binding for the activity_settings layout: the inflate methods inflate it, and bind looks up
 * the toolbar and then its title view by id. A missing view ends the labeled block and produces a
 * NullPointerException naming that id. The root must be a FrameLayout, because it is cast without
 * a check.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.gardevia.newcitykatechismus.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /** The root view for this binding, typically the root of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** The toolbar. */
  @NonNull
  public final Toolbar toolbar;

  /** The view that displays the activity title. */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand, so bind gets the layout root even when the
    // view is attached to a parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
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

      // Throws a ClassCastException if the root of activity_settings is not a FrameLayout.
      return new ActivitySettingsBinding((FrameLayout) rootView, toolbar, toolbarTitle);
    }
    // For example, a missing title view gives the message "Missing required view with ID:
    // <package>:id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
