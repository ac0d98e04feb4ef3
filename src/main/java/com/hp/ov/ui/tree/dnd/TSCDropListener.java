/*
 * Serves as the drop target for a TreeSelectionControl. While a drag moves, it tracks the row
 * under the pointer and outlines it in light gray, erasing the old outline with the tree
 * background. It asks the node about acceptance only when the row changes and replays the cached
 * answer otherwise. A row is expanded after the pointer rests on it long enough. On drop it reads
 * TSCDNDData, or falls back to a String, and passes it to the tree's notifyTSCDNDListeners
 * together with the target node and the drop action. lastRow, timer and lastDecisionOK carry state
 * between callbacks and are reset on exit and drop.
 */
package com.hp.ov.ui.tree.dnd;

import com.hp.ov.ui.tree.TSCNode;
import com.hp.ov.ui.tree.TreeSelectionControl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.tree.TreePath;

/**
* Handles drops onto the nodes of a TreeSelectionControl.
*/
public class TSCDropListener implements DropTargetListener
{
  private TreeSelectionControl tree = null;
  
  private boolean allowTimedExpansion = true;
  private int lastRow = 0;
  /**
   * Counts dragOver calls on the current row; it is reset to 0 whenever the row changes.
   */
  private int timer = 0;
  /**
   * Because the check compares timer before incrementing it, expansion fires on the 21st dragOver
   * on the same row (comparing 0 through 20), and only once per visit, since timer then passes 20.
   */
  private final int EXPANSIONDELAY = 20;
  
  /**
   * Caches acceptDrag's last answer so rememberLastDecision can repeat it without asking the node
   * again.
   */
  private boolean lastDecisionOK = false;

  
  public TSCDropListener(TreeSelectionControl t)
  {
    super();
    tree = t;
  }


  public TSCDropListener(TreeSelectionControl t, boolean allowTimedExpansion)
  {
    this(t);
    this.allowTimedExpansion = allowTimedExpansion;
  }


  

  private boolean acceptDrag(DropTargetDragEvent dtde)
  {
    // All three node checks must pass: the node allows DND, wants this drop action, and wants at
    // least what the offered flavors allow.
    TSCNode tscNodeAt = getTSCNodeAt(dtde.getLocation());
    // Frage:  Interessiert sich die Node für die DragevenActions?
    if (tscNodeAt.isDNDFriendly() && tscNodeAt.isDNDInterested(dtde.getDropAction()) && 
    		tscNodeAt.isDNDInterested(dtde.getCurrentDataFlavors()))
    {
      dtde.acceptDrag(dtde.getDropAction());
      lastDecisionOK = true;
      return true;
    }
    else
    {
      dtde.rejectDrag();
      lastDecisionOK = false;
      return false;
    }
  }


  public void dragEnter(DropTargetDragEvent dtde)
  {
    acceptDrag(dtde);
  }




  public void dragExit(DropTargetEvent dte)
  {
    Graphics g = tree.getGraphics();
    // Erases the outline of the last highlighted row before the drag leaves, then resets the row
    // and timer.
    drawDNDRect(g, tree.getRowBounds(lastRow), true);
    g.dispose();
    lastRow = 0;
    timer = 0;
  }




  public void dragOver(DropTargetDragEvent dtde)
  {
    Point loc = dtde.getLocation();
    int currentRow = tree.getClosestRowForLocation(loc.x, loc.y);
    // On a row change, the old outline is erased, acceptance is evaluated for the new node, and
    // the new outline is drawn; lastRow must be updated between the two draws.
    if (lastRow != currentRow)
    {
      // Reset timer
      timer = 0;
      Graphics g = tree.getGraphics();
      
      // Loesche alte Bounding-box
      drawDNDRect(g, tree.getRowBounds(lastRow), true);
      
      // lastRow, loc und drop-acceptability aktualisieren
      lastRow = currentRow;
      acceptDrag(dtde);
      
      // Zeichne neue Bounding-Box
      drawDNDRect(g, tree.getRowBounds(currentRow), false);
      g.dispose();
    }
    else
    {
      // am selben Fleck, letzte Entscheidung gilt
      rememberLastDecision(dtde);
    }
    
    if (allowTimedExpansion && timer++ == EXPANSIONDELAY)
    {
      tree.expandRow(currentRow);
    }
  }

  
  private void drawDNDRect(Graphics g, Rectangle r, boolean clear)
  {
    if (clear)
      g.setColor(tree.getBackground());
    else
      g.setColor(Color.lightGray);
    if (r == null)
    {
    	System.out.println("Rectangle is NULL");
    }
    else
    {
    	// Widens the outline by one pixel on each side horizontally: x minus 1, width plus 2.
    	g.drawRect(r.x-1, r.y, r.width+2, r.height);
    }
  }


