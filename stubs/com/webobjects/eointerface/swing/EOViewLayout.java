// Stand-in for the client framework's EOViewLayout, which no registry serves: components stay where
// they were placed; when the container's size differs from the one it was first laid out at, each
// component follows its autosizing mask (1 left margin, 2 width, 4 right margin, 8 top margin,
// 16 height, 32 bottom margin flexible), the change along an axis split evenly between its flexible
// parts.
package com.webobjects.eointerface.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class EOViewLayout implements LayoutManager {
    private final Map<Component, Integer> masks = new HashMap<>();
    private final Map<Component, Rectangle> placed = new HashMap<>();
    private Dimension placedSize;

    public void setAutosizingMask(Component component, int mask) {
        masks.put(component, mask);
    }

    @Override
    public void layoutContainer(Container parent) {
        if (placedSize == null) {
            placedSize = parent.getSize();
        }
        int width = parent.getWidth() - placedSize.width;
        int height = parent.getHeight() - placedSize.height;
        for (Component component : parent.getComponents()) {
            Rectangle at = placed.computeIfAbsent(component, Component::getBounds);
            int mask = masks.getOrDefault(component, 0);
            int[] x = follow(at.x, at.width, width, mask & 7);
            int[] y = follow(at.y, at.height, height, (mask >> 3) & 7);
            component.setBounds(x[0], y[0], x[1], y[1]);
        }
    }

    /** Position and size after the change, for the flexible parts of one axis: 1 margin before, 2 size, 4 margin after. */
    private static int[] follow(int position, int size, int change, int flexible) {
        int parts = Integer.bitCount(flexible);
        int share = parts == 0 ? 0 : change / parts;
        return new int[] {position + ((flexible & 1) != 0 ? share : 0), size + ((flexible & 2) != 0 ? share : 0)};
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
    }

    @Override
    public void removeLayoutComponent(Component component) {
        masks.remove(component);
        placed.remove(component);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return placedSize != null ? placedSize : parent.getSize();
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension(0, 0);
    }
}
