package com.hp.ov.ui.tree.dnd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ov.ui.tree.TreeSelectionControl;
import com.hp.ov.ui.tree.TreeSelectionControlTest;

import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;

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
            TSCDropListener listener = new TSCDropListener(tree, allowTimedExpansion);
            Rectangle row = tree.getRowBounds(1);
            DropTargetDragEvent evt = new DropTargetDragEvent(tree.getDropTarget().getDropTargetContext(),
                    row.getLocation(), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE);
            for (int i = 0; i < 21; i++)
                listener.dragOver(evt);
            expanded[0] = tree.isExpanded(1);
            SwingUtilities.getWindowAncestor(tree).dispose();
        });
        return expanded[0];
    }

    @Test
    public void hoveringExpandsAFolderOnlyWhenTimedExpansionIsAllowed() throws Exception {
        assertTrue(hoverExpandsFolder(true));
        assertFalse(hoverExpandsFolder(false));
    }
}
