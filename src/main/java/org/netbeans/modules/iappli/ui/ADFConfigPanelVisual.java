/*
 * Builds a two-tab Swing editor for the parameters of a JamFile. The first tab is a table of fixed
 * keys with editable values; the second is a column of Yes/No radio pairs plus two text fields.
 * The constructor creates and lays out every component through initComponents, so all setters and
 * getters can be called right after construction. Callers push data in with setADFValue and the
 * String setters, and read it back with getADFRowSize, getADFRowKey, getADFRowValue and the
 * boolean and String getters. setFeliCaVisible hides or shows the FeliCa and download URL rows and
 * moves the allowed host row to take up the freed space.
 */
package org.netbeans.modules.iappli.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ResourceBundle;

import org.netbeans.modules.iappli.properties.JamFile;
import org.openide.util.NbBundle;

/**
 * Holds no data of its own besides the Swing components and the key list. Every getter reads the
 * current widget or table state, so edits the user makes show up on the next call.
 */
public class ADFConfigPanelVisual extends javax.swing.JPanel {

    /**
     * Fixed list of 42 keys that setADFValue writes to the table in this order, one row per key.
     * getADFRowSize returns this array's length, so after one fill, row i holds key RowHeadder[i].
     * Adding, removing or reordering keys changes which index each key lands on for callers that
     * walk the rows by position.
     */
    String[] RowHeadder = { "AppName", "AppVer", "PackageURL", "AppSize", "ConfigurationVer", "ProfileVer", "SPsize", "AppClass", "AppParam",
            "LastModified", "UseNetwork", "TargetDevice", "LaunchAt", "MyConcierge", "UseTelephone", "UseBrowser", "UseDTV", "LaunchByMail",
            "LaunchByBrowser", "LaunchByToruCa", "LaunchByBML", "AllowPushBy", "AppTrace", "DrawArea", "GetSysInfo", "TrustedAPID", "TrustedLmd",
            "PackageHashCode", "LaunchByApp", "MessageCode", "AccessUserInfo", "GetUtn", "IletPreserve", "LaunchApp", "RemoteControl",
            "FeliCaCPID", "FeliCaPIN", "AppIcon", "UseStorage", "CPBindingAuth", "CPName", "GetLocationParam" };

    /** Creates new form ADFConfigPanelVisual */
    public ADFConfigPanelVisual() {
        // Must run before any other method, since it creates every component the setters and
        // getters touch. The table starts with zero rows until setADFValue is called.
        initComponents();
    }

    /**
     * Shows or hides the three FeliCa radio rows (grid rows 8 to 10) and the download URL row
     * (grid row 13) together. GridBagLayout skips invisible components, so hiding row 13 also
     * drops the only vertical weight in the panel, and the false branch makes up for that. Passing
     * true after false makes the rows visible again, but the allowed host row keeps the
     * constraints set below.
     */
    public void setFeliCaVisible(boolean flg) {
        felicaOnlineLabel.setVisible(flg);
        felicaOnlineButtonYes.setVisible(flg);
        felicaOnlineButtonNo.setVisible(flg);
        felicaOfflineLabel.setVisible(flg);
        felicaOfflineButtonYes.setVisible(flg);
        felicaOfflineButtonNo.setVisible(flg);
        felicaRWLabel.setVisible(flg);
        felicaRWButtonYes.setVisible(flg);
        felicaRWButtonNo.setVisible(flg);

        appDownLoadURLLabel.setVisible(flg);
        appDownLoadURLTextField.setVisible(flg);

        // Only hiding changes the layout. Calling this with false more than once re-adds the same
        // two components with the same constraints, which gives the same layout.
        if (!flg) {
            // re-add the allowed host row so it takes the space of the hidden download URL row
            allowedHostLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_AllowedHost"));
            
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 12;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.insets = new Insets(2, 2, 0, 0);
            // Container.add first removes a component that already belongs to the container, so
            // these calls replace the row 12 constraints rather than adding a duplicate. The label
            // stays at column 0, row 12, but is now anchored NORTHWEST so it sits at the top of
            // its cell once the row grows taller.
            jPanel1.add(allowedHostLabel, constraints);

            constraints = new GridBagConstraints();
            constraints.gridx = 1;
            constraints.gridy = 12;
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            // weighty 1.0 moves the spare vertical space that row 13 used to take onto row 12.
            // Together with the NORTHWEST anchor, this keeps rows 0 to 12 at the top rather than
            // centred in the scroll pane, which is what GridBagLayout does when no row has
            // vertical weight.
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            constraints.insets = new Insets(2, 2, 0, 2);
            jPanel1.add(allowedHostTextField, constraints);
        }
    }

