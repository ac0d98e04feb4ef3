/*
 * Draws each TSCNode as either a check box with a composite icon or a plain label with an overlay
 * icon. The choice depends on the tree's selection mode and whether the node is a non-root leaf.
 * One check box and one DefaultTreeCellRenderer are reused for every row, so each call resets
 * text, colors and icons. All colors come from the TreeSelectionControl.
 */
package com.hp.ov.ui.tree;

import com.hp.ov.ui.tree.helper.OverlayIcon;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/* package */ class TSCCellRenderer implements TreeCellRenderer {

    private JCheckBox cb = null;
    private TSCNode node = null;
    private DefaultTreeCellRenderer ren = new DefaultTreeCellRenderer();
    private TSCIcon icon= new TSCIcon();
    private OverlayIcon regIcon = new OverlayIcon();

    public TSCCellRenderer(){
        super();
        cb = new JCheckBox();
        cb.setIcon(icon);
        cb.setFocusPainted(false);
        node = new TSCNode();
    }

    public Component getTreeCellRendererComponent(
            JTree tree, Object value,
            boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        // Every value must be a TSCNode and the tree a TreeSelectionControl, or these casts throw.
        node = (TSCNode)value;

        int mode = ((TreeSelectionControl)tree).getTSCSelectionMode();

        // render a checkbox unless the mode has none, or only leaves (not the root) get one
        if(mode != 7 && mode != 9 && mode != 8 && mode != 10
                && (mode != 5 && mode != 6 || leaf && !node.isRoot())) {
            cb.setSelected(node.isSelected());
            cb.setText(node.getLabel());

            if (selected) {
                cb.setForeground(((TreeSelectionControl)tree).getSelectedTextColor());
                cb.setBackground(((TreeSelectionControl)tree).getSelectedTextBGColor());
            } else {
                cb.setForeground(((TreeSelectionControl)tree).getTextColor());
                cb.setBackground(tree.getBackground());
            }

            if (expanded)
                icon.setIconImage(node.getOpenIcon(),node.getOverlayIcon());
            else
                icon.setIconImage(node.getIcon(),node.getOverlayIcon());

            // grey out the checkboxes together with the tree
            cb.setEnabled(tree.isEnabled());

            return cb;
        }

        // The default renderer sets text, font and selection first. The colors and icon below
        // override what it chose.
        Component comp = ren.getTreeCellRendererComponent(
                tree, value, selected,
                expanded, leaf, row, hasFocus);
        if(selected) {
            ren.setForeground(((TreeSelectionControl)tree).getSelectedTextColor());
            ren.setBackgroundSelectionColor(((TreeSelectionControl)tree).getSelectedTextBGColor());
        }
        else {
            ren.setForeground(((TreeSelectionControl)tree).getTextColor());
            ren.setBackgroundNonSelectionColor(tree.getBackground());
        }
        if (expanded)
            regIcon.setIconImage(node.getOpenIcon(),node.getOverlayIcon());
        else
            regIcon.setIconImage(node.getIcon(),node.getOverlayIcon());
        ren.setIcon(regIcon);
        // The disabled icon is set too, so a disabled tree still shows the node image with its
        // overlay.
        ren.setDisabledIcon(regIcon);
        return comp;
    }
}
