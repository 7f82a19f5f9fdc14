/*
 * Stand-in for the controller board at the far end of the serial line: the device itself can't
 * be had here. It makes a pseudo-terminal pair with socat, leaves <port> for the program and talks
 * on its own end like the board: echo, login, reboot into the bootloader, run, and XMODEM uploads
 * of the firmware, web and config files, which it writes to <folder>.
 *
 * Start: java stubs/Board.java <port> <folder>
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A daemon reader thread feeds every byte from the board's end of the socat pair into the received
 * queue, and run() consumes that queue on the main thread. The bootloader flag decides which
 * commands are accepted: "xmodem firmware" and "run" only in the bootloader, and "reboot", "xmodem
 * web" and "xmodem configfile" only outside it. Each upload is saved under the command's last word
 * plus ".bin".
 */
public class Board {
    static final int SOH = 0x01, EOT = 0x04, ACK = 0x06, NAK = 0x15, CR = 0x0D;

    final BlockingQueue<Integer> received = new LinkedBlockingQueue<>();
    final OutputStream out;
    final File folder;
    boolean bootloader = false;

    Board(OutputStream out, File folder) {
        this.out = out;
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        File port = new File(args[0]);
        File own = new File(args[0] + ".board");
        File folder = new File(args[1]);
        folder.mkdirs();
        port.delete();
        own.delete();
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port,
                "pty,raw,echo=0,link=" + own).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(socat::destroy));
        for (int i = 0; i < 100 && !(port.exists() && own.exists()); i++) {
            Thread.sleep(50);
        }
        InputStream in = new FileInputStream(own);
        Board board = new Board(new FileOutputStream(own), folder);
        Thread reader = new Thread(() -> {
            try {
                for (int b = in.read(); b != -1; b = in.read()) {
                    board.received.add(b);
                }
            } catch (IOException e) {
                System.err.println("Board: " + e);
            }
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("Board ready on " + port);
        board.run();
    }

    void print(String text) throws IOException {
        out.write(text.getBytes());
        out.flush();
    }

    /** Reads a line up to a carriage return, echoing printable characters and CR as CR LF. */
    String readLine() throws Exception {
        StringBuilder line = new StringBuilder();
        for (int b = received.take(); b != CR; b = received.take()) {
            if (b >= 32 && b < 127) {
                out.write(b);
                out.flush();
                line.append((char) b);
            }
        }
        print("\r\n");
        return line.toString();
    }

    void login() throws Exception {
        while (true) {
            print("login: ");
            String user = readLine();
            if (user.equals("logout")) {
                continue;
            }
            print("Password: ");
            if (user.equals("admin") && readLine().equals("ADMIN")) {
                print("Welcome\r\n");
                return;
            }
            print("Login incorrect\r\n");
        }
    }

    void run() throws Exception {
        login();
        while (true) {
            print(bootloader ? "boot> " : "> ");
            String command = readLine();
            if (command.isEmpty()) {
                continue;
            }
            if (command.equals("logout")) {
                login();
            } else if (!bootloader && command.equals("reboot")) {
                reboot();
            } else if (bootloader && command.equals("run")) {
                bootloader = false;
                print("Starting application\r\n");
                login();
            } else if (command.equals(bootloader ? "xmodem firmware" : "xmodem web")
                    || (!bootloader && command.equals("xmodem configfile"))) {
                receive(command.substring("xmodem ".length()) + ".bin");
            } else {
                print("Bad command\r\n");
            }
        }
    }

    /** Counts down from 3, a second at a time; an x in that time stops in the bootloader. */
    void reboot() throws Exception {
        print("Press x to stop bootloader in: 3");
        for (int n = 2; n >= 0 && !bootloader; n--) {
            long end = System.currentTimeMillis() + 1000;
            for (long left = 1000; left > 0 && !bootloader; left = end - System.currentTimeMillis()) {
                Integer b = received.poll(left, TimeUnit.MILLISECONDS);
                bootloader = b != null && b == 'x';
            }
            if (n > 0 && !bootloader) {
                print(" " + n);
            }
        }
        print(bootloader ? "\r\nBootloader\r\n" : "\r\nStarting application\r\n");
        login();
    }

    /** Receives a file by XMODEM (128-byte blocks, 8-bit sum) and writes it to the folder. */
    void receive(String name) throws Exception {
        print("Please upload the file...\r\n");
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        Integer b;
        while ((b = received.poll(1, TimeUnit.SECONDS)) == null) {
            out.write(NAK);
            out.flush();
        }
        int expected = 1;
        for (; b != null && b != EOT; b = received.poll(10, TimeUnit.SECONDS)) {
            if (b != SOH) {
                continue;
            }
            byte[] block = new byte[131];
            int got = 0;
            Integer next;
            while (got < block.length && (next = received.poll(5, TimeUnit.SECONDS)) != null) {
                block[got++] = (byte) (int) next;
            }
            int sum = 0;
            for (int i = 2; i < 130; i++) {
                sum += block[i];
            }
            int number = block[0] & 0xFF;
            boolean good = got == block.length && (number ^ (block[1] & 0xFF)) == 0xFF
                    && (sum & 0xFF) == (block[130] & 0xFF);
            if (good && number == (expected & 0xFF)) {
                data.write(block, 2, 128);
                expected++;
            }
            out.write(good ? ACK : NAK);
            out.flush();
        }
        if (b == null) {
            print("\r\nTransfer timed out\r\n");
            return;
        }
        out.write(ACK);
        out.flush();
        Files.write(new File(folder, name).toPath(), data.toByteArray());
        print("\r\nReceived " + data.size() + " bytes\r\n");
    }
}
