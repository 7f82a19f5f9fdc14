/*
 * Builds a fixed-size Swing window for a serial link: a port list, a speed choice, login fields,
 * connect and terminal buttons, a read-only terminal with a command field below it, and a panel
 * for choosing web, firmware and config files to send. start() creates the window and a
 * TwoWaySerialComm bound to it. It also creates a ByteArrayOutputStream shared by both, and a
 * sensor picker whose OK button refills that stream with the chosen SDR records.
 * availableSensors() supplies three built-in records, and sensorRow() and writeRecord() pick the
 * concrete class of each one. Every component is a public field, so other classes can read it and
 * wire behaviour to it.
 */
package main;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

/**
 * Main window for choosing a serial port, speed and login, typing commands beside a terminal area
 * and choosing files to send. The layout is built here; TwoWaySerialComm attaches the listeners,
 * and start() joins the window to the sensor picker.
 */
public class Send extends javax.swing.JFrame {

    /**
     * initComponents must run first because the radio buttons only exist after it. bg is already
     * non-null here, since field initializers run before the constructor body. Adding the three
     * buttons to the group lets only one speed be selected at a time, and 19200 is the starting
     * choice.
     */
    public Send() {
        initComponents();
        bg.add(speed_9600);
        bg.add(speed_19200);
        bg.add(speed_38400);
        speed_19200.setSelected(true);

    }

