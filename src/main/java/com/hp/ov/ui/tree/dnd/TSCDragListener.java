/*
 * Starts a drag from the tree when a drag gesture is recognized, but only while the static switch
 * set by setActive is on. It takes the tree's selected nodes and requires every one to report
 * isDNDFriendly. It then wraps them in a TSCDNDData inside a TSCDNDTransferable and registers
 * itself as the drag source listener. All of its source-side callbacks do nothing.
 */
package com.hp.ov.ui.tree.dnd;

import com.hp.ov.ui.tree.TSCNode;
import com.hp.ov.ui.tree.TreeSelectionControl;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.util.Vector;

/**
* This class is responsible for Drag Detection, it is the DragGestureListener.
*/
public class TSCDragListener
  implements DragGestureListener, DragSourceListener
{
  private TreeSelectionControl tree = null;
  /**
   * Static, so setActive switches every instance at once; drags stay off until setActive(true) is
   * called.
   */
  private static boolean enabled = false;


  public TSCDragListener(TreeSelectionControl t)
  {
    tree = t;
  }



  /* we do not need to do anything in the following methods */
  public void dragDropEnd(DragSourceDropEvent dsde) {}
  public void dragEnter(DragSourceDragEvent dsde) {}
  public void dragExit(DragSourceEvent dse) {}
  public void dragOver(DragSourceDragEvent dsde) {}
  public void dropActionChanged(DragSourceDragEvent dsde) {}



  /**
  * Evnet anfangen, Dragging soll begonnen werden...
  */
  public void dragGestureRecognized(DragGestureEvent dge)
  {
    if (!enabled) return;

    Vector selectedNodes = tree.getSelectedNodes();
    
    // With an empty selection no drag starts; only a console message is printed.
    if (selectedNodes.size() > 0)
    {
      boolean dndFriendly = true;
      TSCNode node = null;
      for (int i = 0; i < selectedNodes.size(); ++i)
      {
        node = (TSCNode)selectedNodes.elementAt(i);
        
        // NodeDND-Constraints beachten (TSCNodeDNDControl)
        dndFriendly = (node.isDNDFriendly());
        // Stops at the first unfriendly node with dndFriendly left false; with three nodes where
        // the second is unfriendly, no drag starts.
        if (!dndFriendly) break;
      }
      // A null cursor lets the platform pick its default drag cursor.
      if (dndFriendly)
        dge.startDrag(null, new TSCDNDTransferable(new TSCDNDData(selectedNodes)), this);
    }
    else
      System.out.println("nothing was selected");
  }




  /**
  * de-/activate this Class
  */
  public static void setActive(boolean a)
  {
    enabled = a;
  }
}
