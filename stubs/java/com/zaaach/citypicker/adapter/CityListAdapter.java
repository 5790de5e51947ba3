// Stand-in for com.zaaach.citypicker.adapter.CityListAdapter of zaaach's CityPicker library
// (JitPack only; no registry reached here serves it): the picker's list of text rows (row 0 the
// located city or its locating state, then the hot cities). The fields that ui/pager/PagerScrollListener
// reads are public: stateChanged (row 0 changed and is still to be refreshed) and mLayoutManager
// (the list's layout manager, to see whether the list is at its top).
package com.zaaach.citypicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.RowHolder> {
    /** Called with the adapter position of a tapped row. */
    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    public boolean stateChanged;
    public LinearLayoutManager mLayoutManager;
    private final List<String> rows;
    private final OnRowClickListener onRowClick;

    /**
     * Plain text rows stand in here; the library's adapter takes City and HotCity lists and a
     * locate state instead.
     */
    public CityListAdapter(List<String> rows, OnRowClickListener onRowClick) {
        this.rows = new ArrayList<>(rows);
        this.onRowClick = onRowClick;
    }

    /** Sets a row's text; the caller decides when the row is refreshed. */
    public void setRow(int position, String text) {
        rows.set(position, text);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        RowHolder holder = new RowHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onRowClick != null) {
                onRowClick.onRowClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.text.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
