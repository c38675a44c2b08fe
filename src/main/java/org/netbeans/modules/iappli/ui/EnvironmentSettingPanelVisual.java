/*
 * A one-row form for the DoJa install directory: a bundle-labelled text field that callers fill
 * with setDoJaHome and read back, trimmed, with getDoJaHome.
 */
package org.netbeans.modules.iappli.ui;

import org.openide.util.NbBundle;

/**
 * Form with the DoJa install directory.
 */
public class EnvironmentSettingPanelVisual extends javax.swing.JPanel {

    /** Creates new form EnvironmentSettingPanelVisual */
    public EnvironmentSettingPanelVisual() {
        initComponents();
    }

    public void setDoJaHome(String i_home) {
        doJaHomeTextField.setText(i_home);
    }

    public String getDoJaHome() {
        // Surrounding spaces are dropped, so " /opt/doja " comes back as "/opt/doja"; an empty
        // field gives "" rather than null.
        return doJaHomeTextField.getText().trim();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        doJaHomeLabel = new javax.swing.JLabel();
        doJaHomeTextField = new javax.swing.JTextField();

        setLayout(new java.awt.GridBagLayout());

        // The text comes from key LBL_DoJaHome of the Bundle in this class's package; NbBundle
        // throws MissingResourceException if the key is absent.
        doJaHomeLabel.setText(NbBundle.getMessage(EnvironmentSettingPanelVisual.class, "LBL_DoJaHome"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(doJaHomeLabel, gridBagConstraints);

        doJaHomeTextField.setColumns(30);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // Only the field has weight, so widening the panel stretches it while the label keeps its
        // size.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(doJaHomeTextField, gridBagConstraints);
    }

    // Variables declaration
    private javax.swing.JLabel doJaHomeLabel;
    private javax.swing.JTextField doJaHomeTextField;
    // End of variables declaration

}
