/*
 * The constructor connects; the connect callback scans the file's absolute path, and the
 * completion callback disconnects, so each instance handles one scan.
 */
package app.layout;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

//Requests a media scan of a single file
public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient{
    private MediaScannerConnection scanner;
    private File file;
    public MediaScanNotifier(Context context,File file){
        this.file = file;
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }
    public void onMediaScannerConnected(){
        // A null MIME type lets the scanner infer the type from the file extension.
        scanner.scanFile(file.getAbsolutePath(), null);
    }
    public void onScanCompleted(String path,Uri uri){
        scanner.disconnect();
    }

}
