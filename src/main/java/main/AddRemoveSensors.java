/*
 * Swing window for choosing sensors: rows of NR, TYPE and NAME move between a left table,
 * sensorLst1 under "Available sensors", and a right table, sensorLst under "Selected sensors". The
 * ">>" and "<<" buttons copy the selected rows to the other table, remove them from their source,
 * clear both selections and re-sort both tables through Sensor_Picker.sortTable. Callers fill the
 * tables through setSensorLst and setSensorLst1, then read the result through the getters or the
 * public fields. OK and Cancel get no listeners here; they are public so the owning code can
 * attach its own.
 */
package main;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class AddRemoveSensors extends JFrame {

    /**
     * Window icon, loaded in the constructor; it is null until then.
     */
    public Image sigla=null;
    


    /**
     * Has zero rows, so sensorLst starts with only its headers until setSensorLst or ">>" adds
     * rows.
     */
    public Object[][] data=new Object[][]{};
    /** Creates new form AddRemoveSensors */
    public AddRemoveSensors() {
        initComponents();
       // getResource resolves the name relative to this class's package, main.
       sigla=new ImageIcon(getClass().getResource("sigla_green.png")).getImage();
       this.setIconImage(sigla);

       // We set the frame to open at center of the screen
       this.setLocationRelativeTo(null);

       // The move handlers read columns by position (0 NR, 1 TYPE, 2 NAME), so this order must
       // match any model passed to the setters.
       String[] cols= {"NR", "TYPE", "NAME"};
       sensorLst.setModel(new DefaultTableModel(data, cols)
       {

       @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                // Returning false blocks in-place editing, so rows change only through the move
                // buttons or the setters.
                return false;
            }

       });

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jButton2 = new JButton();
        jScrollPane1 = new JScrollPane();
        sensorLst = new JTable();
        jScrollPane2 = new JScrollPane();
        sensorLst1 = new JTable();
        lefttoright = new JButton();
        righttoleft = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        okBtn = new JButton();
        cancelBtn = new JButton();

        jButton2.setText("jButton2");

        // This class adds no window listener, so the title-bar close button does nothing from this
        // code.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Add and Remove Sensors");
        setResizable(false);

        jScrollPane1.setViewportView(sensorLst);

        jScrollPane2.setViewportView(sensorLst1);

        lefttoright.setText(">>");
        lefttoright.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lefttorightActionPerformed(evt);
            }
        });

        righttoleft.setText("<<");
        righttoleft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                righttoleftActionPerformed(evt);
            }
        });

        jLabel1.setText("Available sensors");

        jLabel2.setText("Selected sensors");

        okBtn.setText("OK");

        cancelBtn.setText("Cancel");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The left scroll pane holds sensorLst1 at a fixed 263 px width, and the right one holds
        // sensorLst at 293 px. The arrow buttons and OK sit between them, and Cancel sits to the
        // left of the arrow column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lefttoright, GroupLayout.Alignment.TRAILING)
                                .addComponent(righttoleft, GroupLayout.Alignment.TRAILING))
                            .addComponent(okBtn))
                        .addGap(16, 16, 16))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(cancelBtn, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addGap(8, 8, 8)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 293, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(184, 184, 184)
                        .addComponent(lefttoright)
                        .addGap(18, 18, 18)
                        .addComponent(righttoleft)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelBtn)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okBtn))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 492, Short.MAX_VALUE)
                            .addComponent(jScrollPane2))))
                .addContainerGap())
        );

        // pack sets the frame size from this layout, which the constructor's centering call needs
        // because it runs afterwards.
        pack();
    }

    /**
     * Scans every row from 0 upward, so the indices come back in ascending order, which the
     * removal loops rely on. With nothing selected the list is empty, and the handlers then only
     * clear selections and sort.
     */
    private ArrayList<Integer> getSelectedRows(JTable _t)
    {
        ArrayList<Integer> selRows=new ArrayList<Integer>();
        for (int i=0;i < _t.getRowCount() ;i++)
        {
            if (_t.isRowSelected(i))
            {
                selRows.add(i);
            }
        }
        return selRows;
    }

    /**
     * Handles ">>": it moves the selected rows of sensorLst1 to the end of sensorLst. All rows are
     * copied before any are removed, so the source indices stay valid during the copy.
     */
    private void lefttorightActionPerformed(ActionEvent evt) {
        // *** Sensor addition ***
        ArrayList<Integer> selRows=getSelectedRows(sensorLst1);

        for (Integer elem : selRows)
        {
            String sel_TYPE=(String)sensorLst1.getModel().getValueAt(elem, 1);
            String sel_NAME=(String)sensorLst1.getModel().getValueAt(elem, 2);
            Object sel_NR;
            // A non-Integer NR makes the cast throw ClassCastException, and the row is then copied
            // with an empty string instead. A null NR passes the cast and stays null.
            try
            {
                sel_NR=(Integer)sensorLst1.getModel().getValueAt(elem, 0);
            }
            catch(Exception ex)
            {
                sel_NR="";
            }
            Object[] temp={sel_NR, sel_TYPE, sel_NAME};
            ((DefaultTableModel)sensorLst.getModel()).addRow(temp);
        }
        // Each removal shifts later rows up by one, so k subtracts the count already removed.
        // Selected rows 1, 3 and 4 are removed at 1, 3-1=2 and 4-2=2.
        int k=0;
        for (Integer elem : selRows)
        {
            ((DefaultTableModel)sensorLst1.getModel()).removeRow(elem-k);
            k++;
        }
        // cleanup
        sensorLst1.getSelectionModel().clearSelection();
        // Both selections are cleared because row indices changed in both tables.
        sensorLst.getSelectionModel().clearSelection();

        // sort tables
        Sensor_Picker.sortTable(sensorLst);
        // Without sorting, the moved rows would stay at the bottom of the target table.
        Sensor_Picker.sortTable(sensorLst1);

    }

    /**
     * Handles "<<", the mirror of the ">>" handler: rows move from sensorLst back to sensorLst1
     * with the same copy-then-remove order and NR fallback.
     */
    private void righttoleftActionPerformed(ActionEvent evt) {
// *** Sensor remotion ***
        ArrayList<Integer> selRows=getSelectedRows(sensorLst);
        for (Integer elem : selRows)
        {
            String sel_TYPE=(String)sensorLst.getModel().getValueAt(elem, 1);
            String sel_NAME=(String)sensorLst.getModel().getValueAt(elem, 2);
            Object sel_NR;
            try
            {
                sel_NR=(Integer)sensorLst.getModel().getValueAt(elem, 0);
            }
            catch(Exception ex)
            {
                sel_NR="";
            }
            Object[] temp={sel_NR,sel_TYPE, sel_NAME};
            ((DefaultTableModel)sensorLst1.getModel()).addRow(temp);
        }
        // Same ascending-index offset as in the ">>" handler. Without k, the second and later
        // removals would skip rows or run past the end.
        int k=0;
        for (Integer elem:selRows)
        {
            ((DefaultTableModel)sensorLst.getModel()).removeRow(elem-k);

            k++;
        }
        // cleanup
        sensorLst1.getSelectionModel().clearSelection();
        sensorLst.getSelectionModel().clearSelection();
        // sort tables
        Sensor_Picker.sortTable(sensorLst);
        Sensor_Picker.sortTable(sensorLst1);

    }

    /**
     * Returns the live table, so callers see the current rows after any moves.
     */
    public JTable getSensorLst() {
        return sensorLst;
    }

    public void setSensorLst(String[] cols, Object[][] data) {
       // Replaces the whole model with a read-only one, as setSensorLst1 does for sensorLst1.
       sensorLst.setModel(new MyTableModel(data, cols));
    }

    public JTable getSensorLst1() {
        return sensorLst1;
    }

    /**
     * Discards the previous model and its rows. The new model is built from the given data and
     * cols and rejects cell edits like the constructor's model.
     */
    public void setSensorLst1(String[] cols, Object[][] data) {
       sensorLst1.setModel(new DefaultTableModel(data, cols)
       {

       @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }

       });
    }

    // Variables declaration
    public JButton cancelBtn;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JButton lefttoright;
    public JButton okBtn;
    private JButton righttoleft;
    /**
     * sensorLst is the right-hand "Selected sensors" table and sensorLst1 the left-hand "Available
     * sensors" one, despite the similar names.
     */
    public JTable sensorLst;
    public JTable sensorLst1;
    // End of variables declaration

}
