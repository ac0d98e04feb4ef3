/*
 * Paints OverlayIcon and TSCIcon into a 40 by 20 image and checks single pixels. A red base must
 * show near the top-left corner and a blue overlay near the bottom-right. With TSCIcon both are
 * shifted right past a checkbox.
 */
package com.hp.ov.ui.tree.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.hp.ov.ui.tree.TSCIcon;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.Test;

public class OverlayIconTest {

    /**
     * Solid red and blue squares make any pixel show at once which icon painted it.
     */
    private static final ImageIcon BASE = square(Color.red);
    private static final ImageIcon OVERLAY = square(Color.blue);

    private static ImageIcon square(Color color) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 16, 16);
        return new ImageIcon(image);
    }

    /**
     * Paints icon at 0,0 through c, shown in a white parent, and returns the result.
     */
    private static BufferedImage paint(Icon icon, JComponent c) {
        // The component gets a white parent and a 40 by 20 size, matching the image, before the
        // icon paints through it.
        JPanel parent = new JPanel();
        parent.setBackground(Color.white);
        parent.add(c);
        c.setSize(40, 20);
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        icon.paintIcon(c, g, 0, 0);
        g.dispose();
        return image;
    }

    @Test
    public void overlayIconPaintsTheOverlayOnTheBaseCorner() {
        OverlayIcon icon = new OverlayIcon(BASE, OVERLAY);
        BufferedImage image = paint(icon, new JPanel());
        // Pixel 2,2 comes from the base and pixel 14,14 from the overlay, which sits over the
        // base's lower-right corner.
        assertEquals(Color.red.getRGB(), image.getRGB(2, 2));
        assertEquals(Color.blue.getRGB(), image.getRGB(14, 14));

        // With a null base the overlay no longer shows at 14,14.
        icon.setIconImage(null, OVERLAY);
        image = paint(icon, new JPanel());
        assertNotEquals(Color.blue.getRGB(), image.getRGB(14, 14));
    }

    @Test
    public void tscIconPaintsImageAndOverlayBesideTheCheckbox() {
        BufferedImage image = paint(new TSCIcon(BASE, OVERLAY), new JCheckBox());
        // Both pixels are the ones checked above, moved 15 pixels right for the room the JCheckBox
        // takes.
        assertEquals(Color.red.getRGB(), image.getRGB(15 + 2, 2));
        assertEquals(Color.blue.getRGB(), image.getRGB(15 + 14, 14));
    }
}
