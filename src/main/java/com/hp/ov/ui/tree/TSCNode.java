package com.hp.ov.ui.tree;

import com.hp.ov.ui.tree.dnd.TSCDataFlavor;
import com.hp.ov.ui.tree.dnd.TSCNodeDNDControl;

import java.awt.datatransfer.DataFlavor;
import java.lang.reflect.Method;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The <B>TSCNode</B> class represents a node in a TSCTree.
 * <dl>
 * <dt><b>Events fired:</b></dt>
 * <dd>None</dd>
 * <dt><b>Events heard:</b></dt>
 *  <dd>None</dd>
 * </dl>
 * <p>
 *
 */

public class TSCNode extends DefaultMutableTreeNode implements TSCNodeDNDControl {

    // Fields
    private boolean selected = false;
    private Object data = null;
    /**
     * Until a label is set, getLabel returns toString, the user object's text.
     */
    private String label = null;
    private ImageIcon icon = null;
    private ImageIcon openIcon = null;
    private ImageIcon overlayIcon = null;

    /**
     * Offered to children that set inheritIconFromParent or inheritOverlayIconFromParent; null
     * makes the getters fall back to this node's own icons.
     */
    private ImageIcon childrenIcon = null;
    private ImageIcon childrenOpenIcon = null;
    private ImageIcon childrenOverlayIcon = null;

    private boolean inheritIconFromParent = false;
    private boolean inheritOverlayIconFromParent = false;

    /**
     * Recursion depth of cloneDeeply, shared by all nodes; each completed call puts it back where
     * it started.
     */
    private static int depthLevel = 0;

    private boolean dndFriendly = true;
    /**
     * isDNDInterested(int) accepts any action that shares a bit with this mask.
     */
    private int dndACTION = java.awt.dnd.DnDConstants.ACTION_COPY_OR_MOVE;
    /**
     * Matched with equals by isDNDInterested(DataFlavor[]).
     */
    private DataFlavor[] dndFlavors = {TSCDataFlavor.serialFlavor,TSCDataFlavor.localFlavor, DataFlavor.stringFlavor};

    // Constructors
    /**
     * Constructs an empty TSCNode.
     */
    public TSCNode() {
        super();
    }

    /**
     * Constructs a TSCNode wrapping the objects userObject.
     */
    public TSCNode(Object userObject) {
        super(userObject);
    }

    /**
     * Constructs a TSCNode wrapping the objects userObject and 
     * specifing whether it will have children.
     */
    public TSCNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    // Methods
    /**
     * Clones the TSCNode and constructs and returns the cloned TSCNode
     *
     * @param  p  TSCNode
     * @return a TSCNode that is clone()d from param p 
     *
     * @see java.lang.Object.clone()
     */
    public static TSCNode clone(TSCNode p) {

        // The copy starts with no parent and no children.
        TSCNode clone = (TSCNode)p.clone();

        // The getters return resolved values, including fallbacks and icons inherited from p's
        // parent; storing them lets the parentless clone show the same icons.
        clone.setLabel(p.getLabel());
        clone.setChildrenIcon(p.getChildrenIcon());
        clone.setChildrenOverlayIcon(p.getChildrenOverlayIcon());
        clone.setChildrenOpenIcon(p.getChildrenOpenIcon());
        clone.setIcon(p.getIcon());
        clone.setOpenIcon(p.getOpenIcon());
        clone.setOverlayIcon(p.getOverlayIcon());
        if(p.getData() instanceof Cloneable) {
            Class cl = p.getData().getClass();
            try {
                // getMethod finds only public methods; Object.clone is protected, so Cloneable
                // data without a public clone ends in the ignored NoSuchMethodException and the
                // clone keeps the data p.clone() gave it.
                Method cloner = cl.getMethod("clone",null);
                clone.setData(cloner.invoke(p.getData(),null));
            } catch (NoSuchMethodException ignore) { 
            } catch (Exception e) {
                // Any other failure, such as clone throwing, is printed and leaves the data as
                // p.clone() gave it.
                e.printStackTrace();
            }
        }

        return clone;
    }

    /**
     * Clones the TSCTree upto the specified levels starting from node p
     * and constructs and returns the cloned TSCNode.
     *
     * @param  p  TSCNode
     * @param  levels int
     * @return a TSCNode that is deep cloned from param p upto levels
     *
     * @see java.lang.Object.clone()
     */
    public static TSCNode cloneDeeply(TSCNode p, int levels) {
        // levels counts generations below p: 0 clones p alone, 1 adds its children, 2 its
        // grandchildren; a negative value acts like 0.
        TSCNode rootNode = clone(p);
        if(depthLevel < levels) {
            // Incremented before recursing and decremented after, so siblings at the same depth
            // see the same value.
            depthLevel++;
            int children = p.getChildCount();
            TSCNode child;
            for(int i = 0;i < children;i++) {
                child = (TSCNode)p.getChildAt(i);
                rootNode.add(cloneDeeply(child,levels));
            }
            depthLevel--;
            return rootNode;
        } else {
            return rootNode;
        }

    }

