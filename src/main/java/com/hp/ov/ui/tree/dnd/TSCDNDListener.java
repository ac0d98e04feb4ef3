package com.hp.ov.ui.tree.dnd;

import com.hp.ov.ui.tree.TSCNode;

/**
 * Receives drops on a TreeSelectionControl. The String variant gets text-only drops, such as text
 * from outside this JVM.
 */
public interface TSCDNDListener
{
  /**
  * This method will be called by the TSCDropListener.
  * The given TSCNode is the TSCNode where the data
  * was dropped on.
  * 
  * @param tscData the TSCDNDData that was dropped
  * @param tscNode the TSCNode which received the TSCDNDData
  */
  void dropPerformed(TSCDNDData tscData, TSCNode tscNode, int action);
  
  /**
  * This method will be called by the TSCDropListener when a String object
  * was dropped. The given TSCNode is the TSCNode on which the data
  * was dropped on.
  * 
  * @param data the String that was dropped
  * @param tscNode the TSCNode which received the TSCDNDData
  */
  void dropPerformed(String data, TSCNode tscNode, int action);
}
