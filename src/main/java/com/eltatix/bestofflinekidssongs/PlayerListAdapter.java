/*
 * Renders each PlayModel as a row showing its image and its name in the bundled font. Tapping the
 * image or the name starts PlayActivity with the row position as "index" and the model's name as
 * "name". getItem and getItemId read by position from the list passed in, so that list's order
 * defines which sound each row plays.
 */
package com.eltatix.bestofflinekidssongs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PlayerListAdapter extends ArrayAdapter<PlayModel> {

    private Context context;
    private int resource;
    private List<PlayModel> playerList;
    private PlayModel model;
    TextView textViewName;
    public PlayerListAdapter(Context context, int resource, List<PlayModel> list) {
        super(context, resource, list);
        this.context = context;
        this.resource = resource;
        playerList = list;
    }

    @Override
    public PlayModel getItem(int position) {
        return playerList.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A fresh row is inflated on every call, and any convertView passed in is not reused.
        convertView = layoutInflater.inflate(resource, null, false);

        ImageView imageView = convertView.findViewById(R.id.imageView);
        textViewName = convertView.findViewById(R.id.textViewName);


        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"fonts/RAVIE.TTF");
        textViewName.setTypeface(font);


        // The model field is overwritten for each row. The click listeners capture position, not
        // the model, so each one opens its own row.
        model = getItem(position);

        imageView.setImageDrawable(context.getResources().getDrawable(model.getImage()));
        textViewName.setText(model.getName());


        // Only the name and the image have listeners, so a tap elsewhere in the row starts
        // nothing.
        textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayerActivity(position);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayerActivity(position);
            }
        });


        return convertView;
    }

    private void showPlayerActivity(int position){
        Intent intent = new Intent(context,PlayActivity.class);
        // This position indexes Resources.playerSoundArray in PlayActivity.
        intent.putExtra("index",position);
        intent.putExtra("name",getItem(position).getName());
        getContext().startActivity(intent);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }
}
