/*
 * Binds the views of an AnnouncementListActivity to its fields by looking each one up by id in a
 * source view, and sets those fields back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that source. Unbind may run only once, because a second call
 * finds the target already null and throws.
 */
package com.dordazo.announcement;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.dordazo.R;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private AnnouncementListActivity target;

    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup must find a view of the stated type under source, so a missing or mistyped view
     * stops binding rather than leaving a field null.
     */
    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
        this.target = target;

        target.rvAnnouncementList = Utils.findRequiredViewAsType(source, R.id.rvAnnouncementList, "field 'rvAnnouncementList'", RecyclerView.class);
        target.txtAnnouncemntNotFound = Utils.findRequiredViewAsType(source, R.id.txtAnnouncemntNotFound, "field 'txtAnnouncemntNotFound'", TextView.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.floatingCreateAnnouncement = Utils.findRequiredViewAsType(source, R.id.floatingCreateAnnouncement, "field 'floatingCreateAnnouncement'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        AnnouncementListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any repeated unbind hit the check above.
        this.target = null;

        target.rvAnnouncementList = null;
        target.txtAnnouncemntNotFound = null;
        target.include = null;
        target.swipeRefresh = null;
        target.floatingCreateAnnouncement = null;
    }
}
