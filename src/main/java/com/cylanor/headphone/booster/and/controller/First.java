/*
 * Serves as a two-button menu: one button opens MainActivity, the other opens Boost, and each tap
 * also tries to show an interstitial and then loads a replacement. It uses the same ad wiring as
 * Boost: ads() in onCreate creates the first interstitial before any handler can call
 * displayInterstitial, a banner is added to the admob container, and onDestroy releases it. The
 * back key does not close the screen directly; it opens a confirmation dialog whose Yes button
 * finishes the activity.
 */
package com.cylanor.headphone.booster.and.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class First extends Activity implements View.OnClickListener {
    Button btn_control;
    Button btn_Boost;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private AdView adView;

    /**
     * Null until ads() runs in onCreate; each later ads() call replaces it.
     */
    InterstitialAd interstitial; // new ad interstitial

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        // These ids must match the case labels in onClick, which switches on the clicked view's
        // id.
        btn_control = findViewById(R.id.btn_controol);
        btn_Boost = findViewById(R.id.btn_boost);

        btn_control.setOnClickListener(this);
        btn_Boost.setOnClickListener(this);

        ads();

        // Create the adView
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        RelativeLayout layout1 = findViewById(R.id.admob);

        layout1.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // startActivity runs before displayInterstitial, and ads() follows so the next tap has a
        // fresh ad loading.
        switch (v.getId()) {
            case R.id.btn_controol:
                Intent ii = new Intent(First.this, MainActivity.class);
                startActivity(ii);
                displayInterstitial();
                ads();
                break;
            case R.id.btn_boost:
                Intent i = new Intent(First.this, Boost.class);
                startActivity(i);
                displayInterstitial();
                ads();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the ad only when the current instance reports it has loaded; otherwise the call is
     * silently skipped.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Each call replaces the field with a new InterstitialAd and starts loading it, dropping any
     * earlier instance.
     */
    public void ads() {
        // Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        // Create ad request
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial
        interstitial.loadAd(interstitialRequest);
    }

    /**
     * Returning true consumes the back press, so the activity stays open until the user picks Yes
     * in the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Set Dialog Title
            builder.setTitle("Confirm");

            // Set Dialog Message
            builder.setMessage("Are you sure you want to exit now?")

                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {

                                // Yes finishes the activity, still tries to show the current
                                // interstitial, and then reloads it.
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                    finish();
                                    displayInterstitial();
                                    ads();
                                }
                            })

                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {

                                // Cancel only closes the dialog and leaves the activity open, but
                                // it runs the same show-then-reload ad step.
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                    // close the dialog box
                                    dialog.dismiss();
                                    displayInterstitial();
                                    ads();
                                }
                            });

            // Create the Dialog here
            builder.show();

            return true;
        }
        // Keys other than back get the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
