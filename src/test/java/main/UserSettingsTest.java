/*
 * Fills a 195-byte block with byte i equal to i, so each parsed field shows by its values which
 * offsets user_settings takes it from. The expected ranges leave some bytes unused between fields,
 * such as byte 23 and bytes 28 to 31.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class UserSettingsTest {

    @Test
    public void takesTheSettingsBlockApartIntoItsFields() {
        byte[] block = new byte[195];
        for (int i = 0; i < block.length; i++) {
            // Values above 127 wrap to negative bytes, but both sides of every comparison are
            // bytes, so they still match.
            block[i] = (byte) i;
        }
        user_settings s = new user_settings(block);
        assertEquals(0, s.index);
        assertArrayEquals(Arrays.copyOfRange(block, 1, 12), s.userPasword);
        assertArrayEquals(Arrays.copyOfRange(block, 12, 23), s.adminPassword);
        // The IP address must be bytes 24 to 27, holding the values 24, 25, 26 and 27.
        assertArrayEquals(Arrays.copyOfRange(block, 24, 28), s.ipAddress);
        assertArrayEquals(Arrays.copyOfRange(block, 32, 36), s.gatewayAddress);
        assertArrayEquals(Arrays.copyOfRange(block, 39, 70), s.hostName);
        assertArrayEquals(Arrays.copyOfRange(block, 70, 81), s.serialPassword);
        assertArrayEquals(Arrays.copyOfRange(block, 97, 101), s.fanControlTemp2);
        assertArrayEquals(Arrays.copyOfRange(block, 104, 108), s.timeStamp);
        assertArrayEquals(Arrays.copyOfRange(block, 168, 188), s.adminPrivPswd);
        assertEquals(block[190], s.echoFlags);
        assertArrayEquals(Arrays.copyOfRange(block, 192, 194), s.tcpConnectionTimeout);
        assertEquals(block[194], s.fanBoostLevel);
    }
}
