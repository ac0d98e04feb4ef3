/*
 * An icon that paints the look-and-feel check-box glyph and then the node image, with an optional
 * overlay scaled onto the image's lower-right part. Width is CHECKBOXSIZE plus GAPSIZE, plus
 * IMAGESIZE when an image is set. With no image it is 13 + 2 = 15. The renderer and editor install
 * one as their check box icon and swap its images per row.
 */
package com.hp.ov.ui.tree;

import com.hp.ov.ui.tree.helper.OverlayIcon;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

// this is a modified version of OverlayIcon to create a checkbox icon with check and
// some overlay support

public class TSCIcon extends OverlayIcon {

    // Fields
    protected final int CHECKBOXSIZE = 13;
    /**
     * Used as the horizontal gap before the image and as the downward offset of the check-box
     * glyph.
     */
    protected final int GAPSIZE = 2;

    // Constructors
    public TSCIcon() {
        super();
    }

    public TSCIcon(ImageIcon baseIcon, ImageIcon overlayIcon) {
        super(baseIcon, overlayIcon);
    }

    // Methods
    public int getIconWidth() { return CHECKBOXSIZE + GAPSIZE + ((image == null)? 0 : IMAGESIZE); }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // draw the icon
        int checkboxTop = y + GAPSIZE;
        g.setColor(c.getParent().getBackground());
        // Clears from the origin, not from x, across the icon width plus one gap and the full
        // component height. This requires c to have a parent.
        g.fillRect(0,0,getIconWidth() + GAPSIZE, c.getHeight());
        // The glyph is painted against c, so it shows that check box's own selected state.
        UIManager.getIcon("CheckBox.icon").paintIcon(c,g,x,checkboxTop);
        if (image != null) {
            g.drawImage(image,(x + CHECKBOXSIZE + GAPSIZE),y,IMAGESIZE,IMAGESIZE, imageIcon.getImageObserver());
        }
        if (overlayIcon != null) {
            // The overlay is shifted by overlayPercentage of IMAGESIZE and shrunk by the same
            // amount. With 0.5 it starts halfway across and down and fills the remaining quarter.
            g.drawImage(overlayIcon.getImage(),(x + CHECKBOXSIZE + GAPSIZE + (int) (IMAGESIZE * overlayPercentage)), y + (int) (IMAGESIZE * overlayPercentage), IMAGESIZE - (int) (IMAGESIZE * overlayPercentage),IMAGESIZE - (int) (IMAGESIZE * overlayPercentage), imageIcon.getImageObserver());
        }
    }

    public void setIconImage(ImageIcon icon) {
        if(icon == null) {
            // A null icon clears image and overlay, so only the check box is drawn and the width
            // falls to 15.
            imageIcon = null;
            overlayIcon = null;
            image = null;
            return;
        }
        imageIcon = icon;
        // Setting a single image always drops any earlier overlay.
        overlayIcon = null;
        image = imageIcon.getImage();
    }
}
