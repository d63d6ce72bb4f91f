/*
 * Lets the user push one of five audio streams (alarm, music, ring, system, voice call) to its
 * maximum volume by tapping its icon, then fine-tune that same stream with one shared seek bar.
 * onCreate gets the AudioManager and the views, loads the first interstitial through ads() and
 * attaches a banner. onClick swaps the icon artwork, calls initBar to rebind Seek_Main to the
 * chosen stream, then sets that stream to its maximum. The interstitial field is shared state:
 * ads() must run before displayInterstitial, which shows the ad only once it has loaded, and the
 * paths that show the ad call ads() right afterwards to replace it.
 */
package com.cylanor.headphone.booster.and.controller;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Boost extends Activity implements View.OnClickListener {
    /**
     * Shared by every stream; the icon tapped last decides which stream its listener writes to.
     */
    SeekBar Seek_Main;

    /**
     * Assigned in onCreate and used by onClick and by the listeners built in initBar.
     */
    AudioManager audioManager = null;

    ImageView iv_music;
    ImageView iv_ring;
    ImageView iv_system;
    ImageView iv_voice;
    ImageView iv_Alarm;
    /**
     * Only its image changes, to mirror the chosen stream; no click listener is set on it.
     */
    ImageView iv_Upper;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;

    /**
     * Null until ads() first runs in onCreate, and replaced on each later ads() call.
     */
    InterstitialAd interstitial; // new ad interstitial

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        iv_Alarm = findViewById(R.id.iv_alarm);
        iv_music = findViewById(R.id.iv_music);
        iv_ring = findViewById(R.id.iv_ring);
        iv_system = findViewById(R.id.iv_system);
        iv_voice = findViewById(R.id.iv_voicecall);
        iv_Upper = findViewById(R.id.iv_Uper);

        iv_Alarm.setOnClickListener(this);
        iv_music.setOnClickListener(this);
        iv_ring.setOnClickListener(this);
        iv_system.setOnClickListener(this);
        iv_voice.setOnClickListener(this);

        Seek_Main = findViewById(R.id.seek_main);

        // Runs before any click can happen, so interstitial is non-null when onClick or onKeyDown
        // call displayInterstitial.
        ads();

        // The banner is built in code, appended to the RelativeLayout with id admob, and then
        // given a request to load.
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
        // Releases the banner before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same pattern: highlight the tapped icon, show its picture in
        // iv_Upper, rebind the bar, then raise the stream to its maximum with flags 0, so no
        // system volume panel or sound comes with the jump. Only the music, ring and system cases
        // also show and reload the interstitial.
        switch (v.getId()) {
            case R.id.iv_alarm:
                iv_Alarm.setBackgroundResource(R.drawable.alarmtwo);
                iv_Upper.setBackgroundResource(R.drawable.alaram);
                Toast.makeText(this, "Alarm Sound Is Boosted.",
                        Toast.LENGTH_LONG).show();
                // initBar runs before the volume is forced to maximum, so the bar starts at the
                // old volume; setting the bar's progress does not call setStreamVolume because
                // initBar detaches the old listener first and attaches the new one after setProgress.
                initBar(Seek_Main, AudioManager.STREAM_ALARM);
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
                break;
            case R.id.iv_music:
                iv_music.setBackgroundResource(R.drawable.musictwo);
                iv_Upper.setBackgroundResource(R.drawable.music);
                Toast.makeText(this, "Music Sound Is Boosted.",
                        Toast.LENGTH_LONG).show();
                initBar(Seek_Main, AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                displayInterstitial();
                ads();
                break;
            case R.id.iv_ring:
                iv_ring.setBackgroundResource(R.drawable.ringtwo);
                iv_Upper.setBackgroundResource(R.drawable.ring);
                Toast.makeText(this, "Ring Sound Is Boosted.",
                        Toast.LENGTH_LONG).show();
                initBar(Seek_Main, AudioManager.STREAM_RING);
                audioManager.setStreamVolume(AudioManager.STREAM_RING,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
                displayInterstitial();
                ads();
                break;
            case R.id.iv_system:
                iv_system.setBackgroundResource(R.drawable.systemtwo);
                iv_Upper.setBackgroundResource(R.drawable.system);
                Toast.makeText(this, "System Sound Is Boosted.",
                        Toast.LENGTH_LONG).show();
                initBar(Seek_Main, AudioManager.STREAM_SYSTEM);
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), 0);
                displayInterstitial();
                ads();
                break;
            case R.id.iv_voicecall:
                iv_voice.setBackgroundResource(R.drawable.voicetwo);
                iv_Upper.setBackgroundResource(R.drawable.voice);
                Toast.makeText(this, "Voice Call Volume Is Boosted.",
                        Toast.LENGTH_LONG).show();
                initBar(Seek_Main, AudioManager.STREAM_VOICE_CALL);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                break;
            default:
                break;
        }
    }

    /**
     * setMax comes before setProgress because SeekBar clamps progress to its current max. For
     * example, switching from a stream whose max is 7 to one at volume 10 of 15 would otherwise
     * leave the bar at 7.
     */
    private void initBar(SeekBar bar, final int stream) {
        bar.setOnSeekBarChangeListener(null);
        bar.setMax(audioManager.getStreamMaxVolume(stream));
        bar.setProgress(audioManager.getStreamVolume(stream));

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress,
                                          boolean fromUser) {
                // Fires for user drags and for programmatic changes alike, since fromUser is
                // ignored. FLAG_PLAY_SOUND plays a feedback tone at the new level. The stream is
                // captured on each initBar call, so every rebinding writes only to its own stream.
                audioManager.setStreamVolume(stream, progress,
                        AudioManager.FLAG_PLAY_SOUND);
            }
        });
    }

    /**
     * Uses its own local AudioManager rather than the field and raises only STREAM_MUSIC.
     * FLAG_SHOW_UI makes the system volume panel appear.
     */
    public void volMax() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                AudioManager.FLAG_SHOW_UI);
    }

    public void displayInterstitial() {
        // Does nothing if the current ad has not finished loading, for example right after ads()
        // was called.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void ads() {
        // Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        // Create ad request
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial
        interstitial.loadAd(interstitialRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, tries to show the interstitial and reloads it. It returns
        // true so the default back handling is skipped; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            displayInterstitial();
            ads();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
