package com.hp.ov.ui.tree;

/**
 * The <B>TSCNodeListener</B> is a mechanism for tracking the TSCNodes
 * of a TSCTree that has been modified state.
 *
 */

public interface TSCNodeListener {

    /**
     * Invoked when a TSCNodes of a TSCTree changes state.
     * @param evt of type TSCNodeEvent
     */
    public void nodeStateChanged(TSCNodeEvent evt);
}
