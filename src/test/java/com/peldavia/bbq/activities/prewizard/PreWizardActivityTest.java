/*
 * Checks the wizard intro: its title comes from the Language table, Start launches WizardActivity,
 * and the back control finishes the intro.
 */
package com.peldavia.bbq.activities.prewizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.wizard.WizardActivity;
import com.peldavia.bbq.common.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreWizardActivityTest {

    // The intro shows its texts; Start opens the wizard, back closes the intro.
    @Test
    public void startOpensTheWizard() {
        PreWizardActivity activity = Robolectric.buildActivity(PreWizardActivity.class).setup().get();
        // The expected title is read from Language rather than written out, so the check holds in
        // whatever language the table returns.
        assertEquals(Language.getInstacnce().getlang("prewizard_title"),
                ((TextView) activity.findViewById(R.id.textView9)).getText().toString());

        activity.findViewById(R.id.btStart).performClick();
        assertEquals(WizardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records the wizard's intent without launching it, so the intro stays the
        // activity under test for the back click.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
