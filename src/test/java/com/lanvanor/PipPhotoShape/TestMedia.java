/*
 * Serves MediaStore requests from a static list of image files. install registers the provider
 * under MediaStore.AUTHORITY and writes the JPEGs; query lists each file's path and id; openFile
 * opens the file behind an id; and insert appends a new path unless refuseInserts is set. Ids are
 * the list index plus one, the same mapping uriOf builds.
 */
package com.lanvanor.PipPhotoShape;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for the tests: a list of image files under external storage. */
public class TestMedia extends ContentProvider {
    /**
     * Shared by every provider instance and by the static helpers; the file at list index i has id
     * i + 1.
     */
    static final List<File> images = new ArrayList<>();
    /** Set to refuse new images, as a store the app may not write to does. */
    static boolean refuseInserts;

    /** Installs the media store holding count new JPEGs; returns their files. */
    public static List<File> install(int count) throws Exception {
        // Clearing the list and the refuse flag first keeps one test's images and setting from
        // leaking into the next.
        images.clear();
        refuseInserts = false;
        Robolectric.setupContentProvider(TestMedia.class, MediaStore.AUTHORITY);
        for (int i = 0; i < count; i++) {
            // Widths grow by 40 from 320, so photo0 is 320x240, photo1 360x240 and photo2 400x240,
            // which lets tests tell files apart by width.
            images.add(TestUtil.writeJpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/photo" + i + ".jpg"), 320 + 40 * i, 240));
        }
        // Returns a copy, so images inserted later do not show up in the caller's list.
        return new ArrayList<>(images);
    }

    public static Uri uriOf(int index) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, index + 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
        // A Uri with no id, such as the table Uri, yields -1, which matches every row; otherwise
        // only the row with that id is returned.
        long id = parseId(uri);
        for (int i = 0; i < images.size(); i++) {
            if (id < 0 || id == i + 1) cursor.addRow(new Object[]{images.get(i).getPath(), i + 1});
        }
        return cursor;
    }

    private static long parseId(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returning null tells the caller no row was created.
        if (refuseInserts) return null;
        // Only the path is recorded and its directory made; the file's bytes come from whoever
        // writes through openFile.
        images.add(new File(Environment.getExternalStorageDirectory(), "Pictures/inserted" + images.size() + ".jpg"));
        images.get(images.size() - 1).getParentFile().mkdirs();
        return uriOf(images.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Maps the id back to list index id - 1, so the Uri must carry an id built by uriOf or
        // insert.
        return ParcelFileDescriptor.open(images.get((int) parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
