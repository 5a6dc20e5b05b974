/*
 * Holds one private LayoutHolder field, null at start, with no methods.
 */
package app.layout;

import daldatra.LayoutHolder;

public final class LayoutStore{
    private LayoutHolder layout = null;


}
