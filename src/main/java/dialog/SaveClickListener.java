/*
 * Handles the buttons of the file-name prompt opened by SaveDialog. Only the positive button acts:
 * it writes SaveDialog's preview bitmap as a PNG into AppConfig.saveFolder under the typed name.
 * Any other button, Cancel included, returns without effect. A failure to open or write the file
 * logs the message and shows "Not saved".
 */
package dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import quavezo.khunganhtinhyeu.Actv_Welcome;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.layout.MediaScanNotifier;
import daldatra.AppConfig;

final class SaveClickListener implements DialogInterface.OnClickListener{

    private final EditText nameInput;
    final SaveDialog dialog;

    SaveClickListener(SaveDialog dialog, EditText input){
        this.dialog = dialog;
        this.nameInput = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        switch(which){
            default:
                return;
            case DialogInterface.BUTTON_POSITIVE:
                File filesDir = dialog.context.getFilesDir();
                // If AppConfig.saveFolder does not exist, opening the stream throws
                // FileNotFoundException and the user sees "Not saved".
                File fileWithDir = new File(AppConfig.saveFolder);
                // The typed name gets ".png" added and goes into AppConfig.saveFolder. An empty
                // name gives ".png", and a name that already exists is overwritten.
                File file = new File(fileWithDir,
                        this.nameInput.getText().toString() + ".png");

                try{
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // PNG is lossless, so the quality value of 100 does not change the output; the
                    // bitmap is the preview-sized one decoded in SaveDialog's constructor.
                    this.dialog.bitmap.compress(format, 100, fileOutputStream);
                    // Created with the written file before the stream is closed.
                    MediaScanNotifier scanNotifier = new MediaScanNotifier(this.dialog.context, file);
                    fileOutputStream.close();
                    // Only a written file shows "Saved" and opens the welcome screen.
                    Toast.makeText(dialog.context, "Saved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this.dialog.context, Actv_Welcome.class);
                    dialog.context.startActivity(intent);
                }
                catch (FileNotFoundException notFound)
                {
                    Log.e("Save to gallery", notFound.getMessage());
                    Toast.makeText(dialog.context, "Not saved", Toast.LENGTH_SHORT).show();
                }
                catch (IOException ioError)
                {
                    Log.e("Save to gallery", ioError.getMessage());
                    Toast.makeText(dialog.context, "Not saved", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
