/*
 * Opens the program's windows and works its sensor picker. OK must write the chosen sensors'
 * records to serial.writeToSerial in table order, and Cancel must leave them unchanged. Ticking
 * the config-file box with no sensor chosen must show a warning and untick it. Exiting on close of
 * the serial window is checked in a child JVM that runs this class's main.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

public class StartTest {

    TwoWaySerialComm serial;
    AddRemoveSensors picker;

    void start() throws Exception {
        serial = Ui.start();
        picker = Ui.frame(AddRemoveSensors.class);
    }

    @After
    public void close() throws Exception {
        Ui.closeAll();
    }

    @Test
    public void okWritesTheSelectedRecordsInTableOrderAndCancelChangesNothing() throws Exception {
        start();
        Ui.onEdt(() -> {
            assertTrue(TwoWaySerialComm.window.isVisible());
            // Sensor 3 is moved before sensor 1, yet the expected bytes hold record 1 before
            // record 3, so OK writes in sorted table order rather than selection order.
            picker.sensorLst1.setRowSelectionInterval(2, 2);
            Ui.button(picker, ">>").doClick();
            picker.sensorLst1.setRowSelectionInterval(0, 0);
            Ui.button(picker, ">>").doClick();
            Ui.button(picker, "OK").doClick();
            assertFalse(picker.isVisible());

            Map<Integer, Object> sensors = Send.availableSensors();
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            ((SDR_Type_01h) sensors.get(1)).writeFile(expected);
            ((SDR_Type_12h) sensors.get(3)).writeFile(expected);
            assertArrayEquals(expected.toByteArray(), serial.writeToSerial.toByteArray());

            TwoWaySerialComm.window.configfileCheckBox.doClick();
            assertTrue(TwoWaySerialComm.window.configfileCheckBox.isSelected());
            // With sensors chosen, ticking the box must also set the serial side's configfileWrite
            // flag.
            assertTrue(serial.configfileWrite);

            // Reopening the picker, moving one more sensor and cancelling must leave the written
            // bytes as they were.
            picker.setVisible(true);
            picker.sensorLst1.setRowSelectionInterval(0, 0);
            Ui.button(picker, ">>").doClick();
            Ui.button(picker, "Cancel").doClick();
            assertFalse(picker.isVisible());
            assertArrayEquals(expected.toByteArray(), serial.writeToSerial.toByteArray());
        });
    }

    /**
     * Returns the first visible dialog among all windows, or null if none is showing.
     */
    static JDialog dialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isVisible()) {
                return (JDialog) w;
            }
        }
        return null;
    }

    @Test
    public void configFileIsRefusedWhileNoSensorIsSelected() throws Exception {
        start();
        // OK with nothing moved leaves the chosen list empty.
        Ui.onEdt(() -> Ui.button(picker, "OK").doClick());
        // invokeLater because the modal warning would keep doClick, and so invokeAndWait, from
        // returning until it is dismissed.
        EventQueue.invokeLater(() -> TwoWaySerialComm.window.configfileCheckBox.doClick());
        assertTrue(Ui.waitFor(() -> dialog() != null, 10000));
        Ui.onEdt(() -> {
            JDialog warning = dialog();
            assertEquals("Sensor list is empty.",
                    ((JOptionPane) warning.getContentPane().getComponent(0)).getMessage());
            Ui.button(warning, "OK").doClick();
        });
        // The checkbox handler ends only after the dialog closes, so its result is polled.
        assertTrue(Ui.waitFor(() -> !TwoWaySerialComm.window.configfileCheckBox.isSelected(), 5000));
        assertFalse(serial.configfileWrite);
    }

    @Test
    public void closingTheSerialWindowEndsTheProgram() throws Exception {
        // A separate JVM is used because main ends with System.exit. The test passes only if
        // closing the window ends that JVM with status 0 within the ten seconds main waits.
        Process program = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), StartTest.class.getName())
                .inheritIO().start();
        assertEquals(0, program.waitFor());
    }

    /** Starts the program, then closes the serial window; exits with 3 if the program lives on. */
    public static void main(String[] args) throws Exception {
        Send.main(args);
        Ui.waitFor(() -> Ui.frame(Send.class) != null && Ui.frame(AddRemoveSensors.class) != null, 20000);
        Ui.onEdt(() -> Ui.frame(Send.class).dispatchEvent(
                new WindowEvent(Ui.frame(Send.class), WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(10000);
        System.exit(3);
    }
}
