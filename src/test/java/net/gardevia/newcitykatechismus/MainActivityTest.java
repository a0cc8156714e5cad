package net.gardevia.newcitykatechismus;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsThreeParts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView headline = activity.findViewById(R.id.part_2).findViewById(R.id.headline);
        assertEquals("Teil 2", headline.getText().toString());
    }
}
