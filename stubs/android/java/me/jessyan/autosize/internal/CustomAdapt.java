// Stand-in for AndroidAutoSize (no registry serves it): the screen-size adaptation contract a
// screen implements. Nothing here scales; screens use their layouts' own sizes.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
