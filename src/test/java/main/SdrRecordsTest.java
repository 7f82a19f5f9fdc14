/*
 * Writes the sample records from Send.availableSensors through Send.writeRecord and checks their
 * byte layout. Byte 3 must be the record type and byte 4 the count of bytes after the first five.
 * The name must sit at a fixed offset, preceded by a length code, and run to the end. A copy made
 * with the copy constructor must write identical bytes.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class SdrRecordsTest {

    static byte[] bytes(Object record) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Send.writeRecord(record, out);
        return out.toByteArray();
    }

    /** Checks the header, the length the ID code derives, and where the ID string stands. */
    static void checkLayout(byte[] b, int type, int length, int idAt, String name) {
        assertEquals(type, b[3]);
        assertEquals(length, b.length);
        // For "CPU Temp" at offset 48, the record has 56 bytes, so byte 4 must be 51.
        assertEquals(b.length - 5, b[4]);
        // The code is 0xC0 plus the name length: 8 gives 0xC8. The cast makes it match the signed
        // byte read back.
        assertEquals((byte) (0xC0 + name.length()), b[idAt - 1]);
        assertEquals(name, new String(Arrays.copyOfRange(b, idAt, b.length)));
    }

    @Test
    public void recordsWriteTheirFieldsInRecordOrder() throws Exception {
        Map<Integer, Object> sensors = Send.availableSensors();
        SDR_Type_01h full = (SDR_Type_01h) sensors.get(1);
        SDR_Type_02h compact = (SDR_Type_02h) sensors.get(2);
        SDR_Type_12h locator = (SDR_Type_12h) sensors.get(3);

        byte[] fullBytes = bytes(full);
        checkLayout(fullBytes, 0x01, full.length, 48, "CPU Temp");
        // Byte 7 must equal the record's key in the map: 1 here and 2 for the compact record.
        assertEquals(1, fullBytes[7]);
        assertEquals(40, fullBytes[31]);
        byte[] compactBytes = bytes(compact);
        checkLayout(compactBytes, 0x02, compact.length, 32, "Door");
        assertEquals(2, compactBytes[7]);
        checkLayout(bytes(locator), 0x12, locator.length, 16, "Controller");

        SDR_Type_01h copy = new SDR_Type_01h(full);
        assertArrayEquals(fullBytes, bytes(copy));
        assertEquals(full.length, copy.length);
        assertEquals("CPU Temp", copy.getSensor_name());
    }
}
