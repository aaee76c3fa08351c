/*
 * Callback contract told which Panel has just opened or closed.
 */
package ui.gesture;

public interface PanelVisibilityListener {

    void onOpen(Panel panel);
    void onClose(Panel panel);

}
