/*
 * Exercises DialogUtils' confirm and select dialogs under Robolectric. Each dialog is shown on a
 * freshly set-up activity and fetched back with ShadowDialog.getLatestDialog. The test then clicks
 * its buttons or list rows by view id and records what the listeners receive.
 */
package com.albezo.servio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.albezo.servio.R;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.custom.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsChoiceTest {

    @Test
    public void confirmDialogHandsTheTappedButtonToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        DialogUtils.showConfirmMessageDialog(activity, "Delete?", "Yes", "No",
                d -> heard.add("cancel"), d -> heard.add("ok"));
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.alertConfirmBtn).performClick();

        // A single entry, ok, proves the cancel listener did not fire as well. The dialog must
        // also have been dismissed.
        assertEquals(1, heard.size());
        assertEquals("ok", heard.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectDialogWaitsForAChoiceAndHandsOverItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        // chosen::add receives the index of the picked row; the cancel listener here does nothing.
        DialogUtils.showSelectDialog(activity, "Table", chosen::add, which -> { },
                new String[]{"A1", "A2", "A3"});
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming with nothing chosen keeps the dialog up and tells no one.
        dialog.findViewById(R.id.alertConfirmBtn).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(chosen.isEmpty());

        ListView list = dialog.findViewById(R.id.alertSelectLv);
        // Clicks position 1 (A2), using the adapter's own view for that row, so that the confirm
        // that follows hands over index 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        dialog.findViewById(R.id.alertConfirmBtn).performClick();

        assertEquals(1, chosen.size());
        assertEquals(1, (int) chosen.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectDialogClosesOnCancelWhenNoCancelListenerIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With null as the cancel listener, the cancel button must still close the dialog.
        DialogUtils.showSelectDialog(activity, "Table", which -> { }, null, new String[]{"A1", "A2"});
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.alertCancelBtn).performClick();

        assertFalse(dialog.isShowing());
    }
}
