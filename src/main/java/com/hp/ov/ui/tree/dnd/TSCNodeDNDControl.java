package com.hp.ov.ui.tree.dnd;

import java.awt.datatransfer.DataFlavor;

/**
 * Implemented by tree nodes. The drag listener asks isDNDFriendly of each dragged node. The drop
 * listener asks all three methods of the target node.
 */
public interface TSCNodeDNDControl
{
  /**
  * Determines if this NODE allows DND
  * 
  * @return    true if allows / false if not
  */
  public boolean isDNDFriendly();
  
  
  /**
  * Determines if this NODE is interested in exactly the DragEvent the user is performing
  * 
  * @param   action     this is the DropAction that is requested from the user.
  *                     the value should be one of these:
  *                     DnDConstants.ACTION_*
  *                     
  * @return    true if interested / false if not
  */
  public boolean isDNDInterested(int action);
  
  
  
  /**
   * Receives the flavors offered by the current drag. Returning false makes the drop listener
   * reject the drag.
   */
  public boolean isDNDInterested(DataFlavor[] flavors);
}
