package com.hp.ov.ui.tree;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.util.Vector;

/**
 * The <B>TSCNodeEvent</B> class fires events in which TSCNodes of
 * a TSCTree have changed state.  This information is delivered in a Vector of TSCNodes.  
 *
 */

public class TSCNodeEvent extends ItemEvent {

    /**
     * Both stay null until their setters are called; the constructor sets neither.
     */
    private Vector nodesChanged = null;
    private TreeSelectionControl treeSelectionControl;

    /**
     * Constructs a TSCNodeEvent object.
     * @param is - the involved object
     * @param id - the event id that will be set
     * @param item - the changed item
     * @param stateChange - the state change, its meaning depends on the id.
     */
    public TSCNodeEvent(ItemSelectable is, int id, Object item, int stateChange) {
        // item and stateChange keep their ItemEvent meanings; the changed nodes travel separately
        // via setNodesChanged.
        super(is, id, item, stateChange);
    }

    // Methods
    /**
     * returns a Vector of TSCNodes of a TSCTree that have changed state.
     * @return a Vector
     */
    public Vector getNodesChanged() {
        // Returns the stored Vector itself, so a listener's changes to it are seen by the sender
        // and later listeners.
        return nodesChanged;
    }

    /**
     * returns the instantiated TSCTree Object that has been altered
     * @return the TreeSelectionControl that has been changed
     */
    public TreeSelectionControl getTreeSelectionControl() {
        return treeSelectionControl;
    }

    /**
     * configures a Vector that represents the array of TSCNodes that
     * have been modified.
     *
     * @param nodesChanged - The Vector of nodes that has been changed
     */
    public void setNodesChanged(Vector nodesChanged) {
        this.nodesChanged = nodesChanged;
    }

    /**
     * configures the TSCTree Object.
     *
     * @param treeSelectionControl
     */
    public void setTreeSelectionControl(TreeSelectionControl treeSelectionControl) {
        this.treeSelectionControl = treeSelectionControl;
    }
}
