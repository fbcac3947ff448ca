/*
 * Turns a list of ListItem entries into list rows, each showing the item's title and an image that
 * Picasso loads from its image URL. The adapter keeps the caller's list by reference, so getCount
 * and getView read it as it is when they are called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mp3.cutter.trimmer.music.ringtone.maker.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
    Context context;
    ArrayList<ListItem> items;

    LayoutInflater inflater;
    public ImageListAdapter(Context context, ArrayList<ListItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id only matches the same item while the list order
        // stays unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; the holder is stored as
        // the view's tag so that a recycled row can hand it back.
        if (convertView == null) {
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.image_list_item, null);
            convertView.setTag(holder);
        } else holder=(ViewHolder)convertView.getTag();
        holder.thumbnail = (ImageView)convertView.findViewById(R.id.image_view);
        holder.label = (TextView)convertView.findViewById(R.id.image_label);
        holder.label.setText(items.get(position).getTitle());

        // Picasso loads the image asynchronously and binds it to this row's ImageView. Reusing the
        // same target view lets a recycled row's pending load be replaced.
        Picasso.with(context)
                .load(items.get(position).getImageUrl())
                .into(holder.thumbnail);
        return convertView;
    }
    class ViewHolder {
        ImageView thumbnail;
        TextView label;
    }
}
