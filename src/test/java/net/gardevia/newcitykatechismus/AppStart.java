/*
 * Resolves the launcher activity through the package manager, runs it through Robolectric's full
 * start-up lifecycle and walks its window's view tree depth first, printing each visible text or
 * content description indented by two spaces.
 */
package net.gardevia.newcitykatechismus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from the launcher activity that the manifest names and prints
 * the texts its screen shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is loaded by reflection and narrowed with asSubclass so
        // buildActivity accepts it; if the package has no launcher activity, launch is null and
        // this line throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ":");
        // The decor view is the window's root, so toolbar and system-added views are printed along
        // with the layout's own.
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here also skips every child, so a hidden container hides its whole subtree
        // even where children are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView and print their label; a TextView's content description is never
        // printed, only other views' descriptions, shown in brackets.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
