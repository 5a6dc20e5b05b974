package tools;

import android.widget.LinearLayout;

/**
 * The FilterTask effects that need no extra parameter.
 */
public final class EffectTool extends ToolPopup {
	public EffectTool(LinearLayout anchor) {
		super(anchor, new String[] { "Normal", "Glow", "Sharpen", "Grayscale", "ChannelMixR",
				"ChannelMixG", "ChannelMixB", "Edge", "Threshold", "Invert", "Exposure", "Solarize",
				"Mask", "Tritone", "Pinch", "Ripple", "Kaleidoscope", "Circle", "Water", "Sphere",
				"Crystallize", "ColorHalftone", "Weave" });
	}
}
