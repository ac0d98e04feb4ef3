package com.hp.ov.ui.tree;

import com.hp.ov.ui.tree.dnd.TSCDNDData;
import com.hp.ov.ui.tree.dnd.TSCDNDListener;
import com.hp.ov.ui.tree.dnd.TSCDragListener;
import com.hp.ov.ui.tree.dnd.TSCDropListener;

import java.awt.Color;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTarget;
import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

/**
 * The <B>TreeSelectionControl</B> class is a JTree of TSCNodes that shows a checkbox
 * in front of its nodes, and lets them be dragged onto each other.
 * <dl>
 * <dt><b>Events fired:</b></dt>
 * <dd>TSCNodeEvent to TSCNodeListeners, drops to TSCDNDListeners</dd>
 * <dt><b>Events heard:</b></dt>
 *  <dd>None</dd>
 * </dl>
 * <p>
 *
 */

public class TreeSelectionControl extends JTree {

    // Fields
    private int tscSelectionMode = 0;
    private Vector nodeListeners = new Vector();
    private Vector dndListeners = new Vector();
    private TSCCellEditor editor = null;

    // Constructors
    /**
     * Constructs a TreeSelectionControl showing the tree below root.
     *
     * @param root               the root node
     * @param tscSelectionMode   see getTSCSelectionMode
     */
    public TreeSelectionControl(TSCNode root, int tscSelectionMode) {
        super(root);
        this.tscSelectionMode = tscSelectionMode;
        editor = new TSCCellEditor(this);
        setCellRenderer(new TSCCellRenderer());
        setCellEditor(editor);
        setEditable(true);
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this,
                DnDConstants.ACTION_COPY_OR_MOVE, new TSCDragListener(this) {
                    public void dragDropEnd(DragSourceDropEvent dsde) {
                        // The drag took the mouse release, so the edited row's checkbox is still
                        // armed and would toggle its node when the edit ends.
                        editor.getCurrentCheckBox().getModel().setArmed(false);
                        cancelEditing();
                    }
                });
        new DropTarget(this, new TSCDropListener(this));
    }

    // Methods
    /**
     * Registers a listener told of every node whose checkbox changes.
     *
     * @param l the TSCNodeListener
     */
    public void addTSCNodeListener(TSCNodeListener l) {
        nodeListeners.addElement(l);
    }

    /**
     * Registers a listener told of the drops on the nodes of this tree.
     *
     * @param l the TSCDNDListener
     */
    public void addTSCDNDListener(TSCDNDListener l) {
        dndListeners.addElement(l);
    }

    /**
     * Tells the TSCNodeListeners that the checked state of node has changed.
     *
     * @param node the changed TSCNode
     */
    public void nodehasChanged(TSCNode node) {
        TSCNodeEvent evt = new TSCNodeEvent(editor.getCurrentCheckBox(), ItemEvent.ITEM_STATE_CHANGED,
                node, node.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
        Vector nodes = new Vector();
        nodes.addElement(node);
        evt.setNodesChanged(nodes);
        evt.setTreeSelectionControl(this);
        for(int i = 0;i < nodeListeners.size();i++)
            ((TSCNodeListener)nodeListeners.elementAt(i)).nodeStateChanged(evt);
    }

    /**
     * Tells the TSCDNDListeners that data was dropped on node.
     *
     * @param data     the dropped TSCDNDData
     * @param node     the TSCNode it was dropped on
     * @param action   the DnDConstants action of the drop
     */
    public void notifyTSCDNDListeners(TSCDNDData data, TSCNode node, int action) {
        for(int i = 0;i < dndListeners.size();i++)
            ((TSCDNDListener)dndListeners.elementAt(i)).dropPerformed(data, node, action);
    }

    /**
     * Tells the TSCDNDListeners that a String was dropped on node.
     *
     * @param data     the dropped String
     * @param node     the TSCNode it was dropped on
     * @param action   the DnDConstants action of the drop
     */
    public void notifyTSCDNDListeners(String data, TSCNode node, int action) {
        for(int i = 0;i < dndListeners.size();i++)
            ((TSCDNDListener)dndListeners.elementAt(i)).dropPerformed(data, node, action);
    }

    /**
     * Getter method for the TSCNodes of the selected rows.
     *
     * @return a Vector of TSCNodes, empty when nothing is selected
     */
    public Vector getSelectedNodes() {
        Vector nodes = new Vector();
        TreePath[] paths = getSelectionPaths();
        if(paths != null) {
            for(int i = 0;i < paths.length;i++)
                nodes.addElement(paths[i].getLastPathComponent());
        }
        return nodes;
    }

    /**
     * Getter method for the selection mode, which says which rows show a checkbox: with 5 and 6
     * only the leaves other than the root, with 7 to 10 none and nothing is editable, with any
     * other value every node.
     *
     * @return the mode
     */
    public int getTSCSelectionMode() {
        return tscSelectionMode;
    }

    /**
     * Getter method for the colour of the labels, Tree.textForeground.
     */
    public Color getTextColor() {
        return UIManager.getColor("Tree.textForeground");
    }

    /**
     * Getter method for the colour of the selected labels, Tree.selectionForeground.
     */
    public Color getSelectedTextColor() {
        return UIManager.getColor("Tree.selectionForeground");
    }

    /**
     * Getter method for the background of the selected labels, Tree.selectionBackground.
     */
    public Color getSelectedTextBGColor() {
        return UIManager.getColor("Tree.selectionBackground");
    }
}
