/*
 * Gives typed access to the seven child views of the fragment_catechism_question layout, whose
 * root is a FrameLayout. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up each required view by ID in a fixed order and creates the binding only when every one
 * is found. Otherwise it throws, naming the first missing ID, so a layout that drops or renames
 * one of these IDs fails at inflation.
 */
package net.gardevia.newcitykatechismus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.gardevia.newcitykatechismus.R;

public final class FragmentCatechismQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final Button btnShowAnswer;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView rooftop;

  private FragmentCatechismQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView answer,
      @NonNull Button btnShowAnswer, @NonNull ScrollView content, @NonNull View divider,
      @NonNull LottieAnimationView icon, @NonNull TextView question, @NonNull TextView rooftop) {
    this.rootView = rootView;
    this.answer = answer;
    this.btnShowAnswer = btnShowAnswer;
    this.content = content;
    this.divider = divider;
    this.icon = icon;
    this.question = question;
    this.rooftop = rooftop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatechismQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatechismQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catechism_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatechismQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming exactly
    // the view that was not found; e.g. if answer and btnShowAnswer exist but content is absent,
    // the message names R.id.content.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.btnShowAnswer;
      Button btnShowAnswer = rootView.findViewById(id);
      if (btnShowAnswer == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rooftop;
      TextView rooftop = rootView.findViewById(id);
      if (rooftop == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type throws
      // ClassCastException even when all child IDs are present.
      return new FragmentCatechismQuestionBinding((FrameLayout) rootView, answer, btnShowAnswer,
          content, divider, icon, question, rooftop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
