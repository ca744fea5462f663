/*
 * Forwards every search text change and every submission from the dashboard SearchView into an
 * RxJava ObservableEmitter, so the activity can handle queries as a stream. A submission also
 * clears focus from the activity's searchView. Both callbacks return false, leaving the
 * SearchView's default handling in place.
 */
package com.dordazo.calenderModule.ParentDashboardNew;

import androidx.appcompat.widget.SearchView;

import io.reactivex.ObservableEmitter;

class SearchQueryListener implements SearchView.OnQueryTextListener
{
    final ObservableEmitter subscriber;
    final DashboardActivity dashboardActivity;

    SearchQueryListener(final DashboardActivity dashboardActivity, final ObservableEmitter subscriber)
    {
        this.dashboardActivity = dashboardActivity;
        this.subscriber = subscriber;
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // The submitted query is emitted like any other text, so subscribers receive it as a
        // duplicate of the last change.
        subscriber.onNext(query);
        dashboardActivity.searchView.clearFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        subscriber.onNext(newText);
        return false;
    }
}
