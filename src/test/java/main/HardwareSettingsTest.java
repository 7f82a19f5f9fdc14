/*
 * Starts the hardware-settings frame through its main, polls until it is visible, then on the
 * event thread checks its icon, a picture 271 pixels wide, the formula and linearization labels,
 * and that a window-closing event disposes it. Polling is needed because the frame may be shown
 * later through the event queue.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import org.junit.Test;

public class HardwareSettingsTest {

    @Test
    public void opensWithItsResourcesAndClosesWithTheCloseBox() throws Exception {
        ChangeHardwareSettingsFrame.main(new String[0]);
        assertTrue(Ui.waitFor(() -> Ui.frame(ChangeHardwareSettingsFrame.class) != null, 10000));
        Ui.onEdt(() -> {
            ChangeHardwareSettingsFrame frame = Ui.frame(ChangeHardwareSettingsFrame.class);
            assertNotNull(frame.getIconImage());
            assertEquals(271, frame.picture.getWidth(null));
            assertTrue(frame.jLabel4.getText().contains("y = L[(M*x + B*10<sup>k1</sup>)*10<sup>k2</sup>]"));
            assertTrue(frame.jLabel5.getText().contains("linearization"));
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            assertFalse(frame.isDisplayable());
        });
    }
}
