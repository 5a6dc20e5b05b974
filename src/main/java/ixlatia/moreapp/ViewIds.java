package ixlatia.moreapp;

import quavezo.khunganhtinhyeu.R;

public final class ViewIds {
	public static final int appGrid = R.id.appGrid;
	public static final int progressBar = R.id.progressBar;
	public static final int button = R.id.button;
	public static final int dialogGrid = R.id.dialogGrid;
	public static final int closeButton = R.id.closeButton;
	public static final int rateButton = R.id.rateButton;
	public static final int appIcon = R.id.appIcon;
	public static final int appNameText = R.id.appNameText;
	public static final int packageNameText = R.id.packageNameText;
}
