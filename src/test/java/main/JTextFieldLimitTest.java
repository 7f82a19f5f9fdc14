/*
 * Checks JTextFieldLimit with length 4 and digits only: an insert that holds a disallowed
 * character or would make the text too long is dropped whole, and a null insert changes nothing.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JTextFieldLimitTest {

    @Test
    public void takesAnInsertWholeOrNotAtAll() throws Exception {
        JTextFieldLimit digits = new JTextFieldLimit(4, "0123456789");
        digits.insertString(0, "12", null);
        digits.insertString(2, "3a", null);
        assertEquals("12", digits.getText(0, digits.getLength()));
        digits.insertString(2, "345", null);
        assertEquals("12", digits.getText(0, digits.getLength()));
        // Inserting "90" at 1 turns "12" into "1902", exactly four characters.
        digits.insertString(1, "90", null);
        digits.insertString(4, null, null);
        assertEquals("1902", digits.getText(0, digits.getLength()));
    }
}
