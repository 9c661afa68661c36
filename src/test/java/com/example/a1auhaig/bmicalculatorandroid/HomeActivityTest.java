/*
 * Robolectric tests that open the app through its manifest launcher intent and drive the home
 * screen as a user would: tapping the gender buttons, typing height, weight and age, and pressing
 * submit. The tests then check the BMI text, the category label and its colour, the button
 * colours, and the toasts. Every test or case calls start(), so each one gets a fresh activity.
 * The ad classes it loads come from the stubs, so the ad test depends on how those stubs post and
 * flag their loads.
 */
package com.example.a1auhaig.bmicalculatorandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts the launcher activity that the manifest names, as the host does. */
    static HomeActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry; if there is none
        // it returns null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume and makes the activity visible; the
        // cast throws ClassCastException if the launcher is some other activity.
        return (HomeActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void fill(HomeActivity activity, String height, String weight, String age) {
        ((EditText) activity.findViewById(R.id.edt_height)).setText(height);
        ((EditText) activity.findViewById(R.id.edt_weight)).setText(weight);
        ((EditText) activity.findViewById(R.id.edt_age)).setText(age);
    }

    private static TextView text(HomeActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static int color(HomeActivity activity, int id) {
        // Resource colours come back as ARGB ints, the same form that ColorDrawable.getColor and
        // getCurrentTextColor return, so they compare directly.
        return activity.getResources().getColor(id);
    }

    @Test
    public void launcherOpensTheBmiScreen() throws Exception {
        HomeActivity activity = start();
        assertEquals("BMI Calculator", activity.getSupportActionBar().getTitle());
        // The window must carry the flag that lets it draw the status and navigation bar
        // backgrounds.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        for (int id : new int[] {R.id.edt_age, R.id.edt_height, R.id.edt_weight, R.id.button_male,
                R.id.button_female, R.id.button_submit, R.id.tv_bmi_value,
                R.id.tv_body_suggestion_description, R.id.adView}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    @Test
    public void loadedBannerShowsTheLoadedInterstitial() throws Exception {
        HomeActivity activity = start();
        Field field = HomeActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        // Idling the main looper runs the onAdLoaded callback that the banner stub posted. In the
        // stub, isLoaded is false only before loadAd or after show(), so the test expects that
        // callback to have shown the interstitial.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((InterstitialAd) field.get(activity)).isLoaded());
    }

    @Test
    public void tappedGenderIsHighlightedAndTheOtherReset() throws Exception {
        HomeActivity activity = start();
        // Tapping male first and then female checks that the earlier choice goes back to
        // colorTrasn.
        activity.findViewById(R.id.button_male).performClick();
        activity.findViewById(R.id.button_female).performClick();
        assertEquals(color(activity, R.color.colorHeroTool),
                ((ColorDrawable) activity.findViewById(R.id.button_female).getBackground()).getColor());
        assertEquals(color(activity, R.color.colorTrasn),
                ((ColorDrawable) activity.findViewById(R.id.button_male).getBackground()).getColor());
    }

    private static void assertBmi(String gender, String height, String weight, String bmi,
            String category) throws Exception {
        HomeActivity activity = start();
        // Any gender other than "male" taps the female button.
        activity.findViewById(gender.equals("male") ? R.id.button_male : R.id.button_female).performClick();
        // Age stays 30 in every case, and height is in centimetres: 65 / 1.70² = 22.49, 80 / 1.60²
        // = 31.25 and 100 / 2.00² = 25.00, each shown with two decimals.
        fill(activity, height, weight, "30");
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals(bmi, text(activity, R.id.tv_bmi_value).getText().toString());
        TextView description = text(activity, R.id.tv_body_suggestion_description);
        assertEquals(category, description.getText().toString());
        // The description is expected in the action_bar colour whatever the category.
        assertEquals(color(activity, R.color.action_bar), description.getCurrentTextColor());
    }

    @Test
    public void submitShowsBmiAndCategory() throws Exception {
        assertBmi("male", "170", "65", "22.49", "Normal");
        assertBmi("female", "160", "80", "31.25", "Obese Class |");
        // On a boundary the later range's label wins.
        assertBmi("male", "200", "100", "25.00", "Overweight");
    }

    @Test
    public void submitRefusesMissingInput() throws Exception {
        HomeActivity activity = start();
        fill(activity, "170", "65", "30");
        activity.findViewById(R.id.button_submit).performClick();
        // No gender has been tapped yet, so submit only shows a toast and leaves the BMI empty.
        assertEquals("Plase select gender", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_bmi_value).getText().toString());

        // The same activity is reused from here on, and each fill overwrites all three fields.
        activity.findViewById(R.id.button_male).performClick();
        fill(activity, "170", "", "30");
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals("Please enter weight", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_bmi_value).getText().toString());
        assertEquals("", text(activity, R.id.tv_body_suggestion_description).getText().toString());

        // A lone dot is not empty, so it gets past the weight check and fails as a number instead.
        fill(activity, "170", ".", "30");
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_bmi_value).getText().toString());
    }
}
