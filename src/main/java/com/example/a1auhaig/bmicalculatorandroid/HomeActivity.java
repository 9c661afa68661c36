/*
 * Computes body mass index from a height in centimetres and a weight, shows it with two decimals
 * and a category label, and places a banner ad and an interstitial ad on the screen. onCreate
 * prepares the window and the ads SDK, then initMethod loads both ads, binds the form views and
 * attaches the click handlers, so no view field is set before it runs. The gender buttons write
 * the shared genderStr field, and the submit handler reads it, runs checkValidity, computes the
 * value and picks the label. The interstitial is shown whenever it is loaded, both when the banner
 * finishes loading and on each submit.
 */
package com.example.a1auhaig.bmicalculatorandroid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;

public class HomeActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Shown from two places, the banner listener and the submit handler, and each one calls show
     * only after isLoaded returns true.
     */
    private InterstitialAd mInterstitialAd;

    EditText edt_age,edt_height,edt_weight;
    Button button_submit,button_male,button_female;
    TextView tv_BMI,tv_bmi,tv_bmi_value,tv_fat,tv_fat_value,tv_ideal_weight_value,tv_ideal_weight,tv_body_suggestion_description;
    /**
     * Empty until a gender button is tapped, and submit refuses to compute while it is empty; the
     * chosen gender does not change the calculation.
     */
    String genderStr="";

    ImageView image_bmi_result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Window window = getWindow();
        // Clearing the translucent flag and adding the bar-background flag makes the window itself
        // paint the status bar background rather than drawing under a translucent bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Initializes the ads SDK with the app ID before initMethod requests any ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        initMethod();
    }

    void initMethod(){

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Requested here, but it may still be loading when the banner listener or a submit tap
        // first checks it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The interstitial request can still be pending when the banner arrives; in that
                // case only a log line is written and nothing is shown.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });



        edt_age = (EditText) findViewById(R.id.edt_age);
        edt_height = (EditText) findViewById(R.id.edt_height);
        edt_weight = (EditText) findViewById(R.id.edt_weight);
        button_submit= (Button)findViewById(R.id.button_submit);
        tv_bmi = (TextView)findViewById(R.id.tv_bmi);
        tv_bmi_value = (TextView)findViewById(R.id.tv_bmi_value);
        tv_fat = (TextView)findViewById(R.id.tv_fat_value);
        tv_fat_value = (TextView)findViewById(R.id.tv_fat_value);
        tv_ideal_weight_value = (TextView)findViewById(R.id.tv_ideal_weight_value);
        tv_ideal_weight = (TextView)findViewById(R.id.tv_ideal_weight);
        button_female=(Button)findViewById(R.id.button_female);
        button_male=(Button)findViewById(R.id.button_male);
        tv_body_suggestion_description=(TextView)findViewById(R.id.tv_body_suggestion_description);
        // Cleared so that no category is shown until the first valid submit.
        tv_body_suggestion_description.setText("");

        button_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Highlights the tapped button and resets the other, so exactly one looks selected
                // after any tap.
                button_male.setBackgroundColor(getResources().getColor(R.color.colorHeroTool));
                button_female.setBackgroundColor(getResources().getColor(R.color.colorTrasn));

                genderStr="male";
            }
        });

        button_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                button_female.setBackgroundColor(getResources().getColor(R.color.colorHeroTool));
                button_male.setBackgroundColor(getResources().getColor(R.color.colorTrasn));
                genderStr="female";
            }
        });
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs before gender and field checks, so a tap can show the interstitial even
                // when the form is incomplete.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                // Set only by a calculation: when checkValidity fails, submit returns before the
                // category checks below.
                Float BMI2 =0.0f;
                // The two branches compute identically; only an empty genderStr falls through to
                // the toast and stops the handler.
                if(genderStr.length()>0 && genderStr.contains("male"))
                {
                    if(checkValidity())
                    {

                        String stWeight = edt_weight.getText().toString();
                        Float weight = Float.parseFloat(stWeight);

                        String stheight = edt_height.getText().toString();
                        // Height is typed in centimetres and divided by 100 to get metres, so 175
                        // becomes 1.75.
                        Float height = Float.parseFloat(stheight)/100;

                        // Weight over height squared: 70 / (1.75 * 1.75) = 70 / 3.0625 ≈ 22.857,
                        // which the 0.00 pattern shows as 22.86. A height of 0 is float division
                        // by zero and gives Infinity rather than an exception; a weight of 0 as
                        // well gives NaN.
                        Float BMI = weight/(height*height);
                        DecimalFormat form = new DecimalFormat("0.00");
                        String FormattedText = form.format(BMI);

                        tv_bmi_value.setText(FormattedText);
                        // Copied out so the category checks below, which sit outside both
                        // branches, can read the result.
                        BMI2 = BMI;

                    }else {
                        return;
                    }
                }
                else if(genderStr.length()>0 && genderStr.contains("female"))
                {
                    if(checkValidity())
                    {

                        String stWeight = edt_weight.getText().toString();
                        Float weight = Float.parseFloat(stWeight);

                        String stheight = edt_height.getText().toString();
                        Float height = Float.parseFloat(stheight)/100;

                        Float BMI = weight/(height*height);
                        DecimalFormat form = new DecimalFormat("0.00");
                        String FormattedText = form.format(BMI);

                        tv_bmi_value.setText(FormattedText);
                        BMI2 = BMI;

                    }else {
                        return;
                    }

                }else {
                    Toast.makeText(HomeActivity.this,"Plase select gender",Toast.LENGTH_SHORT).show();
                    return;
                }



                // These are separate ifs, not an else-if chain, so at a shared boundary more than
                // one matches and the last one wins: 17 ends as Underweight, 18.5 as Normal and 25
                // as Overweight. For 22.86 only the Normal test matches, Infinity passes only the
                // last test, and NaN matches none, so the label keeps its previous text.
                if(BMI2<=17){

                    tv_body_suggestion_description.setText("Serverely underweight");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                }  if(BMI2>=17 && BMI2<=18.5){

                    tv_body_suggestion_description.setText("Underweight");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                } if(BMI2>=18.5 && BMI2<=25){

                    tv_body_suggestion_description.setText("Normal");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                } if(BMI2>=25 && BMI2<=30){

                    tv_body_suggestion_description.setText("Overweight");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                }  if(BMI2>=30 && BMI2<=35){

                    tv_body_suggestion_description.setText("Obese Class |");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                } if(BMI2>=35 && BMI2<=40){

                    tv_body_suggestion_description.setText("Obese Class ||");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                } if(BMI2>=40){

                    tv_body_suggestion_description.setText("Obese Class |||");
                    tv_body_suggestion_description.setTextColor(getResources().getColor(R.color.action_bar));

                }


            }
        });
    }
    /**
     * Checks height, then weight, then age, and toasts only the first empty field found; then
     * toasts if height or weight is not a number. Returns false if any of these checks fails.
     */
    boolean checkValidity()
    {
        boolean check = true;
        if(edt_height.getText().length() == 0){
            Toast.makeText(HomeActivity.this,"Please enter height",Toast.LENGTH_SHORT).show();
            check = false;
        }else if(edt_weight.getText().length() == 0){
            Toast.makeText(HomeActivity.this,"Please enter weight",Toast.LENGTH_SHORT).show();
            check = false;
        }else if(edt_age.getText().length() == 0){
            Toast.makeText(HomeActivity.this,"Please enter age",Toast.LENGTH_SHORT).show();
            check = false;
        }else {
            // Parses height and weight only to test them; the values are thrown away, and the
            // submit handler parses them again. Age is checked only for being non-empty and is
            // never parsed.
            try {
                Float.parseFloat(edt_height.getText().toString());
                Float.parseFloat(edt_weight.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(HomeActivity.this,"Please enter a number",Toast.LENGTH_SHORT).show();
                check = false;
            }
        }
        return check;
    }
}
