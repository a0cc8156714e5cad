/*
 * View binding for one part tile from the fragment_catechism_part layout: a headline, a Lottie
 * image and a subline inside a ConstraintLayout root. It is created either by inflate or by bind
 * on an already included view, as ActivityMainBinding does for its three tiles. bind checks
 * headline, image and subline in that order, and throws a NullPointerException naming the first
 * missing id.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.gardevia.newcitykatechismus.R;

public final class FragmentCatechismPartBinding implements ViewBinding {
  /**
   * The tile's root view; MainActivity sets the background level and the click listener on it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The headline TextView. */
  @NonNull
  public final TextView headline;

  /** The animated image. */
  @NonNull
  public final LottieAnimationView image;

  /** The subline TextView. */
  @NonNull
  public final TextView subline;

  private FragmentCatechismPartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headline,
      @NonNull LottieAnimationView image, @NonNull TextView subline) {
    this.rootView = rootView;
    this.headline = headline;
    this.image = image;
    this.subline = subline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatechismPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatechismPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand if requested, so bind always receives the tile root.
    View root = inflater.inflate(R.layout.fragment_catechism_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatechismPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      LottieAnimationView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subline;
      TextView subline = rootView.findViewById(id);
      if (subline == null) {
        break missingId;
      }

      // Throws a ClassCastException if the bound view is not a ConstraintLayout, including when it
      // is used on an included tile whose root has another type.
      return new FragmentCatechismPartBinding((ConstraintLayout) rootView, headline, image, subline);
    }
    // For example, a tile without the image view gives "Missing required view with ID:
    // <package>:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
