package com.cylanor.headphone.booster.and.controller;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

/**
 * Controller screen: one seek bar for each audio stream that the boost screen knows, each bar
 * driving its own stream.
 */
public class MainActivity extends Activity {
    AudioManager audioManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Must be set before the initBar calls below, which all read it.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        initBar(findViewById(R.id.seek_music), AudioManager.STREAM_MUSIC);
        initBar(findViewById(R.id.seek_ring), AudioManager.STREAM_RING);
        initBar(findViewById(R.id.seek_alarm), AudioManager.STREAM_ALARM);
        initBar(findViewById(R.id.seek_system), AudioManager.STREAM_SYSTEM);
        initBar(findViewById(R.id.seek_voicecall), AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * Opens the bar at its stream's volume, with the stream's maximum as its max; the listener is
     * attached after setProgress, so opening the screen changes no volume.
     */
    private void initBar(SeekBar bar, final int stream) {
        // SeekBar clamps progress to its current max, so the max is set first.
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
                // This runs for setProgress calls from code as well as drags, since fromUser is
                // not checked, so any later setProgress moves the stream. FLAG_PLAY_SOUND plays a
                // sound on each change.
                audioManager.setStreamVolume(stream, progress,
                        AudioManager.FLAG_PLAY_SOUND);
            }
        });
    }
}
