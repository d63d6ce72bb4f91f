/*
 * Checks the controller screen under Robolectric, reaching it the way a user does: a click on the
 * first screen's control button, then building MainActivity from the intent that click recorded.
 * Each bar must open at its stream's seeded volume with that stream's maximum as its range. Moving
 * one bar must change only its own stream.
 */
package com.cylanor.headphone.booster.and.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] BARS = {R.id.seek_music, R.id.seek_ring, R.id.seek_alarm,
            R.id.seek_system, R.id.seek_voicecall};
    /**
     * Package-private so BoostTest shares this order; here index i also lines up with BARS.
     */
    static final int[] STREAMS = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING,
            AudioManager.STREAM_ALARM, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};

    @Test
    public void eachBarDrivesItsOwnStream() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        for (int i = 0; i < STREAMS.length; i++) {
            // Levels 1 to 5 give each stream a distinct value, so a bar bound to the wrong stream
            // would show the wrong progress.
            audio.setStreamVolume(STREAMS[i], i + 1, 0);
        }
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.findViewById(R.id.btn_controol).performClick();
        Intent started = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Building with the started intent hands MainActivity exactly the intent the click
        // produced.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        for (int i = 0; i < STREAMS.length; i++) {
            SeekBar bar = main.findViewById(BARS[i]);
            assertEquals(audio.getStreamMaxVolume(STREAMS[i]), bar.getMax());
            assertEquals(i + 1, bar.getProgress());
            // Opening the screen must leave every volume as seeded, which holds because initBar
            // sets progress before attaching its listener.
            assertEquals(i + 1, audio.getStreamVolume(STREAMS[i]));
        }
        ((SeekBar) main.findViewById(R.id.seek_alarm)).setProgress(6);
        for (int i = 0; i < STREAMS.length; i++) {
            // Worked case: setting the alarm bar to 6 fires its listener, so alarm reads 6 while
            // music 1, ring 2, system 4 and voice call 5 stay as seeded.
            assertEquals(STREAMS[i] == AudioManager.STREAM_ALARM ? 6 : i + 1,
                    audio.getStreamVolume(STREAMS[i]));
        }
    }
}