    /**
     * Clones the TSCTree upto the specified levels starting from this TSCNode
     * and constructs and returns the cloned TSCNode.
     *
     * @param  levels int
     * @return a TSCNode that is deep cloned from this TSCNode upto levels
     *
     * @see java.lang.Object.clone()
     */

    public TSCNode cloneTillLevel(int levels) {
        return cloneDeeply(this,levels);
    }
    
    /**
     * clone the TSCNode.  This method calls the clone(this)
     *
     * @return TSCNode - cloned TSCNode
     */
    public TSCNode cloneTSCNode() {
        return clone(this);

    }

    /**
     * Gets the icon inherited by the children of this node.
     * Falls back to this node's icon when none is configured.
     *
     * @return the ChildrenIcon value
     * @see com.hp.ov.ui.tree.TSCNode#setInheritIconFromParent
     * @see com.hp.ov.ui.tree.TSCNode#setChildrenIcon
     */
    public ImageIcon getChildrenIcon() {
        // If this node inherits, getIcon climbs further, so the lookup can pass through several
        // ancestors.
        if(childrenIcon == null)
            return getIcon();
        else
            return childrenIcon;
    }
    
    /**
     * Gets the ChildrenOpenIcon attribute of the TSCNode object
     *
     * @return the ChildrenOpenIcon value
     */
    public ImageIcon getChildrenOpenIcon() {
        // Falls back like getChildrenIcon; getOpenIcon may in turn fall back to getIcon.
        if(childrenOpenIcon == null)
            return getOpenIcon();
        else
            return childrenOpenIcon;
    }
    
    /**
     * Gets the ChildrenOverlayIcon attribute of the TSCNode object
     *
     * @return the ImageIcon
     * @see classes setChildrenIcon(),setChildrenOpenIcon()
     */
    public ImageIcon getChildrenOverlayIcon() {
        if(childrenOverlayIcon == null)
            return getOverlayIcon();
        else
            return childrenOverlayIcon;
    }

    /**
     * Getter method for the value associated with this node.
     *
     * @return Object the value of type Object.
     */
    public Object getData() {
        return data;
    }

    /**
     * Configure the String label associated with this node.
     *
     * @param label    sets the label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Getter method for the String label associadated with this node.
     *
     * @return String label
     */
    public String getLabel() {
        if(label == null)
            return toString();
        else
            return label;
    }

    /**
     * Getter method for an icon associated with this node.
     *
     * @return ImageIcon the configured icon returned of type ImageIcon
     */
    public ImageIcon getIcon() {
        // A node's own icon always wins; inheritance applies only with the flag set, and a node
        // without a parent then gets null.
        if(icon == null && inheritIconFromParent == true) {
            if(getTSCParent() == null)
                return null;
            else
                return getTSCParent().getChildrenIcon();
        } else {
            return icon;
        }
    }

    /**
     * Getter method for an open icon associated with this node.
     *
     * @return ImageIcon the configured open icon
     */
    public ImageIcon getOpenIcon() {
        // Open icons follow inheritIconFromParent too; there is no separate flag. Without
        // inheritance a missing open icon falls back to getIcon.
        if(openIcon == null && inheritIconFromParent == true) {
            if(getTSCParent() == null)
                return null;
            else
                return getTSCParent().getChildrenOpenIcon();
        } else if(openIcon == null) {
            return getIcon();
        } else {
            return openIcon;
        }
    }

    /**
     * Getter method for an overlay icon associated with this node.
     *
     * @return ImageIcon overlayIcon the configured overlay icon
     */
    public ImageIcon getOverlayIcon() {
        // Controlled by its own flag, independent of inheritIconFromParent.
        if(overlayIcon == null && inheritOverlayIconFromParent == true) {
            if(getTSCParent() == null)
                return null;
            else
                return getTSCParent().getChildrenOverlayIcon();
        } else {
            return overlayIcon;
        }
    }

    /**
     * Getter method for the parent of this node.
     *
     * @return TSCNode parent
     */
    public TSCNode getTSCParent() {
        // The parent must be a TSCNode, else this cast throws ClassCastException; a root returns
        // null.
        return (TSCNode)getParent();
    }

    /**
     * Predicate to determine if this node can be involved in DND operations.
     *
     * @return boolean <B>true</B> if dnd friendly.
     * @see com.hp.ov.ui.tree.dnd.TSCNodeDNDControl
     */
    public boolean isDNDFriendly() {
        return dndFriendly;
    }


