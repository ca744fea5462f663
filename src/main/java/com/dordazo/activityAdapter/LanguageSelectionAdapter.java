/*
 * Lists languages, each row showing a name and an origin name, with a check image visible only on
 * the row matching the single selected position. The selected index starts at 0 and is changed
 * from outside through setSelectedItem, which redraws every row so both the old and the new
 * selection update. getSelectedItem maps an index back to a model, with a fallback for indexes out
 * of range.
 */
package com.dordazo.activityAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.LanguageModel;

import java.util.ArrayList;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.MyViewHolder> {
    private ArrayList<LanguageModel> list;
    /**
     * Index of the one highlighted row; it points at the first item even before any selection is
     * made.
     */
    private int selectedPosition=0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView  tvName,tvOriginName;
        public AppCompatImageView ivSelected;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvNameRowLang);
            tvOriginName = view.findViewById(R.id.tvOriginNameRowLang);
            ivSelected=view.findViewById(R.id.ivSelectRowLang);
        }
    }


    public LanguageSelectionAdapter(ArrayList<LanguageModel> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_language_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LanguageModel language = list.get(position);
        holder.tvName.setText(language.getName());
        holder.tvOriginName.setText(language.getOriginName());

        // INVISIBLE rather than GONE keeps the check image's space, so a row keeps the same layout
        // whether it is selected or not.
        if (selectedPosition==position){
            holder.ivSelected.setVisibility(View.VISIBLE);
        }else {

            holder.ivSelected.setVisibility(View.INVISIBLE);

        }
    }
    /**
     * Returns the item at position; if that throws IndexOutOfBoundsException, falls back to
     * the first item, or to null when the list is empty.
     */
    public LanguageModel getSelectedItem(int position){
        // ArrayList also throws IndexOutOfBoundsException for a negative index, so a position of
        // -1 likewise yields the first item.
        try{
            return list.get(position);
        }catch (IndexOutOfBoundsException exp){
            if (list.size() > 0){
                return list.get(0);
            }
            else{
                return null;
            }
        }

    }
    public void setSelectedItem(int position){

        selectedPosition=position;
        // A full refresh is needed because both the previously highlighted row and the new one
        // must rebind; only the stored index changes, not the list.
        notifyDataSetChanged();

    }
    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
