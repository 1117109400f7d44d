/*
 * Reads and writes phone-book entries through the ContactsContract provider. getCustGroupId finds
 * or creates the group, and addContact creates a raw contact and attaches name, mobile,
 * group-membership and photo data rows to it. queryNumber looks up a raw contact id by number and
 * optional display name, and updateContact rewrites the rows of that raw contact, inserting any
 * kind it lacks. Every data row goes through insertData, which stamps the raw contact id and MIME
 * type. Each public method checks permissions first and returns -1 or does nothing when they are
 * missing.
 */
package com.brilalix.healthclub.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.brilalix.healthclub.common.beangson.ContactEntity;

import java.io.ByteArrayOutputStream;

/**
 * Keeps the customers in the phone book, in the contact group "我的客户". Needs READ_CONTACTS and
 * WRITE_CONTACTS; without them (not granted by the user) nothing is read or written.
 */
public class ContactUtils {

    /**
     * The same title is matched when looking the group up and stored when creating it, so later
     * calls find the group made earlier.
     */
    public static final String CUST_GROUP_TITLE = "我的客户";

    private static boolean canRead(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writing requires both permissions because getCustGroupId queries the groups before it
     * inserts one.
     */
    private static boolean canWrite(Context context) {
        return canRead(context)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Id of the customer group, created when it does not exist yet; -1 when it can't be had.
     */
    public static long getCustGroupId(Context context) {
        if (!canWrite(context)) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        // Rows marked deleted are skipped, so a group removed but not yet purged is not reused; if
        // several live groups share the title, the first row returned wins.
        Cursor cursor = resolver.query(Groups.CONTENT_URI, new String[]{Groups._ID},
                Groups.TITLE + "=? AND " + Groups.DELETED + "=0", new String[]{CUST_GROUP_TITLE}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(Groups.TITLE, CUST_GROUP_TITLE);
        values.put(Groups.GROUP_VISIBLE, 1);
        // The provider returns the new row's URI, and its last segment is the group id; a null URI
        // yields -1.
        Uri uri = resolver.insert(Groups.CONTENT_URI, values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Adds a contact with the entity's name, mobile number, group (when it holds an id) and head
     * image (a local picture file, when given).
     */
    public static void addContact(Context context, ContactEntity contact) {
        if (!canWrite(context)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Empty values create a raw contact with no account columns set; the id parsed from the
        // returned URI ties every data row below to it.
        Uri rawUri = resolver.insert(RawContacts.CONTENT_URI, new ContentValues());
        if (rawUri == null) {
            return;
        }
        long rawContactId = ContentUris.parseId(rawUri);

        insertName(resolver, rawContactId, contact.getName());
        insertPhone(resolver, rawContactId, contact.getNumber());
        // The group field holds a group row id as text: "12" gives 12 and adds a membership, while
        // an empty or non-numeric value such as "abc" gives -1 and adds none.
        long groupId = parseGroup(contact.getGroup());
        if (groupId >= 0) {
            ContentValues values = new ContentValues();
            values.put(GroupMembership.GROUP_ROW_ID, groupId);
            insertData(resolver, rawContactId, GroupMembership.CONTENT_ITEM_TYPE, values);
        }
        byte[] photo = readPhoto(contact.getHeadimage());
        if (photo != null) {
            ContentValues values = new ContentValues();
            values.put(Photo.PHOTO, photo);
            insertData(resolver, rawContactId, Photo.CONTENT_ITEM_TYPE, values);
        }
    }

    /**
     * Finds the contact holding this number under this name.
     *
     * @return its raw contact id (for updateContact), or -1 when there is none
     */
    public static int queryNumber(Context context, String number, String name) {
        // Without read permission or a number, nothing is queried.
        if (!canRead(context) || TextUtils.isEmpty(number)) {
            return -1;
        }
        // The number must match the stored text exactly, so "138 0000 0000" does not find a row
        // stored as "13800000000".
        String selection = Phone.NUMBER + "=?";
        String[] args = new String[]{number};
        if (!TextUtils.isEmpty(name)) {
            selection += " AND " + Phone.DISPLAY_NAME + "=?";
            args = new String[]{number, name};
        }
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.RAW_CONTACT_ID},
                selection, args, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // Only the first row is read, so when several contacts share the number and name, the
            // one the provider lists first is returned.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes the entity's name, number and head image (when given) into the contact id found by
     * queryNumber.
     */
    public static void updateContact(Context context, ContactEntity contact, int id) {
        if (!canWrite(context)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // The int from queryNumber is widened to the long key that data rows use.
        long rawContactId = id;

        ContentValues name = new ContentValues();
        name.put(StructuredName.DISPLAY_NAME, contact.getName());
        // update returns how many rows changed; 0 means the contact has no row of this kind, so
        // one is inserted. If it has several rows of a kind, for example two phones, all of them
        // get the same value.
        if (updateData(resolver, rawContactId, StructuredName.CONTENT_ITEM_TYPE, name) == 0) {
            insertName(resolver, rawContactId, contact.getName());
        }

        ContentValues phone = new ContentValues();
        phone.put(Phone.NUMBER, contact.getNumber());
        if (updateData(resolver, rawContactId, Phone.CONTENT_ITEM_TYPE, phone) == 0) {
            insertPhone(resolver, rawContactId, contact.getNumber());
        }

        // A missing or unreadable image leaves any existing photo untouched.
        byte[] photoBytes = readPhoto(contact.getHeadimage());
        if (photoBytes != null) {
            ContentValues photo = new ContentValues();
            photo.put(Photo.PHOTO, photoBytes);
            if (updateData(resolver, rawContactId, Photo.CONTENT_ITEM_TYPE, photo) == 0) {
                insertData(resolver, rawContactId, Photo.CONTENT_ITEM_TYPE, photo);
            }
        }
    }

    private static int updateData(ContentResolver resolver, long rawContactId, String mimeType, ContentValues values) {
        // Selects every data row of this raw contact with the given MIME type.
        return resolver.update(Data.CONTENT_URI, values, Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?",
                new String[]{String.valueOf(rawContactId), mimeType});
    }

    /**
     * An empty name adds no row, so no blank name is stored.
     */
    private static void insertName(ContentResolver resolver, long rawContactId, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(StructuredName.DISPLAY_NAME, name);
        insertData(resolver, rawContactId, StructuredName.CONTENT_ITEM_TYPE, values);
    }

    private static void insertPhone(ContentResolver resolver, long rawContactId, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Phone.NUMBER, number);
        // Numbers are always stored with the mobile type.
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);
        insertData(resolver, rawContactId, Phone.CONTENT_ITEM_TYPE, values);
    }

    /**
     * Adds a data row of this kind (values hold its columns) to the raw contact.
     */
    private static void insertData(ContentResolver resolver, long rawContactId, String mimeType, ContentValues values) {
        // The caller's values object is changed in place; in updateContact the same photo values
        // that matched no row are reused here with these two columns added.
        values.put(Data.RAW_CONTACT_ID, rawContactId);
        values.put(Data.MIMETYPE, mimeType);
        resolver.insert(Data.CONTENT_URI, values);
    }

    private static long parseGroup(String group) {
        try {
            return TextUtils.isEmpty(group) ? -1 : Long.parseLong(group);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * PNG bytes of the local picture file, or null when there is none.
     */
    private static byte[] readPhoto(String path) {
        // Web addresses give null, so a remote avatar leaves the contact without a photo; only
        // files on the device are read.
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        Bitmap bitmap = FileUtils.readBitmapFile(path.startsWith("file://") ? path.substring("file://".length()) : path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