  public void drop(DropTargetDropEvent dtde)
  {
    Graphics g = tree.getGraphics();
    drawDNDRect(g, tree.getRowBounds(lastRow), true);
    g.dispose();
    TSCNode tscNodeAt = getTSCNodeAt(dtde.getLocation());
    // The drop is accepted before any flavor check; success or failure is reported afterwards
    // through dropComplete.
    dtde.acceptDrop(dtde.getDropAction());
    try
    {
      Object obj = null;

      // check for local Data; other local drags, such as text from a text field, go on below
      if (dtde.isLocalTransfer() && dtde.isDataFlavorSupported(TSCDataFlavor.localFlavor))
      {
        obj = dtde.getTransferable().
                           getTransferData(TSCDataFlavor.localFlavor);
        tree.notifyTSCDNDListeners((TSCDNDData)obj, tscNodeAt, dtde.getDropAction());
      }
      else
      {
        System.out.println("NOT LOCAL DATA");
        // check if other data comes through
        if (dtde.isDataFlavorSupported(TSCDataFlavor.serialFlavor))
        {          
          obj = dtde.getTransferable().
                            getTransferData(TSCDataFlavor.serialFlavor);
          tree.notifyTSCDNDListeners((TSCDNDData)obj, tscNodeAt, dtde.getDropAction());
        }
      }
      // obj stays null when neither custom flavor was read, so the drop falls back to plain text.
      // Without a string flavor the drop completes as failed and returns early.
      if (obj == null)
      {
        if (dtde.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
          obj = dtde.getTransferable().
                         getTransferData(DataFlavor.stringFlavor);
          tree.notifyTSCDNDListeners((String)obj, tscNodeAt, dtde.getDropAction());
        }
        else
        {
          dtde.dropComplete(false);
          return;
        }
      }
      dtde.dropComplete(true);
    }
    catch (IOException ioe)
    {
      dtde.dropComplete(false);
      ioe.printStackTrace();
    }
    catch (UnsupportedFlavorException ufe)
    {
      dtde.dropComplete(false);
      ufe.printStackTrace();
    }
    // Clears the row tracking and expansion timer so the next drag starts fresh.
    timer = 0;
    lastRow = 0;
  }




  public void dropActionChanged(DropTargetDragEvent dtde)
  {
    acceptDrag(dtde);
  }




  private TSCNode getTSCNodeAt(Point p)
  {
    TreePath tp = tree.getClosestPathForLocation(p.x, p.y);
    // Assumes the tree shows at least one row and that every node on it is a TSCNode.
    return (TSCNode)(tp.getLastPathComponent());
  }




  public boolean isAllowTimedExpansion()
  {
    return allowTimedExpansion;
  }




  /**
   * Keeps the drag feedback steady while the pointer stays on one row, by accepting or rejecting
   * as acceptDrag last decided.
   */
  private boolean rememberLastDecision(DropTargetDragEvent e)
  {
    if (lastDecisionOK)
    {
      e.acceptDrag(e.getDropAction());
      return true;
    }
    else
    {
      e.rejectDrag();
      return false;
    }
  }



  public void setAllowTimedExpansion(boolean b)
  {
    allowTimedExpansion = b;
  }
}
