/*
 * Table model based on DefaultTableModel, created either empty or from row data and column
 * headers; it refuses any edit of any cell.
 */
package main;

import javax.swing.table.DefaultTableModel;

public class MyTableModel extends DefaultTableModel {

    MyTableModel(Object[][] data, String[] cols) {
        super.setDataVector(data, cols);
    }

    MyTableModel() {
    }

    /**
     * Makes table cells non editable.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
