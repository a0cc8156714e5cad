/*
 * Builds the start screen under Robolectric and checks its three part tiles, their staggered entry
 * animations, the bookmark to the last viewed question, and the intents the tiles, bookmark and
 * settings button start. Some tests then build the started CatechismActivity from the captured
 * intent, or open it first so it stores the question the bookmark reads.
 */
package net.gardevia.newcitykatechismus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(MainActivity activity, int partId, int viewId) {
        // Each tile is a layout included under id part_N, so headline and subline are looked up
        // inside it.
        return ((TextView) activity.findViewById(partId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void narrowScreenShowsThreePartTilesWithCompactTitles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Teil 1", text(activity, R.id.part_1, R.id.headline));
        assertEquals("Teil 3", text(activity, R.id.part_3, R.id.headline));
        // The default screen is narrow, so part subtitles appear in their short form.
        assertEquals("Gott", text(activity, R.id.part_1, R.id.subline));
        assertEquals("Der Geist", text(activity, R.id.part_3, R.id.subline));
        // The tile background's level is its part number.
        assertEquals(2, activity.findViewById(R.id.part_2).getBackground().getLevel());
    }

    @Test
    @Config(qualifiers = "w410dp")
    public void wideScreenShowsFullPartTitles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Christus, der Erlöser", text(activity, R.id.part_2, R.id.subline));
    }

    @Test
    public void textFadesInWhenTheTilesImageIsThreeQuartersDone() {
        // Only created, so the animations are set up but not yet run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View tile = controller.get().findViewById(R.id.part_2);

        // The second tile starts 300 ms late; its 400 ms image is three quarters done 300 ms later.
        assertEquals(300, tile.findViewById(R.id.image).getAnimation().getStartOffset());
        // 300 ms start offset plus 300 ms for three quarters of the 400 ms image gives 600.
        assertEquals(600, tile.findViewById(R.id.headline).getAnimation().getStartOffset());
        assertEquals(600, tile.findViewById(R.id.subline).getAnimation().getStartOffset());

        controller.start().resume().visible();
        // Once the screen is visible and three seconds have passed, the text animations have ended
        // and been cleared from the views.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNull(tile.findViewById(R.id.headline).getAnimation());
        assertNull(tile.findViewById(R.id.subline).getAnimation());
    }

    @Test
    public void tileOpensTheFirstQuestionOfItsPart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.part_3).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatechismActivity.class.getName(), intent.getComponent().getClassName());
        CatechismActivity catechism = Robolectric.buildActivity(CatechismActivity.class, intent).setup().get();
        // The tile for part 3 opens its first question, question 5, which is pager item 4 since
        // each part holds two.
        assertEquals(4, ((ViewPager) catechism.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Teil 3", catechism.getTitle().toString());
    }

    @Test
    public void bookmarkAppearsOnceAQuestionWasViewedAndReopensIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View bookmark = activity.findViewById(R.id.bookmark);
        assertEquals(View.GONE, bookmark.getVisibility());

        Intent toQuestion = new Intent(activity, CatechismActivity.class).putExtra(CatechismActivity.EXTRA_QUESTION_NR, 4);
        // Opening question 4 stores it as the last viewed question.
        Robolectric.buildActivity(CatechismActivity.class, toQuestion).setup();
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(CatechismActivity.PREF_KEY_LAST_VIEWED_QUESTION_NR, 0));
        // The bookmark's visibility is checked on resume, so pause and resume make it appear.
        controller.pause().resume();
        assertEquals(View.VISIBLE, bookmark.getVisibility());

        bookmark.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatechismActivity.class.getName(), intent.getComponent().getClassName());
        // The bookmark reopens the stored question by number.
        assertEquals(4, intent.getIntExtra(CatechismActivity.EXTRA_QUESTION_NR, 0));
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_settings).performClick();

        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
