/*
 * Runs the board program in stubs/Board.java as a child JVM on a socat pseudo-terminal once for
 * the class, then each test opens the program's windows through Ui, clicks their controls on the
 * event thread and polls the terminal text until an expected ending appears. Connect, login and
 * typed commands are checked first, then a reboot into the bootloader with three XMODEM uploads
 * whose received files are compared byte by byte. A last test checks the messages shown when no
 * port or file is chosen. Frames are disposed after every test, so each test starts from fresh
 * windows.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Connect and login, commands and uploads, run against the device stand-in in stubs/ on a socat pseudo-terminal. */
public class BoardTest {

    /**
     * The same absolute path goes to the board process as the link to create and to the port list
     * as the value to select; RECEIVED is the folder where the board writes uploaded files for the
     * upload test to read back.
     */
    static final File PORT = new File("target/ttyBoard").getAbsoluteFile();
    static final File RECEIVED = new File("target/board").getAbsoluteFile();
    static Process board;

    TwoWaySerialComm serial;
    Send window;

    @BeforeClass
    public static void startBoard() throws Exception {
        // Launches the running JDK's java in single-file source mode; stderr is inherited so board
        // errors show in the test output, while stdout stays a pipe for the ready line.
        board = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/Board.java", PORT.getPath(), RECEIVED.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the board prints its first line, which it does only after both
        // pseudo-terminal links exist, so no test opens the port too early.
        String ready = new BufferedReader(new InputStreamReader(board.getInputStream())).readLine();
        assertTrue(ready, ready.startsWith("Board ready"));
        // RXTX reads this property to decide which ports to list, so the pseudo-terminal appears
        // after Refresh.
        System.setProperty("gnu.io.rxtx.SerialPorts", PORT.getPath());
    }

    @AfterClass
    public static void stopBoard() throws Exception {
        // waitFor makes sure the board has ended before the next test class, which may use socat
        // itself.
        board.destroy();
        board.waitFor();
    }

    @After
    public void close() throws Exception {
        Ui.closeAll();
    }

    String terminal() {
        return window.terminal.getText();
    }

    /**
     * Polls for up to 60 seconds; on timeout the assertion message is the whole terminal text.
     */
    void waitForTerminal(String end) throws Exception {
        assertTrue(terminal(), Ui.waitFor(() -> terminal().endsWith(end), 60000));
    }

    /** Refresh, choose the port and 38400, Connect: the program logs in. */
    void connect() throws Exception {
        // Ui.start runs Send.start on the event thread; the window is then read from the static
        // field the test expects start to set.
        serial = Ui.start();
        window = TwoWaySerialComm.window;
        Ui.onEdt(() -> {
            // Refresh must come first so that the list holds the port before it is selected by its
            // path string.
            window.refreshButton.doClick();
            window.portsList.setSelectedValue(PORT.getPath(), false);
            window.speed_38400.doClick();
            window.connectButton.doClick();
        });
        // The board ends lines with CR LF, and the expected text shows each of them as a single
        // newline.
        waitForTerminal("Password: ADMIN\nWelcome\n> ");
    }

