/*
 * Shows one catechism question as a page: a numbered heading, an animated icon, the question text
 * and an answer hidden behind a button. newInstance copies every Question field into the argument
 * Bundle, onCreate rebuilds a Question from it, and onViewCreated fills the views and colours the
 * button by part. From resume to pause, the page reads the children's-mode and animation settings
 * from the default shared preferences and listens for changes, so toggling children's mode updates
 * a visible page without recreating it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package net.gardevia.newcitykatechismus.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import net.gardevia.newcitykatechismus.R;
import net.gardevia.newcitykatechismus.databinding.FragmentCatechismQuestionBinding;
import net.gardevia.newcitykatechismus.models.Question;

public class CatechismQuestionPageFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Bundle keys for the Question fields; newInstance writes each one and onCreate reads it back,
     * so a new field must be added on both sides to survive recreation.
     */
    public static final String ARG_PART = "part";
    public static final String ARG_NR = "number";
    public static final String ARG_QUESTION = "question";
    public static final String ARG_CHILDREN_ANSWER = "childrensAnswer";
    public static final String ARG_ADULT_ANSWER = "adultsAnswer";
    public static final String ARG_VERSE_TEXT = "verseText";
    public static final String ARG_VERSE_REF = "verseReference";
    public static final String ARG_PRAYER = "prayer";
    public static final String ARG_COMMENTARY = "commentary";

    /// get-setter/management
    public Question getQuestion() { return mQuestion; }
    public void setQuestion(Question question) {
        mQuestion = question;
    }


    /**
     * Cached values of pref_childrens_mode and pref_no_animations, refreshed in onResume and on
     * preference changes.
     */
    private boolean mChildrensMode;
    private boolean mNoAnimations;
    private Question mQuestion;

    // views
    private FragmentCatechismQuestionBinding binding;

    /**
     * Returns a new CatechismQuestionPageFragment page.
     *
     * @param question Question to get data from
     * @return A new instance of fragment CatechismQuestionPageFragment.
     */
    public static CatechismQuestionPageFragment newInstance(Question question) {
        // Data goes through arguments instead of a constructor so the framework can recreate the
        // fragment with the same question; that recreation uses the public no-argument constructor
        // below.
        CatechismQuestionPageFragment fragment = new CatechismQuestionPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_NR, question.Nr);
        args.putInt(ARG_PART, question.Part);
        args.putString(ARG_QUESTION, question.Question);
        args.putString(ARG_ADULT_ANSWER, question.AdultsAnswer);
        args.putString(ARG_CHILDREN_ANSWER, question.ChildrensAnswer);
        args.putString(ARG_VERSE_TEXT, question.VerseText);
        args.putString(ARG_VERSE_REF, question.VerseReference);
        args.putString(ARG_PRAYER, question.Prayer);
        args.putString(ARG_COMMENTARY, question.Commentary);
        fragment.setArguments(args);
        return fragment;
    }

    public CatechismQuestionPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, mQuestion keeps whatever setQuestion stored, possibly null, and
        // onViewCreated dereferences it, so a question must be present before the view is created.
        if (args != null) {
            mQuestion = new Question();
            mQuestion.Nr = args.getInt(ARG_NR);
            mQuestion.Part = args.getInt(ARG_PART);
            mQuestion.Question = args.getString(ARG_QUESTION);
            mQuestion.AdultsAnswer = args.getString(ARG_ADULT_ANSWER);
            mQuestion.ChildrensAnswer = args.getString(ARG_CHILDREN_ANSWER);
            mQuestion.VerseText = args.getString(ARG_VERSE_TEXT);
            mQuestion.VerseReference = args.getString(ARG_VERSE_REF);
            mQuestion.Prayer = args.getString(ARG_PRAYER);
            mQuestion.Commentary = args.getString(ARG_COMMENTARY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatechismQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The icon loads the animation asset icons/<Nr>.json, e.g. icons/12.json for question 12.
        binding.icon.setAnimation("icons/" + mQuestion.Nr + ".json");
        binding.rooftop.setText("Frage " + mQuestion.Nr);

        binding.question.setText(mQuestion.Question);
        // The adults' answer is only a default here; onResume replaces it with the children's
        // answer when that mode is on.
        binding.answer.setText(mQuestion.AdultsAnswer);

        // The part number becomes the background drawable's level, so the drawable resource
        // decides how each part's button is drawn.
        binding.btnShowAnswer.getBackground().setLevel(mQuestion.Part);
        binding.btnShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Revealing swaps the button out of the layout for the answer; nothing here
                // reverses it, so the answer stays shown for the life of this view.
                binding.btnShowAnswer.setVisibility(View.GONE);
                binding.answer.setVisibility(View.VISIBLE);
            }
        });

        // Parts 2 and 3 get their own colours; any other value, including 1 or 0, falls to default
        // and uses colorPart1.
        switch (mQuestion.Part) {
            default:
                binding.btnShowAnswer.setTextColor(getResources().getColor(R.color.colorPart1));
                break;
            case 2:
                binding.btnShowAnswer.setTextColor(getResources().getColor(R.color.colorPart2));
                break;
            case 3:
                binding.btnShowAnswer.setTextColor(getResources().getColor(R.color.colorPart3));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view tree be collected while the fragment instance
        // itself may live on.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        mChildrensMode = sharedPref.getBoolean("pref_childrens_mode", false);
        mNoAnimations = sharedPref.getBoolean("pref_no_animations", false);
        if (mChildrensMode) {
            binding.answer.setText(mQuestion.ChildrensAnswer);
            // In children's mode the answer takes the button's part colour set in onViewCreated;
            // otherwise it matches the question text colour.
            binding.answer.setTextColor(binding.btnShowAnswer.getCurrentTextColor());
        } else {
            binding.answer.setText(mQuestion.AdultsAnswer);
            binding.answer.setTextColor(binding.question.getCurrentTextColor());
        }
        // With animations off, progress 1 shows the animation's final frame.
        if (mNoAnimations) {
            binding.icon.setProgress(1);
        }
        // Paired with the unregister in onPause, so only a resumed page reacts to setting changes.
        sharedPref.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Get notified, if user modifies settings to allow changes without reloading fragments
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Mirrors the branch in onResume so a children's-mode change updates answer text and
        // colour at once; the animation flag is only stored here and the icon is not touched.
        if (key.equals("pref_childrens_mode")) {
            mChildrensMode = sharedPreferences.getBoolean("pref_childrens_mode", false);
            if (mChildrensMode) {
                binding.answer.setText(mQuestion.ChildrensAnswer);
                binding.answer.setTextColor(binding.btnShowAnswer.getCurrentTextColor());
            } else {
                binding.answer.setText(mQuestion.AdultsAnswer);
                binding.answer.setTextColor(binding.question.getCurrentTextColor());
            }
        } else if (key.equals("pref_no_animations")) {
            mNoAnimations = sharedPreferences.getBoolean("pref_no_animations", false);
        }
    }
}
