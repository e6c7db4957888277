// Stand-in for the client framework's EOFrame, which no registry serves: the window; closing it
// ends the program.
package com.webobjects.eointerface.swing;

import javax.swing.JFrame;

public class EOFrame extends JFrame {
    public EOFrame() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
}
