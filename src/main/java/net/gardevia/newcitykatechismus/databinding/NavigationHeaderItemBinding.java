/*
 * Wraps the navigation_header_item layout, a LinearLayout root with headline and subline text
 * views, in a binding object. The inflate overloads build the view tree and delegate to bind. bind
 * checks headline first and subline second and throws with the resource name of whichever is
 * missing first. The single-argument inflate leaves the view without a parent.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.gardevia.newcitykatechismus.R;

public final class NavigationHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView subline;

  private NavigationHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView headline,
      @NonNull TextView subline) {
    this.rootView = rootView;
    this.headline = headline;
    this.subline = subline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_header_item, parent, false);
    // When attachToParent is true, parent must be non-null; the inflater itself never attaches, so
    // the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.subline;
      TextView subline = rootView.findViewById(id);
      if (subline == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise, even if both text views are
      // found.
      return new NavigationHeaderItemBinding((LinearLayout) rootView, headline, subline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
