/*
 * Shows a popup previewing the selected image, with actions to save it to a file, share it or set
 * it as wallpaper. The constructor decodes AppConfig.selectedImagePath once into a screen-sized
 * bitmap. That same bitmap is shown in the preview, written by SaveClickListener and passed to the
 * wallpaper manager, while sharing sends the original file path instead. Save opens a name prompt
 * whose buttons go to SaveClickListener, which reads the package-private context and bitmap
 * fields. A successful save or wallpaper change starts the welcome activity.
 */
package dialog;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import quavezo.khunganhtinhyeu.Actv_Welcome;
import quavezo.khunganhtinhyeu.R;

import java.io.IOException;

import daldatra.AppConfig;
import daldatra.View_squareImageView;

public final class SaveDialog implements View.OnClickListener{

    /**
     * Package-private so that SaveClickListener can show toasts and start activities with it.
     */
    Context context;
    private Button saveButton;
    private Button shareButton;
    private Button wallpaperButton;
    protected WindowManager windowManager;
    private PopupWindow popup;
    private View anchor;
    private View_squareImageView imageView;
    /**
     * Set once in the constructor and read by SaveClickListener when writing the file.
     */
    Bitmap bitmap = null;

    public SaveDialog(View anchorView){
        this.anchor = anchorView;
        this.context = anchorView.getContext();
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dlg_save, null);
        this.imageView = (View_squareImageView) view.findViewById(R.id.dlg_save_imgview);
        this.saveButton = (Button) view.findViewById(R.id.dlg_save_btnSave);
        this.saveButton.setOnClickListener(this);
        this.shareButton = (Button) view.findViewById(R.id.dlg_save_btnShare);
        this.shareButton.setOnClickListener(this);
        this.wallpaperButton = (Button) view.findViewById(R.id.dlg_save_btnWallpaper);
        this.wallpaperButton.setOnClickListener(this);
        this.popup = new PopupWindow(this.context);
        this.popup.setTouchable(true);
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // With AppConfig.windowHeight at 1000 the popup is 700 px tall; its width wraps the
        // content.
        this.popup.setHeight((int) (AppConfig.windowHeight * 0.7));
        this.popup.setFocusable(true);
        this.popup.setOutsideTouchable(true);
        this.popup.setContentView(view);
        this.popup.setAnimationStyle(R.style.Dialog_Animation_Slide);

        // If AppConfig.dpToPx(100) returns 300 on a 1080 x 1920 screen, the decode target is 780
        // wide and 768 high (40% of 1920).
        int width = AppConfig.screenWidth - AppConfig.dpToPx(100.0F);
        int height = (int)(AppConfig.screenHeight * 0.4f);
        this.bitmap = AppConfig.decodeBitmap(AppConfig.selectedImagePath, width, height);
        this.imageView.setImageBitmap(this.bitmap);
    }

    public final void show(){
        this.popup.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public final void onClick(View view){
        int id = view.getId();

        if (id == R.id.dlg_save_btnSave) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle("File name : ");
            EditText nameInput = new EditText(this.context);
            builder.setView(nameInput);

            // One listener serves both buttons and tells them apart by the which argument.
            DialogInterface.OnClickListener listener = new SaveClickListener(
                    this, nameInput);

            builder.setPositiveButton("Save", listener);
            builder.setNegativeButton("Cancel", listener);
            builder.show();
        }
        else if(id == R.id.dlg_save_btnShare) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse("file://" + AppConfig.selectedImagePath.replace(" ", "%20")));
            // The text extra carries a store link built from AppConfig.packageName.
            intent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + AppConfig.packageName);
            // Wrapping the intent in a chooser always shows the app picker, titled with the given
            // label.
            this.context.startActivity(Intent.createChooser(intent, "PhotoPictureFrame"));
        }
        else if (id == R.id.dlg_save_btnWallpaper){
            // The wallpaper is set from the preview-sized bitmap, not from the full image file.
            WallpaperManager instance = WallpaperManager.getInstance(this.context);
            try {
                // If the wallpaper fails, the stack trace is printed, the user is told and the
                // preview stays.
                instance.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.context, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                return;
            }

            // This runs only once the wallpaper was set.
            Intent intent = new Intent(this.context, Actv_Welcome.class);
            this.context.startActivity(intent);
        }
    }
}
