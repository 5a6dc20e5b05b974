/*
 * When clicked, opens the store page for the running app's own package, using the stored context.
 */
package ixlatia.moreapp;

import android.content.Context;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
	final MoreAppDialog dialog;
	private final Context context;
	RateClickListener(MoreAppDialog dialog, Context context)
	{
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.openStore(this.context, this.context.getPackageName());
	}
}