    /**
     * Creates every component, then gives each titled panel its own GroupLayout, then places the
     * panels in the content pane. pack() at the end sizes the frame from the preferred sizes these
     * layouts report, so it has to stay last.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any layout names it, because GroupLayout rejects a
        // null component when a group is built.
        portsPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        portsList = new JList<>();
        refreshButton = new JButton();
        connectioncredentialsPanel = new JPanel();
        usernameField = new JTextField();
        passwordField = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel1 = new JPanel();
        speed_9600 = new JRadioButton();
        speed_19200 = new JRadioButton();
        speed_38400 = new JRadioButton();
        terminalCommandsPanel = new JPanel();
        connectButton = new JButton();
        Disconnect = new JButton();
        clearButton = new JButton();
        jScrollPane2 = new JScrollPane();
        terminal = new JTextArea();
        comm = new JTextField();
        executeButton = new JButton();
        jPanel3 = new JPanel();
        sendButton = new JButton();
        configfileCheckBox = new JCheckBox();
        webCheckBox = new JCheckBox();
        firmwareCheckbox = new JCheckBox();
        webTextField = new JTextField();
        firmwareTextField = new JTextField();
        webBrowseButton = new JButton();
        firmwareBrowseButton = new JButton();
        sendInfoLabel = new JLabel();

        // The close button has no effect of its own. Only window listeners react to it, such as
        // the one start() adds that calls serial.die(0).
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // With resizing off, the fixed pixel sizes below, such as the 524 by 465 terminal, stay
        // exactly as pack() sets them.
        setResizable(false);

        portsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Ports"));

        // At most one port can be selected at a time.
        portsList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(portsList);

        refreshButton.setText("Refresh");

        GroupLayout portsPanelLayout = new GroupLayout(portsPanel);
        portsPanel.setLayout(portsPanelLayout);
        // The button and the list share one column. The list's preferred and minimum widths are 0,
        // so the column width comes from the button's preferred width of 85 pixels or more.
        portsPanelLayout.setHorizontalGroup(
            portsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(portsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(portsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refreshButton, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The list is pinned at 112 pixels high. The flexible top gap pushes the list and the
        // button to the bottom when the panel is taller than they need.
        portsPanelLayout.setVerticalGroup(
            portsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(portsPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refreshButton)
                .addContainerGap())
        );

        connectioncredentialsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Login info"));

        // The user name is fixed at admin and cannot be edited. Only the password field, prefilled
        // with ADMIN, accepts typing.
        usernameField.setEditable(false);
        usernameField.setText("admin");

        passwordField.setText("ADMIN");
        passwordField.setToolTipText("");

        jLabel1.setText("Username");

        jLabel2.setText("Password");

        GroupLayout connectioncredentialsPanelLayout = new GroupLayout(connectioncredentialsPanel);
        connectioncredentialsPanel.setLayout(connectioncredentialsPanelLayout);
        // Labels form one column and fields another. The password field's preferred width of 128
        // sets the field column, and the flexible gap before it pushes the fields to the right
        // edge.
        connectioncredentialsPanelLayout.setHorizontalGroup(
            connectioncredentialsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(connectioncredentialsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(connectioncredentialsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(connectioncredentialsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(usernameField)
                    .addComponent(passwordField, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Each label shares a baseline with its field. The flexible bottom gap takes up spare
        // height, because the main layout fixes this panel at 74 pixels.
        connectioncredentialsPanelLayout.setVerticalGroup(
            connectioncredentialsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(connectioncredentialsPanelLayout.createSequentialGroup()
                .addGroup(connectioncredentialsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(usernameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(connectioncredentialsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The three speed buttons are only placed here. They become mutually exclusive when the
        // constructor adds them to bg.
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Speed"));

        speed_9600.setText("9600");

        speed_19200.setText("19200");

        speed_38400.setText("38400");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(speed_9600)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(speed_19200)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(speed_38400)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(speed_9600)
                    .addComponent(speed_19200)
                    .addComponent(speed_38400))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        terminalCommandsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " "));

        connectButton.setText("Connect");

        Disconnect.setText("Disconnect");

        clearButton.setText("Clear Terminal");

        GroupLayout terminalCommandsPanelLayout = new GroupLayout(terminalCommandsPanel);
        terminalCommandsPanel.setLayout(terminalCommandsPanelLayout);
        // Connect, at a fixed 85 pixels, and Disconnect share a row, and the zero-minimum trailing
        // gap keeps that row at the left. Clear Terminal stretches across the full width beneath
        // them.
        terminalCommandsPanelLayout.setHorizontalGroup(
            terminalCommandsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(terminalCommandsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(terminalCommandsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(clearButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(terminalCommandsPanelLayout.createSequentialGroup()
                        .addComponent(connectButton, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(Disconnect)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        terminalCommandsPanelLayout.setVerticalGroup(
            terminalCommandsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(terminalCommandsPanelLayout.createSequentialGroup()
                .addGroup(terminalCommandsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(connectButton)
                    .addComponent(Disconnect))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane2.setAutoscrolls(true);

        // The terminal only displays text. Commands are typed into comm, the field beside the
        // Execute button.
        terminal.setEditable(false);
        // Columns and rows only set a preferred size. The visible area comes from the scroll
        // pane's fixed 524 by 465 size in the main layout.
        terminal.setColumns(20);
        // If Consolas is not installed, AWT substitutes another font, so fixed-width alignment is
        // not guaranteed.
        terminal.setFont(new Font("Consolas", Font.PLAIN, 10)); // NOI18N
        terminal.setRows(5);
        terminal.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jScrollPane2.setViewportView(terminal);

        comm.setFont(new Font("Consolas", Font.PLAIN, 12)); // NOI18N
        comm.setCursor(new Cursor(Cursor.TEXT_CURSOR));

        executeButton.setText("Execute");

        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " "));

        sendButton.setText("Send to serial");

        configfileCheckBox.setText("Config file");

        webCheckBox.setText("Web");

        firmwareCheckbox.setText("Firmware");

        // The web and firmware path fields start disabled and read-only, as do the browse buttons
        // below. So a path cannot be typed here; code has to place it.
        webTextField.setEditable(false);
        webTextField.setEnabled(false);

        firmwareTextField.setEditable(false);
        firmwareTextField.setEnabled(false);

        webBrowseButton.setText("...");
        webBrowseButton.setEnabled(false);

        firmwareBrowseButton.setText("...");
        firmwareBrowseButton.setEnabled(false);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The web and firmware rows each pair a check box, a path field and a narrow browse
        // button. The config-file check box stands alone. The last row puts Send to serial beside
        // sendInfoLabel, which stretches across the remaining width.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(webCheckBox)
                                .addGap(28, 28, 28))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                                .addComponent(firmwareCheckbox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(firmwareTextField)
                            .addComponent(webTextField))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(webBrowseButton, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                            .addComponent(firmwareBrowseButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(configfileCheckBox)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(sendButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(sendInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The flexible gap above the Send row pushes that row to the bottom of the panel.
        // sendInfoLabel is fixed at 17 pixels high, whatever text it holds.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(webBrowseButton)
                        .addComponent(webTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(webCheckBox, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firmwareCheckbox)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(firmwareTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(firmwareBrowseButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(configfileCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sendButton)
                    .addComponent(sendInfoLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The content pane has two columns. The left column stacks login, then speed, then ports
        // beside the connect buttons, then the file panel. The right column holds the terminal,
        // fixed at 524 pixels wide, above the command field (preferred width 461, growable) and
        // the Execute button.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(connectioncredentialsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(portsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(terminalCommandsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(comm, GroupLayout.DEFAULT_SIZE, 461, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(executeButton))
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 524, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // The terminal is 465 pixels high and the login panel 74. The ports and connect panels
        // share one height. The file panel's maximum height is unbounded, so it takes the height
        // left over. Execute prefers a height of 0 in a group with comm, so its height follows
        // that field.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 465, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(comm)
                            .addComponent(executeButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(connectioncredentialsPanel, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(portsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(terminalCommandsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // pack() sizes the frame from the preferred sizes of the layouts set up above. Because the
        // frame is not resizable, that size then stays.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">

        try {
            // Applies the platform's system look and feel, but only when a look and feel named
            // Nimbus is installed. Any exception leaves the default look and feel in place and is
            // dropped.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
                    break;
                }
            }
        } catch (Exception ex) {
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // start() runs on the event dispatch thread because it creates and shows Swing
            // components. The TwoWaySerialComm it returns is not kept here.
            public void run() {
                start();
            }
        });
    }

    /**
     * Opens the serial window and the sensor picker and joins them: OK in the picker turns the
     * selected sensors into the config data that the serial window sends.
     */
    static TwoWaySerialComm start() {
        // This map is the single source for both the picker rows and the records written on OK.
        // Its keys are the sensor numbers shown in the NR column.
        final Map<Integer, Object> sensors = availableSensors();
        // One stream is shared. TwoWaySerialComm receives it below and the OK handler refills it,
        // so the serial side sees whatever the last OK wrote. It is empty until the first OK.
        final ByteArrayOutputStream config = new ByteArrayOutputStream();
        final AddRemoveSensors picker = new AddRemoveSensors();
        // Rows follow the map's insertion order, so the picker lists sensors 1, 2, 3.
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Object record : sensors.values()) {
            rows.add(sensorRow(record));
        }
        // Column 0 (NR) holds each sensor number boxed as an Integer, and the OK handler later
        // uses it as the map key.
        picker.setSensorLst1(new String[] {"NR", "TYPE", "NAME"}, rows.toArray(new Object[0][]));
        // The window must exist before TwoWaySerialComm, which takes it as a constructor argument.
        Send window = new Send();
        final TwoWaySerialComm serial = new TwoWaySerialComm(config, window, true);
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                serial.die(0);
            }
        });
        picker.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Each OK starts from an empty stream, so records written by an earlier OK never
                // stay in front of the new ones.
                config.reset();
                // Records are written in the row order of the picker's selected table, not by
                // sensor number. For example, rows holding 3 then 1 write the locator record
                // before the temperature record.
                JTable selected = picker.getSensorLst();
                try {
                    for (int i = 0; i < selected.getRowCount(); i++) {
                        // The lookup matches by Integer equality, so column 0 of the selected
                        // table must still hold the numbers sensorRow put in NR.
                        writeRecord(sensors.get(selected.getValueAt(i, 0)), config);
                    }
                } catch (IOException ex) {
                    // A write failure ends the loop. config keeps the records written before the
                    // failure, and the error text goes to the terminal.
                    serial.addTerminal("Error: " + ex.toString());
                }
                // The flag is set even after a failed write. An empty selected table sets it to
                // true; one or more rows set it to false.
                serial.noSensors = selected.getRowCount() == 0;
                picker.setVisible(false);
            }
        });
        // Cancel only hides the picker, so config and noSensors keep their current values.
        picker.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                picker.setVisible(false);
            }
        });
        picker.setVisible(true);
        // The handlers and the close listener above all act on this same serial object.
        return serial;
    }

    /**
     * The board's available sensors by sensor number: a temperature (full sensor), a digital
     * input (compact sensor) and the board's device locator. Record_Length counts the bytes after
     * the 5-byte header, and the ID string code is 0xC0 plus the name's length.
     */
    static Map<Integer, Object> availableSensors() {
        // The arguments are raw SDR field bytes in constructor order. The ID string code 0xc8
        // follows the rule above: CPU Temp is 8 bytes, and 0xC0 + 8 = 0xC8.
        SDR_Type_01h temperature = new SDR_Type_01h(256, -1, -1, (byte) 0xff, new byte[] {1, 0},
                (byte) 0x51, (byte) 0x01, (byte) 51, (byte) 0x20, (byte) 0, (byte) 1, (byte) 0x03,
                (byte) 1, (byte) 0x7f, (byte) 0x68, (byte) 0x01, (byte) 0x01, new byte[] {(byte) 0x80, 0x0a},
                new byte[] {0x7a, 0x0a}, new byte[] {0x3f, 0x3f}, (byte) 0, (byte) 0x01, (byte) 0,
                (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0x07,
                (byte) 40, (byte) 80, (byte) 10, (byte) 127, (byte) 0x80, (byte) 100, (byte) 90,
                (byte) 80, (byte) 0, (byte) 5, (byte) 10, (byte) 2, (byte) 2, (byte) 0, (byte) 0,
                (byte) 0, (byte) 0xc8, "CPU Temp".getBytes());
        temperature.setID_String_Type_Lenght_Code((byte) 0xc8);
        // The number must be set before the record goes into the map, because the key is read back
        // through getSensor_number().
        temperature.setSensor_number(1);
        temperature.setSensor_type("Temperature");
        temperature.setSensor_name("CPU Temp");
        // Door is 4 bytes, so its ID string code is 0xC0 + 4 = 0xc4.
        SDR_Type_02h door = new SDR_Type_02h((byte) -1, -1, -1, 256, -1, -1, -1, (byte) -1,
                (byte) -1, new byte[] {2, 0}, (byte) 0x51, (byte) 0x02, (byte) 31, (byte) 0x20,
                (byte) 0, (byte) 2, (byte) 0x17, (byte) 1, (byte) 0x63, (byte) 0x40, (byte) 0x05,
                (byte) 0x6f, new byte[] {1, 0}, new byte[] {1, 0}, new byte[] {1, 0}, (byte) 0,
                (byte) 0, (byte) 0, new byte[] {1, 0}, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
                (byte) 0, (byte) 0, (byte) 0xc4, "Door".getBytes());
        door.setID_String_Type_Lenght_Code((byte) 0xc4);
        door.setSensor_number(2);
        door.setSensor_type("Digital input");
        door.setSensor_name("Door");
        // Controller is 10 bytes, giving 0xC0 + 10 = 0xca.
        SDR_Type_12h locator = new SDR_Type_12h(new byte[] {3, 0}, (byte) 0x51, (byte) 0x12,
                (byte) 21, (byte) 0x20, (byte) 0, (byte) 0, (byte) 0x29, (byte) 0, (byte) 0,
                (byte) 0, (byte) 0x07, (byte) 1, (byte) 0, (byte) 0xca, "Controller".getBytes());
        locator.setDevice_ID_String_Type_Lenght_Code((byte) 0xca);
        locator.setSensor_number(3);
        locator.setSensor_type("Device locator");
        locator.setSensor_name("Controller");
        // LinkedHashMap keeps insertion order, which fixes the picker's row order. A second record
        // put under an existing number would replace the first.
        Map<Integer, Object> sensors = new LinkedHashMap<Integer, Object>();
        sensors.put(temperature.getSensor_number(), temperature);
        sensors.put(door.getSensor_number(), door);
        sensors.put(locator.getSensor_number(), locator);
        return sensors;
    }

    /** The picker row of an SDR record: NR, TYPE and NAME. The SDR classes share no type. */
    static Object[] sensorRow(Object record) {
        // Anything that is neither SDR_Type_01h nor SDR_Type_02h is cast to SDR_Type_12h. So
        // another class throws ClassCastException, and null throws NullPointerException at the
        // first getter.
        if (record instanceof SDR_Type_01h) {
            SDR_Type_01h s = (SDR_Type_01h) record;
            return new Object[] {s.getSensor_number(), s.getSensor_type(), s.getSensor_name()};
        }
        if (record instanceof SDR_Type_02h) {
            SDR_Type_02h s = (SDR_Type_02h) record;
            return new Object[] {s.getSensor_number(), s.getSensor_type(), s.getSensor_name()};
        }
        SDR_Type_12h s = (SDR_Type_12h) record;
        return new Object[] {s.getSensor_number(), s.getSensor_type(), s.getSensor_name()};
    }

    /** Writes an SDR record with its own writeFile. */
    static void writeRecord(Object record, OutputStream output) throws IOException {
        // Dispatches like sensorRow. Another class fails the cast with ClassCastException, and a
        // null record throws NullPointerException at writeFile.
        if (record instanceof SDR_Type_01h) {
            ((SDR_Type_01h) record).writeFile(output);
        } else if (record instanceof SDR_Type_02h) {
            ((SDR_Type_02h) record).writeFile(output);
        } else {
            ((SDR_Type_12h) record).writeFile(output);
        }
    }

    /**
     * initComponents assigns every component field, and bg is assigned by its own initializer.
     */
    public JTextArea terminal;
    public JPanel terminalCommandsPanel;
    public JButton sendButton;
    public JButton Disconnect;
    public JTextField passwordField;
    public JButton refreshButton;
    public JLabel jLabel2;
    public JTextField usernameField;
    public JTextField comm;
    public JTextField firmwareTextField;
    public JCheckBox webCheckBox;
    public JLabel sendInfoLabel;
    public JPanel portsPanel;
    public JCheckBox configfileCheckBox;
    public JButton clearButton;
    public JScrollPane jScrollPane2;
    public JButton webBrowseButton;
    public JPanel connectioncredentialsPanel;
    public JButton firmwareBrowseButton;
    public JScrollPane jScrollPane1;
    public JLabel jLabel1;
    public JRadioButton speed_19200;
    public JButton executeButton;
    public JRadioButton speed_9600;
    public JPanel jPanel3;
    public JPanel jPanel1;
    /**
     * Declared as a raw JList, so callers get its elements as plain Object.
     */
    public JList portsList;
    public JTextField webTextField;
    public JCheckBox firmwareCheckbox;
    /**
     * The field initializer creates it, so it exists before the constructor adds the speed buttons
     * to it.
     */
    public ButtonGroup bg = new ButtonGroup();
    public JRadioButton speed_38400;
    public JButton connectButton;

}
