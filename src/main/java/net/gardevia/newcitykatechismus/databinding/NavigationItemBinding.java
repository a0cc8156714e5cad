/*
 * Provides typed references to the itemNr and itemText views of the navigation_item layout, under
 * a LinearLayout root. Inflating goes through bind, which looks the views up by ID in order. It
 * throws NullPointerException naming the first absent ID, so a returned binding never holds a null
 * field.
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

public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNr;

  @NonNull
  public final TextView itemText;

  private NavigationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNr,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemNr = itemNr;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID being looked up, so after a failed lookup the break reaches the throw with
    // id still set; e.g. to R.id.itemText when only the number view exists.
    missingId: {
      id = R.id.itemNr;
      TextView itemNr = rootView.findViewById(id);
      if (itemNr == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException.
      return new NavigationItemBinding((LinearLayout) rootView, itemNr, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
