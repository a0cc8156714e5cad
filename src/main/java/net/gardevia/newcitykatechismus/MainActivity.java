/*
 * Start screen with a toolbar and three part tiles, each showing a level-tinted background, a
 * Lottie image, a "part N" headline and a part title. On narrow screens, the part titles come from
 * a compact string array. Tapping a tile opens CatechismActivity with the extra "part" set from 1
 * to 3. The bookmark button appears only once a positive last-viewed question number is stored in
 * default SharedPreferences, and it opens CatechismActivity with the extra "question". The tiles
 * fade in one after another, 300 ms apart.
 */
package net.gardevia.newcitykatechismus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import net.gardevia.newcitykatechismus.databinding.ActivityMainBinding;
import net.gardevia.newcitykatechismus.databinding.FragmentCatechismPartBinding;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // The action bar's own title is hidden; the setTitle override below writes titles into
        // binding.toolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // check if compact mode is necessary
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, which selects
        // the compact titles, while 1080 px at 2.625 gives about 411 dp, which selects the full
        // ones.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // The loop reads partTitles[0..2], so whichever array is chosen must hold at least three
        // entries.
        String[] partTitles = getResources().getStringArray(dpWidth < 410 ? R.array.part_titles_compact : R.array.part_titles);

        FragmentCatechismPartBinding[] partBindings = new FragmentCatechismPartBinding[]{binding.part1, binding.part2, binding.part3};
        int[] animationResources = new int[]{R.raw.ic_part_1, R.raw.ic_part_2, R.raw.ic_part_3};
        for (int i = 0; i < partBindings.length; i++) {
            FragmentCatechismPartBinding partBinding = partBindings[i];
            View partRoot = partBinding.getRoot();

            // Each tile gets drawable level 1, 2 or 3, so a level-aware background, such as a
            // level-list, can look different per part.
            partRoot.getBackground().setLevel(i + 1);

            partBinding.image.setAnimation(animationResources[i]);
            partBinding.headline.setText(getString(R.string.part, i + 1));
            partBinding.subline.setText(partTitles[i]);

            partRoot.setOnClickListener(partClickListener);

            // Start offsets are 0, 300 and 600 ms for the three tiles.
            animatePart(partBinding, i * 300);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of 0 means nothing has been stored, which keeps the bookmark gone. Because
        // this check runs in onResume, the button reflects any value saved while another activity
        // was in front.
        int lastViewedQuestion = sharedPreferences.getInt("pref_last_viewed_question_nr", 0);
        binding.bookmark.setVisibility(lastViewedQuestion > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        binding.toolbarTitle.setText(title);

        // A null or empty title makes the label INVISIBLE, so it keeps its layout space, unlike
        // GONE.
        int visibility = title == null || title.length() == 0 ? View.INVISIBLE : View.VISIBLE;
        binding.toolbarTitle.setVisibility(visibility);
    }

    public void onSettingsClicked(View v) {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    public void onBookmarkClicked(View v) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default here is 1, so if no value has been stored, question 1 is requested.
        int lastViewedQuestion = sharedPreferences.getInt("pref_last_viewed_question_nr", 1);
        Intent intent = new Intent(this, CatechismActivity.class);
        intent.putExtra("question", lastViewedQuestion);
        startActivity(intent);
    }

    private View.OnClickListener partClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any id other than part_2 or part_3, including part_1, opens part 1.
            int partId = 1;
            switch (v.getId()) {
                case R.id.part_2:
                    partId = 2;
                    break;
                case R.id.part_3:
                    partId = 3;
                    break;
            }
            Intent intent = new Intent(MainActivity.this, CatechismActivity.class);
            intent.putExtra("part", partId);
            MainActivity.this.startActivity(intent);
        }
    };

    private void animatePart(FragmentCatechismPartBinding binding, long startOffset) {
        Animation imageAnimation = AnimationUtils.loadAnimation(this, R.anim.image_fade_in);
        imageAnimation.setStartOffset(startOffset);
        binding.image.startAnimation(imageAnimation);

        Animation textAnimation = AnimationUtils.loadAnimation(this, R.anim.text_fade_in);
        // The text starts once three quarters of the image animation have passed. For example,
        // with a 400 ms image animation at offset 300, the text starts at 300 + 300 = 600 ms.
        textAnimation.setStartOffset(startOffset + Math.round(imageAnimation.getDuration() * 0.75f));
        // Headline and subline get equal Animations with the same offset, so they run in step. One
        // Animation shared by both views would leave the subline hidden.
        binding.headline.startAnimation(textAnimation);
        Animation sublineAnimation = AnimationUtils.loadAnimation(this, R.anim.text_fade_in);
        sublineAnimation.setStartOffset(textAnimation.getStartOffset());
        binding.subline.startAnimation(sublineAnimation);
    }
}
