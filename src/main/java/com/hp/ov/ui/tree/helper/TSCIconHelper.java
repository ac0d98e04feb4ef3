package com.hp.ov.ui.tree.helper;

import com.hp.ov.ui.tree.TSCIcon;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JApplet;

public class TSCIconHelper
{
  /**
   * One cache shared by all callers. Keys are icon paths, URLs or caller-given ids, so an id equal
   * to a path shares that entry.
   */
  private static Hashtable hashTable = new Hashtable();

  /**
   * When set, icons load through the applet's class loader and getImage instead of the system
   * class loader.
   */
  private static JApplet applet = null;


  public static ImageIcon getIcon(Object id)
  {
    return (ImageIcon)hashTable.get(id);
  }
  
  
  public static Icon getOverlayIcon(ImageIcon baseIcon, ImageIcon overlayIcon)
  {
    return new OverlayIcon(baseIcon, overlayIcon);
  }
  
  public static Icon getTSCOverlayIcon(ImageIcon baseIcon, ImageIcon overlayIcon)
  {
    return new TSCIcon(baseIcon, overlayIcon);
  }


  /**
  * load icon with no identifying key
  * 
  * @param   iconPath                the path to an icon.  
  */  
  public static ImageIcon loadIcon(String iconPath)
  {
    URL iconURL;
    ImageIcon i = getIcon(iconPath);
    // Speicher lieber nur ImageIcons als Icons?!?!?!
    if (i == null)
    {
      try
      {
        if (applet == null)
        {
          iconURL = ClassLoader.getSystemResource(iconPath);
          i = new ImageIcon(iconURL);
        }
        else
        {
          // If the applet's loader is not a URLClassLoader, the ClassCastException is caught below
          // and null is returned.
          URLClassLoader acl = (URLClassLoader)applet.getClass().getClassLoader();
          iconURL = acl.findResource(iconPath);
          if (iconURL == null)
            return null;
          i = new ImageIcon(applet.getImage(iconURL));
      		} 
      		// Cached under the path so later calls skip loading. Failed loads are not cached and
      		// are tried again on the next call.
      		hashTable.put(iconPath, i);
      		return i;
      	}
      	catch(Exception e)
      	{
      		e.printStackTrace();
      	}
    }
    else
      return i;
    
    return null;
  }
  
  
  /**
  * load icon by its path and additionally store it under the given key
  */
  public static ImageIcon loadIcon(String iconPath, Object id)
  {
    ImageIcon i = null;
    if (iconPath != null)
    {
      // The icon stays cached under its path as well as under id.
      i = loadIcon(iconPath);
      if (i == null)
        return null;
      if (id != null)
        hashTable.put(id, i);
    }
    return i;
  }
  
  
  public static ImageIcon loadIcon(URL iconURL, Object id)
  {
    // Looked up under the key it is cached under below, so an icon cached under another key is
    // loaded again.
    ImageIcon i = getIcon(id != null ? id : iconURL);
    if (i == null)
    {
      try
      {
        if (applet == null)
          i = new ImageIcon(iconURL);
        else
          i = new ImageIcon(applet.getImage(iconURL));
      }
      catch (Exception e)
      {
        return null;
      }
      // Without an id the icon is cached under its URL.
      if (id != null)
        hashTable.put(id, i);
      else
        hashTable.put(iconURL, i);
    }
    return i;
  }



  
  public static void setApplet(JApplet applet)
  {
    TSCIconHelper.applet = applet;
  }


  /**
   * Replaces any icon already stored under this id.
   */
  public static void storeIcon(ImageIcon i, Object id)
  {
    hashTable.put(id, i);
  }
}
