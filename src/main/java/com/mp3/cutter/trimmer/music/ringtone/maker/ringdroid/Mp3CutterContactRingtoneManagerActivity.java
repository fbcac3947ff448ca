/*
 * Lists the device's contacts with their custom ringtones and lets the user assign or clear a
 * ringtone for each contact, with a live name search. onCreate queries the contacts provider once,
 * loadContacts turns the rows into ContactItem objects sorted with ringtone holders first, and
 * filterContacts rebuilds the filteredContacts maps that the SimpleAdapter displays. Tapping a row
 * records its map and contact id, then starts the selection activity for a result;
 * onActivityResult writes the chosen uri to the provider and patches both the stored item and the
 * row map. The adapter holds the same filteredContacts list object, so that list must be cleared
 * and refilled in place, never replaced.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import android.app.Activity;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.mp3.cutter.trimmer.music.ringtone.maker.Mp3CutterAutoFitTextView;
import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;

public class Mp3CutterContactRingtoneManagerActivity extends BaseActivity implements TextWatcher {

    /**
     * Only used to attach the text listener; refreshList looks the search view up again by id.
     */
    private TextView searchInput;

    /**
     * One contact as read from the provider. Equality and hashing use the id, ringtone title and
     * name, but not the uri or the selected flag.
     */
    class ContactItem {

        String contactId;
        String ringtoneUri;
        String ringtoneTitle;
        String name;
        /**
         * Set when the contact's stored uri string equals currentRingtoneUri, and copied into each
         * row map under "select".
         */
        boolean selected;

        public ContactItem(String contactId, String ringtoneTitle, String name) {
            this.contactId = contactId;
            this.ringtoneTitle = ringtoneTitle;
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ContactItem that = (ContactItem) o;

            if (contactId != null ? !contactId.equals(that.contactId) : that.contactId != null) {
                return false;
            }
            if (ringtoneTitle != null ? !ringtoneTitle.equals(that.ringtoneTitle) : that.ringtoneTitle != null) {
                return false;
            }
            return name != null ? name.equals(that.name) : that.name == null;

        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals, with null counted as 0, so items that are
            // equal hash equally.
            int result = contactId != null ? contactId.hashCode() : 0;
            result = 31 * result + (ringtoneTitle != null ? ringtoneTitle.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }

    /**
     * Filled lazily by getListView.
     */
    ListView listView;

    /**
     * Master list of every loaded contact in sorted order; filtering reads it and never removes
     * from it.
     */
    ArrayList<ContactItem> contacts = new ArrayList<ContactItem>();
    /**
     * The adapter's data list: one map per visible row, with the keys title, uri, ringtone, id and
     * select.
     */
    List<Map<String, Object>> filteredContacts = new ArrayList<Map<String, Object>>();
    SimpleAdapter adapter;

    /**
     * Map of the row tapped last. It stays null until a tap, and onActivityResult does nothing
     * while it is null.
     */
    Map<String, Object> selectedContact;
    /**
     * Comes from the launching intent's "uri" extra; when absent it is null and no contact is
     * marked selected.
     */
    String currentRingtoneUri;
    /**
     * Id handed to openRingtoneSelect, read back when the selection result arrives.
     */
    String contactId;

    /**
     * Taken from the launching intent's data in onCreate.
     */
    private Uri contactUri;

    /**
     * Replaces the contents of contacts with one item per cursor row while holding the list's
     * lock. Each ringtone uri becomes a display title: a file uri gives its last path segment, a
     * content uri gives the MediaStore title, and any other scheme gives an empty title but keeps
     * the uri.
     */
    void loadContacts(Cursor cursor) {
        synchronized (contacts) {
            contacts.clear();

            // The cursor is read from its current position and not closed here; queryContacts
            // obtains it through managedQuery, which leaves its lifecycle to the activity.
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                String uri = cursor.getString(cursor.getColumnIndexOrThrow("custom_ringtone"));
                String title = "";
                // A null or blank custom_ringtone yields an empty title, a null uri and an
                // unselected item.
                if (uri == null || uri.trim().equals("")) {
                    ContactItem contactItem = new ContactItem(contactId, "", name);
                    Log.d("aaa", "" + contactItem);
                    contacts.add(contactItem);
                    continue;
                }

                Uri u = Uri.parse(uri);
                String scheme = u.getScheme();
                // A value without a scheme keeps an empty title and a null uri, so these sort and
                // show with the no-ringtone group (a null title would leave the row's ringtone
                // view to SimpleAdapter, which cannot bind a LinearLayout).
                if (scheme == null) {
                    ContactItem contactItem = new ContactItem(contactId, "", name);
                    contactItem.ringtoneUri = null;
                    if (uri.equals(currentRingtoneUri)) {
                        contactItem.selected = true;
                    }
                    Log.d("aaa", "" + contactItem);
                    contacts.add(contactItem);
                    continue;
                }
                if (scheme.equals("file")) {
                    title = u.getLastPathSegment();
                } else if (scheme.equals("content")) {
                    Cursor uriCursor =
                            getContentResolver().query
                                    (u, new String[] {android.provider.MediaStore.Audio.Media.TITLE}, null, null, null);
                    // A null or empty result leaves the title "", so the contact sorts and shows
                    // as having no ringtone even though its uri is kept.
                    if (uriCursor != null && uriCursor.getCount() != 0) {
                        int ndx =
                                uriCursor.getColumnIndexOrThrow
                                        (android.provider.MediaStore.Audio.Media.TITLE);
                        // A query cursor starts before its first row, so it must be moved before
                        // reading.
                        uriCursor.moveToFirst();
                        title = uriCursor.getString(ndx);
                    }
                    if (uriCursor != null) {
                        uriCursor.close();
                    }
                }


                ContactItem contactItem = new ContactItem(contactId, title, name);
                contactItem.ringtoneUri = uri;
                // Selection is an exact string match against the uri this screen was opened with.
                if (uri.equals(currentRingtoneUri)) {
                    contactItem.selected = true;
                }
                Log.d("aaa", "" + contactItem);
                contacts.add(contactItem);
            }

            // contacts with a ringtone come first, then by name
            Collections.sort(contacts, new Comparator<ContactItem>() {
                @Override
                public int compare(ContactItem lhs, ContactItem rhs) {
                    // Contacts with a non-empty title come first, then names in String.compareTo
                    // order, which is case-sensitive, contacts with no name last.
                    if (lhs !=null && rhs!=null){
                        if (TextUtils.isEmpty(lhs.ringtoneTitle) && !TextUtils.isEmpty(rhs.ringtoneTitle)) {
                            return 1;
                        }

                        if (TextUtils.isEmpty(rhs.ringtoneTitle) && !TextUtils.isEmpty(lhs.ringtoneTitle)) {
                            return -1;
                        }

                        if (lhs.name == null || rhs.name == null) {
                            // For example a null name against "Ann" returns 1, so the nameless
                            // contact goes after it; two null names compare equal.
                            return lhs.name == null ? (rhs.name == null ? 0 : 1) : -1;
                        }
                        return lhs.name.compareTo(rhs.name);
                    }
                    else {
                        // A null item compares equal to anything.
                        return 0;
                    }

                }
            });
        }
    }

    /**
     * Builds the contacts query. A null or empty term selects every contact; a term such as "jo"
     * gives the condition "(DISPLAY_NAME LIKE ?)" with the argument "%jo%". The term is passed as
     * an argument, so quotes in it cannot break the SQL. loadContacts re-sorts the rows, and
     * because Collections.sort is stable, this provider ordering only decides among contacts that
     * tie there.
     */
    private Cursor queryContacts(String term) {
        String conditions = null;
        String[] conditionArgs = null;
        if (term != null && term.length() > 0) {
            StringBuilder condition = new StringBuilder();
            condition.append("(DISPLAY_NAME LIKE ?)");
            conditions = condition.toString();
            conditionArgs = new String[] {"%" + term + "%"};
        }

        Uri contacts = getContactsUri();
        Cursor cursor = managedQuery(contacts,
                new String[] {"_id", "custom_ringtone", "display_name", "last_time_contacted", "starred",
                        "times_contacted"},
                conditions, conditionArgs,
                "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");

        return cursor;

    }

    /**
     * Writes the uri into custom_ringtone on the row addressed by appending the contact id to the
     * contacts uri.
     */
    private void saveCustomRingtone(String contactId, String uri) {
        Uri person = Uri.withAppendedPath(getContactsUri(), contactId);
        ContentValues values = new ContentValues();
        values.put("custom_ringtone", uri);
        getContentResolver().update(person, values, null, null);
    }

    /**
     * Stores an empty string, which loadContacts reads back as no ringtone.
     */
    private void clearCustomRingtone(String contactId) {
        Uri person = Uri.withAppendedPath(getContactsUri(), contactId);
        ContentValues values = new ContentValues();
        values.put("custom_ringtone", "");
        getContentResolver().update(person, values, null, null);
    }

    /**
     * Keeps the id for onActivityResult. Request code 100 is the value that onActivityResult
     * checks.
     */
    void openRingtoneSelect(String contactId) {
        this.contactId = contactId;
        Intent it = new Intent(this, Mp3CutterRingdroidSelectActivity.class);
        it.putExtra("contactid", contactId);
        startActivityForResult(it, 100);
    }

    /**
     * Refills filteredContacts from contacts using a case-insensitive substring match on the name.
     * A blank or null term keeps every contact; a non-blank term drops contacts with no name.
     */
    List<? extends Map<String, ?>> filterContacts(String term) {
        filteredContacts.clear();

        for (ContactItem item : contacts) {
            if (term == null || term.trim().equals("") || (item.name != null && (item.name != null && item.name.toLowerCase()
                    .contains(term.toLowerCase())))) {
                Map<String, Object> map = new HashMap<String, Object>();

                Object title;
                // The highlight begins where the lowercased term occurs in the lowercased name,
                // the same test that admitted the item. For example, name "John" and term "oh"
                // give start 1 and a span over indices 1 to 3.
                if (term != null && !term.trim().equals("") && item.name != null) {
                    int start = item.name.toLowerCase().indexOf(term.toLowerCase());
                    title = new SpannableString(item.name);
                    ((SpannableString) title)
                            .setSpan(new BackgroundColorSpan(0xFFC2EF00), start, start + term
                                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    title = item.name;
                }

                map.put("title", title);
                map.put("uri", item.ringtoneUri);
                map.put("ringtone", item.ringtoneTitle);
                map.put("id", item.contactId);
                // Not among the adapter's bound keys, so no view shows it.
                map.put("select", item.selected);

                Log.d("aaa", "" + map);
                filteredContacts.add(map);
            }
        }

        return filteredContacts;
    }

    /**
     * True on API level 5 and later, where the newer contacts provider exists.
     */
    private boolean supportsContactsContentUri() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Newer platforms use the contacts table of the newer provider and older ones use the legacy
     * People table; save and clear append the contact id to whichever is returned.
     */
    private Uri getContactsUri() {
        if (supportsContactsContentUri()) {
            return Uri.parse("content://com.android.contacts/contacts");
        } else {
            return Contacts.People.CONTENT_URI;
        }
    }

    /**
     * Looks the list up once and caches it; the result is null if the layout has no view with that
     * id.
     */
    private AdapterView getListView() {
        if (listView != null) {
            return listView;
        }

        listView = (ListView) findViewById(R.id.list);
        return listView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that openRingtoneSelect uses.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // selectedContact is the map of the tapped row. Updating its "ringtone" entry, and
                // the stored contact that later filters rebuild rows from, refreshes that row
                // without querying contacts again.
                if (data != null && selectedContact != null) {
                    String newUri = null;
                    newUri = data.getStringExtra("ringtone_uri");
                    // The uri is saved under the id stored by openRingtoneSelect before the title
                    // is read.
                    saveCustomRingtone(contactId, newUri);
                    String newTitle = data.getStringExtra("ringtone_title");
                    selectedContact.put("ringtone", newTitle);
                    // Every stored item with that id is updated, so later filters rebuild the row
                    // with the new title.
                    for (ContactItem item : contacts) {
                        if (item.contactId.equals(contactId)) {
                            item.ringtoneUri = newUri;
                            item.ringtoneTitle = newTitle;
                        }
                    }
                    ((SimpleAdapter) getListView().getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent reqIntent = getIntent();
        contactUri = reqIntent.getData();
        // Read before contacts load, because loadContacts compares each uri with this value.
        currentRingtoneUri = reqIntent.getStringExtra("uri");

        setContentView(R.layout.contactedit);

       findViewById(R.id.back).setOnClickListener( new View.OnClickListener() {

           @Override
           public void onClick(View view) {
               finish();
           }
       });

        // Any failure while loading, such as a missing contacts permission, leaves the list empty
        // instead of ending the activity.
        try {
            loadContacts(queryContacts(""));
        } catch (Exception ignore) {
        } catch (Error ignore) {
        }

        try {
            // The adapter binds the title key to R.id.name, the ringtone key to R.id.ringtonename
            // and the id key to R.id.id, with the binder below deciding how each view is filled.
            adapter = new SimpleAdapter(this, filterContacts(""), R.layout.ringtone_list, new String[] {"title", "ringtone", "id"},
                    new int[] {
                            R.id.name, R.id.ringtonename,R.id.id
                    });

            adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Object data, String textRepresentation) {

                    // An ImageView given a String is treated as the id slot. Tapping it clears
                    // that contact's ringtone in the provider, in the stored item and in the row
                    // map. Returning true stops SimpleAdapter from trying to load an image from
                    // the string.
                    if (view instanceof ImageView && data instanceof String){
                        ((ImageView) view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clearCustomRingtone((String)data);
                                for (ContactItem item : contacts) {
                                    if (data.equals(item.contactId)) {
                                        item.ringtoneUri = null;
                                        item.ringtoneTitle = "";
                                    }
                                }

                                // Only the first row map with that id is changed, then the list
                                // redraws; its "" value hides the ringtone block through the
                                // LinearLayout branch.
                                for ( Map<String, Object> item : filteredContacts) {
                                    if (data.equals(item.get("id"))){
                                        item.put("ringtone", "");
                                        ((SimpleAdapter) getListView().getAdapter()).notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        });
                        return true;
                    }

                    // SimpleAdapter's own binding would show the name through toString and drop
                    // the search highlight, so a highlighted name is set as it is.
                    if (view instanceof TextView && data instanceof Spannable) {
                        ((TextView) view).setText((Spannable) data);
                        return true;
                    }
                    // An empty title hides the ringtone block; any other title shows it in the
                    // auto-fit text view. A null title is not a String, so it falls through to
                    // false.
                    if (view instanceof LinearLayout ){
                        if (data instanceof String){
                            if ("".equals(data)) {
                                ((LinearLayout) view).setVisibility(View.GONE);
                            }
                            else {
                                    ((LinearLayout) view).setVisibility(View.VISIBLE);
                                Mp3CutterAutoFitTextView txtView = view.findViewById(R.id.ringtone_title);
                                    txtView.setText((String)data);
                            }
                            return true;
                        }
                    }
                    // False hands the view back to SimpleAdapter's default binding, which covers
                    // plain String names in text views.
                    return false;
                }
            });

            getListView().setAdapter(adapter);

            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Indexes with the row id rather than the position; SimpleAdapter's item id is
                    // the position, so the two agree for this list.
                    Map<String, Object> item = filteredContacts.get((int) l);
                    selectedContact = item;
                    openRingtoneSelect((String) item.get("id"));
                }
            });

        } catch (SecurityException ignore) {
        }

        searchInput = (TextView) findViewById(R.id.search_input);
        if (searchInput != null) {
            searchInput.addTextChangedListener(this);
        }

        ((ImageView) findViewById(R.id.search_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text fires afterTextChanged, so the list is refreshed there as well
                // as by the explicit call below.
                TextView editText = ((TextView) findViewById(R.id.search_input));
                editText.setText("");
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.search_input).getWindowToken(), 0);
                refreshList();
            }
        });

    }

    /**
     * Left empty; only afterTextChanged drives filtering.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit refilters the full stored list, not the previously filtered rows.
        refreshList();
    }

    /**
     * Whitespace-only text counts as no term and shows every contact; otherwise the text is used
     * untrimmed. The trailing icon shows search when there is no term and close when there is one.
     */
    void refreshList() {

        String term = "";
        Editable editable = ((AppCompatEditText) findViewById(R.id.search_input)).getEditableText();
        if (editable != null && !"".equals(editable.toString().trim())) {
            term = editable.toString();
        }

        // filterContacts refills the list the adapter already holds, so notifying the adapter is
        // enough to redraw.
        filterContacts(term);
        ((SimpleAdapter) getListView().getAdapter()).notifyDataSetChanged();

        ((ImageView) findViewById(R.id.search_close)).setImageResource(R.drawable.ic_search);
        if (term != null && !"".equals(term)) {
            ((ImageView) findViewById(R.id.search_close)).setImageResource(R.drawable.ic_close);
        }
    }

}
