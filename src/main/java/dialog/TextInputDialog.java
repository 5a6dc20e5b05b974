/*
 * Collects styled text from the user and renders it to a bitmap. show first opens TextFrameDialog;
 * when that closes with a frame chosen, FrameDismissListener puts the frame behind the input and
 * shows this dialog, and otherwise this dialog never appears. Buttons change the colour, bold or
 * italic style, alignment and size, and the spinner changes the font. Save draws the whole input
 * view into result and then dismisses the dialog, so the caller's dismiss listener can read
 * getResult. The dialog, input and spinner are package-private so the helper listener classes can
 * reach them.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.FontAdapter;
import quavezo.khunganhtinhyeu.R;

import java.io.IOException;
import java.util.ArrayList;

import daldatra.AppConfig;
import yuku.ambilwarna.AmbilWarnaDialog;

public final class TextInputDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private View anchor;
    Dialog dialog;
    EditText input;
    private TextView saveButton;
    private TextView cancelButton;
    private ImageButton colorButton;
    private ImageButton boldButton;
    private ImageButton italicButton;
    private ImageButton normalButton;
    private ImageButton leftButton;
    private ImageButton centerButton;
    private TextView sizeUpButton;
    private TextView sizeDownButton;
    private TextView sizeView;
    Spinner fontSpinner;
    private Context context;
    private Bitmap result = null;
    private AssetManager assets;
    private ArrayList fontNames;
    private String fontDir = "fonts";
    private FontAdapter fontAdapter;
    private int fontIndex = -1;
    private int textColor = Color.YELLOW;
    private String fontPath = "";
    /**
     * These flags track what the buttons last applied, so a second style combines with the first;
     * only Normal or a font change clears them.
     */
    private boolean bold = false;
    private boolean italic = false;
    /**
     * Base typeface that the style flags are applied to; it starts as the input's default and is
     * replaced whenever a font is selected.
     */
    private Typeface typeface = null;
    /**
     * Starts at 20 and moves by 1 within 20 to 100 through the size buttons.
     */
    private int textSize = 20;

    public TextInputDialog(View anchorView) {
        this.anchor = anchorView;
        this.context = anchorView.getContext();
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater
                .inflate(R.layout.dlg_text_input, null);
        this.dialog = new Dialog(this.context);
        // The window feature must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(content);

        // Edits the window attributes in place to get full width and the slide animation.
        this.dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation_Slide;
        this.saveButton = ((TextView) content
                .findViewById(R.id.dialog_text_input_btnSave));

        this.cancelButton = ((TextView) content
                .findViewById(R.id.dialog_text_input_btnCancel));

        this.colorButton = ((ImageButton) content
                .findViewById(R.id.dialog_text_input_btnColor));
        this.boldButton = ((ImageButton) content
                .findViewById(R.id.dialog_text_input_btnBold));
        this.italicButton = ((ImageButton) content
                .findViewById(R.id.dialog_text_input_btnItalic));

        this.normalButton = ((ImageButton) content
                .findViewById(R.id.dialog_text_input_btnNormal));
        this.leftButton = ((ImageButton) content
                .findViewById(R.id.dialog_text_input_btnLeft));
        this.centerButton = ((ImageButton) content
                .findViewById(R.id.dialog_text_input_btnCenter));
        this.sizeUpButton = ((TextView) content
                .findViewById(R.id.dialog_text_input_btnSizeUp));
        this.sizeDownButton = ((TextView) content
                .findViewById(R.id.dialog_text_input_btnSizeDown));

        this.saveButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);
        this.boldButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.normalButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);
        this.sizeUpButton.setOnClickListener(this);
        this.sizeDownButton.setOnClickListener(this);
        this.input = ((EditText) content
                .findViewById(R.id.dialog_text_input_txtInput));
        // Captures the input's starting typeface as the base for bold and italic before any font
        // is selected.
        this.typeface = this.input.getTypeface();

        this.sizeView = ((TextView) content
                .findViewById(R.id.dialog_text_input_txtSize));

        this.fontSpinner = ((Spinner) content
                .findViewById(R.id.dialog_text_input_SpinFonts));
        this.fontNames = new ArrayList();
        // Must run before the adapter is built, because the adapter wraps this same list.
        loadFontNames();
        this.fontAdapter = new FontAdapter(this.context, this.fontNames);
        this.fontSpinner.setAdapter(this.fontAdapter);
        this.fontSpinner.setSelection(1, true);
        this.fontSpinner.setOnItemSelectedListener(this);

        // The posted task moves the spinner to position 0 after the content's queued work runs,
        // and that selection reaches onItemSelected, which loads the first font.
        content.post(new SpinnerResetTask(this));
    }

    /**
     * Centres the text when aligned, else puts it on the left.
     */
    private void setAlignment(boolean aligned) {
        if (aligned)
            this.input.setGravity(Gravity.CENTER_HORIZONTAL);
        else
            this.input.setGravity(Gravity.LEFT);
    }

    /**
     * Lists the file names directly under assets/fonts in the order AssetManager returns them; on
     * IOException the list stays empty and the message is logged.
     */
    private void loadFontNames() {
        try {
            Resources resources = this.context.getResources();
            this.assets = resources.getAssets();
            for (String str: this.assets.list(this.fontDir))
                this.fontNames.add(str);
        } catch (IOException e) {
            Log.d("Error", e.getMessage());
        }
    }

    /**
     * Null until Save renders non-blank text; after that it holds the most recent rendering.
     */
    public final Bitmap getResult() {
        return this.result;
    }

    /**
     * The listener is attached now but fires only after this dialog has been shown and dismissed,
     * and showing it needs a frame pick first.
     */
    public final void show(final DialogInterface.OnDismissListener listener) {
        this.dialog.setOnDismissListener(listener);
        TextFrameDialog frameDialog = new TextFrameDialog(
                this.anchor);
        frameDialog
                .show(new FrameDismissListener(this, frameDialog));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dialog_text_input_btnColor:
                // The picker opens at textColor; ColorChangeListener writes the picked colour to
                // the input, not to this field.
                AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this.context,
                        this.textColor, false, new ColorChangeListener(this));
                colorPicker.show();
                break;
            case R.id.dialog_text_input_btnBold:

                // Bold can only be turned on here, so pressing it again does nothing; pressing
                // italic and then bold gives BOLD_ITALIC.
                if (!this.bold) {
                    if (this.italic)
                        this.input.setTypeface(this.typeface, Typeface.BOLD_ITALIC);
                    else
                        this.input.setTypeface(this.typeface, Typeface.BOLD);
                    this.bold = true;
                }

                break;

            case R.id.dialog_text_input_btnItalic:

                if (!italic) {
                    if (bold)
                        this.input.setTypeface(this.typeface, Typeface.BOLD_ITALIC);
                    else
                        this.input.setTypeface(this.typeface, Typeface.ITALIC);
                    this.italic = true;
                }

                break;

            case R.id.dialog_text_input_btnNormal:

                // Clears both flags and applies the current base typeface unstyled, so the chosen
                // font is kept.
                this.input.setTypeface(this.typeface, Typeface.NORMAL);
                this.bold = false;
                this.italic = false;
                this.input.invalidate();

                break;
            case R.id.dialog_text_input_btnLeft:
                setAlignment(false);
                break;
            case R.id.dialog_text_input_btnCenter:
                setAlignment(true);
                break;
            case R.id.dialog_text_input_btnSizeUp:
                // The int is passed to setTextSize as sp; from 20 a press gives 21 and the label
                // "21", and at 100 further presses do nothing.
                if (this.textSize < 100) {
                    this.textSize += 1;
                    this.sizeView.setText(Integer.toString(this.textSize));
                    this.input.setTextSize(this.textSize);
                }

                break;
            case R.id.dialog_text_input_btnSizeDown:
                // Never goes below 20, the starting size.
                if (this.textSize > 20) {
                    this.textSize -= 1;
                    this.sizeView.setText(Integer.toString(this.textSize));
                    this.input.setTextSize(this.textSize);
                }
                break;
            case R.id.dialog_text_input_btnSave:
                // Empty text does nothing, and the dialog stays open.
                if (this.input.getText().length() != 0) {
                    int screenWidth = AppConfig.screenWidth;
                    String text = this.input.getText().toString();

                    // Whitespace-only text skips rendering but still dismisses the dialog, so
                    // result keeps its earlier value.
                    if (!text.trim().matches("")) {
                        TextPaint paint = new TextDrawPaint(this);
                        Rect bounds = new Rect();
                        paint.getTextBounds(text, 0, text.length(), bounds);

                        // Sized to the input's current dimensions, so the input must already be
                        // laid out; a zero width or height makes createBitmap throw.
                        this.result = Bitmap.createBitmap(this.input.getWidth(),
                                this.input.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(this.result);
                        // The drawing cache is enabled only around the capture and turned off
                        // after it.
                        this.input.setDrawingCacheEnabled(true);

                        int width = canvas.getWidth();
                        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                                View.MeasureSpec.EXACTLY);

                        int height = canvas.getHeight();
                        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                                height, View.MeasureSpec.EXACTLY);
                        // Measuring with EXACTLY to the bitmap's size and laying out at the origin
                        // makes the cache match the bitmap pixel for pixel.
                        this.input.measure(measuredWidth, measuredHeight);
                        this.input.layout(0, 0, this.input.getMeasuredWidth(),
                                this.input.getMeasuredHeight());

                        // The cache holds the whole input view, including its frame background,
                        // and is copied at the origin.
                        Bitmap drawCache = this.input.getDrawingCache();
                        canvas.drawBitmap(drawCache, 0.0F, 0.0F, paint);
                        this.input.setDrawingCacheEnabled(false);
                    }

                    this.dialog.dismiss();
                }
                break;
            case R.id.dialog_text_input_btnCancel:
                this.dialog.dismiss();
                break;
        }
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;

        if (spinner == this.fontSpinner) {
            this.fontPath = ((String) this.fontNames.get(position));
            this.fontPath = this.fontDir + "/" + this.fontPath;

            this.typeface = Typeface.createFromAsset(this.assets, this.fontPath);
            this.input.setTypeface(this.typeface);
            // Both flags are reset because the new base typeface is applied without any style.
            this.bold = false;
            this.italic = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
