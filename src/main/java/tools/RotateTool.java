package tools;

import android.widget.LinearLayout;

/**
 * The turns TransformDismissListener applies.
 */
public final class RotateTool extends ToolPopup {
	public RotateTool(LinearLayout anchor) {
		super(anchor, new String[] { "rotate", "vertical", "horizontal" });
	}
}
