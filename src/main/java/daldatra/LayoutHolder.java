/*
 * Bundles layout parameters with visible, selected and locked flags and an untyped item list. The
 * constructor always starts with selection off and a new empty list. setItems replaces that list
 * by reference. isEmpty treats a null list the same as an empty one.
 */
package daldatra;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class LayoutHolder {
	private ViewGroup.LayoutParams layoutParams;
	private boolean visible = false;
	private boolean selected = false;
	private boolean locked = false;
	private int limit = 5;
	private ArrayList items;
	public LayoutHolder(ViewGroup.LayoutParams ly,boolean visible){
		this.layoutParams = ly;
		this.visible = visible;
		this.selected = false;
		this.items = new ArrayList();
	}
	public final ViewGroup.LayoutParams getLayoutParams(){
		return this.layoutParams;
	}
	public final void setItems(ArrayList items){
		this.items = items;
	}
	public final void setSelected(boolean selected){
		this.selected = selected;
	}
	
	public final boolean isVisible(){
		return this.visible;
	}
	public final boolean isSelected(){
		return this.selected;
	}
	public final boolean isEmpty(){
		return this.items == null || this.items.size() == 0;
	}
	public final boolean isLocked(){
		return this.locked ;
	}
	public final ArrayList getItems(){
		return this.items;
	}
	/**
	 * Only turns visibility on; nothing in this class turns it off again.
	 */
	public final void show(){
		this.visible = true;
	}
}
