package ixlatia.moreapp;

public final class AnimationIds {
	public static final int dialogAnimation = 2130968577;
	public static final int loadAnimation = 2130968582;
	public static final int itemAnimation = 2130968584;
	
}
