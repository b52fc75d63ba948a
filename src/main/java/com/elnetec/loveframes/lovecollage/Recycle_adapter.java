package com.elnetec.loveframes.lovecollage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows one circular image per resource id in the list given to the constructor.
 */
public class Recycle_adapter extends RecyclerView.Adapter<Recycle_adapter.ViewHolder> {

    ArrayList<Integer> fontimagelist=new ArrayList<>();
    Context context;
     public Recycle_adapter(Context ctx,ArrayList<Integer> imagelist) {
        this.context=ctx;
        // The caller's list itself is kept, so changes to it show on the next bind.
        this.fontimagelist=imagelist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_adapter, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer ids=fontimagelist.get(position);

        // Each entry is used as a drawable resource id for the background, not as a bitmap.
        holder.font_imageview.setBackgroundResource(ids);
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return fontimagelist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView font_imageview;
        public  ItemClickListener mListener;
        public  ViewHolder(final View v){
            super(v);
            font_imageview = (CircleImageView)v.findViewById(R.id.imageview_font);
            // The whole row is clickable, but onClick does nothing and mListener is never called.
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
