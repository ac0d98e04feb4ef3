/*
 * A check-box cell editor for a TreeSelectionControl. The JTree first asks isCellEditable, which
 * rejects some selection modes and picks the target node from the mouse point or the current
 * selection. It then calls getTreeCellEditorComponent, which binds that node to a single shared
 * check box. When the box is toggled, itemStateChanged copies the new state into the node and
 * tells the tree through nodehasChanged. The field node is the shared state linking these calls,
 * and the arrow keys cancel the edit.
 */
package com.hp.ov.ui.tree;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.TreeCellEditor;

/* package */ class TSCCellEditor implements TreeCellEditor, ItemListener {

    // Fields
    private Vector listeners = new Vector();
    /**
     * One check box is reused for every edited cell, and this editor is its item listener.
     */
    private JCheckBox checkBox = null;
    /**
     * Starts as an empty node so itemStateChanged has a target before any edit. It is then
     * replaced by isCellEditable and getTreeCellEditorComponent.
     */
    private TSCNode node = null;
    private TreeSelectionControl tree = null;
    /**
     * Shared with checkBox and pointed at each node's images when the editor component is
     * requested.
     */
    private TSCIcon icon = new TSCIcon();

    // Constructor
    public TSCCellEditor(TreeSelectionControl tree) {
        super();
        node = new TSCNode();
        this.tree = tree;
        checkBox = new JCheckBox();
        checkBox.setIcon(icon);
        checkBox.setFocusPainted(false);
        checkBox.addItemListener(this);
        registerKeyStrokes();
    }

    // Methods
    public void addCellEditorListener(CellEditorListener l){
        listeners.addElement(l);
    }

    public void cancelCellEditing(){
        fireEditingCanceled();
    }

    protected void fireEditingCanceled(){
        if(listeners.size() >0){
            ChangeEvent evt = new ChangeEvent(this);
            // Listeners are walked from last to first. A listener that removes itself during the
            // call only shifts indices already visited.
            for(int i=listeners.size() - 1; i>=0 ; i--)
                ((CellEditorListener)listeners.elementAt(i)).editingCanceled(evt);
        }
    }

    protected void fireEditingStopped(){
        if(listeners.size() >0){
            ChangeEvent evt = new ChangeEvent(this);
            for(int i=listeners.size() - 1; i>=0 ; i--)
                ((CellEditorListener)listeners.elementAt(i)).editingStopped(evt);
        }
    }

    public Object getCellEditorValue(){
        // Pushes the box's current check state into the node before handing back the user object.
        node.setSelected(checkBox.isSelected());
        return node.getUserObject();
    }

    public JCheckBox getCurrentCheckBox() {
        return checkBox;
    }

    public JCheckBox getCurrentCheckBoxAndClickit() {
        // Flipping the box fires itemStateChanged whenever the state really changes, so the node
        // and the tree are updated as a side effect.
        checkBox.setSelected(!checkBox.isSelected());
        return checkBox;
    }

    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row){
        node = (TSCNode) value;
        checkBox.setBackground(tree.getBackground());
        // This can fire an item event for the previous state. The guards in itemStateChanged drop
        // it because the node already matches.
        checkBox.setSelected(node.isSelected());
        checkBox.setText(value.toString());
        // Colors always come from the tree's selected-text settings, whatever isSelected says.
        checkBox.setForeground(this.tree.getSelectedTextColor());
        checkBox.setBackground(this.tree.getSelectedTextBGColor());
        if (expanded)
            icon.setIconImage(node.getOpenIcon(),node.getOverlayIcon());
        else
            icon.setIconImage(node.getIcon(),node.getOverlayIcon());
        return checkBox;
    }

    public boolean isCellEditable(EventObject evt) {

        int mode = tree.getTSCSelectionMode();

        // these selection modes show no checkboxes at all
        if(mode == 7 ||
                mode == 9 ||
                mode == 8 ||
                mode == 10) {
            // No node is examined in these modes, so node keeps its previous value.
            return false;
        }

        if(evt instanceof MouseEvent) {
            int x = ((MouseEvent)evt).getX();
            int y = ((MouseEvent)evt).getY();
            // A mouse edit targets the row nearest the click, which need not be the selected row.
            node = (TSCNode)tree.getClosestPathForLocation(x, y).getLastPathComponent();
        } else {
            // use the keyboard..get the node thats selected
            if (tree.getSelectionPath() == null)
                return false;
            else
                node = (TSCNode)tree.getSelectionPath().getLastPathComponent();
        }

        // in these modes only leaf nodes that are not the root are editable
        if(mode == 5 || mode == 6) {
            // In mode 5 or 6 a branch node or the root is refused, and only a non-root leaf
            // passes.
            if(!node.isLeaf() || node.isRoot())
                return false;
        }
        return true;
    }

    /**
     * The two guards skip events where the node already holds the new state. Only a real change
     * reaches nodehasChanged.
     */
    public void itemStateChanged(ItemEvent e){
        // If we made it selected but it was selected, return
        if(node.isSelected() && e.getStateChange() == ItemEvent.SELECTED)
            return;

        // If we made it not selected but it was never selected, return.
        if(node.isSelected() == false && e.getStateChange() == ItemEvent.DESELECTED)
            return;

        // Otherwise, flipflop the Selected state of our Node.
        node.setSelected(checkBox.isSelected());
        tree.nodehasChanged(node);
    }

    public void registerKeyStrokes() {

        // Each arrow key on the focused box fires editingCanceled to every listener instead of
        // toggling or staying in the editor.
        ActionListener ev = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelCellEditing();
            }
        };

        checkBox.registerKeyboardAction(ev, KeyStroke.getKeyStroke(KeyEvent.VK_UP,0),JComponent.WHEN_FOCUSED);
        checkBox.registerKeyboardAction(ev, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0),JComponent.WHEN_FOCUSED);
        checkBox.registerKeyboardAction(ev, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,0),JComponent.WHEN_FOCUSED);
        checkBox.registerKeyboardAction(ev, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,0),JComponent.WHEN_FOCUSED);
    }

    public void removeCellEditorListener(CellEditorListener l) {
        listeners.removeElement(l);
    }

    /**
     * Starting an edit also lets the row be selected.
     */
    public boolean shouldSelectCell(EventObject evt) {
        return true;
    }

    /**
     * Editing is always accepted; listeners then read the value via getCellEditorValue.
     */
    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;
    }

}
