/*
 * Starts the application by building a Studios controller and showing its window on the Swing
 * event thread.
 */
package woex;

import javax.swing.SwingUtilities;

/**
 * Starts Studio Manager: makes the controller and shows its window on the Swing thread.
 */
public class Main
{
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new Studios().component().setVisible(true));
    }
}
