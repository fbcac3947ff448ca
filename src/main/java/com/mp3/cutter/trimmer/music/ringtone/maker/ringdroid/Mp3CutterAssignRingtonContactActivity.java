/*
 * Lets the user choose contacts that should get the ringtone URI passed in the launching intent,
 * and writes or clears each contact's custom_ringtone column through the content resolver.
 * onCreate reads the intent, loads every contact into entries, then binds displayItems, built from
 * entries, to a SimpleAdapter. Tapping a row flips its star icon and at once sets or clears that
 * contact's ringtone. Typing in the search box calls refreshList, which re-queries all contacts,
 * rebuilds entries, filters them into displayItems and notifies the adapter. The adapter holds
 * displayItems itself, so that list is cleared and refilled in place, never replaced.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Contacts;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;

public class Mp3CutterAssignRingtonContactActivity extends BaseActivity implements TextWatcher {
    private TextView searchBox;
    SimpleAdapter adapter;
    ListView listView;
    private Uri intentData;
    /**
     * The "uri" extra; setRingtone writes it into custom_ringtone, and a contact whose stored
     * value equals it is marked selected.
     */
    String ringtoneUri;

    /**
     * One entry per contact row from the last query, sorted by compareEntries; loadEntries
     * rebuilds it while synchronized on it.
     */
    ArrayList<ContactEntry> entries = new ArrayList<ContactEntry>();
    /**
     * Backing list of the adapter; each map has the keys title, uri, ringtone, id and select.
     */
    List<Map<String, Object>> displayItems = new ArrayList<Map<String, Object>>();

    /**
     * One contact row; selected is true when the contact's stored ringtone string equals
     * ringtoneUri.
     */
    class ContactEntry {
        public ContactEntry(String id, String ringtoneName, String name) {
            contactId = id;
            this.ringtoneTitle = ringtoneName;
            this.name = name;
        }

        String name;
        String ringtoneTitle;
        String ringtoneUriString;
        String contactId;
        boolean selected;

        /**
         * Only contactId, ringtoneTitle and name are compared, so entries that differ only in
         * ringtoneUriString or selected are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ContactEntry that = (ContactEntry) o;

            if (contactId != null ? !contactId.equals(that.contactId) : that.contactId != null) return false;
            if (ringtoneTitle != null ? !ringtoneTitle.equals(that.ringtoneTitle) : that.ringtoneTitle != null)
                return false;
            return name != null ? name.equals(that.name) : that.name == null;

        }

        /**
         * Uses the same three fields as equals, with null counting as 0, so equal entries hash
         * alike.
         */
        @Override
        public int hashCode() {
            int result = contactId != null ? contactId.hashCode() : 0;
            result = 31 * result + (ringtoneTitle != null ? ringtoneTitle.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent from = getIntent();
        intentData = from.getData();
        ringtoneUri = from.getStringExtra("uri");

        setContentView(R.layout.ringtone_editor_act);

        // Entries must be loaded before the adapter is built, because buildFilteredItems reads
        // them.
        loadEntries(queryContacts(""));

        findViewById(R.id.button_cancel).requestFocus();
        View iv = findViewById(R.id.mp3_img_back);
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });

        try {

            // Both "id" and "title" map to R.id.title; SimpleAdapter binds keys in array order, so
            // the name bound second is what the row shows.
            adapter = new SimpleAdapter(this,
                    buildFilteredItems(""),
                    R.layout.contact_pick_item, new String[]{"id", "title", "ringtone", "select"}, new int[]{R.id.title, R.id.title, R.id.ringtone, R.id.check});
            adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Object data, String textRepresentation) {

                    // The "select" Boolean becomes a filled or empty star; returning true stops
                    // SimpleAdapter's own binding for that view.
                    if (view instanceof ImageView && data instanceof Boolean) {
                        ((ImageView) view).setImageResource(((Boolean) data) ? R.drawable.ic_mp3_favourite : R.drawable.ic_mp3_unfavourite);
                        return true;
                    }
                    // SimpleAdapter's own binding would drop the search highlight (it sets
                    // toString), so a highlighted name is set as it is.
                    if (view instanceof TextView && data instanceof Spannable) {
                        ((TextView) view).setText((Spannable) data);
                        return true;
                    }
                    // Plain strings and nulls fall back to SimpleAdapter's default text binding.
                    return false;
                }
            });

            listView = (ListView) findViewById(R.id.list);
            listView.setAdapter(adapter);

            // Applies every row's state: selected rows get the ringtone, and unselected rows that
            // still hold it are cleared. The button is hidden just below, so this runs only if it
            // is shown again.
            findViewById(R.id.button_cancel).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {

                            for (Map<String, Object> dispItem : displayItems) {
                                String id = (String) dispItem.get("id");
                                if ((Boolean) dispItem.get("select")) {
                                    Log.d("aaa", "id=" + id);
                                    setRingtone(id);
                                } else {
                                    // Calling equals on ringtoneUri lets rows whose stored "uri"
                                    // is null compare as not matching.
                                    if (ringtoneUri.equals(dispItem.get("uri"))) {
                                        clearRingtone(id);
                                    }
                                }

                            }
                        }
                    });
            findViewById(R.id.button_cancel).setVisibility(View.GONE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // SimpleAdapter's item id is the row position, so it indexes displayItems
                    // directly.
                    HashMap<String, Object> map = (HashMap<String, Object>) displayItems.get((int) id);
                    ImageView check = (ImageView) view.findViewById(R.id.check);
                    // The contact is updated at once; the map is updated too so a rebound row
                    // keeps its icon, while entries only changes on the next loadEntries.
                    Boolean selected = !(Boolean) map.get("select");
                    if (selected) {
                        check.setImageResource(R.drawable.ic_mp3_favourite);
                        setRingtone((String) map.get("id"));
                    } else {
                        check.setImageResource(R.drawable.ic_mp3_unfavourite);
                        clearRingtone((String) map.get("id"));
                    }
                    map.put("select", selected);
                }

            });
        } catch (SecurityException e) {
            // No permission to retrieve contact list.
            Log.e("Ringdroid", e.toString());
        }
        searchBox = (TextView) findViewById(R.id.search_src_text);
        if (searchBox != null) {
            searchBox.addTextChangedListener(this);
        }

        ImageView clearButton = (ImageView) findViewById(R.id.mp3_img_clear_search);
        // setText("") also fires afterTextChanged, which refreshes as well, so the list is
        // refreshed twice here.
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextView searchText = (TextView) findViewById(R.id.search_src_text);
                searchText.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(findViewById(R.id.search_src_text).getWindowToken(), 0);
                refreshList();

            }
        });

    }


    /**
     * An empty string counts as no ringtone in loadEntries, so the contact shows with an empty
     * title and unselected.
     */
    private void clearRingtone(String id) {

        Uri newUri = Uri.withAppendedPath(getContactsUri(), id);

        ContentValues values = new ContentValues();
        values.put("custom_ringtone", "");
        getContentResolver().update(newUri, values, null, null);
    }


    /**
     * Stores ringtoneUri on the contact row with this _id; the stored value is what loadEntries
     * later matches against.
     */
    private void setRingtone(String id) {
        Uri newUri = Uri.withAppendedPath(getContactsUri(), id);

        ContentValues values = new ContentValues();
        values.put("custom_ringtone", ringtoneUri);
        getContentResolver().update(newUri, values, null, null);
    }

    /**
     * A non-empty filter becomes a LIKE on DISPLAY_NAME wrapped in %, so "an" matches "Dana". The
     * shown calls all pass "", so every contact is returned and filtering is done in memory.
     */
    private Cursor queryContacts(String filter) {
        String selection;
        String[] selectionArgs;

        if (filter != null && filter.length() > 0) {
            selection = "(DISPLAY_NAME LIKE ?)";
            selectionArgs = new String[]{"%" + filter + "%"};
        } else {
            selection = null;
            selectionArgs = null;
        }

        // Perform a managed query.
        // loadEntries reads it once, then stops managing and closes it.

        Uri people = getContactsUri();

        String[] projection = new String[]{
                "_id",
                "custom_ringtone",
                "display_name",
                "last_time_contacted",
                "starred",
                "times_contacted"
        };

        // loadEntries re-sorts by selection and then name, so this order only survives among
        // entries with the same selection and identical names.
        String sort = "STARRED DESC" + ", TIMES_CONTACTED DESC" + ", LAST_TIME_CONTACTED DESC" + ", DISPLAY_NAME ASC";

        return managedQuery(
                people,
                projection,
                selection,
                selectionArgs,
                sort);
    }


    /**
     * From Eclair on, the contacts provider path is used, otherwise the legacy People URI; the
     * same column names are read from both.
     */
    private Uri getContactsUri() {
        if (supportsNewContacts()) {
            return Uri.parse("content://com.android.contacts/contacts");
        } else {
            return Contacts.People.CONTENT_URI;
        }
    }

    private boolean supportsNewContacts() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    /**
     * Consumes and closes the cursor, so each call needs a fresh query. Entries end up sorted with
     * selected contacts first.
     */
    void loadEntries(Cursor cursor) {
        synchronized (entries) {
            entries.clear();
            while (cursor.moveToNext()) {

                String idString = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String displayName = cursor.getString(
                        cursor.getColumnIndexOrThrow("display_name"));
                String customRingtone = cursor.getString(cursor.getColumnIndexOrThrow("custom_ringtone"));

                String title = "";

                // A null or blank ringtone gives an empty title and never marks the entry
                // selected.
                if (customRingtone == null || customRingtone.trim().equals("")) {
                    ContactEntry entry = new ContactEntry(idString, "", displayName);
                    Log.d("aaa", "" + entry);
                    entries.add(entry);
                    continue;
                }

                Uri parsedUri = Uri.parse(customRingtone);

                String scheme = parsedUri.getScheme();
                Cursor c = null;

                // A value with no scheme still marks the entry selected when it equals
                // ringtoneUri, but its title and URI are left null.
                if (scheme == null) {
                    ContactEntry entry = new ContactEntry(idString, null, displayName);
                    entry.ringtoneUriString = null;
                    if (customRingtone.equals(ringtoneUri)) {
                        entry.selected = true;
                    }
                    Log.d("aaa", "" + entry);
                    entries.add(entry);
                    continue;
                }

                if (scheme.equals("file")) {
                    title = parsedUri.getLastPathSegment();
                } else if (scheme.equals("content")) {
                    c = getContentResolver().query(
                            parsedUri,
                            new String[]{
                                "title"
                            },
                            null,
                            null,
                            null);

                    // A null or empty result leaves title as "".
                    if (c != null && c.getCount() != 0) {
                        int colIdx = c.getColumnIndexOrThrow("title");
                        c.moveToFirst();
                        title = c.getString(colIdx);
                    }
                }

                if (c != null) {
                    c.close();
                }

                ContactEntry entry = new ContactEntry(idString, title, displayName);
                entry.ringtoneUriString = customRingtone;

                if (customRingtone.equals(ringtoneUri)) {
                    entry.selected = true;
                }
                Log.d("aaa", "" + entry);
                entries.add(entry);

            }
            // The cursor came from managedQuery, so it is released from the activity before
            // closing, to stop the activity from touching a closed cursor later.
            stopManagingCursor(cursor);
            cursor.close();
            Collections.sort(entries, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return compareEntries((ContactEntry) o1, (ContactEntry) o2);
                }
            });

        }


    }

    /**
     * Null entries compare as equal. Otherwise selected entries sort before unselected ones, and
     * ties are ordered by name, entries with no name last.
     */
    int compareEntries(ContactEntry i, ContactEntry j) {
        if (i == null || j == null) {
            return 0;
        }

        if (i.selected != j.selected) {
            return i.selected ? -1 : 1;
        }
        if (i.name == null || j.name == null) {
            return i.name == null ? (j.name == null ? 0 : 1) : -1;
        }
        // String.compareTo is case-sensitive, so "Zoe" sorts before "adam" because uppercase
        // letters have lower code points.
        return i.name.compareTo(j.name);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is reset to the search icon and switched to the clear icon only when the text
        // is non-empty.
        refreshList();
        ImageView clearButton = (ImageView) findViewById(R.id.mp3_img_clear_search);
        clearButton.setImageResource(R.drawable.ic_mp3_search);
        if (s != null && !"".equals(s.toString())) {
            clearButton.setImageResource(R.drawable.ic_mp3_clear_search);
        }
    }

    /**
     * A null or blank filter keeps every entry. Otherwise entries are kept when their name
     * contains the filter, ignoring case, and nameless entries are dropped.
     */
    List<? extends Map<String, ?>> buildFilteredItems(String filter) {
        displayItems.clear();

        for (ContactEntry entry : entries) {
            if (filter != null && (!filter.trim().equals("")) &&
                    (entry.name == null || (entry.name != null && !entry.name.toLowerCase().contains(filter.toLowerCase())))) {
                continue;
            }

            Map<String, Object> item = new HashMap<String, Object>();

            Object name = null;
            // The matched part is highlighted: for "Dana" and filter "an", the index is 1 and the
            // span covers characters 1 to 3.
            if (filter != null && (!filter.trim().equals("")) && entry.name != null) {
                int index = entry.name.toLowerCase().indexOf(filter.toLowerCase());
                SpannableString ss = new SpannableString(entry.name);
                ss.setSpan(new BackgroundColorSpan(0xffc2ef00), index, index + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                name = ss;
            } else {
                name = entry.name;
            }

            item.put("title", name);
            item.put("uri", entry.ringtoneUriString);
            item.put("ringtone", entry.ringtoneTitle);
            item.put("id", entry.contactId);
            item.put("select", entry.selected);
            Log.d("aaa", "" + item);
            displayItems.add(item);


        }

        // Returns the same displayItems instance, so the adapter built from it sees later refills.
        return displayItems;
    }

    /**
     * Re-queries every contact so ringtone changes from earlier taps show up in the selected state
     * and sort order, then filters by the untrimmed search text.
     */
    void refreshList() {
        AppCompatEditText searchText = (AppCompatEditText) findViewById(R.id.search_src_text);
        Editable text = searchText.getEditableText();
        String filter = "";
        if (text != null && (!"".equals(text.toString().trim()))) {
            filter = text.toString();
        }

        loadEntries(queryContacts(""));
        buildFilteredItems(filter);

        ((SimpleAdapter) listView.getAdapter()).notifyDataSetChanged();
    }
}
