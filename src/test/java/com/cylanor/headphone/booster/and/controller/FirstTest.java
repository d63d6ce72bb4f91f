/*
 * Checks the first screen under Robolectric. Its boost button must start the Boost activity. The
 * back key must open a dialog titled "Confirm", whose negative button dismisses it and keeps the
 * screen, while its positive button finishes the screen.
 */
package com.cylanor.headphone.booster.and.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {
    @Test
    public void boostButtonOpensBoost() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.findViewById(R.id.btn_boost).performClick();
        // getNextStartedActivity pops the intent Robolectric recorded from startActivity, so the
        // check sees which class the click asked for without launching it.
        assertEquals(Boost.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToConfirmAndOnlyYesExits() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the button handlers posted before the dialog and
        // screen state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());

        // Back is pressed again, so the latest dialog is fetched afresh rather than reusing the
        // dismissed one.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
    }
}
