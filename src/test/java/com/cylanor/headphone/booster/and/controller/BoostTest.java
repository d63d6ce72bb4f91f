/*
 * Checks the boost screen under Robolectric. Each of the five streams gets a distinct volume
 * before the screen opens. A click on a stream's image must then raise only that stream to its
 * maximum, show that stream's toast, swap its image and move the shared seek bar over to it.
 * IMAGES, STREAMS, PLAIN, BOOSTED and TOASTS are parallel arrays indexed by the same position.
 * Further tests check that the bar follows the last picked stream, that volMax raises music, and
 * that back closes the screen.
 */
package com.cylanor.headphone.booster.and.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    private static final int[] IMAGES = {R.id.iv_music, R.id.iv_ring, R.id.iv_alarm,
            R.id.iv_system, R.id.iv_voicecall};
    /**
     * Reusing MainActivityTest's order keeps index i pointing at the same stream in every array
     * here; reordering either side breaks the pairing.
     */
    private static final int[] STREAMS = MainActivityTest.STREAMS;
    private static final int[] PLAIN = {R.drawable.music, R.drawable.ring, R.drawable.alaram,
            R.drawable.system, R.drawable.voice};
    private static final int[] BOOSTED = {R.drawable.musictwo, R.drawable.ringtwo,
            R.drawable.alarmtwo, R.drawable.systemtwo, R.drawable.voicetwo};
    private static final String[] TOASTS = {"Music Sound Is Boosted.", "Ring Sound Is Boosted.",
            "Alarm Sound Is Boosted.", "System Sound Is Boosted.", "Voice Call Volume Is Boosted."};

    private AudioManager audio;
    private Boost boost;

    @Before
    public void setUp() {
        audio = (AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        for (int i = 0; i < STREAMS.length; i++) {
            // Stream i is seeded at volume i + 1 (1 to 5), so every stream starts at its own level
            // and any stream a click wrongly touches stands out; flag 0 requests no UI or sound.
            audio.setStreamVolume(STREAMS[i], i + 1, 0);
        }
        // Seeding comes before setup, which drives the activity through create, start and resume,
        // so anything the screen reads while starting already sees these levels.
        boost = Robolectric.buildActivity(Boost.class).setup().get();
    }

    /**
     * Returns the drawable resource id a view's background was created from, read through
     * Robolectric's shadow, so images compare by resource id.
     */
    private static int drawn(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachImageBoostsItsStreamAlone() {
        SeekBar bar = boost.findViewById(R.id.seek_main);
        for (int i = 0; i < STREAMS.length; i++) {
            boost.findViewById(IMAGES[i]).performClick();
            for (int j = 0; j < STREAMS.length; j++) {
                // Worked case: after the click at i = 1 (ring), music and ring (j ≤ 1) must read
                // their maxima, while alarm stays 3, system 4 and voice call 5 as seeded.
                assertEquals(j <= i ? audio.getStreamMaxVolume(STREAMS[j]) : j + 1,
                        audio.getStreamVolume(STREAMS[j]));
            }
            assertEquals(TOASTS[i], ShadowToast.getTextOfLatestToast());
            assertEquals(BOOSTED[i], drawn(boost.findViewById(IMAGES[i])));
            assertEquals(PLAIN[i], drawn(boost.findViewById(R.id.iv_Uper)));
            // The shared bar is expected to take the picked stream's range, and its progress the
            // level seeded for that stream in setUp.
            assertEquals(audio.getStreamMaxVolume(STREAMS[i]), bar.getMax());
            assertEquals(i + 1, bar.getProgress());
        }
    }

    @Test
    public void barDrivesTheLastPickedStream() {
        boost.findViewById(R.id.iv_music).performClick();
        // Music is lowered to 4 after being picked, so the next click can show that choosing ring
        // leaves music's volume alone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        boost.findViewById(R.id.iv_ring).performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        ((SeekBar) boost.findViewById(R.id.seek_main)).setProgress(5);
        // Moving the bar to 5 must drive ring, the last picked stream, and leave music at 4.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void backFinishesAndVolMaxRaisesMusic() {
        boost.volMax();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The back key must be consumed, returning true, and finish the screen.
        assertTrue(boost.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(boost.isFinishing());
    }
}
