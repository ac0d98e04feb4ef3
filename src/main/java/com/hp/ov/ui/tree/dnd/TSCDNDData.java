/*
 * Snapshots the dragged tree nodes into two index-aligned arrays: entry i holds node i's caption
 * from toString() and the object from getData(). The constructor fills both from a Vector of
 * TSCNode, the setters can replace either array on its own, and toString joins the captions for
 * the plain-text transfer form.
 */
package com.hp.ov.ui.tree.dnd;

import com.hp.ov.ui.tree.TSCNode;

import java.io.Serializable;
import java.util.Vector;

/**
* This Class contains the actual data of the nodes that were dragged by the user.
*/
public class TSCDNDData implements Serializable
{
  private String[] nodeCaptions = null;
  private Object[] nodeDataObjects = null;


  public TSCDNDData(Vector selectedNodes)
  {
    fillData(selectedNodes);
  }


  private void fillData(Vector v)
  {
    nodeCaptions = new String[v.size()];
    nodeDataObjects = new Object[v.size()];
    for (int i = 0; i < v.size(); ++i)
    {
      // Every element of the Vector must be a TSCNode, or the cast throws ClassCastException.
      TSCNode node = (TSCNode)v.elementAt(i);
      nodeCaptions[i] = node.toString();
      nodeDataObjects[i] = node.getData();
    }
  }


  public String[] getNodeCaptions()
  {
    return nodeCaptions;
  }


  public Object[] getNodeDataObjects()
  {
    return nodeDataObjects;
	}


  public void setNodeCaptions(String[] nodeCaptions)
  {
    this.nodeCaptions = nodeCaptions;
  }


  public void setNodeDataObjects(Object[] nodeDataObjects)
  {
    this.nodeDataObjects = nodeDataObjects;
  }


  public String toString()
  {
    String str = "";
    if (nodeCaptions != null)
    {
      // Joins the captions with commas and no spaces, so captions {"A", "B"} give "A,B".
      str = nodeCaptions[0];
      for (int i = 1; i < nodeCaptions.length; ++i)
        str += ("," + nodeCaptions[i]);
    }
    return str;
  }
}
