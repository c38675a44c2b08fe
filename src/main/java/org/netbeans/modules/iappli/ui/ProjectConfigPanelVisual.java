/*
 * A two-row form for a DoJa project: the device type, typed as free text, and the start type,
 * picked as a non-negative integer in a spinner. Setters fill the fields, and getters read them
 * back with the text trimmed and the spinner value unboxed.
 */
package org.netbeans.modules.iappli.ui;

import org.openide.util.NbBundle;

/**
 * Form with the device type and the start type of a DoJa project.
 */
public class ProjectConfigPanelVisual extends javax.swing.JPanel {

    /** Creates new form ProjectConfigPanelVisual */
    public ProjectConfigPanelVisual() {
        initComponents();
    }

    /**
     * Passing null leaves the field empty.
     */
    public void setDeviceType(String i_type) {
        deviceTypeTextField.setText(i_type);
    }

    public String getDeviceType() {
        // Returns the text without surrounding spaces; an empty field gives "" rather than null.
        return deviceTypeTextField.getText().trim();
    }

    public void setStartType(int i_type) {
        // Boxed as Integer to match the spinner model, which getStartType depends on.
        startTypeSpinner.setValue(Integer.valueOf(i_type));
    }

    public int getStartType() {
        // The cast holds because the model, built from int arguments, keeps Integer values.
        return ((Integer) startTypeSpinner.getValue()).intValue();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        deviceTypeLabel = new javax.swing.JLabel();
        deviceTypeTextField = new javax.swing.JTextField();
        startTypeLabel = new javax.swing.JLabel();
        // The start type begins at 0 and steps by 1 up to Integer.MAX_VALUE; the arrows never go
        // below 0.
        startTypeSpinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));

        setLayout(new java.awt.GridBagLayout());

        deviceTypeLabel.setText(NbBundle.getMessage(ProjectConfigPanelVisual.class, "LBL_DeviceType"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(deviceTypeLabel, gridBagConstraints);

        // Twenty columns set the field's preferred width before the layout stretches it.
        deviceTypeTextField.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The device field is the only weighted cell, so it takes any extra width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(deviceTypeTextField, gridBagConstraints);

        startTypeLabel.setText(NbBundle.getMessage(ProjectConfigPanelVisual.class, "LBL_StartType"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(startTypeLabel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Anchored west without fill, the spinner keeps its preferred width at the left of column
        // 1 instead of stretching like the text field above it.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(startTypeSpinner, gridBagConstraints);
    }

    // Variables declaration
    private javax.swing.JLabel deviceTypeLabel;
    private javax.swing.JTextField deviceTypeTextField;
    private javax.swing.JLabel startTypeLabel;
    private javax.swing.JSpinner startTypeSpinner;
    // End of variables declaration

}
