package yuku.ambilwarna;

import android.content.Context;

/**
 * Stand-in for the obfuscated AmbilWarna colour picker yuku.ambilwarna.a_2: the real
 * AmbilWarnaDialog, whose OK hands the chosen colour to i.a(int); d() shows it.
 */
public final class a_2 {
	private final AmbilWarnaDialog dialog;

	public a_2(Context context, int color, boolean supportsAlpha, final i listener) {
		dialog = new AmbilWarnaDialog(context, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(AmbilWarnaDialog dialog, int chosen) {
				listener.a(chosen);
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
			}
		});
	}

	public void d() {
		dialog.show();
	}
}
