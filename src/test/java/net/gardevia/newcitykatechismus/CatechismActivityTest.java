/*
 * Drives the reading screen under Robolectric against the app's bundled catechism: a pager of six
 * questions in three parts of two, a question list with part headers, and scripture, commentary
 * and prayer panels chosen by tabs. Each test opens the activity on a question number, finds the
 * centred page, and reads back texts, drawable levels, the HTML each panel's WebView was last
 * given, and values in the default shared preferences. Preferences a test writes are read by the
 * activities it opens afterwards, which the children's mode and animation tests rely on.
 */
package net.gardevia.newcitykatechismus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eu.davidea.flexibleadapter.FlexibleAdapter;

@RunWith(RobolectricTestRunner.class)
public class CatechismActivityTest {

    /**
     * Same store the reading and settings screens use, so tests can seed switches and read the
     * last viewed question.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the reading screen as the start screen does, on the given question. */
    private static CatechismActivity open(int questionNr) {
        Context context = RuntimeEnvironment.getApplication();
        // The question number is 1-based while pager items are 0-based: open(1) shows item 0, and
        // moving to item 2 shows "Frage 3".
        Intent intent = new Intent(context, CatechismActivity.class).putExtra(CatechismActivity.EXTRA_QUESTION_NR, questionNr);
        return Robolectric.buildActivity(CatechismActivity.class, intent).setup().get();
    }