    /**
     * Appends one row per entry in RowHeadder, pairing each key with Jam.getParam for that key, so
     * a fresh panel ends up with 42 rows. The model is not cleared first: a second call appends
     * another 42 rows, and positions 0 to 41 keep reading the first batch. A null Jam throws
     * NullPointerException on the first getParam call.
     */
    public void setADFValue(JamFile Jam) {
        javax.swing.table.DefaultTableModel def = (javax.swing.table.DefaultTableModel) jTable1.getModel();

        int size = RowHeadder.length;

        for (int i = 0; i < size; i++) {
            // The value cell holds whatever getParam returns, null included; getADFRowValue turns
            // a null cell into an empty string when it is read.
            def.addRow(new String[] { RowHeadder[i], Jam.getParam(RowHeadder[i]) });
        }
    }

    /**
     * Reports the key count, not the model's row count. A loop from 0 to this value reads exactly
     * the rows written by the first setADFValue call; before any fill, such a loop would ask for
     * rows that do not exist.
     */
    public int getADFRowSize() {
        return RowHeadder.length;
    }

    public String getADFRowKey(int pos) {
        javax.swing.table.DefaultTableModel def = (javax.swing.table.DefaultTableModel) jTable1.getModel();
        // Column 0 holds the key and cannot be edited in the table, so this returns the RowHeadder
        // entry written at that position. pos must be at least 0 and below the model's row count,
        // or DefaultTableModel throws an index exception.
        return (String) def.getValueAt(pos, 0);
    }

    public String getADFRowValue(int pos) {

        javax.swing.table.DefaultTableModel def = (javax.swing.table.DefaultTableModel) jTable1.getModel();
        // Column 1 is the user-editable value. The cast relies on the column being declared as
        // String, which makes the table's editor store edited values as strings.
        String resultStr = (String) def.getValueAt(pos, 1);
        // A null cell, such as a key for which getParam gave no value, becomes an empty string, so
        // this method never returns null.
        if (null == resultStr) {
            resultStr = "";
        }

        return resultStr;
    }