    /**
     * Predicate to determine if this node is interested in performing 
     * DND getting this list of flavors.  
     *
     * @param  flavors a list of flavors to examine.
     */    
    public boolean isDNDInterested(DataFlavor[] flavors) {

        // True on the first flavor present in both arrays; an empty array gives false.
        for(int i = 0;i < flavors.length;i++) {
            for(int k = 0;k < dndFlavors.length;k++) {
                if(flavors[i].equals(dndFlavors[k])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Predicate to determine if this node is interested in performing DND of type action.
     *
     * @param  action  Action type.
     */  
    public boolean isDNDInterested(int action) {

        // Bitwise overlap: with the default ACTION_COPY_OR_MOVE (3), ACTION_COPY (1) or
        // ACTION_MOVE (2) match, while ACTION_LINK or 0 do not.
        if((dndACTION & action) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Predicate to determine if this node inherits the configured icon from it's parent.
     */
    public boolean isInheritIconFromParent() {
        return inheritIconFromParent;
    }
    
    /**
     * Predicate to determine if this node inherits the overlay icon from its parent.
     */  
    public boolean isInheritOverlayIconFromParent() {
        return inheritOverlayIconFromParent;
    }
    
    /**
     * Predicate to determine if this node is selected.
     */
    public boolean isSelected() {
        return selected;
    }
    
    /**
     * Configures an icon that indicates to which group the node may belongs to.
     * The icon is inherited by all children until modified.
     * setInheritIconFromParent should be set to <B>true</B> for this to take effect.
     *
     * @param childrenIcon
     * @see com.hp.ov.ui.tree.TSCNode#setInheritIconFromParent
     * @see com.hp.ov.ui.tree.TSCNode#getChildrenIcon
     *
     */
    public void setChildrenIcon(ImageIcon childrenIcon) {
        this.childrenIcon = childrenIcon;
    }

    /**
     * Configures an open icon that indicates to which group the node may belongs to.
     * The icon is inherited by all children until modified.
     * setInheritIconFromParent should be set to <B>true</B> for this to take effect.
     *
     * @param childrenOpenIcon
     * @see com.hp.ov.ui.tree.TSCNode#setInheritIconFromParent
     * @see com.hp.ov.ui.tree.TSCNode#getChildrenOpenIcon
     *
     */
    public void setChildrenOpenIcon(ImageIcon childrenOpenIcon) {
        this.childrenOpenIcon = childrenOpenIcon;
    }

    /**
     * Configures an overlay icon that indicates to which group the node may belongs to.
     * The icon is inherited by all children until modified.
     * setInheritOverlayIconFromParent should be set to <B>true</B> for this to take effect.
     *
     * @param childrenOverlayIcon
     * @see com.hp.ov.ui.tree.TSCNode#setInheritOverlayIconFromParent
     * @see com.hp.ov.ui.tree.TSCNode#getChildrenOverlayIcon
     *
     */
    public void setChildrenOverlayIcon(ImageIcon childrenOverlayIcon) {
        this.childrenOverlayIcon = childrenOverlayIcon;
    }

    /**
     * Setter method for the value associated with this node
     *
     * @param data   set the object
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Specifies if this node is involved in Drag and Drop Operations
     *
     * @param dndFriendly
     * @see com.hp.ov.ui.tree.dnd.TSCNodeDNDControl
     */
    public void setDNDFriendly(boolean dndFriendly) {
        this.dndFriendly = dndFriendly;
    }

    /**
     * specifies a list of DataFlavors that this node can be interested in
     * when dropping actions over it.
     *
     * @param dndFlavors a list of DataFlavors
     * @see com.hp.ov.ui.tree.dnd.TSCNodeDNDControl
     * @see java.awt.datatransfer.DataFlavor
     */      
    public void setDNDInterested(DataFlavor[] dndFlavors) {
        // The array is stored as given, so later changes to it by the caller take effect.
        this.dndFlavors = dndFlavors;
    }

    /**
     * specifies the type of actions that this node can be interested in,
     * as a combination of java.awt.dnd.DnDConstants values.
     *
     * @param dndACTION
     * @see com.hp.ov.ui.tree.dnd.TSCNodeDNDControl
     * @see java.awt.dnd.DnDConstants
     */
    public void setDNDInterested(int dndACTION) {
        this.dndACTION = dndACTION;
    }

    /**
     * configures an icon that can be used to identify this node.
     *
     * @param icon
     * @see com.hp.ov.ui.tree.TSCNode#getIcon
     */    
    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }
    
    /**
     * configure this node to inherit its icon from it's parent
     *
     * @param inheritIconFromParent
     */
    public void setInheritIconFromParent(boolean inheritIconFromParent) {
        this.inheritIconFromParent = inheritIconFromParent;
    }


    /**
     * configure this node to inherit its overlay icon from it's parent
     *
     * @param inheritOverlayIconFromParent
     */    
    public void setInheritOverlayIconFromParent(boolean inheritOverlayIconFromParent) {
        this.inheritOverlayIconFromParent = inheritOverlayIconFromParent;
    }

    /**
     * configure an open icon that can be used to identify this node.
     *
     * @param openIcon
     */
    public void setOpenIcon(ImageIcon openIcon) {
        this.openIcon = openIcon;
    }
    
    /**
     * configure an overlay icon that can be used to identify this node.
     *
     * @param overlayIcon
     */    
    public void setOverlayIcon(ImageIcon overlayIcon) {
        this.overlayIcon = overlayIcon;
    }

    /**
     * set method to configure this node to be selected.
     *
     * @param selected
     */    
    protected void setSelected(boolean selected) {
        // Protected, so only this package and subclasses change the selection, as the editor does.
        this.selected = selected;
    }
}
