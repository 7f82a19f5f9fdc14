/*
 * A socat pair of pseudo-terminals lets the program connect to PORT while the test plays the
 * receiver on the far end, reading and writing raw bytes. startWebUpload connects, picks a
 * one-block web file and clicks Send. It then waits for the "xmodem web" command and answers with
 * the prompt and a NAK, which starts the transfer. From there the tests give no answer, or ACK and
 * NAK in a set order, and check what the sender does.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The XMODEM sender's error paths, against a receiver that the test plays on a socat pseudo-terminal. */
public class XmodemTest {

    static final File PORT = new File("target/ttyReceiver").getAbsoluteFile();
    static final File FAR = new File(PORT.getPath() + ".far");
    static Process socat;

    InputStream in;
    OutputStream out;
    Send window;

    @BeforeClass
    public static void startPort() throws Exception {
        // raw with echo=0 passes bytes unchanged and sends nothing back on its own.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + PORT, "pty,raw,echo=0,link=" + FAR)
                .inheritIO().start();
        // socat creates its links asynchronously, so both are polled for.
        assertTrue(Ui.waitFor(() -> PORT.exists() && FAR.exists(), 5000));
    }

    @AfterClass
    public static void stopPort() throws Exception {
        socat.destroy();
        socat.waitFor();
    }

    @After
    public void close() throws Exception {
        // Disconnect releases the port before the frames are disposed; the test's streams are
        // closed last.
        Ui.onEdt(() -> window.Disconnect.doClick());
        Ui.closeAll();
        in.close();
        out.close();
    }

    /** Connects, sends a one-block web file and answers "xmodem web" as the board does, up to the first NAK. */
    void startWebUpload() throws Exception {
        File html = new File("target/upload/one.html").getAbsoluteFile();
        html.getParentFile().mkdirs();
        Files.write(html.toPath(), "<p>one block</p>".getBytes());
        in = new FileInputStream(FAR);
        out = new FileOutputStream(FAR);
        // Set before each start so that Refresh lists this port.
        System.setProperty("gnu.io.rxtx.SerialPorts", PORT.getPath());
        TwoWaySerialComm serial = Ui.start();
        window = TwoWaySerialComm.window;
        Ui.onEdt(() -> {
            window.refreshButton.doClick();
            window.portsList.setSelectedValue(PORT.getPath(), false);
            window.connectButton.doClick();
            window.webCheckBox.doClick();
        });
        BoardTest.choose(window.webBrowseButton, serial.webChooser, html);
        Ui.onEdt(() -> window.sendButton.doClick());
        String line = "";
        // Reads one byte at a time until the command ends with CR; anything sent earlier, such as
        // login attempts, is read and ignored.
        while (!line.endsWith("xmodem web\r")) {
            line += (char) in.read();
        }
        out.write("Please upload the file...\r\n".getBytes());
        // The NAK is the receiver's request to start a transfer with 8-bit checksums.
        out.write(0x15);
    }

    /** Reads one block: SOH, block number 1, its complement, 128 bytes and the checksum. */
    void readBlock() throws Exception {
        // 132 bytes: SOH, block number, complement, 128 data bytes and the checksum; the loop
        // repeats because read may return fewer bytes.
        byte[] block = new byte[132];
        for (int got = 0; got < block.length; got += in.read(block, got, block.length - got)) {
        }
        assertEquals(0x01, block[0]);
        assertEquals(0x01, block[1]);
    }

    @Test(timeout = 60000)
    public void aBlockWithoutAnswerIsSentTenTimesThenTheUploadStops() throws Exception {
        startWebUpload();
        // The test never answers, so these reads are ten sends of block 1.
        for (int i = 0; i < 10; i++) {
            readBlock();
        }
        assertTrue(Ui.waitFor(() -> window.sendButton.isEnabled() && window.terminal.getText().endsWith(
                " Too many errors sending the same package.\n"), 10000));
        // Four quiet seconds with nothing waiting show the sender sent neither an EOT nor an
        // eleventh block.
        Thread.sleep(4000);
        assertEquals("no EOT nor more blocks", 0, in.available());
    }

    @Test(timeout = 30000)
    public void anEotThatIsNotAcknowledgedIsSentAgain() throws Exception {
        startWebUpload();
        readBlock();
        // After the ACK the sender must send EOT; a NAK to it must bring a second EOT, and the
        // final ACK must end the upload and enable Send again.
        out.write(0x06);
        assertEquals(0x04, in.read());
        out.write(0x15);
        assertEquals(0x04, in.read());
        out.write(0x06);
        assertTrue(Ui.waitFor(() -> window.sendButton.isEnabled(), 10000));
    }
}
