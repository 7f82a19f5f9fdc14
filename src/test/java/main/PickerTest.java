/*
 * Fills both tables of AddRemoveSensors, moves rows with ">>" and "<<", and checks that both
 * tables end up ordered by NR with the non-Integer NR last, as Sensor_Picker.sortTable orders
 * them. Rows must move whole, which is checked through the NAME column.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

public class PickerTest {

    /**
     * Reads column 0 in displayed order.
     */
    static List<Object> nrs(JTable table) {
        List<Object> nrs = new ArrayList<Object>();
        for (int i = 0; i < table.getRowCount(); i++) {
            nrs.add(table.getValueAt(i, 0));
        }
        return nrs;
    }

    @Test
    public void movingRowsBothWaysKeepsBothTablesSortedByNr() throws Exception {
        Ui.onEdt(() -> {
            AddRemoveSensors picker = new AddRemoveSensors();
            String[] cols = {"NR", "TYPE", "NAME"};
            picker.setSensorLst1(cols, new Object[][] {{"?", "T", "odd"},
                {4, "T", "d"}, {1, "T", "a"}, {3, "T", "c"}, {2, "T", "b"}});
            picker.setSensorLst(cols, new Object[][] {{5, "T", "e"}});
            // The selected table's model is the non-editable MyTableModel.
            assertFalse(picker.sensorLst.isCellEditable(0, 0));

            // The first table is still in the given order, so rows 1 and 2 hold NR 4 and 1, which
            // join 5 to give 1, 4, 5.
            picker.sensorLst1.setRowSelectionInterval(1, 2);
            Ui.button(picker, ">>").doClick();
            assertEquals(Arrays.asList(1, 4, 5), nrs(picker.sensorLst));
            assertEquals(Arrays.asList(2, 3, "?"), nrs(picker.sensorLst1));
            assertEquals("a", picker.sensorLst.getValueAt(0, 2));

            // Rows 0 and 2 now hold NR 1 and 5; moving them back leaves only 4, and row 3 of the
            // other table must be NR 5 with its name "e".
            picker.sensorLst.setRowSelectionInterval(0, 0);
            picker.sensorLst.addRowSelectionInterval(2, 2);
            Ui.button(picker, "<<").doClick();
            assertEquals(Arrays.asList(4), nrs(picker.sensorLst));
            assertEquals(Arrays.asList(1, 2, 3, 5, "?"), nrs(picker.sensorLst1));
            assertEquals("e", picker.sensorLst1.getValueAt(3, 2));
            picker.dispose();
        });
    }
}
