// Stand-in for com.melnykov:floatingactionbutton, whose served build is tied to the old support
// RecyclerView and so cannot attach to the androidx lists the app uses. A material floating
// action button that hides while its list scrolls down and comes back when it scrolls up.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    hide();
                } else if (dy < 0) {
                    show();
                }
            }
        });
    }

    public void attachToListView(@NonNull AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem > lastFirstVisibleItem) {
                    hide();
                } else if (firstVisibleItem < lastFirstVisibleItem) {
                    show();
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }
}
