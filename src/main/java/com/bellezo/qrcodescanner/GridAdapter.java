/*
 * Feeds a grid of cards, each with an image, a title and a subtitle taken from three parallel
 * arrays at the same position. The image array sets the item count, and getView inflates a fresh
 * grid_item for every position.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridAdapter extends BaseAdapter {
    Context context;
    String  titles[];
    String  subtitles[];
    Typeface face;

    int[]  imageId;
    LayoutInflater inflater;

    /**
     * titles and subtitles must hold at least as many entries as imageId. Otherwise getView throws
     * ArrayIndexOutOfBoundsException for the higher positions.
     */
    public GridAdapter(Context applicationContext, int[] imageId, String[] titles, String[] subtitles) {
        this.context = applicationContext;
        this.imageId = imageId;
        this.titles   = titles;
        this.subtitles = subtitles;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return imageId.length;
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed: getItem returns null and getItemId returns 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a new view. Because the root is null, the
        // layout params of the grid_item root are dropped.
        View view = inflater.inflate(R.layout.grid_item, null) ;

        ImageView icon = (ImageView) view.findViewById(R.id.images);
        TextView  text = (TextView)  view.findViewById(R.id.texts);
        text.setTypeface(face);
        text.setText(titles[position]);
        TextView  text2 = (TextView)  view.findViewById(R.id.texts2);
        text2.setTypeface(face);
        text2.setText(subtitles[position]);

       icon.setImageResource(imageId[position]);

        return view;
    }
}