    @Test
    public void connectsRunsCommandsAndDisconnects() throws Exception {
        connect();
        assertEquals(38400, serial.serialPort.getBaudRate());
        // Reconnecting must log in again, so only the tail from "Welcome" is checked.
        Ui.onEdt(() -> window.Disconnect.doClick());
        Ui.onEdt(() -> window.connectButton.doClick());
        waitForTerminal("Welcome\n> ");

        Ui.onEdt(() -> {
            window.comm.setText("hello");
            // Enter is sent straight to the input box, and it must send the command just as the
            // Execute button does.
            window.comm.dispatchEvent(new KeyEvent(window.comm, KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        waitForTerminal("> hello\nBad command\n> ");
        Ui.onEdt(() -> {
            window.comm.setText("status");
            window.executeButton.doClick();
            assertEquals("", window.comm.getText());
        });
        waitForTerminal("> status\nBad command\n> ");
        // The short pause lets any doubled or late output arrive before the full tail is checked,
        // so each command must have been sent exactly once.
        Thread.sleep(500);
        assertTrue(terminal(), terminal().endsWith("Welcome\n> hello\nBad command\n> status\nBad command\n> "));

        Ui.onEdt(() -> {
            window.clearButton.doClick();
            assertEquals("", terminal());
            window.Disconnect.doClick();
            // Clear ran first, so the terminal must hold only the disconnect line, leading space
            // included.
            assertEquals(" Port " + PORT + " disconnected.\n", terminal());
        });
    }

    /** Chooses the file with the box's "..." chooser, as a user does. */
    static void choose(AbstractButton browse, JFileChooser chooser, File file) throws Exception {
        // invokeLater, not onEdt, because a modal chooser shown inside doClick would keep
        // invokeAndWait from returning; the test thread polls until the chooser is showing and
        // approves it on the event thread.
        EventQueue.invokeLater(() -> browse.doClick());
        assertTrue(Ui.waitFor(() -> chooser.isShowing(), 10000));
        Ui.onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Rounds the length up to a multiple of 128 and fills the gap with 0xFF, the padding expected
     * in the last XMODEM block: 300 bytes gives 384 with bytes 300 to 383 set to 0xFF, 200 gives
     * 256, and 128 stays 128.
     */
    static byte[] padded(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length + 127) / 128 * 128);
        Arrays.fill(padded, data.length, padded.length, (byte) 0xFF);
        return padded;
    }

    @Test
    public void uploadsFirmwareWebAndConfigFileByXmodem() throws Exception {
        File upload = new File("target/upload").getAbsoluteFile();
        upload.mkdirs();
        // The fixed seeds make the data reproducible, and 300 and 200 are not multiples of 128, so
        // padding is exercised.
        byte[] firmware = new byte[300];
        byte[] web = new byte[200];
        new Random(1).nextBytes(firmware);
        new Random(2).nextBytes(web);
        File firm = new File(upload, "a.firm");
        File html = new File(upload, "page.html");
        Files.write(firm.toPath(), firmware);
        Files.write(html.toPath(), web);
        // Deleting earlier results keeps a file left from a previous run from passing the
        // comparisons.
        for (String name : new String[] {"firmware.bin", "web.bin", "configfile.bin"}) {
            new File(RECEIVED, name).delete();
        }

        connect();
        AddRemoveSensors picker = Ui.frame(AddRemoveSensors.class);
        Ui.onEdt(() -> {
            picker.sensorLst1.setRowSelectionInterval(0, 1);
            Ui.button(picker, ">>").doClick();
            Ui.button(picker, "OK").doClick();
            window.firmwareCheckbox.doClick();
            window.webCheckBox.doClick();
            window.configfileCheckBox.doClick();
        });
        choose(window.firmwareBrowseButton, serial.firmwareChooser, firm);
        choose(window.webBrowseButton, serial.webChooser, html);
        // Taken after OK in the picker, these are the bytes expected to arrive as configfile.bin.
        byte[] config = serial.writeToSerial.toByteArray();
        Ui.onEdt(() -> {
            // Clearing first makes the transcript checked below start at "reboot".
            window.clearButton.doClick();
            window.sendButton.doClick();
            window.sendButton.doClick();
        });

        waitForTerminal("> xmodem configfile\nPlease upload the file...\n\nReceived "
                + padded(config).length + " bytes\n> ");
        assertArrayEquals(padded(firmware), Files.readAllBytes(new File(RECEIVED, "firmware.bin").toPath()));
        assertArrayEquals(padded(web), Files.readAllBytes(new File(RECEIVED, "web.bin").toPath()));
        assertArrayEquals(padded(config), Files.readAllBytes(new File(RECEIVED, "configfile.bin").toPath()));
        // (?s) lets .* cross newlines. The countdown shows only "3", so the x must have arrived
        // within the first second. The firmware goes up in the bootloader, and the web and config
        // files after "run" and a new login.
        assertTrue(terminal(), terminal().matches("(?s)reboot\nPress x to stop bootloader in: 3\nBootloader\n"
                + ".*boot> xmodem firmware\n.*boot> run\n.*Welcome\n> xmodem web\n.*> xmodem configfile\n.*"));
        Ui.onEdt(() -> window.Disconnect.doClick());
    }

    @Test
    public void connectWithoutPortAndSendWithoutFilesSayWhatIsMissing() throws Exception {
        // No port is chosen and no file is picked before Connect and Send are clicked.
        serial = Ui.start();
        window = TwoWaySerialComm.window;
        Ui.onEdt(() -> {
            window.connectButton.doClick();
            window.firmwareCheckbox.doClick();
            window.webCheckBox.doClick();
            window.sendButton.doClick();
        });
        // Waiting for the last message and then comparing the whole text checks the order of the
        // messages and that nothing else was written.
        waitForTerminal(" Web file not found.\n");
        assertEquals(" Please select a port (if available)\n"
                + " There were errors with the firmware file. \n Web file not found.\n", terminal());
    }
}
