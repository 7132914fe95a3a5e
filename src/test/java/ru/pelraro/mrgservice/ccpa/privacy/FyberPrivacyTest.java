/*
 * Checks that FyberPrivacy passes each choice to InneractiveAdManager.setUSPrivacyString, which
 * logs the string under its own tag, so the calls are read back from the log.
 */
package ru.pelraro.mrgservice.ccpa.privacy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FyberPrivacyTest {
    @Test
    public void choicesReachFyberInOrder() {
        FyberPrivacy privacy = new FyberPrivacy(Robolectric.buildActivity(Activity.class).setup().get());
        privacy.allowShareData();
        privacy.preventShareData();
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("InneractiveAdManager");
        assertEquals(2, sent.size());
        // Allowing sends 1YN- and preventing sends 1YY-: only the third character changes from N
        // to Y, and the log order shows the call order.
        assertEquals("US privacy string: 1YN-", sent.get(0).msg);
        assertEquals("US privacy string: 1YY-", sent.get(1).msg);
    }
}
