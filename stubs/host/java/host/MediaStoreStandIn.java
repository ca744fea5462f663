// Part of the app's host here: Robolectric has no system media store; this stands in for it.
package host;

/**
 * The device's media store, as far as a camera started for a photo needs it: the app targets
 * SDK 28, so the system scans the file:// output it names into the store and hands the camera
 * the content:// address, through which the camera writes the photo into that file.
 */
public final class MediaStoreStandIn extends android.content.ContentProvider {
    private final java.util.Map<android.net.Uri, java.io.File> files = new java.util.HashMap<>();

    public static void install() {
        org.robolectric.Robolectric.setupContentProvider(MediaStoreStandIn.class, android.provider.MediaStore.AUTHORITY);
    }

    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        if (!"scan_file".equals(method)) return null;
        android.net.Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(files.size() + 1)).build();
        files.put(uri, new java.io.File(arg));
        android.os.Bundle out = new android.os.Bundle();
        out.putParcelable(android.content.Intent.EXTRA_STREAM, uri);
        return out;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
        return android.os.ParcelFileDescriptor.open(files.get(uri), android.os.ParcelFileDescriptor.parseMode(mode));
    }

    @Override public boolean onCreate() { return true; }
    @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(android.net.Uri u) { return "image/jpeg"; }
    @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
    @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
    @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
}
