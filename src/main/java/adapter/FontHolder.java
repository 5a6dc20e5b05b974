package adapter;

import android.widget.TextView;

/**
 * Holder for the font label, stored as the row's tag.
 */
final class FontHolder
{
  TextView nameView;
  final FontAdapter adapter;

  private FontHolder(FontAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The byte argument is not used and only forwards to the private constructor.
   */
  FontHolder(FontAdapter adapter, byte marker)
  {
    this(adapter);
  }
}
