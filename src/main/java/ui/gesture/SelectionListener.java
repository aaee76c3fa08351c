/*
 * Reports a Panel's new selected state and whether the user caused it.
 */
package ui.gesture;

public interface SelectionListener {

    void onStateChanged(Panel panel, boolean selected, boolean fromUser);
}
