// Stand-in for the client framework's NSArray, which no registry serves: a list built from an array.
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Mutable here as an ArrayList, unlike the WebObjects NSArray, which is immutable.
 */
public class NSArray extends ArrayList<Object> {
    public NSArray(Object[] objects) {
        super(Arrays.asList(objects));
    }
}
