/*
 * Lists audio files from the device's internal and external MediaStore tables and lets the user
 * filter, sort, preview, edit, delete or assign them. Two loaders, ids 0 and 1, query both tables
 * in onCreateLoader. handleLoadResult copies each cursor's rows into allRingtones through
 * loadEntries, and once both cursors have arrived, refreshList calls buildDisplayList to refill
 * displayItems, the list that backs the SimpleAdapter. Tabs, the search box and the sort dialog
 * change the shared fields filterType, myMode, searchMode and sortOrder, then rebuild the list
 * from allRingtones in memory instead of querying again. Previews run through one MediaPlayer
 * field, and ProgressThread mirrors its position onto the preview panel.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.ringdroid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.mp3.cutter.trimmer.music.ringtone.maker.splash.WelcomeActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.AdConfig;
import unnamed.ViewAnimations;
import unnamed.RingtoneSelectPermissions;
import unnamed.RingtoneHelper;
import unnamed.AudioExtensions;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives plain Loader and Object
 * arguments and must cast them before passing them to handleLoadResult.
 */
@SuppressLint("NewApi")
public class Mp3CutterRingdroidSelectActivity extends BaseActivity implements LoaderManager.LoaderCallbacks {



    /**
     * Static, so its value is shared by every instance in the process. In buildDisplayList's
     * category 5 it decides whether only unknown-artist entries are kept (true) or only the others
     * (false).
     */
    static boolean myMode;
    /**
     * Comes from the "itemaction" extra and defaults to 1. In browse mode a row tap plays a
     * preview when this is 0 and opens the editor when it is 1; any other value makes the tap do
     * nothing.
     */
    static int itemAction;
    /**
     * Cleared when the activity is launched with the "my" extra. While it is true, the clear
     * button also closes the search bar and restores the saved title, and the search watcher
     * leaves the clear button's image alone.
     */
    boolean defaultMode = true;
    private SimpleAdapter adapter;
    ListView listView;
    boolean showRingtoneOnly;
    boolean showMyExtra;
    boolean showNotificationOnly;
    boolean showAlarmOnly;
    /**
     * Tab currently shown as selected. Each tab click handler stores the old value in previousTab
     * before replacing it.
     */
    public ImageView selectedTab;
    public ImageView previousTab;
    /**
     * Row index from the last tap or long press, used to fetch that row's map from the adapter.
     */
    int selectedPosition;
    Uri pendingUri;
    /**
     * Set when any of the contactid, setring, setnoti or setalarm extras is present. In pick mode
     * a row tap returns or applies the entry, and the row button plays a preview instead of
     * opening the action menu.
     */
    boolean pickMode;
    /**
     * Static category code read by buildDisplayList: 1 keeps music, 2 ringtones, 3 notifications,
     * 4 alarms and 5 filters by artist. Any other value leaves the list empty.
     */
    static int filterType = 1;
    /**
     * Sort index from 0 to 3. It is loaded from the "sort2" preference, written back by the sort
     * dialog, and passed to sortRingtones as its type.
     */
    int sortOrder;
    SharedPreferences prefs;
    /**
     * The single preview player. playPreview releases any earlier player before creating a new
     * one, and onStop releases it and sets the field to null. ProgressThread reads this field from
     * its own thread.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Entry stored by the long-press and row-button handlers before dialog 888 is shown. Every
     * action in that dialog reads it when clicked.
     */
    RingtoneInfo selectedRingtone;
    /**
     * Tab title saved when the search bar opens, so the clear button can put it back.
     */
    CharSequence savedTitle;
    /**
     * Becomes true after the first cursor from loader 0 has been read into allRingtones. Later
     * cursors from the same loader are stored but never read again, so internal rows are not added
     * twice.
     */
    boolean internalLoaded;
    /**
     * Same role as internalLoaded, for loader 1 and the external table.
     */
    boolean externalLoaded;
    /**
     * Rows currently shown, rebuilt in place by buildDisplayList. Each map holds title, artist,
     * duration, data, alldata and the four category flags.
     */
    List<Map<String, Object>> displayItems = new ArrayList<>();
    /**
     * Keeps handleLoadResult from building the list a second time after both loaders have
     * reported.
     */
    boolean listBuilt;
    /**
     * Set to false in onCreate, which makes onCreateLoader apply the extension filter instead of
     * matching every path.
     */
    private boolean allFiles;
    /**
     * Created on the UI thread in onCreate, so Runnables that ProgressThread posts through it run
     * on that thread.
     */
    Handler mHandler;
    ProgressThread progressThread;
    boolean playerActive;
    /**
     * Set when the player reaches the end of the track. The play button and the seek bar then
     * rebuild the player instead of acting on a finished one.
     */
    boolean playbackEnded;
    /**
     * True while the user drags the seek bar, so ProgressThread does not overwrite the position
     * being chosen.
     */
    boolean seeking;
    /**
     * Length in milliseconds reported by the prepared player. Seeking maps the bar's 0 to 100
     * progress onto this value.
     */
    long playbackDuration;
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss", Locale.US);
    /**
     * True when the launching intent's action is ACTION_GET_CONTENT. The value is passed to the
     * editor as was_get_content_intent.
     */
    private boolean isGetContent;
    /**
     * 1 means contact, 2 ringtone, 3 notification and 4 alarm. onCreate checks the extras in that
     * order and each match overwrites the last, so setalarm wins over setnoti, setnoti over
     * setring, and setring over contactid.
     */
    private int pickAction;
    private Cursor internalCursor;
    private Cursor externalCursor;
    /**
     * SQLite treats a double-quoted name that matches no column as a string literal, so the last
     * entry makes every row carry the table's content URI as a constant value. findDataColumn
     * finds that column, and loadEntries appends the row id to it to build the entry's uri.
     */
    private static final String[] EXTERNAL_PROJECTION = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "\""
    };
    /**
     * Same columns as EXTERNAL_PROJECTION. Only the trailing constant differs, so internal rows
     * get the internal content URI.
     */
    private static final String[] INTERNAL_PROJECTION = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\""
    };
    int defaultFilter = 1;
    /**
     * Every row read from both loaders. sortRingtones reorders this list in place, deleteRingtone
     * removes from it, and loadEntries holds its lock while appending.
     */
    ArrayList<RingtoneInfo> allRingtones = new ArrayList<>();
    /**
     * ORDER BY text for the loaders, built from sortOrder. It is only read in onCreateLoader, when
     * each CursorLoader is created.
     */
    String sortClause = "";
    /**
     * True while the search bar is active. In that state applyFilter uses the typed text as the
     * title filter instead of an empty string.
     */
    boolean searchMode;

    /**
     * Shows the preview panel for one entry and plays its file from the start. Any earlier player
     * is stopped and released first. A new MediaPlayer is then prepared asynchronously, and
     * playback and a fresh ProgressThread start in onPrepared. The panel's button and seek bar
     * read the mediaPlayer field when they fire, so they always act on the current player.
     */
    private void playPreview(final RingtoneInfo info) {

        playerActive = true;
        playbackEnded = false;
        // stop can throw when the old player never reached a prepared or started state. The
        // finally block still releases it and clears the field.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
                ignored.printStackTrace();

            } finally {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        final ViewGroup panel = (ViewGroup) findViewById(R.id.preview_panel);
        panel.setVisibility(View.VISIBLE);

        TextView title = (TextView) panel.findViewById(R.id.title);
        TextView time = (TextView) panel.findViewById(R.id.time);
        final SeekBar progress = (SeekBar) panel.findViewById(R.id.progress);
        final ImageView playImage = (ImageView) panel.findViewById(R.id.preview);

        // The panel opens in the playing state, so the button shows the pause image straight away.
        playImage.setImageResource(R.drawable.nputton_pause);

        final File audioFile = new File(info.path.replaceFirst("file://", "").replaceAll("%20", " "));
        // While the player is playing, a tap stops it, releases it and hides the panel. After
        // playback has ended, a tap rebuilds the same player and plays from position 0.
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        panel.setVisibility(View.GONE);
                    } else {
                        if (playbackEnded) {
                            playbackEnded = false;
                            playImage.setImageResource(R.drawable.nputton_pause);
                            progress.setProgress(0);
                            time.setText("00:00");
                            // reset returns the finished player to its idle state, the only state
                            // in which setDataSource is accepted again.
                            mediaPlayer.reset();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                            // This prepare call is synchronous, so start below can run as soon as
                            // it returns.
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer preparedPlayer) {

                                }
                            });
                            Thread.dumpStack();
                            mediaPlayer.start();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                } catch (Error ignored) {
                    ignored.printStackTrace();
                }
            }
        });

        title.setText(info.title);
        time.setText("00:00");

        // The listener treats the bar's progress as a percentage of the track.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress2, boolean fromUser) {
                if (fromUser) {
                    // Shows the time under the thumb while the user drags, using the MediaStore
                    // duration. For a 200000 ms track at progress 25, n is 200000 * 25 / 100 =
                    // 50000 ms, which formatTime shows as 00:50.
                    long n = info.duration * progress2 / 100L;
                    time.setText(formatTime(n));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses ProgressThread's bar updates until the finger lifts.
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                seeking = false;
                try {
                    // There is nothing to seek until a player exists.
                    if (mediaPlayer == null) {
                        return;
                    }
                    if (mediaPlayer.isPlaying()) {
                        // Uses the length the player reported. At progress 50 on a 180000 ms track
                        // it seeks to 90000 ms.
                        mediaPlayer.seekTo((int) (playbackDuration * seekBar.getProgress() / 100L));
                    } else {
                        // When the player is stopped, it is rebuilt and prepared asynchronously,
                        // and onPrepared seeks to the chosen percentage before starting. Dropping
                        // the thumb after the end therefore resumes from that point.
                        playbackEnded = false;
                        playImage.setImageResource(R.drawable.nputton_pause);
                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                        mediaPlayer.prepareAsync();
                        // Replaces the completion handler, so the end of this run sets
                        // playbackEnded and pins the dragged bar at 100.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                try {
                                    mediaPlayer.stop();
                                } catch (Exception ignored) {

                                } catch (Error ignored) {

                                }
                                playbackEnded = true;
                                playImage.setImageResource(R.drawable.ddfgg);
                                seekBar.setProgress(100);
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer preparedPlayer) {
                                mediaPlayer.seekTo((int) (playbackDuration * seekBar.getProgress() / 100L));
                                Thread.dumpStack();
                                mediaPlayer.start();
                            }
                        });
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                } catch (Error ignored) {
                    ignored.printStackTrace();
                }
            }
        });
        // Created after the panel listeners are wired. Those listeners read the field when they
        // fire, so they pick up this instance.
        mediaPlayer = new MediaPlayer();
        // On completion the player is stopped and playbackEnded is set. The button and seek bar
        // handlers check that flag to decide whether to rebuild the player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                try {
                    mediaPlayer.stop();
                } catch (Exception ignored) {

                } catch (Error ignored) {

                }
                playbackEnded = true;
                playImage.setImageResource(R.drawable.ddfgg);
                progress.setProgress(100);
            }
        });
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            // prepareAsync returns at once. The listeners set just after it are in place in time,
            // because player callbacks go through the creating thread's looper, which is busy
            // running this method.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                    return false;
                }
            });
            // Starts playback, stops any previous poller, and starts a new ProgressThread for this
            // player, so only one thread updates the panel.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    try {
                        Thread.dumpStack();
                        mediaPlayer.start();
                        // The old thread checks finished at the top of each 200 ms loop and exits
                        // then.
                        if (progressThread != null)
                            progressThread.finished = true;
                        playbackDuration = mediaPlayer.getDuration();
                        progressThread = new ProgressThread(mediaPlayer.getDuration(), time, progress);
                        progressThread.start();
                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles context menu item 7. It builds an ACTION_EDIT intent from getUri aimed at the named
     * class in this package. A failure to start is only logged, and the item is reported as
     * handled either way.
     */
    private boolean openEditor(MenuItem item) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, getUri());
            intent.setClassName(getPackageName(), "Mp3CutterRingEditActivity");
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't open Choose Contact window");
        }
        return true;
    }

    /**
     * Shows a dialog with the entry's path, size, extension, title, artist, album and duration.
     * Path, size and format are filled only when the file exists on disk; the other fields always
     * come from the MediaStore values.
     */
    private void showFileInfo(RingtoneInfo ringtone) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        View view = inflater.inflate(R.layout.item_file_info_dialog, null);
        view.setBackgroundColor(0xFFFFFFFE);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        String path = ringtone.path.replaceFirst("file://", "").replaceAll("%20", " ");

        final File audioFile = new File(path);
        if (audioFile.exists()) {
            ((TextView) view.findViewById(R.id.path)).setText(path);
            ((TextView) view.findViewById(R.id.file_size)).setText(Formatter.formatFileSize(this, audioFile.length()));
            // The format is the last dot-separated part of the lower-cased file name, so
            // Song.Remix.MP3 gives mp3. A name without a dot leaves the field as the layout set
            // it.
            String[] parts = audioFile.getName().toLowerCase().split("\\.");
            if (parts.length >= 2)
                ((TextView) view.findViewById(R.id.format)).setText(parts[parts.length - 1]);
        }

        ((TextView) view.findViewById(R.id.song_name)).setText(ringtone.title);
        ((TextView) view.findViewById(R.id.artist)).setText(ringtone.artist);
        ((TextView) view.findViewById(R.id.album)).setText(ringtone.album);
        ((TextView) view.findViewById(R.id.file_duration)).setText(formatTime(ringtone.duration));

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Asks before deleting. Only the OK button calls deleteRingtone; cancel or back just closes
     * the dialog.
     */
    private void confirmDelete(final RingtoneInfo ringtone) {
        Log.d("aaa", "del" + ringtone.uri);
        new AlertDialog.Builder(this)
                .setTitle(ringtone.title)
                .setMessage(R.string.ask_confirm_delete)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deleteRingtone(ringtone);
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setCancelable(true).show().getWindow().setWindowAnimations(R.style.DialogTheme);
    }

    /**
     * Deletes the file first and stops with a toast if that fails, so the MediaStore row and the
     * list entry are removed only for a file that is really gone.
     */
    private void deleteRingtone(RingtoneInfo ringtone) {

        File file = new File(ringtone.path);
        boolean deleted = file.delete();
        if (!deleted) {
            Toast.makeText(this, R.string.cant_delete_file, Toast.LENGTH_LONG).show();

            return;
        }

        String contentUri = ringtone.uri;
        // The uri was built in loadEntries from the table URI and the row's _ID, so this removes
        // exactly that row.
        getContentResolver().delete(Uri.parse(contentUri), null, null);
        // Every tab and search is rebuilt from allRingtones, so the entry leaves it too.
        allRingtones.remove(ringtone);

        // Breaking right after the removal keeps the for-each loop from touching its iterator
        // again after the list has changed, which would throw ConcurrentModificationException.
        for (Map<String, Object> item : displayItems) {
            if (ringtone.equals(item.get("alldata"))) {
                displayItems.remove(item);
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Rebuilds the list for a category. Outside search mode the text filter is empty, so only the
     * category applies. In search mode the typed text is the filter. With an empty box, my mode
     * uses an empty key, and otherwise a fixed placeholder word is used, so only titles containing
     * it would show. Outside pick mode, search forces category 5.
     */
    private void applyFilter(String filter, final int filterType) {
        if (searchMode) {
            String key = "anemptysearchword";
            Editable searchText = ((AppCompatEditText) findViewById(R.id.searchText)).getEditableText();
            if (searchText != null && !"".equals(searchText.toString().trim())) {
                key = searchText.toString();
            } else if (myMode) {
                key = "";
            }
            refreshList(key, !pickMode ? 5 : filterType);
        } else {
            refreshList("", filterType);
        }
    }

    /**
     * Opens the editor with the entry's title and file path.
     */
    private void editRingtone(final RingtoneInfo ringtone) {
        startEditor(ringtone.title, ringtone.path);
    }

    /**
     * The dialog is not cancelable, so OK is the only way out, and OK finishes the activity.
     */
    private void showErrorAndFinish(CharSequence message) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getText(R.string.alert_title_failure))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    private Uri getUri() {
        return null;
    }

    /**
     * Sends the file path to the editor both as the intent data and as the Audio_uri extra,
     * together with the title and the GET_CONTENT flag. Request code 1 comes back through
     * onActivityResult. A failure to start is only logged.
     */
    private void startEditor(String name, String data) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(data));
            intent.putExtra("was_get_content_intent", isGetContent);
            intent.putExtra("title", name);
            intent.putExtra("Audio_uri", data);
            intent.setClassName(this, "com.mp3.cutter.trimmer.music.ringtone.maker.ringcutterdemo.Mp3CutterRingEditActivity");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't start editor");
        }
    }

    /**
     * Maps a sort index to an ORDER BY clause: 0 is title A to Z ignoring case, 1 is title Z to A,
     * 2 is longest first and 3 is shortest first. Any other value yields null, which leaves the
     * query with no explicit order.
     */
    private String sortClauseFor(int filter) {
        String clause = null;

        switch (filter) {
            case 0:
                clause = MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC";
                break;
            case 1:
                clause = MediaStore.Audio.Media.TITLE + " COLLATE NOCASE DESC";
                break;
            case 2:
                clause = MediaStore.Audio.Media.DURATION + " DESC";
                break;
            case 3:
                clause = MediaStore.Audio.Media.DURATION + " ASC";
                break;
        }

        return clause;
    }

    /**
     * Finds the constant URI column added by the projections. It tries the internal URI and then
     * the external one, each first bare and then wrapped in double quotes, since the reported
     * column name may keep or drop the quotes. Returns -1 when none of them match.
     */
    private int findDataColumn(Cursor cursor) {
        List<String> columnNames = Arrays.asList(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString());
        for (String columnName : columnNames) {
            int i = cursor.getColumnIndex(columnName);
            if (i >= 0) {
                return i;
            }
            i = cursor.getColumnIndex("\"" + columnName + "\"");
            if (i >= 0) {
                return i;
            }
        }
        return -1;
    }

    private void noAction() {
    }



    /**
     * Refills displayItems and returns it. sortRingtones first reorders allRingtones in place,
     * which is the list refreshList passes in. Each entry then has to pass the text filter and the
     * category filter to become a row map, and a matching title gets a highlight span.
     */
    List<? extends Map<String, ?>> buildDisplayList(ArrayList<RingtoneInfo> ringtones, int type, String filter, boolean myMode, int filterType) {
        displayItems.clear();
        sortRingtones(type, filter);
        for (RingtoneInfo ringtone : ringtones) {

            // A null or blank filter keeps every title. Otherwise, untitled entries and titles
            // that do not contain the filter, ignoring case, are skipped.
            if (filter != null && !filter.trim().equals("")) {
                if (ringtone.title == null || !ringtone.title.toLowerCase().contains(filter.toLowerCase())) {
                    continue;
                }
            }
            Map<String, Object> item = new HashMap<String, Object>();
            Object title = ringtone.title;

            if (filter != null && !filter.trim().equals("") && ringtone.title != null) {
                // pos is the first match in the lower-cased title. Filter "love" in "Lovely Day"
                // gives pos 0, so characters 0 to 4, "Love", are highlighted.
                int pos = ringtone.title.toLowerCase().indexOf(filter.toLowerCase());
                title = new SpannableString(ringtone.title);
                ((SpannableString) title).setSpan(new BackgroundColorSpan(0xFFC2EF00), pos, pos + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            item.put("title", title);
            item.put("artist", ringtone.artist);
            // Stored as a Long, which the ViewBinder casts back when it formats the duration cell.
            item.put("duration", ringtone.duration);
            item.put("data", ringtone.path);
            // Storing the whole entry under alldata lets row handlers and deleteRingtone get back
            // to it from the map.
            item.put("alldata", ringtone);
            item.put("is_music", ringtone.isMusic);
            item.put("is_ringtone", ringtone.isRingtone);
            item.put("is_notification", ringtone.isNotification);
            item.put("is_alarm", ringtone.isAlarm);

            // The map is built before this check, so a rejected entry's map is simply dropped. A
            // filterType outside 1 to 5 rejects every entry.
            switch (filterType) {
                case 1:
                    if (!ringtone.isMusic)
                        continue;
                    break;
                case 2:
                    if (!ringtone.isRingtone)
                        continue;
                    break;
                case 3:
                    if (!ringtone.isNotification)
                        continue;
                    break;
                case 4:
                    if (!ringtone.isAlarm)
                        continue;
                    break;
                case 5:
                    // in "my" mode only unknown-artist entries are kept, otherwise only the others
                    if (!myMode || (!getString(R.string.unknown).equals(ringtone.artist))) {
                        if (myMode || (getString(R.string.unknown).equals(ringtone.artist))) {
                            continue;
                        }
                    }
                    break;
                default:
                    continue;
            }
            Log.d("aaa", ringtone + "");
            displayItems.add(item);
        }

        return displayItems;
    }

    /**
     * Routes a finished cursor by loader id: 0 is internal and 1 is external. Each loader's first
     * cursor is read into allRingtones, and the list is built once both loaders have reported, in
     * either order. Later deliveries only replace the stored cursor field.
     */
    public void handleLoadResult(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                internalCursor = cursor;
                if (!internalLoaded) {
                    loadEntries(internalCursor);
                }
                // The flag is set after the read, so the first delivery is read and any later one
                // skips loadEntries.
                internalLoaded = true;
                break;
            case 1:
                externalCursor = cursor;
                if (!externalLoaded) {
                    loadEntries(externalCursor);
                }
                externalLoaded = true;
                break;
            default:
                return;
        }
        if (internalLoaded && externalLoaded) {
            if (!listBuilt) {
                refreshList(null, filterType);
                listBuilt = true;
            }
        }
    }

    /**
     * Resets the previously selected tab through deselectTab and then sets the new tab's image. It
     * does not change selectedTab; callers set that field themselves.
     */
    public void selectTab(ImageView tab) {

        if (selectedTab != null) {
            deselectTab(selectedTab);
        }
        updateTabIcon(tab);

    }

    /**
     * Runs screen_fade_out with fillAfter, so the tab keeps the animation's end state, then sets
     * the image that matches the tab's id. Ids not listed keep their current image.
     */
    void deselectTab(ImageView tab) {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.screen_fade_out);
        fadeOutAnimation.setFillAfter(true);
        tab.startAnimation(fadeOutAnimation);
        switch (tab.getId()) {
            case R.id.tab_alarms:
                tab.setImageResource(R.drawable.block_icons);
                break;
            case R.id.tab_all:
                tab.setImageResource(R.drawable.kihiwru);
                break;
            case R.id.tab_custom:
                tab.setImageResource(R.drawable.bibrega);
                break;
            case R.id.tab_notifications:
                tab.setImageResource(R.drawable.klgeki);
                break;
            case R.id.tab_ringtones:
                tab.setImageResource(R.drawable.tab_ringtones_icon);
                break;
        }
    }


    /**
     * Sets an OK result and passes the entry to RingtoneHelper.setRingtoneDefault. With setActive
     * true the screen finishes; with false it stays open and shows a success toast.
     */
    public void setRingtone(RingtoneInfo ringtone, boolean setActive) {
        setResult(RESULT_OK, new Intent());

        RingtoneHelper.setRingtoneDefault(this, ringtone);

        if (setActive) {
            finish();
        } else {
            Toast.makeText(this, R.string.setasring_successful, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends one RingtoneInfo for each row from the cursor's current position to its end. A null
     * cursor, or one already past its last row, adds nothing. Any nonzero flag column counts as
     * true.
     */
    void loadEntries(Cursor cursor) {
        if (cursor != null) {
            synchronized (allRingtones) {
                while (cursor.moveToNext()) {
                    RingtoneInfo ringtone = new RingtoneInfo();
                    ringtone.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    ringtone.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    ringtone.album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    ringtone.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    ringtone.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)) != 0) {
                        ringtone.isMusic = true;
                    }
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0) {
                        ringtone.isRingtone = true;
                    }
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)) != 0) {
                        ringtone.isNotification = true;
                    }
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)) != 0) {
                        ringtone.isAlarm = true;
                    }
                    int columnIndex = findDataColumn(cursor);
                    // Joins the constant URI column and the row id with a slash, so the row with
                    // _ID 42 gets the table URI followed by /42. deleteRingtone deletes by this
                    // value and pick mode returns it.
                    ringtone.uri = cursor.getString(columnIndex) + "/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    allRingtones.add(ringtone);
                }
            }
        }
    }

    /**
     * Sets the image for each tab id. It uses the same image mapping as deselectTab, but without
     * the fade.
     */
    void updateTabIcon(ImageView tab) {
        switch (tab.getId()) {
            case R.id.tab_ringtones:
                tab.setImageResource(R.drawable.tab_ringtones_icon);
                break;
            case R.id.tab_notifications:
                tab.setImageResource(R.drawable.klgeki);
                break;
            case R.id.tab_alarms:
                tab.setImageResource(R.drawable.block_icons);
                break;
            case R.id.tab_all:
                tab.setImageResource(R.drawable.kihiwru);
                break;
            case R.id.tab_custom:
                tab.setImageResource(R.drawable.bibrega);
                break;
        }
    }

    /**
     * Same flow as setRingtone, but through RingtoneHelper.setNotificationDefault and with the
     * notification success toast.
     */
    public void setNotification(RingtoneInfo ringtone, boolean setActive) {
        setResult(RESULT_OK, new Intent());

        RingtoneHelper.setNotificationDefault(this, ringtone);

        if (setActive) {
            finish();
        } else {
            Toast.makeText(this, R.string.setasnotif_successful, Toast.LENGTH_SHORT).show();
        }
    }


    void setTitleText(int titleId) {
        ((TextView) findViewById(R.id.tabTitle)).setText(titleId);
    }


    /**
     * Runs a 1 ms animation that holds alpha at 0 on the view. fillAfter is not set, so the view
     * shows again afterwards unless another animation replaces this one.
     */
    void fadeOutView(int resId) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 0.0F);
        alphaAnimation.setDuration(1);
        findViewById(resId).startAnimation(alphaAnimation);
    }

    /**
     * Opens the contact assignment screen with the entry's uri under both uri and Audio_uri, using
     * request code 1.
     */
    public void setContactRingtone(RingtoneInfo ringtone) {
        Intent intent = new Intent();
        intent.putExtra("uri", ringtone.uri);
        intent.putExtra("Audio_uri", String.valueOf(ringtone.uri));
        intent.setClass(this, Mp3CutterAssignRingtonContactActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Same flow as setRingtone through RingtoneHelper.setAlarmDefault. When the screen stays open,
     * the confirmation comes from RingtoneHelper.showToast.
     */
    public void setAlarm(RingtoneInfo ringtone, boolean setActive) {
        setResult(RESULT_OK, new Intent());

        RingtoneHelper.setAlarmDefault(this, ringtone);

        if (setActive) {
            setResult(RESULT_OK);
            finish();
        } else {
            RingtoneHelper.showToast(this);
        }
    }

    /**
     * Formats milliseconds as HH:MM:SS and then drops a leading zero hour. 3725000 gives 01:02:05
     * and 65000 gives 01:05. Each part keeps only its last two digits, so 100 hours or more loses
     * leading digits. A result of 00:00, meaning anything under one second including 0, is shown
     * as 00:01.
     */
    String formatTime(long time) {
        System.out.println("time=" + time);
        long hour = time / (60 * 60 * 1000);
        String hour2 = "0" + hour;
        System.out.println("hour=" + hour2);
        // Adding a leading 0 and keeping the last two characters zero-pads the value: 5 becomes 05
        // and 12 stays 12.
        hour2 = hour2.substring(hour2.length() - 2, hour2.length());
        System.out.println("hour2=" + hour2);
        time = time - (hour * (60 * 60 * 1000));
        long minute = time / (60 * 1000);
        String minute2 = "0" + minute;

        System.out.println("minue=" + minute2);
        minute2 = minute2.substring(minute2.length() - 2, minute2.length());
        System.out.println("minue2=" + minute2);
        time = time - (minute * (60 * 1000));
        long sec = time / 1000;
        String sec2 = "0" + sec;

        System.out.println("sec=" + sec2);
        sec2 = sec2.substring(sec2.length() - 2, sec2.length());
        System.out.println("sec2=" + sec2);
        String timeCount = hour2 + ":" + minute2 + ":" + sec2;
        System.out.println("timeCount=" + timeCount);
        // Tracks under an hour show as MM:SS.
        if (timeCount.startsWith("00:")) {
            timeCount = timeCount.substring(3);
        }

        if (timeCount.trim().equals("00:00")) {
            return "00:01";
        }
        System.out.print("Return :-" + timeCount);
        return timeCount;

    }


    /**
     * Reorders allRingtones in place. With a non-blank filter it ignores type and orders titles by
     * where the filter first appears. Otherwise type 0 sorts titles A to Z and type 1 Z to A, both
     * ignoring case; type 2 puts the longest first and type 3 the shortest first. Other types keep
     * the current order.
     */
    void sortRingtones(int type, final String filter) {
        if (filter != null && !filter.trim().equals("")) {
            Collections.sort(allRingtones, new Comparator<RingtoneInfo>() {
                public int compareRingtones(RingtoneInfo r1, RingtoneInfo r2) {
                    if (r1 == null || r2 == null) {
                        return 0;
                    }
                    if (r1.title == null) {
                        return -1;
                    }
                    if (r2.title == null) {
                        return 1;
                    }
                    // The ordering key is the match index. Filter "day" puts "Daylight" (index 0)
                    // before "Sunday" (index 3). Titles without a match give -1, and
                    // buildDisplayList skips them.
                    return r1.title.toLowerCase().indexOf(filter.toLowerCase()) - r2.title.toLowerCase().indexOf(filter.toLowerCase());
                }

                @Override
                public int compare(RingtoneInfo ringtoneInfo, RingtoneInfo t1) {
                    return compareRingtones(ringtoneInfo, t1);
                }
            });
            return;
        }
        switch (type) {
            case 0:
                Collections.sort(allRingtones, new Comparator<RingtoneInfo>() {

                    @Override
                    public int compare(RingtoneInfo ringtoneInfo, RingtoneInfo t1) {
                        return compareRingtones(ringtoneInfo, t1);

                    }

                    public int compareRingtones(RingtoneInfo r1, RingtoneInfo r2) {
                        if (r1 == null || r2 == null) {
                            return 0;
                        }
                        // Untitled entries sort before titled ones in type 0 and after them in
                        // type 1.
                        if (r1.title == null) {
                            return -1;
                        }
                        if (r2.title == null) {
                            return 1;
                        }
                        return r1.title.toLowerCase().compareTo(r2.title.toLowerCase());
                    }
                });
                break;
            case 1:
                Collections.sort(allRingtones, new Comparator<RingtoneInfo>() {

                    @Override
                    public int compare(RingtoneInfo ringtoneInfo, RingtoneInfo t1) {
                        return compareRingtones(ringtoneInfo, t1);
                    }

                    public int compareRingtones(RingtoneInfo r1, RingtoneInfo r2) {
                        if (r1 == null || r2 == null) {
                            return 0;
                        }
                        if (r1.title == null) {
                            return 1;
                        }
                        if (r2.title == null) {
                            return -1;
                        }
                        return r2.title.toLowerCase().compareTo(r1.title.toLowerCase());
                    }
                });
                break;
            case 2:
                Collections.sort(allRingtones, new Comparator<RingtoneInfo>() {

                    @Override
                    public int compare(RingtoneInfo ringtoneInfo, RingtoneInfo t1) {
                        return compareRingtones(ringtoneInfo, t1);
                    }

                    public int compareRingtones(RingtoneInfo r1, RingtoneInfo r2) {
                        if (r1 == null || r2 == null) {
                            return 0;
                        }
                        // The millisecond difference, cast to int, supplies the sign. Negating it
                        // puts the longer track first: 300000 against 120000 gives -180000.
                        return -(int) (r1.duration - r2.duration);
                    }
                });
                break;
            case 3:
                Collections.sort(allRingtones, new Comparator<RingtoneInfo>() {

                    @Override
                    public int compare(RingtoneInfo ringtoneInfo, RingtoneInfo t1) {
                        return compareRingtones(ringtoneInfo, t1);

                    }

                    public int compareRingtones(RingtoneInfo r1, RingtoneInfo r2) {
                        if (r1 == null || r2 == null) {
                            return 0;
                        }
                        // Without negation the shorter track comes first.
                        return (int) (r1.duration - r2.duration);
                    }
                });
                break;
        }

    }




    /**
     * Rebuilds displayItems using the current sortOrder and myMode and tells the list's adapter to
     * redraw. listView must already have its adapter, which onCreate sets before starting the
     * loaders.
     */
    void refreshList(String filter, int filterType) {
        buildDisplayList(allRingtones, sortOrder, filter, myMode, filterType);
        ((SimpleAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Loads an animation resource and starts it after delay milliseconds. Only screen_fade_out
     * gets fillAfter, so a faded tab stays faded while other animations return the view to normal
     * when they end.
     */
    void animateView(int resId, int anim, int delay) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        animation.setStartOffset(delay);
        if (anim == R.anim.screen_fade_out) {
            animation.setFillAfter(true);
        }
        findViewById(resId).startAnimation(animation);
    }

    /**
     * One audio row from either MediaStore table. equals and hashCode cover every field but album.
     * deleteRingtone relies on equals to find the matching map by its "alldata" value, so two rows
     * with identical fields count as the same entry.
     */
    public static class RingtoneInfo {
        String title;

        String artist;
        String album;
        /**
         * Milliseconds, taken from MediaStore's DURATION column.
         */
        long duration;

        /**
         * The DATA column, a file path that playPreview and showFileInfo clean before use.
         */
        String path;

        /**
         * The table's content URI plus a slash and the row's _ID, as built in loadEntries.
         */
        public String uri;

        /**
         * Copied from IS_MUSIC. buildDisplayList filters on this flag and the three that follow.
         */
        boolean isMusic;

        boolean isRingtone;
        boolean isNotification;
        boolean isAlarm;

        RingtoneInfo() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RingtoneInfo that = (RingtoneInfo) o;

            if (duration != that.duration) return false;
            if (isMusic != that.isMusic) return false;
            if (isRingtone != that.isRingtone) return false;
            if (isNotification != that.isNotification) return false;
            if (isAlarm != that.isAlarm) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
            if (path != null ? !path.equals(that.path) : that.path != null) return false;
            if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;

            return true;
        }

        /**
         * Mixes the same fields that equals compares, so equal entries get equal hashes. The long
         * duration is folded into an int by XOR of its upper and lower halves.
         */
        @Override
        public int hashCode() {
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (artist != null ? artist.hashCode() : 0);
            result = 31 * result + (int) (duration ^ (duration >>> 32));
            result = 31 * result + (path != null ? path.hashCode() : 0);
            result = 31 * result + (uri != null ? uri.hashCode() : 0);
            result = 31 * result + (isMusic ? 1 : 0);
            result = 31 * result + (isRingtone ? 1 : 0);
            result = 31 * result + (isNotification ? 1 : 0);
            result = 31 * result + (isAlarm ? 1 : 0);
            return result;
        }

        /**
         * Used by the debug log in buildDisplayList.
         */
        @Override
        public String toString() {
            return "Ringtone{" +
                    "title='" + title + '\'' +
                    ", artist='" + artist + '\'' +
                    ", duration=" + duration +
                    ", data='" + path + '\'' +
                    ", contengURI='" + uri + '\'' +
                    ", isMusic=" + isMusic +
                    ", isRingTone=" + isRingtone +
                    ", isNoti=" + isNotification +
                    ", isAlarm=" + isAlarm +
                    '}';
        }
    }

    /**
     * Rebuilds the list for the current filterType through applyFilter, which reads the search
     * state itself.
     */
    void reloadList() {
        applyFilter("", filterType);
    }

    /**
     * showRationale and showAlertDialog show the same permission message through
     * RingtoneHelper.showMessageDialog.
     */
    public void showRationale() {
        RingtoneHelper.showMessageDialog(this, R.string.permission_required_to_set_ringtones);
    }

    public void showAlertDialog() {
        RingtoneHelper.showMessageDialog(this, R.string.permission_required_to_set_ringtones);

    }

    public void showMessage() {
        RingtoneHelper.showMessageDialog(this, R.string.app_permissions_denied);
    }

    /**
     * Uses showSettingsDialog instead of showMessageDialog, with the denied-permissions text.
     */
    public void showPermissionDeniedDialog() {
        RingtoneHelper.showSettingsDialog(this, R.string.app_permissions_denied);
    }

    /**
     * Polls the player every 200 ms and posts the position through mHandler, because views may
     * only be touched on the UI thread. The loop runs until finished is set true; exceptions and
     * interrupts do not end it.
     */
    class ProgressThread extends Thread {
        /**
         * volatile, so a true value set from the UI thread is seen by the loop without locking.
         */
        volatile boolean finished;
        /**
         * Player-reported length in milliseconds. A value of 0 leaves the bar untouched, which
         * avoids dividing by zero.
         */
        long totalDuration;
        TextView timeView;
        SeekBar seekBar;

        public ProgressThread(long totalDuration, TextView time, SeekBar seekBar) {
            this.totalDuration = totalDuration;
            this.timeView = time;
            this.seekBar = seekBar;
        }

        @Override
        public void run() {
            // Thread.run does nothing here because no Runnable was passed to the constructor.
            super.run();

            while (!finished) {

                try {

                    // Posts only while the player is playing, so a paused or finished player
                    // leaves the panel as it is. mediaPlayer is read from this thread without a
                    // lock.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!seeking) {
                                        // The position is read when the Runnable runs on the UI
                                        // thread, not when it was posted.
                                        final long t = mediaPlayer.getCurrentPosition();
                                        timeView.setText(formatTime(t));
                                        Log.d("aaa", "t=" + t);
                                        if (totalDuration != 0) {
                                            // Converts the position to a percentage: 45000 ms of
                                            // 180000 gives 25.
                                            seekBar.setProgress((int) (100 * t / totalDuration));
                                        }
                                    }
                                } catch (Exception ignored) {

                                } catch (Error ignored) {

                                }
                            }
                        });
                    }
                } catch (Exception ignored) {

                } catch (Error ignored) {

                }
                try {
                    // 200 ms between polls sets how often the time and the bar move.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Every result, including those from the editor and the contact screen, goes to
     * RingtoneSelectPermissions with only the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        RingtoneSelectPermissions.handleActivityResult(this, requestCode);
    }

    /**
     * Item 7 opens the editor; items 4, 5 and 6 are reported as handled without any other effect;
     * any other id goes to the superclass.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean handled = true;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 5:
                break;
            case 4:
                break;
            case 7:
                handled = openEditor(item);
                break;
            case 6:
                noAction();
                handled = true;
                break;
            default:
                return super.onContextItemSelected(item);
        }
        return handled;
    }

    /**
     * Reads the stored sort order and the launch extras, checks external storage, then sets up the
     * tabs, search bar, list and ad banner and starts both loaders. It returns early after showing
     * a failure dialog when storage is not mounted read-write, before any layout is set.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("setting", MODE_PRIVATE);
        // sort2 holds the last chosen sort index, and 0 when none has been saved.
        sortOrder = prefs.getInt("sort2", 0);
        sortClause = sortClauseFor(sortOrder);
        mHandler = new Handler();
        allFiles = false;
        // Any of these four extras turns on pick mode. Their values are only checked for null.
        if (getIntent().getStringExtra("contactid") != null) {
            pickMode = true;
            pickAction = 1;
        }
        if (getIntent().getStringExtra("setring") != null) {
            pickMode = true;
            pickAction = 2;
        }
        if (getIntent().getStringExtra("setnoti") != null) {
            pickMode = true;
            pickAction = 3;
        }
        if (getIntent().getStringExtra("setalarm") != null) {
            pickMode = true;
            pickAction = 4;
        }
        showMyExtra = getIntent().getBooleanExtra("showmy", false);
        showRingtoneOnly = getIntent().getBooleanExtra("showring", false);
        showNotificationOnly = getIntent().getBooleanExtra("shownoti", false);
        showAlarmOnly = getIntent().getBooleanExtra("showalarm", false);

        // Storage must be mounted read-write. Read-only, shared and any other state each show
        // their own message and stop setup here, and OK in that dialog finishes the activity.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            showErrorAndFinish(getResources().getText(R.string.sdcard_readonly));
            return;
        } else if (status.equals(Environment.MEDIA_SHARED)) {
            showErrorAndFinish(getResources().getText(R.string.sdcard_shared));
            return;
        } else if (!status.equals(Environment.MEDIA_MOUNTED)) {
            showErrorAndFinish(getResources().getText(R.string.no_sdcard));
            return;
        }
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            myMode = extras.getBoolean("my", false);
            if (myMode) {
                defaultMode = false;
            }
            // Missing filter or itemaction extras default to 1.
            filterType = extras.getInt("filter", 1);
            itemAction = extras.getInt("itemaction", 1);
        }
        isGetContent = Intent.ACTION_GET_CONTENT.equals(intent.getAction());
        setContentView(R.layout.mp3_cutter_activity_ringdroid_select);
        // The banner is added only when AdConfig.isAdEnabled returns true. A smart banner is then
        // created in code, placed in the layout and loaded immediately.
        if (AdConfig.isAdEnabled(this)) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            ((LinearLayout) findViewById(R.id.native_espand_exit)).addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        ((ViewGroup) findViewById(R.id.preview_panel)).setVisibility(View.GONE);

        findViewById(R.id.filter_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 777 is the sort dialog built in onCreateDialog.
                showDialog(777);
            }
        });
        listView = (ListView) findViewById(R.id.list_view);
        // Both branches install the same search watcher and back handler, so behaviour is the same
        // on every SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((EditText) findViewById(R.id.searchText)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable text) {
                    // Each edit rebuilds the list through applyFilter, which reads the current
                    // text from the box itself.
                    String filter = "";
                    if (text != null) {
                        filter = text.toString();
                    }
                    applyFilter(filter, filterType);
                    // In my mode the clear button shows the cross image only while the box has
                    // text.
                    if (!defaultMode) {
                        ImageView clearButton = ((ImageView) findViewById(R.id.clear_button));
                        clearButton.setImageResource(R.drawable.peembosu);
                        if (text != null && !"".equals(text.toString())) {
                            clearButton.setImageResource(R.drawable.cross);
                        }
                    }
                }
            });
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back opens WelcomeActivity and finishes this screen instead of returning to
                    // the previous one.
                    Intent intent = new Intent(Mp3CutterRingdroidSelectActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            ((EditText) findViewById(R.id.searchText)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable text) {
                    String filter = "";
                    if (text != null) {
                        filter = text.toString();
                    }
                    applyFilter(filter, filterType);
                    if (!defaultMode) {
                        ImageView clearButton = ((ImageView) findViewById(R.id.clear_button));
                        clearButton.setImageResource(R.drawable.peembosu);
                        if (text != null && !"".equals(text.toString())) {
                            clearButton.setImageResource(R.drawable.cross);

                        }
                    }
                }
            });
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Mp3CutterRingdroidSelectActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        findViewById(R.id.customTabHost).setVisibility(View.VISIBLE);


        // Runs fadeOutView on each tab and the search button before the staggered animations
        // below.
        fadeOutView(R.id.tab_ringtones);
        fadeOutView(R.id.tab_alarms);
        fadeOutView(R.id.tab_notifications);
        fadeOutView(R.id.tab_all);
        fadeOutView(R.id.search_button);

        // There are three start-up layouts. My mode opens straight into the search bar with
        // category 5. Pick mode shows the tabs with the custom tab selected, turns on my and
        // search mode, and uses category 5. Otherwise the ringtones tab is selected with category
        // 1, and the custom tab and its divider are removed.
        if (myMode) {
            findViewById(R.id.customTabHost).setVisibility(View.INVISIBLE);
            findViewById(R.id.customTabSearch).setVisibility(View.VISIBLE);
            searchMode = true;
            filterType = 5;
            setTitleText(R.string.mycustoms);

            ((ImageView) findViewById(R.id.clear_button)).setImageResource(R.drawable.peembosu);
        } else {
            if (pickMode) {
                myMode = true;
                searchMode = true;
                selectedTab = (ImageView) findViewById(R.id.tab_custom);

                ((ImageView) findViewById(R.id.clear_button)).setImageResource(R.drawable.cross);
                updateTabIcon(selectedTab);
                // Start offsets grow by 100 ms per view, so the tabs fade in one after another.
                animateView(R.id.tab_custom, R.anim.screen_fade_out, 300);
                animateView(R.id.tab_ringtones, R.anim.screen_fade_in, 400);
                filterType = 5;
                animateView(R.id.tab_alarms, R.anim.screen_fade_in, 500);
                animateView(R.id.tab_notifications, R.anim.screen_fade_in, 600);
                animateView(R.id.tab_all, R.anim.screen_fade_in, 700);
                animateView(R.id.search_button, R.anim.screen_fade_in, 800);
                setTitleText(R.string.mycustoms);
            } else {
                myMode = false;
                filterType = 1;
                selectedTab = (ImageView) findViewById(R.id.tab_ringtones);
                updateTabIcon(selectedTab);
                animateView(R.id.tab_ringtones, R.anim.screen_fade_out, 300);
                findViewById(R.id.tab_custom).setVisibility(View.GONE);
                findViewById(R.id.tab_custom_divider).setVisibility(View.GONE);
                animateView(R.id.tab_alarms, R.anim.screen_fade_in, 400);
                animateView(R.id.tab_notifications, R.anim.screen_fade_in, 500);
                animateView(R.id.tab_all, R.anim.screen_fade_in, 600);
                animateView(R.id.search_button, R.anim.screen_fade_in, 700);
                setTitleText(R.string.tab_title_ringtones);
            }
        }

        // Each tab click sets the category, leaves search mode, remembers the old tab and rebuilds
        // the list. Only the custom tab turns my mode on; the other tabs turn it off.
        ViewAnimations.setAnimatedClick(this, findViewById(R.id.tab_custom), R.anim.tab_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 5;
                searchMode = false;
                previousTab = selectedTab;
                myMode = true;

                selectedTab = ((ImageView) findViewById(R.id.tab_custom));
                setTitleText(R.string.mycustoms);

                reloadList();
            }
        });
        ViewAnimations.setAnimatedClick(this, findViewById(R.id.tab_ringtones), R.anim.tab_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 1;
                searchMode = false;
                previousTab = selectedTab;
                ImageView tab = ((ImageView) findViewById(R.id.tab_ringtones));
                myMode = false;
                selectedTab = tab;
                setTitleText(R.string.tab_title_ringtones);
                reloadList();
            }
        });
        ViewAnimations.setAnimatedClick(this, findViewById(R.id.tab_alarms), R.anim.tab_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 2;

                searchMode = false;
                previousTab = selectedTab;
                selectedTab = ((ImageView) findViewById(R.id.tab_alarms));
                setTitleText(R.string.tab_title_alarms);
                myMode = false;
                reloadList();
            }
        });
        ViewAnimations.setAnimatedClick(this, findViewById(R.id.tab_notifications), R.anim.tab_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterType = 3;
                searchMode = false;
                previousTab = selectedTab;
                selectedTab = ((ImageView) findViewById(R.id.tab_notifications));
                setTitleText(R.string.tab_title_notifications);
                myMode = false;
                reloadList();
            }
        });
        ViewAnimations.setAnimatedClick(this, findViewById(R.id.tab_all), R.anim.tab_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterType = 4;
                searchMode = false;
                previousTab = selectedTab;
                selectedTab = ((ImageView) findViewById(R.id.tab_all));
                myMode = false;
                setTitleText(R.string.tab_title_other);
                reloadList();
            }
        });
        // The search bar starts hidden unless my mode or pick mode opened it.
        if (!pickMode && !myMode) {
            findViewById(R.id.customTabSearch).setVisibility(View.INVISIBLE);
        }
        ((ImageView) findViewById(R.id.search_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.customTabHost).setVisibility(View.INVISIBLE);
                findViewById(R.id.customTabSearch).setVisibility(View.VISIBLE);
                TextView filterView = (TextView) findViewById(R.id.searchText);
                savedTitle = ((TextView) findViewById(R.id.tabTitle)).getText();
                setTitleText(R.string.filter_hint);
                // searchMode is set before the rebuild, so with an empty box applyFilter already
                // uses its search key.
                searchMode = true;
                reloadList();
                filterView.setFocusable(true);
                filterView.setFocusableInTouchMode(true);
                filterView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) filterView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(filterView, 0);
            }
        });
        // In default mode the clear button also closes the search bar and restores the saved
        // title; in my mode it only empties the box. Emptying the box fires the text watcher, so
        // the list is rebuilt there and again by reloadList.
        findViewById(R.id.clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = null;
                if (defaultMode) {
                    ((TextView) findViewById(R.id.tabTitle)).setText(savedTitle);

                    findViewById(R.id.customTabHost).setVisibility(View.VISIBLE);
                    findViewById(R.id.customTabSearch).setVisibility(View.INVISIBLE);

                    textView = (TextView) findViewById(R.id.searchText);
                    searchMode = false;
                    textView.clearFocus();
                } else {
                    textView = (TextView) findViewById(R.id.searchText);
                }
                textView.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(findViewById(R.id.searchText).getWindowToken(), 0);
                reloadList();
            }
        });
        try {
            // The adapter wraps displayItems itself, which buildDisplayList refills in place. Keys
            // map to views in order: "title" to name, "duration" to duration, "alldata" to
            // buttons. The ViewBinder below handles the last two.
            adapter = new SimpleAdapter(
                    this,
                    displayItems,
                    R.layout.item_song,
                    new String[]{"title", "duration", "alldata"},
                    new int[]{R.id.name, R.id.duration, R.id.buttons});
            listView.setAdapter(adapter);
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long position) {
                    // A long press opens the action menu, dialog 888, for the row, except in pick
                    // mode.
                    if (!pickMode) {
                        try {
                            // The id argument is used as the index. SimpleAdapter's getItemId
                            // returns the position, so the two match.
                            selectedPosition = (int) position;
                            selectedRingtone = (RingtoneInfo) ((Map<String, Object>) adapter.getItem(selectedPosition)).get("alldata");
                            showDialog(888);
                        } catch (Exception ignored) {

                        }

                    }
                    return true;
                }
            });
            listView.setItemsCanFocus(true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView adapterView, View view, int position, long id) {

                    selectedPosition = (int) id;
                    RingtoneInfo ringtone = (RingtoneInfo) ((Map<String, Object>) adapter.getItem(selectedPosition)).get("alldata");
                    // In pick mode, action 1 returns the uri and title to the caller and closes
                    // the screen. Actions 2 to 4 pass the entry to RingtoneSelectPermissions with
                    // true as the last argument.
                    if (pickMode) {
                        switch (pickAction) {
                            case 1:
                                Intent intent = new Intent();
                                intent.putExtra("ringtone_uri", ringtone.uri);
                                intent.putExtra("Audio_uri", ringtone.uri);
                                intent.putExtra("ringtone_title", ringtone.title);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case 2:
                                RingtoneSelectPermissions.setAsRingtone(Mp3CutterRingdroidSelectActivity.this, ringtone, true);
                                break;
                            case 3:
                                RingtoneSelectPermissions.setAsNotification(Mp3CutterRingdroidSelectActivity.this, ringtone, true);
                                break;
                            case 4:
                                RingtoneSelectPermissions.setAsAlarm(Mp3CutterRingdroidSelectActivity.this, ringtone, true);
                                break;
                        }
                    } else {
                        // In browse mode itemAction chooses between preview (0) and editor (1).
                        switch (itemAction) {
                            case 0:
                                playPreview(ringtone);
                                break;
                            case 1:
                                editRingtone(ringtone);
                                break;
                        }
                    }

                }
            });

            // Cursor fields start cleared. Loaders 0 and 1 then deliver the internal and external
            // rows to onLoadFinished.
            internalCursor = null;
            externalCursor = null;
            getLoaderManager().initLoader(0, null, this);
            getLoaderManager().initLoader(1, null, this);
        } catch (SecurityException e) {

        } catch (IllegalArgumentException e) {

        }

        // Custom binding for three cases. Returning false lets SimpleAdapter bind everything else
        // itself, such as plain titles as text.
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                // Must match the id in the adapter's "to" array. The value is the Long
                // stored under "duration" in buildDisplayList.
                if (view.getId() == R.id.duration) {
                    ((TextView) view).setText(formatTime((Long) data));
                    return true;
                } else if (view.getId() == R.id.buttons) {
                    // The row button either previews the entry, in pick mode with its image
                    // swapped, or opens the action menu for it.
                    if (data instanceof RingtoneInfo) {
                        final RingtoneInfo info = (RingtoneInfo) data;
                        if (pickMode) {
                            ((ImageView) view).setImageResource(R.drawable.dgvcxx);
                        }
                        view.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (pickMode) {
                                    playPreview(info);
                                } else {
                                    selectedRingtone = info;
                                    Log.d("aaa", "click");
                                    showDialog(888);
                                }
                            }
                        });
                        return true;
                    }
                } else if (data instanceof Spanned) {
                    // The search highlight; SimpleAdapter's own binding would flatten it to a String.
                    ((TextView) view).setText((Spanned) data);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Activity.showDialog creates each dialog once per id and then reuses it, so these dialogs see
     * current state only through fields read when an item is clicked.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 777) {
            final CharSequence[] items = new CharSequence[]{
                    getResources().getText(R.string.sortname),
                    getResources().getText(R.string.sortname_inv),
                    getResources().getText(R.string.sortduration),
                    getResources().getText(R.string.sortduration_inv),
            };
            final long itemIds[] = new long[]{0, 1, 2, 3};
            final Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.title_sort)
                    .setSingleChoiceItems(items, sortOrder,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {
                                    // Saves the choice under sort2 and updates sortOrder and
                                    // sortClause. It then re-sorts the loaded list in memory
                                    // through applyFilter instead of querying again.
                                    if (item >= 0 && item <= items.length - 1) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putInt("sort2", item);
                                        sortOrder = item;
                                        sortClause = sortClauseFor(item);
                                        editor.commit();
                                        dialog.dismiss();
                                        applyFilter(null, filterType);

                                        try {
                                            // Spins the filter button once around its centre over
                                            // 600 ms.
                                            Animation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                            rotation.setDuration(600);
                                            rotation.setInterpolator(new DecelerateInterpolator());

                                            findViewById(R.id.filter_button).startAnimation(rotation);
                                        } catch (Exception ignored) {
                                            ignored.printStackTrace();
                                        }
                                    }
                                }
                            }
                    )
                    .create();

            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            return dialog;
        } else if (id == 888) {
            // The action menu for selectedRingtone. Labels, icons and the switch below share one
            // order, so a new action must go at the same index in all three.
            final CharSequence editLabel = getResources().getText(R.string.action_edit);
            final CharSequence playLabel = getResources().getText(R.string.action_play);
            final CharSequence assignLabel = getResources().getText(R.string.action_assign);
            final CharSequence notificationLabel = getResources().getText(R.string.action_set_notif);
            final CharSequence alarmLabel = getResources().getText(R.string.action_set_alarm);
            final CharSequence ringtoneLabel = getResources().getText(R.string.action_set_ring);
            final CharSequence fileInfoLabel = getResources().getText(R.string.file_info);
            final CharSequence deleteLabel = getResources().getText(R.string.delete);

            final CharSequence[] items = new CharSequence[]{editLabel, playLabel, ringtoneLabel, notificationLabel, alarmLabel, assignLabel, fileInfoLabel, deleteLabel};
            final AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            List<Map<String, ?>> entries = new ArrayList<Map<String, ?>>();
            int[] icons = new int[]{
                    R.drawable.bibrega,
                    R.drawable.dgvcxx,
                    R.drawable.block_icons,
                    R.drawable.klgeki,
                    R.drawable.kihiwru,
                    R.drawable.eieosh,
                    R.drawable.dbhf,
                    R.drawable.jkjn
            };
            // 8 matches the length of both arrays, and the modulo keeps the indexes in range.
            for (int i = 0; i < 8; i++) {
                Map<String, Object> entry = new HashMap<String, Object>();
                entry.put("image", icons[i % icons.length]);
                entry.put("title", items[i % items.length]);
                entries.add(entry);
            }

            builder.setAdapter(new SimpleAdapter(
                            this,
                            entries,
                            R.layout.item_menu, new String[]{"title", "image"}, new int[]{R.id.title, R.id.image}
                    ), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // whichButton is the index of the tapped row in entries.
                            switch (whichButton) {
                                case 0:
                                    editRingtone(selectedRingtone);
                                    break;
                                case 1:
                                    playPreview(selectedRingtone);
                                    break;
                                case 2:
                                    RingtoneSelectPermissions.setAsRingtone(Mp3CutterRingdroidSelectActivity.this, selectedRingtone, false);
                                    Log.d("aaa", "uri=" + pendingUri);
                                    break;
                                case 3:
                                    RingtoneSelectPermissions.setAsNotification(Mp3CutterRingdroidSelectActivity.this, selectedRingtone, false);
                                    Log.d("aaa", "uri=" + pendingUri);
                                    break;
                                case 4:
                                    RingtoneSelectPermissions.setAsAlarm(Mp3CutterRingdroidSelectActivity.this, selectedRingtone, false);
                                    Log.d("aaa", "uri=" + pendingUri);
                                    break;
                                case 5:
                                    RingtoneSelectPermissions.assignToContact(Mp3CutterRingdroidSelectActivity.this, selectedRingtone);
                                    break;
                                case 6:
                                    showFileInfo(selectedRingtone);
                                    break;
                                case 7:
                                    confirmDelete(selectedRingtone);
                                    break;
                            }
                        }
                    }
            );

            final Dialog dialog = builder.create();

            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            return dialog;
        } else if (id == 999) {
            // Id 999 yields no dialog.
            return null;
        }
        return super.onCreateDialog(id);
    }

    /**
     * Builds a query for one audio table per id: 0 is internal, 1 is external, and other ids
     * return null. A row's path must end in one of AudioExtensions' extensions and must not match
     * the excluded scratch pattern. An optional filter argument adds a title match, and sortClause
     * orders the rows.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri baseUri;
        String[] projection;
        ArrayList<String> keywordList = new ArrayList<String>();
        switch (id) {
            case 0:
                baseUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
                projection = INTERNAL_PROJECTION;
                break;
            case 1:
                baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                projection = EXTERNAL_PROJECTION;
                break;
            default:
                return null;
        }
        String selection = "";
        String[] selectionArgs;
        String filter = "";
        if (allFiles) {
            selection = "(_DATA LIKE ?)";
            filter = "%";
        } else {
            String[] extensions = AudioExtensions.getExtensions();
            int l = extensions.length;
            // With two extensions such as mp3 and wav, the loop builds ((_DATA LIKE ?) OR (_DATA
            // LIKE ?), and the wrap below turns it into (((_DATA LIKE ?) OR (_DATA LIKE ?))) AND
            // (_DATA NOT LIKE ?), with arguments %.mp3, %.wav and the exclusion pattern.
            selection = "(";
            for (int i = 0; i < l; i++) {
                String extension = extensions[i];
                keywordList.add("%." + extension);
                // The length check skips OR before the first term, when selection holds only the
                // opening parenthesis.
                if (selection.length() > 1) {
                    selection += " OR ";
                }
                selection += "(_DATA LIKE ?)";
            }
            selection = "(" + selection + ")) AND (_DATA NOT LIKE ?)";
            filter = "%espeak-data/scratch%";
        }
        // This fixed argument fills the last ? in either form of the selection: % when allFiles is
        // set, or the excluded path pattern otherwise.
        keywordList.add(filter);

        String keyword = null;
        if (args != null) {
            keyword = args.getString("filter");
        }
        // A non-empty filter string in args wraps the whole condition and adds a title match;
        // keyword rain adds %rain%.
        if (keyword != null && keyword.length() > 0) {
            selection = "(" + selection + " AND (TITLE LIKE ?))";
            keywordList.add("%" + keyword + "%");
        }
        selectionArgs = keywordList.toArray(new String[keywordList.size()]);
        return new CursorLoader(this, baseUri, projection, selection, selectionArgs, sortClause);
    }

    /**
     * Tells the progress thread to leave its loop. The player itself is released in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressThread != null) {
            progressThread.finished = true;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult((Loader<Cursor>) loader, (Cursor) data);
    }

    /**
     * When a loader resets, the stored cursor fields are left as they are.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Forwards the outcome to RingtoneSelectPermissions after the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RingtoneSelectPermissions.handlePermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Stops and releases the preview player whenever the screen leaves view, and the next preview
     * builds a new one. ProgressThread keeps looping but posts nothing while the field is null.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ignored) {
            }
        }
    }
}
