/*
 * Shows the exit screen: a native banner ad, a grid of promoted apps, and buttons to quit or go
 * back home. onCreate builds the grid from WelcomeActivity's static gridAppList, or, when that is
 * empty, from the copy saved under appGridKey. It also wires a click on each cell that opens that
 * app's link. The loaded banner is kept in bannerAd so onDestroy can release it. Back presses are
 * swallowed, so the screen is left only through its buttons or a launched link.
 */
package com.mp3.cutter.trimmer.music.ringtone.maker.splash;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.mp3.cutter.trimmer.music.ringtone.maker.R;

import java.util.ArrayList;
import java.util.Collections;

import com.squareup.picasso.Picasso;

import unnamed.AdUtils;
import unnamed.ListItem;

public class Exit_Activity extends Activity {

    /**
     * Stays null when neither list has entries; the grid then has no adapter and so no cells to
     * tap.
     */
    ItemAdapter adapter;
    private GridView gridView;
    Button exitButton,homeButton;
    private NativeBannerAd bannerAd;
    /**
     * Requests a native banner ad; once it is loaded and still valid, it is rendered 120 high and
     * appended to banner_container. Errors and the other callbacks are ignored, so the container
     * stays empty when loading fails.
     */
    private void loadAd() {
        this.bannerAd = new NativeBannerAd(this, AdUtils.nativeBannerPlacementId);
        this.bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad.isAdInvalidated()) {
                    return;
                }
                View adView = NativeBannerAdView.render(Exit_Activity.this, Exit_Activity.this.bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                ((LinearLayout) Exit_Activity.this.findViewById(R.id.banner_container)).addView(adView);
            }
        });
        this.bannerAd.loadAd();
    }


    /**
     * True only when an active network exists and is connected or connecting; a failure while
     * getting the service is printed and counts as offline.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager conMgr = null;
        try
        {
            conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

            if( activeNetwork != null && activeNetwork.isConnectedOrConnecting() )
                return true;
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        return false;
        }

    /**
     * Left empty so Back does nothing here; the exit and home buttons are the ways out.
     */
    @Override
    public void onBackPressed() {
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_);
        loadAd();
        exitButton=findViewById(R.id.exit_dialog_button_exit);
        homeButton=findViewById(R.id.exit_dialog_button_home);
        gridView=findViewById(R.id.exit_grid_view);
        try {
            // Holds entries eight and later from WelcomeActivity's last fetch; it is static, so it
            // lasts as long as the process.
            if(WelcomeActivity.gridAppList.size()>=1)
            {adapter = new ItemAdapter(this, WelcomeActivity.gridAppList);
                gridView.setAdapter(adapter);
                // The adapter keeps this same list, so the shuffle changes the order drawn. Clicks
                // index the adapter's list, so they still match the cell tapped.
                Collections.shuffle(WelcomeActivity.gridAppList);
            }
            else if(WelcomeActivity.loadAppList(getApplicationContext(),WelcomeActivity.appGridKey)!=null
                    &&WelcomeActivity.loadAppList(getApplicationContext(),WelcomeActivity.appGridKey).size()>0){
                // The saved list is parsed from preferences on each call, so the adapter gets its
                // own new list, separate from gridAppList.
                adapter = new ItemAdapter(this, WelcomeActivity.loadAppList(getApplicationContext(),WelcomeActivity.appGridKey));
                gridView.setAdapter(adapter);
            }} catch (Exception o){

        }
        // Position i indexes adapter.items, the same list the cell was drawn from, and that item's
        // subtitle holds the app link opened in a viewer. Parse or launch failures are ignored.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isNetworkAvailable()) {
                    try {
                        Uri uri = Uri.parse(adapter.items.get(i).getSubtitle());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception ex) {
                    }
                }                         else {
                    Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


  exitButton.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("NewApi")
      @Override
      public void onClick(View v) {
          try {
              // finishAffinity closes this activity and those below it with the same affinity; the
              // ACTION_CLOSE broadcast reaches any receiver registered for that action.
              finishAffinity();
              sendBroadcast(new Intent("ACTION_CLOSE"));
              finish();
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
  });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Exit_Activity.this, WelcomeActivity.class);
                    // CLEAR_TOP clears activities above an existing WelcomeActivity in the task,
                    // so going home does not leave this screen beneath it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
@Override
protected void onDestroy() {
    // Releases the ad object created in loadAd before the activity goes away.
    if (this.bannerAd != null) {
        this.bannerAd.destroy();
    }
    super.onDestroy();
}
    /**
     * Grid adapter that draws each ListItem's title and its icon, which Picasso fetches from the
     * item's image URL. It holds the caller's list rather than a copy, so reordering that list
     * changes what is drawn.
     */
    public class ItemAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        ArrayList<ListItem> items;
        class ViewHolder
        {
            TextView title;
            ImageView icon;
        }
        public ItemAdapter(Context context, ArrayList<ListItem> items ) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position itself rather than the ListItem, so callers read items directly, as
         * the click handler does.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View v = view;
            ViewHolder holder;
            // A recycled view already carries its holder in the tag, while new views are inflated
            // and tagged here. Either way, the holder's fields are looked up again on every call.
            if (view == null) {
                holder = new ViewHolder();
                v = inflater.inflate(R.layout.home_grid_item, null);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            holder.icon = v.findViewById(R.id.icon);
            holder.title = v.findViewById(R.id.title);
            holder.title.setText(items.get(position).getTitle());
            Picasso.with(context).load(items.get(position).getImageUrl()).into(holder.icon);
            return v;
        }
    }

}
