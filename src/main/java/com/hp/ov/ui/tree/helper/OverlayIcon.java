/*
 * Paints a fixed 16-pixel base image as a Swing Icon, with an optional overlay image scaled down
 * into its bottom-right corner. The overlay's share of the icon is set by overlayPercentage, which
 * defaults to 0.4. Passing a null base image to either setIconImage clears the base, the overlay
 * and the cached image. The icon then reports zero width and paints only the background fill.
 */
package com.hp.ov.ui.tree.helper;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OverlayIcon implements Icon
{
  final protected int IMAGESIZE = 16;
  protected ImageIcon imageIcon = null;
  protected Image image = null;
  protected ImageIcon overlayIcon = null;
  protected double overlayPercentage = 0.4;


  public OverlayIcon()
  {
  }


  public OverlayIcon(ImageIcon imageIcon, ImageIcon overlayIcon)
  {
    setIconImage(imageIcon, overlayIcon);
  }


  public int getIconHeight()
  {
    return IMAGESIZE;
  }


  public int getIconWidth()
  {
    // The width is 0 without a base image, while the height always stays 16.
    if (image == null)
      return 0;
    return IMAGESIZE;
  }


  public void paintIcon(Component c, Graphics g, int xOffset,int yOffset)
  {
    g.setColor(c.getParent().getBackground());
    // The fill starts at 0,0, not at the given offsets, and spans the icon width plus 2 and the
    // component's full height in the parent's background color.
    g.fillRect(0, 0, getIconWidth() + 2, c.getHeight());
    if (image != null)
    {
      g.drawImage(image, xOffset, yOffset, IMAGESIZE, IMAGESIZE, imageIcon.getImageObserver());
    }
    if (overlayIcon != null)
    {
      // With 0.4, transform is (int)(16 * 0.6) = 9, so the overlay is drawn 9 pixels in from each
      // offset at 7 by 7 pixels.
      int transform = (int)(IMAGESIZE * (1.0 - overlayPercentage));
      g.drawImage(overlayIcon.getImage(), xOffset + transform,
                  yOffset + transform, IMAGESIZE - transform,
                  IMAGESIZE - transform, imageIcon.getImageObserver());
    }
  }


  public void setIconImage(ImageIcon imageIcon, ImageIcon overlayIcon)
  {
    if (imageIcon == null)
    {
      this.imageIcon = null;
      this.overlayIcon = null;
      image = null;
      return;
    }
    this.imageIcon = imageIcon;
    image = this.imageIcon.getImage();
    this.overlayIcon = overlayIcon;
  }


  public void setIconImage(ImageIcon imageIcon, ImageIcon overlayIcon, double overlayPercentage)
  {
    if (imageIcon == null)
    {
      this.imageIcon = null;
      this.overlayIcon = null;
      image = null;
      return;
    }
    // An out-of-range percentage is ignored, keeping the previous value, while both images are
    // still set.
    if (overlayPercentage >= 0.0 && overlayPercentage <= 1.0)
      this.overlayPercentage = overlayPercentage;
    this.imageIcon = imageIcon;
    image = this.imageIcon.getImage();
    this.overlayIcon = overlayIcon;
  }
}
