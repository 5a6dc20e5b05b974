/*
 * On a grid item tap, reads the package name back from that row's text view and passes it to
 * AppUtils.openStore.
 */
package ixlatia.moreapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class AppItemClickListener implements AdapterView.OnItemClickListener {

	final Moreapp activity;

	AppItemClickListener(Moreapp activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The package name comes from the row's text, filled in by AppListAdapter, not from the
		// item list.
		TextView textView = (TextView) view.findViewById(ViewIds.packageNameText);

		String packageName = textView.getText().toString();

		AppUtils.openStore(this.activity, packageName);
	}
}
