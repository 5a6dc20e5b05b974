/*
 * Content provider that exposes one file in the app's private files directory, named by
 * AppConfig.sharedFileName. onCreate makes sure the file exists and notifies observers of the
 * package's root URI. openFile then hands out a read-write descriptor to that same file, whatever
 * URI is requested. getType picks a MIME type from the URI's extension, and every other operation
 * throws.
 */
package daldatra;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Set;

public class MyFileContentProvider extends ContentProvider{
    private Context context;
    
    /**
     * Keys include the leading dot, because getType matches them as suffixes of the whole URI
     * string.
     */
    private static final HashMap<String, String> mimeTypes = new HashMap<String, String>();
    // MIME types by file extension
    static {
    	mimeTypes.put(".png", "image/png");
    	mimeTypes.put(".jpg", "image/jpeg");
    	mimeTypes.put(".jpeg", "image/jpeg");
    }  

    @Override
    public boolean onCreate() {
    	try{
    		this.context = getContext();
    		String CONTENT_URI = "content://"+this.context.getPackageName()+"/";
    		
        String path  = AppConfig.sharedFileName;
    		File f = new File(context.getFilesDir(), path);
    		 // createNewFile leaves an existing file alone. If it or anything else here throws,
    		 // the exception is caught and onCreate returns false.
    		 if (!f.exists()) {
    	            f.createNewFile();    	            
    	     } 
    	this.context.getContentResolver().notifyChange(Uri.parse(CONTENT_URI),null);
    	return true;
    	}catch(Exception e){
    		e.printStackTrace();
    		return false;
    	}
    }
    
    
    @Override
    public int delete(
            Uri uri,
            String selection,
            String[] selectionArgs) { 
        throw new RuntimeException("Operation not supported");
    }

    /*
     * This returns the provider MIME data type
     */
    @Override
    public String getType(Uri uri) {
    	String filepath = uri.toString();
    	 // No extension is a suffix of another, so at most one can match. The test is
    	 // case-sensitive: a URI ending in .JPG matches nothing and returns null.
    	 for (String extension : (Set<String>) mimeTypes.keySet()) {
             if (filepath.endsWith(extension)) {
                 return mimeTypes.get(extension);
             }
         }
    	 return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    	// The URI only appears in the error message; its path does not choose the file.
    	String path =AppConfig.sharedFileName;
    	File f = new File(getContext().getFilesDir(), path);
        if (!f.exists()) {
                	
        	throw new FileNotFoundException(uri.getPath());
            
        } 
        // Always opened read-write; the mode argument is not consulted.
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_WRITE);
    }
    
    
    @Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
    	throw new RuntimeException("Operation not supported");
	}
    @Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
    	throw new RuntimeException("Operation not supported");
	}
}
