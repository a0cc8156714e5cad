/*
 * View binding for the activity_catechism layout. The inflate methods build the layout, then bind
 * looks up every required child by id and passes them all to the private constructor, so each
 * public field is non-null. Inside a labeled block, bind checks the ids in a fixed order, and the
 * first missing view breaks out. That id is then turned into its resource name for a
 * NullPointerException message. The root view must be a FrameLayout, because it is cast without a
 * check.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.gardevia.newcitykatechismus.R;

public final class ActivityCatechismBinding implements ViewBinding {
  /** The root view for this binding, typically the root of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** The bottom navigation view. */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /** The back button. */
  @NonNull
  public final ImageButton btnBack;

  /** The settings button. */
  @NonNull
  public final ImageButton btnSettings;

  /** The side navigation view. */
  @NonNull
  public final RecyclerView navigation;

  /** The container for the side navigation. */
  @NonNull
  public final FrameLayout navigationContainer;

  /** The view pager that holds the question pages. */
  @NonNull
  public final ViewPager pager;

  /** The toolbar. */
  @NonNull
  public final Toolbar toolbar;

  /** The view that displays the activity title. */
  @NonNull
  public final LinearLayout toolbarTitle;

  /** The icon of the title view. */
  @NonNull
  public final ImageView toolbarTitleIcon;

  /** The title label. */
  @NonNull
  public final TextView toolbarTitleLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityCatechismBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSettings, @NonNull RecyclerView navigation,
      @NonNull FrameLayout navigationContainer, @NonNull ViewPager pager, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarTitle, @NonNull ImageView toolbarTitleIcon,
      @NonNull TextView toolbarTitleLabel) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
    this.pager = pager;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleIcon = toolbarTitleIcon;
    this.toolbarTitleLabel = toolbarTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatechismBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatechismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind receives the
    // layout root itself; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_catechism, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatechismBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.navigation;
      RecyclerView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationContainer;
      FrameLayout navigationContainer = rootView.findViewById(id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      LinearLayout toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_icon;
      ImageView toolbarTitleIcon = rootView.findViewById(id);
      if (toolbarTitleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title_label;
      TextView toolbarTitleLabel = rootView.findViewById(id);
      if (toolbarTitleLabel == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root of activity_catechism is not a
      // FrameLayout.
      return new ActivityCatechismBinding((FrameLayout) rootView, bottomNavigation, btnBack,
          btnSettings, navigation, navigationContainer, pager, toolbar, toolbarTitle, toolbarTitleIcon,
          toolbarTitleLabel);
    }
    // getResourceName yields "package:type/entry". For example, a missing pager gives "Missing
    // required view with ID: <package>:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
