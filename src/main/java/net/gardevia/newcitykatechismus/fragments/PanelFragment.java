/*
 * Shows a closable panel with a WebView inside a NestedScrollView and a close button that slides
 * down and back. Scrolling down slides the button away, scrolling up brings it back, and a single
 * tap on the scroll view or the WebView toggles it. Both paths share mBtnCloseAnimationDirection,
 * which is non-zero only while a slide runs. A tap during a slide is therefore ignored, and
 * further scroll events in the same direction do not restart it. The close button hides the
 * fragment's view without removing the fragment.
 */
package net.gardevia.newcitykatechismus.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import net.gardevia.newcitykatechismus.R;
import net.gardevia.newcitykatechismus.databinding.FragmentPanelBinding;

public class PanelFragment extends Fragment {

    private int mPartNr;
    private GestureDetectorCompat mGestureDetector;
    /**
     * 1 while sliding away, -1 while sliding back, 0 when idle; each animation's end listener
     * resets it to 0.
     */
    private int mBtnCloseAnimationDirection = 0;

    private FragmentPanelBinding binding;


    public static PanelFragment newInstance() {
        return new PanelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only visibility changes; the fragment stays attached and its view can be shown
                // again.
                getView().setVisibility(View.GONE);
            }
        });

        NestedScrollView scrollView = view.findViewById(R.id.contentScrollView);

        // slide btnClose out while scrolling down, back in while scrolling up
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Equal scroll positions count as upward, giving -1.
                int direction = (scrollY > oldScrollY) ? 1 : -1;
                // Skips restarting a slide already running in the same direction; after it ends
                // the flag is 0, so the next event in that direction starts a new animation toward
                // the same target.
                if (direction == mBtnCloseAnimationDirection) return;
                mBtnCloseAnimationDirection = direction;
                // Sliding away shifts the button down by exactly its own height, e.g. 48 px for a
                // 48 px button, and 0 returns it to rest.
                binding.btnClose.animate().translationY(direction == 1 ? binding.btnClose.getHeight() : 0)
                        .setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mBtnCloseAnimationDirection = 0;
                            }
                        });
            }
        });

        // create GestureDetector - on tap at WebView acts like tap at NestedScrollView
        mGestureDetector = new GestureDetectorCompat(getContext(), new TapGestureListener());

        // Returns the detector's result, which is false for most events because the tap handler
        // does not claim them, so the scroll view and WebView still handle scrolling themselves.
        View.OnTouchListener gdl = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };

        scrollView.setOnTouchListener(gdl);

        WebView wv = view.findViewById(R.id.webView);
        // The WebView shares the listener so taps on page content toggle the button too.
        wv.setOnTouchListener(gdl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public int getPartNr() { return mPartNr; }
    /**
     * The view must exist here, since the part number is applied at once as the level of the close
     * button's background.
     */
    public void setPartNr(int partNr) {
        mPartNr = partNr;
        binding.btnClose.getBackground().setLevel(mPartNr);
    }


    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // animate btnClose
            if (mBtnCloseAnimationDirection == 0) { // yes, do not queue those events!
                // Chooses the direction from the button's current position: at rest (translation
                // 0) it slides away, anywhere else it slides back.
                mBtnCloseAnimationDirection = (binding.btnClose.getTranslationY() == 0) ? 1 : -1;
                binding.btnClose.animate().translationY((mBtnCloseAnimationDirection == 1 ? binding.btnClose.getHeight() : 0))
                        .setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mBtnCloseAnimationDirection = 0;
                            }
                        });
            }
            // Returns the default result rather than claiming the tap.
            return super.onSingleTapUp(e);
        }
    }
}
