/*
 * Shows a list of drawable resource ids in a RecyclerView, one circular image per row. Each new
 * holder inflates the row layout and finds its image view. Each bind sets that image's background
 * from the id at the bound position. The item count is the list size, so the list passed in
 * decides both how many rows exist and what they show.
 */
package com.elnetec.loveframes.lovecollage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Recycle_adapter extends RecyclerView.Adapter<Recycle_adapter.ViewHolder> {

    ArrayList<Integer> imagelist=new ArrayList<>();
    Context context;
     /**
      * Keeps the caller's list itself rather than a copy, so later edits to it change both binding
      * and the count.
      */
     public Recycle_adapter(Context ctx,ArrayList<Integer> imagelist) {
        this.context=ctx;
        this.imagelist=imagelist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_adapter, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each element must be a valid drawable resource id; a null element would throw when
        // unboxed to int.
        holder.imageview.setBackgroundResource(imagelist.get(position));
    }

    @Override
    public int getItemCount() {
        return imagelist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imageview;
        public  ItemClickListener mListener;
        public  ViewHolder(final View v){
            super(v);
            imageview = (CircleImageView)v.findViewById(R.id.imageview_font);
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.mListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {

        }

        public interface ItemClickListener {
            void onClickItem(int i);
        }

    }
}
