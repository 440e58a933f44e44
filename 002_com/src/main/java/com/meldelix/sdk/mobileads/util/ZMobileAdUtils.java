/*
 * Static helpers that read text from assets and raw resources, copy a raw resource into the app's
 * files directory, split file names and URLs, and filter installed packages. Both text readers go
 * through readRawTextFile(BufferedReader) and close. copyRawResourceToFilesDir builds its target
 * path with getAbsoluteFilenameForCopiedResource and opens it through createFileOutputStream. Most
 * failures come back as a null return, not as an exception.
 */
package com.meldelix.sdk.mobileads.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ZMobileAdUtils {
	private final static String LOG_TAG = ZMobileAdUtils.class.getSimpleName();

	/**
	 * IOException is swallowed so this can run in finally blocks without replacing the value being
	 * returned, and a null argument is ignored.
	 */
	protected static void close(Closeable reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
	}

	protected static String readRawTextFile(BufferedReader reader) {
		try {
			StringBuilder stringBuffer = new StringBuilder();
			// Every line, the last one included, gets a '\n', so input "a\nb" yields "a\nb\n" and
			// empty input yields "". On an IOException the partial text is dropped and null is
			// returned.
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				stringBuffer.append(line);
				stringBuffer.append('\n');
			}
			return stringBuffer.toString();
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * Reads a text file from the app's assets; null if it cannot be read.
	 */
	public static String readAssetTextFile(Context context, String assetName) {
		BufferedReader bufferReader;
		try {
			// If the asset cannot be opened, null is returned before the finally block, since
			// there is nothing to close yet.
			bufferReader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName)));
		} catch (IOException e) {
			return null;
		}
		try {
			return readRawTextFile(bufferReader);
		} finally {
			close(bufferReader);
		}
	}

	public static String readRawTextFile(Context context, int resourceInt) {
		// Unlike the asset variant, this does not catch a missing resource id, so the exception
		// from openRawResource reaches the caller.
		BufferedReader bufferReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceInt)));
		try {
			return readRawTextFile(bufferReader);
		} finally {
			close(bufferReader);
		}
	}

	public static String basename(final String filename) {
		final String basename;

    	if (filename == null) {
    		basename = null;
    	}
    	else {
	    	final int slashPos = filename.lastIndexOf(File.separator);

	    	// A name with no separator, or one that ends in a separator, is returned whole:
	    	// "dir/file.txt" gives "file.txt", but "dir/" stays "dir/".
	    	if ((slashPos == -1) || (slashPos == filename.length() - 1)) {
	    		basename = filename;
	    	}
	    	else {
	    		basename = filename.substring(slashPos + 1);
	    	}
    	}

    	return basename;
    }
    
    public static String getAbsoluteFilenameForCopiedResource(Context context, String destinationFilename) {
		// copyRawResourceToFilesDir writes to exactly this path, so the same name locates an
		// earlier copy.
		return context.getFilesDir().getAbsolutePath() + File.separator + destinationFilename;
    }
    
    public static String copyRawResourceToFilesDir(Context context,int resource, final String destinationFilename) {
    	InputStream reader = context.getResources().openRawResource(resource);
    	final String absoluteFile = getAbsoluteFilenameForCopiedResource(context,destinationFilename);
		File destFile = new File(absoluteFile);
		// A null stream means the destination could not be opened, and null is returned.
		FileOutputStream writer = createFileOutputStream(destFile);
		if (writer == null)
			return null;
		final byte[] buffer = new byte[8192];
		int count;
		try {
			// Copies in 8192-byte chunks until read returns -1. The stream was opened without
			// append, so any existing file at the destination is overwritten.
			while ((count = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, count);
			}
		} catch (final IOException e) {
			// A read or write failure returns null and leaves whatever was already written in the
			// file.
			return null;
		} finally {
			try {
				reader.close();
				writer.close();
			} catch (final IOException e) {
			}
		}
		return absoluteFile;
    }
	
	protected static FileOutputStream createFileOutputStream(File destFile) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(destFile);
		} catch (FileNotFoundException e) {
		}
		return fileOutputStream;
	}
	
    /**
     * Returns everything up through the last slash of the url, e.g. "http://host.example/" for "http://host.example/baz".
     */
    public static String getBaseUrl(final String fullUrl) {
    	// With no slash, lastIndexOf gives -1 and the result is the empty string. A null url
    	// throws.
    	return fullUrl.substring(0, fullUrl.lastIndexOf("/") + 1);
    }

	/**
	 * Takes a set of application IDs and checks which are available on this device. 
	 * @param context - Any Context object
	 * @param applicationPackages - Set of application IDs
	 * @return - A list of their respective IDs which are installed.
	 */
	public static List<String> getInstalledApplications(final Context context, final Set<String> applicationPackages) {
		// Get a list of the installed apps
		final List<String> installedApplications = new ArrayList<String>();
		// Only packages that are both installed and named in the set are kept, in the order
		// PackageManager lists them. Names in the set that are not installed are left out of the
		// result.
		final List<ApplicationInfo> allApps = context.getPackageManager().getInstalledApplications(0);
		for (final ApplicationInfo appInfo : allApps) {
			if (((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1) && (applicationPackages.contains(appInfo.packageName))) { // appInfo.flags & ApplicationInfo.FLAG_SYSTEM is for excluding system packages.
				installedApplications.add(appInfo.packageName);
			}
		}
		return installedApplications;
	}
    
}
