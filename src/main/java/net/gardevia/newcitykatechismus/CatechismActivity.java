/*
 * Main reading screen. On creation it parses the bundled catechism and commentary JSON into one
 * question list, which feeds both a navigation list grouped by part with sticky headers and a
 * pager with one page per question. setCurrentQuestion is the one place where the current question
 * changes. List clicks, page swipes and the start-up intent all call it, and it keeps the toolbar
 * title, the bottom bar background level, the three content panels, the pager position, the list
 * selection and the stored last-viewed number in step. The three panels are web views filled from
 * one HTML template, and the bottom navigation shows one of them at a time.
 */
package net.gardevia.newcitykatechismus;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.gardevia.newcitykatechismus.databinding.ActivityCatechismBinding;
import net.gardevia.newcitykatechismus.fragments.PanelFragment;
import net.gardevia.newcitykatechismus.models.Catechism;
import net.gardevia.newcitykatechismus.models.Question;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatechismActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Intent extras: a 1-based question number, or, when that is absent or 0, a part number whose
     * first question is opened.
     */
    public static final String EXTRA_QUESTION_NR = "question";
    public static final String EXTRA_PART_NR = "part";
    /**
     * Key under which setCurrentQuestion saves the number of each question it shows.
     */
    public static final String PREF_KEY_LAST_VIEWED_QUESTION_NR = "pref_last_viewed_question_nr";

    /**
     * The panels are fragments looked up in onCreate. They are null until then, yet the tab
     * listener and setCurrentQuestion dereference them.
     */
    private PanelFragment mScripturePanel;
    private PanelFragment mCommentaryPanel;
    private PanelFragment mPrayerPanel;
    private FlexibleAdapter<IFlexible> mNavigationAdapter;
    private CatechismPagerAdapter mPagerAdapter;
    /**
     * Question last passed to setCurrentQuestion; loadPanels reads its texts.
     */
    private Question mCurrentQuestion;
    /**
     * Mirrors the pref_no_animations preference; when true, pages show the final animation frame
     * instead of playing the animation.
     */
    private boolean mNoAnimations;
    private ActivityCatechismBinding binding;

    /**
     * Each tab hides the other panels and scrolls its own back to the top before showing it.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            mScripturePanel.getView().setVisibility(View.GONE);
            mCommentaryPanel.getView().setVisibility(View.GONE);
            mPrayerPanel.getView().setVisibility(View.GONE);
            switch (item.getItemId()) {
                case R.id.navigation_scripture:
                    mScripturePanel.getView().findViewById(R.id.contentScrollView).scrollTo(0, 0);
                    mScripturePanel.getView().setVisibility(View.VISIBLE);
                    return true;
                case R.id.navigation_commentary:
                    mCommentaryPanel.getView().findViewById(R.id.contentScrollView).scrollTo(0, 0);
                    mCommentaryPanel.getView().setVisibility(View.VISIBLE);
                    return true;
                case R.id.navigation_prayer:
                    mPrayerPanel.getView().findViewById(R.id.contentScrollView).scrollTo(0, 0);
                    mPrayerPanel.getView().setVisibility(View.VISIBLE);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCatechismBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Parsed before the views are set up, because both the list and the pager are built from
        // its question list.
        Catechism catechism = loadCatechism();

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);

        // Init navigation
        binding.navigation.setHasFixedSize(true);
        binding.navigation.setLayoutManager(new LinearLayoutManager(this));
        binding.navigation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Builds a flat list in which each question carries the header of its part. A new header
        // is created whenever a question's part differs from the previous one, so questions must
        // be grouped by part to get a single header per part. Example: parts 1, 1, 2 yield two
        // headers, the first shared by two items.
        List<IFlexible> items = new ArrayList<>();
        CatechismHeaderItem curHeader = null;
        int curPartNr = 0;
        for (Question q : catechism.Questions) {
            if (q.Part != curPartNr) {
                curPartNr = q.Part;
                curHeader = new CatechismHeaderItem(this, q.Part);
            }
            items.add(new CatechismItem(q, curHeader));
        }
        mNavigationAdapter = new FlexibleAdapter<IFlexible>(items);
        mNavigationAdapter.setDisplayHeadersAtStartUp(true);
        mNavigationAdapter.setStickyHeaders(true);
        mNavigationAdapter.setMode(SelectableAdapter.Mode.SINGLE);
        // A click on a question makes it current, closes the navigation and ensures the row is
        // selected in single-selection mode; any other row returns false.
        mNavigationAdapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            IFlexible item = mNavigationAdapter.getItem(position);
            if (item instanceof  CatechismItem) {
                setCurrentQuestion(((CatechismItem)item).getQuestion());
                toggleNavigation();

                if (!mNavigationAdapter.isSelected(position)) {
                    mNavigationAdapter.toggleSelection(position);
                }

                return true;
            }
            return false;
        });

        binding.navigation.setAdapter(mNavigationAdapter);

        // Init toolbar toggle
        binding.toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNavigation();
            }
        });

        // Init ViewPager
        mPagerAdapter = new CatechismPagerAdapter(getSupportFragmentManager(), catechism);

        // Pager positions map one to one onto the question list order, so position p holds
        // question number p + 1.
        binding.pager.setAdapter(mPagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Question q = mPagerAdapter.getCatechism().Questions.get(position);
                setCurrentQuestion(q);
            }
        });
        // Pages almost fully off screen (|position| > 0.9) get their icon reset: to the last frame
        // when animations are off, otherwise to the start. A page exactly centred with animations
        // on plays only while still at progress 0, so it is not restarted until it has scrolled
        // away and been reset.
        binding.pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (Math.abs(position) > 0.9) {
                    LottieAnimationView lottie = page.findViewById(R.id.icon);
                    lottie.setProgress(mNoAnimations ? 1 : 0);
                } else if (position == 0 && !mNoAnimations) {
                    LottieAnimationView lottie = page.findViewById(R.id.icon);
                    if (lottie.getProgress() == 0) {
                        lottie.playAnimation();
                    }
                }
            }
        });

        // Init bottom navigation
        binding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Must run before the start-up setCurrentQuestion below, since that call loads content
        // into these panels.
        mScripturePanel = (PanelFragment) getSupportFragmentManager().findFragmentById(R.id.scripturePanel);
        mCommentaryPanel = (PanelFragment) getSupportFragmentManager().findFragmentById(R.id.commentaryPanel);
        mPrayerPanel = (PanelFragment) getSupportFragmentManager().findFragmentById(R.id.prayerPanel);

        // Without extras the first question is shown
        int intentQuestionNr = getIntent().getIntExtra(EXTRA_QUESTION_NR, 0);
        int intentPartNr = 0;
        int questionNr = 1;
        // Because of short-circuit evaluation, the part extra is read only when the question extra
        // is 0 or absent. Examples: question=7 gives questionNr 7 and part 0, which matches
        // question 7; part=3 alone gives questionNr 0, so the loop picks the first question of
        // part 3; no extras give questionNr 1.
        if (intentQuestionNr > 0 || (intentPartNr = getIntent().getIntExtra(EXTRA_PART_NR, 0)) > 0) {
            questionNr = intentQuestionNr;
        }
        // If nothing matches, no question is set and the panels keep their initial content.
        for (Question q : catechism.Questions) {
            if (q.Nr == questionNr || q.Part == intentPartNr) {
                setCurrentQuestion(q);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume because changes made in the settings screen happen while this
        // screen is paused and the listener is unregistered.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mNoAnimations = preferences.getBoolean("pref_no_animations", false);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so preference callbacks arrive only while this
        // screen is in the foreground.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Expects onCreate to have created the binding, the adapter and the panels. The field is
     * assigned first because loadPanels reads it.
     */
    private void setCurrentQuestion(Question q) {
        mCurrentQuestion = q;

        // Setup toolbar
        this.setTitle(getResources().getString(R.string.part, mCurrentQuestion.Part));

        // Setup bottom navigation layout
        binding.bottomNavigation.getBackground().setLevel(mCurrentQuestion.Part);

        // Setup content
        mScripturePanel.setPartNr(mCurrentQuestion.Part);
        mCommentaryPanel.setPartNr(mCurrentQuestion.Part);
        mPrayerPanel.setPartNr(mCurrentQuestion.Part);
        loadPanels();

        // Setup ViewPager navigation
        if (binding.pager.getCurrentItem() != mCurrentQuestion.Nr - 1) {
            // Moved only when it differs, because setCurrentItem fires onPageSelected, which calls
            // back into this method.
            binding.pager.setCurrentItem(mCurrentQuestion.Nr - 1);
        }

        // Setup navigation selection and scroll to question
        int flatItemPosition = (mCurrentQuestion.Nr - 1 + mCurrentQuestion.Part);
        // Skipped when the row is already selected, so repeated calls neither re-notify nor
        // rescroll the list.
        if (!mNavigationAdapter.isSelected(flatItemPosition)) {
            mNavigationAdapter.toggleSelection(flatItemPosition);
            mNavigationAdapter.notifyItemChanged(flatItemPosition);
            binding.navigation.scrollToPosition(flatItemPosition);
        }

        // Store last viewed question nr
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt(PREF_KEY_LAST_VIEWED_QUESTION_NR, mCurrentQuestion.Nr)
                .apply();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        binding.toolbarTitleLabel.setText(title);
        binding.toolbarTitle.setVisibility(title == null || title == "" ? View.INVISIBLE : View.VISIBLE);
    }

    public void onBackClicked(View view) {
        finish();
    }

    public void onSettingsClicked(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Opens the navigation list if it is hidden and closes it otherwise. While it is open, the
     * back and settings buttons are disabled and tinted gray.
     */
    private void toggleNavigation() {
        // Setup toolbar toggle icon
        Drawable toggleDrawable = binding.toolbarTitleIcon.getDrawable();
        if (toggleDrawable != null) {
            // The animation direction and the branch below both read the visibility before it
            // changes, so they agree: opening runs the icon level from 0 to 10000, and closing
            // runs it back.
            ObjectAnimator animation = ObjectAnimator.ofInt(
                    toggleDrawable,
                    "level",
                    binding.navigationContainer.getVisibility() == (View.GONE) ? new int[]{0, 10000} : new int[]{10000, 0});
            animation.start();
        }

        // toggle navigation visibility
        if (binding.navigationContainer.getVisibility() == (View.GONE)) {
            // toggle back button
            binding.btnBack.setEnabled(false);
            binding.btnBack.setColorFilter(Color.DKGRAY);

            binding.navigationContainer.setVisibility(View.VISIBLE);

            // toggle settings button
            binding.btnSettings.setEnabled(false);
            binding.btnSettings.setColorFilter(Color.DKGRAY);
        } else {
            // toggle back button
            binding.btnBack.setEnabled(true);
            binding.btnBack.setColorFilter(null);

            binding.navigationContainer.setVisibility(View.GONE);

            // toggle settings button
            binding.btnSettings.setEnabled(true);
            binding.btnSettings.setColorFilter(null);
        }
    }

    /**
     * Reads the whole catechism resource, then the commentary resource, and builds one Question
     * per array entry. readLine strips line breaks, so lines are joined without them before
     * parsing. Any exception, such as a missing key, makes the method return null rather than a
     * partial catechism.
     */
    private Catechism loadCatechism() {
        Catechism catechism = new Catechism();
        catechism.Questions = new ArrayList<Question>();

        BufferedReader r = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.catechism);
            r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }
            r.close();

            JSONArray jsonQuestions = new JSONArray(sb.toString());

            inputStream = getResources().openRawResource(R.raw.commentary);
            r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            sb = new StringBuilder();
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }
            // Commentary texts are kept in one object keyed by name; each question's commentary
            // field holds such a key, which is resolved in the loop.
            JSONObject commentaries = new JSONObject(sb.toString());

            for (int i = 0; i < jsonQuestions.length(); ++i) {
                JSONObject jsonQuestion = jsonQuestions.getJSONObject(i);

                Question q = new Question();
                // Numbers come from array order starting at 1, so reordering the file renumbers
                // the questions and shifts pager and list positions.
                q.Nr = i + 1;
                q.Part = jsonQuestion.getInt("part");
                q.Question = jsonQuestion.getString("question");
                JSONObject answer = jsonQuestion.getJSONObject("answer");
                q.AdultsAnswer = answer.getString("adult");
                q.ChildrensAnswer = answer.getString("children");
                JSONObject verse = jsonQuestion.getJSONObject("verse");
                q.VerseText = verse.getString("verseText");
                q.VerseReference = verse.getString("verseLocation");
                q.Prayer = jsonQuestion.getString("prayer");
                String commentaryStr = jsonQuestion.getString("commentary");
                // getString throws when the key has no entry, which aborts the whole load.
                q.Commentary = commentaries.getString(commentaryStr);

                catechism.Questions.add(q);
            }

        } catch (Exception e) {
            catechism = null;
        } finally {
            // The first reader is closed explicitly above, so this only has to close the second
            // reader, or the first one after an early failure.
            if (r != null) {
                try {
                    r.close();
                } catch (Exception e) {
                }
            }
        }

        return catechism;
    }

    /**
     * Renders the current question into the three panel web views by filling the content
     * template's {title}, {css} and {content} placeholders once per panel. An exception stops
     * rendering, and panels not yet reached keep their previous page.
     */
    private void loadPanels() {
        BufferedReader r = null;
        try {
            r = new BufferedReader((new InputStreamReader(getResources().openRawResource(R.raw.content), "UTF-8")));

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }

            String content = "";
            // VerseText may hold several passages, each introduced by an h3 heading that carries
            // its reference. Splitting on the opening tag gives one piece per passage. Splitting a
            // piece on the closing tag gives [reference, body]; a piece without a heading becomes
            // the body alone under the question's VerseReference.
            String[] verses = mCurrentQuestion.VerseText.split("<h3>");
            for (String v : verses) {
                String[] parts = v.split("</h3>");

                String ref = mCurrentQuestion.VerseReference;
                String body = parts[0];
                if (parts.length > 1) {
                    ref = parts[0];
                    body = parts[1];
                }

                String orginalRef = ref;
                // Shortens the reference used in the link. If a dot follows the last space,
                // everything from the first comma is cut, so "Röm 8,28.29" becomes "Röm 8".
                // Otherwise a reference starting with "Jud" that contains a comma keeps the book
                // and the text after the comma, so "Jud 1,3" becomes "Jud 3". The heading still
                // shows the unchanged reference.
                if (ref.indexOf('.', ref.lastIndexOf(' ')) > -1) {
                    ref = ref.substring(0, ref.indexOf(','));
                } else if (ref.startsWith("Jud") && ref.indexOf(',') > -1) {
                    ref = ref.substring(0, ref.lastIndexOf(' ')) + " " + ref.substring(ref.indexOf(',') + 1);
                }

                // Each passage becomes a heading that links to an external Bible site, using the
                // shortened reference with spaces removed, followed by its body.
                content += String.format("<a href='https://www.bibleserver.com/SLT/%1$s'/><h1>%2$s&nbsp;<img src='file:///android_asset/open_in_new.svg' class='link-icon' /></h1></a><div class='alt-body'>%3$s</div>",
                        ref.replace(" ", ""),
                        orginalRef,
                        body);
            }

            // The same template text is reused for every panel; replace returns a new string and
            // leaves sb unchanged.
            String scriptureHtml = sb.toString()
                    .replace("{title}", "Schrift")
                    .replace("{css}", "verseCSS.css")
                    .replace("{content}", content);

            WebView webView = mScripturePanel.getView().findViewById(R.id.webView);
            // The asset base URL lets the template's relative stylesheet and image paths resolve
            // from the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", scriptureHtml, "text/html", "UTF-8", null);

            content = "<h1>Kommentar</h1><div class=\"alt-body\">" + mCurrentQuestion.Commentary + "</div>";
            String commentaryHtml = sb.toString()
                    .replace("{title}", "Kommentare")
                    .replace("{css}", "myCSS.css")
                    .replace("{content}", content);

            webView = mCommentaryPanel.getView().findViewById(R.id.webView);
            webView.loadDataWithBaseURL("file:///android_asset/", commentaryHtml, "text/html", "UTF-8", null);

            content = "<h1>Gebet</h1><div class=\"alt-body\">" + mCurrentQuestion.Prayer + "</div>";
            String prayerHtml = sb.toString()
                    .replace("{title}", "Gebet")
                    .replace("{css}", "prayerCSS.css")
                    .replace("{content}", content);

            webView = mPrayerPanel.getView().findViewById(R.id.webView);

            webView.loadDataWithBaseURL("file:///android_asset/", prayerHtml, "text/html", "UTF-8", null);

        } catch (Exception e) {

        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the animation flag is tracked; all other keys are ignored.
        if ("pref_no_animations".equals(key)) {
            mNoAnimations = preferences.getBoolean("pref_no_animations", false);
        }
    }
}
