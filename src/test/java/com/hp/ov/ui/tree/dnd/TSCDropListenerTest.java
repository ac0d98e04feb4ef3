/*
 * Feeds hand-made drag and drop events straight to a TSCDropListener built on the tree from
 * showTree. It checks that hovering expands a collapsed folder only when timed expansion is
 * allowed, and that a dropped String reaches the tree's listeners. All work runs inside
 * invokeAndWait on the event dispatch thread. Each window is closed there too, so no frame
 * outlives its check.
 */
package com.hp.ov.ui.tree.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ov.ui.tree.TSCNode;
import com.hp.ov.ui.tree.TreeSelectionControl;
import com.hp.ov.ui.tree.TreeSelectionControlTest;

import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TSCDropListenerTest {

    /**
     * Hovers 21 times over the collapsed Folder row and tells whether it was expanded.
     */
    private static boolean hoverExpandsFolder(boolean allowTimedExpansion) throws Exception {
        TreeSelectionControl tree = TreeSelectionControlTest.showTree(1);
        boolean[] expanded = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            // This listener is made here with the flag under test. It is separate from the one the
            // tree registered itself.
            TSCDropListener listener = new TSCDropListener(tree, allowTimedExpansion);
            Rectangle row = tree.getRowBounds(1);
            // The point is the top-left corner of row 1, the collapsed Folder row, with MOVE
            // requested out of COPY_OR_MOVE.
            DropTargetDragEvent evt = new DropTargetDragEvent(tree.getDropTarget().getDropTargetContext(),
                    row.getLocation(), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE);
            for (int i = 0; i < 21; i++)
                listener.dragOver(evt);
            // The expansion state is read before the window is closed.
            expanded[0] = tree.isExpanded(1);
            SwingUtilities.getWindowAncestor(tree).dispose();
        });
        return expanded[0];
    }

    @Test
    public void hoveringExpandsAFolderOnlyWhenTimedExpansionIsAllowed() throws Exception {
        // Each call builds and disposes its own tree, so the second result does not depend on the
        // first.
        assertTrue(hoverExpandsFolder(true));
        assertFalse(hoverExpandsFolder(false));
    }

    @Test
    public void textDraggedWithinThisJVMReachesTheStringListener() throws Exception {
        TreeSelectionControl tree = TreeSelectionControlTest.showTree(1);
        String[] dropped = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            tree.addTSCDNDListener(new TSCDNDListener() {
                public void dropPerformed(TSCDNDData data, TSCNode node, int action) {
                }
                public void dropPerformed(String data, TSCNode node, int action) {
                    dropped[0] = data + " on " + node.getLabel();
                }
            });
            // StringSelection offers the text as a String flavor, so the drop is handled as plain
            // text.
            Transferable text = new StringSelection("hello");
            // A hand-made DropTargetDropEvent has no real drag behind it, so getTransferable and
            // isDataFlavorSupported are overridden to use the StringSelection. The final true
            // marks the transfer as local.
            DropTargetDropEvent evt = new DropTargetDropEvent(tree.getDropTarget().getDropTargetContext(),
                    tree.getRowBounds(1).getLocation(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY, true) {
                public Transferable getTransferable() {
                    return text;
                }
                public boolean isDataFlavorSupported(DataFlavor flavor) {
                    return text.isDataFlavorSupported(flavor);
                }
            };
            // drop goes through the tree's TSCDNDListeners, so the String overload records the
            // text and the row 1 label.
            new TSCDropListener(tree).drop(evt);
            SwingUtilities.getWindowAncestor(tree).dispose();
        });
        assertEquals("hello on Folder", dropped[0]);
    }
}
