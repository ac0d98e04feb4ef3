/*
 * Checks TSCNode labels, icon inheritance, cloning and drag-and-drop interest using small trees
 * built in place. No window is shown. The count helper measures clones by walking them in
 * preorder. Each test builds its own nodes, so the tests share no state and can run in any order.
 */
package com.hp.ov.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.ov.ui.tree.dnd.TSCDataFlavor;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.junit.Test;

public class TSCNodeTest {

    private static ImageIcon icon() {
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
    }

    /**
     * The preorder walk includes node itself, so a lone node counts 1.
     */
    private static int count(TSCNode node) {
        int n = 0;
        for (Enumeration e = node.preorderEnumeration(); e.hasMoreElements(); e.nextElement())
            n++;
        return n;
    }

    @Test
    public void labelFallsBackToTheUserObject() {
        TSCNode node = new TSCNode("Servers");
        assertEquals("Servers", node.getLabel());
        node.setLabel("Mail");
        assertEquals("Mail", node.getLabel());
    }

    @Test
    public void iconsFollowTheInheritanceRules() {
        ImageIcon own = icon(), parentIcon = icon(), children = icon(), overlay = icon();
        TSCNode parent = new TSCNode("p");
        TSCNode child = new TSCNode("c");
        parent.add(child);
        parent.setIcon(parentIcon);
        child.setInheritIconFromParent(true);
        assertSame(parentIcon, child.getIcon());
        parent.setChildrenIcon(children);
        assertSame(children, child.getIcon());
        child.setIcon(own);
        assertSame(own, child.getIcon());
        assertSame(parentIcon, parent.getOpenIcon());

        // A node that inherits but has no parent has nothing to take, so its icon is null.
        TSCNode lone = new TSCNode("lone");
        lone.setInheritIconFromParent(true);
        assertNull(lone.getIcon());

        // The children overlay reaches the child only after setInheritOverlayIconFromParent(true).
        parent.setChildrenOverlayIcon(overlay);
        assertNull(child.getOverlayIcon());
        child.setInheritOverlayIconFromParent(true);
        assertSame(overlay, child.getOverlayIcon());
    }

    @Test
    public void clonesCarryLevelsLabelIconsAndACopyOfTheData() {
        ImageIcon icon = icon(), open = icon();
        TSCNode root = new TSCNode("root");
        root.setChildrenIcon(icon);
        root.setChildrenOpenIcon(open);
        TSCNode folder = new TSCNode("folder");
        folder.setInheritIconFromParent(true);
        Vector data = new Vector();
        data.addElement("x");
        folder.setData(data);
        root.add(folder);
        folder.add(new TSCNode("a"));
        folder.add(new TSCNode("b"));

        // root has folder below it, and folder has a and b, so levels 0, 1 and 2 give 1, 2 and 4
        // nodes.
        assertEquals(1, count(root.cloneTillLevel(0)));
        assertEquals(2, count(root.cloneTillLevel(1)));
        assertEquals(4, count(root.cloneTillLevel(2)));

        // The clone has no parent yet still returns the children icons folder inherited, so these
        // icons are held on the clone itself.
        TSCNode clone = folder.cloneTSCNode();
        assertNull(clone.getParent());
        assertEquals("folder", clone.getLabel());
        assertSame(icon, clone.getIcon());
        assertSame(open, clone.getOpenIcon());
        // The data Vector is equal to the original but is a different instance, so changing one
        // leaves the other alone.
        assertEquals(data, clone.getData());
        assertNotSame(data, clone.getData());
    }

    @Test
    public void dndInterestFollowsActionBitsAndFlavors() {
        TSCNode node = new TSCNode("n");
        // A new node accepts MOVE but not LINK until setDNDInterested(LINK) is called.
        assertTrue(node.isDNDInterested(DnDConstants.ACTION_MOVE));
        assertFalse(node.isDNDInterested(DnDConstants.ACTION_LINK));
        node.setDNDInterested(DnDConstants.ACTION_LINK);
        assertTrue(node.isDNDInterested(DnDConstants.ACTION_LINK));

        // A flavor list is accepted when it contains TSCDataFlavor.localFlavor. An image flavor
        // alone is refused, and so is an empty array.
        assertTrue(node.isDNDInterested(new DataFlavor[] {DataFlavor.imageFlavor, TSCDataFlavor.localFlavor}));
        assertFalse(node.isDNDInterested(new DataFlavor[] {DataFlavor.imageFlavor}));
        assertFalse(node.isDNDInterested(new DataFlavor[0]));
    }
}
