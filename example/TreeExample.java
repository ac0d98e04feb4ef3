/*
 * Builds a small network tree of TSCNodes, shows it in a TreeSelectionControl inside a scrolling
 * frame, and prints each checkbox change and each drop to standard output. The helper square makes
 * the 16-pixel solid-colour icons and the helper add makes the child nodes. main registers the
 * tree's node and drag-and-drop listeners before the frame is made visible.
 */
import com.hp.ov.ui.tree.TSCNode;
import com.hp.ov.ui.tree.TSCNodeEvent;
import com.hp.ov.ui.tree.TSCNodeListener;
import com.hp.ov.ui.tree.TreeSelectionControl;
import com.hp.ov.ui.tree.dnd.TSCDNDData;
import com.hp.ov.ui.tree.dnd.TSCDNDListener;
import com.hp.ov.ui.tree.dnd.TSCDragListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

// Shows a TreeSelectionControl and prints its checkbox changes and drops; the mode is the argument.
public class TreeExample {

    /**
     * Fills a 16 by 16 RGB image with one colour, so every pixel of the icon has that colour.
     */
    static ImageIcon square(Color color) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return new ImageIcon(image);
    }

    /**
     * Each child made here inherits its icon. In the test rules the parent's children icon wins
     * over the parent's own icon, and a node with neither gets null.
     */
    static TSCNode add(TSCNode parent, String name) {
        TSCNode node = new TSCNode(name);
        node.setInheritIconFromParent(true);
        parent.add(node);
        return node;
    }

    public static void main(String[] args) {
        TSCNode root = new TSCNode("Network");
        ImageIcon blue = square(Color.blue);
        // The open icon is set to the same square, so expanding a folder child leaves its icon
        // unchanged.
        root.setChildrenIcon(blue);
        root.setChildrenOpenIcon(blue);
        TSCNode servers = add(root, "Servers");
        // The overlay is set on mail itself, because overlays are not inherited unless a node asks
        // for them.
        add(servers, "mail").setOverlayIcon(square(Color.red));
        add(servers, "web");
        add(servers, "files");
        TSCNode printers = add(root, "Printers");
        add(printers, "first floor");
        add(printers, "second floor");
        add(root, "Router");

        // With no argument the mode is 1, which shows a checkbox on every node. A non-numeric
        // argument makes Integer.parseInt throw NumberFormatException before any window opens.
        TreeSelectionControl tree = new TreeSelectionControl(root, args.length > 0 ? Integer.parseInt(args[0]) : 1);
        tree.addTSCNodeListener(new TSCNodeListener() {
            public void nodeStateChanged(TSCNodeEvent evt) {
                // The raw Vector holds Objects, hence the cast. The tree puts only the one changed
                // node in it.
                for (Object o : evt.getNodesChanged()) {
                    TSCNode node = (TSCNode)o;
                    System.out.println("changed: " + node.getLabel() + " selected=" + node.isSelected());
                }
            }
        });
        // TSCDNDListener has two overloads. The tree calls the first for dragged tree nodes and
        // the second for plain text.
        tree.addTSCDNDListener(new TSCDNDListener() {
            public void dropPerformed(TSCDNDData data, TSCNode node, int action) {
                System.out.println("dropped " + data + " on " + node.getLabel() + " action " + action);
            }
            public void dropPerformed(String data, TSCNode node, int action) {
                System.out.println("dropped " + data + " on " + node.getLabel() + " action " + action);
            }
        });
        // setActive is static, so this switch is shared by every tree in the JVM rather than set
        // on this one.
        TSCDragListener.setActive(true);

        JFrame frame = new JFrame("TreeExample");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new JScrollPane(tree));
        frame.setSize(300, 400);
        frame.setVisible(true);
    }
}
