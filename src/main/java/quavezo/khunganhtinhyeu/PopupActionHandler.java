/*
 * Acts on the picker popup's choice when it closes. Entry 1 starts a gallery pick with request
 * code 0, and entry 2 starts the camera writing to the shared temp path with request code 1. Any
 * other index does nothing. Both results arrive in the fragment's onActivityResult.
 */
package quavezo.khunganhtinhyeu;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import java.io.File;

import daldatra.AppConfig;

final class PopupActionHandler implements PopupWindow.OnDismissListener {
    final ImageEditorFragment fragment;
    PopupActionHandler(ImageEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDismiss() {
        File image;
        Uri fileUri;
        Intent intent;
        switch (fragment.popup.getSelectedIndex()) {
            case 1: {
                intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                fragment.startActivityForResult(intent, 0);
                break;
            }
            case 2: {
                image = new File(AppConfig.tempImagePath);
                fileUri = Uri.fromFile(image);
                // The camera writes its image to the temp file, which request 1 then decodes.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                fragment.startActivityForResult(intent, 1);
                break;
            }
            default:
                break;
        }
    }
}
