/*
 * Drives the home screen's item picks with a simulated external presentation display attached, and
 * checks that the customer presentation dialog shows the cart's rows and total on that display.
 * The helper plugInDisplay registers the display, marks it as a presentation display and runs the
 * main looper's pending callbacks before any pick is made. The test then removes the display, adds
 * a new one, and checks that the next pick shows a presentation on the new display id that still
 * holds the earlier cart lines. The terminal is stopped in finally, so a failed assertion still
 * releases it.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.sale.CartJobsTest.findRow;
import static com.albezo.servio.sale.CartJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.sdk.cds.CustomerPresentation;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The customer display on a second screen of the GENERAL device, as the sale screen fills the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayJobsTest {

    @Test
    public void theCartsItemsAndTotalAreShownOnTheSecondDisplay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int displayId = plugInDisplay(app);
        RegisteredTerminal terminal = RegisteredTerminal.start(app);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            pick(home, "Coffee");
            pick(home, "Blueberry Muffin");

            // Takes whichever dialog was shown last; the next assertion fails if it is not the
            // customer presentation.
            Dialog presentation = ShadowDialog.getLatestDialog();
            assertEquals(CustomerPresentation.class, presentation.getClass());
            // added to the window manager, not only built
            assertTrue(presentation.getWindow().getDecorView().isAttachedToWindow());
            assertEquals(displayId, ((CustomerPresentation) presentation).getDisplay().getDisplayId());
            View screen = presentation.getWindow().getDecorView();
            // Measuring and laying out the decor view at the display's 1024 by 600 size lets the
            // RecyclerView create its row views, which findRow searches.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1024, 600);
            RecyclerView lines = presentation.findViewById(com.albezo.sdk.cds.R.id.transactionRcv);
            // Waits on the last item picked, then checks the earlier item without waiting.
            waitFor(() -> findRow(lines, "Blueberry Muffin") != null);
            assertNotNull(findRow(lines, "Coffee"));
            assertEquals("Total\n$6.23", ((TextView) presentation.findViewById(com.albezo.sdk.cds.R.id.totalTV)).getText().toString());

            // the screen unplugged and plugged in again: the next change shows the cart on it
            ShadowDisplayManager.removeDisplay(displayId);
            // Runs the removal callbacks so they are handled before the new display is added.
            ShadowLooper.idleMainLooper();
            int againId = plugInDisplay(app);
            pick(home, "Orange Juice");
            // The latest dialog is checked against the new id rather than the removed one.
            Dialog again = ShadowDialog.getLatestDialog();
            assertTrue(again.getWindow().getDecorView().isAttachedToWindow());
            assertEquals(againId, ((CustomerPresentation) again).getDisplay().getDisplayId());
            RecyclerView againLines = again.findViewById(com.albezo.sdk.cds.R.id.transactionRcv);
            waitFor(() -> findRow(againLines, "Orange Juice") != null);
            assertNotNull(findRow(againLines, "Coffee"));
        } finally {
            terminal.stop();
        }
    }

    private static int plugInDisplay(Application app) {
        // Returns the id the display manager assigns; the qualifiers give a 1024 by 600 dp screen.
        int displayId = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        // A presentation display: the media router's live-video route then picks it.
        shadowOf(app.getSystemService(DisplayManager.class).getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        // Re-applying the same qualifiers after setting the flag sends a display-changed event, so
        // listeners see the presentation flag.
        ShadowDisplayManager.changeDisplay(displayId, "w1024dp-h600dp");
        // Lets the queued display callbacks run on the main thread before the caller continues.
        ShadowLooper.idleMainLooper();
        return displayId;
    }
}
