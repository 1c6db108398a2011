// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served): the kind of
// link that was tapped.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** A self-defined link written [text](extra) in the content. */
    SELF
}
