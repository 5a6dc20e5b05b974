/*
 * Caches the name TextView of one font row, stored as the row's tag.
 */
package adapter;

import android.widget.TextView;

final class FontHolder
{
  TextView nameView;
  final FontAdapter adapter;

  FontHolder(FontAdapter adapter) {
    this.adapter = adapter;
  }
}
