/*
 * Receives the source and target positions of an item move; LayerListAdapter swaps the two.
 */
package ixvaNex;

public interface OnItemMoveListener {
	public abstract void onItemMoved(int from, int to);
}
