/*
 * Wraps one TSCDNDData for AWT data transfer. Both custom flavors from TSCDataFlavor return the
 * same TSCDNDData instance. The standard string flavor returns its comma-joined captions, and any
 * other flavor throws UnsupportedFlavorException.
 */
package com.hp.ov.ui.tree.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
* Will be used in the DND process to carry the actual data.
*/
public class TSCDNDTransferable implements Transferable
{
  private TSCDNDData tscData = null;

  
  public TSCDNDTransferable(TSCDNDData d)
  {
    tscData = d;
  }
	


  public Object getTransferData(DataFlavor flavor)
   throws IOException, UnsupportedFlavorException
  {
    // No copy is made here: a receiver using either custom flavor gets the object held in tscData.
    if (flavor.equals(TSCDataFlavor.serialFlavor) ||
        flavor.equals(TSCDataFlavor.localFlavor))
    {
      return tscData;
    }
    else if (flavor.equals(DataFlavor.stringFlavor))
      return tscData.toString();
    else
      throw new UnsupportedFlavorException(flavor);
  }
	


  /**
   * Transferable lists flavors in order of preference, so the richer custom flavors come before
   * the plain string.
   */
  public DataFlavor[] getTransferDataFlavors()
  {
    DataFlavor[] dataFlavors =
    {
      TSCDataFlavor.serialFlavor,
      TSCDataFlavor.localFlavor,
      DataFlavor.stringFlavor
    };
    return dataFlavors;
  }




  
  /**
   * Accepts exactly the three flavors that getTransferData can serve.
   */
  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return (
            flavor.equals(TSCDataFlavor.serialFlavor) ||
            flavor.equals(TSCDataFlavor.localFlavor)  ||
            flavor.equals(DataFlavor.stringFlavor)
           ) ;
  }
}