    /**
     * The pager also keeps neighbouring pages as children; the shown one is the child whose left
     * edge equals the pager's scroll offset, since pages lie side by side. If none matches, the
     * test fails here.
     */
    private static View currentPage(CatechismActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page in the centre");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String panelHtml(CatechismActivity activity, int panelId) {
        // Nothing is rendered; the shadow records the arguments of the last loadDataWithBaseURL
        // call on the panel's WebView.
        return shadowOf((WebView) activity.findViewById(panelId).findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data;
    }

    private static String stylesheet(CatechismActivity activity, int panelId) {
        ShadowWebView.LoadDataWithBaseURL load = shadowOf((WebView) activity.findViewById(panelId).findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL();
        Matcher link = Pattern.compile("<link rel=\"stylesheet\" href=\"([^\"]*)\"").matcher(load.data);
        assertTrue(link.find());
        // Takes the first stylesheet link and resolves its href against the load's base URL,
        // returning only the path, so the check holds whether the href is relative or absolute.
        return URI.create(load.baseUrl).resolve(link.group(1)).getPath();
    }

    @Test
    public void pageShowsItsQuestionAndRevealsTheAnswer() {
        // Started without a question extra, the screen opens on question 1.
        CatechismActivity activity = Robolectric.buildActivity(CatechismActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        View page = currentPage(activity);
        assertEquals("Frage 1", text(page, R.id.rooftop));
        assertEquals("Wer hat die Welt gemacht?", text(page, R.id.question));
        // The answer stays hidden until the button is pressed; pressing it hides the button
        // itself.
        assertEquals(View.GONE, page.findViewById(R.id.answer).getVisibility());

        page.findViewById(R.id.btnShowAnswer).performClick();

        assertEquals(View.GONE, page.findViewById(R.id.btnShowAnswer).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.answer).getVisibility());
        assertTrue(text(page, R.id.answer).startsWith("Gott hat alles"));
    }

    @Test
    public void movingToAnotherPageMakesItsQuestionCurrent() {
        CatechismActivity activity = open(1);
        ViewPager pager = activity.findViewById(R.id.pager);

        pager.setCurrentItem(2, false);
        // Idling runs any work the page change posted before the checks below.
        ShadowLooper.idleMainLooper();

        assertEquals("Frage 3", text(currentPage(activity), R.id.rooftop));
        // Question 3 lies in part 2, so the toolbar label, the tab bar background level and the
        // panel close button level all follow it to 2, while the stored last question is the
        // 1-based 3 for pager item 2.
        assertEquals("Teil 2", text(activity.findViewById(R.id.toolbar_title), R.id.toolbar_title_label));
        assertEquals(2, activity.findViewById(R.id.bottomNavigation).getBackground().getLevel());
        assertEquals(2, activity.findViewById(R.id.prayerPanel).findViewById(R.id.btnClose).getBackground().getLevel());
        assertTrue(panelHtml(activity, R.id.prayerPanel).contains("Jesus, wir danken dir"));
        assertEquals(3, preferences().getInt(CatechismActivity.PREF_KEY_LAST_VIEWED_QUESTION_NR, 0));
    }

    @Test
    public void questionListGroupsQuestionsByPartAndJumpsToTheTappedOne() {
        CatechismActivity activity = open(2);
        View container = activity.findViewById(R.id.navigationContainer);
        RecyclerView list = activity.findViewById(R.id.navigation);
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();

        activity.findViewById(R.id.toolbar_title).performClick();
        // One second lets the list's opening animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, container.getVisibility());
        // 10000 is a drawable's highest level; the title icon drops back to 0 when the list
        // closes.
        assertEquals(10000, ((ImageView) activity.findViewById(R.id.toolbar_title_icon)).getDrawable().getLevel());
        assertFalse(activity.findViewById(R.id.btn_back).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_settings).isEnabled());
        // Three parts of two questions, each under its header: question 2 stands at position 2.
        assertEquals(9, adapter.getItemCount());
        // Positions run header 0, questions 1 and 2, header 3, questions 3 and 4, header 6,
        // questions 7 and 8.
        assertTrue(adapter.getItem(6) instanceof CatechismHeaderItem);
        assertEquals(Collections.singletonList(2), adapter.getSelectedPositions());
        View header = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Teil 2", text(header, R.id.headline));
        assertEquals("Christus, der Erlöser", text(header, R.id.subline));
        assertEquals("2.", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.itemNr));

        // A holder exists only for laid-out positions, so the list is scrolled to 7 before it is
        // looked up.
        list.scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Position 7 is question 5, pager item 4; the list closes and the disabled buttons come
        // back.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, ((ImageView) activity.findViewById(R.id.toolbar_title_icon)).getDrawable().getLevel());
        assertTrue(activity.findViewById(R.id.btn_back).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_settings).isEnabled());
        assertEquals(Collections.singletonList(7), adapter.getSelectedPositions());
    }

    @Test
    public void tabsShowTheScriptureCommentaryAndPrayerPanels() {
        CatechismActivity activity = open(2);
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        View scripture = activity.findViewById(R.id.scripturePanel);
        assertEquals(View.GONE, scripture.getVisibility());

        // Moving from commentary to scripture leaves only the scripture panel shown, as checked
        // below.
        tabs.setSelectedItemId(R.id.navigation_commentary);
        tabs.setSelectedItemId(R.id.navigation_scripture);

        assertEquals(View.VISIBLE, scripture.getVisibility());
        String html = panelHtml(activity, R.id.scripturePanel);
        // The first passage stands under the verse location; "Ps 8,5.6" links to the whole chapter.
        assertTrue(html.contains("<a href='https://www.bibleserver.com/SLT/1Mo1,27'/><h1>1Mo 1,27&nbsp;"));
        assertTrue(html.contains("<a href='https://www.bibleserver.com/SLT/Ps8'/><h1>Ps 8,5.6&nbsp;"));
        assertTrue(html.contains("Was ist der Mensch"));
        // All three panels already hold question 2's content, even the two that are hidden.
        assertTrue(panelHtml(activity, R.id.commentaryPanel).contains("Gemeinschaft mit Gott"));
        assertTrue(panelHtml(activity, R.id.prayerPanel).contains("lehre uns, dir zu vertrauen"));
        assertEquals(View.GONE, activity.findViewById(R.id.commentaryPanel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.prayerPanel).getVisibility());
        // Each panel's stylesheet link resolves against the base URL to the app's assets.
        assertEquals("/android_asset/verseCSS.css", stylesheet(activity, R.id.scripturePanel));
        assertEquals("/android_asset/myCSS.css", stylesheet(activity, R.id.commentaryPanel));
        assertEquals("/android_asset/prayerCSS.css", stylesheet(activity, R.id.prayerPanel));

        // The close button hides the panel again.
        scripture.findViewById(R.id.btnClose).performClick();

        assertEquals(View.GONE, scripture.getVisibility());
    }

    @Test
    public void tappingAPanelSlidesItsCloseButtonOutAndBack() {
        CatechismActivity activity = open(1);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_prayer);
        // Idling lets the prayer panel finish appearing before it is tapped.
        ShadowLooper.idleMainLooper();
        View panel = activity.findViewById(R.id.prayerPanel);
        View button = panel.findViewById(R.id.btnClose);

        // The first tap slides the close button down by exactly its height; the second, on the web
        // view, brings it back to zero.
        tap(panel.findViewById(R.id.contentScrollView));
        assertEquals(button.getHeight(), button.getTranslationY(), 0.01);
        tap(panel.findViewById(R.id.webView));
        assertEquals(0, button.getTranslationY(), 0.01);
    }

    private static void tap(View view) {
        // A down and an up 10 ms apart at (5, 5) form a tap; idling one second lets the slide
        // animation end before translationY is read.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void childrensModeShowsTheChildrensAnswerOnResumeAndAtOnce() {
        // commit writes at once, so the switch is on before the activity is built.
        preferences().edit().putBoolean(SettingsActivity.PREF_KEY_CHILDRENS_MODE, true).commit();
        CatechismActivity activity = open(3);
        TextView answer = currentPage(activity).findViewById(R.id.answer);
        assertEquals("Jesus ist Gottes Sohn.", answer.getText().toString());
        // Question 3 belongs to part 2, so the answer takes that part's colour.
        assertEquals(activity.getResources().getColor(R.color.colorPart2), answer.getCurrentTextColor());

        // The open activity follows the switch at once, without being reopened.
        preferences().edit().putBoolean(SettingsActivity.PREF_KEY_CHILDRENS_MODE, false).commit();

        assertTrue(answer.getText().toString().startsWith("Jesus Christus ist Gottes Sohn, der Mensch wurde"));
    }

    @Test
    public void iconsPlayAtTheCentreUnlessAnimationsAreOff() {
        CatechismActivity animated = open(1);
        ((ViewPager) animated.findViewById(R.id.pager)).setCurrentItem(1, false);
        LottieAnimationView icon = currentPage(animated).findViewById(R.id.icon);
        // Moving item 1 to the centre starts its icon animation.
        assertTrue(icon.isAnimating());

        preferences().edit().putBoolean(SettingsActivity.PREF_KEY_NO_ANIMATIONS, true).commit();
        CatechismActivity still = open(1);
        ((ViewPager) still.findViewById(R.id.pager)).setCurrentItem(1, false);
        icon = currentPage(still).findViewById(R.id.icon);
        // With animations off, the icon does not play and rests within one frame of its last.
        assertFalse(icon.isAnimating());
        assertEquals(icon.getMaxFrame(), icon.getFrame(), 1);
    }

    @Test
    public void backFinishesAndSettingsOpensTheSettings() {
        CatechismActivity activity = open(1);

        activity.findViewById(R.id.btn_settings).performClick();
        // Settings opens its screen; back only finishes this activity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
