/*
 * Builds a fixed-size settings window from six stacked panels, holding combo boxes, the M, B, K1
 * and K2 text fields, an image panel, and OK and Cancel buttons. The constructor first runs
 * initComponents, which creates each component, gives each panel its own GroupLayout, sets the
 * frame's layout and packs the frame. Only after that does the constructor overwrite two label
 * texts, load the window icon and center the window, so this order of calls matters. Every
 * component is kept in a public field. main shows one instance on the event dispatch thread.
 */
package main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class ChangeHardwareSettingsFrame extends JFrame {

    /**
     * Field initializers run before the constructor body, so this image is already set when
     * initComponents builds jPanel3, whose paintComponent draws it. getResource resolves the name
     * relative to the package of the runtime class. ImageIcon waits until the image has finished
     * loading, so getWidth and getHeight return real pixel sizes when painting.
     */
    public Image picture = new ImageIcon(getClass().getResource("thermistor.png")).getImage();
    /**
     * Window icon; stays null until the constructor loads sigla_green.png relative to this class.
     */
    public Image sigla=null;

    
    public ChangeHardwareSettingsFrame() {
        // Must run first: jLabel4 and jLabel5 are null until initComponents creates them, and the
        // centering below needs the size that its closing pack() sets.
        initComponents();
        // JLabel renders text that begins with <html> as HTML, so the sup tags show k1 and k2 as
        // exponents of 10. This text replaces the jLabel4 placeholder.
        this.jLabel4.setText("<html>y = L[(M*x + B*10<sup>k1</sup>)*10<sup>k2</sup>]</html>");
        // Both texts are set after pack(), so the frame keeps the size that pack computed from the
        // placeholder texts "jLabel4" and "Linearization: ".
        this.jLabel5.setText("<html><strong>L[ ]</strong> (linearization): </html>");
        this.sigla =new ImageIcon(getClass().getResource("sigla_green.png")).getImage();
        // A null argument centers the window on the screen using its current size, which is why
        // this call follows pack().
        setLocationRelativeTo(null);
        setIconImage(sigla);
    }

    
    /**
     * Creates every component, gives each panel its own GroupLayout, then packs.
     */
    private void initComponents() {

        typePanel = new JPanel();
        typeLabel = new JLabel();
        typeComboBox = new JComboBox<>();
        picturePanel = new JPanel();
        unitOfMeasurementLabel = new JLabel();
        umLabel = new JLabel();
        // Anonymous JPanel that paints picture from its top-left corner at the image's own pixel
        // size. The image is not scaled, so any part beyond the panel is clipped, and a smaller
        // image leaves the rest of the panel showing its background.
        jPanel3 = new JPanel() {
            @Override
            protected void paintComponent (Graphics g){
            // Lets the opaque panel fill its background first, so earlier drawing does not show
            // around or behind the image.
            super.paintComponent(g);
            // A null ImageObserver is enough here because ImageIcon delivered the image already
            // fully loaded.
            g.drawImage(picture,0,0, picture.getWidth(null), picture.getHeight(null),null);
            }
        };
        measureTypePanel = new JPanel();
        measureTypeLabel = new JLabel();
        measuringTypeComboBox = new JComboBox<>();
        formulaePanel = new JPanel();
        vValueField = new JTextField();
        formulaeLabel = new JLabel();
        commandsPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        rawDataPanel = new JPanel();
        MLabel = new JLabel();
        MField = new JTextField();
        BField = new JTextField();
        BLabel = new JLabel();
        K1Label = new JLabel();
        K1Field = new JTextField();
        K2Label = new JLabel();
        K2Field = new JTextField();
        rawDataTypeComboBox = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        rawDataUmLabel = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel5 = new JLabel();

        // Closing disposes only this frame; the JVM keeps running while other windows or
        // non-daemon threads remain.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Change Hardware Settings");
        // The user cannot resize the frame, so it stays at the size that pack() gives it.
        setResizable(false);

        typePanel.setBorder(BorderFactory.createEtchedBorder());

        typeLabel.setText("Type");

        // Starts with four placeholder entries; the measure type and raw data type boxes get the
        // same placeholder list.
        typeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout typePanelLayout = new GroupLayout(typePanel);
        typePanel.setLayout(typePanelLayout);
        // Label at the left, combo box at the right. The gap between them may grow up to
        // Short.MAX_VALUE, while the combo box stays at exactly 105 pixels because its minimum and
        // maximum are both PREFERRED_SIZE.
        typePanelLayout.setHorizontalGroup(
            typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(typePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(typeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // BASELINE lines up the label text with the text inside the combo box. The bottom
        // container gap can grow, so any extra height goes below the row.
        typePanelLayout.setVerticalGroup(
            typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(typePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(typeLabel)
                    .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        picturePanel.setBorder(BorderFactory.createEtchedBorder());

        unitOfMeasurementLabel.setText("Sensor units:");

        // Placeholder text until other code sets the units.
        umLabel.setText("00");

        jPanel3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // The 1-pixel line border takes one pixel on each side. A 271 by 240 preferred size
        // therefore leaves the 269 by 238 interior that the gaps in jPanel3Layout describe.
        jPanel3.setPreferredSize(new Dimension(271, 240));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // jPanel3 has no child components; these lone gaps only give its layout a size, and the
        // painted image fills that space.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 269, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 238, Short.MAX_VALUE)
        );

        GroupLayout picturePanelLayout = new GroupLayout(picturePanel);
        picturePanel.setLayout(picturePanelLayout);
        // Two rows share the left edge: the units label with its value 18 pixels to the right, and
        // below it the image panel indented 24 pixels. The trailing gap is at least 28 pixels and
        // absorbs any extra width.
        picturePanelLayout.setHorizontalGroup(
            picturePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(picturePanelLayout.createSequentialGroup()
                .addGroup(picturePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(picturePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(unitOfMeasurementLabel)
                        .addGap(18, 18, 18)
                        .addComponent(umLabel))
                    .addGroup(picturePanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(28, Short.MAX_VALUE))
        );
        // Units row on top, then 8 pixels of space, then the image panel at its preferred height,
        // with at least 14 pixels below it.
        picturePanelLayout.setVerticalGroup(
            picturePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(picturePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(picturePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(unitOfMeasurementLabel)
                    .addComponent(umLabel))
                .addGap(8, 8, 8)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
        );

        measureTypePanel.setBorder(BorderFactory.createEtchedBorder());

        measureTypeLabel.setText("Measure type");

        measuringTypeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout measureTypePanelLayout = new GroupLayout(measureTypePanel);
        measureTypePanel.setLayout(measureTypePanelLayout);
        // Unlike typeComboBox, this combo box has a minimum of 0 and a maximum of Short.MAX_VALUE.
        // It can therefore stretch or shrink with the panel instead of keeping a fixed width.
        measureTypePanelLayout.setHorizontalGroup(
            measureTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(measureTypePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(measureTypeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(measuringTypeComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        measureTypePanelLayout.setVerticalGroup(
            measureTypePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(measureTypePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(measureTypePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(measureTypeLabel)
                    .addComponent(measuringTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        formulaePanel.setBorder(BorderFactory.createEtchedBorder());

        formulaeLabel.setText("Formulae");

        GroupLayout formulaePanelLayout = new GroupLayout(formulaePanel);
        formulaePanel.setLayout(formulaePanelLayout);
        // The row is anchored to the trailing edge. vValueField is fixed at 143 pixels, and the
        // gap after the label takes up any slack.
        formulaePanelLayout.setHorizontalGroup(
            formulaePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, formulaePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formulaeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(vValueField, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        formulaePanelLayout.setVerticalGroup(
            formulaePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formulaePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formulaePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(formulaeLabel)
                    .addComponent(vValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        commandsPanel.setBorder(BorderFactory.createEtchedBorder());

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout commandsPanelLayout = new GroupLayout(commandsPanel);
        commandsPanel.setLayout(commandsPanelLayout);
        // The leading container gap grows to Short.MAX_VALUE, which pushes OK and then Cancel
        // against the right edge.
        commandsPanelLayout.setHorizontalGroup(
            commandsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, commandsPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
        );
        commandsPanelLayout.setVerticalGroup(
            commandsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(commandsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(commandsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        rawDataPanel.setBorder(BorderFactory.createEtchedBorder());

        MLabel.setText("M");

        BLabel.setText("B");

        K2Label.setText("K2");

        K1Label.setText("K1");

        // Same four placeholder entries as the other combo boxes.
        rawDataTypeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel1.setText("Raw data type");

        jLabel2.setText("Sensor units: ");

        // Placeholder, like umLabel in the picture panel.
        rawDataUmLabel.setText("00");

        jLabel3.setText("Formula: ");

        // Bold at 10 points. If Tahoma is not installed, Java substitutes its default Dialog font.
        jLabel4.setFont(new Font("Tahoma", Font.BOLD, 10)); // NOI18N
        // Placeholder only; the constructor replaces it with the HTML formula.
        jLabel4.setText("jLabel4");

        // Offers a single choice, Linear.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "Linear" }));

        // The constructor replaces this with an HTML text that shows L[ ] in bold.
        jLabel5.setText("Linearization: ");

        GroupLayout rawDataPanelLayout = new GroupLayout(rawDataPanel);
        rawDataPanel.setLayout(rawDataPanelLayout);
        // Top section, left to right: M and B fields at 32 and 34 pixels, 18 pixels apart, then
        // after 18 more pixels the K1 and K2 fields at 34 pixels each, followed by an elastic gap
        // of 0 to 61 pixels. jLabel1 sits under the M/B column. The 102-pixel raw data type combo
        // box shares a parallel group with the K row and is pushed right by a growing gap, so its
        // right edge meets the end of that row. The linearization, formula and units rows span the
        // width below.
        rawDataPanelLayout.setHorizontalGroup(
            rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rawDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rawDataPanelLayout.createSequentialGroup()
                        .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addGroup(rawDataPanelLayout.createSequentialGroup()
                                .addComponent(MLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(MField, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(BLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(BField, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(rawDataPanelLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(K1Label)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(K1Field, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(K2Label)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(K2Field, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 61, Short.MAX_VALUE))
                            .addGroup(rawDataPanelLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rawDataTypeComboBox, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(rawDataPanelLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                    .addGroup(rawDataPanelLayout.createSequentialGroup()
                        .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(rawDataPanelLayout.createSequentialGroup()
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel4))
                            .addGroup(rawDataPanelLayout.createSequentialGroup()
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(rawDataUmLabel)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows from top to bottom: the M, B, K1 and K2 fields, raw data type, sensor units,
        // formula, then linearization. UNRELATED leaves a larger space after the first row, and
        // the linearization row sits 11 pixels lower. Each row is baseline-aligned so labels line
        // up with the text in their fields.
        rawDataPanelLayout.setVerticalGroup(
            rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rawDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(MLabel)
                    .addComponent(MField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(BField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(BLabel)
                    .addComponent(K1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(K1Label)
                    .addComponent(K2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(K2Label))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(rawDataTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(rawDataUmLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel3))
                .addGap(11, 11, 11)
                .addGroup(rawDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The false argument makes this parallel group non-resizable, so it takes its preferred
        // width, which is that of the widest panel. Every panel may grow to Short.MAX_VALUE, so
        // each one is stretched to that same width and the panel edges line up.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(typePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(picturePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(commandsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(formulaePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(measureTypePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rawDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Panels stack in the order type, measure type, picture, raw data, formulae, commands,
        // each at its preferred height with related spacing between them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(typePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(measureTypePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(picturePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rawDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formulaePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(commandsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the frame from the preferred sizes the layouts report, using whatever label texts
        // are set at this point.
        pack();
    }
    
   
    /**
     * Standalone entry point that shows the frame on its own.
     */
    public static void main(String args[]) {
       
        try {
            // If an installed look and feel is named Nimbus, the system look and feel is applied
            // and the loop stops at that first match. Any exception thrown during this is ignored,
            // and the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    break;
                }
            }
        } catch (Exception ex) {
        }
        
        // Swing components are to be created and shown on the event dispatch thread, so building
        // the frame is queued there rather than run on the main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ChangeHardwareSettingsFrame().setVisible(true);
            }
        });
    }

    /**
     * Component fields are public and assigned in initComponents, so they are non-null once the
     * constructor has returned.
     */
    public JTextField BField;
    public JLabel BLabel;
    public JTextField K1Field;
    public JLabel K1Label;
    public JTextField K2Field;
    public JLabel K2Label;
    public JTextField MField;
    public JLabel MLabel;
    public JButton cancelButton;
    public JPanel commandsPanel;
    public JLabel formulaeLabel;
    public JPanel formulaePanel;
    /**
     * Declared with the raw JComboBox type, like the other combo box fields, so getSelectedItem
     * returns Object and needs a cast before an entry can be used as a String.
     */
    public JComboBox jComboBox1;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JLabel jLabel4;
    public JLabel jLabel5;
    /**
     * Holds the anonymous panel that paints picture.
     */
    public JPanel jPanel3;
    public JLabel measureTypeLabel;
    public JPanel measureTypePanel;
    public JComboBox measuringTypeComboBox;
    public JButton okButton;
    public JPanel picturePanel;
    public JPanel rawDataPanel;
    public JComboBox rawDataTypeComboBox;
    public JLabel rawDataUmLabel;
    public JComboBox typeComboBox;
    public JLabel typeLabel;
    public JPanel typePanel;
    public JLabel umLabel;
    public JLabel unitOfMeasurementLabel;
    public JTextField vValueField;

    
}
