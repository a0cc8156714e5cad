/*
 * View binding for the activity_main layout, built like the other bindings: the inflate methods
 * inflate, and bind checks each id in order and throws a NullPointerException naming the first one
 * missing. The container field is the root itself rather than a looked-up child. The three part
 * tiles are found as plain views and wrapped by FragmentCatechismPartBinding.bind, whose own
 * checks run mid-sequence and can throw first. MainActivity reaches each tile's root view through
 * getRoot on these nested bindings.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.gardevia.newcitykatechismus.R;

public final class ActivityMainBinding implements ViewBinding {
  /** The root view for this binding, typically the root of the layout. */
  @NonNull
  private final RelativeLayout rootView;

  /** The button to navigate to the CatechismActivity and load the last read position. */
  @NonNull
  public final ImageButton bookmark;

  /** The button to navigate to the SettingsActivity. */
  @NonNull
  public final ImageButton btnSettings;

  /** Overall container for the binding root. */
  @NonNull
  public final RelativeLayout container;

  /** The view to display the first part. */
  @NonNull
  public final FragmentCatechismPartBinding part1;

  /** The view to display the second part. */
  @NonNull
  public final FragmentCatechismPartBinding part2;

  /** The view to display the third part. */
  @NonNull
  public final FragmentCatechismPartBinding part3;

  /** The actionbar/toolbar. */
  @NonNull
  public final Toolbar toolbar;

  /** The title TextView of the toolbar. */
  @NonNull
  public final TextView toolbarTitle;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton bookmark,
      @NonNull ImageButton btnSettings, @NonNull RelativeLayout container,
      @NonNull FragmentCatechismPartBinding part1, @NonNull FragmentCatechismPartBinding part2,
      @NonNull FragmentCatechismPartBinding part3, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.btnSettings = btnSettings;
    this.container = container;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The parent must be non-null when attachToParent is true; bind still receives the inflated
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmark;
      ImageButton bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      // The container field refers to the same object as rootView, so this step cannot fail; the
      // cast still requires a RelativeLayout root.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.part_1;
      // Found as a plain View; the nested bind then checks headline, image and subline inside it,
      // and throws naming that inner id before the toolbar ids here are checked.
      View part1 = rootView.findViewById(id);
      if (part1 == null) {
        break missingId;
      }
      // The nested bind also casts the tile root to ConstraintLayout, so each included tile must
      // have that root type.
      FragmentCatechismPartBinding binding_part1 = FragmentCatechismPartBinding.bind(part1);

      id = R.id.part_2;
      View part2 = rootView.findViewById(id);
      if (part2 == null) {
        break missingId;
      }
      FragmentCatechismPartBinding binding_part2 = FragmentCatechismPartBinding.bind(part2);

      id = R.id.part_3;
      View part3 = rootView.findViewById(id);
      if (part3 == null) {
        break missingId;
      }
      FragmentCatechismPartBinding binding_part3 = FragmentCatechismPartBinding.bind(part3);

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

      // Reached only after every lookup and nested bind has succeeded.
      return new ActivityMainBinding((RelativeLayout) rootView, bookmark, btnSettings, container,
          binding_part1, binding_part2, binding_part3, toolbar, toolbarTitle);
    }
    // The message names the last id assigned; a failure inside a nested part bind never reaches
    // here, because that bind throws its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
