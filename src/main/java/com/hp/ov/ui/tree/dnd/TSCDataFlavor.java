/*
 * Holds two shared DataFlavor constants for TSCDNDData: one built from the class, used for
 * serialized transfer, and one JVM-local object flavor for drags inside the same JVM.
 */
package com.hp.ov.ui.tree.dnd;

import java.awt.datatransfer.DataFlavor;

/**
* DataFlavor for the Java DND implementation
*/
public class TSCDataFlavor extends DataFlavor
{
  public static final DataFlavor serialFlavor = new DataFlavor(TSCDNDData.class, "TSCDNDData");

  public static final DataFlavor localFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + "; class=com.hp.ov.ui.tree.dnd.TSCDNDData",
                                                              "Local PhluidDNDData"
                                                             );
}