    /**
     * Selects Yes when i_info equals YES in any letter case (Yes, yes, YES) and No for anything
     * else, including an empty string or Y. A null i_info throws NullPointerException at
     * toUpperCase. Every String setter below that drives a radio pair uses the same rule.
     */
    public void setPrivateInfo(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            privateInfoButtonYes.setSelected(true);
        } else {
            privateInfoButtonNo.setSelected(true);
        }
    }

    /**
     * Returns true only while the Yes button is selected. Both buttons in a group start
     * unselected, so before setPrivateInfo or a click this returns false, the same answer as an
     * explicit No. The getters for the other radio pairs behave the same way.
     */
    public boolean getPrivateInfo() {
        boolean w_ret;
        w_ret = false;
        if (privateInfoButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Drives the mailer pair in grid row 1 with the case-insensitive YES rule described for
     * setPrivateInfo.
     */
    public void setUseMail(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            useMailerButtonYes.setSelected(true);
        } else {
            useMailerButtonNo.setSelected(true);
        }
    }

    /**
     * Reads only the Yes button, so an unset pair and a No selection both give false.
     */
    public boolean getUseMail() {
        boolean w_ret;
        w_ret = false;
        if (useMailerButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the message app pair in grid row 2. Its button group keeps Yes and No mutually
     * exclusive once either one is chosen.
     */
    public void setMessageApp(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            messageAppButtonYes.setSelected(true);
        } else {
            messageAppButtonNo.setSelected(true);
        }
    }

    /**
     * True only while messageAppButtonYes is selected.
     */
    public boolean getMessageApp() {
        boolean w_ret;
        w_ret = false;
        if (messageAppButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the phone theme pair in grid row 3 with the same case-insensitive YES test.
     */
    public void setPhoneTheme(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            phoneThemeButtonYes.setSelected(true);
        } else {
            phoneThemeButtonNo.setSelected(true);
        }
    }

    /**
     * Returns false both for an explicit No and for a pair that was never set.
     */
    public boolean getPhoneTheme() {
        boolean w_ret;
        w_ret = false;
        if (phoneThemeButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Drives the launchApp buttons, the pair labelled by LBL_LaunchTime in grid row 4. The method
     * name follows the label key, not the field names.
     */
    public void setLaunchTime(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            launchAppButtonYes.setSelected(true);
        } else {
            launchAppButtonNo.setSelected(true);
        }
    }

    /**
     * True only when launchAppButtonYes is selected; an unset pair reads as false.
     */
    public boolean getLaunchTime() {
        boolean w_ret;

        w_ret = false;
        if (launchAppButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the location info pair in grid row 5.
     */
    public void setLocationInfo(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            locationInfoButtonYes.setSelected(true);
        } else {
            locationInfoButtonNo.setSelected(true);
        }
    }

    /**
     * Reads the Yes button only, so an unset pair reads as false.
     */
    public boolean getLocationInfo() {
        boolean w_ret;
        w_ret = false;
        if (locationInfoButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Works on the FeliCa online pair even while setFeliCaVisible(false) has hidden it, so a
     * hidden row still takes and holds a selection.
     */
    public void setUseFelicaOnline(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            felicaOnlineButtonYes.setSelected(true);
        } else {
            felicaOnlineButtonNo.setSelected(true);
        }
    }

    /**
     * Visibility does not affect the result: a hidden pair still reports its last selection.
     */
    public boolean getUseFelicaOnline() {
        boolean w_ret;
        w_ret = false;
        if (felicaOnlineButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the FeliCa offline pair in grid row 9; a hidden row accepts the selection too.
     */
    public void setUseFelicaOffline(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            felicaOfflineButtonYes.setSelected(true);
        } else {
            felicaOfflineButtonNo.setSelected(true);
        }
    }

    /**
     * Returns the Yes state whether or not the row is currently shown.
     */
    public boolean getUseFelicaOffline() {
        boolean w_ret;
        w_ret = false;
        if (felicaOfflineButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the FeliCa reader/writer pair in grid row 10, the last of the three rows that
     * setFeliCaVisible toggles.
     */
    public void setUseFelicaRW(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            felicaRWButtonYes.setSelected(true);
        } else {
            felicaRWButtonNo.setSelected(true);
        }
    }

    /**
     * Like the other FeliCa getters, this ignores visibility and unset reads as false.
     */
    public boolean getUseFelicaRW() {
        boolean w_ret;
        w_ret = false;
        if (felicaRWButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the Bluetooth pair in grid row 6, which setFeliCaVisible never hides.
     */
    public void setUseBluetooth(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            useBluetoothButtonYes.setSelected(true);
        } else {
            useBluetoothButtonNo.setSelected(true);
        }
    }

    /**
     * True only while useBluetoothButtonYes is selected.
     */
    public boolean getUseBluetooth() {
        boolean w_ret;
        w_ret = false;
        if (useBluetoothButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    public void setAllowedHost(String i_info) {
       // Copies i_info into the host field unchanged, with no YES test. JTextComponent.setText
       // treats null as empty text.
       allowedHostTextField.setText(i_info);
    }

    /**
     * Returns the field's current text, including anything the user typed; an empty field gives an
     * empty string, not null.
     */
    public String getAllowedHost() {
        String w_ret;
        w_ret = allowedHostTextField.getText();

        return w_ret;
    }

    /**
     * Fills the download URL field in grid row 13. The text is kept even while
     * setFeliCaVisible(false) hides the row.
     */
    public void setAppDownLoadURL(String i_info) {
        appDownLoadURLTextField.setText(i_info);
    }

    /**
     * Returns the stored text whether or not the field is visible.
     */
    public String getAppDownLoadURL() {
        String w_ret;
        w_ret = appDownLoadURLTextField.getText();

        return w_ret;
    }

    /**
     * Sets the OpenGL pair in grid row 11, the last radio row.
     */
    public void setUseOpenGL(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            useOpenGLButtonYes.setSelected(true);
        } else {
            useOpenGLButtonNo.setSelected(true);
        }
    }

    /**
     * True only while useOpenGLButtonYes is selected.
     */
    public boolean getUseOpenGL() {
        boolean w_ret;
        w_ret = false;
        if (useOpenGLButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /**
     * Sets the DTV launch pair in grid row 7, whose two buttons share buttonGroup12.
     */
    public void setLaunchByDTV(String i_info) {
        if (i_info.toUpperCase().equals("YES")) {
            launchByDTVButtonYes.setSelected(true);
        } else {
            launchByDTVButtonNo.setSelected(true);
        }
    }

    /**
     * True only while launchByDTVButtonYes is selected; an unset pair reads as false.
     */
    public boolean getLaunchByDTV() {
        boolean w_ret;
        w_ret = false;
        if (launchByDTVButtonYes.isSelected()) {
            w_ret = true;
        }
        return w_ret;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates all twelve button groups first. Each group later holds exactly one Yes/No pair,
        // which is what makes the two buttons of a row mutually exclusive.
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        buttonGroup4 = new javax.swing.ButtonGroup();
        buttonGroup5 = new javax.swing.ButtonGroup();
        buttonGroup6 = new javax.swing.ButtonGroup();
        buttonGroup7 = new javax.swing.ButtonGroup();
        buttonGroup8 = new javax.swing.ButtonGroup();
        buttonGroup9 = new javax.swing.ButtonGroup();
        buttonGroup10 = new javax.swing.ButtonGroup();
        buttonGroup11 = new javax.swing.ButtonGroup();
        buttonGroup12 = new javax.swing.ButtonGroup();
        // The tabbed pane is the only child of this panel. The table goes in the first tab and
        // jPanel1 in the second, each wrapped in its own scroll pane.
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        privateInfoLabel = new javax.swing.JLabel();
        privateInfoButtonYes = new javax.swing.JRadioButton();
        privateInfoButtonNo = new javax.swing.JRadioButton();
        useMailerLabel = new javax.swing.JLabel();
        useMailerButtonYes = new javax.swing.JRadioButton();
        useMailerButtonNo = new javax.swing.JRadioButton();
        messageAppLabel = new javax.swing.JLabel();
        messageAppButtonYes = new javax.swing.JRadioButton();
        messageAppButtonNo = new javax.swing.JRadioButton();
        phoneThemeLabel = new javax.swing.JLabel();
        phoneThemeButtonYes = new javax.swing.JRadioButton();
        phoneThemeButtonNo = new javax.swing.JRadioButton();
        launchAppLabel = new javax.swing.JLabel();
        launchAppButtonYes = new javax.swing.JRadioButton();
        launchAppButtonNo = new javax.swing.JRadioButton();
        locationInfoLabel = new javax.swing.JLabel();
        locationInfoButtonYes = new javax.swing.JRadioButton();
        locationInfoButtonNo = new javax.swing.JRadioButton();
        useBluetoothLabel = new javax.swing.JLabel();
        useBluetoothButtonYes = new javax.swing.JRadioButton();
        useBluetoothButtonNo = new javax.swing.JRadioButton();
        launchByDTVLabel = new javax.swing.JLabel();
        launchByDTVButtonYes = new javax.swing.JRadioButton();
        launchByDTVButtonNo = new javax.swing.JRadioButton();
        felicaOnlineLabel = new javax.swing.JLabel();
        felicaOnlineButtonYes = new javax.swing.JRadioButton();
        felicaOnlineButtonNo = new javax.swing.JRadioButton();
        felicaOfflineLabel = new javax.swing.JLabel();
        felicaOfflineButtonYes = new javax.swing.JRadioButton();
        felicaOfflineButtonNo = new javax.swing.JRadioButton();
        felicaRWLabel = new javax.swing.JLabel();
        felicaRWButtonYes = new javax.swing.JRadioButton();
        felicaRWButtonNo = new javax.swing.JRadioButton();
        useOpenGLLabel = new javax.swing.JLabel();
        useOpenGLButtonYes = new javax.swing.JRadioButton();
        useOpenGLButtonNo = new javax.swing.JRadioButton();
        allowedHostLabel = new javax.swing.JLabel();
        allowedHostTextField = new javax.swing.JTextField();
        appDownLoadURLLabel = new javax.swing.JLabel();
        appDownLoadURLTextField = new javax.swing.JTextField();

        // This outer layout holds just the tabbed pane, which is added at the end of this method.
        setLayout(new java.awt.GridBagLayout());

        // Starts with no rows and two localized column headers; rows appear only through
        // setADFValue. Every table accessor casts getModel back to DefaultTableModel, so this
        // model must stay a DefaultTableModel or a subclass of it.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_ADFKey"),
                NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_ADFValue")
           }
       ) {
            // Declares both columns as String, so JTable uses text rendering and editing and the
            // String casts in the accessors hold.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };
            // Column 0 (the key) is locked and column 1 (the value) is editable, so users can
            // change values but not the keys that callers match on.
            boolean[] canEdit = new boolean [] {
                false, true
            };

            // columnIndex is only 0 or 1 for this two-column model, matching the two entries in
            // each array.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        // The tab title comes from LBL_TabADF in the package bundle; NbBundle throws
        // MissingResourceException if the key is absent.
        jTabbedPane1.addTab(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_TabADF"), jScrollPane1);

        // Rows 0 to 11 each hold a label in column 0, Yes in column 1 and No in column 2. Rows 12
        // and 13 each hold a label plus a text field that spans the remaining columns.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        privateInfoLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_GetPrivateInfo"));
        // Labels anchor WEST with a 2-pixel left inset. Each component gets a fresh
        // GridBagConstraints, so every field not set here returns to its default instead of
        // carrying over from the previous cell.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(privateInfoLabel, gridBagConstraints1);

        buttonGroup1.add(privateInfoButtonYes);
        // Button captions are fixed Yes and No text, while the row labels come from the resource
        // bundle.
        privateInfoButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        jPanel1.add(privateInfoButtonYes, gridBagConstraints1);

        buttonGroup1.add(privateInfoButtonNo);
        privateInfoButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        // The No button gets a 2-pixel right inset, the only padding on the right edge of each
        // radio row.
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(privateInfoButtonNo, gridBagConstraints1);

        useMailerLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_UseMailer"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(useMailerLabel, gridBagConstraints1);

        buttonGroup2.add(useMailerButtonYes);
        useMailerButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        jPanel1.add(useMailerButtonYes, gridBagConstraints1);

        buttonGroup2.add(useMailerButtonNo);
        useMailerButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(useMailerButtonNo, gridBagConstraints1);

        messageAppLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_MessageApp"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(messageAppLabel, gridBagConstraints1);

        buttonGroup3.add(messageAppButtonYes);
        messageAppButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        jPanel1.add(messageAppButtonYes, gridBagConstraints1);

        buttonGroup3.add(messageAppButtonNo);
        messageAppButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(messageAppButtonNo, gridBagConstraints1);

        phoneThemeLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_PhoneTheme"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(phoneThemeLabel, gridBagConstraints1);

        buttonGroup4.add(phoneThemeButtonYes);
        phoneThemeButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        jPanel1.add(phoneThemeButtonYes, gridBagConstraints1);

        buttonGroup4.add(phoneThemeButtonNo);
        phoneThemeButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(phoneThemeButtonNo, gridBagConstraints1);

        launchAppLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_LaunchTime"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(launchAppLabel, gridBagConstraints1);

        buttonGroup5.add(launchAppButtonYes);
        launchAppButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        jPanel1.add(launchAppButtonYes, gridBagConstraints1);

        buttonGroup5.add(launchAppButtonNo);
        launchAppButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(launchAppButtonNo, gridBagConstraints1);

        locationInfoLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_GetLocationInfo"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(locationInfoLabel, gridBagConstraints1);

        buttonGroup6.add(locationInfoButtonYes);
        locationInfoButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 5;
        jPanel1.add(locationInfoButtonYes, gridBagConstraints1);

        buttonGroup6.add(locationInfoButtonNo);
        locationInfoButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(locationInfoButtonNo, gridBagConstraints1);

        useBluetoothLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_UseBluetooth"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(useBluetoothLabel, gridBagConstraints1);

        buttonGroup7.add(useBluetoothButtonYes);
        useBluetoothButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        jPanel1.add(useBluetoothButtonYes, gridBagConstraints1);

        buttonGroup7.add(useBluetoothButtonNo);
        useBluetoothButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(useBluetoothButtonNo, gridBagConstraints1);

        // This label and the two text-field labels read their text through
        // ResourceBundle.getBundle with a slash-separated path instead of NbBundle; a missing key
        // throws MissingResourceException here as well.
        launchByDTVLabel.setText(ResourceBundle.getBundle("org/netbeans/modules/iappli/ui/Bundle").getString("LBL_LaunchByDTV"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(launchByDTVLabel, gridBagConstraints1);

        // The DTV pair uses buttonGroup12 even though it sits in grid row 7, between the rows
        // served by groups 7 and 8.
        buttonGroup12.add(launchByDTVButtonYes);
        launchByDTVButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 7;
        jPanel1.add(launchByDTVButtonYes, gridBagConstraints1);

        buttonGroup12.add(launchByDTVButtonNo);
        launchByDTVButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(launchByDTVButtonNo, gridBagConstraints1);

        // Rows 8 to 10 are the FeliCa pairs that setFeliCaVisible hides and shows together.
        felicaOnlineLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_UseFeliCaOnline"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(felicaOnlineLabel, gridBagConstraints1);

        buttonGroup8.add(felicaOnlineButtonYes);
        felicaOnlineButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 8;
        jPanel1.add(felicaOnlineButtonYes, gridBagConstraints1);

        buttonGroup8.add(felicaOnlineButtonNo);
        felicaOnlineButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(felicaOnlineButtonNo, gridBagConstraints1);

        felicaOfflineLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_UseFeliCaOffline"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(felicaOfflineLabel, gridBagConstraints1);

        buttonGroup9.add(felicaOfflineButtonYes);
        felicaOfflineButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 9;
        jPanel1.add(felicaOfflineButtonYes, gridBagConstraints1);

        buttonGroup9.add(felicaOfflineButtonNo);
        felicaOfflineButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(felicaOfflineButtonNo, gridBagConstraints1);

        felicaRWLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_UseFeliCaRW"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(felicaRWLabel, gridBagConstraints1);

        buttonGroup10.add(felicaRWButtonYes);
        felicaRWButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 10;
        jPanel1.add(felicaRWButtonYes, gridBagConstraints1);

        buttonGroup10.add(felicaRWButtonNo);
        felicaRWButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(felicaRWButtonNo, gridBagConstraints1);

        useOpenGLLabel.setText(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_UseOpenGL"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 2, 0, 0);
        jPanel1.add(useOpenGLLabel, gridBagConstraints1);

        buttonGroup11.add(useOpenGLButtonYes);
        useOpenGLButtonYes.setText("Yes");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 11;
        jPanel1.add(useOpenGLButtonYes, gridBagConstraints1);

        buttonGroup11.add(useOpenGLButtonNo);
        useOpenGLButtonNo.setText("No");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 2);
        jPanel1.add(useOpenGLButtonNo, gridBagConstraints1);

        // setFeliCaVisible(false) sets this label again from the same key through NbBundle when it
        // re-adds the row.
        allowedHostLabel.setText(ResourceBundle.getBundle("org/netbeans/modules/iappli/ui/Bundle").getString("LBL_AllowedHost"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 12;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        // These first constraints give no vertical weight; setFeliCaVisible(false) swaps them for
        // a NORTHWEST version with weighty 1.0.
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 0, 2);
        jPanel1.add(allowedHostLabel, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 12;
        // REMAINDER makes the field span from column 1 to the end of the row, and HORIZONTAL fill
        // stretches it across that span.
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 0, 2);
        jPanel1.add(allowedHostTextField, gridBagConstraints1);

        appDownLoadURLLabel.setText(ResourceBundle.getBundle("org/netbeans/modules/iappli/ui/Bundle").getString("LBL_AppDownLoadURL"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 13;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 0, 2);
        jPanel1.add(appDownLoadURLLabel, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 13;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // weightx and weighty 1.0 on this last row take the panel's spare width and height; with
        // the NORTHWEST anchor, the rows above stay at the top-left. This is the weight that
        // disappears when setFeliCaVisible hides the row.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 0, 2);
        jPanel1.add(appDownLoadURLTextField, gridBagConstraints1);

        // Wrapping jPanel1 in a scroll pane lets the rows scroll when the tab is shorter than
        // their preferred height.
        jScrollPane2.setViewportView(jPanel1);

        // The second tab's title comes from LBL_TabTrusted in the same bundle.
        jTabbedPane1.addTab(NbBundle.getMessage(ADFConfigPanelVisual.class, "LBL_TabTrusted"), jScrollPane2);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // fill BOTH with both weights at 1.0 lets the tabbed pane take all of this panel's space
        // as it resizes.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jTabbedPane1, gridBagConstraints);

    }
    
    
    // Variables declaration
    private javax.swing.JLabel allowedHostLabel;
    /**
     * setFeliCaVisible(false) moves this field to new constraints; getAllowedHost and
     * setAllowedHost read and write it as plain text.
     */
    private javax.swing.JTextField allowedHostTextField;
    private javax.swing.JLabel appDownLoadURLLabel;
    /**
     * Hidden together with its label by setFeliCaVisible(false), but it keeps its text while
     * hidden.
     */
    private javax.swing.JTextField appDownLoadURLTextField;
    /**
     * Each button group holds one Yes/No pair. Only buttonGroup12 is out of numeric order, serving
     * grid row 7.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup10;
    private javax.swing.ButtonGroup buttonGroup11;
    private javax.swing.ButtonGroup buttonGroup12;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.ButtonGroup buttonGroup4;
    private javax.swing.ButtonGroup buttonGroup5;
    private javax.swing.ButtonGroup buttonGroup6;
    private javax.swing.ButtonGroup buttonGroup7;
    private javax.swing.ButtonGroup buttonGroup8;
    private javax.swing.ButtonGroup buttonGroup9;
    private javax.swing.JRadioButton felicaOfflineButtonNo;
    private javax.swing.JRadioButton felicaOfflineButtonYes;
    private javax.swing.JLabel felicaOfflineLabel;
    private javax.swing.JRadioButton felicaOnlineButtonNo;
    private javax.swing.JRadioButton felicaOnlineButtonYes;
    private javax.swing.JLabel felicaOnlineLabel;
    private javax.swing.JRadioButton felicaRWButtonNo;
    private javax.swing.JRadioButton felicaRWButtonYes;
    private javax.swing.JLabel felicaRWLabel;
    /**
     * Content panel of the second tab; its GridBagLayout is the one that setFeliCaVisible
     * rearranges.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Its model is the DefaultTableModel subclass built in initComponents; every table accessor
     * casts getModel to DefaultTableModel.
     */
    private javax.swing.JTable jTable1;
    private javax.swing.JRadioButton launchAppButtonNo;
    private javax.swing.JRadioButton launchAppButtonYes;
    private javax.swing.JLabel launchAppLabel;
    private javax.swing.JRadioButton launchByDTVButtonNo;
    private javax.swing.JRadioButton launchByDTVButtonYes;
    private javax.swing.JLabel launchByDTVLabel;
    private javax.swing.JRadioButton locationInfoButtonNo;
    private javax.swing.JRadioButton locationInfoButtonYes;
    private javax.swing.JLabel locationInfoLabel;
    private javax.swing.JRadioButton messageAppButtonNo;
    private javax.swing.JRadioButton messageAppButtonYes;
    private javax.swing.JLabel messageAppLabel;
    private javax.swing.JRadioButton phoneThemeButtonNo;
    private javax.swing.JRadioButton phoneThemeButtonYes;
    private javax.swing.JLabel phoneThemeLabel;
    private javax.swing.JRadioButton privateInfoButtonNo;
    private javax.swing.JRadioButton privateInfoButtonYes;
    private javax.swing.JLabel privateInfoLabel;
    private javax.swing.JRadioButton useBluetoothButtonNo;
    private javax.swing.JRadioButton useBluetoothButtonYes;
    private javax.swing.JLabel useBluetoothLabel;
    private javax.swing.JRadioButton useMailerButtonNo;
    private javax.swing.JRadioButton useMailerButtonYes;
    private javax.swing.JLabel useMailerLabel;
    private javax.swing.JRadioButton useOpenGLButtonNo;
    private javax.swing.JRadioButton useOpenGLButtonYes;
    private javax.swing.JLabel useOpenGLLabel;
    // End of variables declaration

}
