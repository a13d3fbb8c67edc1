/*
 * Lists the pull modes as a plain enum whose two constants carry no fields or behaviour.
 */
package com.galletec.club.module_base.widget.pullrefresh;

/**
 * Which pulls PullRefreshLayout answers: pulling down from the top refreshes, BOTH also loads
 * more when pulled up at the end.
 */
public enum RefreshMode {
    PULL_FROM_START,
    BOTH
}
