package com.hp.ov.ui.tree;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * MsgHandler retrieves messages from message catalog.
 * @see ResourceBundle
 *
 *
 */
public final class MsgHandler { 

    /** Resource bundle to load the messages from */
    private static ResourceBundle rb = null;

    /** init flag */
    private static boolean initialized = false;

    /**
     * <P>
     * Get message
     * @param <code>ID</code> of type integer the number identifying the message
     * @param <code>defaultString</code> of type string the default value in case message was not retrieved
     * @return <code>String</code> value of message.
     * @see java.util.ResourceBundle
     */
    public static String getString(int ID, String defaultString){
        // fall back to the default when no bundle or key is available
        String str = defaultString;

        // init the resource bundle 
        if (!initialized) {
            // Loaded once, for the default locale. A null result is kept as well, so with an
            // English default locale or no loadable bundle every call returns defaultString.
            rb = getResourceBundle(null);
            initialized = true;
        }

        if(rb != null)
        {
            // The key is ID in decimal, e.g. 42 looks up "42"; a missing key throws and the
            // default is used.
            try{
                // return the message from boundle
                return rb.getString(ID + "");
            } catch (Exception eMsg)  {
                str = defaultString;
            }
        }
        return str;	

    }

    /**
     * <P>
     * get the ResourceBundle specified by package/name and locale.
     * @param <code>locale</code> of type locale
     * @return <code>ResourceBundle</code> if found in specified location or null.
     * @see java.util.ResourceBundle
     */
    public static ResourceBundle getResourceBundle(Locale locale) {

        // Stays null for any English language locale such as en_US or en_GB, and when loading
        // fails.
        ResourceBundle b = null;

        // assign default locale if this one is null
        if (locale == null)
            locale = Locale.getDefault();

        // don't load bundle for locale en (as all messages are in english)
        if (locale.getLanguage().equals("en"))
            return b;
        try {
            b = ResourceBundle.getBundle("com.hp.ov.ui.tree.RCTree",locale);
        } catch (Exception e)  {
        }

        return b;
    }
}
