/*
 * Drives a real TreeSelectionControl on screen with java.awt.Robot and checks rendering, clicks,
 * keys and dragging against the node states and the TSCNodeEvents received. showTree is public so
 * the drop listener tests reuse the same tree. show creates the Robot, shows the tree and starts
 * recording events, so every test calls it before touching tree. These tests need a display and
 * must run one at a time, since they move the real mouse and keyboard.
 */
package com.hp.ov.ui.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.ov.ui.tree.dnd.TSCDNDData;
import com.hp.ov.ui.tree.dnd.TSCDNDListener;
import com.hp.ov.ui.tree.dnd.TSCDragListener;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class TreeSelectionControlTest {

    private Robot robot;
    private TreeSelectionControl tree;
    /**
     * Collects each TSCNodeEvent the tree fires. It is reset only because JUnit creates a new
     * instance per test.
     */
    private Vector events = new Vector();

    /**
     * Shows the tree Root, Folder (a, b), c in a frame; rows 0 to 2 are Root, Folder and c.
     */
    public static TreeSelectionControl showTree(int mode) throws Exception {
        // A one-element array lets the lambda hand the tree back, since the lambda cannot assign a
        // local variable.
        TreeSelectionControl[] tree = new TreeSelectionControl[1];
        // The tree and frame are built on the event dispatch thread, and invokeAndWait blocks
        // until they exist.
        SwingUtilities.invokeAndWait(() -> {
            TSCNode root = new TSCNode("Root");
            TSCNode folder = new TSCNode("Folder");
            folder.add(new TSCNode("a"));
            folder.add(new TSCNode("b"));
            root.add(folder);
            root.add(new TSCNode("c"));
            tree[0] = new TreeSelectionControl(root, mode);
            JFrame frame = new JFrame();
            frame.getContentPane().add(tree[0]);
            frame.setSize(300, 300);
            frame.setVisible(true);
        });
        // Waits until the frame is painted, so row bounds and screen positions are valid when
        // callers read them.
        new Robot().waitForIdle();
        return tree[0];
    }

    private void show(int mode) throws Exception {
        robot = new Robot();
        tree = showTree(mode);
        tree.addTSCNodeListener(evt -> events.addElement(evt));
    }

    @After
    public void disposeFrame() throws Exception {
        // Resets the static drag switch so that a drag test cannot leave dragging on for the next
        // test.
        TSCDragListener.setActive(false);
        // Called both by JUnit and by tests that show several trees. Each call closes the window
        // of the current tree.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(tree).dispose());
    }

    private TSCNode node(int row) {
        return (TSCNode)tree.getPathForRow(row).getLastPathComponent();
    }

    /**
     * Returns the screen point at the centre of the row's bounds. For example, a row at x 0 and
     * width 60 in a tree at screen x 100 gives x 130.
     */
    private Point onScreen(int row) {
        Rectangle r = tree.getRowBounds(row);
        Point p = tree.getLocationOnScreen();
        return new Point(p.x + r.x + r.width / 2, p.y + r.y + r.height / 2);
    }

    private void clickAt(Point p) {
        robot.mouseMove(p.x, p.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /**
     * Calls the renderer directly as an unselected, collapsed, unfocused row, so the result shows
     * what the mode alone decides.
     */
    private Component rendered(int row) {
        return tree.getCellRenderer().getTreeCellRendererComponent(tree, node(row), false, false,
                node(row).isLeaf(), row, false);
    }

    @Test
    public void rowsShowCheckboxesAsTheModeSays() throws Exception {
        show(1);
        node(2).setSelected(true);
        JCheckBox box = (JCheckBox)rendered(2);
        assertEquals("c", box.getText());
        assertTrue(box.isSelected());

        // The frame is closed before each new tree is shown, because @After closes only the last
        // one.
        disposeFrame();
        show(5);
        // In mode 5 the non-leaf Folder row has no checkbox and the leaf c has one. In mode 7 no
        // row has one.
        assertFalse(rendered(1) instanceof JCheckBox);
        assertTrue(rendered(2) instanceof JCheckBox);

        disposeFrame();
        show(7);
        for (int row = 0; row < 3; row++)
            assertFalse(rendered(row) instanceof JCheckBox);
    }

    @Test
    public void clickChecksAndUnchecksTheRow() throws Exception {
        show(1);
        TSCNode c = node(2);
        // One click at the row centre checks c and fires exactly one event, which holds only c and
        // names this tree.
        clickAt(onScreen(2));
        assertTrue(c.isSelected());
        assertEquals(1, events.size());
        TSCNodeEvent evt = (TSCNodeEvent)events.elementAt(0);
        assertEquals(1, evt.getNodesChanged().size());
        assertSame(c, evt.getNodesChanged().elementAt(0));
        assertSame(tree, evt.getTreeSelectionControl());

        // A second click unchecks c and fires a second event.
        clickAt(onScreen(2));
        assertFalse(c.isSelected());
        assertEquals(2, events.size());
    }

    @Test
    public void clickInModeWithoutCheckboxesChangesNothing() throws Exception {
        // Mode 7 makes nothing editable, so the click changes no node and fires no event.
        show(7);
        clickAt(onScreen(2));
        assertFalse(node(2).isSelected());
        assertTrue(events.isEmpty());
    }

    @Test
    public void f2ThenSpaceChecksTheSelectedRow() throws Exception {
        show(1);
        // Selection and focus are set on the event dispatch thread. F2 must reach the tree because
        // the keys go to the focused component.
        SwingUtilities.invokeAndWait(() -> {
            tree.setSelectionRow(2);
            tree.requestFocusInWindow();
        });
        robot.waitForIdle();
        // F2 starts editing the selected row, and space then toggles the checkbox editor.
        for (int key : new int[] {KeyEvent.VK_F2, KeyEvent.VK_SPACE}) {
            robot.keyPress(key);
            robot.keyRelease(key);
            robot.waitForIdle();
        }
        assertTrue(node(2).isSelected());
    }

    @Test
    public void dragOntoARowDropsTheDraggedNodeAndKeepsItUnchecked() throws Exception {
        show(1);
        Vector drops = new Vector();
        tree.addTSCDNDListener(new TSCDNDListener() {
            public void dropPerformed(TSCDNDData data, TSCNode node, int action) {
                drops.addElement(new Object[] {data, node});
            }
            public void dropPerformed(String data, TSCNode node, int action) {
                drops.addElement(data);
            }
        });
        TSCDragListener.setActive(true);
        TSCNode c = node(2);
        Point from = onScreen(2);
        Point to = onScreen(1);

        robot.mouseMove(from.x, from.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(100);
        // Small 2-pixel steps up to 10 pixels first move the mouse past the drag gesture threshold
        // before it travels to the target.
        for (int dx = 2; dx <= 10; dx += 2) {
            robot.mouseMove(from.x + dx, from.y);
            robot.delay(20);
        }
        for (int i = 1; i <= 20; i++) {
            // The path runs in 20 straight-line steps from the point 10 pixels right of from to
            // to. For example, i = 10 reaches halfway, and i = 20 lands on to exactly.
            robot.mouseMove(from.x + 10 + (to.x - from.x - 10) * i / 20, from.y + (to.y - from.y) * i / 20);
            robot.delay(20);
        }
        robot.delay(100);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // The drop is delivered asynchronously, so the test polls for up to 50 times 100 ms before
        // asserting.
        for (int wait = 0; wait < 50 && drops.isEmpty(); wait++)
            robot.delay(100);
        robot.waitForIdle();

        assertEquals(1, drops.size());
        Object[] drop = (Object[])drops.elementAt(0);
        // The dropped data names only c, and the target is the Folder node in row 1.
        assertArrayEquals(new String[] {"c"}, ((TSCDNDData)drop[0]).getNodeCaptions());
        assertSame(node(1), drop[1]);

        // Escape ends an edit left open by the drag, which toggled the dragged node.
        assertFalse(tree.isEditing());
        // Escape is pressed after the drag so that any edit still ending would show up. c must
        // stay unchecked and no TSCNodeEvent may fire.
        robot.keyPress(KeyEvent.VK_ESCAPE);
        robot.keyRelease(KeyEvent.VK_ESCAPE);
        robot.waitForIdle();
        assertFalse(c.isSelected());
        assertTrue(events.isEmpty());
    }
}
