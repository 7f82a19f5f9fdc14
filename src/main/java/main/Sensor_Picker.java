package main;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Keeps the sensor tables of AddRemoveSensors in order of their NR column.
 */
public class Sensor_Picker {

    /**
     * Sorts the rows of the table's DefaultTableModel by NR (column 0), keeping each row whole. A
     * row whose NR is not an Integer goes last.
     */
    public static void sortTable(JTable table) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        Collections.sort(model.getDataVector(), new Comparator<Object>() {
            public int compare(Object a, Object b) {
                Object nrA = ((Vector) a).get(0);
                Object nrB = ((Vector) b).get(0);
                if (!(nrA instanceof Integer)) {
                    return (nrB instanceof Integer) ? 1 : 0;
                }
                if (!(nrB instanceof Integer)) {
                    return -1;
                }
                return ((Integer) nrA).compareTo((Integer) nrB);
            }
        });
        model.fireTableDataChanged();
    }
}
