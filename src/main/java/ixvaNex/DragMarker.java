/*
 * Marker interface with no methods; implementing it only tags a type, as LayerListAdapter does.
 */
package ixvaNex;

public interface DragMarker {
	
}
