package com.hp.ov.ui.tree;

class  OVTreeVersion {
    static String RELEASE="@RELEASENAME@";
    static String VERSION="@VERSION@";
    static String COPYRIGHT="@COPYRIGHT@";
    static String DATE="@DATE@";

    public String getVersion() {
        return VERSION;
    }

    public String getReleaseName() {
        return RELEASE;
    }

    public String getCopyRight() {
        return COPYRIGHT;
    }

    public String getDate() {
        return DATE;
    }

    public static void main(String[] argv) {
        System.err.println("Copy Right: "+COPYRIGHT); 
        System.err.println("Release: "+RELEASE); 
        System.err.println("Version: "+VERSION); 
        // The date is printed bare, without the label the other three lines carry.
        System.err.println(DATE); 
    }
}
