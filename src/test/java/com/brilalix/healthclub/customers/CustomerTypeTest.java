/*
 * Opens CustomerTypeActivity with PARA_TYPE set to "outer" and checks that rb_2 starts checked. It
 * then taps rb_3 and presses back. Back alone returns the pick: RESULT_OK with "natural" under the
 * same PARA_TYPE key, and the activity finishes.
 */
package com.brilalix.healthclub.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.activity.CustomerTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a customer's type: the given one is checked, the picked one goes back. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTypeTest {

    @Test
    public void thePickedTypeGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerTypeActivity.class)
                .putExtra(CustomerTypeActivity.PARA_TYPE, "outer");
        CustomerTypeActivity screen = Robolectric.buildActivity(CustomerTypeActivity.class, intent).setup().get();
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_2)).isChecked());

        screen.findViewById(R.id.rb_3).performClick();
        // No confirm button is pressed; going back is what sets the result.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result comes back under the same key that carried the input.
        assertEquals("natural", shadowOf(screen).getResultIntent().getStringExtra(CustomerTypeActivity.PARA_TYPE));
        assertTrue(screen.isFinishing());
    }
}
