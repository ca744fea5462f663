package com.dordazo.common.tokenmaterial;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter for suggestion lists whose filter keeps the items that keepObject accepts for the
 * typed text. The list given to the constructor is read afresh on every filtering and is never
 * changed by the adapter, so the caller may keep adding to it.
 */
public abstract class FilteredArrayAdapter<T> extends ArrayAdapter<T> {

    private final List<T> originalObjects;
    private List<T> filteredObjects;
    private Filter filter;

    public FilteredArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        this.originalObjects = objects;
        this.filteredObjects = new ArrayList<>(objects);
    }

    @Override
    public int getCount() {
        return filteredObjects.size();
    }

    @Override
    public T getItem(int position) {
        return filteredObjects.get(position);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> kept = new ArrayList<>();
                    for (T object : new ArrayList<>(originalObjects)) {
                        if (constraint == null || keepObject(object, constraint.toString())) {
                            kept.add(object);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = kept;
                    results.count = kept.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    filteredObjects = results.values != null ? (List<T>) results.values : new ArrayList<T>();
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return filter;
    }

    /**
     * Whether obj is offered for the typed text mask.
     */
    protected abstract boolean keepObject(T obj, String mask);
}
