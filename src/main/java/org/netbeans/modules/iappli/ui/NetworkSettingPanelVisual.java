/*
 * Holds the emulator's network settings in one form: the ADF URL, host and port pairs for the HTTP
 * and HTTPS proxies, and an OBEX text value. Callers push values in through the setters and read
 * them back through getters that trim text and unbox spinner values. initComponents builds four
 * rows through addRow, which places each label, field and optional port spinner in a three-column
 * grid.
 */
package org.netbeans.modules.iappli.ui;

import org.openide.util.NbBundle;

/**
 * Form with the project's ADF URL, the HTTP and HTTPS proxies (host and port) and the OBEX value
 * of the emulator.
 */
public class NetworkSettingPanelVisual extends javax.swing.JPanel {

    /** Creates new form NetworkSettingPanelVisual */
    public NetworkSettingPanelVisual() {
        initComponents();
    }

    /**
     * Passing null leaves the field empty.
     */
    public void setADFURL(String i_url) {
        adfURLTextField.setText(i_url);
    }

    public String getADFURL() {
        return adfURLTextField.getText().trim();
    }

    public void setADFURLEnabled(boolean flg) {
        // Disabling only blocks editing; getADFURL still returns whatever text the field holds.
        adfURLTextField.setEnabled(flg);
    }

    public void setHTTPProxy(String i_host, int i_port) {
        httpHostTextField.setText(i_host);
        // Integer.valueOf keeps the spinner value an Integer, which getHttpPort casts back.
        httpPortSpinner.setValue(Integer.valueOf(i_port));
    }

    public void setHTTPSProxy(String i_host, int i_port) {
        httpsHostTextField.setText(i_host);
        httpsPortSpinner.setValue(Integer.valueOf(i_port));
    }

    public void setOBEX(String i_obex) {
        obexTextField.setText(i_obex);
    }

    public String getHttpHost() {
        return httpHostTextField.getText().trim();
    }

    public int getHttpPort() {
        // The cast holds because the SpinnerNumberModel was built from int arguments, so its
        // values stay Integer.
        return ((Integer) httpPortSpinner.getValue()).intValue();
    }

    public String getHttpsHost() {
        return httpsHostTextField.getText().trim();
    }

    public int getHttpsPort() {
        return ((Integer) httpsPortSpinner.getValue()).intValue();
    }

    public String getObex() {
        return obexTextField.getText().trim();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        adfURLLabel = new javax.swing.JLabel();
        adfURLTextField = new javax.swing.JTextField();
        httpProxyLabel = new javax.swing.JLabel();
        httpHostTextField = new javax.swing.JTextField();
        // Ports start at 0 and step by 1 between 0 and 65535 when changed with the arrows.
        httpPortSpinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, 0, 65535, 1));
        httpsProxyLabel = new javax.swing.JLabel();
        httpsHostTextField = new javax.swing.JTextField();
        httpsPortSpinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, 0, 65535, 1));
        obexLabel = new javax.swing.JLabel();
        obexTextField = new javax.swing.JTextField();

        // ports without digit grouping
        httpPortSpinner.setEditor(new javax.swing.JSpinner.NumberEditor(httpPortSpinner, "#"));
        httpsPortSpinner.setEditor(new javax.swing.JSpinner.NumberEditor(httpsPortSpinner, "#"));

        setLayout(new java.awt.GridBagLayout());

        adfURLLabel.setText(NbBundle.getMessage(NetworkSettingPanelVisual.class, "LBL_ADFURL"));
        adfURLTextField.setColumns(30);
        // Passing null as the port makes the URL field span to the row's end, across the port
        // column.
        addRow(0, adfURLLabel, adfURLTextField, null);

        httpProxyLabel.setText(NbBundle.getMessage(NetworkSettingPanelVisual.class, "LBL_HTTPProxy"));
        // Row 1 fills all three columns: the label, the host field at width 1, and the port
        // spinner in column 2.
        addRow(1, httpProxyLabel, httpHostTextField, httpPortSpinner);

        httpsProxyLabel.setText(NbBundle.getMessage(NetworkSettingPanelVisual.class, "LBL_HTTPSProxy"));
        addRow(2, httpsProxyLabel, httpsHostTextField, httpsPortSpinner);

        obexLabel.setText(NbBundle.getMessage(NetworkSettingPanelVisual.class, "LBL_OBEX"));
        // Like the URL row, the OBEX row has no port, so its field also spans columns 1 and 2.
        addRow(3, obexLabel, obexTextField, null);
    }

    /**
     * Label in column 0, field in column 1 and port in column 2; without a port the field runs
     * to the end of the row.
     */
    private void addRow(int row, javax.swing.JLabel label, javax.swing.JComponent field, javax.swing.JComponent port) {
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = row;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(label, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = row;
        // For example, in row 0 the URL field gets REMAINDER and reaches past column 2. In row 1
        // the host field gets width 1, so the spinner at gridx 2 sits beside it.
        gridBagConstraints.gridwidth = (port == null) ? java.awt.GridBagConstraints.REMAINDER : 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // Only fields carry weight, so spare width goes to them while labels and spinners keep
        // their preferred size.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(field, gridBagConstraints);

        // Rows without a port add just two components.
        if (port != null) {
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = row;
            gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
            add(port, gridBagConstraints);
        }
    }

    // Variables declaration
    private javax.swing.JLabel adfURLLabel;
    private javax.swing.JTextField adfURLTextField;
    private javax.swing.JLabel httpProxyLabel;
    private javax.swing.JTextField httpHostTextField;
    private javax.swing.JSpinner httpPortSpinner;
    private javax.swing.JLabel httpsProxyLabel;
    private javax.swing.JTextField httpsHostTextField;
    private javax.swing.JSpinner httpsPortSpinner;
    private javax.swing.JLabel obexLabel;
    private javax.swing.JTextField obexTextField;
    // End of variables declaration

}
